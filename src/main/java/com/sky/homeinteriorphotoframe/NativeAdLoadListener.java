/*
 * Turns a failed native-ad load into a short toast with the error code, shown on the
 * SelectImageActivity the listener was built with.
 */
package com.sky.homeinteriorphotoframe;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class NativeAdLoadListener extends AdListener {
    private final SelectImageActivity activity;

    public NativeAdLoadListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
