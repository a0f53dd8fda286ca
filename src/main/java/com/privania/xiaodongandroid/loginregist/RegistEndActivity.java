/*
 * Collects the last registration details (avatar, nickname, real name and gender) and passes them,
 * with the mobile and password received from the previous screen, to RegistSelfInfoActivity.
 * Tapping the avatar opens a picker popup. The picked or captured image goes through the system
 * crop activity into a fixed file, is re-saved as JPEG and shown, and is then uploaded on a
 * background thread started through mHandler. The upload stores the server's image id and path in
 * fields, and the next button only navigates once that id is non-zero. Four boolean flags, set by
 * the text watchers, the gender rows and the photo step, decide through changeNextState whether
 * the next button is enabled.
 */
package com.privania.xiaodongandroid.loginregist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;
import com.privania.xiaodongandroid.loginregist.controller.RegistUploadPhotoController;
import com.privania.xiaodongandroid.newdialog.RegistFailDialog;
import com.privania.xiaodongandroid.personcenter.CameraActivity;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.json.JSONTokener;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPersonalDBParam;

/**
 * Listens for clicks on the title back arrow, the avatar, both gender rows and the next button,
 * and dispatches on the view id in onClick.
 */
public class RegistEndActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	/**
	 * Set to "1" by the men row and "0" by the women row, and null until one of them is tapped.
	 */
	private String gender;// 性别
	private CircleImageView person_center_image;
	private TextView next_three_layout;
	private EditText nickName, realName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Both extras are only forwarded to the next screen in onClick, and are null if the caller
		// did not supply them.
		password = getIntent().getStringExtra("password");
		mobile = getIntent().getStringExtra("mobile");
		XiaoDongApplication.getInstance().addActivity(this);
		initView();
	}

	// 添加控件
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private EditText edit_phone_number;
	private LinearLayout registend_women;
	private LinearLayout registend_men;
	private ImageView registend_men_select;
	private ImageView registend_women_select;
	private LinearLayout regist_one_layout;
	private LinearLayout regist_two_layout;
	private LinearLayout regist_three_layout;
	private TextView regist_up_photo_tv;
	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("完善基本资料");
		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		next_three_layout = (TextView) findViewById(R.id.next_three_layout);
		registend_women = (LinearLayout) findViewById(R.id.registend_women);
		registend_men = (LinearLayout) findViewById(R.id.registend_men);
		registend_men_select = (ImageView) findViewById(R.id.registend_men_select);
		registend_women_select = (ImageView) findViewById(R.id.registend_women_select);
		regist_one_layout = (LinearLayout) findViewById(R.id.regist_one_layout);
		regist_two_layout = (LinearLayout) findViewById(R.id.regist_two_layout);
		regist_three_layout = (LinearLayout) findViewById(R.id.regist_three_layout);
		regist_up_photo_tv = (TextView) findViewById(R.id.regist_up_photo_tv);
		// The layout is shared by several registration steps, and only the third step's section is
		// shown here.
		regist_two_layout.setVisibility(View.GONE);
		regist_one_layout.setVisibility(View.GONE);
		regist_three_layout.setVisibility(View.VISIBLE);
		nickName = (EditText) findViewById(R.id.three_one_et);
		realName = (EditText) findViewById(R.id.regist_three_second_input);
		person_center_image = (CircleImageView) findViewById(R.id.person_center_image);
		next_three_layout.setOnClickListener(this);
		person_center_image.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		registend_men.setOnClickListener(this);
		registend_women.setOnClickListener(this);
		nickName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// Any non-empty text, even spaces alone, sets the flag, and clearing the field
				// unsets it; the button state is then re-evaluated after every edit.
				if (!nickName.getText().toString().equals("")) {
					isuserName = true;
				}else{
					isuserName = false;
				}
				changeNextState();
			}
		});
		
		realName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				if (!realName.getText().toString().equals("")) {
					isName = true;
				}else{
					isName = false;
				}
				changeNextState();
			}
		});
	}
	/**
	 * All four flags must be true to enable the next button. isphoto is set only after
	 * setPicToView saves an image, and isSex stays true once either gender is chosen.
	 */
	private boolean isphoto = false;
	private boolean isuserName = false;
	private boolean isName = false;
	private boolean isSex = false;
	/**
	 * For example, with the name, nickname and gender filled in but no photo yet, the button stays
	 * disabled with the grey ca6a6a7 text color.
	 */
	private void changeNextState() {
		
		if (isName && isuserName && isphoto && isSex) {
			next_three_layout.setEnabled(true);
			next_three_layout.setTextColor(getResources().getColor(R.color.white));
		}else{
			next_three_layout.setEnabled(false);
			next_three_layout.setTextColor(getResources().getColor(R.color.ca6a6a7));
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// 注册之后上传头像
		case R.id.person_center_image:
			CamperPop camperPop = new CamperPop(this);
			camperPop.showPopupWindow(person_center_image);
			// The upload hint is hidden as soon as the popup opens, before any image is actually
			// chosen.
			regist_up_photo_tv.setVisibility(View.GONE);
			break;
		case R.id.registend_men:
			registend_women_select.setVisibility(View.GONE);
			registend_men_select.setVisibility(View.VISIBLE);
			gender = "1";
			// changeNextState just below resets the enabled state and text color from the four
			// flags, so only the rounded background set here outlasts this case.
			next_three_layout.setEnabled(true);
			next_three_layout.setTextColor(getResources().getColor(R.color.white));
			next_three_layout.setBackground(getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
			isSex = true;
			changeNextState();
			break;
		case R.id.registend_women:
			registend_women_select.setVisibility(View.VISIBLE);
			registend_men_select.setVisibility(View.GONE);
			gender = "0";
			isSex = true;
			changeNextState();
			break;
			//下一步
		case R.id.next_three_layout:
			// id stays 0 until uploadFile parses a 200 response. Tapping next before the
			// background upload finishes, or after it fails, shows this toast instead of
			// navigating.
			if (id == 0) {
				showToast("上传头像失败！");
			}else {
				// Besides the intent extra, the real name is also kept in the static
				// StaticConstant.realName.
				StaticConstant.realName = realName.getText().toString();
				intent.setClass(this, RegistSelfInfoActivity.class);
				intent.putExtra("password", password);
				intent.putExtra("id", id);
				intent.putExtra("realName", realName.getText().toString());
				intent.putExtra("nickName", nickName.getText().toString());
				intent.putExtra("gender", gender);
				intent.putExtra("mobile", mobile);
				startActivity(intent);
			}
			
			break;
			// 返回时提示注册未完成
		case R.id.iv_activity_title_left:
			// The back arrow shows this dialog and does not finish the activity itself.
			RegistFailDialog dialog = new RegistFailDialog(this);
			dialog.show();
			break;
		default:
			break;
		}
	}

	// 调用手机自带的图片进行裁剪
	private static final int PHOTOZOOM = 1;// 相册
	private static final int PHOTORAM = 2;// 拍照
	/**
	 * PHOTORESULT is the request code used by startPhotoZoom; all three codes are matched in
	 * onActivityResult.
	 */
	private static final int PHOTORESULT = 3;// 结果

	// 上传头像
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored, so the flags and the preview stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 相册
			case PHOTOZOOM:
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			//相机
			case PHOTORAM:
				// The camera branch ignores data and rebuilds the capture file from the external
				// storage root plus CameraActivity.filename, so that path must match where the
				// capture was written.
				File temp = new File(Environment.getExternalStorageDirectory()
						+ CameraActivity.filename);
				startPhotoZoom(Uri.fromFile(temp));
				break;
			// 结果
			case PHOTORESULT:
				// The cropped image is read from the imageuri set by startPhotoZoom, not from
				// data.
				if (imageuri != null) {
					// 图片显示到控件
					setPicToView(imageuri);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void startPhotoZoom(Uri uri) {
		// Kept so the PHOTORESULT branch can read the cropped image. The crop writes to this
		// fixed file through EXTRA_OUTPUT, and return-data is false, so the result intent carries no
		// bitmap.
		File crop = new File(AppData.userImagePath);
		crop.getParentFile().mkdirs();
		imageuri = Uri.fromFile(crop);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png*");
		intent.putExtra("crop", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", 204);
		intent.putExtra("outputY", 204);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
		startActivityForResult(intent, PHOTORESULT);
	}

	private Bitmap cameraBitmap;
	private Uri imageuri;

	private void setPicToView(Uri imUri) {
		//上传图片
		Bitmap bitmap = null;
		if (imUri != null) {
			// imageuri points at AppData.userImagePath, the same file that is deleted and
			// rewritten below. Decoding it fully into memory first is what lets that overwrite
			// work.
			cameraBitmap = decodeUriAsBitmap(imUri);// 解析uri得到Bitmap
		}
		try {
			if (cameraBitmap == null) {
				showToast("图片选择异常，请选择图库中的图片！");
				return;
			}
		} catch (Exception e) {
			if (cameraBitmap == null) {
				showToast("图片选择异常，请选择图库中的图片！");
				return;
			}
		}
		// Without mounted external storage the method returns quietly: nothing is shown, isphoto
		// stays false and no upload starts.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(AppData.userImageFile);
			file.mkdirs();// 创建文件夹
			String fileName = AppData.userImagePath;
			File f = new File(fileName);
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(fileName);
				// The image is saved as JPEG at quality 100, whatever format the crop step wrote.
				cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} finally {
				if (fOut != null) {
					try {
						fOut.flush();
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// The preview is decoded from the saved file, so the view shows exactly what was
			// written to disk.
			bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
			person_center_image.setImageBitmap(bitmap);
			isphoto = true;
			changeNextState();
			// Message 100 makes the main-thread handler start downloadRun on a new thread, which
			// keeps the network request off the UI thread.
			mHandler.sendEmptyMessage(100);
		}
	}

	/**
	 * Returns null when the URI cannot be opened or the stream cannot be decoded, and setPicToView
	 * treats null as a bad pick.
	 */
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(imUri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bitmap = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * The handler is created during construction on the main thread, so handleMessage runs there.
	 * Case 100 starts the upload thread and case 200 calls pathToServicer.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			msg.getData();
			switch (msg.what) {
			case 100:
				new Thread(downloadRun).start();
				break;
			case 200:
				pathToServicer();
				break;
			}
		}
	};
	// 执行网络操作
	Runnable downloadRun = new Runnable() {
		@Override
		public void run() {
			// Any exception from the upload is printed and swallowed, so a failed upload leaves id
			// at 0.
			try {
				uploadFile();
				
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	};
	
	//拿到属性字段========================================================
	private String thumbPath;
	private String url;
	/**
	 * A value of 0 means no image has been uploaded yet, and onClick checks for it before
	 * navigating.
	 */
	private int id = 0;
	private String iconPath;
	private String mobile;
	private String password;
	private String uploadFile() throws ClientProtocolException, Exception {
		// Sends a multipart POST to the URL mapped under "SDS_COMMON_IMG_UPLOAD", carrying the
		// base-info param JSON, type "PERSONAL_LOGO" and the avatar file.
		HttpPost httpPost = new HttpPost(
				StaticConstant.UrlMap.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity reqEntity = new MultipartEntity();
		Map<String, String> params = new HashMap<String, String>();
		params.put("param",
				UtilGsonTransform.toJSON(new CBaseParam(StaticConstant
						.getBaseInfo(this))));
		params.put("type", "PERSONAL_LOGO");
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				reqEntity.addPart(entry.getKey(),
						new StringBody(entry.getValue()));
			}
		}
		// The file is read from AppData.path plus "touxiang/touxiang.jpg". It is attached only if
		// it exists; otherwise the request carries just the two string parts.
		File file = new File(AppData.path + "touxiang/" + "touxiang.jpg");
		if (file != null && file.exists()) {
			reqEntity.addPart("file", new FileBody(file));
		}
		HttpClient client = new DefaultHttpClient();
		StringBuffer buffer = new StringBuffer();
		try {
		httpPost.setEntity(reqEntity);
		HttpResponse response = client.execute(httpPost);
		int statckCode = response.getStatusLine().getStatusCode();
		// A status other than 200 leaves id and iconPath unchanged and raises no error.
		if (statckCode == 200) {// 请求成功
			// 在这里处理服务器响应来的数据
			InputStream in = response.getEntity().getContent();
			String result = changeInputStream2String(in);
			Log.v("mc", "上传图片返回值" + result);
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			// The status value is read but does not decide what follows. Missing "data", "id" or
			// "path" keys throw JSONException, which reaches downloadRun.
			jsonObject.getBoolean("status");
			JSONObject data = jsonObject.getJSONObject("data");
			// These fields are written on the worker thread and read later by onClick and
			// pathToServicer on the main thread.
			id = data.getInt("id");
			iconPath = data.getString("path");
			settingInfo.setTouXiang(iconPath);//获取 图片地址
			Log.v("mc", "上传图片返回地址" + iconPath);
			StaticConstant.cLoginResult.getData().getUser().setPath(iconPath);
		}
		} finally {
			// 释放资源
			httpPost.abort();
			client.getConnectionManager().shutdown();
		}
		// Nothing here appends to buffer, so the returned string is empty, and run() ignores it.
		return buffer.toString();
	}

	// 将服务器返回的路径传递给服务器
	private void pathToServicer() {
		// 将地址传递给服务器
		RegistUploadPhotoController registUploadPhotoController = new RegistUploadPhotoController(
				this);
		// Requires StaticConstant.userInfoResult and its passport to be set, or these calls throw
		// a NullPointerException. The uid and username from it are sent with url and iconPath.
		CPersonalDBParam cPersonalDBParam = new CPersonalDBParam();
		cPersonalDBParam.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		cPersonalDBParam.setUserName(StaticConstant.userInfoResult.getPassport().getUsernameY());
		cPersonalDBParam.setIcon(url);
		cPersonalDBParam.setIconPath(iconPath);
		registUploadPhotoController.DBPersonMessage(cPersonalDBParam);
	}

	public void showResult() {

	}

	public void showEditResult(CBaseResult cBaseResult) {

	}

	/**
	 * Reads in chunks of 12,288 bytes until read returns -1 and closes the stream in finally. An
	 * IOException partway through returns whatever bytes were collected so far.
	 */
	private static String changeInputStream2String(InputStream inputStream) {
		ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
		try {
			int len = 0;
			byte[] buffer = new byte[1024 * 12];
			while ((len = inputStream.read(buffer)) != -1) {
				arrayOutputStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The bytes are decoded with the platform default charset.
		return new String(arrayOutputStream.toByteArray());
	}

}
