package com.privania.xiaodongandroid.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.dialog.CustomServiceDialog;
import com.privania.xiaodongandroid.myself.MyselfCase;
import com.privania.xiaodongandroid.webview.CopyRightWeb;
import com.privania.xiaodongandroid.webview.UserOrderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Settings: the cache's size and clearing it, service, copyright, about, logging out, the version check. */
public class SettingActivityTest extends MyselfCase {

	@Test
	public void clearsTheCacheOpensThePagesAndLogsOut() throws Exception {
		logIn(user("小李"));
		File cached = new File(AppData.filePath, "1/cache.bin");
		cached.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// 1024 * 1024 bytes is 1 MiB, which the screen shows with two decimals as 1.00MB.
			out.write(new byte[1024 * 1024]);
		}
		SettingActivity setting = open(SettingActivity.class, null);
		assertEquals("1.00MB", text(setting, R.id.cache_memory));
		assertEquals("当前版本1.0", text(setting, R.id.current_version));

		setting.findViewById(R.id.clear_cache_layout).performClick();
		Dialog remind = ShadowDialog.getLatestDialog();
		remind.findViewById(R.id.remind_positive).performClick();
		// The confirm button clears the cache at once, with no wait, so the label and the file can
		// be checked on the next lines.
		assertEquals("0.00MB", text(setting, R.id.cache_memory));
		assertFalse(cached.exists());

		setting.findViewById(R.id.person_kefu).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomServiceDialog);

		setting.findViewById(R.id.copy_right_layout).performClick();
		assertEquals("版权声明", text(follow(setting, CopyRightWeb.class), R.id.tv_activity_title));
		setting.findViewById(R.id.about_yuezhan).performClick();
		AboutMeActivity about = follow(setting, AboutMeActivity.class);
		assertEquals("v1.0", text(about, R.id.app_version_name));
		about.findViewById(R.id.xiaodong_user_xieyi).performClick();
		follow(about, UserOrderActivity.class);

		setting.findViewById(R.id.exitlogin).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_sure).performClick();
		// Logging out leaves USER_ID at -1 and clears the cached login result.
		assertEquals(-1, StaticConstant.USER_ID);
		assertNull(StaticConstant.cLoginResult);
		assertTrue(setting.isFinishing());
	}

	@Test
	public void checksTheVersionAndDownloadsANewerOneFromTheServer() throws Exception {
		logIn(user("小李"));
		// The setting screen's check reads StaticConstant.cAppVersionResult, which is filled in
		// when this main screen loads; the wait makes sure it has arrived.
		Robolectric.buildActivity(CompetitionMainActivity.class).setup();
		await(() -> StaticConstant.cAppVersionResult != null);
		SettingActivity setting = open(SettingActivity.class, null);
		setting.findViewById(R.id.check_version_layout).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

		// The stored version is raised to 2 and the main screen is built again, so the cached
		// result now holds version 2.
		store().table("appVersion").get(0).addProperty("appVersion", 2);
		Robolectric.buildActivity(CompetitionMainActivity.class).setup();
		await(() -> StaticConstant.cAppVersionResult.getAppVersion() == 2);
		setting.findViewById(R.id.check_version_layout).performClick();
		// Confirming the update dialog queues the download, and the assertions below find exactly
		// one queued request.
		ShadowDialog.getLatestDialog().findViewById(R.id.remind_positive).performClick();
		DownloadManager downloads = (DownloadManager) XiaoDongApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		// The download id is read from the downloadcomplete preferences under downloadId, with -1
		// as the default, and is used to find the queued request and its Uri.
		Uri apk = ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(downloads).getRequest(setting.getSharedPreferences("downloadcomplete", 0).getLong("downloadId", -1)))).getUri();
		assertEquals(server.baseUrl() + "files/app.apk", apk.toString());
		// The URL is opened for real, so the test server must serve a non-empty file at
		// files/app.apk.
		try (InputStream in = new URL(apk.toString()).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}
}
