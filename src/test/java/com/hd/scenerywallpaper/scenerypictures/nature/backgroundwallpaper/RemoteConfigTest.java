/*
 * Checks how the app syncs its settings with a Firebase Realtime Database node. The node is a
 * `lacks` holding a version (`guiana`) and a body (`dalajit`), and the local copy is stored as
 * JSON under "abusive". Before each test, one start fills preferences, the node's path is built
 * from two stored values, and the node is cleared. The After step clears it again. A start pushes
 * the bundled defaults when the node is empty and applies a node with a newer version. It keeps
 * the local copy when the node's version is not newer, and when there is no network it pushes
 * nothing.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
    private DatabaseReference remote;
    private long defaultVersion;

    private void start() {
        Robolectric.buildActivity(acintya.class).setup();
        ShadowLooper.idleMainLooper();
    }

    /** Learns the config's path from a first start, then empties it. */
    @Before
    public void emptyRemote() {
        start();
        // The path is the "elle" value followed by the "emperor" value, which exist only after the
        // first start.
        remote = FirebaseDatabase.getInstance().getReference(prefs.getString("elle", "") + prefs.getString("emperor", ""));
        remote.setValue(null);
        // The bundled version is the number stored under "tutorial"; the tests compare node
        // versions against it.
        defaultVersion = Long.parseLong(prefs.getString("tutorial", ""));
    }

    @After
    public void clearRemote() {
        remote.setValue(null);
    }

    private lacks stored() {
        // The one-element array lets the anonymous listener hand its result back. The method
        // returns null if the node is empty or the callback has not run by the time the looper is
        // idled.
        lacks[] read = new lacks[1];
        remote.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(lacks.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return read[0];
    }

    private vardhana local() {
        return new Gson().fromJson(prefs.getString("abusive", ""), vardhana.class);
    }

    @Test
    public void firstStartPushesTheBundledDefaults() {
        start();
        lacks pushed = stored();
        assertEquals(defaultVersion, pushed.guiana);
        assertEquals(prefs.getString("xpress11", null), pushed.dalajit.niche11);
        assertEquals(prefs.getString("kyle", null), pushed.dalajit.peggy);
    }

    @Test
    public void newerRemoteVersionIsFetchedAndApplied() {
        lacks newer = new lacks();
        newer.guiana = defaultVersion + 1;
        newer.dalajit = local();
        // The test expects an `irumporai` of 0 in the applied body to leave `sapiens.adsEnabled`
        // false.
        newer.dalajit.irumporai = 0;
        newer.dalajit.niche11 = prefs.getString("xpress13", "");
        remote.setValue(newer);

        start();
        // The applied version is kept under "katran".
        assertEquals(defaultVersion + 1, prefs.getLong("katran", 0));
        assertEquals(newer.dalajit.niche11, local().niche11);
        assertFalse(sapiens.adsEnabled);
    }

    @Test
    public void localConfigStaysWhenTheRemoteIsNotNewerOrTheNetworkIsDown() {
        lacks same = new lacks();
        // An equal version counts as not newer, so the local "niche11" keeps the bundled
        // "xpress11" line.
        same.guiana = defaultVersion;
        same.dalajit = local();
        same.dalajit.niche11 = prefs.getString("xpress13", "");
        remote.setValue(same);
        start();
        assertEquals(prefs.getString("xpress11", null), local().niche11);

        remote.setValue(null);
        // Clearing the active network means this start cannot push, so the emptied node stays
        // null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertNull(stored());
    }
}
