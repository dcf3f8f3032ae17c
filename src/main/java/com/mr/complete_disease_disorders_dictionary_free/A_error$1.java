package com.mr.complete_disease_disorders_dictionary_free;

import android.view.View;

class A_error$1 implements View.OnClickListener {
    final A_error owner;

    A_error$1(A_error a_error) {
        this.owner = a_error;
    }

    /**
     * Yes: finishes the screen and ends the process.
     */
    public void onClick(View v) {
        this.owner.finish();
        System.exit(0);
    }
}
