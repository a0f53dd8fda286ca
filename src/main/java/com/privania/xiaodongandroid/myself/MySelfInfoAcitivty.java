/*
 * Shows the logged-in user's profile (nickname, gender, birthday as an age, signature, liked
 * sports, avatar), lets the user edit it, and sends it through SelfUploadPhotoController. onCreate
 * finds the views and fills them from StaticConstant.cLoginResult, then snapshots the shown text
 * so saveMessage can send only the fields that changed. An avatar goes from a picked or camera
 * image through the system crop into imageuri. setPicToView then writes it as a JPEG and posts
 * handler message 100, which runs uploadFile on a new thread. Handler message 200 calls
 * pathToServicer. A birthday picked in TimeDialog comes back through timeChange, which sets both
 * birthDay and the age text.
 */
package com.privania.xiaodongandroid.myself;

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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;
import com.privania.xiaodongandroid.fight.dialog.TimeDialog;
import com.privania.xiaodongandroid.fight.listener.TimeChangeListener;
import com.privania.xiaodongandroid.myself.controller.SelfUploadPhotoController;
import com.privania.xiaodongandroid.personcenter.CameraActivity;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
import privania.vo.base.account.CLoginVO;
import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.personal.CPersonalDBParam;

/**
 * Listens to clicks on every tappable view of the page and receives the date chosen in TimeDialog
 * through TimeChangeListener.
 */
