/*
 * Tests the full-screen promotion activity and how it works with InterTool. Each button press on
 * InterActivity appends the shown package to the IGNORED_APPS preference. InterTool reads that
 * preference when it picks which listed app to promote. The order matters: apps are ignored first,
 * then tool.start is called and the intent it launched is read from the shadow application.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lich.van.nien.R;
import com.ssa.lib.AdKeys;
import com.ssa.lib.ads.InterTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterActivityTest {
	Application app = RuntimeEnvironment.getApplication();

	String ignored() {
		// The empty default stands for "nothing ignored yet".
		return PreferenceManager.getDefaultSharedPreferences(app).getString(AdKeys.IGNORED_APPS, "");
	}

	/** Starts the promotion as InterTool does and presses one of its buttons. */
	InterActivity showAndPress(String pkg, int button) {
		// TYPE 1 matches the extra that InterTool puts on the intent, as the second test asserts.
		Intent i = new Intent(app, InterActivity.class).putExtra("PACKAGE", pkg).putExtra("TYPE", 1);
		InterActivity a = Robolectric.buildActivity(InterActivity.class, i).setup().get();
		a.findViewById(button).performClick();
		return a;
	}

	@Test
	public void everyButtonAddsTheAppToTheIgnoredListOnce() {
		assertTrue(showAndPress("com.a", R.id.dialog_ads_confim_close).isFinishing());
		// Each entry is preceded by a comma, so the first ignored app gives ",com.a".
		assertEquals(",com.a", ignored());
		showAndPress("com.b", R.id.dialog_ads_confim_oke);
		assertEquals(",com.a,com.b", ignored());
		// The confirm button also opens the store page for the package.
		assertEquals("market://details?id=com.b", shadowOf(app).getNextStartedActivity().getDataString());
		showAndPress("com.b", R.id.imageViewAdsImage);
		// A second press for the same package adds no duplicate entry.
		assertEquals(",com.a,com.b", ignored());
	}

	@Test
	public void interToolSkipsIgnoredApps() throws Exception {
		PromoTestData.write(app, "inter_tool.xml", "com.a:0", "com.b:1");
		InterTool tool = new InterTool(app, "inter_tool.xml");
		showAndPress("com.a", R.id.dialog_ads_confim_close);
		// Cleared so that the next intent read comes from tool.start and not from the button
		// press.
		shadowOf(app).clearNextStartedActivities();

		tool.start(InterActivity.class);
		Intent shown = shadowOf(app).getNextStartedActivity();
		// com.a is ignored, so the tool moves on to com.b.
		assertEquals("com.b", shown.getStringExtra("PACKAGE"));
		assertEquals(1, shown.getIntExtra("TYPE", 0));

		showAndPress("com.b", R.id.dialog_ads_confim_close);
		shadowOf(app).clearNextStartedActivities();
		tool.start(InterActivity.class);
		// Once every listed app is ignored, start launches nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
