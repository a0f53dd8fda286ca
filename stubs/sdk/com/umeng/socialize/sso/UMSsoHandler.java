// Stand-in for the share SDK's platform handler: a platform the app adds for sharing and signing
// in. Nothing is signed in to here: no sign-in screen is ever opened, so no result comes back.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UMSsoHandler {
	/** The request code a sign-in screen of this platform would answer with. */
	public final int requestCode;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		requestCode = 0x5100 + platform.ordinal();
	}

	/** Platforms need no set-up here, as nothing is sent. */
	public void addToSocialSDK() {
	}

	/** Takes a sign-in screen's result; none is ever opened here, so there is none to take. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
