/*
 * Launch screen that initializes the mobile ads SDK and ImageLoadManager and records whether
 * storage and camera permissions are held in AppState.permissionGranted. It then opens
 * SelectImageActivity after a delay. The launch Runnable is posted in onResume and removed in
 * onPause, so the delay restarts each time the screen comes back. If the permission request is
 * answered with a denial, the splash finishes without launching.
 */
package com.sky.homeinteriorphotoframe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {

    Handler handler;
    Runnable launchTask;
    /**
     * Counted from each onResume, not from onCreate, because the post happens there.
     */
    long delayMillis = 3000; /* 3 sec delay */

    public Splash() {
        // The no-argument Handler binds to the constructing thread's Looper, so the delayed launch
        // runs on that thread.
        handler = new Handler();
    }


    public boolean checkPermissions() {
        // Below API 23 permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Asks for three permissions under request code 1 although only two are checked
                // above; the answer arrives in onRequestPermissionsResult, and false is returned
                // meanwhile.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Can be false here while the dialog is still open; onRequestPermissionsResult overwrites
        // it later.
        AppState.permissionGranted = checkPermissions();

        ImageLoadManager.getInstance().init(getApplicationContext());


        launchTask = new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, SelectImageActivity.class);
                startActivity(intent);

                // Avoids calling finish twice if the activity is already closing.
                if (!isFinishing())
                    Splash.this.finish();
            }
        };


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending launch so leaving the splash early does not open the next screen;
        // onResume posts a new full delay.
        if (launchTask != null) handler.removeCallbacks(launchTask);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as from an interrupted request, leaves the stored state
        // unchanged.
        if (grantResults.length > 0) {
            // Only the first two results, for write storage and camera, decide the outcome; the
            // read storage result is not checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                AppState.permissionGranted = true;
            } else {
                AppState.permissionGranted = false;
                // Any denial closes the splash without starting the next screen.
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (launchTask != null) handler.postDelayed(launchTask, delayMillis);
    }


}
