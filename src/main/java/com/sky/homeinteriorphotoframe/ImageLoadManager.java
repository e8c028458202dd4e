/*
 * Opens the content behind a SelectImageActivity's imageUri, decodes it with BitmapFactory and
 * passes the bitmap to the given callback, all on the calling thread. The one shared instance
 * needs init before any prepare, because prepare reads the stored context. init keeps only the
 * application context, so the singleton never holds on to an activity.
 */
package com.sky.homeinteriorphotoframe;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

// Decodes the home screen's imageUri and hands the bitmap to an ImageReadyCallback.
public class ImageLoadManager {
    private static final ImageLoadManager instance = new ImageLoadManager();
    private Context context;

    public static ImageLoadManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(ImageReadyCallback callback) {
        // Data that opens but cannot be decoded still reaches onImageReady, as a null bitmap. Only
        // a failure to open or read the stream is caught; it is logged and the callback is
        // skipped.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(callback.activity.imageUri))) {
            callback.onImageReady(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("ImageLoadManager", "Cannot read the picture", e);
        }
    }
}
