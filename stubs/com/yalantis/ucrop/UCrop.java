// Stand-in for uCrop: start opens UCropActivity for request 69.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop crop = new UCrop();
        crop.intent.setData(source).putExtra("output", destination);
        return crop;
    }

    /**
     * The options are dropped here, while real uCrop passes them to its screen.
     */
    public void withOptions(Options options) { }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), 69);
    }

    public static Uri getOutput(Intent result) { return result.getParcelableExtra("output"); }

    public static class Options {
        public void a(boolean value) { }
    }
}
