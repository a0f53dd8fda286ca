package com.privania.xiaodongandroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.db.DBConnectManager;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaodong.server.BackendServer;
import xiaodong.server.Store;

/**
 * Tests against the backend stand-in: one server for the JVM on a free port, named by the
 * xiaodong.server setting before the app's AppData reads it; each test starts from the seed and
 * from a fresh process's static state.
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
	}

	protected Store store() {
		return server.store();
	}

	/** Runs the main looper until the condition holds, as the app's Handlers deliver there. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets background work that was started settle, then runs what it posted. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
