/*
 * Chooses, loads and shows full-screen interstitial ads from the AdMob, Audience Network and Unity
 * Ads SDKs through a three-slot waterfall, limited by per-day impression and click counts kept in
 * one SharedPreferences file. start() runs resetSession() to reset flags, read the network type
 * names and redraw per-placement values. It then stores a default config if none exists, applies
 * the stored config through applyRemoteConfig() and loadWaterfall(), and compares a version number
 * in Firebase Realtime Database with the local one so that it can fetch a newer config.
 * showWaterfall() picks the first slot with room left and either loads it through loadAd() or,
 * once it is ready, shows it through showAd() when underCap() allows. All state sits in static
 * fields shared by these calls and by the SDK callbacks, so loading and adShowing act as
 * process-wide guards, and the callbacks write the same counters that slot selection reads back.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Holds only static members and no instance state, so every caller shares one set of load and show
 * flags, one current ad and one set of network type names.
 */
public class sapiens {

    /**
     * Within this class it is assigned only by the AdMob load callback. It is cleared on load
     * failure, once the ad is on screen, and at the start of each loadAd() that gets past the
     * loading guard. isAdReady() needs it non-null for an AdMob slot.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * Created for each Audience Network load and cleared on error, dismissal and click, and at the
     * start of each loadAd() that gets past the loading guard. isAdReady() asks this SDK object
     * whether its ad has loaded.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Built only when a Unity unit id splits into exactly two parts. isAdReady() treats a null
     * listener as not ready, and showAd() passes it to UnityAds.show().
     */
    private static IUnityAdsShowListener unityShowListener;
    private static AdRequest adRequest;
    /**
     * Both parts come from splitting a Unity unit id during loadAd(). The game id goes to
     * UnityAds.initialize(), and the placement part is used for UnityAds.load() and later
     * UnityAds.show().
     */
    private static String unityGameId = "";
    private static String unityPlacementId = "";
    /**
     * resetSession() sets it to true, and applyRemoteConfig() then decides it for the session by a
     * random draw against the configured percentage. loadWaterfall() and showWaterfall() return
     * false at once while it is false.
     */
    public static boolean adsEnabled;
    private static FirebaseDatabase database;
    /**
     * Guards against overlapping shows. showAd() returns early while it is set and sets it just
     * before showing, and the show, click, dismiss and failure callbacks clear it again.
     */
    private static boolean adShowing;
    /**
     * unityType, admobType and facebookType are the labels read in resetSession(). A slot's label
     * must equal one of them for any network to be chosen in loadAd(), showAd() or isAdReady().
     */
    private static String unityType;
    /**
     * defaultVersion is parsed in resetSession() from the same preference as seqInt, and it stamps
     * both the saved and the uploaded default configs. reloadInterval takes the slot's third value
     * in loadAd().
     */
    private static long defaultVersion, reloadInterval;
    /**
     * Copied from start()'s loadOnly argument and passed by applyRemoteConfig() to
     * loadWaterfall(). It decides whether the ad loaded at startup is shown as soon as it arrives.
     */
    private static boolean autoShowEnabled;
    /**
     * When true, load, show and database errors are also shown as toasts. applyRemoteConfig() sets
     * it by comparing the config's gladly value with a stored string.
     */
    private static boolean debugMode;
    /**
     * applicationContext is taken in loadAd() and appContext in showWaterfall(), and each is used
     * for the debug toasts of its own path.
     */
    private static Context applicationContext;
    private static Context appContext;
    private static String admobType;
    private static String facebookType;
    /**
     * Appended to several error log messages; resetSession() reads it from preferences.
     */
    private static String errorSuffix;
    private static String separator;
    /**
     * loadActivity is the activity the current load was requested with. currentActivity is the one
     * last passed to loadAd(), showWaterfall() or isAdReady(), which the SDK callbacks use to
     * reach preferences and to show. appActivity is the one given to start() and is used by the
     * Firebase callbacks.
     */
    private static Activity loadActivity;
    private static Activity currentActivity;
    private static Activity showingActivity;
    private static Activity appActivity;
    /**
     * initCount counts loadAd() calls since the last resetSession(). maxAttempts is parsed in
     * resetSession() with the same fallback rule as seqInt.
     */
    private static int initCount, maxAttempts;
    /**
     * loading drops any further loadAd() call until the current load succeeds or fails.
     * unityLoaded and adMobLoaded record a finished load for their network. showAfterLoad makes
     * the load callbacks show the ad as soon as it arrives.
     */
    private static boolean loading, unityLoaded, adMobLoaded, pendingFlag, showAfterLoad;
    /**
     * placementKey1..3 and config1..3 keep the last loadWaterfall() arguments so that a failure
     * callback can rerun the same waterfall. adType and adUnitId describe the ad being loaded or
     * held, and placementId is its slot key, used in impression keys and in the capping check.
     */
    private static String adType, adUnitId, placementId, numberDefault, config1, config2, config3, placementKey1, placementKey2, placementKey3, currentKey;
    /**
     * localVersion is the version stored with the local config, and remoteVersion is the one read
     * from Firebase. start() fetches the remote config only when the remote version is greater.
     */
    private static Long localVersion, remoteVersion;
    private static String empty;
    /**
     * Slot key of the most recent showAd() call. The click callbacks build their click-count key
     * from it, and lastPlacement() returns it.
     */
    private static String adPlacement;
    /**
     * currentAd is the slot being loaded, and the load callbacks read its capping values.
     * pendingAd and selectedAd hold the slot picked by loadWaterfall() and showWaterfall().
     */
    private static treaties currentAd, pendingAd, selectedAd;
    private static String chosenKey;
    private static SharedPreferences prefs;


    /**
     * Get the number of impressions for today for a specific ad unit
     *
     * @param activity -
     * @return impressions
     */

