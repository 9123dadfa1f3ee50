package com.selrelin.headerstonehenge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the launcher's part under Robolectric. It starts the
 * manifest's launcher activity, lets the splash run out, follows each started activity to the
 * main menu, writes a screenshot of each screen to target/screens/ and prints the activity on
 * screen. Named so that the normal test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		final String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		Activity activity = launch(intent);
		for (int screen = 1; screen <= 5 && activity != null; screen++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			screenshot(activity, screen);
			System.out.println("On screen: " + activity.getClass().getName());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			final Intent next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null : launch(next);
		}
	}

	private static Activity launch(final Intent intent) throws ClassNotFoundException {
		final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		final ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}

	private static void screenshot(final Activity activity, final int screen) throws IOException {
		final View view = activity.getWindow().getDecorView();
		final int width = view.getWidth() > 0 ? view.getWidth() : 854;
		final int height = view.getHeight() > 0 ? view.getHeight() : 480;
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		final File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
