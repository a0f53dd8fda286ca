/*
 * Part of the backend stand-in (see BackendServer): the personal area: profile, my matches, follows, favourites, messages, grades, reports.
 * Reads the tables of the other areas: "user", "follow", "team"/"teamMember" and "message" (TeamHandlers), "match",
 * "matchSignUp" (a person's or a team's sign-up, with the team's scores) and "matchCollect" (MatchHandlers), "file"
 * (uploads). Made here: "myMatchHidden" (userId, matchId: a match deleted from my list), "matchRead" (userId, matchId:
 * a match opened from my list), "report".
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;
import static xiaodong.server.TeamHandlers.FOLLOW_PERSON;

public class MyselfHandlers {

	static void register(BackendServer server) {
		server.on("SDS_COMMON_GET_SPORTTYPE_LIST", call -> ok("sportsType", Store.array(call.store.table("sportType"))));

		// A user's page as the user myId sees it: the profile with its counts, the teams, the match records.
		server.on("XIAODONG_SDS_MYSELF_DETAIL", call -> {
			int uid = call.num("uid");
			JsonObject user = call.store.find("user", "userId", uid);
			if (user == null) {
				return fail("用户不存在");
			}
			JsonObject info = TeamHandlers.userShown(user);
			info.addProperty("followNum", call.store.select("follow", r -> r.get("userId").getAsInt() == uid).size());
			info.addProperty("fansNum", TeamHandlers.followers(call.store, FOLLOW_PERSON, uid).size());
			info.addProperty("isFollow", TeamHandlers.follows(call.store, call.num("myId"), FOLLOW_PERSON, uid) ? 1 : 0);
			JsonArray teams = new JsonArray();
			for (JsonObject team : call.store.select("team", t -> TeamHandlers.isMember(call.store, t.get("id").getAsInt(), uid))) {
				JsonObject shown = team.deepCopy();
				shown.add("teamId", team.get("id"));
				teams.add(shown);
			}
			JsonArray records = new JsonArray();
			for (int matchId : playedMatches(call.store, uid)) {
				JsonObject match = call.store.find("match", "id", matchId);
				JsonObject record = new JsonObject();
				record.addProperty("matchId", matchId);
				record.add("matchName", match.get("name"));
				record.add("startTime", match.get("starttime"));
				record.addProperty("info", matchInfo(call.store, match, uid));
				records.add(record);
			}
			JsonObject data = new JsonObject();
			data.add("userInfo", info);
			data.add("teams", teams);
			data.add("records", records);
			return ok("data", data);
		});

		// The people userId follows, and the people following userId, a page at a time.
		server.on("XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE", call -> {
			List<JsonObject> people = new ArrayList<>();
			for (JsonObject follow : call.store.select("follow", r -> r.get("userId").getAsInt() == call.num("userId")
					&& r.get("followType").getAsInt() == FOLLOW_PERSON)) {
				addUser(call.store, people, follow.get("followId").getAsInt());
			}
			return ok("data", Store.array(TeamHandlers.page(people, call.num("page"), call.num("rows"))));
		});
		server.on("XIAODONG_SDS_MYSELF_MY_FANS", call -> {
			List<JsonObject> fans = new ArrayList<>();
			for (JsonObject follow : TeamHandlers.followers(call.store, FOLLOW_PERSON, call.num("userId"))) {
				addUser(call.store, fans, follow.get("userId").getAsInt());
			}
			return ok("data", Store.array(TeamHandlers.page(fans, call.num("page"), call.num("rows"))));
		});

		// The matches uid signed up for, himself or with a team, less those deleted from the list.
		server.on("XIAODONG_SDS_MYSELF_MATCH_LIST", call -> {
			int uid = call.num("uid");
			JsonArray matches = new JsonArray();
			for (int matchId : myMatches(call.store, uid)) {
				JsonObject row = call.store.find("match", "id", matchId);
				JsonObject match = shownMatch(row);
				long deadline = row.has("registrationdeadline") ? row.get("registrationdeadline").getAsLong() : 0;
				match.addProperty("signUpStatus", deadline > System.currentTimeMillis() ? 0 : 1);
				matches.add(match);
			}
			JsonObject data = new JsonObject();
			data.add("matches", matches);
			return ok("data", data);
		});
		server.on("XIAODONG_SDS_MYSELF_DELETE_MATCH", call -> {
			if (!myMatches(call.store, call.num("uid")).contains(call.num("id"))) {
				return fail("没有这个赛事");
			}
			call.store.insert("myMatchHidden", pair(call.num("uid"), call.num("id")));
			return info(ok(), "删除成功");
		});
		server.on("XIAODONG_SDS_MYSELF_MATCH_READ_STATUS", call -> {
			if (call.store.find("match", "id", call.num("id")) == null) {
				return fail("赛事不存在");
			}
			if (!has(call.store, "matchRead", call.num("uid"), call.num("id"))) {
				call.store.insert("matchRead", pair(call.num("uid"), call.num("id")));
			}
			return ok();
		});

		// The matches uid collected (each shown under the match's id), and taking one out.
		server.on("XIAODONG_SDS_MYSELF_SHOUCANG", call -> {
			JsonArray collections = new JsonArray();
			for (JsonObject collect : call.store.select("matchCollect", c -> c.get("userId").getAsInt() == call.num("uid"))) {
				JsonObject match = call.store.find("match", "id", collect.get("matchId").getAsInt());
				if (match != null) {
					collections.add(shownMatch(match));
				}
			}
			JsonObject data = new JsonObject();
			data.add("collections", collections);
			return ok("data", data);
		});
		server.on("XIAODONG_SDS_MYSELF_DELETE_SHOUCANG", call -> call.store.delete("matchCollect",
				c -> c.get("userId").getAsInt() == call.num("userId") && c.get("matchId").getAsInt() == call.num("matchId")) == 0
						? fail("没有收藏这个赛事") : info(ok(), "已取消收藏"));

		// The message centre of uid, newest first; clearing it; answering an invitation or a join request.
		server.on("XIAODONG_SDS_MYSELF_MESSAGE_LIST", call -> {
			List<JsonObject> messages = call.store.select("message", m -> m.get("receiveId").getAsInt() == call.num("uid"));
			List<JsonObject> newest = new ArrayList<>();
			for (int i = messages.size() - 1; i >= 0; i--) {
				newest.add(messages.get(i));
			}
			JsonObject data = new JsonObject();
			data.add("messages", Store.array(TeamHandlers.page(newest, call.num("page"), 20)));
			return ok("data", data);
		});
		server.on("XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE", call -> {
			call.store.delete("message", m -> m.get("receiveId").getAsInt() == call.num("uid"));
			return info(ok(), "已清空");
		});
		// operation 1 agrees, 0 refuses. Agreeing to a team invitation (msgType 3) makes the receiver a member,
		// to a join request (msgType 4) the sender.
		server.on("XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT", call -> {
			List<JsonObject> open = call.store.select("message", m -> m.get("sendId").getAsInt() == call.num("sendId")
					&& m.get("receiveId").getAsInt() == call.num("receiveId") && String.valueOf(call.str("msgType")).equals(str(m, "msgType"))
					&& call.num("extend") == (m.has("extend") ? m.get("extend").getAsInt() : 0) && "0".equals(str(m, "readStatus")));
			if (open.isEmpty()) {
				return fail("该消息已处理");
			}
			boolean agree = call.num("operation") == 1;
			if (agree && ("3".equals(call.str("msgType")) || "4".equals(call.str("msgType")))) {
				if (call.store.find("team", "id", call.num("extend")) == null) {
					return fail("球队不存在");
				}
				TeamHandlers.addMember(call.store, call.num("extend"),
						"3".equals(call.str("msgType")) ? call.num("receiveId") : call.num("sendId"));
			}
			for (JsonObject message : open) {
				message.addProperty("readStatus", "1");
				message.addProperty("inviteStatus", agree ? "1" : "0");
			}
			return info(ok(), agree ? "已同意" : "已拒绝");
		});

		server.on("XIAODONG_SDS_MYSELF_REPORT", call -> {
			JsonObject report = call.param.deepCopy();
			report.remove("baseInfo");
			report.addProperty("createTime", System.currentTimeMillis());
			call.store.insert("report", report);
			return info(ok(), "举报成功");
		});

		// The caller's profile edit: the profile screens send nickName (or userName), gender ("1" / "0", or XB_0001 / XB_0002),
		// birthday (yyyy-MM-dd, or milliseconds), signature (or sign), loveSports and face, an uploaded file's id (or iconPath).
		server.on("SDS_PERSONAL_EDIT_DATA", call -> {
			JsonObject user = call.store.find("user", "userId", call.userId());
			if (user == null) {
				return fail("用户不存在");
			}
			String nickName = call.has("nickName") ? call.str("nickName") : call.str("userName");
			Long birthday = null;
			if (call.has("birthday") && call.param.get("birthday").getAsJsonPrimitive().isNumber()) {
				birthday = call.param.get("birthday").getAsLong();
			} else if (call.has("birthday")) {
				try {
					birthday = new SimpleDateFormat("yyyy-MM-dd").parse(call.str("birthday")).getTime();
				} catch (ParseException e) {
					return fail("生日格式不对");
				}
			}
			JsonObject face = call.has("face") ? call.store.find("file", "id", call.str("face")) : null;
			if (call.has("face") && face == null) {
				return fail("头像不存在");
			}
			set(user, "nickName", nickName);
			set(user, "gender", "XB_0001".equals(call.str("gender")) ? "1" : "XB_0002".equals(call.str("gender")) ? "0" : call.str("gender"));
			set(user, "signature", call.has("signature") ? call.str("signature") : call.str("sign"));
			set(user, "loveSports", call.str("loveSports"));
			set(user, "path", face != null ? face.get("path").getAsString() : call.str("iconPath"));
			if (birthday != null) {
				user.addProperty("birthday", birthday);
			}
			return info(ok(), "修改成功");
		});
	}

	/** The match ids uid took part in: his own sign-ups and his teams'. */
	static Set<Integer> playedMatches(Store store, int uid) {
		Set<Integer> ids = new LinkedHashSet<>();
		for (JsonObject signUp : store.select("matchSignUp", s -> (s.has("userId") && s.get("userId").getAsInt() == uid)
				|| (s.has("teamId") && TeamHandlers.isMember(store, s.get("teamId").getAsInt(), uid)))) {
			ids.add(signUp.get("matchId").getAsInt());
		}
		ids.removeIf(id -> store.find("match", "id", id) == null);
		return ids;
	}

	static Set<Integer> myMatches(Store store, int uid) {
		Set<Integer> ids = playedMatches(store, uid);
		ids.removeIf(id -> has(store, "myMatchHidden", uid, id));
		return ids;
	}

	/** What a record says: the match is open for sign-up, on, or over with the place won. */
	private static String matchInfo(Store store, JsonObject match, int uid) {
		int status = match.has("matchStatus") ? match.get("matchStatus").getAsInt() : 0;
		if (status == 0) {
			return "报名中";
		}
		if (status == 1) {
			return "正在比赛";
		}
		int matchId = match.get("id").getAsInt();
		for (JsonObject entry : TeamHandlers.signUps(store, "matchId", matchId)) {
			if (entry.has("scores") && TeamHandlers.isMember(store, entry.get("teamId").getAsInt(), uid)) {
				return "第" + entry.get("scores").getAsInt() + "名";
			}
		}
		return "已结束";
	}

	private static JsonObject shownMatch(JsonObject match) {
		JsonObject shown = new JsonObject();
		for (String key : new String[] { "id", "name", "matchShow", "matchStatus", "starttime", "endtime" }) {
			if (match.has(key)) {
				shown.add(key, match.get(key));
			}
		}
		return shown;
	}

	private static void addUser(Store store, List<JsonObject> users, int userId) {
		JsonObject user = store.find("user", "userId", userId);
		if (user != null) {
			users.add(TeamHandlers.userShown(user));
		}
	}

	private static JsonObject pair(int userId, int matchId) {
		JsonObject row = new JsonObject();
		row.addProperty("userId", userId);
		row.addProperty("matchId", matchId);
		return row;
	}

	private static boolean has(Store store, String table, int userId, int matchId) {
		return !store.select(table, r -> r.get("userId").getAsInt() == userId && r.get("matchId").getAsInt() == matchId).isEmpty();
	}

	private static void set(JsonObject row, String key, String value) {
		if (value != null) {
			row.addProperty(key, value);
		}
	}

	private static String str(JsonObject row, String key) {
		return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
	}

	private static JsonObject info(JsonObject reply, String info) {
		reply.addProperty("info", info);
		return reply;
	}
}
