/*
 * Receives the file the picker wrote, stores its file URI as a string in the activity's imageUri,
 * and then starts cropping that same URI. imageUri is set before cropImage, so every later step
 * that reads it sees the picture that was just picked.
 */
package com.sky.homeinteriorphotoframe;

import android.net.Uri;

import java.io.File;

import pl.aprilapps.easyphotopicker.c_2;

public class PickedImageCallback implements c_2.Callbacks {
    private final SelectImageActivity activity;

    public PickedImageCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePicked(File imageFile) {
        Uri imageUri = Uri.fromFile(imageFile);
        activity.imageUri = imageUri.toString();
        activity.cropImage(imageUri);
    }
}
