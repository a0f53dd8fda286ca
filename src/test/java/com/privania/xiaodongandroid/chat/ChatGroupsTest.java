/*
 * The tests sign in through SocialTestCase's login and drive the group screens with Robolectric.
 * Each check reads the group objects held by EMGroupManager, the conversations in EMChatManager,
 * or rows of the backend store. Chat user names are user ids as strings, and the signed-in account
 * is "1", as the owner and member assertions show. Groups are built either through
 * LaunchGroupChatActivity or directly with createPrivateGroup, whose creator is whichever user
 * EMChatManager currently holds. ChatSettingActivity is opened through the settings helper with
 * the group id, a Serializable member list and a picture path.
 */
package com.privania.xiaodongandroid.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.dialog.ChatUpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import privania.vo.base.account.CUserVO;

/**
 * Chat groups: launched with chosen friends, listed with their pictures and opened, and set up:
 * renamed, members removed and invited, messages blocked, left or dissolved.
 */
public class ChatGroupsTest extends SocialTestCase {

	/**
	 * Turns store rows into CUserVO with Gson, the form in which the settings and launch screens
	 * receive their members as a Serializable list extra.
	 */
	private List<CUserVO> members(JsonObject... users) {
		List<CUserVO> list = new ArrayList<>();
		for (JsonObject user : users) {
			list.add(new Gson().fromJson(user, CUserVO.class));
		}
		return list;
	}

