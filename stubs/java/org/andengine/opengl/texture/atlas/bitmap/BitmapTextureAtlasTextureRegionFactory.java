/*
 * Reads only the asset's pixel size and ignores pTextureX and pTextureY, where AndEngine places
 * the image at that atlas position.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes its asset's pixel size. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = pContext.getAssets().open(path);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap. AssetPath: " + path, e);
			options.outWidth = options.outHeight = 0;
			pBitmapTextureAtlas.mMissingSources.add(path);
		}
		return new TextureRegion(path, options.outWidth, options.outHeight);
	}
}
