// Stand-in for the share SDK's share service: keeps the content set for each platform and the last
// share request, and reports each share to its listener as done (code 200); no network, no UI.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	/** The service's settings: the sign-in handlers by the request code of their sign-in screen. */
	public static class Config {
		private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

		/** This stand-in shows no toasts of its own. */
		public void closeToast() {
		}

		public synchronized void setSsoHandler(UMSsoHandler handler) {
			ssoHandlers.put(handler.requestCode, handler);
		}

		public synchronized UMSsoHandler getSsoHandler(int requestCode) {
			return ssoHandlers.get(requestCode);
		}
	}

	private final Config config = new Config();
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private SocializeEntity lastShare;

	UMSocialService() {
	}

	public Config getConfig() {
		return config;
	}

	/** Sets the content shared on the content's platform, in place of any set before. */
	public synchronized void setShareMedia(BaseShareContent content) {
		contents.put(content.platform, content);
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		SocializeEntity share;
		synchronized (this) {
			BaseShareContent c = contents.get(platform);
			share = c == null ? new SocializeEntity(platform, null, null, null, null)
					: new SocializeEntity(platform, c.text, c.title, c.image, c.url);
			lastShare = share;
		}
		listener.onComplete(platform, 200, share);
	}

	/** The last share request made, or null before any. */
	public synchronized SocializeEntity getLastShare() {
		return lastShare;
	}
}
