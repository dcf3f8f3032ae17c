package com.mr.complete_disease_disorders_dictionary_free;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

class A_bookmark$2 implements View.OnClickListener {
    final A_bookmark owner;

    A_bookmark$2(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    /**
     * Clears the bookmark flag of the row selected in the list.
     */
    public void onClick(View v) {
        try {
            // 0 is the nothing-selected value, so the user must tap an entry first.
            if (this.owner.mposition > 0) {
                this.owner.db_bk.execSQL("UPDATE esd SET bookmark=0 WHERE _id=" + this.owner.mposition);
                this.owner.mainListView = (ListView) this.owner.findViewById(R.id.listView1);
                // Emptied first because load_list leaves the adapter in place when no bookmarks
                // remain; otherwise a removed last entry would stay visible.
                this.owner.mainListView.setAdapter(null);
                Toast.makeText(this.owner.getApplicationContext(), " Book Mark has been deleted sucessfully ", Toast.LENGTH_LONG).show();
                this.owner.mStrings_rowid = this.owner.load_list();
                // Reset so a second press cannot target the row just removed; the detail text is
                // cleared to match.
                this.owner.mposition = 0;
                this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
                this.owner.t1.setText("");
                return;
            }
            Toast.makeText(this.owner.getApplicationContext(), " Please select right word in Book Mark", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 012", Toast.LENGTH_LONG).show();
        }
    }
}
