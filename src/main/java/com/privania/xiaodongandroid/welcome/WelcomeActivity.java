/*
 * Runs the startup screen. It restores the saved new-friends list, starts two requests through
 * controllers, and waits for their callbacks to decide where to go. The school-list callback
 * caches the list and then routes: to the guide on first run, to an automatic login when a
 * username and password are saved, or straight to the bottom-navigation home. The login callback
 * sets or clears the shared session fields and then also goes home. Each route finishes this
 * activity.
 */
package com.privania.xiaodongandroid.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.easemob.chat.EMChatManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.ChatCloudListener;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.datedialog.DemoController;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;
import com.privania.xiaodongandroid.welcome.controller.WelcomeController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.account.CLoginParam;
import privania.vo.base.account.CLoginResult;
import privania.vo.base.account.CSchoolResult;
import privania.vo.base.util.CXFriendVo;

/**
 * 欢迎界面：开屏、取学校列表，之后首次进入引导页，有保存的账号则自动登录，再进入底部导航页
 */
public class WelcomeActivity extends XiaoDongBaseActivity {

	private WelcomeController controller;
	private DemoController demoController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		XiaoDongApplication.getInstance().addActivity(this);
		// 上次保存的新朋友列表
		Object newfriends = readUserMessage(AppData.filePath + "newfriend");
		// A null result leaves StaticConstant.newfriends as it was. Otherwise the object is cast
		// unchecked to List<CXFriendVo>.
		if (newfriends != null) {
			StaticConstant.newfriends = (List<CXFriendVo>) newfriends;
		}
		controller = new WelcomeController(this);
		demoController = new DemoController(this);
		// 开屏广告
		demoController.getDate(new CBaseParam());
		// 学校列表，回来后再决定去向
		controller.getSchool(new CBaseParam());
	}

	/**
	 * 开屏广告：服务端只返回会话令牌，没有图片可显示
	 */
	public void showSuccessResult(CBaseResult result) {
	}

	/**
	 * 学校列表存为"schoolList"（注册、建队界面用String2SceneList读取），然后继续
	 */
	public void showResult(CSchoolResult result) {
		// Caches only when the request succeeded and both data and its school list are present.
		// Otherwise caching is skipped, but the routing below still runs.
		if (result.isStatus() && result.getData() != null && result.getData().getSchoolList() != null) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				// Copied into an ArrayList so the object written is a serializable concrete list,
				// whatever list type the result held.
				out.writeObject(new ArrayList<Object>(result.getData().getSchoolList()));
				out.close();
				// The serialized bytes are Base64-encoded into a string and stored under
				// "schoolList" through the generic string setter.
				UtilSharedPreferences.getInstance(this).setEditUsername("schoolList",
						new String(Base64.encode(bytes.toByteArray(), Base64.DEFAULT)));
			} catch (IOException e) {
				// A serialization failure only loses the cache; startup continues.
				e.printStackTrace();
			}
		}
		// First run takes priority over saved credentials, so a first launch shows the guide even
		// when a username and password exist.
		if (settingInfo.isFirst()) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
		} else if (settingInfo.editUsername() != null && settingInfo.editPassword() != null) {
			CLoginParam param = new CLoginParam();
			param.setMobile(settingInfo.editUsername());
			param.setPassword(settingInfo.editPassword());
			// Navigation waits for showAutoLoginResult instead of happening here.
			controller.getAutoLogin(param);
		} else {
			toHome();
		}
	}

	/**
	 * 自动登录的结果：失败则提示并以未登录状态继续
	 */
	public void showAutoLoginResult(CLoginResult result) {
		// On success, the user id is kept in StaticConstant and also saved as the chat id. The
		// chat manager then switches to that id and ChatCloudListener registers.
		if (result.isStatus()) {
			StaticConstant.cLoginResult = result;
			StaticConstant.USER_ID = result.getData().getUser().getUserId();
			settingInfo.setHuanXinID(String.valueOf(StaticConstant.USER_ID));
			EMChatManager.getInstance().setCurrentUser(settingInfo.editHuanXinID());
			ChatCloudListener.register();
		} else {
			// -1 and a null login result mark that no user is logged in. Home opens in either
			// case.
			StaticConstant.USER_ID = -1;
			StaticConstant.cLoginResult = null;
			showToast("自动登录失败");
		}
		toHome();
	}

	private void toHome() {
		Intent intent = new Intent(this, ActivityBottomGroup.class);
		intent.putExtra("viewchoose", 111);
		startActivity(intent);
		// finish removes the welcome screen from the back stack, so pressing Back from home does
		// not return here.
		finish();
	}
}
