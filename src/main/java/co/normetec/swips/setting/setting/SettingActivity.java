/*
 * Drives the settings screen: a recycler view adapter shows the rows, and this activity fills them
 * in and handles the actions their taps trigger. At startup it counts followed leagues, teams and
 * players from Realm, shows the signed-in profile for the stored login type (Facebook, Google,
 * LINE or email) and shows the Sound and Vibration switches. Taps come back through
 * navigateToDetailedSettings, which either acts in place or starts a sub-screen with a request
 * code that onActivityResult later matches. On Android 8.0 and up, onResume copies the
 * notification channel's real sound and vibration state into the stored preferences. On leaving,
 * the screen reports language, followings and image-level changes to its caller.
 */
package co.normetec.swips.setting.setting;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the adapter's click callback, so every tap on a settings row arrives here as a
 * StartAnotherActivityEvent, and the Google connection-failure callback needed by the auto-managed
 * GoogleApiClient.
 */
public class SettingActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, RecyclerViewClickInterface {

    /**
     * Request codes for the sub-screens started with startActivityForResult; onActivityResult
     * matches on these same values, so each must stay distinct.
     */
    public static final int LOGINOROUT_ACTIVITY = 0;
    public static final int LANGUAGESELECTION_ACTIVITY = 1;
    public static final int LEAGUESELECTION_ACTIVITY = 2;
    public static final int TEAMPLAYERSELECTION_ACTIVITY = 3;
    public static final int LISTALLFOLLOWINGS_ACTIVITY = 4;
    public static final int EDITFEED_ACTIVITY = 5;
    public static final int ADJUSTINDIVIDUALPUSH_ACTIVITY = 6;


    /**
     * Values carried in the "Index" extra of a sound or vibration row tap. The preference helpers
     * below only act on these two values and ignore any other.
     */
    public static final int INFOTYPE_SOUND = 4;
    public static final int INFOTYPE_VIBRATION = 5;
    /**
     * Request codes carried by row events that have no target class; the activity opens the social
     * page itself instead of starting a sub-screen for a result.
     */
    public static final int INSTA_ACTIVITY = 101;
    public static final int FB_ACTIVITY = 102;

    /**
     * Web fallback used by getFacebookPageURL when the Facebook app is not installed; the page id
     * is used for the app deep link instead.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/SWIPS-985184594934929/";
    public static String FACEBOOK_PAGE_ID = "985184594934929";


    /**
     * newsLang holds the stored "Language" value as read in onCreate, which may be a
     * comma-separated list; appLang is its first entry.
     */
    String newsLang, appLang;
    int colorTheme;

    /**
     * Set in onActivityResult when the system notification settings return, read and reset in
     * onResume; it makes onResume log a SET01 event only for changes the user made in those
     * settings.
     */
    boolean cameBackFromAppSetting;

    /**
     * Counts filled by onUserPreferenceInfoReceived and passed to the adapter.
     */
    int leagueCounter, teamCounter, playerCounter;

    @BindView(R.id.wholeView)
    AppBarLayout wholeView;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    @BindView(R.id.leftNav)
    RelativeLayout navViewContainer;
    @BindView(R.id.name)
    TextView name;

    /**
     * Injected fields are only usable after the inject call at the start of onCreate.
     */
    @Inject
    SharedPreferences pref;

    @Inject
    Context context;

    List<Info> leagues, teams, players;
    Handler mainThread;


    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;


    /**
     * Re-read from "dataLevel" on every returned result and passed to each updateProfile call.
     */
    int imageUsageLevel;
    int alarmFrequency;

    /**
     * Created in onCreate before any method below that calls it; the profile and counter updates
     * all assume it is non-null.
     */
    SettingRecyclerViewAdapter adapter;

    private GoogleApiClient mGoogleApiClient;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Sticky flags: once a returning sub-screen sets one to true, later false results do not clear
     * it, and onBackPressed reports both to the caller.
     */
    boolean followingsChanged;
    boolean imageUsageLevelChanged;

