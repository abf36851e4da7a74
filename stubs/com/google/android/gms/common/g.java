// Stand-in for Google Play services' error texts and resolutions (outside code: the Play services
// app is not rebuilt). Codes as isGooglePlayServicesAvailable answers them: 1 missing, 2 update
// required, 3 disabled. The third argument (callers pass -1) is not used.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class g {
    private static final String PACKAGE = "com.google.android.gms";

    private g() {
    }

    // The text shown in place of the map.
    public static String b(Context context, int code, int unused) {
        switch (code) {
            case 0:
                return "The map is not ready yet.";
            case 1:
                return "This app won't run without Google Play services, which are missing from your phone.";
            case 2:
                return "This app won't run unless you update Google Play services.";
            case 3:
                return "This app won't run unless you enable Google Play services.";
            default:
                return "Google Play services is not available (error " + code + ").";
        }
    }

    // The label of the button that resolves the problem, or null when there is none.
    public static String a(Context context, int code) {
        switch (code) {
            case 1:
                return "Get Google Play services";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return null;
        }
    }

    // What that button starts, or null when there is no button.
    public static Intent a(Context context, int code, int unused) {
        switch (code) {
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
            case 3:
                return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + PACKAGE));
            default:
                return null;
        }
    }
}
