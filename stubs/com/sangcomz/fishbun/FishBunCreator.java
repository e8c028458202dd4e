// Stand-in for FishBun's settings; the lettered setters' meaning is unknown, so they do nothing.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

public class FishBunCreator {
    private final Activity activity;

    FishBunCreator(Activity activity) {
        this.activity = activity;
    }

    public void a(Object... values) { }
    public void b(Object... values) { }
    public void c(Object... values) { }
    public void d(Object... values) { }

    public void startAlbum() {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), 27);
    }
}
