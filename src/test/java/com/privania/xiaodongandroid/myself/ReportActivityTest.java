/*
 * Tests the report screen, opened with reportId 7 for a logged-in user. The first tap on the
 * title's right button submits the picked reason; once the server answers, that button reads 完成
 * and a second tap finishes the screen. The report row stores the reason as a number: item three
 * is saved as 2 and item four as 3. The second test steps the screen through pause, stop, restart,
 * start and resume on the same instance, and checks that the picked reason's mark survives.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reporting a user: the reason picked is kept, with or without a remark. */
public class ReportActivityTest extends MyselfCase {

	@Test
	public void reportsWithAReasonAndNoRemark() {
		JsonObject me = logIn(user("小李"));
		ReportActivity report = open(ReportActivity.class, new Intent().putExtra("reportId", 7));
		report.findViewById(R.id.report_person_self_item_three).performClick();
		// Picking a reason hides the mark on item one, so only one reason shows as picked.
		assertEquals(View.GONE, report.findViewById(R.id.report_person_self_item_one_status).getVisibility());

		report.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> text(report, R.id.tv_activity_title_right).equals("完成"));
		assertEquals(View.VISIBLE, report.findViewById(R.id.report_submit).getVisibility());
		// Only one report row exists at this point, so index 0 is the one just submitted.
		JsonObject row = store().table("report").get(0);
		assertEquals(2, row.get("reportType").getAsInt());
		assertEquals(7, row.get("reportId").getAsInt());
		assertEquals(id(me), row.get("userId").getAsInt());

		report.findViewById(R.id.tv_activity_title_right).performClick();
		assertTrue(report.isFinishing());
	}

	@Test
	public void theReasonPickedIsKeptAfterLeavingAndComingBack() {
		logIn(user("小李"));
		ActivityController<ReportActivity> screen = Robolectric.buildActivity(ReportActivity.class,
				new Intent().putExtra("reportId", 7)).setup();
		ReportActivity report = screen.get();
		report.findViewById(R.id.report_person_self_item_four).performClick();
		// The activity is not recreated, so the same views are checked after it comes back to the
		// foreground.
		screen.pause().stop().restart().start().resume();
		assertEquals(View.VISIBLE, report.findViewById(R.id.report_person_self_item_four_status).getVisibility());

		report.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> text(report, R.id.tv_activity_title_right).equals("完成"));
		// Item four is stored as reportType 3, one more than item three's 2.
		assertEquals(3, store().table("report").get(0).get("reportType").getAsInt());
	}
}
