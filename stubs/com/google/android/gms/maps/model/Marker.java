// Stand-in for Google Maps' Marker (outside code: Google Play services is not rebuilt): a marker
// the map added. Equality is identity, so a marker can key a HashMap.
package com.google.android.gms.maps.model;

public final class Marker {
}
