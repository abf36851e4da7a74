// Stand-in for Google Maps' BitmapDescriptor (outside code: Google Play services is not rebuilt):
// a marker icon. Nothing is drawn, so the icon's resource is not kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
