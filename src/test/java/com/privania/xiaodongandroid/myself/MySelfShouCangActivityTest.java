/*
 * Collects two matches for the logged-in user and checks MySelfShouCangActivity. Each row shows
 * its match name, the logo opens the details screen with the match id, and deleting a row removes
 * it from the list and from matchCollect.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;

import org.junit.Test;

/** My favourites: the matches I collected; deleting one takes it off the list and out of the store. */
public class MySelfShouCangActivityTest extends MyselfCase {

	@Test
	public void listsOpensAndDeletesFavourites() {
		JsonObject me = logIn(user("小李"));
		row("matchCollect", "userId", id(me), "matchId", 2);
		row("matchCollect", "userId", id(me), "matchId", 4);

		MySelfShouCangActivity favourites = open(MySelfShouCangActivity.class, null);
		ListView list = favourites.findViewById(R.id.myself_shoucang_lv);
		await(() -> list.getAdapter().getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		// The first row is match 2, as the details extra below confirms.
		assertEquals("清华新生足球杯", ((TextView) first.findViewById(R.id.match_name)).getText().toString());

		first.findViewById(R.id.match_logo).performClick();
		Intent details = shadowOf(favourites).getNextStartedActivity();
		assertEquals(NewCompetitionDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(2, details.getIntExtra("matchId", 0));

		// The row deleted is the first one, match 2, so match 4 should be left.
		first.findViewById(R.id.delete).performClick();
		await(() -> list.getAdapter().getCount() == 1);
		View left = list.getAdapter().getView(0, null, list);
		assertEquals("中大校园足球赛", ((TextView) left.findViewById(R.id.match_name)).getText().toString());
		// Only the row for match 4 remains in the store.
		assertEquals(1, store().table("matchCollect").size());
	}
}
