package com.selrelin.common.utils;

import android.content.Context;

/**
 * Test-only: records the unlock key as granted by the billing service, which the stand-in never
 * does by itself.
 */
public final class PaidKey {

	private PaidKey() {
	}

	public static void grant(Context context) {
		context.getSharedPreferences("billing_google", Context.MODE_PRIVATE).edit()
				.putBoolean(BillingUtils.UNLOCK_KEY, true).commit();
	}
}
