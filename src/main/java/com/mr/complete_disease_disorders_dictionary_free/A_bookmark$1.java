package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Back button handler for the bookmark screen.
 */
class A_bookmark$1 implements View.OnClickListener {
    final A_bookmark owner;
    private final Context context;

    A_bookmark$1(A_bookmark bookmarkVar, Context context) {
        this.owner = bookmarkVar;
        this.context = context;
    }

    public void onClick(View v) {
        try {
            // Closed before leaving; this screen opens the database again only in onCreate.
            this.owner.db_bk.close();
            Intent myIntent = new Intent(this.context, A_main.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.owner.startActivity(myIntent);
            this.owner.finish();
            // After A_main is started and this screen finished, the whole process ends.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 011", Toast.LENGTH_LONG).show();
        }
    }
}
