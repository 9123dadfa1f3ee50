/*
 * Checks the splash screen (MoaiCityActivity): it shows an image in landscape, then opens the main
 * menu and finishes once its own reported duration has passed on the main looper, and not before.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoaiCityActivityTest {

	@Test
	public void splashShowsInLandscapeForItsDurationThenOpensTheMainMenu() {
		final MoaiCityActivity splash = Robolectric.buildActivity(MoaiCityActivity.class).setup().get();
		final ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());

		// getSplashDuration is in seconds; idling to 100 ms short of it and then 200 ms more
		// brackets the switch, so a 1.5 s duration is checked at 1400 ms and at 1600 ms.
		final long splashMillis = (long) (splash.getSplashDuration() * 1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splashMillis - 100));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
