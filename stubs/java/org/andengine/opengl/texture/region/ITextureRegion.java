package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: the size of an image in a texture. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
