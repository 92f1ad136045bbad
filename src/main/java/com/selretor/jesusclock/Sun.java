/*
 * Repeats Selection's position, preference and wallpaper logic, without the banner, loading dialog
 * or icon animations. right steps position, send writes it to the "pos" preferences, and setwall
 * writes the matching background name to "cube2settings" before asking the system to apply
 * SunWallpaper. loadads and showads show an interstitial as soon as it loads. The lifecycle
 * methods clear mInterstitial, so a late load shows nothing.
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wallpaper preview screen. It shows the n1/c1 backgrounds and lets the user step the position
 * and set the live wallpaper.
 */
public class Sun extends Activity {

	LinearLayout uppermain;
	FrameLayout upperfg;
	GridView mGrid1;
	AdRequest adRequest;
	int counter = 0;
	ProgressDialog pDialog;
	// variables
	protected boolean _active = true;
	protected int _splashTime = 1000;
	/**
	 * Index in 0..28; right steps and wraps it, send stores it as it is, and setwall stores it
	 * plus one.
	 */
	int position = 0;
	/**
	 * Set by loadads. A null value means showads shows nothing.
	 */
	private InterstitialAd mInterstitial = null;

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

		setContentView(R.layout.sun);

		// These views are looked up before right can run, because right sets their backgrounds on
		// the wrap.
		uppermain = (LinearLayout) findViewById(R.id.yearbg);
		upperfg = (FrameLayout) findViewById(R.id.yearfg);

		// The starting backgrounds match the ones right() restores when position wraps to 0.
		uppermain.setBackgroundResource(R.drawable.n1);
		upperfg.setBackgroundResource(R.drawable.c1);

	}

	

	public void left(View v) {
	}

	/**
	 * position runs from 0 to 28. A call at 28 wraps it to 0 and resets both backgrounds.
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
	 * Writes position as a string under "pos" in the "pos" preferences, together with "is" set to
	 * false.
	 */
	public void send(View v) {

		SharedPreferences sPref;
		sPref = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean("is", false);
		ed.putString("pos", position + "");
		// commit writes synchronously, unlike apply, and returns only after the values are saved.
		ed.commit();

	}

	/**
	 * After confirmation, stores "back3" plus position+1 in "cube2settings", for example "back31" for
	 * position 0, then opens the wallpaper picker.
	 */
	public void setwall(View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Do you want set this Jesus Clock as live wallpaper");
		alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// A failed write is ignored so that the wallpaper request is still sent.
						try {
							SharedPreferences settings = getSharedPreferences(
									"cube2settings", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							editor.putString("set_background", "back3"
									+ (position + 1));// default background
							editor.commit();
						} catch (Exception exception) {
						}

						Intent intent = new Intent();
						try {
							// On API 16 and up, the system is asked to open SunWallpaper directly,
							// named by this package and its canonical class name. Below that, only
							// the general chooser opens, followed by a toast naming the entry to
							// pick.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								// Set background
								intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
										new ComponentName(Sun.class
												.getPackage().getName(),
												SunWallpaper.class
														.getCanonicalName()));
								startActivityForResult(intent, 0);

								// set wallpapers in list
								intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
								// set wallpapers in list - END

							} else {
								// set wallpapers in list
								try {
									// If no chooser activity exists, ActivityNotFoundException is
									// caught and the toast is skipped.
									Intent intent1 = new Intent();
									intent1.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent1);

									Toast.makeText(getApplicationContext(),
											"Set Jesus Clock",
											Toast.LENGTH_SHORT).show();

								} catch (ActivityNotFoundException anfe) {
									// no set wallpapers in list activity found
								}
								// set wallpapers in list - END -
							}
						} catch (Exception ex) {
						}
					}
				});

		// No only closes the dialog; nothing is saved and no wallpaper request is sent.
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
	 * Builds a new interstitial loaded with adRequest and shows it from onAdLoaded, so it appears
	 * as soon as it loads, provided mInterstitial is still set.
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
	 * Shows the interstitial only when it is non-null and loaded; otherwise it logs. Any exception
	 * from show is swallowed.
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
	
	public void onBackPressed() {
		super.onBackPressed();
		mInterstitial = null;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mInterstitial = null;
		Log.e("on destroy", "on null ");

	}
	/**
	 * Clearing mInterstitial here, in onDestroy and in onBackPressed means that a later onAdLoaded
	 * reaches showads with null and shows nothing.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;
		Log.e("on destroy", "on null ");

	}

}
