/*
 * Robolectric tests of the feed screens. Before each test users 3 and 2 exist and user 3 is logged
 * in. Helpers insert rows straight into timeMessage and timeComment. Each test opens a screen,
 * waits for its asynchronous load, and checks the lists, the toasts and the rows in timeMessage,
 * timeZan, timeComment and timeNews. The tests cover the list screen with likes, deleting one's
 * own item and paging, the details screen with comments, replies and deletions, and the find page,
 * one user's list and the about-me list with unread counts and marking read.
 */
package com.privania.xiaodongandroid.find.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.find.FindMainActivity;
import com.privania.xiaodongandroid.team.TeamTestCase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feed: the find page's entry, the list with likes and deletion, an item's details with its
 * comments, one user's items and the items about me.
 */
public class TimeFeedTest extends TeamTestCase {

	/**
	 * me is user 3, the logged-in user, and other is user 2. Several checks below use these ids
	 * directly, such as uid 3 and uid 2.
	 */
	private JsonObject me, other;

	@Before
	public void people() {
		me = user(3, "小明");
		other = user(2, "小红");
		logIn(me);
	}

	/**
	 * Each item is stamped with the current time. The id the store assigns is returned so tests
	 * can link comments and news to it.
	 */
	private int message(JsonObject author, String text) {
		JsonObject row = new JsonObject();
		row.add("userId", author.get("userId"));
		row.addProperty("message", text);
		row.addProperty("createtime", System.currentTimeMillis());
		return store().insert("timeMessage", row).get("id").getAsInt();
	}

	/**
	 * topId links the comment to its item. The author's nickName is copied as userName because the
	 * details screen shows names from it.
	 */
	private JsonObject comment(int messageId, JsonObject author, String text) {
		JsonObject row = new JsonObject();
		row.addProperty("topId", messageId);
		row.add("userId", author.get("userId"));
		row.add("userName", author.get("nickName"));
		row.addProperty("message", text);
		return store().insert("timeComment", row);
	}

	private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void findPageShowsNewestItemAndUnreadCountAboutMe() {
		message(other, "第一条");
		message(me, "跑步五公里");
		JsonObject news = new JsonObject();
		news.addProperty("uid", 3);
		news.addProperty("topId", 2);
		news.addProperty("read", false);
		store().insert("timeNews", news);
		FindMainActivity find = open(FindMainActivity.class, new Intent());
		TextView first = find.findViewById(R.id.find_time_first);
		TextView number = find.findViewById(R.id.find_about_me_number);
		// The newest item and the unread count fill in separately, so the test waits for both.
		await(() -> first.getText().length() > 0 && number.getVisibility() == View.VISIBLE);
		// The entry shows the newest item as nickname, a full-width colon, then the text.
		assertEquals("小明：跑步五公里", first.getText().toString());
		// One unread timeNews row for uid 3 gives the count "1".
		assertEquals("1", number.getText().toString());
	}

