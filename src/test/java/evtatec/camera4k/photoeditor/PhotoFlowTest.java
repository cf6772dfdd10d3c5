/*
 * Robolectric tests of StartScene's photo flow: the choose-image dialog starting the file or
 * camera picker, a picked or captured photo opening FeatherActivity, the edited result offered
 * through a share chooser, and the more-apps dialog shown on back. Each test registers a minimal
 * MediaStore provider, starts the local server on the configured port, launches the launcher
 * activity and stops the server afterwards.
 */
package evtatec.camera4k.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aviary.android.feather.FeatherActivity;

import gioi.developer.mylib.DialogMoreApp;
import gioi.developer.mylib.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.MoreAppServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
	final Uri mPhoto = Uri.fromFile(new File("stubs/server/data/icons/camera.png").getAbsoluteFile());
	StartScene mStartScene;
	MoreAppServer mServer;

	@Before
	public void setUp() throws Exception {
		// AsyncTasks run inline, so background work the activity starts is done before the
		// asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Registered before launch under MediaStore's authority.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		mServer = Start.startServer(new File("stubs/server/data"));
		// The cast works because the launcher activity is StartScene.
		mStartScene = (StartScene) Start.launch();
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	// Robolectric has no media provider; Android asks it to scan the camera's file:// output
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Opens the chooser, clicks one button and returns the dialog so the caller can check that it
	 * closed.
	 */
	Dialog showChooser(int button) {
		mStartScene.showDialogChooseImage();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		return dialog;
	}

	@Test
	public void fileAndCameraStartTheirPickersForResultOneAndCancelStartsNothing() {
		Dialog dialog = showChooser(R.id.btnFile);
		assertFalse(dialog.isShowing());
		IntentForResult started = shadowOf(mStartScene).getNextStartedActivityForResult();
		// Both the file picker and the camera use request code 1.
		assertEquals(1, started.requestCode);
		// The file picker is wrapped in a chooser, so the real intent is its EXTRA_INTENT.
		Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		showChooser(R.id.btnCamera);
		started = shadowOf(mStartScene).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());

		// Cancel closes the dialog, and the null shows it queued no activity.
		assertFalse(showChooser(R.id.btnCancel).isShowing());
		assertNull(shadowOf(mStartScene).getNextStartedActivityForResult());
	}

	@Test
	public void pickedPhotoOpensTheEditorAndItsSavedEditIsOfferedForSharing() {
		mStartScene.pickFile();
		// Returns RESULT_OK with the photo URI as the picker's answer.
		shadowOf(mStartScene).receiveResult(shadowOf(mStartScene).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(mPhoto));
		Intent editor = shadowOf(mStartScene).getNextStartedActivityForResult().intent;
		assertEquals(FeatherActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(mPhoto, editor.getData());
		// The editor also receives the API secret as an extra.
		assertEquals(Constant.API_SECRET, editor.getStringExtra("extra-api-key-secret"));

		// Clicking the second child of the editor's first content view gives it a result; the
		// non-result starts are then drained, so only the chooser is left to check.
		FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class, editor).setup().get();
		((ViewGroup) ((ViewGroup) feather.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		while (shadowOf(mStartScene).getNextStartedActivity() != null);
		// Passes the editor's result code and intent back to StartScene.
		shadowOf(mStartScene).receiveResult(editor, shadowOf(feather).getResultCode(), shadowOf(feather).getResultIntent());
		// The share goes through a chooser that wraps ACTION_SEND.
		Intent chooser = shadowOf(mStartScene).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		// The shared stream is the URI that the editor was given.
		assertEquals(mPhoto, share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNull(shadowOf(mStartScene).getNextStartedActivity());
		// 1100 ms later a plain Dialog, the kind AdsTest treats as the interstitial, is showing.
		StartSceneTest.idle(1100);
		assertEquals(Dialog.class, ShadowDialog.getLatestDialog().getClass());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aCameraResultWithoutDataOpensTheEditorOnTheSavedPhotoAndOneNotOkDoesNothing() {
		mStartScene.pickCamera();
		Intent camera = shadowOf(mStartScene).getNextStartedActivityForResult().intent;
		// A cancelled camera result starts nothing.
		shadowOf(mStartScene).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(mStartScene).getNextStartedActivityForResult());

		// RESULT_OK with null data opens the editor on camera.jpg in the public Pictures folder,
		// which must exist.
		shadowOf(mStartScene).receiveResult(camera, Activity.RESULT_OK, null);
		Intent editor = shadowOf(mStartScene).getNextStartedActivityForResult().intent;
		assertEquals(FeatherActivity.class.getName(), editor.getComponent().getClassName());
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "camera.jpg");
		assertTrue(photo.exists());
		assertEquals(Uri.fromFile(photo), editor.getData());
	}

	@Test
	public void backShowsTheMoreAppsDialogThatLeavesOrStays() {
		StartSceneTest.idle(100);
		mStartScene.onBackPressed();
		DialogMoreApp dialog = (DialogMoreApp) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(5, ((LinearLayout) dialog.findViewById(R.id.mylib_list_moreapp)).getChildCount());
		dialog.findViewById(R.id.mylib_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel dismisses the dialog without finishing the activity.
		assertFalse(mStartScene.isFinishing());

		mStartScene.onBackPressed();
		dialog.findViewById(R.id.mylib_btn_exit).performClick();
		// After Exit, StartScene is finishing.
		assertTrue(mStartScene.isFinishing());
	}
}
