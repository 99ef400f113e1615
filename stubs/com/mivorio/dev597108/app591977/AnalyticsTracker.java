/*
 * Stand-in for the analytics service, an outside service that is not rebuilt here: it only logs
 * the name of each screen it is told of.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.util.Log;

final class AnalyticsTracker {

	private AnalyticsTracker() {
	}

	static void trackActivity(final Activity activity) {
		Log.i("AnalyticsTracker", activity.getClass().getSimpleName());
	}
}
