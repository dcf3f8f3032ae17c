/*
 * Starts the launcher activity named in the manifest under Robolectric and prints its screen
 * class, its title and the text under its content view. It then lays out the window at 480 by 800
 * pixels and draws it into a PNG file. It runs as a JUnit test only to get Robolectric's
 * environment, and it fails only if a step throws.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start (not part of the test run): starts the launcher activity that the manifest
 * names, in Robolectric, prints what its screen shows and writes a screenshot to
 * target/screenshot.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by the name in the launch intent, so this follows whatever the
		// manifest names.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

		System.out.println("Screen: " + screen.getSimpleName());
		System.out.println("Title: " + activity.getTitle());
		View decor = activity.getWindow().getDecorView();
		print(activity.findViewById(android.R.id.content));

		// The decor view is measured and laid out at an exact size before draw; a view that was
		// never laid out has zero size and draws nothing.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		// The NATIVE graphics mode on the class lets this draw produce real pixels in the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// A relative path, resolved against the working directory; the stream throws if the target
		// folder does not exist.
		File png = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks the view tree depth first. A ListView prints each adapter item through toString()
	 * without descending into its row views, a TextView (buttons and edit fields included) prints
	 * its text, and other groups recurse into their children; any other view prints nothing.
	 */
	private static void print(View view) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("List entry: " + list.getItemAtPosition(i));
			}
		} else if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
