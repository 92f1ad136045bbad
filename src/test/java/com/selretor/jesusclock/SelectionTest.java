/*
 * Checks where each of Selection's buttons leads and that Back ends it, using a new Selection for
 * each test.
 */
package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	private final Selection selection = Robolectric.setupActivity(Selection.class);

	/**
	 * Each call takes the oldest started intent off the queue, so the three calls in one test see
	 * the three presses in order.
	 */
	private String opened(String button) {
		Screens.press(selection, button);
		return shadowOf(selection).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void buttonsOpenSunBacksAndClock() {
		assertEquals(Sun.class.getName(), opened("Wallpaper"));
		assertEquals(Backs.class.getName(), opened("Backgrounds"));
		assertEquals(Clock.class.getName(), opened("Clock Faces"));
	}

	@Test
	public void thirdIconOpensTheDeveloperPage() {
		// The icon must start a view intent whose data is exactly the developer page address.
		selection.findViewById(R.id.imageview3).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps+Studio&hl=en",
				shadowOf(selection).getNextStartedActivity().getDataString());
	}

	@Test
	public void backFinishes() {
		// Only the key-down event is sent, and that alone has to finish the activity.
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(selection.isFinishing());
	}
}
