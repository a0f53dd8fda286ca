/*
 * The search test drives AddNewFriendsActivity against users in the backend store. The request
 * tests play the chat cloud's side through EMContactManager.receiveInvitation and receiveAnswer,
 * and read the results on NewFriendsActivity, the friends badge and the contact list. Users sign
 * in through the real log-in screen with logIn, so pending requests and contacts follow the
 * signed-in account across a log-out. The static StaticConstant.newfriends holds the pending
 * entries in memory; the restart test clears it to show they are read back from storage.
 */
package com.privania.xiaodongandroid.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.other.SettingActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;
import com.privania.xiaodongandroid.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding a user by nickname, and friend requests as the chat cloud delivers them: to the user
 * asked, at once or at his next log-in, who accepts, refuses or clears them, and the answers to
 * the user who asked; kept across a restart.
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
		// An empty field only shows a toast and sends no search.
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.add_new_friends_et)).setText("Bob");
		activity.findViewById(R.id.add_new_friends_tv).performClick();
		// The partial name "Bob" finds "Bobby" but not "Carl".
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
		// A search with no match empties the list instead of leaving the previous row, and shows a
		// toast.
		await(() -> list.getAdapter().getCount() == 0);
		assertEquals("没有找到该用户", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Waits until the adapter holds exactly count rows, then lays them out so getChildAt can read
	 * them.
	 */
	private ListView newFriends(NewFriendsActivity activity, int count) {
		ListView list = (ListView) activity.findViewById(R.id.newfriends_listview);
		await(() -> list.getAdapter().getCount() == count);
		shadowOf(list).populateItems();
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void requestsReachTheSignedInUserWhoAcceptsAndRefusesThem() throws Exception {
		user(2, "Bob");
		user(4, "Dan");
		logIn(user(3, "Carl"));
		// Opened before the invitations arrive, so its badge is updated while it is on screen.
		MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		EMContactManager.getInstance().receiveInvitation("2", "加个好友呗");
		EMContactManager.getInstance().receiveInvitation("4", "加个好友呗");
		// one entry a user
		EMContactManager.getInstance().receiveInvitation("2", "加个好友呗");
		TextView count = friends.findViewById(R.id.chat_new_friends_num);
		// Two users asked, and Bob asked twice, so the badge reads 2.
		await(() -> "2".equals(count.getText().toString()));

		friends.findViewById(R.id.chat_new_friends_layout).performClick();
		NewFriendsActivity activity = Robolectric.buildActivity(NewFriendsActivity.class,
				shadowOf(friends).getNextStartedActivity()).setup().get();
		ListView list = newFriends(activity, 2);
		assertEquals("Bob", text(list.getChildAt(0), R.id.my_friends_name));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.newfriends_operation_layout).getVisibility());
		list.getChildAt(0).findViewById(R.id.newfriends_ok).performClick();
		// Bob is accepted and Dan refused; the rows are laid out again to read the labels that
		// replace the buttons.
		list.getChildAt(1).findViewById(R.id.newfriends_no).performClick();
		shadowOf(list).populateItems();
		assertEquals("已同意", text(list.getChildAt(0), R.id.newfriends_added));
		assertEquals("已拒绝", text(list.getChildAt(1), R.id.newfriends_added));
		// With no request left pending, the badge disappears from the friends screen.
		assertEquals(View.GONE, friends.findViewById(R.id.chat_new_friends_num_layout).getVisibility());
		// only a pending request is answered
		EMChatManager.getInstance().acceptInvitation("4");
		EMChatManager.getInstance().acceptInvitation("3");
		// Dan's request was refused and "3" is the signed-in user, so only Bob became a contact.
		assertEquals(Arrays.asList("2"), EMContactManager.getInstance().getContactUserNames());

		// The title button clears both the list and the in-memory entries.
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(StaticConstant.newfriends.isEmpty());
	}

	/** Taps 添加为好友 on the user's page and waits for the request to be sent. */
	private void request(int userId) {
		// Cleared so that the wait below cannot match the success toast of a previous request.
		ShadowToast.reset();
		PersonSelfInfoActivity page = Robolectric.buildActivity(PersonSelfInfoActivity.class,
				new Intent().putExtra("userId", userId)).setup().get();
		TextView name = page.findViewById(R.id.self_name);
		// The page loads the profile asynchronously; tapping before the name shows could act on an
		// empty profile.
		await(() -> name.getText().length() > 0);
		page.findViewById(R.id.self_bottom_status).performClick();
		await(() -> page.getString(R.string.send_successful).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theRequesterIsToldOfTheAnswers() throws Exception {
		user(3, "Carl");
		user(4, "Dan");
		logIn(user(2, "Bob"));
		request(3);
		request(4);
		// a request makes no contact, and the user is not his own friend
		assertTrue(EMContactManager.getInstance().getContactUserNames().isEmpty());

		EMContactManager.getInstance().receiveAnswer("3", true);
		EMContactManager.getInstance().receiveAnswer("4", false);
		// The settle lets both answers be recorded before the screen that reads them opens.
		settle();
		ListView list = newFriends(Robolectric.buildActivity(NewFriendsActivity.class).setup().get(), 2);
		assertEquals("Carl", text(list.getChildAt(0), R.id.my_friends_name));
		assertEquals("被同意", text(list.getChildAt(0), R.id.newfriends_added));
		assertEquals("被拒绝", text(list.getChildAt(1), R.id.newfriends_added));
		// Only the accepted answer adds a contact.
		assertEquals(Arrays.asList("3"), EMContactManager.getInstance().getContactUserNames());
	}

	/** The names on the signed-in user's 通讯录. */
	private List<String> contactList() {
		MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		friends.findViewById(R.id.title_select_two).performClick();
		ListView list = friends.findViewById(R.id.chat_my_friends_list);
		await(() -> list.getAdapter().getCount() > 0);
		shadowOf(list).populateItems();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(text(list.getChildAt(i), R.id.my_friends_name));
		}
		return names;
	}

	@Test
	public void aRequestWaitsForItsUsersLogInAndTheAnswerMakesBothFriends() {
		JsonObject bob = user(2, "Bob");
		JsonObject carl = logIn(user(3, "Carl"));
		request(2);
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.exitlogin).performClick();
		// Confirming the log-out dialog signs Carl out, while his request to Bob stays pending.
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_sure).performClick();

		logIn(bob);
		MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		friends.findViewById(R.id.chat_new_friends_layout).performClick();
		// The request made while Bob was signed out reaches him once he signs in.
		ListView list = newFriends(Robolectric.buildActivity(NewFriendsActivity.class,
				shadowOf(friends).getNextStartedActivity()).setup().get(), 1);
		assertEquals("Carl", text(list.getChildAt(0), R.id.my_friends_name));
		list.getChildAt(0).findViewById(R.id.newfriends_ok).performClick();
		// Accepting from Bob's side puts Carl on Bob's contact list.
		assertEquals(Arrays.asList("Carl"), contactList());

		logIn(carl);
		// Carl, signing in again, finds Bob among his contacts: the answer made both users
		// friends.
		assertEquals(Arrays.asList("Bob"), contactList());
	}

	@Test
	public void theRequestsOutliveARestartOfTheApp() {
		user(2, "Bob");
		logIn(user(3, "Carl"));
		EMContactManager.getInstance().receiveInvitation("2", "加个好友呗");
		// The settle lets the invitation be stored before the in-memory list is wiped.
		settle();
		// the process ends; the launcher starts the app again
		StaticConstant.newfriends.clear();
		WelcomeActivity start = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		await(start::isFinishing);

		ListView list = newFriends(Robolectric.buildActivity(NewFriendsActivity.class).setup().get(), 1);
		assertEquals("Bob", text(list.getChildAt(0), R.id.my_friends_name));
		// The row comes back from storage still pending, with its accept and refuse buttons shown.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.newfriends_operation_layout).getVisibility());
	}
}
