/*
 * Robolectric tests for the more-apps screen (ActivityMoreApp), the AddListGoodMyApp list filler
 * and UtilActivity.nextActivity, each run against a local MoreAppServer that serves
 * stubs/server/data. setUp makes AsyncTask work run inline on the calling thread and starts a
 * fresh server, and tearDown stops it, so each test's request count starts at zero. The open()
 * helper builds the activity and drains the main looper, so downloads and UI updates are done
 * before the asserts. The tests check the listed apps, the offline panel and refresh, the list
 * saved in SharePref, and the links that taps open.
 */
package gioi.developer.mylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtatec.camera4k.photoeditor.Start;
import gioi.developer.mylib.util.UtilActivity;
import gioi.developer.mylib.util.UtilLib;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.MoreAppServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
	MoreAppServer mServer;

	@Before
	public void setUp() throws Exception {
		// Each AsyncTask body runs at once inside execute, so a download has finished by the time
		// the creating call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		mServer = Start.startServer(new File("stubs/server/data"));
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/**
	 * setupActivity takes the activity through create, start and resume. The idle call then runs
	 * whatever those steps posted to the main looper, so the list is filled when this returns.
	 */
	static ActivityMoreApp open() {
		ActivityMoreApp activity = Robolectric.setupActivity(ActivityMoreApp.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * A down and an up at (1, 1) with the same timestamp, sent through dispatchTouchEvent, so the
	 * item's touch handling gets a zero-length tap.
	 */
	static void tap(View item) {
		long now = SystemClock.uptimeMillis();
		item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void listsTheAppsNotInstalledNumberedWithNewOnTheFirstThreeAndOpensThemOnTap() {
		// With no packages installed the server data gives five entries (see the offline test).
		// Marking this package as installed should drop one, leaving four.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.picture.grid.maker.photocollage";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		ActivityMoreApp activity = open();
		assertEquals(4, activity.listApp.getChildCount());
		String[] names = { "1. HD Camera", "2. Gara Games", "3. Stickers", "4. Puzzle" };
		for (int i = 0; i < 4; i++) {
			View item = activity.listApp.getChildAt(i);
			assertEquals(names[i], ((TextView) item.findViewById(R.id.mylib_txt_nameapp)).getText().toString());
			// The badge shows for indices 0 to 2 and is GONE for index 3.
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, item.findViewById(R.id.mylib_img_new).getVisibility());
		}
		assertEquals(View.GONE, activity.loading.getVisibility());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// Each tap starts one activity whose data is the Play Store details link for that entry's
		// package. getNextStartedActivity takes the intents in the order they were started.
		tap(activity.listApp.getChildAt(0));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.camera.hd",
				shadowOf(activity).getNextStartedActivity().getDataString());
		tap(activity.listApp.getChildAt(2));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.stickers",
				shadowOf(activity).getNextStartedActivity().getDataString());

		activity.mylib_btn_close.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutNetworkTheErrorPanelShowsAndRefreshLoadsTheList() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be put back before the refresh. A null active
		// network makes the device look offline.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ActivityMoreApp activity = open();
		assertEquals(View.VISIBLE, activity.layoutErrorNerwork.getVisibility());
		assertEquals(0, activity.listApp.getChildCount());
		// While offline the server receives no request at all.
		assertEquals(0, mServer.requests.size());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		activity.btnRefesh.performClick();
		// The refresh's results are posted to the main looper, so it is drained before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.layoutErrorNerwork.getVisibility());
		assertEquals(5, activity.listApp.getChildCount());
	}

	@Test
	public void aSavedListShowsWithoutDownloadAndIsRefreshedOnTheFifthOpen() {
		// Seeds the saved list under "mJSONObjectData" with one app, "Saved".
		new SharePref(RuntimeEnvironment.getApplication()).set("mJSONObjectData",
				"{\"data\":[{\"url_image\":\"\",\"packagename\":\"com.example.saved\",\"name\":\"Saved\",\"url_click\":\"\",\"acc\":\"\"}]}");
		// Opens one to four show the saved entry and make no download.
		for (int i = 1; i <= 4; i++) {
			assertEquals("1. Saved", ((TextView) open().listApp.getChildAt(0).findViewById(R.id.mylib_txt_nameapp)).getText());
		}
		assertEquals(0, mServer.requests.size());
		// On the fifth open one request is made and the screen still has one entry, but what
		// SharePref holds is replaced by the downloaded list, which contains "HD Camera".
		ActivityMoreApp fifth = open();
		assertEquals(1, mServer.requests.size());
		assertEquals(1, fifth.listApp.getChildCount());
		assertTrue(new SharePref(fifth).getString("mJSONObjectData", "").contains("HD Camera"));
	}

	@Test
	public void addListGoodMyAppFillsALayoutWithNamesHiddenWhenAsked() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LinearLayout layout = new LinearLayout(activity);
		// With these two flags the test expects the name text hidden and the image shown on each
		// entry.
		AddListGoodMyApp list = new AddListGoodMyApp(activity, layout, true, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isShow());
		assertEquals(5, layout.getChildCount());
		View games = layout.getChildAt(2);
		assertEquals(View.GONE, games.findViewById(R.id.textView).getVisibility());
		assertEquals(View.VISIBLE, games.findViewById(R.id.imageView).getVisibility());
		games.findViewById(R.id.view_click_lib).performClick();
		// The games entry's link ends with this device's id as the key.
		assertEquals("https://games.example.com/play?from=photoeditor&key=" + UtilLib.getDeviceId(activity),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void utilActivityOpensTheNextScreenFinishingThisOneOrNot() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		UtilActivity.nextActivity(activity, false, ActivityMoreApp.class);
		assertFalse(activity.isFinishing());
		// Both calls start ActivityMoreApp. Only the second, with true, finishes the calling
		// activity.
		UtilActivity.nextActivity(activity, true, ActivityMoreApp.class);
		assertTrue(activity.isFinishing());
		assertEquals(ActivityMoreApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
