/*
 * Drives the college picker under Robolectric. Each test opens the screen with num and cityId
 * extras and waits for the list to fill. It then checks the letter grouping, the text filter, the
 * city limit and the result the screen sets. The schools cache in StaticConstant is cleared first,
 * so every test starts from a fresh load.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.find.team.TeamcollegeSelectActivity;
import com.privania.xiaodongandroid.find.team.sortListView.ClearEditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The college choice of the matches tab: schools by letter, filtered by what is typed, limited to
 * a city, handed back with result code 1; "全国" hands back every school.
 */
public class CollegeSelectTest extends TeamTestCase {

	@Before
	public void noCachedSchools() {
		// Without clearing this static cache, schools loaded by one test would show in the next,
		// and the order the tests run in would change what the list holds.
		StaticConstant.schoolVO = null;
	}

	/**
	 * num decides whether the nationwide entry shows: 1 shows it and 0 hides it, as the last test
	 * checks. cityId limits the schools, and 0 gives all four.
	 */
	private TeamcollegeSelectActivity open(int num, int cityId) {
		Intent intent = new Intent().putExtra("num", num).putExtra("cityId", cityId);
		return Robolectric.buildActivity(TeamcollegeSelectActivity.class, intent).setup().get();
	}

	@Test
	public void filtersAndHandsBackTheChosenSchool() {
		TeamcollegeSelectActivity activity = open(1, 0);
		ListView list = activity.findViewById(R.id.college_list);
		// The adapter is set only once the schools have loaded, so the test waits for it and for
		// all four rows before reading any text.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals(Arrays.asList("北京大学", "复旦大学", "清华大学", "中山大学"), texts(list, R.id.schoolName));
		// The first row starts a letter group, so its catalog header is shown.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.catalog).getVisibility());

		((ClearEditText) activity.findViewById(R.id.filter_edit)).setText("华");
		// Typing 华 leaves only the one name that contains it. The list can change after setText
		// returns, hence the wait.
		await(() -> texts(list, R.id.schoolName).equals(Arrays.asList("清华大学")));
		row(list, 0).performClick();
		ShadowActivity shadow = shadowOf(activity);
		// A tap on a row sets result code 1 and puts the school's id and name in the result
		// intent. 清华大学 has id 2 in the test data.
		assertEquals(1, shadow.getResultCode());
		assertEquals(2, shadow.getResultIntent().getIntExtra("schoolId", 0));
		assertEquals("清华大学", shadow.getResultIntent().getStringExtra("schoolName"));
	}

	@Test
	public void typingBeforeTheSchoolsArriveKeepsTheScreen() {
		ActivityController<TeamcollegeSelectActivity> screen = Robolectric.buildActivity(TeamcollegeSelectActivity.class).create().start().resume();
		((ClearEditText) screen.get().findViewById(R.id.filter_edit)).setText("华");
		ListView list = screen.visible().get().findViewById(R.id.college_list);
		await(() -> list.getAdapter() != null);
	}

	@Test
	public void aCityLimitsTheListAndNationwideMeansAll() {
		TeamcollegeSelectActivity activity = open(1, 2);
		ListView list = activity.findViewById(R.id.college_list);
		await(() -> list.getAdapter() != null);
		// With cityId 2, only the one school of that city remains.
		assertEquals(Arrays.asList("复旦大学"), texts(list, R.id.schoolName));

		activity.findViewById(R.id.team_national).performClick();
		// The nationwide entry hands back the id -1 together with the name 全部大学 instead of a real
		// school.
		assertEquals(-1, shadowOf(activity).getResultIntent().getIntExtra("schoolId", 0));
		assertEquals("全部大学", shadowOf(activity).getResultIntent().getStringExtra("schoolName"));
		// Opened with num 0, the same screen hides the nationwide entry.
		assertEquals(View.GONE, open(0, 0).findViewById(R.id.team_national).getVisibility());
	}
}
