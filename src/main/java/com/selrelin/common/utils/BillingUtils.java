package com.selrelin.common.utils;

import android.app.Activity;
import android.content.Context;

import com.selrelin.billing.google.BillingGoogle;

/**
 * The paid unlock key (the full version without ads), bought through Google Play billing.
 */
public final class BillingUtils {

	/** The product id of the unlock key in the store. */
	static final String UNLOCK_KEY = "unlock_key";

	private BillingUtils() {
	}

	/**
	 * True once the billing service has granted the unlock key on this device.
	 */
	public static boolean isUnlock(Context context) {
		return BillingGoogle.isPurchased(context, UNLOCK_KEY);
	}

	/**
	 * Starts buying the unlock key. The result arrives later; SelrelinAnalyticsActivity then
	 * calls onUnlock.
	 */
	public static void purchaseKey(Activity activity) {
		BillingGoogle.purchase(activity, UNLOCK_KEY);
	}
}
