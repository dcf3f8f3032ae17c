/*
 * Shows one entry of the encrypted dictionary table esd and lets the user step through entries,
 * bookmark one, hear it read aloud, or go back. onCreate opens the SQLCipher database with a key
 * from native code, loads the row whose _id arrives in the intent, and wires five buttons whose
 * listeners share three fields: sno_value names the shown row, rowposition its place in the
 * current sequence, and spktxt the text to speak. The sequence is either the whole table ordered
 * by id or one category ordered by idcat, chosen by the Dict_value preference. Leaving saves the
 * shown _id to the Dict_pref preferences, and the speech engine is created in speak() and released
 * in onPause.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.a.j;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

import java.util.Locale;

public class A_Dict2 extends j  implements View.OnClickListener{

	/**
	 * Opened in onCreate and kept open for the button queries; the back button and the error
	 * dialog close it before finishing.
	 */
	SQLiteDatabase db_dict2;
	TextView t1; 
	/**
	 * _id of the shown row as text; starts from the intent extra and is replaced each time a step
	 * shows a new row.
	 */
	String sno_value = "";
	String mname = "";
	/**
	 * Zero means the shown row's place in the sequence is not known, so the next step first looks
	 * it up by sno_value; otherwise it holds the shown row's id or idcat.
	 */
	Integer rowposition = 0;
	/**
	 * Description of the shown row, passed unchanged to the speech engine.
	 */
	String spktxt = "";
	/**
	 * Created by speak(); set to null in onPause so onResume knows to create it again.
	 */
	TextToSpeech tts;
	private g interstitial;

	static {
		// Runs once when the class loads, so the two native methods are bound before onCreate
		// calls them.
		System.loadLibrary("config");
	}

	/**
	 * Its result is passed as the password argument of openDatabase.
	 */
	public static native String stringFromJNI();

	/**
	 * Its result is used as the unit string for both objects built at the end of onCreate.
	 */
	public static native String AdsCodestringFromJNI();
	/**
	 * Left empty; each button gets its own anonymous listener in onCreate.
	 */
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

		setContentView(R.layout.a_dict2);

		// Replaces the process-wide handler, so uncaught exceptions from any thread without its
		// own handler go to UnCaughtException.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));

		// Creating the engine here leaves tts non-null when onResume runs right after, so onResume
		// does not create a second one.
		speak();

		// getExtras() returns null if the intent has no extras, so callers must supply the
		// sno_value extra; this line sits outside the try block.
		sno_value = getIntent().getExtras().getString("sno_value");

		t1 = (TextView) findViewById(R.id.textView2);

		String dbname = getResources().getString(R.string.dbname);
		try {
			// Read-write because the bookmark button updates the table through this handle.
			db_dict2 = SQLiteDatabase.openDatabase(dbname, stringFromJNI(), null, SQLiteDatabase.OPEN_READWRITE);

			Cursor cursor_dict2 = db_dict2.rawQuery("select name, description , category, _id from esd "+" where _id = ?", new String[] { sno_value });
			String ref = "";
			// With no matching row the text view shows an error and spktxt stays empty, so the
			// speak button speaks an empty string.
			if (cursor_dict2.getCount() >= 1) {
				cursor_dict2.moveToFirst();
				// Column 0 is the name, shown in red above the description after two line breaks;
				// Html.fromHtml turns the markup into styled text.
				ref = "<font color='#EE0000'>" + cursor_dict2.getString(0) + "</font><br><br>";
				t1.setText(Html.fromHtml(ref + cursor_dict2.getString(1)));

				mname = cursor_dict2.getString(0);
				spktxt = cursor_dict2.getString(1);

			}else{
				t1.setText("Error in Input data , pls. choolse right word");				
			} 
			cursor_dict2.close();


		}catch (Exception e) {
			e.printStackTrace();
			// The trailing number identifies which handler fired; each catch in this class appends
			// a different one.
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.oh_uh)+"  Exception "+e.getMessage()
					+ " 035", Toast.LENGTH_LONG).show();
		}



		((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			// Back to the list
			public void onClick(View view) {
				try{
					SharedPreferences sharedpreferences = getSharedPreferences("Dict_pref",MODE_PRIVATE);
					String alpha_flag = sharedpreferences.getString("alpha_value","");

					// alpha_value is consumed here: "1" is reset to "0", while any other value
					// leads to Dict1_loaded being set to "1". Either way the shown _id is saved as
					// Dict2_sno.
					if (alpha_flag.equals("1")) {

						SharedPreferences.Editor editor = sharedpreferences.edit();
						editor.putString("alpha_value", "0");
						editor.putString("Dict2_sno", sno_value);
						// commit writes synchronously, so the values are stored before finish()
						// runs.
						editor.commit();


						// Guarded because the open in onCreate may have failed and left the field
						// null.
						if (db_dict2 != null) db_dict2.close();
						finish();
					} else {

						SharedPreferences.Editor editor = sharedpreferences.edit();					
						editor.putString("Dict2_sno", sno_value);
						editor.putString("Dict1_loaded", "1");
						editor.commit();

						if (db_dict2 != null) db_dict2.close();

						finish();
					}

				}catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(	getApplicationContext(), getResources().getString(R.string.oh_uh) + "  Exception " + e.getMessage()
							+ " 036", Toast.LENGTH_LONG).show();
				}

			}
		});


		((Button) findViewById(R.id.speak)).setOnClickListener(new View.OnClickListener() {
			// Read the description aloud
			public void onClick(View view) {
				try{
					tts.setLanguage(Locale.US);
					// QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the
					// reading.
					tts.speak(spktxt, TextToSpeech.QUEUE_FLUSH, null);

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(	getApplicationContext(), getResources().getString(R.string.oh_uh) + "  Exception " + e.getMessage()
							+ " 037", Toast.LENGTH_LONG).show();
				}
			}
		});

		((Button) findViewById(R.id.BookMark)).setOnClickListener(new View.OnClickListener() {
			// Bookmark the current entry
			public void onClick(View view) {
				try {

					// Setting the flag to 1 on an already bookmarked row changes nothing, so
					// repeated taps are harmless.
					db_dict2.execSQL("UPDATE esd SET bookmark=1"+" where _id = ?", new Object[] { sno_value });

					Toast.makeText(getApplicationContext(), " Book Mark has been added sucessfully ", Toast.LENGTH_LONG).show();

				}
				catch (SQLException e ) {
					e.printStackTrace();
					// SQL errors go to the dialog, which restarts the main screen; other
					// exceptions only show a toast.
					exception_dialog_activity(getResources().getString(R.string.oh_uh),"Failed to Launch - Pls check DB is properly installed and not corrupt :038");
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(	getApplicationContext(), getResources().getString(R.string.oh_uh) + "  Exception " + e.getMessage()
							+ " 039", Toast.LENGTH_LONG).show();
				}
			}

		});


		((Button) findViewById(R.id.ButtonForward)).setOnClickListener(new View.OnClickListener() {
			// Next button
			public void onClick(View view) {
				try {

					if (tts != null) {
						// Stops reading the previous entry before the text changes.
						tts.stop();
					}

					SharedPreferences preferences = getSharedPreferences("Dict_pref",MODE_PRIVATE);
					// A value of "0" steps through the whole table by id; any other value is a
					// category name and steps by idcat within it.
					String cat_name= preferences.getString("Dict_value", "");

					// Example in whole-table mode with the entry of id 41 shown: on the first tap
					// rowposition is 0, so the row is found by _id, 41 becomes 42 and row id 42 is
					// shown; a second tap takes the branch below and shows id 43.
					if (rowposition == 0 ) {
						
						String dict_sql="";
						String[] dict_args = null;
						String[] dict_id_args;
						if( cat_name.toString().equals("0") == true) {
							// Column 4 is id here and idcat in the category query, so getInt(4)
							// reads the position in whichever sequence is active.
							dict_sql= "select name, description, category, _id, id from esd where _id = ? order by id";
							dict_id_args = new String[] { sno_value };
						}else {
							dict_sql = "select name, description, category, _id, idcat from esd where category = ?"
							+" and  _id = ? order by idcat";
							// Kept for the second query, which binds only the category.
							dict_args = new String[] { cat_name.toString() };
							dict_id_args = new String[] { cat_name.toString(), sno_value };
						}								                         

						Cursor cursor_dict2  = db_dict2.rawQuery(dict_sql,dict_id_args);											

						// find the position of the current entry and step to the next one
						if (cursor_dict2.getCount() >= 1) {
							cursor_dict2.moveToFirst();
							rowposition = cursor_dict2.getInt(4);  
							rowposition = rowposition+1;

						}

						String dict_sql2="";
						if( cat_name.toString().equals("0") == true) {
							// The position is an int, so it is concatenated into the SQL rather
							// than bound.
							dict_sql2= "select name, description, category, _id, id from esd where id ="+rowposition +" order by id";						
						}else {
							dict_sql2 = "select name, description, category, _id, idcat from esd where category = ?"
							+" and idcat ="+rowposition+" order by id";						
						}	

						// dict_args is null in whole-table mode, where this query has no
						// placeholder.
						Cursor cursor1_dict2 = db_dict2.rawQuery(dict_sql2,dict_args);											

						if (cursor1_dict2.getCount() >= 1) {
							String ref = "";
							cursor1_dict2.moveToFirst();
							ref = "<font color='#EE0000'>" + cursor1_dict2.getString(0) + "</font><br><br>";
							t1.setText(Html.fromHtml(ref + cursor1_dict2.getString(1)));
							spktxt = cursor1_dict2.getString(1);

							// sno_value follows the shown row, so the bookmark and back buttons
							// act on it.
							sno_value = cursor1_dict2.getString(3);
							mname = cursor1_dict2.getString(0);                                 

						} else {
							// If no row exists at the next position, it is treated as the end of
							// the list. The position is unknown again, so the next click works it
							// out from sno_value, which still holds the shown entry.
							Toast.makeText(getApplicationContext(), " Last Record ", Toast.LENGTH_LONG).show();
							rowposition = 0;
						}
						cursor1_dict2.close();
						cursor_dict2.close();

					} else if (rowposition > 0) {

						String dict_sql2="";
						String[] dict_args = null;
						if( cat_name.toString().equals("0") == true) {
							// rowposition already holds the shown row's position, so the next one
							// is one higher.
							dict_sql2= "select name, description, category, _id, id from esd where id ="+(rowposition + 1)+" order by id";						
						}else {
							dict_sql2 = "select name, description, category, _id, idcat from esd where category = ?"
							+" and idcat="+ (rowposition + 1) +" order by id";						
							dict_args = new String[] { cat_name.toString() };
						}	

						Cursor cursor_dict2 = db_dict2.rawQuery(dict_sql2,dict_args);											

						if (cursor_dict2.getCount() >= 1) {
							String ref = "";
							cursor_dict2.moveToFirst();
							ref = "<font color='#EE0000'>" + cursor_dict2.getString(0) + "</font><br><br>";
							t1.setText(Html.fromHtml(ref + cursor_dict2.getString(1)));
							// Taken from the row rather than incremented, so rowposition matches
							// the row actually shown.
							rowposition = cursor_dict2.getInt(4);
							sno_value = cursor_dict2.getString(3);

							spktxt = cursor_dict2.getString(1);
							mname = cursor_dict2.getString(0);
						} else {
							// rowposition is left unchanged here, so another tap tries the same
							// position again.
							Toast.makeText(getApplicationContext(), " Last Record ", Toast.LENGTH_LONG).show();
						}

						cursor_dict2.close();
					}


				}catch (SQLException e ) {
					e.printStackTrace();
					exception_dialog_activity(getResources().getString(R.string.oh_uh),"Failed to Launch - Pls check DB is properly installed and not corrupt :040");
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(	getApplicationContext(), getResources().getString(R.string.oh_uh) + "  Exception " + e.getMessage()
							+ " 041", Toast.LENGTH_LONG).show();
				}

			}

		});


		((Button) findViewById(R.id.ButtonBack)).setOnClickListener(new View.OnClickListener() {
			// Back button
			public void onClick(View view) {
				try {

					if (tts != null) {
						tts.stop();
					}

					SharedPreferences preferences = getSharedPreferences("Dict_pref",MODE_PRIVATE);
					String cat_name= preferences.getString("Dict_value", "");

					// Mirrors the forward button, with the position decreased by one instead of
					// increased.
					if (rowposition == 0 ) {
						
						String dict_sql="";
						String[] dict_args = null;
						String[] dict_id_args;
						if( cat_name.toString().equals("0") == true) {
							dict_sql= "select name, description, category, _id, id from esd where _id = ? order by id";
							dict_id_args = new String[] { sno_value };
						}else {
							dict_sql = "select name, description, category, _id, idcat from esd where category = ?"
							+" and  _id = ? order by idcat";
							dict_args = new String[] { cat_name.toString() };
							dict_id_args = new String[] { cat_name.toString(), sno_value };
						}	

						Cursor cursor_dict2 = db_dict2.rawQuery(dict_sql,dict_id_args);											

						// find the position of the current entry and step to the previous one
						if (cursor_dict2.getCount() >= 1) {
							cursor_dict2.moveToFirst();
							rowposition = cursor_dict2.getInt(4);
							// Example: a shown row with idcat 5 gives 4, and the row at idcat 4 in
							// the same category is displayed.
							rowposition = rowposition-1;

						}

						String dict_sql2="";
						if( cat_name.toString().equals("0") == true) {
							dict_sql2= "select name, description, category, _id, id from esd where id ="+rowposition +" order by id";						
						}else {
							dict_sql2 = "select name, description, category, _id, idcat from esd where category = ?"
							+" and idcat ="+rowposition+" order by id";						
						}	

						Cursor cursor1_dict2 = db_dict2.rawQuery(dict_sql2,dict_args);											

						if (cursor1_dict2.getCount() >= 1) {
							cursor1_dict2.moveToFirst();

							String ref = "";
							ref = "<font color='#EE0000'>" + cursor1_dict2.getString(0) + "</font><br><br>";
							t1.setText(Html.fromHtml(ref + cursor1_dict2.getString(1)));

							sno_value = cursor1_dict2.getString(3);

							spktxt = cursor1_dict2.getString(1);

							mname = cursor1_dict2.getString(0);


						} else {
							Toast.makeText(getApplicationContext(), " First Record ", Toast.LENGTH_LONG).show();
						}
						cursor1_dict2.close();
						cursor_dict2.close();
					} else if (rowposition > 0) {

						String dict_sql="";
						String[] dict_args = null;
						if( cat_name.toString().equals("0") == true) {
							dict_sql= "select name, description, category, _id, id from esd where id ="+(rowposition - 1)+" order by id";						
						}else {
							dict_sql = "select name, description, category, _id, idcat from esd where category = ?"
							+" and idcat="+ (rowposition - 1) +" order by id";						
							dict_args = new String[] { cat_name.toString() };
						}	

						Cursor cursor_dict2 = db_dict2.rawQuery(dict_sql,dict_args);											

						if (cursor_dict2.getCount() >= 1) {
							String ref = "";
							cursor_dict2.moveToFirst();
							ref = "<font color='#EE0000'>" + cursor_dict2.getString(0) + "</font><br><br>";
							t1.setText(Html.fromHtml(ref + cursor_dict2.getString(1)));
							rowposition = cursor_dict2.getInt(4);
							sno_value = cursor_dict2.getString(3);

							spktxt = cursor_dict2.getString(1);
							mname = cursor_dict2.getString(0);
						} else {
							Toast.makeText(getApplicationContext(), " First Record ", Toast.LENGTH_LONG).show();

						}
						cursor_dict2.close();

					}

				}catch (SQLException e ) {
					e.printStackTrace();
					exception_dialog_activity(getResources().getString(R.string.oh_uh),"Failed to Launch - Pls check DB is properly installed and not corrupt :042");
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(	getApplicationContext(), getResources().getString(R.string.oh_uh) + "  Exception " + e.getMessage()
							+ " 043", Toast.LENGTH_LONG).show();
				}
			}

		});

		// The same native string serves both objects created below.
		String AdsCode = AdsCodestringFromJNI();

		interstitial = new g(this);

		interstitial.a(AdsCode);

		ViewGroup layout = (ViewGroup) findViewById(R.id.rlayout);

		f adView = new f(this);

		adView.setAdUnitId(AdsCode);

		adView.setAdSize(e_2.i);

		// Added to the rlayout view group at runtime rather than declared in the layout file.
		layout.addView(adView);

		// One request object is built and passed to both calls below.
		b_2 adRequest = new d_2()
				.a();

		adView.a(adRequest);

		interstitial.a(adRequest);

		// show the interstitial as soon as it has loaded
		interstitial.a(new a_2() {
			@Override
			public void onAdLoaded() {
				// Runs each time the load listener fires.
				displayInterstitial();
			}
		});

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.a_main, menu);
		return true;
	}

	/**
	 * The back key triggers the back button's listener, so preferences are saved and the database
	 * closed the same way; false is returned for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Same as click on the back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Button) findViewById(R.id.back)).performClick();      
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is reported as handled but does nothing.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onPause() {
		// Releasing here means the engine is not kept while the activity is paused.
		if (tts != null ) {
			tts.stop();
			// Cleared after shutdown, so onResume creates the engine again.
			tts.shutdown();
			tts = null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only creates a new engine when onPause released the old one; after onCreate one already
		// exists.
		if (tts == null) {
			speak();
		}
	}


	@Override
	protected void onStop() {

		super.onStop();

		if (tts != null ){
			tts.shutdown();
		}

	}

	// Error alert that returns to the main screen
	public void exception_dialog_activity(String myhead, String mymessage) {
		// The themed wrapper styles the dialog with CustomDialogTheme.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.CustomDialogTheme));

		// set dialog message
		alertDialogBuilder.setMessage(mymessage);

		alertDialogBuilder.setTitle(myhead);

		alertDialogBuilder
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						Intent intent = new Intent(((Dialog) dialog).getContext(),A_main.class);
						// CLEAR_TASK together with NEW_TASK removes every activity of the task, so
						// the main screen starts fresh.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						db_dict2.close();
						finish();
					}
				});

		// Not cancelable, so the Ok button is the only way out.
		alertDialogBuilder.setCancelable(false);
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	public void speak() {
		tts=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(final int status) {
				// After a failed init the engine keeps its default language; the speak button sets
				// US again before speaking.
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.US);
				}
			}
		});
	}

	/**
	 * Invoked from the load listener registered at the end of onCreate.
	 */
	public void displayInterstitial() {
		if (interstitial.d()) {
			interstitial.f();
		}
	}

}
