package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas. Without OpenGL nothing goes to the hardware:
 * loading checks that every image placed in it could be read, and fails as the engine does when
 * one gives no bitmap.
 */
public class BitmapTextureAtlas {
	final ArrayList<String> mMissingSources = new ArrayList<String>();
	private boolean mLoadedToHardware;

	/**
	 * Width and height are ignored here, unlike AndEngine, which sizes the texture by them and
	 * rejects a region that overflows it.
	 */
	public BitmapTextureAtlas(int pWidth, int pHeight) {
	}

	public void load() {
		if (!mMissingSources.isEmpty()) {
			throw new IllegalStateException("NullBitmapException: " + mMissingSources + " returned a null Bitmap.");
		}
		mLoadedToHardware = true;
	}

	public void unload() {
		mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
