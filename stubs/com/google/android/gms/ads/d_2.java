// Stand-in for the ads SDK's ad request builder (part of the plain ad stand-in).
package com.google.android.gms.ads;

public final class d_2 {

	public b_2 a() {
		return new b_2();
	}
}
