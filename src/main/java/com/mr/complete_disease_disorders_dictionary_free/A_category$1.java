package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Main button: opens A_main and finishes this screen. Unlike the bookmark back button, it leaves
 * the process running.
 */
class A_category$1 implements View.OnClickListener {
    final A_category owner;
    private final Context context;

    A_category$1(A_category collectionVar, Context context) {
        this.owner = collectionVar;
        this.context = context;
    }

    public void onClick(View v) {
        try {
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
