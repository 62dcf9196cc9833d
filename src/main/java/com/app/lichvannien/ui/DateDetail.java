/*
 * Builds the detail screen for one solar date from the traditional Vietnamese almanac. onCreate
 * reads the date from the intent extra "LD" as {day, month, year}, or uses today when there are no
 * extras. It converts that date to a lunar date and to day, month and year can-chi. It then fills
 * the views in turn: the lunar date line, a delayed event lookup, the good/bad day label, the
 * solar term, six hour cards, the two directions, the clashing age, the truc, the mansion, and
 * finally ads. The fields solarDate, lunarDate, ganZhi and dayHours are set early in onCreate and
 * read by showHourCards and the posted runnable, so they must be assigned before those run. Back
 * navigation may show an interstitial ad, and onDestroy detaches the view tree.
 */
package com.app.lichvannien.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.app.almanac.DateMeanMonth;
import com.app.almanac.DayOfficerEntry;
import com.app.almanac.LuckyHourInfo;
import com.app.almanac.LunarDate;
import com.app.almanac.MansionEntry;
import com.app.almanac.ZodiacYearEntry;
import com.app.lichvannien.AppConstants;
import com.app.lichvannien.RightMenuFragment;
import com.app.lichvannien.UISettings;
import com.app.utils.CalendarHelper;
import com.app.utils.DatabaseManager;
import com.app.utils.EventXmlParser;
import com.app.utils.LunarConverter;
import com.app.utils.PrefKeys;
import com.app.utils.SolarTerms;
import com.app.utils.TrucFinder;
import com.app.utils.ZodiacGroups;
import com.app.utils.ZodiacRating;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;
import com.ssa.lib.Preferences;

import java.util.Calendar;

/**
 * Activity with a sliding side menu. All the work happens once in onCreate; nothing is recomputed
 * in onResume.
 */
public class DateDetail extends SlidingFragmentActivity{

	private String logTag = "DateDetail";
	
	/**
	 * Static, so the ad outlives this instance. It is replaced on each onCreate that finds Play
	 * services usable, and onBackPressed reads it.
	 */
	public static InterstitialAd interstitialAd;
	
	Intent intent;
	/**
	 * The twelve earthly branches in hour order. The index j matched in showHourCards selects the
	 * switch case of the same number, so this order and cases 0 to 11 must stay aligned.
	 */
	static String [] hourNames = {"Tý","Sửu","Dần","Mão","Thìn","Tị","Ngọ","Mùi","Thân","Dậu","Tuất","Hợi"};
	
	Context context;
	Preferences prefs;
	public static String pendingText = "";

	Typeface fontTypeface;
	
	RelativeLayout rootLayout;
	TextView currentYearText;
	TextView lunarDateText;
	TextView ganZhiText;
	TextView xhText;
	TextView xhMeanText;
	TextView nhdText;
	TextView nhdBText;
	TextView solarTermText;
	TextView taiThanText;
	TextView hyThanText;
	TextView tuoiXungText;
	TextView binhTrucText;
	TextView nhiThapBatTuText;
	Button configButton; 
	Button backBottomButton;  
	
	/**
	 * Created during construction on the main thread, so the runnable posted in onCreate runs on
	 * the UI thread and may touch views.
	 */
	Handler handler = new Handler();
	/**
	 * Result of ZodiacRating.rateBranchDay. A value of 1 shows textViewNHD, 2 shows textViewNHD_B,
	 * and any other value hides both.
	 */
	int nhdType = 0;
	/**
	 * Branch names from ZodiacGroups.getTriadBranches for the day can-chi. showHourCards fills one
	 * card per entry and reads exactly six cards.
	 */
	String [] dayHours; 
	
	AdView adView;

	private DatabaseManager dataStore;
	
	int []solarDate;// day, month, year
	/**
	 * Filled by convertSolarToLunar. Index 1 (month) picks the event file and feeds the day
	 * rating. Index 2 (year) feeds the month and year can-chi.
	 */
	int []lunarDate;// day, month, year
	/**
	 * Index 0 holds the day can-chi, 1 the month and 2 the year. Index 0 also keys the triad
	 * lookup and the hoa giap database row.
	 */
	String [] ganZhi;
	protected SherlockFragment menuFragment;

