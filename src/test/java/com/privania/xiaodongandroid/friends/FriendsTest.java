/*
 * Checks the social screens against the store of SocialTestCase and the chat SDK's contact list: a
 * list of nearby users sorted by distance whose add button sends a friend request, a repeated
 * request the server refuses, and a friend's page whose delete removes both the store row and the
 * chat contact. Users are stored rows placed with at(), and each test logs in before it opens a
 * screen.
 */
package com.privania.xiaodongandroid.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.chat.SocialTestCase;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Near people added as friends, and a friend's page that deletes the friend.
 */
public class FriendsTest extends SocialTestCase {

	/**
	 * Users left without a location, like Dan, are not listed by the nearby screen.
	 */
	private void at(JsonObject user, double longitude, double latitude) {
		user.addProperty("longitude", longitude);
		user.addProperty("latitude", latitude);
	}

	/**
	 * Reads an on-screen child, so populateItems must run first; child 0 is the header.
	 */
	private String name(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.near_friend_name)).getText().toString();
	}

	@Test
	public void nearPeopleAreListedNearestFirstAndAddedAsFriends() throws Exception {
		login();
		at(user(2, "Bob"), 0.2, 0.2);
		at(user(3, "Carl"), 0.1, 0.1);
		user(4, "Dan");
		AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.near_friends_listview);
		// the list view's header and footer are rows too
		await(() -> list.getAdapter().getCount() == 4);
		shadowOf(list).populateItems();
		// Carl at 0.1 is nearer than Bob at 0.2 to the logged-in user, whose own location the
		// screen writes to user 1's row.
		assertEquals("Carl", name(list, 1));
		assertEquals("Bob", name(list, 2));
		assertTrue(store().find("user", "userId", 1).has("latitude"));

		list.getChildAt(2).findViewById(R.id.add_friend).performClick();
		await(() -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast()));
		// a request: Bob is a contact once he agrees
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains("2"));
		JsonObject friend = store().table("friend").get(0);
		assertEquals(1, friend.get("uid").getAsInt());
		assertEquals(2, friend.get("friendId").getAsInt());

		// The photo opens the profile of that row's user, Carl.
		list.getChildAt(1).findViewById(R.id.near_friend_image).performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(PersonSelfInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(3, profile.getIntExtra("userId", 0));
	}

	@Test
	public void addingAFriendAgainShowsTheRefusal() {
		logIn(user(3, "Carl"));
		at(user(2, "Bob"), 0.2, 0.2);
		AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.near_friends_listview);
		// The header and footer plus Bob alone make three.
		await(() -> list.getAdapter().getCount() == 3);
		shadowOf(list).populateItems();
		list.getChildAt(1).findViewById(R.id.add_friend).performClick();
		await(() -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast()));

		list.getChildAt(1).findViewById(R.id.add_friend).performClick();
		await(() -> "已经是好友".equals(ShadowToast.getTextOfLatestToast()));
		// The refused second request adds no friend row.
		assertEquals(1, store().table("friend").size());
	}

	@Test
	public void aFriendsPageDeletesTheFriend() throws Exception {
		login();
		user(2, "Bob");
		JsonObject friend = new JsonObject();
		// The stored pair runs from Bob to user 1, yet the delete below still finds and removes
		// it.
		friend.addProperty("uid", 2);
		friend.addProperty("friendId", 1);
		store().insert("friend", friend);
		contacts("2");
		Intent intent = new Intent(XiaoDongApplication.getInstance(), FriendMessageActivity.class).putExtra("friendID", Integer.valueOf(2));
		FriendMessageActivity activity = Robolectric.buildActivity(FriendMessageActivity.class, intent).setup().get();
		activity.findViewById(R.id.friend_message_info).performClick();
		assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("userId", 0));

		activity.findViewById(R.id.friend_message_delete).performClick();
		// The delete finishes the activity asynchronously, after the server and chat contact are
		// updated.
		await(activity::isFinishing);
		assertTrue(store().table("friend").isEmpty());
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains("2"));
		assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
	}
}
