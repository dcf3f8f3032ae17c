// Stand-in for the ads SDK's banner view: a plain ad stand-in that fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class f extends View {

	public f(Context context) {
		super(context);
	}

	/** It shows nothing, so it takes no height below the screen's content. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(e_2 adSize) {
	}

	public void a(b_2 request) {
	}
}
