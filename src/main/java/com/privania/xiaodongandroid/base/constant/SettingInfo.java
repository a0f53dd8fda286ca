/*
 * Wraps app settings and account fields kept in shared preferences behind a process-wide instance.
 * getInstance creates that instance once, keeps the first Context, and preloads several flags into
 * fields. After that, most getters read preferences directly on each call, but isAutoBuy,
 * isAcceptPush, isAcceptPushAtNight and isTimerStart return cached fields. Every setter writes
 * through to preferences, and some also update a field, so the cached getters stay current only
 * through their own setters.
 */
package com.privania.xiaodongandroid.base.constant;

import android.content.Context;

import com.privania.xiaodongandroid.util.UtilSharedPreferences;

public class SettingInfo {

	/**
	 * Created lazily in getInstance; later calls ignore their Context argument and return this
	 * same object.
	 */
	private static SettingInfo instance;
	private boolean first = true;
	private boolean isWifiRemind = false;
	private boolean isTiming = false;

	private boolean onlyWifi_Download = false;
	private boolean autoCache = false;
	private boolean autoBuy = false;
	private boolean acceptPush = true;
	private boolean acceptPushAtNight = false;
	private boolean timerStart = false;
	private boolean conflict = false;
	private Context context;

	/**
	 * The constructor is public, so code can also build separate instances that skip the preload;
	 * their cached flags keep the field defaults.
	 */
	public SettingInfo(Context content) {
		this.context = content;
	}

	public static SettingInfo getInstance(Context content) {
		// Only the first call loads values; each key read here is the same key its matching setter
		// writes.
		if (instance == null) {
			if (instance == null) {
				instance = new SettingInfo(content);
				instance.first = UtilSharedPreferences.getInstance(content)
						.getBoolean("First");
				instance.onlyWifi_Download = UtilSharedPreferences.getInstance(
						content).getBoolean("OnlyWifi_Download");
				instance.autoCache = UtilSharedPreferences.getInstance(content)
						.getBoolean("AutoCache");
				instance.autoBuy = UtilSharedPreferences.getInstance(content)
						.getBoolean("AutoBuy");
				// true为默认初始值
				instance.acceptPush = UtilSharedPreferences.getInstance(content)
						.getBoolean("AcceptPush", true);
				instance.acceptPushAtNight = UtilSharedPreferences.getInstance(
						content).getBoolean("AcceptPushAtNight");
				instance.timerStart = UtilSharedPreferences.getInstance(content)
						.getBoolean("TimerStart");
			}
		}
		return instance;
	}

