// Stand-in for the ads SDK's ad listener (part of the plain ad stand-in).
package com.google.android.gms.ads;

public abstract class a_2 {

	public void onAdLoaded() {
	}
}
