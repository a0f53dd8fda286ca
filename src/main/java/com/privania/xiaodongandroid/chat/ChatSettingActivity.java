/*
 * Runs the chat group settings screen: it shows the group avatar, name, member list and a mute
 * toggle, and lets the owner rename the group, remove members, change the avatar or dissolve the
 * group, while other members can only leave. Avatar changes go through a chain: onActivityResult
 * sends a gallery or camera image to the system cropper, and the crop result is decoded and
 * re-encoded to a file. A background thread uploads that file and stores the returned server path
 * in groupPath. The handler then sends groupId and groupPath to ChatGroupSetController, and
 * showResult redraws the avatar from groupPath.
 */
package com.privania.xiaodongandroid.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.MyHorizontalListView;
import com.privania.xiaodongandroid.chat.adapter.ChatSettingFriendsAdaprer;
import com.privania.xiaodongandroid.chat.controller.ChatGroupSetController;
import com.privania.xiaodongandroid.chat.dialog.ChatUpdateDialog;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;
import com.privania.xiaodongandroid.personcenter.CameraActivity;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import privania.vo.base.CBaseParam;
import privania.vo.base.account.CUserVO;
import privania.vo.base.chat.ChatGroupParam;
import privania.vo.base.util.CXPhotoResult;

@SuppressLint("NewApi")
public class ChatSettingActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView chat_set_update_name_et;
	private TextView tv_activity_title, tv_activity_count;
	private RelativeLayout chat_set_clear,chat_set_update_photo;
	private ImageView iv_activity_title_left;
	private LinearLayout tv_activity_title_layout;
	private MyHorizontalListView chat_friends_list;
	private List<CUserVO> users;
	private ChatSettingFriendsAdaprer friendsAdaprer;
	private TextView exit_chat_group;
    private ToggleButton mTogBtn;
    private RelativeLayout chat_set_com; 
    private ImageView chat_set_photo;
    private RelativeLayout chat_yaoqing_friends;
    //群组头像最终地址
    private String groupPath;
    /**
     * Holds the Bitmap decoded from the crop output; it is typed Object, so setPicToView casts it
     * before compressing.
     */
    private Object cameraBitmap;
    /**
     * Crop output file URI, set in startPhotoZoom and read when request code 3 returns.
     */
    private Uri imageuri;
    private EMGroup group;
    /**
     * Mute state read once in onCreate, used only to set the toggle's starting position.
     */
    private boolean isblack;
    /**
     * True when the logged-in user's id string equals the group owner; it picks between dissolving
     * and leaving the group on exit.
     */
    private boolean isself;
    private String groupId;//群组Id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_chat_setting);
    	groupId = getIntent().getStringExtra("groupId");
    	// Looks the group up in the EMGroupManager local cache by the id the caller passed; the
    	// next lines dereference it directly.
    	group = EMGroupManager.getInstance().getGroup(groupId);
    	// Member list from the caller; the adapter shares it, removals change it, and it is
    	// forwarded to the invite screen.
    	users = (List<CUserVO>) getIntent().getSerializableExtra("users");
    	isblack=group.isMsgBlocked();
    	//群组头像最终地址
    	this.groupPath=getIntent().getStringExtra("groupPath");
    	initView();
    }

	private void initView() {
		tv_activity_title_layout = (LinearLayout) findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.GONE);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("聊天详情");
		//举报
		chat_set_com=(RelativeLayout) findViewById(R.id.chat_set_com);
		tv_activity_count = (TextView) findViewById(R.id.tv_activity_count);
		exit_chat_group = (TextView) findViewById(R.id.exit_chat_group);
		chat_set_update_name_et = (TextView) findViewById(R.id.chat_set_update_name_et);
		chat_set_clear = (RelativeLayout) findViewById(R.id.chat_set_clear);
		chat_set_photo=(ImageView) findViewById(R.id.chat_set_photo);
		chat_set_update_photo=(RelativeLayout) findViewById(R.id.chat_set_update_photo);
		chat_yaoqing_friends=(RelativeLayout) findViewById(R.id.chat_yaoqing_friends);
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS+groupPath, chat_set_photo, getCompetitionOptions());
		chat_set_update_name_et.setText(group.getGroupName());
		//群主显示解散群组
		if(group!=null){
			// Owner ids are compared as strings, so the numeric user id is converted with toString
			// first.
			isself=group.getOwner().equals(StaticConstant.cLoginResult.getData().getUser().getUserId().toString());
			if(isself){
				exit_chat_group.setText("解散群组");
			}
		}
		tv_activity_count.setVisibility(View.VISIBLE);
		//屏蔽消息
		mTogBtn = (ToggleButton)this.findViewById(R.id.myToggle);
		// The starting check state is set before the listener is attached below, so this does not
		// fire a block or unblock call.
		if(isblack){
			mTogBtn.setChecked(true);
		}else{
			mTogBtn.setChecked(false);
		}
		mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// 切换屏蔽与不屏蔽消息
				if (isChecked) {
					try {
						EMGroupManager.getInstance().blockGroupMessage(groupId); // 群屏蔽消息
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				} else {
					try {
						EMGroupManager.getInstance().unblockGroupMessage(groupId); // 取消群屏蔽消息
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		chat_friends_list = (MyHorizontalListView) findViewById(R.id.chat_friends_list);
		friendsAdaprer = new ChatSettingFriendsAdaprer(this, users);
		// The member count is shown in parentheses, e.g. 5 members gives "(5)".
		tv_activity_count.setText("(" + users.size() + ")");
		chat_friends_list.setAdapter(friendsAdaprer);
		exit_chat_group.setOnClickListener(this);
		chat_set_update_name_et.setOnClickListener(this);
		chat_set_clear.setOnClickListener(this);
		chat_set_update_photo.setOnClickListener(this);
		chat_yaoqing_friends.setOnClickListener(this);
		chat_friends_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				/*
				 * 长按事件
				 */
				if(EMGroupManager.getInstance().getGroup(groupId).getOwner().equals(StaticConstant.cLoginResult.getData().getUser().getUserId().toString())){
					try {
						// The member is removed on the server first; if that throws, the local
						// list and count stay unchanged.
						EMGroupManager.getInstance().removeUserFromGroup(groupId,users.get(position).getUserId().toString());
					} catch (EaseMobException e) {
						e.printStackTrace();
						return true;
					}
					showToast("已将"+users.get(position).getNickName()+"从本群移除！");
					//在页面移除该条数据
					users.remove(position);
					friendsAdaprer.setResult(users);
					//更新群组人数
					tv_activity_count.setText("(" + users.size() + ")");
				}
				
				// Consumed: the pressed member's view may already be gone from the list.
				return true;
			}
		});
		
		//举报点击事件
		chat_set_com.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A single Intent is built up front, but only the invite case uses it.
		final Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.chat_yaoqing_friends:
			intent.setClass(this, LaunchGroupChatActivity.class);
			// The member list is passed under the key "groupFrienfs", and the receiving screen
			// must read that exact key.
			intent.putExtra("groupFrienfs", (Serializable)users);
			intent.putExtra("groupId", groupId);//群组id
			startActivity(intent);
			break;
		case R.id.chat_set_update_name_et:
			// Only the owner gets the rename dialog, which is given the groupId.
			if(group.getOwner().equals(StaticConstant.cLoginResult.getData().getUser().getUserId().toString())){
				ChatUpdateDialog dialog = new ChatUpdateDialog(this,groupId);
				dialog.show();
			}
			break;
		case R.id.chat_set_clear:
			// Clears the local conversation history for this group id.
			EMChatManager.getInstance().clearConversation(groupId);
			showToast("清空");
			break;
			//更新群组头像
		case R.id.chat_set_update_photo:
			//判断是否为群主
			if(StaticConstant.cLoginResult.getData().getUser().getUserId().toString().equals(group.getOwner())){
				// Only the owner gets the picker popup, which is anchored to the avatar view.
				CamperPop camperPop=new CamperPop(this);
				camperPop.showPopupWindow(chat_set_photo);
				
			}
			break;
			//举报
		case R.id.chat_set_com:
			// Reporting only shows a toast; no request is sent.
			showToast("举报成功");
			break;
		case R.id.exit_chat_group:
			if(group!=null){
				if(isself){
					try {
						
						EMGroupManager.getInstance().exitAndDeleteGroup(group.getGroupId());
						showToast("解散群组");
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				}else{
					try {
						EMGroupManager.getInstance().exitFromGroup(group.getGroupId());
						showToast("退出群组");
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				}
			}
			// Whether or not the dissolve or leave call succeeded, this closes the chat screen,
			// resets ChatGroupActivity.num to 0 and finishes this screen.
			XiaoDongApplication.getInstance().finishActivity(ChatMainActivity.activityInstance);
			ChatGroupActivity.num=0;
			finish();
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Replaces the displayed group name text with the given string.
	 */
	public void updateName(String str){
		chat_set_update_name_et.setText(str);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. Code 1 carries a gallery URI in data, code 2 means a
		// camera shot saved at external storage plus CameraActivity.filename, and code 3 is the
		// finished crop.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			case 2:
				File temp = new File(Environment.getExternalStorageDirectory()
						+ CameraActivity.filename);
				startPhotoZoom(Uri.fromFile(temp));
				break;
			case 3:
				if (imageuri!= null) {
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
		// Keeps the URI so request 3 can decode the crop result. EXTRA_OUTPUT points to this file,
		// so the crop leaves the source image as it was.
		new File(AppData.flightImageFile).mkdirs();
		imageuri = Uri.fromFile(new File(AppData.flightImagePath));
		// 调用系统剪切图片程序
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Asks for a 1:1 crop scaled to 204x204 and written as PNG to imageuri; the bitmap is not
		// returned in the intent because return-data is false.
		intent.setDataAndType(uri, "image/png*");
		intent.putExtra("crop", true);
		intent.putExtra("scale", true);// 黑边
		intent.putExtra("scaleUpIfNeeded", true);// 黑边
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 204);
		intent.putExtra("outputY", 204);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);// 不用人脸检测
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
		startActivityForResult(intent, 3);
	}
	private void setPicToView(final Uri imUri) {
		if (imUri != null) {
			// If imUri is null, cameraBitmap keeps whatever value it held before.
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
		// The file is written and uploaded only when external storage is mounted; otherwise the
		// method ends without a message.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(AppData.flightImageFile);
			file.mkdirs();// 创建文件夹
			String fileName = AppData.flightImagePath;
			File f = new File(fileName);
			// The crop output sits at this same path, so the decoded bitmap is written back over
			// it as a quality-100 JPEG.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream b = null;
			try {
				b = new FileOutputStream(fileName);
				((Bitmap) cameraBitmap).compress(
						Bitmap.CompressFormat.JPEG, 100, b);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if(b!=null){
						b.flush();
						b.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				//用线程来上传文件
				new Thread(downloadRun).start();
			}
		}
	}
	/**
	 * Does the network upload off the UI thread; message 100 is sent only if uploadFile returns
	 * without throwing.
	 */
	Runnable downloadRun = new Runnable() {
		public void run() {
			try {
				uploadFile();
				handler.sendEmptyMessage(100);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	};
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there; it
	 * ignores the message code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//执行更新群组头像的方法
			getUpdatePhoto();
			super.handleMessage(msg);
		}
	};
	//更新群组头像的方法
	private void getUpdatePhoto(){
		// Sends the group id and the groupPath set by uploadFile to the controller.
		ChatGroupSetController controller=new ChatGroupSetController(this);
		ChatGroupParam param=new ChatGroupParam();
		param.setGroupid(groupId);
		param.setPath(groupPath);
		controller.getDate(param);
	}
	
	
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		Bitmap bitmap = null;
		try {
			// A missing file gives null here, and decodeStream also returns null for data it
			// cannot decode.
			bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(imUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;

	}
	/**
	 * 頭像上传
	 */
	@SuppressWarnings("deprecation")
	private String uploadFile() throws ClientProtocolException, Exception {
		// Posts a multipart request to the URL stored under "SDS_COMMON_IMG_UPLOAD", with text
		// parts "param" and "type" and a file part "file".
		HttpPost post = new HttpPost(StaticConstant.UrlMap.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE); // 文件传输

		/** 初始化key-value参数对 */
		Map<String, String> contentBody = new HashMap<String, String>();
		contentBody.put("param",UtilGsonTransform.toJSON(new CBaseParam(StaticConstant.getBaseInfo(this))));
		contentBody.put("type", "GROUP_SHOW");

		if (contentBody != null && !contentBody.isEmpty()) {
			for (Map.Entry<String, String> entry : contentBody.entrySet()) {
				StringBody sb = new StringBody(entry.getValue());
				mpEntity.addPart(entry.getKey(), sb);
			}
		}
		// The file part is added only if the file exists; otherwise only the text parts are sent.
		File file = new File(AppData.path + "flight/" + "flight.jpg");
		if (file != null && file.exists()) {
			FileBody fileBody = new FileBody(file);
			mpEntity.addPart("file", fileBody);
		}

		HttpClient client = new DefaultHttpClient();
		post.setEntity(mpEntity);
		HttpResponse response = client.execute(post);
		int stateCode = response.getStatusLine().getStatusCode();
		StringBuffer info = new StringBuffer();
		String results = "";
		// Only status 200 is parsed. The body becomes a CXPhotoResult, and its data path replaces
		// groupPath; any other status leaves groupPath unchanged while the handler still runs.
		if (stateCode == 200) {
			HttpEntity resEntity = response.getEntity();
			InputStream inStream = resEntity.getContent();
			results = changeInputStream2String(inStream);

			JSONObject json = new JSONObject(results);
			CXPhotoResult res = (CXPhotoResult) UtilGsonTransform.fromJson(json.toString(), CXPhotoResult.class);
			groupPath=res.getData().getPath();
		}
		post.abort();
		// info is never appended to, so an empty string is returned; the result reaches callers
		// through groupPath.
		return info.toString();
	}

	/**
	 * InputStream 转成 String
	 * 
	 * @param inputStream
	 * @return
	 */
	private static String changeInputStream2String(InputStream inputStream) {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		try {
			// Reads 12288-byte chunks until read returns -1, then decodes the bytes with the
			// platform default charset; after an IOException it returns whatever was read so far.
			byte[] buffer = new byte[12288];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outSteam.write(buffer, 0, len);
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
		return new String(outSteam.toByteArray());
	}
	/**
	 * Redraws the avatar from the current groupPath and resets ChatGroupActivity.num to 0.
	 */
	public void showResult(){
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS+groupPath, chat_set_photo, getCompetitionOptions());
		ChatGroupActivity.num=0;
	}
}
