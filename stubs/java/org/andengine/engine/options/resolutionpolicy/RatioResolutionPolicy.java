package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy. The stand-in's surface fills its window. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
	}
}
