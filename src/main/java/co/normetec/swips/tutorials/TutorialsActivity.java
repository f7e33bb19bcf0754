/*
 * Runs the first-run tutorial as a five-page pager, reports each page it reaches, and finally
 * hands over to the main screen. onCreate injects dependencies, sets the layout and adapter,
 * applies the stored theme, and registers a listener that logs pages and refreshes the third page.
 * The adapter keeps the fragment instances it creates or restores. The activity passes results,
 * anonymous-key outcomes and refresh calls to the pages through those references, which stay null
 * until a page has been instantiated. The pages call back into the activity for Google sign-in,
 * the anonymous key request, e-mail login, skipping and the final hand-off.
 */
package co.normetec.swips.tutorials;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppModule;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ActivityTutorialsBinding;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import javax.inject.Inject;

import io.realm.Realm;
import timber.log.Timber;

/**
 * The first-run tutorial: a pager of five pages (language and theme, leagues, teams and players,
 * push and image levels, login). It ends in the main screen with the choices stored.
 */
public class TutorialsActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Keys read or written here include theme, notificationLevel, firstTime, Language, Country,
     * AnonymousKey, pushKey, Vibration and Sound.
     */
    @Inject
    SharedPreferences pref;

    @Inject
    Context context;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    WelcomePresenter welcomePresenter;

    ActivityTutorialsBinding binding;

    MyViewPager myCustomViewPager;

    MyPagerAdapter mypagerAdapter;

    /**
     * Null until getmGoogleApiClient first builds it; after that the same client is returned.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Created in onCreate before the adapter is set, so it is non-null whenever a page asks for it
     * through getMainThread.
     */
    private Handler mainThread;

    /**
     * The pages in pager order. The fragments it hands out are kept, so the pages can reach each
     * other through the activity.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Each reference stays null until instantiateItem runs for its position, which is why
         * every caller in the activity checks for null first.
         */
        private TutorialsFragment1 firstFragment;
        private TutorialsFragment2 secondFragment;
        private TutorialsFragment3 thirdFragment;
        private TutorialsFragment4 fourthFragment;
        private TutorialsFragment5 fifthFragment;

        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map one to one; every other position, in practice 4 given a count
            // of 5, yields the login page.
            switch (position) {
                case 0:
                    return TutorialsFragment1.newInstance();
                case 1:
                    return TutorialsFragment2.newInstance();
                case 2:
                    return TutorialsFragment3.newInstance();
                case 3:
                    return TutorialsFragment4.newInstance();
                default:
                    return TutorialsFragment5.newInstance();
            }
        }

        /**
         * Also called for fragments the fragment manager restores, so the references stay right
         * after a recreation.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, or calls
            // getItem to make one; in both cases the stored reference is replaced with the live
            // instance.
            Object fragment = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    firstFragment = (TutorialsFragment1) fragment;
                    break;
                case 1:
                    secondFragment = (TutorialsFragment2) fragment;
                    break;
                case 2:
                    thirdFragment = (TutorialsFragment3) fragment;
                    break;
                case 3:
                    fourthFragment = (TutorialsFragment4) fragment;
                    break;
                default:
                    fifthFragment = (TutorialsFragment5) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay in step with the switch cases; a larger count would make each extra
            // position another login page.
            return 5;
        }

        public TutorialsFragment1 getFirstFragment() {
            return firstFragment;
        }

        public TutorialsFragment2 getSecondFragment() {
            return secondFragment;
        }

        public TutorialsFragment3 getThirdFragment() {
            return thirdFragment;
        }

        public TutorialsFragment4 getFourthFragment() {
            return fourthFragment;
        }

        public TutorialsFragment5 getFifthFragment() {
            return fifthFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything below reads pref, context or the presenters.
        getApplicationComponent().inject(this);

        mainThread = new Handler(Looper.getMainLooper());

        // The binding must exist before the color methods run, since changeBackgroundColor reads
        // binding.mBaseLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorials);
        myCustomViewPager = binding.firstTimeViewPager;
        mypagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        myCustomViewPager.setAdapter(mypagerAdapter);

        // With no stored theme, 0 is used, and the same value chooses both the layout and the
        // pager colors.
        int themeType = pref.getInt("theme", 0);
        changeBackgroundColor(themeType);
        changeViewPagerColor(themeType);

        myCustomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageReached(position);
                // The recommended teams and players follow the leagues picked on the page before,
                // so the third page is filled each time it is reached.
                if (position == 2 && mypagerAdapter.getThirdFragment() != null) {
                    mypagerAdapter.getThirdFragment().fillRecommendedAndFollowedTeamPlayersData();
                }
            }
        });
        // onPageSelected is not called for the page shown at start, so that page is reported here
        // directly.
        pageReached(myCustomViewPager.getCurrentItem());
    }

    /**
     * Pages are logged as TU02 to TU06, queued until the anonymous key is there.
     */
    private void pageReached(int position) {
        // The page code is position plus 2, so position 0 gives TU02 and position 4 gives TU06.
        String pageCode = "TU0" + (position + 2);
        // The same code is recorded as the resume point and sent with the event parameters.
        setPageWhereLeftOff(pageCode);
        storeTutRelatedFlurryLogs(pageCode, createParamsMapForTutorials());
    }

    public Map<String, String> createParamsMapForTutorials() {
        Map<String, String> eventParameters = new ArrayMap<>();
        // The int under TU06_ABTEST_VAL_BOL is sent as a decimal string under val_bol, and is "0"
        // when nothing is stored.
        eventParameters.put("val_bol", Integer.toString(pref.getInt(Constants.TU06_ABTEST_VAL_BOL, 0)));
        return eventParameters;
    }

    public MyViewPager getMyCustomViewPager() {
        return myCustomViewPager;
    }

    public MyPagerAdapter getMypagerAdapter() {
        return mypagerAdapter;
    }

    public Handler getMainThread() {
        return mainThread;
    }

    /**
     * Built on the first Google sign-in, in the way LogInOrOutActivity builds it.
     */
    public GoogleApiClient getmGoogleApiClient() {
        // Only one auto-managed client per activity is allowed, so it is built once;
        // enableAutoManage ties its connection to this activity's lifecycle and routes failures to
        // onConnectionFailed.
        if (mGoogleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
        return mGoogleApiClient;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is only logged; sign-in handling stays with the page that started
        // it.
        Timber.d("ConFailedonConnectionFailed:" + connectionResult);
    }

    public void changeBackgroundColor(int themeType) {
        binding.mBaseLayout.setBackgroundColor(GUIUtilFuncs.getColorBackground(context, themeType));
    }

    public void changeViewPagerColor(int themeType) {
        myCustomViewPager.setBackgroundColor(GUIUtilFuncs.getColorFeedBackground(context, themeType));
    }

    /**
     * The login page starts the LINE, Google and market screens through the activity, so their
     * results are handed on to it; e-mail login (975) only re-enables its buttons there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the super call, and a matching result that arrives while
        // the login page is not instantiated is dropped.
        if ((requestCode == Constants.LINELOGINACTIVITY_REQUESTCODE || requestCode == Constants.GSIGNINACTIVITY_REQUESTCODE
                || requestCode == Constants.MARKETPLACE_LINEUPDATE_REQUESTCODE || requestCode == Constants.EMAILLOGINACTIVITY_REQUESTCODE)
                && mypagerAdapter.getFifthFragment() != null) {
            mypagerAdapter.getFifthFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void sendEmailLoginActivityIntent() {
        startActivityForResult(new Intent(this, EmailLoginActivity.class), Constants.EMAILLOGINACTIVITY_REQUESTCODE);
    }

    /**
     * The login page calls this when there is no anonymous key yet. The key is asked for with the
     * push token as the device id; either way the login buttons are enabled again afterwards.
     */
    public void sendRegistrationToServer(String token) {
        // commit is tried first so the flag is written before the request starts; if commit
        // reports failure, apply queues the same write.
        if (!pref.edit().putBoolean("currentlyRetrievingAnonymousKey", true).commit())
            pref.edit().putBoolean("currentlyRetrievingAnonymousKey", true).apply();
        ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_RETRIEVING);
        // The view is attached before the request starts so the callbacks below have a receiver,
        // and the returned disposable is handed to the base class's manager.
        welcomePresenter.attachView(welcomeView);
        getDisposableManager().add(welcomePresenter.getAnonymousKey(UtilFuncs.createUserAgent(), token));
    }

    /**
     * Both outcomes clear the retrieving flag, set the retrieval status and re-enable the login
     * buttons, so the login page, when it exists, is unlocked however the request ends.
     */
    WelcomeView<Integer> welcomeView = new WelcomeView<Integer>() {
        @Override
        public void onSuccess(Integer anonymousKey) {
            pref.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();
            // sentTokenToServer is set only when a non-empty pushKey is already stored.
            if (!pref.getString("pushKey", "").isEmpty())
                pref.edit().putBoolean("sentTokenToServer", true).apply();
            // The key is written with commit and, if that reports failure, queued again with
            // apply.
            if (!pref.edit().putInt("AnonymousKey", anonymousKey).commit())
                pref.edit().putInt("AnonymousKey", anonymousKey).apply();
            ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_SUCCESS);
            allowLoginButtonClicks();
        }

        @Override
        public void onError(Integer integer, Throwable throwable) {
            // The failure goes to Crashlytics; no AnonymousKey is written, so a later login
            // attempt can ask again.
            Crashlytics.logException(throwable);
            pref.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();
            ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_FAILED);
            allowLoginButtonClicks();
        }
    };

    private void allowLoginButtonClicks() {
        if (mypagerAdapter.getFifthFragment() != null) {
            mypagerAdapter.getFifthFragment().allowAllButtonClicks();
        }
    }

    /**
     * Adds the "my posts" follow (info type 21) once per installation; its push is on unless the
     * push level is 2, under which no following is switched on.
     */
    public static void addMiPref(Realm realm, RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter,
                                 SharedPreferences pref, int pushFreq) {
        // The flag is set once the add call returns, whatever its result, so the follow is added
        // at most once per installation.
        if (!pref.getBoolean(Constants.TRIED_ADDING_MI_PREF, false)) {
            realmUserPreferenceSimplePresenter.addPrefForMyPost(realm, true, pushFreq != 2);
            pref.edit().putBoolean(Constants.TRIED_ADDING_MI_PREF, true).apply();
        }
    }

    /**
     * Skipping from any page, or skipping the login: the follows picked so far get the push items
     * of the chosen push level, then the main screen opens.
     */
    public void writeUserFollowingsAndStartMainActivity() {
        // notificationLevel defaults to 1 when the push-level page never stored one.
        int pushFreq = pref.getInt("notificationLevel", 1);
        addMiPref(getRealm(), realmUserPreferenceSimplePresenter, pref, pushFreq);
        // addMiPref runs first, so any follow it adds is already there when the followings are
        // updated for pushFreq.
        realmUserPreferenceSimplePresenter.updateUserFollowingsDueToPushFreqChange(getRealm(), pushFreq);
        startMainActivity();
    }

    /**
     * Ends the first run: stores the language picked on the first page, clears "firstTime", seeds
     * the Vibration and Sound settings from the notification channel, logs the setup events and
     * opens MainActivity as the only activity of a fresh task.
     */
    public void startMainActivity() {
        // All storing and logging sits in one try: a failure is reported to Crashlytics and the
        // main screen still opens below.
        try {
            TutorialsFragment1 firstFragment = mypagerAdapter.getFirstFragment();
            if (firstFragment != null) {
                // The language is taken from the first page only if that page was instantiated;
                // otherwise the stored language is left as it is.
                LocaleUtils.saveLanguageToPref(pref, firstFragment.getCurrentLangCode());
            }
            // firstTime is written with commit first, then with apply if commit fails.
            if (!pref.edit().putBoolean("firstTime", false).commit())
                pref.edit().putBoolean("firstTime", false).apply();

            // Both default to true, and that is what gets stored below Oreo or when reading the
            // channel throws.
            boolean vibration = true;
            boolean sound = true;
            if (UtilFuncs.isOreoOrUp()) {
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    NotificationChannel swipsChannel = notificationManager.getNotificationChannel(AndroidApplication.ANDROID_CHANNEL_ID);
                    // The channel counts as on only if the app's notifications are not blocked and
                    // the channel has at least default importance; a channel at IMPORTANCE_LOW,
                    // for example, stores false for both. A missing channel makes getImportance
                    // throw, which is caught and leaves both true.
                    boolean channelOn = notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE
                            && swipsChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT;
                    vibration = channelOn && swipsChannel.shouldVibrate();
                    sound = channelOn && swipsChannel.getSound() != null;
                } catch (Exception e) {
                    Timber.d(e);
                }
            }
            pref.edit().putBoolean("Vibration", vibration).putBoolean("Sound", sound).apply();

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "tutFinished");
            FirebaseAnalytics.getInstance(this).logEvent("tutFinished", params);

            // The result is read at indexes 0 to 2, so it must hold at least three entries; each
            // entry is sent in its own event.
            int[] numberOfLeaguesTeamsPlayers = realmUserPreferenceSimplePresenter.getNumberOfLeaguesTeamsPlayers(getRealm());
            sendFolllowingchangedFromSE03Event(true, 0, 0, numberOfLeaguesTeamsPlayers[0]);
            sendFolllowingchangedFromSE03Event(true, 1, 0, numberOfLeaguesTeamsPlayers[1]);
            sendFolllowingchangedFromSE03Event(true, 2, 0, numberOfLeaguesTeamsPlayers[2]);
            // With nothing stored, Language falls back to "xx" and Country to the device's country
            // code, so a device in the US would give "xx-US".
            sendSET01EventFromSettings("SET01", true, true, calculateThemeImageNotiLevelToLog(pref),
                    pref.getString("Language", "xx") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));
            // Events queued while the tutorial ran are sent here at the end.
            sendStoredTutRelatedFlurryLogsIfAvailable(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task and removes this
        // activity with the rest of the old task, so Back cannot return to the tutorial.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fe01FirstTime", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
