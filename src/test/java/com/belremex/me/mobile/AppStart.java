/*
 * Test that reaches the app's final screen from its launcher intent and records that screen's
 * texts and picture.
 */
package com.belremex.me.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the replacement server runs, Robolectric creates the manifest's Application,
 * then the launcher activity starts and every screen it hands on to, as Android would. Prints the screen
 * that shows in the end with its texts, and writes its picture to target/screen.png.
 * Left out of the plain test run; run it with: mvn -q -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
		Activity screen = follow(launch);
		// Fifty rounds of 100 ms of looper time give timers and server answers about 5 s of
		// simulated time. The 20 ms sleeps let background threads run meanwhile.
		for (int step = 0; step < 50; step++) {
			idleFor(100);
			Thread.sleep(20);
			Intent next = nextStarted();
			// Each started activity becomes the current screen, so a chain of screens handing on
			// to one another is followed to its end.
			if (next != null) screen = follow(next);
		}
		View root = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getName());
		System.out.println(texts(root));
		// The size is at least 1x1, because createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
