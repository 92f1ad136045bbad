/*
 * Implements all five overridden AdListener callbacks as no-ops and holds the given context. This
 * makes it a silent listener, and Selection and Sun subclass it inline to react when an ad loads.
 */
package com.selretor.jesusclock;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

	  private Context mContext;

	  public ToastAdListener(Context context) {
	    mContext = context;
	  }

	  @Override
	  public void onAdFailedToLoad(int errorCode) {
	  } 

	  @Override
	  public void onAdLoaded() {
	  }

	  @Override
	  public void onAdOpened() {
	  }
	  
	  @Override
	  public void onAdClosed() {
	  }

	  @Override
	  public void onAdLeftApplication() {
	  }
	}
