// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public interface Image {
        Drawable getDrawable();
    }
}
