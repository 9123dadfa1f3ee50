// Stand-in for the maker's analytics facade (Google Analytics). Events are logged; nothing is sent.
package com.selrelin.common.utils;

import android.util.Log;

public class AnalyticsUtils {

	private static final String TAG = AnalyticsUtils.class.getSimpleName();

	public static void trackEvent(String category, String action, String label, long value) {
		Log.i(TAG, "event " + category + " / " + action + " / " + label + " / " + value);
	}

	public static void trackPageView(String path) {
		Log.i(TAG, "page " + path);
	}
}
