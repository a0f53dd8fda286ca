/*
 * Exercises match comments on NewCompetitionDetailsActivity and CompetitionCommentActivity against
 * the store of the test server. Each test seeds users or matchInteract rows, logs someone in,
 * opens match 1 with MatchDetailsTest.open, and clicks through the screens. Results are read both
 * from the views and from store tables such as matchInteract and file. Calling logIn partway
 * through a test changes who later requests are made as, while screens that are already open stay
 * in place. The comment helper inserts a type "2" row directly, so the reply and report tests
 * start from an existing comment.
 */
package com.privania.xiaodongandroid.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.dialog.CompetitionCommentReportDialog;
import com.privania.xiaodongandroid.fight.dialog.PingLunBackOrDeleteDialog;
import com.privania.xiaodongandroid.myself.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments on a match: write, list, reply, delete one's own, report; empty ones are refused. */
public class CommentsTest extends CompetitionTestCase {

	/**
	 * The children of the comment list are the comment rows, one per comment, in order.
	 */
	private static ViewGroup comments(NewCompetitionDetailsActivity details) {
		return details.findViewById(R.id.pinglun_listview);
	}

	@Test
	public void writesRepliesAndDeletesComments() {
		user(1, "本机");
		JsonObject me = user(2, "小明");
		user(3, "小红");
		logIn(me);
		NewCompetitionDetailsActivity details = MatchDetailsTest.open(1);
		// Tapping the collapsed field shows the write panel. The empty submit that follows is
		// refused with the "无发布内容" toast.
		details.findViewById(R.id.commit_et_layout).performClick();
		assertEquals(View.VISIBLE, details.findViewById(R.id.competition_details_yes_commit).getVisibility());
		details.findViewById(R.id.competition_details_comment_submit).performClick();
		assertEquals("无发布内容", ShadowToast.getTextOfLatestToast());

		// The panel is opened again before the text is typed.
		details.findViewById(R.id.commit_et_layout).performClick();
		((EditText) details.findViewById(R.id.competition_details_comment_tv)).setText("比赛什么时候开始？");
		details.findViewById(R.id.competition_details_comment_submit).performClick();
		// The new comment appears only after the server answers, so the row count is awaited.
		// Being the first comment, it gets the count text "已有1条评论" and the floor label "第1楼".
		await(() -> comments(details).getChildCount() == 1);
		assertEquals("已有1条评论", MatchDetailsTest.text(details, R.id.competition_details_comment_num));
		View row = comments(details).getChildAt(0);
		assertEquals("比赛什么时候开始？", ((TextView) row.findViewById(R.id.competition_comment_tv)).getText().toString());
		assertEquals("第1楼", ((TextView) row.findViewById(R.id.pinglun_louceng)).getText().toString());

		// another user replies in the comment's own screen, then answers that reply
		logIn(store().find("user", "userId", 3));
		// The other user reaches the thread through the reply button on the comment row, not
		// through the field on the details screen.
		row.findViewById(R.id.competition_comment_replay).performClick();
		CompetitionCommentActivity thread = MatchDetailsTest.follow(CompetitionCommentActivity.class, shadowOf(details).getNextStartedActivity());
		EditText message = thread.findViewById(R.id.competition_comment_message);
		thread.findViewById(R.id.competition_comment_submit).performClick();
		// An empty submit in the thread gives a toast of its own, "请填写内容", different from the one
		// on the details screen.
		assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
		message.setText("周六上午");
		thread.findViewById(R.id.competition_comment_submit).performClick();
		ViewGroup replies = thread.findViewById(R.id.competition_details_pinglun_item_huifu_list);
		await(() -> replies.getChildCount() == 1);
		// Clicking the first reply makes the next message an answer to it. The stored row then has
		// type "3" and lastName set to that reply's author, who here is 小红 herself.
		replies.getChildAt(0).performClick();
		message.setText("谢谢");
		thread.findViewById(R.id.competition_comment_submit).performClick();
		await(() -> replies.getChildCount() == 2);
		// The answer is found in the store by its message text, not by its position.
		JsonObject answer = store().select("matchInteract", i -> "谢谢".equals(i.get("message").getAsString())).get(0);
		assertEquals("3", answer.get("type").getAsString());
		assertEquals("小红", answer.get("lastName").getAsString());

		// on the details, her long-press reply answers the comment too
		comments(details).getChildAt(0).performLongClick();
		// Choosing back in the long-press dialog turns the details field into a reply to comment
		// 0. The next submit therefore adds a reply under that comment, shown as "更多1条回复", rather
		// than a second comment.
		ShadowDialog.getLatestDialog().findViewById(R.id.pinglun_dialog_back).performClick();
		details.findViewById(R.id.commit_et_layout).performClick();
		EditText field = details.findViewById(R.id.competition_details_comment_tv);
		field.setText("在哪个场地？");
		details.findViewById(R.id.competition_details_comment_submit).performClick();
		await(() -> "更多1条回复".equals(((TextView) comments(details).getChildAt(0).findViewById(R.id.competition_comment_more)).getText().toString()));
		assertEquals(1, comments(details).getChildCount());
		// After sending, the field's tag is cleared and its hint returns to "写评论", so the next
		// text becomes a new comment again.
		assertNull(field.getTag());
		assertEquals("写评论", field.getHint().toString());

		// back on the details, the replies show under the comment; only its author may delete it
		logIn(me);
		// Setting isgetDate before pausing and resuming the controller kept by
		// MatchDetailsTest.open makes the screen fetch its comments again.
		details.isgetDate = true;
		MatchDetailsTest.screen.pause().resume();
		await(() -> ((ViewGroup) comments(details).getChildAt(0).findViewById(R.id.competition_details_pinglun_item_huifu_list)).getChildCount() == 2);
		comments(details).getChildAt(0).performLongClick();
		PingLunBackOrDeleteDialog menu = (PingLunBackOrDeleteDialog) ShadowDialog.getLatestDialog();
		// For the comment's author the back choice is hidden and only delete is offered.
		assertEquals(View.GONE, menu.findViewById(R.id.pinglun_dialog_back).getVisibility());
		menu.findViewById(R.id.pinglun_dialog_delete).performClick();
		await(() -> "删除评论成功".equals(ShadowToast.getTextOfLatestToast()));
		await(() -> comments(details).getChildCount() == 0);
		// Deleting the comment leaves matchInteract empty, so the replies stored under it are
		// removed as well.
		assertTrue("the comment goes with its replies", store().table("matchInteract").isEmpty());
	}

