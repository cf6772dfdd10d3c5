package evtatec.camera4k.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import gioi.developer.mylib.MyLibConfig;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.MoreAppServer;

/**
 * The start: Robolectric is the app's host here. It runs stubs/server where the mylib.server
 * setting points, starts the manifest's launcher activity, lets 3 s of the main looper pass and
 * prints what the screen holds. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

	/** stubs/server on the port of the mylib.server setting, answering from the data folder. */
	public static MoreAppServer startServer(File data) throws IOException {
		// The port comes from MyLibConfig.SERVER, so the app's own requests reach this server.
		return new MoreAppServer(URI.create(MyLibConfig.SERVER).getPort(), data);
	}

	/** Starts the activity that the manifest names as launcher. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The manifest's launcher is used instead of a fixed class, so a change of start activity
		// is followed.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create, start, resume and visible before returning.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Lets millis of the main looper pass, in steps that give background work real time too. */
	static void pass(long millis) throws InterruptedException {
		// Each step is 20 ms of real sleep plus 100 ms of looper time, and millis rounds up: 150
		// passes 200. 3000 ms takes 30 steps, about 0.6 s of wall time.
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void start() throws Exception {
		MoreAppServer server = startServer(new File("stubs/server/data"));
		try {
			Activity activity = launch();
			pass(3000);
			System.out.println("== " + activity.getClass().getSimpleName() + ", screen "
					+ activity.getWindow().getDecorView().getWidth() + " x " + activity.getWindow().getDecorView().getHeight());
			print(((SimpleBaseGameActivity) activity).getEngine().getScene(), "");
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing())
					System.out.println("Dialog showing: " + dialog.getClass().getName());
			}
			// Drains the started intents in the order they were started.
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
				System.out.println("Activity started: " + intent);
			}
			System.out.println("Server asked: " + server.requests);
		} finally {
			server.stop();
		}
	}

	/**
	 * Prints the tree depth first, two spaces per level, and shows each sprite's texture region.
	 */
	static void print(Entity entity, String indent) {
		System.out.printf("%s%s %s at (%.1f, %.1f), %.1f x %.1f%n", indent,
				entity instanceof Sprite ? "Sprite" : entity.getClass().getSimpleName(),
				entity instanceof Sprite ? ((Sprite) entity).getTextureRegion() : "", entity.getX(), entity.getY(),
				entity.getWidth(), entity.getHeight());
		for (int i = 0; i < entity.getChildCount(); i++) {
			print(entity.getChildByIndex(i), indent + "  ");
		}
	}
}
