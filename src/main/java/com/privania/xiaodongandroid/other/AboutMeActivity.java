/*
 * An about screen that sets its title, shows the installed package's versionName prefixed with
 * "v", and opens UserOrderActivity when xiaodong_user_xieyi is tapped. It registers itself with
 * XiaoDongApplication before inflating its layout. The back image closes the screen through
 * XiaoDongApplication.finishActivity instead of calling finish directly.
 */
package com.privania.xiaodongandroid.other;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.webview.UserOrderActivity;

public class AboutMeActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {

	private TextView xiaodong_user_xieyi;

	private ImageView iv_activity_title_left;

	private TextView tv_activity_title;
	private TextView app_version;
	private String versionname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		XiaoDongApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_about_me);
		intView();

	}

	private void intView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		xiaodong_user_xieyi = (TextView) findViewById(R.id.xiaodong_user_xieyi);

		tv_activity_title.setText("关于");

		app_version = (TextView) findViewById(R.id.app_version_name);

		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		try {
			// Flag 0 asks the PackageManager for basic package info only, which already includes
			// versionName.
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionname = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The label is built from versionname as it stands after the try block, so it is set on
		// both paths.
		app_version.setText("v" + versionname);

		iv_activity_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				XiaoDongApplication.getInstance().finishActivity();
			}
		});

		// The activity serves as the listener only for the agreement text; the back image has its
		// own anonymous listener.
		xiaodong_user_xieyi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.xiaodong_user_xieyi:

			// An explicit intent carrying no extras, so UserOrderActivity starts with nothing but
			// its class.
			Intent in = new Intent(this, UserOrderActivity.class);

			startActivity(in);

			break;

		default:
			break;
		}

	}
}
