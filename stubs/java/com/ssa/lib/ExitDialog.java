// Stand-in for the maker's library com.ssa.lib (not available): asks before leaving; yes finishes the activity.
package com.ssa.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ExitDialog {
	public static void show(final Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						((Activity) context).finish();
					}
				}).setNegativeButton(android.R.string.no, null).show();
	}
}
