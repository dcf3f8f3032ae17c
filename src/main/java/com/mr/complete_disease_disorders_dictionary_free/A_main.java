/*
 * Runs the app's start menu. On create, it copies a bundled asset file to a storage path if that
 * file is absent. It then wires buttons for exit, search, help, rating and a web link, and fills a
 * four-entry list. Choosing a list entry writes the shared "Dict_pref" setting "Dict_value" where
 * the branch needs it and starts the matching screen. Most navigation clears the task or finishes
 * this activity, so this menu does not stay underneath. The back key is redirected to the exit
 * confirmation instead of closing the screen directly.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.g;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class A_main extends j {

	/**
	 * Set in onCreate and read by the list click listener to map a clicked position back to its
	 * label text.
	 */
	ArrayAdapter<String> listAdapter;
	TextView diagramtxtview;
	private ListView mainListView;
	private g interstitial;

	public class loaddata extends AsyncTask<Void, Void, Void> {

		/**
		 * Created in onPreExecute and dismissed in onPostExecute. Dismissal therefore relies on
		 * the pre-execute step having run first.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog
					.show(
							A_main.this,
							getResources()
									.getString(R.string.Exception_Title),
							"Data loading in progress ... Pls. wait", true);

		}

		@Override
		protected Void doInBackground(Void... unused) {
			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			progressDialog.dismiss();

		}

	}

	/**
	 * Streams the "mdd_config" asset byte-for-byte to the path in R.string.file_path through a
	 * 1024-byte buffer. For example, a 2500-byte asset is written as 1024, 1024 and then 452
	 * bytes, and the next read ends the loop because it returns -1, which is not greater than 0.
	 */
	private void copyDataBase() throws IOException {
		InputStream mInput;
		mInput = getAssets().open("mdd_config");

		String outFileName = getResources().getString(R.string.file_path);

		OutputStream mOutput = new FileOutputStream(outFileName);
		byte[] mBuffer = new byte[1024];
		int mLength;

		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}

		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	/**
	 * Copies only when the target file does not exist yet, so an existing copy is never
	 * overwritten.
	 */
	public void check_db() {
		String file_path_mdd = getResources().getString(R.string.file_path);

		File f = new File(file_path_mdd);
		if (!f.exists()) {
			try {
				String file_path = getResources().getString(
						R.string.file_path_new);
				File f1 = new File(file_path);
				// Creates the directory named by file_path_new first, so that FileOutputStream can
				// create the file inside it.
				f1.mkdirs();
				copyDataBase();
			} catch (IOException mIOException) {

				// Turns the I/O failure into an Error. Thrown out of onCreate, it reaches the
				// uncaught handler that onCreate installs just before calling this method.
				throw new Error("Unable to create database");
			}
		}
	}

	/**
	 * Builds a themed yes/no dialog. "Yes" resets "Dict_value" to "0", commits it, finishes and
	 * ends the process. "No" only closes the dialog.
	 */
	public void exit_dialog_activity(String title,
			String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.Theme_our));
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						SharedPreferences settings = getSharedPreferences(
								"Dict_pref", 0);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("Dict_value", "0");
						editor.commit();
						finish();
						System.exit(0);
					}
				});
		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		// Not cancelable, so back or an outside tap cannot dismiss it; the user has to pick one of
		// the two buttons.
		alertDialogBuilder.setCancelable(false);

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * The body lives in the native "config" library. The static block loads that library when the
	 * class is initialised, so it is loaded before any call here; if the library is missing, class
	 * initialisation fails.
	 */
	public native static String AdsCodestringFromJNI();

	static {
		System.loadLibrary("config");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.fade_in,
				R.anim.fade_out);
		setContentView(R.layout.main);

		// Must come before check_db so that a copy failure is handled by UnCaughtException.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));
		check_db();

		Button exit_butt = (Button) findViewById(R.id.button5);
		exit_butt.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					exit_dialog_activity(
							"Complete Disease Disorders Dictionary Free",
							"Do you want to Exit ? ");
				} catch (Exception e) {
					e.printStackTrace();
					// Each catch appends its own number to the toast, so a user report shows which
					// handler fired.
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "   Exception " + e.getMessage()
									+ " 044", Toast.LENGTH_LONG).show();

				}

			}
		});

		Button option_search = (Button) findViewById(R.id.button_search);
		option_search.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					Intent intent = new Intent(A_main.this, A_search.class);
					// NEW_TASK together with CLEAR_TASK clears the current task, so the search
					// screen starts as the only activity there.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "  Exception " + e.getMessage()
									+ " 045", Toast.LENGTH_LONG).show();

				}

			}
		});

		TextView text_Button001 = (TextView) findViewById(R.id.Button001);
		text_Button001.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					String url = "http://www.app-maker.example";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "  Browser Exception  - Please install a webbrowser"
									+ e.getMessage() + " 045-a",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		});

		Button option_help = (Button) findViewById(R.id.button_help);
		option_help.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					Intent intent = new Intent(A_main.this, A_help.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "  Exception " + e.getMessage()
									+ " 046", Toast.LENGTH_LONG).show();
				}
			}
		});

		Button option_rate = (Button) findViewById(R.id.button_rate);
		option_rate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Opens the store page for this app's own package name.
					// ActivityNotFoundException covers devices with no app that handles "market:"
					// links.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "  - Couldn't launch the market"
									+ e.getMessage() + " 047",
							Toast.LENGTH_LONG).show();

				}
			}
		});

		mainListView = (ListView) findViewById(R.id.list);

		// Create and populate a List of Dictionary category
		String[] listcontent = new String[] { "Complete List",
				"Category List", "Alphabetical List", "Book Mark" };
		ArrayList<String> listContent = new ArrayList<String>();
		try {
			listContent.addAll(Arrays.asList(listcontent));

			listAdapter = new ArrayAdapter<String>(this,
					R.layout.textviewlistlayout, listContent);
			mainListView.setAdapter(listAdapter);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.Exception_Title)
							+ "  Exception Invalid Input : Arry "
							+ e.getMessage() + " 048", Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.Exception_Title)
							+ "  Exception " + e.getMessage() + " 017",
					Toast.LENGTH_LONG).show();
		}

		mainListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				try {

					// Maps the clicked position back to its label through the shared adapter.
					String diagram_value = listAdapter.getItem(
							position).toString();

					diagramtxtview = (TextView) findViewById(R.id.Diagram_txtView);
					diagramtxtview.setText(diagram_value.toString());

					SharedPreferences settings = getSharedPreferences(
							"Dict_pref", 0);
					// Each branch starts its screen and finishes this one. "Complete List" stores
					// "0" and also passes "0" as an extra. "Alphabetical List" stores "0" with no
					// extra. "Category List" stores a different value and passes the label as
					// "Category". "Book Mark" leaves the preference unchanged.
					if (diagram_value.equals("Complete List")) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("Dict_value", "0");
						editor.commit();
						Intent intent = new Intent(A_main.this, A_Dict1.class);
						intent.putExtra("Dict_value", "0");
						startActivity(intent);
						finish();
					} else if (diagram_value.equals("Alphabetical List")) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("Dict_value", "0");
						editor.commit();
						Intent intent = new Intent(A_main.this, A_alpha.class);
						startActivity(intent);
						finish();
					}

					else if (diagram_value.equals("Category List")) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("Dict_value", "Diagram_value");
						editor.commit();
						Intent intent = new Intent(A_main.this,
								A_category.class);
						intent.putExtra("Category", diagram_value);
						startActivity(intent);
						finish();

					} else if (diagram_value.equals("Book Mark")) {
						Intent intent = new Intent(A_main.this,
								A_bookmark.class);
						intent.putExtra("Diagram_value", diagram_value);
						startActivity(intent);
						finish();

					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Exception_Title)
									+ "  Exception " + e.getMessage()
									+ " 049", Toast.LENGTH_LONG).show();

				}
			}
		});

	}

	/**
	 * Back clicks the exit button, which opens the confirmation dialog. Returning true consumes
	 * the key, so the activity is not closed by default handling. All other keys return false.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button exit_butt = (Button) findViewById(R.id.button5);
			exit_butt.performClick();
			return true;
		}
		return false;
	}

}
