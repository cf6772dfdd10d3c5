package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions and its audio, touch and render options. The stand-in
 * plays no sound and renders nothing, so the options are taken and have no effect.
 */
public class EngineOptions {
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public static class AudioOptions {
		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			return this;
		}
	}

	public static class TouchOptions {
		public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
			return this;
		}
	}

	public static class RenderOptions {
		public RenderOptions setDithering(boolean pDithering) {
			return this;
		}

		public RenderOptions setMultiSampling(boolean pMultiSampling) {
			return this;
		}
	}
}
