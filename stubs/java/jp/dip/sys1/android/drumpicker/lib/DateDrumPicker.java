// Stand-in for the DrumPicker library (not available): a date picker of three drums, day, month
// (1-12) and year. The listener hears the date held when it is set, then every change, from the
// drums or from the setters, with the month as 1-12; its DatePicker argument is null.
package jp.dip.sys1.android.drumpicker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateDrumPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
	protected final NumberPicker dayDrum;
	protected final NumberPicker monthDrum;
	protected final NumberPicker yearDrum;
	private DatePicker.OnDateChangedListener listener;

	public DateDrumPicker(Context context) {
		this(context, null);
	}

	public DateDrumPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Calendar today = Calendar.getInstance();
		dayDrum = drum(context, 1, 31, today.get(Calendar.DAY_OF_MONTH));
		monthDrum = drum(context, 1, 12, today.get(Calendar.MONTH) + 1);
		yearDrum = drum(context, 1900, 2100, today.get(Calendar.YEAR));
		fitDays();
	}

	private NumberPicker drum(Context context, int min, int max, int value) {
		NumberPicker drum = new NumberPicker(context);
		drum.setMinValue(min);
		drum.setMaxValue(max);
		drum.setValue(value);
		drum.setOnValueChangedListener(this);
		addView(drum, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return drum;
	}

	/** Limits the day drum to the length of the chosen solar month. */
	protected void fitDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(yearDrum.getValue(), monthDrum.getValue() - 1, 1);
		dayDrum.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public void setOnDateChangedListener(DatePicker.OnDateChangedListener l) {
		listener = l;
		// The new listener hears the date the drums hold once the caller's onCreate has run.
		post(new Runnable() {
			public void run() {
				onValueChange(dayDrum, dayDrum.getValue(), dayDrum.getValue());
			}
		});
	}

	public void setYear(int year) {
		set(yearDrum, year);
	}

	public void setMonth(int month) {
		set(monthDrum, month);
	}

	public void setDay(int day) {
		set(dayDrum, day);
	}

	private void set(NumberPicker drum, int value) {
		int old = drum.getValue();
		drum.setValue(value);
		if (drum.getValue() != old) onValueChange(drum, old, drum.getValue());
	}

	@Override
	public void onValueChange(NumberPicker drum, int oldVal, int newVal) {
		if (drum != dayDrum) fitDays();
		if (listener != null) listener.onDateChanged(null, yearDrum.getValue(), monthDrum.getValue(), dayDrum.getValue());
	}
}
