/*
 * Shows category names as expandable groups with item titles as children and opens a detail screen
 * when a child row is tapped. groups and children are parallel by index: children entry i is the
 * list of ProverbCard items for group i. setup must run before any view is built or a tap is
 * handled, since the inflater and activity start null. A tap sends the item's title and content as
 * extras to VanKhanDetailActivity.
 */
package com.app.lichvannien.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.app.almanac.NamedId;
import com.app.almanac.ProverbCard;
import com.app.lichvannien.VanKhanDetailActivity;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableCateAdapter extends BaseExpandableListAdapter {
	/**
	 * Parallel to children by index.
	 */
	private ArrayList<NamedId> groups;
	private ArrayList<Object> children;

	private LayoutInflater inflater;
	private Activity activity;

	public ExpandableCateAdapter(ArrayList<NamedId> groups, ArrayList<Object> children) {
		this.groups = groups;
		this.children = children;
	}

	/**
	 * Must be called before the list is shown; both view methods and openDetail depend on these.
	 */
	public void setup(LayoutInflater pInflater, Activity activity) {
		this.inflater = pInflater;
		this.activity=activity;
	}
	
	/**
	 * Returns null for every position; the list's items are reached through children.
	 */
	public Object getChild(int groupPosition, int childPosition) {

		return null;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// Unchecked cast; each children entry must be a List<ProverbCard>. The row's click handlers
		// keep this group's list.
		final List<ProverbCard> currentChildren = (List<ProverbCard>) children.get(groupPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_van_khan_cate, null);
		}

		// A reused convertView still carries listeners for an earlier position; setting both below
		// replaces them with ones bound to this position.
		TextView textView = (TextView) convertView.findViewById(R.id.textView1);
		textView.setText(currentChildren.get(childPosition).title);
		
		// The text view and the whole row open the same detail, so a tap anywhere on the row
		// works.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDetail(currentChildren.get(childPosition).title, currentChildren.get(childPosition).content);
			}
		});
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDetail(currentChildren.get(childPosition).title, currentChildren.get(childPosition).content);				
			}
		});
		

		return convertView;
	}

	public void openDetail(String pTitle, String pContent) {

		// "CONTENT" and "TITLE" are the extra keys the detail screen must read; any exception from
		// starting it is only logged.
		try {
			Intent tIntent = new Intent(activity, VanKhanDetailActivity.class);
			tIntent.putExtra("CONTENT", pContent);
			tIntent.putExtra("TITLE", pTitle);
			activity.startActivity(tIntent);
		} catch (Exception e) {
			DebugLog.log(e.toString());
		}

	}

	/**
	 * A null entry yields 0, and an exception from the lookup or cast is logged and also yields 0.
	 */
	public int getChildrenCount(int groupPosition) {
		int tSize = 0;
		try {
			ArrayList<ProverbCard> tDatas = (ArrayList<ProverbCard>) children.get(groupPosition);
			if (tDatas != null) {
				tSize = tDatas.size();
			}
		} catch (Exception e) {
			DebugLog.log(e.toString());
		}
		return tSize;

	}

	public Object getGroup(int groupPosition) {
		return null;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Every group reports id 0, as every child does.
	 */
	public long getGroupId(int groupPosition) {
		return 0;
	}

	/**
	 * The checked state tracks isExpanded, so open groups show as checked.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_van_khan_child, null);
		}
		CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.textViewTitleCate);
		textView.setText(groups.get(groupPosition).name);
		textView.setChecked(isExpanded);
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Taps are handled by the listeners set in getChildView.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
