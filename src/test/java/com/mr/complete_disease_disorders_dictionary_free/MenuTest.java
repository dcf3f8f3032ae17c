/*
 * Exercises A_main's menu and buttons, the help screen, the ads of the other screens, and the
 * crash path from a failed first copy to the error screens. Most target screens are checked only
 * through the intent that was started, without running them. exitStatus() catches System.exit
 * calls, so a test can assert the exit code and keep running.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

	/**
	 * A bare back key-down, passed directly to onKeyDown.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private String dictValue() {
		return prefs().getString("Dict_value", null);
	}

	@Test
	public void mainMenuOpensEachScreen() {
		// Dict_value is set beforehand to show which rows overwrite it. Bookmarks leave it,
		// category sets "Diagram_value", and the complete and alphabetical lists reset it to "0".
		prefs().edit().putString("Dict_value", "Skin").commit();
		A_main main = launch();
		tap(main, R.id.list, 3);
		started(main, A_bookmark.class);
		assertEquals("Skin", dictValue());

		main = launch();
		tap(main, R.id.list, 1);
		started(main, A_category.class);
		assertEquals("Diagram_value", dictValue());

		main = launch();
		tap(main, R.id.list, 0);
		// The complete list also receives "0" as the Dict_value extra of its intent.
		assertEquals("0", started(main, A_Dict1.class).getStringExtra("Dict_value"));
		assertEquals("0", dictValue());

		prefs().edit().putString("Dict_value", "Skin").commit();
		main = launch();
		tap(main, R.id.list, 2);
		started(main, A_alpha.class);
		assertEquals("0", dictValue());

		// The search and help buttons are checked on the same A_main, after the alphabetical tap.
		click(main, R.id.button_search);
		started(main, A_search.class);
		click(main, R.id.button_help);
		started(main, A_help.class);
	}

	@Test
	public void exitAsksAndOnlyYesEndsTheApp() {
		// Set here so that the later exit can be seen resetting it to "0".
		prefs().edit().putString("Dict_value", "Skin").commit();
		A_main main = launch();
		click(main, R.id.button5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Exit ? ", shadowOf(dialog).getMessage().toString());
		// No closes the dialog and leaves A_main open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// Back returns true and builds a new dialog instead of reusing the first. Yes on it exits
		// with status 0, resets Dict_value and finishes A_main.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		final AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		assertEquals(Integer.valueOf(0), exitStatus(() -> again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertEquals("0", dictValue());
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateAndMakerLinkOpenTheStoreAndTheBrowser() {
		A_main main = launch();
		// Both buttons start ACTION_VIEW intents: rate for the app's store page, and the second
		// button for a web address.
		click(main, R.id.button_rate);
		Intent rate = started(main);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.mr.complete_disease_disorders_dictionary_free", rate.getDataString());
		click(main, R.id.Button001);
		Intent link = started(main);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.app-maker.example", link.getDataString());
	}

	@Test
	public void rateAndMakerLinkWithoutAnAppShowTheirToasts() {
		// With checkActivities(true), startActivity throws when no activity resolves the intent,
		// so each button reaches its catch block and shows a toast with its own suffix.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		A_main main = launch();
		click(main, R.id.button_rate);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 047"));
		click(main, R.id.Button001);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 045-a"));
	}

	@Test
	public void helpShowsItsTextAndGoesBack() {
		A_main main = launch();
		// Help shows the help_text string; its back button starts A_main and finishes the help
		// screen.
		click(main, R.id.button_help);
		A_help help = (A_help) next(main);
		assertEquals(context.getString(R.string.help_text), text(help, R.id.help_textView));
		click(help, R.id.button_help_back);
		started(help, A_main.class);
		assertTrue(help.isFinishing());

		// The back key still clicks that button on a finishing screen, so a second A_main intent
		// is queued.
		help.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		started(help, A_main.class);
	}

	@Test
	public void failedFirstCopyEndsInTheCrashReport() throws Exception {
		// A plain file takes the folder's place, so the first-start copy cannot write under it and
		// launch() throws.
		File folder = new File(context.getString(R.string.file_path_new));
		for (File file : folder.listFiles()) {
			file.delete();
		}
		folder.delete();
		Throwable failure = null;
		try {
			assertTrue(folder.createNewFile());
			launch();
		} catch (Throwable t) {
			failure = t;
		} finally {
			folder.delete();
		}
		// The loop unwraps causes down to the first Error that is not an AssertionError; its
		// message comes from the failed copy.
		while (!(failure instanceof Error) || failure instanceof AssertionError) {
			failure = failure.getCause();
		}
		assertEquals("Unable to create database", failure.getMessage());

		final Throwable error = failure;
		// Given that error, the default uncaught-exception handler must exit with status 10 and
		// start a report whose error extra holds the message and the cause and device sections.
		final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertEquals(Integer.valueOf(10), exitStatus(() -> handler.uncaughtException(Thread.currentThread(), error)));
		Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		String text = report.getStringExtra("error");
		assertTrue(text.contains("CAUSE OF ERROR"));
		assertTrue(text.contains("Unable to create database"));
		assertTrue(text.contains("DEVICE INFORMATION"));
		assertTrue(text.contains("FIRMWARE"));

		// A_error shows the report as it is. No starts A_main, and Yes exits with status 0.
		final A_error screen = (A_error) start(report);
		assertEquals(text, text(screen, R.id.error));
		click(screen, R.id.button_error_no);
		started(screen, A_main.class);
		assertEquals(Integer.valueOf(0), exitStatus(() -> click(screen, R.id.button_error_yes)));
	}

	@Test
	public void errorScreenShowsTheErrorAndItsButtonEndsTheApp() {
		// A_error1 shows its error extra as it is; its button finishes the screen and exits with
		// 0.
		final A_error1 screen = (A_error1) start(new Intent(context, A_error1.class).putExtra("error", "No database"));
		assertEquals("No database", text(screen, R.id.Error_textView));
		assertEquals(Integer.valueOf(0), exitStatus(() -> click(screen, R.id.button)));
		assertTrue(screen.isFinishing());
	}

	/**
	 * Runs onCreate only, not start or resume, so ad setup is checked as onCreate leaves it.
	 */
	private static Activity created(Intent intent) {
		return build(intent).create().get();
	}

	/** The banner is in the screen's ad layout, and the loaded interstitial is shown once the load reports back. */
	private static void assertAds(Activity screen, int adLayout) throws Exception {
		// The first child of the given layout must be an f. The private field is read by
		// reflection, and d() must go from true to false once idle() runs the pending main-looper
		// tasks.
		assertTrue(((ViewGroup) screen.findViewById(adLayout)).getChildAt(0) instanceof f);
		Field field = screen.getClass().getDeclaredField("interstitial");
		field.setAccessible(true);
		g interstitial = (g) field.get(screen);
		assertTrue(interstitial.d());
		idle();
		assertFalse(interstitial.d());
	}

	@Test
	public void listAndEntryScreensShowTheirAds() throws Exception {
		// Each screen is created from the intent its menu entry started and checked against its
		// own ad layout id; the entry screen comes from row 0 of the complete list.
		A_main main = launch();
		click(main, R.id.button_search);
		assertAds(created(started(main)), R.id.Banner_view);
		main = launch();
		tap(main, R.id.list, 1);
		assertAds(created(started(main)), R.id.banner);
		main = launch();
		tap(main, R.id.list, 2);
		assertAds(created(started(main)), R.id.adLayout_alpha);
		main = launch();
		tap(main, R.id.list, 0);
		Activity list = created(started(main));
		assertAds(list, R.id.Dict_layout);
		tap(list, R.id.dictionary_dict1_tableview, 0);
		assertAds(created(started(list)), R.id.rlayout);
	}
}
