/*
 * Part of the backend stand-in (see BackendServer): one posted action, with its JSON parameter
 * (or the text and file parts of an upload) and the reply helpers the handlers share.
 */
package xiaodong.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

	public final String action;
	public final Store store;
	public final JsonObject param;
	/** The uploaded file's bytes, or null when the call carried none. */
	public final byte[] file;
	/** The session the call's token names (issued by SDS_INIT_GET_SPLASH), or null. */
	public final JsonObject session;

	Call(String action, Store store, JsonObject param, byte[] file) {
		this.action = action;
		this.store = store;
		this.param = param;
		this.file = file;
		JsonObject baseInfo = param.getAsJsonObject("baseInfo");
		this.session = baseInfo == null || !baseInfo.has("token") ? null : store.find("token", "token", baseInfo.get("token").getAsString());
	}

	/** An upload: text parts (param, type, …) and one file part, split at the form's boundary. */
	static Call multipart(String action, Store store, String contentType, byte[] body) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		Map<String, String> parts = new HashMap<>();
		byte[] file = null;
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int headEnd = part.indexOf("\r\n\r\n");
			if (headEnd < 0) {
				continue;
			}
			String head = part.substring(0, headEnd);
			String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) {
				continue;
			}
			if (head.contains("filename=")) {
				file = content.getBytes(StandardCharsets.ISO_8859_1);
			} else {
				parts.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		JsonObject param = parts.containsKey("param")
				? JsonParser.parseString(parts.get("param")).getAsJsonObject() : new JsonObject();
		for (Map.Entry<String, String> part : parts.entrySet()) {
			if (!part.getKey().equals("param")) {
				param.addProperty(part.getKey(), part.getValue());
			}
		}
		return new Call(action, store, param, file);
	}

	/** The caller: the account a log-in bound to the session token, else the device's passport. */
	public int userId() {
		return session != null && session.has("userId") ? session.get("userId").getAsInt() : passportId();
	}

	/** The device's passport: the user id of the parameter's baseInfo (0 when it has none). */
	public int passportId() {
		JsonObject baseInfo = param.getAsJsonObject("baseInfo");
		return baseInfo == null || !baseInfo.has("user_id") ? 0 : baseInfo.get("user_id").getAsInt();
	}

	public boolean has(String name) {
		return param.has(name) && !param.get(name).isJsonNull();
	}

	public String str(String name) {
		return has(name) ? param.get(name).getAsString() : null;
	}

	public int num(String name) {
		return has(name) ? param.get(name).getAsInt() : 0;
	}

	public static JsonObject ok() {
		JsonObject reply = new JsonObject();
		reply.addProperty("status", true);
		return reply;
	}

	public static JsonObject ok(String key, JsonElement value) {
		JsonObject reply = ok();
		reply.add(key, value);
		return reply;
	}

	public static JsonObject fail(String info) {
		JsonObject reply = new JsonObject();
		reply.addProperty("status", false);
		reply.addProperty("info", info);
		return reply;
	}
}
