// Stand-in for the StartApp SDK (not available): a banner view that never receives an ad; once
// attached it tells its listener so. Empty, it takes no room.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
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
