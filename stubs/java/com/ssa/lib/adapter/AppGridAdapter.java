// Stand-in for the maker's library com.ssa.lib (not available): grid cells of the free-apps
// screen, icon over name; a tap opens the app's store page.
package com.ssa.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ssa.lib.model.AppItem;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {
	Context context;
	List<AppItem> apps;

	public AppGridAdapter(Context context, List<AppItem> apps) {
		this.context = context;
		this.apps = apps;
	}

	public int getCount() {
		return apps.size();
	}

	public Object getItem(int position) {
		return apps.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppItem app = apps.get(position);
		return AppListAdapter.cell(context, convertView, app.name, app.iconUrl, app.packageName);
	}
}
