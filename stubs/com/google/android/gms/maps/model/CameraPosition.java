// Stand-in for Google Maps' CameraPosition (outside code: Google Play services is not rebuilt).
// Tilt and bearing are not drawn, so they are not kept.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
