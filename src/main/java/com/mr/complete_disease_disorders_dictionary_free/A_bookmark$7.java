package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

class A_bookmark$7 implements DialogInterface.OnClickListener {
    final A_bookmark owner;

    A_bookmark$7(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    /**
     * Ok on the error dialog closes the database if it was opened, returns to A_main and finishes
     * this screen. This is the only exit, since the dialog cannot be cancelled.
     */
    public void onClick(DialogInterface dialog, int id) {
        if (this.owner.db_bk != null) {
            this.owner.db_bk.close();
        }
        Intent myIntent = new Intent(((Dialog) dialog).getContext(), A_main.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.owner.startActivity(myIntent);
        this.owner.finish();
    }
}
