/*
 * About screen whose buttons open the store page, share the app, rate it, list more apps, or go
 * back. Each button is wired once in onCreate. Apart from back, each action hands off to AppUtils
 * or starts another activity, and the screen keeps no state of its own.
 */
package com.app.lichvannien;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.lich.van.nien.R;
import com.ssa.lib.AppUtils;
import com.ssa.lib.promo.MoreAppsActivity;

public class UIAbout extends Activity {
	ImageButton gpButton;
	ImageButton shareButton;
	ImageButton rateButton;
	Button aboutBackButton;
	Button moreFreeAppButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);

		gpButton = (ImageButton) findViewById(R.id.buttonGP);

		gpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AppUtils.openStorePage(getApplicationContext());
			}
		});

		shareButton = (ImageButton) findViewById(R.id.buttonShare);
		shareButton.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// The shared text is the app's label, a blank line, then the store URL built from
				// this package name.
				String message = getApplicationInfo().loadLabel(getPackageManager()) + "\n\n"
						+ AppUtils.getStoreUrl(getPackageName());
				share.putExtra(Intent.EXTRA_TEXT, message);
				// The stream extra points at the icon_apps drawable through an android.resource
				// URI built from the package name and the resource id.
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.icon_apps));
				// A chooser is shown so the user picks the receiving app each time rather than a
				// remembered default.
				startActivity(Intent.createChooser(share, "Sharing to your Friends"));
				
			}
		});

		rateButton = (ImageButton) findViewById(R.id.buttonRate);
		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.rateApp(getApplicationContext(), getPackageName());
			}
		});
		

		moreFreeAppButton = (Button)findViewById(R.id.buttonMoreFreeApp);
		moreFreeAppButton. setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent intent 	= new Intent(UIAbout.this, MoreAppsActivity.class);
				// The three int extras set how MoreAppsActivity presents its list.
				intent.putExtra(MoreAppsActivity.EXTRA_HOME_MODE, 1);//homeMode
				intent.putExtra(MoreAppsActivity.EXTRA_DISPLAY_MODE, 0);//chế độ hiển thị
				intent.putExtra(MoreAppsActivity.EXTRA_BACK_SWIPE, 0);//backswipe
				startActivity(intent);
				
				
			}
		});

		aboutBackButton = (Button) findViewById(R.id.buttonAboutBack);

		aboutBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
				// The slide transition is set right after onBackPressed so the finishing screen
				// leaves with it.
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}
