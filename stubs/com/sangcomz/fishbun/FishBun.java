// Stand-in for the FishBun image picker.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.a.a.a.a_2;

public class FishBun {
    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) { return new FishBun(activity); }
    /**
     * The adapter is ignored here.
     */
    public FishBunCreator setImageAdapter(a_2 imageAdapter) { return new FishBunCreator(activity); }
}
