// Stand-in for EasyImage: permission checks, and a picked picture copied to a file.
package pl.aprilapps.easyphotopicker;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class c_2 {
    public static final int REQUEST_PICK = 7459;

    public interface Callbacks {
        void onImagePicked(File imageFile);
    }

    public static boolean a(Context context) {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
    }

    public static boolean a(Activity activity, int requestCode) {
        boolean granted = ContextCompat.checkSelfPermission(activity, CAMERA) == PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{CAMERA}, requestCode);
        }
        return granted;
    }

    public static void a(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) return;
        File file = new File(activity.getCacheDir(), "EasyImage.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return;
        }
        callbacks.onImagePicked(file);
    }
}
