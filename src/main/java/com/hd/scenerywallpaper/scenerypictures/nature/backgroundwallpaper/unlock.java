/*
 * Runs a gate screen that shows one of three modes (rating, link or list), chosen from a stored
 * launch count and a stored rating-click count. Every label, link part and ad setting is read from
 * the preferences file "upskirtalabhya". The activity and the screens it opens coordinate through
 * the "decides" key. This screen writes femdomValue there, while a link or rating click writes
 * bristolValue and checks writes brasValue. onResume then reloads the waterfall or finishes
 * depending on what it finds. The primary button asks sapiens.showWaterfall whether to stay open.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class unlock extends AppCompatActivity {
    /**
     * One of the three values that make onResume finish rather than reload when found in
     * "decides".
     */
    String ritualsValue;
    /**
     * onCreate leaves exactly one of these three flags true. The flag picks the text shown and
     * what the secondary button does.
     */
    boolean listMode;
    boolean linkMode;
    boolean ratingMode;
    String bristolValue;
    /**
     * This activity itself, used as the Context for sapiens calls and closed from the listeners.
     */
    Activity coloring;
    String brasValue;
    /**
     * The stored "set_or_save_count" plus one, so the first launch is 1.
     */
    long launchCount;
    String fionaValue;
    /**
     * Reset to 0 in onCreate, so it counts the resumes of this instance only.
     */
    long resumeCount;
    SharedPreferences tires;
    String femdomValue;
    String forgeValue;
    String wiredValue;
    /**
     * Number of recorded rating clicks from "immunity". A click stores the count plus one but
     * leaves this field unchanged, so the mode choice shifts only on the next launch.
     */
    long immunityCount;
    /**
     * Set by a rating click. It turns the primary button into a plain close.
     */
    boolean reviewRequested = false;
    String experimentValue;

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume follows onCreate, which has already loaded the waterfall, so only later
        // resumes are checked.
        resumeCount = resumeCount + 1;
        if (resumeCount > 1) {
            // Returning to this screen: refresh unless "decides" still holds one of the known values
            SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
            String current = prefs.getString("decides", "");
            // If "decides" still holds femdomValue from onCreate, nothing matches and the
            // waterfall reloads. After checks or a link or rating click, it holds brasValue or
            // bristolValue and the screen finishes. If all stored values are empty, "" matches and
            // every return finishes.
            boolean do_redirection_request_for_pixel_and_tracking = (!current.equals(brasValue)
                    && !current.equals(ritualsValue)
                    && !current.equals(bristolValue))?true:false;

            if (do_redirection_request_for_pixel_and_tracking) {
                String config = prefs.getString("abusive", "");
                Gson gson = new Gson();
                // The JSON stored under "abusive" is parsed into vardhana, and only niche21 to
                // niche23 are passed on. onCreate and the primary button repeat this same parse.
                vardhana conf = gson.fromJson(config, vardhana.class);
                sapiens.loadWaterfall(coloring, fionaValue, conf.niche21, forgeValue, conf.niche22,
                        wiredValue, conf.niche23, false);
            }
            if (!do_redirection_request_for_pixel_and_tracking) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        coloring = this;

        tires = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
        immunityCount = tires.getLong("immunity", 0);
        fionaValue = tires.getString("fiona", "");
        forgeValue = tires.getString("forge", "");
        experimentValue = tires.getString("experiment", "");
        // Kept in a local variable, and only the incremented launchCount is saved back.
        long set_or_save_count = tires.getLong("set_or_save_count", 0);
        brasValue = tires.getString("bras", "");
        femdomValue = tires.getString("femdom", "");
        wiredValue = tires.getString("wired", "");
        ritualsValue = tires.getString("rituals", "");
        bristolValue = tires.getString("bristol", "");
        // How many times this screen has been opened
        launchCount=set_or_save_count+1;
        // The count is saved before the mode is chosen, so the next launch sees a higher number
        // even if this one is closed at once.
        tires.edit().putLong("set_or_save_count", launchCount).apply();
        // Marks this screen as current in "decides" so that a later resume reloads unless another
        // screen overwrote the key.
        getSharedPreferences("upskirtalabhya", MODE_PRIVATE).edit().putString("decides", femdomValue).apply();
        setContentView(R.layout.frauen);

        final Button primaryButton = (Button) findViewById(R.id.dakshina);
        final RatingBar ratingBar = (RatingBar) findViewById(R.id.dictionary);
        // Hidden by default and shown again only in rating mode.
        ratingBar.setVisibility(View.GONE);

        TextView title = (TextView) findViewById(R.id.grams);
        title.setText(tires.getString("crusade", ""));

        TextView resultText = (TextView) findViewById(R.id.dinanath);
        resultText.setText(tires.getString("ends", ""));

        linkMode = false;
        ratingMode = false;
        listMode = false;

        // With a non-zero result from sapiens.dailyImpressions or after a rating click, modes alternate:
        // odd launches show the link, even launches the list. Otherwise they cycle by threes:
        // launch 1 rating, 2 link, 3 list, 4 rating, and launch 5 gives 5 % 3 = 2, link.
        if (sapiens.dailyImpressions(this, experimentValue) != 0 || immunityCount != 0) {
            long remainer = launchCount % 2;
            if (remainer == 1) {
                linkMode = true;
            }
            else {
                listMode = true;
            }
        }
        else {
            long remainer = launchCount % 3;
            if (remainer == 1) {
                ratingMode = true;
            }
            if (remainer == 2) {
                linkMode = true;
            }
            if (remainer == 0) {
                listMode = true;
            }
        }

        // Until the review button has been clicked, always show the rating mode
        if (sapiens.adsEnabled || immunityCount != 0) {
        }
        else {
            // Reached only when sapiens.adsEnabled is false and no rating click was recorded. It
            // overrides the launch-count choice and hides the primary button, so only the rating
            // and close options remain.
            ratingMode = true;
            listMode = false;
            linkMode = false;
            primaryButton.setVisibility(View.GONE);
        }

        if (ratingMode) {
            ratingBar.setVisibility(View.VISIBLE);
            // From the fourth launch on, the rating mode hides the primary button. For example,
            // launch 4 gives 4 % 3 = 1, so it is rating mode without the primary button.
            if (launchCount > 3) {
                primaryButton.setVisibility(View.GONE);
            }
        }

        final TextView text = (TextView) findViewById(R.id.forrester);

        // Since only one flag is set, only one of these three texts is applied.
        if (linkMode) {
            text.setText(tires.getString("micah", ""));
        }
        if (listMode) {
            text.setText(tires.getString("penalties", ""));
        }
        if (ratingMode) {
            text.setText(tires.getString("locale", ""));
        }

        String config = tires.getString("abusive", "");
        Gson gson = new Gson();
        vardhana conf = gson.fromJson(config, vardhana.class);
        // The waterfall is loaded once at creation. onResume loads it again only on later resumes
        // that pass the "decides" check.
        sapiens.loadWaterfall(coloring, fionaValue, conf.niche21, forgeValue, conf.niche22, wiredValue,
                conf.niche23, false);

        final Button closeButton = (Button) findViewById(R.id.yale);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing triggers onDestroy, which writes femdomValue back into "decides".
                coloring.finish();
            }
        });

        primaryButton.setText(tires.getString("dinesh", ""));
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a rating click, reviewRequested is true and the button reads BACK, so it only
                // closes the screen.
                if (reviewRequested) {
                    coloring.finish();
                }
                else {
                    SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
                    String config = prefs.getString("abusive", "");
                    Gson gson = new Gson();
                    vardhana conf = gson.fromJson(config, vardhana.class);
                    boolean keepOpen;
                    // The screen stays open only when sapiens.showWaterfall returns true.
                    keepOpen = sapiens.showWaterfall(coloring, fionaValue, conf.niche21,
                            forgeValue, conf.niche22, wiredValue, conf.niche23);
                    if (keepOpen) {
                    }
                    else {
                        coloring.finish();
                    }
                }
            }
        });

        final Button secondaryButton = (Button) findViewById(R.id.stations);
        secondaryButton.setText(tires.getString("coil", ""));
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link mode writes bristolValue before leaving, so when the user returns, onResume
                // finishes this screen.
                if (linkMode) {
                    SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
                    prefs.edit().putString("decides", bristolValue).apply();
                    String kyleValue = tires.getString("kyle", "");
                    openLink(kyleValue);
                }
                // List mode leaves "decides" alone. checks writes brasValue itself, which makes
                // this screen finish on return.
                if (listMode) {
                    Intent intent = new Intent(coloring, checks.class);
                    coloring.startActivity(intent);
                }

                // A rating click also stores bristolValue, so returning from the review flow or
                // the store link closes the screen.
                if (ratingMode) {
                    SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
                    prefs.edit().putString("decides", bristolValue).apply();
                    // Mark the review click as done.
                    prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
                    // Persisting the count plus one moves the next launch onto the odd/even branch
                    // and skips the rating-only override.
                    prefs.edit().putLong("immunity", immunityCount+1).apply();
                    String appPackageName = getPackageName();
                    // In-app review is requested only on API 21 and above; older devices open the
                    // link through openStoreLink.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(appPackageName);
                    }
                    else {
                        openStoreLink(coloring, appPackageName);
                    }
                    // The rest of this step leaves only a BACK button, which closes the screen
                    // because reviewRequested is now true. The secondary button is hidden, so this
                    // branch runs once per screen.
                    primaryButton.setVisibility(View.VISIBLE);

                    primaryButton.setText("BACK");
                    primaryButton.setBackgroundResource(R.drawable.coppermine);
                    ratingBar.setVisibility(View.GONE);
                    text.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    reviewRequested = true;
                }
            }
        });
    }

    /**
     * Reads the preferred package and both prefixes from preferences on each call, then works the
     * same way as checks.obey. For example, a primary prefix of "p:" with this app's package name
     * "a.b" gives "p:a.b".
     */
    public void openStoreLink(Context context, String packageName) {
        SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
        String preferredPackage = prefs.getString("models", "");
        String primaryPrefix = prefs.getString("rasik", "");
        String fallbackPrefix = prefs.getString("arulchelvan", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryPrefix + packageName));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> possible = pm.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo ri : possible) {
            if (ri.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
                final ComponentName cn = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                context.startActivity(intent);
                found = true;
                break;
            }
        }
        if (!found) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName));
            try {
                context.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // No app opens the link, so the tap does nothing.
            }
        }
    }

    /**
     * Falls back to openStoreLink when no ReviewInfo can be obtained. The result of a flow that was
     * launched is not reported, so nothing follows it.
     */
    private void requestReview(String packageName) {
        ReviewManager manager = ReviewManagerFactory.create(coloring);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // A failed request reaches both listeners. This branch shows the error message and opens
        // the store link, and the failure listener below shows the message a second time.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(coloring, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                Toast.makeText(coloring, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                openStoreLink(coloring, packageName);
            }
        });
        request.addOnFailureListener(e -> {
            Toast.makeText(coloring, Objects.requireNonNull(e.getMessage()), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        // Resets "decides" to femdomValue as the screen closes.
        getSharedPreferences("upskirtalabhya", MODE_PRIVATE).edit().putString("decides", femdomValue).apply();
        super.onDestroy();
    }

    /**
     * Builds a link from a prefix and linkId and opens it with ACTION_VIEW. A linkId made only of
     * digits, such as "12345", uses the "watershed" prefix, and any other value uses "amendment".
     * TextUtils.isDigitsOnly returns true for an empty string, so an empty "kyle" value takes the
     * "watershed" prefix.
     */
    private void openLink(String linkId)
    {
        SharedPreferences prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);
        String paramPrefix;

        // To check whether a String is numeric
        if(TextUtils.isDigitsOnly(linkId)) {
            paramPrefix = prefs.getString("watershed", "");
        }
        else {
            paramPrefix = prefs.getString("amendment", "");
        }
        String paramAddress = paramPrefix + linkId;
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramAddress));
        try {
            startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            // No app opens the link, so the tap does nothing.
        }
    }

}
