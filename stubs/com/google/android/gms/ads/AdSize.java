// Stand-in for Google Mobile Ads' AdSize (outside code: no ad service is rebuilt). a is the phone
// banner, b the tablet leaderboard; sizes in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize b = new AdSize(728, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
