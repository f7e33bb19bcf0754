/*
 * Lets the user type a name and shows matching search results in a list, optionally passing a
 * chosen item back to the previous screen. Typing more than two bytes clears the list and starts a
 * search through the injected presenter. Each new search cancels the previous one and stores
 * results as they arrive; on completion, afterSearchByNameDoneRoutine fills the adapter or shows
 * the not-found layout. Events from the app bus, received only while the screen is resumed, record
 * a user choice that onBackPressed passes back when infoType is 21. Preferences read in onCreate
 * set the language, text sizing and adapter options.
 */
package co.normetec.swips.setting.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionRecyclerViewAdapter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SearchActivity2 extends BaseActivity {

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    SearchInfoByNamePresenter searchInfoByNamePresenter;
    @Inject
    GetRecentMatchesByTeamPresenter getRecentMatchesByTeamPresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    /**
     * Bound by ButterKnife.bind in onCreate and cleared by unbind in onDestroy; these fields are
     * usable only between the two.
     */
    @BindView(R.id.name)
    TextView toolbarTeamPlayerSelectTitle;
    @BindView(R.id.complete)
    FrameLayout complete;
    @BindView(R.id.teamPlayerWillAddMore)
    TextView teamPlayerWillAddMore;
    @BindView(R.id.teamPlayerEditText)
    EditText teamPlayerEditText;
    @BindView(R.id.eraseAllLayout)
    FrameLayout eraseAllLayout;
    @BindView(R.id.eraseAll)
    ImageView eraseAllImageView;
    @BindView(R.id.teamPlayerNotFound)
    TextView teamPlayerNotFound;
    @BindView(R.id.teamPlayerListView)
    RecyclerView teamPlayerListView;
    @BindView(R.id.teamPlayerNotFoundLayout)
    RelativeLayout teamPlayerNotFoundLayout;
    @BindView(R.id.editTextLayout)
    RelativeLayout editTextLayout;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;


    public static final String TAG = "TPSelectionActivity";

    Unbinder unbinder;

    /**
     * Read from the launching intent, with -2 when absent. The value 21 shows the complete button,
     * makes back navigation return a result, sets descriptions on results and changes the flags
     * startSearch passes.
     */
    int infoType;
    String appLang;
    String userAgent;
    String userId;
    String locale;
    String country;
    String language;
    boolean isFBLoggedIn;

    /**
     * Latest search results, replaced on each emission and set to an empty list on error; null
     * until the first search emits.
     */
    List<Info> allSearchedInfo;

    int imageUsageLevel;

    TeamPlayerSelectionRecyclerViewAdapter teamPlayerSelectionRecyclerViewAdapter;
    /**
     * Byte length of the text at the previous change, used to tell when the input drops from more
     * than two bytes to two or fewer.
     */
    int previousLength;

    /**
     * Both stay -1 until updateUserChoice records a choice; onBackPressed sends them back.
     */
    int chosenInfoIdForPost;
    int chosenInfoTypeForPost;
    /**
     * The search in progress. It is disposed before a new search starts or when the input becomes
     * too short, so an older search's results are not delivered after that.
     */
    Disposable currentDisposable;
    int themeType;
    Bus bus;

    int[] full_leagues;
    boolean playerSearchDone;
    boolean leagueSearchDone;
    boolean teamSearchDone;

    @OnClick(R.id.eraseAll)
    public void eraseAll() {
        teamPlayerEditText.setText("");
    }

    @OnClick(R.id.moveBack)
    public void moveBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.complete)
    public void complete() {
        onBackPressed();
    }

    /**
     * Runs on the main thread after a search completes or fails. Null or empty results hide the
     * list and show the not-found layout; otherwise the list is shown and its contents are
     * replaced in bulk.
     */
    public void afterSearchByNameDoneRoutine() {
        //if result set is empty, we have player not found.
        if (allSearchedInfo == null || allSearchedInfo.isEmpty()) {

            teamPlayerListView.setVisibility(View.INVISIBLE);
            teamPlayerNotFoundLayout.setVisibility(View.VISIBLE);

        } else {

            teamPlayerListView.setVisibility(View.VISIBLE);
            teamPlayerNotFoundLayout.setVisibility(View.INVISIBLE);

            // For infoType 21, each result gets its description set through UtilFuncs before the
            // adapter sees it.
            if (infoType == 21) {

                for (Info info : allSearchedInfo) {
                    UtilFuncs.setDescription(info);
                }

            }

            teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSearchedInfo);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because pref and the presenters used below are injected
        // fields.
        getApplicationComponent().inject(this);

        bus = ((AndroidApplication) getApplicationContext()).getBus();

        infoType = getIntent().getIntExtra("infoType", -2);

        previousLength = 0;
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int; with none stored, the id becomes "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        // For example, language en and country US give en-US; with no country saved, the result is
        // en-.
        locale = language + "-" + country;

        // True when the stored login type is 0, which is also the default when none is stored.
        isFBLoggedIn = pref.getInt("logInType", 0) == 0;

        boolean excludeImage = pref.getBoolean("ExcludeImage", false);


        setContentView(R.layout.activity_teamplayerselection);

        // Binding must follow setContentView so the views exist; the view setup below relies on
        // it.
        unbinder = ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        // The font scale is display width over a 360 base, divided by density. For example, a
        // 1080-wide display at density 3 gives 3.0 / 3 = 1.0, so the edit text size is 13 dp. The
        // int cast truncates, so a scale of 0.9 gives 11 rather than 11.7.
        float fontSize = 1.0f * UtilFuncs.getDisplayWidth(display) / 360;
        UtilFuncs.getDisplayHeight(display);
        final float displayDensity = UtilFuncs.getDisplayDensity(display);
        fontSize = fontSize / displayDensity;

        int teamPlayerEditTextFontScale = 13;
        teamPlayerEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (fontSize * teamPlayerEditTextFontScale));


        // Only the first comma-separated entry becomes the app language, with en when unset, while
        // language keeps the whole stored string.
        appLang = pref.getString("Language", "en").split(",")[0];


        toolbarTeamPlayerSelectTitle.setTypeface(robotoRegular);
        toolbarTeamPlayerSelectTitle.setText(getString(R.string.WO054));

        teamPlayerSelectionRecyclerViewAdapter = new TeamPlayerSelectionRecyclerViewAdapter(context,
                robotoRegular, robotoBold, infoType, pref.getInt("notificationLevel", 1),
                excludeImage, display, getThemeType());

        teamPlayerSelectionRecyclerViewAdapter.changeLanguage(appLang);
        teamPlayerListView.setAdapter(teamPlayerSelectionRecyclerViewAdapter);

        teamPlayerNotFound.setTypeface(robotoBold);
        teamPlayerNotFound.setText(getString(R.string.SS006));

        teamPlayerWillAddMore.setVisibility(View.GONE);

        teamPlayerEditText.setTypeface(robotoRegular);
        teamPlayerEditText.setHint(getString(R.string.WO054));


        teamPlayerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // search only once the input is longer than two bytes
                if (s.toString().getBytes().length > 2) {

                    teamPlayerSelectionRecyclerViewAdapter.clearData();
                    startSearch(s.toString());

                } else if (previousLength > 2) {

                    if (teamPlayerListView.getVisibility() == View.INVISIBLE) {
                        teamPlayerListView.setVisibility(View.VISIBLE);
                        teamPlayerNotFoundLayout.setVisibility(View.INVISIBLE);
                    }
                    teamPlayerSelectionRecyclerViewAdapter.clearData();
                    if (currentDisposable != null && !currentDisposable.isDisposed()) {
                        currentDisposable.dispose();
                    }

                }

                if (s.toString().length() == 0) {
                    eraseAllLayout.setVisibility(View.GONE);
                } else {
                    eraseAllLayout.setVisibility(View.VISIBLE);
                }

                // Saved after the checks above so the next change is compared against this one.
                previousLength = s.toString().getBytes().length;
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        });

        full_leagues = new int[]{47, 87, 42, 73, 55, 54, 426, 390};

        playerSearchDone = true;
        leagueSearchDone = true;
        teamSearchDone = true;
        chosenInfoIdForPost = -1;
        chosenInfoTypeForPost = -1;

        if (infoType == 21) {
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.GONE);
        }

        imageUsageLevel = pref.getInt("dataLevel", 0);
        themeType = getThemeType();


        // Analytics failures are only logged, so they cannot stop the screen from opening; the
        // event id depends on whether infoType is 21.
        try {
            Map<String, String> paramMap = getParamMapWithAdsInStringForPageMoveEvent();
            paramMap.put("ad", getIntent().getStringExtra("ad"));

            if (infoType == 21) {
                sendPageMoveEvent("MI05", paramMap);
            } else {
                sendPageMoveEvent("SE06", paramMap);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void startSearch(String searchRequest) {

        // Player search is always requested; the team and league flags are on only when infoType
        // is not 21.
        startInfoSearch(searchRequest, infoType != 21,true, infoType != 21);

    }

    public void startInfoSearch(String searchRequest, boolean teamSearch, boolean playerSearch, boolean leagueSearch) {

        try {
            // Cancelling first keeps at most one search running, so results from an older query
            // cannot overwrite a newer one.
            if (currentDisposable != null && !currentDisposable.isDisposed()) {
                currentDisposable.dispose();
            }

            // Results are stored as they arrive but shown only on completion. On error the
            // stored results are dropped and the not-found message is shown.
            currentDisposable = searchInfoByNamePresenter.getAllInfoByName(searchRequest, appLang, false, true, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allSearchedInfo -> {
                        this.allSearchedInfo = allSearchedInfo;
                    }, e -> {
                        Crashlytics.logException(e);
                        Timber.e(e);
                        this.allSearchedInfo = Collections.emptyList();
                        afterSearchByNameDoneRoutine();
                    }, () -> {
                        afterSearchByNameDoneRoutine();
                    });

            getDisposableManager().add(currentDisposable);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Registered only between onResume and onPause, so choices posted while the screen is
            // paused are not received. Failures here are logged rather than thrown.
            bus.register(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            bus.unregister(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the ButterKnife bindings; the view fields are null afterwards.
            unbinder.unbind();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // For infoType 21, the chosen id and type are passed back in a bundle, each -1 if nothing
        // was chosen; otherwise back navigation is plain.
        if (infoType == 21) {
            Bundle backPressBundle = new Bundle();
            backPressBundle.putInt("infoId", chosenInfoIdForPost);
            backPressBundle.putInt("infoType", chosenInfoTypeForPost);
            super.onBackPressedWithParameter(backPressBundle);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void updateUserChoice(UpdateUserPreferenceEvent updateUserPreferenceEvent) {

        // Only events with info type 1 are kept. Each one records the chosen id and marks every
        // matching result as followed in the adapter, which relies on allSearchedInfo already
        // holding search results.
        if (updateUserPreferenceEvent.getInfoType() == 1) {
            chosenInfoTypeForPost = updateUserPreferenceEvent.getInfoType();
            chosenInfoIdForPost = updateUserPreferenceEvent.getViewId();

            for (Info info : allSearchedInfo) {
                if (info.getId() == chosenInfoIdForPost) {
                    teamPlayerSelectionRecyclerViewAdapter.updateFollowingListForPost(info, true);
                }
            }

        }
    }

}
