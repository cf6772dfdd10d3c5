/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package evtatec.camera4k.photoeditor;

import android.app.Application;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
