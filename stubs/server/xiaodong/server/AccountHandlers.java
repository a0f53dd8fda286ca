/*
 * Part of the backend stand-in (see BackendServer): accounts: sign-up with an SMS code, profile on sign-up, set and reset the password.
 * Both sign-up versions of the app are served: the XIAODONG_SDS_* actions and the older SDS_* ones.
 * A phone number whose code was checked right may then sign up or set a new password, once.
 */
package xiaodong.server;

import com.google.gson.JsonObject;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class AccountHandlers {

	static void register(BackendServer server) {
		// Is the number taken? status true: an account has it.
		BackendServer.Handler taken = call -> call.store.find("user", "mobile", call.str("mobile")) != null
				? ok() : fail("手机号未注册");
		server.on("XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE", taken);
		server.on("SDS_PASSPORT_VALIDATEACCOUNT", taken);

		BackendServer.Handler sendCode = call -> {
			if (call.str("mobile") == null || !call.str("mobile").matches("1[3-9]\\d{9}")) {
				return fail("请输入正确的手机号");
			}
			call.store.newCode(call.str("mobile"));
			return ok();
		};
		server.on("XIAODONG_SDS_SEND_MESSAGE_CODE", sendCode);
		server.on("SDS_COMMON_GET_CODE", sendCode);

		BackendServer.Handler checkCode = call -> {
			String code = call.store.code(call.str("mobile"));
			if (code == null || !code.equals(call.str("code"))) {
				JsonObject reply = fail("验证码错误");
				reply.addProperty("errorCodeInfo", "验证码错误");
				return reply;
			}
			JsonObject verified = new JsonObject();
			verified.addProperty("mobile", call.str("mobile"));
			call.store.insert("verified", verified);
			return ok();
		};
		server.on("XIAODONG_SDS_CHECK_VERTIFICATION_CODE", checkCode);
		server.on("SDS_COMMON_CODE_V", checkCode);

		// Sign-up with the profile (loginregist version).
		server.on("XIAODONG_SDS_LOGIN_REGIST_MAIN", call -> {
			JsonObject refused = refuseSignUp(call);
			if (refused != null) {
				return refused;
			}
			JsonObject user = newAccount(call, call.str("nickName"));
			for (String field : new String[] {"realName", "gender", "enrollment"}) {
				if (call.has(field)) {
					user.addProperty(field, call.str(field));
				}
			}
			if (call.has("schoolId")) {
				user.addProperty("schoolId", call.num("schoolId"));
			}
			JsonObject face = call.store.find("file", "id", call.str("face"));
			if (face != null) {
				user.add("path", face.get("path"));
			}
			return ok();
		});

		// Sign-up with a nickname (regist version); answers the new account's passport.
		server.on("SDS_PASSPORT_MOBILEREG", call -> {
			JsonObject refused = refuseSignUp(call);
			if (refused != null) {
				return refused;
			}
			JsonObject reply = ok("passport", StartHandlers.passport(newAccount(call, call.str("userName"))));
			reply.addProperty("info", "成功");
			return reply;
		});

		server.on("XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD", call -> {
			JsonObject user = call.store.find("user", "mobile", call.str("mobile"));
			if (user == null) {
				return fail("手机号未注册");
			}
			if (call.str("password") == null || call.str("password").isEmpty()) {
				return fail("密码不能为空");
			}
			if (!useVerified(call)) {
				return fail("请先验证手机号");
			}
			user.addProperty("password", call.str("password"));
			return ok();
		});

		// Retrieve the password (regist version): a new one is drawn and sent by SMS.
		server.on("SDS_GET_RETRIEVE_PWD", call -> {
			JsonObject user = call.store.find("user", "mobile", call.str("mobile"));
			if (user == null) {
				return fail("手机号未注册");
			}
			if (!useVerified(call)) {
				return fail("请先验证手机号");
			}
			user.addProperty("password", call.store.newCode(call.str("mobile")));
			JsonObject reply = ok();
			reply.addProperty("info", "新密码已通过短信发送");
			return reply;
		});
	}

	/** Takes up the number's right code check; false when it had none. */
	private static boolean useVerified(Call call) {
		return call.store.delete("verified", row -> row.get("mobile").getAsString().equals(call.str("mobile"))) > 0;
	}

	/** Why a sign-up is refused, or null. */
	private static JsonObject refuseSignUp(Call call) {
		if (call.store.find("user", "mobile", call.str("mobile")) != null) {
			return fail("手机号已被注册过");
		}
		if (call.str("password") == null || call.str("password").isEmpty()) {
			return fail("密码不能为空");
		}
		if (!useVerified(call)) {
			return fail("请先验证手机号");
		}
		return null;
	}

	private static JsonObject newAccount(Call call, String nickName) {
		JsonObject user = StartHandlers.newUser(call.store);
		user.addProperty("mobile", call.str("mobile"));
		user.addProperty("password", call.str("password"));
		if (nickName != null) {
			user.addProperty("nickName", nickName);
		}
		return user;
	}
}
