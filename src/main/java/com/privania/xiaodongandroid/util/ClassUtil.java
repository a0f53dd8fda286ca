/*
 * Builds a cache key by reflection from an action name and a parameter object's field values.
 */
package com.privania.xiaodongandroid.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import privania.vo.base.CBaseParam;

/**
 * 反射工具
 */
public class ClassUtil {

	/**
	 * 由接口名和参数自身的字段值拼出缓存文件名，如 SDS_X_1_10；
	 * CBaseParam的baseInfo和time不计入，同一请求每次得到同一文件名
	 */
	public static String getValues(Object param, String action) {
		StringBuilder name = new StringBuilder(action);
		// Subclass fields come first, then each superclass's, in getDeclaredFields order. Static
		// fields are skipped, and a null field value appends _null.
		for (Class<?> cla = param.getClass(); cla != CBaseParam.class
				&& cla != Object.class; cla = cla.getSuperclass()) {
			for (Field field : cla.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				try {
					field.setAccessible(true);
					name.append('_').append(field.get(param));
				} catch (Exception e) {
				}
			}
		}
		return name.toString();
	}
}
