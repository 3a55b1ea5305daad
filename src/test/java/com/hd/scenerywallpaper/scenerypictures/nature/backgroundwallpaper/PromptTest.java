/*
 * Tests the `unlock` prompt opened after a wallpaper is set. The checks cover which mode it picks,
 * what its secondary button (`stations`) opens in each mode, and how its primary button
 * (`dakshina`) behaves. `openPrompt` sets the home wallpaper, fixes "set_or_save_count" to the
 * earlier-launch count, and builds the prompt from the intent the main screen started. With
 * "immunity" at 0, counts 0, 1 and 2 give the rating, link and list modes. With "immunity" at 1,
 * count 0 gives the link mode. With "immunity" at 0, count 3 gives the rating mode with the
 * primary button gone.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.sql.Date;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);

    /** Sets the home wallpaper from the main screen and opens the prompt it asks for. */
    private unlock openPrompt(long earlierLaunches) {
        acintya main = Robolectric.buildActivity(acintya.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.cited).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The count is written after the set step and before the prompt is built, so the prompt
        // reads this value whatever the set step stored.
        prefs.edit().putLong("set_or_save_count", earlierLaunches).apply();
        // Builds the prompt from the intent the main screen actually started, so it gets the same
        // extras.
        unlock prompt = Robolectric.buildActivity(unlock.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(prefs.getString("crusade", null), text(prompt, R.id.grams));
        assertEquals(prefs.getString("church", null), text(prompt, R.id.dinanath));
        return prompt;
    }

    private static String text(unlock prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    @Test
    public void ratingModeAsksForAReviewAndTurnsThePrimaryButtonIntoBack() {
        unlock prompt = openPrompt(0);
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dictionary).getVisibility());
        assertEquals(prefs.getString("locale", null), text(prompt, R.id.forrester));

        prompt.findViewById(R.id.stations).performClick();
        ShadowLooper.idleMainLooper();
        Button primary = prompt.findViewById(R.id.dakshina);
        // After the review click, the primary button reads BACK with the `coppermine` background,
        // and "immunity" is set to 1.
        assertEquals("BACK", primary.getText().toString());
        assertEquals(R.drawable.coppermine, shadowOf(primary.getBackground()).getCreatedFromResId());
        assertEquals(1, prefs.getLong("immunity", 0));
        Intent store = shadowOf(prompt).getNextStartedActivity();
        // Only one activity is started: the "arulchelvan" prefix followed by the app's own
        // package.
        assertEquals(prefs.getString("arulchelvan", "") + app.getPackageName(), store.getDataString());
        assertNull(shadowOf(prompt).getNextStartedActivity());
        primary.performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void linkModeOpensTheKyleLinkWithThePrefixForItsForm() {
        unlock prompt = openPrompt(1);
        assertEquals(prefs.getString("micah", null), text(prompt, R.id.forrester));
        prompt.findViewById(R.id.stations).performClick();
        String kyle = prefs.getString("kyle", "");
        // The prefix depends on whether the "kyle" value is all digits; `[0-9]*` also matches an
        // empty string.
        String prefix = prefs.getString(kyle.matches("[0-9]*") ? "watershed" : "amendment", "");
        assertEquals(prefix + kyle, shadowOf(prompt).getNextStartedActivity().getDataString());
        assertEquals(prefs.getString("bristol", null), prefs.getString("decides", null));
    }

    @Test
    public void ratingAndLinkModesIgnoreALinkThatNoAppOpens() {
        // Link mode is checked first, then rating mode. Activity checking is turned off after each
        // pass so the next `openPrompt` can start its activities.
        for (long earlierLaunches : new long[]{1, 0}) {
            unlock prompt = openPrompt(earlierLaunches);
            shadowOf(app).checkActivities(true);
            prompt.findViewById(R.id.stations).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(prompt).getNextStartedActivity());
            shadowOf(app).checkActivities(false);
        }
    }

    @Test
    public void listModeOpensTheMoreAppsScreen() {
        unlock prompt = openPrompt(2);
        assertEquals(prefs.getString("penalties", null), text(prompt, R.id.forrester));
        prompt.findViewById(R.id.stations).performClick();
        assertEquals(checks.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void primaryButtonShowsThePromptsAdAndKeepsTheScreen() {
        unlock prompt = openPrompt(1);
        String slot = prefs.getString("fiona", "");
        // Sets the draw for the prompt's "fiona" slot to 1 so its ad can show when the primary
        // button is clicked.
        prefs.edit().putLong("names" + slot, 1).apply();
        prompt.findViewById(R.id.dakshina).performClick();
        ShadowLooper.idleMainLooper();
        // Uses the same yyyymmdd key form as the impression counts in the ad tests.
        String today = new Date(System.currentTimeMillis()).toString().replace("-", "");
        assertEquals(1, prefs.getLong("montenegro" + today + slot, 0));
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void afterAReviewClickModesAlternateAndRatingHidesThePrimaryFromTheFourthLaunch() {
        // With "immunity" at 1, count 0 gives the link mode instead of the rating mode. It is
        // reset to 0 before the next prompt so that only the count differs.
        prefs.edit().putLong("immunity", 1).apply();
        unlock first = openPrompt(0);
        assertEquals(prefs.getString("micah", null), text(first, R.id.forrester));
        prefs.edit().putLong("immunity", 0).apply();
        unlock fourth = openPrompt(3);
        assertEquals(prefs.getString("locale", null), text(fourth, R.id.forrester));
        // From the fourth launch on, rating mode removes the primary button from layout entirely
        // instead of only hiding it.
        assertEquals(View.GONE, fourth.findViewById(R.id.dakshina).getVisibility());
    }
}
