package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the StartApp ad SDK's full-screen ad: each call is logged under "StartAppAd" and shows nothing. */
public class StartAppAd {
	public static void init(Activity pActivity, String pDeveloperId) {
		Log.i("StartAppAd", "init " + pActivity.getClass().getSimpleName());
	}

	public StartAppAd(Activity pActivity) {
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}

	public void onPause() {
		Log.i("StartAppAd", "onPause");
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}
}
