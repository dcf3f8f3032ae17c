// Stand-in for Play services' safe-parcelable person (part of the data-buffer parts that the Plus
// buffer q uses): its creator a reads it back from a Parcel.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zztw implements com.google.android.gms.plus.a.b.a {

	public static final Parcelable.Creator<zztw> a = new Parcelable.Creator<zztw>() {
		public zztw createFromParcel(Parcel parcel) {
			return new zztw(parcel.readString());
		}

		public zztw[] newArray(int size) {
			return new zztw[size];
		}
	};

	public final String displayName;

	zztw(String displayName) {
		this.displayName = displayName;
	}
}
