package com.selrelin.common.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.BillingUtils;

/**
 * Activity base with analytics events and the purchase of the unlock key.
 */
public class SelrelinAnalyticsActivity extends Activity {

	/** Whether the unlock key was owned when this screen last looked. */
	private boolean mIsUnlock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsUnlock = BillingUtils.isUnlock(this);
	}

	/**
	 * The purchase flow returns to this screen, so a key granted meanwhile is found here and
	 * onUnlock runs once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!mIsUnlock && BillingUtils.isUnlock(this)) {
			mIsUnlock = true;
			onUnlock();
		}
	}

	public void trackEvent(String category, String action, String label, int value) {
		AnalyticsUtils.trackEvent(category, action, label, value);
	}

	public void purchaseKey() {
		BillingUtils.purchaseKey(this);
	}

	/**
	 * Called when the unlock key arrives; subclasses refresh what depends on it.
	 */
	protected void onUnlock() {
	}
}
