/*
 * Builds one pager page showing a single day: the solar date, month name, year, a quote with its
 * author and a background image. newInstance stores the DayItem, and onCreateView fills a view
 * holder from it. onSaveInstanceState writes the day and the static currentInstance into the
 * bundle, and onCreate reads both back. currentInstance is one static field shared by every page;
 * each newInstance call and each restore overwrites it.
 */
package com.app.lichvannien.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.almanac.DayItem;
import com.app.utils.CalendarHelper;
import com.androidquery.AQuery;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;

public final class DayPageFragment extends Fragment {

	/**
	 * Static, so it holds whichever page was created or restored last, not necessarily the page
	 * this code runs in.
	 */
	static DayPageFragment currentInstance;
	private DayItem dayInfo = null;

	/**
	 * The day is kept in a field and in the saved state, so a fragment the framework re-creates
	 * shows the same day.
	 */
	public static DayPageFragment newInstance(final DayItem day) {
		currentInstance = new DayPageFragment();
		currentInstance.dayInfo = day;
		return currentInstance;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The keys here, the class name and "day", must match the ones written in
			// onSaveInstanceState.
			currentInstance = (DayPageFragment) (getFragmentManager().getFragment(savedInstanceState, DayPageFragment.class.getName()));
			dayInfo = (DayItem) savedInstanceState.getSerializable("day");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		AQuery tImageLoader = new AQuery(container);

		final View tView = inflater.inflate(R.layout.item_day, container, false);
		final DayViewHolder tVH = new DayViewHolder();
		tVH.solarDate = (TextView) (tView.findViewById(R.id.tv_date_duong_date));
		tVH.yearText = (TextView) (tView.findViewById(R.id.textViewYearItem));
		tVH.monthText = (TextView) (tView.findViewById(R.id.textViewMonthItem));
		tVH.quoteText = (TextView) (tView.findViewById(R.id.tv_date_duong_quote));
		tVH.quoteAuthor = (TextView) (tView.findViewById(R.id.tv_date_duong_quote_author));

		tVH.background = (ImageView) (tView.findViewById(R.id.imvBackgroundDay));

		tView.setTag(tVH);

		// With no day set, the texts keep their layout values, but the typefaces below are still
		// applied.
		if (dayInfo != null) {
			tVH.solarDate.setText(dayInfo.date);
			// Only the exact date text "1" gets color_date_1; every other date gets color_date_2.
			if (dayInfo.date.equalsIgnoreCase("1")) {
				tVH.solarDate.setTextColor(getActivity().getResources().getColor(R.color.color_date_1));
			} else {
				tVH.solarDate.setTextColor(getActivity().getResources().getColor(R.color.color_date_2));
			}
			tVH.monthText.setText(CalendarHelper.monthName(dayInfo.solarDate.month));
			tVH.yearText.setText(dayInfo.solarDate.year + "");
			tVH.quoteText.setText(dayInfo.quote);
			
			// A null or empty author is replaced by a fixed default text written into the DayItem
			// itself, so later pages built from the same item show that default too.
			if (dayInfo.quoteAuthor == null || dayInfo.quoteAuthor.length()==0) {
				dayInfo.quoteAuthor = "Sưu tầm";
			}
			tVH.quoteAuthor.setText(dayInfo.quoteAuthor);

			
			// A link containing the substring "tet" shows the bundled drawable with no network
			// load; imageLink must not be null here.
			if (dayInfo.imageLink.contains("tet")) {
				tVH.background.setBackgroundResource(R.drawable.img_tet2);
			} else {
				// The bundled drawable doubles as the placeholder passed to image().
				Bitmap tLogoBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.img_tet2);
				// Memory cache off, file cache on, target width 320, no fallback resource id, the
				// decoded bitmap as the preset, and a fade-in when the image comes from the file
				// cache.
				tImageLoader.id(tVH.background).image(dayInfo.imageLink, false, true, 320, 0, tLogoBitmap, AQuery.FADE_IN_FILE);
				DebugLog.log(dayInfo.imageLink);
			}
		}

		// typeface
		Typeface tTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNThoiNayNang_R.TTF");
		Typeface tMaVanFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNBayBuomHep_N.ttf");
		tVH.solarDate.setTypeface(tTypeface);
		tVH.yearText.setTypeface(tMaVanFont);
		tVH.monthText.setTypeface(tMaVanFont);

		return tView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Stores the static currentInstance, not necessarily this page, under the class-name key
		// that onCreate reads.
		getFragmentManager().putFragment(outState, DayPageFragment.class.getName(), currentInstance);
		outState.putSerializable("day", dayInfo);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Holds the six views looked up once in onCreateView.
	 */
	static final class DayViewHolder {
		TextView solarDate;
		TextView yearText;
		TextView monthText;
		TextView quoteText;
		TextView quoteAuthor;

		ImageView background;

	}

}
