package com.privania.xiaodongandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privania.xiaodongandroid.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiaodong.server.BackendServer;
import xiaodong.server.Store;

/**
 * The README's run command (not part of the test run): starts the backend stand-in, launches
 * WelcomeActivity under Robolectric as the launcher does, follows it to the screen it opens and
 * prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		BackendServer server = new BackendServer(Store.seeded())
				.start(Integer.getInteger("xiaodong.server.port", 8080));
		System.setProperty("xiaodong.server", server.baseUrl());
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName("com.privania.xiaodongandroid", WelcomeActivity.class.getName());
			Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
			Intent next;
			while ((next = waitForNextScreen(screen)) != null) {
				System.out.println("→ " + next.getComponent().getShortClassName());
				@SuppressWarnings("unchecked")
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				screen = Robolectric.buildActivity(type, next).setup().get();
			}
			run(Duration.ofSeconds(2));
			System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
			if (print(screen.getWindow().getDecorView()) == 0) {
				System.out.println("  (pictures only, no text)");
			}
		} finally {
			server.stop();
		}
	}

	/** Runs the screen's work (and its delayed posts) until it opens another screen, for 10 s at most. */
	private static Intent waitForNextScreen(Activity screen) {
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			run(Duration.ofMillis(100));
		}
		return null;
	}

	private static void run(Duration time) {
		long end = System.currentTimeMillis() + time.toMillis();
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Prints the visible texts under the view; returns how many. */
	private static int print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return 0;
		}
		int printed = 0;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
			printed++;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printed += print(group.getChildAt(i));
			}
		}
		return printed;
	}
}
