/*
 * Part of the backend stand-in (see BackendServer): venues and orders, coaches, clubs, the home page and push.
 * Venues (with their pictures, packages and spaces), coaches, clubs and home page pictures are seeded;
 * orders are rows of the "order" table made by the order actions, keyed by the caller's user id, with
 * the fields of the app's COrderVO. The payment actions stand in for a billing service: they take no
 * money and answer with the order as it is, unpaid unless a test marked it paid in the store.
 */
package xiaodong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static xiaodong.server.Call.fail;
import static xiaodong.server.Call.ok;

public class VenueHandlers {

	static final String UNPAID = "DDZT_0001";
	static final String PAID = "DDZT_0002";

	static void register(BackendServer server) {
		server.on("SDS_VENUES_GET_VENUES_LIST", call -> {
			String sportType = call.str("sportType");
			String city = call.str("city");
			List<JsonObject> venues = call.store.select("venue", v ->
					(sportType == null || sportType.equals(v.get("sportType").getAsString()))
					&& (city == null || city.equals(v.get("city").getAsString())));
			return ok("venuesList", Store.array(TrainHandlers.page(venues, call.num("page"))));
		});

		server.on("SDS_VENUES_GET_VENUES_DETAIL", call -> {
			JsonObject venue = call.store.find("venue", "id", call.num("id"));
			if (venue == null) {
				return fail("场馆不存在");
			}
			JsonObject reply = ok("venues", venue);
			reply.add("picList", venue.get("picList"));
			reply.add("packageList", venue.get("packageList"));
			return reply;
		});

		server.on("SDS_ADD_RECORD", call -> {
			JsonObject record = new JsonObject();
			record.addProperty("userId", call.userId());
			record.addProperty("venuesId", call.num("id"));
			record.addProperty("time", System.currentTimeMillis());
			call.store.insert("record", record);
			return ok();
		});

		server.on("SDS_GET_VENUES_PRICES", call -> {
			JsonObject venue = call.store.find("venue", "id", call.num("venuesId"));
			if (venue == null) {
				return fail("场馆不存在");
			}
			List<Integer> taken = taken(call.store, venue, call.str("date"));
			JsonArray spaces = new JsonArray();
			for (JsonElement s : venue.getAsJsonArray("spaces")) {
				JsonObject space = s.getAsJsonObject().deepCopy();
				space.addProperty("free", !taken.contains(space.get("id").getAsInt()));
				spaces.add(space);
			}
			return ok("spaceList", spaces);
		});

		// 场次订单: the chosen free spaces of one venue on one day
		server.on("SDS_ADD_PLACE_ORDER", call -> {
			JsonObject venue = call.store.find("venue", "id", call.num("id"));
			String date = call.str("bookStartDate");
			if (venue == null || date == null || !call.has("spaceIds") || call.param.getAsJsonArray("spaceIds").isEmpty()) {
				return fail("请选择场地");
			}
			List<Integer> taken = taken(call.store, venue, date);
			double amount = 0;
			String start = null;
			JsonArray spaceIds = new JsonArray();
			for (JsonElement id : call.param.getAsJsonArray("spaceIds")) {
				JsonObject space = space(venue, id.getAsInt());
				if (space == null || taken.contains(id.getAsInt())) {
					return fail("场地已被预定");
				}
				amount += space.get("price").getAsDouble();
				String time = space.get("time").getAsString().substring(0, 5);
				start = start == null || time.compareTo(start) < 0 ? time : start;
				spaceIds.add(id.getAsInt());
			}
			JsonObject order = order(call, venue, "DDLX_0004", venue.get("name").getAsString() + " " + date,
					spaceIds.size(), amount);
			order.addProperty("bookStartDate", date + " " + start + ":00");
			order.addProperty("leadTime", venue.get("leadTime").getAsInt());
			order.addProperty("date", date);
			order.add("spaceIds", spaceIds);
			return ok("order", order);
		});

		// 套餐订单: one of a venue's packages
		server.on("SDS_ADD_VENUES_PACKAGE", call -> {
			for (JsonObject venue : call.store.table("venue")) {
				for (JsonElement p : venue.getAsJsonArray("packageList")) {
					JsonObject pack = p.getAsJsonObject();
					if (pack.get("id").getAsInt() == call.num("id")) {
						int quantity = Math.max(1, call.num("quantity"));
						return ok("order", order(call, venue, "DDLX_0001", pack.get("name").getAsString(),
								quantity, quantity * pack.get("price").getAsDouble()));
					}
				}
			}
			return fail("套餐不存在");
		});

		BackendServer.Handler pay = call -> {
			JsonObject order = call.store.find("order", "id", call.num("id"));
			if (order == null || order.get("userId").getAsInt() != call.userId()) {
				return fail("订单不存在");
			}
			return payment(order);
		};
		server.on("SDS_UNION_TO_PAY", pay);
		server.on("SDS_UNION_TO_WEI_PAY", pay);
		server.on("SDS_UNION_TO_ZHIFUBAO_PAY", pay);
		server.on("SDS_VENUES_PAY_VENUES_PACKAGE", pay);

		server.on("SDS_GET_ORDER_SUBMIT_SUCCESS", call -> {
			JsonObject order = call.store.find("order", "id", call.str("id"));
			if (order == null || order.get("userId").getAsInt() != call.userId()) {
				return fail("订单不存在");
			}
			if (!PAID.equals(order.get("status").getAsString())) {
				return fail("订单未支付");
			}
			if (!order.has("code")) {
				order.addProperty("code", call.store.newToken().substring(0, 8).toUpperCase());
			}
			JsonObject reply = ok("code", order.get("code"));
			reply.add("orderName", order.get("orderName"));
			return reply;
		});

		server.on("SDS_GET_VENUE_ORDER_DETAIL", call -> {
			JsonObject order = call.store.find("order", "id", call.num("id"));
			if (order == null || order.get("userId").getAsInt() != call.userId()) {
				return fail("订单不存在");
			}
			return ok("order", order);
		});

		server.on("SDS_COMMON_GET_INDEX_PICS", call -> ok("indexPic", Store.array(call.store.table("indexPic"))));

		server.on("SDS_COACH_GET_COACH_LIST", call -> ok("coachList",
				Store.array(TrainHandlers.page(call.store.table("coach"), call.num("page")))));

		server.on("SDS_COACH_GET_COACH_DETAIL", call -> {
			JsonObject coach = call.store.find("coach", "id", call.num("id"));
			if (coach == null) {
				return fail("教练不存在");
			}
			JsonArray clubs = new JsonArray();
			for (JsonElement id : coach.getAsJsonArray("clubIds")) {
				JsonObject club = call.store.find("club", "id", id.getAsInt());
				if (club != null) {
					clubs.add(club);
				}
			}
			JsonObject reply = ok("coach", coach);
			reply.add("clubList", clubs);
			return reply;
		});

		server.on("SDS_CLUB_GET_CLUB_LIST", call -> ok("clubList",
				Store.array(TrainHandlers.page(call.store.table("club"), call.num("page")))));

		server.on("SDS_CLUB_GET_CLUB_DETAIL", call -> {
			JsonObject club = call.store.find("club", "id", call.num("id"));
			if (club == null) {
				return fail("俱乐部不存在");
			}
			JsonObject reply = ok("club", club);
			reply.add("picList", club.get("picList"));
			return reply;
		});
	}

