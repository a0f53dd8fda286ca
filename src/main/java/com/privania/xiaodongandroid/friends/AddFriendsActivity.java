/*
 * Lists nearby users by distance and lets the user add one as a friend. The page field tracks the
 * current page: refresh resets it to 1 and load-more increments it, then getDate builds a request
 * with the user id, current location and page. showResult replaces the list on page 1 and appends
 * on later pages, and stopLoad ends both pull states. Adding a friend first sends a chat contact
 * request, and records the friend on the server only when that call does not throw.
 */
package com.privania.xiaodongandroid.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.friends.controller.AddFriendsControlelr;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.account.CUserVO;
import privania.vo.base.friend.CFriendDBParam;
import privania.vo.base.friend.CFriendListResult;
import privania.vo.base.friend.CFriendParam;

/**
 * 附近的好友：按距离列出附近的人（下拉刷新、上拉加载），可加为好友
 */
public class AddFriendsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private BaseListView near_friends_listview;
	private AddFriendsControlelr controlelr;
	private List<CUserVO> friendList = new ArrayList<CUserVO>();
	private NearAdapter adapter;
	/**
	 * The 1-based page of the latest request; it changes before the request is sent, so showResult
	 * reads the page being returned.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friends);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("附近的好友");
		near_friends_listview = (BaseListView) findViewById(R.id.near_friends_listview);
		near_friends_listview.setPullLoadEnable(true);
		adapter = new NearAdapter();
		near_friends_listview.setAdapter(adapter);
		near_friends_listview.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				// Pull actions pass false; only the opening load in onCreate passes true.
				getDate(false);
			}

			@Override
			public void onLoadMore() {
				page++;
				getDate(false);
			}
		});
		controlelr = new AddFriendsControlelr(this);
		getDate(true);
	}

	private void getDate(boolean first) {
		CFriendParam param = new CFriendParam();
		param.setUid(StaticConstant.USER_ID);
		// The location is read again for each request, so a refresh after moving uses the new
		// position.
		Map<String, Object> location = getLocation();
		param.setLongitude((Double) location.get("longitude"));
		param.setLatitude((Double) location.get("latitude"));
		param.setPage(page);
		controlelr.getDate(param, first);
	}

	public void showResult(CFriendListResult result) {
		if (page == 1) {
			friendList.clear();
		}
		if (result.getFriendList() != null) {
			friendList.addAll(result.getFriendList());
		}
		// The message depends on the whole list, not the latest page; for example, an empty page 3
		// after twenty users shows nothing.
		if (friendList.size() == 0) {
			showToast("附近暂时没有人");
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Ends the refresh and load-more states; showResult does not do this itself.
	 */
	public void stopLoad() {
		near_friends_listview.stopRefresh();
		near_friends_listview.stopLoadMore();
	}

	/**
	 * 加为好友：记到服务器，并加为聊天联系人
	 */
	private void addFriend(CUserVO user) {
		// The chat contact id is the user id as a string, sent with the app's add-friend text as
		// the reason.
		try {
			EMContactManager.getInstance().addContact(String.valueOf(user.getUserId()),
					getResources().getString(R.string.Add_a_friend));
		} catch (EaseMobException e) {
			showToast(getResources().getString(R.string.Request_add_buddy_failure) + e.getMessage());
			// Returning here means no server record is made for a contact request that failed.
			return;
		}
		CFriendDBParam param = new CFriendDBParam();
		param.setUid(StaticConstant.USER_ID);
		param.setFriendId(user.getUserId());
		controlelr.getADDMessage(param);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}

	private class NearAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return friendList.size();
		}

		@Override
		public Object getItem(int position) {
			return friendList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(AddFriendsActivity.this).inflate(R.layout.friend_listview_item,
						parent, false);
			}
			// user is final so the listeners keep this row's user; a recycled row gets fresh
			// listeners on each bind, which replace the old ones. The distance shows in km, or
			// blank when it is null.
			final CUserVO user = friendList.get(position);
			ImageView image = (ImageView) convertView.findViewById(R.id.near_friend_image);
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + user.getPath(), image, getUserImageOptions());
			((TextView) convertView.findViewById(R.id.near_friend_name)).setText(user.getNickName());
			((TextView) convertView.findViewById(R.id.near_friend_distance)).setText(
					user.getDistance() == null ? "" : user.getDistance() + "km");
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AddFriendsActivity.this, PersonSelfInfoActivity.class);
					intent.putExtra("userId", user.getUserId());
					startActivity(intent);
				}
			});
			convertView.findViewById(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addFriend(user);
				}
			});
			return convertView;
		}
	}
}
