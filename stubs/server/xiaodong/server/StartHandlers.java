/*
 * Part of the backend stand-in (see BackendServer): the actions of the app's start — the session
 * token, the device's passport, the school list, log-in and the app version — and the picture
 * upload that several screens share.
 */
package xiaodong.server;

import com.google.gson.JsonObject;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class StartHandlers {

	static void register(BackendServer server) {
		// A new session token for each caller that has none; a log-in binds it to the account.
		server.on("SDS_INIT_GET_SPLASH", call -> {
			JsonObject token = new JsonObject();
			token.addProperty("token", call.store.newToken());
			call.store.insert("token", token);
			JsonObject reply = ok();
			reply.add("token", token.get("token"));
			return reply;
		});

		// The device's passport: the account its user id names, else the one account kept for the
		// device (its imei), made on its first call.
		server.on("SDS_AUTO_REGISTER", call -> {
			JsonObject user = call.store.find("user", "userId", call.passportId());
			if (user == null) {
				JsonObject baseInfo = call.param.getAsJsonObject("baseInfo");
				String imei = baseInfo.has("imei") ? baseInfo.get("imei").getAsString() : "";
				user = call.store.find("user", "imei", imei);
				if (user == null) {
					user = newUser(call.store);
					user.addProperty("imei", imei);
				}
			}
			return ok("passport", passport(user));
		});

		server.on("XIAODONG_SDS_LOGIN_REGIST_SCHOOL", call -> {
			JsonObject data = new JsonObject();
			data.add("schoolList", Store.array(call.store.table("school")));
			return ok("data", data);
		});

		server.on("SDS_LOGIN_LOGINCHECK", call -> {
			JsonObject user = call.store.find("user", "mobile", call.str("mobile"));
			if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
				return fail("手机号或密码错误");
			}
			if (call.session != null) {
				call.session.add("userId", user.get("userId"));
			}
			JsonObject data = new JsonObject();
			JsonObject shown = user.deepCopy();
			shown.remove("password");
			shown.add("username", user.get("nickName"));
			data.add("user", shown);
			data.add("path", user.get("path"));
			JsonObject school = call.store.find("school", "id", user.has("schoolId") ? user.get("schoolId").getAsString() : "");
			if (school != null) {
				data.add("schoolName", school.get("name"));
			}
			JsonObject reply = ok("data", data);
			reply.addProperty("info", "登录成功");
			return reply;
		});

		server.on("SDS_COMMON_GET_APP_VERSION", call -> {
			JsonObject version = call.store.table("appVersion").get(0);
			JsonObject reply = ok();
			version.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
			reply.remove("id");
			// The package is downloaded from the stand-in itself (Store keeps a file under appUrl).
			reply.addProperty("appUrl", server.baseUrl() + version.get("appUrl").getAsString());
			return reply;
		});

		// The 我的 tab's index: the account's own fields and the counts of what it has.
		server.on("XIAODONG_SDS_MYSELF_INDEX", call -> {
			int uid = call.num("uid");
			JsonObject user = call.store.find("user", "userId", uid);
			if (user == null) {
				return fail("用户不存在");
			}
			JsonObject data = new JsonObject();
			for (String key : new String[] { "nickName", "path", "signature" }) {
				if (user.has(key)) {
					data.add(key, user.get(key));
				}
			}
			JsonObject school = call.store.find("school", "id", user.has("schoolId") ? user.get("schoolId").getAsString() : "");
			if (school != null) {
				data.add("schoolName", school.get("name"));
			}
			// my matches (MyselfHandlers), follows (TeamHandlers), favourites (MatchHandlers), unanswered messages
			data.addProperty("matchNum", MyselfHandlers.myMatches(call.store, uid).size());
			data.addProperty("guanzhuNum", count(call.store, "follow", "userId", uid));
			data.addProperty("shoucangNum", count(call.store, "matchCollect", "userId", uid));
			data.addProperty("msgNum", call.store.select("message", m -> m.has("receiveId")
					&& m.get("receiveId").getAsInt() == uid && m.has("readStatus") && "0".equals(m.get("readStatus").getAsString())).size());
			return ok("data", data);
		});

		// A picture: kept, and served back under /files/<path>.
		server.on("SDS_COMMON_IMG_UPLOAD", call -> {
			if (call.file == null) {
				return fail("没有文件");
			}
			String path = call.store.putFile(call.file);
			JsonObject file = new JsonObject();
			file.addProperty("path", path);
			file.addProperty("thumbPath", path);
			file.addProperty("url", path);
			file.addProperty("type", call.str("type"));
			return ok("data", call.store.insert("file", file));
		});
	}

	/** How many rows of the table have the value in the field. */
	static int count(Store store, String table, String field, int value) {
		return store.select(table, r -> r.has(field) && r.get(field).getAsInt() == value).size();
	}

	/** A new account row with the next user id (and a gender, which every reader expects). */
	static JsonObject newUser(Store store) {
		int userId = store.table("user").size() + 1;
		while (store.find("user", "userId", userId) != null) {
			userId++;
		}
		JsonObject user = new JsonObject();
		user.addProperty("userId", userId);
		user.addProperty("gender", "1");
		return store.insert("user", user);
	}

	/** The passport view of an account: its uid, log-in name and shown name. */
	static JsonObject passport(JsonObject user) {
		JsonObject passport = new JsonObject();
		passport.addProperty("uid", user.get("userId").getAsInt());
		passport.addProperty("username", user.has("mobile") ? user.get("mobile").getAsString() : "device" + user.get("userId"));
		if (user.has("nickName")) {
			passport.add("usernameY", user.get("nickName"));
		}
		if (user.has("path")) {
			passport.add("iconPath", user.get("path"));
		}
		return passport;
	}
}
