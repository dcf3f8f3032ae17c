package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Search button: opens A_search and finishes this screen so it does not stay behind the new one.
 */
class A_category$2 implements View.OnClickListener {
    final A_category owner;
    private final Context context;

    A_category$2(A_category collectionVar, Context context) {
        this.owner = collectionVar;
        this.context = context;
    }

    public void onClick(View v) {
        try {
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
