package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the AdMob SDK's banner AdView: a plain view of banner height with the word "Ad". */
public class AdView extends TextView {
	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
		setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pAdSize.mHeight,
				getResources().getDisplayMetrics()));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void loadAd(AdRequest pAdRequest) {
		// Sets text only; the SDK fetches one.
		setText("Ad");
	}

	public void destroy() {
		setText("");
		setVisibility(GONE);
	}
}
