package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root entity, whose registered touch areas are hit-tested
 * against their bounds in scene coordinates.
 */
public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mOnAreaTouchTraversalFrontToBack;
	private Entity mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** With binding, move and up go to the area that took the down, even outside it. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	/** Areas registered last, in front, get a touch first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalFrontToBack = true;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			Entity area = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchArea = null;
			}
			return onAreaTouchEvent(area, pSceneTouchEvent);
		}
		int count = mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			Entity area = mTouchAreas.get(mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(area, pSceneTouchEvent)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(Entity pArea, TouchEvent pSceneTouchEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
