// Stand-in for the share SDK's Renren platform handler; the app's keys are not used.
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenSsoHandler extends UMSsoHandler {
	public RenrenSsoHandler(Context context, String appId, String apiKey, String secretKey) {
		super(SHARE_MEDIA.RENREN);
	}
}