	@Test
	public void listLikesAndDeletesOwnItem() {
		int others = message(other, "打球去");
		message(me, "我的动态");
		TimeMainActivity main = open(TimeMainActivity.class, new Intent());
		ListView list = main.findViewById(R.id.time_main_lv);
		await(() -> texts(list, R.id.time_item_content).size() == 2);
		// Items come newest first, so my later item leads.
		assertEquals(Arrays.asList("我的动态", "打球去"), texts(list, R.id.time_item_content));
		// only my own item can be deleted (row 0 is the pull-to-refresh header)
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.time_item_delete).getVisibility());
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.time_item_delete).getVisibility());

		// Liking her item stores a timeZan row and a timeNews row for her, uid 2. Its label
		// becomes "取消赞 1".
		row(list, 2).findViewById(R.id.time_item_zan).performClick();
		await(() -> rows("timeNews", "uid", 2).size() == 1 && "取消赞 1".equals(texts(list, R.id.time_item_zan).get(1)));
		assertEquals(1, rows("timeZan", "topId", others).size());
		// A second tap on the same button takes the like back and deletes the timeZan row.
		row(list, 2).findViewById(R.id.time_item_zan).performClick();
		await(() -> "取消赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(rows("timeZan", "topId", others).isEmpty());

		row(list, 1).findViewById(R.id.time_item_delete).performClick();
		// The row leaves the list after the delete, and my item is gone from the store.
		await(() -> texts(list, R.id.time_item_content).size() == 1);
		assertEquals(Arrays.asList("打球去"), texts(list, R.id.time_item_content));
		assertTrue(rows("timeMessage", "userId", 3).isEmpty());
	}

	@Test
	public void detailsCommentsRepliesAndDeletesComments() {
		int id = message(other, "周末约球");
		JsonObject hers = comment(id, other, "有人吗");
		TimeDetailsActivity details = open(TimeDetailsActivity.class, new Intent().putExtra("id", id));
		ListView comments = details.findViewById(R.id.time_dis_pinglun_lv);
		// Her one comment must be loaded before the dialogs can be opened from it.
		await(() -> comments.getAdapter().getCount() == 1);
		assertEquals("周末约球", ((TextView) details.findViewById(R.id.time_dis_content)).getText().toString());

		// an empty comment is refused before any request
		details.findViewById(R.id.time_dis_send).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

		// her comment offers a reply, which the next comment answers
		comments.performItemClick(comments.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.pinglun_dialog_back).performClick();
		EditText input = details.findViewById(R.id.time_dis_pinglun_et);
		input.setText("我来");
		// Sending the reply adds a comment named "小明 回复 小红", clears the input and stores one
		// timeNews row for her.
		details.findViewById(R.id.time_dis_send).performClick();
		await(() -> comments.getAdapter().getCount() == 2);
		assertEquals("小明 回复 小红", texts(comments, R.id.time_message_name).get(1));
		assertEquals("", input.getText().toString());
		assertEquals(1, rows("timeNews", "uid", 2).size());

		// my own comment offers only deletion
		comments.performItemClick(null, 1, 0);
		android.app.Dialog menu = ShadowDialog.getLatestDialog();
		// On my own comment the dialog hides the reply button.
		assertEquals(View.GONE, menu.findViewById(R.id.pinglun_dialog_back).getVisibility());
		menu.findViewById(R.id.pinglun_dialog_delete).performClick();
		// The list drops the comment at once. The store row goes asynchronously, so that check is
		// awaited.
		assertEquals(1, comments.getAdapter().getCount());
		await(() -> rows("timeComment", "topId", id).size() == 1);
		// Only her comment is left.
		assertEquals(hers.get("id"), rows("timeComment", "topId", id).get(0).get("id"));
	}

	@Test
	public void loadMoreShowsItemsPastTheFirstPageAndOpensThem() {
		// Eleven items make one more than the first page of ten holds.
		for (int i = 1; i <= 11; i++) {
			message(other, "第" + i + "条");
		}
		TimeMainActivity main = open(TimeMainActivity.class, new Intent());
		ListView list = main.findViewById(R.id.time_main_lv);
		await(() -> texts(list, R.id.time_item_content).size() == 10);
		// the load-more footer, the last row
		row(list, list.getAdapter().getCount() - 1).findViewById(R.id.xlistview_footer_content).performClick();
		await(() -> texts(list, R.id.time_item_content).size() == 11);
		// The oldest item, 第1条, is last at index 10.
		assertEquals("第1条", texts(list, R.id.time_item_content).get(10));
		// Position 11 is the eleventh item, 第1条, counted after the header at position 0. It opens
		// details with id 1.
		list.performItemClick(null, 11, 0);
		assertEquals(1, next(main).getIntExtra("id", 0));
	}

	@Test
	public void detailsOfADeletedItemSaySoAndClose() {
		int id = message(other, "马上删");
		// The item is deleted before its details are opened.
		store().delete("timeMessage", m -> m.get("id").getAsInt() == id);
		TimeDetailsActivity details = open(TimeDetailsActivity.class, new Intent().putExtra("id", id));
		// The details screen finishes itself and toasts "该动态已删除".
		await(details::isFinishing);
		assertEquals("该动态已删除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void oneUsersItemsAndItemsAboutMe() {
		message(other, "她的");
		int mine = message(me, "我的一条");
		// deepCopy keeps the news row apart from the stored comment. The news gets the comment's
		// fields plus uid 3 and an unread flag.
		JsonObject news = comment(mine, other, "不错").deepCopy();
		news.addProperty("uid", 3);
		news.addProperty("read", false);
		store().insert("timeNews", news);

		// Only user 3's own item is listed, not hers.
		TimeMachineActivity machine = open(TimeMachineActivity.class, new Intent().putExtra("uid", 3));
		ListView items = machine.findViewById(R.id.time_machine_lv);
		await(() -> items.getAdapter() != null);
		assertEquals(1, items.getAdapter().getCount());
		// The row text ends with the item's words; endsWith allows for whatever is shown before
		// them.
		assertTrue(texts(items, R.id.time_machine_text).get(0).endsWith("我的一条"));

		MessageActivity aboutMe = open(MessageActivity.class, new Intent());
		ListView list = aboutMe.findViewById(R.id.time_message_lv);
		await(() -> list.getAdapter() != null);
		// Each news row reads as the commenter's name, a full-width colon, then the comment.
		assertEquals(Arrays.asList("小红：不错"), texts(list, R.id.time_message_text));
		// reading them marks them read
		assertTrue(store().table("timeNews").get(0).get("read").getAsBoolean());
		// Tapping the news opens details with the id of the item it is about, which is mine.
		list.performItemClick(null, 0, 0);
		Intent next = next(aboutMe);
		assertEquals(mine, next.getIntExtra("id", 0));
	}
}
