/*
 * Tests of the personal-area screens extend this base, which builds rows in the server store and
 * then opens screens with Robolectric. Users get ids in insertion order, and a team is stored
 * before its captain's membership row, because that row reads the team's id. Once a screen is
 * open, follow checks the intent it started and launches that screen, and text reads a view's
 * label. Tests block on a network answer with awaitAnswer, which waits for the latest progress
 * dialog to close, or with awaitToast, which waits for an exact toast text.
 */
package com.privania.xiaodongandroid.myself;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal area's tests: accounts made in the store, logged in through the log-in screen. */
public abstract class MyselfCase extends ServerTestCase {

	/** An account, as sign-up leaves one. */
	protected JsonObject user(String nickName) {
		JsonObject user = new JsonObject();
		// The id is one more than the user table's row count, so with two users already stored the
		// next one gets 3 and the mobile 13800000003.
		int userId = store().table("user").size() + 1;
		user.addProperty("userId", userId);
		user.addProperty("mobile", "1380000000" + userId);
		user.addProperty("password", "abc123");
		user.addProperty("nickName", nickName);
		user.addProperty("gender", "1");
		return store().insert("user", user);
	}

	protected static int id(JsonObject row) {
		// Rows that have userId are read by it, even if they also carry id; rows without it, such
		// as teams, are read by id.
		return row.get(row.has("userId") ? "userId" : "id").getAsInt();
	}

	/** A team with its captain as a member. */
	protected JsonObject team(String name, JsonObject captain) {
		JsonObject team = new JsonObject();
		team.addProperty("teamName", name);
		team.addProperty("creatorId", id(captain));
		team.addProperty("teamLevel", 0);
		team.addProperty("sportsType", "1");
		// The team is inserted before member reads its id through id(team).
		store().insert("team", team);
		member(team, captain);
		return team;
	}

	protected void member(JsonObject team, JsonObject user) {
		JsonObject member = new JsonObject();
		member.addProperty("teamId", id(team));
		member.addProperty("userId", id(user));
		store().insert("teamMember", member);
	}

	/**
	 * A row of two int columns, such as a follow or a match sign-up keyed by user or by team.
	 */
	protected JsonObject row(String table, String k1, int v1, String k2, int v2) {
		JsonObject row = new JsonObject();
		row.addProperty(k1, v1);
		row.addProperty(k2, v2);
		return store().insert(table, row);
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup takes the activity through create, start and resume, so its views exist and its
		// first requests have been sent.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the activity started, launched. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity consumes the intent, so a second call sees the next one; if
		// nothing was started, next is null and the assertion line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits for the screen's request to be answered: its progress dialog goes. */
	protected static void awaitAnswer() {
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	protected static void awaitToast(String text) {
		// text is compared against the toast, so a null toast text never matches and the wait goes
		// on until a toast with exactly this text is the latest.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
