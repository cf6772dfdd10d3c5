/*
 * Abstract AndEngine activity that ties ad setup and teardown to the Android lifecycle and leaves
 * the game content to subclasses through createResources and createScene. onCreate starts the ad
 * networks whose MyLibUtil flags are already set, onPause and onResume forward to the StartApp ad,
 * and onDestroy destroys the banner and resets all ad state. The engine calls onCreateResources
 * before onCreateScene, which makes mainScene before createScene runs. Helpers load a one-image
 * atlas, run work on the UI or update thread, and add a banner.
 */
package com.baselib.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baselib.myinterface.IHandler;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import gioi.developer.mylib.MyLibUtil;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public abstract class BaseGame extends SimpleBaseGameActivity {
	/**
	 * None of these is set in this class, so subclasses must create them.
	 */
	protected Camera mCamera;
	protected HUD mHud;
	protected EngineOptions mEngineOptions;
	protected Scene mainScene;
	protected boolean isMultiTouch = false;

	/**
	 * Runs from onCreateResources, before any scene exists, so textures loaded here are ready when
	 * createScene attaches sprites.
	 */
	public abstract void createResources();

	/**
	 * Runs after mainScene is created and must fill that scene, because mainScene is what the
	 * engine receives.
	 */
	public abstract void createScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The ad flags are set by the game before this runs
		MyLibUtil.initMobilecore(this);
		MyLibUtil.initFullBannerStartapp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyLibUtil.pauseFullBannerStartapp();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyLibUtil.resumeFullBannerStartapp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner is destroyed first because clear() nulls mAdView; in the other order
		// onDestroyAdmobBanner would find null and skip destroy.
		MyLibUtil.onDestroyAdmobBanner();
		// All flags go back to false, so the next activity must set them again before its
		// onCreate.
		MyLibUtil.clear();
	}

	@Override
	protected void onCreateResources() {
		createResources();
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		createScene();
		return mainScene;
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	// The atlas is width x height, the region is taken from the asset folder + file
	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		// The base path is static factory state and stays in force for later createFromAsset
		// calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folder);
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(width, height);
		// The image is placed at (0, 0), so the atlas must be at least its size; for example, a
		// 200x100 image needs width >= 200 and height >= 100.
		ITextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, file, 0, 0);
		mBitmapTextureAtlas.load();
		// The caller's list is the only place this atlas is kept, so the caller can unload it
		// later.
		mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		return mTextureRegion;
	}

	public void handlerDoWork(final IHandler mIHandler) {
		// runOnUiThread runs at once when already on the UI thread and otherwise posts, so doWork
		// may touch Android views.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public void removeEntity(final IEntity mEntity) {
		// Detaching on the engine's update thread keeps the scene graph from changing in the
		// middle of an update or draw.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mEntity.detachSelf();
			}
		});
	}

	// The banner lies over the render view at the given gravity
	public void addAdmob(String unitId, int gravity) {
		// With AdMob off, no view is made and mAdView keeps its old value.
		if (!MyLibUtil.isAdmob()) {
			return;
		}
		AdView mAdView = new AdView(this, AdSize.BANNER, unitId);
		// Appended over the render view as a full-width FrameLayout child of its own height,
		// where, for example, Gravity.BOTTOM pins it to the bottom edge.
		addContentView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		mAdView.loadAd(new AdRequest());
		// Kept so that onDestroy can destroy it through onDestroyAdmobBanner.
		MyLibUtil.setAdView(mAdView);
	}
}
