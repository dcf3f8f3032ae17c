/*
 * Supplies list rows for a string array: each row inflates custom_list_row fresh, shows
 * items[position] in textView1, and is striped by position parity.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class C_Custom_Listadapter extends ArrayAdapter {
	private final Activity context;
	private final String[] items;

	// no Holder pattern
	
	
	public C_Custom_Listadapter(Activity context, String[] items) {

		super(context, R.layout.custom_list_row, items);

		this.context = context;
		this.items = items;
	
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.custom_list_row, null, true);
		TextView txtView = (TextView) rowView.findViewById(R.id.textView1);
		txtView.setText(items[position]);
		// Odd positions (1, 3, ...) get rgb(238,244,246) and even positions get white, so rows
		// alternate starting with white at position 0.
		if (position % 2 == 1) {
			rowView.setBackgroundColor(Color.rgb(238, 244, 246));

		} else {
			rowView.setBackgroundColor(Color.WHITE);
		}

		return rowView;
		
	}

}
