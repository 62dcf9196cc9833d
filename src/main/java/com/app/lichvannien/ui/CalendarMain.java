/*
 * Runs the main day-calendar screen: a swipeable pager of days, a panel showing the selected date
 * converted to lunar form with its good hours, a live clock, a weather line, a sliding left menu
 * and ad banners. onCreate builds the views and listeners and then draws today with
 * updateMainView(0). Each later page selection stores the chosen day in solarDate and
 * AppConstants.selectedDate and redraws through updateMainView(2). updateMainView fills solarDate,
 * lunarDate, displayTexts and hoangDaoHours, which the day-detail button later passes on to
 * DateDetail. Two self-reposting Runnables on refreshHandler update the clock and the weather;
 * onResume starts them and onPause removes them.
 */
package com.app.lichvannien.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.actionbarsherlock.view.MenuItem;
import com.app.almanac.DayItem;
import com.app.almanac.LunarDate;
import com.app.animation.JazzyViewPager;
import com.app.lichvannien.AppConstants;
import com.app.lichvannien.DateExchange;
import com.app.lichvannien.RightMenuFragment;
import com.app.lichvannien.UISettings;
import com.app.lichvannien.adapter.DayPagerAdapter;
import com.app.utils.CalendarHelper;
import com.app.utils.CalendarListBuilder;
import com.app.utils.LunarConverter;
import com.app.utils.PreferenceStore;
import com.app.utils.StringUtils;
import com.app.utils.ZodiacGroups;
import com.app.weather.WeatherActivity;
import com.app.weather.WeatherCallback;
import com.app.weather.WeatherInfo;
import com.app.weather.WeatherQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lich.van.nien.R;
import com.qwerjk.better_text.MagicTextView;
import com.ssa.lib.AppServices;
import com.ssa.lib.DebugLog;
import com.ssa.lib.ExitDialog;
import com.ssa.lib.LibKeys;
import com.ssa.lib.RateDialog;
import com.ssa.lib.StoreHelper;
import com.ssa.lib.ads.InterTool;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class CalendarMain extends SlidingFragmentActivity implements WeatherCallback
        {
		/**
		 * Created inside onCreate and started one second later by a delayed post on handler.
		 */
		InterTool interstitial;
		private String logTag = CalendarMain.class.getSimpleName();
		/**
		 * Created during construction on the main thread, so anything posted to it runs on the UI
		 * thread, even when the post comes from the worker thread in initAppServices.
		 */
		Handler handler = new Handler();
		/**
		 * Solar date currently shown; set by the today path, by the page listener, or from
		 * dateParts, and read by updateMainView and the day-detail button.
		 */
		LunarDate solarDate;
		/**
		 * Lunar equivalent of solarDate, recomputed on every updateMainView call that has a
		 * non-null solarDate.
		 */
		LunarDate lunarDate;
		Calendar calendar;
		PreferenceStore preferences;
		/**
		 * Three texts from LunarConverter for the day, month and year, in that order; index 0 also
		 * selects the good hours.
		 */
		String[] displayTexts;
		/**
		 * Good-hour names from ZodiacGroups; updateMainView joins the first six of them into
		 * goodHourText.
		 */
		String[] hoangDaoHours;
        /**
         * Localised labels loaded in onCreate; clockTask reads hourText, and updateMainView reads
         * monthText and yearText.
         */
        public static String hourText, dayText, dateText, monthText, yearText;
		/**
		 * Loaded from preferences in onCreate; the pager listener shows an interstitial only once
		 * this exceeds 3.
		 */
		public static int launchCount = 0;

		TextView lunarDateText, lunarMonthText, lunarYearText, clockText,
				hourTitleText, weekdayText, monthYearText, goodHourText;
		MagicTextView dayNumberText;
		/**
		 * Static so code outside this instance can reach the pager; it is reassigned on every
		 * onCreate.
		 */
		public static JazzyViewPager pager;
		DayPagerAdapter pagerAdapter;
		Button todayButton;
		ImageView adIcon, weatherIcon;

		RelativeLayout rootLayout;
		RelativeLayout monthButton, dayButton, exchangeButton, allDayButton;

		/**
		 * Day-of-month numbers of the previous and current page; 0 in previousPage means no page
		 * has been selected yet, since real days start at 1.
		 */
		int previousPage = 0, currentPage = 0;
		/**
		 * Weather refresh period in seconds, read each time weatherTask reschedules itself; it
		 * starts at 60, may come from preferences, and becomes 200 after a successful showWeather.
		 */
		private int refreshIntervalSeconds = 60;
		AdView adView;
        /**
         * Set by onLowMemory and acted on at the next onResume.
         */
        boolean shouldRestartHome = false;
        /**
         * Counts onResume calls so that every fourth one re-runs initAppServices.
         */
        int resumeCount = 0;

        /**
         * Static and shared with the pager listener; stays null until loadAds finds Google Play
         * services available.
         */
        public static InterstitialAd interstitialAd = null;

        // drives the clock and weather refresh
        private Handler refreshHandler = new Handler();
        /**
         * Static copy of this activity, assigned near the end of onCreate; shareScreenshot,
         * onBackPressed and initAppServices read it.
         */
        static Context context;
        protected SherlockFragment menuFragment;
        private int startMode;
        /**
         * Solar date parts used only by updateMainView(1).
         */
        int[] dateParts;

        public CalendarMain () {}

        public CalendarMain (int mode) {
                startMode = mode;
        }

        @Override
        public void onCreate (Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setTitle(R.string.app_name);
                // The sliding menu needs its behind view set before the menu fragment is placed
                // into R.id.menu_frame.
                setBehindContentView(R.layout.menu_frame);

                // On a fresh start the menu fragment is created and added. After a restore, the
                // fragment manager has already re-added it, so it is only looked up, which avoids
                // a second copy.
                if (savedInstanceState == null) {
                        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
                        this.menuFragment = new RightMenuFragment();
                        t.replace(R.id.menu_frame, this.menuFragment);
                        t.commit();
                } else
                        this.menuFragment = (SherlockFragment) this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);

                // customize the SlidingMenu
                SlidingMenu sm = getSlidingMenu();
                sm.setShadowWidthRes(R.dimen.shadow_width);
                sm.setShadowDrawable(R.drawable.shadow);
                sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
                sm.setFadeDegree(0.35f);
                // TOUCHMODE_MARGIN lets the menu be dragged open only from the screen edge, so
                // horizontal swipes elsewhere still reach the day pager.
                sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
                setContentView(R.layout.act_lich_ngay);
                getSlidingMenu().setFadeEnabled(true);
                // Mode is set after setContentView, and the menu slides in from the left.
                sm.setMode(SlidingMenu.LEFT);

                // Keeps the screen awake while the calendar is visible and hides the status bar.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // These labels are static so the clock Runnable and other code can build texts
                // without a Resources lookup.
                hourText = getResources().getString(R.string.hour);
                dayText = getResources().getString(R.string.day);
                dateText = getResources().getString(R.string.date);
                monthText = getResources().getString(R.string.mon);
                yearText = getResources().getString(R.string.year);
                rootLayout = (RelativeLayout) findViewById(R.id.RootLayoutDayCal);

                pagerAdapter = new DayPagerAdapter(getSupportFragmentManager());
                // Fills the adapter's day list before the adapter is attached to the pager at the
                // next steps.
                CalendarListBuilder.fillCalendarList(0, pagerAdapter);

                // calendar pager init
                pager = (JazzyViewPager) findViewById(R.id.Jazzypager);
                pager.setPageMargin(30);

                // nextInt(10) returns 0 to 9, so each launch picks one of ten transition effects
                // at random.
                Random r = new Random();
                switch (r.nextInt(10)) {
                case 0:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
                        break;
                case 1:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeIn);
                        break;
                case 2:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
                        break;
                case 3:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipHorizontal);
                        break;
                case 4:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.RotateDown);
                        break;
                case 5:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.RotateUp);
                        break;
                case 6:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
                        break;
                case 7:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
                        break;
                case 8:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
                        break;
                case 9:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipVertical);
                        break;
                case 10:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
                        break;
                default:
                        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
                        break;
                }

                pager.setAdapter(pagerAdapter);
                // Starts in the middle of the day list so the user can swipe both ways; with 31
                // items, for example, 31 / 2 gives index 15.
                pager.setCurrentItem(pagerAdapter.getCount() / 2);
                // The listener is installed after setCurrentItem, so the starting page does not
                // fire onPageSelected and previousPage stays 0 until the first swipe.
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                                // Every fifth page index other than 0 (5, 10, 15 and so on) shows
                                // an already loaded interstitial, and only for users with more
                                // than three launches. A new request is made right after showing,
                                // so the next fifth page can show again.
                                if (position != 0 && position % 5 == 0 && launchCount > 3) {
                                        if (interstitialAd != null) {
                                                if (interstitialAd.isLoaded()) {
                                                        interstitialAd.show();
                                                        AdRequest adRequest = new AdRequest.Builder().build();
                                                        interstitialAd.loadAd(adRequest);
                                                }
                                        }
                                }

                                // prepare data for next move page
                                currentPage = Integer.parseInt(pagerAdapter.getDay(position).date);
                                // On the first swipe there is nothing to compare with, so both
                                // values become equal and no refill happens; a page with the same
                                // day number also leaves the list alone.
                                if (previousPage == 0) previousPage = currentPage;

                                // A higher day number normally means a step forward and refills
                                // with 1. A jump from 1 or 2 to 30 or 31, however, is a step back
                                // across a month boundary, so it refills with 0. For example,
                                // previous 1 and current 31 gives fillCalendarList(0).
                                if (currentPage > previousPage) {
                                        if ((currentPage == 30 || currentPage == 31) && (previousPage == 1 || previousPage == 2)) {
                                                CalendarListBuilder.fillCalendarList(0, pagerAdapter);
                                        } else {
                                                CalendarListBuilder.fillCalendarList(1, pagerAdapter);
                                        }
                                } else if (currentPage < previousPage) {
                                        if ((currentPage == 1 || currentPage == 2) && (previousPage == 30 || previousPage == 31)) {
                                                CalendarListBuilder.fillCalendarList(1, pagerAdapter);
                                        } else {
                                                CalendarListBuilder.fillCalendarList(0, pagerAdapter);
                                        }
                                }

                                previousPage = currentPage;

                                // Only a page with a solar date updates the view; the date is
                                // copied twice, so the activity field and the shared
                                // AppConstants.selectedDate do not share one object.
                                if (pagerAdapter.getDay(position) != null && pagerAdapter.getDay(position).solarDate != null) {
                                        solarDate = new LunarDate(pagerAdapter.getDay(position).solarDate);
                                        // save current date to static property
                                        AppConstants.selectedDate = new LunarDate(solarDate);
                                        // Mode 2 keeps the solarDate just assigned here rather
                                        // than reading the clock.
                                        updateMainView(2);
                                }
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {}

                        @Override
                        public void onPageScrollStateChanged(int arg0) {}
                });

                lunarDateText = (TextView) findViewById(R.id.tv_LA_Date_CC);
                lunarMonthText = (TextView) findViewById(R.id.tv_LA_Mon_CC);
                lunarYearText = (TextView) findViewById(R.id.tv_LA_Year_CC);
                clockText = (TextView) findViewById(R.id.tv_LA_Hour);
                hourTitleText = (TextView) findViewById(R.id.tv_LA_Hour_CC);
                weekdayText = (TextView) findViewById(R.id.tv_LA_dayWeek);
                dayNumberText = (MagicTextView) findViewById(R.id.tv_LA_date);
                monthYearText = (TextView) findViewById(R.id.tv_LA_mo_ye);
                goodHourText = (TextView) findViewById(R.id.tv_LA_hhd);

                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UVNThoiNayNang_R.TTF");
                // Applying the Custom Font
                weekdayText.setTypeface(font);

                todayButton = (Button) findViewById(R.id.buttonToDay);
                dayButton = (RelativeLayout) findViewById(R.id.ButtonCalDay);
                monthButton = (RelativeLayout) findViewById(R.id.ButtonCalMon);
                exchangeButton = (RelativeLayout) findViewById(R.id.ButtonExchangeDate);
                allDayButton = (RelativeLayout) findViewById(R.id.ButtonDayAll);

                todayButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                                // Reads today's date from the device and moves the pager to each
                                // list item that matches it. If today is not in the list, the
                                // pager stays where it is.
                                List<DayItem> dayItems = ((DayPagerAdapter) pager.getAdapter()).getDays();

                                solarDate = new LunarDate();
                                calendar = Calendar.getInstance(Locale.getDefault());
                                solarDate.day = calendar.get(Calendar.DAY_OF_MONTH);
                                solarDate.month = calendar.get(Calendar.MONTH) + 1;
                                solarDate.year = calendar.get(Calendar.YEAR);
                                for (int i = 0; i < dayItems.size(); i++) {
                                        if (dayItems.get(i).solarDate.day == solarDate.day && dayItems.get(i).solarDate.month == solarDate.month && dayItems.get(i).solarDate.year == solarDate.year)
                                                pager.setCurrentItem(i);
                                }

                                updateMainView(0);
                        }
                });

                dayButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                Intent mycalDay = new Intent(CalendarMain.this, DateDetail.class);
                                // Passes the state of the last updateMainView call; solarDate and
                                // lunarDate are non-null here because onCreate draws today before
                                // any button can be pressed.
                                mycalDay.putExtra("LD", solarDate.toArray());
                                mycalDay.putExtra("LA", lunarDate.toArray());
                                mycalDay.putExtra("LA_CC", displayTexts);
                                mycalDay.putExtra("HHD", hoangDaoHours);
                                mycalDay.putExtra("THU", weekdayText.getText());
                                startActivity(mycalDay);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                });

                monthButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                Intent gotoMonthCal = new Intent(CalendarMain.this, CalendarMon.class);
                                startActivity(gotoMonthCal);
                        }
                });

                exchangeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                Intent gotoExchangeDate = new Intent(CalendarMain.this, DateExchange.class);
                                startActivity(gotoExchangeDate);
                        }
                });

                allDayButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                Intent gotoDayMenu = new Intent(CalendarMain.this, MenuActivity.class);
                                startActivity(gotoDayMenu);
                                overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_out_down);
                        }
                });

                weatherIcon = (ImageView) findViewById(R.id.img_weather_main);
                weatherIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                Intent gotoWeather = new Intent(CalendarMain.this, WeatherActivity.class);
                                startActivity(gotoWeather);
                        }
                });

                weatherLocationText = (TextView) findViewById(R.id.tv_weather_location_main);
                weatherTempText = (TextView) findViewById(R.id.tv_weather_temp_main);

                View settingRelativeLayout = findViewById(R.id.ButtonSettingTopBar);
                settingRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                openOptionsMenu();
                        }
                });

                adIcon = (ImageView) findViewById(R.id.imageViewIconAds);
                adIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                                StoreHelper.openStore(context);
                        }
                });

                // Draws today's date before the rate dialog and the services start, so the panel
                // is filled from the first frame.
                updateMainView(0);

                // context is set only after the listeners are installed. It is read when they
                // fire, in shareScreenshot, the exit dialog and AppServices init.
                context = this;

                final Handler handler = new Handler();
                String rateMsg = getResources().getString(R.string.title_rate_message);
                // The rate dialog gets its own local handler, separate from the handler field used
                // for the delayed interstitial start.
                RateDialog.show(this, handler, rateMsg);

                preferences = new PreferenceStore(context);
                // Read after context is set, because PreferenceStore is built from it.
                launchCount = preferences.getInt(LibKeys.launchCountKey);
                // The weather interval is stored as a string; any value that does not parse as an
                // integer falls back to 60 seconds.
                try {
                        String refreshTime = preferences.getString(PreferenceStore.weatherIntervalKey, "60");
                        refreshIntervalSeconds = Integer.parseInt(refreshTime);
                } catch (Exception e) {
                        refreshIntervalSeconds = 60;
                }

                // Init app services
                initAppServices();

                // onCreate already runs on the UI thread, so runOnUiThread runs this immediately
                // and interstitial is assigned before the delayed start below can run.
                runOnUiThread(new Runnable() {
                        @Override
                        public void run () {
                                interstitial = new InterTool(getApplication(), "inter_tool.xml");
                        }
                });

                // Waits one second before starting the interstitial tool with InterActivity.
                this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run () {
                                interstitial.start(InterActivity.class);
                        }
                }, 1000);
        }

        // init app services, then load ads
        private void initAppServices() {
                // The worker thread only posts to handler. Because handler belongs to the main
                // thread, AppServices.init, AppServices.load and loadAds all run on the UI thread,
                // in that order, with loadAds running after the two AppServices calls.
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                                AppServices.init(context, AppConstants.popupAdsFile, AppConstants.dataFilePath);
                                                AppServices.load(new Handler(), AppConstants.lunarDataFile);
                                                loadAds();
                                        }
                                }, 0);
                        }
                }).start();
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item) {
                // Handled items return true; anything unmatched goes to the superclass, whose
                // answer is returned.
                boolean result = true;
                switch (item.getItemId()) {
                case android.R.id.home:
                        // The home item is routed to onBackPressed, so it opens the exit dialog
                        // instead of going up.
                        onBackPressed();
                        break;
                case R.id.menu_settings:
                        startActivity(new Intent(this, UISettings.class));
                        overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_out_down);
                        break;

                case R.id.menu_screenshot:
                        // The toast here shows whether the save succeeded or not; shareScreenshot
                        // shows a second toast only after a successful save.
                        shareScreenshot(rootLayout);
                        Toast.makeText(this, getString(R.string.screen_shot), Toast.LENGTH_LONG).show();
                        break;

                case R.id.menu_more_app:
                        CalendarHelper.launchFreeApps(getApplicationContext());
                        break;

                case R.id.menu_more_game:
                        CalendarHelper.launchFreeGames(getApplicationContext());
                        break;

                default:
                        result = super.onOptionsItemSelected(item);
                }

                return result;
        }

        @Override public boolean onCreateOptionsMenu (Menu menu) {
                getSupportMenuInflater().inflate(R.menu.menu_setting, menu);
                return true;
        }


        // update main calendar views: 0 = today, 1 = date picker, 2 = pager change
        public final void updateMainView(int type) {
                // Mode 0 reads today from the device clock and hides the today button. Mode 1
                // builds the date from dateParts. Mode 2 keeps the solarDate already set by the
                // page listener. Modes 1 and 2 show the today button, and any other value redraws
                // the current solarDate without touching the button.
                switch (type) {
                case 0:
                        solarDate = new LunarDate();
                        calendar = Calendar.getInstance(Locale.getDefault());
                        solarDate.day = calendar.get(Calendar.DAY_OF_MONTH);
                        solarDate.month = calendar.get(Calendar.MONTH) + 1;
                        solarDate.year = calendar.get(Calendar.YEAR);
                        todayButton.setVisibility(View.INVISIBLE);
                        Log.d(logTag, "updateMainView type 0");
                        break;
                case 1:
                        solarDate = new LunarDate(dateParts);
                        Log.d(logTag, "updateMainView type datepicker");
                        todayButton.setVisibility(View.VISIBLE);
                        break;
                case 2:
                        todayButton.setVisibility(View.VISIBLE);
                        Log.d(logTag, "updateMainView by change pager");
                        break;
                }

                // With no solarDate nothing is redrawn, and lunarDate and displayTexts keep their
                // previous values.
                if (solarDate != null) {
                        // get lunar date time object from solar date time object
                        lunarDate = new LunarDate(LunarConverter.convertSolarToLunar(solarDate.day, solarDate.month, solarDate.year));

                        // update lunar calendar display text fields			
                        displayTexts = new String[3];
                        // The day text is taken from the solar date, while the month and year
                        // texts are taken from the converted lunar month and year.
                        displayTexts[0] = LunarConverter.dayCanChi(solarDate.day, solarDate.month, solarDate.year);
                        displayTexts[1] = LunarConverter.monthCanChi(lunarDate.year, lunarDate.month);
                        displayTexts[2] = LunarConverter.yearCanChi(lunarDate.year);

                        lunarDateText.setText("Ng\u00e0y " + displayTexts[0]);
                        lunarMonthText.setText(monthText + " " + displayTexts[1]);
                        lunarYearText.setText(yearText + " " + displayTexts[2]);

                        int dw = LunarConverter.dayOfWeek(solarDate.day, solarDate.month, solarDate.year);
                        Log.d(logTag, "mca::DAY_OF_WEEK" + dw);
                        // dayOfWeek is compared with Calendar constants, so SUNDAY (1) and
                        // SATURDAY (7) get the weekend colour and 2 to 6 get the weekday colour.
                        if (dw == Calendar.SUNDAY || dw == Calendar.SATURDAY) {
                                weekdayText.setTextColor(getResources().getColor(R.color.color_thu_cn));
                        } else {
                                weekdayText.setTextColor(getResources().getColor(R.color.color_thu_2));
                        }
                        weekdayText.setText(CalendarHelper.weekdayName(dw));

                        // The large day number and the month/year line show the lunar date; for
                        // example, a lunar 5 of month 8 in 2014 reads "5" and "8/2014".
                        dayNumberText.setText(String.valueOf(lunarDate.day));
                        monthYearText.setText(lunarDate.month + "/" + lunarDate.year);

                        // The good hours depend on the day text; a null result leaves the previous
                        // good-hour text on screen, and a non-null array must hold at least six
                        // names.
                        hoangDaoHours = ZodiacGroups.getTriadBranches(displayTexts[0]);
                        if (hoangDaoHours != null) {
                                goodHourText.setText(hoangDaoHours[0] + ", " + hoangDaoHours[1] + ", " + hoangDaoHours[2] + ", " + hoangDaoHours[3] + ", " + hoangDaoHours[4] + ", " + hoangDaoHours[5]);
                        }
                }
        }

        // take a screenshot and share it
        public static void shareScreenshot(ViewGroup layout) {
                // Captures the whole window, not only the layout passed in, through the root
                // view's drawing cache.
                View v1 = layout.getRootView();
                v1.setDrawingCacheEnabled(true);
                v1.buildDrawingCache(true);
                Bitmap bm = v1.getDrawingCache();

                // Builds the file name from the logTag constant, a timestamp and ".jpg", inside
                // the directory CalendarHelper.appDataDir returns.
                final String dirPath = CalendarHelper.appDataDir(context);

                String fileName = com.app.utils.AppConstants.logTag + CalendarHelper.timestamp() + ".jpg";
                String path = dirPath + "/" + fileName;

                File file = new File(path);
                FileOutputStream fOut = null;
                boolean saved = false;
                // saved becomes true only when compress, flush and close all finish; an
                // IOException from any of them closes the stream and leaves saved false.
                try {
                        file.createNewFile();
                        fOut = new FileOutputStream(file);
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                        fOut.flush();
                        fOut.close();
                        saved = true;
                } catch (FileNotFoundException e) {
                        DebugLog.log(e.getMessage());
                } catch (IOException e) {
                        DebugLog.log(e.getMessage());
                        try { if (fOut != null) fOut.close(); } catch (IOException ignored) {}
                }

                // The cache is released after the write, whether the save worked or failed.
                v1.destroyDrawingCache();

                // A saved file is shared as a JPEG stream through a chooser. If the save failed, a
                // text message with the store link is shared instead.
                if (saved) {
                        // share image option
                        Toast.makeText(context, context.getString(R.string.screen_shot), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        context.startActivity(Intent.createChooser(intent, "Chia s\u1ebb qua"));
                } else {
                        // share link option
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_lvn) + StoreHelper.storeLink(context.getPackageName()));
                        intent.putExtra(Intent.EXTRA_STREAM, R.drawable.icon_apps);
                        context.startActivity(Intent.createChooser(intent, "Chia s\u1ebb qua"));
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

        @Override
        protected void onPause() {
                super.onPause();
                // Stops both self-reposting Runnables, so no clock or weather work runs while the
                // screen is paused.
                refreshHandler.removeCallbacks(clockTask);
                refreshHandler.removeCallbacks(weatherTask);
                System.gc();
        }

        @Override
        protected void onResume() {
                super.onResume();
                try {
                        // The clock is drawn at once, and the first weather query follows 1.5
                        // seconds later.
                        refreshHandler.postDelayed(clockTask, 0);
                        refreshHandler.postDelayed(weatherTask, 1500);
                } catch (Exception e) {
                        DebugLog.log(e.toString());
                }
                // resumeCount goes up on every resume, so services and ads are re-initialised on
                // resumes 4, 8, 12 and so on; onCreate already ran initAppServices once.
                if (++resumeCount % 4 == 0) initAppServices();

                // After onLowMemory, the next resume relaunches LichVanSuHome as the only activity
                // in a new task and finishes this one. The flag is cleared first, so this happens
                // only once per low-memory event.
                if (shouldRestartHome) {
                        Intent i = new Intent(this, LichVanSuHome.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        shouldRestartHome = false;
                        finish();
                }
        }

        @Override
        public void onBackPressed() {
                // Back always opens the exit dialog instead of finishing the activity directly.
                ExitDialog.show(context, getResources().getString(R.string.title_exitApp), getResources().getString(R.string.msg_exit));
        }

        // update clock
        private Runnable clockTask = new Runnable() {
                public void run() {
                        // Redraws the lunar hour name and a 24-hour clock, then reposts itself
                        // every 30 seconds, so the minute shown is at most half a minute late. For
                        // example, 9:05 prints as "09:05".
                        Calendar cal = Calendar.getInstance(Locale.getDefault());
                        int hour = cal.get(Calendar.HOUR_OF_DAY);
                        int minute = cal.get(Calendar.MINUTE);
                        // Display hour
                        hourTitleText.setText(hourText + " " + LunarConverter.hourName(hour));
                        clockText.setText(String.format("%02d:%02d", hour, minute));
                        refreshHandler.postDelayed(this, 30000);
                }
        };

        // ========= update weather ============================= <====================
        private WeatherQuery weatherService = WeatherQuery.getInstance();

        private Runnable weatherTask = new Runnable() {
                public void run() {
                        // The saved place name, or "Ha Noi" when none is stored, has its
                        // diacritics removed before it is sent to the query.
                        String locationName = StringUtils.removeDiacritics(preferences.getString(AppConstants.locationKey, "Ha Noi"));

                        // refresh weather information based on location name
                        try {
                                weatherService.setMode(WeatherQuery.QueryMode.PLACE_NAME);
                                // Results arrive through showWeather, since this activity passes
                                // itself as the WeatherCallback.
                                weatherService.queryByPlaceName(getApplicationContext(), locationName, CalendarMain.this);
                        } catch (Exception e) {
                                DebugLog.log(e.toString());
                        }

                        // The delay is read at each run, so a change from showWeather applies to
                        // the next run; for example, 60 gives 60000 ms and 200 gives 200000 ms.
                        refreshHandler.postDelayed(this, refreshIntervalSeconds * 1000);
                }
        };


        @Override public final void showWeather(final WeatherInfo w) {
                // A null result changes nothing; any exception while filling the views is logged
                // and swallowed, which also skips the interval change below.
                if (w != null) {
                        try {
                                if (w.iconUrl != null) weatherIcon.setImageResource(WeatherActivity.getWeatherIconRes(w.iconUrl));
                                weatherTempText.setText(String.valueOf(w.temperature + "\u00b0C"));
                                weatherLocationText.setText(w.cityName);

                                // save location name for next time request
                                if (w.cityName != null && w.cityName.length() > 0) {
                                        // The city name returned is stored without diacritics, so
                                        // the next weatherTask queries that name.
                                        preferences.setString(AppConstants.locationKey, StringUtils.removeDiacritics("" + w.cityName));
                                }
                                // After a successful update, refreshes slow from the configured
                                // interval to 200 seconds.
                                refreshIntervalSeconds = 200;
                        } catch (Exception e) {
                                DebugLog.log(e.toString());
                        }
                }
        }

        public final void loadAds() {
                RelativeLayout adsRelativeLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
                adsRelativeLayout.getLayoutParams();

                String adsUnitBannerId = AppConstants.adBannerUnitId;
                String adsUnitInterstitialId = AppConstants.adInterstitialUnitId;

                try {
                        // Both AdMob ads are created only when Google Play services report
                        // SUCCESS. Otherwise interstitialAd keeps its old value, and the pager
                        // listener does nothing while it is null.
                        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
                                // create and load interstitial ads
                                interstitialAd = new InterstitialAd(this);
                                interstitialAd.setAdUnitId(adsUnitInterstitialId);
                                AdRequest.Builder adLoader = new AdRequest.Builder();
                                AdRequest adRequest = adLoader.build();
                                interstitialAd.loadAd(adRequest);

                                // create and show ads banner
                                if (adsRelativeLayout != null) {
                                        adView = new AdView(this);
                                        adView.setAdSize(AdSize.SMART_BANNER);
                                        adView.setAdUnitId(adsUnitBannerId);

                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        adsRelativeLayout.addView(adView, params);

                                        adLoader = new AdRequest.Builder();
                                        adRequest = adLoader.build();
                                        adView.loadAd(adRequest);

                                        // If the AdMob banner fails, showBanner adds a StartApp
                                        // banner; if it loads, any StartApp banner already shown
                                        // is hidden.
                                        adView.setAdListener(new AdListener() {
                                                @Override
                                                public void onAdFailedToLoad(int error) {
                                                        super.onAdFailedToLoad(error);
                                                        showBanner();
                                                }

                                                @Override public void onAdLoaded() {
                                                        super.onAdLoaded();
                                                        if (startAppBanner != null) startAppBanner.setVisibility(View.GONE);
                                                }
                                        });
                                }
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }

                // StartApp initialisation is attempted on every loadAds call, whether AdMob was
                // available or not, and any exception from it is ignored.
                try {
                        StartAppSDK.init(this, AppConstants.startAppId, false);
                } catch (Exception ex) {}
        }

        Banner startAppBanner;
        TextView weatherLocationText;
        TextView weatherTempText;

        /**
         * Each call replaces the previous Banner in adsRelativeLayout with a new one. Nothing is
         * added if that layout is missing.
         */
        public final void showBanner() {
                DebugLog.log("showStartAppBanner...");
                if (startAppBanner != null && startAppBanner.getParent() != null) ((ViewGroup) startAppBanner.getParent()).removeView(startAppBanner);
                startAppBanner = new Banner(this, new BannerListener() {
                        @Override public void onReceiveAd(View arg0) {
                                DebugLog.log("startAppBanner::onReceiveAd");
                        }

                        @Override public void onFailedToReceiveAd(View arg0) {
                                DebugLog.log("startAppBanner::onFailedToReceiveAd");
                        }

                        @Override public void onClick(View arg0) {
                                DebugLog.log("startAppBanner::onClick");
                        }
                });

                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The fallback banner is centred horizontally within the ads layout at its own
                // size.
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // The layout to which the Banner will be added
                RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);

                if (mainLayout != null) mainLayout.addView(startAppBanner, bannerParameters);
        }

        /**
         * This sets the flag so the next onResume restarts the home screen, and clears AQuery's bitmap cache.
         */
        @Override public void onLowMemory() {
                super.onLowMemory();
                shouldRestartHome = true;
                BitmapAjaxCallback.clearCache();
                // Asks the runtime to collect garbage once the AQuery bitmap cache has been
                // released.
                System.gc();
        }
}
