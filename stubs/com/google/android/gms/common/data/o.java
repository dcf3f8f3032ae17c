// Stand-in for Play services' safe-parcelable data buffer (part of the data-buffer parts that the
// Plus buffer q uses): row i is the holder's bytes decoded through a Parcel with the creator.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class o {

	private final DataHolder holder;
	private final Parcelable.Creator<?> creator;

	public o(DataHolder holder, Parcelable.Creator<?> creator) {
		this.holder = holder;
		this.creator = creator;
	}

	public Object a(int row) {
		byte[] data = holder.getRow(row);
		Parcel parcel = Parcel.obtain();
		try {
			parcel.unmarshall(data, 0, data.length);
			parcel.setDataPosition(0);
			return creator.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}
}
