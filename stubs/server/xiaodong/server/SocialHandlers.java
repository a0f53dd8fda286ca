/*
 * Part of the backend stand-in (see BackendServer): friends, chat groups and the personal centre.
 * Tables: "friend" (uid added friendId), "groupShow" (a chat group's picture: groupid, path),
 * "pushMessage" (a private message pushed to userId: title, message), "user" rows also keep the
 * caller's last position (longitude, latitude) for the near-friends list. Read from the other
 * areas: "message" (the message centre, see TeamHandlers), "matchSignUp" and "match" (see
 * MatchHandlers), "teamMember", "order" (see VenueHandlers).
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class SocialHandlers {

	static void register(BackendServer server) {
		// The users of the given ids, in that order.
		server.on("XIAODONG_SDS_GET_USERSBYIDS", call -> {
			JsonArray users = new JsonArray();
			if (call.has("ids")) {
				for (JsonElement id : call.param.getAsJsonArray("ids")) {
					JsonObject user = call.store.find("user", "userId", id.getAsInt());
					if (user != null) {
						users.add(shown(user));
					}
				}
			}
			JsonObject data = new JsonObject();
			data.add("users", users);
			return ok("data", data);
		});

		// Users whose nickname holds the text.
		server.on("XIAODONG_SDS_FINDUSER", call -> {
			String name = call.str("nickName");
			if (name == null || name.isEmpty()) {
				return fail("请输入昵称");
			}
			JsonArray users = new JsonArray();
			for (JsonObject user : call.store.select("user", u -> u.has("nickName") && u.get("nickName").getAsString().contains(name))) {
				users.add(shown(user));
			}
			return ok("data", users);
		});

		// Keeps the caller's position; the other users with a position, nearest first, ten a page.
		server.on("SDS_FRIEND_GET_NEAR_FRIEND_LIST", call -> {
			int uid = call.num("uid");
			double lng = call.has("longitude") ? call.param.get("longitude").getAsDouble() : 0;
			double lat = call.has("latitude") ? call.param.get("latitude").getAsDouble() : 0;
			JsonObject me = call.store.find("user", "userId", uid);
			if (me != null) {
				me.addProperty("longitude", lng);
				me.addProperty("latitude", lat);
			}
			List<JsonObject> near = new ArrayList<>();
			for (JsonObject user : call.store.select("user", u -> u.has("latitude") && u.get("userId").getAsInt() != uid)) {
				JsonObject shown = shown(user);
				shown.addProperty("distance", String.format("%.2f", km(lat, lng,
						user.get("latitude").getAsDouble(), user.get("longitude").getAsDouble())));
				near.add(shown);
			}
			near.sort(Comparator.comparingDouble(u -> Double.parseDouble(u.get("distance").getAsString())));
			return ok("friendList", Store.array(TrainHandlers.page(near, call.num("page"))));
		});

		server.on("SDS_FRIEND_ADD_FRIEND", call -> {
			int uid = call.num("uid");
			int friendId = call.num("friendId");
			if (call.store.find("user", "userId", uid) == null || call.store.find("user", "userId", friendId) == null
					|| uid == friendId) {
				return fail("用户不存在");
			}
			if (!friends(call.store, uid, friendId).isEmpty()) {
				return fail("已经是好友");
			}
			JsonObject friend = new JsonObject();
			friend.addProperty("uid", uid);
			friend.addProperty("friendId", friendId);
			call.store.insert("friend", friend);
			return ok();
		});

		server.on("SDS_DELETE_FRIEND", call -> {
			int uid = call.num("uid");
			int friendId = call.num("friendId");
			List<JsonObject> rows = friends(call.store, uid, friendId);
			if (rows.isEmpty()) {
				return fail("不是好友");
			}
			call.store.delete("friend", rows::contains);
			return ok();
		});

		// A user's gender and age.
		server.on("SDS_PERSONAL_GET_DATA", call -> {
			JsonObject user = call.store.find("user", "userId", call.num("uid"));
			if (user == null) {
				return fail("用户不存在");
			}
			JsonObject personal = new JsonObject();
			personal.add("uid", user.get("userId"));
			for (String field : new String[] {"nickName", "path", "signature"}) {
				if (user.has(field)) {
					personal.add(field, user.get(field));
				}
			}
			if (user.has("gender")) {
				personal.addProperty("genderName", "0".equals(user.get("gender").getAsString()) ? "女" : "男");
			}
			if (user.has("birthday")) {
				personal.addProperty("age", (int) ((System.currentTimeMillis() - user.get("birthday").getAsLong())
						/ (365.25 * 24 * 3600 * 1000)));
			}
			return ok("personal", personal);
		});

		// A private message to each user of idStr (ids joined by commas).
		server.on("SDS_XG_PUSH_MSG", call -> {
			String ids = call.str("idStr");
			if (ids == null || call.str("message") == null) {
				return fail("没有接收者");
			}
			for (String id : ids.split(",")) {
				JsonObject push = new JsonObject();
				push.addProperty("userId", Integer.parseInt(id.trim()));
				push.addProperty("title", call.str("title"));
				push.addProperty("message", call.str("message"));
				call.store.insert("pushMessage", push);
			}
			return ok();
		});

		// The pictures of the given chat groups (a group without one has none).
		server.on("SDS_GET_MACTH_GROUP_PATH", call -> {
			JsonArray shows = new JsonArray();
			if (call.has("groupIds")) {
				for (JsonElement id : call.param.getAsJsonArray("groupIds")) {
					JsonObject show = call.store.find("groupShow", "groupid", id.getAsString());
					if (show != null) {
						shows.add(show);
					}
				}
			}
			return ok("userInfoList", shows);
		});

		server.on("SDS_INSERT_COMMON_GROUP_SHOW", call -> {
			String groupId = call.str("groupid");
			if (groupId == null || call.str("path") == null) {
				return fail("缺少群组头像");
			}
			JsonObject show = call.store.find("groupShow", "groupid", groupId);
			if (show == null) {
				show = new JsonObject();
				show.addProperty("groupid", groupId);
				call.store.insert("groupShow", show);
			}
			show.addProperty("path", call.str("path"));
			return ok();
		});

		// The message centre: the caller's messages, newest first.
		server.on("SDS_GET_ORDER_MESSAGE_LIST", call -> {
			int uid = call.userId();
			JsonArray list = new JsonArray();
			List<JsonObject> rows = call.store.select("message", m -> m.has("receiveId") && m.get("receiveId").getAsInt() == uid);
			for (int i = rows.size() - 1; i >= 0; i--) {
				JsonObject m = rows.get(i);
				JsonObject vo = new JsonObject();
				vo.add("id", m.get("id"));
				vo.add("source", m.get("sendId"));
				vo.add("type", m.get("msgType"));
				vo.add("userName", m.get("name"));
				vo.add("icon", m.get("path"));
				vo.add("content", m.get("content"));
				if (m.has("extend")) {
					vo.addProperty("jump", m.get("extend").getAsString());
				}
				list.add(vo);
			}
			return ok("msgList", list);
		});

		server.on("SDS_DELETE_PERSONAL_MESSAGE", call -> call.store.delete("message",
				m -> m.get("id").getAsInt() == call.num("id")) == 0 ? fail("消息不存在") : ok());

		server.on("SDS_DELETE_ALL_MESSAGE", call -> {
			call.store.delete("message", m -> m.has("receiveId") && m.get("receiveId").getAsInt() == call.num("uid"));
			return ok();
		});

		// An invitation to a team accepted: the caller joins the team (id), and the invitation
		// (msgType 4, extend the team) leaves his messages.
		server.on("SDS_GET_TEAM_AGREE_ATTEND_TEAM", call -> {
			if (call.store.find("team", "id", call.str("id")) == null) {
				return fail("战队不存在");
			}
			int teamId = Integer.parseInt(call.str("id"));
			TeamHandlers.addMember(call.store, teamId, call.userId());
			call.store.delete("message", m -> m.get("receiveId").getAsInt() == call.userId() && "4".equals(m.get("msgType").getAsString())
					&& m.has("extend") && m.get("extend").getAsInt() == teamId);
			return ok();
		});

		// The matches the user signed up for alone, and those of the teams he is in.
		server.on("SDS_PERSONAL_GET_MATCH_LIST", call -> {
			int uid = call.userId();
			Set<Integer> personal = new LinkedHashSet<>();
			Set<Integer> team = new LinkedHashSet<>();
			for (JsonObject s : call.store.table("matchSignUp")) {
				if (s.has("teamId") && TeamHandlers.isMember(call.store, s.get("teamId").getAsInt(), uid)) {
					team.add(s.get("matchId").getAsInt());
				} else if (!s.has("teamId") && s.has("userId") && s.get("userId").getAsInt() == uid) {
					personal.add(s.get("matchId").getAsInt());
				}
			}
			JsonObject reply = ok("perMatchList", matches(call.store, personal));
			reply.add("teamMatchList", matches(call.store, team));
			return reply;
		});

		// The caller's orders, newest first.
		server.on("SDS_PERSONAL_GET_ORDER_LIST", call -> {
			List<JsonObject> rows = call.store.select("order", o -> o.get("userId").getAsInt() == call.userId());
			List<JsonObject> list = new ArrayList<>();
			for (int i = rows.size() - 1; i >= 0; i--) {
				list.add(rows.get(i));
			}
			return ok("orderList", Store.array(list));
		});

		server.on("SDS_DELETE_MANAGER_VENUE_ORDER", call -> {
			JsonObject order = ownOrder(call);
			if (order == null) {
				return fail("订单不存在");
			}
			call.store.delete("order", o -> o == order);
			return ok();
		});

		// A refund of a paid, unused order: the order is being refunded.
		server.on("SDS_ORDER_APPLY_RETURN_MONEY", call -> {
			JsonObject order = ownOrder(call);
			if (order == null || !VenueHandlers.PAID.equals(order.get("status").getAsString())) {
				return fail("该订单不能退款");
			}
			order.addProperty("status", "DDZT_0004");
			order.addProperty("statusMeaning", "退款中");
			return ok();
		});
	}

	/** A user as the app's CUserVO reads it: no password or device; the shown name also as usernameY. */
	static JsonObject shown(JsonObject user) {
		JsonObject shown = user.deepCopy();
		if (user.has("nickName")) {
			shown.add("usernameY", user.get("nickName"));
		}
		shown.remove("password");
		shown.remove("imei");
		shown.remove("id");
		return shown;
	}

	private static List<JsonObject> friends(Store store, int a, int b) {
		return store.select("friend", f -> f.get("uid").getAsInt() == a && f.get("friendId").getAsInt() == b
				|| f.get("uid").getAsInt() == b && f.get("friendId").getAsInt() == a);
	}

	private static JsonObject ownOrder(Call call) {
		JsonObject order = call.store.find("order", "id", call.str("id"));
		return order == null || order.get("userId").getAsInt() != call.userId() ? null : order;
	}

	/** The matches of the ids as the app's CMatchVO reads them. */
	private static JsonArray matches(Store store, Set<Integer> ids) {
		JsonArray list = new JsonArray();
		for (int id : ids) {
			JsonObject m = store.find("match", "id", id);
			if (m == null) {
				continue;
			}
			JsonObject vo = new JsonObject();
			vo.add("id", m.get("id"));
			vo.add("matchName", m.get("name"));
			vo.add("matchPath", m.get("matchShow"));
			vo.add("place", m.get("site"));
			vo.addProperty("matchStatus", new String[] { "报名中", "进行中", "已结束" }[m.get("matchStatus").getAsInt()]);
			vo.add("registrationFee", m.get("entryfee"));
			vo.add("matchPeopleMeaning", m.get("userlimit"));
			vo.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.get("starttime").getAsLong())));
			JsonObject city = store.find("city", "cityId", m.get("cityId").getAsInt());
			String cityName = city == null ? "" : city.get("regionName").getAsString();
			vo.addProperty("provinceMeaning", cityName);
			vo.addProperty("cityMeaning", cityName);
			vo.addProperty("areaMeaning", "");
			list.add(vo);
		}
		return list;
	}

	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