public class MySelfInfoAcitivty extends XiaoDongBaseActivity implements
		View.OnClickListener, TimeChangeListener {

	/**
	 * 返回actionbar
	 */
	private ImageView iv_activity_title_left;
	/**
	 * The "保存" button; a click runs saveMessage.
	 */
	private TextView tv_activity_title_right;
	/**
	 * 页面控制器
	 */
	private SelfUploadPhotoController controller;
	/**
	 * 页面标题
	 */
	private TextView tv_activity_title;
	/**
	 * Hidden in initView, so only the plain title text shows.
	 */
	private LinearLayout tv_activity_title_layout;
	/**
	 * 头像
	 */
	private ImageView change_touxiang;
	/**
	 * 性别
	 */
	private EditText self_gender_text;
	/**
	 * 年龄
	 */
	private TextView self_age_text;
	/**
	 * 喜好运动
	 */
	private TextView self_like_text;
	/**
	 * 昵称
	 */
	private EditText selfName;
	/**
	 * 签名
	 */
	private EditText self_sign_text;
	/**
	 * 改变头像的id
	 */
	private RelativeLayout self_change_photo;
	/**
	 * 选择运动类型
	 */
	private RelativeLayout self_sportlike;
	/**
	 * username, sex, age, sign and self_like hold the values shown right after showSelfInfo;
	 * saveMessage and showEditResult compare the current text against them.
	 */
	private String username;
	/**
	 * 性别
	 */
	private String sex;
	/**
	 * 年龄
	 */
	private String age;
	/**
	 * 签名
	 */
	private String sign;
	/**
	 * Stored untrimmed, while saveMessage trims the current text before comparing, so a value with
	 * surrounding spaces counts as changed.
	 */
	private String self_like;

	/**
	 * 喜好运动
	 */
	private List<CDdinfoVO> Lovesport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newself_info);
		controller = new SelfUploadPhotoController(this);
		initView();
		// Must follow initView, because it writes into the views found there.
		showSelfInfo();
	}

	/**
	 * Today's date as yyyy-MM-dd, fixed when initView runs; it is TimeDialog's starting date and
	 * the "now" from which timeChange counts age.
	 */
	SimpleDateFormat sDateFormat;
	/**
	 * 当前日期
	 */
	String date;

	private void initView() {
		sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = sDateFormat.format(new java.util.Date());

		tv_activity_title_layout = (LinearLayout) findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.GONE);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);
		tv_activity_title_right.setOnClickListener(this);
		tv_activity_title_right.setText("保存");
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("个人信息");

		self_sportlike = (RelativeLayout) findViewById(R.id.self_sportlike);
		self_like_text = (TextView) findViewById(R.id.self_like_text);
		self_like_text.setOnClickListener(this);
		self_change_photo = (RelativeLayout) findViewById(R.id.self_change_photo);
		change_touxiang = (ImageView) findViewById(R.id.change_touxiang);
		self_change_photo.setOnClickListener(this);
		selfName = (EditText) findViewById(R.id.self_name_text);
		self_gender_text = (EditText) findViewById(R.id.self_gender_text);
		self_age_text = (TextView) findViewById(R.id.self_age_text);
		self_sign_text = (EditText) findViewById(R.id.self_sign_text);
		self_age_text.setOnClickListener(this);
		self_sportlike.setOnClickListener(this);
	}

	/**
	 * 展示已有信息
	 * */
	private void showSelfInfo() {
		// Assumes the global login result, its data and its user are all non-null.
		CLoginVO cLoginVO = StaticConstant.cLoginResult.getData();
		selfName.setText(cLoginVO.getUser().getNickName());
		// Only "0" shows 女; any other gender value, null included, shows 男.
		if ("0".equals(cLoginVO.getUser().getGender())) {
			self_gender_text.setText("女");
		} else {
			self_gender_text.setText("男");
		}
		if (cLoginVO.getUser().getSignature() != null) {
			self_sign_text.setText(cLoginVO.getUser().getSignature());
		}
		if (cLoginVO.getUser().getLoveSports() != null) {
			self_like_text.setText(cLoginVO.getUser().getLoveSports());
		}
		if (cLoginVO.getUser().getBirthday() != null) {
			Long birthdayTime = cLoginVO.getUser().getBirthday();
			String birthTime = "";
			if (birthdayTime != null) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				birthTime = format.format(new Date(birthdayTime));
			}
			// Loading a stored birthday also sets birthDay, so every later save sends the birthday
			// even if the user never changed it.
			this.timeChange(birthTime);
		}
		// The avatar URL is AppData.URL_FILE_ADDRESS followed by the login data's path.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + cLoginVO.getPath(), change_touxiang, getUserImageOptions());
		// Snapshot taken after timeChange, so age holds the computed age, not the date.
		username = selfName.getText().toString().trim();
		sex = self_gender_text.getText().toString().trim();
		age = self_age_text.getText().toString().trim();
		sign = self_sign_text.getText().toString().trim();
		self_like = self_like_text.getText().toString();
	}

	// 点击事件初始化
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			saveMessage();
			break;
		case R.id.self_change_photo:
			CamperPop camperPop = new CamperPop(this);
			camperPop.showPopupWindow(change_touxiang);
			break;
		case R.id.self_age_text:
			// Opens on today's date; passing this as listener routes the chosen date to
			// timeChange.
			TimeDialog timeDialog = new TimeDialog(this, date, "请选择您的出生日期");
			timeDialog.setListener(this);
			timeDialog.show();
			break;
		case R.id.self_like_text: // 喜好运动
			intent.setClass(this, XDSportTypeDialogActivity.class);
			// onActivityResult recognises the answer by result code 5, not by this request code.
			startActivityForResult(intent, 5);
			break;
		default:
			break;
		}
	}

	private String url;

	/**
	 * Sends the passport uid and username plus iconPath from the last upload to the controller;
	 * runs on handler message 200.
	 */
	private void pathToServicer() {
		CPersonalDBParam cPersonalDBParam = new CPersonalDBParam();
		cPersonalDBParam.setUid(StaticConstant.userInfoResult.getPassport()
				.getUid());
		cPersonalDBParam.setUserName(StaticConstant.userInfoResult
				.getPassport().getUsernameY());
		cPersonalDBParam.setIcon(url);
		cPersonalDBParam.setIconPath(iconPath);
		controller.DBPersonMessage(cPersonalDBParam);
	}

	/**
	 * Runs uploadFile off the main thread; any exception is printed and dropped, so the user sees
	 * no message for it.
	 */
	Runnable downloadRun = new Runnable() {
		@Override
		public void run() {
			try {
				uploadFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private String iconPath;
	/**
	 * Tied to the thread that builds the activity, so its messages are handled on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			switch (msg.what) {
			case 100:
				new Thread(downloadRun).start();
				break;
			case 200:// 上传完文件服务器之后，上传保存到数据库
				pathToServicer();
				break;
			}
		}
	};
	/**
	 * 定义图片的id，上传服务器保存在数据库中。
	 */
	private int id;

	@SuppressLint("SimpleDateFormat")
	private void saveMessage() {
		CXMySelfParam cxMySelfParam = new CXMySelfParam();
		cxMySelfParam.setMobile(StaticConstant.cLoginResult.getData().getUser()
				.getMobile());
		cxMySelfParam.setUserId(StaticConstant.cLoginResult.getData().getUser()
				.getUserId());
		// The avatar is sent as face only after a successful upload.
		if(id != 0){
			cxMySelfParam.setFace(id+"");
		}
		// Nickname goes out only if it differs from the snapshot; more than 8 characters, counted
		// before trimming, stops the whole save, e.g. "abcdefghi" (9) is rejected.
		if (!username.equals(selfName.getText().toString().trim())) {
			if (selfName.getText().length() > 8) {
				showToast("昵称不能超过8个字");
				return;
			}
			cxMySelfParam.setNickName(selfName.getText().toString());
		}
		if (birthDay != null) {
			cxMySelfParam.setBirthday(birthDay);
		}
		if (!sign.equals(self_sign_text.getText().toString().trim())) {
			cxMySelfParam.setSignature(self_sign_text.getText().toString());
		}
		if (!self_like.equals(self_like_text.getText().toString().trim())) {
			cxMySelfParam.setLoveSports(self_like_text.getText().toString());
		}
		// An empty gender sends none; any word but 男 or 女 shows a toast, yet the save still goes
		// out without gender.
		sex = self_gender_text.getText().toString().trim();
		if (sex.equals("") || sex.equals("男") || sex.equals("女")) {
			if (sex.equals("男")) {
				cxMySelfParam.setGender("1");
			}
			if (sex.equals("女")) {
				cxMySelfParam.setGender("0");
			}
		} else {
			showToast("性别填写男或者女");
		}
		// Sent even when only mobile and userId are set.
		controller.sendDate(cxMySelfParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Assumes data holds a "Lovesport" list; sports A, B, C become "A,B,C".
		switch (resultCode) {
		case 5:
			Lovesport = (List<CDdinfoVO>) data.getExtras().getSerializable(
					"Lovesport");
			StringBuffer love = new StringBuffer();
			for (int i = 0; i < Lovesport.size(); i++) {
				if (i != 0) {
					love.append(",");
				}
				love.append(Lovesport.get(i).getSysName());
			}
			self_like_text.setText(love.toString().trim());
			break;
		default:
			break;
		}

		// Request codes: 1 is a picked image, 2 is the camera file, 3 is the crop result. The crop
		// writes into imageuri, so case 3 reads that field rather than the intent.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null)
					startPhotoZoom(data.getData());
				break;
			// CameraActivity.filename is appended directly to the storage directory, so it must
			// begin with a path separator.
			case 2:
				File temp = new File(Environment.getExternalStorageDirectory()
						+ CameraActivity.filename);
				startPhotoZoom(Uri.fromFile(temp));
				break;
			case 3:
				if (imageuri != null)
					setPicToView(imageuri);
				break;
			}
		}
		// Called last, after this class has handled the result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private String thumbPath;

	@SuppressWarnings("unused")
	private String uploadFile() throws ClientProtocolException, Exception {
		HttpPost httpPost = new HttpPost(StaticConstant.UrlMap
				.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity mEntity = new MultipartEntity();
		Map<String, String> map = new HashMap<String, String>();
		map.put("param",UtilGsonTransform.toJSON(new CBaseParam(StaticConstant.getBaseInfo(MySelfInfoAcitivty.this))));
		map.put("type","PERSONAL_LOGO");
		if (map != null && !map.isEmpty()) {
			for (Map.Entry<String, String> e : map.entrySet()) {
				mEntity.addPart(e.getKey(), new StringBody(e.getValue()));
			}
		}
		// If this file is missing, the request goes out with no file part.
		File file = new File(AppData.path + "touxiang/"+ "touxiang.jpg");
		if (file != null && file.exists()) {
			mEntity.addPart("file", new FileBody(file));
		}
		HttpClient client = new DefaultHttpClient();
		httpPost.setEntity(mEntity);
		HttpResponse response = client.execute(httpPost);
		int stateCode = response.getStatusLine().getStatusCode();// 网络返回的状态码
		StringBuffer sb = new StringBuffer();
		if (stateCode == HttpStatus.SC_OK) { // 成功返回
			InputStream in = response.getEntity().getContent(); // 获取返回的内容
			String results = changeInputStream2String(in);
			Log.v("mc", "上传图片返回值" + results);
			JSONTokener jsonParser = new JSONTokener(results);
			JSONObject person;
			// A reply that is not a JSON object, or that lacks data, throws here; downloadRun
			// prints the error and drops it.
			person = (JSONObject) jsonParser.nextValue();
			@SuppressWarnings("unused")
			boolean status = person.getBoolean("status");
			JSONObject data = person.getJSONObject("data");
			id = data.getInt("id");
			iconPath = data.getString("path");// 头像地址
			thumbPath = data.getString("thumbPath");
			settingInfo.setTouXiang(iconPath);
			Log.v("mc", "上传图片返回地址"+iconPath);
			StaticConstant.cLoginResult.getData().setPath(iconPath);
			showToast("上传图片成功");
		} else {
			// A status other than 200 is shown as its bare number.
			showToast(stateCode);
		}
		// Releases the connection whether or not the upload succeeded.
		httpPost.abort();
		return sb.toString();
	}

	/**
	 * Reads the stream to its end in 12 KB chunks, always closes it, and decodes the bytes with
	 * the platform charset. On an IOException it returns what was read so far.
	 */
	private static String changeInputStream2String(InputStream inputStream) {
		// 创建一个字节流对象
		ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
		try {
			// 创建一个12k的缓冲区
			byte[] buffer = new byte[12 * 1024];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputSteam.write(buffer, 0, len);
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
		return new String(outputSteam.toByteArray());
	}

	/**
	 * Crop output target set by startPhotoZoom; it points at AppData.userImagePath, the same file
	 * setPicToView rewrites.
	 */
	private Uri imageuri;
	/**
	 * Becomes null when decoding fails; it keeps the previous bitmap only if imUri is null.
	 */
	private Bitmap cameraBitmap;
	/**
	 * 拿取的照片都会写入内存卡中，
	 * 
	 * 裁剪时只把裁剪过的图片路径返回，将截取到的图片保存在内存中，设置图片并写入sd卡中，
	 * 
	 * 若往头像控件中设置本地图片文件，只需要获取裁剪时返回的路径，通过图片加载工具加载即可
	 */
	private void setPicToView(Uri imUri) {
		// Decoding must come before the delete below, because imageuri points to the file being
		// replaced.
		if (imUri != null)
			cameraBitmap = decodeUriAsBitmap(imUri);
		try { // 防止无图片的崩溃
			if (cameraBitmap == null) {
				showToast("图片选择异常，请选择图库中的图片！");
				return ;
			}
		} catch (Exception e) {
			if (cameraBitmap == null) {
				showToast("图片选择异常，请选择图库中的图片！");
				return ;
			}
		}

		// Without mounted external storage the new avatar is neither shown nor uploaded.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String fileName = AppData.userImagePath;
				File f = new File(fileName);
				f.getParentFile().mkdirs();
				if (f.exists())
					f.delete();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(fileName);
				// Re-encodes the crop as JPEG at quality 100, replacing the crop's PNG at the same
				// path.
				cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Displays the image read back from the saved file.
			Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
			change_touxiang.setImageBitmap(b);
			// Message 100 starts the upload thread.
			mHandler.sendEmptyMessage(100);
		}
		
	}

	/**
	 * Returns null when the uri cannot be opened or the stream is not a decodable image.
	 */
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(imUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 调用系统的裁剪操作
	 * 
	 * */
	public void startPhotoZoom(Uri uri) { // aspect比例 输出质量output 图片信息全拷贝 图片输出字符串等;
		// 将选择的照片给用户一个操作界面
		new File(AppData.userImageFile).mkdirs();
		imageuri = Uri.fromFile(new File(AppData.userImagePath));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png*");
		intent.putExtra("crop", true); // 开启剪切
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1); // 缩放比例
		intent.putExtra("aspectY", 1);
		// Asks for a 204x204 square with return-data false, so the result comes back as the file
		// at imageuri and not as intent data.
		intent.putExtra("outputX", 204); // 将剪切的图片保存到图片的高，宽
		intent.putExtra("outputY", 204); // 将剪切的图片保存到图片的高，宽
		intent.putExtra("return-data", false); // true:不返回uri，false：返回uri
		intent.putExtra("noFaceDetection", true); // 取消人脸识别
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString()); // 图片格式
		// The crop output goes to imageuri, not over the input uri, and onActivityResult reads the
		// result back from there.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
		startActivityForResult(intent, 3);
	}

	/**
	 * Copies the saved values into the cached login user, then closes the page. The signature and
	 * sports checks compare a String with the Editable itself, which String.equals never treats as
	 * equal, so both are always copied.
	 */
	public void showEditResult(CBaseResult cBaseResult) {
		showToast(cBaseResult.getInfo());
		if (!username.equals(selfName.getText().toString().trim())) {
			StaticConstant.cLoginResult.getData().getUser()
					.setNickName(selfName.getText().toString().trim());
			StaticConstant.cLoginResult.getData().getUser()
					.setUsername(selfName.getText().toString().trim());
		}
		// birthdayTime is set together with birthDay in timeChange, so it is non-null here unless
		// that date failed to parse.
		if (birthDay != null) {
			StaticConstant.cLoginResult.getData().getUser()
					.setBirthday(birthdayTime.getTime());
		}
		if (!sign.equals(self_sign_text.getText())) {
			StaticConstant.cLoginResult.getData().getUser()
					.setSignature(self_sign_text.getText().toString());
		}
		
		if (!self_like.equals(self_like_text.getText())) {
			StaticConstant.cLoginResult.getData().getUser()
					.setLoveSports(self_like_text.getText().toString());
		}
		// Uses sex as read by the last saveMessage; empty or other values leave the cached gender
		// untouched.
		if (sex.equals("男") || sex.equals("女")) {
			StaticConstant.cLoginResult.getData().getUser().setGender(sex.equals("女") ? "0" : "1");
		}
		finish();
	}

	/**
	 * Shows a fixed success toast.
	 */
	public void showResult() {
		showToast("上传成功");
	}

	/**
	 * 生日
	 */
	private String birthDay;
	/**
	 * 生日时间
	 */
	private Date birthdayTime;

	@Override
	public void timeChange(String time) {
		// An empty date shows age 0 and leaves birthDay and birthdayTime as they were.
		if (time.equals("")) {
			this.self_age_text.setText("0");
			return;
		}
		// Set before parsing, so a date that fails to parse is still saved while the age text
		// stays unchanged.
		birthDay = time;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date d1;
		try {
			d1 = df.parse(date);
			birthdayTime = df.parse(time);
			long diff = d1.getTime() - birthdayTime.getTime();
			// 以 360 天为一年计算年龄
			int age = (int) (diff / (1000L * 60 * 60 * 24 * 12)) / 30;
			// A birthday today or in the future gives 0.
			if (age > 0) {
				self_age_text.setText(String.valueOf(age));
			} else {
				self_age_text.setText("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
