/*
 * Right-hand side menu fragment. onCreateView inflates the layout, and onActivityCreated wires the
 * store, feedback, rate, share, about and more-apps buttons, fills an app grid and picks an app of
 * the day. When AppListProvider.loadApps returns nothing, the grid uses the bundled list and
 * needReload is set, so onResume retries until a real list arrives. The app lists are static
 * fields shared across instances, and loadAppOfDay falls back to installedApps when its own source
 * is empty.
 */
package com.app.lichvannien;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.lich.van.nien.R;
import com.ssa.lib.AppHelper;
import com.ssa.lib.AppListProvider;
import com.ssa.lib.DebugLog;
import com.ssa.lib.LibConstants;
import com.ssa.lib.adapter.AppListAdapter;
import com.ssa.lib.model.AppInfo;

import java.util.List;
import java.util.Random;

public final class RightMenuFragment extends SherlockFragment {

	View rootView;
	RelativeLayout appDayLayout;
	ImageView appOfDayImage;
	/**
	 * Static, so a new fragment instance overwrites the list seen by any earlier one.
	 */
	private static List<AppInfo> installedApps;
	private static List<AppInfo> appOfDayList;
	
	
	 AppListAdapter appListAdapter;
	 
	 /**
	  * Set by loadAppOfDay; the image click handler reads its packageName.
	  */
	 AppInfo appOfDay = null;
	 
	 //handler
	 Boolean needReload = false;
	 
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
    	// With a null root, the layout parameters on the XML root are not applied against the
    	// container; rootView must be set here before onActivityCreated reads it.
    	rootView = inflater.inflate(R.layout.menu_frame_right, null);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	
		super.onActivityCreated(savedInstanceState);

