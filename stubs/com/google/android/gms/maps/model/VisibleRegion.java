// Stand-in for Google Maps' VisibleRegion (outside code: Google Play services is not rebuilt):
// the corners of the map's view; near is the bottom edge, far the top edge.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng farLeft;
    public final LatLng farRight;

    public VisibleRegion(LatLng nearLeft, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}
