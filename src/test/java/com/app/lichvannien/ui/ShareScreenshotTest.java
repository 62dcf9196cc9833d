/*
 * Checks that CalendarMain.shareScreenshot saves a JPEG of the given view into the app data
 * directory and starts a chooser whose share intent carries that file. A bare Activity hosts the
 * layout, and its context is put into CalendarMain's static context field before the call, because
 * the chooser is started from that context.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.app.utils.CalendarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native graphics mode makes drawing the view produce real pixels that can be compressed to JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreenshotTest {

	@Test
	public void screenshotIsSavedAsJpegAndShared() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(a);
		a.setContentView(layout);
		// Runs the work queued by setContentView before the view is captured.
		shadowOf(Looper.getMainLooper()).idle();
		CalendarMain.context = a;

		CalendarMain.shareScreenshot(layout);

		File[] shots = new File(CalendarHelper.appDataDir(a)).listFiles();
		// The directory must hold exactly one file: the screenshot.
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().endsWith(".jpg"));
		FileInputStream in = new FileInputStream(shots[0]);
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// ACTION_CHOOSER wraps the real share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.fromFile(shots[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
