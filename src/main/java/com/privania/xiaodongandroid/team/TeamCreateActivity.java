/*
 * Lets the user build a new team or edit an existing one, then sends the form to the server
 * through TeamCreateController. onCreate reads the isUpdate and cxDetailVO extras, and initView
 * fills in the creator's name, masked phone and school; edit mode also prefills the team's own
 * fields. A picked or captured image is cropped, saved as a JPEG and shown, then uploaded on a
 * background thread started by mHandler. The upload writes id, iconPath and isUpLoad, which the
 * confirm handlers check before they send. Controller replies come back through
 * showCreateTeamResult and showUpdateResult, and showSportName sets sportsType from the chosen
 * sport name.
 */
package com.privania.xiaodongandroid.team;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;
import com.privania.xiaodongandroid.newdialog.TeamSportDialog;
import com.privania.xiaodongandroid.personcenter.CameraActivity;
import com.privania.xiaodongandroid.team.controller.TeamCreateController;
import com.privania.xiaodongandroid.team.controller.TeamUploadPhotoController;
import com.privania.xiaodongandroid.util.UtilGsonTransform;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import privania.vo.base.account.CSchoolVO;
import privania.vo.base.account.CUserVO;
import privania.vo.base.newteam.CTeamNewParam;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.personal.CPersonalDBParam;

