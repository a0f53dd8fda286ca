// Stand-in for the WeChat SDK's API factory: no WeChat app is installed here, so the handle it
// makes keeps the app's registration and reports WeChat missing; nothing is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registeredAppId;

			@Override
			public boolean registerApp(String id) {
				registeredAppId = id;
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return false;
			}
		};
	}
}
