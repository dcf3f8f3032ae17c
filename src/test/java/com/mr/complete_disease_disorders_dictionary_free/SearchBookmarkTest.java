/*
 * Covers A_search and A_bookmark: finding entries by a fragment of their name, showing one,
 * bookmarking it, then listing and deleting bookmarks. bookmark() adds bookmarks through the
 * search screen and bookmarks() opens the list from A_main's row 3. Tests expect to see only the
 * bookmarks they add themselves, in the order they were added.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchBookmarkTest extends AppTest {

	private A_search search() {
		A_main main = launch();
		click(main, R.id.button_search);
		return (A_search) next(main);
	}

	/**
	 * Search runs on the click; each click replaces the previous result list.
	 */
	private static void find(A_search search, String text) {
		((EditText) search.findViewById(R.id.edittext1)).setText(text);
		click(search, R.id.button_search);
	}

	/**
	 * Bookmarks rows of the search for "itis" (Myocarditis, Bronchitis, Meningitis, Appendicitis, Gastritis,
	 * Hepatitis A).
	 */
	private void bookmark(int... rows) {
		A_search search = search();
		find(search, "itis");
		// Each tap selects a row by its position in the result order given above, and add then
		// bookmarks it.
		for (int row : rows) {
			tap(search, R.id.listView1, row);
			click(search, R.id.button_add);
		}
	}

	private A_bookmark bookmarks() {
		A_main main = launch();
		tap(main, R.id.list, 3);
		return (A_bookmark) next(main);
	}

	@Test
	public void searchListsMatchesShowsOneAndBookmarksIt() {
		final A_search search = search();
		// The options menu must contain menu1, and the screen must have an action bar.
		RoboMenu menu = new RoboMenu(search);
		search.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.menu1));
		assertNotNull(search.getActionBar());
		find(search, "itis");
		// Matches come in this order, which is not alphabetical; the row positions tapped in this
		// file depend on it.
		assertEquals(asList("Myocarditis", "Bronchitis", "Meningitis", "Appendicitis", "Gastritis",
				"Hepatitis A"),
				names(search, R.id.listView1));
		tap(search, R.id.listView1, 1);
		assertTrue(text(search, R.id.output1).startsWith("Bronchitis\n\nInflammation of the lining"));
		click(search, R.id.button_add);
		assertEquals(" Book Mark has been added sucessfully ", ShadowToast.getTextOfLatestToast());

		// The back button of search both exits with status 0 and starts A_main.
		assertEquals(Integer.valueOf(0), exitStatus(() -> click(search, R.id.button_bk_se)));
		started(search, A_main.class);
		assertEquals(asList("Bronchitis"), names(bookmarks(), R.id.listView1));
	}

	@Test
	public void searchWithNoMatchTellsTheUser() {
		// A search with no match gives one toast before any row was shown and another after one
		// was. The second case also empties the list and the output text.
		A_search search = search();
		find(search, "zzz");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" : 047"));

		find(search, "itis");
		tap(search, R.id.listView1, 0);
		find(search, "zzz");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 054"));
		assertEquals(Collections.emptyList(), names(search, R.id.listView1));
		assertEquals("", text(search, R.id.output1));
	}

	@Test
	public void bookmarksShowOneDeleteItAndGoBack() {
		// Rows 0 and 3 of the "itis" results are Myocarditis and Appendicitis.
		bookmark(0, 3);
		final A_bookmark bookmarks = bookmarks();
		assertEquals(asList("Myocarditis", "Appendicitis"), names(bookmarks, R.id.listView1));
		tap(bookmarks, R.id.listView1, 1);
		assertTrue(text(bookmarks, R.id.textView1).startsWith("Appendicitis\n\nInflammation of the appendix"));

		// Deleting the shown bookmark removes it from the list and clears the text.
		click(bookmarks, R.id.button_del_bk);
		assertEquals(asList("Myocarditis"), names(bookmarks, R.id.listView1));
		assertEquals("", text(bookmarks, R.id.textView1));

		// As in search, back exits with status 0 and starts A_main.
		assertEquals(Integer.valueOf(0), exitStatus(() -> click(bookmarks, R.id.button_bk_back)));
		started(bookmarks, A_main.class);
	}

	@Test
	public void bookmarksWithoutTheDatabaseShowTheErrorDialog() {
		// Deleting the copy after start makes the bookmark query fail. Only the message suffix is
		// checked, and OK must lead to A_main.
		A_main main = launch();
		dbFile().delete();
		tap(main, R.id.list, 3);
		A_bookmark bookmarks = (A_bookmark) next(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith(":014"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		started(bookmarks, A_main.class);
	}

	@Test
	public void deleteWithoutASelectionAsksForOne() {
		bookmark(2);
		A_bookmark bookmarks = bookmarks();
		// Delete with no row tapped only warns and keeps the bookmark.
		click(bookmarks, R.id.button_del_bk);
		assertEquals(" Please select right word in Book Mark", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("Meningitis"), names(bookmarks, R.id.listView1));
	}

	@Test
	public void deleteAllAsksOnlyWhenSeveralAreListed() {
		bookmark(2);
		A_bookmark bookmarks = bookmarks();
		// With a single bookmark listed, delete-all opens no dialog.
		click(bookmarks, R.id.button_del_all_bk);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Adding Gastritis makes two, and now the dialog appears. No keeps both, and Yes empties
		// both the list on screen and a newly opened list.
		bookmark(4);
		bookmarks = bookmarks();
		click(bookmarks, R.id.button_del_all_bk);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Delete all Book Marks? ", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(asList("Meningitis", "Gastritis"), names(bookmarks, R.id.listView1));

		click(bookmarks, R.id.button_del_all_bk);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Collections.emptyList(), names(bookmarks, R.id.listView1));
		assertEquals(Collections.emptyList(), names(bookmarks(), R.id.listView1));
	}
}
