/*
 * Shows and edits the signed-in user's profile: name, gender, signature, birthday with a derived
 * age, favourite sports and avatar. Startup fills the form from the shared login data in
 * StaticConstant. Save validates the fields and hands them to NewSelfUploadPhotoController, and
 * showEditResult copies the accepted values back into the shared objects. The avatar goes from
 * gallery or camera through the system crop screen (request codes 1, 2, 3) into setPicToView,
 * which writes the image and posts message 100. The handler then starts a background thread for
 * the upload, and its response posts 200 so the new icon path and url are recorded on the main
 * thread.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.privania.xiaodongandroid.myself.XDSportTypeDialogActivity;
import com.privania.xiaodongandroid.personcenter.controller.NewSelfUploadPhotoController;
import com.privania.xiaodongandroid.util.UtilFileManage;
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

import org.apache.http.HttpEntity;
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
import privania.vo.base.account.CUserVO;
import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.personal.CPersonalDBParam;
import privania.vo.base.useInfo.CUserInfoResult;

/**
 * 个人信息
 */
public class NewSelfInfomation extends XiaoDongBaseActivity implements View.OnClickListener,TimeChangeListener{
	private LinearLayout tv_activity_title_layout;
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title_right,tv_activity_title,self_like_text,self_age_text;
	private EditText self_gender_text,self_sign_text,selfName;
	private RelativeLayout self_sportlike,self_change_photo;
	/**
	 * Today's date as yyyy-MM-dd, set once in initView; it is the birthday dialog's starting date
	 * and the "now" that timeChange measures age from.
	 */
	private String date;
	protected String birthDay;
	private ImageView change_touxiang;
	SimpleDateFormat sDateFormat;
	private NewSelfUploadPhotoController controller;
	/**
	 * Sports chosen in the picker this session; while it is null, saveMessage leaves hobby as it
	 * was.
	 */
	private List<CDdinfoVO> Lovesport;
	private String hobby;
	private String thumbPath;
	/**
	 * Output file of the crop screen, set in startPhotoZoom and read back when request 3 returns.
	 */
	private Uri imageuri;
	/**
	 * Filled from the upload response in uploadFile and read by pathToServicer after message 200,
	 * together with url.
	 */
	private String iconPath;
	private Bitmap cameraBitmap;
	private String username;
	private int id;
	private String url;
	/**
	 * Created as a field of the activity, so it handles messages on the main thread: 100 moves the
	 * upload onto a new thread, and 200, sent from that thread, brings the database step back.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Bundle b = msg.getData();
			switch (msg.what) {
			case 100:
				new Thread(downloadRun).start();
				break;

			case 200:
				/** 发送到指定数据库 **/
				pathToServicer();
				break;
			}
		};
	};
	/**
	 * Records the uploaded avatar for the current passport uid and username, using the url and
	 * iconPath that uploadFile stored before sending 200.
	 */
	private void pathToServicer() {
		NewSelfUploadPhotoController controller = new NewSelfUploadPhotoController(this);
		CPersonalDBParam cPersonalDBParam = new CPersonalDBParam();
		cPersonalDBParam.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		cPersonalDBParam.setUserName(StaticConstant.userInfoResult.getPassport().getUsernameY());
		cPersonalDBParam.setIcon(url);
		cPersonalDBParam.setIconPath(iconPath);
		controller.DBPersonMessage(cPersonalDBParam);
		
	};

	/**
	 * Network or JSON failures are printed and dropped; a failure before the response is parsed
	 * means 200 is never sent, so pathToServicer does not run.
	 */
	Runnable downloadRun = new Runnable() {// 上传图片的线程

				@Override
				public void run() {


					/** 执行上传文件 **/
					try {

						uploadFile();

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
	 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newself_info);
		// initView must run first: it creates sDateFormat and date, which showSelfInfo and
		// timeChange use.
		initView();
		showSelfInfo();
	}
	
	private void initView() {
		sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = sDateFormat.format(new java.util.Date());
		tv_activity_title_layout = (LinearLayout) this.findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.GONE);
		iv_activity_title_left =(ImageView) this.findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title_right =(TextView) this.findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);
		tv_activity_title_right.setOnClickListener(this);
		tv_activity_title_right.setText("保存");
		tv_activity_title = (TextView) this.findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("个人信息");
		self_sportlike = (RelativeLayout) this.findViewById(R.id.self_sportlike);
		self_like_text = (TextView) this.findViewById(R.id.self_like_text);
		self_like_text.setOnClickListener(this);
		//头像
		self_change_photo = (RelativeLayout) this.findViewById(R.id.self_change_photo);
		change_touxiang = (ImageView) this.findViewById(R.id.change_touxiang);
		self_change_photo.setOnClickListener(this);
		
		selfName = (EditText) this.findViewById(R.id.self_name_text);
		self_gender_text = (EditText) this.findViewById(R.id.self_gender_text);
		self_age_text =(TextView) this.findViewById(R.id.self_age_text);
		self_sign_text =(EditText) this.findViewById(R.id.self_sign_text);
		self_age_text.setOnClickListener(this);
		
		self_sportlike.setOnClickListener(this);
	}
	
	private void showSelfInfo(){
		CLoginVO cLoginVO = StaticConstant.cLoginResult.getData();
		selfName.setText(cLoginVO.getUser().getUsername());//用户名
		// Any gender value other than "0", null included, falls through to 男.
		if ("0".equals(cLoginVO.getUser().getGender())) {//0 女   1 男
			self_gender_text.setText("女");//性别
		}else {
			self_gender_text.setText("男");
		}
		if(cLoginVO.getUser().getSignature()!=null){
			self_sign_text.setText(cLoginVO.getUser().getSignature());
		}//签名
		if (cLoginVO.getUser().getLoveSports()!=null) {
			self_like_text.setText(cLoginVO.getUser().getLoveSports());//运动爱好
		}
		Long time = cLoginVO.getUser().getBirthday();//出生日期时间戳
		if (time != null) {
			// Going through timeChange also sets birthDay, so saving without touching the date
			// still sends the account's birthday.
			timeChange(sDateFormat.format(new Date(time)));//年龄
		}
		// The avatar address is the file server base plus the path from the login data.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS+cLoginVO.getPath(), change_touxiang, getUserImageOptions());
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// title event
		case R.id.iv_activity_title_left://返回
			finish();
			break;
		case R.id.tv_activity_title_right://保存
			saveMessage();
			break;
		// content event
		case R.id.self_change_photo:
			CamperPop camperPop = new CamperPop(this);
			camperPop.showPopupWindow(change_touxiang);
			break;
			
		case R.id.self_age_text:////出生日期
			// The dialog opens on today's date and reports the chosen date to timeChange.
			TimeDialog timeDialog = new TimeDialog(this, date, "请选择您的出生日期");
			timeDialog.setListener(this);
			timeDialog.show();
			break;
			
		case R.id.self_like_text://喜欢的运动
			intent.setClass(NewSelfInfomation.this, XDSportTypeDialogActivity.class);
			// Request code 5; the picker's answer is matched in onActivityResult on the result
			// code 5.
			startActivityForResult(intent, 5);
			break;
			
		default:
			break;
		}
	}
	
	
	/**
	 * 保存信息
	 */
	private void saveMessage() {
		// Checks run in order: a name longer than 8 characters stops everything; later, a gender
		// other than 男, 女 or empty stops the request, so only those three values reach sendDate.
		controller = new NewSelfUploadPhotoController(this);
		CPersonalDBParam cPersonalDBParam = new CPersonalDBParam();
		username = selfName.getText().toString().toString();
		String sex = self_gender_text.getText().toString().trim();
		String age = self_age_text.getText().toString().trim();
		String sign = self_sign_text.getText().toString().trim();
		cPersonalDBParam.setSign(sign);
		// 男 becomes XB_0001 and 女 XB_0002; an empty field leaves the gender unset.
		if (sex.equals("男")) {
			cPersonalDBParam.setGender("XB_0001");
		}if (sex.equals("女")) {
			cPersonalDBParam.setGender("XB_0002");
		}
		//限制八个字以内
		if (username.length()>8) {
			showToast("昵称不能超过8个字");
		}else {
			cPersonalDBParam.setUid(StaticConstant.userInfoResult.getPassport().getUid());
			cPersonalDBParam.setUserName(username);
			StringBuffer buffer = new StringBuffer();
			// Codes are joined with commas, e.g. picks with codes A and B give "A,B"; the screen
			// shows display names instead.
			if (Lovesport != null) {
				//遍历
				for (int i = 0; i < Lovesport.size(); i++) {
					if (i != 0)
						buffer.append(",");
					 buffer.append(Lovesport.get(i).getSysCode());
				}
				hobby = buffer.toString().trim();
			}
		
			//日期转换
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			try {
				// If no date was picked and the account has none, birthDay is null. The parse
				// throws, the error is caught, and the birthday is left unset.
				Date date = sdf.parse(birthDay);
				cPersonalDBParam.setBirthday(date);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cPersonalDBParam.setLoveSports(hobby);
			StaticConstant.cPersonalResult.getPersonal().setGenderName(sex);
			// The age field is empty for an account without a birthday until a date is picked.
			if (!age.equals("")) {
				StaticConstant.cPersonalResult.getPersonal().setAge(Integer.valueOf(age));
			}
			if (sex.equals("") ||sex.equals("男") ||sex.equals("女")) {
				controller.sendDate(cPersonalDBParam);
			}else {
				showToast("性别填写男或者女");
			}
		}
		
		
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The sports picker is recognised by result code 5; its "Lovesport" extra holds the chosen
		// entries, whose names are shown here while saveMessage sends their codes.
		switch (resultCode) {
		case 5:
			Lovesport = (List<CDdinfoVO>) data.getExtras().getSerializable(
					"Lovesport");
			StringBuffer love = new StringBuffer();
			for (int i = 0; i < Lovesport.size(); i++) {
				if (i != 0)
					love.append(",");
				love.append(Lovesport.get(i).getSysName());
			}
			self_like_text.setText(love.toString().trim());
			break;

		default:
			break;
		}
		// Photo steps: 1 (gallery pick) and 2 (camera shot) both go to cropping, and 3 is the
		// finished crop, written to imageuri rather than returned in data.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 本地选区相册的方式裁剪
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
	
			case 2:// 拍照获得照片
				// The camera shot is read from external storage under CameraActivity.filename.
				File temp = new File(Environment.getExternalStorageDirectory()
						+ CameraActivity.filename);
				startPhotoZoom(Uri.fromFile(temp));
	
				break;
	
			case 3:// 接收Intent返回的数据，取出数据显示图片
				if (imageuri != null) {
					setPicToView(imageuri);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * 上传文件
	 * 
	 * @throws ClientProtocolException
	 * @throws Exception
	 */
	private String uploadFile() throws ClientProtocolException, Exception {
		/** 普通Post请求 **/
		HttpPost post = new HttpPost(StaticConstant.UrlMap.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity entity = new MultipartEntity();

		Map<String, String> param = new HashMap<String, String>();
		// 参数赋值
		param.put("param", UtilGsonTransform
				.toJSON(new CBaseParam(StaticConstant.getBaseInfo(this))));
		param.put("type", "PERSONAL_LOGO");

		if (param != null && (!param.isEmpty())) {

			for (Map.Entry<String, String> entry : param.entrySet()) {

				entity.addPart(entry.getKey(), new StringBody(entry.getValue()));
			}
		}

		// The file part is added only when this file exists; otherwise the request goes without an
		// image.
		File file = new File(AppData.path +"touxiang/"+ "touxiang.jpg");

		if (file != null && file.exists()) {
			entity.addPart("file", new FileBody(file));
		}

		HttpClient httpClient = new DefaultHttpClient();
		/** 请求参数赋值 **/
		post.setEntity(entity);
		HttpResponse response = httpClient.execute(post);
		int stateCode = response.getStatusLine().getStatusCode();

		StringBuffer sb = new StringBuffer();

		JSONObject person;

		// Only a 200 response is read; any other status skips every update, and message 200 is not
		// sent.
		if (stateCode == HttpStatus.SC_OK) {
			HttpEntity responseEntity = response.getEntity();
			/** 返回JSON字符串，里面包含了文件的ID **/
			String results = changeInputStream2String(responseEntity
					.getContent());
			Log.v("mc", "上传图片返回值" + results );
			JSONTokener jsonParser = new JSONTokener(results);
			person = (JSONObject) jsonParser.nextValue();
			boolean status = person.getBoolean("status");
				JSONObject data = person.getJSONObject("data");
				id = data.getInt("id");
				// iconPath and url must be set before message 200 is sent, because pathToServicer
				// reads them on the main thread.
				iconPath = data.getString("path");
				thumbPath = data.getString("thumbPath");
				settingInfo.setTouXiang(iconPath);
				url = data.getString("url");
				Log.v("mc", "上传图片返回地址"+ iconPath );
				mHandler.sendEmptyMessage(200);
				/** 把返回结果写入本地 **/
				UtilFileManage.writeSDData(AppData.filePath, CUserInfoResult.class.getName(), results);
				// 基础数据赋值
				StaticConstant.userInfoResult.getPassport().setIconPath(iconPath);
				// 基础数据写入文件
				saveUserMessage(AppData.userMessagePath,
						StaticConstant.userInfoResult);
		}

		// Releases the connection whatever the status was.
		post.abort();

		// sb is never written, so the result is an empty string; the outcome travels through the
		// fields and message 200.
		return sb.toString();

	}
	
	/**
	 * 流转换字符串
	 * 
	 * @param inputStream
	 * @return
	 */
	private static String changeInputStream2String(InputStream inputStream) {
		// Reads in 12 KB chunks (12288 bytes) until end of stream; after a read error the bytes
		// read so far are returned, decoded with the platform default charset.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024 * 12];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return new String(outputStream.toByteArray());
	}
	
	/**
	 * 保存图片到SD卡中
	 * 
	 * @param imUri
	 */
	private void setPicToView(Uri imUri) {
		
		if (imUri != null) {
			cameraBitmap = decodeUriAsBitmap(imUri);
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

		// Without mounted external storage it returns quietly, so nothing is written or uploaded.
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检查sd卡是否可用
			return;
		}

		// 检查目录是否存在
		File file = new File(AppData.userImageFile);
		file.mkdirs();// 创建照片的存储目录

		FileOutputStream fos = null;
		String fileName = AppData.userImagePath;

		// The crop output and this file are both AppData.userImagePath, so the bitmap has to be
		// decoded before the file is deleted and rewritten as a quality-100 JPEG.
		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
		}

		try {
			fos = new FileOutputStream(fileName);
			cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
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
		// The written file is read back for the preview, then message 100 starts the upload.
		Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
		change_touxiang.setImageBitmap(bitmap);
		mHandler.sendEmptyMessage(100);
	}
	/**
	 * 解析URI为Bitmap
	 * 
	 * @param uri
	 * @return
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
		Bitmap bitmap = null;
		// A file that cannot be opened gives null through the catch, and undecodable data gives
		// null from BitmapFactory, so setPicToView's null check covers both.
		try {
			bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(uri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}

	public void startPhotoZoom(Uri uri) {
		// The crop writes to AppData.userImagePath, whose folder is created first; with
		// return-data false the image arrives only in that file, which request 3 reads through
		// imageuri.
		new File(AppData.userImageFile).mkdirs();
		this.imageuri = Uri.fromFile(new File(AppData.userImagePath));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png*");
		// 设置裁剪
		intent.putExtra("crop", true);

		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 204);
		intent.putExtra("outputY", 204);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);// no face detection
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("output", imageuri);

		startActivityForResult(intent, 3);
	}

	public void showEditResult(CBaseResult cBaseResult) {
		// Shows success, then stores the saved name in the passport data and its file, and mirrors
		// the form into the login user.
		showToast("更改成功");
		StaticConstant.userInfoResult.getPassport().setUsernameY(username);
		//保存用户名称
		saveUserMessage(AppData.userMessagePath,
				StaticConstant.userInfoResult);
		// What was saved goes into the login data too, which showSelfInfo reads; the name also
		// under nickName, which the other profile screen and the rest of the app read.
		CUserVO user = StaticConstant.cLoginResult.getData().getUser();
		user.setUsername(username);
		user.setNickName(username);
		user.setSignature(self_sign_text.getText().toString().trim());
		String sex = self_gender_text.getText().toString().trim();
		if (!sex.equals("")) {
			// 女 maps back to "0" and any other non-empty text to "1", the codes showSelfInfo
			// reads.
			user.setGender(sex.equals("女") ? "0" : "1");
		}
		if (birthDay != null) {
			// java.sql.Date.valueOf needs the yyyy-MM-dd form that timeChange stores, and yields
			// the millisecond timestamp that showSelfInfo expects.
			user.setBirthday(java.sql.Date.valueOf(birthDay).getTime());
		}
	}

	public void showResult() {
		showToast("上传成功");
	}
	@Override
	public void timeChange(String time) {
		// Kept as yyyy-MM-dd text for saveMessage to parse later. It stays null until a date is
		// picked, or the account's birthday is shown.
		birthDay =time;
		// birthDay is stored before parsing, so it is kept even if the text cannot be parsed.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// d1 parses the field date (today); the local variable named date declared below
			// shadows it only from there on.
			java.util.Date d1 = df.parse(date);
			java.util.Date d2 = df.parse(time);
			long diff = d1.getTime() -d2.getTime();
			// 以每年360天估算年龄
			long date = (diff/(1000*60*60*24*12));
			int month = (int) (date/30);
			if (month >0) {
				self_age_text.setText(month+"");
			} else {
				self_age_text.setText(0+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	
}
