/*
 * onCreate sets the bottom button from the chat SDK's contact list, then asks
 * NewFightSelfController for the person's profile and team list by uId. The button text doubles as
 * the friend state: a click sends a CFriendDBParam to delete through selfController, or to add
 * through addController, depending on that text. The add and delete results then update the chat
 * contacts through EMContactManager. A successful delete also calls MyFriendsActivity.removeCall
 * and turns the button back to add.
 */
package com.privania.xiaodongandroid.fight;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.controllrt.NewAddFriendsControlelr;
import com.privania.xiaodongandroid.fight.controllrt.NewFightSelfController;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.friend.CFriendDBParam;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalResult;
import privania.vo.base.personal.CPersonalVO;

/**
 * 好友的个人资料（好友列表点头像进入，extra "uId"）：资料、所在球队，底部按钮加为好友或删除好友。
 */
public class PersonSelfInfoActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * Id of the person shown; 0 if the extra is missing.
	 */
	private int uId;
	private ImageView person_image;
	private TextView person_name;
	private TextView person_info;
	private TextView person_signature;
	private ListView person_team_list;
	private TextView self_bottom_status;
	private NewFightSelfController selfController;
	private NewAddFriendsControlelr addController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_self_info);
		uId = getIntent().getIntExtra("uId", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("个人资料");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		person_image = (ImageView) findViewById(R.id.person_image);
		person_name = (TextView) findViewById(R.id.person_name);
		person_info = (TextView) findViewById(R.id.person_info);
		person_signature = (TextView) findViewById(R.id.person_signature);
		person_team_list = (ListView) findViewById(R.id.person_team_list);
		self_bottom_status = (TextView) findViewById(R.id.self_bottom_status);
		self_bottom_status.setOnClickListener(this);
		// 聊天联系人里有他就是好友
		List<String> contacts = null;
		try {
			// If this fails, contacts stays null and the button is disabled, showing the add
			// label, so no add or delete can be sent.
			contacts = EMChatManager.getInstance().getContactUserNames();
		} catch (EaseMobException e) {
			e.printStackTrace();
			self_bottom_status.setEnabled(false);
			showToast("获取好友信息失败" + e.getMessage());
		}
		// Contacts are chat user names, so the id is compared in its decimal string form.
		self_bottom_status.setText(contacts != null && contacts.contains(String.valueOf(uId)) ? "删除好友" : "加为好友");

		selfController = new NewFightSelfController(this);
		addController = new NewAddFriendsControlelr(this);
		CPersonalParam param = new CPersonalParam();
		param.setUid(uId);
		selfController.getData(param);
		CMyTeamListParam teamParam = new CMyTeamListParam();
		teamParam.setUid(uId);
		selfController.getMyTeamDate(teamParam);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.self_bottom_status:
			CFriendDBParam param = new CFriendDBParam();
			param.setUid(StaticConstant.USER_ID);
			param.setFriendId(uId);
			// The label is the only record of friend state here, so these strings must stay
			// identical wherever the label is set and where it is checked.
			if (self_bottom_status.getText().toString().equals("删除好友")) {
				selfController.delFriend(param);
			} else {
				addController.getADDMessage(param);
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The overload is chosen at compile time: an argument typed CPersonalResult reaches this
	 * method, and any other type reaches showResult(Object).
	 */
	public void showResult(CPersonalResult result) {
		CPersonalVO personal = result.getPersonal();
		if (personal == null) {
			return;
		}
		person_name.setText(personal.getNickName());
		// Gender gets a trailing space and age a 岁 suffix only when present; for example, 男 and 25
		// give 男 25岁, and both null give an empty line.
		person_info.setText((personal.getGenderName() == null ? "" : personal.getGenderName() + " ")
				+ (personal.getAge() == null ? "" : personal.getAge() + "岁"));
		person_signature.setText(personal.getSignature());
		// The person's path is appended to AppData.URL_FILE_ADDRESS to form the image address.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + personal.getPath(), person_image, getUserImageOptions());
	}

	public void showTeamResult(CMyTeamListResult result) {
		List<String> names = new ArrayList<String>();
		// A missing data object or team list shows an empty list instead of keeping the old
		// adapter.
		if (result.getData() != null && result.getData().getMyTeams() != null) {
			for (CXTeamDetailVO team : result.getData().getMyTeams()) {
				names.add(team.getTeamName());
			}
		}
		person_team_list.setAdapter(new ArrayAdapter<String>(this, R.layout.person_selfinfo_team_item, R.id.team_name, names));
	}

	/** 服务器已加：再向他发出聊天好友请求，他同意后才是好友 */
	public void showResult(Object result) {
		try {
			EMContactManager.getInstance().addContact(String.valueOf(uId), getResources().getString(R.string.Add_a_friend));
		} catch (EaseMobException e) {
			showToast(getResources().getString(R.string.Request_add_buddy_failure) + e.getMessage());
		}
	}

	/** 服务器已删除：再从聊天联系人和聊天列表中删除 */
	public void showDeleteFriend() {
		try {
			EMContactManager.getInstance().deleteContact(String.valueOf(uId));
		} catch (EaseMobException e) {
			e.printStackTrace();
			showToast("删除好友失败" + e.getMessage());
			// Returning early keeps the delete label and the friends list unchanged when the chat
			// contact could not be removed.
			return;
		}
		MyFriendsActivity.removeCall(String.valueOf(uId));
		showToast("删除好友成功");
		self_bottom_status.setText("加为好友");
	}
}
