/*
 * Lets the user pick a 24-hour time in a dialog and saves it both as an "HH:mm" string under its
 * key and as two int settings. The stored value is parsed into hour and minute when the preference
 * is attached. It is pushed into the picker each time the dialog is bound, and read back only when
 * the dialog closes with OK.
 */
package com.app.lichvannien;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

/**
 * Time setting of lvs_settings (time_notify): stores "HH:mm" under its key and the hour and minute
 * as the ints sleep_start_hour / sleep_start_minute, which UISettings reads.
 */
public class TimePreference extends DialogPreference {
	/**
	 * 8:30 is what the picker shows until onSetInitialValue sets a stored or default time.
	 */
	private int hour = 8;
	private int minute = 30;
	private TimePicker picker;

	public TimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);
	}

	@Override
	protected View onCreateDialogView() {
		picker = new TimePicker(getContext());
		picker.setIs24HourView(true);
		return picker;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		picker.setCurrentHour(hour);
		picker.setCurrentMinute(minute);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// Clearing focus makes the picker commit a value still being typed before it is read.
			picker.clearFocus();
			setTime(picker.getCurrentHour(), picker.getCurrentMinute());
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// The value must have the form "H:mm"; "08:30" gives hour 8 and minute 30.
		String time = restorePersistedValue ? getPersistedString("08:30") : (String) defaultValue;
		String[] parts = time.split(":");
		setTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
	}

	/**
	 * The ints are stored first, so a listener of the time_notify key reads the new ones.
	 */
	private void setTime(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
		String time = String.format("%02d:%02d", hour, minute);
		getSharedPreferences().edit().putInt("sleep_start_hour", hour).putInt("sleep_start_minute", minute).commit();
		persistString(time);
		setSummary(time);
	}
}
