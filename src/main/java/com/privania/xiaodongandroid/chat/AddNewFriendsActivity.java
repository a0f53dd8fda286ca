/*
 * Screen for finding users by nickname: the search button builds a CAddNewFriendsParam from the
 * trimmed input and hands it to AddNewFriendsController, and showResult passes the returned list
 * to the adapter behind the list view.
 */
package com.privania.xiaodongandroid.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.chat.adapter.AddNewFriendsAdapter;
import com.privania.xiaodongandroid.chat.controller.AddNewFriendsController;

import privania.vo.base.chat.CAddNewFriendsParam;
import privania.vo.base.chat.CAddNewFriendsResult;

/**
 * 添加好友：按昵称查找用户，点击进入其个人资料加好友
 */
public class AddNewFriendsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private EditText add_new_friends_et;
	private AddNewFriendsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_friends);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("添加好友");
		add_new_friends_et = (EditText) findViewById(R.id.add_new_friends_et);
		findViewById(R.id.add_new_friends_tv).setOnClickListener(this);
		// Starts with null data, so the list is empty until a search result arrives.
		adapter = new AddNewFriendsAdapter(this, null);
		((ListView) findViewById(R.id.add_friend_listview)).setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.add_new_friends_tv:
			String name = add_new_friends_et.getText().toString().trim();
			// A blank or spaces-only nickname sends no request.
			if (name.length() == 0) {
				showToast("请输入昵称");
				break;
			}
			CAddNewFriendsParam param = new CAddNewFriendsParam();
			param.setNickName(name);
			// A new controller is made for each search, so repeated taps start repeated requests.
			new AddNewFriendsController(this).getDate(param);
			break;
		default:
			break;
		}
	}

	public void showResult(CAddNewFriendsResult result) {
		// A toast is shown for a null or empty list, but the data is still passed on, so the
		// adapter always gets the latest result.
		if (result.getData() == null || result.getData().size() == 0) {
			showToast("没有找到该用户");
		}
		adapter.setResult(result.getData());
	}
}
