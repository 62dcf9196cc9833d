/*
 * Lists prayer texts grouped by category in an expandable list. Nine categories are fixed in code,
 * each with a numeric id. For each one, DatabaseManager.getVanKhan loads its topics, and both the
 * category list and the matching list of topic lists go to ExpandableCateAdapter. If app data is
 * not loaded yet, the topic list stays empty. onResume sends the user to LichVanSuHome when no
 * database manager is held.
 */
package com.app.lichvannien;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.app.almanac.NamedId;
import com.app.almanac.ProverbCard;
import com.app.lichvannien.adapter.ExpandableCateAdapter;
import com.app.lichvannien.ui.LichVanSuHome;
import com.app.utils.DatabaseManager;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class VanKhanListActivity extends AdActivity {

	Context context;

	private DatabaseManager userData;
	private ArrayList<NamedId> categories = new ArrayList<NamedId>();
	/**
	 * Holds one List<ProverbCard> per category, in the order of categories, as long as no query
	 * returned null.
	 */
	private ArrayList<Object> topicLists = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vk_category);
		context = this;
		userData = DatabaseManager.getInstance(context);

		ExpandableListView expandableLV = (ExpandableListView) findViewById(R.id.VanKhanExpandableListView);
		expandableLV.setDividerHeight(2);
		// Removes the default expand/collapse arrow on group rows.
		expandableLV.setGroupIndicator(null);
		expandableLV.setClickable(true);

		// The category with id 9 is listed first and ids 1 to 8 follow in order, so a list
		// position and its id differ.
		categories.add(new NamedId(9, "Ý nghĩa các ngày lễ, văn khấn, vái lạy..."));
		categories.add(new NamedId(1, "Văn khấn các ngày Lễ Tết"));
		categories.add(new NamedId(2, "Văn khấn hàng tháng"));
		categories.add(new NamedId(3, "Văn khấn thần linh tại gia, gia trạch"));
		categories.add(new NamedId(4, "Văn khấn theo lễ tộc vòng đời, hiếu hỷ"));
		categories.add(new NamedId(5, "Văn khấn theo các ngày lễ tiết trong năm"));
		categories.add(new NamedId(6, "Văn khấn khi cúng lễ tại Đình, Chùa, Miếu, Phủ"));
		categories.add(new NamedId(7,"Văn khấn cúng gia tiên"));
		categories.add(new NamedId(8,"Văn khấn cúng Giải Hạn"));

		try {
			
			
			
			// Topics load only once the home screen reports its data as loaded. Otherwise the
			// adapter receives categories with no topic lists.
			if (LichVanSuHome.isAppDataLoaded()) {
				for (int i = 0; i < categories.size(); i++) {

					List<ProverbCard> tmp = userData.getVanKhan(categories
							.get(i).id);
					// A null result is skipped rather than added. topicLists then has fewer
					// entries than categories, and each later category's topics sit one index
					// earlier.
					if (tmp != null) {
						topicLists.add(tmp);
					}
				}
			}

		} catch (Exception ex) {
			// Any failure while querying is logged. Topics loaded before it remain, and the screen
			// still builds.
			DebugLog.log(ex.toString());
		}

		ExpandableCateAdapter catAdapter = new ExpandableCateAdapter(
				categories, topicLists);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The adapter gets the inflater and this activity before it is attached to the list.
		catAdapter.setup(inflater, this);

		// Setting the group adapter for the ExpandableList view
		expandableLV.setAdapter(catAdapter);

		// back button
		Button backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		String admobBannerId = AppConstants.adBannerUnitId;

		loadBannerAd(admobBannerId, adLayout, 2);
		initStartAppSdk(AppConstants.startAppId);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		// Here the interstitial is requested after the activity has started finishing and the
		// animation has been set.
		showInterstitialAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// userData is null only if DatabaseManager.getInstance returned null in onCreate. In that
		// case the home screen is started instead.
		if (userData == null) {

			// forward to main activity
			Intent intent = new Intent(this, LichVanSuHome.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(intent);
		}

	}

}
