/*
 * Robolectric tests of the ad wiring: the launcher's bottom banner and its interstitial two
 * seconds after start, that nothing is prepared with AdMob off, and that MyLibActivity runs the
 * update check, each ad network and analytics across its lifecycle and then clears the flags. An
 * interstitial is recognised as a plain showing Dialog. SDK and analytics calls are read back as
 * log lines under their tags.
 */
package evtatec.camera4k.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import gioi.developer.mylib.MyLibActivity;
import gioi.developer.mylib.MyLibUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.MoreAppServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Counts only when the newest dialog is exactly Dialog, not a subclass such as DialogMoreApp
	 * or ProgressDialog, and is still showing.
	 */
	static boolean interstitialShowing() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.getClass() == Dialog.class && dialog.isShowing();
	}

	@Test
	public void startSceneShowsTheBannerAtTheBottomAndTheInterstitialTwoSecondsAfterStart() throws Exception {
		// Starts the activity that the manifest marks as launcher.
		Activity startScene = Start.launch();
		ViewGroup content = startScene.findViewById(android.R.id.content);
		// Child 0 of the content view is the render view, and child 1 is the banner that
		// addContentView appended.
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals("Ad", banner.getText().toString());

		// 1900 ms and then 200 more straddle the 2000 ms delay: hidden at 1900, showing by 2100.
		StartSceneTest.idle(1900);
		assertFalse(interstitialShowing());
		StartSceneTest.idle(200);
		assertTrue(interstitialShowing());
	}

	@Test
	public void withAdmobOffNothingIsPreparedOrShown() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Called after setup so every flag is false, whatever earlier tests left in the static
		// state.
		MyLibUtil.clear();
		// With isAdmob false no interstitial is made, so the delayed show and the 1-in-1 random
		// show both find null.
		MyLibUtil.iniAdmobFullBanner(activity, Constant.keyAdmob_FullBaner);
		MyLibUtil.showAdMobFullBannerDelay(0);
		MyLibUtil.showAdmobFullBannerRandom(1);
		// 100 ms gives the 0 ms post time to run.
		StartSceneTest.idle(100);
		assertFalse(interstitialShowing());
	}

	/**
	 * The messages logged under one tag, in order.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void myLibActivityChecksForUpdatesRunsItsAdsAndAnalyticsAndClearsTheFlags() throws Exception {
		// AsyncTasks run inline on the calling thread, so work started during setup is finished
		// when the asserts run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MoreAppServer server = Start.startServer(new File("stubs/server/data"));
		// The flags are set before setup, while the activity is still being created.
		MyLibUtil.setAdmob(true);
		MyLibUtil.setMobilecore(true);
		MyLibUtil.setStartapp(true);
		ActivityController<MyLibActivity> controller;
		try {
			controller = Robolectric.buildActivity(MyLibActivity.class).setup();
		} finally {
			// In finally, so a failing setup does not leave the server holding its port.
			server.stop();
		}
		// Exactly one request, the update check for this package.
		assertEquals(1, server.requests.size());
		assertTrue(server.requests.get(0).contains("check_update.php?packageName=evtatec.camera4k.photoeditor"));
		assertEquals(List.of("init MyLibActivity"), logs("MobileCore"));
		assertEquals(List.of("activityStart MyLibActivity"), logs("EasyTracker"));

		// Setup's resume logs the first onResume; then pause, resume and pause add onPause,
		// onResume and onPause after init and loadAd.
		controller.pause().resume().pause().stop().destroy();
		assertEquals(List.of("init MyLibActivity", "loadAd", "onResume", "onPause", "onResume", "onPause"), logs("StartAppAd"));
		assertEquals(List.of("activityStart MyLibActivity", "activityStop MyLibActivity"), logs("EasyTracker"));
		// Destroying the activity cleared the AdMob flag.
		assertFalse(MyLibUtil.isAdmob());
		// isMobilecore is now false too, so this init logs nothing and the count stays at 1.
		MyLibUtil.initMobilecore(controller.get());
		assertEquals(1, logs("MobileCore").size());
	}
}
