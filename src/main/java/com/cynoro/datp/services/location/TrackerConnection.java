/*
 * Links LocationTracker to the bound service: on connect it stores the service and starts its
 * updates; on disconnect it drops the reference.
 */
package com.cynoro.datp.services.location;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cynoro.datp.services.background.ServiceBinder;

final class TrackerConnection implements ServiceConnection {
    final LocationTracker tracker;

    TrackerConnection(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds because CynoroBackgroundService.onBind returns its ServiceBinder.
        ServiceBinder serviceBinder = (ServiceBinder) binder;
        tracker.service = serviceBinder.getService();
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        tracker.service.startLocationUpdates(5 * 60 * 1000, 0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing the reference makes isTracking false and stops stopTracking from calling the
        // lost service.
        tracker.service = null;
    }
}
