// Stand-in for Google Maps' BitmapDescriptorFactory (outside code: Google Play services is not
// rebuilt).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
