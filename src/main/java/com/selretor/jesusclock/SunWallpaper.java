package com.selretor.jesusclock;

import java.util.Calendar;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper that Backs, Clock, Sun and Selection hand to the system. It draws the background
 * and clock face saved in "cube2settings", with hour, minute and second hands for the current
 * time.
 */
public class SunWallpaper extends WallpaperService {

	/**
	 * Index i holds image i + 1, and imageIndex only returns 0..6, so both arrays must keep seven
	 * entries in this order.
	 */
	static final int[] backgrounds = { R.drawable.n1, R.drawable.n2, R.drawable.n3,
			R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7 };
	static final int[] faces = { R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4,
			R.drawable.c5, R.drawable.c6, R.drawable.c7 };

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	/**
	 * The mapping Backs and Clock use in onCreate: prefix + 1..7 and prefix + 10..16 both select
	 * image 0..6. Any other value, such as the "back3…" names, selects the first image.
	 */
	static int imageIndex(String value, String prefix) {
		for (int i = 0; i < 7; i++) {
			// Example: with prefix "bg3", both "bg33" and "bg312" give 2, which is n3. "bg37" and
			// "bg316" give 6.
			if (value.equals(prefix + (i + 1)) || value.equals(prefix + (i + 10))) {
				return i;
			}
		}
		// Unknown values and the defaults "bg31" and "clock31" all end up at the first image.
		return 0;
	}

	class ClockEngine extends Engine {
		private final Handler handler = new Handler();
		private final Paint hand = new Paint(Paint.ANTI_ALIAS_FLAG);
		private boolean visible = false;
		private final Runnable drawer = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				// Drops the pending redraw, so a hidden wallpaper stops drawing.
				handler.removeCallbacks(drawer);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			// Stops the loop, so drawFrame is not run against a surface that is gone.
			handler.removeCallbacks(drawer);
		}

		// Draws one frame now and, while visible, the next one a second later.
		void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			// May be null while no surface is ready. That frame is skipped, but the next one is
			// still scheduled.
			Canvas c = holder.lockCanvas();
			if (c != null) {
				try {
					draw(c, Calendar.getInstance());
				} finally {
					holder.unlockCanvasAndPost(c);
				}
			}
			// Removing before posting keeps at most one redraw pending, even when
			// onVisibilityChanged(true) arrives while one is queued.
			handler.removeCallbacks(drawer);
			if (visible) {
				handler.postDelayed(drawer, 1000);
			}
		}

		// The settings are read on every frame, so a new choice shows without a restart.
		void draw(Canvas c, Calendar time) {
			SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
			Drawable background = getResources().getDrawable(
					backgrounds[imageIndex(settings.getString("set_background", "bg31"), "bg3")]);
			Drawable face = getResources().getDrawable(
					faces[imageIndex(settings.getString("set_clock", "clock31"), "clock3")]);
			int width = c.getWidth();
			int height = c.getHeight();
			background.setBounds(0, 0, width, height);
			background.draw(c);

			float cx = width / 2f;
			float cy = height / 2f;
			// On a 400 x 400 canvas the radius is 160, so the face spans 40..360 on both axes.
			float radius = Math.min(width, height) * 0.4f;
			face.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius),
					(int) (cy + radius));
			face.draw(c);

			// At 9:00:15 the hands point to hour 270.1°, minute 1.5° and second 90°.
			float seconds = time.get(Calendar.SECOND);
			float minutes = time.get(Calendar.MINUTE) + seconds / 60;
			// Calendar.HOUR runs 0..11, so noon reads 0, and 11:59 gives just under 360°.
			float hours = time.get(Calendar.HOUR) + minutes / 60;
			drawHand(c, cx, cy, hours * 30, radius * 0.5f, radius * 0.08f, Color.BLACK);
			drawHand(c, cx, cy, minutes * 6, radius * 0.8f, radius * 0.05f, Color.BLACK);
			drawHand(c, cx, cy, seconds * 6, radius * 0.9f, radius * 0.02f, Color.RED);
		}

		// degrees run clockwise from twelve o'clock
		private void drawHand(Canvas c, float cx, float cy, float degrees, float length,
				float width, int color) {
			// Because y grows downward, sin gives x and -cos gives y: 0° points up and 90° points
			// right.
			double angle = Math.toRadians(degrees);
			hand.setColor(color);
			hand.setStrokeWidth(width);
			c.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)),
					cy - (float) (length * Math.cos(angle)), hand);
		}
	}
}
