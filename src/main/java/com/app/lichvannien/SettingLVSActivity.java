package com.app.lichvannien;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.lich.van.nien.R;

/**
 * A plain Activity, not an AdActivity, so it shows no banner; it only inflates its layout and
 * menu.
 */
public class SettingLVSActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cai_dat);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_setting_lvs, menu);
		return true;
	}
	
}
