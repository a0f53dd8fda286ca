// Stand-in for the WeChat SDK's API handle: the calls the app makes to WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();
}
