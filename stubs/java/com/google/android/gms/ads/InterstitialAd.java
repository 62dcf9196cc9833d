// Stand-in for the Google Mobile Ads SDK (not available): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false, unlike the SDK after a load.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
