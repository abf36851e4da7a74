// Stand-in for Google Maps' Marker (outside code: Google Play services is not rebuilt): a marker
// the map holds, made from its options. Equality is identity, so a marker can key a HashMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }
}
