// Stand-in for the ads SDK's ad size (part of the plain ad stand-in).
package com.google.android.gms.ads;

public final class e_2 {

	public static final e_2 i = new e_2();
}
