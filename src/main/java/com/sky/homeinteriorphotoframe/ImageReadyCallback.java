/*
 * Shows a decoded bitmap in the activity's previewImage and then calls openSelectFrame, so the
 * preview is already set when the next screen is requested.
 */
package com.sky.homeinteriorphotoframe;

import android.graphics.Bitmap;

public class ImageReadyCallback {
    final SelectImageActivity activity;

    public ImageReadyCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onImageReady(Bitmap bitmap) {
        activity.previewImage.setImageBitmap(bitmap);
        activity.openSelectFrame();
    }
}
