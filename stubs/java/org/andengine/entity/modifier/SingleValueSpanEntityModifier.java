package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SingleValueSpanEntityModifier: a value moved linearly from one end to the other. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onManagedUpdate(IEntity pItem) {
		onSetValue(pItem, mSecondsElapsed >= mDuration ? mToValue
				: mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
