// Stand-in for Google Mobile Ads' ad request (outside code: no ad service is rebuilt); built by c.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }
}
