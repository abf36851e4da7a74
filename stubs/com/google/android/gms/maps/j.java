// Stand-in for Google Maps' info-window click listener (outside code: Google Play services is not
// rebuilt).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface j {
    void a(Marker marker);
}
