/*
 * Shows the lunar date and departure information for AppConstants.selectedDate, or for today if
 * reading that date throws. onCreate converts the solar date to a lunar date, builds the can chi
 * strings, shows one of two day-type labels from ZodiacRating and the month event matching the
 * lunar day. It then fills six fixed title and content pairs from string resources. Back shows the
 * interstitial before finishing.
 */
package com.app.lichvannien;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.almanac.DateMeanMonth;
import com.app.utils.EventXmlParser;
import com.app.utils.LunarConverter;
import com.app.utils.ZodiacRating;
import com.lich.van.nien.R;

import java.util.Calendar;

public class XuatHanh extends AdActivity{
	TextView lunarDateView;
	TextView lunarDateLabelView;
	TextView nhdView;
	TextView nhdBView;

	//Month events
	TextView titleView;
	TextView contentView;
    
    TextView[] titleViews;
    TextView[] contentViews;
    
    /**
     *  int[0] = solar day
     *  int[1] = solar month
     *  int[2] = solar year
     */
    int[] solarDate;
    
    /**
     * int[0] = lunar day
     * int[1] = lunar month
     * int[2] = lunar year
     */
    int[] lunarDate;
    
    /**
     * Can chi ngay|can chi thang|can chi nam
     */
    String[] dateStrings;
    
    /**
     * 1 shows textViewNHD, 2 shows textViewNHD_B, and any other value hides both.
     */
    int nhdType = 0;
    
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.act_xuat_hanh);
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
        
        // Any exception here, such as a null selectedDate, switches to the current date.
        try{
        	 solarDate = new int[3];
             solarDate[0] = AppConstants.selectedDate.day;
             solarDate[1] = AppConstants.selectedDate.month;
             solarDate[2] = AppConstants.selectedDate.year;
        }catch (Exception e) {
        	 Calendar cal = Calendar.getInstance();
             solarDate = new int[3];
             solarDate[0] = cal.get(Calendar.DATE);
             // Calendar.MONTH is zero-based, so add 1 to get months 1 to 12.
             solarDate[1] = cal.get(Calendar.MONTH) + 1;
             solarDate[2] = cal.get(Calendar.YEAR);
		}
        
        //convert solar to lunar
        lunarDate = LunarConverter.convertSolarToLunar(solarDate[0], solarDate[1], solarDate[2]);
        dateStrings = new String[3];
        //prepare strings
        dateStrings[0] = LunarConverter.dayCanChi(solarDate[0], solarDate[1], solarDate[2]);
        // Takes the lunar year first, then the lunar month; the day string above takes the solar
        // day, month and year.
        dateStrings[1] = LunarConverter.monthCanChi(lunarDate[2], lunarDate[1]);
        dateStrings[2] = LunarConverter.yearCanChi(lunarDate[2]);
              
        //set ngay hoang dao|hac dao
        nhdView = (TextView) findViewById(R.id.textViewNHD);
        nhdBView = (TextView) findViewById(R.id.textViewNHD_B);
        
        // Uses the solar date together with the lunar month.
        nhdType = ZodiacRating.rateBranchDay(solarDate[0], solarDate[1], solarDate[2],lunarDate[1]);
        if(nhdType == 1){
        	nhdView.setVisibility(View.VISIBLE);
        	nhdBView.setVisibility(View.GONE);
        }else if(nhdType == 2){
        	nhdView.setVisibility(View.GONE);
        	nhdBView.setVisibility(View.VISIBLE);
        }else{
        	nhdView.setVisibility(View.GONE);
        	nhdBView.setVisibility(View.GONE);
        }
              
        //Set lunar date
        lunarDateView = (TextView) findViewById(R.id.textViewLA);
        lunarDateLabelView = (TextView) findViewById(R.id.textViewLACC);
        // For example, lunar day 5, month 1, year 2015 gives "05-01-2015"; the label joins the
        // day, month and year can chi with hyphens.
        lunarDateView.setText(String.format("%02d-%02d-%04d", lunarDate[0],lunarDate[1],lunarDate[2]));
        lunarDateLabelView.setText(dateStrings[0]+"-"+dateStrings[1]+"-"+dateStrings[2]);
        
        titleView = (TextView) findViewById(R.id.textViewKMTitle);
        contentView = (TextView) findViewById(R.id.textViewKMContent);
        
        // Must run after lunarDate is computed and titleView and contentView are found.
        showDayInfo();
        titleViews = new TextView[6];
        titleViews[0] = (TextView) findViewById(R.id.t1);
        titleViews[1] = (TextView) findViewById(R.id.t2);
        titleViews[2] = (TextView) findViewById(R.id.t3);
        titleViews[3] = (TextView) findViewById(R.id.t4);
        titleViews[4] = (TextView) findViewById(R.id.t5);
        titleViews[5] = (TextView) findViewById(R.id.t6);
        
        
        contentViews = new TextView[6];
        contentViews[0] = (TextView) findViewById(R.id.c1);
        contentViews[1] = (TextView) findViewById(R.id.c2);
        contentViews[2] = (TextView) findViewById(R.id.c3);
        contentViews[3] = (TextView) findViewById(R.id.c4);
        contentViews[4] = (TextView) findViewById(R.id.c5);
        contentViews[5] = (TextView) findViewById(R.id.c6);
        
        // Slots 4 and 5 get xh_1 and xh_2; slots 0 to 3 get xh_3 to xh_6.
        titleViews[4].setText(R.string.xh_1);
        contentViews[4].setText(R.string.xh_1_ct);
        
        titleViews[5].setText(R.string.xh_2);
        contentViews[5].setText(R.string.xh_2_ct);
        
        titleViews[0].setText(R.string.xh_3);
        contentViews[0].setText(R.string.xh_3_ct);
        
        titleViews[1].setText(R.string.xh_4);
        contentViews[1].setText(R.string.xh_4_ct);
        
        titleViews[2].setText(R.string.xh_5);
        contentViews[2].setText(R.string.xh_5_ct);
        
        titleViews[3].setText(R.string.xh_6);
        contentViews[3].setText(R.string.xh_6_ct);
        
        //set ad
        RelativeLayout adView = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
        String adBannerUnit = AppConstants.adBannerUnitId;
        loadBannerAd(adBannerUnit, adView,2);
    }
    
    /**
     * Loads events for the lunar month and matches each entry's date string against the unpadded
     * lunar day, so "5" matches but "05" does not. If several entries match, the last one wins; if
     * none match, the views keep their layout text.
     */
    private void showDayInfo(){
        DateMeanMonth mMonth = EventXmlParser.loadMonthEvents(this, lunarDate[1]);
        for(int i = 0; i < mMonth.dateList.size(); i++){
        	if(mMonth.dateList.get(i).date.equalsIgnoreCase(String.valueOf(lunarDate[0]))){
        		titleView.setText(mMonth.dateList.get(i).name);
        		contentView.setText(mMonth.dateList.get(i).dateMean);
        	}
        }
    }
    @Override
    protected void onResume() {
    	super.onResume();
    }
    @Override
    public void onBackPressed() {
    	// The interstitial is shown before the activity finishes, the reverse of the order in
    	// SinhConActivity.
    	showInterstitialAd();
    	super.onBackPressed();
    	overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
}
