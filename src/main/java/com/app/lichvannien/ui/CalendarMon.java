/*
 * Shows one solar month as a grid of days with the lunar day under each, and steps back and forth
 * by month. showMonth rebuilds the shared cells list: leading nulls for the weekdays before day 1,
 * then one LunarDate per day. The adapter and the tap handler read straight from that list, so the
 * title, the grid and the taps always refer to the same month.
 */
package com.app.lichvannien.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.almanac.LunarDate;
import com.app.utils.LunarConverter;
import com.lich.van.nien.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid: one cell per solar day with its lunar day, weeks starting on Sunday. A tapped day
 * opens DateDetail with that solar date as "LD".
 */
public class CalendarMon extends Activity {

	int month;
	int year;
	/**
	 * Today's solar date, taken once in onCreate and used only to highlight its cell.
	 */
	LunarDate today;
	/**
	 * Solar dates of the cells; null for the blanks before the first day.
	 */
	List<LunarDate> cells = new ArrayList<LunarDate>();
	TextView titleView;
	DayAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_calendar_mon);

		Calendar cal = Calendar.getInstance();
		today = new LunarDate(cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		month = today.month;
		year = today.year;

		titleView = (TextView) findViewById(R.id.calMonTitle);
		GridView grid = (GridView) findViewById(R.id.calMonGrid);
		adapter = new DayAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes cells directly, and taps on the blank leading cells do nothing.
				LunarDate solar = cells.get(position);
				if (solar != null) {
					Intent intent = new Intent(CalendarMon.this, DateDetail.class);
					intent.putExtra("LD", solar.toArray());
					startActivity(intent);
				}
			}
		});

		findViewById(R.id.calMonPrev).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMonth(month - 1);
			}
		});
		findViewById(R.id.calMonNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMonth(month + 1);
			}
		});
		showMonth(month);
	}

	/**
	 * Shows the given month of the current year; 0 and 13 step into the year before and after.
	 */
	void showMonth(int m) {
		Calendar cal = Calendar.getInstance();
		// Clearing drops the current time fields, so only year, month and day 1 are set.
		cal.clear();
		// Calendar is lenient, so going back from month 1 of year Y sets month index -1, which
		// reads back as month 12 of Y-1; month 13 rolls forward the same way.
		cal.set(year, m - 1, 1);
		month = cal.get(Calendar.MONTH) + 1;
		year = cal.get(Calendar.YEAR);

		cells.clear();
		// dayOfWeek gives 1 for Sunday, so a month starting on a Wednesday (4) gets 3 blank cells.
		for (int i = 1; i < LunarConverter.dayOfWeek(1, month, year); i++) {
			cells.add(null);
		}
		// The month's real length, for example 29 for February in a leap year.
		int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= days; d++) {
			cells.add(new LunarDate(d, month, year));
		}
		titleView.setText(getString(R.string.cal_mon_title, month, year));
		adapter.notifyDataSetChanged();
	}

	class DayAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public Object getItem(int position) {
			return cells.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_calendar_mon_day, parent, false);
			}
			TextView solarView = (TextView) convertView.findViewById(R.id.calMonSolar);
			TextView lunarView = (TextView) convertView.findViewById(R.id.calMonLunar);
			LunarDate solar = cells.get(position);
			// A recycled view may still carry an earlier day's text and highlight, so blank cells
			// reset both.
			if (solar == null) {
				solarView.setText("");
				lunarView.setText("");
				convertView.setBackgroundColor(Color.TRANSPARENT);
				return convertView;
			}
			int[] lunar = LunarConverter.convertSolarToLunar(solar.day, solar.month, solar.year);
			solarView.setText(String.valueOf(solar.day));
			// The first day of a lunar month also shows the month.
			lunarView.setText(lunar[0] == 1 ? lunar[0] + "/" + lunar[1] : String.valueOf(lunar[0]));
			boolean isToday = solar.day == today.day && solar.month == today.month && solar.year == today.year;
			convertView.setBackgroundColor(isToday ? Color.rgb(255, 224, 130) : Color.TRANSPARENT);
			return convertView;
		}
	}
}