	@Test
	public void uploadsTheCommentsPicturesFirst() throws Exception {
		logIn(user(1, "小明"));
		NewCompetitionDetailsActivity details = MatchDetailsTest.open(1);
		details.findViewById(R.id.commit_et_layout).performClick();
		// Writes a real 4 by 4 PNG to a temporary file. Its path is added to the static dataList,
		// from which the screen takes the pictures to send.
		java.io.File picture = java.io.File.createTempFile("photo", ".png");
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
		NewCompetitionDetailsActivity.dataList.add(picture.getPath());
		details.findViewById(R.id.competition_details_comment_submit).performClick();
		await(() -> comments(details).getChildCount() == 1);
		// One row in the file table, together with a visible photo on the comment row, shows the
		// picture went up with the comment.
		assertEquals(1, store().table("file").size());
		assertEquals(View.VISIBLE, comments(details).getChildAt(0).findViewById(R.id.competition_comment_photo).getVisibility());
	}

	@Test
	public void aReplyToTheCommentNamesNoEarlierReplyAuthor() {
		JsonObject author = user(1, "小明");
		int commentId = comment(author);
		// The reply is stored directly as type "3", with topId pointing at the comment, so the
		// thread opens with one earlier reply by 小红.
		JsonObject reply = new JsonObject();
		reply.addProperty("matchId", 1);
		reply.addProperty("userId", 2);
		reply.addProperty("type", "3");
		reply.addProperty("topId", commentId);
		reply.addProperty("message", "一起");
		reply.addProperty("userName", "小红");
		store().insert("matchInteract", reply);
		logIn(author);
		NewCompetitionDetailsActivity details = MatchDetailsTest.open(1);
		await(() -> comments(details).getChildCount() == 1);
		comments(details).getChildAt(0).findViewById(R.id.competition_comment_replay).performClick();
		CompetitionCommentActivity thread = MatchDetailsTest.follow(CompetitionCommentActivity.class, shadowOf(details).getNextStartedActivity());
		ViewGroup replies = thread.findViewById(R.id.competition_details_pinglun_item_huifu_list);
		await(() -> replies.getChildCount() == 1);

		// she picks 小红's reply, then answers the comment itself instead
		replies.getChildAt(0).performClick();
		// Pressing the thread's own reply button after picking 小红's reply switches the target back
		// to the comment.
		thread.findViewById(R.id.competition_comment_replay).performClick();
		((EditText) thread.findViewById(R.id.competition_comment_message)).setText("好的");
		thread.findViewById(R.id.competition_comment_submit).performClick();
		await(() -> replies.getChildCount() == 2);
		// The new row names only its author, 小明, before the message, and names no earlier reply
		// author.
		assertEquals("小明:好的  刚刚", ((TextView) replies.getChildAt(1).findViewById(R.id.competition_details_pinglun_item_huifu_tv)).getText().toString());
	}

