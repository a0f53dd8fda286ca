/*
 * Pop-up menu on MyFriendsActivity with two entries, one opening LaunchGroupChatActivity and the
 * other AddNewFriendsActivity. The host activity serves both as the dialog's context and as the
 * starter of the chosen screen, and the dialog closes itself after a tap. A tap outside the menu
 * also cancels it.
 */
package com.privania.xiaodongandroid.personcenter.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.chat.AddNewFriendsActivity;
import com.privania.xiaodongandroid.chat.LaunchGroupChatActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

/**
 * 聊天记录右上角的菜单：发起群聊、添加好友
 */
public class MyFriendsAddDialog extends Dialog implements View.OnClickListener {

	private MyFriendsActivity activity;

	public MyFriendsAddDialog(MyFriendsActivity activity) {
		super(activity, R.style.DefaultDialog);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_add);
		setCanceledOnTouchOutside(true);
		findViewById(R.id.chat_group_begin).setOnClickListener(this);
		findViewById(R.id.chat_add_friends).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_group_begin:
			activity.startActivity(new Intent(activity, LaunchGroupChatActivity.class));
			break;
		case R.id.chat_add_friends:
			activity.startActivity(new Intent(activity, AddNewFriendsActivity.class));
			break;
		}
		// Runs after the switch for every click, so the menu closes whether or not the id matched
		// one of the two entries.
		dismiss();
	}
}
