package org.andengine.entity.modifier;

/** Stand-in for AndEngine's DelayModifier: it only takes time. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}
}
