/*
 * Switches Robolectric's display qualifiers in one test and reads DeviceUtils after each switch.
 * Ten dip come out as 7.5, 10 and 15 px for ldpi, mdpi and hdpi, a scale of 0.75, 1 and 1.5.
 */
package com.selrelin.headerstonehenge.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

	@Test
	public void dipsScaleByTheDisplaysResolutionBucket() {
		final Context context = RuntimeEnvironment.getApplication();
		RuntimeEnvironment.setQualifiers("ldpi");
		assertEquals(7.5f, DeviceUtils.dip2Px(context, 10), 0.001f);
		RuntimeEnvironment.setQualifiers("mdpi");
		assertEquals(10f, DeviceUtils.dip2Px(context, 10), 0.001f);
		RuntimeEnvironment.setQualifiers("hdpi");
		assertEquals(15f, DeviceUtils.dip2Px(context, 10), 0.001f);
		assertFalse(DeviceUtils.isXLarge(context));
		// An extra-large screen is its own bucket, whatever its density.
		RuntimeEnvironment.setQualifiers("xlarge-hdpi");
		assertEquals(22.5f, DeviceUtils.dip2Px(context, 10), 0.001f);
		assertTrue(DeviceUtils.isXLarge(context));
	}
}
