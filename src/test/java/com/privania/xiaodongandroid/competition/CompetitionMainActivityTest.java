/*
 * Tests the matches tab, CompetitionMainActivity, by driving its views and reading the list rows
 * as CXMatchVO names through the wrapped adapter. Each filter change (tab, sport dialog, city
 * result, school result) is checked by waiting for the exact list of names, which shows that the
 * filters combine. For example, after the city result only one match of the chosen sport is left,
 * and setting sportNum back to 1 leaves both matches of that city. Other tests check the
 * placeholder images, paging through the footer, the version dialog and a pull-down refresh
 * simulated with raw touch events.
 */
package com.privania.xiaodongandroid.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.competition.dialog.CompetitionMainTopDialog;
import com.privania.xiaodongandroid.dialog.VersionCheckDialog;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity;
import com.privania.xiaodongandroid.find.team.TeamcollegeSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import privania.vo.base.match.CXMatchVO;

/** The matches tab: banners, the paged list, the status tabs, sport, city and school filters, the version check. */
public class CompetitionMainActivityTest extends ServerTestCase {

	/**
	 * Set by start. Each test calls start only after seeding the store, because the screen loads
	 * its list as it is set up.
	 */
	private CompetitionMainActivity activity;
	private BaseListView list;

	/**
	 * The list carries header and footer views, so its adapter is a HeaderViewListAdapter.
	 * Unwrapping it makes the indices count match rows only.
	 */
	private ListAdapter rows() {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Keeps waiting until the rows are exactly these names in this order. A longer or shorter
	 * list, or any name out of place, does not count.
	 */
	private void awaitNames(String... names) {
		await(() -> {
			if (rows().getCount() != names.length) {
				return false;
			}
			for (int i = 0; i < names.length; i++) {
				if (!names[i].equals(((CXMatchVO) rows().getItem(i)).getName())) {
					return false;
				}
			}
			return true;
		});
	}

	private void start() {
		activity = Robolectric.buildActivity(CompetitionMainActivity.class).setup().get();
		list = activity.findViewById(R.id.competition_list);
	}

	@Test
	public void listsBannersAndFiltersByTabSportCityAndSchool() {
		start();
		awaitNames("北大校园篮球联赛", "清华新生足球杯", "复旦篮球三对三", "中大校园足球赛");
		ViewPager banners = activity.findViewById(R.id.saishi_xuanchuan_vp);
		await(() -> banners.getAdapter() != null);
		// two banners plus the wrap-around copies at both ends, starting on the first real one
		assertEquals(4, banners.getAdapter().getCount());
		assertEquals(1, banners.getCurrentItem());

		// Tab three leaves only "复旦篮球三对三", and tab one brings all four matches back.
		activity.findViewById(R.id.competiton_main_text_three).performClick();
		awaitNames("复旦篮球三对三");
		activity.findViewById(R.id.competiton_main_text_one).performClick();
		awaitNames("北大校园篮球联赛", "清华新生足球杯", "复旦篮球三对三", "中大校园足球赛");

		activity.findViewById(R.id.base_saishi_title_right).performClick();
		CompetitionMainTopDialog sport = (CompetitionMainTopDialog) ShadowDialog.getLatestDialog();
		sport.findViewById(R.id.saishi_main_top_dialog_sport_zuqiu).performClick();
		awaitNames("清华新生足球杯", "中大校园足球赛");
		// The sport option clicked in the dialog sets sportNum to 3 and leaves the two matches of
		// that sport.
		assertEquals(3, activity.sportNum);

		activity.findViewById(R.id.tv_activity_title_layout).performClick();
		ShadowActivity.IntentForResult city = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FightCitySearchActivity.class.getName(), city.intent.getComponent().getClassName());
		Bundle picked = new Bundle();
		picked.putSerializable("cityName", "北京");
		picked.putInt("Code", 1);
		// The city result is delivered by hand with resultCode 1 and cityName plus Code in a
		// bundle. These are the same keys the city chooser test reads from its result.
		shadowOf(activity).receiveResult(city.intent, 1, new Intent().putExtras(picked));
		awaitNames("清华新生足球杯");
		assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_activity_title_left)).getText().toString());

		// sportNum is set and changeSport is called directly, rather than through the dialog, so
		// the sport changes while the chosen city is kept.
		activity.sportNum = 1;
		activity.changeSport();
		awaitNames("北大校园篮球联赛", "清华新生足球杯");
		activity.findViewById(R.id.competition_main_xuanze_school).performClick();
		ShadowActivity.IntentForResult school = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(TeamcollegeSelectActivity.class.getName(), school.intent.getComponent().getClassName());
		// The school picker receives the chosen city's Code, 1, as cityId.
		assertEquals(1, school.intent.getIntExtra("cityId", 0));
		shadowOf(activity).receiveResult(school.intent, 1, new Intent().putExtra("schoolId", 1).putExtra("schoolName", "北京大学"));
		awaitNames("北大校园篮球联赛");
		// The school name is found inside the list, in one of its header views.
		assertEquals("北京大学", ((TextView) list.findViewById(R.id.competition_xuanze_school_tv)).getText().toString());

		// The only row left is match 1, and clicking it opens the details screen with matchId 1.
		rows().getView(0, null, list).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewCompetitionDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(1, details.getIntExtra("matchId", 0));
	}

	@Test
	public void matchesAndBannersWhosePictureTheServerLacksShowThePlaceholder() {
		start();
		ViewPager banners = activity.findViewById(R.id.saishi_xuanchuan_vp);
		await(() -> rows().getCount() > 0 && banners.getChildCount() > 0);
		ImageView match = rows().getView(0, null, list).findViewById(R.id.competition_main_item_img);
		for (ImageView image : new ImageView[] { match, (ImageView) banners.getChildAt(0) }) {
			// Each image must end up with team_logo_default, which is checked through the resource
			// id the drawable was created from.
			await(() -> image.getDrawable() != null
					&& shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.team_logo_default);
		}
	}

	@Test
	public void loadsMorePagesAndChecksTheVersion() {
		// Eight copies of match 1 with their ids removed get new ids from the store. With the four
		// seeded matches this makes 12, of which the first page shows 10.
		for (int i = 0; i < 8; i++) {
			JsonObject match = store().find("match", "id", 1).deepCopy();
			match.remove("id");
			match.addProperty("name", "加赛" + i);
			store().insert("match", match);
		}
		store().table("appVersion").get(0).addProperty("appVersion", 2);
		start();
		await(() -> rows().getCount() == 10);
		// a newer version on the server is offered
		await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof VersionCheckDialog));

		// The footer click loads the next page, giving 10 + 2 = 12 rows, the last of which is
		// "加赛7".
		list.findViewById(R.id.xlistview_footer_content).performClick();
		await(() -> rows().getCount() == 12);
		assertEquals("加赛7", ((CXMatchVO) rows().getItem(11)).getName());

		// pulling the list down starts again from the first page, as the server has it now
		store().find("match", "id", 1).addProperty("name", "北大校园篮球联赛（改期）");
		// A down at y 100, a move to 500 and an up at 500 make a 400-pixel pull-down. All three
		// events share one timestamp and go straight to onTouchEvent.
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 500, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 500, 0));
		// Returning to 10 rows with the renamed first match shows that a fresh first page replaced
		// the 12 rows held before.
		await(() -> rows().getCount() == 10 && "北大校园篮球联赛（改期）".equals(((CXMatchVO) rows().getItem(0)).getName()));
	}
}
