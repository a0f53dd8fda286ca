/*
 * Part of the backend stand-in (see BackendServer): training courses, seeded, listed a page of ten
 * at a time and opened one by one with their pictures.
 */
package xiaodong.server;

import com.google.gson.JsonObject;

import java.util.List;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class TrainHandlers {

	static final int PAGE_SIZE = 10;

	static void register(BackendServer server) {
		server.on("SDS_TRAIN_GET_TRAIN_LIST", call -> ok("trainList",
				Store.array(page(call.store.table("train"), call.num("page")))));

		server.on("SDS_TRAIN_GET_TRAIN_DETAIL", call -> {
			JsonObject train = call.store.find("train", "id", call.num("id"));
			if (train == null) {
				return fail("培训不存在");
			}
			JsonObject shown = train.deepCopy();
			JsonObject reply = ok("picList", shown.remove("picList"));
			reply.add("train", shown);
			return reply;
		});
	}

	/** The 1-based page of rows (page 0 counts as the first). */
	static List<JsonObject> page(List<JsonObject> rows, int page) {
		int from = Math.min(rows.size(), Math.max(0, page - 1) * PAGE_SIZE);
		return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
	}
}
