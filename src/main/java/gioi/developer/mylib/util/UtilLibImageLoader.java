/*
 * Returns the process-wide Universal Image Loader and configures it on first use to cache in
 * memory and on disk.
 */
package gioi.developer.mylib.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UtilLibImageLoader {

	// The loader is set up once, caching icons in memory and on disk
	public static ImageLoader getImageLoader(Context mContext) {
		ImageLoader mImageLoader = ImageLoader.getInstance();
		// Configured only once; every later caller gets the first configuration.
		if (!mImageLoader.isInited()) {
			DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
			// The application context outlives any activity passed in, so the singleton keeps no
			// activity alive.
			mImageLoader.init(new ImageLoaderConfiguration.Builder(mContext.getApplicationContext())
					.defaultDisplayImageOptions(mOptions).build());
		}
		return mImageLoader;
	}
}
