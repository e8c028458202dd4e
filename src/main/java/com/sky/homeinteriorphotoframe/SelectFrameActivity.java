/*
 * Puts the photo named by the imageUri intent extra under a frame overlay and builds a row of
 * thumbnails, one per drawable in the frames array; tapping a thumbnail swaps the overlay. On
 * save, whatever frame_area shows is drawn into a bitmap and written as a JPEG into
 * creationFolder. GalleryActivity reads that same folder, so both screens rely on creationFolder
 * for where creations live.
 */
package com.sky.homeinteriorphotoframe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Shows the picture of "imageUri" in a frame the user picks, and saves it into My Creation.
public class SelectFrameActivity extends AppCompatActivity {
    /**
     * The folder is AppConstants.folderName inside the app's external Pictures directory. If
     * getExternalFilesDir returns null, File(null, name) gives a path relative to the working
     * directory.
     */
    static File creationFolder(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppConstants.folderName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_frame);
        ((ImageView) findViewById(R.id.photo)).setImageURI(Uri.parse(getIntent().getStringExtra("imageUri")));
        ImageView frame = findViewById(R.id.frame);
        LinearLayout frameList = findViewById(R.id.frame_list);
        TypedArray frames = getResources().obtainTypedArray(R.array.frames);
        for (int i = 0; i < frames.length(); i++) {
            // Gives 0 for an entry that is not a resource, and that thumbnail and its overlay then
            // show no image.
            int frameId = frames.getResourceId(i, 0);
            ImageView thumb = new ImageView(this);
            thumb.setImageResource(frameId);
            // frameId is a new local on each pass, so each click lambda captures its own frame and
            // not the last one.
            thumb.setOnClickListener(v -> frame.setImageResource(frameId));
            // These sizes are raw pixels, not dp, so thumbnails look smaller on denser screens.
            frameList.addView(thumb, 120, 120);
        }
        // Every frameId was already copied out of the array, so recycling it here does not affect
        // the lambdas that run later.
        frames.recycle();
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        View area = findViewById(R.id.frame_area);
        // Uses the view's current laid-out size. A width or height of 0 would make createBitmap
        // throw IllegalArgumentException, so this only works once the screen has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(bitmap));
        File folder = creationFolder(this);
        // The result of mkdirs is ignored. If the folder is still missing, createTempFile throws
        // IOException, which the catch below shows as a toast.
        folder.mkdirs();
        // createTempFile picks a new name, creation_ followed by digits and .jpg, so a save never
        // overwrites an earlier creation.
        try (FileOutputStream out = new FileOutputStream(File.createTempFile("creation_", ".jpg", folder))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(this, R.string.toast_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
