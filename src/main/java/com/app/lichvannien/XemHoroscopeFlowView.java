/*
 * Lets the user pick a zodiac sign from a scrolling cover-flow wheel and then open the detail
 * screen for it. onCreate turns AppConstants.zodiacSigns into CarouselItems for a CarouselAdapter,
 * places a CarouselView in the root layout and listens for selections. onItemSelected shows the
 * sign's name and stores its id in selectedPosition, which the list button sends as TUOI_ID to
 * XemHoroscopeChiTiet. Text changes reported through the TextWatcher methods filter the adapter's
 * items.
 */
package com.app.lichvannien;

import coverflow.lib.widget.DisplayHelper;
import coverflow.lib.widget.LayoutHelper;
import coverflow.lib.widget.CarouselAdapter;
import coverflow.lib.widget.CarouselItem;
import coverflow.lib.widget.CarouselView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lich.van.nien.R;

import java.util.ArrayList;

public class XemHoroscopeFlowView extends AdActivity implements TextWatcher,
		AdapterView.OnItemSelectedListener {

	/**
	 * A static field, set to the application context on each onCreate.
	 */
	public static Context appContext;
	Button smsListButton;

	/**
	 * Id of the last selected sign, 0 until the wheel reports a selection. It is sent as the
	 * TUOI_ID extra.
	 */
	int selectedPosition = 0;

	DisplayHelper screenScaler = DisplayHelper.getInstance();
	CarouselAdapter wheelAdapter = null;
	ArrayList<CarouselItem> items;
	TextView cateNameView;
	/**
	 * The value passed to setAnimationDuration, fixed at 1000 by the constructor.
	 */
	private final int animationDuration;

	public XemHoroscopeFlowView() {
		animationDuration = 1000;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_chon_cung);
		appContext = getApplicationContext();
		smsListButton = (Button) findViewById(R.id.buttonSMSList);
		smsListButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(XemHoroscopeFlowView.this,
						XemHoroscopeChiTiet.class);
				intent.putExtra("TUOI_ID", selectedPosition);
				startActivity(intent);
			}
		});

		cateNameView = (TextView) this.findViewById(R.id.textViewCateName);
		// Important!
		// disable softkeyboard auto popup when activity start
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Initialised with this activity before any scale call below.
		DisplayHelper.getInstance().init(this);
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.loveSMSRootLayout);

		items = new ArrayList<CarouselItem>();

		// Builds one wheel item per sign from its id, image and name, in list order.
		for (int i = 0; i < AppConstants.zodiacSigns.size(); i++) {
			CarouselItem wheelItem = new CarouselItem(
					AppConstants.zodiacSigns.get(i).id,
					AppConstants.zodiacSigns.get(i).image,
					AppConstants.zodiacSigns.get(i).name);
			items.add(wheelItem);
		}
		// Shows the first sign's name before any selection. An empty zodiacSigns list would make
		// get(0) throw.
		cateNameView.setText(AppConstants.zodiacSigns.get(0).name);
		final CarouselView flowWheel = new CarouselView(this);
		wheelAdapter = new CarouselAdapter(this, items,
				screenScaler.scale(400), screenScaler.scale(300));
		flowWheel.setAdapter(wheelAdapter);
		int spacing = screenScaler.scale(150);
		// Negative spacing pulls neighbouring items 150 scaled units into each other, so they
		// overlap like a cover flow.
		flowWheel.setSpacing(-spacing);
		// A start position with about a billion positions on either side.
		flowWheel.setSelection(Integer.MAX_VALUE / 2, true);
		flowWheel.setAnimationDuration(animationDuration);
		flowWheel.setOnItemSelectedListener(this);

		// The wheel fills the parent's width, wraps its height and is centred in the root layout.
		LayoutHelper.addToLayout(rootLayout, flowWheel, RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT, new int[][] { new int[] { RelativeLayout.CENTER_IN_PARENT } });

		// back button
		View backButton = findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		String admobBannerId = AppConstants.adBannerUnitId;

		loadBannerAd(admobBannerId, adLayout, 2);
	}

	@Override
	public void afterTextChanged(Editable txt) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// Each text change filters the adapter's items by the full current text.
		wheelAdapter.getFilter().filter(text.toString());
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Uses the row id, not the position, as the index into the adapter, and stores that same
		// id in selectedPosition. Only a non-null item updates the label and the stored id.
		CarouselItem wheelItem = (CarouselItem) wheelAdapter.getItem((int) id);
		if (wheelItem != null) {
			cateNameView.setText(wheelItem.name);
			selectedPosition = (int) id;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
