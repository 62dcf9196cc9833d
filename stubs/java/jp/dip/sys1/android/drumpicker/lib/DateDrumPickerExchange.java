// Stand-in for the DrumPicker library (not available): the date drums of the date converter. They
// take solar and lunar dates alike, so the day drum always runs 1-31.
package jp.dip.sys1.android.drumpicker.lib;

import android.content.Context;
import android.util.AttributeSet;

public class DateDrumPickerExchange extends DateDrumPicker {
	public DateDrumPickerExchange(Context context) {
		super(context);
	}

	public DateDrumPickerExchange(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void fitDays() {
		dayDrum.setMaxValue(31);
	}
}
