package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

class A_category$5 implements DialogInterface.OnClickListener {
    final A_category owner;

    A_category$5(A_category collectionVar) {
        this.owner = collectionVar;
    }

    /**
     * Ok on the error dialog returns to A_main and finishes this screen; the dialog cannot be
     * cancelled.
     */
    public void onClick(DialogInterface dialog, int id) {
        Intent myIntent = new Intent(((Dialog) dialog).getContext(), A_main.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.owner.startActivity(myIntent);
        this.owner.finish();
    }
}
