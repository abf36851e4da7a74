/*
 * Runs network-provider location updates inside a service that can be started or bound. Clients
 * that bind get a ServiceBinder and call startLocationUpdates and stopLocationUpdates directly.
 * onCreate requests updates and onDestroy removes them. Both methods use LocationTracker's shared
 * LocationManager when it is set and the system service otherwise, and both share the one
 * locationListener field.
 */
package com.cynoro.datp.services.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.services.location.LocationReceiver;
import com.cynoro.datp.services.location.LocationTracker;

public class CynoroBackgroundService extends Service {
    private final IBinder binder = new ServiceBinder(this);
    private LocationReceiver locationListener;

    public final void stopLocationUpdates() {
        LocationManager locationManager = LocationTracker.getLocationManager();
        // LocationTracker's static manager stays null until setLocationManager runs, so the system
        // service is looked up instead.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Cleared even when nothing was removed, so the next start builds a fresh listener.
        locationListener = null;
    }

    public final boolean startLocationUpdates(int minTime, int minDistanceMeters) {
        LocationManager locationManager = LocationTracker.getLocationManager();
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager != null) {
            // A disabled network provider returns false before any init or request happens.
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return false;
            }
            AppInitializer.getInstance().init(this);
            if (UserProfile.getInstance().isSharingLocation()) { //Only request location updates when sharing location is enabled
                if (locationListener == null) {
                    locationListener = new LocationReceiver();
                }

                // Asks for a network fix every 300000 ms (five minutes) with no minimum distance,
                // called back on the main looper. Calling again with the same listener replaces
                // the earlier request instead of adding a second one.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 300000L, 0.0f, locationListener, Looper.getMainLooper());
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent i) {
        return binder;
    }

    @Override
    public void onCreate() {
        // This request only takes effect when sharing is on; a later bind through
        // TrackerConnection calls startLocationUpdates again.
        locationListener = new LocationReceiver();
        startLocationUpdates(300000, 0);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }
}
