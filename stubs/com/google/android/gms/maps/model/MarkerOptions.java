// Stand-in for Google Maps' MarkerOptions (outside code: Google Play services is not rebuilt).
// a(title), b(snippet). Nothing is drawn, so the options are not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions a(String title) {
        return this;
    }

    public MarkerOptions b(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
