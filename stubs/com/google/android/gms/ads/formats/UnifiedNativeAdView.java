// Stand-in for Google Mobile Ads: keeps the ad's asset views; nothing is tracked.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class UnifiedNativeAdView extends LinearLayout {
    private View headline, callToAction, icon, starRating, advertiser;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { }
    /**
     * Ignores the ad here, while the real view registers it to track impressions and clicks.
     */
    public void setNativeAd(UnifiedNativeAd ad) { }
    public void setHeadlineView(View view) { headline = view; }
    public void setCallToActionView(View view) { callToAction = view; }
    public void setIconView(View view) { icon = view; }
    public void setStarRatingView(View view) { starRating = view; }
    public void setAdvertiserView(View view) { advertiser = view; }
    public View getHeadlineView() { return headline; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getStarRatingView() { return starRating; }
    public View getAdvertiserView() { return advertiser; }
}
