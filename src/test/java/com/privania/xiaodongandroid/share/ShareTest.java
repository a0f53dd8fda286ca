/*
 * Checks the share paths. SettingActivity's invite item opens a dialog whose buttons post through
 * the service obtained for "com.umeng.share", and getLastShare() records the last post. Without a
 * WeChat client only a toast appears, so the last share remains the SMS one. WXEntryActivity
 * finishes during setup. An anonymous AbsDataObject checks that parse(String) hands valid JSON on
 * to parse(JSONObject) and gives null for non-JSON or empty text.
 */
package com.privania.xiaodongandroid.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.other.SettingActivity;
import com.privania.xiaodongandroid.sina.weibo.openapi.AbsDataObject;
import com.privania.xiaodongandroid.wxapi.WXEntryActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share: the share sheet posts its prepared content through the share service, WeChat shares stop
 * at "not installed", and WeChat's callback screen closes with nothing to take; Weibo's parser
 * hands a JSON text on to the JSONObject form.
 */
public class ShareTest extends ServerTestCase {

	@Test
	public void shareSheetPostsThePreparedContent() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.invite_frieds_layout).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());

		// dialog_tongxunlu shares by SMS; the text is the invite line with a link appended
		// straight after it.
		sheet.findViewById(R.id.dialog_tongxunlu).performClick();
		SocializeEntity shared = UMServiceFactory.getUMSocialService("com.umeng.share").getLastShare();
		assertEquals(SHARE_MEDIA.SMS, shared.media);
		assertTrue(shared.text.startsWith("点击下载校动官方APP—交战友、报赛事、一起愉快的play吧http"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// With no WeChat client the share stops at a toast, so the recorded last share is still
		// the SMS one.
		sheet.findViewById(R.id.dialog_invite_friends_weixin).performClick();
		assertEquals("您未安装微信客户端，请安装后再分享", ShadowToast.getTextOfLatestToast());
		assertEquals(SHARE_MEDIA.SMS, UMServiceFactory.getUMSocialService("com.umeng.share").getLastShare().media);
	}

	@Test
	public void weChatCallbackScreenClosesAndWeiboParserRoutesText() {
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

		AbsDataObject parser = new AbsDataObject() {
			@Override
			public Object parse(JSONObject object) {
				// Returns the tag, so a successful parse of the string form yields that tag's
				// value.
				return object.optString("tag");
			}
		};
		assertEquals("运动", parser.parse("{\"tag\":\"运动\"}"));
		// Text that is not JSON, and empty text, both give null instead of reaching
		// parse(JSONObject).
		assertNull(parser.parse("not json"));
		assertNull(parser.parse(""));
	}
}
