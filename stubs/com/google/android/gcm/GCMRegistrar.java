// Stand-in for com.google.android.gcm.GCMRegistrar, the Google Cloud Messaging client helper.
// There is no push service here: registration stays on this device and no id ever arrives.
package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

public final class GCMRegistrar {

	private static final String TAG = GCMRegistrar.class.getSimpleName();

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	/**
	 * The registration id, or "" while the device is not registered; without a push service it
	 * never is.
	 */
	public static String getRegistrationId(Context context) {
		return "";
	}

	/**
	 * Would ask the push service for an id; no service answers here.
	 */
	public static void register(Context context, String... senderIds) {
		Log.w(TAG, "no push service, registration for " + senderIds.length + " sender(s) not sent");
	}
}
