/*
 * Lists each distinct category of the encrypted esd table and opens A_Dict1 for the one tapped,
 * passing the name both as an intent extra and in the Dict_pref shared preferences. onCreate opens
 * the database read-only, reads the categories into mStrings and binds them to the list, then sets
 * up a banner ad view and an interstitial that share one ad unit string from AdsCodestringFromJNI
 * and one request object. displayInterstitial is called from the interstitial listener's
 * onAdLoaded. The main and search buttons, and the back key through the main button, leave for
 * A_main or A_search, closing the database as they go.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class A_category extends j {
	/**
	 * Category names in query order; null if the database could not be opened, zero-length if the
	 * table has no rows.
	 */
	String[] mStrings;
	/**
	 * Opened read-only; the item click handler and the main and search buttons close it before
	 * moving on.
	 */
	SQLiteDatabase db;
	/**
	 * Feeds the list; CategoryClickListener reads the tapped name back from it by position.
	 */
	ArrayAdapter listAdapter;
	private g interstitial;
	private TextView diagramtxtview;
	private ListView mainListView;
	private ArrayAdapter listAdapter_rowid;

	static {
		// Loads the native library behind stringFromJNI, used as the database passkey, and
		// AdsCodestringFromJNI, used as the ad unit string.
		System.loadLibrary("config");
	}

	public native static String stringFromJNI();

	public native static String AdsCodestringFromJNI();

	/**
	 * Reports database failures in a dialog that cannot be cancelled, so its Ok and
	 * ErrorOkListener, which go back to A_main, are the only way out.
	 */
	public void exception_dialog_activity(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(A_category.this,
				R.style.AlertDialogCustom));
		builder.setMessage(message).setTitle(title);
		builder.setPositiveButton("Ok", new ErrorOkListener(A_category.this));
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// ************ Intersitial Dispaly
	public void displayInterstitial() {
		// Invoked from InterstitialListener.onAdLoaded, so it runs only after the load started in
		// onCreate reports back.
		if (interstitial.d()) {
			interstitial.f();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		setContentView(R.layout.activity_a_category);
		// From here on any uncaught exception on any thread is handed to UnCaughtException.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_category.this));

		final Button button_main = (Button) findViewById(R.id.button_cat_main);
		button_main.setOnClickListener(new MainListener(A_category.this, A_category.this));
		final Button button_srch = (Button) findViewById(R.id.button_cat_srch);
		button_srch.setOnClickListener(new SearchListener(A_category.this, A_category.this));
		String dbName = getResources().getString(R.string.encrypteddb_name);
		try {
			SQLiteDatabase.loadLibs(this);
			String passkey = stringFromJNI();
			// Read-only is enough, as this screen only reads categories.
			db = SQLiteDatabase.openDatabase(dbName, passkey, null, SQLiteDatabase.OPEN_READONLY);
			// group by category gives one row per distinct category value.
			Cursor cursor = db.rawQuery("select category from esd group by category", null);
			mStrings = new String[cursor.getCount()];
			int i = 0;
			// moveToFirst's result is not checked: on an empty table mStrings is zero-length, the
			// first getString throws, and the generic catch below shows toast 026 while the list
			// ends up empty.
			cursor.moveToFirst();

			do {
				mStrings[i] = cursor.getString(0);
				i = i + 1;
			}

			while (cursor.moveToNext());
			cursor.close();

		} catch (SQLException sqle) {
			// Show if any error:
			sqle.printStackTrace();

			// Ok on this dialog leaves for A_main, but onCreate still goes on to build the list
			// and ads below.
			exception_dialog_activity(getResources().getString(R.string.app_name),
					"Failed to Launch - Pls check DB is properly installed and not corrupt :025");
		}

		catch (Exception e) {
			// Show if any error:
			e.printStackTrace();

			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.app_name) + "  List Exception  " + e.getMessage() + " 026",
					Toast.LENGTH_LONG).show();
		}

		// ******************** List Main
		mainListView = (ListView) findViewById(R.id.listView_cat);

		try {
			listAdapter = new C_Custom_Listadapter(A_category.this, mStrings);
			mainListView.setAdapter(listAdapter);
		}

		catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.app_name)
							+ "  Invalid Input : Arry - Pls select valid input ::" + e.getMessage() + " 016",
					Toast.LENGTH_LONG).show();

		}

		catch (Exception e) {
			// Show if any error:
			e.printStackTrace();

			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.app_name) + "  List Exception  " + e.getMessage() + " 027",
					Toast.LENGTH_LONG).show();
		}

		// ******************************* Call word from List
		// ******************************
		// Edit Item from Click View
		mainListView.setOnItemClickListener(new CategoryClickListener(A_category.this));

		// ************************ Load Interstitial

		String AdsCode_category = AdsCodestringFromJNI();
		// The interstitial and the banner below use the same ad unit string from native code.
		interstitial = new g(this);
		interstitial.a(AdsCode_category);

		// The banner view is created in code and added to the layout container with id banner.
		ViewGroup layout_category = (ViewGroup) findViewById(R.id.banner);
		// Create an ad.
		f adView_category = new f(this);
		adView_category.setAdUnitId(AdsCode_category);
		adView_category.setAdSize(e_2.i);
		layout_category.addView(adView_category);

		// One request object from d_2 serves both the banner load and the interstitial load that
		// follows.
		b_2 adRequest_category = new d_2().a();
		// Start loading the ad.
		adView_category.a(adRequest_category);

		// Begin loading your interstitial.
		interstitial.a(adRequest_category);

		// Set the AdListener.
		interstitial.a(new InterstitialListener(A_category.this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to the main button, so it leaves the same way; false is returned
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button button = (Button) findViewById(R.id.button_cat_main);
			button.performClick();
		}
		return false;
	}

	static class MainListener implements View.OnClickListener {
		final A_category owner;
		private final Context context;

		MainListener(A_category owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		public void onClick(View v) {
			try {
				// A_main becomes the root of a fresh task with the old task cleared; a failure,
				// such as in close, skips finish and shows toast 023.
				Intent myIntent = new Intent(this.context, A_main.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.owner.startActivity(myIntent);
				// The database is closed as this screen finishes, as the item click does.
				this.owner.db.close();
				this.owner.finish();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 023", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class SearchListener implements View.OnClickListener {
		final A_category owner;
		private final Context context;

		SearchListener(A_category owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		public void onClick(View v) {
			try {
				// Same steps as MainListener but leading to A_search; failures show toast 024.
				Intent myIntent = new Intent(this.context, A_search.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.owner.startActivity(myIntent);
				// The database is closed as this screen finishes, as the item click does.
				this.owner.db.close();
				this.owner.finish();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 024", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class CategoryClickListener implements AdapterView.OnItemClickListener {
		final A_category owner;

		CategoryClickListener(A_category owner) {
			this.owner = owner;
		}

		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			try {
				// The name comes from the adapter at the tapped position, which matches mStrings
				// order.
				String mString_Selected = this.owner.listAdapter.getItem(position).toString();
				SharedPreferences.Editor editor = this.owner.getSharedPreferences("Dict_pref", 0).edit();
				editor.putString("Dict_value", mString_Selected);
				// commit writes synchronously, so the value is stored before A_Dict1 is started.
				editor.commit();
				// The database is closed before leaving; A_Dict1 is started without the clear-task
				// flags the buttons use.
				this.owner.db.close();
				Intent myIntent = new Intent(this.owner, A_Dict1.class);
				myIntent.putExtra("Dict_value", mString_Selected);
				this.owner.startActivity(myIntent);
				this.owner.finish();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 028", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class InterstitialListener extends a_2 {
		final A_category owner;

		InterstitialListener(A_category owner) {
			this.owner = owner;
		}

		public void onAdLoaded() {
			// The only caller of displayInterstitial in this class.
			this.owner.displayInterstitial();
		}
	}

	static class ErrorOkListener implements DialogInterface.OnClickListener {
		final A_category owner;

		ErrorOkListener(A_category owner) {
			this.owner = owner;
		}

		public void onClick(DialogInterface dialog, int id) {
			// Unlike MainListener, this does not close db before leaving.
			Intent myIntent = new Intent(((Dialog) dialog).getContext(), A_main.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.owner.startActivity(myIntent);
			this.owner.finish();
		}
	}
}
