/*
 * Starts the launcher activity as the system would, from the package manager's launch intent, and
 * saves its drawn screen and one wallpaper frame as PNG files. NATIVE graphics mode makes
 * Robolectric render real pixels, so the images show what would be drawn.
 */
package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, as its host would: the launcher activity that the manifest
 * names, whose screen is saved as target/start.png, and one frame of the live wallpaper, saved
 * as target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher is loaded by its class name from the manifest, so the test follows whatever
		// activity the manifest names and then asserts it is SplashScreen.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		assertEquals(SplashScreen.class, launcher);
		View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, "target/start.png");

		SunWallpaper wallpaper = Robolectric.setupService(SunWallpaper.class);
		// The frame matches the screenshot's size and is drawn by calling draw directly with the
		// current time, without a surface or the one-second handler.
		Bitmap frame = Bitmap.createBitmap(shot.getWidth(), shot.getHeight(), Bitmap.Config.ARGB_8888);
		((SunWallpaper.ClockEngine) wallpaper.onCreateEngine()).draw(new Canvas(frame), Calendar.getInstance());
		save(frame, "target/wallpaper.png");
	}

	private static void save(Bitmap bitmap, String path) throws Exception {
		// The path is relative to the working directory, whose target folder must already exist;
		// PNG ignores the quality of 100.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
