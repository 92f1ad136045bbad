/*
 * Shows a preview of the live wallpaper, a background image in the yearbg layout under a clock
 * face in the yearfg frame, and lets the user step through the backgrounds and save one. onCreate
 * reads the saved background and clock names from the "cube2settings" preferences and maps each
 * name to a drawable, and the background name also to the index position. right() advances
 * position and the preview. setwall() writes a background name built from position back to the
 * same preferences and opens the system live wallpaper screen for SunWallpaper. An interstitial ad
 * is requested at start and shown as soon as it loads, while a loading dialog stays up for five
 * seconds.
 */
package com.selretor.jesusclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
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

public class Backs extends Activity  {
	FrameLayout upperfg;
	LinearLayout uppermain;

	/**
	 * Shown from onCreate until the timer thread cancels it. onDestroy dismisses it and sets it to
	 * null, so a timer that fires later finds null and does nothing.
	 */
	ProgressDialog pDialog;
	/**
	 * Built once in onCreate before loadads() runs, which passes it to loadAd.
	 */
	AdRequest adRequest;
	/**
	 * Set by loadads(). onPause, onDestroy and onBackPressed reset it to null, and after that
	 * showads() shows nothing even if the ad finishes loading.
	 */
	private InterstitialAd mInterstitial=null;
	int advt;
	int count=0;	
	protected boolean _active = true;
	protected int _splashTime = 1000;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		uppermain=(LinearLayout)findViewById(R.id.yearbg);
		upperfg=(FrameLayout)findViewById(R.id.yearfg);
		// Devices listed with addTestDevice receive test ads instead of live ones.
		adRequest = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	    .addTestDevice("1A6695E6C9AACB33E28E665ACFCF805B").build();
		
