/*
 * Launches the system camera so it writes one photo to the path extra joined with the static
 * filename. When the camera returns, its result code goes back to whoever started this screen, and
 * the screen closes. The filename must be set before launch, and it is saved across recreation
 * because this activity may be rebuilt while the camera is open.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

import java.io.File;

/**
 * 拍照：用系统相机拍一张照片，存到 extra path（外部存储目录）+ filename，结果交回启动它的界面
 */
public class CameraActivity extends XiaoDongBaseActivity {

	/** 照片文件名，启动前由调用方设置 */
	public static String filename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the camera was already started before, so only the filename is restored;
		// launching it again would open a second camera.
		if (savedInstanceState != null) {
			filename = savedInstanceState.getString("filename", filename);
			return;
		}
		// The two parts are joined as plain strings, so the path must end with a separator: "dir/"
		// + "a.jpg" gives dir/a.jpg.
		File file = new File(getIntent().getStringExtra("path") + filename);
		// The folders are created first so the camera has a place to write the file.
		file.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		// No installed app accepts the capture intent, so the screen reports a cancel and the
		// caller does not wait for a photo.
		if (intent.resolveActivity(getPackageManager()) == null) {
			showToast("没有可用的相机");
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("filename", filename);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code, including RESULT_CANCELED when the user backs out, is passed on
		// unchanged. No data goes back, because the photo is already at the file the caller named.
		setResult(resultCode);
		finish();
	}
}
