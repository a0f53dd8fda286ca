/*
 * Gson deserializer that turns a JSON number of epoch milliseconds into a Date.
 */
package com.privania.xiaodongandroid.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Unlike DateAdapter, it only reads and needs a primitive element; a JSON object or array makes
 * getAsJsonPrimitive throw.
 */
public class UtilDateDeserializer implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		// 毫秒数转为Date
		return new Date(json.getAsJsonPrimitive().getAsLong());
	}
}
