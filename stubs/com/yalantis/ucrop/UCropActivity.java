// Stand-in for uCrop's screen: writes the source as a JPEG to the output; RESULT_CANCELED if unread.
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream out = new FileOutputStream(UCrop.getOutput(getIntent()).getPath())) {
            // Writes the whole picture with no crop screen, unlike uCrop's interactive cropper.
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, getIntent());
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
