/*
 * Passes its constructor arguments unchanged to bq and only recolours the views that bq's getView
 * returns, alternating by position.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.bq;
import android.view.View;
import android.view.ViewGroup;

public class C_Custom_cursor_adapter extends bq{

	public C_Custom_cursor_adapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	        final View v = super.getView(position, convertView, parent);

	        // alternate row background colours
	        if (position % 2 == 0) {
	            v.setBackgroundColor(Color.rgb(238, 233, 233));
	        } else {
	            v.setBackgroundColor(Color.rgb(255, 255, 255));
	        }

	        return v;
	    }
	}
