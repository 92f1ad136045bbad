/*
 * Shows the same wallpaper preview, a background in yearbg under a clock face in yearfg, but lets
 * the user step through the seven clock faces instead of the backgrounds. onCreate reads the saved
 * background and clock names from the "cube2settings" preferences, draws both, and sets position
 * from the saved clock name. right() advances position and the face. setwall() writes the clock
 * name built from position, together with a background name, back to the same preferences and
 * opens the live wallpaper screen for SunWallpaper. An interstitial ad is requested at start and
 * shown when it loads, while a loading dialog stays up for five seconds.
 */
package com.selretor.jesusclock;

import android.annotation.SuppressLint;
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

/**
 * Deprecation warnings are suppressed for the whole class, and this covers ProgressDialog among
 * the APIs it uses.
 */
@SuppressWarnings("deprecation")
public class Clock extends Activity {

	FrameLayout upperfg;
	LinearLayout uppermain;

	/**
	 * Non-cancelable by the user. The timer thread in onCreate cancels it, and onDestroy dismisses
	 * it and resets it to null.
	 */
	ProgressDialog pDialog;
	AdRequest adRequest;
	int advt;
	int count = 0;
	/**
	 * Created in loadads(). onPause, onDestroy and onBackPressed reset it to null, so an ad that
	 * loads after that is never shown by showads().
	 */
	private InterstitialAd mInterstitial = null;
	protected boolean _active = true;
	protected int _splashTime = 1000;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		uppermain = (LinearLayout) findViewById(R.id.yearbg);
		upperfg = (FrameLayout) findViewById(R.id.yearfg);
		// Devices listed with addTestDevice receive test ads instead of live ones.
		adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("1A6695E6C9AACB33E28E665ACFCF805B").build();

