/*
 * Gets one device location and passes it to a LocationCallback: the first live fix from the GPS or
 * network provider, or, after a 20-second timeout, the newest last-known fix. requestLocation
 * registers both listeners and starts a Timer, and whichever listener or timeout task acts first
 * removes the listeners and cancels the timer. The provider flags and the LocationManager are
 * fields shared with the timeout task, which reads only the providers marked enabled when the
 * request was made.
 */
package com.app.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public final class LocationFinder {
	/**
	 * Created anew on each successful request; cancelling it stops the pending timeout task.
	 */
	Timer    timeoutTimer;
	LocationManager  locationManager;
	LocationCallback callback;
	
	boolean    gpsEnabled = false;
	boolean    networkEnabled = false;
	
	public interface LocationCallback {
		public void onLocationFound(Location location);
	}
	
	/**
	 * The first live fix from either provider removes both listeners and cancels the timeout, so
	 * the callback hears no other fix.
	 */
	LocationListener gpsListener = new LocationListener() {    
	    @Override
	    public void onLocationChanged(Location location) {
	    	callback.onLocationFound(location);
	    	locationManager.removeUpdates(this);
	    	locationManager.removeUpdates(networkListener);
	    	timeoutTimer.cancel();
	    }

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	};  
	
	LocationListener networkListener = new LocationListener() {    
	    @Override
	    public void onLocationChanged(Location location) {
	    	callback.onLocationFound(location);
	    	locationManager.removeUpdates(this);
	    	locationManager.removeUpdates(gpsListener);
	    	timeoutTimer.cancel();
	    }

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	};  
	
	/**
	 * Returns false, registering nothing and never calling back, when neither provider reports
	 * enabled; true means the callback will fire later, possibly with null. The LocationManager is
	 * fetched once and reused on later calls.
	 */
	public final boolean requestLocation(Context context, LocationCallback callback) {
		this.callback = callback;
		
		if (locationManager==null) {
			locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		}

		// a failing provider check leaves that provider marked as disabled
	    try { gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);    } catch(Exception ex) {}
	    try { networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); } catch(Exception ex) {}

	    if (!gpsEnabled && !networkEnabled) {
	    	return false;
	    }

		// Zero minimum time and distance ask for each update as soon as the provider has it.
		if (gpsEnabled)
			 locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
		if (networkEnabled){
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
		}

		timeoutTimer = new Timer(); 
		// 20000 ms, so the fallback result comes 20 seconds later if no listener fired first.
		timeoutTimer.schedule(new  LocationTimeoutTask(), 20000);

		return true;
	}

	final class LocationTimeoutTask extends TimerTask {
		/**
		 * Runs on the Timer's own thread, so on this path the callback is called off the main
		 * thread.
		 */
		@Override
		public final void run() {
	    	locationManager.removeUpdates(gpsListener);
	    	locationManager.removeUpdates(networkListener);
		
	    	Location gpsLocation = null, networkLocation = null;
	    	
	    	if (gpsEnabled)
	    		gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	     
	    	if (networkEnabled)
	    		networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	    	
	    	// When both fixes exist the larger getTime wins, and equal times go to the network
	    	// fix; a single fix is used as is, and none at all calls back with null.
	    	if (gpsLocation != null && networkLocation != null) {
	    		if (gpsLocation.getTime() > networkLocation.getTime()) 
	    			callback.onLocationFound(gpsLocation);
	    		else
	    			callback.onLocationFound(networkLocation);
	    	} else
			if (gpsLocation != null) {
				callback.onLocationFound(gpsLocation);
			} else
			if (networkLocation != null) {
				callback.onLocationFound(networkLocation);
			} else {
				callback.onLocationFound(null);
			}
			timeoutTimer.cancel();
		}
	}
}
