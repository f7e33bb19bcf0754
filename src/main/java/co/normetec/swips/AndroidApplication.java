/*
 * Acts as the process-wide application object: at startup it sets up crash reporting, dependency
 * injection, ad and analytics SDKs, an uncaught-exception hook, a notification channel and the
 * tipcard score list, then follows activity lifecycles to log session start and end events. An
 * exit is recorded in shared preferences either by the crash handler or by a runnable posted one
 * second after each activity pause and cancelled by any create, start or resume; the next resumed
 * activity turns that record into END01, followed by BEG01 when its conditions hold. Flurry events
 * raised before a session is active wait in paired name and parameter lists that the session-start
 * listener flushes, while tutorial events have their own lists flushed on every pause. It also
 * holds state other classes share: ad lists with running weight totals, a lazily opened Realm
 * closed when the last BaseActivity is destroyed, and widget refreshes when the app goes to the
 * background.
 */
package co.normetec.swips;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.appcomponent.AppComponent;
import co.normetec.swips.appcomponent.ApplicationModule;
import co.normetec.swips.appcomponent.DaggerAppComponent;
import co.normetec.swips.appwidget.SwipsWidgetProviderDarkTheme;
import co.normetec.swips.appwidget.SwipsWidgetProviderLightTheme;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.welcome.WelcomeActivity;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import io.fabric.sdk.android.Fabric;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Android Main Application
 */
public class AndroidApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver{

    /**
     * Identifier and user-visible name of the notification channel that createChannels registers
     * on Android O and later.
     */
    public static final String ANDROID_CHANNEL_ID = "co_normetec_swips";
    public static final String ANDROID_CHANNEL_NAME = "SWIPS";
    /**
     * Cached by getManager so the system service is looked up only once.
     */
    NotificationManager mManager;

    /**
     * Set at the start of initOnCreate and returned by getInstance, giving static access to the
     * running application.
     */
    private static AndroidApplication myApplication;
    /**
     * Built lazily by getOrCreateApplicationComponent; protected, so a subclass can assign it
     * before it is first requested.
     */
    protected AppComponent appComponent;
    AppModule appModule;
    private MainThreadBus bus;
    /* for currentActivity */
    private Activity mCurrentActivity = null;

    /* for unusual Exit */
    private Thread.UncaughtExceptionHandler defaultUEH;
    /**
     * Filled by initializeInjector, which must run before the tipcard block in initOnCreate
     * because that block reads this field.
     */
    @Inject
    SharedPreferences pref;
    /**
     * Main-looper handler used to post and cancel homeButtonExitRunnable.
     */
    private Handler handler;
    /**
     * Kept as one instance because removeCallbacks matches by identity; a new lambda on each call
     * could not cancel an earlier post.
     */
    private Runnable homeButtonExitRunnable = () -> homeButtonExit();
    /**
     * Count of live BaseActivity instances; onActivityDestroyed decrements it and closes the
     * shared Realm once it reaches zero or below.
     */
    int numActivitiesAvailable;

    /* for Realm user */
    RealmConfiguration realmConfiguration;
    /**
     * Shared Realm instance handed out by getRealm and reopened there when it has been closed.
     */
    Realm realm;

    /* for Ads */
    List<AdInfo> nativeMAdsList;
    List<AdInfo> nativeSAdsList;
    List<AdInfo> bannerAdsList;
    List<AdInfo> nativeBAdsList;
    /**
     * Running totals of the weights of the "direct" entries in the matching ad list, rebuilt by
     * each ad-list setter; for example direct weights 2 and 5 give [2, 7].
     */
    List<Integer> nativeMAdsWeight;
    List<Integer> nativeSAdsWeight;
    List<Integer> bannerAdsWeight;
    List<Integer> nativeBAdsWeight;
    /* for TipcardScore Management */
    List<Integer> tipcardScoreList;

    /* for unlogged Flurry Event stored */
    List<Map<String, String>> unloggedFlurryEventParams;
    /**
     * Names and parameter maps of Flurry events raised while no session was active; entries pair
     * by index and are flushed in onSessionStarted.
     */
    List<String> unloggedFlurryEventNames;
    /**
     * Separate queue for tutorial events, again paired by index, flushed by
     * sendStoredTutRelatedLogsIfAvailable on each activity pause; entries can be added at either
     * end.
     */
    List<Map<String, String>> unloggedFlurryTutEventParams;
    List<String> unloggedFlurryTutEventNames;

    @Override
    public void onCreate() {
        super.onCreate();
        initOnCreate();
    }

