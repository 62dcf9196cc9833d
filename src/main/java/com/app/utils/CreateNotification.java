/*
 * A broadcast receiver that, on each broadcast, clears this app's notifications and posts them
 * again. When either daily preference is on, it posts a persistent notification showing today's
 * lunar date. When the holiday preference (default true) is on and today's solar or lunar MMDD key
 * matches a resource-array entry, it also posts a dismissable holiday notification. onReceive
 * stores the context in a field before calling showNotification, which reads it. showNotification
 * builds the notification through NotificationCompat on Honeycomb and later, or through the legacy
 * constructor before that. It swaps in a custom RemoteViews layout below Ice Cream Sandwich.
 */
package com.app.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.app.lichvannien.ui.LichVanSuHome;
import com.lich.van.nien.R;

import java.util.Calendar;

public class CreateNotification extends BroadcastReceiver {
	/**
	 * Shared between onReceive and showNotification; reused for both the lunar-date text and the
	 * holiday text.
	 */
	String content = "";
    String title = "";
    Context context;

    @Override
    public void onReceive(final Context context, Intent intent)
    {
	   // showNotification reads this field rather than a parameter, so it must be set before any
	   // call below.
	   this.context = context;
	   title = context.getResources().getString(R.string.notification_title);
	   NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	
	   // Clearing every notification first means a holiday notification left from an earlier day
	   // disappears when today has no match.
	   notificationManager.cancelAll();
	
	   Intent broadCastIntent = new Intent(context, LichVanSuHome.class);
	   PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, broadCastIntent, 0);
	   
	   PreferenceStore appPrefStore = new PreferenceStore(context);
	   Calendar cal = Calendar.getInstance();
	   // Either of two keys turns on the lunar-date notification, and both default to false when
	   // unset.
	   if(appPrefStore.getBoolean(PreferenceStore.showNotificationKey, false) || appPrefStore.getBoolean(PreferenceStore.showNotificationDailyKey, false))
	   {
		   // Calendar.MONTH is zero-based, hence the +1. Index 0 of the result is used as the
		   // lunar day and index 1 as the month, as the holiday key below also shows.
		   int[] lunarDate = LunarConverter.convertSolarToLunar(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		   content = context.getResources().getString(R.string.ngay) + " " + lunarDate[0] + "/" + lunarDate[1] +
					  "/" + lunarDate[2] +
				   	   " " + context.getResources().getString(R.string.am_lich);
		   // FLAG_NO_CLEAR keeps it through a clear-all. It is posted with id 0, so it does not
		   // replace the holiday notification, which uses id 2.
		   showNotification(title, content, Notification.FLAG_NO_CLEAR, pendingNotificationIntent, 0);
	   }
	   
	   // Defaults to true, so the holiday check runs unless the user has turned it off.
	   if(appPrefStore.getBoolean(PreferenceStore.showNotificationHolidayKey, true))
	   {
		   // Reset so the lunar-date text above is never shown as a holiday.
		   content = "";
		   title = "Ngày Lễ Việt - LVN Việt Nam";
		   // kiem tra ngay duong lich
		   String[] holidayDl = context.getResources().getStringArray(R.array.prefs_holiday_dl);
		   String[] holidayValueDl = context.getResources().getStringArray(R.array.prefs_holiday_value_dl);
		   // Zero-padded month then day, e.g. 2 September gives "0902". It is compared against
		   // prefs_holiday_dl, whose index lines up with prefs_holiday_value_dl.
		   String solarKey = String.format("%02d%02d", cal.get(Calendar.MONTH) + 1, 
																  cal.get(Calendar.DAY_OF_MONTH));
		   // Every entry is scanned, so with duplicate keys the last one wins. A lunar match below
		   // overwrites any solar match.
		   for(int i = 0; i < holidayDl.length; i++)
		   {
			   if(holidayDl[i].equalsIgnoreCase(solarKey))
			   {
				   content = holidayValueDl[i];
			   }
		   }
		   
		   // kiem tra ngay am lich
		   int[] lunarToday = LunarConverter.convertSolarToLunar(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		   // Same MMDD order built from the lunar date, e.g. lunar month 1, day 15 gives "0115".
		   String lunarKey = String.format("%02d%02d", lunarToday[1], lunarToday[0]);
		   String[] holidayAl = context.getResources().getStringArray(R.array.prefs_holiday_al);
		   String[] holidayValueAl = context.getResources().getStringArray(R.array.prefs_holiday_value_al);
		   
		   for(int j = 0; j < holidayAl.length; j++)
		   {
			   if(holidayAl[j].equalsIgnoreCase(lunarKey))
			   {
				   content = holidayValueAl[j];
			   }
		   }
		   
		   
		   // Show notification
		   if(content.length() > 0)
		   {
			   PendingIntent pendingNotificationIntentHoliday = PendingIntent.getActivity(context, 0, new Intent(context, LichVanSuHome.class), 0);
			   // FLAG_AUTO_CANCEL removes it when tapped. Id 2 keeps it separate from the
			   // lunar-date notification.
			   showNotification(title, content, Notification.FLAG_AUTO_CANCEL, pendingNotificationIntentHoliday, 2);
		   }
	   }
   }
   
   /**
    * resID is passed straight to NotificationManager.notify as the notification id, not used as a
    * resource. A repeat id replaces the earlier notification.
    */
   private void showNotification(String title, String content, int flag, PendingIntent pendingNotificationIntent, int resID)
   {
	   Notification noti = null;
	   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	   {
		   NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		   builder.setSmallIcon(R.drawable.icon_noti); // mandatory fields
		   builder.setContentTitle(title); // title
		   builder.setContentText(content); // content
		   builder.setContentIntent(pendingNotificationIntent); // set intent
		   
           // getNotification is the builder's older name for producing the Notification.
           noti = builder.getNotification();
           noti.when = System.currentTimeMillis();
          
           if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
           {
        	   noti.when = -3 * System.currentTimeMillis();
           }
	   }else{
		   noti = new Notification();
		   noti.icon = R.drawable.icon_noti;
		   noti.tickerText = title;
		   noti.when = System.currentTimeMillis();
		   noti.setLatestEventInfo(this.context, noti.tickerText, content, pendingNotificationIntent);	   
	   }
	   
       // Assigns rather than ORs, so any flags the builder set are replaced by exactly the given
       // flag.
       noti.flags =  flag;
       if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
       {
	       // Below Ice Cream Sandwich, the notify_nav layout with title and content replaces the
	       // default content view.
	       RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.notify_nav);
	       notificationLayout.setTextViewText(R.id.tv_NotificationDefaultTitle, title);
	       notificationLayout.setTextViewText(R.id.tv_NotificationDefaultDesc, content);     
	       noti.contentView = notificationLayout;
       }
       
       NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
       nm.notify(resID, noti);
   }
}
