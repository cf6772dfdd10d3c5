package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Google Analytics' EasyTracker: nothing is sent; each call is logged under "EasyTracker". */
public class EasyTracker {
	private static final EasyTracker sInstance = new EasyTracker();

	public static EasyTracker getInstance() {
		return sInstance;
	}

	public void activityStart(Activity pActivity) {
		Log.i("EasyTracker", "activityStart " + pActivity.getClass().getSimpleName());
	}

	public void activityStop(Activity pActivity) {
		Log.i("EasyTracker", "activityStop " + pActivity.getClass().getSimpleName());
	}
}
