/*
 * Runs the start-up chain as a sequence of presenter callbacks. Each step attaches a ShowInfoView
 * field to its presenter and adds the returned disposable to the activity's manager, and the
 * callback starts the next step. Meanwhile the shown percentage moves through 0, 20, 40 and 50,
 * then follows the store's progress. Steps share state through SharedPreferences: the anonymous
 * key, push-key flags, stored DB version and ad preferences. The chain ends in startNextActivity
 * or, on a first run whose update failed, in the not-connected message, whose refresh restarts
 * startLoading. onStart sends the push analytics when the intent came from a push.
 */
package co.normetec.swips.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.databinding.DataBindingUtil;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.InitialParameters;
import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.presenters.ConvertAndStoreUpdateInfoPresenter;
import co.normetec.domain.presenters.DownloadInfoUpdateOnlyPresenter;
import co.normetec.domain.presenters.GetInitialParametersPresenter;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppModule;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ActivityWelcomeNewBinding;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The launcher: a loading screen that gets the anonymous key, the app settings of v1/initialize
 * and the info DB update into Realm, registers the push key, and then opens the tutorial on the
 * first run or the main screen after it. The survey push opens it with "id" and "enteredFromPush".
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView<Integer> {

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;

    @Inject
    RealmMatchSimplePresenter realmMatchSimplePresenter;

    @Inject
    DownloadInfoUpdateOnlyPresenter downloadInfoUpdateOnlyPresenter;

    @Inject
    ConvertAndStoreUpdateInfoPresenter convertAndStoreUpdateInfoPresenter;

    @Inject
    GetInitialParametersPresenter getInitialParametersPresenter;

    @Inject
    WelcomePresenter welcomePresenter;

    @Inject
    PutPushKeyPresenter putPushKeyPresenter;

    /**
     * Set in onCreate; showProgress writes into it, so no step of the chain may start before
     * setContentView.
     */
    ActivityWelcomeNewBinding binding;

    /**
     * Built once in onCreate and passed to every request of the chain.
     */
    String userAgent;

    /**
     * onStart runs on every return to the foreground; this flag keeps the push events to one send
     * per activity instance.
     */
    boolean pushLogAlreadySent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because everything below reads injected fields such as
        // context and pref.
        getApplicationComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_new);
        binding.loadingProgressBar.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), R.drawable.tu_logo, R.drawable.wh_tu02_logo)));
        createNotConnectedHandler(binding.getRoot());

        // The user agent and the device's country are what every later request and screen reads
        // from the preferences.
        userAgent = UtilFuncs.createUserAgent();
        pref.edit().putString("userAgent", userAgent).apply();
        String country = LocaleUtils.getDeviceLocaleCountryCode(context);
        // An empty country code leaves any earlier stored Country in place.
        if (!country.isEmpty()) {
            pref.edit().putString("Country", country).apply();
        }

        startLoading();
    }

    /**
     * A survey push (bro06) opens this screen with the survey id. The received pushes stored by
     * GcmMessageHandler are logged as PUS01 and the entry itself as PUS02, once per instance.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getIntent().getBooleanExtra("enteredFromPush", false) && !pushLogAlreadySent) {
            pushLogAlreadySent = true;
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();
            try {
                // Each pus01 preference holds comma-joined values, one per stored push, and the
                // i-th entry of each list belongs to the same push.
                String timestampString = pref.getString("pus01_ts", "");
                String[] timestampArray = timestampString.split(",");
                String[] valueCntArray = pref.getString("pus01_val_cnt", "").split(",");
                String[] valueIntArray = pref.getString("pus01_val_int", "").split(",");
                String[] valueStrArray = pref.getString("pus01_val_str", "").split(",");
                String[] contentIdArray = pref.getString("pus01_content_id", "").split(",");
                String[] localeArray = pref.getString("pus01_locale", "").split(",");

                // Splitting an empty string yields one empty element, hence the isEmpty check. The
                // five compared lists must have equal length, so ts "a,b" with val_cnt "1" sends
                // nothing. Locale is left out of the comparison.
                if (!timestampString.isEmpty() && timestampArray.length == valueCntArray.length
                        && valueCntArray.length == valueIntArray.length && valueIntArray.length == valueStrArray.length
                        && valueStrArray.length == contentIdArray.length) {
                    for (int pusIndex = 0; pusIndex < timestampArray.length; pusIndex++) {
                        Map<String, String> properties = new ArrayMap<>();
                        properties.put("ts", timestampArray[pusIndex]);
                        properties.put("val_cnt", valueCntArray[pusIndex]);
                        properties.put("val_int", valueIntArray[pusIndex]);
                        properties.put("val_str", valueStrArray[pusIndex]);
                        properties.put("content_id", contentIdArray[pusIndex]);
                        // Locale was not compared, so a shorter locale list gives "" for the
                        // missing positions.
                        properties.put("locale", pusIndex < localeArray.length ? localeArray[pusIndex] : "");
                        sendPushReceivedEvent(properties);
                    }
                }
            } catch (Exception e) {
                // An exception stops the remaining events but not the clearing below.
                Crashlytics.logException(e);
            }
            // Cleared whether or not the events went out, so a stored push is reported at most
            // once here.
            for (String key : new String[]{"pus01_ts", "pus01_val_int", "pus01_val_cnt", "pus01_val_str", "pus01_content_id", "pus01_locale"}) {
                pref.edit().putString(key, "").apply();
            }

            Map<String, String> properties = new ArrayMap<>();
            // Missing extras give content_id "0" and null page or locale values.
            properties.put("content_id", String.valueOf(getIntent().getIntExtra("id", 0)));
            properties.put("val_int", String.valueOf(0));
            properties.put("val_cnt", String.valueOf(0));
            properties.put("val_str", getIntent().getStringExtra("page"));
            properties.put("locale", getIntent().getStringExtra("locale"));
            sendEnteredFromPushEvent(properties);
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", true).apply();
        }
    }

    /**
     * The chain runs one step after the other: anonymous key, app settings, info DB download,
     * storing it in Realm, then the next screen. A failed key or settings call leaves the stored
     * values in place and goes on.
     */
    void startLoading() {
        // refresh comes back here, so an earlier not-connected message is hidden first and the
        // count restarts at 0.
        hideNotConnectedMessage();
        showProgress(0);
        // When isIdReceived is false the key is requested first, and the chain continues from
        // onSuccess or onError; otherwise it goes straight to the settings.
        if (!UtilFuncs.isIdReceived(pref)) {
            // The flag and the application status mark the request as in flight; onSuccess and
            // onError both reset them.
            pref.edit().putBoolean("currentlyRetrievingAnonymousKey", true).apply();
            ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_RETRIEVING);
            welcomePresenter.attachView(this);
            getDisposableManager().add(welcomePresenter.getAnonymousKey(userAgent, pref.getString("pushKey", "")));
        } else {
            // Push registration runs beside the chain, and its result does not hold up
            // getInitialParameters.
            registerPushKeyIfNotSent();
            getInitialParameters();
        }
    }

    @Override
    public void onSuccess(Integer anonymousKey) {
        pref.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();
        // commit writes synchronously and returns false on failure, in which case apply is tried;
        // either way getInitialParameters reads the key from pref next.
        if (!pref.edit().putInt("AnonymousKey", anonymousKey).commit()) {
            pref.edit().putInt("AnonymousKey", anonymousKey).apply();
        }
        // The push key, when there was one, went along as the device id of this request.
        if (!pref.getString("pushKey", "").isEmpty()) {
            pref.edit().putBoolean("sentTokenToServer", true).apply();
        }
        ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_SUCCESS);
        getInitialParameters();
    }

    @Override
    public void onError(Integer integer, Throwable throwable) {
        Crashlytics.logException(throwable);
        pref.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();
        ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(AppModule.ID_RETRIEVAL_STATUS_FAILED);
        // The chain goes on without a key, so the settings request then sends the default 0.
        getInitialParameters();
    }

    void registerPushKeyIfNotSent() {
        String pushKey = pref.getString("pushKey", "");
        if (!pushKey.isEmpty() && !pref.getBoolean("sentTokenToServer", false)) {
            // Gives, for example, "en-US"; with no Country stored it becomes "en-".
            String locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
            putPushKeyPresenter.attachView(putPushKeyView);
            // Sends AnonymousKey 0 when none is stored.
            getDisposableManager().add(putPushKeyPresenter.pushKey(userAgent, String.valueOf(pref.getInt("AnonymousKey", 0)), locale, pushKey));
        }
    }

    /**
     * sentTokenToServer is set only on completion, so an error leaves it false and the next launch
     * with a stored key tries again.
     */
    ShowInfoView<Integer> putPushKeyView = new ShowInfoView<Integer>() {
        @Override
        public void onInfoReceived(Integer info) {
        }

        @Override
        public void onInfoReceptionComplete() {
            pref.edit().putBoolean("sentTokenToServer", true).apply();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
        }
    };

    void getInitialParameters() {
        showProgress(20);
        getInitialParametersPresenter.attachView(initialParametersView);
        getDisposableManager().add(getInitialParametersPresenter.getAdType(userAgent, pref.getInt("AnonymousKey", 0),
                LocaleUtils.getAppLangStoredInPref(pref, context), null));
    }

    /**
     * Stores the ad mix per slot (read back by BaseActivity), the hot events (MainActivity) and
     * the Facebook token (SocialFragment), and redraws the application's ad lists from them.
     */
    ShowInfoView<InitialParameters> initialParametersView = new ShowInfoView<InitialParameters>() {
        @Override
        public void onInfoReceived(InitialParameters initialParameters) {
            // toJson writes each list as a JSON array, and a null list as the text "null".
            Gson gson = new GsonBuilder().create();
            pref.edit()
                    .putString("adPrefNativeM", gson.toJson(initialParameters.getNative_m_prefList()))
                    .putString("adPrefNativeS", gson.toJson(initialParameters.getNative_s_prefList()))
                    .putString("adPrefBanner", gson.toJson(initialParameters.getBanner_prefList()))
                    .putString("adPrefNativeBoard", gson.toJson(initialParameters.getNative_b_prefList()))
                    .putString("hot_events", initialParameters.getHot_event())
                    .putString("fbat", initialParameters.getFbat())
                    .apply();

            AndroidApplication application = (AndroidApplication) getApplication();
            // Only a non-empty list replaces the application's ad list; a null or empty one keeps
            // what the list held.
            if (hasAds(initialParameters.getNative_m_prefList()))
                application.setNativeMAdsList(getAdInfoByProb(initialParameters.getNative_m_prefList()));
            if (hasAds(initialParameters.getNative_s_prefList()))
                application.setNativeSAdsList(getAdInfoByProb(initialParameters.getNative_s_prefList()));
            if (hasAds(initialParameters.getNative_b_prefList()))
                application.setNativeBAdsList(getAdInfoByProb(initialParameters.getNative_b_prefList()));
            if (hasAds(initialParameters.getBanner_prefList()))
                application.setBannerAdsList(getAdInfoByProb(initialParameters.getBanner_prefList()));

            // An app version newer than this one, released before today, raises the update tip card.
            application.updateAppUpdateScore(initialParameters.getAndDate(), initialParameters.getAndVer());
        }

        @Override
        public void onInfoReceptionComplete() {
            // Completion and error both go on to the download, so the settings are not required to
            // continue.
            downloadInfoUpdate();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
            downloadInfoUpdate();
        }
    };

    private boolean hasAds(List<AdInfo> adInfoList) {
        return adInfoList != null && !adInfoList.isEmpty();
    }

    void downloadInfoUpdate() {
        showProgress(40);
        downloadInfoUpdateOnlyPresenter.attachView(downloadInfoUpdateView);
        // Sends the stored DB version, which stays "0" until the store step writes one.
        getDisposableManager().add(downloadInfoUpdateOnlyPresenter.downloadInfoUpdate(pref.getString("version", "0"), userAgent));
    }

    ShowInfoView<String> downloadInfoUpdateView = new ShowInfoView<String>() {
        @Override
        public void onInfoReceived(String info) {
            // Storing starts from the received info; download completion does nothing, so the
            // chain goes on from storeUpdateInfoView.
            showProgress(50);
            convertAndStoreUpdateInfoPresenter.attachView(storeUpdateInfoView);
            getDisposableManager().add(convertAndStoreUpdateInfoPresenter.convertAndStoreLeagueTeamPlayerInfo(info));
        }

        @Override
        public void onInfoReceptionComplete() {
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
            // Download and store failures both end in infoUpdateFailed.
            infoUpdateFailed();
        }
    };

    /**
     * DAO.writeAllInfo reports its progress; the last status (100) carries the new DB version.
     */
    ShowInfoView<UpdateStatus> storeUpdateInfoView = new ShowInfoView<UpdateStatus>() {
        @Override
        public void onInfoReceived(UpdateStatus updateStatus) {
            // After the 50, the text follows the percentages the store reports.
            showProgress(updateStatus.getUpdateProgress());
            // The version is written only at 100 with a positive value, so an unfinished store
            // keeps the old version and the next launch asks from it again.
            if (updateStatus.getUpdateProgress() == 100 && updateStatus.getVersion() > 0) {
                if (!pref.edit().putString("version", String.valueOf(updateStatus.getVersion())).commit()) {
                    pref.edit().putString("version", String.valueOf(updateStatus.getVersion())).apply();
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            // Follows of leagues, matches, teams and players the updated DB no longer holds are
            // dropped before any screen reads them.
            try {
                // A one-time step guarded by this flag; the presenter receives pref and the
                // inherited realm field.
                if (!pref.getBoolean("updatedLeagueCategory21ToBeFollowable", false)) {
                    realmLeagueSimplePresenter.updateLeagueCategoryOfCertainLeaguesFrom21ToSomethingElse(pref, realm);
                }
                realmUserPreferenceSimplePresenter.removeOutdatedLeaguesIfFollowed(realm);
                realmUserPreferenceSimplePresenter.removeOutdatedMatchesIfFollowed(realm, realmMatchSimplePresenter);
                realmUserPreferenceSimplePresenter.removeLeTePlNotInDb(realm);
            } catch (Exception e) {
                // A failing clean-up is logged and does not stop startNextActivity.
                Crashlytics.logException(e);
            }
            startNextActivity();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
            infoUpdateFailed();
        }
    };

    /**
     * Without the info DB the tutorial has nothing to offer, so the first run stops here with the
     * not-connected message and retries on a tap; later runs go on with the DB they have.
     */
    void infoUpdateFailed() {
        // firstTime defaults to true, so an install without the preference counts as a first run.
        if (pref.getBoolean("firstTime", true)) {
            showNotConnectedMessageOrOtherErrorMessage();
        } else {
            startNextActivity();
        }
    }

    @Override
    public void refresh() {
        // Reruns the whole chain, including the key request when no key has been received yet.
        startLoading();
    }

    void showProgress(int progress) {
        // For example, 40 shows "40%".
        binding.loadingProgressText.setText(progress + "%");
    }

    void startNextActivity() {
        // Started on every exit from the chain, before the next screen opens.
        startService(new Intent(this, RetryFailedAttemptsService.class));
        Intent intent;
        if (pref.getBoolean("firstTime", true)) {
            intent = new Intent(this, TutorialsActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing keeps the loading screen out of the back stack.
        finish();
    }
}
