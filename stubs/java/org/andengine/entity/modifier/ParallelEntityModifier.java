package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ParallelEntityModifier: its modifiers at the same time. */
public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;

	public ParallelEntityModifier(EntityModifier... pModifiers) {
		super(longestDuration(pModifiers));
		mModifiers = pModifiers;
	}

	private static float longestDuration(EntityModifier[] pModifiers) {
		float duration = 0;
		for (EntityModifier modifier : pModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		boolean finished = true;
		for (EntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			finished &= modifier.isFinished();
		}
		if (finished && !mFinished) {
			finish(pItem);
		}
		return used;
	}
}
