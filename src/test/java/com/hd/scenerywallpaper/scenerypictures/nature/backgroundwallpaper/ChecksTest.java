/*
 * Tests the screen implemented by `checks`, which lists other entries. The checks cover titles
 * taken from preferences, clicks that open either a web link or a store app, a link nothing can
 * open, and the two close controls. Each test gets its screen from `open`, which first runs the
 * main activity so that the preference values the screen and the assertions read are already
 * stored.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);

    /** The more-apps screen as the main screen's settings leave it. */
    private checks open() {
        // Only the main activity's setup is needed; its instance is dropped. Without it the
        // preference keys read below would be absent.
        Robolectric.buildActivity(acintya.class).setup();
        return Robolectric.buildActivity(checks.class).setup().get();
    }

    @Test
    public void entriesShowTheirTitlesAndOpenTheirWebLinkWithoutTheStoreApp() {
        checks screen = open();
        int[] titles = {R.id.introduce, R.id.strippers, R.id.statesman, R.id.bijal, R.id.gajananvihari, R.id.framed, R.id.nucleotide, R.id.sudeep};
        String[] keys = {"income", "hereafter", "gifted", "niue", "sorority", "malibu", "russell", "wrong"};
        // Titles and keys are paired by index, so both arrays must keep the same length and order.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(prefs.getString(keys[i], null), ((TextView) screen.findViewById(titles[i])).getText().toString());
        }
        screen.findViewById(R.id.vegan).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        // When no app resolves the link, the started intent's data is the "arulchelvan" prefix
        // followed by the "discuss" value.
        assertEquals(prefs.getString("arulchelvan", "") + prefs.getString("discuss", ""), web.getDataString());
        // After the click, the value under "decides" must equal the one under "bras".
        assertEquals(prefs.getString("bras", null), prefs.getString("decides", null));
    }

    @Test
    public void entryOpensTheStoreAppWhenItResolvesTheLink() {
        checks screen = open();
        String link = prefs.getString("rasik", "") + prefs.getString("hostage", "");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = prefs.getString("models", "");
        // Registers a fake activity for exactly this view intent so the package manager resolves
        // the link. The started intent is then expected to name that activity's package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);

        screen.findViewById(R.id.saanjh).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(link, opened.getDataString());
        assertEquals(prefs.getString("models", null), opened.getComponent().getPackageName());
    }

    @Test
    public void entryWhoseLinkNoAppOpensIsIgnored() {
        checks screen = open();
        // With activity checking on, starting an intent that nothing resolves throws. The click
        // must absorb that failure and start nothing, and the screen must stay open.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.saanjh).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bothCloseControlsFinishTheScreen() {
        checks screen = open();
        screen.findViewById(R.id.official).performClick();
        assertTrue(screen.isFinishing());

        checks again = open();
        ((ViewGroup) again.findViewById(R.id.mainLL)).getChildAt(0).performClick();
        assertTrue(again.isFinishing());
    }
}
