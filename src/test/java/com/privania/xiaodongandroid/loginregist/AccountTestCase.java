package com.privania.xiaodongandroid.loginregist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests share: opening and following screens, typing and clicking, an account
 * in the store and logging in.
 */
public abstract class AccountTestCase extends ServerTestCase {

	public static final String MOBILE = "13912345678";

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen the activity started, checking which it is. */
	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** An account as sign-up leaves it. */
	public JsonObject account(String mobile, String password) {
		JsonObject user = new JsonObject();
		user.addProperty("userId", 100 + store().table("user").size());
		user.addProperty("mobile", mobile);
		user.addProperty("password", password);
		user.addProperty("gender", "1");
		return store().insert("user", user);
	}
}