    /**
     * Runs startup in an order the code depends on: the queues exist before the Flurry listener
     * can fire, injection runs before the tipcard block reads pref, and realmConfiguration is set
     * before anything calls getRealm.
     */
    public void initOnCreate() {
        // Assigned first so getInstance works for any code reached during the rest of startup.
        myApplication = this;
        // The queue lists must exist before Flurry is built, since its session-start listener and
        // onActivityResumed read them.
        this.unloggedFlurryEventParams = new ArrayList<>();
        this.unloggedFlurryEventNames = new ArrayList<>();
        this.unloggedFlurryTutEventParams = new ArrayList<>();
        this.unloggedFlurryTutEventNames = new ArrayList<>();

        // Registers this object so applicationSentToBackground and applicationSetup receive
        // process-wide ON_STOP and ON_RESUME events rather than per-activity ones.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        /* for Crashlytics setting */
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder().build();
        // Crashlytics is set up before the other SDKs, so the Crashlytics.logException calls used
        // throughout, including during later startup steps, have a configured reporter.
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());

        /* for DI setup */
        initializeInjector();

        /* for Facebook SDK */
        FacebookSdk.sdkInitialize(this);
        AudienceNetworkAds.initialize(this);

        /* for Flurry SDK */
        FlurryAgentListener flurryAgentListener = new FlurryAgentListener() {
            // Flushes queued events once Flurry reports a session, sending them in queue order
            // under the stored anonymous user id.
            @Override
            public void onSessionStarted() {
                try {
                    // Nothing happens unless both queue lists hold entries.
                    if (!getUnloggedFlurryParams().isEmpty() && !getUnloggedFlurryEventNames().isEmpty()) {
                        // Events are sent only when the two lists have equal length, so each name
                        // pairs with its map; on a mismatch nothing is sent, yet the lists below
                        // are still cleared.
                        if (getUnloggedFlurryEventNames().size() == getUnloggedFlurryParams().size()) {
                            SharedPreferences sharedPreferences = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
                            // The anonymous id defaults to 0 when the preference is missing, and
                            // is set before logging so the flushed events carry it.
                            FlurryAgent.setUserId(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));
                            Crashlytics.setUserIdentifier(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));
                            for (int egg = 0; egg < getUnloggedFlurryEventNames().size(); egg++) {
                                // The loop reads both lists at index egg; names and maps appended
                                // together, as onActivityResumed does, stay aligned.
                                FlurryAgent.logEvent(getUnloggedFlurryEventNames().get(egg), getUnloggedFlurryParams().get(egg));

                                StringBuilder flurryEventString = new StringBuilder();
                                for (Map.Entry<String, String> entry : getUnloggedFlurryParams().get(egg).entrySet()) {
                                    flurryEventString.append(entry.getKey() + ":" + entry.getValue() + "\n");
                                }
                                Timber.d("flurryEvent\n" + getUnloggedFlurryEventNames().get(egg) + "\n" + flurryEventString.toString());
                            }
                        }
                        // Clearing comes after the loop so every event is sent first; each map is
                        // also emptied before its list is cleared.
                        getUnloggedFlurryEventNames().clear();

                        for (Map<String, String> unloggedFlurryParam : getUnloggedFlurryParams()) {
                            unloggedFlurryParam.clear();
                        }
                        getUnloggedFlurryParams().clear();
                    }
                } catch (Exception e) {
                    // Any failure inside the flush is reported rather than thrown, so the listener
                    // does not break the Flurry session callback.
                    Crashlytics.logException(e);
                }
            }
        };

        String apiKey;
        // UtilFuncs.isNewApp() chooses which of two Flurry API keys the agent is built with.
        if (UtilFuncs.isNewApp()) {
            apiKey = "YOUR_FLURRY_API_KEY";
        } else {
            apiKey = "YOUR_FLURRY_CLASSIC_API_KEY";
        }

        // Flurry's own uncaught-exception capture is off; crashes go through Crashlytics and the
        // handler that AppInitialization installs.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(false)
                .withListener(flurryAgentListener)
                .build(this, apiKey);

        /* for Unusual Exit Handling */
        AppInitialization();

        /* for Event Bus */
        bus = new MainThreadBus();

        /* for Mobvista SDK */
        initMobvista();


        /* for Activity Lifecycle */
        registerActivityLifecycleCallbacks(this);
        // Posts on the main looper, where the lifecycle callbacks also run, so posting and
        // removing the exit runnable happen on one thread.
        handler = new Handler(getMainLooper());

        /* for RxError */
        RxJavaPlugins.setErrorHandler(Crashlytics::logException);

        /* for Android O's notification channel */
        if (UtilFuncs.isOreoOrUp()) {
            // NotificationChannel exists only from Android O, hence the version check before
            // createChannels.
            createChannels();
        }


        /* for WebView on Build.VERSION.SDK_INT >= Build.VERSION_CODES.N */
        try {
            // On API 24 and above a WebView is created and destroyed at once; any exception is
            // printed and startup carries on.
            if (Build.VERSION.SDK_INT >= 24)
                new WebView(getApplicationContext()).destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        numActivitiesAvailable = 0;

        // realmConfiguration comes from the Dagger component and must be set before getRealm or
        // the compaction in onActivityDestroyed use it.
        if (getOrCreateApplicationComponent() != null)
            realmConfiguration = getOrCreateApplicationComponent().getRealmConfiguration();

        appModule = new AppModule();


        /* for Tipcard */
        {
            // Restores the tipcard scores stored as one comma-separated string; a missing
            // preference leaves TC_Strs empty and the length 0.
            String TC_Str = pref.getString("tipcardScoreList", null);
            String[] TC_Strs = new String[0];

            int TC_Str_Length = 0;
            if (TC_Str != null) {
                try {
                    TC_Strs = TC_Str.split(",");
                    TC_Str_Length = TC_Strs.length;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Only lists shorter than four are repaired: existing items are parsed and the
            // remaining slots filled with 300. For example "120,abc" gives 120, the result of
            // UtilFuncs.parseIntReturn0IfFailed for "abc", then 300 and 300; a missing preference
            // gives four 300s. Four or more items are left as stored.
            if (TC_Str_Length < 4) {
                List<Integer> StoringTC = new ArrayList<>();
                for (int i = 0; i < TC_Strs.length; i++) {
                    StoringTC.add(UtilFuncs.parseIntReturn0IfFailed(TC_Strs[i]));
                }

                for (int i = TC_Strs.length; i < 4; i++) {
                    StoringTC.add(300);
                }

                // The repaired list is written back through TipcardInfo before it is read again
                // below.
                TipcardInfo.storeTipcardMapInfo(StoringTC, pref);
            }
            // The in-memory list is always read back through TipcardInfo.getTipcardInfo, whether
            // or not a repair was stored.
            tipcardScoreList = TipcardInfo.getTipcardInfo(pref);
        }
    }

    /**
     * Builds the Mintegral configuration map with an app id chosen by UtilFuncs.isNewApp() and
     * initialises the SDK with this application.
     */
    protected void initMobvista() {

        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map;

        if(UtilFuncs.isNewApp()){
            map = sdk.getMTGConfigurationMap("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY");
        }else{
            map = sdk.getMTGConfigurationMap("YOUR_MINTEGRAL_CLASSIC_APP_ID", "YOUR_MINTEGRAL_APP_KEY");
        }

        // The static flag is assigned before sdk.init so it is already in place when
        // initialisation runs.
        MIntegralConstans.INIT_UA_IN = false;
        sdk.init(map, this);
    }

    /**
     * Returns the live queue list itself; callers add to it and clear it directly.
     */
    public List<Map<String, String>> getUnloggedFlurryParams() {
        return unloggedFlurryEventParams;
    }

    public List<String> getUnloggedFlurryEventNames() {
        return unloggedFlurryEventNames;
    }

    public List<Map<String, String>> getUnloggedFlurryTutParams() {
        return unloggedFlurryTutEventParams;
    }

    public List<String> getUnloggedFlurryTutEventNames() {
        return unloggedFlurryTutEventNames;
    }

    /**
     * Appends a tutorial event to its queue with a "ts" UTC timestamp taken now, so the event time
     * survives until it is sent. A null or empty name is ignored; a null map is replaced by a new
     * ArrayMap, and a given map is modified in place.
     */
    public void storeTutRelatedFlurryLogs(String eventName, Map<String, String> flurryParam) {
        try {
            if (eventName != null && !eventName.isEmpty()) {
                if (flurryParam == null)
                    flurryParam = new ArrayMap<>();
                flurryParam.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));
                getUnloggedFlurryTutEventNames().add(eventName);
                getUnloggedFlurryTutParams().add(flurryParam);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Works like storeTutRelatedFlurryLogs but inserts at index 0 of both lists, so this event is
     * sent before everything already queued.
     */
    public void storeTutRelatedFlurryLogsAtStart(String eventName, Map<String, String> flurryParam) {
        try {
            if (eventName != null && !eventName.isEmpty()) {
                if (flurryParam == null)
                    flurryParam = new ArrayMap<>();
                flurryParam.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));
                getUnloggedFlurryTutEventNames().add(0, eventName);
                getUnloggedFlurryTutParams().add(0, flurryParam);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends and empties the tutorial queue; onActivityPaused calls it each time an activity
     * pauses.
     */
    public void sendStoredTutRelatedLogsIfAvailable() {
        try {
            if (getUnloggedFlurryTutParams() != null && getUnloggedFlurryTutEventNames() != null) {
                SharedPreferences sharedPreferences = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
                // The user id is set before sending so the events carry the anonymous key, which
                // defaults to 0.
                FlurryAgent.setUserId(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));

                List<String> unloggedTutEventNames = getUnloggedFlurryTutEventNames();
                List<Map<String, String>> unloggedTutEventParams = getUnloggedFlurryTutParams();
                try {
                    // Events are sent only when the name and map lists have equal length;
                    // otherwise they are discarded unsent by the clears below.
                    if (unloggedTutEventNames.size() == unloggedTutEventParams.size()) {
                        for (int egg = 0; egg < unloggedTutEventNames.size(); egg++) {
                            sendFlurryEventWithoutAddingTs(unloggedTutEventNames.get(egg), unloggedTutEventParams.get(egg));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Each clear has its own try, so a failure clearing one list still lets the
                    // other be cleared.
                    unloggedTutEventNames.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    unloggedTutEventParams.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs the event with its map unchanged, relying on the caller to have added "ts", then writes
     * each key:value pair to the debug log.
     */
    public void sendFlurryEventWithoutAddingTs(String eventName, Map<String, String> eventParam) {
        try {
            FlurryAgent.logEvent(eventName, eventParam);

            StringBuilder flurryEventString = new StringBuilder();
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                flurryEventString.append(entry.getKey() + ":" + entry.getValue() + "\n");
            }
            Timber.d("flurryEvent\n" + eventName + "\n" + flurryEventString.toString());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /* for Unusual Exit Handling */
    private void AppInitialization() {
        // The previous default handler is saved before the replacement is installed, so crashes
        // still reach it afterwards.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
    }

    // handler listener
    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler =
            new Thread.UncaughtExceptionHandler() {
                // Records crash details with commit(), which writes synchronously, because apply()
                // writes in the background and the process may end first. The saved state is
                // copied from "prev", and logEND01Later makes the next onActivityResumed send
                // END01 with exit code "19".
                public void uncaughtException(Thread thread, Throwable ex) {
                    try {
                        Crashlytics.logException(ex);

                        SharedPreferences sharedPreferences = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putBoolean("alreadySentBegEvent", false).commit();

                        String prev = sharedPreferences.getString("prev", "");
                        sharedPreferences.edit().putString("savedState", prev).commit();

                        sharedPreferences.edit().putString("exitCode", "19").commit();
                        sharedPreferences.edit().putString("lastExitTime", DomainUtils.getUTCTimeStringFromDate(new Date())).commit();
                        sharedPreferences.edit().putBoolean("logEND01Later", true).commit();
                    } catch (Exception ignored) {

                    } finally {
                        // Runs in finally so the saved handler receives the crash even when the
                        // bookkeeping above fails.
                        defaultUEH.uncaughtException(thread, ex);
                    }
                }
            };

    /**
     * Runs one second after an activity pauses unless another activity is created, started or
     * resumed first, so it fires only when no activity came back within that second.
     */
    public void homeButtonExit() {
        SharedPreferences sharedPreferences = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);

        // When backButtonPressedForExit is set, the exit is not recorded and the flag is only
        // reset, so the following exit is handled normally.
        if (!sharedPreferences.getBoolean("backButtonPressedForExit", false)) {
            // Same bookkeeping as the crash handler but with exit code "11" and apply(), since the
            // process keeps running here.
            String prev = sharedPreferences.getString("prev", "");
            sharedPreferences.edit().putString("prev", prev).apply();
            sharedPreferences.edit().putString("savedState", prev).apply();

            sharedPreferences.edit().putBoolean("alreadySentBegEvent", false).apply();

            sharedPreferences.edit().putString("exitCode", "11").apply();
            sharedPreferences.edit().putString("lastExitTime", DomainUtils.getUTCTimeStringFromDate(new Date())).apply();

            sharedPreferences.edit().putBoolean("logEND01Later", true).apply();

        } else {
            sharedPreferences.edit().putBoolean("backButtonPressedForExit", false).apply();
        }
    }

    /**
     * Initializes the Dagger {@link AppComponent} and injects required fields and methods.
     */
    protected void initializeInjector() {
        this.getOrCreateApplicationComponent().inject(this);
    }

    /**
     * Language Change
     */

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences sharedPreferences = base.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);

        // The Language preference may hold a comma-separated list; only its first item is used,
        // and "xx", the default, means no language is stored.
        String newLanguage = sharedPreferences.getString("Language", "xx").split(",")[0].trim();

        // The base context is wrapped with the chosen language only when one is stored and
        // LocaleUtils.checkIfLanguageCorrect returns false.
        if (!newLanguage.equals("xx") && !LocaleUtils.checkIfLanguageCorrect(sharedPreferences, base)) {
            //for my selected language
            super.attachBaseContext(MyContextWrapper.wrap(base, newLanguage));
        } else {
            super.attachBaseContext(base);
        }
        // MultiDex is installed here, after the base context is attached and before onCreate runs,
        // as MultiDex requires.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Compares the stored language (first item, "xx" when unset) with the language of the new
        // configuration's first locale.
        String MyLanguage = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getString("Language", "xx").split(",")[0].trim();
        String DeviceLanguage = ConfigurationCompat.getLocales(newConfig).get(0).getLanguage();

        if (!MyLanguage.equals("xx") && !MyLanguage.equals(DeviceLanguage)) {
            //my selected Language
            MyContextWrapper.wrap(this, MyLanguage);
        }
    }

    /*****
     * Event Bus
     ***/
    public MainThreadBus getBus() {
        return bus;
    }

    /*****
     * Dagger Utils
     ***/
    public AppComponent getOrCreateApplicationComponent() {
        // Built on the first call and reused afterwards, so initializeInjector, initOnCreate and
        // any other caller share one component.
        if (this.appComponent == null) {
            this.appComponent = DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return this.appComponent;
    }

    public void removeCallback() {
        // Cancels a pending homeButtonExit so that exit is not recorded.
        handler.removeCallbacks(homeButtonExitRunnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity means the user stayed in the app, so the pending exit check is
        // cancelled.
        handler.removeCallbacks(homeButtonExitRunnable);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        handler.removeCallbacks(homeButtonExitRunnable);
    }

    /**
     * Sends pending session events in order: END01 when an exit was recorded, then BEG01 for the
     * new session, and finally cancels any pending exit check.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        boolean sentEND01 = false;

        SharedPreferences sharedPreferences = getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
        // logEND01Later is set by the crash handler and homeButtonExit; the exit code, saved state
        // and exit time they stored become the END01 parameters.
        if (sharedPreferences.getBoolean("logEND01Later", false)) {

            Map<String, String> flurryParam = new ArrayMap<>();
            flurryParam.put("val_int", sharedPreferences.getString("exitCode", "11"));
            flurryParam.put("val_cnt", "0");
            flurryParam.put("cur", sharedPreferences.getString("savedState", ""));
            flurryParam.put("ts", sharedPreferences.getString("lastExitTime", ""));

            if (activity instanceof BaseActivity) {
                String AdParamInString = null;
                try {
                    // Ad parameters saved for a launch from a push that never reached the main
                    // screen are used once and their preference entries reset; commit() is tried
                    // first and apply() used when it returns false.
                    if (sharedPreferences.getBoolean("EnteredFromPushButNotReachedMainPref", false)) {
                        AdParamInString = sharedPreferences.getString("AdParamPref", "[]");
                        if (!sharedPreferences.edit().putBoolean("EnteredFromPushButNotReachedMainPref", false).commit())
                            sharedPreferences.edit().putBoolean("EnteredFromPushButNotReachedMainPref", false).apply();
                        if (!sharedPreferences.edit().putString("AdParamPref", "[]").commit())
                            sharedPreferences.edit().putString("AdParamPref", "[]").apply();
                    }
                    String AdParamInString2 = ((BaseActivity) activity).adParamsInString();
                    // Merges two bracketed lists by string edits: "[a,b]" and "[c]" give
                    // "[a,b,c]". If the saved value is null, empty or "[]" the activity's value is
                    // used alone; if the activity's value is null, empty or "[]" the saved one is
                    // kept.
                    if (AdParamInString == null || AdParamInString.isEmpty() || AdParamInString.equals("[]")) {
                        AdParamInString = AdParamInString2;
                    } else if (AdParamInString2 != null && !AdParamInString2.isEmpty() && !AdParamInString2.equals("[]")) {
                        AdParamInString = AdParamInString.substring(0, AdParamInString.length() - 1) + "," + AdParamInString2.substring(1, AdParamInString2.length() - 1) + "]";
                    }

                    flurryParam.put("ad", AdParamInString);

                    ((BaseActivity) activity).getAdsViewed().clear();
                } catch (Exception e) {
                    // On any failure the ad parameter falls back to an empty list "[]".
                    flurryParam.put("ad", "[]");
                }
            }

            StringBuilder flurryEventString = new StringBuilder();
            for (Map.Entry<String, String> entry : flurryParam.entrySet()) {
                flurryEventString.append(entry.getKey() + ":" + entry.getValue() + "\n");
            }

            // Without an active Flurry session the event is queued for onSessionStarted instead of
            // being dropped.
            if (FlurryAgent.isSessionActive()) {
                FlurryAgent.logEvent("END01", flurryParam);
                Timber.d("flurryEvent\nEND01\n" + flurryEventString.toString());
            } else {
                getUnloggedFlurryEventNames().add("END01");
                getUnloggedFlurryParams().add(flurryParam);
            }

            try {
                // The same parameters are copied into a Bundle and sent to Firebase Analytics;
                // failures are reported and do not prevent the flag reset below.
                Bundle firebaseParam = new Bundle();
                for (Map.Entry<String, String> item : flurryParam.entrySet()) {
                    firebaseParam.putString(item.getKey(), item.getValue());
                }
                FirebaseAnalytics.getInstance(this).setUserId(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));
                FirebaseAnalytics.getInstance(this).logEvent("END01", firebaseParam);

            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

            // Clearing the flag makes END01 a single event per recorded exit, and sentEND01 lets
            // BEG01 follow at once.
            sharedPreferences.edit().putBoolean("logEND01Later", false).apply();
            sentEND01 = true;

        }

        /* for BEG01 event  */
        if (!(activity instanceof WelcomeActivity) &&
                !sharedPreferences.getBoolean("alreadySentBegEvent", false)
        ) {
            // BEG01 is sent when no previous state is stored or an END01 was just sent, never for
            // WelcomeActivity and never while alreadySentBegEvent is set.
            if ((sharedPreferences.getString("prev", "")).equals("") || sentEND01) {
                int theme = UtilFuncs.getThemeLevelToLog(sharedPreferences.getInt("theme", 0));
                int dataLevel = UtilFuncs.getImageUsageLevelToLog(sharedPreferences.getInt("dataLevel", 0));
                int notificationLevel = UtilFuncs.getNotificationLevelToLog(sharedPreferences.getInt("notificationLevel", 1));

                // val_int adds up the level values UtilFuncs returns for theme, image usage and
                // notifications.
                int val_int = theme + dataLevel + notificationLevel;


                Map<String, String> flurryParam = new ArrayMap<>();
                String lang = sharedPreferences.getString("Language", "xx");
                // While firstTime is true (its default) the language is reported as "xx" whatever
                // is stored.
                if (sharedPreferences.getBoolean("firstTime", true)) {
                    lang = "xx";
                }
                String locale = lang + "-" + sharedPreferences.getString("Country", "");
                flurryParam.put("ver", "1.4.6.1");
                flurryParam.put("db_ver", sharedPreferences.getString("version", "95"));
                flurryParam.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
                flurryParam.put("locale", locale);
                flurryParam.put("val_int", String.valueOf(val_int));
                // val_cnt reports the stored counter, 1 when missing, and the counter is then
                // saved incremented: the first BEG01 logs 1 and stores 2.
                int val_cnt_from_prev = sharedPreferences.getInt("numOfLogEvents", 1);
                flurryParam.put("val_cnt", String.valueOf(val_cnt_from_prev));
                val_cnt_from_prev++;
                if (!sharedPreferences.edit().putInt("numOfLogEvents", val_cnt_from_prev).commit())
                    sharedPreferences.edit().putInt("numOfLogEvents", val_cnt_from_prev).apply();


                flurryParam.put("val_str", String.valueOf(11));
                // The state saved at exit becomes the new "prev" and is reported as "cur".
                String prev = sharedPreferences.getString("savedState", "");
                if (!sharedPreferences.edit().putString("prev", prev).commit())
                    sharedPreferences.edit().putString("prev", prev).apply();

                flurryParam.put("cur", prev);
                flurryParam.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));


                // BEG01 is logged immediately only when a session is active and nothing is queued;
                // otherwise it is appended behind the queued events, so a queued END01 still comes
                // first.
                if (FlurryAgent.isSessionActive() && getUnloggedFlurryEventNames().isEmpty()) {
                    FlurryAgent.setUserId(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));
                    FlurryAgent.logEvent("BEG01", flurryParam);

                    StringBuilder flurryEventString = new StringBuilder();
                    for (Map.Entry<String, String> entry : flurryParam.entrySet()) {
                        flurryEventString.append(entry.getKey() + ":" + entry.getValue() + "\n");
                    }
                    Timber.d("flurryEvent\nBEG01\n" + flurryEventString.toString());

                } else {
                    getUnloggedFlurryEventNames().add("BEG01");
                    getUnloggedFlurryParams().add(flurryParam);
                }

                try {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(this).setUserId(String.valueOf(sharedPreferences.getInt("AnonymousKey", 0)));

                    for (Map.Entry<String, String> item : flurryParam.entrySet()) {
                        bundle.putString(item.getKey(), item.getValue());
                    }
                    FirebaseAnalytics.getInstance(this).logEvent("BEG01", bundle);
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }


                // alreadySentBegEvent blocks further BEG01 events until the crash handler or
                // homeButtonExit clears it.
                if (!sharedPreferences.edit().putBoolean("alreadySentBegEvent", true).commit())
                    sharedPreferences.edit().putBoolean("alreadySentBegEvent", true).apply();

                // After an END01, the BaseActivity re-sends its current page event, passing 1 when
                // the videoExit preference is set and 0 otherwise.
                if (sentEND01 && activity instanceof BaseActivity) {

                    int videoExit = 0;
                    if (sharedPreferences.getBoolean("videoExit", false))
                        videoExit = 1;

                    ((BaseActivity) activity).sendPageMoveEventOfCurrentPage(null, videoExit);
                }
            }
        }


        //for logging
        handler.removeCallbacks(homeButtonExitRunnable);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing flushes queued tutorial events, then schedules homeButtonExit one second later;
        // a following create, start or resume cancels it.
        sendStoredTutRelatedLogsIfAvailable();

        //for logging
        handler.postDelayed(homeButtonExitRunnable, 1000L);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only BaseActivity instances count. When the count falls to zero or below, the shared
        // Realm is closed and then the file compacted; compaction needs every instance of the file
        // closed, and compactRealm reports with false when it could not compact.
        if (activity instanceof BaseActivity) {
            numActivitiesAvailable--;
            Timber.d("RealmLog\nnumActivities decreased to " + String.valueOf(numActivitiesAvailable));

            if (numActivitiesAvailable <= 0) {
                if (realm != null) {
                    try {
                        if (!realm.isClosed())
                            realm.close();
                        Timber.d("RealmLog\nrealm closed");

                        if (Realm.compactRealm(realmConfiguration)) {
                            Timber.d("compactRealm\nCompactRealm Successful");
                        } else {
                            Timber.d("compactRealm\nCompactRealm Failed");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Holds whatever setCurrentActivity last stored; the lifecycle callbacks in this class do not
     * update it.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    /**
     * Drops Glide's in-memory cache and requests a garbage collection when the system reports low
     * memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide trim its caches for the given level before requesting a garbage collection.
        Glide.get(this).trimMemory(level);
        System.gc();
    }

    public List<Integer> getNativeMAdsWeight() {
        return nativeMAdsWeight;
    }

    public List<Integer> getNativeSAdsWeight() {
        return nativeSAdsWeight;
    }

    public List<Integer> getBannerAdsWeight() {
        return bannerAdsWeight;
    }

    public List<Integer> getNativeBAdsWeight() {
        return nativeBAdsWeight;
    }

    public List<AdInfo> getNativeMAdsList() {
        return nativeMAdsList;
    }

    /**
     * Stores the list and rebuilds nativeMAdsWeight as running totals over entries typed "direct",
     * skipping null entries and null types. For weights 2 (direct), 4 (other type), 5 (direct) the
     * result is [2, 7], so positions in the weight list follow the direct entries only.
     */
    public void setNativeMAdsList(List<AdInfo> nativeMAdsList) {
        this.nativeMAdsList = nativeMAdsList;


        nativeMAdsWeight = new ArrayList<>();
        int weight = 0;
        for (int i = 0; i < nativeMAdsList.size(); i++) {
            if (nativeMAdsList.get(i) != null && nativeMAdsList.get(i).getType() != null && nativeMAdsList.get(i).getType().equals("direct")) {
                weight += nativeMAdsList.get(i).getWeight();
                nativeMAdsWeight.add(weight);
            }
        }
    }

    public List<AdInfo> getNativeSAdsList() {
        return nativeSAdsList;
    }

    /**
     * Same running-total rebuild as setNativeMAdsList, here for nativeSAdsWeight.
     */
    public void setNativeSAdsList(List<AdInfo> nativeSAdsList) {
        this.nativeSAdsList = nativeSAdsList;

        nativeSAdsWeight = new ArrayList<>();
        int weight = 0;
        for (int i = 0; i < nativeSAdsList.size(); i++) {
            if (nativeSAdsList.get(i) != null && nativeSAdsList.get(i).getType() != null && nativeSAdsList.get(i).getType().equals("direct")) {
                weight += nativeSAdsList.get(i).getWeight();
                nativeSAdsWeight.add(weight);
            }
        }
    }

    public List<AdInfo> getBannerAdsList() {
        return bannerAdsList;
    }

    /**
     * Same running-total rebuild as setNativeMAdsList, here for bannerAdsWeight.
     */
    public void setBannerAdsList(List<AdInfo> bannerAdsList) {
        this.bannerAdsList = bannerAdsList;

        bannerAdsWeight = new ArrayList<>();
        int weight = 0;
        for (int i = 0; i < bannerAdsList.size(); i++) {
            if (bannerAdsList.get(i) != null && bannerAdsList.get(i).getType() != null && bannerAdsList.get(i).getType().equals("direct")) {
                weight += bannerAdsList.get(i).getWeight();
                bannerAdsWeight.add(weight);
            }
        }
    }

    public List<AdInfo> getNativeBAdsList() {
        return nativeBAdsList;
    }

    /**
     * Same running-total rebuild as setNativeMAdsList, here for nativeBAdsWeight.
     */
    public void setNativeBAdsList(List<AdInfo> nativeBAdsList) {
        this.nativeBAdsList = nativeBAdsList;

        nativeBAdsWeight = new ArrayList<>();
        int weight = 0;
        for (int i = 0; i < nativeBAdsList.size(); i++) {
            if (nativeBAdsList.get(i) != null && nativeBAdsList.get(i).getType() != null && nativeBAdsList.get(i).getType().equals("direct")) {
                weight += nativeBAdsList.get(i).getWeight();
                nativeBAdsWeight.add(weight);
            }
        }
    }

    /**
     * Lets other classes set the BaseActivity count that onActivityDestroyed decrements.
     */
    public void setNumActivitiesAvailable(int numActivitiesAvailable) {
        this.numActivitiesAvailable = numActivitiesAvailable;
    }

    public int getNumActivitiesAvailable() {
        return numActivitiesAvailable;
    }

    /**
     * Opens the Realm from realmConfiguration on first use or after it was closed, and otherwise
     * returns the same instance.
     */
    public io.realm.Realm getRealm() {
        if (realm == null || realm.isClosed()) {
            realm = io.realm.Realm.getInstance(realmConfiguration);
        }
        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /** Creates the channel using the static definitions set above in the constants. **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels() {
        // The channel uses high importance, lights in green, vibration and private lock-screen
        // visibility.
        NotificationChannel notificationChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(notificationChannel);
    }

    /** Returns the notification manager. **/
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public static AndroidApplication getInstance() {
        return myApplication;
    }

    public AppModule getAppModule() {
        return appModule;
    }

    /**
     * Returns the live list, the one updateTipcardInfo writes into.
     */
    public List<Integer> getTipcardScoreList() {
        return tipcardScoreList;
    }

    public void setTipcardScoreList(List<Integer> tipcardScoreList) {
        this.tipcardScoreList = tipcardScoreList;
    }

    /**
     * Replaces slot card with adjust rather than adding to it. When the list is loaded only memory
     * changes; otherwise the list is read from preferences, changed and stored again, with any
     * exception in that path reported to Crashlytics.
     */
    public void updateTipcardInfo(int card, int adjust){
        if(tipcardScoreList != null)
            tipcardScoreList.set(card, adjust);
        else {
            try {
                List<Integer> TC = TipcardInfo.getTipcardInfo(pref);
                TC.set(card, adjust);
                TipcardInfo.storeTipcardMapInfo(TC, pref);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    public void updateAppUpdateScore(String banned, int version){
        try {
            // Slot 0 becomes 300 when version exceeds 85 and the parsed banned date is already
            // past, and -300 otherwise; a parse failure is reported and leaves the slot unchanged.
            if (version > 85 && DomainUtils.getDateFrom_andDateString(banned).getTime() < System.currentTimeMillis()) {
                updateTipcardInfo(0, 300);
            } else {
                updateTipcardInfo(0, -300);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void updateLangBasedScore(String lang){
        // A case-insensitive match on "ko" or "pt" sets slot 3 to 0; any other language leaves it
        // as it is.
        if(lang.equalsIgnoreCase("ko") || lang.equalsIgnoreCase("pt") ){
            updateTipcardInfo(3, 0);
        }
    }

    public void updateFanzoneVisitedScore(){
        // Sets slot 3 to 0 with no condition.
        updateTipcardInfo(3, 0);
    }


    /**
     * Process-wide ON_STOP means the whole app went to the background, so the home-screen widgets
     * are refreshed then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void applicationSentToBackground() {
        appWidgetRefresh(this);
    }
    /**
     * Clears widgetRefreshButtonClick each time the app returns to the foreground, using commit()
     * and falling back to apply() when it returns false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void applicationSetup() {
        if(!getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetRefreshButtonClick", false).commit())
            getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetRefreshButtonClick", false).apply();
    }
    /**
     * Sets both widget flags in the widget preference file, then asks every dark and light widget
     * instance to reload its list data.
     */
    private void appWidgetRefresh(Context context){
        if(!getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetExtraCallBooleanDark", true).commit())
            getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetExtraCallBooleanDark", true).apply();
        if(!getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetExtraCallBooleanLight", true).commit())
            getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE).edit().putBoolean("widgetExtraCallBooleanLight", true).apply();

        int[] appWidgetIdsDark = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, SwipsWidgetProviderDarkTheme.class));
        int[] appWidgetIdsLight = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, SwipsWidgetProviderLightTheme.class));

        // Notify all relevant widgets.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIdsDark, R.id.widget_list_view_dark);
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIdsLight, R.id.widget_list_view_light);

    }

}
