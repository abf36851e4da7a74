// Stand-in for Google Maps' my-location-button click listener (outside code: Google Play services
// is not rebuilt): true when the click was consumed.
package com.google.android.gms.maps;

public interface k {
    boolean a();
}
