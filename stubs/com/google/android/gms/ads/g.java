// Stand-in for the ads SDK's interstitial ad: a plain ad stand-in that fetches and shows nothing.
// A load is ready at once and tells the listener on the main thread, after the caller has set
// it; showing uses the ad up, as the real one does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g {

	private a_2 listener;
	private boolean loaded;

	public g(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(b_2 request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean d() {
		return loaded;
	}

	public void f() {
		loaded = false;
	}
}
