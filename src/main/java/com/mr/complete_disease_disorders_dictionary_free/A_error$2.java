package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class A_error$2 implements View.OnClickListener {
    final A_error owner;
    private final Context context;

    A_error$2(A_error a_error, Context context) {
        this.owner = a_error;
        this.context = context;
    }

    /**
     * No: goes back to A_main and finishes the error screen instead of exiting.
     */
    public void onClick(View v) {
        Intent myIntent = new Intent(this.context, A_main.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.owner.startActivity(myIntent);
        this.owner.finish();
    }
}
