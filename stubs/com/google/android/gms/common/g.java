// Stand-in for Google Play services' error texts and resolutions (outside code: the Play services
// app is not rebuilt). The stand-in services are always available (code 0), so there is only the
// text shown while the map is not ready, and no button that resolves a problem.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public final class g {
    private g() {
    }

    // The text shown in place of the map.
    public static String b(Context context, int code, int unused) {
        return "The map is not ready yet.";
    }

    // The label of the button that resolves the problem: none.
    public static String a(Context context, int code) {
        return null;
    }

    // What that button starts: nothing.
    public static Intent a(Context context, int code, int unused) {
        return null;
    }
}