	/**
	 * Reads preferences on each call and returns true when the key has never been written; the
	 * field set by setisWifiRemind is not consulted.
	 */
	public boolean isWifiRemind() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"isWifiRemind", true);
	}

	public void setisWifiRemind(boolean WifiRemind) {
		this.isWifiRemind = WifiRemind;
		UtilSharedPreferences.getInstance(context).setBoolean("isWifiRemind",
				WifiRemind);
	}

	/**
	 * Returns the name stored under key editUsername; setEditUsername writes that key and
	 * deleteEditUsername is called with it.
	 */
	public String editUsername() {
		return UtilSharedPreferences.getInstance(context).getString(
				"editUsername");
	}

	public void setEditUsername(String username) {
		UtilSharedPreferences.getInstance(context).setEditUsername(
				"editUsername", username);
	}

	public void deleteEditUsername() {
		UtilSharedPreferences.getInstance(context).deleteEditUsername(
				"editUsername");
	}

	public String editPassword() {
		return UtilSharedPreferences.getInstance(context)
				.getString("password");
	}

	/**
	 * Stored through setEditUsername under key password, the same helper used for the user name;
	 * editPassword reads it back.
	 */
	public void setPassword(String password) {
		UtilSharedPreferences.getInstance(context).setEditUsername("password",
				password);
	}

	/**
	 * Stored under key huanXinID through the same helper; editHuanXinID reads it back.
	 */
	public void setHuanXinID(String huanXinID) {
		UtilSharedPreferences.getInstance(context).setEditUsername("huanXinID",
				huanXinID);
	}

	public String editHuanXinID() {
		return UtilSharedPreferences.getInstance(context).getString("huanXinID");
	}

	public void setUserID(String UserID) {
		UtilSharedPreferences.getInstance(context).setEditUsername("UserID",
				UserID);
	}

	public String editUserID() {
		return UtilSharedPreferences.getInstance(context).getString("UserID");
	}

	/**
	 * Passes key UserID to deleteEditUserID, the counterpart of setUserID.
	 */
	public void deleteUserID() {
		UtilSharedPreferences.getInstance(context).deleteEditUserID("UserID");
	}

	public String getTouXiang() {
		return UtilSharedPreferences.getInstance(context).getString(
				"touxiangAdd");
	}

	/**
	 * Written with setTouXiangAdd under key touxiangAdd and read back by getTouXiang.
	 */
	public void setTouXiang(String touxiang) {
		UtilSharedPreferences.getInstance(context).setTouXiangAdd("touxiangAdd",
				touxiang);
	}

	public String getLoginTime() {
		return UtilSharedPreferences.getInstance(context).getString("loginTime");
	}

	public void setLoginTime(String loginTime) {
		UtilSharedPreferences.getInstance(context).setLoginTime("loginTime",
				loginTime);
	}

	/**
	 * Returns true when the key has never been written, as isBackground, isFirstLogin, isFirst and
	 * isOthrtLogin also do.
	 */
	public boolean isConflict() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"conflict", true);
	}

	public void setisConflict(boolean isConflict) {
		this.conflict = isConflict;
		UtilSharedPreferences.getInstance(context).setBoolean("conflict",
				isConflict);
	}

	public boolean isBackground() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"isBackground", true);
	}

	public void setBackground(boolean isBackground) {
		UtilSharedPreferences.getInstance(context).setBoolean("isBackground",
				isBackground);
	}

	/**
	 * Unlike the neighbouring flags, returns false when the key has never been written.
	 */
	public boolean isRemind() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"isRemind", false);
	}

	public void setisRemind(boolean isRemind) {
		UtilSharedPreferences.getInstance(context).setBoolean("isRemind",
				isRemind);
	}

	public boolean isFirstLogin() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"FirstLogin", true);
	}

	public void setFirstLogin(boolean isFirst) {
		UtilSharedPreferences.getInstance(context).setBoolean("FirstLogin",
				isFirst);
	}

	/**
	 * 判断第一次进APP
	 */
	public boolean isFirst() {
		// Reads key First on each call, so setFirst(false) takes effect at once even though the
		// preloaded first field is not changed.
		return UtilSharedPreferences.getInstance(context).getBoolean("First",
				true);
	}

	public void setFirst(boolean isFirst) {
		UtilSharedPreferences.getInstance(context)
				.setBoolean("First", isFirst);
	}

	/**
	 * The getter and setOtherLogin are spelled differently but both use key OtherLogin.
	 */
	public boolean isOthrtLogin() {
		return UtilSharedPreferences.getInstance(context).getBoolean("OtherLogin",
				true);
	}

	public void setOtherLogin(boolean otherLogin) {
		UtilSharedPreferences.getInstance(context).setBoolean("OtherLogin",
				otherLogin);
	}

	/**
	 * Reads preferences on each call and returns false when unset; setOnlyWifi_Download also
	 * updates the preloaded field.
	 */
	public boolean isOnlyWifi_Download() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"OnlyWifi_Download", false);

	}

	public void setOnlyWifi_Download(boolean isOnlyWifi_Download) {
		this.onlyWifi_Download = isOnlyWifi_Download;
		UtilSharedPreferences.getInstance(context).setBoolean(
				"OnlyWifi_Download", isOnlyWifi_Download);

	}

	public boolean isAutoCache() {
		return UtilSharedPreferences.getInstance(context).getBoolean(
				"AutoCache", false);

	}

	public void setAutoCache(boolean isAutoCache) {
		this.autoCache = isAutoCache;
		UtilSharedPreferences.getInstance(context).setBoolean("AutoCache",
				isAutoCache);

	}

	/**
	 * Returns the field preloaded in getInstance or last set through setAutoBuy, not a fresh
	 * preference read, so a value written to AutoBuy by other code is not seen here.
	 */
	public boolean isAutoBuy() {
		return autoBuy;
	}

	public void setAutoBuy(boolean isAutoBuy) {
		this.autoBuy = isAutoBuy;
		UtilSharedPreferences.getInstance(context).setBoolean("AutoBuy",
				isAutoBuy);
	}

	/**
	 * Cached like isAutoBuy; the preload used true as the default for AcceptPush, so an install
	 * that never set it reports true.
	 */
	public boolean isAcceptPush() {
		return acceptPush;
	}

	public void setAcceptPush(boolean isAcceptPush) {
		this.acceptPush = isAcceptPush;
		UtilSharedPreferences.getInstance(context).setBoolean("AcceptPush",
				isAcceptPush);
	}

	public boolean isAcceptPushAtNight() {
		return acceptPushAtNight;
	}

	public void setAcceptPushAtNight(boolean isAcceptPushAtNight) {
		this.acceptPushAtNight = isAcceptPushAtNight;
		UtilSharedPreferences.getInstance(context).setBoolean(
				"AcceptPushAtNight", isAcceptPushAtNight);
	}

	/**
	 * Cached field; setTimerStart keeps the field and the preference in step.
	 */
	public boolean isTimerStart() {
		return timerStart;
	}

	public void setTimerStart(boolean isTimerStart) {
		this.timerStart = isTimerStart;
		UtilSharedPreferences.getInstance(context).setBoolean("TimerStart",
				isTimerStart);
	}

}
