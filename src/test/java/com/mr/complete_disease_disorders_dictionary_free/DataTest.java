/*
 * Checks two things: how DataBaseHelper copies the bundled asset eld_config, and how a Google Play
 * services buffer class returns rows from a DataHolder built by hand. prebuilt() launches the app
 * first so that the folder named by file_path_new exists, then deletes eld_config from it, so each
 * helper test starts without that file.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.ank;
import com.google.android.gms.internal.zztw;
import com.google.android.gms.plus.a.b.q;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

public class DataTest extends AppTest {

	/** The helper's database, in the folder that the app's first start makes. */
	private File prebuilt() {
		launch();
		// Only the file is deleted; the folder made by launch() stays.
		File file = new File(context.getString(R.string.file_path_new), "eld_config");
		file.delete();
		return file;
	}

	@Test
	public void helperCopiesThePrebuiltDatabaseAndOpensIt() throws Exception {
		File file = prebuilt();
		DataBaseHelper helper = new DataBaseHelper(context);
		// After createDataBase the file must match the asset byte for byte, and openDataBase must
		// then open it.
		helper.createDataBase();
		try (InputStream asset = context.getAssets().open("eld_config")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		helper.openDataBase();
		helper.close();
	}

	@Test
	public void helperKeepsAnExistingDatabase() {
		File file = prebuilt();
		// A file already at the path, marked by a table named kept, must survive createDataBase.
		// Had the asset been copied over it, the query would find no such table.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("create table kept (x)");
		db.close();

		new DataBaseHelper(context).createDataBase();
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor kept = db.rawQuery("select name from sqlite_master where name = ?", new String[] { "kept" })) {
			assertEquals(1, kept.getCount());
		}
		db.close();
	}

	/**
	 * Each row is a Parcel holding one string, marshalled to bytes. The metadata bundle goes into
	 * the DataHolder along with the rows.
	 */
	private static DataHolder holder(Bundle metadata, String... names) {
		byte[][] rows = new byte[names.length][];
		for (int i = 0; i < names.length; i++) {
			Parcel parcel = Parcel.obtain();
			parcel.writeString(names[i]);
			rows[i] = parcel.marshall();
			parcel.recycle();
		}
		return new DataHolder(rows, metadata);
	}

	/**
	 * The two buffer tests differ only in this flag, or in its absence.
	 */
	private static Bundle safeParcelable(boolean flag) {
		Bundle metadata = new Bundle();
		metadata.putBoolean("com.google.android.gms.plus.IsSafeParcelable", flag);
		return metadata;
	}

	@Test
	public void plusBufferDecodesSafeParcelRowsWhenFlagged() {
		// With the flag true, a(1) and b(1) both return a zztw whose displayName is the string
		// written in row 1.
		q buffer = new q(holder(safeParcelable(true), "Ada", "Ben"));
		assertEquals("Ben", ((zztw) buffer.a(1)).displayName);
		assertEquals("Ben", ((zztw) buffer.b(1)).displayName);
	}

	@Test
	public void plusBufferRefersToTheHolderRowOtherwise() {
		// With the flag false, and with no metadata at all, both accessors return an ank that
		// holds this same holder and row index 1.
		for (Bundle metadata : new Bundle[] { safeParcelable(false), null }) {
			DataHolder holder = holder(metadata, "Ada", "Ben");
			q buffer = new q(holder);
			for (ank row : new ank[] { (ank) buffer.a(1), (ank) buffer.b(1) }) {
				assertSame(holder, row.holder);
				assertEquals(1, row.row);
			}
		}
	}
}
