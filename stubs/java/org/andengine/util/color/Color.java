package org.andengine.util.color;

/** Stand-in for AndEngine's Color. Nothing is drawn, so it only names the colour. */
public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
	}
}