		rootView.findViewById(R.id.imageButtonRightMenuGift).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppHelper.openStore(getActivity());
			}
		});
		
		rootView.findViewById(R.id.imageButtonRightMenuFeedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppHelper.sendFeedback(getActivity(),"");
			}
		});
		
		rootView.findViewById(R.id.imageButtonRightMenuRate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the market page for this app's own package.
				AppHelper.openMarket(getActivity(),getActivity().getApplicationInfo().packageName);
			}
		});
		
		rootView.findViewById(R.id.imageButtonRightMenuShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context c = getActivity();

				// The subject and text come from string resources; the text is the formatted share
				// message, a blank line, the app label and a store link built from the package
				// name.
				Intent share = new Intent(Intent.ACTION_SEND);

				share.setType("text/plain");
				String name = "";
				try {
					// If the label cannot be loaded, name stays empty and the message is still
					// sent.
					name = c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				share.putExtra(
						Intent.EXTRA_SUBJECT,
						c.getString(com.ssa.res.R.string.share_app_title));
				share.putExtra(
						Intent.EXTRA_TEXT,
						String.format(
								c.getString(com.ssa.res.R.string.share_app_message),
								name )
								+ "\n\n"
								+ name
								+ "\n"
								+ "https://play.google.com/store/apps/details?id="
								+ c.getApplicationInfo().packageName);
				c.startActivity(Intent.createChooser(share, "Share App"));
			}
		});
		
		// Set Buttons
		ImageButton iconAbout = (ImageButton) rootView.findViewById(R.id.imageButtonRightMenuAbout);
		ImageButton iconMoreApp = (ImageButton) rootView.findViewById(R.id.imageButtonRightMenuStore);
		
		iconAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Context c = getActivity();
				// Set on AppHelper before the dialog's AppHelper listeners are created.
				AppHelper.context = c;
		        final Dialog confirmDialog = new Dialog(c, com.ssa.res.R.style.DialogSlideAnim);
		        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        confirmDialog.setContentView(com.ssa.res.R.layout.popup_about);
		        String email = "";
		        Button btnConfirm_about = (Button)confirmDialog.findViewById(com.ssa.res.R.id.dialog_aout_confim_send_email);
		        btnConfirm_about.setOnClickListener(new AppHelper.SendEmailClickListener(confirmDialog, email));
		        Button btnMoreApps = (Button)confirmDialog.findViewById(com.ssa.res.R.id.dialog_about_confim_more_app);
		        btnMoreApps.setOnClickListener(new AppHelper.MoreAppsClickListener(confirmDialog));
		        
		        Button btnOke = (Button)confirmDialog.findViewById(com.ssa.res.R.id.dialog_about_confim_oke);
		        btnOke.setOnClickListener(new AppHelper.CloseClickListener(confirmDialog));
		     
		        
		        TextView content = (TextView)confirmDialog.findViewById(com.ssa.res.R.id.textViewAboutApp);
		        ImageView appIcon = (ImageView)confirmDialog.findViewById(com.ssa.res.R.id.imageViewAboutIcon);
		        
		        TextView appName = (TextView)confirmDialog.findViewById(com.ssa.res.R.id.AboutTitle);
		        
		        // Becomes "Label (versionName)"; if the package lookup throws, title stays empty
		        // and the icon is not set.
		        String title = "";
		        PackageInfo pInfo;
				try {
					pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
					title = c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
					title += " ("+pInfo.versionName+")";
					appIcon.setImageDrawable(pInfo.applicationInfo.loadIcon(c.getPackageManager()));
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
		        
		        StringBuilder data = new StringBuilder("");
		        data.append("Developed by VietNam Developer");	
		        data.append("\n\nTo contact me, Please send email.");
		        
				content.setText(data.toString());

				appName.setText(title);
				confirmDialog.show();
			}
		});
		
		iconMoreApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppHelper.openStore(getActivity());
			}
		});
		
		//app of day image
		appOfDayImage = (ImageView) rootView.findViewById(R.id.imageViewAppOfDay);
		// Relies on loadAppOfDay having set appOfDay; the app-of-day layout is hidden when it
		// found none.
		appOfDayImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppHelper.openMarket(getActivity(), appOfDay.packageName);
			}
		});
		
		// Set Gridview
		GridView grid = (GridView) rootView.findViewById(R.id.gridViewMenuRightAppList);
		
		// A null or empty result sends the code to the bundled list and sets needReload.
		installedApps = AppListProvider.loadApps(getActivity());
		
		if(installedApps == null || installedApps.size() == 0){
			//fall back to the bundled list and retry later
    		installedApps = AppListProvider.loadBundledApps(getActivity());
    		needReload = true;
    	}
		
		// Only an empty bundled list reaches this branch, and then the grid is hidden.
		if(installedApps.size() == 0){
			//hide grid
			grid.setVisibility(View.GONE);
		} else {
			appListAdapter = new AppListAdapter(getActivity(),installedApps);
			grid.setAdapter(appListAdapter);
			grid.setVisibility(View.VISIBLE);
		}
		
		// Set app mobi ad
		loadAppOfDay();
		
		DebugLog.log("menu Right initital completed");
    }
    @Override
	public void onPause() {
		super.onPause();
		DebugLog.log("menu Right onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		
		DebugLog.log("menu Right onResume");
		
		// onResume also runs right after the first creation, so the retry happens at once and
		// again on each later resume until it succeeds.
		if (needReload) {

			DebugLog.log("menu right reload applist ...");

			// If this is still empty, the bundled list stays in the grid and needReload stays
			// true.
			installedApps = AppListProvider.loadApps(getActivity());

			if (installedApps != null && installedApps.size() > 0) {

				DebugLog.log("menu right reload applist sucess");
				appListAdapter = new AppListAdapter(getActivity(), installedApps);
				GridView grid = (GridView) rootView.findViewById(R.id.gridViewMenuRightAppList);
				grid.setAdapter(appListAdapter);
				grid.setVisibility(View.VISIBLE);
				// Cleared only after a non-empty list is in place, then the app of the day is
				// picked again from it.
				needReload = false;
				//load appday
				loadAppOfDay();
			}
		}
	}

	@Override
	public void onStart() {

		super.onStart();
		
		DebugLog.log("menu Right onStart");

	}
	@Override
	public void onStop() {
		super.onStop();
		
		DebugLog.log("menu Right onStop");
	}
	/**
	 * Prefers a random entry from LibConstants.appOfDaySource and otherwise picks one from
	 * installedApps; when both are empty, appOfDay keeps its previous value.
	 */
	private void loadAppOfDay(){
		appOfDayList = AppListProvider.loadAppsFrom(getActivity(),LibConstants.appOfDaySource);
		
		if (appOfDayList == null
				|| (appOfDayList != null && appOfDayList.size() == 0)) {
			if (installedApps != null && installedApps.size() > 0) {
				// nextInt(size) gives an index from 0 to size-1; with 5 apps, any of indexes 0 to
				// 4.
				appOfDay = installedApps.get(new Random()
						.nextInt(installedApps.size()));
			}
		} else {// appofdayList not null
			if (appOfDayList != null && appOfDayList.size() > 0) {
				appOfDay = appOfDayList.get(new Random().nextInt(appOfDayList
						.size()));
			}
		}
		// appOfDay is still null only when no list has ever had an entry.
		if(appOfDay != null){
			
			AQuery loader = new AQuery(rootView);
			// Loads the icon from iconUrl with memory and file caching enabled and a fade-in.
			loader.id(appOfDayImage).image(appOfDay.iconUrl,true,true, 100, 0, null, AQuery.FADE_IN_FILE);
		}else{
			// Only hidden here, never shown again by this class.
			appDayLayout = (RelativeLayout) rootView.findViewById(R.id.right_menu_app_day);
			appDayLayout.setVisibility(View.GONE);
		}
	}
}
