/*
 * Process-wide ad state: three flags pick which of AdMob, MobileCore and StartApp are active, and
 * static fields hold the current interstitial, banner and StartApp ad. The flags must be set
 * before the init methods, which do nothing for a disabled network. clear() resets the flags and
 * drops every reference. An AdMob interstitial can be shown after a delay or by chance, and a new
 * one loads after each show. Update checks and main-thread callbacks are forwarded from here too.
 */
package gioi.developer.mylib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;

import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilLib;

import java.util.Random;

public class MyLibUtil {
	/**
	 * Every flag starts false, so nothing initialises until its setter is called.
	 */
	static boolean isAdmob = false, isMobilecore = false, isStartapp = false;
	static InterstitialAd mInterstitialAd;
	static AdView mAdView;
	static StartAppAd mStartAppAd;
	static Random mRandom = new Random();

	public static void setAdmob(boolean isAdmob) {
		MyLibUtil.isAdmob = isAdmob;
	}

	public static boolean isAdmob() {
		return isAdmob;
	}

	public static void setMobilecore(boolean isMobilecore) {
		MyLibUtil.isMobilecore = isMobilecore;
	}

	public static void setStartapp(boolean isStartapp) {
		MyLibUtil.isStartapp = isStartapp;
	}

	public static void clear() {
		// This only drops references and destroys nothing, so onDestroyAdmobBanner has to run
		// first.
		isAdmob = isMobilecore = isStartapp = false;
		mInterstitialAd = null;
		mAdView = null;
		mStartAppAd = null;
	}

	// Admob
	public static void iniAdmobFullBanner(Activity mActivity, String unitId) {
		if (isAdmob) {
			// Replaces any earlier interstitial and starts loading now, so it can be ready when a
			// show is asked for.
			mInterstitialAd = new InterstitialAd(mActivity, unitId);
			mInterstitialAd.loadAd(new AdRequest());
		}
	}

	public static void showAdMobFullBannerDelay(int timeDelay) {
		// Always posted on the main looper, whatever thread calls this; timeDelay is in ms, and 0
		// still waits for the next loop turn.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				showAdmobFullBanner();
			}
		}, timeDelay);
	}

	// Shows the full banner with a chance of 1 in random
	public static void showAdmobFullBannerRandom(int random) {
		// nextInt(random) is 0 with chance 1/random: 1 always shows, 3 shows about one call in
		// three, and 0 or less makes nextInt throw IllegalArgumentException.
		if (mRandom.nextInt(random) == 0)
			showAdmobFullBanner();
	}

	static void showAdmobFullBanner() {
		// Nothing happens if init never ran (null) or if loading has not finished.
		if (mInterstitialAd != null && mInterstitialAd.isReady()) {
			mInterstitialAd.show();
			// An interstitial shows once: prepare the next
			mInterstitialAd.loadAd(new AdRequest());
		}
	}

	public static void setAdView(AdView mAdView) {
		MyLibUtil.mAdView = mAdView;
	}

	public static void onDestroyAdmobBanner() {
		if (mAdView != null) {
			// Nulling the field after destroy means a second call does nothing instead of
			// destroying again.
			mAdView.destroy();
			mAdView = null;
		}
	}

	// Mobilecore
	public static void initMobilecore(Activity mActivity) {
		// isMobilecore must be true before BaseGame.onCreate calls this.
		if (isMobilecore)
			MobileCore.init(mActivity, MyLibConfig.MOBILE_CORE_DEVELOPER_HASH_DANGVANGIOINEW);
	}

	// Startapp
	public static void initFullBannerStartapp(Activity mActivity) {
		if (isStartapp) {
			StartAppAd.init(mActivity, MyLibConfig.DEVELOPER_ID_STARTAPP_DANGVANGIOINEW);
			// Created and loaded only after init, and kept for the pause and resume calls.
			mStartAppAd = new StartAppAd(mActivity);
			mStartAppAd.loadAd();
		}
	}

	public static void pauseFullBannerStartapp() {
		// This guards against both a disabled flag and an init that never ran.
		if (isStartapp && mStartAppAd != null)
			mStartAppAd.onPause();
	}

	public static void resumeFullBannerStartapp() {
		if (isStartapp && mStartAppAd != null)
			mStartAppAd.onResume();
	}

	public static void checkUpdateForApp(Context mContext) {
		// Hands off to UtilLib, which starts the check with execute() and returns without waiting
		// for it.
		UtilLib.checkVersioncodeForUpdate(mContext);
	}

	public static void handlerDoWork(final IHandler mIHandler) {
		// Unlike BaseGame.handlerDoWork, this always posts, even from the main thread, so doWork
		// runs after the current message.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}
}