	/** A new unpaid order of the caller's for one of the venue's spaces or packages. */
	private static JsonObject order(Call call, JsonObject venue, String type, String name, int quantity, double amount) {
		JsonObject order = new JsonObject();
		order.addProperty("userId", call.userId());
		order.addProperty("orderType", type);
		order.addProperty("orderName", name);
		order.addProperty("status", UNPAID);
		order.addProperty("statusMeaning", "未付款");
		order.addProperty("quantity", quantity);
		order.addProperty("amount", amount);
		order.addProperty("createtime", System.currentTimeMillis());
		order.add("venuesId", venue.get("id"));
		order.add("venuesName", venue.get("name"));
		order.add("url", venue.get("path"));
		call.store.insert("order", order);
		order.addProperty("orderNum", String.format("XD%d%06d", order.get("createtime").getAsLong() / 1000,
				order.get("id").getAsInt()));
		return order;
	}

	/** The billing answer: the order as it stands; paid only when a test marked it so. */
	private static JsonObject payment(JsonObject order) {
		JsonObject reply = ok("oId", order.get("id"));
		for (String key : new String[] { "orderNum", "orderName", "amount", "createtime" }) {
			reply.add(key, order.get(key));
		}
		reply.addProperty("paid", PAID.equals(order.get("status").getAsString()));
		return reply;
	}

	private static JsonObject space(JsonObject venue, int id) {
		for (JsonElement s : venue.getAsJsonArray("spaces")) {
			if (s.getAsJsonObject().get("id").getAsInt() == id) {
				return s.getAsJsonObject();
			}
		}
		return null;
	}

	/** The venue's spaces that orders hold on the day (any order not lapsed or refunded). */
	private static List<Integer> taken(Store store, JsonObject venue, String date) {
		List<Integer> taken = new ArrayList<>();
		for (JsonObject order : store.select("order", o -> o.has("date") && o.get("date").getAsString().equals(date)
				&& o.get("venuesId").getAsInt() == venue.get("id").getAsInt()
				&& !"DDZT_0003".equals(o.get("status").getAsString()) && !"DDZT_0007".equals(o.get("status").getAsString()))) {
			for (JsonElement id : order.getAsJsonArray("spaceIds")) {
				taken.add(id.getAsInt());
			}
		}
		return taken;
	}
}
