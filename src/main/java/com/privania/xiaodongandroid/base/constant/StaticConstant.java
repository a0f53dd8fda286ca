/*
 * Process-wide static state: login and profile results, user and school data, a friend list, a URL
 * map, auto-close settings and slogan text. getBaseInfo builds one CBaseInfo describing the device
 * and app on its first call and returns that same object afterwards. setBaseInfo adds a token to
 * it, so getBaseInfo must run first. getRemindWord falls back to MsgConstant.REMIND_WORD until
 * setRemindWord supplies a list.
 */
package com.privania.xiaodongandroid.base.constant;

import android.content.Context;
import android.os.Build;

import com.privania.xiaodongandroid.model.BaseDisplayMetrics;
import com.privania.xiaodongandroid.util.AppUtil;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

import privania.vo.base.CBaseInfo;
import privania.vo.base.account.CLoginResult;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.find.team.CSchoolVO;
import privania.vo.base.personal.CPersonalResult;
import privania.vo.base.util.CXFriendVo;

/**
 * 常量config
 */
public class StaticConstant {

	/**
	 * Starts at -1 until code assigns a user id.
	 */
	public static int USER_ID = -1;
	public static String MOBILE;
	public static CLoginResult cLoginResult;
	public static CPersonalResult cPersonalResult;
	/**
	 * APP最新信息
	 */
	public static CAppVersionResult cAppVersionResult;

	public static CPassportResult userInfoResult;

	public static String realName;
	public static int newFriendsNum;

	public static List<CSchoolVO> schoolVO;
	public static List<Integer> ids;

	public static String schoolName;
	private static CBaseInfo baseInfo = null;
	/**
	 * 新朋友的列表
	 */
	public static List<CXFriendVo> newfriends = new ArrayList<CXFriendVo>();

	/**
	 * 记录#最近更新#最后更新时间
	 */
	public static long LATELY_UP_TIME = 0;

	/**
	 * Url
	 */
	public static Map<String, String> UrlMap;

	/**
	 * 提示语句集合
	 */
	private static String[] remind = null;

	public static String[] getRemindWord() {
		// Falls back to the shared MsgConstant array by reference, so callers receive that same
		// array object.
		if (remind == null) {
			remind = MsgConstant.REMIND_WORD;
		}
		return remind;
	}

	public static String[] setRemindWord(List<String> messageRemind) {
		// A null list leaves the current slogans unchanged, and an empty list replaces them with a
		// zero-length array; in every case the current array is returned.
		if (messageRemind != null) {
			remind = new String[messageRemind.size()];
			for (int i = 0; i < messageRemind.size(); i++) {
				remind[i] = messageRemind.get(i);
			}
		}
		return remind;
	}

	/**
	 * CBaseInfo初始化方法
	 */
	public static CBaseInfo getBaseInfo(Context ctx) {
		// Built only once, so later calls ignore ctx, and the device data, user id and IP are
		// fixed at first use.
		if (baseInfo == null) {
			baseInfo = new CBaseInfo();
			baseInfo.setImei(AppUtil.getDeviceId(ctx));
			baseInfo.setVersion(Build.MANUFACTURER);
			baseInfo.setVersion(AppUtil.getVersion(ctx));
			baseInfo.setModel(Build.MODEL);
			BaseDisplayMetrics dm = AppUtil.getDisplayMetrics(ctx);
			baseInfo.setImageWidth(dm.widthPixels);
			baseInfo.setImageHeight(dm.heightPixels);
			baseInfo.setDevice("android");
			baseInfo.setChannel("360-A0143");
			baseInfo.setProduct("SDS-A-PH");
			baseInfo.setPackageName(AppUtil.getPackageName(ctx));
			// 获取持久化中的user_id
			baseInfo.setUser_id(UtilSharedPreferences.getInstance(ctx).getInt(
					"UserId", 1));
			// Null when no non-loopback IPv4 address is found.
			baseInfo.setIp(getLocalIpAddress());
		}
		return baseInfo;
	}

	/**
	 * 设置token字段
	 */
	public static void setBaseInfo(String token) {
		// Requires getBaseInfo to have run; otherwise baseInfo is null and this throws
		// NullPointerException.
		baseInfo.setToken(token);
	}

	/**
	 * 获取IP
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// 过滤回环地址，只获取IpV4的地址
					if (!inetAddress.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(inetAddress
									.getHostAddress())) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}

	/**
	 * 将int转换为IP字符串
	 * 
	 * @param i
	 * @return
	 */
	private static String intToIp(int i) {
		// Takes the low byte first: 0x0501A8C0 gives C0=192, A8=168, 01=1, 05=5, i.e. 192.168.1.5.
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	public static long getLATELY_UP_TIME() {
		return LATELY_UP_TIME;
	}

	public static void setLATELY_UP_TIME(long lATELY_UP_TIME) {
		LATELY_UP_TIME = lATELY_UP_TIME;
	}

	/**
	 * AutoClosetype starts at -1, which matches neither type.
	 */
	public static final int AUTOCLOSE_TYPE_BY_TIME = 0;
	public static final int AUTOCLOSE_TYPE_BY_SECTION = 1;
	public static boolean IsAutoClose = false;
	public static int AutoClosetype = -1;

	public static boolean isForceUpdate = false;

	public static String getSchoolTime = "20161112";

}
