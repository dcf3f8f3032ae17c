// Stand-in for the support library's simple cursor adapter: hands on to the platform's
// SimpleCursorAdapter.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

public class bq extends SimpleCursorAdapter {

	public bq(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	}
}
