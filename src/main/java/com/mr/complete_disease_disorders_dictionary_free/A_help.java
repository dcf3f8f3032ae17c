package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Help screen opened by A_main's Help button. It shows the help text on using the lists, search
 * and bookmarks; its back button and the back key return to A_main.
 */
public class A_help extends j {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_a_help);
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_help.this));

		Button backbtn = (Button) findViewById(R.id.button_help_back);
		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Same as A_category's main button: A_main alone in a cleared task.
					Intent i1 = new Intent(A_help.this, A_main.class);
					i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i1);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 055", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the back button, as on the other screens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Button backbtn = (Button) findViewById(R.id.button_help_back);
			backbtn.performClick();
		}
		return false;
	}
}
