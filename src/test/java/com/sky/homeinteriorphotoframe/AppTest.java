/*
 * Robolectric tests that drive the app screen by screen. Each test builds an activity, clicks
 * views by id, reads the next started intent from the activity's shadow, and feeds results back
 * with receiveResult or onActivityResult. The picker, crop and ad classes on the test classpath
 * answer those intents in-process, so the whole flow from picking to saving runs without a device.
 * show and print dump a screen's visible view tree and a PNG for inspection. openHome replaces the
 * home and shadow fields on every call, so no test depends on another test's activity.
 */
package com.sky.homeinteriorphotoframe;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.*;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * An app drawable given as an android.resource URI, so the content resolver can open it
     * without any file on disk.
     */
    private static final Uri PICTURE = Uri.parse("android.resource://com.sky.homeinteriorphotoframe/drawable/start");
    private SelectImageActivity home;
    private ShadowActivity shadow;

    // Prints a screen's views and draws it into target/NAME.png
    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id carry NO_ID (-1), so only positive ids are looked up. A generated id
        // that is not in the resources would make getResourceEntryName throw.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // The instanceof test in the loop condition stops plain views before the cast is ever
        // reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private void openHome(Intent intent) {
        // A null intent is allowed; Robolectric then supplies a default launch intent. setup()
        // takes the activity through create, start, resume and visible.
        home = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        shadow = shadowOf(home);
        // Runs work posted to the main looper, such as the ad callback, so views filled later are
        // ready before the test reads them.
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    private Intent next() {
        // Each call removes and returns the oldest recorded start, or null when none is left.
        return shadow.getNextStartedActivity();
    }

    // The start command
    @Test
    public void start() throws IOException {
        // Granted before setup, so the splash finds both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        show("splash", splash.get());
        // At 2900 ms the splash must still be open, and after 100 ms more it must be finishing,
        // which pins its delay into the window from 2900 to 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.get().isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.get().isFinishing());
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), intent.getComponent().getClassName());
        openHome(intent);
        show("home", home);
        // These strings are the fixed values returned by UnifiedNativeAd's d() and c().
        assertEquals("Your ad here", ((TextView) home.findViewById(R.id.ad_headline)).getText());
        assertEquals("Open", ((TextView) home.findViewById(R.id.ad_call_to_action)).getText());
    }

    @Test
    public void deniedPermissionClosesSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Request code 1 with CAMERA denied (0 is PERMISSION_GRANTED, -1 is PERMISSION_DENIED). A
        // single denial among the results is enough for the splash to finish.
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, new int[]{0, -1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linksStartTheirIntentsAndBackGoesHome() {
        openHome(null);
        click(R.id.ivRateus);
        assertTrue(next().getDataString().endsWith("details?id=com.sky.homeinteriorphotoframe"));
        click(R.id.ivShareapp);
        assertEquals(Intent.ACTION_SEND, next().getAction());
        click(R.id.ivMoreapp);
        assertTrue(next().getDataString().contains("store/search"));
        // Back does not just finish; it starts a home-category intent, which the shadow records
        // like any other start.
        home.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void startCropsThePickedPictureAndOpensTheFrameScreen() {
        openHome(null);
        ImageLoadManager.getInstance().init(home); // as the splash does
        shadowOf(home.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        click(R.id.ivStart);
        Intent album = next();
        // A second, empty URI is added to the pick. The test still expects exactly one crop and
        // one frame screen to follow.
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(PICTURE, Uri.EMPTY));
        shadow.receiveResult(album, RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        Intent crop = next();
        // Building the crop screen runs its whole onCreate, which writes the output file and sets
        // a result, so its code and intent can be passed back unchanged.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).create().get());
        shadow.receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());
        Intent frame = next();
        assertEquals(SelectFrameActivity.class.getName(), frame.getComponent().getClassName());
        assertTrue(frame.getStringExtra("imageUri").endsWith("/HomeInteriorCropImage.jpg"));
        // previewImage holds a picture 150 pixels wide, which shows the cropped file was decoded
        // and shown before the frame screen opened.
        assertEquals(150, home.previewImage.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void otherPathsOfStart() {
        openHome(null);
        shadowOf(home.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(R.id.ivStart);
        assertNull(next().getComponent()); // the camera permission request, no album
        // Request 27 with an empty path list must start nothing.
        home.onActivityResult(27, RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", new ArrayList<Uri>()));
        assertNull(next());
        // Request 69 with an intent that carries no output must lead to the cannot-retrieve toast.
        home.onActivityResult(69, RESULT_OK, new Intent());
        assertEquals(home.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
        // A plain pick result goes through c_2, which copies PICTURE to EasyImage.jpg in the cache
        // folder; the crop screen is then started on that copy, and imageUri names it.
        home.onActivityResult(pl.aprilapps.easyphotopicker.c_2.REQUEST_PICK, RESULT_OK, new Intent().setData(PICTURE));
        assertEquals(UCropActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.imageUri.endsWith("/EasyImage.jpg"));
    }

    /**
     * Opens the frame screen on PICTURE, taps the thumbnail at frameIndex and saves. frameIndex
     * must be below the number of frames, or getChildAt returns null and the click throws.
     */
    private SelectFrameActivity saveFramed(int frameIndex) {
        Intent intent = new Intent().putExtra("imageUri", PICTURE.toString());
        SelectFrameActivity screen = Robolectric.buildActivity(SelectFrameActivity.class, intent).setup().get();
        ((ViewGroup) screen.findViewById(R.id.frame_list)).getChildAt(frameIndex).performClick();
        screen.findViewById(R.id.save).performClick();
        return screen;
    }

    @Test
    public void framedPictureIsSavedAsJpegAndShownInMyCreation() {
        SelectFrameActivity screen = saveFramed(1);
        File[] saved = SelectFrameActivity.creationFolder(screen).listFiles();
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The mask 0xF0F0F0 keeps only the top four bits of each channel, so small JPEG colour
        // shifts still match. For example, 0x00897B & 0xF0F0F0 = 0x008070, and 0x2E7D32 gives
        // 0x207030.
        assertEquals(0x008070, jpeg.getPixel(4, 4) & 0xF0F0F0); // frame_2 is #00897B
        assertEquals(0x207030, jpeg.getPixel(jpeg.getWidth() / 2, 40) & 0xF0F0F0); // start.png's top, #2E7D32
        // Each save gets its own temp-file name, so two saves leave two files and the gallery
        // shows two children.
        saveFramed(2);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(2, ((ViewGroup) gallery.findViewById(R.id.creations)).getChildCount());
    }

    @Test
    public void stickerNamesRunFromOneTo65() {
        assertEquals(65, StickerNames.getStickerNames().size());
        // Index 64 is the 65th entry, so the list must end with stickers_65.
        assertEquals("stickers_65", StickerNames.getStickerNames().get(64));
    }
}
