/*
 * Gives bound clients the CynoroBackgroundService instance it was built with, so they call its
 * methods directly.
 */
package com.cynoro.datp.services.background;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    final CynoroBackgroundService service;

    public ServiceBinder(CynoroBackgroundService service) {
        this.service = service;
    }

    public final CynoroBackgroundService getService() {
        return service;
    }
}