    /**
     * Setup order matters: injection first, then the view binding, then the adapter, and only then
     * the Realm count and login lookups, because those write straight into the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        pref.getString("Language", "");

        setContentView(R.layout.activity_setting);
        newsLang = pref.getString("Language", "en");
        // Keeps only the first entry of the language list, so a stored "ko,en" gives appLang "ko";
        // without a comma the whole value is used.
        appLang = newsLang.split(",")[0];

        mainThread = new Handler(Looper.myLooper());
        ButterKnife.bind(this);
        adapter = new SettingRecyclerViewAdapter(context, pref, robotoBold, robotoMedium, robotoRegular,appLang,getThemeType(), this);
        settingRecyclerview.setAdapter(adapter);

        imageUsageLevel = pref.getInt("dataLevel",0);
        alarmFrequency = pref.getInt("notificationLevel",1);
        cameBackFromAppSetting = false;


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle;
        // a failed connection is reported to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        // Reads the current followings synchronously on the UI thread through the activity's realm
        // instance.
        onUserPreferenceInfoReceived(realmUserPreferenceSimplePresenter.getUserPreferences(realm));

        updateUserStatus();
        updateSoundVibrationStatus();

        name.setText(getString(R.string.WO055));
        name.setTypeface(robotoRegular);

        followingsChanged = false;
        imageUsageLevelChanged = false;

        // Refreshes the Sound and Vibration rows when another part of the app broadcasts with
        // "notify" set to true. On 8.0 and up the refresh happens only if app notifications are
        // enabled and the channel importance can play sound. If the channel lookup returns null,
        // getImportance throws and the catch below logs it.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent != null) {
                        if (intent.getBooleanExtra("notify", false)) {
                            if (UtilFuncs.isOreoOrUp()) {
                                NotificationChannel notificationChannel = getSwipsChannel();
                                if (isAppReadyToReceiveNotification() && isNotificationImportanceLevelCapableOfPlayingSoundAndVibrating(notificationChannel.getImportance())) {
                                    updateSoundVibrationStatus();
                                }
                            } else {
                                updateSoundVibrationStatus();
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        };

        // Registered with LocalBroadcastManager for the action string "SettingActivity"; onDestroy
        // unregisters the same receiver object.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("SettingActivity"));

        // Logs the screen view under the page code "SE01", with ad-related extras taken from the
        // launching intent.
        sendPageMoveEvent("SE01", UtilFuncs.adOnlyMap(getIntent()));
    }

    /**
     * Counts preferences by info type: 0 is a league, 1 a team, 2 a player, and any other type is
     * skipped. For types [0, 1, 1, 5] the adapter gets 1, 2 and 0. The counters are reset first
     * because this also runs again after league or team selection returns.
     */
    public void onUserPreferenceInfoReceived(List<UserPreference> infos) {
        leagueCounter = 0;
        teamCounter = 0;
        playerCounter = 0;
        for (int i = 0; i < infos.size(); i++) {
            int infoType = infos.get(i).getInfoType();
            if(infoType == 0){
                leagueCounter++;
            }else if(infoType == 1){
                teamCounter++;
            }else if(infoType == 2){
                playerCounter++;
            }
        }
        adapter.setNumFollowings(leagueCounter, teamCounter, playerCounter);

    }

