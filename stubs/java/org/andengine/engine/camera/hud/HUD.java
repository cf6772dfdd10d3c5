package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD: a scene that would sit in front of the camera. */
public class HUD extends Scene {
}
