/*
 * Shows one friend's actions, with the friend taken from the friendID extra: opening that user's
 * profile in PersonSelfInfoActivity, or deleting the friendship. Deletion sends the current user
 * id and the friend id through DelFriendsControlelr. showDeleteResult then removes the same id
 * from the chat contacts and calls MyFriendsActivity.removeCall, so the friend list drops it.
 */
package com.privania.xiaodongandroid.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.friends.controller.DelFriendsControlelr;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.friend.CFriendDBParam;

/**
 * 好友信息：查看资料、删除好友。extra friendID：好友的用户id
 */
public class FriendMessageActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private Integer friendID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_message);
		// This is null when the extra is missing, and that null is what both the profile intent
		// and the delete param then carry.
		friendID = (Integer) getIntent().getSerializableExtra("friendID");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("好友信息");
		findViewById(R.id.friend_message_info).setOnClickListener(this);
		findViewById(R.id.friend_message_delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.friend_message_info:
			Intent intent = new Intent(this, PersonSelfInfoActivity.class);
			intent.putExtra("userId", friendID);
			startActivity(intent);
			break;
		case R.id.friend_message_delete:
			CFriendDBParam param = new CFriendDBParam();
			param.setUid(StaticConstant.USER_ID);
			param.setFriendId(friendID);
			// Nothing on this screen changes here; the chat contact and the friend list are only
			// touched once showDeleteResult runs.
			new DelFriendsControlelr(this).getDate(param);
			break;
		default:
			break;
		}
	}

	/**
	 * 服务器已删除：再从聊天联系人和聊天列表中删除
	 */
	public void showDeleteResult(Object result) {
		try {
			// The chat account name is the user id as a string, so the friend id is converted the
			// same way here and for removeCall. A failed contact delete is only printed, and
			// removeCall still runs.
			EMContactManager.getInstance().deleteContact(String.valueOf(friendID));
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		MyFriendsActivity.removeCall(String.valueOf(friendID));
	}
}
