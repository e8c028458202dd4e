// Stand-in for Google Mobile Ads: the house ad; d() is its headline, c() its call to action and
// a() its advertiser.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /**
     * Every getter returns a fixed value here, unlike a served ad.
     */
    public String d() { return "Your ad here"; }
    public String c() { return "Open"; }
    public String a() { return "House ad"; }
    public NativeAd.Image getIcon() { return () -> new ColorDrawable(0xFF26A69A); }
    public Double getStarRating() { return 4.5; }
}
