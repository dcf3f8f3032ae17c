/*
 * Drives the list screens as a user would. Each helper launches A_main afresh, taps a menu row and
 * starts the intent that the tap queued, reaching A_Dict1, A_category or A_alpha; entry() goes one
 * level further into A_Dict2. The copied database is deleted before each test, but what earlier
 * steps of the same test store carries into later launches: the last entry viewed, the chosen
 * category, the chosen letter and bookmarks. Assertions pin exact names, counts and ids of the
 * bundled database, so any change to its content means updating them here.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppTest {

	/**
	 * The entries list of A_Dict1; the same id holds the rows whether A_Dict1 shows every entry or
	 * a single category.
	 */
	private static final int ENTRIES = R.id.dictionary_dict1_tableview;

	/**
	 * Row 0 of A_main's menu opens A_Dict1 with every entry.
	 */
	private A_Dict1 completeList() {
		A_main main = launch();
		tap(main, R.id.list, 0);
		return (A_Dict1) next(main);
	}

	/**
	 * Row 1 opens A_category, and category is a row position there; in the order asserted below, 3
	 * is Genetic.
	 */
	private A_Dict1 categoryList(int category) {
		A_main main = launch();
		tap(main, R.id.list, 1);
		A_category categories = (A_category) next(main);
		tap(categories, R.id.listView_cat, category);
		return (A_Dict1) next(categories);
	}

	/**
	 * Row 2 of the menu opens A_alpha.
	 */
	private A_alpha alphabeticalList() {
		A_main main = launch();
		tap(main, R.id.list, 2);
		return (A_alpha) next(main);
	}

	/**
	 * The entry is opened from the given list, so A_Dict2 steps within that list's rows.
	 */
	private A_Dict2 entry(A_Dict1 list, int position) {
		tap(list, ENTRIES, position);
		return (A_Dict2) next(list);
	}

	@Test
	public void completeListShowsEveryEntryByName() {
		// The 38 rows come in name order, with names starting with a digit ahead of the letters.
		A_Dict1 list = completeList();
		assertEquals("Complete List", text(list, R.id.dictionary_dict1_txtview));
		assertEquals(38, names(list, ENTRIES).size());
		assertEquals(asList("22q11.2 Deletion Syndrome", "3-M Syndrome", "Acne Vulgaris"), names(list, ENTRIES).subList(0, 3));

		// Position 4 is Angina Pectoris, yet the extra sno_value is "1": A_Dict2 gets the entry's
		// own id, not its row position.
		tap(list, ENTRIES, 4);
		assertEquals("1", started(list, A_Dict2.class).getStringExtra("sno_value"));
		// The home button of this screen opens search; it is back that returns to the menu.
		click(list, R.id.dictionary_dict1_home);
		started(list, A_search.class);
		click(list, R.id.dictionary_dict1_back);
		started(list, A_main.class);
	}

	@Test
	public void completeListReopensAtTheLastEntryViewed() {
		// Leaving row 30 with back stores that entry's id, 19, under Dict2_sno, and the next
		// complete list opens with row 30 as its first visible row.
		A_Dict2 entry = entry(completeList(), 30);
		click(entry, R.id.back);
		// Back finishes A_Dict2 itself instead of starting another screen.
		assertTrue(entry.isFinishing());
		assertEquals("19", prefs().getString("Dict2_sno", null));

		ListView list = completeList().findViewById(ENTRIES);
		assertEquals(30, list.getFirstVisiblePosition());
	}

	@Test
	public void categoryListShowsEachCategoryAndItsEntries() {
		A_main main = launch();
		tap(main, R.id.list, 1);
		A_category categories = (A_category) next(main);
		assertEquals(asList("Cardiovascular", "Digestive", "Endocrine", "Genetic", "Infectious", "Neurological",
				"Respiratory", "Skin"), names(categories, R.id.listView_cat));
		// started() takes each intent off the shadow's queue, so the later next(categories) gets
		// the intent from the row tap and not the ones from these two buttons.
		click(categories, R.id.button_cat_srch);
		started(categories, A_search.class);
		click(categories, R.id.button_cat_main);
		started(categories, A_main.class);

		tap(categories, R.id.listView_cat, 3);
		// The category name is stored under Dict_value by the tap itself, before A_Dict1 starts;
		// A_Dict1 then shows it as its title and lists only that category.
		assertEquals("Genetic", prefs().getString("Dict_value", null));
		A_Dict1 list = (A_Dict1) next(categories);
		assertEquals("Genetic", text(list, R.id.dictionary_dict1_txtview));
		assertEquals(asList("22q11.2 Deletion Syndrome", "3-M Syndrome", "Cystic Fibrosis", "Down Syndrome", "Hemophilia"),
				names(list, ENTRIES));
		// Back from a category list goes to A_category, while back from the complete list goes to
		// A_main.
		click(list, R.id.dictionary_dict1_back);
		started(list, A_category.class);
	}

	@Test
	public void categoryListWithoutTheDatabaseShowsTheErrorDialog() {
		A_main main = launch();
		// Deleting the copy after A_main has made it makes A_category's query fail. Only the end
		// of the dialog message is checked, so its wording can change; OK must lead to A_main.
		dbFile().delete();
		tap(main, R.id.list, 1);
		A_category categories = (A_category) next(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith(":025"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		started(categories, A_main.class);
	}

	@Test
	public void alphabeticalListShowsALettersEntriesById() {
		// 27 rows: A to Z, then a row "0" for names that start with something other than a letter.
		// The screen first shows the A entries.
		A_alpha alpha = alphabeticalList();
		assertEquals(27, names(alpha, R.id.ListView_alpha).size());
		assertEquals("Alphabetic List", text(alpha, R.id.txtview_alpha));
		assertEquals(asList("Acne Vulgaris", "Alzheimer Disease", "Angina Pectoris", "Appendicitis", "Arteriosclerosis",
				"Asthma", "Atrial Fibrillation"), names(alpha, R.id.listView1));

		// A letter tap must reuse the database already open; assertSame fails if the field is
		// replaced by a newly opened one.
		SQLiteDatabase db = alpha.db;
		// Row 12 is M, counting A as 0.
		tap(alpha, R.id.ListView_alpha, 12);
		assertSame(db, alpha.db);
		assertEquals(asList("Malaria", "Measles", "Melanoma", "Meningitis", "Migraine", "Myocarditis"),
				names(alpha, R.id.listView1));
		tap(alpha, R.id.listView1, 1);
		// Position 1 under M is Measles, whose id is 13.
		assertEquals("13", started(alpha, A_Dict2.class).getStringExtra("sno_value"));
		click(alpha, R.id.search_btn);
		started(alpha, A_search.class);
		click(alpha, R.id.backbutton);
		started(alpha, A_main.class);
	}

	@Test
	public void alphabeticalZeroListsTheNamesNotStartingWithALetter() {
		// Row 26, labelled "0", gathers the two names that start with a digit.
		A_alpha alpha = alphabeticalList();
		assertEquals("0", names(alpha, R.id.ListView_alpha).get(26));
		tap(alpha, R.id.ListView_alpha, 26);
		assertEquals(asList("22q11.2 Deletion Syndrome", "3-M Syndrome"), names(alpha, R.id.listView1));
	}

	@Test
	public void alphabeticalListRemembersTheLetterAcrossEntryTaps() {
		// Opening an entry under M stores that letter, so the next A_alpha opens on M. Opening
		// another entry from that screen keeps M.
		A_alpha alpha = alphabeticalList();
		tap(alpha, R.id.ListView_alpha, 12);
		tap(alpha, R.id.listView1, 0);

		alpha = alphabeticalList();
		assertEquals("Malaria", names(alpha, R.id.listView1).get(0));
		tap(alpha, R.id.listView1, 2);

		alpha = alphabeticalList();
		assertEquals("Malaria", names(alpha, R.id.listView1).get(0));
	}

	@Test
	public void entryStepsSpeaksBookmarksAndGoesBack() {
		// Row 4 is Angina Pectoris. The entry text is a Spanned with a red foreground span over
		// its first character.
		A_Dict2 entry = entry(completeList(), 4);
		Spanned shown = (Spanned) ((TextView) entry.findViewById(R.id.textView2)).getText();
		assertTrue(shown.toString().startsWith("Angina Pectoris\n\nChest pain"));
		ForegroundColorSpan[] red = shown.getSpans(0, 1, ForegroundColorSpan.class);
		assertEquals(0xFFEE0000, red[0].getForegroundColor());

		// Forward and back step through the complete list in name order: Angina Pectoris,
		// Appendicitis, Arteriosclerosis.
		click(entry, R.id.ButtonForward);
		assertTrue(text(entry, R.id.textView2).startsWith("Appendicitis"));
		click(entry, R.id.ButtonForward);
		assertTrue(text(entry, R.id.textView2).startsWith("Arteriosclerosis"));
		click(entry, R.id.ButtonBack);
		assertTrue(text(entry, R.id.textView2).startsWith("Appendicitis"));

		// Speak passes the stored text unchanged, tags included, so the spoken text starts with
		// <p> and the description, not the title.
		click(entry, R.id.speak);
		assertTrue(shadowOf(entry.tts).getLastSpokenText().startsWith("<p>Inflammation of the appendix"));

		// Bookmarking Appendicitis and leaving stores its id, 26. The bookmark list (menu row 3)
		// then shows it alone.
		click(entry, R.id.BookMark);
		click(entry, R.id.back);
		assertEquals("26", prefs().getString("Dict2_sno", null));
		assertTrue(entry.isFinishing());

		A_main main = launch();
		tap(main, R.id.list, 3);
		assertEquals(asList("Appendicitis"), names(next(main), R.id.listView1));
	}

	@Test
	public void entrySpeaksAgainAfterComingBack() {
		A_Dict1 list = completeList();
		tap(list, ENTRIES, 4);
		ActivityController<? extends Activity> screen = build(started(list)).setup();
		// The entry goes through a full stop and restart before speak. Afterwards entry.tts must
		// not be shut down and must speak the current entry.
		A_Dict2 entry = (A_Dict2) screen.pause().stop().restart().start().resume().get();
		click(entry, R.id.speak);
		assertFalse(shadowOf(entry.tts).isShutdown());
		assertTrue(shadowOf(entry.tts).getLastSpokenText().startsWith("<p>Chest pain"));
	}

	@Test
	public void entryStopsAtTheEndsOfTheWholeList() {
		// Row 37 is the last of 38. Forward there only shows the toast and keeps Tuberculosis;
		// likewise back at row 0 keeps the first entry. The toast strings, spaces included, must
		// match exactly.
		A_Dict2 last = entry(completeList(), 37);
		click(last, R.id.ButtonForward);
		assertEquals(" Last Record ", ShadowToast.getTextOfLatestToast());
		assertTrue(text(last, R.id.textView2).startsWith("Tuberculosis"));

		A_Dict2 first = entry(completeList(), 0);
		click(first, R.id.ButtonBack);
		assertEquals(" First Record ", ShadowToast.getTextOfLatestToast());
		assertTrue(text(first, R.id.textView2).startsWith("22q11.2"));
	}

	@Test
	public void entryStepsThroughItsCategoryOnly() {
		// In Genetic (category 3), row 3 is Down Syndrome. Stepping stops after Hemophilia, the
		// fifth row, although the complete list goes on, so steps stay inside the category the
		// entry came from.
		A_Dict2 entry = entry(categoryList(3), 3);
		assertTrue(text(entry, R.id.textView2).startsWith("Down Syndrome"));
		click(entry, R.id.ButtonForward);
		assertTrue(text(entry, R.id.textView2).startsWith("Hemophilia"));
		click(entry, R.id.ButtonForward);
		assertEquals(" Last Record ", ShadowToast.getTextOfLatestToast());

		entry = entry(categoryList(3), 0);
		click(entry, R.id.ButtonBack);
		assertEquals(" First Record ", ShadowToast.getTextOfLatestToast());
		// Back at row 0 stays on row 0, so one forward reaches row 1, 3-M Syndrome.
		click(entry, R.id.ButtonForward);
		assertTrue(text(entry, R.id.textView2).startsWith("3-M Syndrome"));
	}
}
