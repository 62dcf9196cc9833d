// Stand-in for the StartApp SDK (not available): a banner view that never receives an ad; once
// attached it tells its listener so.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	BannerListener listener;

	public Banner(Context context, BannerListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}
}
