// Stand-in for Google Play services' GooglePlayServicesUtil (outside code: the Play services app
// is not rebuilt). The stand-in services are always there.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    // 0 is ConnectionResult.SUCCESS: available.
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    public static String getOpenSourceSoftwareLicenseInfo(Context context) {
        return "Maps and ads in this build are plain stand-ins for Google Play services; "
                + "they contain no third-party open source software, so no licences apply.";
    }
}
