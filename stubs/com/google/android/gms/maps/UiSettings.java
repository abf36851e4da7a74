// Stand-in for Google Maps' UiSettings (outside code: Google Play services is not rebuilt). The
// callers switch three map controls by the names a, b and c only; no controls are drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }
}
