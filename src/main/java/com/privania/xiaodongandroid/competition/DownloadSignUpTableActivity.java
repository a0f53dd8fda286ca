/*
 * Title-bar screen with two actions for a sign-up table. Tapping download or upload only shows a
 * short toast with the matching label, and the left title icon closes the screen. All three clicks
 * go through the single onClick, which branches on the view id.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.view.MyToast;

public class DownloadSignUpTableActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private TextView sign_download;
	private TextView sign_upload;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_signtable);
		initView();
	}
	private void initView() {
		iv_activity_title_left=(ImageView) findViewById(R.id.iv_activity_title_left);
		// Both title-bar views are set visible here rather than left to the layout's own settings.
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("下载报名表");
		sign_download = (TextView) findViewById(R.id.sign_download);
		sign_upload = (TextView) findViewById(R.id.sign_upload);
		sign_download.setOnClickListener(this);
		sign_upload.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// Any other view id falls to the default case and does nothing.
		switch (v.getId()) {
		case R.id.sign_download:
			MyToast.makeText(DownloadSignUpTableActivity.this, "下载", Toast.LENGTH_SHORT).show();
			break;
		case R.id.sign_upload:
			MyToast.makeText(DownloadSignUpTableActivity.this, "上传", Toast.LENGTH_SHORT).show();
			
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
		
	}
}
