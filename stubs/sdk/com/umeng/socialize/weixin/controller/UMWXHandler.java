// Stand-in for the share SDK's WeChat platform handler (chat, or Moments once set to the circle);
// the app's keys are not used.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMWXHandler extends UMSsoHandler {
	private boolean toCircle;
	private boolean refreshTokenAvailable;

	public UMWXHandler(Context context, String appId, String appSecret) {
		super(SHARE_MEDIA.WEIXIN);
	}

	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}

	public void setRefreshTokenAvailable(boolean refreshTokenAvailable) {
		this.refreshTokenAvailable = refreshTokenAvailable;
	}
}
