/*
 * Shows eight entries whose texts and link targets all come from the shared preferences file
 * "upskirtalabhya", and opens a link for the package name tied to an image when it is tapped.
 * onCreate reads the link settings into fields, fills the views and attaches tap listeners. obey
 * uses those fields to build the link. It first tries an activity from the preferred package and
 * otherwise lets the system pick a handler. The screen also writes "bras" into "decides", which is
 * the value unlock checks when it resumes after this screen closes.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class checks extends AppCompatActivity {

    /**
     * Package whose activity obey launches directly. It is read from "models" and defaults to
     * empty, which no resolved package name equals, so the fallback link is used.
     */
    String preferredPackage;
    /**
     * Prefix used by obey when no activity from preferredPackage handles the first link.
     */
    String fallbackPrefix;
    /**
     * Prefix for the first link that obey tries. The package name is appended to it as is.
     */
    String primaryPrefix;
    SharedPreferences prefs;
    /**
     * Read from "bras" in onCreate and written to "decides" both in onCreate and in onDestroy.
     */
    String brasValue;
    String empty;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Takes a View so it can act as a click handler. It does the same as the close button set up
     * in onCreate.
     */
    public void exits(View v) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Puts the "bras" value back into "decides" as this screen closes. When unlock resumes, it
        // finds a known value there and finishes instead of calling sapiens.loadWaterfall again.
        getSharedPreferences("upskirtalabhya", MODE_PRIVATE).edit().putString("decides", brasValue).apply();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.study);

        // Tapping this button only closes the screen, and onDestroy then writes "decides" again.
        Button dummy = findViewById(R.id.official);
        dummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checks.this.finish();
            }
        });

        // Every text and link part on this screen comes from this one preferences file, the same
        // file that unlock reads and writes.
        prefs = getSharedPreferences("upskirtalabhya", MODE_PRIVATE);

        empty = "";
        preferredPackage = prefs.getString("models", empty);
        fallbackPrefix = prefs.getString("arulchelvan", empty);
        primaryPrefix = prefs.getString("rasik", empty);
        brasValue = prefs.getString("bras", empty);
        // The value is also written here, and not only in onDestroy, because when this screen
        // finishes the activity beneath it normally resumes before this one's onDestroy runs.
        getSharedPreferences("upskirtalabhya", MODE_PRIVATE).edit().putString("decides", brasValue).apply();

        // The eight blocks below follow one pattern: a title, a second text that is always the
        // "crane" value, and an image whose tap passes a package name stored under its own key to
        // obey.
        TextView textBox1 = findViewById(R.id.introduce);
        textBox1.setText(prefs.getString("income", empty));
        TextView textBox2 = findViewById(R.id.mayo);
        textBox2.setText(prefs.getString("nirmohi", empty));
        TextView textBox3 = findViewById(R.id.tread);
        textBox3.setText(prefs.getString("crane", empty));
        ImageView a1 = findViewById(R.id.saanjh);
        a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read when the image is tapped, but the prefixes it is joined
                // to were fixed in onCreate.
                obey(checks.this, prefs.getString("hostage", empty));
            }
        });

        TextView textBox4 = findViewById(R.id.strippers);
        textBox4.setText(prefs.getString("hereafter", empty));
        TextView textBox5 = findViewById(R.id.royal);
        textBox5.setText(prefs.getString("crane", empty));
        ImageView a2 = findViewById(R.id.ganesh);
        a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("organ", empty));
            }
        });

        TextView textBox6 = findViewById(R.id.statesman);
        textBox6.setText(prefs.getString("gifted", empty));
        TextView textBox7 = findViewById(R.id.satvamohan);
        textBox7.setText(prefs.getString("crane", empty));
        ImageView a3 = findViewById(R.id.violate);
        a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("ended", empty));
            }
        });

        TextView textBox8 = findViewById(R.id.bijal);
        textBox8.setText(prefs.getString("niue", empty));
        TextView textBox9 = findViewById(R.id.fargo);
        textBox9.setText(prefs.getString("crane", empty));
        ImageView a4 = findViewById(R.id.middleton);
        a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("lemma", empty));
            }
        });

        TextView textBox10 = findViewById(R.id.gajananvihari);
        textBox10.setText(prefs.getString("sorority", empty));
        TextView textBox11 = findViewById(R.id.notorious);
        textBox11.setText(prefs.getString("crane", empty));
        ImageView a5 = findViewById(R.id.champak);
        a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("insist", empty));
            }
        });

        TextView textBox12 = findViewById(R.id.framed);
        textBox12.setText(prefs.getString("malibu", empty));
        TextView textBox13 = findViewById(R.id.tastes);
        textBox13.setText(prefs.getString("crane", empty));
        ImageView a6 = findViewById(R.id.lack);
        a6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("bonuses", empty));
            }
        });

        TextView textBox14 = findViewById(R.id.nucleotide);
        textBox14.setText(prefs.getString("russell", empty));
        TextView textBox15 = findViewById(R.id.chose);
        textBox15.setText(prefs.getString("crane", empty));
        ImageView a7 = findViewById(R.id.freeport);
        a7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("faire", empty));
            }
        });

        TextView textBox16 = findViewById(R.id.sudeep);
        textBox16.setText(prefs.getString("wrong", empty));
        TextView textBox17 = findViewById(R.id.rarely);
        textBox17.setText(prefs.getString("crane", empty));
        ImageView a8 = findViewById(R.id.vegan);
        a8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obey(checks.this, prefs.getString("discuss", empty));
            }
        });

        // A black background is set in code, so it replaces any background the layout gives
        // mainLL.
        RelativeLayout rlBackground = findViewById(R.id.mainLL);
        rlBackground.setBackgroundColor(Color.rgb(0, 0, 0));
    }

    /**
     * Joins primaryPrefix and packageName into a VIEW link. For example, prefix "p:" and name
     * "a.b" give "p:a.b". The link is sent straight to an activity of preferredPackage if one
     * resolves it, and otherwise the fallback prefix is used.
     */
    public void obey(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryPrefix + packageName));
        PackageManager pm = context.getPackageManager();
        // Lists every activity that could handle the link. Flags 0 means no filtering beyond the
        // intent itself.
        List<ResolveInfo> possible = pm.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo ri : possible) {
            // Only an exact package match counts, and the break means the first matching activity
            // is used.
            if (ri.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
                final ComponentName cn = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                // NEW_TASK lets the start succeed from any Context. The other two flags bring the
                // target's task to a fresh state with this activity on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                context.startActivity(intent);
                found = true;
                break;
            }
        }
        // The fallback link has no component set, so the system chooses the handler. If none
        // exists, the exception is swallowed.
        if (!found) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName));
            try {
                context.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // The tap then does nothing.
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
