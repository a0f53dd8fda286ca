/*
 * Settings screen that shows the cache folder size and the installed version, and routes each row
 * tap through one onClick switch to a dialog, another activity or the version check. onCreate
 * calls initview, which finds the views, wires the listeners and then fills the size and version
 * labels. CheckVersion compares version_code, set by getCurrentVersion during initview, with the
 * server result held in StaticConstant.cAppVersionResult. A confirmed update is queued with the
 * system DownloadManager, and the returned id is saved to shared preferences. onActivityResult
 * passes results on to the social-share SDK's SSO handler.
 */
package com.privania.xiaodongandroid.other;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.dialog.ClearMessageDialog;
import com.privania.xiaodongandroid.dialog.CustomServiceDialog;
import com.privania.xiaodongandroid.dialog.RemindDialog;
import com.privania.xiaodongandroid.dialog.ShareDialog;
import com.privania.xiaodongandroid.util.UtilFileManage;
import com.privania.xiaodongandroid.webview.CopyRightWeb;

import java.io.File;

public class SettingActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private RelativeLayout clear_cache_layout;
	private RelativeLayout copy_right_layout;
	private TextView cache_memory;
	private TextView current_version;
	private RelativeLayout invite_frieds_layout;
	private RelativeLayout check_version_layout;
	private RelativeLayout person_kefu;
	private RelativeLayout about_yuezhan;
	private RelativeLayout tuisong_layout;
	private CheckBox tuisong_check;
	private TextView exitlogin;
	/**
	 * Holds bytes for a moment and then megabytes after the division; both setMemorySize and the
	 * clear-cache confirmation write it.
	 */
	private double fileSize;
	private Context context;
	/**
	 * Holds the most recent RemindDialog; the button listeners dismiss it through this field, so
	 * building a new dialog replaces what they close.
	 */
	private RemindDialog ad;
	/**
	 * Installed versionCode from getCurrentVersion; stays 0 if that lookup throws, so any server
	 * version then counts as newer.
	 */
	private int version_code;

	// 首先在您的Activity中添加如下成员变量
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Kept so the download listener can reach getSharedPreferences from inside the anonymous
		// class.
		context = this;
		initview();
	}

	private void initview() {
		iv_activity_title_left = (ImageView) this
				.findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) this
				.findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("设置");
		clear_cache_layout = (RelativeLayout) this
				.findViewById(R.id.clear_cache_layout);
		cache_memory = (TextView) this.findViewById(R.id.cache_memory);
		current_version = (TextView) this.findViewById(R.id.current_version);
		invite_frieds_layout = (RelativeLayout) this
				.findViewById(R.id.invite_frieds_layout);
		check_version_layout = (RelativeLayout) this
				.findViewById(R.id.check_version_layout);
		person_kefu = (RelativeLayout) this.findViewById(R.id.person_kefu);
		about_yuezhan = (RelativeLayout) this.findViewById(R.id.about_yuezhan);
		tuisong_layout = (RelativeLayout) this
				.findViewById(R.id.tuisong_layout);
		copy_right_layout = (RelativeLayout) this
				.findViewById(R.id.copy_right_layout);
		tuisong_check = (CheckBox) this.findViewById(R.id.tuisong_check);
		exitlogin = (TextView) this.findViewById(R.id.exitlogin);
		// The push checkbox only shows a toast; nothing is stored or sent here.
		tuisong_check
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {

							Toast.makeText(getApplicationContext(), "open",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getApplicationContext(), "close",
									Toast.LENGTH_SHORT).show();
						}

					}
				});
		clear_cache_layout.setOnClickListener(this);
		invite_frieds_layout.setOnClickListener(this);
		check_version_layout.setOnClickListener(this);
		about_yuezhan.setOnClickListener(this);
		tuisong_layout.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		copy_right_layout.setOnClickListener(this);
		exitlogin.setOnClickListener(this);
		person_kefu.setOnClickListener(this);
		// Runs only after the lookups above, because both calls write into cache_memory and
		// current_version.
		setMemorySize();
		try {
			getCurrentVersion();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void setMemorySize() {
		try {
			// The result is treated as bytes: 3,670,016 / 1,048,576 = 3.5, shown as "3.50MB";
			// String.format uses the default locale, so the decimal mark may be a comma.
			fileSize = UtilFileManage.getFolderSize(new File(AppData.filePath));
			fileSize = fileSize * 1.0 / (1024 * 1024);
			cache_memory.setText(String.format("%.2f", fileSize) + "MB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前客户端版本信息
	 */
	public void getCurrentVersion() throws PackageManager.NameNotFoundException {
		// Flags 0 ask for no extra data; only versionCode and versionName are read.
		PackageManager ctxt = this.getPackageManager();
		PackageInfo pi = ctxt.getPackageInfo(this.getPackageName(), 0);
		version_code = pi.versionCode;
		current_version.setText("当前版本" + pi.versionName);
	}

	@Override
	public void onClick(View v) {

		// One Intent serves both activity-launching cases; each sets only the target class.
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.clear_cache_layout:
			clearCahe();
			break;
		case R.id.invite_frieds_layout:
			String shareContext = "点击下载校动官方APP—交战友、报赛事、一起愉快的play吧";
			ShareDialog sd = new ShareDialog(this, shareContext);
			sd.show();
			break;
		case R.id.person_kefu:
			CustomServiceDialog sd2 = new CustomServiceDialog(this);
			sd2.show();
			break;
		case R.id.check_version_layout:
			CheckVersion();
			break;

		case R.id.about_yuezhan:
			i.setClass(this, AboutMeActivity.class);
			startActivity(i);
			break;
		case R.id.copy_right_layout:
			i.setClass(this, CopyRightWeb.class);
			startActivity(i);
			break;
		case R.id.exitlogin:
			ClearMessageDialog cd = new ClearMessageDialog(SettingActivity.this);
			cd.show();
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	private void CheckVersion() {
		// With no server result loaded, a tap does nothing and shows no message.
		if (StaticConstant.cAppVersionResult != null) {
			// Example: installed 5 and server 5 gives the up-to-date toast; server 6 builds the
			// update dialog.
			if (version_code >= StaticConstant.cAppVersionResult.getAppVersion()) {

				showToast("当前已是最新版本");

			} else {
				ad = new RemindDialog(SettingActivity.this);
				ad.setTitle("版本更新");
				ad.setMessage("最新版本"
						+ StaticConstant.cAppVersionResult.getAppVersion()
						+ "拥有更多精彩内容，欢迎你下载");
				ad.setNegativeButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ad.dismiss();
					}
				});
				ad.setPositiveButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Takes the download service from the application instance rather than
						// from this activity.
						DownloadManager dowanloadmanager = (DownloadManager) XiaoDongApplication
								.getInstance().getSystemService(
										DOWNLOAD_SERVICE);
						String apkUrl = StaticConstant.cAppVersionResult
								.getAppUrl();
						DownloadManager.Request request = new DownloadManager.Request(
								Uri.parse(apkUrl));// 创建请求
						// Saves under the public Downloads directory at the given subpath; enqueue
						// only queues the job and returns its id.
						request.setDestinationInExternalPublicDir(
								Environment.DIRECTORY_DOWNLOADS, "yuezhan/sds/file/apk/校动.apk");// 设置存储路径

						long downloadid = dowanloadmanager.enqueue(request);// 将任务加入下载队列，不会立即下载
						// Mode 0 is MODE_PRIVATE; commit writes synchronously on the UI thread, so
						// the id can be read back later under the "downloadId" key.
						SharedPreferences sPreferences = context
								.getSharedPreferences("downloadcomplete", 0);
						sPreferences
								.edit()
								.putLong("downloadId",
										downloadid).commit(); // 保存ID

						ad.dismiss();
					}
				});
			}
		}
	}

	/**
	 * Builds a confirm/cancel dialog; the cache is only deleted when the positive button is
	 * tapped.
	 */
	private void clearCahe() {
		ad = new RemindDialog(SettingActivity.this);
		ad.setTitle("温馨提示");
		ad.setMessage("确定清理缓存的数据吗？");
		ad.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Measures the folder again after deleting instead of showing 0, so the label
					// reflects whatever is still on disk.
					UtilFileManage.delete(new File(AppData.filePath));
					fileSize = UtilFileManage
							.getFolderSize(new File(AppData.filePath));
					fileSize = fileSize * 1.0 / (1024 * 1024);
					cache_memory.setText(String.format("%.2f", fileSize) + "MB");
					// Dismissed only on success; if delete or measuring throws, the dialog stays
					// open.
					ad.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ad.setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});
	}

	/** 使用SSO授权必须添加如下代码 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Looks up the handler by requestCode; null means the result did not come from SSO, and it
		// is ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
		}
	}
}
