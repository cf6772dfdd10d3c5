package com.google.ads;

/** Stand-in for the AdMob SDK's AdSize: a banner's size in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int mHeight;

	public AdSize(int pWidth, int pHeight) {
		// Width is dropped, unlike the SDK.
		mHeight = pHeight;
	}
}
