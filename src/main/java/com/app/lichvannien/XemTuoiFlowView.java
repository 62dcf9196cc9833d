/*
 * Coverflow screen that turns AppConstants.categories into CarouselItem objects and shows them in
 * a CarouselView. Selection events update the name label and selectedIndex, which the button
 * passes on when it opens the details screen. Text changes are forwarded to the adapter's filter.
 * A priority 2 banner and the StartApp SDK are set up last.
 */
package com.app.lichvannien;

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

import coverflow.lib.widget.CarouselAdapter;
import coverflow.lib.widget.CarouselItem;
import coverflow.lib.widget.CarouselView;
import coverflow.lib.widget.DisplayHelper;
import coverflow.lib.widget.LayoutHelper;

import java.util.ArrayList;

/**
 * Carousel screen over AppConstants.categories. The button opens XemTuoiChiTiet with the selected
 * item's branch year (1984 + id) as "TUOI".
 */
public class XemTuoiFlowView extends AdActivity implements TextWatcher, AdapterView.OnItemSelectedListener {
	DisplayHelper helper = DisplayHelper.getInstance();
	Button smsListButton;
	TextView cateNameView;
	/**
	 * Holds the id of the last selected carousel item. It stays 0 until the first selection event,
	 * so the button can send Tý's year, 1984.
	 */
	int selectedIndex = 0;
	CarouselAdapter adapter = null;
	
	ArrayList<CarouselItem> categoryItems;
	 /**
	  * Static, so it refers to the most recently created instance.
	  */
	 public static Context currentContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.act_chon_cung);
	    currentContext = this;
	    
	    smsListButton = (Button) findViewById(R.id.buttonSMSList);
	    smsListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(XemTuoiFlowView.this,XemTuoiChiTiet.class);     
	        	// The chosen branch's year in the cycle that begins with Giáp Tý 1984.
	        	intent.putExtra("TUOI", 1984 + selectedIndex);
	        	startActivity(intent);
			}
		});
	    
	    cateNameView = (TextView) findViewById(R.id.textViewCateName);
	    
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    // Must run before the helper.scale calls below.
	    DisplayHelper.getInstance().init(this);
	    
	    RelativeLayout loveRootLayout = (RelativeLayout) findViewById(R.id.loveSMSRootLayout);
	    // Base sizes before scaling: items 300 wide and 400 high, with a gap of 150.
	    int gap = 150;
	    final int itemWidth = 300;
	    final int itemHeight = 400;
	    categoryItems = new ArrayList<CarouselItem>();
	    // Each item takes the entry's hourId, hourValue and hourName in that order.
	    for(int i = 0 ; i< AppConstants.categories.size(); i++){
	    	CarouselItem item = new CarouselItem(AppConstants.categories.get(i).hourId,
	    			AppConstants.categories.get(i).hourValue,AppConstants.categories.get(i).hourName);
	    	categoryItems.add(item);
	    }
	    // Throws when categories is empty, so that list must be filled before this screen opens.
	    cateNameView.setText(AppConstants.categories.get(0).hourName);
	    
	    CarouselView mCarouselView = new CarouselView(this);
	    // The adapter takes the scaled height before the scaled width.
	    adapter = new CarouselAdapter(this, categoryItems, helper.scale(itemHeight), helper.scale(itemWidth));
	    mCarouselView.setAdapter(adapter);
	    // The spacing is negative, so neighbouring items overlap by the scaled gap.
	    mCarouselView.setSpacing(-1*helper.scale(gap));
	    
	    //go to middle of long list
	    mCarouselView.setSelection(Integer.MAX_VALUE/2,true);
	    mCarouselView.setAnimationDuration(1000);
	    //set event listener
	    mCarouselView.setOnItemSelectedListener(this);
	    LayoutHelper.addToLayout(loveRootLayout, mCarouselView,
	    		RelativeLayout.LayoutParams.MATCH_PARENT,
	    		RelativeLayout.LayoutParams.WRAP_CONTENT, 
	    		new int[][]{{RelativeLayout.CENTER_IN_PARENT}});
	    
	    findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	    
	    //set ad
	    RelativeLayout adView = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
        String adBannerUnit = AppConstants.adBannerUnitId;
        loadBannerAd(adBannerUnit, adView,2);
        initStartAppSdk(AppConstants.startAppId);
	}
	

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only runs if this watcher has been registered on an input field.
		adapter.getFilter().filter(s.toString());
	}


	@Override
	public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
		// Looks the item up by id rather than by position; a null item leaves the label and
		// selectedIndex unchanged.
		CarouselItem item = (CarouselItem) adapter.getItem((int) id);
		if(item != null){
			cateNameView.setText(item.name);
			// For example, id 3 sends TUOI 1987.
			selectedIndex = (int)id;
		}
	}


	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
	
}