    public static long dailyImpressions(Activity activity, String adUnitId) {
        long impressions = 0;
        SharedPreferences myPrefs = activity.getSharedPreferences("upskirtalabhya", 0);
        String dateKey = "montenegro";
        Date now = new Date(System.currentTimeMillis());
        // java.sql.Date.toString() gives the local date as yyyy-mm-dd, and removing the dashes
        // leaves an eight-digit day stamp. The key therefore changes at local midnight, and each
        // day's count starts again from 0.
        String dateToday = now.toString();
        if (dateToday == null) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateToday = simpleDateFormat.format(new java.util.Date());
        }
        // The key is "montenegro", then the day stamp, then the slot key. showAd() increments this
        // key after each show, and the load-failure callbacks overwrite it with 9999.
        dateKey = dateKey + dateToday.replace("-", "") + adUnitId;
        SharedPreferences myPreferences = activity.getSharedPreferences("upskirtalabhya", 0);
        // Reads 0 when nothing has been recorded for this slot today.
        impressions = Long.valueOf(myPreferences.getLong(dateKey, 0));
        return impressions;
    }
    /**
     * Returns today's click count for an ad unit, using the same key layout as dailyImpressions() with
     * the "maaran" prefix. It reads 0 when there has been no click today.
     */
    private static long dailyClicks(Activity activity, String adUnitId) {
        long clicks = 0;
        SharedPreferences myPrefs = activity.getSharedPreferences("upskirtalabhya", 0);
        String dateKey = "maaran";
        Date now = new Date(System.currentTimeMillis());
        String dateToday = now.toString();
        if (dateToday == null) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateToday = simpleDateFormat.format(new java.util.Date());
        }
        // The click callbacks write this key with adPlacement, so a click counts toward a slot
        // only when the key passed to showAd() equals the key checked here.
        dateKey = dateKey + dateToday.replace("-", "") + adUnitId;
        SharedPreferences myPreferences = activity.getSharedPreferences("upskirtalabhya", 0);
        clicks = Long.valueOf(myPreferences.getLong(dateKey, 0));
        return clicks;
    }

    /**
     * Picks the first of three slots whose unit url is non-empty, whose impressions today are
     * below its first value and whose clicks today are below its second, and starts loading it.
     * loadOnly becomes showAfterLoad, so true makes the load callbacks show the ad once it loads.
     * Returns true whenever a slot is picked, even if loadAd() returns at once because a load is
     * already running. Example: slot 1 with first 5 and 5 impressions today is skipped, and slot 2
     * is tried.
     */
    public static boolean loadWaterfall(final Activity activity, String adKey1, String adInfo1, String adKey2, String adInfo2, String adKey3, String adInfo3, boolean loadOnly) {

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        // These static copies let the AdMob and Audience Network failure callbacks rerun this
        // waterfall later without the caller.
        placementKey1 = adKey1; config1 = adInfo1; config2 = adInfo2; config3 = adInfo3; placementKey2 = adKey2; placementKey3 = adKey3;

        // Null configs are replaced by empty strings before parsing, and the replaced values are
        // also what the static copies hold for retries.
        if (config1 == null) config1 = "";
        treaties info1 = new treaties(config1);
        if (config2 == null) config2 = "";
        treaties info2 = new treaties(config2);
        if (config3 == null) config3 = "";
        treaties info3 = new treaties(config3);

        long minWait = preferences.getLong("immunity", 0);

        if (adsEnabled) {

            long impressionsToday1 = dailyImpressions(activity, adKey1);
            long clicksToday1 = dailyClicks(activity, adKey1);
            pendingAd = null;
            chosenKey = " ";

            // Counts for a later slot are read only when every earlier slot has failed; a slot
            // fails when its url is empty or either daily count has reached its limit.
            if (!info1.url.equals("") && impressionsToday1 < info1.first && clicksToday1 < info1.second) {
                pendingAd = info1; chosenKey = adKey1; }
            else {
                long impressionsToday2 = dailyImpressions(activity, adKey2);
                long clicksToday2 = dailyClicks(activity, adKey2);

                if (!info2.url.equals("") && impressionsToday2 < info2.first && clicksToday2 < info2.second) {
                    pendingAd = info2; chosenKey = adKey2; }
                else {
                    long impressionsToday3 = dailyImpressions(activity, adKey3);
                    long clicksToday3 = dailyClicks(activity, adKey3);

                    if (!info3.url.equals("") && impressionsToday3 < info3.first && clicksToday3 < info3.second) {
                        pendingAd = info3;
                        chosenKey = adKey3; }
                }
            }

            if (pendingAd != null) {

                selectedAd = pendingAd;
                loadAd(selectedAd, activity, chosenKey, loadOnly);
                return true;

            }
            else {
                // no placement has capacity left today, so forget the last ad type and unit
                adType = null; adUnitId = null; return false;
            }
        }
        return false;
    }


    /**
     * Starts loading one slot's ad on the network whose type name equals the slot's label. It
     * first saves the slot, its key and the show-after-load choice in static fields, because the
     * asynchronous SDK callbacks read those fields and not the arguments. The callbacks clear
     * loading and record readiness for isAdReady(). They also show the ad when showAfterLoad is
     * set and underCap() allows it. On the listed AdMob and Audience Network errors they mark the
     * slot used up and rerun loadWaterfall().
     */
    private static void loadAd(final treaties partnerAd, Activity activity, String placementId, boolean loadOnly) {

        // A request made while a load is in flight is dropped, not queued. The next call after the
        // load's success or failure callback proceeds.
        if (loading) {
            return ;
        }
        loading = true;
        prefs = activity.getSharedPreferences("upskirtalabhya", 0);
        sapiens.applicationContext = activity.getApplicationContext();

        // The slot's url is the network unit id; for Unity it carries the game id and the
        // placement joined by '#'.
        adUnitId = partnerAd.url;

        // isAdReady() treats a zero count as nothing requested this session.
        initCount++;
        loadActivity = activity;
        reloadInterval = partnerAd.third;
        currentActivity = activity;
        currentAd = partnerAd;
        sapiens.placementId = placementId;
        // True makes the success callbacks below call underCap() and then showAd(); false only
        // keeps the ad loaded for a later showWaterfall().
        showAfterLoad = loadOnly;
        adType = partnerAd.label;


        try {

            // Each load clears the ad objects and flags of all three networks, so isAdReady()
            // cannot report an ad left over from a previous slot.
            facebookInterstitial = null;
            adMobLoaded = false;
            admobInterstitial = null;
            unityLoaded = false;
            pendingFlag = false;
            unityShowListener = null;

            // The network is chosen by comparing partnerAd.label with the type names that resetSession()
            // reads. Before resetSession() those fields are null, equals returns false for every branch,
            // and nothing loads.
            if (adType.equals(admobType)) {

                MobileAds.setRequestConfiguration(
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Arrays.asList("your device id should go here"))
                                .build());

                adRequest = new AdRequest.Builder().build();

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                loading = false;
                                adShowing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                                loading = false;
                                adShowing = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An AdMob interstitial is shown only once, so the reference is
                                // dropped as soon as it is on screen. isAdReady() then reports
                                // false, and the next showWaterfall() loads a fresh one.
                                admobInterstitial = null;
                            }

                            @Override
                            public void onAdClicked() {

                                // Called when a click is recorded for an ad.

                                SharedPreferences myprerences = currentActivity.getSharedPreferences("upskirtalabhya", 0);
                                SharedPreferences.Editor cEditor = myprerences.edit();

                                String todayDate = "maaran";
                                Date now = new Date(System.currentTimeMillis());
                                String dateToday = now.toString();

                                if (dateToday == null) {
                                    SimpleDateFormat simpleDateFormat =
                                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    dateToday = simpleDateFormat.format(new java.util.Date());
                                }
                                // The key uses the same "maaran" plus day stamp plus slot layout
                                // that dailyClicks() reads, so each click brings the shown slot
                                // one step nearer its daily click limit.
                                todayDate = todayDate + dateToday.replace("-", "") + adPlacement;
                                // increase the clicks daily count
                                long clicksToday = myprerences.getLong(todayDate, 0);
                                cEditor.putLong(todayDate, clicksToday + 1);

                                // increase the daily clicks for the experiment
                                todayDate = "maaran" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                                clicksToday = myprerences.getLong(todayDate, 0);
                                cEditor.putLong(todayDate, clicksToday + 1);

                                // Both increments go into one editor and are written together by a
                                // single asynchronous apply().
                                cEditor.apply();

                                adShowing = false;

                            }
                        };

                InterstitialAdLoadCallback adLoadCallback
                        = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        loading = false;
                        // adMobLoaded is the value isAdReady() returns for AdMob. The content
                        // callback is attached before any show() so that dismissal, failure and
                        // clicks reach the flags and counters.
                        admobInterstitial = interstitialAd;

                        adMobLoaded = true;
                        admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);

                        // When underCap() reports this attempt as capped, the ad stays loaded and
                        // a later showWaterfall() can show it once isAdReady() confirms it.
                        if (showAfterLoad) {

                            SharedPreferences myprerences = currentActivity.getSharedPreferences("upskirtalabhya", 0);
                            // The capping conditions are checked before showing the ad
                            if (!underCap(currentActivity, sapiens.placementId, currentAd.fourth, currentAd.minimum, currentAd.sixth)) {
                                    showAd(currentActivity, currentAd.label, sapiens.placementId);
                            }

                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        admobInterstitial = null;
                        Log.i("varies", loadAdError.getMessage());

                        loading = false;

                        // Only these two AdMob error codes mark the slot used up and start a
                        // retry. Any other failure just clears the state and leaves the daily
                        // counts unchanged.
                        if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1) {

                            // mark this unit as used up for today so the next one gets loaded

                            SharedPreferences.Editor cEditor = currentActivity.getSharedPreferences("upskirtalabhya", 0).edit();
                            String todayDate = "montenegro";
                            Date now = new Date(System.currentTimeMillis());
                            String dateToday = now.toString();

                            if (dateToday == null) {
                                SimpleDateFormat simpleDateFormat =
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                dateToday = simpleDateFormat.format(new java.util.Date());
                            }

                            todayDate = todayDate + dateToday.replace("-", "") + sapiens.placementId;
                            // Writing 9999 as today's impression count makes this slot fail the
                            // below-limit test in loadWaterfall() unless its daily limit exceeds 9999,
                            // so the retry moves on to the next slot. The key uses the same
                            // "montenegro" + date + placement format that dailyImpressions() reads.
                            cEditor.putLong(todayDate, 9999);
                            cEditor.apply();
                            // loading was cleared above, and loadAd() returns at once while
                            // loading is set, so that order is what lets this retry start a new
                            // load. Once all three slots are marked, loadWaterfall() finds none and
                            // the retries stop.
                            loadWaterfall(currentActivity, placementKey1, config1, placementKey2, config2, placementKey3, config3, showAfterLoad);
                        }
                    }
                };

                // Request an ad.
                InterstitialAd.load(loadActivity, adUnitId, adRequest, adLoadCallback);

            } else if (adType.equals(facebookType)) {


                // An Audience Network interstitial takes the activity and unit id when it is
                // created. loadAd() on the SDK object then starts the request with the listener
                // built below.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(loadActivity, adUnitId);


                InterstitialAdListener loadListener = new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                        // No readiness flag is set here, because isAdReady() asks
                        // facebookInterstitial.isAdLoaded() for this network.
                        loading = false;

                        if (showAfterLoad) {
                            SharedPreferences myprerences = currentActivity.getSharedPreferences("upskirtalabhya", 0);
                            // The capping conditions are checked before showing the ad
                            if (!underCap(currentActivity, sapiens.placementId, currentAd.fourth, currentAd.minimum, currentAd.sixth)) {
                                    showAd(currentActivity, currentAd.label, sapiens.placementId);
                            }

                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        adShowing = false;

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        facebookInterstitial = null;

                        loading = false;

                        adShowing = false;

                        System.out.println(adError.getErrorMessage());

                        if (debugMode) {
                            Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        // As in the AdMob branch, only the listed error codes write 9999
                        // impressions for today and rerun the waterfall; other errors leave the
                        // counts as they are.
                        if (adError.getErrorCode() == 1001 ||
                                adError.getErrorCode() == 1002 ||
                                adError.getErrorCode() == 1011 ||
                                adError.getErrorCode() == 1012 ||
                                adError.getErrorCode() == 1203)
                        {

                            // mark this unit as used up for today so the next one gets loaded

                            SharedPreferences.Editor cEditor = currentActivity.getSharedPreferences("upskirtalabhya", 0).edit();
                            String todayDate = "montenegro";
                            Date now = new Date(System.currentTimeMillis());
                            String dateToday = now.toString();

                            if (dateToday == null) {
                                SimpleDateFormat simpleDateFormat =
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                dateToday = simpleDateFormat.format(new java.util.Date());
                            }

                            todayDate = todayDate + dateToday.replace("-", "") + sapiens.placementId;
                            cEditor.putLong(todayDate, 9999);
                            cEditor.apply();
                            loadWaterfall(currentActivity, placementKey1, config1, placementKey2, config2, placementKey3, config3, showAfterLoad);

                        }
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        adShowing = false;

                        // Called when the interstitial is displayed.
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Dropping the object after dismissal makes isAdReady() report false, so
                        // the next showWaterfall() starts a new load.
                        adShowing = false;

                        facebookInterstitial = null;

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences myprerences = currentActivity.getSharedPreferences("upskirtalabhya", 0);
                        SharedPreferences.Editor cEditor = myprerences.edit();

                        String todayDate = "maaran";
                        Date now = new Date(System.currentTimeMillis());
                        String dateToday = now.toString();


                        if (dateToday == null) {
                            SimpleDateFormat simpleDateFormat =
                                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            dateToday = simpleDateFormat.format(new java.util.Date());
                        }
                        todayDate = todayDate + dateToday.replace("-", "") + adPlacement;
                        // increase the clicks daily count
                        long clicksToday = myprerences.getLong(todayDate, 0);
                        cEditor.putLong(todayDate, clicksToday + 1);

                        // increase the daily clicks for the experiment
                        todayDate = "maaran" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                        clicksToday = myprerences.getLong(todayDate, 0);
                        cEditor.putLong(todayDate, clicksToday + 1);

                        cEditor.apply();

                        facebookInterstitial = null;
                        adShowing = false;

                    }
                };

                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(loadListener)
                                .build());


            } else if (adType.equals(unityType)) {

                final Activity finalActivity = loadActivity;
                // A Unity unit id carries both parts as "gameId#placementId". Any other number of
                // '#'-separated parts loads nothing and clears loading.
                String[] unityInfo = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (unityInfo.length == 2) {
                    unityGameId = unityInfo[0];
                    unityPlacementId = unityInfo[1];

                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                            adShowing = false;

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                            adShowing = false;

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                            adShowing = false;

                            SharedPreferences myprerences = currentActivity.getSharedPreferences("upskirtalabhya", 0);
                            SharedPreferences.Editor cEditor = myprerences.edit();


                            String todayDate = "maaran";
                            Date now = new Date(System.currentTimeMillis());
                            String dateToday = now.toString();

                            if (dateToday == null) {
                                SimpleDateFormat simpleDateFormat =
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                dateToday = simpleDateFormat.format(new java.util.Date());
                            }
                            todayDate = todayDate + dateToday.replace("-", "") + adPlacement;
                            // increase the clicks daily count
                            long clicksToday = myprerences.getLong(todayDate, 0);
                            cEditor.putLong(todayDate, clicksToday + 1);

                            // increase the daily clicks for the experiment
                            todayDate = "maaran" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                            clicksToday = myprerences.getLong(todayDate, 0);
                            cEditor.putLong(todayDate, clicksToday + 1);

                            cEditor.apply();


                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                            adShowing = false;

                        }
                    };

                    IUnityAdsLoadListener unityListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // unityLoaded is the value isAdReady() returns for Unity, and showAd()
                            // clears it again when it shows.
                            unityLoaded = true;
                            loading = false;

                            if (showAfterLoad) {

                                if (!underCap(currentActivity, sapiens.placementId, currentAd.fourth, currentAd.minimum, currentAd.sixth)) {
                                    showAd(currentActivity, currentAd.label, sapiens.placementId);
                                }
                            }

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                            // A Unity load failure neither marks the slot nor reruns the
                            // waterfall; it only clears loading and logs the error.
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);

                        }
                    };
                    IUnityAdsInitializationListener unityADSlistener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The load is requested only after initialization has completed, using
                            // the placement part parsed from the unit id.
                            UnityAds.load(unityPlacementId, unityListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

                            loading = false;

                        }
                    };


                    // The third argument is the SDK's test-mode flag, passed as false. The load
                    // itself starts from onInitializationComplete(), and a failed initialization
                    // clears loading.
                    UnityAds.initialize(finalActivity, unityGameId, false, unityADSlistener);
                } else {
                    loading = false;
                }


            } else {

                // No network loads this type, so the load ends here.
                loading = false;
                if (debugMode) {
                    Toast.makeText(applicationContext, prefs.getString("chronicles", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // An exception while setting up the load is logged, and in debug mode it is also shown
            // as a toast.
            System.out.println(e.getMessage());
            Log.e("declined", e.getMessage() + errorSuffix);
            if (debugMode) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows the ad already held for the given network type and counts the impression before
     * calling the SDK's show. The per-slot impression key uses the slot key stored by loadAd(),
     * and a second key uses the "experiment" value. adPlacement takes the key passed in, and the
     * click callbacks read it. A call made while adShowing is set returns at once. For AdMob and
     * Audience Network, nothing happens when no ad object is held.
     */
    private static void showAd(Activity activity, String mediationType, String placementId) {

        SharedPreferences prefs = activity.getSharedPreferences("upskirtalabhya", 0);

        adPlacement = placementId;


        try {

            // Each network branch copies the "rituals" value to "decides" before its adShowing
            // check, so this write happens even when the show is then skipped.
            String appInstance = prefs.getString("rituals", empty);
            if (mediationType.equals(admobType)) {

                if (admobInterstitial != null) {
                    prefs.edit().putString("decides", appInstance).apply();

                    if (adShowing) {
                        return;
                    }
                    adShowing = true;


                    SharedPreferences myprerences = prefs;
                    SharedPreferences.Editor cEditor = myprerences.edit();


                    String todayDate = "montenegro";
                    Date now = new Date(System.currentTimeMillis());
                    String dateToday = now.toString();
                    if (dateToday == null) {
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        dateToday = simpleDateFormat.format(new java.util.Date());
                    }
                    // The impression is counted before show() is called, so a show that fails
                    // afterwards still counts toward the daily impression limit that both
                    // waterfalls check.
                    todayDate = todayDate + dateToday.replace("-", "") + sapiens.placementId;

                    // increase the daily impressions for this ad unit
                    long impressionsToday = myprerences.getLong(todayDate, 0);
                    cEditor.putLong(todayDate, impressionsToday + 1);

                    // increase the daily impressions for this experiment
                    todayDate = "montenegro" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                    impressionsToday = myprerences.getLong(todayDate, 0);
                    cEditor.putLong(todayDate, impressionsToday + 1);

                    cEditor.apply();

                    admobInterstitial.show(activity);
                }


            } else if (mediationType.equals(facebookType)) {

                if (facebookInterstitial != null) {
                    prefs.edit().putString("decides", appInstance).apply();


                    if (adShowing) {
                        return;
                    }
                    adShowing = true;


                    SharedPreferences myprerences = prefs;
                    SharedPreferences.Editor cEditor = myprerences.edit();

                    String todayDate = "montenegro";
                    Date now = new Date(System.currentTimeMillis());
                    String dateToday = now.toString();
                    if (dateToday == null) {
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        dateToday = simpleDateFormat.format(new java.util.Date());
                    }
                    todayDate = todayDate + dateToday.replace("-", "") + sapiens.placementId;

                    // increase the daily impressions for this ad unit
                    long impressionsToday = myprerences.getLong(todayDate, 0);
                    cEditor.putLong(todayDate, impressionsToday + 1);

                    // increase the daily impressions for this experiment
                    todayDate = "montenegro" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                    impressionsToday = myprerences.getLong(todayDate, 0);
                    cEditor.putLong(todayDate, impressionsToday + 1);

                    cEditor.apply();

                    facebookInterstitial.show();
                }

            } else if (mediationType.equals(unityType)) {

                // The Unity branch relies on its callers for readiness. showWaterfall() calls it
                // only after isAdReady() reports true, and the load listener calls it only after a
                // successful load.
                prefs.edit().putString("decides", appInstance).apply();


                if (adShowing) {
                    return;
                }
                adShowing = true;
                // A loaded Unity ad shows once, so the next request loads a new one.
                unityLoaded = false;


                SharedPreferences myprerences = prefs;
                SharedPreferences.Editor cEditor = myprerences.edit();

                String todayDate = "montenegro";
                Date now = new Date(System.currentTimeMillis());
                String dateToday = now.toString();
                if (dateToday == null) {
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    dateToday = simpleDateFormat.format(new java.util.Date());
                }
                todayDate = todayDate + dateToday.replace("-", "") + sapiens.placementId;

                // increase the daily impressions for this ad unit
                long impressionsToday = myprerences.getLong(todayDate, 0);
                cEditor.putLong(todayDate, impressionsToday + 1);

                // increase the daily impressions for this experiment
                todayDate = "montenegro" + dateToday.replace("-", "") + myprerences.getString("experiment", empty);
                impressionsToday = myprerences.getLong(todayDate, 0);
                cEditor.putLong(todayDate, impressionsToday + 1);

                cEditor.apply();

                UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);

            } else {
                if (debugMode) {
                    Toast.makeText(appContext, prefs.getString("chronicles", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("declined", e.getMessage());
            if (debugMode) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Resets session state, reads the network type names and draws new per-placement values.
     * start() calls it on every start.
     */
    public static void resetSession(Activity activity) {

        // SDK initialization is requested on every call, and the empty completion listener means
        // nothing here waits for AdMob to finish initializing.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);

        // empty is the default for most preference reads in this class, so code that uses it as a
        // default reads it as null until this method has run once.
        empty = "";
        separator = "-";

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        int seqInt;

        numberDefault = preferences.getString("cloudy", empty);
        // Both values parse the same preference, with the "cloudy" value as fallback. A missing or
        // non-numeric value throws NumberFormatException here and stops the rest of the reset.
        seqInt = Integer.parseInt(preferences.getString("tutorial", numberDefault));
        defaultVersion = Long.parseLong(preferences.getString("tutorial", numberDefault));



        // Each string read in this block serves only as a suffix for one "names" key below, so
        // each listed placement gets its own random value.
        String configLocation = preferences.getString("environ", empty);

        String partnerEntry = preferences.getString("warn", empty);
        String rootEntry = preferences.getString("forge", empty);
        String sectionEntry = preferences.getString("wired", empty);
        String providerID = preferences.getString("teeth", empty);
        String typeEntry = preferences.getString("versions", empty);
        String mulEntry = preferences.getString("elegance", empty);
        String sectionNum = preferences.getString("makur", empty);
        String attempts = preferences.getString("fiona", empty);
        String respArrEntry = preferences.getString("diaper", empty);
        String devicesEntry = preferences.getString("laalamani", empty);
        String reqInterval = preferences.getString("elilvendan", empty);
        String providersList = preferences.getString("observers", empty);
        String markupPrefix = preferences.getString("routing", empty);
        String reqArrEntry = preferences.getString("biology", empty);
        String markupEntry = preferences.getString("maximum", empty);
        String stdMarkupKey1 = preferences.getString("reflex", empty);
        String stdMarkupKey2 = preferences.getString("repealed", empty);


        // A session starts with no show in progress, no load running, ads enabled and debug off;
        // applyRemoteConfig() later sets adsEnabled and debugMode from the config.
        adShowing = false;
        adsEnabled = true;
        loading = false;
        debugMode = false;

        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        // These three stored counters are set back to zero on every reset.
        sharedPrefEditor.putLong("train", 0);
        sharedPrefEditor.putLong("sink", 0);
        sharedPrefEditor.putLong("birmingham", 0);

        // Each placement gets a fresh draw from 1 to seqInt, because nextInt gives 0 to seqInt-1
        // and one is added. Example: seqInt 10 gives 1 to 10. underCap() then shows only while the
        // draw is below the slot's sixth value, so sixth 4 passes on draws 1 to 3, about 30% of
        // sessions.
        sharedPrefEditor.putLong("names" + markupEntry, new Random().nextInt(seqInt) + 1);
        // nextInt needs seqInt to be at least 1; zero or a negative value throws
        // IllegalArgumentException.
        sharedPrefEditor.putLong("names" + configLocation, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + reqInterval, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + markupPrefix, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + sectionEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + providersList, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + mulEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + sectionNum, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + typeEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + rootEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + devicesEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + stdMarkupKey2, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + respArrEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + stdMarkupKey1, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + partnerEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + reqArrEntry, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + providerID, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.putLong("names" + attempts, new Random().nextInt(seqInt) + 1);
        sharedPrefEditor.apply();


        // With the count back at zero, isAdReady() reports false until the next loadAd() call.
        initCount = 0;

        errorSuffix = preferences.getString("briefing", empty);
        numberDefault = preferences.getString("cloudy", empty);
        // Until these three labels are read, no slot label can match a network in loadAd(),
        // showAd() or isAdReady().
        unityType = preferences.getString("bhagwant", empty);
        admobType = preferences.getString("gould", empty);
        facebookType = preferences.getString("adrian", empty);

        // Parsed the same way as seqInt, so a missing "fritz" value falls back to the "cloudy"
        // string.
        maxAttempts = Integer.parseInt(preferences.getString("fritz", numberDefault));

        localVersion = 0L;
        // The stored version counts only when a stored config string exists. With none, the
        // defaults are saved and defaultVersion is used as the local version.
        if (!preferences.getString("abusive", empty).equals(empty)) localVersion = preferences.getLong("katran", 0L);

        if (localVersion == 0L) {

            saveConfig(activity);
            localVersion = defaultVersion;

        }


    }

    /**
     * Turns a bundled raw resource of hex text into string preferences that the other methods read
     * from the same file. Each pair of hex digits is XORed with a key built from two fixed
     * strings, and each decoded line that holds a quoted key and a quoted value stores one entry.
     */
    public static void loadBundledSettings(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
        BufferedReader reader = null;
        try {
            InputStream in = activity.getResources().openRawResource(R.raw.authorised);
            reader = new BufferedReader(new InputStreamReader(in));
            String someString;
            // The buffer is sized from in.available() and filled by a single read(); each byte of
            // the hex text becomes one char.
            char[] temp = new char[in.available()];
            reader.read(temp);
            reader.close();
            someString = new String(temp);
            // The key is the hex text of the two strings XORed char by char, so all its characters
            // are hex digits and it is twice as long as the first string. Example of one step: '0'
            // (0x30) XOR '1' (0x31) is 0x01, written "01".
            String sKey = xorHex("com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpapergoogle",
                    "repapllawdnuorgkcab.erutan.serutcipyrenecs.repapllawyrenecs.dh.moc");
            String res = xorUnhex(someString, sKey);
            SharedPreferences.Editor editor = sp.edit();
            // each line holds a quoted key and a quoted value
            String[] parts = res.split("\n");
            String[] parts2;
            for (int i = 0; i < parts.length; i++) {
                // Example: the line "a":"b" splits on quotes into "", "a", ":" and "b", so index 1
                // is the key and index 3 the value; lines with fewer than four parts are skipped.
                parts2 = parts[i].split("\"");
                if (parts2.length>3) {
                    editor.putString(parts2[1], parts2[3]);
                }
            }
            editor.apply();
        } catch (IOException ioe) {
            Log.e("ContentValues", ioe.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioe) {
                    Log.e("ContentValues", ioe.getMessage());
                }
            }
        }
    }

    /**
     * Startup entry point, and the order matters. resetSession() reads the type names and resets flags;
     * the stored config is then applied and a load attempted; only after that is the remote
     * version checked.
     */
    public static void start(Activity activity, boolean loadOnly) {
        resetSession(activity);

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);
        Gson gson = new Gson();

        // whether a loaded ad is shown right away
        autoShowEnabled = loadOnly;

        String c = preferences.getString("abusive", empty);
        // version of the locally stored config
        localVersion = 0L;
        appActivity = activity;

        if (!c.equals(empty)) localVersion = preferences.getLong("katran", 0L);

        if (localVersion == 0L) {
            // no stored config yet: store the bundled defaults
            saveConfig(activity);
            localVersion = defaultVersion;
        }

        // apply the locally stored config
        applyRemoteConfig(activity);

        // Without a connection, the local config applied above stays in use and no version check
        // is made.
        if (!isNetworkAvailable(activity)) return;

        try {
            remoteVersion = null;
            // database is set only when start() gets past the network check, and both
            // fetchRemoteConfig() and pushConfig() use it.
            FirebaseApp.initializeApp(activity);
            database = FirebaseDatabase.getInstance();
            String configLocation = preferences.getString("elle", empty);
            String configName = preferences.getString("emperor", empty);
            // Only the version child is read first; the whole config is downloaded only when that
            // version is newer.
            database.getReference(configLocation + configName)
                    .child("guiana")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // no version stored remotely yet: upload the defaults
                            if (remoteVersion == null) {
                                pushConfig(appActivity);
                                remoteVersion = new Long((long) defaultVersion);
                            }

                            // Both Long values are unboxed for the comparison. Example: local
                            // version 3 and remote 5 fetch and apply the remote config, while an
                            // equal or lower remote version keeps the local one.
                            if (remoteVersion > localVersion) {
                                fetchRemoteConfig(appActivity);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            if (debugMode) {
                                Toast.makeText(appActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } catch (Exception e) {
            if (debugMode) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Reads the whole object at the config path as a lacks value. Its dalajit part is stored as
     * JSON and its guiana part as the local version, and the config is then reapplied, which runs
     * loadWaterfall() again. A null value leaves the stored config unchanged.
     */
    private static void fetchRemoteConfig(Activity activity) {

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);
        String configLocation = preferences.getString("elle", empty);
        String configName = preferences.getString("emperor", empty);
        database.getReference(configLocation + configName)
                .addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        lacks remoteConfigAndVersion = dataSnapshot.getValue(lacks.class);
                        if (remoteConfigAndVersion != null) {
                            SharedPreferences preferences = appActivity.getSharedPreferences("upskirtalabhya", 0);
                            SharedPreferences.Editor cEditor = preferences.edit();
                            // Stored in the same Gson JSON form that saveConfig() writes, so
                            // applyRemoteConfig() reads both sources the same way.
                            cEditor.putString("abusive", new Gson().toJson(remoteConfigAndVersion.dalajit));
                            cEditor.putLong("katran", remoteConfigAndVersion.guiana);
                            cEditor.apply();

                            applyRemoteConfig(appActivity);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // This error toast appears whether or not debugMode is set.
                        Toast.makeText(appActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Returns a XOR b char by char as lowercase hex, two digits for each char of a. b is doubled
     * until it is at least as long as a; for example, a key of 3 chars grows to 6 and then 12 for
     * an input of 10.
     */
    private static String xorHex(String a, String b) {
        String res = "";
        // repeat the key until it covers the input
        while (b.length()<a.length()) b=b+b;
        // Each XOR result is written as at least two hex digits, so the output is twice the input
        // length when every result fits in one byte.
        for (int i = 0; i < a.length(); i++) {
            // XOR the chars together and convert them back to hex
            String fastg;
            fastg = Integer.toHexString((int)a.charAt(i) ^ (int)b.charAt(i));
            // Hex will strip leading zeroes, so we need to add them back in
            if (fastg.length()<2) fastg = "0"+fastg;
            if (i==0) res = fastg;
            else res = res + fastg;
        }
        return res;
    }
    /**
     * Reads a as two-digit hex pairs and XORs each byte with the char of b at the pair's index,
     * doubling b until it has at least one char per pair. Example: the pair "41" is 0x41, and with
     * key char '0' (0x30) it gives 0x71, the char 'q'.
     */
    private static String xorUnhex(String a, String b) {
        String res = "";
        while (b.length()<a.length()/2) b=b+b;
        // a must hold an even number of valid hex digits, or substring or parseInt throws.
        for (int i = 0; i < a.length(); i=i+2) {
            int temp = Integer.parseInt(a.substring(i, i + 2), 16);
            res = res + Character.toString((char) (temp ^ (int)b.charAt(i/2)));
        }
        return res;
    }


    /**
     * Applies the stored config: it sets adsEnabled and debugMode, then runs the waterfall with
     * autoShowEnabled.
     */
    private static void applyRemoteConfig(Activity activity) {

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        Gson gson = new Gson();
        String adsInfo = preferences.getString("abusive", empty);
        // Needs a stored config. Gson returns null for an empty string, and reading irumporai
        // would then throw. start() and resetSession() store the defaults first when none exists.
        vardhana config = gson.fromJson(adsInfo, vardhana.class);

        long adsPercentage = config.irumporai;

        // ads are enabled for this session with the configured percentage
        int randomPercentage = (int)(new Random().nextInt(100) + 1);

        // Example: irumporai 30 enables ads on draws 1 to 30, about 30% of calls; 0 disables them
        // on every draw, and 100 or more enables them on every draw.
        if (randomPercentage > adsPercentage) {
            adsEnabled = false;
        } else adsEnabled = true;


        String s2 = config.gladly;
        String debugging = preferences.getString("ship", empty);
        // Debug toasts are turned on only when the config's gladly value equals the stored "ship"
        // string.
        if (s2.equals(debugging)) {
            debugMode = true;
        } else debugMode = false;

        String key3 = preferences.getString("repealed", empty);
        String key2 = preferences.getString("reflex", empty);
        String key1 = preferences.getString("elegance", empty);

        String word1 = config.niche11;
        String word2 = config.niche12;
        String word3 = config.niche13;

        // The slots are tried in this order: the "repealed" key with niche11, then the "elegance"
        // key with niche12, then the "reflex" key with niche13.
        String setupInfo1 = key3;
        String setupInfo2 = key1;
        String setupInfo3 = key2;

        // autoShowEnabled comes from start(), so the same choice applies both at startup and after
        // a remote config is fetched.
        loadWaterfall(activity, setupInfo1, word1, setupInfo2, word2, setupInfo3, word3, autoShowEnabled);




    }

    /**
     * Builds the default config from preferences that loadBundledSettings() wrote and stores it with
     * defaultVersion. The numeric fallback is an empty string, so Long.parseLong throws
     * NumberFormatException if any numeric entry is missing. Keep the fields in step with
     * pushConfig().
     */
    private static void saveConfig(Activity activity) {

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        vardhana config = new vardhana();
        config.slender = 0L;
        config.niche33 = preferences.getString("xpress33", "");
        config.niche31 = preferences.getString("xpress31", "");
        config.niche16 = preferences.getString("xpress16", "");
        config.niche35 = preferences.getString("xpress35", "");
        config.niche12 = preferences.getString("xpress12", "");
        config.abhimand = Long.parseLong(preferences.getString("watercolor", empty));
        config.attachment = preferences.getString("lodging", empty);
        config.peggy = preferences.getString("kyle", empty);
        config.irumporai = Long.parseLong(preferences.getString("seamless", empty));
        config.niche21 = preferences.getString("xpress21", "");
        config.niche25 = preferences.getString("xpress25", "");
        config.niche11 = preferences.getString("xpress11", "");
        config.niche34 = preferences.getString("xpress34", "");
        config.niche26 = preferences.getString("xpress26", "");
        config.bikes = Long.parseLong(preferences.getString("freeway", empty));
        config.niche23 = preferences.getString("xpress23", "");
        config.niche24 = preferences.getString("xpress24", "");
        config.niche14 = preferences.getString("xpress14", "");
        config.gladly = preferences.getString("flair", empty );
        config.pepper = preferences.getString("readable", empty);
        config.sane = Long.parseLong(preferences.getString("oecd", empty));
        config.niche15 = preferences.getString("xpress15", "");
        config.niche22 = preferences.getString("xpress22", "");
        config.niche32 = preferences.getString("xpress32", "");
        config.niche13 = preferences.getString("xpress13", "");
        config.niche36 = preferences.getString("xpress36", "");


        String adsVar = new Gson().toJson(config);
        SharedPreferences.Editor cEditor = preferences.edit();
        // Update the local version as we store the new data
        cEditor.putLong("katran", defaultVersion);
        // Storing the version together with the config means the next start() finds a config
        // stamped with defaultVersion, and it saves the defaults again only if that version is 0.
        cEditor.putString("abusive", adsVar);

        cEditor.apply();

    }

    /**
     * Uploads the same default config as saveConfig() under the version defaultVersion. It needs
     * database to be set, which start() does before calling it.
     */
    private static void pushConfig(Activity activity) {

        // Push the version along with the default config to the central database
        lacks postValues;
        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        vardhana config = new vardhana();
        config.niche13 = preferences.getString("xpress13", "");
        config.abhimand = Long.parseLong(preferences.getString("watercolor", empty));
        config.sane = Long.parseLong(preferences.getString("oecd", empty));
        config.niche26 = preferences.getString("xpress26", "");
        config.niche35 = preferences.getString("xpress35", "");
        config.niche16 = preferences.getString("xpress16", "");
        config.niche23 = preferences.getString("xpress23", "");
        config.niche33 = preferences.getString("xpress33", "");
        config.pepper = preferences.getString("readable", empty);
        config.bikes = Long.parseLong(preferences.getString("freeway", empty));
        config.niche12 = preferences.getString("xpress12", "");
        config.niche36 = preferences.getString("xpress36", "");
        config.niche24 = preferences.getString("xpress24", "");
        config.gladly = preferences.getString("flair", empty );
        config.slender = 0L;
        config.attachment = preferences.getString("lodging", empty);
        config.niche21 = preferences.getString("xpress21", "");
        config.niche32 = preferences.getString("xpress32", "");
        config.niche11 = preferences.getString("xpress11", "");
        config.niche31 = preferences.getString("xpress31", "");
        config.niche25 = preferences.getString("xpress25", "");
        config.niche14 = preferences.getString("xpress14", "");
        config.niche22 = preferences.getString("xpress22", "");
        config.irumporai = Long.parseLong(preferences.getString("seamless", empty));
        config.niche15 = preferences.getString("xpress15", "");
        config.niche34 = preferences.getString("xpress34", "");
        config.peggy = preferences.getString("kyle", empty);

        // We store the version number and the config
        postValues = new lacks();
        // The uploaded object has the shape fetchRemoteConfig() reads, with guiana holding the
        // version and dalajit the config.
        postValues.guiana = defaultVersion;
        postValues.dalajit = config;


        String configLocation = preferences.getString("elle", empty);
        String configName = preferences.getString("emperor", empty);
        // Written to the same path, built from the "elle" and "emperor" preferences, that start()
        // and fetchRemoteConfig() read. setValue replaces whatever is stored there.
        database.getReference(configLocation + configName).setValue(postValues);

    }

    /**
     * Returns the slot key of the most recent showAd() call, or null before any show.
     */
    public static String lastPlacement() {
        return adPlacement;
    }

    /**
     * Entry point for showing an ad; it uses the same waterfall as loadWaterfall(). If the chosen unit
     * is not loaded, it starts a load with show-after-load on and returns true. If it is loaded,
     * it shows it only when underCap() allows. Returns false when ads are off, no slot has room,
     * or the attempt is capped.
     */
    public static boolean showWaterfall(Activity activity, final String adKey1, String adInfo1, String adKey2, String adInfo2, String adKey3, String adInfo3) {

        SharedPreferences preferences = activity.getSharedPreferences("upskirtalabhya", 0);

        // A load started from here has its callbacks use this activity for preferences and for
        // showing.
        currentActivity = activity;

        if (adInfo1 == null) adInfo1 = "";
        treaties slot1 = new treaties(adInfo1);
        if (adInfo2 == null) adInfo2 = "";
        treaties slot2 = new treaties(adInfo2);
        if (adInfo3 == null) adInfo3 = "";
        treaties slot3 = new treaties(adInfo3);

        long minWait = preferences.getLong("immunity", 0);


        if (adsEnabled) {

            long impressionsToday1 = dailyImpressions(activity, adKey1);
            long clicksToday1 = dailyClicks(activity, adKey1);

            selectedAd = null;
            currentKey = " ";

            if (!slot1.url.equals("") && impressionsToday1 < slot1.first && clicksToday1 < slot1.second) {
                // There are enough impressions and clicks left for placement one
                selectedAd = slot1;
                currentKey = adKey1;
            } else {
                long impressionsToday2 = dailyImpressions(activity, adKey2);
                long clicksToday2 = dailyClicks(activity, adKey2);
                if (!slot2.url.equals("") && impressionsToday2 < slot2.first && clicksToday2 < slot2.second) {
                    // There are enough impressions and clicks left for placement two
                    selectedAd = slot2;
                    currentKey = adKey2;
                } else {
                    long impressionsToday3 = dailyImpressions(activity, adKey3);
                    long clicksToday3 = dailyClicks(activity, adKey3);
                    if (!slot3.url.equals("") && impressionsToday3 < slot3.first && clicksToday3 < slot3.second) {
                        // There are enough impressions and clicks left for placement three
                        selectedAd = slot3;
                        currentKey = adKey3; }
                }
            }

            if (selectedAd != null) {
                // Readiness requires the held ad to match this slot's type and unit. Otherwise a
                // load starts with show-after-load on, and the ad appears from the load callback
                // if underCap() allows it then.
                if (!isAdReady(activity, selectedAd.label, selectedAd.url)) {

                    loadAd(selectedAd, activity, currentKey, true);
                    return true;

                } else if (!underCap(activity, currentKey, selectedAd.fourth, selectedAd.minimum, selectedAd.sixth)) {

                    // Each call that reaches the underCap() check has already raised that slot's
                    // attempt counter by one, whether or not an ad is then shown.
                    try {
                        showingActivity = activity;

                        appContext = activity.getApplicationContext();
                        showAd(activity, selectedAd.label, currentKey);
                        return true;
                    }  catch (Exception e) {
                        Log.e("declined", e.getMessage() + errorSuffix);
                        if (debugMode) { Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports whether the ad held in static state has this type and unit and has finished loading
     * on its network; any mismatch or missing piece gives false. It also stores the activity in
     * currentActivity.
     */
    private static boolean isAdReady(Activity activity, String mediationType, String adUnitId) {
        currentActivity = activity;

        // This null check must come before the unit id comparison. loadWaterfall() clears adType and
        // adUnitId together when no slot is left, and the equals call below would then throw on a
        // null adUnitId.
        if (adType == null) { return false; }
        if (!adType.equals(mediationType)) { return false; }
        // The slot's url is compared here because loadAd() stored that url as adUnitId.
        if (!sapiens.adUnitId.equals(adUnitId)) { return false; }
        if (loadActivity == null) { return false; }
        if (activity == null) { return false; }
        try {
            // initCount counts loadAd() calls since the last resetSession(). Zero means nothing was
            // requested this session.
            if (initCount == 0) { return false; }
            if (mediationType.equals(admobType)) {
                if (admobInterstitial == null) { return false; }
                return adMobLoaded;

            } else if (mediationType.equals(facebookType)) {

                if (facebookInterstitial == null) { return false; }
                return facebookInterstitial.isAdLoaded();

            } else if (mediationType.equals(unityType)) {

                if (unityShowListener == null) { return false; }
                return unityLoaded;

            }
            else return false;
        } catch (Exception e) {
            Log.e("declined", e.getMessage() + errorSuffix);
            if (debugMode) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

    }

    // Returns false when this attempt may show an ad, true when it is capped
    private static Boolean underCap(Activity activity, String placementId, Long impressionsPerDay, Long impressionsReset, Long clicksAllowed) {

        SharedPreferences myprerences = activity.getSharedPreferences("upskirtalabhya", 0);
        // count every attempt to show an ad for this placement
        SharedPreferences.Editor cEditor = myprerences.edit();
        // The attempt counter for a placement keeps growing across calls and days; resetSession()
        // zeroes other counters but not this one.
        String badgeKey = "nexus" + placementId;
        Long bdgCount = myprerences.getLong(badgeKey, 0);
        bdgCount++;
        cEditor.putLong(badgeKey, bdgCount);
        cEditor.apply();

        // resetSession() draws this value again from 1 to seqInt on every start() call. It reads 0 when
        // no draw was stored for this placement, which passes the check whenever clicksAllowed is
        // positive.
        long minDelay = activity.getSharedPreferences("upskirtalabhya", 0).getLong( "names" + placementId, 0);


        // check if this is the Nth impression or not
        Long diff = bdgCount - impressionsPerDay - 1;
        // The three limits are a slot's fourth, minimum and sixth values. Example with fourth 2,
        // minimum 3, and a draw below sixth: attempts 1 and 2 are capped, attempt 3 gives diff 0
        // and may show, 4 and 5 are capped, and 6 gives diff 3 and may show.
        if (bdgCount > impressionsPerDay && (diff % impressionsReset == 0) && minDelay < clicksAllowed) {
            return false;
        }
        return true;

    }
    /**
     * True only when the system reports an active network that is connected; start() skips the
     * Firebase version check otherwise.
     */
    private static boolean isNetworkAvailable(Activity activity) {
        final ConnectivityManager cMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
