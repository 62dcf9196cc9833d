/*
 * Hosts RightMenuFragment in a bare SherlockFragmentActivity and feeds it an app list through an
 * apps.xml file in the application's files directory. One test writes the list before the fragment
 * is shown and expects the grid and the app-of-the-day panel to be filled. The other starts with
 * no file, expects both to be hidden, then writes the file and expects a pause and resume to pick
 * it up. That test also follows the share and about buttons to the intents they start.
 */
package com.app.lichvannien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class RightMenuFragmentTest {
	Application app = RuntimeEnvironment.getApplication();
	ActivityController<SherlockFragmentActivity> controller;

	/**
	 * Overwrites apps.xml on each call; it must run before the fragment reads the list, that is,
	 * before showMenu or before a resume.
	 */
	void writeList(String apps) throws Exception {
		FileWriter w = new FileWriter(new File(app.getFilesDir(), "apps.xml"));
		w.write(apps);
		w.close();
	}

	View showMenu() {
		// The controller is kept in a field so that a test can later drive pause and resume on the
		// same host.
		controller = Robolectric.buildActivity(SherlockFragmentActivity.class).setup();
		SherlockFragmentActivity host = controller.get();
		RightMenuFragment menu = new RightMenuFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commit();
		// commit only schedules the transaction; executePendingTransactions runs it now, so the
		// fragment has its view before rootView is returned.
		host.getSupportFragmentManager().executePendingTransactions();
		return menu.rootView;
	}

	@Test
	public void listFillsTheGridAndTheAppOfTheDay() throws Exception {
		writeList("<apps><app package=\"com.a\" name=\"A\"/><app package=\"com.b\" name=\"B\"/></apps>");
		View menu = showMenu();
		GridView grid = (GridView) menu.findViewById(R.id.gridViewMenuRightAppList);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.right_menu_app_day).getVisibility());
		menu.findViewById(R.id.imageViewAppOfDay).performClick();
		// The app of the day may be either listed package, so the pattern accepts com.a or com.b
		// and the test does not depend on which is picked.
		assertTrue(shadowOf(app).getNextStartedActivity().getDataString().matches("market://details\\?id=com\\.[ab]"));
	}

	@Test
	public void withoutListGridAndAppOfTheDayAreHidden_untilAResumeFindsOne() throws Exception {
		View menu = showMenu();
		GridView grid = (GridView) menu.findViewById(R.id.gridViewMenuRightAppList);
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.right_menu_app_day).getVisibility());
		writeList("<apps><app package=\"com.c\" name=\"C\"/></apps>");
		// Pause, then resume on the same host; the count of 1 afterwards shows the newly written
		// file was read.
		controller.pause().resume();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(1, grid.getAdapter().getCount());

		menu.findViewById(R.id.imageButtonRightMenuShare).performClick();
		// The share button starts a chooser, and the share intent itself travels in the chooser's
		// EXTRA_INTENT extra; the mail intent further down is read the same way.
		Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

		menu.findViewById(R.id.imageButtonRightMenuAbout).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertTrue(((TextView) about.findViewById(com.ssa.res.R.id.AboutTitle)).getText().toString().endsWith("(1.0)"));
		about.findViewById(com.ssa.res.R.id.dialog_aout_confim_send_email).performClick();
		// Pressing the send button must dismiss the dialog before the mail chooser is started.
		assertFalse(about.isShowing());
		Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:", mail.getDataString());
	}
}
