package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the MobileCore ad SDK: init is logged under "MobileCore" and shows nothing. */
public class MobileCore {
	public static void init(Activity pActivity, String pDeveloperHash) {
		Log.i("MobileCore", "init " + pActivity.getClass().getSimpleName());
	}
}
