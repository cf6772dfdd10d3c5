package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for AndEngine's Engine, with no OpenGL. While started it ticks the scene about 60
 * times a second on the main looper, first running the work queued for the update thread, and it
 * hands the render view's touches to the scene.
 */
public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLIS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			if (mScene != null) {
				mScene.onUpdate(secondsElapsed);
			}
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	/**
	 * Options are ignored here; AndEngine's Engine takes its settings from them.
	 */
	public Engine(EngineOptions pEngineOptions) {
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		return mScene != null
				&& mScene.onSceneTouchEvent(new TouchEvent(pEvent.getX(), pEvent.getY(), pEvent.getActionMasked()));
	}
}
