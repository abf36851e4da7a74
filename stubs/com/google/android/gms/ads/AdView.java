// Stand-in for Google Mobile Ads' AdView (outside code: no ad service is rebuilt). Loading shows a
// plain grey "Ad" banner of the ad size; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    // No ad is fetched, so the ad unit is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // Loads an ad: shows the placeholder banner.
    public void a(AdRequest request) {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(banner, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density),
                Gravity.CENTER_HORIZONTAL));
    }

    // Destroys the ad view: the banner goes.
    public void a() {
        removeAllViews();
    }

    // Pauses: nothing runs.
    public void b() {
    }

    // Resumes: nothing runs.
    public void c() {
    }
}
