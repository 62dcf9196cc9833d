// Stand-in for the maker's library com.ssa.lib (not available): store and feedback-mail helpers,
// and the click listeners of the about dialog.
package com.ssa.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AppHelper {
	/** The context the dialog listeners start their intents from. */
	public static Context context;

	public static void openStore(Context c) {
		StoreLauncher.openStore(c);
	}

	public static void showMoreApps(Context c) {
		StoreLauncher.openStore(c);
	}

	public static void openMarket(Context c, String packageName) {
		StoreLauncher.openStorePage(c, packageName);
	}

	/** A mail to the given address, the subject naming this app. */
	public static void sendFeedback(Context c, String email) {
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		mail.putExtra(Intent.EXTRA_SUBJECT,
				"Feedback: " + c.getApplicationInfo().loadLabel(c.getPackageManager()));
		StoreLauncher.start(c, Intent.createChooser(mail, "Send email"));
	}

	public static class CloseClickListener implements View.OnClickListener {
		Dialog dialog;

		public CloseClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	public static class SendEmailClickListener extends CloseClickListener {
		String email;

		public SendEmailClickListener(Dialog dialog, String email) {
			super(dialog);
			this.email = email;
		}

		public void onClick(View v) {
			super.onClick(v);
			sendFeedback(context, email);
		}
	}

	public static class MoreAppsClickListener extends CloseClickListener {
		public MoreAppsClickListener(Dialog dialog) {
			super(dialog);
		}

		public void onClick(View v) {
			super.onClick(v);
			openStore(context);
		}
	}
}
