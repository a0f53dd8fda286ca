package com.privania.xiaodongandroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.db.DBConnectManager;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.util.UtilFileManage;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiaodong.server.BackendServer;
import xiaodong.server.Store;

/**
 * Tests against the backend stand-in: one server for the JVM on a free port, named by the
 * xiaodong.server setting before the app's AppData reads it; each test starts from the seed, from
 * a fresh process's static state (the chat cloud's store in it too) and from a fresh install's
 * files (page caches and pictures).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

	protected static final BackendServer server;

	static {
		try {
			server = new BackendServer(Store.seeded()).start(0);
			System.setProperty("xiaodong.server", server.baseUrl());
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Before
	public void freshProcess() throws Exception {
		server.reset();
		UtilFileManage.delete(new File(AppData.path));
		clear(StaticConstant.class, "baseInfo");
		clear(StaticConstant.class, "UrlMap");
		clear(StaticConstant.class, "userInfoResult");
		clear(StaticConstant.class, "cLoginResult");
		clear(StaticConstant.class, "cPersonalResult");
		StaticConstant.USER_ID = -1;
		clear(SettingInfo.class, "instance");
		clear(UtilSharedPreferences.class, "instance");
		clear(DBConnectManager.class, "mDBHelper");
		clear(DBConnectManager.class, "mDBWriter");
		clear(DBConnectManager.class, "mDBReader");
		StaticConstant.newfriends.clear();
		EMChatManager.getInstance().setCurrentUser(null);
		empty(EMChatManager.getInstance(), "users");
		empty(EMChatManager.getInstance(), "connectionListeners");
		EMContactManager.getInstance().setContactListener(null);
		empty(EMGroupManager.getInstance(), "groups");
	}

	/** Lets the requests a test started land in that test, not in the next one. */
	@After
	public void drain() {
		long end = System.currentTimeMillis() + 5000;
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 150) {
			if (server.busy() > 0) {
				quietSince = System.currentTimeMillis();
			}
			runLooper();
		}
	}

	protected Store store() {
		return server.store();
	}

	/** An account row of the store. */
	protected JsonObject user(int userId, String nickName) {
		JsonObject user = new JsonObject();
		user.addProperty("userId", userId);
		user.addProperty("mobile", "1380000000" + userId);
		user.addProperty("password", "123456");
		user.addProperty("nickName", nickName);
		user.addProperty("gender", "1");
		user.addProperty("path", "upload/u" + userId + ".jpg");
		return store().insert("user", user);
	}

	/**
	 * Logs in through the log-in screen, as a user does: the backend binds the session to the
	 * account, and the app signs in to the chat cloud.
	 */
	public static void logIn(String mobile, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		await(login::isFinishing);
	}

	/** Logs the account in through the log-in screen. */
	protected JsonObject logIn(JsonObject user) {
		logIn(user.get("mobile").getAsString(), user.get("password").getAsString());
		return user;
	}

	/** The users become contacts of the signed-in user, as the chat cloud makes them when they agree to a request. */
	protected static void contacts(String... userNames) throws Exception {
		for (String userName : userNames) {
			EMContactManager.getInstance().addContact(userName, null);
			EMContactManager.getInstance().receiveAnswer(userName, true);
		}
	}

	/** Runs the main looper until the condition holds, as the app's Handlers deliver there. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			runLooper();
		}
	}

	/** Lets background work that was started settle, then runs what it posted. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			runLooper();
		}
	}

	/** Runs what is posted to the main looper, then gives the background threads a moment. */
	private static void runLooper() {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static void empty(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		Object value = field.get(owner);
		value.getClass().getMethod("clear").invoke(value);
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
