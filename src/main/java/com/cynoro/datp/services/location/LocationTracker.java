/*
 * Starts and stops background tracking by binding to CynoroBackgroundService, and reads the
 * visible bounds of a GoogleMap. A lazily built single instance holds the bound service, which
 * TrackerConnection sets and clears, and holds the connections made by startTracking. stopTracking
 * stops the service's updates and unbinds them all. The static LocationManager is shared with
 * CynoroBackgroundService and must be set through setLocationManager before
 * getLastNetworkLocation, isNetworkEnabled or startTracking, because each of them dereferences it.
 */
package com.cynoro.datp.services.location;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;

import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.services.background.CynoroBackgroundService;
import com.google.android.gms.maps.GoogleMap;
import com.itude.mobile.mobbl.core.MBApplicationCore;

import java.util.HashSet;
import java.util.Iterator;

public final class LocationTracker {
    private static LocationTracker instance = null;
    private static LocationManager locationManager;
    /**
     * Gains one new TrackerConnection per startTracking call and is emptied only by stopTracking.
     */
    private final HashSet connections = new HashSet();
    CynoroBackgroundService service;

    private LocationTracker() {
    }

    public static double getVisibleLeft(GoogleMap map) {
        // Each bound reads one corner of the visible region: farLeft gives the left longitude and
        // the top latitude, farRight the right longitude, and nearLeft the bottom latitude.
        return map.getProjection().getVisibleRegion().farLeft.longitude;
    }

    public static LocationTracker getInstance() {
        if (LocationTracker.instance == null) {
            LocationTracker.instance = new LocationTracker();
        }
        return LocationTracker.instance;
    }

    public static void setLocationManager(LocationManager locationManager) {
        LocationTracker.locationManager = locationManager;
    }

    public static double getVisibleRight(GoogleMap map) {
        return map.getProjection().getVisibleRegion().farRight.longitude;
    }

    public static Location getLastNetworkLocation(Context context) {
        // When the provider is off, the share-location dialog is shown, yet the last known
        // location is still read and returned; that value may be null.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Dialogs.showShareLocationDialog(context);
        }

        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public static LocationManager getLocationManager() {
        return locationManager;
    }

    public static double getVisibleBottom(GoogleMap map) {
        return map.getProjection().getVisibleRegion().nearLeft.latitude;
    }

    public static double getVisibleTop(GoogleMap map) {
        return map.getProjection().getVisibleRegion().farLeft.latitude;
    }

    public static boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public final boolean startTracking(Context context) {
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false;
        }

        // A true result only means the bind was requested: service stays null until
        // onServiceConnected runs, so isTracking is false until then.
        TrackerConnection connection = new TrackerConnection(this);
        connections.add(connection);
        Intent serviceIntent = new Intent(context, CynoroBackgroundService.class);
        // The service is created if it is not running.
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        return true;
    }

    public final void stopTracking() {
        if (service != null) {
            service.stopLocationUpdates();
            service = null;
        }

        // Each connection is unbound through the application context from MBApplicationCore.c().
        // Clearing the set afterwards keeps a later stop from unbinding the same connections
        // again.
        for (Iterator iterator = connections.iterator(); iterator.hasNext(); ) {
            ServiceConnection conn = (ServiceConnection) iterator.next();
            MBApplicationCore.c().getApplicationContext().unbindService(conn);
        }

        connections.clear();
    }

    /**
     * True only while a service reference is held; stopTracking clears that reference.
     */
    public final boolean isTracking() {
        return service != null;
    }
}