		  // Non-cancelable and not indeterminate, so the user cannot dismiss it. It closes when the
		  // worker thread below cancels it, or when the screen is destroyed.
		  pDialog = ProgressDialog.show(this, "", "Loading...", false,
					false);
		  // The wait runs on a background thread so the UI thread is not blocked for the 5000 ms.
		  new Thread(new Runnable() {
				@Override
				public void run() {
				
					try {
						Thread.sleep(5 * 1000);
					} catch (Exception e) {
						// An interrupt ends the wait early. The trace is printed and the dialog is
						// still cancelled below.
						e.printStackTrace();
					}
					// The dialog is a view, so it is cancelled back on the UI thread rather than
					// from the worker thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (pDialog != null) {
								pDialog.cancel();
							} else {
							}
						}

					});
				}
			}).start();
		// Runs after adRequest is built above, because loadads() reads it.
		loadads();
		// This must be the same file and key names that setwall() writes
		// and the wallpaper reads.
		SharedPreferences settings = getSharedPreferences(
				"cube2settings", MODE_PRIVATE);
		// A missing key falls back to bg31 or clock31, which are the names the fields start with
		// and show n1 and c1.
		bg=settings.getString("set_background", "bg31");
		clocks=settings.getString("set_clock", "clock31");
		// Two name series map onto n1..n7: bg31..bg37 and bg310..bg316. For example, bg313 shows
		// n4. A name that matches none of the fourteen leaves the layout's own background in
		// place.
		if (bg.equals("bg31")) {
			uppermain.setBackgroundResource(R.drawable.n1);
		}
		if (bg.equals("bg32")) {
			uppermain.setBackgroundResource(R.drawable.n2);
		}
		if (bg.equals("bg33")) {
			uppermain.setBackgroundResource(R.drawable.n3);
		}
		if (bg.equals("bg34")) {
			uppermain.setBackgroundResource(R.drawable.n4);
		}
		if (bg.equals("bg35")) {
			uppermain.setBackgroundResource(R.drawable.n5);
		}
		if (bg.equals("bg36")) {
			uppermain.setBackgroundResource(R.drawable.n6);
		}
		if (bg.equals("bg37")) {
			uppermain.setBackgroundResource(R.drawable.n7);
		}
		if (bg.equals("bg310")) {
			uppermain.setBackgroundResource(R.drawable.n1);
		}
		if (bg.equals("bg311")) {
			uppermain.setBackgroundResource(R.drawable.n2);
		}
		if (bg.equals("bg312")) {
			uppermain.setBackgroundResource(R.drawable.n3);
		}
		if (bg.equals("bg313")) {
			uppermain.setBackgroundResource(R.drawable.n4);
		}
		if (bg.equals("bg314")) {
			uppermain.setBackgroundResource(R.drawable.n5);
		}
		if (bg.equals("bg315")) {
			uppermain.setBackgroundResource(R.drawable.n6);
		}
		if (bg.equals("bg316")) {
			uppermain.setBackgroundResource(R.drawable.n7);
		}
		// The preview index of the saved name, the one setwall() would store it from.
		for (int i = 0; i < 14; i++) {
			// Example: bg313 matches at i = 10, since 10 + 3 = 13, which gives position 10. A name
			// that matches nothing keeps position at 0.
			if (bg.equals("bg3" + (i < 7 ? i + 1 : i + 3))) position = i;
		}
		// Clock names map the same way onto c1..c7, as clock31..clock37 and clock310..clock316.
		// This screen only shows the saved face and never writes set_clock.
		if (clocks.equals("clock31")) {
			upperfg.setBackgroundResource(R.drawable.c1);
		}
		if (clocks.equals("clock32")) {
			upperfg.setBackgroundResource(R.drawable.c2);
		}
		if (clocks.equals("clock33")) {
			upperfg.setBackgroundResource(R.drawable.c3);
		}
		if (clocks.equals("clock34")) {
			upperfg.setBackgroundResource(R.drawable.c4);
		}
		if (clocks.equals("clock35")) {
			upperfg.setBackgroundResource(R.drawable.c5);
		}
		if (clocks.equals("clock36")) {
			upperfg.setBackgroundResource(R.drawable.c6);
		}
		if (clocks.equals("clock37")) {
			upperfg.setBackgroundResource(R.drawable.c7);
		}
		if (clocks.equals("clock310")) {
			upperfg.setBackgroundResource(R.drawable.c1);
		}
		if (clocks.equals("clock311")) {
			upperfg.setBackgroundResource(R.drawable.c2);
		}
		if (clocks.equals("clock312")) {
			upperfg.setBackgroundResource(R.drawable.c3);
		}
		if (clocks.equals("clock313")) {
			upperfg.setBackgroundResource(R.drawable.c4);
		}
		if (clocks.equals("clock314")) {
			upperfg.setBackgroundResource(R.drawable.c5);
		}
		if (clocks.equals("clock315")) {
			upperfg.setBackgroundResource(R.drawable.c6);
		}
		if (clocks.equals("clock316")) {
			upperfg.setBackgroundResource(R.drawable.c7);
		}
	}
	GridView mGrid1;
	String bg="bg31";
	String clocks="clock31";

	/**
	 * Preview index. onCreate sets it from the saved name, right() keeps it in 0..13, and setwall()
	 * stores it after the "bg3" prefix as the suffix that onCreate maps back to the same preview.
	 */
	int position = 0;

	// steps to the next background, wrapping back to the first after the last
	public void right(View v) {
		// Only positions 0..12 step forward. The new position 1..13 picks n2..n7 and then n1..n7
		// again. For example, 7 becomes 8 and shows n2.
		if (position < 13) {

			// Incremented before the branches, so the position == 0 branch is never reached from
			// here. The first click from 0 shows n2.
			position = position + 1;
		
			if (position == 0) {
				uppermain.setBackgroundResource(R.drawable.n1);
				
			} else if (position == 1) {
				uppermain.setBackgroundResource(R.drawable.n2);
			} else if (position == 2) {
				uppermain.setBackgroundResource(R.drawable.n3);
			} else if (position == 3) {
				uppermain.setBackgroundResource(R.drawable.n4);
				
			} else if (position == 4) {
				uppermain.setBackgroundResource(R.drawable.n5);		
			} else if (position == 5) {
				uppermain.setBackgroundResource(R.drawable.n6);
			} else if (position == 6) {
				uppermain.setBackgroundResource(R.drawable.n7);
			} else if (position == 7) {
				uppermain.setBackgroundResource(R.drawable.n1);
				
			} else if (position == 8) {
				uppermain.setBackgroundResource(R.drawable.n2);
			} else if (position == 9) {
				uppermain.setBackgroundResource(R.drawable.n3);
				
			}if (position == 10) {
				uppermain.setBackgroundResource(R.drawable.n4);
				
			} else if (position == 11) {
				uppermain.setBackgroundResource(R.drawable.n5);		
			} 	if (position == 12) {
				uppermain.setBackgroundResource(R.drawable.n6);
			} 	if (position == 13) {
				uppermain.setBackgroundResource(R.drawable.n7);
			}
		}else{
			// Wrap case: back to the first image and index 0, the state onCreate sets by default.
			position = 0;
			uppermain.setBackgroundResource(R.drawable.n1);
			
		}		
	}

	public void left(View v) {
		
	}

	/**
	 * Stores position as a decimal string under key "pos" in the "pos" preferences, with "is" set
	 * to false. For example, position 10 is written as "10". commit() writes synchronously before
	 * returning.
	 */
	public void send(View v) {
		
			SharedPreferences shared = getSharedPreferences("pos",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = shared.edit();
			editor.putBoolean("is", false);
			editor.putString("pos", "" + position);
			editor.commit();
			
	
	}
	public void setwall(View v) {
		// Nothing is saved until the user picks Yes. No closes the dialog without any change.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(
				"Do you want set this Jesus Analog  Clock as live wallpaper");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Only set_background is written, and set_clock keeps its saved value.
							// A failure while saving is ignored, and the wallpaper screen still
							// opens.
							SharedPreferences shared = Backs.this.getSharedPreferences(
									"cube2settings", MODE_PRIVATE);
							SharedPreferences.Editor editor = shared.edit();
							// position 0..6 becomes suffix 1..7 and position 7..13 suffix 10..16,
							// the names onCreate maps back to the previewed n1..n7.
							int bgno = position < 7 ? position + 1 : position + 3;
						editor.putString("set_background","bg3"+ bgno);

							editor.commit();

						} catch (Exception e) {
						}
						Intent intent = new Intent();
						try {

							// From API 16 the system screen opens with SunWallpaper preselected.
							// Older versions open the general live wallpaper chooser, and a toast
							// tells the user which entry to pick.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								intent.putExtra(
										WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
										new ComponentName(Backs.class.getPackage().getName(), 
												SunWallpaper.class.getCanonicalName()));
								startActivityForResult(intent, 0);
								intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							} else {
								// If no chooser activity exists, ActivityNotFoundException is
								// caught and nothing is shown, not even the toast, because the
								// toast comes after startActivity.
								try {
									intent = new Intent();
									intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent);
									Toast.makeText(getApplicationContext(), "Set Jesus Analog Clock",
											Toast.LENGTH_SHORT).show();
								} catch (ActivityNotFoundException e) {
								}
							}

						} catch (Exception e) {
						}
					}
				});
		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
	}

	/**
	 * Writes "cam" = "1" and "is" = false to the "cam" preferences when the clicked view is
	 * imageview1. Clicks on any other view are ignored.
	 */
	private View.OnClickListener onButtonClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.imageview1) {
		SharedPreferences shared = Backs.this.getSharedPreferences("cam", MODE_PRIVATE);
				SharedPreferences.Editor editor = shared.edit();
				editor.putBoolean("is", false);
				editor.putString("cam", "1");
				editor.commit();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;

	}

	@Override
	protected void onResume() {
		super.onResume();
		 }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 mInterstitial = null;
		// Dismissing here keeps the dialog from outliving the activity. Setting it to null makes
		// the pending timer callback skip it.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}

	}
	/**
	 * Creates the interstitial and requests it with adRequest. It then attaches a listener whose
	 * onAdLoaded calls showads(), so the ad appears as soon as it loads, which can happen while
	 * the loading dialog is still up.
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
				Backs.this.showads();
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
				Log.v("devvvvv", "add closed!!!!");
				
				super.onAdClosed();
			}
		});
	}
	/**
	 * Shows the interstitial only if the reference still exists and the ad has loaded. Any
	 * exception thrown while showing it is swallowed.
	 */
	public void showads() {
		try {
			Log.e("bhhhhhh", "showads");
			if (mInterstitial != null) {
				if (mInterstitial.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {
					Log.e("Check Dev",
							"Ad is not loaded,Again you are requesting");
					
				}
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void onBackPressed() {
		// The default handling finishes the screen. Dropping the ad reference keeps a late load
		// from being shown.
		super.onBackPressed();

		mInterstitial = null;

	}
}
