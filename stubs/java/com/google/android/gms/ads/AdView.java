// Stand-in for the Google Mobile Ads SDK (not available): a banner view whose ad never loads; a
// load reports "no fill" to the listener, so the caller's fallback runs. Empty, it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	AdSize adSize;
	String adUnitId;
	AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void destroy() {
	}

	/**
	 * Unlike the SDK, no ad is requested: each load reports no fill.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}
}
