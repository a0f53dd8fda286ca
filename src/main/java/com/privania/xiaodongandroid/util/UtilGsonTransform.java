/*
 * Static helpers that use Gson to turn JSON strings into result, parameter or serializable
 * objects, and objects back into JSON. Each call builds its own Gson and registers one Date
 * adapter: fromJson and toJson use DateAdapter, getEntity, getSerializable and getParam use
 * UtilDateDeserializer, and toJSON uses UtilDateSerializer. Null input returns null. Any
 * exception, including a failed cast of the parsed object, is logged and also yields null, so
 * callers must null-check.
 */
package com.privania.xiaodongandroid.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;

@SuppressWarnings("rawtypes")
public class UtilGsonTransform {
		/**
		 * 此方法是将json格式字符串转换为相应的bean
		 * 
		 * @param str
		 * @param classz
		 * @return
		 */
		public static CBaseResult fromJson(String str, Class classz) {
			CBaseResult stationInfo = null;
			if (str == null) {
				return null;
			}
			try {
				GsonBuilder builder = new GsonBuilder();
				builder.registerTypeAdapter(Date.class, new DateAdapter());
				Gson gson = builder.create();
				// classz must name CBaseResult or a subclass; otherwise the cast throws, is
				// caught, and null is returned.
				stationInfo = (CBaseResult) gson.fromJson(str, classz);
			} catch (Exception ex) {
				Log.e("TEST", " exception , " + ex.getMessage());
			}

			return stationInfo;
		}
		
		/**
		 * 
		 * @param inputStr
		 * @param classz
		 * @return CBaseResult
		 */
		public static CBaseResult getEntity(String inputStr, Class classz) {
			CBaseResult httpResultBody = null;
			if (inputStr == null) {
				return null;
			}
			try {
				// Logs the whole raw input at verbose level before parsing.
				Log.v("TAG", "gson = " + inputStr);
				GsonBuilder builder = new GsonBuilder();
				builder.registerTypeAdapter(Date.class,
						new UtilDateDeserializer());
				Gson gson = builder.create();
				httpResultBody = (CBaseResult) gson.fromJson(inputStr, classz);
			} catch (Exception ex) {
				Log.e("json", " exception , " + ex.getMessage());
			}
			return httpResultBody;
		}
		
		/**
		 * 
		 * @param inputStr
		 * @param classz
		 * @return Serializable
		 */
		public static Serializable getSerializable(String inputStr, Class classz) {
			Serializable httpResultBody = null;
			if (inputStr == null) {
				return null;
			}
			try {
				Log.v("TAG", "gson = " + inputStr);
				GsonBuilder builder = new GsonBuilder();
				builder.registerTypeAdapter(Date.class,
						new UtilDateDeserializer());
				Gson gson = builder.create();
				// The parsed object must implement Serializable, or the cast throws and null is
				// returned.
				httpResultBody = (Serializable) gson.fromJson(inputStr, classz);
			} catch (Exception ex) {
				Log.e("json", " exception , " + ex.getMessage());
			}
			return httpResultBody;
		}
		
		/**
		 * 此方法是将所有对象转换为相对应的Json格式的字符串
		 * 
		 * @param list
		 * @return
		 */
		public static String toJson(Object list) {
			String str = null;
			if (list != null) {
				try {
					GsonBuilder builder = new GsonBuilder();
					builder.registerTypeAdapter(Date.class, new DateAdapter());
					Gson gson = builder.create();
					str = gson.toJson(list);
				} catch (Exception ex) {
					Log.e("TEST", " exception , " + ex.getMessage());
				}
			}
			return str;
		}
		
		/**
		 * 将对象转换为Json字符串, Date序列化为毫秒数
		 * 
		 * @param entity
		 * @return
		 */
		public static String toJSON(Object entity) {
				String result = null;
				if ( entity != null ) {
					try {
						GsonBuilder builder = new GsonBuilder();
						// Date fields become epoch milliseconds through UtilDateSerializer, unlike
						// toJson, which goes through DateAdapter.
						builder.registerTypeAdapter(Date.class, new UtilDateSerializer());
						builder.setDateFormat("yyyy-MM-dd");
						Gson gson = builder.create();
						result = gson.toJson(entity);
					} catch ( Exception ex ) {
						Log.e("json", " exception , " + ex.getMessage());
					}
				}
				return result;
			}
		
		/**
		 * 
		 * @param inputStr
		 * @param classz
		 * @return CBaseParam
		 */
		public static CBaseParam getParam(String inputStr, Class classz) {
			CBaseParam param = null;
			if (inputStr == null) {
				return null;
			}
			try {
				Log.v("TAG", "gson = " + inputStr);
				GsonBuilder builder = new GsonBuilder();
				builder.registerTypeAdapter(Date.class,
						new UtilDateDeserializer());
				Gson gson = builder.create();
				// classz must name CBaseParam or a subclass, or the cast throws and null comes
				// back.
				param = (CBaseParam) gson.fromJson(inputStr, classz);
			} catch (Exception ex) {
				Log.e("json", " exception , " + ex.getMessage());
			}
			return param;
		}
	}
