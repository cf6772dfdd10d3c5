package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier: its modifiers one after another. */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(EntityModifier... pModifiers) {
		super(totalDuration(pModifiers));
		mModifiers = pModifiers;
	}

	private static float totalDuration(EntityModifier[] pModifiers) {
		float duration = 0;
		for (EntityModifier modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (!mFinished) {
			left -= mModifiers[mCurrent].onUpdate(left, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			if (++mCurrent == mModifiers.length) {
				finish(pItem);
			}
		}
		return pSecondsElapsed - left;
	}
}
