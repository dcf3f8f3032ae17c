// Stand-in for Play services' abstract data buffer (part of the data-buffer parts that the Plus
// buffer q uses): it keeps the holder it reads rows from.
package com.google.android.gms.common.data;

public abstract class a {

	protected final DataHolder a;

	protected a(DataHolder dataHolder) {
		this.a = dataHolder;
	}

	public abstract Object b(int row);
}
