/*
 * Part of the backend stand-in (see BackendServer): challenges, the feed and photos — cities,
 * regions, universities and my teams for the pickers; challenges (playApply), their acceptances
 * (playReply) and show photos (playShow); the feed (timeMessage) with its comments (timeComment),
 * likes (timeZan) and the items about each user (timeNews).
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class FightHandlers {

	static void register(BackendServer server) {
		// The cities grouped by their initial letter, each with its id, name and abbreviation.
		server.on("SDS_GET_CITYS", call -> {
			JsonObject citys = new JsonObject();
			for (JsonObject city : call.store.table("city")) {
				String initial = city.get("initial").getAsString();
				JsonObject vo = new JsonObject();
				vo.add("id", city.get("cityId"));
				vo.add("city", city.get("regionName"));
				vo.addProperty("initials", initial);
				vo.addProperty("abbreviations", initial.toLowerCase());
				if (!citys.has(initial)) {
					citys.add(initial, new JsonArray());
				}
				citys.getAsJsonArray(initial).add(vo);
			}
			JsonObject data = new JsonObject();
			data.add("citys", citys);
			return ok("data", data);
		});

		// The regions under one parent (parentId, 0 or none for the top level).
		server.on("SDS_COMMON_GET_REGIONS", call -> ok("regionsList",
				Store.array(call.store.select("region", r -> r.get("parentId").getAsInt() == call.num("parentId")))));

		server.on("SDS_TEAM_GET_UNIVERSITY_LIST", call -> {
			JsonArray names = new JsonArray();
			call.store.table("school").forEach(s -> names.add(s.get("name")));
			return ok("universitys", names);
		});

		// The teams the user (uid) is a member of.
		server.on("SDS_TEAM_GET_MYTEAM_LIST", call -> {
			JsonArray myTeams = new JsonArray();
			for (JsonObject team : call.store.select("team",
					t -> TeamHandlers.isMember(call.store, t.get("id").getAsInt(), call.num("uid")))) {
				JsonObject shown = team.deepCopy();
				shown.add("teamId", team.get("id"));
				myTeams.add(shown);
			}
			JsonObject data = new JsonObject();
			data.add("myTeams", myTeams);
			return ok("data", data);
		});

		// ---- challenges: status "0" open, "1" accepted, "2" result uploaded
		server.on("SDS_PERSONAL_GET_PLAY_LIST", call -> {
			JsonObject reply = ok("applyList", Store.array(byField(call.store, "playApply", "uid", call.userId())));
			reply.add("replyList", Store.array(byField(call.store, "playReply", "uid", call.userId())));
			return reply;
		});

		server.on("SDS_PLAY_ADD_REPLY", call -> {
			JsonObject apply = call.store.find("playApply", "id", call.num("id"));
			if (apply == null) {
				return fail("约战不存在");
			}
			if (apply.get("uid").getAsInt() == call.num("uid")) {
				return fail("不能应自己的约战");
			}
			if (!"0".equals(apply.get("status").getAsString())) {
				return fail("该约战已有人应战");
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("applyId", apply.get("id").getAsInt());
			reply.addProperty("uid", call.num("uid"));
			if (call.has("teamId")) {
				reply.addProperty("teamId", call.num("teamId"));
			}
			reply.add("username", user(call.store, call.num("uid")).get("nickName"));
			reply.add("playTime", apply.get("playTime"));
			call.store.insert("playReply", reply);
			apply.addProperty("status", "1");
			return ok();
		});

		// Withdrawing an acceptance opens the challenge again.
		server.on("SDS_PLAY_CANCEL_REPLAY", call -> {
			JsonObject reply = call.store.find("playReply", "id", call.num("id"));
			if (reply == null) {
				return fail("应战不存在");
			}
			JsonObject apply = call.store.find("playApply", "id", reply.get("applyId").getAsInt());
			if (apply != null) {
				apply.addProperty("status", "0");
			}
			call.store.delete("playReply", r -> r == reply);
			return ok();
		});

		server.on("SDS_DELETE_PLAY_REPLY", call -> call.store.delete("playReply",
				r -> r.get("id").getAsInt() == call.num("id")) == 0 ? fail("应战不存在") : ok());

		server.on("SDS_DELETE_PLAY_APPLYS", call -> {
			if (call.store.delete("playApply", r -> r.get("id").getAsInt() == call.num("id")) == 0) {
				return fail("约战不存在");
			}
			call.store.delete("playReply", r -> r.get("applyId").getAsInt() == call.num("id"));
			return ok();
		});

		// The result of an accepted challenge.
		server.on("SDS_UPDATE_PLAY_APPLY", call -> {
			JsonObject apply = call.store.find("playApply", "id", call.num("id"));
			if (apply == null) {
				return fail("约战不存在");
			}
			if (!"1".equals(apply.get("status").getAsString())) {
				return fail("还没有人应战");
			}
			apply.addProperty("status", "2");
			apply.addProperty("playResult", call.str("playResult"));
			return ok();
		});

		server.on("SDS_DELETE_PLAY_SHOW", call -> call.store.delete("playShow",
				r -> r.get("id").getAsInt() == call.num("id")) == 0 ? fail("图片不存在") : ok());

		// ---- the feed
		server.on("SDS_GET_TIME_MESSAGES", call -> {
			List<JsonObject> rows = newestFirst(call.store.table("timeMessage"));
			return ok("timeList", timeList(call.store, TeamHandlers.page(rows, Math.max(call.num("page"), 1), 10)));
		});

		server.on("SDS_GET_TIME_MESSAGE_USER", call -> ok("timeList",
				timeList(call.store, newestFirst(byField(call.store, "timeMessage", "userId", call.num("uid"))))));

		server.on("SDS_GET_TIME_MESSAGE_DETAILS", call -> {
			JsonObject message = call.store.find("timeMessage", "id", call.num("id"));
			return message == null ? fail("该动态已删除") : ok("data", shown(call.store, message));
		});

		// A like (type "0") or a comment (type "1", optionally a reply to commentId) on message id.
		server.on("SDS_ADD_TIME_MESSAGE_PLORZAN", call -> {
			JsonObject message = call.store.find("timeMessage", "id", call.num("id"));
			if (message == null) {
				return fail("该动态已删除");
			}
			int uid = call.num("uid");
			JsonObject user = user(call.store, uid);
			JsonObject row = new JsonObject();
			row.addProperty("topId", message.get("id").getAsInt());
			row.addProperty("userId", uid);
			row.add("userName", user.get("nickName"));
			row.add("face", user.get("path"));
			row.addProperty("createtime", System.currentTimeMillis());
			int owner = message.get("userId").getAsInt();
			if ("0".equals(call.str("type"))) {
				if (!zans(call.store, message, uid).isEmpty()) {
					return fail("已经赞过了");
				}
				call.store.insert("timeZan", row);
				news(call.store, owner, row, "zanId");
				return ok("data", row);
			}
			String content = call.str("content");
			if (content == null || content.trim().isEmpty()) {
				return fail("评论内容不能为空");
			}
			row.addProperty("message", content);
			JsonObject replied = call.has("commentId") ? call.store.find("timeComment", "id", call.num("commentId")) : null;
			if (replied != null) {
				row.add("lastName", replied.get("userName"));
			}
			call.store.insert("timeComment", row);
			news(call.store, owner, row, "commentId");
			if (replied != null && replied.get("userId").getAsInt() != owner) {
				news(call.store, replied.get("userId").getAsInt(), row, "commentId");
			}
			return ok("data", row);
		});

		server.on("SDS_DEL_TIME_MESSAGE_PLORZAN", call -> {
			JsonObject message = call.store.find("timeMessage", "id", call.num("id"));
			List<JsonObject> mine = message == null ? Collections.emptyList() : zans(call.store, message, call.num("uid"));
			if (mine.isEmpty()) {
				return fail("还没有赞过");
			}
			call.store.delete("timeZan", mine::contains);
			call.store.delete("timeNews", n -> n.has("zanId") && n.get("zanId").getAsInt() == mine.get(0).get("id").getAsInt());
			return ok();
		});

		// Only its author deletes a message; its likes, comments and news go with it.
		server.on("SDS_DEL_TIME_MESSAGE", call -> {
			JsonObject message = call.store.find("timeMessage", "id", call.num("id"));
			if (message == null || message.get("userId").getAsInt() != call.num("uid")) {
				return fail("只能删除自己的动态");
			}
			int id = message.get("id").getAsInt();
			call.store.delete("timeMessage", m -> m == message);
			call.store.delete("timeZan", z -> z.get("topId").getAsInt() == id);
			call.store.delete("timeComment", c -> c.get("topId").getAsInt() == id);
			call.store.delete("timeNews", n -> n.get("topId").getAsInt() == id);
			return ok();
		});

		server.on("SDS_DEL_TIME_MESSAGE_PL", call -> {
			if (call.store.delete("timeComment", c -> c.get("id").getAsInt() == call.num("id")) == 0) {
				return fail("评论不存在");
			}
			call.store.delete("timeNews", n -> n.has("commentId") && n.get("commentId").getAsInt() == call.num("id"));
			return ok();
		});

		// The items about the user, newest first; reading them marks them read.
		server.on("SDS_GET_TIME_ABOUT_ME", call -> {
			List<JsonObject> news = newestFirst(byField(call.store, "timeNews", "uid", call.num("uid")));
			JsonArray shown = new JsonArray();
			for (JsonObject n : news) {
				n.addProperty("read", true);
				JsonObject item = n.deepCopy();
				item.remove("read");
				shown.add(item);
			}
			return ok("newsList", shown);
		});

		server.on("SDS_GET_TIME_ABOUT_ME_NUMBER", call -> {
			JsonObject reply = ok();
			reply.addProperty("number", call.store.select("timeNews",
					n -> n.get("uid").getAsInt() == call.num("uid") && !n.get("read").getAsBoolean()).size());
			return reply;
		});
	}

	private static List<JsonObject> byField(Store store, String table, String field, int value) {
		return store.select(table, r -> r.has(field) && r.get(field).getAsInt() == value);
	}

	private static List<JsonObject> newestFirst(List<JsonObject> rows) {
		List<JsonObject> sorted = new java.util.ArrayList<>(rows);
		sorted.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
		return sorted;
	}

	/** The account's row, or an empty one for an unknown user. */
	private static JsonObject user(Store store, int userId) {
		JsonObject user = store.find("user", "userId", userId);
		return user == null ? new JsonObject() : user;
	}

	private static List<JsonObject> zans(Store store, JsonObject message, int uid) {
		int id = message.get("id").getAsInt();
		return store.select("timeZan", z -> z.get("topId").getAsInt() == id && z.get("userId").getAsInt() == uid);
	}

	/** An item about the user's message or comment, when someone else made it. */
	private static void news(Store store, int uid, JsonObject row, String key) {
		if (uid == row.get("userId").getAsInt()) {
			return;
		}
		JsonObject news = row.deepCopy();
		news.remove("id");
		news.addProperty(key, row.get("id").getAsInt());
		news.addProperty("uid", uid);
		news.addProperty("read", false);
		store.insert("timeNews", news);
	}

	private static JsonArray timeList(Store store, List<JsonObject> messages) {
		JsonArray list = new JsonArray();
		messages.forEach(m -> list.add(shown(store, m)));
		return list;
	}

	/** A message with its author's name and face, its likes and its comments. */
	private static JsonObject shown(Store store, JsonObject message) {
		JsonObject shown = message.deepCopy();
		JsonObject user = user(store, message.get("userId").getAsInt());
		shown.add("userName", user.get("nickName"));
		shown.add("face", user.get("path"));
		int id = message.get("id").getAsInt();
		shown.add("zans", Store.array(store.select("timeZan", z -> z.get("topId").getAsInt() == id)));
		shown.add("comments", Store.array(store.select("timeComment", c -> c.get("topId").getAsInt() == id)));
		return shown;
	}
}
