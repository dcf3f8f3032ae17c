/*
 * Lists the rows of the encrypted esd table whose bookmark flag is 1, shows the tapped entry's
 * name and description, and lets the user clear one bookmark or all of them. onCreate opens the
 * database read-write with the passkey from stringFromJNI, then load_list fills the ListView with
 * names and returns the matching _id strings in the same order. EntryClickListener indexes those
 * strings by list position to set selected_rowid, which DeleteListener then uses. DeleteListener
 * and the delete-all dialog's Yes listener update the table, empty the list and call load_list
 * again. The back key and back button close the database and return to A_main.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.j;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.g;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class A_bookmark extends j {

	/**
	 * Adapter over the bookmark names, rebuilt by each load_list call that finds at least one row.
	 */
	private ArrayAdapter listAdapter;

	private ArrayAdapter listAdapter_rowid;

	private g interstitial;

	private TextView bktxtview;

	ListView mainListView;

	String mStrings[];

	/**
	 * The _id strings of the listed bookmarks, index-aligned with the list rows and replaced after
	 * every reload; still null if the database failed to open, since onCreate then returns before
	 * load_list.
	 */
	String mStrings_rowid[];

	TextView t1;

	/**
	 * _id of the entry last tapped; 0 means none, which DeleteListener refuses, and it goes back
	 * to 0 after each single delete.
	 */
	int selected_rowid = 0;

	/**
	 * Opened read-write in onCreate because both delete paths run UPDATE statements on it.
	 */
	SQLiteDatabase db_bk;
	static {
		// Loads the native library behind the two native methods below before any instance can
		// call them.
		System.loadLibrary("config");
	}

	/**
	 * Native; its result is passed as the passkey when onCreate opens the database.
	 */
	public native static String stringFromJNI();

	public native static String AdsCodestringFromJNI();

	/**
	 * Reports database failures from the methods of this class; the dialog's Ok hands control to
	 * ErrorOkListener, which leaves this screen.
	 */
	public void exception_dialog_activity(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(A_bookmark.this,
				R.style.AlertDialogCustom));
		builder.setMessage(message).setTitle(title);
		builder.setPositiveButton("Ok", new ErrorOkListener(A_bookmark.this));
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/*
	 * ****************************** Delete BookMark Alert
	 * ******************************
	 */
	public void delete_all_dialog(String title, String message) {
		// Only asks: the update runs in DeleteAllYesListener when Yes is pressed, and No does
		// nothing beyond closing the dialog; show returns at once, so the caller carries on before
		// the user answers.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(A_bookmark.this,
					R.style.AlertDialogCustom));
			builder.setMessage(message).setTitle(title);
			builder.setPositiveButton("Yes", new DeleteAllYesListener(A_bookmark.this));

			builder.setNegativeButton("No", new DeleteAllNoListener(A_bookmark.this));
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

		// Only bookmarked rows are read; column 0 (name) feeds the list and column 3 (_id) the
		// returned array, so both arrays share one index per row.
		Cursor cursor = db_bk.rawQuery("select name, description , category, _id from esd  where bookmark =1", null);
		// Both arrays are sized by the row count, so with no bookmarks an empty _id array is
		// returned and the list view is left untouched, which is why the delete paths clear the
		// adapter themselves.
		String mStrings_fun[] = new String[cursor.getCount()];
		String mStrings_fun_rowid[] = new String[cursor.getCount()];
		int i_fun = 0;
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
					// A fresh adapter is built from the new names on every call, replacing
					// whatever the view showed before.
					listAdapter = new C_Custom_Listadapter_1(A_bookmark.this, mStrings_fun);

					mainListView.setAdapter(listAdapter);

					mainListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					// This only highlights the first row. selected_rowid is not changed, so deleting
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
		// Closed whether or not rows were found, and also after any exception caught above, since
		// those catches sit inside the count check.
		cursor.close();

		// Callers store this in mStrings_rowid so taps map back to _id values; the names array
		// stays local to this method.
		return mStrings_fun_rowid;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		setContentView(R.layout.activity_a_bookmark);
		// From here on any uncaught exception on any thread is handed to UnCaughtException.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_bookmark.this));
		final Button button_bk = (Button) findViewById(R.id.button_bk_back);
		// The back button and the back key share BackListener, which closes db_bk and ends the
		// process.
		button_bk.setOnClickListener(new BackListener(A_bookmark.this, A_bookmark.this));
		final Button button_del = (Button) findViewById(R.id.button_del_bk);
		button_del.setOnClickListener(new DeleteListener(A_bookmark.this));
		final Button button_del_all = (Button) findViewById(R.id.button_del_all_bk);
		button_del_all.setOnClickListener(new DeleteAllListener(A_bookmark.this));

		String dbName = getResources().getString(R.string.encrypteddb_name);
		try {
			// SQLCipher's native libraries have to be loaded before openDatabase can be called.
			SQLiteDatabase.loadLibs(this);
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
		// Runs only after a successful open, so mStrings_rowid is set whenever the click listener
		// below is attached.
		mStrings_rowid = load_list();

		// ******************************* Call word from List
		// ******************************

		mainListView = (ListView) findViewById(R.id.listView1);

		// Edit Item from Click View
		mainListView.setOnItemClickListener(new EntryClickListener(A_bookmark.this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is turned into a click on the back button so both leave the same way; false
		// is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button button = (Button) findViewById(R.id.button_bk_back);
			button.performClick();
		}
		return false;
	}

	static class BackListener implements View.OnClickListener {
		final A_bookmark owner;
		private final Context context;

		BackListener(A_bookmark owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		public void onClick(View v) {
			try {
				// Order: close db_bk, start A_main as the root of a cleared task, finish, then end
				// the process; a failure in any step skips the rest and shows error 011.
				this.owner.db_bk.close();
				Intent myIntent = new Intent(this.context, A_main.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.owner.startActivity(myIntent);
				this.owner.finish();
				System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 011", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class DeleteListener implements View.OnClickListener {
		final A_bookmark owner;

		DeleteListener(A_bookmark owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			try {
				// A positive selected_rowid means a row was tapped since the last delete;
				// otherwise the toast below asks for a selection.
				if (this.owner.selected_rowid > 0) {
					// The id is built into the SQL text; it holds an int from Integer.parseInt, so
					// only digits and possibly a sign reach the statement.
					this.owner.db_bk.execSQL("UPDATE esd SET bookmark=0 WHERE _id=" + this.owner.selected_rowid);
					this.owner.mainListView = (ListView) this.owner.findViewById(R.id.listView1);
					// Clearing the adapter first matters when the last bookmark is removed:
					// load_list leaves the view alone when no rows match, so the deleted entry
					// would otherwise stay on screen.
					this.owner.mainListView.setAdapter(null);
					Toast.makeText(this.owner.getApplicationContext(), " Book Mark has been deleted sucessfully ", Toast.LENGTH_LONG).show();
					this.owner.mStrings_rowid = this.owner.load_list();
					// Reset so another delete needs a new tap, since list positions shift after
					// the reload.
					this.owner.selected_rowid = 0;
					this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
					this.owner.t1.setText("");
					return;
				}
				Toast.makeText(this.owner.getApplicationContext(), " Please select right word in Book Mark", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 012", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class DeleteAllListener implements View.OnClickListener {
		final A_bookmark owner;

		DeleteAllListener(A_bookmark owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			try {
				// Proceeds only when more than one bookmark is listed; with zero or one, the
				// button does nothing, and if the database never opened the null array lands in
				// the catch with toast 013.
				if (this.owner.mStrings_rowid.length > 1) {
					this.owner.delete_all_dialog("Alert", "Do you want to Delete all Book Marks? ");
					// These lines run as soon as the dialog is shown, before the user answers; the
					// Yes listener reloads and clears again after its update.
					this.owner.mStrings_rowid = this.owner.load_list();
					this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
					this.owner.t1.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 013", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class EntryClickListener implements AdapterView.OnItemClickListener {
		final A_bookmark owner;

		EntryClickListener(A_bookmark owner) {
			this.owner = owner;
		}

		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			try {
				// position indexes mStrings_rowid, which load_list filled in list order; tapping
				// the third row reads element 2.
				String q_rowID = this.owner.mStrings_rowid[position];
				this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
				// Stored before the query, so DeleteListener can act on this row even if the
				// detail lookup below fails.
				this.owner.selected_rowid = Integer.parseInt(q_rowID);
				Cursor cursor = this.owner.db_bk.rawQuery("select name, description, category, _id from esd where _id =" + q_rowID, null);
				// With no row for that _id the message below is shown instead of details.
				if (cursor.getCount() >= 1) {
					cursor.moveToFirst();
					// Html.fromHtml renders the name inside a font tag, then two line breaks, then
					// the description.
					this.owner.t1.setText(Html.fromHtml("<font color='#EE0000'>" + cursor.getString(0) + "</font><br><br>" + cursor.getString(1)));
					return;
				}
				this.owner.t1.setText("Error in Input data , pls. choolse right word");
			} catch (SQLException sqle) {
				sqle.printStackTrace();
				this.owner.exception_dialog_activity(this.owner.getResources().getString(R.string.app_name), "Failed to Launch - Pls check DB is properly installed and not corrupt :015");
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 016", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class DeleteAllYesListener implements DialogInterface.OnClickListener {
		final A_bookmark owner;

		DeleteAllYesListener(A_bookmark owner) {
			this.owner = owner;
		}

		public void onClick(DialogInterface dialog, int id) {
			// Clears the flag on every row of esd, not only the bookmarked ones; either way no row
			// stays bookmarked.
			this.owner.db_bk.execSQL("UPDATE esd SET bookmark=0 ");
			Toast.makeText(this.owner.getApplicationContext(), " All Book Mark has been deleted sucessfully ", Toast.LENGTH_LONG).show();
			// load_list now finds no rows, returns an empty array and leaves the view as it was,
			// so the adapter is set to null afterwards to empty it.
			this.owner.mStrings_rowid = this.owner.load_list();
			this.owner.mainListView = (ListView) this.owner.findViewById(R.id.listView1);
			this.owner.mainListView.setAdapter(null);
			this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
			this.owner.t1.setText("");
		}
	}

	static class DeleteAllNoListener implements DialogInterface.OnClickListener {
		final A_bookmark owner;

		DeleteAllNoListener(A_bookmark owner) {
			this.owner = owner;
		}

		/**
		 * Nothing to do: the dialog closes itself and the list and selection stay as they were.
		 */
		public void onClick(DialogInterface dialog, int id) {
		}
	}

	static class ErrorOkListener implements DialogInterface.OnClickListener {
		final A_bookmark owner;

		ErrorOkListener(A_bookmark owner) {
			this.owner = owner;
		}

		/**
		 * Ok on the error dialog closes the database if it was opened, returns to A_main and finishes
		 * this screen. This is the only exit, since the dialog cannot be cancelled.
		 */
		public void onClick(DialogInterface dialog, int id) {
			// db_bk is null when openDatabase threw in onCreate, so close is only called on an
			// opened database.
			if (this.owner.db_bk != null) {
				this.owner.db_bk.close();
			}
			// Unlike BackListener, this path finishes the screen without ending the process.
			Intent myIntent = new Intent(((Dialog) dialog).getContext(), A_main.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.owner.startActivity(myIntent);
			this.owner.finish();
		}
	}
}
