/*
 * Renders wallpaper frames for chosen settings at a fixed time and checks single pixels for the
 * background, the face and each hand, then checks the once-a-second redraw schedule.
 */
package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest {

	private final SunWallpaper.ClockEngine engine = (SunWallpaper.ClockEngine) Robolectric
			.setupService(SunWallpaper.class).onCreateEngine();

	/** A 400 x 400 frame at 9:00:15 for the saved choice: the face's radius is 160. */
	private Bitmap frame(String background, String clock) {
		// draw reads the store on each frame, so this choice takes effect on the next call.
		RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0).edit()
				.putString("set_background", background).putString("set_clock", clock).commit();
		Calendar time = Calendar.getInstance();
		// HOUR is the 12-hour field; AM/PM and the date stay current, and draw does not read them.
		time.set(Calendar.HOUR, 9);
		time.set(Calendar.MINUTE, 0);
		time.set(Calendar.SECOND, 15);
		Bitmap frame = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		engine.draw(new Canvas(frame), time);
		return frame;
	}

	@Test
	public void drawsTheSavedBackgroundFaceAndHands() {
		// With the centre at 200,200 and radius 160, the hour hand is at (9 + 0.25/60) × 30 ≈
		// 270.1°, 80 long and pointing left through (150,200). The minute hand is at 0.25 × 6 =
		// 1.5°, 128 long, about 2.6 px right of centre at y 100. The second hand is at 90°, 144
		// long, through (300,200). The sampled face pixel lies below the centre, where no hand
		// reaches. (5,5) lies outside the face bounds 40..360.
		Bitmap frame = frame("bg312", "clock36");
		assertEquals(0xFF6A1B9A, frame.getPixel(5, 5)); // n3
		assertEquals(0xFFE1BEE7, frame.getPixel(200, 300)); // c6
		assertEquals(Color.BLACK, frame.getPixel(150, 200)); // hour hand at nine
		assertEquals(Color.BLACK, frame.getPixel(202, 100)); // minute hand at twelve
		assertEquals(Color.RED, frame.getPixel(300, 200)); // second hand at three
	}

	@Test
	public void unknownValuesDrawTheDefaults() {
		// back35 and clock38 match none of the names imageIndex accepts, so both fall back to the
		// first image.
		Bitmap frame = frame("back35", "clock38");
		assertEquals(0xFF1565C0, frame.getPixel(5, 5)); // n1
		assertEquals(0xFFFFF59D, frame.getPixel(200, 300)); // c1
	}

	@Test
	public void redrawsEverySecondWhileVisibleOnly() {
		// Becoming visible draws once and posts the next frame 1000 ms ahead, and the Robolectric
		// clock does not advance meanwhile, so the time matches exactly. Hiding removes that post,
		// leaving nothing scheduled, which Robolectric reports as zero.
		engine.onVisibilityChanged(true);
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 1000),
				shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		engine.onVisibilityChanged(false);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