	/** 小明's comment 加油 on match 1; returns its id. */
	int comment(JsonObject author) {
		// The comment takes the author's userId but always stores the userName "小明", whoever the
		// author is.
		JsonObject comment = new JsonObject();
		comment.addProperty("matchId", 1);
		comment.add("userId", author.get("userId"));
		comment.addProperty("type", "2");
		comment.addProperty("message", "加油");
		comment.addProperty("userName", "小明");
		comment.addProperty("gender", "0");
		// insert returns the stored row, and its generated "id" is the comment id.
		return store().insert("matchInteract", comment).get("id").getAsInt();
	}

	@Test
	public void reportsACommentOnlyWhenLoggedIn() {
		JsonObject author = user(1, "小明");
		int commentId = comment(author);
		NewCompetitionDetailsActivity details = MatchDetailsTest.open(1);
		await(() -> comments(details).getChildCount() == 1);

		// The operation button on the row opens the report dialog.
		comments(details).getChildAt(0).findViewById(R.id.competition_comment_operation).performClick();
		CompetitionCommentReportDialog dialog = (CompetitionCommentReportDialog) ShadowDialog.getLatestDialog();
		// With no one logged in, the report choice starts the log-in screen instead of the report
		// screen.
		dialog.findViewById(R.id.competition_comment_report).performClick();
		assertEquals("com.privania.xiaodongandroid.loginregist.LoginActivity",
				shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		assertTrue("the dialog stays for after the log-in", dialog.isShowing());

		logIn(author);
		// After logIn, the same dialog starts ReportActivity with the comment's id and reportId 1,
		// and then closes.
		dialog.findViewById(R.id.competition_comment_report).performClick();
		Intent report = shadowOf(details).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		assertEquals(commentId, report.getIntExtra("commentId", 0));
		assertEquals(1, report.getIntExtra("reportId", 0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void writeCommentScreenAddsAndRemovesPictureCells() {
		CompetitionWritePingLunActivity write = Robolectric.buildActivity(CompetitionWritePingLunActivity.class).setup().get();
		GridView photos = write.findViewById(R.id.write_pinglun_photo);
		// The grid starts with one cell. Clicking its image adds a cell and the delete icon
		// removes one, so the adapter count goes 1, 2, 1.
		assertEquals(1, photos.getAdapter().getCount());
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.write_pinglun_item_img).performClick();
		assertEquals(2, photos.getAdapter().getCount());
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.delete_item_img).performClick();
		assertEquals(1, photos.getAdapter().getCount());
	}
}
