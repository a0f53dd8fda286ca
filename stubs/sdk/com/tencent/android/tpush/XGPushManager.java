// Stand-in for the push SDK's manager: nothing is registered for push here, so no notification
// arrives and none was clicked to open a screen.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {
	/** The push notification that opened the activity: none, as no push arrives here. */
	public static XGPushClickedResult onActivityStarted(Activity activity) {
		return null;
	}

	public static void onActivityStoped(Activity activity) {
	}
}
