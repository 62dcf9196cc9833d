/*
 * Holds global settings and shared state: ad and app ids, storage keys, data file paths built from
 * StorageConfig directories, and lists that screens read and fill. initZodiacSigns fills two
 * parallel lists, where the sign at index i has id i+1 and drawable sign_large_i, and its page is
 * at horoscopePages index i. The static block at the end runs after all field initializers, so any
 * path it assigns replaces the earlier value. selectedDate and categories are set outside this
 * class and read by screens such as XuatHanh and XemTuoiFlowView.
 */
package com.app.lichvannien;

import com.app.almanac.HourRecord;
import com.app.almanac.LunarDate;
import com.app.almanac.ZodiacSign;
import com.lich.van.nien.R;
import com.ssa.lib.StorageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Define List Constants
 */
public final class AppConstants {
    /**
     * Publish ad setting
     */
    public static String adBannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String adInterstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    
    /**
     * StartApp application id
     */
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    
    /**
     * Data location mode
     */
    public static int dataMode = 0;
    
    /**
     * The static block sets this to the same value when dataMode is 0.
     */
    public static int storageMode = 8;
    
   
    /**
     * Storage Key
     */
    public static String locationKey = "KEY_MY_LOCATION";
    public static String temperatureKey = "KEY_MY_TEMPRATURE";
    public static String conditionIconUrlKey = "KEY_MY_ConditionIconURL";

    /**
     * Database file name
     */
    public static String lunarDataFile =
    		StorageConfig.dataDir + "lvn2015.xml";

    
    /**
     * Evaluated once at class load; changing StorageConfig.appDir later does not update it.
     */
    public static String dataFilePath = 
    		StorageConfig.appDir + "mdata_lvs.xml";
    
    public static String popupAdsFile = 
    		StorageConfig.appDir + StorageConfig.subDir + "popup_ads_lvn2015.xml";
    
    /**
     * XuatHanh reads day, month and year from this, and falls back to today's date when reading it
     * throws, for example when it is still null.
     */
    public static LunarDate selectedDate;

    /**
     * XemTuoiFlowView builds one carousel item per entry and reads entry 0 directly, so this list
     * must be non-empty before that screen opens.
     */
    public static List<HourRecord> categories = new ArrayList<HourRecord>();
    
    /**
     * Zodiac Sign
     * 
     */
    
    public static List<ZodiacSign> zodiacSigns= new ArrayList<ZodiacSign>();
    
    /**
     * Index i is the page for zodiacSigns index i, for example index 0 is Bạch Dương, which has
     * sign id 1.
     */
    public static List<String> horoscopePages= new ArrayList<String>();
    
    
    public static void initZodiacSigns(){
		// Only zodiacSigns is cleared here; horoscopePages is appended to on every call.
		zodiacSigns.clear();
    	ZodiacSign aries = new ZodiacSign(1, R.drawable.sign_large_0, "Bạch Dương");
        ZodiacSign taurus = new ZodiacSign(2, R.drawable.sign_large_1, "Kim Ngưu");
        ZodiacSign gemini = new ZodiacSign(3, R.drawable.sign_large_2, "Song Tử");
        ZodiacSign cancer = new ZodiacSign(4, R.drawable.sign_large_3, "Cự giải");
        ZodiacSign leo = new ZodiacSign(5, R.drawable.sign_large_4, "Sư Tử");
        ZodiacSign virgo = new ZodiacSign(6, R.drawable.sign_large_5, "Xử Nữ");
        ZodiacSign libra = new ZodiacSign(7, R.drawable.sign_large_6, "Thiên Bình");
        ZodiacSign scorpio = new ZodiacSign(8, R.drawable.sign_large_7, "Bọ Cạp");
        ZodiacSign sagittarius = new ZodiacSign(9, R.drawable.sign_large_8, "Nhân Mã");
        ZodiacSign capricorn = new ZodiacSign(10, R.drawable.sign_large_9, "Ma Kết");
        ZodiacSign aquarius = new ZodiacSign(11, R.drawable.sign_large_10, "Bảo Bình");
        ZodiacSign pisces = new ZodiacSign(12, R.drawable.sign_large_11, "Song Ngư");
        zodiacSigns.add(aries);
        zodiacSigns.add(taurus);
        zodiacSigns.add(gemini);
        zodiacSigns.add(cancer);
        zodiacSigns.add(leo);
        zodiacSigns.add(virgo);
        zodiacSigns.add(libra);
        zodiacSigns.add(scorpio);
        zodiacSigns.add(sagittarius);
        zodiacSigns.add(capricorn);
        zodiacSigns.add(aquarius);
        zodiacSigns.add(pisces);
        
        // Added in the same order as the signs above to keep the index pairing.
        horoscopePages.add("horoscope/bach_duong.html");
        horoscopePages.add("horoscope/kim_nguu.html");
        horoscopePages.add("horoscope/song_tu.html");
        horoscopePages.add("horoscope/cu_giai.html");
        horoscopePages.add("horoscope/su_tu.html");
        horoscopePages.add("horoscope/xu_nu.html");
        horoscopePages.add("horoscope/thien_binh.html");
        horoscopePages.add("horoscope/bo_cap.html");
        horoscopePages.add("horoscope/nhan_ma.html");
        horoscopePages.add("horoscope/ma_ket.html");
        horoscopePages.add("horoscope/bao_binh.html");
        horoscopePages.add("horoscope/song_ngu.html");
	}
    
    public static List<String> pendingPages = null;
    public static String imageFolder = "";
    
	static{
		// Java runs static initializers in source order, so with dataMode 0 this block replaces
		// lunarDataFile, first set to the lvn2015.xml path, with the lvs.xml path. Changing
		// dataMode at runtime does not run it again.
		if(dataMode == 0){
			storageMode = 8;
			dataFilePath = StorageConfig.appDir + "mdata_lvs.xml";
		    lunarDataFile = StorageConfig.dataDir + "lvs.xml";
		}
		
	}

}
