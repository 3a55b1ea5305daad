/*
 * Exercises the main screen's wallpaper features in Robolectric: the gallery and its full-size
 * view, the set-wallpaper dialog, saving to Downloads, and sharing. Each test starts the activity
 * and idles the main looper, clicks a control, and then inspects shadows of the wallpaper manager,
 * started intents and files, plus the preference values the app writes. The save and share tests
 * grant storage permission first. A successful set or save starts the `unlock` prompt.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);

    private acintya start() {
        acintya activity = Robolectric.buildActivity(acintya.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private acintya startWithStorageGranted() {
        // Granted before the activity is built so that the save and share paths find the
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return start();
    }

    @Test
    public void galleryHoldsEveryWallpaperAndShowsTheSelectedOneFullSize() throws InterruptedException {
        acintya activity = start();
        Gallery gallery = activity.findViewById(R.id.parcel);
        // The gallery holds one item for each entry in the `novell` array.
        assertEquals(app.getResources().getStringArray(R.array.novell).length, gallery.getCount());

        gallery.setSelection(2);
        // Looks up the third wallpaper's resource id by its array entry name, with the resource
        // type taken from the "reality" preference.
        int third = app.getResources().getIdentifier(app.getResources().getStringArray(R.array.novell)[2],
                prefs.getString("reality", ""), app.getPackageName());
        ImageView full = activity.findViewById(R.id.test);
        // The full-size image is decoded off the main thread, so this polls up to 100 times 20 ms,
        // about 2 seconds, idling the looper so the posted result can land.
        for (int i = 0; i < 100 && shownResource(full) != third; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(third, shownResource(full));
    }

    private static int shownResource(ImageView view) {
        // Returns 0 while nothing is shown, and otherwise the resource id the bitmap was created
        // from. It assumes the view holds a BitmapDrawable.
        return view.getDrawable() == null ? 0 : shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachDialogButtonSetsItsWallpaperAndOpensThePrompt() {
        acintya activity = start();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // Flags are matched by index to the buttons: the home button sets system, the lock button
        // sets lock, and the last button sets both.
        int[][] flags = {{WallpaperManager.FLAG_SYSTEM}, {WallpaperManager.FLAG_LOCK}, {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}};
        int[] buttons = {R.id.home_screen, R.id.lock_screen, R.id.home_and_lock_screen};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(R.id.cited).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Idling lets the dialog lay out, so `getLineCount` reflects the real layout; 1 means
            // the label fits on one line.
            ShadowLooper.idleMainLooper();
            Button button = dialog.findViewById(buttons[i]);
            assertEquals(1, button.getLineCount());
            button.performClick();
            for (int flag : flags[i]) {
                // The shadow wallpaper manager keeps a bitmap for each flag, so a null here means
                // that screen was not set.
                assertNotNull(shadowOf(manager).getBitmap(flag));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(unlock.class.getName(), next.getComponent().getClassName());
            // After each set, the value under "ends" must equal the one under "church".
            assertEquals(prefs.getString("church", null), prefs.getString("ends", null));
        }
    }

    /** Where saving the first wallpaper writes it. */
    private File saved() {
        // The expected name is "bones" with its spaces removed, then "purushottam", then the first
        // `novell` entry, then "baker".
        String name = prefs.getString("bones", "").replace(" ", "") + prefs.getString("purushottam", "")
                + app.getResources().getStringArray(R.array.novell)[0] + prefs.getString("baker", "");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void saveWritesTheNamedJpegIntoDownloadsAndOpensThePrompt() {
        acintya activity = startWithStorageGranted();
        activity.findViewById(R.id.tamas).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(saved().length() > 0);
        // A successful save stores the "dattatreya" value followed by the file's name under
        // "ends".
        assertEquals(prefs.getString("dattatreya", "") + saved().getName(), prefs.getString("ends", null));
        assertEquals(unlock.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteTheFileRecordsNothingAndStaysOnTheGallery() {
        acintya activity = startWithStorageGranted();
        // Putting a directory at the target path makes the file write fail.
        assertTrue(new File(saved(), "kept").mkdirs());
        activity.findViewById(R.id.tamas).performClick();
        ShadowLooper.idleMainLooper();

        // A failed save leaves "ends" unset and starts no prompt.
        assertNull(prefs.getString("ends", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareInsertsTheImageAndStartsTheChooserWithItsUri() {
        acintya activity = startWithStorageGranted();
        activity.findViewById(R.id.peculiar).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and the image's uri travels in that inner intent's
        // stream extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
    }
}
