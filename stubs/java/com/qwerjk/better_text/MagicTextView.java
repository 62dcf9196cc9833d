// Stand-in for the better_text library's MagicTextView (not available): a TextView; the layout
// styles it.
package com.qwerjk.better_text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stroke and inner-shadow attributes have no effect here.
 */
public class MagicTextView extends TextView {
	public MagicTextView(Context context) {
		super(context);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
