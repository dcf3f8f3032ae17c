package com.mr.complete_disease_disorders_dictionary_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its launcher starts it, on a fresh install: the copied database is deleted
 * before each test, so A_main's first start copies it again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	Context context;

	@Before
	public void freshInstall() {
		context = RuntimeEnvironment.getApplication();
		dbFile().delete();
	}

	File dbFile() {
		return new File(context.getString(R.string.file_path));
	}

	SharedPreferences prefs() {
		return context.getSharedPreferences("Dict_pref", 0);
	}

	/** The activity that the manifest names as the launcher, started as the launcher starts it. */
	A_main launch() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (A_main) start(intent);
	}

	/** The screen that the intent names, not yet created. */
	static ActivityController<? extends Activity> build(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Activity start(Intent intent) {
		return build(intent).setup().get();
	}

	/** The intent of the next activity that the screen started. */
	static Intent started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The intent of the next activity that the screen started, which must open the given screen. */
	static Intent started(Activity screen, Class<? extends Activity> expected) {
		Intent intent = started(screen);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Follows the screen to the next one it started. */
	static Activity next(Activity screen) {
		return start(started(screen));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void tap(Activity screen, int listId, int position) {
		ListView list = screen.findViewById(listId);
		list.performItemClick((View) null, position, list.getItemIdAtPosition(position));
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** What a list shows: each row's first column, or each item's text. */
	static List<String> names(Activity screen, int listId) {
		ListView list = screen.findViewById(listId);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			names.add(item instanceof Cursor ? ((Cursor) item).getString(0) : item.toString());
		}
		return names;
	}

	/** Runs an action that may end the app, and returns the status it asked to exit with, or null. */
	static Integer exitStatus(Runnable action) {
		final Integer[] status = { null };
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			action.run();
			idle();
		} catch (SecurityException e) {
			// the exit that the app asked for
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}
}
