/*
 * Robolectric tests of the update check against the local server. It asks on the first launch and
 * again on the seventh, and its answer leads to an optional dialog, a dialog with only a positive
 * button, or no dialog. An activity that has already finished gets no dialog. The second test
 * serves answers from a temporary folder and rewrites check_update.properties between checks.
 */
package evtatec.camera4k.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import gioi.developer.mylib.MyLibUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.MoreAppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	@Rule
	public TemporaryFolder mData = new TemporaryFolder();

	/**
	 * Counts only this package's update-check requests and ignores every other request.
	 */
	static int updateChecks(MoreAppServer server) {
		int count = 0;
		for (String request : server.requests) {
			if (request.contains("check_update.php?packageName=evtatec.camera4k.photoeditor"))
				count++;
		}
		return count;
	}

	@Test
	public void theFirstLaunchAndEverySixthAfterItAskForANewerVersion() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MoreAppServer server = Start.startServer(new File("stubs/server/data"));
		try {
			Activity first = Start.launch();
			StartSceneTest.idle(100);
			// The first launch makes one check.
			assertEquals(1, updateChecks(server));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// With the default data the update is optional, so the negative button is visible.
			assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
			// The positive button opens this package's Play Store page.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			StartSceneTest.idle(10);
			assertEquals("https://play.google.com/store/apps/details?id=evtatec.camera4k.photoeditor",
					shadowOf(first).getNextStartedActivity().getDataString());
			// Launches 2 to 6 make no new request, so the count stays at 1.
			for (int launch = 2; launch <= 6; launch++) {
				Start.launch();
				assertEquals(1, updateChecks(server));
			}
			// Launch 7, six after the first, asks again.
			Start.launch();
			assertEquals(2, updateChecks(server));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aForcedUpdateOffersOnlyYesAndAnUpToDateUnknownOrLeftAppGetsNoDialog() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The file exists before the server starts on the folder, and each writeString changes the
		// answer for the next check.
		File answers = mData.newFile("check_update.properties");
		MoreAppServer server = Start.startServer(mData.getRoot());
		try {
			Activity activity = Robolectric.setupActivity(Activity.class);
			// This answer gives a dialog with no negative button, and its positive button opens
			// linkupdate.
			Files.writeString(answers.toPath(), "evtatec.camera4k.photoeditor={\"versionCode\":1,\"isdie\":0,\"linkupdate\":\"https://example.com/update\"}");
			MyLibUtil.checkUpdateForApp(activity);
			StartSceneTest.idle(100);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			StartSceneTest.idle(10);
			assertEquals("https://example.com/update", shadowOf(activity).getNextStartedActivity().getDataString());
			// Reset so the null checks below see only dialogs from later checks.
			ShadowAlertDialog.reset();

			// Neither this answer nor the empty file written next leads to a dialog.
			Files.writeString(answers.toPath(), "evtatec.camera4k.photoeditor={\"versionCode\":1,\"isdie\":1,\"linkupdate\":\"\"}");
			MyLibUtil.checkUpdateForApp(activity);
			Files.writeString(answers.toPath(), "");
			MyLibUtil.checkUpdateForApp(activity);
			StartSceneTest.idle(100);
			// Three requests so far, one per call.
			assertEquals(3, updateChecks(server));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());

			// Left before the answer came
			Files.writeString(answers.toPath(), "evtatec.camera4k.photoeditor={\"versionCode\":1,\"isdie\":0,\"linkupdate\":\"\"}");
			// Finished before the check: the request is still made, but no dialog appears.
			activity.finish();
			MyLibUtil.checkUpdateForApp(activity);
			StartSceneTest.idle(100);
			assertEquals(4, updateChecks(server));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			server.stop();
		}
	}
}
