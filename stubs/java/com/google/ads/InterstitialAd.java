package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's InterstitialAd: loadAd makes it ready at once, and show() puts up
 * a plain full-screen placeholder that the user closes with a tap.
 */
public class InterstitialAd {
	private final Activity mActivity;
	private boolean mReady;

	public InterstitialAd(Activity pActivity, String pAdUnitId) {
		mActivity = pActivity;
	}

	public void loadAd(AdRequest pAdRequest) {
		// Ready at once; the SDK's only after loading.
		mReady = true;
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		mReady = false;
		final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView view = new TextView(mActivity);
		view.setText("Ad\n\n(tap to close)");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}
}
