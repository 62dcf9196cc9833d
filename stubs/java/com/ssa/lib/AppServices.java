// Stand-in for the maker's library com.ssa.lib (not available): the ad and promotion service.
// Its server cannot be reached, so it fetches nothing; the promo lists stay whatever files are
// there (see PromoList).
package com.ssa.lib;

import android.content.Context;
import android.os.Handler;

public final class AppServices {
	public static void init(Context context, String popupAdsFile, String dataFile) {
		DebugLog.log("AppServices: no server, " + popupAdsFile + " and " + dataFile + " not fetched");
	}

	public static void load(Handler handler, String dataFile) {
		DebugLog.log("AppServices: no server, " + dataFile + " not fetched");
	}
}
