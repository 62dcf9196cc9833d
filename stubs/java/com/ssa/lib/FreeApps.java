// Stand-in for the maker's library com.ssa.lib (not available): the promoted apps of the
// free-apps grid, read by PromoList (empty when the file is absent).
package com.ssa.lib;

import android.content.Context;

import com.ssa.lib.model.AppItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FreeApps {
	/** The saved list, LibConstants.appListFile in the app's files dir. */
	public static List<AppItem> getSavedApps(Context context) {
		return toItems(PromoList.read(context, LibConstants.appListFile));
	}

	/** The list shipped in the app's assets under the same name. */
	public static List<AppItem> getDefaultApps(Context context) {
		return toItems(PromoList.readAsset(context, LibConstants.appListFile));
	}

	static List<AppItem> toItems(List<Map<String, String>> entries) {
		List<AppItem> items = new ArrayList<AppItem>();
		for (Map<String, String> e : entries) {
			AppItem item = new AppItem();
			item.packageName = PromoList.get(e, "package");
			item.name = PromoList.get(e, "name");
			item.iconUrl = PromoList.get(e, "icon");
			item.type = PromoList.get(e, "type");
			items.add(item);
		}
		return items;
	}
}