	@Test
	public void aGroupIsLaunchedWithTheChosenFriends() {
		login();
		user(2, "Bob");
		user(3, "Carl");
		// The launch screen builds its friend list from these ids; with ids 2 and 3 the adapter
		// holds two friend rows plus a header and a footer.
		StaticConstant.ids = Arrays.asList(2, 3);
		LaunchGroupChatActivity activity = Robolectric.buildActivity(LaunchGroupChatActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.groupchat_listview);
		// the list view's header and footer are rows too
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		// Rows exist as children only after populateItems; child 0 is the header, so children 1
		// and 2 are Bob and Carl. The rows are laid out again before the second tap so that child
		// 2 is read after the first check has been handled.
		shadowOf(list).populateItems();
		list.getChildAt(1).findViewById(R.id.myfriend_check_state).performClick();
		shadowOf(list).populateItems();
		list.getChildAt(2).findViewById(R.id.myfriend_check_state).performClick();
		// The count beside the title shows "(2)" once two friends are checked.
		assertEquals("(2)", ((TextView) activity.findViewById(R.id.tv_activity_title_right_two)).getText().toString());
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		// Read at once, without waiting: the confirm tap creates the group before returning. The
		// name joins the chosen nicknames with commas, and the members list the owner first, then
		// the friends in list order.
		EMGroup group = EMGroupManager.getInstance().getAllGroups().get(0);
		assertEquals("Bob,Carl", group.getGroupName());
		assertEquals(Arrays.asList("1", "2", "3"), group.getMembers());
		assertEquals("1", group.getOwner());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theGroupsAreListedWithTheirPicturesAndOpened() throws Exception {
		login();
		user(2, "Bob");
		// Created as "1", who is therefore owner, with member "2"; the groupShow row ties the
		// group id to a picture path that the list passes on to the chat screen.
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "2" }, true);
		JsonObject show = new JsonObject();
		show.addProperty("groupid", group.getGroupId());
		show.addProperty("path", "upload/g.jpg");
		store().insert("groupShow", show);
		ChatGroupActivity activity = Robolectric.buildActivity(ChatGroupActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.chat_gourp_lv);
		// The list fills asynchronously, so it is awaited before rows are laid out.
		await(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).populateItems();
		assertEquals("篮球群", ((TextView) list.getChildAt(0).findViewById(R.id.chat_group_item_name)).getText().toString());
		list.getChildAt(0).performClick();
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(group.getGroupId(), chat.getStringExtra("userAccount"));
		assertEquals("upload/g.jpg", chat.getStringExtra("userPicture"));
		// One entry for each group member: the owner "1" and Bob.
		assertEquals(2, ((List<?>) chat.getSerializableExtra("users")).size());
	}

	/**
	 * No waiting here, so the callers check only effects that happen during the tap itself.
	 */
	private ChatSettingActivity settings(EMGroup group, List<CUserVO> users) {
		Intent intent = new Intent(XiaoDongApplication.getInstance(), ChatSettingActivity.class)
				.putExtra("groupId", group.getGroupId()).putExtra("users", (Serializable) users).putExtra("groupPath", "upload/g.jpg");
		return Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
	}

	@Test
	public void theOwnerRenamesRemovesBlocksAndDissolves() throws Exception {
		login();
		JsonObject bob = user(2, "Bob");
		JsonObject carl = user(3, "Carl");
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "2", "3" }, true);
		ChatSettingActivity activity = settings(group, members(me, bob, carl));
		// The exit button carries the dissolve label because the signed-in user owns the group.
		assertEquals("解散群组", ((TextView) activity.findViewById(R.id.exit_chat_group)).getText().toString());

		activity.findViewById(R.id.chat_set_update_name_et).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.chat_set_update_name_edit)).setText("周末球队");
		dialog.findViewById(R.id.chat_set_update_name_sure).performClick();
		assertEquals("周末球队", group.getGroupName());

		// The first child of chat_friends_list holds one view per member in the order passed in:
		// me, Bob, Carl. A long press on index 1 therefore removes Bob, and the member count drops
		// to "(2)".
		ViewGroup friends = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.chat_friends_list)).getChildAt(0);
		friends.getChildAt(1).performLongClick();
		assertEquals(Arrays.asList("1", "3"), group.getMembers());
		assertEquals("(2)", ((TextView) activity.findViewById(R.id.tv_activity_count)).getText().toString());

		((ToggleButton) activity.findViewById(R.id.myToggle)).performClick();
		// Once messages are blocked, a message from Carl to the group, though Carl is still a
		// member, adds nothing to its conversation.
		assertTrue(group.isMsgBlocked());
		receive("3", group.getGroupId(), "被屏蔽的消息");
		assertEquals(0, EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount());

		// Inviting opens the launch screen for this group, named by the groupId extra, rather than
		// for a new group.
		activity.findViewById(R.id.chat_yaoqing_friends).performClick();
		Intent invite = shadowOf(activity).getNextStartedActivity();
		assertEquals(LaunchGroupChatActivity.class.getName(), invite.getComponent().getClassName());
		assertEquals(group.getGroupId(), invite.getStringExtra("groupId"));

		activity.findViewById(R.id.exit_chat_group).performClick();
		// The owner's exit removes the group locally and closes the screen.
		assertNull(EMGroupManager.getInstance().getGroup(group.getGroupId()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMemberInvitesFriendsNotYetInTheGroupAndLeaves() throws Exception {
		login();
		JsonObject bob = user(2, "Bob");
		user(3, "Carl");
		// Switching the current user to "2" makes Bob the owner; switching back leaves the
		// signed-in user as a plain member.
		EMChatManager.getInstance().setCurrentUser("2");
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "1" }, true);
		EMChatManager.getInstance().setCurrentUser("1");
		StaticConstant.ids = Arrays.asList(2, 3);
		// The groupFrienfs extra lists who is already in the group, so of ids 2 and 3 only Carl is
		// offered: one row plus a header and a footer, three in all.
		Intent intent = new Intent(XiaoDongApplication.getInstance(), LaunchGroupChatActivity.class)
				.putExtra("groupFrienfs", (Serializable) members(bob, me)).putExtra("groupId", group.getGroupId());
		LaunchGroupChatActivity invite = Robolectric.buildActivity(LaunchGroupChatActivity.class, intent).setup().get();
		ListView list = (ListView) invite.findViewById(R.id.groupchat_listview);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		shadowOf(list).populateItems();
		assertEquals("Carl", ((TextView) list.getChildAt(1).findViewById(R.id.my_friends_name)).getText().toString());
		list.getChildAt(1).findViewById(R.id.myfriend_check_state).performClick();
		invite.findViewById(R.id.tv_activity_title_right).performClick();
		// The invited user is appended after the existing members.
		assertEquals(Arrays.asList("2", "1", "3"), group.getMembers());

		ChatSettingActivity activity = settings(group, members(bob, me));
		assertEquals("退出群组", ((TextView) activity.findViewById(R.id.exit_chat_group)).getText().toString());
		activity.findViewById(R.id.chat_set_update_name_et).performClick();
		// For a member who is not the owner, the rename tap opens no ChatUpdateDialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ChatUpdateDialog);
		activity.findViewById(R.id.exit_chat_group).performClick();
		assertNull(EMGroupManager.getInstance().getGroup(group.getGroupId()));
		// Leaving drops the group from the manager and also removes "1" from the members held by
		// the group object.
		assertFalse(group.getMembers().contains("1"));
	}

	@Test
	public void theOwnerChangesTheGroupPicture() throws Exception {
		login();
		// The group starts without a groupShow row; one is created only once the new picture has
		// been uploaded.
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "2" }, true);
		// the groups' list first, as the app reaches the chat and its settings
		ChatGroupActivity groups = Robolectric.buildActivity(ChatGroupActivity.class).setup().get();
		await(() -> ((ListView) groups.findViewById(R.id.chat_gourp_lv)).getAdapter().getCount() == 1);
		// External storage is reported mounted before the picture flow starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// An 8×8 PNG in the cache directory serves as the picture picked from the album.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ChatSettingActivity activity = settings(group, members(me));
		activity.findViewById(R.id.chat_set_update_photo).performClick();
		// The photo tap opens a popup, and its album entry starts the picker for a result.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Answering the picker with the file's Uri makes the screen start a crop request for a
		// result next.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		// the crop app writes its result to the output file
		Files.copy(picture.toPath(), new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// No data comes back from the crop; the screen reads the file named by the crop intent's
		// output extra.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		// The upload runs in the background, so the test waits for the groupShow row to appear.
		await(() -> store().find("groupShow", "groupid", group.getGroupId()) != null);
		JsonObject file = store().table("file").get(0);
		assertEquals("GROUP_SHOW", file.get("type").getAsString());
		// The upload is stored as a file row of type GROUP_SHOW, and the group's groupShow row
		// points at the same path.
		assertEquals(file.get("path"), store().find("groupShow", "groupid", group.getGroupId()).get("path"));
		settle();
		// ChatGroupActivity.num is a static that the list screen opened earlier shares; once the
		// posted work has run after the settle, it is back to 0.
		assertEquals(0, ChatGroupActivity.num);
	}
}