//Activity of create team
public class TeamCreateActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	
	private ImageView team_logo,iv_activity_title_left;//create the head of team 
	private RelativeLayout new_team_sport_layout;//choice the sport of team
	private TextView team_create_sport,team_collage,tv_activity_title,tv_activity_title_right;//create the sport of team, attend the collage of team
	private EditText team_name,team_kouhao,team_create_person,team_phone,common_location,team_department,team_hospital,attend_club;//team name, team kouhao, create person, phone, common place, department, hospital, attend club
	private Map<String,Object> appLocation;//Location of app
	/**
	 * id holds the server id of the logo and iconPath its server path. Both are set by uploadFile
	 * or, in edit mode, by showTeamInfo, and the submit checks read them.
	 */
	private String sportsType,id,url,iconPath,thumbPath;//type of team, team path id, url of image
	private Bitmap cameraBitmap;
	private Uri imageuri;
	/**
	 * Set to true only after the upload reply is parsed without error. createTeem refuses to send
	 * until then.
	 */
	private boolean isUpLoad;
	private ArrayList<CSchoolVO> showSchoolList;
	/**
	 * status keeps the upload reply's status flag. isUpdate chooses between editing a team and
	 * creating one.
	 */
	private boolean status,isUpdate;
	/**
	 * The team being edited. updateTeam reads its teamId and schoolId without a null check, so
	 * edit mode needs the cxDetailVO extra.
	 */
	private CXTeamDetailVO cTeamListVO;
	
	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the activity
	 * (the main thread). Message 100 moves the upload onto a new thread so the network call stays
	 * off that thread; message 200 saves the icon record through pathToServicer.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			switch (msg.what) {
			case 100:
				//start download upload handler
				new Thread(downloadRun).start();
				break;
			case 200:
				pathToServicer();// save the data to server
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * upload the file to server
	 */
	Runnable downloadRun = new Runnable() {
		// Any exception, including a reply that fails to parse, shows the same failure toast and
		// leaves isUpLoad false, so the user has to pick an image again.
		public void run() {
			try {
				uploadFile();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				showToast("上传图标失败，请重新选择图片");
			} catch (Exception e) {
				e.printStackTrace();
				showToast("上传图标失败，请重新选择图片");
			}
		};
	};
	
	/**
	 * init date
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_team);
		//judge enter the page
		isUpdate=getIntent().getBooleanExtra("isUpdate", false);
		cTeamListVO=(CXTeamDetailVO) getIntent().getSerializableExtra("cxDetailVO");
		// The views have to exist before showTeamInfo writes the existing team's values into them.
		initView();
		if (isUpdate) {
			showTeamInfo(cTeamListVO);
		}
	}
	
	/**
	 * find view
	 */
	private void initView() {
		iv_activity_title_left=(ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title=(TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);//set title to visibility
		if (isUpdate) {
			tv_activity_title.setText("修改球队信息");
		}else {
			tv_activity_title.setText("组建球队");
		}
		
		tv_activity_title_right=(TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);//set check to visibility
		tv_activity_title_right.setText("确定");
		new_team_sport_layout = (RelativeLayout) findViewById(R.id.new_team_sport_layout);
		team_create_sport = (TextView) findViewById(R.id.team_create_sport);//set sport
		team_name = (EditText) findViewById(R.id.team_name);//set team name
		team_logo = (ImageView) findViewById(R.id.team_logo);
		team_kouhao = (EditText) findViewById(R.id.team_kouhao);
		team_create_person = (EditText) findViewById(R.id.team_create_person);
		// Not focusable, so the creator name always comes from the logged-in user set in
		// showBaseInfo.
		team_create_person.setFocusable(false);//the creator name can not be edited
		team_phone = (EditText) findViewById(R.id.team_phone);
		common_location = (EditText) findViewById(R.id.common_location);
		attend_club = (EditText) findViewById(R.id.attend_club);
		team_collage = (TextView) findViewById(R.id.team_collage);
		team_hospital = (EditText) findViewById(R.id.team_hospital);
		team_department = (EditText) findViewById(R.id.team_department);
		
		//implements interface
		team_logo.setOnClickListener(this);
		tv_activity_title_right.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		new_team_sport_layout.setOnClickListener(this);
		showBaseInfo();
	}

	/**
	 * Runs only when a login result exists. The mobile number is masked to its first three and
	 * last four characters, so "13812345678" shows as "138****5678"; the number needs at least
	 * four characters for both substring calls to succeed.
	 */
	private void showBaseInfo() {
		if (StaticConstant.cLoginResult != null) {
			CUserVO cUserVO = StaticConstant.cLoginResult.getData().getUser();
			team_create_person.setText(cUserVO.getRealName());	
			String str = cUserVO.getMobile();
			String start = str.substring(0, 3);
			String end = str.substring(str.length()-4, str.length());
			team_phone.setText(start+"****"+end);
			//显示学校
			String liststr=UtilSharedPreferences.getInstance(this).getString("schoolList");
			try {
				showSchoolList = (ArrayList<CSchoolVO>) String2SceneList(liststr);
				// The loop does not stop at the first match, so if several entries share the
				// user's school id, the last one's name is shown.
				for (int i = 0; i < showSchoolList.size(); i++) {
					if (cUserVO.getSchoolId().equals(showSchoolList.get(i).getId())) {
						team_collage.setText(showSchoolList.get(i).getName());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Fills the form from an existing team. sportsType is set only for "1" (basketball) and "2"
	 * (football); any other value leaves it null, and updateTeam then asks for a sport. iconPath
	 * and id are copied from the team, so an edit that keeps the old logo passes the icon and
	 * upload checks.
	 */
	private void showTeamInfo(CXTeamDetailVO cTeamListVO){
		team_name.setText(cTeamListVO.getTeamName());
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS+cTeamListVO.getPath(), team_logo, getCompetitionOptions());
		if (cTeamListVO.getSportsType().equals("1")) {
			team_create_sport.setText("篮球");
			sportsType="1";
		}else if (cTeamListVO.getSportsType().equals("2")) {
			team_create_sport.setText("足球");
			sportsType="2";
		}
		if (cTeamListVO.getSlogan()!=null) {
			team_kouhao.setText(cTeamListVO.getSlogan());
		}
		if (cTeamListVO.getOften()!=null) {
			common_location.setText(cTeamListVO.getOften());
		}
		if (cTeamListVO.getClub()!=null) {
			attend_club.setText(cTeamListVO.getClub());
		}
		if (cTeamListVO.getAcademic()!=null) {
			team_hospital.setText(cTeamListVO.getAcademic());
		}
		if (cTeamListVO.getDepartment()!=null) {
			team_department.setText(cTeamListVO.getDepartment());
		}
		iconPath=cTeamListVO.getPath();
		id=cTeamListVO.getTeamFace();
	}
	
	/**
	 * on the click function
	 * @param v
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.team_logo:
			// choice image to set logo
			CamperPop camperPop = new CamperPop(this);
			camperPop.showPopupWindow(team_logo);
			break;
		case R.id.new_team_sport_layout:
			// select the sport of team;
			TeamSportDialog dialog = new TeamSportDialog(this);
			dialog.getWindow().setGravity(Gravity.BOTTOM); 
			dialog.show();
			break;
		case R.id.iv_activity_title_left:
			// return button
			finish();
			break;
		case R.id.tv_activity_title_right:
			// create or update the team
			if (isUpdate) {
				updateTeam();
			}else {
				createTeem();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in order, and the first one that fails shows its toast and stops the update.
	 * Unlike createTeem, the upload check passes whenever an id is already known, and schoolId
	 * comes from the edited team rather than the login. Team names over 8 characters are refused:
	 * "ABCDEFGHI" (9) fails, while "ABCDEFGH" passes.
	 */
	private void updateTeam() {
		String teamName = team_name.getText().toString();// get the team name
		String teamkouhao = team_kouhao.getText().toString();// get the team's kouhao
		String attendClub = attend_club.getText().toString();//the team attend club
		String teamCollage = team_collage.getText().toString();// the team collage
		String commonLocation = common_location.getText().toString();
		String hospitial = team_hospital.getText().toString();
		String department = team_department.getText().toString();
		if (sportsType == null) {
			showToast("请选择您的运动类型");
		} else if (teamName.equals("")) {
			showToast("请输入您的队伍名称");
		} else if (teamName.length() > 8) {
			showToast("队伍名称的长度不能大于8");
		} else if (iconPath == null) {
			showToast("请选择你的战队图标");
		} else if (teamkouhao.equals("")) {
			showToast("请选择您的口号");
		} else if (id == null && !isUpLoad) {
			showToast("正上传您的宣传图片，请稍微等候下。。。");
		} else if (teamCollage.equals("")) {
			showToast("请选择您的学校名称");
		} else {
			TeamCreateController createController = new TeamCreateController(TeamCreateActivity.this);
			CTeamNewParam param =new CTeamNewParam();
			//修改用id
			param.setTeamId(cTeamListVO.getTeamId());
			// The location is fetched once and cached in appLocation. Each coordinate goes through
			// String.valueOf into a BigDecimal, so a null value becomes "null" and throws
			// NumberFormatException.
			if (appLocation == null) {
				appLocation = getLocation();
			}
			param.setLongitude(new BigDecimal(String.valueOf(appLocation.get("longitude"))));
			param.setLatitude(new BigDecimal(String.valueOf(appLocation.get("latitude"))));
			param.setSportsType(sportsType);
			param.setTeamName(teamName);
			param.setTeamFace(String.valueOf(id));
			param.setSlogan(teamkouhao);
			param.setCreatorId(StaticConstant.USER_ID);
			// Reads the login result with no null check here, while createTeem guards the same
			// call.
			param.setCreatorMobile(StaticConstant.cLoginResult.getData().getUser().getMobile());
			param.setOften(commonLocation);
			param.setClub(attendClub);
			param.setSchoolId(cTeamListVO.getSchoolId());
			param.setAcademic(hospitial);
			param.setDepartment(department);
			//update the team, send the data to server
			createController.getUpdateDate(param);
		}
	
	}

	/**
	 * create the team, add server data
	 */
	private void createTeem() {
		String teamName = team_name.getText().toString();// get the team name
		String teamkouhao = team_kouhao.getText().toString();// get the team's kouhao
		String attendClub = attend_club.getText().toString();//the team attend club
		String teamCollage = team_collage.getText().toString();// the team collage
		String commonLocation = common_location.getText().toString();
		String hospitial = team_hospital.getText().toString();
		String department = team_department.getText().toString();
		if (sportsType == null) {
			showToast("请选择您的运动类型");
		} else if (teamName.equals("")) {
			showToast("请输入您的队伍名称");
		} else if (teamName.length() > 8) {
			showToast("队伍名称的长度不能大于8");
		} else if (iconPath == null) {
			showToast("请选择你的战队图标");
		} else if (teamkouhao.equals("")) {
			showToast("请选择您的口号");
		} else 	if (!isUpLoad) {
			showToast("正上传您的宣传图片，请稍微等候下...");
		}else if (teamCollage.equals("")) {
			showToast("请选择您的学校名称");
		} else {
			TeamCreateController createController = new TeamCreateController(TeamCreateActivity.this);
			CTeamNewParam param =new CTeamNewParam();
			if (appLocation == null) {
				appLocation = getLocation();
			}
			param.setLongitude(new BigDecimal(String.valueOf(appLocation.get("longitude"))));
			param.setLatitude(new BigDecimal(String.valueOf(appLocation.get("latitude"))));
			// Without a login result nothing is sent and no message is shown.
			if (StaticConstant.cLoginResult != null) {
				param.setSportsType(sportsType);
				param.setTeamName(teamName);
				param.setTeamFace(String.valueOf(id));
				param.setSlogan(teamkouhao);
				param.setCreatorId(StaticConstant.USER_ID);
				param.setCreatorMobile(StaticConstant.cLoginResult.getData().getUser().getMobile());
				param.setOften(commonLocation);
				param.setClub(attendClub);
				param.setSchoolId(StaticConstant.cLoginResult.getData().getUser().getSchoolId());
				param.setAcademic(hospitial);
				param.setDepartment(department);
				createController.getDate(param);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored. Request codes 1 and 2 feed startPhotoZoom,
		// whose reply comes back as code 3.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:// 相册
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			case 2:// 照相
				// The camera photo is read from external storage at CameraActivity.filename.
				File temp = new File(Environment.getExternalStorageDirectory()+CameraActivity.filename);// 设置图片存储路径
				startPhotoZoom(Uri.fromFile(temp));// 调用截图
				break;
			case 3:// 取得裁剪后的图片
				// imageuri is set only by startPhotoZoom, so a code 3 result without a crop
				// request made by this activity is ignored.
				if (imageuri != null) {
					setPicToView(imageuri);// 让刚才选择裁剪得到的图片显示在界面上
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Crops the chosen image to a 1:1 square of 204 by 204 pixels. The crop result is written to
	 * AppData.userImagePath ("output"), and "return-data" is false, so the result is read from
	 * imageuri, not from the returned Intent. Replies with request code 3.
	 */
	public void startPhotoZoom(Uri uri) {
		File cropFile = new File(AppData.userImagePath);
		// The parent folder is created so the crop activity can write its output file.
		cropFile.getParentFile().mkdirs();
		imageuri = Uri.fromFile(cropFile);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png*");
		intent.putExtra("crop", true);// 设置可裁剪
		intent.putExtra("scale", true);// 支持缩放
		intent.putExtra("scaleUpIfNeeded", true);// 去黑边
		intent.putExtra("aspectX", 1);// 输出的宽度比例
		intent.putExtra("aspectY", 1);// 裁剪的比例
		intent.putExtra("outputX", 204);// 输出的宽度
		intent.putExtra("outputY", 204);// 输出的高度
		intent.putExtra("return-data", false);// 是否返回数据
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("output", imageuri);
		startActivityForResult(intent, 3);
	}
	
	/**
	 * Decodes the cropped image, writes it again as a quality-100 JPEG at AppData.userImagePath,
	 * and shows the file read back from disk. Only then does it send message 100 to start the
	 * upload. If external storage is not mounted, it returns silently and no upload starts.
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
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return;
		} else {
			String fileName = AppData.userImagePath;
			File f = new File(fileName);
			// The old file is removed before the new bitmap is written.
			if (f.exists()) {
				f.delete();
			}
			f.getParentFile().mkdirs();
			FileOutputStream fileOut = null;
			try {
				fileOut = new FileOutputStream(fileName);
				cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} finally {
				if (fileOut != null) {
					try {
						fileOut.flush();
						fileOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath()); // 从Sd中找头像，转换成Bitmap
			team_logo.setImageBitmap(bitmap);
			// Sent after the stream is flushed and closed, so the upload thread starts once the
			// JPEG is complete.
			mHandler.sendEmptyMessage(100);
		}
	}
	
	@SuppressWarnings("deprecation")
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(imUri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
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
	 * Posts a multipart form with "param" (the base request info as JSON), "type" set to
	 * TEAM_LOGO, and the image file. On HTTP 200 it reads the JSON reply's status and data.id,
	 * path and thumbPath, stores the path in settingInfo and on the logged-in user, and sets
	 * isUpLoad. Runs on the thread started by downloadRun.
	 */
	private String uploadFile() throws ClientProtocolException, Exception {
		HttpPost post = new HttpPost(StaticConstant.UrlMap.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity entity = new MultipartEntity();
		Map<String, String> param = new HashMap<String, String>();
		param.put("param", UtilGsonTransform.toJSON(new CBaseParam(StaticConstant.getBaseInfo(this))));
		param.put("type", "TEAM_LOGO"); 
		
		if (param != null && !param.isEmpty()) {
			for (Map.Entry<String, String> entry : param.entrySet()) {
				entity.addPart(entry.getKey(), new StringBody(entry.getValue()));
			}
		}
		// The file part is added only if the file exists; otherwise the form is sent without it.
		File file = new File(AppData.path + "touxiang/" + "touxiang" + ".jpg");
		if (file != null && file.exists()) {
			entity.addPart("file", new FileBody(file));
		}

		HttpClient httpClient = new DefaultHttpClient();
		StringBuffer sb = new StringBuffer();
		try {
			post.setEntity(entity);
			HttpResponse response = httpClient.execute(post);

			int stateCode = response.getStatusLine().getStatusCode();
			// Any other status shows the failure toast and leaves id, iconPath and isUpLoad as
			// they were.
			if (stateCode == 200) {
				
				String results = changeInputStream2String(response.getEntity().getContent());
				Log.v("mc", "上传图片返回值" + results);
				JSONTokener jsonParser = new JSONTokener(results);
				JSONObject person = (JSONObject) jsonParser.nextValue();
				status = person.getBoolean("status");
				JSONObject data = person.getJSONObject("data");
				// data.id must be a JSON number; getInt throws otherwise, and downloadRun catches
				// that.
				id=String.valueOf(data.getInt("id"));
				iconPath = data.getString("path");
				thumbPath = data.getString("thumbPath");
				settingInfo.setTouXiang(iconPath);
				Log.v("mc", "上传图片返回地址" + iconPath);
				StaticConstant.cLoginResult.getData().getUser().setPath(iconPath);
				isUpLoad = true;
				showToast("上传图标成功");
			} else {
				showToast("上传图标失败，请重新选择图片");
			}
			post.abort();
		} finally {
			// The connection manager is shut down in the finally block, so it closes whether the
			// request succeeds or throws.
			httpClient.getConnectionManager().shutdown();
		}
		return sb.toString();
	}
	
	/**
	 * Called for message 200. Builds the personal icon record from the logged-in passport's uid
	 * and username plus url and iconPath, and hands it to TeamUploadPhotoController.
	 */
	private void pathToServicer() {
		TeamUploadPhotoController controller = new TeamUploadPhotoController(TeamCreateActivity.this);
		CPersonalDBParam cPersonalDBParam = new CPersonalDBParam();
		cPersonalDBParam.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		cPersonalDBParam.setUserName(StaticConstant.userInfoResult.getPassport().getUsernameY());
		cPersonalDBParam.setIcon(url);
		cPersonalDBParam.setIconPath(iconPath);	
		controller.DBPersonMessage(cPersonalDBParam);
	}
	
	/**
	 * Copies the stream in 12 KB chunks and decodes the bytes with the platform default charset,
	 * which is UTF-8 on Android. If an IOException happens partway, the bytes read so far are
	 * still returned.
	 */
	private static String changeInputStream2String(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			byte[] bytes = new byte[12 * 1024];
			int len = 0;
			while ((len = inputStream.read(bytes)) != -1) {
				outputStream.write(bytes, 0, len);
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
	 * show the creat result
	 * @param cBaseResul
	 */
	public void showCreateTeamResult(CBaseResult cBaseResul) {
		// The activity closes only on success, so after a failure the user stays on the form to
		// fix it. The server's message is shown in both cases.
		if (cBaseResul.isStatus()) {
			finish();
		}
		showToast(cBaseResul.getInfo());
	}
	//修改
	public void showUpdateResult(CBaseResult cBaseResul) {
		// Unlike create, the update result closes the activity whether or not the update
		// succeeded.
		showToast(cBaseResul.getInfo());
		finish();
	}

	 public void showResult() {
		
	 }
	 /**
	  * Maps the basketball name to "1" and the football name to "2". Any other name changes the
	  * label but keeps the previous sportsType.
	  */
	 public void showSportName(String sportName) {
		 team_create_sport.setText(sportName);
		 if (sportName.equals("篮球")) {
			 sportsType="1";
		 }else if (sportName.equals("足球")) {
			 sportsType="2";
		}
	}
	public void showEditResult(CBaseResult cBaseResult) {
		
	}
}
