/*
 * Part of the backend stand-in (see BackendServer): teams: create, detail, follow, join, members, fans, near and hot teams, records.
 * Tables: "team" (a team row; its id is the teamId), "teamMember" (teamId, userId), "follow" (userId follows
 * followId; followType 1 a person, 2 a team), "message" (the message centre: sendId, receiveId, msgType, content,
 * extend, readStatus), "starApply" (teamId, userId); a team's matches are the match handlers' "matchSignUp" rows
 * that carry its teamId (with the team's scores).
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class TeamHandlers {

	static final int FOLLOW_PERSON = 1;
	static final int FOLLOW_TEAM = 2;
	/** A match's status (matchStatus 0..2) as the team records show it. */
	static final String[] MATCH_STATES = { "报名中", "正在比赛", "已结束" };
	/** The fields of a team the app sends on create and edit. */
	static final String[] TEAM_FIELDS = { "teamName", "schoolId", "sportsType", "teamFace", "slogan",
			"creatorMobile", "club", "academic", "department", "often", "longitude", "latitude" };

	static void register(BackendServer server) {
		server.on("XIAODONG_SDS_TEAM_CREATE_TEAM", call -> {
			String name = call.str("teamName");
			if (name == null || name.trim().isEmpty()) {
				return fail("请输入球队名称");
			}
			if (call.store.find("user", "userId", call.num("creatorId")) == null) {
				return fail("用户不存在");
			}
			JsonObject team = new JsonObject();
			setFields(call, team);
			team.addProperty("creatorId", call.num("creatorId"));
			team.addProperty("createTime", System.currentTimeMillis());
			team.addProperty("teamLevel", 0);
			team.addProperty("matchStatus", false);
			call.store.insert("team", team);
			addMember(call.store, team.get("id").getAsInt(), call.num("creatorId"));
			return info(ok(), "创建成功");
		});

		server.on("XIAODONG_SDS_TEAM_EDIT_TEAM", call -> editTeam(call, call.num("teamId"), call.num("creatorId")));
		// The older modify action (TeamNearController.getUpdateDate): team id, changed by its captain uid.
		server.on("SDS_GET_TEAM_MODIFYTEAM", call -> editTeam(call, call.num("id"), call.num("uid")));

		server.on("XIAODONG_SDS_TEAM_DETAIL_TEAM", call -> {
			JsonObject team = call.store.find("team", "id", call.num("teamId"));
			if (team == null) {
				return fail("球队不存在");
			}
			int teamId = team.get("id").getAsInt();
			int userId = call.num("userId");
			JsonObject detail = shown(call, team);
			JsonArray userPath = new JsonArray();
			for (JsonObject member : members(call.store, teamId)) {
				JsonObject path = new JsonObject();
				path.add("userId", member.get("userId"));
				path.add("userPath", member.get("path"));
				userPath.add(path);
			}
			detail.add("userPath", userPath);
			JsonArray records = new JsonArray();
			for (JsonObject entry : signUps(call.store, "teamId", teamId)) {
				JsonObject match = call.store.find("match", "id", entry.get("matchId"));
				if (match != null) {
					JsonObject record = new JsonObject();
					record.add("matchId", match.get("id"));
					record.add("matchName", match.get("name"));
					record.addProperty("startTime", (long) num(match, "starttime"));
					record.addProperty("info", MATCH_STATES[match.get("matchStatus").getAsInt()]);
					records.add(record);
				}
			}
			detail.add("records", records);
			detail.addProperty("fansCount", followers(call.store, FOLLOW_TEAM, teamId).size());
			JsonObject creator = call.store.find("user", "userId", team.get("creatorId"));
			if (creator != null && creator.has("nickName")) {
				detail.add("creatorName", creator.get("nickName"));
			}
			detail.addProperty("inTeam", isMember(call.store, teamId, userId));
			detail.addProperty("follow", follows(call.store, userId, FOLLOW_TEAM, teamId));
			return ok("data", detail);
		});

		// The teams the user belongs to, nearest first.
		server.on("XIAODONG_SDS_TEAM_MY_TEAM", call -> {
			int userId = call.num("userId");
			return teamPage(call, call.store.select("team",
					t -> isMember(call.store, t.get("id").getAsInt(), userId)));
		});

		// The teams the user follows.
		server.on("XIAODONG_SDS_MYSELF_GUAZHU_TEAM", call -> {
			int userId = call.num("userId");
			return teamPage(call, call.store.select("team",
					t -> follows(call.store, userId, FOLLOW_TEAM, t.get("id").getAsInt())));
		});

		// Every team, nearest first, filtered by keyword (in the name) and sport type.
		server.on("XIAODONG_SDS_TEAM_NEAR_TEAM", call -> {
			String keyword = call.str("keyword");
			String sportsType = call.str("sportsType");
			return teamPage(call, call.store.select("team",
					t -> (keyword == null || t.get("teamName").getAsString().contains(keyword))
							&& (sportsType == null || sportsType.equals(str(t, "sportsType")))));
		});

		// The teams of a user (uid), as CXMyTeamsVO.myTeams.
		server.on("XIAODONG_SDS_MY_TEAMS", call -> {
			int uid = call.num("uid");
			JsonArray myTeams = new JsonArray();
			for (JsonObject team : call.store.select("team", t -> isMember(call.store, t.get("id").getAsInt(), uid))) {
				myTeams.add(shown(call, team));
			}
			JsonObject data = new JsonObject();
			data.add("myTeams", myTeams);
			return ok("data", data);
		});

		server.on("XIAODONG_SDS_TEAM_APPLY_STAR", call -> {
			if (!call.has("teamIds") || call.param.getAsJsonArray("teamIds").size() == 0) {
				return fail("请选择球队");
			}
			for (JsonElement teamId : call.param.getAsJsonArray("teamIds")) {
				JsonObject team = call.store.find("team", "id", teamId.getAsInt());
				if (team == null || team.get("creatorId").getAsInt() != call.num("userId")) {
					return fail("只有队长可以申请星级球队");
				}
			}
			for (JsonElement teamId : call.param.getAsJsonArray("teamIds")) {
				JsonObject apply = new JsonObject();
				apply.add("teamId", teamId);
				apply.addProperty("userId", call.num("userId"));
				call.store.insert("starApply", apply);
			}
			return info(ok(), "申请已提交");
		});

		// The members of team "id", as users.
		server.on("XIAODONG_SDS_TEAM_MEMBERS", call -> {
			JsonArray users = new JsonArray();
			for (JsonObject member : members(call.store, call.num("id"))) {
				users.add(member);
			}
			return ok("data", users);
		});

		// A member leaves (userId is the caller) or the captain removes one; the captain stays.
		server.on("XIAODONG_SDS_TEAM_DELETE_MEMBER", call -> {
			int teamId = call.num("teamId");
			int userId = call.num("userId");
			JsonObject team = call.store.find("team", "id", teamId);
			if (team == null || !isMember(call.store, teamId, userId)) {
				return fail("该用户不在球队中");
			}
			if (team.get("creatorId").getAsInt() == userId) {
				return fail("队长不能退出球队");
			}
			call.store.delete("teamMember", r -> r.get("teamId").getAsInt() == teamId && r.get("userId").getAsInt() == userId);
			return info(ok(), "操作成功");
		});

		server.on("XIAODONG_SDS_TEAM_GUANZHU_TEAM", call -> {
			int userId = call.num("userId");
			int type = call.num("followType");
			int followId = call.num("followId");
			if (follows(call.store, userId, type, followId)) {
				return fail("已关注");
			}
			JsonObject follow = new JsonObject();
			follow.addProperty("userId", userId);
			follow.addProperty("followId", followId);
			follow.addProperty("followType", type);
			call.store.insert("follow", follow);
			return info(ok(), "关注成功");
		});

		server.on("XIAODONG_SDS_TEAM_GUANZHU_CANCEL_TEAM", call -> {
			int userId = call.num("userId");
			int type = call.num("followType");
			int followId = call.num("followId");
			int removed = call.store.delete("follow", r -> r.get("userId").getAsInt() == userId
					&& r.get("followType").getAsInt() == type && r.get("followId").getAsInt() == followId);
			return removed == 0 ? fail("尚未关注") : info(ok(), "已取消关注");
		});

		// The users following team teamId, a page at a time.
		server.on("XIAODONG_SDS_TEAM_FANS", call -> {
			List<JsonObject> fans = new ArrayList<>();
			for (JsonObject follow : followers(call.store, FOLLOW_TEAM, call.num("teamId"))) {
				JsonObject user = call.store.find("user", "userId", follow.get("userId"));
				if (user != null) {
					fans.add(userShown(user));
				}
			}
			return ok("data", Store.array(page(fans, call.num("page"), call.num("rows"))));
		});

		// One message to receiveId, or one to each of receiveIds, from sendId.
		server.on("XIAODONG_SDS_SEND_CENTER_MESSAGE", call -> {
			List<Integer> receivers = new ArrayList<>();
			if (call.has("receiveIds")) {
				call.param.getAsJsonArray("receiveIds").forEach(id -> receivers.add(id.getAsInt()));
			} else if (call.num("receiveId") != 0) {
				receivers.add(call.num("receiveId"));
			}
			if (receivers.isEmpty()) {
				return fail("没有接收者");
			}
			JsonObject sender = call.store.find("user", "userId", call.num("sendId"));
			for (int receiveId : receivers) {
				JsonObject message = new JsonObject();
				message.addProperty("sendId", call.num("sendId"));
				message.addProperty("receiveId", receiveId);
				message.addProperty("msgType", call.str("msgType"));
				message.addProperty("content", call.str("content"));
				if (call.has("extend")) {
					message.addProperty("extend", call.num("extend"));
				}
				message.addProperty("readStatus", "0");
				if (sender != null) {
					message.add("name", sender.get("nickName"));
					message.add("path", sender.get("path"));
				}
				message.addProperty("createTime", System.currentTimeMillis());
				call.store.insert("message", message);
			}
			return info(ok(), "发送成功");
		});

		// The teams signed up to a match (the team of the user uid names first), with their scores,
		// the persons signed up, and the match picture.
		server.on("XIAODONG_SDS_MATCH_GRADE", call -> {
			JsonObject match = call.store.find("match", "id", call.num("matchId"));
			if (match == null) {
				return fail("赛事不存在");
			}
			JsonArray teams = new JsonArray();
			JsonArray users = new JsonArray();
			for (JsonObject entry : call.store.select("matchSignUp", r -> r.get("matchId").getAsInt() == call.num("matchId"))) {
				if (!entry.has("teamId")) {
					JsonObject user = MatchHandlers.userVO(call.store, entry.get("userId").getAsInt());
					user.add("userName", user.get("nickName"));
					user.add("face", user.get("path"));
					user.addProperty("scores", entry.has("scores") ? entry.get("scores").getAsInt() : 0);
					users.add(user);
					continue;
				}
				JsonObject team = call.store.find("team", "id", entry.get("teamId"));
				if (team != null) {
					JsonObject shown = new JsonObject();
					shown.add("teamId", team.get("id"));
					shown.add("teamName", team.get("teamName"));
					shown.add("teamFace", team.get("path"));
					shown.add("teamLevel", team.get("teamLevel"));
					shown.addProperty("scores", entry.has("scores") ? entry.get("scores").getAsInt() : 0);
					if (isMember(call.store, team.get("id").getAsInt(), call.num("uid"))) {
						JsonArray first = new JsonArray();
						first.add(shown);
						first.addAll(teams);
						teams = first;
					} else {
						teams.add(shown);
					}
				}
			}
			JsonObject data = new JsonObject();
			data.add("path", match.get("matchShow"));
			data.add("matchTeams", teams);
			data.add("matchUsers", users);
			return ok("data", data);
		});

		// The schools grouped by their sort letter (in letter order), each with its number of matches.
		server.on("SDS_GET_SCHOOLS", call -> {
			Map<String, JsonArray> byLetter = new TreeMap<>();
			for (JsonObject school : call.store.table("school")) {
				String letter = str(school, "sortLetters") == null ? "#" : str(school, "sortLetters");
				byLetter.computeIfAbsent(letter, k -> new JsonArray());
				JsonObject shown = new JsonObject();
				shown.add("id", school.get("id"));
				shown.add("name", school.get("name"));
				shown.add("cityid", school.get("cityId"));
				shown.addProperty("matchNum", call.store.select("match",
						m -> m.has("schoolId") && m.get("schoolId").equals(school.get("id"))).size());
				byLetter.get(letter).add(shown);
			}
			JsonObject citySchool = new JsonObject();
			byLetter.forEach(citySchool::add);
			JsonObject data = new JsonObject();
			data.add("citySchool", citySchool);
			return ok("data", data);
		});
	}

	/** Makes userId a member of the team (the captain's agreement to a join request lands here too). */
	static void addMember(Store store, int teamId, int userId) {
		if (!isMember(store, teamId, userId)) {
			JsonObject member = new JsonObject();
			member.addProperty("teamId", teamId);
			member.addProperty("userId", userId);
			store.insert("teamMember", member);
		}
	}

	/** The teams' sign-ups (rows with a teamId) whose field equals value. */
	static List<JsonObject> signUps(Store store, String field, int value) {
		return store.select("matchSignUp", r -> r.has("teamId") && r.get(field).getAsInt() == value);
	}

	static boolean isMember(Store store, int teamId, int userId) {
		return !store.select("teamMember",
				r -> r.get("teamId").getAsInt() == teamId && r.get("userId").getAsInt() == userId).isEmpty();
	}

	static boolean follows(Store store, int userId, int type, int followId) {
		return !store.select("follow", r -> r.get("userId").getAsInt() == userId
				&& r.get("followType").getAsInt() == type && r.get("followId").getAsInt() == followId).isEmpty();
	}

	static List<JsonObject> followers(Store store, int type, int followId) {
		return store.select("follow",
				r -> r.get("followType").getAsInt() == type && r.get("followId").getAsInt() == followId);
	}

	/** The members of a team as users (without their passwords), the captain first. */
	static List<JsonObject> members(Store store, int teamId) {
		List<JsonObject> users = new ArrayList<>();
		for (JsonObject member : store.select("teamMember", r -> r.get("teamId").getAsInt() == teamId)) {
			if (store.find("user", "userId", member.get("userId")) != null) {
				users.add(MatchHandlers.userVO(store, member.get("userId").getAsInt()));
			}
		}
		return users;
	}

	/** A user as the lists and pages show one: no password, a gender always. */
	static JsonObject userShown(JsonObject user) {
		JsonObject shown = user.deepCopy();
		shown.remove("password");
		if (!shown.has("gender")) {
			shown.addProperty("gender", "1");
		}
		return shown;
	}

	private static JsonObject editTeam(Call call, int teamId, int userId) {
		JsonObject team = call.store.find("team", "id", teamId);
		if (team == null) {
			return fail("球队不存在");
		}
		if (team.get("creatorId").getAsInt() != userId) {
			return fail("只有队长可以修改球队");
		}
		if (call.has("teamName") && call.str("teamName").trim().isEmpty()) {
			return fail("请输入球队名称");
		}
		setFields(call, team);
		return info(ok(), "修改成功");
	}

	/** Copies the sent team fields; the logo (teamFace, an uploaded file's id) gives the team its path. */
	private static void setFields(Call call, JsonObject team) {
		for (String field : TEAM_FIELDS) {
			if (call.has(field)) {
				team.add(field, call.param.get(field));
			}
		}
		JsonObject logo = call.has("teamFace") ? call.store.find("file", "id", call.str("teamFace")) : null;
		if (logo != null) {
			team.add("path", logo.get("path"));
			team.add("thumbPath", logo.get("thumbPath"));
		}
	}

	/** A team as the app shows it: its teamId, its school's name and its distance from the caller. */
	private static JsonObject shown(Call call, JsonObject team) {
		JsonObject shown = team.deepCopy();
		shown.add("teamId", team.get("id"));
		JsonObject school = team.has("schoolId") ? call.store.find("school", "id", team.get("schoolId")) : null;
		if (school != null) {
			shown.add("schoolName", school.get("name"));
		}
		shown.addProperty("distance", String.valueOf(distance(call, team)));
		return shown;
	}

	/** The teams nearest first, one page of "rows" of them. */
	private static JsonObject teamPage(Call call, List<JsonObject> teams) {
		List<JsonObject> shown = new ArrayList<>();
		for (JsonObject team : teams) {
			shown.add(shown(call, team));
		}
		shown.sort(Comparator.comparingDouble(t -> Double.parseDouble(t.get("distance").getAsString())));
		List<JsonObject> page = page(shown, call.num("page"), call.num("rows"));
		JsonObject reply = ok("data", Store.array(page));
		return page.isEmpty() ? info(reply, "没有更多球队了") : reply;
	}

	/** The 1-based page of rows (page 0 counts as the first; rows 0 as ten). */
	static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
		size = size <= 0 ? 10 : size;
		int from = Math.min(rows.size(), Math.max(0, page - 1) * size);
		return rows.subList(from, Math.min(rows.size(), from + size));
	}

	/** Kilometres between the caller's longitude/latitude and the team's, to two places. */
	private static double distance(Call call, JsonObject team) {
		double lon1 = num(call.param, "longitude"), lat1 = num(call.param, "latitude");
		double lon2 = num(team, "longitude"), lat2 = num(team, "latitude");
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
	}

	private static double num(JsonObject row, String field) {
		return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsDouble() : 0;
	}

	private static String str(JsonObject row, String field) {
		return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
	}

	private static JsonObject info(JsonObject reply, String info) {
		reply.addProperty("info", info);
		return reply;
	}
}
