/*
 * Runs the start screen: it shows a banner ad and a clickable privacy policy link, and its start
 * button opens Selection. Back does not leave the screen; instead it opens a dialog that lists
 * nine related apps in a grid. Each app is linked to its store page through searchonPlay, and the
 * dialog has buttons to exit, cancel or rate this app. The static ctxt field exposes the most
 * recently created instance through getInstance.
 */
package com.selretor.jesusclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SplashScreen extends Activity {

	ImageView startBtn;
	SharedPreferences sharePref;
	AdRequest adRequest;
	String PACKAGE_NAME;
	AdView mAdView;
	TextView sampleText;
	final Context context = this;
	static Context ctxt;
	public Animation zoomin,zoomout;
		/**
		 * crossapps, crossicons and packages are parallel arrays of nine entries each, so index i
		 * gives one app's title, icon and package. The grid position in showDailog indexes
		 * packages directly, so all three arrays must keep the same length and order.
		 */
		String[] crossapps = { "Birthday Photo Frames","Lord Jesus Photo Frames HD",
			"Rose Clock Live Wallpaper",
			"Lord Jesus Live Wallpaper","Peacock    clock ", "Lord Jesus Photo Frames","Garden Photo Frames","Peacock Photo Frames","Rose Live Wallpaper"};

	int[] crossicons = { R.drawable.r1, R.drawable.r2,
			R.drawable.r3, R.drawable.r4, R.drawable.r5,R.drawable.r6,R.drawable.r7,R.drawable.r8,R.drawable.r9 };

	String[] packages = { "com.selretor.Birthdayphotoframes","com.selretor.lordjesusphotoframes",
			"com.selretor.roseclocklivewallpaper",
			"com.selretor.jesuslivewallpaper","com.mmz.peacockclock","com.selretor.jesusphotoframes","com.selretor.gardenphotoframes","com.mmz.peacockphotoframes","com.selretor.roselivewallpaper"};

	AlertDialog alertDialog = null;

	
	
/**
 * Returns null until the first onCreate has run, and the last created instance after that.
 */
public static Context getInstance(){
	return ctxt;
}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ctxt = this;
		setContentView(R.layout.splash);
		
		sharePref = getSharedPreferences("prefs", MODE_PRIVATE);

		startBtn = (ImageView) findViewById(R.id.startBtn);
		sampleText =(TextView) findViewById(R.id.sampleText);
		
		 mAdView = new AdView(this);
		  mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	      mAdView.setAdSize(AdSize.SMART_BANNER); 
	      mAdView.setAdListener(new ToastAdListener(this));
	    
	      LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
	      RelativeLayout.LayoutParams adparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
	          RelativeLayout.LayoutParams.WRAP_CONTENT);
	      layout.addView(mAdView, adparams);
	     adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("1A6695E6C9AACB33E28E665ACFCF805B").build();
	    mAdView.loadAd(adRequest);
	    
	    PACKAGE_NAME = getApplicationContext().getPackageName();
	    // LinkMovementMethod makes the anchor built by Html.fromHtml respond to taps; without it
	    // the text would show but not open the link.
	    sampleText.setMovementMethod(LinkMovementMethod.getInstance());
	    sampleText.setText(Html.fromHtml("<a href=" +
	    		"'http://policy.example/privacy-policy.html'>" +
	    		" Privacy Policy" +
	    		"</a>"));
	    sampleText.setLinkTextColor(Color.parseColor("#ffffff"));
	    zoomin = AnimationUtils.loadAnimation(this, R.anim.somet);
		
		
		// Starts Selection without finishing this screen, so when Selection finishes on Back, the
		// user returns here.
		startBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SplashScreen.this, Selection.class);
				startActivity(intent);
			}
		});

		

	}
	
	
	/**
	 * Same store lookup as in Selection: the market scheme first, then the https details page if
	 * the first startActivity throws. A failure of the second call is not caught.
	 */
	public void searchonPlay(String url) {
        try {
            String str = "market://details?id="+url;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(str));

            startActivity(i);
        } catch (Exception ex) {
            String str = "https://play.google.com/store/apps/details?id="+url;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(str));

            startActivity(i);
        }
    }

	/**
	 * Back opens the exit dialog instead of closing the screen, and every key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDailog();
		}
		return false;
	}
	public void onResume() {
	    super.onResume();
	    if (mAdView != null) mAdView.resume();
	 }
	
	public void onPause() {
	    if (mAdView != null) mAdView.pause();
	    
	    super.onPause();
	}
	public void onDestroy() {
	    if (mAdView != null) mAdView.destroy();
	 
	    super.onDestroy();
	}
	/**
	 * Builds a new dialog from the pop_up layout on each call. The grid adapter gets crossapps and
	 * crossicons, and taps map back to packages by position.
	 */
	public void showDailog() {
		final Dialog dialog = new Dialog(SplashScreen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up);

		GridView gridView = (GridView) dialog.findViewById(R.id.grid);
		CustomGridAdapter tAdapter =  new CustomGridAdapter(SplashScreen.this,
				crossapps, crossicons );

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// position is the grid index, and it matches packages because the adapter was
				// built from crossapps and crossicons in the same order.
				searchonPlay(packages[position]);

            }
			
		});
		gridView.setAdapter(tAdapter);

		Button exitBtn =(Button) dialog.findViewById(R.id.exitBtn);
		exitBtn.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The dialog is dismissed before finish, so it closes together with the activity
				// that owns it.
				dialog.dismiss();
				finish();

			}
		});

		Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);

		cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});
		Button rateBtn = (Button) dialog.findViewById(R.id.rateme);
		rateBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens this app's own store page, then closes the dialog.
				searchonPlay(getPackageName());
				dialog.dismiss();

			}
		});

		dialog.show();

	}
}
