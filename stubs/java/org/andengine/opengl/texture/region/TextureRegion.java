package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion: an image's place in an atlas, named by its source. */
public class TextureRegion implements ITextureRegion {
	private final String mSource;
	private final float mWidth, mHeight;

	public TextureRegion(String pSource, float pWidth, float pHeight) {
		mSource = pSource;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public String toString() {
		return mSource;
	}
}
