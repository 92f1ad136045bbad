/*
 * Runs the selection screen: it animates three icons, shows a banner ad, and requests an
 * interstitial that is shown as soon as it loads. A loading dialog opens in onCreate and a
 * background thread closes it after five seconds. The position field, stepped by right through 0
 * to 28, is what send writes to the "pos" preferences and what setwall turns into a background
 * name in "cube2settings" before asking the system to apply SunWallpaper. Handler methods open the
 * Sun, Backs and Clock screens, and icon3 opens the developer's store page. Lifecycle callbacks
 * forward to the banner and clear mInterstitial, so an ad that loads late is not shown.
 */
package com.selretor.jesusclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Selection extends Activity {

	ProgressDialog pDialog;
	/**
	 * leftAnim2 loads the same resource as leftAnim but as a separate Animation object, so icon1
	 * and icon3 each get their own.
	 */
	static Animation leftAnim, rightAnim, leftAnim2;
	LinearLayout uppermain;
	FrameLayout upperfg;
	GridView mGrid1;
	AdRequest adRequest;
	AdView mAdView;
	/**
	 * Cleared by onPause, onDestroy and onBackPressed; showads skips a null value, so an
	 * interstitial that finishes loading after the screen leaves is not shown.
	 */
	private InterstitialAd mInterstitial = null;
	int counter = 0;
	final Context context = this;

	// variables
	protected boolean _active = true;
	protected int _splashTime = 1000;
	/**
	 * Wallpaper index kept in 0..28 by right; send stores it as it is and setwall stores it plus
	 * one.
	 */
	int position = 0;

	private View.OnClickListener onButtonClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.imageview1) {
				SharedPreferences sPref;
				sPref = getSharedPreferences("cam", MODE_PRIVATE);
				SharedPreferences.Editor ed = sPref.edit();
				ed.putBoolean("is", false);
				ed.putString("cam", "1");
				ed.commit();
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.selection);
		
		ImageView icon1 = (ImageView) findViewById(R.id.imageview1);
		ImageView icon2 = (ImageView) findViewById(R.id.imageview2);
		ImageView icon3 = (ImageView) findViewById(R.id.imageview3);

		/* Animations defines */
		leftAnim = AnimationUtils.loadAnimation(this, R.anim.leftanim);
		rightAnim = AnimationUtils.loadAnimation(this, R.anim.rightanim);
		leftAnim2 = AnimationUtils.loadAnimation(this, R.anim.leftanim);

		/* Banner add intialization */
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		// The banner is appended as the last child of the root layout, after the views inflated
		// from the layout file.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, adparams);
		// Both listed devices are registered as test devices, so they receive test ads rather than
		// live ones.
		adRequest = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("1A6695E6C9AACB33E28E665ACFCF805B").build();
		mAdView.loadAd(adRequest);

		icon1.startAnimation(leftAnim);
		icon2.startAnimation(rightAnim);
		icon3.startAnimation(leftAnim2);

		icon3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the developer's store page with a plain VIEW intent, with no fallback of
				// the kind searchonPlay has.
				Intent viewIntent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Studio&hl=en"));
				startActivity(viewIntent);

			}
		});
		// The loading dialog cannot be cancelled by the user. A background thread closes it after
		// 5000 ms, or onDestroy does if the screen goes first.
		pDialog = ProgressDialog.show(this, "", "Loading...", false);
		// The sleep runs off the UI thread so the screen stays responsive, and the cancel is
		// posted back with runOnUiThread because dialogs must be handled on the UI thread. If the
		// sleep is interrupted, the stack trace is printed and the dialog closes early.
		new Thread(new Runnable() {
			public void run() {
				// Keep the loading dialog up for a few seconds

				try {
					Thread.sleep(5000);
				} catch (Exception e) {

					e.printStackTrace();
				}
				Selection.this.runOnUiThread(new Runnable() {
					public void run() {

						if (pDialog != null) {
							pDialog.cancel();

						}
					}
				});

			}
		}).start();

		// Runs after adRequest is built above, because loadads passes that same request to the
		// interstitial.
		loadads();

		// These views are looked up here, before any click can reach right, which sets their
		// backgrounds.
		uppermain = (LinearLayout) findViewById(R.id.yearbg);
		upperfg = (FrameLayout) findViewById(R.id.yearfg);

	}

	/**
	 * Tries the market scheme first. If that startActivity throws, for example because no app
	 * handles the scheme, it retries with the https details page for the same package id. A
	 * failure of the second call is not caught here.
	 */
	public void searchonPlay(String url) {
		try {
			String str = "market://details?id=" + url;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(str));

			startActivity(i);
		} catch (Exception ex) {
			String str = "https://play.google.com/store/apps/details?id=" + url;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(str));

			startActivity(i);
		}
	}

	public void left(View v) {
	}

	/**
	 * position runs from 0 to 28. A call at 28 wraps it to 0 and restores the n1/c1 backgrounds.
	 */
	public void right(View v) {
		// Only the wrap from 28 to 0 changes the backgrounds; steps 1 through 28 leave the current
		// ones in place.
		if (position < 28) {
			position++;
			if (position == 0) {
				uppermain.setBackgroundResource(R.drawable.n1);
				upperfg.setBackgroundResource(R.drawable.c1);
			}
		} else {
			position = 0;
			uppermain.setBackgroundResource(R.drawable.n1);
			upperfg.setBackgroundResource(R.drawable.c1);
		}
	}

	/**
	 * Saves the current position as a decimal string under "pos", for example position 5 is stored
	 * as "5".
	 */
	public void send(View v) {

		SharedPreferences sPref;
		sPref = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean("is", false);
		ed.putString("pos", position + "");
		ed.commit();

	}

	/**
	 * Asks for confirmation first. Only Yes writes the background name and sends the wallpaper
	 * request, and No just closes the dialog.
	 */
	public void setwall(View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				Selection.this);

		// set title

		alertDialogBuilder
				.setTitle("Do you want set this Jesus Clock as live wallpaper");

		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// A failure while saving is swallowed so that the wallpaper request below
						// is still sent.
						try {
							SharedPreferences settings = getSharedPreferences(
									"cube2settings", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();

							// The stored value is "back3" followed by position+1, so position 0 gives
							// "back31" and position 28 gives "back329".
							editor.putString("set_background", "back3"
									+ (position + 1));// default background

							editor.commit();

						} catch (Exception exception) {
						}

						Intent intent = new Intent();
						try {
							// From API 16 on, the system is asked to open SunWallpaper directly,
							// with the component built from this class's Java package and
							// SunWallpaper's canonical name. Older versions only get the general
							// live wallpaper chooser plus a toast naming the entry to pick. Any
							// exception in either branch is swallowed by the outer catch.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								// Set background
								intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								intent.putExtra(
										WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
										new ComponentName(Selection.class
												.getPackage().getName(),
												SunWallpaper.class
														.getCanonicalName()));
								startActivityForResult(intent, 0);
								// set wallpapers in list
								intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							} else {
								// A device without a chooser activity throws
								// ActivityNotFoundException, which is ignored, and the toast is
								// skipped.
								try {
									Intent intent1 = new Intent();
									intent1.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent1);

									Toast.makeText(getApplicationContext(),
											"Set Jesus Clock",
											Toast.LENGTH_SHORT).show();

								} catch (ActivityNotFoundException anfe) {
								}
							}
						} catch (Exception ex) {
						}
					}
				});

		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// cancel the dialog
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();

	}

	/**
	 * Opens the Sun preview screen on top of this one; this activity stays in the back stack.
	 */
	public void best(View v) {
		Intent intent = new Intent().setClass(this, Sun.class);
		startActivity(intent);
	}

	public void bgs(View v) {
		Intent intent = new Intent().setClass(this, Backs.class);
		startActivity(intent);

	}

	public void clocks(View v) {
		Intent intent = new Intent().setClass(this, Clock.class);
		startActivity(intent);
	}

	/**
	 * Back finishes the activity directly, and every key, Back included, returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;

	}

	public void onResume() {
		super.onResume();
		if (mAdView != null)
			mAdView.resume();

	}

	/**
	 * The banner is paused before super.onPause. Dropping mInterstitial means a load that
	 * completes while paused shows nothing, and onResume does not recreate it.
	 */
	public void onPause() {
		if (mAdView != null)
			mAdView.pause();
		super.onPause();
		mInterstitial = null;
	}

	public void onDestroy() {
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
		mInterstitial = null;
		// Setting pDialog to null after dismissing it makes the runnable posted from onCreate skip
		// its cancel call when it runs later.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		mInterstitial = null;

	}

	/**
	 * Creates a new interstitial on each call and loads it with adRequest, which must already be
	 * built. The listener calls showads from onAdLoaded, so the ad appears as soon as it is ready,
	 * unless mInterstitial has been cleared by then.
	 */
	public void loadads() {

		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(
				R.string.app_AD_intrestialid));
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(getClass().getName(), "add loaded!!!!");
				showads();

			}

			@Override
			public void onAdFailedToLoad(int error) {

				super.onAdFailedToLoad(error);
			}

			@Override
			public void onAdClosed() {

				Log.v("robinnnnn", "add closed!!!!");
				super.onAdClosed();
			}

		});

	}

	/**
	 * Shows the interstitial only if it still exists and has finished loading; otherwise it only
	 * logs. Any exception from showing is swallowed.
	 */
	public void showads() {
		try {
			Log.e("bhhhhhh", "showads");
			if (mInterstitial != null)

				if (mInterstitial.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {
					Log.e("Check Robin", "Ad is not loaded,Again you are requesting");
				}

		} catch (Exception e) {
		}

	}

}
