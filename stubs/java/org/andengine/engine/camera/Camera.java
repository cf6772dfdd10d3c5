package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera. The stand-in draws nothing, so the surface shows the scene one to one. */
public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
