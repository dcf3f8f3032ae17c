// Stand-in for Play services' person reference (part of the data-buffer parts that the Plus
// buffer q uses): it refers to one row of the holder.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

public final class ank implements com.google.android.gms.plus.a.b.a {

	public final DataHolder holder;
	public final int row;

	public ank(DataHolder holder, int row) {
		this.holder = holder;
		this.row = row;
	}
}
