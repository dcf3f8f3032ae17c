/*
 * Shows an error text passed in the starting intent under the key error and offers two ways out:
 * Yes finishes the screen and ends the process with System.exit(0), while No starts A_main in a
 * cleared task. The back key acts as Yes.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class A_error extends j {
	String error_value;

	TextView error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_a_error);
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_error.this));

		// getExtras has to be non-null, so the starting intent must carry an extras bundle; a
		// missing error key only yields null text.
		String error = getIntent().getExtras().getString("error");
		this.error = (TextView) findViewById(R.id.error);
		this.error.setText(error);

		final Button btnclick_yes = (Button) findViewById(R.id.button_error_yes);
		btnclick_yes.setOnClickListener(new YesListener(A_error.this));

		final Button btnclick_no = (Button) findViewById(R.id.button_error_no);
		btnclick_no.setOnClickListener(new NoListener(A_error.this, A_error.this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed to the Yes button, so it ends the process too; false is returned for
			// every key.
			Button button = (Button) findViewById(R.id.button_error_yes);
			button.performClick();
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action; every other item goes to the
			// superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	static class YesListener implements View.OnClickListener {
		final A_error owner;

		YesListener(A_error owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			// finish comes before System.exit(0), so the screen is marked finished just before the
			// process ends.
			this.owner.finish();
			System.exit(0);
		}
	}

	static class NoListener implements View.OnClickListener {
		final A_error owner;
		private final Context context;

		NoListener(A_error owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		public void onClick(View v) {
			Intent myIntent = new Intent(this.context, A_main.class);
			// A_main starts as the root of a new task and the old task, this screen included, is
			// cleared.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.owner.startActivity(myIntent);
			this.owner.finish();
		}
	}
}
