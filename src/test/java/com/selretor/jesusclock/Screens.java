package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowAlertDialog;

/** Presses the layouts' buttons and answers the dialogs they open, as a user would. */
final class Screens {

	private Screens() {
	}

	static void press(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view must carry the label, so a renamed or duplicated button fails here with
		// the label in the message.
		assertEquals(label, 1, found.size());
		found.get(0).performClick();
	}

	/** Presses Set and then the dialog's button: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	static void set(Activity activity, int answer) {
		press(activity, "Set");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(answer).performClick();
		// Runs work posted to the main thread, such as saving or starting the preview, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