    /**
     * The on-screen back arrow goes through onBackPressed so that the result extras are still set.
     */
    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        onBackPressed();
    }

    /**
     * Only on 8.0 and up, where the user can change sound and vibration per channel in system
     * settings, each switch is checked for drift between the stored preference and what the
     * channel allows. When the two differ, the system side wins and is written back.
     */
    @Override
    protected void onResume() {
        super.onResume();

            if(UtilFuncs.isOreoOrUp()){
                try {
                    NotificationChannel swipsChannel = getSwipsChannel();
                    boolean updated = false;
                    // For example, with Sound stored as true but the channel's sound removed in
                    // system settings, the pair is (true, false), so "Sound" becomes false and the
                    // row is refreshed.
                    Pair<Boolean, Boolean> soundPair = internalAndAppSettingPair(INFOTYPE_SOUND, pref, swipsChannel);
                    // The Pair holds boxed Booleans, so != compares references; this relies on the
                    // Boolean values coming from boxing, which are the shared TRUE and FALSE
                    // constants.
                    if (soundPair.first != soundPair.second) {
                        editSoundOrVibrationPref(pref, INFOTYPE_SOUND, soundPair.second);
                        // Only logs when the change comes back from the system settings this
                        // screen opened, and not when drift is found on an ordinary resume.
                        if (cameBackFromAppSetting) {
                            sendRegularEvent("SET01", paramsForSoundOrVibrationSettings(INFOTYPE_SOUND, soundPair.second));
                        }
                        updated = true;
                    }
                    Pair<Boolean, Boolean> vibrationPair = internalAndAppSettingPair(INFOTYPE_VIBRATION, pref, swipsChannel);
                    if (vibrationPair.first != vibrationPair.second) {
                        editSoundOrVibrationPref(pref, INFOTYPE_VIBRATION, vibrationPair.second);
                        if (cameBackFromAppSetting) {
                            sendRegularEvent("SET01", paramsForSoundOrVibrationSettings(INFOTYPE_VIBRATION, vibrationPair.second));
                        }
                        updated = true;
                    }

                    // One refresh covers both switches, since updateSoundVibrationStatus reads
                    // both preferences.
                    if (updated) {
                        updateSoundVibrationStatus();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        // Reset on every resume, so the flag applies to at most one return from the system
        // settings.
        cameBackFromAppSetting = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must unregister the same receiver instance registered in onCreate so the local broadcast
        // manager drops its reference to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Runs before onResume when a started screen returns. Each branch updates only the state its
     * screen can change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any sub-screen may have changed the data usage level, so it is re-read before any
        // profile refresh.
        imageUsageLevel = pref.getInt("dataLevel",0);
        if (requestCode == LANGUAGESELECTION_ACTIVITY){
            if(data!= null) {
                boolean appLanguageChanged = data.getBooleanExtra("app_language_changed", false);
                boolean themeChanged = data.getBooleanExtra("THEME_CHANGED", false);
                // A changed app language or theme ends this screen at once with
                // app_language_changed true, so the caller can rebuild. The early return skips the
                // followings and image-level flags and the super call.
                if (appLanguageChanged || themeChanged) {
                    Intent intent = new Intent();
                    intent.putExtra("app_language_changed", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                // Only copied while still false, which keeps an earlier true from being lost.
                if (!followingsChanged) {
                    if (data.getExtras() != null)
                        followingsChanged = data.getExtras().getBoolean("FOLLOWINGS_CHANGED", false);
                }

                if (!imageUsageLevelChanged) {
                    if (data.getExtras() != null)
                        imageUsageLevelChanged = data.getExtras().getBoolean("IMAGE_USAGE_LEVEL_CHANGED", false);
                }

            }
            // Refreshes the preference row texts after ChangePreferenceActivity returns, even when
            // it returned no data.
            adapter.setPreferenceDescriptions();

        }else if(requestCode == EDITFEED_ACTIVITY){
            // Reordering the feed counts as a change to followings for the caller.
            if(data!=null){
                if(data.getBooleanExtra("feedOrderChanged", false)){
                    followingsChanged = true;
                }
            }
        }else if(requestCode == LEAGUESELECTION_ACTIVITY || requestCode == TEAMPLAYERSELECTION_ACTIVITY){
            // Recounts from Realm, because the selection screens change the stored followings
            // directly.
            onUserPreferenceInfoReceived(realmUserPreferenceSimplePresenter.getUserPreferences(realm));

        }else if(requestCode == LOGINOROUT_ACTIVITY){

            // The login screen may have changed logInType, so the profile row is rebuilt from
            // scratch.
            updateUserStatus();

        }else if(requestCode == LISTALLFOLLOWINGS_ACTIVITY || requestCode == ADJUSTINDIVIDUALPUSH_ACTIVITY){

            if(!followingsChanged){
                if(data!=null){
                    if(data.getExtras()!=null){
                        followingsChanged = data.getExtras().getBoolean("FOLLOWINGS_CHANGED", false);
                    }
                }
            }
        }else if(requestCode == Constants.APP_SETTING_REQUESTCODE){
            int sdk = Build.VERSION.SDK_INT;

            if(UtilFuncs.isOreoOrUp()){
                // Only marks the return; the actual syncing of preferences happens in onResume,
                // which Android calls after this method.
                cameBackFromAppSetting = true;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the default back behaviour: finish is called directly with RESULT_OK and three
     * extras. news_language_changed compares the "Language" value stored now with the one read in
     * onCreate, negating the result of the shared comparison helper.
     */
    @Override
    public void onBackPressed() {
        String oldNewsLang = pref.getString("Language", "en");
        Intent intent = new Intent();
        intent.putExtra("news_language_changed", !UtilFuncs.checkIfOldAndNewNewsLangSameRoutine(oldNewsLang, newsLang));
        intent.putExtra("FOLLOWINGS_CHANGED",followingsChanged);
        intent.putExtra("IMAGE_USAGE_LEVEL_CHANGED",imageUsageLevelChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Chooses the profile source from the stored logInType: 0 and any unknown value show an empty
     * profile, 1 is Facebook, 2 Google, 3 LINE and 4 email. The Facebook, Google and LINE cases
     * finish asynchronously and update the adapter from their callbacks.
     */
    public void updateUserStatus(){
        int logInType = pref.getInt("logInType", 0);

        switch (logInType) {
            case 0:
            default: {
                adapter.updateProfile(null, null, imageUsageLevel);

            }
            break;
            case 1: {
                try {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();

                    // A missing token while the SDK is initialized means the Facebook session is
                    // gone, so the login type is reset to 0 and the SDK is logged out. If the SDK
                    // is not initialized and there is no token, nothing changes.
                    if (FacebookSdk.isInitialized() && accessToken == null) {
                        pref.edit().putInt("logInType", 0).commit();
                        adapter.updateProfile(null, null, imageUsageLevel);
                        LoginManager.getInstance().logOut();
                    } else if (accessToken != null) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                accessToken, new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        /*
                                        * 각각 뷰를 바꿔주기.
                                        * */
                                        try {
                                            // A response without a usable "name" also counts as
                                            // signed out and resets the login type.
                                            if (response.getError() == null) {
                                                if (object != null && object.has("name") && object.getString("name") != null) {
                                                    pref.edit().putString("FBUserName", object.getString("name")).commit();
                                                    String fbProfileUrlStr = UtilFuncs.getFbProfileUrlStr(object);
                                                    adapter.updateProfile(fbProfileUrlStr, object.getString("name"), imageUsageLevel);

                                                } else {
                                                    pref.edit().putInt("logInType", 0).commit();
                                                    adapter.updateProfile(null, null, imageUsageLevel);
                                                    LoginManager.getInstance().logOut();
                                                }
                                            } else {
                                                FacebookRequestError error = response.getError();
                                                // Transient errors, such as network timeouts, keep
                                                // the login type so a later visit can retry; every
                                                // other error category signs the user out.
                                                if (error.getCategory() != FacebookRequestError.Category.TRANSIENT) {
                                                    pref.edit().putInt("logInType", 0).commit();
                                                    adapter.updateProfile(null, null, imageUsageLevel);
                                                    LoginManager.getInstance().logOut();
                                                }
                                            }
                                        }catch(Exception e){
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });

                        // Asks the Graph API for only the name and picture fields, which is what
                        // the callback reads.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "name,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                }catch(Exception e){

                }
            }
            break;
            case 2:
                try {
                    // Silent sign-in reuses the last Google session without UI. The result may be
                    // ready immediately or arrive through the callback, and both paths use
                    // handleGoogleSignInResult.
                    OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
                    if(opr.isDone()){
                        handleGoogleSignInResult(opr.get());
                    }else {
                        opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                            @Override
                            public void onResult(@NonNull GoogleSignInResult result) {
                                handleGoogleSignInResult(result);
                            }
                        });
                    }
                }catch (Exception e){}




                break;
            case 3:
                final LineApiClient lineApiClient;
                // The LINE profile call blocks, so it runs in an AsyncTask and the adapter is only
                // touched in onPostExecute on the UI thread.
                lineApiClient = new LineApiClientBuilder(context, context.getString(R.string.line_channel_id)).build();

                AsyncTask<Integer, Void, String[]> asyncTask = new AsyncTask<Integer, Void, String[]>() {
                    @Override
                    protected String[] doInBackground(Integer... params) {
                        try {
                            // Returns a three-element array (id, display name, picture URL) on
                            // success, a one-element marker for an HTTP 401 server error, and null
                            // for every other outcome or exception.
                            LineApiResponse<LineProfile> profileResponse = lineApiClient.getProfile();

                            switch (profileResponse.getResponseCode()) {
                                case SUCCESS:
                                    if (profileResponse.getResponseData() instanceof LineProfile) {
                                        LineProfile lineProfile = profileResponse.getResponseData();
                                        // Stays empty when the profile has no picture URL, because
                                        // the failing toString is caught.
                                        String picture = "";
                                        try {
                                            picture = lineProfile.getPictureUrl().toString();
                                        } catch (Exception e) {
                                        }
                                        String[] arr = {lineProfile.getUserId(), lineProfile.getDisplayName(), picture};
                                        return arr;
                                    }
                                    return null;
                                case SERVER_ERROR:
                                    // Only a 401, which marks an invalid LINE session, is turned
                                    // into the marker that signs the user out.
                                    if (profileResponse.getErrorData().getHttpResponseCode() == 401) {
                                        return new String[]{"401"};
                                    }
                                    return null;
                                default:
                                    return null;
                            }

                        } catch (Exception e) {
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String[] s) {
                        // The array length picks the case: 3 fills the profile and caches the
                        // name, 1 resets the login type to 0 and blanks the profile, and null
                        // leaves the row as it was.
                        if (s != null && s.length == 3) {
                            adapter.updateProfile(s[2], s[1], imageUsageLevel);
                            pref.edit().putString("LineUserName", s[1]).commit();

                        } else if (s != null && s.length == 1) {
                            pref.edit().putInt("logInType", 0).commit();
                            adapter.updateProfile("", "", imageUsageLevel);
                        }

                    }
                };
                asyncTask.execute(1);

                break;
            case 4: {
                // Email login has no remote lookup; it shows the picture and name cached in
                // preferences, or empty strings if none were saved.
                adapter.updateProfile(pref.getString("EmailPictureUrl", ""), pref.getString("EmailUserName", ""),imageUsageLevel);
            }
        }
    }

    /**
     * Connection failures are only logged; case 2 of updateUserStatus then gets no profile and the
     * row stays as it was.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Timber.d("ConFailedonConnectionFailed:" + connectionResult);

    }

    /**
     * Only a successful result with an account updates the row; on failure the profile row is left
     * unchanged and logInType is not reset.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess() && result.getSignInAccount()!=null) {

            try {
                // A missing photo becomes an empty string so the adapter still gets the display
                // name.
                if(result.getSignInAccount().getPhotoUrl()!=null) {
                    adapter.updateProfile(UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getPhotoUrl().toString()),
                            result.getSignInAccount().getDisplayName(),imageUsageLevel);
                }else {
                    adapter.updateProfile("", result.getSignInAccount().getDisplayName(),imageUsageLevel);
                }
                // The name is cached the same way as the other login names: a failed synchronous
                // commit falls back to an asynchronous apply.
                if (!pref.edit().putString("GoogleUserName", UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getDisplayName())).commit()){
                    pref.edit().putString("GoogleUserName", UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getDisplayName())).apply();
                }

            } catch (Exception e) {
            }

        }
    }

    /**
     * Both default to true when never stored, so a fresh install shows both switches on.
     */
    public void updateSoundVibrationStatus() {
        boolean sound = pref.getBoolean("Sound", true);
        boolean vibration = pref.getBoolean("Vibration", true);
        adapter.updateSoundVibrationStatus(sound, vibration);

    }

    /**
     * Opens the in-app browser on the app's page with an appUpdate flag; any launch exception is
     * swallowed and nothing is shown.
     */
    public void openAppRating() {
        try {
            Intent intent = new Intent(SettingActivity.this, InAppBrowserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("newsUrl", "http://swips.normetec.co/app");
            bundle.putInt("infoType", -10);
            bundle.putInt("appUpdate", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * A null target class marks an in-place action chosen by request code: 101 opens Instagram,
     * 102 opens Facebook and -1 is a sound or vibration switch. Any other class starts its
     * sub-screen, mostly for a result, and onActivityResult handles each by request code.
     */
    @Override
    public void navigateToDetailedSettings(StartAnotherActivityEvent e) {
        if(e.getClass1()==null){
           // Logs the SNS01 click first, so the click is recorded even if the launch fails.
           if(e.getRequestCode() == INSTA_ACTIVITY){
               sendRegularEvent("SNS01", sns01ParamMap(INSTA_ACTIVITY));
               if(instaAppInstalled()){
                   Uri uri = Uri.parse(getInstagramUrl());
                   Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                   // Limiting the intent to the Instagram package makes it open in that app and
                   // not in a browser picker.
                   likeIng.setPackage("com.instagram.android");
                   startActivity(likeIng);
               }else {
                   Intent intent = new Intent(SettingActivity.this,InAppBrowserActivity.class);
                   intent.putExtra("newsUrl",getInstagramUrl());
                   intent.putExtra("infoType",-10);
                   startActivity(intent);
               }
          }else if(e.getRequestCode() == FB_ACTIVITY){
               sendRegularEvent("SNS01", sns01ParamMap(FB_ACTIVITY));
               if(facebookAppInstalled()){

                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getFacebookPageURL(context)));
                   try {
                       if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                           startActivity(intent);
                       }
                   } catch (Exception ex) {
                       Crashlytics.logException(ex);
                   }

               }else {
                   Intent intent = new Intent(SettingActivity.this,InAppBrowserActivity.class);
                   intent.putExtra("newsUrl",getFacebookPageURL(context));
                   intent.putExtra("infoType",-10);
                   startActivity(intent);
               }

          }else if(e.getRequestCode() == -1){
               // On 8.0 and up the switch does not edit preferences here; it opens the system
               // notification settings, and onResume later syncs whatever the user chose there.
               int infoType = e.getBundle().getInt("Index");

               if(UtilFuncs.isOreoOrUp()){
                  try{
                        // Opens the settings of the co_normetec_swips channel itself. The same id is
                        // looked up in getSwipsChannel, so the two must stay equal.
                        if (isAppReadyToReceiveNotification()) { //The app can send push notifications; open the settings of its channel.
                            try {
                                // notifyPref is forced on before leaving for the system settings,
                                // because internalAndAppSettingPair treats it as a requirement for
                                // both switches.
                                notificationOn();

                                Intent intent2 = new Intent();
                                intent2.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                                intent2.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                intent2.putExtra(Settings.EXTRA_CHANNEL_ID, "co_normetec_swips");
                                startActivityForResult(intent2, Constants.APP_SETTING_REQUESTCODE);
                            }catch (Exception ex){
                                try {
                                    Crashlytics.logException(ex);
                                }catch (Exception e1){
                                    Crashlytics.logException(e1);
                                }
                            }

                        } else { //Case where the app cannot send push notifications at all.
                            try {
                                notificationOn();

                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                startActivityForResult(intent, Constants.APP_SETTING_REQUESTCODE);
                            }catch (Exception ex){
                                try {
                                    Crashlytics.logException(ex);
                                }catch (Exception e1){
                                    Crashlytics.logException(e1);
                                }
                            }

                        }
                    }catch (Exception ex){
                      Crashlytics.logException(ex);
                  }

            }else {
                   // Below 8.0 the app controls sound and vibration itself: notifyPref is turned
                   // on, the chosen value is stored, the change is logged as SET01 and the rows
                   // are redrawn.
                   if (!pref.getBoolean("notifyPref", true)) {
                       if (!pref.edit().putBoolean("notifyPref", true).commit()) {
                           pref.edit().putBoolean("notifyPref", true).apply();
                       }
                   }

                   // "OnOff" carries the switch's new state; for example Index 5 with OnOff false
                   // stores Vibration false and logs val_int "102".
                   boolean onOff = e.getBundle().getBoolean("OnOff");

                   editSoundOrVibrationPref(pref, infoType,onOff);

                   sendRegularEvent("SET01", paramsForSoundOrVibrationSettings(infoType,onOff));

                   updateSoundVibrationStatus();
               }

            }
        }else if(e.getClass1().equals(ChangePreferenceActivity.class)){
            // The row's bundle is forwarded as is. The result comes back as
            // LANGUAGESELECTION_ACTIVITY, which handles language, theme, followings and
            // image-level changes.
            Intent intent = new Intent(SettingActivity.this,ChangePreferenceActivity.class);
            intent.putExtras(e.getBundle());
            startActivityForResult(intent,LANGUAGESELECTION_ACTIVITY);
        }else if(e.getClass1().equals(LeagueSelectionActivity.class)){
            Intent intent = new Intent(SettingActivity.this, LeagueSelectionActivity.class);
            startActivityForResult(intent, LEAGUESELECTION_ACTIVITY);

        }else if(e.getClass1().equals(TeamPlayerSelectionActivity.class)){
            Intent intent = new Intent(SettingActivity.this, TeamPlayerSelectionActivity.class);
            intent.putExtras(e.getBundle());
            startActivityForResult(intent, TEAMPLAYERSELECTION_ACTIVITY);
        }else if(e.getClass1().equals(ViewFeedbackListActivity.class)){
            // Uses a shared request code from Constants; onActivityResult has no branch for it
            // beyond re-reading the data level.
            Intent intent = new Intent(SettingActivity.this, ViewFeedbackListActivity.class);
            intent.putExtras(new Bundle());
            startActivityForResult(intent, Constants.FEEDBACKACTIVITY_REQUESTCODE);
        }else if(e.getClass1().equals(ChangeFeedOrderActivity.class)){

            Intent intent = new Intent(SettingActivity.this, ChangeFeedOrderActivity.class);
            startActivityForResult(intent, EDITFEED_ACTIVITY);

        }else if(e.getClass1().equals(LogInOrOutActivity.class)){
            Intent intent = new Intent(SettingActivity.this, LogInOrOutActivity.class);
            startActivityForResult(intent, LOGINOROUT_ACTIVITY);
        }else if(e.getClass1().equals(ViewAllFollowingsActivity.class)){
            Intent intent = new Intent(SettingActivity.this, ViewAllFollowingsActivity.class);
            startActivityForResult(intent,LISTALLFOLLOWINGS_ACTIVITY);
        }else if(e.getClass1().equals(SettingActivity.class)) {
            // The target class equal to this activity is how the adapter marks the rate-app row:
            // it logs SET02 and opens the app page.
            sendRateSwipsEvent();
            openAppRating();
        }else if(e.getClass1().equals(InAppBrowserActivity.class)) {
            // Title, source and URL come from the tapped row's bundle; this launch expects no
            // result.
            Intent intent = new Intent(SettingActivity.this, InAppBrowserActivity.class);
            intent.putExtra("title", e.getBundle().getString("title"));
            intent.putExtra("source", e.getBundle().getString("source"));
            intent.putExtra("newsUrl", e.getBundle().getString("newsUrl"));
            intent.putExtra("infoType", -10);
            startActivity(intent);
        }else if(e.getClass1().equals(AdjustPushItemsActivity.class)){
            // Opens the push-item screen with info type 21; its FOLLOWINGS_CHANGED result is
            // merged into the sticky flag.
            Intent intent = new Intent(SettingActivity.this,AdjustPushItemsActivity.class);
            Bundle bundle= new Bundle();
            bundle.putInt("infoType", 21);
            intent.putExtras(bundle);
            startActivityForResult(intent,ADJUSTINDIVIDUALPUSH_ACTIVITY);
        }
    }

    public void sendRateSwipsEvent(){
        sendRegularEvent("SET02", null);
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return "fb://page/" + FACEBOOK_PAGE_ID;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    /**
     * Builds the SNS01 parameters: val_str is "instagram" or "facebook", and is left out for any
     * other code. locale joins language and country, for example "en" and "US" give "en-US", with
     * "xx" and "XX" used when either is unset.
     */
    public Map<String,String> sns01ParamMap(int requestCode){
        Map<String, String> params = new ArrayMap<>();

        String snsType;
        if(requestCode == INSTA_ACTIVITY){
            snsType="instagram";
        }else if(requestCode == FB_ACTIVITY){
            snsType="facebook";
        }else snsType=null;
        if(snsType!=null){
            params.put("val_str", snsType);
        }

        String language;
        try {
            language = pref.getString("Language", "xx") + "-" + pref.getString("Country", "XX");
        } catch (Exception e) {
            language = "xx-XX";
            e.printStackTrace();
        }
        params.put("locale", language);

        return params;
    }

    /**
     * Returns the app's single notification channel, or null when the manager is unavailable, no
     * channel with that id exists or the lookup throws; callers must expect null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannel getSwipsChannel() {
        NotificationChannel notificationChannel = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Look up the NotificationChannel only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);

                if (notificationManager != null) {
                    notificationChannel = notificationManager.getNotificationChannel("co_normetec_swips");
                }
            }

        } catch (Exception e) {
            // Do not handle
        }
        return notificationChannel;
    }

    /**
     * first: the stored preference value, second: whether the system settings let the channel play it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Pair<Boolean, Boolean> internalAndAppSettingPair(int infoType, SharedPreferences pref, NotificationChannel channel) {
        // Both values default to false, so an exception, such as calling getImportance on a null
        // channel, returns (false, false), which onResume sees as equal and leaves alone.
        boolean app = false, internal = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean appReady = isAppReadyToReceiveNotification();
                if (infoType == INFOTYPE_SOUND) {

                    boolean channelImportance = isNotificationImportanceLevelCapableOfPlayingSoundAndVibrating(channel.getImportance()); //Whether the channel importance is high enough to play sound.

                    // The system side counts as on only when app notifications are enabled, the
                    // channel importance is DEFAULT or higher, the channel has a sound set and
                    // notifyPref is on.
                    app = appReady && channelImportance && channel.getSound() != null && pref.getBoolean("notifyPref", true);
                    // An unset stored value defaults to the system value, which makes the pair
                    // equal, so nothing is written until the user has stored a choice.
                    internal = pref.getBoolean("Sound", app);
                } else if (infoType == INFOTYPE_VIBRATION) {
                    boolean channelImportance = isNotificationImportanceLevelCapableOfPlayingSoundAndVibrating(channel.getImportance());

                    app = appReady && channelImportance && channel.shouldVibrate() && pref.getBoolean("notifyPref", true);
                    internal = pref.getBoolean("Vibration", app);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return new Pair<Boolean, Boolean>(internal, app);
    }

    /**
     * Despite the variable's name, returns true when the app's overall notification importance is
     * anything other than IMPORTANCE_NONE, meaning notifications are allowed. It returns false
     * below 8.0 and when the lookup throws.
     */
    boolean isAppReadyToReceiveNotification() {
        try {
            boolean isNotificationManagerImportanceNone = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
                if (notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE)
                    isNotificationManagerImportanceNone = true;
            }
            return isNotificationManagerImportanceNone;
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        return false;

    }

    /**
     * Forces notifyPref on, then refreshes the switch rows after a short delay.
     */
    private void notificationOn() {
        /* 문제가 있더라도 일단 노티는 on
         * */
        if (!pref.edit().putBoolean("notifyPref", true).commit()) {
            pref.edit().putBoolean("notifyPref", true).apply();
        }

        // The background thread sleeps 350 ms and then posts the refresh to the UI thread, since
        // the adapter may only be touched there; if the sleep is interrupted, no refresh happens.
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(350);
                runOnUiThread(this::updateSoundVibrationStatus);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Only DEFAULT (3) and HIGH (4) importance pass; a LOW (2) channel is treated as unable to
     * play sound or vibrate.
     */
    boolean isNotificationImportanceLevelCapableOfPlayingSoundAndVibrating(int level) {
        return level >= NotificationManager.IMPORTANCE_DEFAULT;
    }

    /**
     * Stores the value and logs SET01 but does not redraw; a caller that needs the rows updated
     * must call updateSoundVibrationStatus afterwards.
     */
    public void updateEitherSoundOrVibrationAndSendLog(int infoType, boolean OnOff){
        editSoundOrVibrationPref(pref, infoType,OnOff);
        sendRegularEvent("SET01", paramsForSoundOrVibrationSettings(infoType,OnOff));

    }

    /**
     * Builds the SET01 parameters: the fixed keys are always present, and val_int encodes the
     * switch as sound on "110", sound off "120", vibration on "101" or vibration off "102". Any
     * other infoType leaves val_int out.
     */
    public Map<String,String> paramsForSoundOrVibrationSettings(int infoType, boolean OnOff){
        Map<String, String> params = new ArrayMap<>();

        params.put("tut_bol", "0");
        params.put("val_bol", "1");
        params.put("val_str", "");

        if(infoType==INFOTYPE_SOUND){
            if (OnOff) {
                params.put("val_int", "110");
            } else {
                params.put("val_int", "120");
            }
        }else if(infoType ==INFOTYPE_VIBRATION){
            if (OnOff) {
                params.put("val_int", "101");
            } else {
                params.put("val_int", "102");
            }
        }

        return params;
    }

    /**
     * Writes "Sound" for INFOTYPE_SOUND or "Vibration" for INFOTYPE_VIBRATION and ignores any
     * other infoType. Write failures are logged and not rethrown, so callers go on to log and
     * refresh even if nothing was stored.
     */
    public void editSoundOrVibrationPref(SharedPreferences pref,int infoType, boolean OnOff){
        try {

            if (infoType == INFOTYPE_SOUND) {
                /* commit 이 성공해야만 true인데, 혹시나 실패하면 apply */
                if (!pref.edit().putBoolean("Sound", OnOff).commit()) {
                    pref.edit().putBoolean("Sound", OnOff).apply();
                }
            } else if (infoType == INFOTYPE_VIBRATION) {
                if (!pref.edit().putBoolean("Vibration", OnOff).commit()) {
                    pref.edit().putBoolean("Vibration", OnOff).apply();
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * A fixed profile URL that is used for both the Instagram app intent and the in-app browser
     * fallback.
     */
    public String getInstagramUrl() {
        return "https://www.instagram.com/_u/swips.co/";
    }

}
