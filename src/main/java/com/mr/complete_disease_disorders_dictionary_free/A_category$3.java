package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class A_category$3 implements AdapterView.OnItemClickListener {
    final A_category owner;

    A_category$3(A_category collectionVar) {
        this.owner = collectionVar;
    }

    /**
     * Opens A_Dict1 for the tapped category.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            String mString_Selected = this.owner.listAdapter.getItem(position).toString();
            // Stored under Dict_value in Dict_pref and also sent as an intent extra, so the next
            // screen can read either source.
            SharedPreferences.Editor editor = this.owner.getSharedPreferences("Dict_pref", 0).edit();
            editor.putString("Dict_value", mString_Selected);
            editor.commit();
            // Closed here because this activity finishes right after and nothing else uses the
            // handle.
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
