/*
 * Shows the users recorded in the shared StaticConstant.newfriends list and lets the user clear
 * them. On resume the stored uids go to a controller as integer ids. showResult receives the user
 * records and copies each entry's type onto the matching user before handing the list to the
 * adapter. Clearing empties the shared list, saves it to a file and refreshes the new-friend
 * counters on two other screens through their static methods.
 */
package com.privania.xiaodongandroid.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.MyToast;
import com.privania.xiaodongandroid.chat.adapter.NewChatFriendsAdapter;
import com.privania.xiaodongandroid.chat.controller.NewFriendsController;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

/**
 *   新的队友
 *      显示最近加为好友的人
 */
public class NewFriendsActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title,tv_activity_title_right;
	private List<CUserVO> result;
	private int page = 1;
	private ListView newfriends_listview;
	private NewChatFriendsAdapter friendsAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends);
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setOnClickListener(this);
		tv_activity_title_right.setText("清空");
		
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("新的队友");
		
		newfriends_listview = (ListView) findViewById(R.id.newfriends_listview);
		// result is still null here, so the adapter starts empty until showResult supplies data.
		friendsAdapter = new NewChatFriendsAdapter(this, result);
		newfriends_listview.setAdapter(friendsAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads nothing when the shared list is empty, which leaves whatever the adapter already
		// shows.
		if(StaticConstant.newfriends.size() != 0){
			getdate();
		}
	}

	private void getdate() {
		NewFriendsController controller = new NewFriendsController(this);
		CPersonalParam param = new CPersonalParam();
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < StaticConstant.newfriends.size(); i++) {
			// Each uid is a string parsed with Integer.valueOf; a non-numeric uid would throw
			// NumberFormatException here.
			ids.add(Integer.valueOf(StaticConstant.newfriends.get(i).getUid()));
		}
		param.setIds(ids);
		controller.getDate(param);
	}

	/**
	 *   清空新的队友的所有的消息
	 */
	private void delAllMes() {
		// The shared list is cleared before it is saved, so the file under AppData.filePath +
		// "newfriend" then holds an empty list.
		StaticConstant.newfriends.clear();
		saveUserMessage(AppData.filePath + "newfriend", StaticConstant.newfriends);
		MySelfActivity.showChatNewNum();
		MyFriendsActivity.showResultNum();
		// Sets the adapter data to null rather than an empty list, which drops every row shown.
		result = null;
		friendsAdapter.setTeamResult(result);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_activity_title_left://返回
			XiaoDongApplication.getInstance().finishActivity(this);
			break;
		case R.id.tv_activity_title_right://清空所有的消息
			delAllMes();
			MyToast.makeText(this, "清空", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

	public void showResult(CXfriendsResult result) {
		this.result = result.getData().getUsers();
		for (int i = 0; i < this.result.size(); i++) {
			for (int j = 0; j < StaticConstant.newfriends.size(); j++) {
				// Matches by comparing the user id as a string with the stored uid; if several
				// entries share a uid, the last one's type wins.
				if(this.result.get(i).getUserId().toString().equals(StaticConstant.newfriends.get(j).getUid())){
					this.result.get(i).setType(StaticConstant.newfriends.get(j).getType());
				}
			}
		}
		friendsAdapter.setTeamResult(this.result);
	}
	/**
	 *   删除一条新的队友消息后刷新列表
	 * @param num
	 */
	public void showDelResult(int num) {
		showToast("删除成功！");
		// num is an index into result, so it must match the position of the row that was deleted.
		result.remove(num);
		friendsAdapter.setTeamResult(result);
	}
	/**
	 *   清空所有的消息
	 */
	public void showDelAllMesResult() {
		result.clear();
		friendsAdapter.setTeamResult(result);
	}
}
