/*
 * Part of the backend stand-in (see BackendServer): the in-memory store. Tables of JSON rows,
 * seeded at start from a small JSON file with what only the server side creates (cities, schools,
 * regions, sport types, banners, matches, venues, courses, the app version); every other row is
 * made by the actions the app posts. Also keeps uploaded files, issued tokens and SMS codes.
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class Store {

	private final Map<String, List<JsonObject>> tables = new HashMap<>();
	private final Map<String, Integer> lastIds = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Random random = new Random();

	/** A store holding the seed file that the xiaodong.seed setting names. */
	public static Store seeded() throws IOException {
		String seed = System.getProperty("xiaodong.seed", "stubs/server/seed.json");
		JsonObject tables = JsonParser.parseString(
				new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
		Store store = new Store();
		for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
			for (JsonElement row : table.getValue().getAsJsonArray()) {
				store.insert(table.getKey(), row.getAsJsonObject());
			}
		}
		// The app's package that the version names (appUrl, under files/): a placeholder to download.
		for (JsonObject version : store.table("appVersion")) {
			store.files.put(version.get("appUrl").getAsString().substring("files/".length()),
					"stand-in of the app's package".getBytes(StandardCharsets.UTF_8));
		}
		return store;
	}

	public synchronized List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Adds the row, giving it the table's next id when it has none; returns the row. */
	public synchronized JsonObject insert(String table, JsonObject row) {
		int id = row.has("id") ? row.get("id").getAsInt() : lastIds.getOrDefault(table, 0) + 1;
		lastIds.merge(table, id, Math::max);
		row.addProperty("id", id);
		table(table).add(row);
		return row;
	}

	public synchronized List<JsonObject> select(String table, Predicate<JsonObject> where) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject row : table(table)) {
			if (where.test(row)) {
				rows.add(row);
			}
		}
		return rows;
	}

	public synchronized JsonObject find(String table, String field, Object value) {
		for (JsonObject row : table(table)) {
			if (row.has(field) && !row.get(field).isJsonNull()
					&& row.get(field).getAsString().equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	public synchronized int delete(String table, Predicate<JsonObject> where) {
		int before = table(table).size();
		table(table).removeIf(where);
		return before - table(table).size();
	}

	/** The rows as a JSON array. */
	public static JsonArray array(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		return array;
	}

	/** Keeps an uploaded file; returns its path relative to the /files/ address. */
	public synchronized String putFile(byte[] content) {
		String path = "upload/" + (files.size() + 1) + ".jpg";
		files.put(path, content);
		return path;
	}

	public synchronized byte[] file(String path) {
		return files.get(path);
	}

	/** Draws a new six-digit code for the phone number, keeps it and prints it to the log. */
	public synchronized String newCode(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, code);
		BackendServer.log("SMS code for " + mobile + ": " + code);
		return code;
	}

	public synchronized String code(String mobile) {
		return codes.get(mobile);
	}

	public synchronized String newToken() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}
}
