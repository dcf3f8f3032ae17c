package com.mr.complete_disease_disorders_dictionary_free;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

class A_bookmark$5 implements DialogInterface.OnClickListener {
    final A_bookmark owner;

    A_bookmark$5(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    /**
     * Yes answer: clears the bookmark flag on every row of esd.
     */
    public void onClick(DialogInterface dialog, int id) {
        this.owner.db_bk.execSQL("UPDATE esd SET bookmark=0 ");
        Toast.makeText(this.owner.getApplicationContext(), " All Book Mark has been deleted sucessfully ", Toast.LENGTH_LONG).show();
        this.owner.mStrings_rowid = this.owner.load_list();
        this.owner.mainListView = (ListView) this.owner.findViewById(R.id.listView1);
        // load_list found no rows and so kept the old adapter; setting it to null is what empties
        // the visible list.
        this.owner.mainListView.setAdapter(null);
        this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
        this.owner.t1.setText("");
    }
}
