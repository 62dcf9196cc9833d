/*
 * Full-screen promotion for one app whose package, image URL, type and developer arrive as intent
 * extras. The type selects app or game wording, and a missing developer gets a generic line.
 * Closing, confirming or tapping the image each add the package to a comma-separated ignore list
 * stored in Preferences under AdKeys.IGNORED_APPS, then leave the screen. Confirm and image also
 * open the package's store page. The banner image is fetched with AQuery.
 */
package com.app.lichvannien.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.lich.van.nien.R;
import com.ssa.lib.AdKeys;
import com.ssa.lib.DebugLog;
import com.ssa.lib.Preferences;
import com.ssa.lib.StoreLauncher;
import com.ssa.lib.model.PromoApp;

public class InterActivity extends Activity {
    String ignoredApps;
    /**
     * Built from the intent in onCreate and read by every click handler.
     */
    PromoApp appInfo;
    Preferences prefs;
    TextView taglineText,titleText,developerText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_inter);
        taglineText = (TextView) findViewById(R.id.textViewadictive);
        titleText = (TextView) findViewById(R.id.textViewTitle);
        developerText = (TextView) findViewById(R.id.textViewDeveloper);
        //For receive package Name
        Intent i = getIntent();
        if (i != null) {
            appInfo = new PromoApp();
            appInfo.packageName = i.getStringExtra("PACKAGE");
            appInfo.imageUrl = i.getStringExtra("IMAGE");
            // 0, also the default when the extra is absent, gives the app wording; any other value
            // gives the game wording.
            appInfo.type = i.getIntExtra("TYPE", 0);
            appInfo.developer = i.getStringExtra("DEVELOPER");
            if (appInfo.type == 0) {
                taglineText.setText("The New Addictive App!");
                titleText.setText("APP OF THE DAY");
            }
            else {
                titleText.setText("GAME OF THE DAY");
                taglineText.setText("The New Addictive Game!");
            }
            // A missing DEVELOPER extra leaves developer null, which picks the generic line.
            if (appInfo.developer == null) {
                developerText.setText("FROM THE DEVELOPER OF GAME");
            }
            else {
                developerText.setText("FROM THE DEVELOPER OF " + appInfo.developer);
            }
        }
        else { //if intent is null
            onBackPressed();
        }
        prefs = new Preferences(InterActivity.this);
        // Read once here; the handlers update this in-memory copy, so repeated taps on this screen
        // see earlier additions.
        ignoredApps = prefs.getString(AdKeys.IGNORED_APPS, "");
        AQuery downloader = new AQuery(InterActivity.this);
        findViewById(R.id.dialog_ads_confim_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //remember the package so the ad is not shown again
                if (ignoredApps == null) {
                    ignoredApps = "";
                }
                // Each name is matched between commas, so ",com.ab" stored does not count "com.a".
                if (!(ignoredApps + ",").contains("," + appInfo.packageName + ",")) {
                    // Each entry is written with a leading comma. Example: "" becomes ",com.a",
                    // then ",com.a,com.b". Appending "," before the check puts every stored name
                    // between commas.
                    ignoredApps += ("," + appInfo.packageName);
                    prefs.putString(AdKeys.IGNORED_APPS, ignoredApps);
                }
                DebugLog.log("Ignore App: "+appInfo.packageName);
                DebugLog.log("Never show InterAds for app "+ignoredApps);
                onBackPressed();
            }
        });
        findViewById(R.id.dialog_ads_confim_oke).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //remember the package so the ad is not shown again
                if (ignoredApps == null) {
                    ignoredApps = "";
                }
                // Same duplicate check and save as the close button.
                if (!(ignoredApps + ",").contains("," + appInfo.packageName + ",")) {
                    ignoredApps += ("," + appInfo.packageName);
                    prefs.putString(AdKeys.IGNORED_APPS, ignoredApps);
                }
                DebugLog.log("Ignore App: "+appInfo.packageName);
                DebugLog.log("Never show InterAds for app "+ignoredApps);
                
                // Leaves this screen first. The store is opened with the application context,
                // which stays valid after this activity goes.
                onBackPressed();
                try {
                    if (appInfo != null) {
                        StoreLauncher.openStorePage(getApplicationContext(), appInfo.packageName);
                    } else {
                        // Falls back to the store's main page when there is no app info.
                        StoreLauncher.openStore(getApplicationContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        });

        ImageView adImage = (ImageView) findViewById(R.id.imageViewAdsImage);
        adImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //remember the package so the ad is not shown again
                if (ignoredApps == null) {
                    ignoredApps = "";
                }
                // Same duplicate check and save as the close button.
                if (!(ignoredApps + ",").contains("," + appInfo.packageName + ",")) {
                    ignoredApps += ("," + appInfo.packageName);
                    prefs.putString(AdKeys.IGNORED_APPS, ignoredApps);
                }
                DebugLog.log("Ignore App: "+appInfo.packageName);
                DebugLog.log("Never show InterAds for app "+ignoredApps);
                
                onBackPressed();

                try {
                    if (appInfo != null) {
                        StoreLauncher.openStorePage(getApplicationContext(), appInfo.packageName);
                    } else {
                        StoreLauncher.openStore(getApplicationContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        });
        // AQuery arguments: no memory cache, file cache on, target width 480 px, no fallback
        // image, no preset, fade-in animation.
        downloader.id(adImage).image(appInfo.imageUrl, false, true, 480, 0, null, AQuery.FADE_IN);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items added.
        return true;
    }

}
