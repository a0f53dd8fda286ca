package com.privania.xiaodongandroid.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 *************************************************************************************.
 * @fileName WXEntryActivity
 * @packageName com.privania.xiaodongandroid.wxapi
 * @description 微信回调
 *
 * ************************************************************************************
 */

public class WXEntryActivity extends WXCallbackActivity {
}
