/*
 * Fills the creations layout with one ImageView per file in SelectFrameActivity.creationFolder, so
 * pictures saved by the frame screen appear here. They are shown in whatever order listFiles
 * returns, and every file in the folder is shown, with no filtering or scaling.
 */
package com.sky.homeinteriorphotoframe;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class GalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        LinearLayout creations = findViewById(R.id.creations);
        File[] files = SelectFrameActivity.creationFolder(this).listFiles();
        // listFiles gives null when the folder does not exist yet, for example before the first
        // save; the null check then leaves the layout empty instead of throwing.
        for (int i = 0; files != null && i < files.length; i++) {
            ImageView image = new ImageView(this);
            image.setImageURI(Uri.fromFile(files[i]));
            creations.addView(image);
        }
    }
}
