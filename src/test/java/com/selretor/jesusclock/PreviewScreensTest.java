/*
 * Drives the Backs, Clock and Sun screens and checks three things: the images they show, the
 * strings they save under set_background and set_clock, and the live wallpaper preview they ask
 * for. Each test writes or reads the same "cube2settings" store that SunWallpaper reads, and
 * presses buttons through Screens. It reads each shown image back as the resource id that the
 * view's background was built from. backsSetSavesOnYesOnly expects no background to be saved
 * before its first Set.
 */
package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Backs, Clock and Sun: the screens that preview a choice and hand SunWallpaper to the system; and
 * the loading dialog that Backs and Clock share with Selection.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewScreensTest {

	/**
	 * Mode 0 is MODE_PRIVATE, the same file and mode that SunWallpaper.draw reads, so values
	 * written here are what the wallpaper draws.
	 */
	private final SharedPreferences settings = RuntimeEnvironment.getApplication()
			.getSharedPreferences("cube2settings", 0);

	private static int shown(Activity activity, int view) {
		// Compares images by the drawable resource the background was created from, so a wrong
		// image fails by id rather than by pixels.
		return shadowOf(activity.findViewById(view).getBackground()).getCreatedFromResId();
	}

	private static void next(Activity activity, int times) {
		for (int i = 0; i < times; i++) {
			Screens.press(activity, "Next");
		}
	}

	private static void assertAsksForWallpaperPreview(Activity activity) {
		// Takes the oldest started intent off the queue; if nothing was started it is null and the
		// next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName(activity, SunWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void backsOpensOnTheSavedChoiceAndNextStepsAndWraps() {
		// The expected images follow fourteen positions, bg31..bg37 then bg310..bg316, each
		// showing image (position mod 7). bg33 opens at position 2, n3; one Next gives 3, n4; ten
		// more give 13 (bg316), n7; one more wraps to 0, n1.
		settings.edit().putString("set_background", "bg33").putString("set_clock", "clock35").commit();
		Backs backs = Robolectric.setupActivity(Backs.class);
		assertEquals(R.drawable.n3, shown(backs, R.id.yearbg));
		assertEquals(R.drawable.c5, shown(backs, R.id.yearfg));
		next(backs, 1);
		assertEquals(R.drawable.n4, shown(backs, R.id.yearbg));
		next(backs, 10);
		assertEquals(R.drawable.n7, shown(backs, R.id.yearbg));
		next(backs, 1);
		assertEquals(R.drawable.n1, shown(backs, R.id.yearbg));
	}

	@Test
	public void backsSetSavesOnYesOnly() {
		Backs backs = Robolectric.setupActivity(Backs.class);
		next(backs, 2);
		// No closes the dialog without saving or starting anything; only Yes saves bg33, which is
		// position 2 after two Nexts, and asks for the preview.
		Screens.set(backs, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(settings.contains("set_background"));
		assertNull(shadowOf(backs).getNextStartedActivity());
		Screens.set(backs, AlertDialog.BUTTON_POSITIVE);
		assertEquals("bg33", settings.getString("set_background", null));
		assertAsksForWallpaperPreview(backs);
	}

	@Test
	public void backsSecondSevenReopenAsPreviewed() {
		Backs backs = Robolectric.setupActivity(Backs.class);
		// Nine Nexts reach position 9, which shows n3 like bg33 but is saved as bg312; reopening
		// must land on that same second-seven position, since Set there saves bg312 again rather
		// than bg33.
		next(backs, 9);
		assertEquals(R.drawable.n3, shown(backs, R.id.yearbg));
		Screens.set(backs, AlertDialog.BUTTON_POSITIVE);
		Backs reopened = Robolectric.setupActivity(Backs.class);
		assertEquals(R.drawable.n3, shown(reopened, R.id.yearbg));
		Screens.set(reopened, AlertDialog.BUTTON_POSITIVE);
		assertEquals("bg312", settings.getString("set_background", null));
	}

	@Test
	public void clockOpensOnTheSavedFaceAndSetSavesTheFaceShownWithBack3WrittenAsBg31() {
		// clock312 opens on c3, and back35 is not a bg3 name. Yes saves the face in its
		// first-seven form, clock33, and rewrites the background to bg31. Faces then cycle over
		// seven: index 2+4=6 is c7, and 6+2=8 wraps to index 1, c2.
		settings.edit().putString("set_background", "back35").putString("set_clock", "clock312").commit();
		Clock clock = Robolectric.setupActivity(Clock.class);
		assertEquals(R.drawable.c3, shown(clock, R.id.yearfg));
		Screens.set(clock, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("clock312", settings.getString("set_clock", null));
		Screens.set(clock, AlertDialog.BUTTON_POSITIVE);
		assertEquals("clock33", settings.getString("set_clock", null));
		assertEquals("bg31", settings.getString("set_background", null));
		assertAsksForWallpaperPreview(clock);
		next(clock, 4);
		assertEquals(R.drawable.c7, shown(clock, R.id.yearfg));
		next(clock, 2);
		assertEquals(R.drawable.c2, shown(clock, R.id.yearfg));
		Screens.set(clock, AlertDialog.BUTTON_POSITIVE);
		assertEquals("clock32", settings.getString("set_clock", null));
	}

	@Test
	public void loadingDialogClosesWhenTheScreenIsDestroyed() {
		for (Class<? extends Activity> screen : Arrays.asList(Backs.class, Clock.class, Selection.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			// The loading dialog must be the latest dialog shown once setup ends; destroying the
			// activity is what has to close it.
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(screen.getSimpleName(), loading.isShowing());
			controller.pause().stop().destroy();
			assertFalse(screen.getSimpleName(), loading.isShowing());
		}
	}

	@Test
	public void sunSetSavesBack3AndTheNextYear() {
		// With nothing saved, Sun opens on the first images. Two Nexts save back33, which
		// SunWallpaper.imageIndex matches to no bg3 name, so the wallpaper draws the first
		// background for it.
		Sun sun = Robolectric.setupActivity(Sun.class);
		assertEquals(R.drawable.n1, shown(sun, R.id.yearbg));
		assertEquals(R.drawable.c1, shown(sun, R.id.yearfg));
		next(sun, 2);
		Screens.set(sun, AlertDialog.BUTTON_POSITIVE);
		assertEquals("back33", settings.getString("set_background", null));
		assertAsksForWallpaperPreview(sun);
	}
}
