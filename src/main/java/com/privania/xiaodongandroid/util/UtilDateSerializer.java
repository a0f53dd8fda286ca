/*
 * A Gson serializer that writes a Date as a JSON number holding its getTime() epoch milliseconds;
 * it is registered by UtilGsonTransform.toJSON.
 */
package com.privania.xiaodongandroid.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class UtilDateSerializer implements JsonSerializer<Date>{

	@Override
	public JsonElement serialize(Date date, Type type,JsonSerializationContext arg2) {
		return new JsonPrimitive(date.getTime()); 
	}

}