	private int initialValue;
	
	public DateDetail(int initialValue) {
		this.initialValue = initialValue;
	}

	/**
	 * Android creates activities through this no-argument constructor, so initialValue keeps its
	 * default of 0 on that path.
	 */
	public DateDetail() {
	}
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        setBehindContentView(R.layout.menu_frame);
		// create the menu fragment or restore it
		if (savedInstanceState == null) 
		{
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			menuFragment = new RightMenuFragment();
			t.replace(R.id.menu_frame, menuFragment);
			t.commit();
		} 
		else 
		{
			menuFragment = (SherlockFragment)getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		// Must come before every findViewById call below, or those lookups return null.
		setContentView(R.layout.act_chi_tiet_ngay);
		
		sm.setMode(SlidingMenu.LEFT);
		sm.setShadowDrawable(R.drawable.shadow);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getSlidingMenu().setFadeEnabled(true);
		setSlidingActionBarEnabled(true);
        
        // The screen stays on and hides the status bar while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		context = this;
		
		prefs = new Preferences(context);
		// Every visit to this screen writes false under dailyNotiKey.
		prefs.put(PrefKeys.dailyNotiKey, Boolean.valueOf(false));
		
		// Shared database instance, later used for the hoa giap, truc and mansion lookups.
		dataStore = DatabaseManager.getInstance(context);
		
		// If the font load or any lookup throws, the rest of this block is skipped and onCreate
		// continues. Views assigned after the failing line stay null.
		try
		{			
			fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/ongdo.ttf");			
			
			rootLayout = (RelativeLayout)findViewById(R.id.rootDateDetail);
			
			currentYearText = (TextView)findViewById(R.id.textView_detail_CurrentYear);
			currentYearText.setTypeface(fontTypeface);
			
			lunarDateText = (TextView)findViewById(R.id.textViewLA);
			lunarDateText.setTypeface(fontTypeface);
			
			ganZhiText = (TextView)findViewById(R.id.textViewLACC);
			
			xhText = (TextView)findViewById(R.id.tv_date_xh);
			xhMeanText = (TextView)findViewById(R.id.tv_date_xh_mean);
			
			solarTermText = (TextView)findViewById(R.id.tv_tietkhi);
			
			hyThanText = (TextView)findViewById(R.id.tv_hy_than);
			taiThanText = (TextView)findViewById(R.id.tv_tai_than);	
			
			tuoiXungText = (TextView)findViewById(R.id.tv_date_tuoi_xung);
			
			binhTrucText = (TextView)findViewById(R.id.textViewBinhTrucContent);
			
			nhiThapBatTuText = (TextView)findViewById(R.id.textViewNhiThapBatTuContent);
			
			//back button
			findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});	
			
