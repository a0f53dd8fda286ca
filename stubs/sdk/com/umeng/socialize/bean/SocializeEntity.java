// Stand-in for the share SDK's share record: one share request as it was made (platform, text,
// title, image, link); nothing is sent anywhere.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMImage;

public class SocializeEntity {
	public final SHARE_MEDIA media;
	public final String text;
	public final String title;
	public final UMImage image;
	public final String url;

	public SocializeEntity(SHARE_MEDIA media, String text, String title, UMImage image, String url) {
		this.media = media;
		this.text = text;
		this.title = title;
		this.image = image;
		this.url = url;
	}
}
