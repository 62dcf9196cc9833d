// Stand-in for the maker's library com.ssa.lib (not available): grid cells of promoted apps,
// icon over name; a tap opens the app's store page.
package com.ssa.lib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.ssa.lib.StoreLauncher;
import com.ssa.lib.model.AppInfo;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
	Context context;
	List<AppInfo> apps;

	public AppListAdapter(Context context, List<AppInfo> apps) {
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
		AppInfo app = apps.get(position);
		return cell(context, convertView, app.name, app.iconUrl, app.packageName);
	}

	static View cell(final Context context, View convertView, String name, String iconUrl, final String packageName) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			int size = (int) (48 * context.getResources().getDisplayMetrics().density);
			cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
			TextView label = new TextView(context);
			label.setGravity(Gravity.CENTER);
			label.setSingleLine(true);
			cell.addView(label);
		}
		ImageView icon = (ImageView) cell.getChildAt(0);
		icon.setImageDrawable(null);
		if (iconUrl != null && iconUrl.length() > 0) {
			new AQuery(context).id(icon).image(iconUrl, true, true);
		}
		((TextView) cell.getChildAt(1)).setText(name);
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				StoreLauncher.openStorePage(context, packageName);
			}
		});
		return cell;
	}
}
