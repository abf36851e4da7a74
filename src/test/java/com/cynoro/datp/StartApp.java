package com.cynoro.datp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would: the backend stand-in, then the launcher activity
 * (SplashScreen). Prints the screen that opens and saves a picture of it to target/screen.png.
 * Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer server = BackendServer.start(BackendServer.DEFAULT_PORT);
		try {
			Robolectric.buildActivity(SplashScreen.class).setup();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Activity screen = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			View root = screen.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target/screen.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Opened screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle()
					+ "), picture in " + png.getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
