/*
 * Shows a menu of screens. Before that, it fills two static lists in AppConstants that other
 * screens read: the zodiac signs, and one record per earthly branch with its name and image. A tap
 * starts the screen for that row, adding a TYPE extra where one is set.
 */
package com.app.lichvannien.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.almanac.HourRecord;
import com.app.lichvannien.ActivityNT;
import com.app.lichvannien.ActivityTKH;
import com.app.lichvannien.AppConstants;
import com.app.lichvannien.ChonTuoiActivity;
import com.app.lichvannien.SettingLVSActivity;
import com.app.lichvannien.SinhConActivity;
import com.app.lichvannien.UIAbout;
import com.app.lichvannien.VanKhanListActivity;
import com.app.lichvannien.XemHoroscopeFlowView;
import com.app.lichvannien.XemTuoiFlowView;
import com.app.lichvannien.XuatHanh;
import com.app.utils.ZodiacGroups;
import com.lich.van.nien.R;

/**
 * List of the screens not reached from anywhere else; entry i opens screens[i] with TYPE types[i].
 */
public class MenuActivity extends Activity {

	/**
	 * screens, types and the menu_screen_items string array run in parallel. Their order must
	 * match, and the string array must not be longer than screens.
	 */
	static final Class<?>[] screens = { ActivityNT.class, ActivityTKH.class, ChonTuoiActivity.class,
			ChonTuoiActivity.class, VanKhanListActivity.class, XemHoroscopeFlowView.class, XemTuoiFlowView.class,
			XuatHanh.class, SinhConActivity.class, SettingLVSActivity.class, UIAbout.class };
	/**
	 * -1 sends no TYPE; the two ChonTuoiActivity rows differ only by TYPE 0 and TYPE 1.
	 */
	static final int[] types = { -1, -1, 0, 1, -1, -1, -1, -1, -1, -1, -1 };

	/**
	 * Ordered like ZodiacGroups.branchNames, since entry i supplies the image for branch i; it
	 * needs at least as many entries as that array.
	 */
	static final int[] branchImages = { R.drawable.ty, R.drawable.suu, R.drawable.dan, R.drawable.mao,
			R.drawable.thin, R.drawable.ti, R.drawable.ngo, R.drawable.mui, R.drawable.than, R.drawable.dau,
			R.drawable.tuat, R.drawable.hoi };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_menu);

		// The wheel and carousel screens read these lists; initZodiacSigns appends the pages on
		// every call, so both are filled only once.
		if (AppConstants.zodiacSigns.isEmpty()) {
			AppConstants.initZodiacSigns();
		}
		if (AppConstants.categories.isEmpty()) {
			for (int i = 0; i < ZodiacGroups.branchNames.length; i++) {
				HourRecord record = new HourRecord();
				record.hourId = i;
				record.hourName = ZodiacGroups.branchNames[i];
				record.hourValue = branchImages[i];
				AppConstants.categories.add(record);
			}
		}

		ListView list = (ListView) findViewById(R.id.menuList);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.item_menu,
				getResources().getStringArray(R.array.menu_screen_items)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MenuActivity.this, screens[position]);
				if (types[position] >= 0) {
					intent.putExtra("TYPE", types[position]);
				}
				startActivity(intent);
			}
		});
	}
}
