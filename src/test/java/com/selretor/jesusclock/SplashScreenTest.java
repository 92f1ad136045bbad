/*
 * Checks the splash screen's start button and privacy policy link, and the exit dialog that Back
 * opens with its grid of apps and its rate, cancel and exit buttons. Store pages open as market
 * URIs. The fallback test makes Robolectric refuse any intent that no activity resolves, so the
 * https form must be used instead.
 */
package com.selretor.jesusclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private final SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

	private Intent nextStarted() {
		return shadowOf(splash).getNextStartedActivity();
	}

	/**
	 * Sends only a key-down Back and returns the dialog it should have shown; the tests expect
	 * Back to open that dialog rather than finish.
	 */
	private Dialog pressBack() {
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startButtonOpensSelection() {
		splash.findViewById(R.id.startBtn).performClick();
		assertEquals(Selection.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void privacyPolicyLinkOpensItsPage() {
		TextView link = splash.findViewById(R.id.sampleText);
		// Clicks the text's first link span directly, as a tap would; the text must carry at least
		// one link.
		link.getUrls()[0].onClick(link);
		assertEquals("http://policy.example/privacy-policy.html", nextStarted().getDataString());
	}

	@Test
	public void backOpensTheExitDialogWhoseAppsAndRateOpenStorePages() {
		Dialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		assertFalse(splash.isFinishing());
		GridView grid = dialog.findViewById(R.id.grid);
		// The grid offers nine apps. Position 4 must open its store page, and rate must open this
		// app's own page and then close the dialog.
		assertEquals(9, grid.getCount());
		grid.performItemClick(null, 4, 4);
		assertEquals("market://details?id=com.mmz.peacockclock", nextStarted().getDataString());
		dialog.findViewById(R.id.rateme).performClick();
		assertEquals("market://details?id=com.selretor.jesusclock", nextStarted().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelClosesTheExitDialogAndExitFinishes() {
		Dialog dialog = pressBack();
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());
		// Back is pressed again after cancel, so the exit dialog must open a second time.
		pressBack().findViewById(R.id.exitBtn).performClick();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void storePageFallsBackToHttpsWhenNoAppTakesMarket() {
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.selretor.jesusclock"));
		// Only the https page resolves. With checkActivities on, starting the unresolved market
		// intent throws, and the screen must then start the https intent.
		shadowOf(splash.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(splash.getApplication()).checkActivities(true);
		pressBack().findViewById(R.id.rateme).performClick();
		assertEquals(web.getData(), nextStarted().getData());
	}

	@Test
	public void recycledGridCellShowsTheAskedApp() {
		GridView grid = pressBack().findViewById(R.id.grid);
		// Asking for position 1 with position 0's cell as the recycled view must reuse that cell
		// and rebind both its text and its logo, here to crossapps[1] and r2.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertSame(cell, grid.getAdapter().getView(1, cell, grid));
		assertEquals(splash.crossapps[1], ((TextView) cell.findViewById(R.id.grid_text)).getText());
		ImageView logo = cell.findViewById(R.id.logo);
		assertEquals(R.drawable.r2, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}
}
