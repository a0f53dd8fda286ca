/*
 * Gson adapter that writes a Date as a JSON number of epoch milliseconds and reads it back the
 * same way, so a value survives a round trip unchanged.
 */
package com.privania.xiaodongandroid.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Date与毫秒数互转
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

	@Override
	public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
		return new JsonPrimitive(date.getTime());
	}

	@Override
	public Date deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		// getAsLong also accepts a numeric string; "1000" gives one second after the epoch.
		return new Date(json.getAsLong());
	}
}
