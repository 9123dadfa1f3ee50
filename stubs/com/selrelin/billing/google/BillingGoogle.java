// Stand-in for the maker's Google Play billing library (com.selrelin.billing.google). There is no
// billing service here: it answers unpaid, a purchase never completes and nothing is granted.
package com.selrelin.billing.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class BillingGoogle {

	private static final String TAG = BillingGoogle.class.getSimpleName();
	/** The purchases the billing service has granted on this device, by product id. */
	private static final String PREFS_NAME = "billing_google";

	public static boolean isPurchased(Context context, String productId) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(productId, false);
	}

	/**
	 * Would open Google Play's purchase screen. Here no store answers, so nothing is bought.
	 */
	public static void purchase(Activity activity, String productId) {
		Log.w(TAG, "no billing service, " + productId + " is not bought");
	}

	/**
	 * The Google Play page of an app.
	 */
	public static Intent getGooglePlayIntent(Context context, String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}
}
