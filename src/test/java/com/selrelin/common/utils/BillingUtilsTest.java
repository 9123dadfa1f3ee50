package com.selrelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelin.common.activity.SelrelinAnalyticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilsTest {

	public static class UnlockActivity extends SelrelinAnalyticsActivity {
		int unlockCalls;

		@Override
		protected void onUnlock() {
			super.onUnlock();
			unlockCalls++;
		}
	}

	@Test
	public void purchaseLeavesTheKeyUnpaidUntilATestGrantsIt() {
		ActivityController<UnlockActivity> controller = Robolectric.buildActivity(UnlockActivity.class).setup();
		UnlockActivity activity = controller.get();

		activity.purchaseKey();
		controller.pause().resume();
		assertFalse(BillingUtils.isUnlock(activity));
		assertEquals(0, activity.unlockCalls);

		PaidKey.grant(activity);
		assertTrue(BillingUtils.isUnlock(activity.getApplicationContext()));
		controller.pause().resume();
		assertEquals(1, activity.unlockCalls);
		controller.pause().resume();
		assertEquals(1, activity.unlockCalls);
	}
}