		// Non-cancelable. It is closed by the 5 s timer thread below, whatever the loading state,
		// or when the screen is destroyed.
		pDialog = ProgressDialog.show(this, "", "Loading...", false, false);
		// The five-second wait runs off the UI thread, so the screen stays responsive while the
		// dialog is shown.
		new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					Thread.sleep(5 * 1000);
				} catch (Exception e) {
					// If the sleep is interrupted, the trace is printed and the dialog is
					// cancelled early.
					e.printStackTrace();
				}
				// The dialog must be touched from the UI thread, so the cancel is posted back
				// there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// A null here means onDestroy already ran, so there is nothing left to
						// cancel.
						if (pDialog != null) {
							pDialog.cancel();
						} else {
						}
					}

				});
			}
		}).start();
		// Must follow the adRequest builder above, because loadads() passes adRequest to loadAd.
		loadads();
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
		// When a key is missing, the defaults bg31 and clock31 show n1 and c1.
		bg = settings.getString("set_background", "bg31");
		clocks = settings.getString("set_clock", "clock31");
		// bg31..bg37 and bg310..bg316 both map onto n1..n7. For example, bg310 shows n1. An
		// unknown name leaves the layout's own background. This screen never changes bg, so
		// setwall() writes this same value back.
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
		// clock31..clock37 and clock310..clock316 both map onto c1..c7. For example, clock312
		// shows c3.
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
		// The index of the saved face, so that setwall() keeps it when nothing is tapped.
		position = SunWallpaper.imageIndex(clocks, "clock3");
	}

	GridView mGrid1;
	String bg = "bg31";
	String clocks = "clock31";
	/**
	 * Clock index, which onCreate sets from the saved face and right() keeps in 0..6 for the seven
	 * faces c1..c7.
	 */
	int position = 0;

	// steps to the next clock face, wrapping back to the first after the last
	public void right(View v) {
		// Positions 0..5 step forward to 1..6, which shows c2..c7. For example, 2 becomes 3 and
		// shows c4. Position 6, or any larger value, takes the else branch and wraps to 0 and c1.
		if (position < 6) {

			position = position + 1;
			if (position == 0) {
				upperfg.setBackgroundResource(R.drawable.c1);

			} else if (position == 1) {
				upperfg.setBackgroundResource(R.drawable.c2);
			} else if (position == 2) {
				upperfg.setBackgroundResource(R.drawable.c3);
			} else if (position == 3) {
				upperfg.setBackgroundResource(R.drawable.c4);

			} else if (position == 4) {
				upperfg.setBackgroundResource(R.drawable.c5);
			} else if (position == 5) {
				upperfg.setBackgroundResource(R.drawable.c6);
			} else if (position == 6) {
				upperfg.setBackgroundResource(R.drawable.c7);
			} else if (position == 7) {
				upperfg.setBackgroundResource(R.drawable.c1);

			} else if (position == 8) {
				upperfg.setBackgroundResource(R.drawable.c2);
			} else if (position == 9) {
				upperfg.setBackgroundResource(R.drawable.c3);

			}
			if (position == 10) {
				upperfg.setBackgroundResource(R.drawable.c4);

			} else if (position == 11) {
				upperfg.setBackgroundResource(R.drawable.c5);
			}
			if (position == 12) {
				upperfg.setBackgroundResource(R.drawable.c6);
			}
			if (position == 13) {
				upperfg.setBackgroundResource(R.drawable.c7);
			}
		} else {
			position = 0;
			upperfg.setBackgroundResource(R.drawable.c1);

		}
	}

	public void left(View v) {

	}

	/**
	 * Saves position as a decimal string under "pos" in the "pos" preferences, along with "is" =
	 * false. For example, position 3 is stored as "3".
	 */
	public void send(View v) {

		SharedPreferences shared = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean("is", false);
		editor.putString("pos", "" + position);
		editor.commit();

	}

	@SuppressLint("NewApi")
	public void setwall(View v) {
		// The preferences are written only when the user confirms with Yes. No only closes the
		// dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog
				.setTitle("Do you want set this Jesus Analog  Clock as live wallpaper");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Both set_background and set_clock are written on every confirm, so the
						// background is rewritten even when only the face changed. Any exception
						// while saving is ignored, and the wallpaper screen still opens.
						try {
							SharedPreferences shared = Clock.this
									.getSharedPreferences("cube2settings", MODE_PRIVATE);
							SharedPreferences.Editor editor = shared.edit();
							// position 0..6 becomes suffix 1..7, giving "clock31".."clock37". All
							// of these are handled in onCreate.
							int clockno = position + 1;
							// A background name in the back31..back316 series is replaced by bg31,
							// which shows n1. Any other name, including the bg3 names that
							// onCreate reads, is written back unchanged.
							if (bg.equals("back31") || bg.equals("back32")
									|| bg.equals("back33")
									|| bg.equals("back34")
									|| bg.equals("back35")
									|| bg.equals("back36")
									|| bg.equals("back37")
									|| bg.equals("back38")
									|| bg.equals("back39")
									|| bg.equals("back310")
									|| bg.equals("back311")
									|| bg.equals("back312")
									|| bg.equals("back313")
									|| bg.equals("back314")
									|| bg.equals("back315")
									|| bg.equals("back316")) {
								editor.putString("set_background", "bg31");
							} else {
								editor.putString("set_background", bg);
							}

							editor.putString("set_clock", "clock3" + clockno);

							// commit() writes synchronously, so the values are stored before the
							// wallpaper screen opens.
							editor.commit();

						} catch (Exception e) {
						}
						Intent intent = new Intent();
						try {

							// On API 16 and up, the system live wallpaper screen opens with
							// SunWallpaper from this package preselected. Below that, the general
							// chooser opens and a toast asks the user to pick the clock.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								intent.putExtra(
										WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
										new ComponentName(Clock.class
												.getPackage().getName(),
												SunWallpaper.class
														.getCanonicalName()));
								startActivityForResult(intent, 0);
								intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							} else {
								// If no chooser activity exists, the exception is caught and the
								// toast is skipped, because it comes after startActivity.
								try {
									intent = new Intent();
									intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent);
									Toast.makeText(getApplicationContext(),
											"Set Jesus Analog Clock",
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
	 * For imageview1 only, stores "cam" = "1" and "is" = false in the "cam" preferences. Any other
	 * view id does nothing.
	 */
	private View.OnClickListener onButtonClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.imageview1) {
				SharedPreferences shared = Clock.this
						.getSharedPreferences("cam", MODE_PRIVATE);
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
		// Dismisses the dialog so it does not outlive the activity. The null assignment makes the
		// timer's pending callback skip it.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}

	}

	/**
	 * The listener's onAdLoaded calls showads(), so the interstitial is shown as soon as the
	 * request completes, which can be while the loading dialog is still visible.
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
				Clock.this.showads();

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
	 * Shows the ad only when the reference is non-null and the ad reports it has loaded.
	 * Exceptions from showing it are caught and dropped.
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
		// After the default back handling finishes the screen, the ad reference is dropped so a
		// late load cannot show it.
		super.onBackPressed();

		mInterstitial = null;

	}
}
