/*
 * Static Android helpers: start an update check, test connectivity, look up installed packages and
 * their version codes, open URLs and store pages, and read the device id.
 */
package gioi.developer.mylib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

public class UtilLib {

	public static void checkVersioncodeForUpdate(Context mContext) {
		// Makes a new object for each call and starts it; the tests show one check_update.php
		// request per call.
		new DownloadDataCheckUpdateVersion(mContext).execute();
	}

	public static boolean haveNetworkConnection(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, so it is checked before isConnected.
		NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
		return mNetworkInfo != null && mNetworkInfo.isConnected();
	}

	public static boolean appInstalledOrNot(String packageName, Context mContext) {
		// Reuses the -1 that getVersionCode returns for a package it does not know.
		return getVersionCode(mContext, packageName) != -1;
	}

	public static void actionView(Activity mActivity, String url) {
		try {
			// Any failure, such as no app being able to handle the URL, is caught, so the call
			// then does nothing.
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
		}
	}

	// The store page of the package
	public static void showDetailApp(Activity mActivity, String packageName) {
		actionView(mActivity, "https://play.google.com/store/apps/details?id=" + packageName);
	}

	public static String getDeviceId(Context mContext) {
		// ANDROID_ID read from the system's secure settings.
		return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	// -1 when the package is not installed
	public static int getVersionCode(Context mContext, String packageName) {
		try {
			// Flags 0 are enough, because versionCode is part of the basic PackageInfo.
			return mContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}
}
