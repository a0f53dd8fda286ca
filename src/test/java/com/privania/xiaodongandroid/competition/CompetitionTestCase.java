package com.privania.xiaodongandroid.competition;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;

/** Accounts, a log-in through the log-in screen, teams and sign-ups for the match screens' tests. */
public abstract class CompetitionTestCase extends ServerTestCase {

	/** An account row; the first one made is also the device's passport (user id 1). */
	@Override
	protected JsonObject user(int userId, String nickName) {
		JsonObject user = super.user(userId, nickName);
		user.addProperty("distance", "1.5");
		return user;
	}

	/** A team of the captain and the members, as the team actions keep it. */
	protected int team(String name, JsonObject captain, JsonObject... members) {
		JsonObject team = new JsonObject();
		team.addProperty("teamName", name);
		team.addProperty("sportsType", "1");
		team.add("creatorId", captain.get("userId"));
		team.addProperty("teamLevel", 0);
		int teamId = store().insert("team", team).get("id").getAsInt();
		for (JsonObject user : concat(captain, members)) {
			JsonObject member = new JsonObject();
			member.addProperty("teamId", teamId);
			member.add("userId", user.get("userId"));
			store().insert("teamMember", member);
		}
		return teamId;
	}

	/** A sign-up row as XIAODONG_SDS_SINGUP (teamId given) or the personal form (teamId 0) keeps it. */
	protected int signUp(int matchId, int teamId, JsonObject user) {
		JsonObject row = new JsonObject();
		row.addProperty("matchId", matchId);
		if (teamId != 0) {
			row.addProperty("teamId", teamId);
			row.addProperty("scores", 3);
		}
		row.add("userId", user.get("userId"));
		return store().insert("matchSignUp", row).get("id").getAsInt();
	}

	private static JsonObject[] concat(JsonObject first, JsonObject[] rest) {
		JsonObject[] all = new JsonObject[rest.length + 1];
		all[0] = first;
		System.arraycopy(rest, 0, all, 1, rest.length);
		return all;
	}
}
