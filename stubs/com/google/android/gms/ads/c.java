// Stand-in for Google Mobile Ads' ad request builder (outside code: no ad service is rebuilt).
package com.google.android.gms.ads;

public final class c {
    // Builds the request.
    public AdRequest a() {
        return new AdRequest();
    }
}
