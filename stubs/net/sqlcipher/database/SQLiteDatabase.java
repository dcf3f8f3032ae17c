// Stand-in for SQLCipher's database API over the platform SQLite (SQLCipher's native library is
// built for devices only). It opens unencrypted files: the key (empty for the shipped database)
// is not applied. The platform's SQL errors surface as net.sqlcipher.SQLException.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;

public class SQLiteDatabase {

	public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
	public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

	private final android.database.sqlite.SQLiteDatabase db;

	private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		this.db = db;
	}

	/** SQLCipher loads its native libraries here; the platform SQLite needs none. */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openDatabase(String path, String password,
			android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
		try {
			return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
		} catch (android.database.SQLException e) {
			throw new SQLException(e);
		}
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		try {
			return new SQLiteCursor(db.rawQuery(sql, selectionArgs));
		} catch (android.database.SQLException e) {
			throw new SQLException(e);
		}
	}

	public void execSQL(String sql) {
		try {
			db.execSQL(sql);
		} catch (android.database.SQLException e) {
			throw new SQLException(e);
		}
	}

	public void execSQL(String sql, Object[] bindArgs) {
		try {
			db.execSQL(sql, bindArgs);
		} catch (android.database.SQLException e) {
			throw new SQLException(e);
		}
	}

	public void close() {
		db.close();
	}

	private static class SQLiteCursor extends CursorWrapper implements Cursor {
		SQLiteCursor(android.database.Cursor cursor) {
			super(cursor);
		}
	}
}
