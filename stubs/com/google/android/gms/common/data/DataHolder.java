// Stand-in for Play services' data holder (part of the data-buffer parts that the Plus buffer q
// uses): it keeps its rows, each a safe-parcel's bytes, and its metadata bundle.
package com.google.android.gms.common.data;

import android.os.Bundle;

public final class DataHolder {

	private final byte[][] rows;
	private final Bundle metadata;

	public DataHolder(byte[][] rows, Bundle metadata) {
		this.rows = rows;
		this.metadata = metadata;
	}

	/** The metadata bundle, or null when the holder has none. */
	public Bundle f() {
		return metadata;
	}

	public byte[] getRow(int row) {
		return rows[row];
	}
}
