package com.mr.complete_disease_disorders_dictionary_free;

import android.content.DialogInterface;

class A_bookmark$6 implements DialogInterface.OnClickListener {
    final A_bookmark owner;

    A_bookmark$6(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    /**
     * The No answer does nothing here; the dialog closes by itself.
     */
    public void onClick(DialogInterface dialog, int id) {
    }
}
