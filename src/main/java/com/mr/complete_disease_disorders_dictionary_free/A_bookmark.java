package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.g;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Bookmark screen. It lists the rows of table esd flagged bookmark=1, shows the tapped entry's
 * text, and lets the user clear one bookmark or all of them. The database is opened read-write
 * because the delete buttons update it.
 */
public class A_bookmark extends j {

	private ArrayAdapter listAdapter;

	private ArrayAdapter listAdapter_rowid;

	private g interstitial;

	private TextView bktxtview;

	ListView mainListView;

	String mStrings[];

	/**
	 * Row ids kept in the same order as the names shown in the list, so a list position indexes
	 * straight into this array.
	 */
	String mStrings_rowid[];

	TextView t1;

	/**
	 * Row _id of the entry last tapped. 0 means nothing is selected, and the single-delete button
	 * refuses to act while it is 0.
	 */
	int mposition = 0;

	SQLiteDatabase db_bk;
	static {
		System.loadLibrary("config");
	}

	public native static String stringFromJNI();

	public native static String AdsCodestringFromJNI();

	/**
	 * Error dialog that cannot be cancelled. Its only button goes back to A_main and finishes this
	 * screen.
	 */
	public void exception_dialog_activity(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(A_bookmark.this,
				R.style.AlertDialogCustom));
		builder.setMessage(message).setTitle(title);
		builder.setPositiveButton("Ok", new A_bookmark$7(A_bookmark.this));
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/*
	 * ****************************** Delete BookMark Alert
	 * ******************************
	 */
	public void exception_dialog_activity_bk(String title, String message) {
		// Asks before clearing every bookmark. show() returns at once, so callers carry on before
		// the user answers; the clearing itself runs in the Yes handler.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(A_bookmark.this,
					R.style.AlertDialogCustom));
			builder.setMessage(message).setTitle(title);
			builder.setPositiveButton("Yes", new A_bookmark$5(A_bookmark.this));

			builder.setNegativeButton("No", new A_bookmark$6(A_bookmark.this));
			builder.setCancelable(false);
			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (SQLException sqle) {
			// Show if any error:
			sqle.printStackTrace();
			exception_dialog_activity("Calculator",
					"Failed to Launch - Pls check DB is properly installed and not corrupt :021");
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.app_name) + "  List Exception  " + e.getMessage() + " 022",
					Toast.LENGTH_LONG).show();
		}
	}

	/*
	 * ****************************** Load List on Bookmark
	 * ******************************
	 */
	public String[] load_list() {

		// Names and ids are read in cursor order into two arrays of equal length; column 3 is _id.
		Cursor cursor = db_bk.rawQuery("select name, description , category, _id from esd  where bookmark =1", null);
		String mStrings_fun[] = new String[cursor.getCount()];
		String mStrings_fun_rowid[] = new String[cursor.getCount()];
		int i_fun = 0;
		// With no rows both arrays are empty and the list view is left untouched, so callers that
		// need an empty list set its adapter to null themselves.
		if (cursor.getCount() > 0) {
			try {
				cursor.moveToFirst();
				do {
					mStrings_fun[i_fun] = cursor.getString(0);
					mStrings_fun_rowid[i_fun] = cursor.getString(3);
					i_fun = i_fun + 1;
				} while (cursor.moveToNext());

				mainListView = (ListView) findViewById(R.id.listView1);

				try {
					listAdapter = new C_Custom_Listadapter_1(A_bookmark.this, mStrings_fun);

					mainListView.setAdapter(listAdapter);

					mainListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					// This only highlights the first row. mposition is not changed, so deleting
					// still needs a tap.
					mainListView.setItemChecked(0, true);
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.app_name)
									+ "  Invalid Input : Arry - Pls select valid input ::" + e.getMessage() + " 017",
							Toast.LENGTH_LONG).show();

				} catch (SQLException sqle) {
					// Show if any error:
					sqle.printStackTrace();
					exception_dialog_activity(getResources().getString(R.string.app_name),
							"Failed to Launch - Pls check DB is properly installed and not corrupt :018");
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.app_name) + "  Exception  " + e.getMessage() + " 019",
							Toast.LENGTH_LONG).show();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.app_name) + "  Exception  " + e.getMessage() + " 020",
						Toast.LENGTH_LONG).show();
			}
		}
		cursor.close();

		// Only the id array is returned; the names live only in the adapter.
		return mStrings_fun_rowid;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		setContentView(R.layout.activity_a_bookmark);
		// The default handler is process-wide, so each screen that sets it replaces the one set by
		// the screen before.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_bookmark.this));
		final Button button_bk = (Button) findViewById(R.id.button_bk_back);
		button_bk.setOnClickListener(new A_bookmark$1(A_bookmark.this, A_bookmark.this));
		final Button button_del = (Button) findViewById(R.id.button_del_bk);
		button_del.setOnClickListener(new A_bookmark$2(A_bookmark.this));
		final Button button_del_all = (Button) findViewById(R.id.button_del_all_bk);
		button_del_all.setOnClickListener(new A_bookmark$3(A_bookmark.this));

		String dbName = getResources().getString(R.string.encrypteddb_name);
		try {
			SQLiteDatabase.loadLibs(this);
			// The string from the native library is the passphrase for the encrypted database;
			// loadLibs must run before opening it.
			String passkey = stringFromJNI();
			// Open the database:
			db_bk = SQLiteDatabase.openDatabase(dbName, passkey, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			// Show if any error:
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 014",
					Toast.LENGTH_LONG).show();
			// Without the database there is nothing to list; the dialog's Ok goes back to A_main.
			exception_dialog_activity(getResources().getString(R.string.app_name),
					"Failed to Launch - Pls check DB is properly installed and not corrupt :014");
			return;
		}
		// Keeps the ids that item clicks and deletions look up.
		mStrings_rowid = load_list();

		// ******************************* Call word from List
		// ******************************

		mainListView = (ListView) findViewById(R.id.listView1);

		// Edit Item from Click View
		mainListView.setOnItemClickListener(new A_bookmark$4(A_bookmark.this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through the back button so both paths close the database and leave the
		// same way. Every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button button = (Button) findViewById(R.id.button_bk_back);
			button.performClick();
		}
		return false;
	}

}
