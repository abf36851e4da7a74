// Stand-in for Google Maps' camera-change listener (outside code: Google Play services is not
// rebuilt): k() is called when the camera has settled.
package com.google.android.gms.maps;

public interface i {
    void k();
}
