/*
 * Works like C_Custom_Listadapter but with custom_list_row_1; A_search's load_list uses it to show
 * matched names, one row per array entry.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class C_Custom_Listadapter_1 extends ArrayAdapter 
{private final Activity context;
private final String[] items;

// no Holder pattern
public C_Custom_Listadapter_1(Activity context, String[] items) {
	
    
	super(context, R.layout.custom_list_row_1, items);
	
	this.context = context;
	this.items = items;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		// The recycled view argument is ignored, so every call inflates a new row.
		View rowView= inflater.inflate(R.layout.custom_list_row_1, null, true);
		TextView txtView= (TextView) rowView.findViewById(R.id.textView1);
		txtView.setText(items[position]);
		// Position 0 is white, 1 is rgb(238,244,246), 2 is white again, and so on.
		if (position % 2 == 1) {
			rowView.setBackgroundColor(Color.rgb(238, 244, 246));

		} else {
			rowView.setBackgroundColor(Color.WHITE);
		}

		return rowView;

}}
