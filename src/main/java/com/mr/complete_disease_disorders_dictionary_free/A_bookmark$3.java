package com.mr.complete_disease_disorders_dictionary_free;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class A_bookmark$3 implements View.OnClickListener {
    final A_bookmark owner;

    A_bookmark$3(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    /**
     * Delete-all handler. It acts only when two or more ids are listed; with zero or one, the
     * press does nothing.
     */
    public void onClick(View v) {
        try {
            if (this.owner.mStrings_rowid.length > 1) {
                this.owner.exception_dialog_activity_bk("Alert", "Do you want to Delete all Book Marks? ");
                // The dialog does not block, so this reload runs before the user answers; the Yes
                // handler reloads again after clearing.
                this.owner.mStrings_rowid = this.owner.load_list();
                this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
                this.owner.t1.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 013", Toast.LENGTH_LONG).show();
        }
    }
}
