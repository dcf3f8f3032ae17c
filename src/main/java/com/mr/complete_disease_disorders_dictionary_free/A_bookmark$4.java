package com.mr.complete_disease_disorders_dictionary_free;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;

/**
 * Shows the tapped bookmark's name and description and remembers its id for the single-delete
 * button.
 */
class A_bookmark$4 implements AdapterView.OnItemClickListener {
    final A_bookmark owner;

    A_bookmark$4(A_bookmark bookmarkVar) {
        this.owner = bookmarkVar;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // position indexes the id array, which was built in the same cursor order as the
            // displayed names.
            String q_rowID = this.owner.mStrings_rowid[position];
            this.owner.t1 = (TextView) this.owner.findViewById(R.id.textView1);
            // The id must parse as an int. A non-numeric value throws NumberFormatException, which
            // the generic catch reports with code 016.
            this.owner.mposition = Integer.parseInt(q_rowID);
            Cursor cursor = this.owner.db_bk.rawQuery("select name, description, category, _id from esd where _id =" + q_rowID, null);
            if (cursor.getCount() >= 1) {
                cursor.moveToFirst();
                // Name in red, two line breaks, then the description. Both go through
                // Html.fromHtml, so markup in the stored text is rendered.
                this.owner.t1.setText(Html.fromHtml("<font color='#EE0000'>" + cursor.getString(0) + "</font><br><br>" + cursor.getString(1)));
                return;
            }
            // Reached when the id no longer matches any row.
            this.owner.t1.setText("Error in Input data , pls. choolse right word");
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            this.owner.exception_dialog_activity(this.owner.getResources().getString(R.string.app_name), "Failed to Launch - Pls check DB is properly installed and not corrupt :015");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.app_name) + "  Exception " + e.getMessage() + " 016", Toast.LENGTH_LONG).show();
        }
    }
}
