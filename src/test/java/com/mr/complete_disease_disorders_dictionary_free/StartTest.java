/*
 * Checks the first start alone: the database file is absent before launch and exists after it, and
 * A_main's menu holds exactly these four entries in this order, the positions that the other tests
 * tap by index.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void firstStartCopiesTheDatabaseAndShowsTheMenu() {
		assertFalse(dbFile().exists());
		A_main main = launch();
		assertTrue(dbFile().exists());
		ListView list = main.findViewById(R.id.list);
		assertEquals(4, list.getCount());
		assertEquals("Complete List", list.getItemAtPosition(0));
		assertEquals("Category List", list.getItemAtPosition(1));
		assertEquals("Alphabetical List", list.getItemAtPosition(2));
		assertEquals("Book Mark", list.getItemAtPosition(3));
	}
}