			//options menu button
			configButton = (Button) findViewById(R.id.buttonConfig);
			configButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openOptionsMenu();
				}
			});
			
			//back bottom button
			backBottomButton = (Button) findViewById(R.id.buttonBackBottom);
			backBottomButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});
			//more app button
			findViewById(R.id.buttonMoreApp).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Opens or closes the sliding menu.
					toggle();
				}
			});	
		}catch (Exception e) 
		{
			e.printStackTrace();
		}	
		
		//ngày dương lịch hiện tại
		intent = getIntent();
		// With no extras, myBundle is null, the call throws, and the catch fills today's date
		// instead.
		Bundle myBundle = getIntent().getExtras();
		try {
			solarDate = myBundle.getIntArray("LD");
		} catch (Exception e) {
			Calendar currentCalendar = Calendar.getInstance();
			solarDate = new int[3];
			
			solarDate [0] = currentCalendar.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that solarDate
			// expects. January comes back as 0 and is stored as 1.
			solarDate [1] = currentCalendar.get(Calendar.MONTH) + 1;
			solarDate [2] = currentCalendar.get(Calendar.YEAR);
		}
		//convert to lunar date
		lunarDate = LunarConverter.convertSolarToLunar(solarDate[0], solarDate[1], solarDate[2]);
		
		//ngày âm_CC
		ganZhi = new String[3];
		
		// The day can-chi comes from the solar date. The month and year values come from the lunar
		// year and month.
		ganZhi[0] = LunarConverter.dayCanChi(solarDate[0], solarDate[1], solarDate[2]);						
        ganZhi[1] = LunarConverter.monthCanChi(lunarDate[2], lunarDate[1]);
        ganZhi[2] = LunarConverter.yearCanChi(lunarDate[2]);    
        
        dayHours = ZodiacGroups.getTriadBranches(ganZhi[0]);
             
		//ngay am lich 
		lunarDateText.setText(String.format("%02d-%02d-%04d", lunarDate[0], lunarDate[1], lunarDate[2]));		
		ganZhiText.setText(ganZhi[0]+ "-" + ganZhi[1] + "-" + ganZhi[2]);
		
		// Runs the event lookup one second later on the UI thread, after onCreate has finished
		// drawing the rest. Entries are compared as plain strings, so lunar day 5 matches "5" but
		// not "05". If several entries match, the last one wins.
		handler.postDelayed(new Runnable() {			
			@Override
			public void run() {
				//load event xml info
				DateMeanMonth info = EventXmlParser.loadMonthEvents(DateDetail.this, lunarDate[1]);
				for (int i = 0; i < info.dateList.size(); i++) {
					if(info.dateList.get(i).date.equalsIgnoreCase(String.valueOf(lunarDate[0])))
					{
						xhText.setText(info.dateList.get(i).name);
						xhMeanText.setText(info.dateList.get(i).dateMean);
					}				
				}			
			}
		}, 1000);		
		
		// show NGAY HOANG DAO OR NGAY HAC DAO
		nhdText = (TextView)findViewById(R.id.textViewNHD);
		nhdBText = (TextView)findViewById(R.id.textViewNHD_B);
		// Rates the day from the full solar date plus the lunar month.
		nhdType = ZodiacRating.rateBranchDay(solarDate[0], solarDate[1], solarDate[2], lunarDate[1]);		
		
		
		if (nhdType == 1) {			
			// show ngay hoang dao
			nhdText.setVisibility(View.VISIBLE);
			nhdBText.setVisibility(View.GONE);
		}
		else
		if (nhdType == 2) {			
			// show ngay hac dao
			nhdText.setVisibility(View.GONE);
			nhdBText.setVisibility(View.VISIBLE);
		}
		else {
			// hide them
			nhdText.setVisibility(View.GONE);
			nhdBText.setVisibility(View.GONE);
		}
		
		//SOLAR TERM = TIET KHI
		try {
			// Takes only the solar day and month, not the year.
			String solarTerm = SolarTerms.describeSolarTerm(solarDate[0], solarDate[1]);
			DebugLog.log(logTag, "Tiet khi: " + solarTerm);
			solarTermText.setText(solarTerm);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		//gio hhd
		showHourCards();
		
		//lay huong hy than tai than
		try 
		{
			// The day can-chi is recomputed from this object's day, month and year fields. Its
			// first word is the heavenly stem, which drives both direction tables.
			LunarDate lunarDate = new LunarDate(solarDate[0], solarDate[1], solarDate[2]);
			String [] direction = new String[2]; // hy, tai

			String stem= LunarConverter.dayCanChi(lunarDate.day, lunarDate.month, lunarDate.year);

			// Only a result with more than one word is split. Otherwise both direction entries
			// stay null when the labels are set below.
			if(stem.split(" ").length > 1)
			{
				stem = stem.split(" ")[0];

				//HY THAN
				//tinh huong hy than
				//Giáp Kỷ (Cửa Đông Bắc)
				if(stem.equalsIgnoreCase("Giáp")|| stem.equalsIgnoreCase("Kỷ"))
				{
					direction [0] =  "Đông Bắc";
				}//Ất Canh (Cửa Tây Bắc)
				else
					if(stem.equalsIgnoreCase("Ất") || stem.equalsIgnoreCase("Canh"))
					{
						direction[0] = "Tây Bắc";
					}//Bính Tân (Cửa Tây Nam)
					else
						if(stem.equalsIgnoreCase("Bính") || stem.equalsIgnoreCase("Tân"))
						{
							direction[0] = "Tây Nam";
						}//Đinh Nhâm (Cửa Chính Nam)
						else
							if(stem.equalsIgnoreCase("Đinh") || stem.equalsIgnoreCase("Nhâm"))
							{
								direction[0] = "Chính Nam";
							}//Mậu Quý (Cửa Đông Nam)
							else
								if(stem.equalsIgnoreCase("Mậu") || stem.equalsIgnoreCase("Quý"))
								{
									direction[0] = "Đông Nam";
								}
								else{
									direction[0] = "";
								}

				//TAI THAN
				//tinh huong tai than
				//GIÁP ẤT đông nam
				if(stem.equalsIgnoreCase("Giáp")|| stem.equalsIgnoreCase("Ất"))
				{
					direction[1] = "Đông Nam";
				}//BÍNH ĐINH đông
				else
					if(stem.equalsIgnoreCase("Bính") || stem.equalsIgnoreCase("Đinh"))
					{
						direction[1] = "Đông";
					}//Mậu- bắc
					else
						if(stem.equalsIgnoreCase("Mậu"))
						{
							direction[1] = "Bắc";
						}//kỷ - nam
						else
							if(stem.equalsIgnoreCase("Kỷ"))
							{
								direction[1] = "Nam";
							}//Canh Tân (Cửa Tây Nam)
							else
								if(stem.equalsIgnoreCase("Canh") || stem.equalsIgnoreCase("Tân"))
								{
									direction[1] = "Tây Nam";
								}//Nhâm 	Tây
								else
									if(stem.equalsIgnoreCase("Nhâm"))
									{
										direction[1] = "Tây";
									}//Quý Tây Bắc
									else
										if(stem.equalsIgnoreCase("Quý"))
										{
											direction[1] = "Tây Bắc";
										}
										else{
											direction[1] = "";
										}	
			}

			hyThanText.setText("Hỷ Thần: "+direction[0]);
			taiThanText.setText("Tài Thần: "+direction[1]);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		//tuoi xung
		try
		{
			// Each database-backed section is skipped until the app data is loaded, leaving that
			// view as the layout defines it.
			if (LichVanSuHome.isAppDataLoaded()) 
			{
				ZodiacYearEntry info = dataStore.getHoaGiap(ganZhi[0]);
				// INVISIBLE hides the text but keeps its space in the layout.
				if (info != null && info.clashingAge != null) 
				{
					tuoiXungText.setText(info.clashingAge);
				}		
				else
				{
					//ko co data -> hide
					tuoiXungText.setVisibility(View.INVISIBLE);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		//binh truc
		try 
		{
			if (LichVanSuHome.isAppDataLoaded()) 
			{
				// The truc name from TrucFinder is the key for the bangTruc row. Its comment is
				// rendered as HTML.
				String  str = TrucFinder.getTrucName(solarDate[0], solarDate[1], solarDate[2], context);
				DebugLog.log("Tinh truc::" + str);
				DayOfficerEntry info = dataStore.getBangTruc(str);	
				if (info != null) {
					binhTrucText.setText(Html.fromHtml(String.valueOf(info.officerComment)));
				}	
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//nhị thập bát tú 
		try 
		{
			if (LichVanSuHome.isAppDataLoaded()) 
			{
				int curDay = solarDate[0];
				// The entry is chosen by the seven-day block of the solar day. Days 1–7 and 29–31
				// give 4, 8–14 give 11, 15–21 give 18 and 22–28 give 25. Day 30, for example,
				// reuses 4. Only a day of 0 or less keeps the starting value 1.
				int mansionId = 1;
				// pick the entry by the week of the solar month
				if ((curDay > 0 && curDay < 8)||(curDay > 28)) {
					mansionId = 4;
				}else if (curDay > 7 && curDay < 15) {
					mansionId = 11;
				}else if (curDay > 14 && curDay < 22) {
					mansionId = 18;
				}else if (curDay > 21 && curDay < 29) {
					mansionId = 25;
				}
				MansionEntry info = dataStore.getNhiThapBatTu(mansionId);
				
				if (info != null) {
					// The name and comment are joined with HTML breaks before Html.fromHtml
					// renders them.
					String nhiThapBatTu = info.mansionName + "</br></br>" + info.starComment;
					nhiThapBatTuText.setText(Html.fromHtml(nhiThapBatTu));
				}
				else 
				{
					DebugLog.log(logTag, "get bangNhiThapBatTu failed, no data to show");
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Request ads  
	      RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
	      String adBannerUnitId = AppConstants.adBannerUnitId;
	      try {
			  // Ads are requested only when Google Play services are usable.
			  if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {	 
				  interstitialAd = new InterstitialAd(this);
				  // The interstitial uses the same unit id as the banner.
				  interstitialAd.setAdUnitId(adBannerUnitId);
				  interstitialAd.loadAd(new AdRequest.Builder().build());
				  // Without an ads container only the interstitial is loaded.
				  if(adsLayout != null)
				  {
	      			adView = new AdView(this);
	      			adView.setAdSize(AdSize.SMART_BANNER);
	      			adView.setAdUnitId(adBannerUnitId);
	      			// The banner spans the container's width and takes its own height.
	      			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	      			adsLayout.addView(adView,params);
	      			adView.loadAd(new AdRequest.Builder().build());
				  }
			  }
		}catch(Exception e)
		{
			e.printStackTrace();
		}
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {	
    	// Handled items return true at the end. Any other id is passed to the superclass.
    	switch (item.getItemId()) 
    	{	
    	case android.R.id.home:
    	      onBackPressed();
    	      break;
		case R.id.menu_screenshot:
			// Captures rootLayout, the whole detail screen.
			CalendarMain.shareScreenshot(rootLayout); 
			Toast.makeText(this, "Ảnh chụp màn hình đã được lưu lại thẻ nhớ", Toast.LENGTH_LONG).show();
			break;
    	case R.id.menu_settings:
    		
    	    	Intent i = new Intent(this, UISettings.class);
    	    startActivity(i);
    	    // Must follow startActivity so that the settings screen slides up on entry.
    	    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_out_down);
    		break; 
    	case R.id.menu_more_app:
    		// Both launch helpers receive the application context, not this activity.
    		CalendarHelper.launchFreeApps(getApplicationContext());
    		break;
    	case R.id.menu_more_game:
    		CalendarHelper.launchFreeGames(getApplicationContext());
    		break;
    	default:
    		return super.onOptionsItemSelected(item);
    	}
    	return true;
    }
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
	    // The ids in menu_setting are the ones handled in onOptionsItemSelected.
	    inflater.inflate(R.menu.menu_setting, menu);
		return true;
	}	
	
	/**
	 * Fills six hour cards, each an image, a branch name and its two-hour span. Every dayHours
	 * entry is matched against hourNames and turned into a LuckyHourInfo. Each exception, such as
	 * a missing view or an empty slot, is caught and logged. Cards set before the failure keep
	 * their new values, and later ones keep the layout defaults.
	 */
	private void showHourCards()
	{
		try {			
			 //HHD 1
			ImageView hhd_iv_1 = (ImageView)findViewById(R.id.imageView_HHD1);
			TextView gio_HD_tv_1 = (TextView)findViewById(R.id.textView_GioHD1);
			TextView gio_HHD_tv_1 = (TextView)findViewById(R.id.textView_GioHHD1);
			
	        //HHD 2	        
	        ImageView hhd_iv_2 = (ImageView)findViewById(R.id.imageView_HHD2);
	        TextView gio_HD_tv_2 = (TextView)findViewById(R.id.textView_GioHD2);
			TextView gio_HHD_tv_2 = (TextView)findViewById(R.id.textView_GioHHD2);

	        //HHD 3
	        ImageView hhd_iv_3 = (ImageView)findViewById(R.id.imageView_HHD3);
	        TextView gio_HD_tv_3 = (TextView)findViewById(R.id.textView_GioHD3);
			TextView gio_HHD_tv_3 = (TextView)findViewById(R.id.textView_GioHHD3);

	        //HHD 4
	        ImageView hhd_iv_4 = (ImageView)findViewById(R.id.imageView_HHD4);
	        TextView gio_HD_tv_4 = (TextView)findViewById(R.id.textView_GioHD4);
			TextView gio_HHD_tv_4 = (TextView)findViewById(R.id.textView_GioHHD4);

	        //HHD 5
	        ImageView hhd_iv_5 = (ImageView)findViewById(R.id.imageView_HHD5);
	        TextView gio_HD_tv_5 = (TextView)findViewById(R.id.textView_GioHD5);
	        TextView gio_HHD_tv_5 = (TextView)findViewById(R.id.textView_GioHHD5);

	        //HHD 6
	        ImageView hhd_iv_6 = (ImageView)findViewById(R.id.imageView_HHD6);
	        TextView gio_HD_tv_6 = (TextView)findViewById(R.id.textView_GioHD6);
			TextView gio_HHD_tv_6 = (TextView)findViewById(R.id.textView_GioHHD6);
			
			 //phan tich
			String curHHD = "";
			// The joined names are used only for the debug log.
			for (int i = 0; i < this.dayHours.length; i++) 
			{
				curHHD = curHHD + dayHours[i];
			}
			
			DebugLog.log(logTag, "cur_HHD" + curHHD);
			
			// Slot i holds dayHours[i] and is shown on card i+1. An entry that matches no name
			// leaves its slot null.
			LuckyHourInfo [] hhdArray = new LuckyHourInfo[6];
			//check hoang dao trong tên ngày hiện tại
			for (int i = 0; i < this.dayHours.length; i++) 
			{
				DebugLog.log(logTag, "show HHD " + i);
				for (int j = 0; j < hourNames.length; j++) 
				{
					// Matching ignores case and stops at the first hit. j is then the branch's
					// position in hourNames.
					if (dayHours[i].equalsIgnoreCase(hourNames[j]))
					{	
						DebugLog.log(logTag, "check HHD oke: " + j);
						LuckyHourInfo info = new LuckyHourInfo();
						//assign data to info
						switch (j) {
			            // Each branch covers two hours. Tý starts at 23h and spans midnight, and
			            // each later index starts two hours on; j = 6, Ngọ, covers 11h to 13h.
			            case 0:
			            	info.gioHoangDao = "Tý";
			            	info.gioHoangDaoHour = "23h - 1h";
			            	info.imvGioHoangDao = R.drawable.ty;
			                break; 
			            case 1:
			            	info.gioHoangDao = "Sửu";
			            	info.gioHoangDaoHour = "1h - 3h";
			            	info.imvGioHoangDao = R.drawable.suu;
			                break;
			            case 2:
			            	info.gioHoangDao = "Dần";
			            	info.gioHoangDaoHour = "3h - 5h";
			            	info.imvGioHoangDao = R.drawable.dan;
			                break;
			            case 3:
			            	info.gioHoangDao = "Mão";
			            	info.gioHoangDaoHour = "5h - 7h";
			            	info.imvGioHoangDao = R.drawable.mao;
			                break;
			            case 4:
			            	info.gioHoangDao = "Thìn";
			            	info.gioHoangDaoHour = "7h - 9h";
			            	info.imvGioHoangDao = R.drawable.thin;
			                break;
			            case 5:
			            	info.gioHoangDao = "Tị";
			            	info.gioHoangDaoHour = "9h - 11h";
			            	info.imvGioHoangDao = R.drawable.ti;
			                break;
			            case 6:
			            	info.gioHoangDao = "Ngọ";
			            	info.gioHoangDaoHour = "11h - 13h ";
			            	info.imvGioHoangDao = R.drawable.ngo;
			                break;
			            case 7:
			            	info.gioHoangDao = "Mùi";
			            	info.gioHoangDaoHour = "13h - 15h";
			            	info.imvGioHoangDao = R.drawable.mui;
			                break;
			            case 8:
			            	info.gioHoangDao = "Thân";
			            	info.gioHoangDaoHour = "15h - 17h";
			            	info.imvGioHoangDao = R.drawable.than;
			                break;
			            case 9:
			            	info.gioHoangDao = "Dậu";
			            	info.gioHoangDaoHour = "17h - 19h";
			            	info.imvGioHoangDao = R.drawable.dau;
			                break;
			            case 10:
			            	info.gioHoangDao = "Tuất";
			            	info.gioHoangDaoHour = "19h - 21h";
			            	info.imvGioHoangDao = R.drawable.tuat;
			                break;
			            case 11:
			            	info.gioHoangDao = "Hợi";
			            	info.gioHoangDaoHour = "21h - 23h";
			            	info.imvGioHoangDao = R.drawable.hoi;
			                break;
						}
						
						DebugLog.log(logTag, "get hhd oke: " + info.toString());
						hhdArray[i] = info;
						break;
					}
				}
			}
			
			hhd_iv_1.setImageResource(hhdArray[0].imvGioHoangDao);
			gio_HD_tv_1.setText(hhdArray[0].gioHoangDao);
			gio_HHD_tv_1.setText(hhdArray[0].gioHoangDaoHour);
			
			hhd_iv_2.setImageResource(hhdArray[1].imvGioHoangDao);
			gio_HD_tv_2.setText(hhdArray[1].gioHoangDao);
			gio_HHD_tv_2.setText(hhdArray[1].gioHoangDaoHour);
			
			hhd_iv_3.setImageResource(hhdArray[2].imvGioHoangDao);
			gio_HD_tv_3.setText(hhdArray[2].gioHoangDao);
			gio_HHD_tv_3.setText(hhdArray[2].gioHoangDaoHour);
			
			hhd_iv_4.setImageResource(hhdArray[3].imvGioHoangDao);
			gio_HD_tv_4.setText(hhdArray[3].gioHoangDao);
			gio_HHD_tv_4.setText(hhdArray[3].gioHoangDaoHour);
			
			hhd_iv_5.setImageResource(hhdArray[4].imvGioHoangDao);
			gio_HD_tv_5.setText(hhdArray[4].gioHoangDao);
			gio_HHD_tv_5.setText(hhdArray[4].gioHoangDaoHour);
			
			hhd_iv_6.setImageResource(hhdArray[5].imvGioHoangDao);
			gio_HD_tv_6.setText(hhdArray[5].gioHoangDao);
			gio_HHD_tv_6.setText(hhdArray[5].gioHoangDaoHour);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Shows the interstitial only when launchCount exceeds 2, Play services are usable, and an
		// ad exists and has finished loading. A new ad is then requested for the next back press.
		if (CalendarMain.launchCount > 2 && GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS && interstitialAd != null) 
		{
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
		// The activity finishes whether or not an ad was shown.
		super.onBackPressed();		
		// Slide animations for leaving the screen, set after finish is requested.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Walks the view tree depth-first. Background drawables lose their callback to the view, and
	 * children are cleared before their parent group removes them.
	 */
	private void clearViews(View v){
	    if (v.getBackground() != null)
	        v.getBackground().setCallback(null);
	    
	    if (v instanceof ViewGroup){
	        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
	            clearViews(((ViewGroup) v).getChildAt(i));
	        ((ViewGroup) v).removeAllViews();
	    }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Starts from the root of this screen's layout. System.gc only asks the VM to collect.
		clearViews(findViewById(R.id.rootDateDetail));
		System.gc();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Requests a collection when the system reports low memory.
		System.gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
