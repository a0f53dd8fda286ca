/*
 * Drives three groups of competition screens through Robolectric and checks what each one shows,
 * starts or returns. The city chooser is checked by the order of its items and by the result
 * intent it sets before finishing. The sign-up form on EnrollActivity is checked by its refusal
 * toast, by the two popup lists that fill its group and count fields, and by the dialog a complete
 * form brings up. The older details screens are checked by following each intent they start into
 * the next screen with MatchDetailsTest.follow.
 */
package com.privania.xiaodongandroid.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.dialog.DownExcelDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.match.CMatchVO;

/** The city choice, the sign-up table screens and the screens of the older version. */
public class ChoicesAndOlderScreensTest extends CompetitionTestCase {

	@Test
	public void cityChoiceReturnsTheCityPicked() {
		CompetitionCitySelectActivity cities = Robolectric.buildActivity(CompetitionCitySelectActivity.class).setup().get();
		ListView list = cities.findViewById(R.id.competition_city_list);
		// Waits for an adapter before reading items, because calling getItem on a null adapter
		// would throw.
		await(() -> list.getAdapter() != null);
		assertEquals("全国", list.getAdapter().getItem(0));
		assertEquals("北京", list.getAdapter().getItem(1));
		assertEquals("上海", list.getAdapter().getItem(3));
		// The clicked position is 3, but the asserted Code is 2, so the chooser returns a code of
		// its own rather than the row index.
		list.performItemClick(null, 3, 3);
		assertTrue(cities.isFinishing());
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("上海", result.getSerializableExtra("cityName"));
		assertEquals(2, result.getIntExtra("Code", 0));
	}

	@Test
	public void sheetSignUpChoosesGroupAndCountThenOffersTheSheet() {
		CMatchVO match = new CMatchVO();
		match.setId(1);
		match.setMatchName("北大校园篮球联赛");
		// The match goes in under the extra key spelled "macth"; the screen finds its match only
		// if both sides use this same spelling.
		EnrollActivity enroll = Robolectric.buildActivity(EnrollActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EnrollActivity.class).putExtra("macth", match)).setup().get();
		// Submitting before any group is chosen is refused with the "必须选择组别" toast.
		enroll.findViewById(R.id.enroll_submit).performClick();
		assertEquals("必须选择组别", ShadowToast.getTextOfLatestToast());
		TextView group = enroll.findViewById(R.id.enroll_group);
		// the choices arrive from the server; until then the field opens nothing
		await(() -> {
			// The click is repeated inside the condition because a click made before the group
			// list arrives opens no popup.
			group.performClick();
			return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
		});
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView options = pop.getContentView().findViewById(R.id.selection_pop_listview);
		// The click goes to the select_choose_item view inside a row built by getView, not to the
		// list row itself.
		options.getAdapter().getView(0, null, options).findViewById(R.id.select_choose_item).performClick();
		assertEquals("男子组", group.getText().toString());
		// The field shows the group's name as text and keeps its code "ZB_0001" as the tag.
		assertEquals("ZB_0001", group.getTag());
		enroll.findViewById(R.id.enroll_count).performClick();
		PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView numbers = counts.getContentView().findViewById(R.id.selection_pop_listview);
		assertEquals(19, numbers.getAdapter().getCount());
		// Row 3 shows as "5", so the count chosen is the row index plus two.
		numbers.getAdapter().getView(3, null, numbers).findViewById(R.id.select_choose_item).performClick();
		assertEquals("5", ((TextView) enroll.findViewById(R.id.enroll_count)).getText().toString());
		enroll.findViewById(R.id.enroll_submit).performClick();
		// With both a group and a count set, submitting opens DownExcelDialog instead of a toast.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DownExcelDialog);

		// The download screen is built on its own, with no extras.
		DownloadSignUpTableActivity table = Robolectric.buildActivity(DownloadSignUpTableActivity.class).setup().get();
		table.findViewById(R.id.sign_download).performClick();
		assertEquals("下载", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void olderScreensOpenAndLeadToTheirNextScreens() {
		CompetitionDetailsActivity details = Robolectric.buildActivity(CompetitionDetailsActivity.class).setup().get();
		// The older details screen starts with three children in its comment layout.
		assertEquals(3, ((android.view.ViewGroup) details.findViewById(R.id.competition_details_pinglun_layout)).getChildCount());
		details.findViewById(R.id.competition_details_baomingxuzhi).performClick();
		MatchDetailsTest.follow(CompetitionDetailsBaoMingXuZgiActivity.class, shadowOf(details).getNextStartedActivity());
		details.findViewById(R.id.competition_details_bisaiguize).performClick();
		MatchDetailsTest.follow(CompetitionDetailsSaiShiGuiZeActivity.class, shadowOf(details).getNextStartedActivity());
		details.findViewById(R.id.competition_details_will_baoming_click).performClick();
		// The sign-up screen is kept so that its confirm button can be clicked and its own next
		// started activity can be read.
		CompetitionBaoMingActivity baoMing = MatchDetailsTest.follow(CompetitionBaoMingActivity.class, shadowOf(details).getNextStartedActivity());
		baoMing.findViewById(R.id.competition_baoming_true).performClick();
		MatchDetailsTest.follow(CompetitionBaoMingOKActivity.class, shadowOf(baoMing).getNextStartedActivity());
		// These two screens are only set up, which checks that they open without throwing.
		Robolectric.buildActivity(CompetitionCityCheckActivity.class).setup();
		Robolectric.buildActivity(CompetitionSchoolCheckActivity.class).setup();
	}
}
