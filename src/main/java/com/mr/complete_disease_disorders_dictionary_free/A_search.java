/*
 * Searches the esd table of an SQLCipher database by name substring, lists the matching names, and
 * shows the tapped entry's name and description, with a button that marks the tapped row as
 * bookmarked. onCreate opens db_search and sets up every handler, so no handler can run before it.
 * The search button stores load_list's _id array in mStrings_rowid, parallel to the names shown,
 * so list position i maps to mStrings_rowid[i]. A tap copies that _id into selected_sno, which
 * both the description query and the bookmark update read. The back button and back key return to
 * A_main and end the process, and database errors lead there through a non-cancelable dialog.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.j;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class A_search extends j {

	/**
	 * Opened read-write in onCreate with the key from stringFromJNI; every query and the bookmark
	 * update go through it, and only the back button closes it.
	 */
	SQLiteDatabase db_search;

	private ListView mainListView;
	private ArrayAdapter listAdapter;
	private ArrayAdapter listAdapter_rowid;

	/**
	 * The selected row's _id, parsed to int.
	 */
	int selected_rowid = 0;
	TextView t1;
	EditText mtext1;

	String[] mStrings;
	String[] mStrings_rowid;
	/**
	 * The _id string of the last tapped row; it is empty until the first tap and keeps its value
	 * across later searches.
	 */
	String selected_sno = "";
	private g interstitial;

	static {
		// Loads the native library behind stringFromJNI and AdsCodestringFromJNI; the static block
		// runs when the class is initialized, before onCreate can call either.
		System.loadLibrary("config");
	}

	/**
	 * Called from the ad listener set in onCreate; it calls f() only when d() returns true and
	 * otherwise does nothing.
	 */
	public void displayInterstitial() {

		if (interstitial.d()) {

			interstitial.f();
		}
	}

	/**
	 * setCancelable(false) leaves Ok as the only way out, and Ok starts A_main with NEW_TASK and
	 * CLEAR_TASK, which clears the existing task, then finishes this activity.
	 */
	public void exception_dialog_activity(String error_head, String cause) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(

		new ContextThemeWrapper(this, R.style.dlg_theme));

		alertDialogBuilder
				.setMessage(cause);
		alertDialogBuilder.setTitle(error_head);
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						Intent i = new Intent(((Dialog) dialog).getContext(),
								A_main.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
						finish();
					}

				});
		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * The search text is bound into a LIKE pattern, so "flu" becomes "%flu%" and matches any name
	 * containing it, while an empty string becomes "%%" and matches every non-null name. Names
	 * fill the list, and the _id values are returned in the same order.
	 */
	public String[] load_list(String SearchString) {

		// Read names and _id values of matching rows into parms arrays
		Cursor c = db_search
				.rawQuery(
						"select name, description , category, _id from esd where name like ?",
						new String[] { "%" + SearchString + "%" });

		int rswd = c.getCount();

		// Both arrays are sized to the row count, so if reading stops on an exception the
		// remaining slots stay null and the returned array still has one entry per counted row.
		String parms[] = new String[rswd];
		String parms_rowid[] = new String[rswd];

		mainListView = (ListView) findViewById(R.id.listView1);
		int i = 0;
		// With zero matches the else branch clears the list and the output text and returns an
		// empty array, which then replaces mStrings_rowid.
		if (rswd > 0) {
			try {
				c.moveToFirst();
				do {
					parms[i] = c.getString(0);
					parms_rowid[i] = c.getString(3);
					i++;
				} while (c.moveToNext());

			} catch (SQLException e) {
				e.printStackTrace();
				exception_dialog_activity(

				getResources().getString(R.string.Exception_Title),
						"Failed to Launch - Pls check DB is properly installed and not corrupt :050");

			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(
						getApplicationContext(),

						getResources().getString(R.string.Exception_Title)
								+ "  Exception  " + e.getMessage()
								+ " 051",
						Toast.LENGTH_LONG).show();

			}
			// Close the cursor, also after a read error
			c.close();
			try {
				listAdapter = new C_Custom_Listadapter_1(this, parms);

				mainListView.setAdapter(listAdapter);

				// To highlight the selected row
				mainListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				// Checking row 0 only highlights it; selected_sno and the description change only
				// when a row is tapped.
				mainListView.setItemChecked(0, true);
			} catch (ArrayIndexOutOfBoundsException e) {

				e.printStackTrace();
				Toast.makeText(
						getApplicationContext(),

						getResources().getString(R.string.Exception_Title)
								+ "  Invalid Input : Arry " + e.getMessage()
								+ " 052",
						Toast.LENGTH_LONG).show();
			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(
						getApplicationContext(),

						getResources().getString(R.string.Exception_Title)
								+ "  Exception  " + e.getMessage()
								+ " 053",
						Toast.LENGTH_LONG).show();
			}
		} else {

			c.close();
			mainListView.setAdapter(null);
			t1.setText("");
			Toast.makeText(
					getApplicationContext(),

					getResources().getString(R.string.Exception_Title)
							+ "  Search , No such word . Pls check for other search value"
							+ " 054", Toast.LENGTH_LONG)
					.show();

		}
		return parms_rowid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// keep the screen on while this activity is shown
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_a_search);

		// Any exception left uncaught on a thread without its own handler goes to
		// UnCaughtException, which starts A_error and ends the process.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));

		String DATABASE_NAME = getResources().getString(R.string.dbname);
		// SQLCipher's native libraries must be loaded before openDatabase is called.
		SQLiteDatabase.loadLibs(this);
		// The second argument is the SQLCipher password, and OPEN_READWRITE is needed for the
		// bookmark UPDATE.
		db_search = SQLiteDatabase.openDatabase(DATABASE_NAME, stringFromJNI(),
				null, SQLiteDatabase.OPEN_READWRITE);

		// Back Button
		((Button) findViewById(R.id.button_bk_se)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					Intent i = new Intent(A_search.this, A_main.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					// The database is closed after the A_main start request and before finish and
					// System.exit(0), which ends the process.
					db_search.close();
					finish();
					System.exit(0);
				} catch (Exception s) {

					s.printStackTrace();
					Toast.makeText(
							getApplicationContext(),

							getResources()
									.getString(R.string.Exception_Title)
									+ "  Exception "
									+ s.getMessage() + " 044", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// Add BM

		((Button) findViewById(R.id.button_add)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// An empty selected_sno means no row has been tapped yet, so the button does
					// nothing and shows no message.
					if (!selected_sno.equals("")) {
						// selected_sno is an _id string taken from a listed row.
						db_search.execSQL("UPDATE esd SET bookmark=1 where  _id="
								+ selected_sno);

						Toast.makeText(getApplicationContext(),

						" Book Mark has been added sucessfully ",

						Toast.LENGTH_LONG).show();

					}
				} catch (SQLException e) {
					e.printStackTrace();

					exception_dialog_activity(

					getResources().getString(R.string.Exception_Title),
							"Failed to Launch - Pls check DB is properly installed and not corrupt :045");

				}

				catch (Exception s) {
					s.printStackTrace();
					Toast.makeText(
							getApplicationContext(),

							getResources().getString(R.string.Exception_Title)
									+ "  Exception "
									+ s.getMessage() + " 046", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// Search

		((Button) findViewById(R.id.button_search)).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Find EditText view

						try {

							mtext1 = (EditText) findViewById(R.id.edittext1);

							String name1 = mtext1.getText().toString();
							// The returned _id array replaces mStrings_rowid so that later taps
							// index the list now shown.
							mStrings_rowid = load_list(name1);
						} catch (Exception s) {

							s.printStackTrace();
							Toast.makeText(
									getApplicationContext(),

									getResources().getString(
											R.string.Exception_Title)
											+ "  Exception : No data found for this search string"
											+ " , Pls try for another electrical term !"
											+ " : 047", Toast.LENGTH_LONG)
									.show();
						}
					}
				});

		// Show the selected entry's description

		mainListView = (ListView) findViewById(R.id.listView1);

		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {

				try {

					// The tapped position is valid only while mStrings_rowid
					// matches the current list.
					selected_sno = mStrings_rowid[position];
					t1 = (TextView) findViewById(R.id.output1);
					// A non-numeric _id makes parseInt throw NumberFormatException, which the
					// generic catch reports with code 049 before any query runs.
					selected_rowid = Integer.parseInt(selected_sno);

					Cursor c2 = db_search
							.rawQuery(
									"select name, description, category, _id from esd where  _id ="
											+ selected_sno, null);

					// Only the first row is read; when no row matches, a fixed message replaces
					// the text.
					if (c2.getCount() >= 1) {

						c2.moveToFirst();
						// The name is wrapped in a red font tag and followed by two breaks, and
						// the description is appended as is, so Html.fromHtml renders any tags
						// stored in it.
						String tempval = "<font color='#EE0000'>"
								+ c2.getString(0) + "</font><br><br>";

						t1.setText(Html.fromHtml(tempval
								+ c2.getString(1)));

					} else {
						t1.setText("Error in Input data , pls. choolse right word");
					}
					c2.close();

				} catch (SQLException e) {
					e.printStackTrace();

					exception_dialog_activity(

					getResources().getString(R.string.Exception_Title),
							"Failed to Launch - Pls check DB is properly installed and not corrupt :048");

				}

				catch (Exception s) {
					s.printStackTrace();
					Toast.makeText(
							getApplicationContext(),

							getResources().getString(R.string.Exception_Title)
									+ "  Tables List Exception "
									+ s.getMessage() + " 049", Toast.LENGTH_LONG)
							.show();
				}
			}

		});

		// Ads
		String AdsID_SDK = AdsCodestringFromJNI();

		// The same ad unit string from AdsCodestringFromJNI goes to both this object and the
		// banner below.
		interstitial = new g(this);
		interstitial.a(AdsID_SDK);

		ViewGroup layout = (ViewGroup) findViewById(R.id.Banner_view);
		// Create an ad.
		f adView = new f(this);
		adView.setAdUnitId(AdsID_SDK);
		adView.setAdSize(e_2.i);
		layout.addView(adView);

		// Start loading the ad in the background.
		b_2 adRequest_interstitial = new d_2().a();
		// One request object built by d_2 is passed to both the banner and the interstitial.
		adView.a(adRequest_interstitial);

		// Load the interstitial with the same request
		interstitial.a(adRequest_interstitial);
		// Create ad listener

		interstitial.a(new a_2() {
			public void onAdLoaded() {
				// Call displayInterstitial() function
				displayInterstitial();
			}
		});

	}

	public native static String stringFromJNI();

	public native static String AdsCodestringFromJNI();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The hardware back key runs the same handler as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Button back_key = (Button) findViewById(R.id.button_bk_se);
			back_key.performClick();
		}

		// Returns false for every key, back included, so none is reported as handled.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.a_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// menu1 is reported as handled without any action, and other items go to the superclass.
		case R.id.menu1:
			// menu item selected
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
