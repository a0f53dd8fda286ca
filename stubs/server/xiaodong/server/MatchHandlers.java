/*
 * Part of the backend stand-in (see BackendServer): matches: the list, details, comments, likes, favourites, sign-ups and applications.
 * Seeded: "match", "banner", "sportType", "signUpOption" (the choices of the sign-up forms). Made by
 * actions: "matchCollect" (favourites), "matchInteract" (type 1 a like, 2 a comment, 3 a reply),
 * "matchReward" (likes of a signed-up team, type 1, or person, type 2), "matchSignUp" (a team's sign-up
 * carries its teamId; a person's has none), "matchShare"; sign-ups also make "order" rows (see
 * VenueHandlers) and invitations in "message" (see TeamHandlers). Reads "user", "team", "teamMember",
 * "file", "city".
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class MatchHandlers {

	static void register(BackendServer server) {
		// The home list: filtered by city, school, status tab (1..3 = matchStatus 0..2) and sport
		// type, a page of "rows" at a time.
		server.on("SDS_GET_MATCHS", call -> {
			List<JsonObject> rows = call.store.select("match", m -> (!call.has("cityId") || m.get("cityId").getAsInt() == call.num("cityId"))
					&& (!call.has("schoolId") || m.get("schoolId").getAsInt() == call.num("schoolId"))
					&& (!call.has("status") || m.get("matchStatus").getAsInt() == call.num("status") - 1)
					&& (!call.has("type") || m.get("type").getAsString().equals(call.str("type"))));
			int size = call.num("rows") > 0 ? call.num("rows") : TrainHandlers.PAGE_SIZE;
			int from = Math.min(rows.size(), Math.max(0, call.num("page") - 1) * size);
			return ok("data", Store.array(rows.subList(from, Math.min(rows.size(), from + size))));
		});

		// The banners: each a match with the banner's own picture.
		server.on("XIAODONG_SDS_SELECTBANNER", call -> {
			JsonArray banners = new JsonArray();
			for (JsonObject banner : call.store.table("banner")) {
				JsonObject match = call.store.find("match", "id", banner.get("matchId").getAsInt());
				if (match != null) {
					JsonObject shown = match.deepCopy();
					shown.add("matchShow", banner.get("matchShow"));
					banners.add(shown);
				}
			}
			JsonObject data = new JsonObject();
			data.add("banners", banners);
			return ok("data", data);
		});

		server.on("SDS_GET_MATCHDETAILS", call -> {
			JsonObject match = call.store.find("match", "id", call.num("id"));
			if (match == null) {
				return fail("赛事不存在");
			}
			return ok("data", details(call.store, match, call.num("uid")));
		});

		server.on("SDS_ADD_COLLECT", call -> {
			if (collected(call.store, call.num("userId"), call.num("matchId"))) {
				return fail("已经收藏过了");
			}
			JsonObject collect = new JsonObject();
			collect.addProperty("userId", call.num("userId"));
			collect.addProperty("matchId", call.num("matchId"));
			collect.addProperty("createtime", System.currentTimeMillis());
			call.store.insert("matchCollect", collect);
			return ok();
		});

		server.on("XIAODONG_SDS_DELETE_COLLECT", call -> {
			int gone = call.store.delete("matchCollect", c -> c.get("userId").getAsInt() == call.num("userId")
					&& c.get("matchId").getAsInt() == call.num("matchId"));
			return gone == 0 ? fail("没有收藏") : ok();
		});

		// A like (type 1, once per user), a comment (type 2) or a reply to one (type 3, topId the
		// comment, parentId the reply answered); replies with the row made.
		server.on("XIAODONG_SDS_INTERACT", call -> {
			String type = call.str("type");
			int userId = call.num("userId");
			JsonObject user = user(call.store, userId);
			if (user == null) {
				return fail("请先登录");
			}
			if (call.store.find("match", "id", call.num("matchId")) == null) {
				return fail("赛事不存在");
			}
			if ("1".equals(type)) {
				if (agreed(call.store, userId, call.num("matchId"))) {
					return fail("已经赞过了");
				}
			} else if ((call.str("message") == null || call.str("message").trim().isEmpty())
					&& (!call.has("ids") || call.param.getAsJsonArray("ids").size() == 0)) {
				return fail("评论内容不能为空");
			}
			JsonObject row = new JsonObject();
			row.addProperty("matchId", call.num("matchId"));
			row.addProperty("userId", userId);
			row.addProperty("type", type);
			row.addProperty("message", call.str("message"));
			row.addProperty("createuser", String.valueOf(userId));
			row.addProperty("createtime", System.currentTimeMillis());
			if (call.has("ids")) {
				row.add("ids", call.param.get("ids"));
			}
			if ("3".equals(type)) {
				row.addProperty("topId", call.num("topId"));
				JsonObject parent = call.has("parentId") ? call.store.find("matchInteract", "id", call.num("parentId")) : null;
				if (parent != null && parent.get("id").getAsInt() != call.num("topId")) {
					row.add("lastName", parent.get("userName"));
				}
			}
			author(row, user);
			return ok("data", call.store.insert("matchInteract", row));
		});

		server.on("XIAODONG_SDS_CANCELAGREE", call -> {
			int gone = call.store.delete("matchInteract", i -> "1".equals(i.get("type").getAsString())
					&& i.get("userId").getAsInt() == call.num("userId") && i.get("matchId").getAsInt() == call.num("matchId"));
			return gone == 0 ? fail("还没有赞过") : ok();
		});

		// Deletes one's own comment (with its replies) or reply.
		server.on("SDS_DEL_MACTH_INTERACT", call -> {
			JsonObject row = call.store.find("matchInteract", "id", call.num("id"));
			if (row == null) {
				return fail("评论不存在");
			}
			if (row.get("userId").getAsInt() != call.userId()) {
				return fail("只能删除自己的评论");
			}
			call.store.delete("matchInteract", i -> i == row || (i.has("topId") && i.get("topId").getAsInt() == call.num("id")));
			return ok();
		});

		// A like of a signed-up team (type 1) or person (type 2), once per user.
		server.on("XIAODONG_SDS_MATCH_REWARD", call -> {
			if (call.store.find("matchSignUp", "id", call.num("accusativeId")) == null) {
				return fail("报名不存在");
			}
			if (rewarded(call.store, call.num("userId"), call.num("accusativeId"))) {
				return fail("已经赞过了");
			}
			JsonObject reward = new JsonObject();
			reward.addProperty("userId", call.num("userId"));
			reward.addProperty("type", call.num("type"));
			reward.addProperty("accusativeId", call.num("accusativeId"));
			call.store.insert("matchReward", reward);
			return ok();
		});

		// The rule or notice text of a match, or its schedule.
		server.on("XIAODONG_SDS_GET_MACTHBLOBSDATA", call -> {
			JsonObject match = call.store.find("match", "id", call.num("id"));
			if (match == null) {
				return fail("赛事不存在");
			}
			JsonObject blobs = new JsonObject();
			for (String key : new String[] { "rule", "notice", "schedule" }) {
				blobs.add(key, match.get(key));
			}
			return ok("data", blobs);
		});

		// A share of match "id" by the caller, counted per match.
		server.on("XIAODONG_SDS_SHARE", call -> {
			if (call.store.find("match", "id", call.num("id")) == null) {
				return fail("赛事不存在");
			}
			JsonObject share = new JsonObject();
			share.addProperty("matchId", call.num("id"));
			share.addProperty("userId", call.userId());
			call.store.insert("matchShare", share);
			return ok();
		});

		// A team's sign-up (the caller its captain); the invitations to its members follow as messages.
		server.on("XIAODONG_SDS_SINGUP", call -> {
			JsonObject team = call.store.find("team", "id", call.num("teamId"));
			if (call.store.find("match", "id", call.num("matchId")) == null || team == null) {
				return fail("赛事或球队不存在");
			}
			if (!call.store.select("matchSignUp", r -> r.has("teamId") && r.get("teamId").getAsInt() == call.num("teamId")
					&& r.get("matchId").getAsInt() == call.num("matchId")).isEmpty()) {
				return fail("该球队已经报过名了");
			}
			JsonObject signUp = new JsonObject();
			signUp.addProperty("matchId", call.num("matchId"));
			signUp.addProperty("teamId", call.num("teamId"));
			signUp.add("teamName", team.get("teamName"));
			signUp.addProperty("userId", call.userId());
			signUp.addProperty("scores", 0);
			signUp.addProperty("createtime", System.currentTimeMillis());
			return ok("data", call.store.insert("matchSignUp", signUp));
		});

		// The invitations of a sign-up (msgType 5, extend the match, sendId the team) to the members
		// chosen; each is kept on the sign-up, not yet answered.
		server.on("XIAODONG_SDS_SEND_MESSAGE", call -> {
			if (!call.has("receiveIds")) {
				return fail("没有接收者");
			}
			List<JsonObject> signUps = call.store.select("matchSignUp", r -> r.has("teamId")
					&& r.get("teamId").getAsInt() == call.num("sendId") && r.get("matchId").getAsInt() == call.num("extend"));
			JsonObject sender = user(call.store, call.userId());
			for (JsonElement id : call.param.getAsJsonArray("receiveIds")) {
				JsonObject message = new JsonObject();
				message.addProperty("sendId", call.num("sendId"));
				message.addProperty("receiveId", id.getAsInt());
				message.addProperty("msgType", call.str("msgType"));
				message.addProperty("content", call.str("content"));
				message.addProperty("extend", call.num("extend"));
				message.addProperty("readStatus", "0");
				if (sender != null) {
					message.add("name", sender.get("nickName"));
					message.add("path", sender.get("path"));
				}
				message.addProperty("createTime", System.currentTimeMillis());
				call.store.insert("message", message);
				for (JsonObject signUp : signUps) {
					if (!signUp.has("invited")) {
						signUp.add("invited", new JsonArray());
					}
					signUp.getAsJsonArray("invited").add(id.getAsInt());
				}
			}
			return ok();
		});

		// The user's team sign-up to a match: the team and its players, the captain first; an invited
		// player's inviteStatus is that of his answer to the invitation (none yet: not confirmed).
		server.on("XIAODONG_SDS_GET_SIGNUPINFO", call -> {
			for (JsonObject signUp : call.store.select("matchSignUp",
					r -> r.get("matchId").getAsInt() == call.num("matchId") && inTeamSignUp(call.store, r, call.num("userId")))) {
				int teamId = signUp.get("teamId").getAsInt();
				JsonObject team = call.store.find("team", "id", teamId).deepCopy();
				team.addProperty("teamId", teamId);
				JsonArray users = new JsonArray();
				users.add(userVO(call.store, signUp.get("userId").getAsInt()));
				if (signUp.has("invited")) {
					for (JsonElement id : signUp.getAsJsonArray("invited")) {
						JsonObject player = userVO(call.store, id.getAsInt());
						for (JsonObject answer : call.store.select("message", m -> m.get("receiveId").getAsInt() == id.getAsInt()
								&& "5".equals(m.get("msgType").getAsString()) && m.get("sendId").getAsInt() == teamId && m.has("inviteStatus"))) {
							player.add("inviteStatus", answer.get("inviteStatus"));
						}
						users.add(player);
					}
				}
				JsonObject data = new JsonObject();
				data.add("team", team);
				data.add("userList", users);
				return ok("data", data);
			}
			return fail("没有报名信息");
		});

		// ---- the sign-up forms of the other version: personal (BMFS_0001) or team (BMFS_0002), with an order
		server.on("SDS_MATCH_GET_MATCH_TOSIGNUP", call -> {
			JsonObject match = call.store.find("match", "id", call.num("id"));
			if (match == null) {
				return fail("赛事不存在");
			}
			JsonObject reply = ok("match", signUpMatch(match));
			for (String kind : new String[] { "gender", "cardType", "matchGroup" }) {
				JsonArray options = new JsonArray();
				call.store.select("signUpOption", o -> kind.equals(o.get("kind").getAsString())).forEach(options::add);
				reply.add(kind + "List", options);
			}
			return reply;
		});

		server.on("SDS_MATCH_GET_MATCH_TOSIGN_INFO", call -> {
			JsonObject info = call.param.getAsJsonObject("matchSignupInfo");
			JsonObject match = info == null || !info.has("matchId") ? null : call.store.find("match", "id", info.get("matchId").getAsInt());
			if (match == null) {
				return fail("赛事不存在");
			}
			int uid = call.userId();
			if (signedUp(call.store, uid, match.get("id").getAsInt())) {
				return fail("已经报过名了");
			}
			JsonObject signUp = signUpRow(call.store, info, uid);
			signUp.addProperty("matchId", match.get("id").getAsInt());
			signUp.addProperty("createtime", System.currentTimeMillis());
			call.store.insert("matchSignUp", signUp);
			JsonObject order = order(call, signUp);
			JsonObject reply = ok("oId", order.get("id"));
			for (String key : new String[] { "orderNum", "orderName", "amount", "createtime" }) {
				reply.add(key, order.get(key));
			}
			return reply;
		});

		server.on("SDS_UPDATE_MACTH_SIGNUP", call -> {
			JsonObject info = call.param.getAsJsonObject("matchSignupInfo");
			JsonObject signUp = info == null || !info.has("id") ? null : call.store.find("matchSignUp", "id", info.get("id").getAsInt());
			if (signUp == null || signUp.get("userId").getAsInt() != call.userId()) {
				return fail("报名不存在");
			}
			signUpRow(call.store, info, call.userId()).entrySet().forEach(e -> signUp.add(e.getKey(), e.getValue()));
			JsonObject order = call.store.find("order", "signUpId", signUp.get("id").getAsInt());
			JsonObject reply = ok("oId", order.get("id"));
			for (String key : new String[] { "orderNum", "orderName", "amount" }) {
				reply.add(key, order.get(key));
			}
			return reply;
		});

		server.on("SDS_GET_SIGNUP_DETAIL", call -> {
			JsonObject signUp = call.store.find("matchSignUp", "id", call.num("id"));
			if (signUp == null || signUp.get("userId").getAsInt() != call.userId()) {
				return fail("报名不存在");
			}
			return ok("data", signUp);
		});

		// Cancels one's own sign-up, with its unpaid order.
		server.on("SDS_DEL_MACTH_SIGNUP", call -> {
			JsonObject signUp = call.store.find("matchSignUp", "id", call.num("id"));
			if (signUp == null || signUp.get("userId").getAsInt() != call.userId()) {
				return fail("报名不存在");
			}
			call.store.delete("matchSignUp", r -> r == signUp);
			call.store.delete("order", o -> o.has("signUpId") && o.get("signUpId").getAsInt() == call.num("id")
					&& VenueHandlers.UNPAID.equals(o.get("status").getAsString()));
			return ok();
		});

		// ---- the other version's match list, details, tickets and likes (CPlayInteractParam: id the match)
		server.on("SDS_MATCH_GET_MATCHES_LIST", call -> {
			JsonArray matches = new JsonArray();
			call.store.table("match").forEach(m -> matches.add(signUpMatch(m)));
			return ok("data", matches);
		});

		server.on("SDS_MATCH_GET_MATCH_DETAIL", call -> {
			JsonObject match = call.store.find("match", "id", call.num("id"));
			return match == null ? fail("赛事不存在") : ok("data", signUpMatch(match));
		});

		server.on("SDS_COMPTITION_GET_TICKET", call -> {
			JsonObject match = call.store.find("match", "id", call.num("id"));
			if (match == null) {
				return fail("赛事不存在");
			}
			JsonObject ticket = new JsonObject();
			ticket.add("matchId", match.get("id"));
			ticket.add("registrationFee", match.get("entryfee"));
			ticket.addProperty("signupNum", call.store.select("matchSignUp", r -> r.get("matchId").equals(match.get("id"))).size());
			return ok("data", ticket);
		});

		server.on("SDS_ADD_MACTH_INTERACT", call -> {
			JsonObject user = user(call.store, call.userId());
			if (user == null || call.store.find("match", "id", call.num("id")) == null) {
				return fail("赛事不存在");
			}
			if (agreed(call.store, call.userId(), call.num("id"))) {
				return fail("已经赞过了");
			}
			JsonObject row = new JsonObject();
			row.addProperty("matchId", call.num("id"));
			row.addProperty("userId", call.userId());
			row.addProperty("type", "1");
			row.addProperty("createtime", System.currentTimeMillis());
			author(row, user);
			return ok("data", call.store.insert("matchInteract", row));
		});

		// The cities to choose from, under their initial letter.
		server.on("SDS_GET_CITY_SHOW", call -> {
			JsonObject byLetter = new JsonObject();
			for (JsonObject city : call.store.table("city")) {
				String letter = city.get("initial").getAsString();
				if (!byLetter.has(letter)) {
					byLetter.add(letter, new JsonArray());
				}
				byLetter.getAsJsonArray(letter).add(city);
			}
			return ok("data", byLetter);
		});

		// Binds a phone number to the account with the SMS code sent to it.
		server.on("SDS_PASSPORT_BIND_MOBILENO", call -> {
			String mobile = call.str("mobile");
			JsonObject user = user(call.store, call.num("uid"));
			if (user == null) {
				return fail("请先登录");
			}
			if (mobile == null || call.store.code(mobile) == null || !call.store.code(mobile).equals(call.str("code"))) {
				return fail("验证码错误");
			}
			JsonObject owner = call.store.find("user", "mobile", mobile);
			if (owner != null && owner != user) {
				return fail("该手机号已被注册");
			}
			user.addProperty("mobile", mobile);
			return ok();
		});
	}

	/** The details page of a match as the user uid sees it. */
	static JsonObject details(Store store, JsonObject match, int uid) {
		int matchId = match.get("id").getAsInt();
		JsonObject data = new JsonObject();
		data.add("match", match);
		JsonObject show = new JsonObject();
		show.add("id", match.get("id"));
		show.add("path", match.get("matchShow"));
		data.add("matchShow", show);
		JsonArray teams = new JsonArray();
		JsonArray users = new JsonArray();
		for (JsonObject signUp : store.select("matchSignUp", s -> s.get("matchId").getAsInt() == matchId)) {
			JsonObject entry = new JsonObject();
			entry.add("id", signUp.get("id"));
			entry.addProperty("scores", signUp.has("scores") ? signUp.get("scores").getAsInt() : 0);
			int id = signUp.get("id").getAsInt();
			entry.addProperty("isAdmire", rewarded(store, uid, id) ? 1 : 0);
			entry.addProperty("admireNum", store.select("matchReward", r -> r.get("accusativeId").getAsInt() == id).size());
			if (signUp.has("teamId")) {
				JsonObject team = store.find("team", "id", signUp.get("teamId").getAsInt());
				entry.add("teamId", signUp.get("teamId"));
				entry.add("teamName", team == null ? signUp.get("teamName") : team.get("teamName"));
				entry.add("teamFace", team == null ? null : team.get("path"));
				entry.add("teamLevel", team == null ? null : team.get("teamLevel"));
				teams.add(entry);
			} else {
				JsonObject user = user(store, signUp.get("userId").getAsInt());
				entry.add("userId", signUp.get("userId"));
				if (user != null) {
					entry.add("userName", user.get("nickName"));
					entry.add("face", user.get("path"));
					for (String key : new String[] { "gender", "birthday", "signature", "loveSports" }) {
						entry.add(key, user.get(key));
					}
				}
				users.add(entry);
			}
		}
		data.add("matchTeams", teams);
		data.add("matchUsers", users);
		JsonArray comments = new JsonArray();
		JsonArray agree = new JsonArray();
		JsonArray praiseList = new JsonArray();
		for (JsonObject row : store.select("matchInteract", i -> i.get("matchId").getAsInt() == matchId)) {
			String type = row.get("type").getAsString();
			if ("1".equals(type)) {
				agree.add(row);
				praiseList.add(userVO(store, row.get("userId").getAsInt()));
			} else if ("2".equals(type)) {
				JsonObject comment = row.deepCopy();
				JsonArray images = new JsonArray();
				if (row.has("ids")) {
					for (JsonElement id : row.getAsJsonArray("ids")) {
						JsonObject file = store.find("file", "id", id.getAsInt());
						if (file != null) {
							images.add(file);
						}
					}
				}
				comment.add("commentImages", images);
				comment.add("replys", Store.array(store.select("matchInteract",
						i -> "3".equals(i.get("type").getAsString()) && i.get("topId").getAsInt() == row.get("id").getAsInt())));
				comments.add(comment);
			}
		}
		data.add("comments", comments);
		data.add("agree", agree);
		data.add("praiseList", praiseList);
		data.addProperty("isAgree", agreed(store, uid, matchId) ? 1 : 0);
		data.addProperty("isSignUp", store.select("matchSignUp", s -> s.get("matchId").getAsInt() == matchId && inTeamSignUp(store, s, uid)).isEmpty() ? 0 : 1);
		data.addProperty("isCollect", collected(store, uid, matchId) ? 1 : 0);
		return data;
	}

	/** A user as the app's CUserVO shows him (gender, distance and last log-in always given). */
	static JsonObject userVO(Store store, int userId) {
		JsonObject user = user(store, userId);
		JsonObject shown = user == null ? new JsonObject() : user.deepCopy();
		shown.remove("password");
		shown.addProperty("userId", userId);
		if (!shown.has("gender")) {
			shown.addProperty("gender", "1");
		}
		if (!shown.has("distance")) {
			shown.addProperty("distance", "0");
		}
		if (!shown.has("lastlogin")) {
			shown.addProperty("lastlogin", System.currentTimeMillis());
		}
		return shown;
	}

	/** A match as the other version's CMatchVO reads it. */
	static JsonObject signUpMatch(JsonObject match) {
		JsonObject vo = new JsonObject();
		vo.add("id", match.get("id"));
		vo.add("matchName", match.get("name"));
		vo.add("sportsType", match.get("type"));
		vo.add("registrationFee", match.get("entryfee"));
		vo.add("place", match.get("site"));
		vo.add("contact", match.get("linkman"));
		vo.add("phone", match.get("phone"));
		vo.add("hosted", match.get("sponsor"));
		vo.add("rules", match.get("rule"));
		vo.add("notice", match.get("notice"));
		vo.add("matchPath", match.get("matchShow"));
		vo.addProperty("matchStatus", TeamHandlers.MATCH_STATES[match.get("matchStatus").getAsInt()]);
		return vo;
	}

	/** The form of a sign-up; a team's (BMFS_0002) names one of the user's teams as userName. */
	static JsonObject signUpRow(Store store, JsonObject info, int uid) {
		JsonObject row = info.deepCopy();
		row.remove("id");
		row.remove("uid");
		row.addProperty("userId", uid);
		if ("BMFS_0002".equals(row.has("signupType") ? row.get("signupType").getAsString() : null)) {
			for (JsonObject team : store.select("team", t -> TeamHandlers.isMember(store, t.get("id").getAsInt(), uid))) {
				if (row.has("userName") && team.get("teamName").equals(row.get("userName"))) {
					row.add("teamId", team.get("id"));
					row.add("teamName", team.get("teamName"));
					row.addProperty("scores", 0);
				}
			}
		}
		return row;
	}

	/** The unpaid order of a sign-up, as the order table keeps orders (see VenueHandlers). */
	static JsonObject order(Call call, JsonObject signUp) {
		JsonObject match = call.store.find("match", "id", signUp.get("matchId").getAsInt());
		int quantity = Math.max(1, call.num("quantity"));
		JsonObject order = new JsonObject();
		order.addProperty("userId", signUp.get("userId").getAsInt());
		order.addProperty("orderType", call.str("orderType"));
		order.add("orderName", match.get("name"));
		order.addProperty("status", VenueHandlers.UNPAID);
		order.addProperty("statusMeaning", "未付款");
		order.addProperty("quantity", quantity);
		order.addProperty("amount", quantity * match.get("entryfee").getAsDouble());
		order.addProperty("createtime", System.currentTimeMillis());
		order.add("signUpId", signUp.get("id"));
		call.store.insert("order", order);
		order.addProperty("orderNum", String.format("XD%d%06d", order.get("createtime").getAsLong() / 1000, order.get("id").getAsInt()));
		return order;
	}

	static JsonObject user(Store store, int userId) {
		return store.find("user", "userId", userId);
	}

	/** Puts the author's shown name, face and gender on a comment row. */
	static void author(JsonObject row, JsonObject user) {
		row.add("userName", user.has("nickName") ? user.get("nickName") : user.get("mobile"));
		row.add("face", user.get("path"));
		row.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "1");
	}

	static boolean collected(Store store, int userId, int matchId) {
		return !store.select("matchCollect", c -> c.get("userId").getAsInt() == userId && c.get("matchId").getAsInt() == matchId).isEmpty();
	}

	static boolean agreed(Store store, int userId, int matchId) {
		return !store.select("matchInteract", i -> "1".equals(i.get("type").getAsString())
				&& i.get("userId").getAsInt() == userId && i.get("matchId").getAsInt() == matchId).isEmpty();
	}

	static boolean rewarded(Store store, int userId, int signUpId) {
		return !store.select("matchReward", r -> r.get("userId").getAsInt() == userId
				&& r.get("accusativeId").getAsInt() == signUpId).isEmpty();
	}

	/** Whether the user signed up for the match, himself or as the captain of a team. */
	/** A team sign-up that the user made or whose team he is in: what the sign-up details show him. */
	static boolean inTeamSignUp(Store store, JsonObject signUp, int userId) {
		return signUp.has("teamId") && (signUp.get("userId").getAsInt() == userId
				|| TeamHandlers.isMember(store, signUp.get("teamId").getAsInt(), userId));
	}

	static boolean signedUp(Store store, int userId, int matchId) {
		return !store.select("matchSignUp", s -> s.get("matchId").getAsInt() == matchId
				&& s.has("userId") && s.get("userId").getAsInt() == userId).isEmpty();
	}
}
