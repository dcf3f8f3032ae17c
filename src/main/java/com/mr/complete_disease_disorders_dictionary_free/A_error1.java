/*
 * Shows a crash message to the user and lets them close the app. onCreate reads the "error" extra
 * from the launching intent into the text view, and the button finishes the activity and then ends
 * the process. The back key routes through that same button, so both paths shut the app down the
 * same way.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.os.Bundle;
import android.support.v7.a.j;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class A_error1 extends j {

	TextView error;
	String error_value;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error);
		// Installs the handler again for this screen, so a failure while showing the message is
		// also passed to UnCaughtException.
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
				this));

		// The launching intent must carry extras. If it has none, getExtras() returns null and
		// this line throws.
		String error_text = getIntent().getExtras().getString("error");

		error = (TextView) findViewById(R.id.Error_textView);
		error.setText(error_text);

		Button finish = (Button) findViewById(R.id.button);
		finish.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
				// Finishing alone would leave the process alive, so the exit call ends it as well.
				System.exit(0);
			}
		});

	}

	/**
	 * Back performs the finish button's click, which ends the process. False is still returned, so
	 * the event is reported as unhandled.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button finish = (Button) findViewById(R.id.button);
			finish.performClick();
		}
		return false;
	}


	public boolean onOptionsItemSelected(MenuItem item) {
		// The help item is consumed here without any action.
		if (item.getItemId() == R.id.option_help) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
