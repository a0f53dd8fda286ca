/*
 * Wraps one private preferences file named "xiaodong" in a single instance that is built lazily
 * and kept for the whole process. Getters return a default for missing keys: false, the caller's
 * value, or null for strings. Every setter and delete calls commit, so each write finishes before
 * the method returns.
 */
package com.privania.xiaodongandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置存储
 */
public class UtilSharedPreferences {

	private static final String NAME = "xiaodong";

	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	private static UtilSharedPreferences instance;

	private SharedPreferences preferences;

	private UtilSharedPreferences(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * synchronized so that two threads calling at once cannot build two instances.
	 */
	public static synchronized UtilSharedPreferences getInstance(Context context) {
		if (instance == null) {
			// The application context is kept rather than the caller's, so the long-lived instance
			// does not hold on to whichever Activity called first.
			instance = new UtilSharedPreferences(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 未保存过为false
	 */
	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		// commit writes synchronously, so the value is stored by the time the next statement runs.
		preferences.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void setInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * 未保存过为null
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	/**
	 * This and the next two string setters share one body: each stores the value under whatever
	 * key is passed, and the method name does not restrict the key.
	 */
	public void setEditUsername(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void setTouXiangAdd(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void setLoginTime(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * Both delete methods remove whatever key they are given. A key that is not present leaves the
	 * file as it was.
	 */
	public void deleteEditUsername(String key) {
		preferences.edit().remove(key).commit();
	}

	public void deleteEditUserID(String key) {
		preferences.edit().remove(key).commit();
	}
}
