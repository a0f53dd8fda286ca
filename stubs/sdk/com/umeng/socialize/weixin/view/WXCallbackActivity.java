// Stand-in for the share SDK's WeChat callback screen: WeChat would open it with a share's or
// sign-in's answer; no WeChat is installed here, so there is none to take and it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
