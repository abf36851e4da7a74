// Stand-in for Google Maps' info-window adapter (outside code: Google Play services is not
// rebuilt): the view of a marker's info window.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface h {
    View a(Marker marker);
}
