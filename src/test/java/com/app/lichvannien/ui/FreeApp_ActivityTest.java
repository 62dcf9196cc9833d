/*
 * Tests the promoted-apps grid screen. The first test writes a list file with PromoTestData, marks
 * one package as installed through the shadow package manager, refreshes InstalledApps and opens
 * the screen with type "1" to check which apps appear and in what order. The second test writes no
 * list and checks that the screen closes and starts the home screen.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.lich.van.nien.R;
import com.ssa.lib.InstalledApps;
import com.ssa.lib.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreeApp_ActivityTest {

	static FreeApp_Activity open(String type) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), FreeApp_Activity.class);
		i.putExtra(FreeApp_Activity.EXTRA_APP_TYPE, type);
		return Robolectric.buildActivity(FreeApp_Activity.class, i).setup().get();
	}

	@Test
	public void gamesFirstAndInstalledAppsLeftOut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Each entry is "package:type".
		PromoTestData.write(app, "apps.xml", "com.a:0", "com.b:1", "com.c:1", "com.d:0", "com.e:1");
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.c";
		shadowOf(app.getPackageManager()).installPackage(installed);
		// Called after installPackage so that its list already includes com.c when the grid is
		// built.
		InstalledApps.loadInstalledApps(app);

		ListAdapter grid = ((GridView) open("1").findViewById(R.id.grid)).getAdapter();
		String order = "";
		for (int i = 0; i < grid.getCount(); i++) {
			order += ((AppItem) grid.getItem(i)).packageName + " ";
		}
		// Type-1 entries come first in file order (b, e), then type-0 entries (a, d), and the
		// installed com.c is dropped. The trailing space comes from the concatenation loop.
		assertEquals("com.b com.e com.a com.d ", order);
	}

	@Test
	public void withoutListTheScreenGoesHome() {
		// Nothing is written in this test, so the screen has no list to show.
		FreeApp_Activity a = open("0");
		assertTrue(a.isFinishing());
		Intent home = shadowOf(a).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
