package com.privania.xiaodongandroid.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.util.CXFriendVo;

/**
 * Finding a user by nickname, and the new friends' requests: accepted, refused, cleared.
 */
public class FriendRequestsTest extends SocialTestCase {

	@Test
	public void aUserIsFoundByNicknameAndOpened() {
		login();
		user(2, "Bobby");
		user(3, "Carl");
		AddNewFriendsActivity activity = Robolectric.buildActivity(AddNewFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.add_friend_listview);
		activity.findViewById(R.id.add_new_friends_tv).performClick();
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.add_new_friends_et)).setText("Bob");
		activity.findViewById(R.id.add_new_friends_tv).performClick();
		await(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("Bobby", ((TextView) row.findViewById(R.id.my_friends_name)).getText().toString());
		row.findViewById(R.id.one_relativelayout).performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(PersonSelfInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(2, profile.getIntExtra("userId", 0));

		((EditText) activity.findViewById(R.id.add_new_friends_et)).setText("Zed");
		activity.findViewById(R.id.add_new_friends_tv).performClick();
		await(() -> list.getAdapter().getCount() == 0);
		assertEquals("没有找到该用户", ShadowToast.getTextOfLatestToast());
	}

	private void request(String uid) {
		CXFriendVo vo = new CXFriendVo();
		vo.setUid(uid);
		vo.setType(1);
		StaticConstant.newfriends.add(vo);
	}

	@Test
	public void requestsAreAcceptedRefusedAndCleared() throws Exception {
		login();
		user(2, "Bob");
		user(3, "Carl");
		request("2");
		request("3");
		NewFriendsActivity activity = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.newfriends_listview);
		await(() -> list.getAdapter().getCount() == 2);
		shadowOf(list).populateItems();
		assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.my_friends_name)).getText().toString());

		list.getChildAt(0).findViewById(R.id.newfriends_ok).performClick();
		list.getChildAt(1).findViewById(R.id.newfriends_no).performClick();
		shadowOf(list).populateItems();
		assertEquals("已同意", ((TextView) list.getChildAt(0).findViewById(R.id.newfriends_added)).getText().toString());
		assertEquals("已拒绝", ((TextView) list.getChildAt(1).findViewById(R.id.newfriends_added)).getText().toString());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.newfriends_operation_layout).getVisibility());
		assertTrue(EMContactManager.getInstance().getContactUserNames().contains("2"));
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains("3"));
		assertEquals(2, StaticConstant.newfriends.get(0).getType());
		assertEquals(3, StaticConstant.newfriends.get(1).getType());

		activity.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(StaticConstant.newfriends.isEmpty());
	}
}
