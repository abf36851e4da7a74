/*
 * When a broadcast arrives, initializes the app and starts CynoroBackgroundService, but only when
 * UserProfile reports that location is being shared.
 */
package com.cynoro.datp.services.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.UserProfile;

public class BootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // init runs before UserProfile is read, which is the same order startLocationUpdates uses.
        AppInitializer.getInstance().init(context);

        if (UserProfile.getInstance().isSharingLocation()) { //Only start service when sharing is enabled.
            Intent serviceIntent = new Intent(context, CynoroBackgroundService.class);
            context.startService(serviceIntent);
        }
    }
}
