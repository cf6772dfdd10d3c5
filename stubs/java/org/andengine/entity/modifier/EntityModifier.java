package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's entity modifiers: a change that runs over a duration, advanced by the
 * engine's ticks, and calls onModifierFinished once when it ends.
 */
public abstract class EntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mFinished;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	public float getDuration() {
		return mDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	/** Advances by up to pSecondsElapsed and returns the seconds used. */
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onManagedUpdate(pItem);
		if (mSecondsElapsed >= mDuration) {
			finish(pItem);
		}
		return used;
	}

	protected void onManagedUpdate(IEntity pItem) {
	}

	protected void finish(IEntity pItem) {
		mFinished = true;
		onModifierFinished(pItem);
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
