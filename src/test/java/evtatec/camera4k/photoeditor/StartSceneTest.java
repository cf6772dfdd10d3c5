/*
 * Robolectric tests of StartScene's menu on a 360x640 dp xxhdpi screen, 1080x1920 px at 3x: the
 * layout of the seven sprites, touch handling, each button's action, the photo spin, and the
 * loading, fade and unload helpers. Touches are MotionEvents at a sprite's centre plus an offset,
 * sent to the render view, and each is followed by 100 ms of main-looper time so the engine and
 * posted work can run.
 */
package evtatec.camera4k.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import gioi.developer.mylib.ActivityMoreApp;

import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartSceneTest {
	/**
	 * Child indices inside the menu entity.
	 */
	static final int BG = 0, TXT_ART = 1, PHOTO = 2, PICK_PHOTO = 3, COLLAGE = 4, MORE = 5, GAME = 6;
	StartScene mStartScene;

	@Before
	public void setUp() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		mStartScene = (StartScene) Start.launch();
	}

	Entity menu() {
		// The menu is child 0 of the engine's current scene.
		return mStartScene.getEngine().getScene().getChildByIndex(0);
	}

	void touch(int action, Entity sprite, float dx, float dy) {
		// Sprite centre plus offset; for example, dx = width puts the point one full width right
		// of centre, outside the sprite.
		float[] at = { sprite.getX() + sprite.getWidth() / 2 + dx, sprite.getY() + sprite.getHeight() / 2 + dy };
		long now = SystemClock.uptimeMillis();
		((ViewGroup) mStartScene.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
		idle(100);
	}

	void tap(int index) {
		// A tap is a DOWN and then an UP at the centre, each followed by 100 ms.
		touch(MotionEvent.ACTION_DOWN, menu().getChildByIndex(index), 0, 0);
		touch(MotionEvent.ACTION_UP, menu().getChildByIndex(index), 0, 0);
	}

	static void idle(long millis) {
		// Moves the paused main looper's clock forward and runs everything due within millis; it
		// is static so the other test classes share it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	Intent nextStarted() {
		return shadowOf(mStartScene).getNextStartedActivity();
	}

	@Test
	public void launchesFromTheManifestWithTheMenuLaidOutAboveTheBanner() {
		assertEquals(7, menu().getChildCount());
		Entity txtArt = menu().getChildByIndex(TXT_ART);
		// 1080 is the full width: 360 dp at 3x.
		assertEquals(1080, txtArt.getWidth(), 0.01);
		assertEquals(168, txtArt.getHeight(), 0.01);
		assertEquals("menu/photo.png", ((Sprite) menu().getChildByIndex(PHOTO)).getTextureRegion().toString());
		Entity pick = menu().getChildByIndex(PICK_PHOTO), collage = menu().getChildByIndex(COLLAGE);
		Entity more = menu().getChildByIndex(MORE), game = menu().getChildByIndex(GAME);
		assertEquals(354, pick.getWidth(), 0.01);
		// One row: 575.4 - 150.6 = 424.8 apart, so the 354 px pick button leaves a 70.8 px gap.
		assertEquals(150.6, pick.getX(), 0.01);
		assertEquals(575.4, collage.getX(), 0.01);
		assertEquals(pick.getY(), collage.getY(), 0.01);
		assertEquals(150.6, more.getX(), 0.01);
		assertEquals(more.getY(), game.getY(), 0.01);
		assertTrue(more.getY() > pick.getY() + pick.getHeight());
		// The last row ends at or above 1920 - 150 = 1770, keeping 50 dp at 3x free for the
		// banner.
		assertTrue(more.getY() + more.getHeight() <= 1920 - 150);
	}

	@Test
	public void pickPhotoTapShowsTheDialogButAPressSlidOffDoesNothing() {
		Entity pick = menu().getChildByIndex(PICK_PHOTO);
		// Press, slide one width right and release off the sprite: no dialog appears and no
		// activity starts.
		touch(MotionEvent.ACTION_DOWN, pick, 0, 0);
		touch(MotionEvent.ACTION_MOVE, pick, pick.getWidth(), 0);
		touch(MotionEvent.ACTION_UP, pick, pick.getWidth(), 0);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(nextStarted());

		tap(PICK_PHOTO);
		// The first dialog shown is the chooser, because the slid-off press showed none.
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof DialogChoosePhoto);
		assertTrue(ShadowDialog.getShownDialogs().get(0).isShowing());
	}

	@Test
	public void collageOpensTheInstalledAppElseItsStorePage() {
		// While the app is not installed, the tap opens its Play Store details page.
		tap(COLLAGE);
		assertEquals("https://play.google.com/store/apps/details?id=com.picture.grid.maker.photocollage",
				nextStarted().getDataString());

		PackageInfo collage = new PackageInfo();
		collage.packageName = "com.picture.grid.maker.photocollage";
		// Once the package manager knows the package, the same tap starts its StartScene instead.
		shadowOf(mStartScene.getPackageManager()).installPackage(collage);
		tap(COLLAGE);
		assertEquals("com.picture.grid.maker.photocollage.StartScene", nextStarted().getComponent().getClassName());
	}

	@Test
	public void moreOpensTheMoreAppsScreenAndGameTheGamesLink() {
		tap(MORE);
		assertEquals(ActivityMoreApp.class.getName(), nextStarted().getComponent().getClassName());
		tap(GAME);
		assertEquals(Constant.LINK_MOREGAME, nextStarted().getDataString());
	}

	@Test
	public void photoTapOpensItsLinkOnceItsSpinHasEnded() {
		// Two taps about 2.2 s apart have queued nothing yet; 400 ms later exactly one link has
		// started.
		tap(PHOTO);
		idle(2000);
		tap(PHOTO);
		assertNull(nextStarted());
		idle(400);
		assertEquals(Constant.LINK_MORESELF, nextStarted().getDataString());
		assertNull(nextStarted());
		// No entity modifier is left on the sprite, so the spin is over.
		assertEquals(0, menu().getChildByIndex(PHOTO).getEntityModifierCount());
	}

	@Test
	public void helpersShowLoadingFadeInThePhotoAndUnloadTheMenu() {
		mStartScene.showLoading();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		mStartScene.dismissLoading();
		assertFalse(loading.isShowing());

		Sprite photo = (Sprite) menu().getChildByIndex(PHOTO);
		// The fade is about half opaque at 1500 ms and fully opaque by 2100 ms.
		mStartScene.animationStartPhoto(photo);
		idle(1500);
		assertEquals(0.5, photo.getAlpha(), 0.1);
		idle(600);
		assertEquals(1, photo.getAlpha(), 0);

		// A copy keeps the atlases so they can be checked after unLoadResource.
		ArrayList<BitmapTextureAtlas> atlases = new ArrayList<BitmapTextureAtlas>(mStartScene.mListBitmapTextureAtlas);
		mStartScene.unLoadResource();
		// 100 ms gives the posted detach and unload work time to run.
		idle(100);
		assertEquals(0, mStartScene.getEngine().getScene().getChildCount());
		for (BitmapTextureAtlas atlas : atlases) {
			assertFalse(atlas.isLoadedToHardware());
		}
	}
}
