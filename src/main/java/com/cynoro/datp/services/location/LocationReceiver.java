/*
 * Turns each fix into two strings through Formats.toMicroDegrees and starts one SendMovementTask
 * per fix, so sends are never batched; the status and enable callbacks do nothing.
 */
package com.cynoro.datp.services.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.cynoro.datp.dialog.Formats;

/**
 * Listener registered by CynoroBackgroundService; each location fix is sent on, and losing the
 * provider ends tracking.
 */
public final class LocationReceiver implements LocationListener {
    @Override
    public final void onLocationChanged(Location location) {
        // Longitude is formatted first and passed first, matching SendMovementTask's constructor
        // order.
        String longitudeInMicroDegrees = Formats.toMicroDegrees(location.getLongitude());
        String latitudeInMicroDegrees = Formats.toMicroDegrees(location.getLatitude());
        new SendMovementTask(this, longitudeInMicroDegrees, latitudeInMicroDegrees).start();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Stops updates in the held service and unbinds every connection the tracker made.
        LocationTracker.getInstance().stopTracking();
    }
}
