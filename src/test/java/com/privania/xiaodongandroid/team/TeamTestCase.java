package com.privania.xiaodongandroid.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts, teams and follows for the team screens' tests, made as the app's actions make them.
 */
public abstract class TeamTestCase extends ServerTestCase {

	/** An account row, of the first seeded school. */
	@Override
	protected JsonObject user(int userId, String nickName) {
		JsonObject user = super.user(userId, nickName);
		user.addProperty("schoolId", 1);
		return user;
	}

	/** A team that the captain created (through the create action's store rows). */
	protected int team(String name, JsonObject captain, String sportsType) {
		JsonObject team = new JsonObject();
		team.addProperty("teamName", name);
		team.addProperty("sportsType", sportsType);
		team.addProperty("slogan", name + "口号");
		team.addProperty("schoolId", 1);
		team.addProperty("creatorId", captain.get("userId").getAsInt());
		team.addProperty("teamLevel", 0);
		team.addProperty("path", "upload/t.jpg");
		int teamId = store().insert("team", team).get("id").getAsInt();
		join(teamId, captain);
		return teamId;
	}

	protected void join(int teamId, JsonObject user) {
		JsonObject member = new JsonObject();
		member.addProperty("teamId", teamId);
		member.add("userId", user.get("userId"));
		store().insert("teamMember", member);
	}

	protected void follow(JsonObject user, int teamId) {
		JsonObject follow = new JsonObject();
		follow.add("userId", user.get("userId"));
		follow.addProperty("followId", teamId);
		follow.addProperty("followType", 2);
		store().insert("follow", follow);
	}

	protected List<JsonObject> rows(String table, String field, int value) {
		return store().select(table, r -> r.has(field) && r.get(field).getAsInt() == value);
	}

	/** The texts of the list's rows' views of the given id, as laid out now. */
	protected static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView text = (TextView) row.findViewById(id);
			if (text != null) {
				texts.add(text.getText().toString());
			}
		}
		return texts;
	}

	/** A row view of the list, as its adapter makes it. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
