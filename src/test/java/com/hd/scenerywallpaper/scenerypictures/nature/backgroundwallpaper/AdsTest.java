/*
 * Drives the app's ad logic in Robolectric through the main screen's gallery and through direct
 * `sapiens.showWaterfall` calls, then checks when an ad is shown and for which slot by reading the
 * counters kept in shared preferences. Each test starts the main activity, reads slot names and
 * slot lines that the start wrote to preferences, and adjusts the counters those slots are judged
 * by. It then requests item views and idles the main looper so the stub ad SDK's posted load and
 * show callbacks run before anything is asserted. Impression keys include today's date, so counts
 * are per day.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.sql.Date;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
    /**
     * `java.sql.Date.toString` gives yyyy-mm-dd, and removing the dashes leaves eight digits;
     * `impressions` builds its key with this same form.
     */
    private final String today = new Date(System.currentTimeMillis()).toString().replace("-", "");

    private Gallery start() {
        acintya main = Robolectric.buildActivity(acintya.class).setup().get();
        // Lets work posted during setup finish before the gallery is used, such as the stub ad
        // SDK's initialisation callback.
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.parcel);
    }

    /** The gallery asks for item views as the user scrolls; every 33rd, then 26th, requests an ad. */
    private static void scroll(Gallery gallery, int views) {
        for (int i = 0; i < views; i++) {
            // The modulo keeps the position inside the adapter, so any number of requests can be
            // made whatever the item count. With N items, request i asks for position i % N.
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
        }
        // Runs the stub ads' posted callbacks so that an impression from this batch is already
        // counted when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private long impressions(String slot) {
        // Reads 0 when the slot has recorded nothing today.
        return prefs.getLong("montenegro" + today + slot, 0);
    }

    @Test
    public void galleryAdShowsOnEveryNthAttemptAfterTheSkippedOnesWhileTheDrawIsBelowItsThreshold() {
        Gallery gallery = start();
        String slot = prefs.getString("repealed", "");
        // The first slot's line is parsed from the string the app stored, and the test relies on
        // its fourth and minimum fields being 1 and 2.
        treaties line = new treaties(prefs.getString("xpress11", ""));
        assertEquals(1, line.fourth);
        assertEquals(2, line.minimum);
        long draw = prefs.getLong("names" + slot, 0);
        // The stored draw must start in the range 1 to the number stored under "tutorial".
        assertTrue(draw >= 1 && draw <= Long.parseLong(prefs.getString("tutorial", "")));
        // Puts the draw just under the line's sixth field, which is the case the test name calls
        // below its threshold.
        prefs.edit().putLong("names" + slot, line.sixth - 1).apply();

        // The first 33 requests show nothing for this slot, and the next 26 show one ad, so the
        // slot shows on its second attempt.
        scroll(gallery, 33);
        assertEquals(0, impressions(slot));
        scroll(gallery, 26);
        assertEquals(1, impressions(slot));
        assertEquals(slot, sapiens.lastPlacement());

        // With the draw raised to the threshold, two more batches add no impressions, yet "nexus"
        // reaches 4. That is one for each batch of 33, 26, 26 and 26, so attempts are counted even
        // when nothing shows.
        prefs.edit().putLong("names" + slot, line.sixth).apply();
        scroll(gallery, 26);
        scroll(gallery, 26);
        assertEquals(1, impressions(slot));
        assertEquals(4, prefs.getLong("nexus" + slot, 0));
    }

    @Test
    public void waterfallSkipsSlotsThatReachedTodaysImpressionOrClickLimit() {
        Gallery gallery = start();
        String first = prefs.getString("repealed", "");
        String second = prefs.getString("elegance", "");
        String third = prefs.getString("reflex", "");
        // Fills the first slot's impressions for today up to its line's first field, and gives the
        // second and third slots attempt and draw values of 1 so that either could show.
        prefs.edit().putLong("montenegro" + today + first, new treaties(prefs.getString("xpress11", "")).first)
                .putLong("nexus" + second, 1).putLong("names" + second, 1)
                .putLong("nexus" + third, 1).putLong("names" + third, 1).apply();

        scroll(gallery, 33);
        // The first attempt passes over the exhausted first slot and shows the second.
        assertEquals(1, impressions(second));
        assertEquals(second, sapiens.lastPlacement());

        // Sets the second slot's click counter for today to the limit from the "xpress12" line, so
        // the next attempt moves on to the third slot while the second stays at one impression.
        prefs.edit().putLong("maaran" + today + second, new treaties(prefs.getString("xpress12", "")).second).apply();
        scroll(gallery, 26);
        assertEquals(1, impressions(third));
        assertEquals(third, sapiens.lastPlacement());
        assertEquals(1, impressions(second));
    }

    @Test
    public void aShownUnityAdIsLoadedAgainBeforeTheNextShow() {
        Activity main = (Activity) start().getContext();
        // The bundled Unity unit, in a slot that may show on every attempt.
        treaties bundled = new treaties(prefs.getString("xpress13", ""));
        // Reuses the label and url of the bundled line in a hand-made line that the comment above
        // says may show on every attempt.
        String unity = "5,5,0,0,1,9," + bundled.label + "," + bundled.url;
        sapiens.showWaterfall(main, "unity", unity, "", "", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals(1, impressions("unity"));

        // Right after a show, the second call adds nothing until the looper runs. The second
        // impression therefore comes from posted work, which the stub only reports after a fresh
        // load.
        sapiens.showWaterfall(main, "unity", unity, "", "", "", "");
        assertEquals(1, impressions("unity"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, impressions("unity"));
    }

    @Test
    public void slotLinesParseOnlyWhenWellFormed() {
        // Spaces inside fields are dropped and the text fields are lowercased: " 2" is read as 2,
        // "Ab C" becomes "abc" and "x y" becomes "xy". A 0 in the fifth field is accepted.
        treaties parsed = new treaties("1, 2,3,4,0,6,Ab C,x y");
        assertEquals(1, parsed.minimum);
        assertEquals("abc", parsed.label);
        assertEquals("xy", parsed.url);
        // The rejected lines have only seven fields, a non-number in the second field, a blank
        // fourth field, a non-number in the fourth or fifth field, or an empty sixth field.
        for (String bad : new String[]{"1,2,3,4,5,6,a", "1,x,3,4,5,6,a,b", "1,2,3, ,5,6,a,b", "1,2,3,x,5,6,a,b", "1,2,3,4,x,6,a,b", "1,2,3,4,5,,a,b"}) {
            treaties rejected = new treaties(bad);
            // A rejected line leaves its numeric fields at 0 and its url empty, so this sum is 0
            // only when all three fields stayed unset.
            assertEquals(0, rejected.first + rejected.minimum + rejected.sixth);
            assertEquals("", rejected.url);
        }
    }
}
