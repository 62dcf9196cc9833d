/*
 * Feeds a view pager from a static list of days shared by every adapter, building a fresh
 * DayPageFragment per position. Each page the superclass instantiates is reported to
 * CalendarMain.pager with its position.
 */
package com.app.lichvannien.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.almanac.DayItem;
import com.app.lichvannien.ui.CalendarMain;

import java.util.ArrayList;
import java.util.List;

public final class DayPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Static and handed out mutable by getDays, so every caller sees and edits the same list.
	 */
	protected static List<DayItem> days = new ArrayList<DayItem>();

	/**
	 * Captured only at construction.
	 */
	private int cachedCount;

	public DayPagerAdapter(final FragmentManager pFragmentManager) {
		super(pFragmentManager);
		cachedCount = days.size();
	}

	/**
	 * With 30 days, position 31 maps to index 1; an empty list makes the modulo throw
	 * ArithmeticException.
	 */
	@Override
	public Fragment getItem(final int pPosition) {

		// wrap the position around the number of days

		return DayPageFragment.newInstance(days.get(pPosition % days.size()));
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup pContainer, final int pPosition) {
		final Object tObject = super.instantiateItem(pContainer, pPosition);
		// Registers the page object, new or reused, with the pager for this position.
		CalendarMain.pager.setObjectForPosition(tObject, pPosition);
		return tObject;
	}

	/**
	 * No wrapping here, unlike getItem; an out-of-range position throws IndexOutOfBoundsException.
	 */
	public static DayItem getDay(int pPosition) {
		return days.get(pPosition);
	}

	@Override
	public int getItemPosition(final Object pObject) {
		return super.getItemPosition(pObject);
	}

	public static List<DayItem> getDays() {
		return days;
	}

}
