/*
 * Lets the user follow or unfollow teams (infoType 1) or players (infoType 2). On open it reads
 * the followed ids from the Realm-backed preference presenter and builds a sport-ordered list of
 * recommended ids. It then fetches details for both through the team or player presenter and shows
 * them in the recycler adapter. Typing three or more bytes runs a name search instead, and
 * emptying the box returns to the followed-plus-recommended list. Taps arrive as
 * UpdateUserPreferenceEvent on the Otto bus; each one toggles the id locally, updates the
 * preference, and refetches that one item so it can be queued in infoToAddNow or infoToRemoveNow,
 * to be applied on the next text change. Leaving the screen reports how many items were removed
 * and added since it opened.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * The text watcher, the presenter callbacks, the search subscription and the bus subscriber all
 * read and write the same list fields. A change to one of those lists has to be checked against
 * every one of these paths.
 */
public class TeamPlayerSelectionActivity extends BaseActivity {

    public static final String TAG = "TPSelectionActivity";

    /**
     * Set to 1 for teams and 2 for players. It is read from the "infoType" extra, with 1 when the
     * extra is absent. Titles, hints, which presenter is used and which list is shown all branch
     * on it.
     */
    int infoType;
    /**
     * Read from the "firstTime" preference with default true. When true, a back press sends no
     * change report, and the page-move event id and parameters take their first-time variants.
     */
    boolean firstTime;
    /**
     * Comes from the "mainActivity" extra. It picks the title strings and decides how the sport
     * order for recommendations is computed: from stored priorities when true, from list positions
     * otherwise.
     */
    boolean isMainActivity;
    int colorTheme;

    boolean isFBLoggedIn;
    String userAgent;
    String userId;
    String language;
    String country;
    String locale;

    View popupLayout;

    /**
     * dagger 2 injections
     */
    @Inject
    Context context;
    @Inject
    TeamPresenter teamPresenter;
    @Inject
    PlayerPresenter playerPresenter;
    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;
    @Inject
    SharedPreferences pref;
    @Inject
    SearchInfoByNamePresenter searchInfoByNamePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Holds the latest name search. It is disposed when a new search starts or when the query
     * falls to two bytes or fewer, so an older result cannot refill the adapter after the user has
     * moved on.
     */
    Disposable currentDisposable;

    Unbinder unbinder;

    @BindView(R.id.wholeView)
    RelativeLayout wholeView;
    @BindView(R.id.teamPlayerEditText)
    EditText teamPlayerEditText;
    @BindView(R.id.teamPlayerListView)
    RecyclerView teamPlayerListView;
    @BindView(R.id.teamPlayerWillAddMore)
    TextView teamPlayerWillAddMore;
    @BindView(R.id.teamPlayerNotFound)
    TextView teamPlayerNotFound;
    @BindView(R.id.teamPlayerNotFoundLayout)
    RelativeLayout teamPlayerNotFoundLayout;
    @BindView(R.id.editTextLayout)
    RelativeLayout editTextLayout;
    @BindView(R.id.eraseAllLayout)
    FrameLayout eraseAllLayout;
    @BindView(R.id.eraseAll)
    ImageView eraseAllImageView;
    @BindView(R.id.name)
    TextView toolbarTeamPlayerSelectTitle;
    @BindView(R.id.pBLoading)
    ProgressBar pBLoading;
    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;

    /**
     * Clearing the text fires afterTextChanged with an empty editable, and that path restores the
     * followed-plus-recommended list.
     */
    @OnClick(R.id.eraseAll)
    public void eraseAll() {
        teamPlayerEditText.setText("");
    }

    @OnClick(R.id.setting_backarrow_layout)
    public void onComplete(View view) {
        onBackPressed();
    }

    @OnClick(R.id.moveBack)
    public void moveBack(View view) {
        onBackPressed();
    }

    /**
     * The change report only runs outside the first-time flow. The pair is (number of items
     * unfollowed, number of items newly followed), both measured against the snapshot taken on the
     * first load.
     */
    @Override
    public void onBackPressed() {
        if (!firstTime) {
            Pair<Integer, Integer> pair = calculateNumErasedAndNumAdded();
            sendFolllowingchangedFromSE03Event(false, infoType, pair.first, pair.second);
        }
        hideProgress();

        super.onBackPressed();
    }

    /**
     * data
     */
    boolean isLength0;
    /**
     * Set on every accepted follow toggle. The next time the user empties the search box,
     * filterSearch rebuilds the list from the database so that toggled items land in the right
     * section. The load-completion callbacks then clear it.
     */
    boolean isNeedRefresh;

    TeamPlayerSelectionRecyclerViewAdapter teamPlayerSelectionRecyclerViewAdapter;

    /**
     * Recommended ids for the current infoType, in display order. They are rebuilt on each load by
     * recommendedTeamsOrPlayersIds.
     */
    List<Integer> recommendedIds;
    int teamSize;
    int teamCounter;
    int playerSize;
    int playerCounter;
    String willAddMore;
    LastSearchEvent storeLastSearchEvent;
    int previousLength;
    /**
     * Counts the recommended rows actually added during the current load. Followed ids found in
     * the recommendation tail do not count. It is reset in initTeamOrPlayList.
     */
    int recommendSum = 0;

    List<Team> allSelectedOrRecommendedTeams;
    List<Team> allSearchedTeams;
    List<Player> allSelectedOrRecommendedPlayers;
    List<Player> allSearchedPlayers;
    /**
     * Ids currently followed for this screen's type. Each load replaces it, and every accepted tap
     * toggles it. It marks rows as selected and puts followed items first in search results.
     */
    List<Integer> teamsOrPlayersSelectedSoFar;
    /**
     * Makes sure the starting snapshot below is taken only once, on the first load, and never on
     * later reloads.
     */
    boolean userPreferenceAccessedForTheFirstTime;

    /**
     * Ids followed for this infoType when the screen first loaded. calculateNumErasedAndNumAdded
     * compares the current preferences against it.
     */
    int[] allFollowedItemsAtTheBeginning;

    String appLang;

    /**
     * Both lists are filled by the update callbacks and toggled by id, so tapping the same item
     * twice leaves it out. afterTextChanged applies them to the displayed lists and then clears
     * them.
     */
    List<Info> infoToAddNow;
    List<Info> infoToRemoveNow;

    Bus bus;

    /**
     * Exceptions are logged to Crashlytics rather than thrown, so a delayed call after the view is
     * gone does not crash the screen.
     */
    private void showKeyboard() {
        try {
            if (teamPlayerEditText != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(teamPlayerEditText, 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The order of steps matters. Injection must come before pref and context are used.
     * ButterKnife binding must come before any view field is touched. The adapter and the list
     * fields must exist before onUserPreferenceReceivedFromDb starts a load whose callbacks add
     * into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        this.setContentView(R.layout.activity_teamplayerselection);
        unbinder = ButterKnife.bind(this);

        bus = ((AndroidApplication) context).getBus();

        // getExtras() has to be non-null here: an intent started without any extras fails on this
        // line.
        infoType = getIntent().getExtras().getInt("infoType", 1);
        isMainActivity = getIntent().getExtras().getBoolean("mainActivity", false);
        previousLength = 0;
        userAgent = pref.getString("userAgent", "");
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        // For example, "en" and "US" give "en-US", and an empty country gives "en-". This value is
        // passed as locale to every presenter fetch.
        locale = language + "-" + country;
        isFBLoggedIn = pref.getInt("logInType", 0) == 0;
        firstTime = pref.getBoolean("firstTime", true);

        createNotConnectedHandler(wholeView);

        userPreferenceAccessedForTheFirstTime = true;

        isNeedRefresh = false;

        //showing popup view
        popupLayout = findViewById(R.id.popup_layout);
        // The tips popup appears only on a fresh start, not on recreation, and only when the
        // "showTips" extra is true. The soft keyboard is kept hidden so it does not cover the
        // popup.
        if (savedInstanceState == null && getIntent().getBooleanExtra("showTips", false)) {
            popupLayout.setVisibility(View.VISIBLE);

            TextView textBox = popupLayout.findViewById(R.id.popupTextBox_tv);
            textBox.setTypeface(robotoRegular);

            TextView playerBar = popupLayout.findViewById(R.id.popupSearchPl_tv);
            playerBar.setTypeface(robotoBold);

            TextView p2 = popupLayout.findViewById(R.id.popupPopularPl_tv);
            p2.setTypeface(robotoBold);

            TextView p3 = popupLayout.findViewById(R.id.popupFollowPl_tv);
            p3.setTypeface(robotoBold);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The listener removes itself after closing the popup, so later taps on that layout do
            // nothing.
            popupLayout.setOnClickListener(w -> {
                closePopupView();

                w.setOnClickListener(null);
            });
        } else {
            popupLayout.setVisibility(View.GONE);
        }

        // Text size is scaled relative to a 360-wide layout
        Display display = getWindowManager().getDefaultDisplay();
        // scale_factor is width / 360 / density. For example, a width of 1080 and a density of 3
        // give 3 / 3 = 1, so the text size is 13. A width of 1440 and a density of 3.5 give about
        // 1.14, and 13 × 1.14 = 14.86 is cast down to 14.
        float size_ratio = (float) UtilFuncs.getDisplayWidth(display) / 360;

        UtilFuncs.getDisplayHeight(display);
        float density = UtilFuncs.getDisplayDensity(display);
        float scale_factor = size_ratio / density;

        teamPlayerEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * scale_factor));
        teamPlayerNotFound.setTypeface(robotoBold);
        teamPlayerNotFound.setText(getString(R.string.SS006));
        teamPlayerWillAddMore.setTypeface(robotoRegular);

        // Only the first comma-separated part is used. For example, "ko,en" gives "ko". It drives
        // the adapter language and the search language.
        appLang = pref.getString("Language", "en").split(",")[0];

        // The title stays empty for any infoType other than 1 or 2.
        String title = "";
        if (infoType == 1) {
            if (isMainActivity) {
                title = context.getResources().getString(R.string.SS021);
            } else {
                title = context.getResources().getString(R.string.SS004);
            }
        } else if (infoType == 2) {
            if (isMainActivity) {
                title = context.getResources().getString(R.string.SS022);
            } else {
                title = context.getResources().getString(R.string.SS005);
            }
        }
        toolbarTeamPlayerSelectTitle.setTypeface(robotoRegular);
        toolbarTeamPlayerSelectTitle.setText(title);

        isLength0 = true;

        boolean excludeImage = pref.getBoolean("ExcludeImage", false);
        // The adapter receives the "notificationLevel" preference (default 1) and the
        // "ExcludeImage" flag. These are read once here and are not refreshed while the screen is
        // open.
        teamPlayerSelectionRecyclerViewAdapter = new TeamPlayerSelectionRecyclerViewAdapter(context, robotoRegular, robotoBold, infoType, pref.getInt("notificationLevel", 1), excludeImage, display, getThemeType());
        teamPlayerSelectionRecyclerViewAdapter.changeLanguage(appLang);
        teamPlayerListView.setAdapter(teamPlayerSelectionRecyclerViewAdapter);
        recommendedIds = new ArrayList<>();
        teamsOrPlayersSelectedSoFar = new ArrayList<>();
        allSelectedOrRecommendedPlayers = new ArrayList<>();
        allSearchedPlayers = new ArrayList<>();
        allSelectedOrRecommendedTeams = new ArrayList<>();
        allSearchedTeams = new ArrayList<>();

        // The ids of info type 0 preferences serve as the priority list for ordering
        // recommendations by sport. The same list object is captured by the retry click listener
        // below.
        List<Integer> all = realmUserPreferenceSimplePresenter.getUserPreferenceIdsOfCertainInfoType(realm, 0);
        onUserPreferenceReceivedFromDb(realmUserPreferenceSimplePresenter.getUserPreferences(realm), all);

        teamPlayerEditText.setTypeface(robotoRegular);
        if (infoType == 1) {
            teamPlayerEditText.setHint(context.getResources().getString(R.string.FS043));
        } else {
            teamPlayerEditText.setHint(context.getResources().getString(R.string.FS045));
        }

        teamPlayerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LastSearchEvent lastSearchEvent = new LastSearchEvent();
                // The info type of the first queued entry decides which list every queued entry is
                // removed from. Removal uses equals on the Team or Player objects taken from the
                // displayed list.
                for (int i = 0; i < infoToRemoveNow.size(); i++) {
                    if (infoToRemoveNow.get(0).getInfoType() == 1) {
                        allSelectedOrRecommendedTeams.remove((Team) infoToRemoveNow.get(i));
                    } else {
                        allSelectedOrRecommendedPlayers.remove((Player) infoToRemoveNow.get(i));
                    }
                }
                // Clearing after applying makes sure each queued change is applied exactly once.
                infoToRemoveNow.clear();

                // Same rule for additions: the first entry's type chooses the target list for all
                // of them. Added items go to the end of the displayed list.
                for (int i = 0; i < infoToAddNow.size(); i++) {
                    if (infoToAddNow.get(0).getInfoType() == 1) {
                        allSelectedOrRecommendedTeams.add((Team) infoToAddNow.get(i));
                    } else {
                        allSelectedOrRecommendedPlayers.add((Player) infoToAddNow.get(i));
                    }
                }
                infoToAddNow.clear();

                lastSearchEvent.setLength(editable.length());
                lastSearchEvent.setString(editable.toString());
                // Marks this event as user-driven. Only such events, combined with isNeedRefresh,
                // make filterSearch reload from the database.
                lastSearchEvent.setLast(true);
                filterSearch(lastSearchEvent);

                // The erase button shows only while there is text. isLength0 mirrors the empty
                // state.
                if (editable.length() == 0) {
                    eraseAllLayout.setVisibility(View.GONE);
                    isLength0 = true;
                } else {
                    eraseAllLayout.setVisibility(View.VISIBLE);
                    isLength0 = false;
                }
            }
        });

        if (infoType == 1) {
            willAddMore = context.getResources().getString(R.string.FS044);
        } else if (infoType == 2) {
            willAddMore = context.getResources().getString(R.string.FS046);
        }

        // The text watcher reads these two lists, so they must exist before the first text change
        // is delivered.
        infoToAddNow = new ArrayList<>();
        infoToRemoveNow = new ArrayList<>();

        teamPlayerWillAddMore.setText(willAddMore);

        // The retry tap hides the not-connected message and reruns the whole load. It only acts if
        // the list captured in onCreate is non-null.
        notConnectedRefreshLayout.setOnClickListener(v -> {
            if (all != null) {
                hideNotConnectedMessage();
                initTeamOrPlayList();
            }
        });

        //Logging
        String eventId = infoType == 1 ? firstTime ? "TU04-1" : "SE03-2" : firstTime ? "TU04-2" : "SE03-3";
        Map<String, String> prop = createParamsMapForPageMoveEvent();
        sendPageMoveEvent(eventId, prop);
    }

    /**
     * Joins the first three ids of each array into six. For example, [1,2,3,9] and [4,5,6] give
     * [1,2,3,4,5,6]. An array shorter than three throws ArrayIndexOutOfBoundsException.
     */
    public int[] combineRecommendedIds(int[] recommendedIds1, int[] recommendedIds2) {
        int[] result = new int[6];
        for (int i = 0; i < 3; i++) {
            result[i] = recommendedIds1[i];
        }
        for (int i = 0; i < 3; i++) {
            result[i + 3] = recommendedIds2[i];
        }
        return result;
    }

    /**
     * The query length is measured in bytes of the default charset, not in characters. With UTF-8,
     * "ab" is 2 bytes and starts no search. A single Hangul or Thai character is 3 bytes and does
     * start one.
     */
    public void filterSearch(LastSearchEvent lastSearchEvent) {
        // This disposal runs before the empty and short cases, so a search still running for a
        // longer query cannot later replace the list that is about to be shown.
        if (lastSearchEvent.getString().getBytes().length <= 2) {
            if (currentDisposable != null)
                if (!currentDisposable.isDisposed())
                    currentDisposable.dispose();
            // An empty query shows the followed-plus-recommended list. A reload happens only for a
            // user edit after a follow toggle. Load-completion calls pass last=false so they do
            // not loop back into another reload.
            if (lastSearchEvent.getString().getBytes().length == 0) {
                try {
                    if (lastSearchEvent.isLast()) {
                        if (isNeedRefresh) {
                            initTeamOrPlayList();
                        }
                    }
                    // Exceptions in both blocks are swallowed without logging.
                    teamPlayerSelectionRecyclerViewAdapter.setFollowingInfoList(teamsOrPlayersSelectedSoFar);
                } catch (Exception e) {
                }
                try {
                    if (lastSearchEvent.getString().getBytes().length == 0) {
                        // The 300 ms delay reads the list field when the runnable runs, not when
                        // it is posted. Whatever the lists hold at that moment, including results
                        // of a reload, is what reaches the adapter.
                        new Handler().postDelayed(() -> {
                            if (infoType == 1) {
                                teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSelectedOrRecommendedTeams);
                            } else {
                                teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSelectedOrRecommendedPlayers);
                            }
                        }, 300);
                    } else {
                        if (infoType == 1) {
                            teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSelectedOrRecommendedTeams);
                        } else {
                            teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSelectedOrRecommendedPlayers);
                        }
                    }
                } catch (Exception e) {
                }

                // While a reload is pending, visibility is left to initTeamOrPlayList and the
                // completion callback, which shows the list again.
                if (!isNeedRefresh) {
                    showTeamOrPlayerList(0);
                }
            } else {
                // For 1 or 2 bytes, 4 is View.INVISIBLE, so both the list and the not-found layout
                // are hidden until the query grows or is cleared.
                showTeamOrPlayerList(4);
            }
        } else {
            try {
                startSearch(lastSearchEvent.getString());
            } catch (Exception e) {
            }
        }
    }

    /**
     * The parameter is an Android View visibility constant: 0 is VISIBLE and 4 is INVISIBLE. The
     * not-found layout is always hidden here.
     */
    private void showTeamOrPlayerList(int tpListView_view_visibility) {
        try {
            teamPlayerListView.setVisibility(tpListView_view_visibility);
            teamPlayerNotFoundLayout.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Disables the text box until a load-completion callback enables it again. This keeps typing
     * from racing with the rebuild. It also clears the displayed and searched lists of the current
     * type, along with the adapter, before reloading.
     */
    private void initTeamOrPlayList() {
        teamPlayerListView.setVisibility(View.INVISIBLE);
        teamPlayerEditText.setEnabled(false);
        recommendSum = 0;
        if (infoType == 1) {
            allSelectedOrRecommendedTeams.clear();
            allSearchedTeams.clear();
        } else {
            allSelectedOrRecommendedPlayers.clear();
            allSearchedPlayers.clear();
        }
        teamPlayerSelectionRecyclerViewAdapter.removeAllData();
        List<Integer> all = realmUserPreferenceSimplePresenter.getUserPreferenceIdsOfCertainInfoType(realm, 0);

        onUserPreferenceReceivedFromDb(realmUserPreferenceSimplePresenter.getUserPreferences(realm), all);
    }

    /**
     * Each call cancels the previous search and empties the adapter first. The adapter stays empty
     * until this search completes or a later call replaces it.
     */
    public void startSearch(String str) {
        if (currentDisposable != null && !currentDisposable.isDisposed())
            currentDisposable.dispose();
        teamPlayerSelectionRecyclerViewAdapter.clearData();

        // The last two flags restrict the search to teams when infoType is 1 and to players when
        // it is 2.
        currentDisposable = searchInfoByNamePresenter.getAllInfoByName(str, appLang, false, infoType == 1, infoType == 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allSearchedInfo -> {
                    for (Info info : allSearchedInfo) {
                        UtilFuncs.setDescription(info);
                    }
                    // move already selected items to the front
                    int count1 = 0;
                    // For example, results [A, B, C] with followed ids [C] swap index 2 with index
                    // 0, giving [C, B, A]. count1 is the next front slot, so several followed
                    // items end up at the front in the order of teamsOrPlayersSelectedSoFar.
                    for (int selectedid : teamsOrPlayersSelectedSoFar) {
                        int count2 = 0;
                        for (Info info : allSearchedInfo) {
                            if (selectedid == info.getId()) {
                                Collections.swap(allSearchedInfo, count2, count1);
                                count1 += 1;
                                break;
                            }
                            count2 += 1;
                        }
                    }
                    // The cast is unchecked. It relies on the presenter returning only Team
                    // objects for a team search and only Player objects for a player search.
                    if (infoType == 1) {
                        allSearchedTeams = (List<Team>) (List<?>) allSearchedInfo;
                    } else if (infoType == 2) {
                        allSearchedPlayers = (List<Player>) (List<?>) allSearchedInfo;
                    }
                }, e -> {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }, () -> {
                    // The emptiness check reads the field for the current infoType. An empty
                    // result shows the not-found layout. Otherwise the list is shown and
                    // bulk-updated with the reordered results.
                    if ((infoType == 2 && allSearchedPlayers.size() == 0) || (infoType == 1 && allSearchedTeams.size() == 0)) {
                        try {
                            teamPlayerListView.setVisibility(View.INVISIBLE);
                            teamPlayerNotFoundLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            Timber.e(e);
                        }
                    } else {
                        try {
                            teamPlayerListView.setVisibility(View.VISIBLE);
                            teamPlayerNotFoundLayout.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            Timber.e(e);
                        }
                        if (infoType == 2) {
                            teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSearchedPlayers);
                        } else {
                            teamPlayerSelectionRecyclerViewAdapter.updateByBulk(allSearchedTeams);
                        }
                    }
                });
        // Registering the subscription with the disposable manager ties it to the activity's
        // disposal handling, in addition to the manual disposal above.
        getDisposableManager().add(currentDisposable);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // firstTime is re-read from preferences here because field values are not saved in the
        // bundle.
        firstTime = pref.getBoolean("firstTime", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Registering in onResume and unregistering in onPause means bus taps are only handled
            // while the screen is in the foreground. A register failure is silently ignored.
            bus.register(this);
        } catch (Exception e) {
        }
        previousLength = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the followed-id list for this infoType and a priority list used to order sports. It
     * then requests details for followed ids, a 0, and the recommended ids, in that order, through
     * the team or player presenter. The matching ShowInfoView callback fills the displayed list.
     */
    public void onUserPreferenceReceivedFromDb(List<UserPreference> userPreferences, List<Integer> priorityInfoIds) {
        List<Integer> allTemp = new ArrayList<>(), prioTemp = new ArrayList<>();

        showProgress();

        // Only a type-0 preference whose id is in this array, at a position other than 2 or 3, is
        // added to the priority list in main-activity mode.
        int[] mainScreenFollowItemIds = new int[]{47, 87, 42, 73, 54, 55, 426, 390};

        boolean found = false;
        // Outside main-activity mode, prioTemp is the caller's list itself, not a copy.
        if (!isMainActivity && priorityInfoIds != null) {
            prioTemp = priorityInfoIds;
        }

        // Every preference is checked for both roles. It is collected as followed when its type
        // matches infoType, and in main-activity mode it is collected as a priority candidate when
        // its type is 0.
        for (int i = 0; i < userPreferences.size(); i++) {
            if (infoType == 1 && userPreferences.get(i).getInfoType() == 1) {
                allTemp.add(userPreferences.get(i).getInfoId());
            } else if (infoType == 2 && userPreferences.get(i).getInfoType() == 2) {
                allTemp.add(userPreferences.get(i).getInfoId());
            }

            if (isMainActivity && userPreferences.get(i).getInfoType() == 0) {
                found = false;
                for (int j = 0; j < mainScreenFollowItemIds.length; j++) {
                    if (userPreferences.get(i).getInfoId() == mainScreenFollowItemIds[j]) {
                        if (j != 2 && j != 3) {
                            found = true;
                            break;
                        }
                    }
                }

                if (found) {
                    prioTemp.add(userPreferences.get(i).getInfoId());
                }
            }
        }

        // The snapshot is taken only on the first call. Later reloads after toggles keep the
        // original set for the change report.
        if (userPreferenceAccessedForTheFirstTime) {
            userPreferenceAccessedForTheFirstTime = false;
            allFollowedItemsAtTheBeginning = new int[allTemp.size()];
            for (int j = 0; j < allTemp.size(); j++) {
                allFollowedItemsAtTheBeginning[j] = allTemp.get(j);
            }
        }

        if (infoType == 1) {
            recommendedIds = recommendedTeamsOrPlayersIds(true, prioTemp);
        } else {
            recommendedIds = recommendedTeamsOrPlayersIds(false, prioTemp);
        }

        // teamsOrPlayersSelectedSoFar becomes the same list object as allTemp. Later toggles in
        // keepTrackOfSelectedItems edit this list.
        teamsOrPlayersSelectedSoFar = allTemp;
        // Example: followed [10, 11] and recommended [5, 10, 7] give [10, 11, 0, 5, 10, 7]. The
        // result callbacks treat the first two items received as followed. A later item whose id
        // is already followed, like the second 10, is skipped.
        List<Integer> both = new ArrayList<>(allTemp);
        both.add(0);
        both.addAll(recommendedIds);

        if (infoType == 1) {
            teamSize = allTemp.size();
            teamCounter = 0;

            teamPresenter.attachView(showTeamsByPreferenceResultView);
            getDisposableManager().add(teamPresenter.getCombinedTeamsInfoByIds(both, userAgent, userId, locale));
        } else if (infoType == 2) {
            playerSize = allTemp.size();
            playerCounter = 0;

            playerPresenter.attachView(showPlayersByPreferenceResultView);
            getDisposableManager().add(playerPresenter.getCombinedPlayersInfoByIds(both, userAgent, userId, locale));
        }
    }

    /**
     * Picks the recommendation list from the order in which football, basketball and baseball
     * first appear among the user's type-0 preferences. Example (not main activity): orderRecent
     * holds a basketball league, then a football one. That gives basketball 0, football 1,
     * baseball MAX. Basketball sorts first, so teams come from getTeamIdsForBasketballOnly(ids,
     * true).
     */
    public List<Integer> recommendedTeamsOrPlayersIds(boolean isTeam, List<Integer> orderRecent) {
        List<Integer> ids = getTeamIdsForFootballOnly(country);
        List<UserPreference> userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 0);

        // earliest position per sport: football (1), basketball (23), baseball (26)
        int tempF = Integer.MAX_VALUE;
        int tempBAS = Integer.MAX_VALUE;
        int tempBASE = Integer.MAX_VALUE;

        // In main-activity mode the stored priority of each type-0 preference is used, and
        // orderRecent is not read. The smallest priority per sport wins.
        if (isMainActivity) {
            for (UserPreference userPreference : userPreferences) {
                int sport = realmLeagueSimplePresenter.getLeagueByIdConverted(userPreference.getInfoId(), realm).getSport();
                switch (sport) {
                    case ConstantsData.FOOTBALL:
                        if (tempF > userPreference.getPriority()) {
                            tempF = (int) userPreference.getPriority();
                        }
                        break;
                    case ConstantsData.BASKETBALL:
                        if (tempBAS > userPreference.getPriority()) {
                            tempBAS = (int) userPreference.getPriority();
                        }
                        break;
                    case ConstantsData.BASEBALL:
                        if (tempBASE > userPreference.getPriority()) {
                            tempBASE = (int) userPreference.getPriority();
                        }
                        break;
                }
            }
        } else {
            // Otherwise a preference's index in orderRecent is its rank. Null ids, unknown leagues
            // and lookup exceptions are skipped, and exceptions are logged.
            for (int i = 0; i < orderRecent.size(); i++) {
                try {
                    if (orderRecent.get(i) != null) {
                        League league = realmLeagueSimplePresenter.getLeagueByIdConverted(orderRecent.get(i), realm);
                        if (league != null) {
                            int sport = league.getSport();
                            switch (sport) {
                                case ConstantsData.FOOTBALL:
                                    if (tempF > i) {
                                        tempF = i;
                                    }
                                    break;
                                case ConstantsData.BASKETBALL:
                                    if (tempBAS > i) {
                                        tempBAS = i;
                                    }
                                    break;
                                case ConstantsData.BASEBALL:
                                    if (tempBASE > i) {
                                        tempBASE = i;
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        // A sport that never appeared keeps MAX_VALUE and sorts last. Collections.sort is stable,
        // so equal ranks keep the order football, baseball, basketball.
        List<Pair<Integer, Integer>> sportOrder = new ArrayList<>();
        sportOrder.add(new Pair<>(ConstantsData.FOOTBALL, tempF));
        sportOrder.add(new Pair<>(ConstantsData.BASEBALL, tempBASE));
        sportOrder.add(new Pair<>(ConstantsData.BASKETBALL, tempBAS));

        Collections.sort(sportOrder, new Comparator<Pair<Integer, Integer>>() {
            @Override
            public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
                return o1.second.compareTo(o2.second);
            }
        });

        // If no sport appeared, or only football did, the football list is returned as is.
        // Football first with a second sport present mixes that sport in after the first football
        // block. Basketball or baseball first puts that sport at the head.
        if (isTeam) {
            if (sportOrder.get(0).second == Integer.MAX_VALUE) {
                return ids;
            }

            if (sportOrder.get(0).first == ConstantsData.FOOTBALL) {
                if (sportOrder.get(1).second == Integer.MAX_VALUE) {
                    return ids;
                } else {
                    if (sportOrder.get(1).first == ConstantsData.BASKETBALL) {
                        return getTeamIdsForBasketballOnly(ids, false);
                    } else {
                        return getTeamIdsForBaseballOnly(ids, false);
                    }
                }
            } else if (sportOrder.get(0).first == ConstantsData.BASKETBALL) {
                return getTeamIdsForBasketballOnly(ids, true);
            } else if (sportOrder.get(0).first == ConstantsData.BASEBALL) {
                return getTeamIdsForBaseballOnly(ids, true);
            }

            return ids;
        } else {
            if (sportOrder.get(0).second == Integer.MAX_VALUE) {
                return getPlayerIdsForFootballOnly();
            }

            if (sportOrder.get(0).first == ConstantsData.FOOTBALL) {
                if (sportOrder.get(1).second == Integer.MAX_VALUE) {
                    return getPlayerIdsForFootballOnly();
                } else {
                    if (sportOrder.get(1).first == ConstantsData.BASKETBALL) {
                        return getPlayerIdsForBasketballOnly(false);
                    } else {
                        return getPlayerIdsForBaseballOnly(false);
                    }
                }
            } else if (sportOrder.get(0).first == ConstantsData.BASKETBALL) {
                return getPlayerIdsForBasketballOnly(true);
            } else if (sportOrder.get(0).first == ConstantsData.BASEBALL) {
                return getPlayerIdsForBaseballOnly(true);
            }

            return getPlayerIdsForFootballOnly();
        }
    }

    /**
     * Countries ID, TH, VN and KR get one leading fixed id plus a country-specific block after the
     * first common block. Any other code, including an empty one, gets the four common blocks.
     */
    public List<Integer> getTeamIdsForFootballOnly(String country) {
        List<Integer> ids = new ArrayList<>();
        switch (country) {
            case "ID":
                ids.add(6324);
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.id_13to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to26_football_t)));
                break;
            case "TH":
                ids.add(5788);
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.th_13to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to26_football_t)));
                break;
            case "VN":
                ids.add(5894);
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.vn_13to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to26_football_t)));
                break;
            case "KR":
                ids.add(7804);
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.kr_13to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to26_football_t)));
                break;
            default:
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to26_football_t)));
                ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_27to30_football_t)));
                break;
        }
        return ids;
    }

    /**
     * Blocks are cut from footballIds by index. The basketball-first layout needs at least 18
     * football ids and the other layout at least 24; fewer make subList throw
     * IndexOutOfBoundsException.
     */
    public List<Integer> getTeamIdsForBasketballOnly(List<Integer> footballIds, boolean basketballFirst) {
        List<Integer> ids = new ArrayList<>();
        if (basketballFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_t)));
            // Basketball first gives: basketball block one, football 0–8, basketball block two,
            // football 9–17.
            ids.addAll(footballIds.subList(0, 9));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_7to12_basketball_t)));
            ids.addAll(footballIds.subList(9, 18));
        } else {
            // Otherwise it gives: football 0–8, basketball block one, football 9–23.
            ids.addAll(footballIds.subList(0, 9));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_t)));
            ids.addAll(footballIds.subList(9, 24));
        }
        return ids;
    }

    /**
     * Uses the same index layout and the same size needs as the basketball variant, with the
     * baseball resource arrays.
     */
    public List<Integer> getTeamIdsForBaseballOnly(List<Integer> footballIds, boolean baseballFirst) {
        List<Integer> ids = new ArrayList<>();
        if (baseballFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_t)));
            ids.addAll(footballIds.subList(0, 9));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_7to12_baseball_t)));
            ids.addAll(footballIds.subList(9, 18));
        } else {
            ids.addAll(footballIds.subList(0, 9));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_t)));
            ids.addAll(footballIds.subList(9, 24));
        }
        return ids;
    }

    /**
     * Concatenates the five football player resource arrays in order. This list is also the
     * fallback when no sport ordering is available.
     */
    public List<Integer> getPlayerIdsForFootballOnly() {
        List<Integer> ids = new ArrayList<>();
        ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
        ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));
        ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to18_football_p)));
        ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_19to24_football_p)));
        ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_25to30_football_p)));
        return ids;
    }

    /**
     * Basketball first puts the first basketball block ahead of football, and the second
     * basketball block after the first football block. Otherwise one basketball block follows the
     * first football block and the second is not used.
     */
    public List<Integer> getPlayerIdsForBasketballOnly(boolean basketballFirst) {
        List<Integer> ids = new ArrayList<>();
        if (basketballFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_7to12_basketball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to18_football_p)));
        } else {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to18_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_19to24_football_p)));
        }
        return ids;
    }

    /**
     * Unlike basketball, only one baseball block is used. It comes first when baseballFirst is
     * true, and after the first football block otherwise. Four football blocks are added in both
     * cases.
     */
    public List<Integer> getPlayerIdsForBaseballOnly(boolean baseballFirst) {
        List<Integer> ids = new ArrayList<>();
        if (baseballFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to18_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_19to24_football_p)));
        } else {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_16to18_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_19to24_football_p)));
        }
        return ids;
    }

    /**
     * events
     */
    ShowInfoView<Team> showTeamsByPreferenceResultView = new ShowInfoView<Team>() {
        @Override
        public void onInfoReceived(Team team) {
            team.setDescription(descriptionStringForFoundTeam(team, appLang));
            // Position alone decides the section. Items before the followed count are marked
            // selected. Later ones are added unselected as recommendations, unless their id is
            // already followed.
            if (teamCounter < teamsOrPlayersSelectedSoFar.size()) {
                team.setSelected(true);
                allSelectedOrRecommendedTeams.add(team);
            } else {
                if (!teamsOrPlayersSelectedSoFar.contains(team.getId())) {
                    team.setSelected(false);
                    allSelectedOrRecommendedTeams.add(team);
                    recommendSum += 1;
                }
            }

            teamCounter += 1;
        }

        @Override
        public void onInfoReceptionComplete() {
            // When at most one recommendation was added, the last row is dropped. On an empty
            // list, remove(-1) throws and the exception is logged.
            if (recommendSum <= 1) {
                try {
                    allSelectedOrRecommendedTeams.remove(allSelectedOrRecommendedTeams.size() - 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }

            hideProgress();
            hideNotConnectedMessage();

            // Re-enables the box disabled by initTeamOrPlayList. When the load was triggered by a
            // user edit after a toggle, the keyboard is reopened after 200 ms.
            teamPlayerEditText.setEnabled(true);
            if (isNeedRefresh) {
                teamPlayerEditText.postDelayed(() -> showKeyboard(), 200);
            }
            isNeedRefresh = false;

            // last=false shows the list without triggering another reload. The presenter is
            // destroyed after every load, and the next load attaches a view again.
            LastSearchEvent lastSearchEvent = new LastSearchEvent();
            lastSearchEvent.setLength(0);
            lastSearchEvent.setString("");
            lastSearchEvent.setLast(false);
            filterSearch(lastSearchEvent);
            teamPresenter.destroy();
        }

        // The not-connected layout is shown, and its click listener from onCreate retries the
        // whole load.
        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            hideProgress();
            if (notConnectedRefreshLayout != null) {
                notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                showNotConnectedMessageOrOtherErrorMessage();
            }
        }
    };

    /**
     * Mirrors the team callbacks for players. Descriptions come from UtilFuncs.setDescription, and
     * positions are counted with playerCounter.
     */
    ShowInfoView<Player> showPlayersByPreferenceResultView = new ShowInfoView<Player>() {
        @Override
        public void onInfoReceived(Player player) {
            UtilFuncs.setDescription(player);
            if (playerCounter < teamsOrPlayersSelectedSoFar.size()) {
                player.setSelected(true);
                allSelectedOrRecommendedPlayers.add(player);
            } else {
                if (!teamsOrPlayersSelectedSoFar.contains(player.getId())) {
                    player.setSelected(false);
                    allSelectedOrRecommendedPlayers.add(player);
                    recommendSum += 1;
                }
            }

            playerCounter += 1;
        }

        @Override
        public void onInfoReceptionComplete() {
            if (recommendSum <= 1) {
                try {
                    allSelectedOrRecommendedPlayers.remove(allSelectedOrRecommendedPlayers.size() - 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }

            hideProgress();
            hideNotConnectedMessage();

            teamPlayerEditText.setEnabled(true);
            if (isNeedRefresh) {
                teamPlayerEditText.postDelayed(() -> showKeyboard(), 200);
            }
            isNeedRefresh = false;

            LastSearchEvent lastSearchEvent = new LastSearchEvent();
            lastSearchEvent.setLength(0);
            lastSearchEvent.setString("");
            lastSearchEvent.setLast(false);
            filterSearch(lastSearchEvent);
            playerPresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            hideProgress();
            if (notConnectedRefreshLayout != null) {
                notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                showNotConnectedMessageOrOtherErrorMessage();
            }
        }
    };

    /**
     * Receives a tapped team fetched again after its preference update. If the team is already in
     * the displayed list, it is toggled in infoToRemoveNow; otherwise it gets a description and is
     * toggled in infoToAddNow.
     */
    ShowInfoView<Team> updateTeamPreferenceResultView = new ShowInfoView<Team>() {
        @Override
        public void onInfoReceived(Team team) {
            boolean erase = false;
            int position = 0;
            for (int i = 0; i < allSelectedOrRecommendedTeams.size(); i++) {
                if (allSelectedOrRecommendedTeams.get(i).getId() == team.getId()) {
                    erase = true;
                    position = i;
                    break;
                }
            }

            if (erase) {
                checkForDuplicateAndErase(infoToRemoveNow, allSelectedOrRecommendedTeams.get(position));
            } else {
                team.setDescription(descriptionStringForFoundTeam(team, appLang));
                checkForDuplicateAndErase(infoToAddNow, team);
            }

            // The adapter's following state is updated right away, while the displayed list
            // changes only on the next text change.
            teamPlayerSelectionRecyclerViewAdapter.updateFollowingInfoList(team, true);
        }

        @Override
        public void onInfoReceptionComplete() {
            // After the single-team fetch completes, the team ids are saved through the Realm
            // presenter with type 1, and the presenter is destroyed.
            realmUserPreferenceSimplePresenter.saveUserPreferencesTeamIds(realm, 1, context);
            teamPresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
        }
    };

    /**
     * Same toggle logic as the team version, applied to players.
     */
    ShowInfoView<Player> updatePlayerPreferenceResultView = new ShowInfoView<Player>() {
        @Override
        public void onInfoReceived(Player player) {
            boolean erase = false;
            int position = 0;
            for (int i = 0; i < allSelectedOrRecommendedPlayers.size(); i++) {
                if (allSelectedOrRecommendedPlayers.get(i).getId() == player.getId()) {
                    erase = true;
                    position = i;
                    break;
                }
            }

            if (erase) {
                checkForDuplicateAndErase(infoToRemoveNow, allSelectedOrRecommendedPlayers.get(position));
            } else {
                UtilFuncs.setDescription(player);
                checkForDuplicateAndErase(infoToAddNow, player);
            }

            teamPlayerSelectionRecyclerViewAdapter.updateFollowingInfoList(player, true);
        }

        // For players, completion only destroys the presenter, with no Realm save step like the
        // team path.
        @Override
        public void onInfoReceptionComplete() {
            playerPresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

        }
    };

    /**
     * Receives the updated preference and fetches that single id through the team or player update
     * view. The counters are reset and the sizes set to 1 for the one-item request. A null
     * response is ignored.
     */
    ShowInfoView<UserPreference> updateUserPreferenceView = new ShowInfoView<UserPreference>() {
        @Override
        public void onInfoReceived(UserPreference response) {
            if (response != null) {
                List<Integer> infoId = new ArrayList<>();
                infoId.add(response.getInfoId());
                if (infoType == 1) {
                    teamCounter = 0;
                    teamSize = 1;
                    teamPresenter.attachView(updateTeamPreferenceResultView);
                    getDisposableManager().add(teamPresenter.getCombinedTeamsInfoByIds(infoId, userAgent, userId, locale));
                } else if (infoType == 2) {
                    playerCounter = 0;
                    playerSize = 1;

                    playerPresenter.attachView(updatePlayerPreferenceResultView);
                    getDisposableManager().add(playerPresenter.getCombinedPlayersInfoByIds(infoId, userAgent, userId, locale));
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            updateUserPreferencePresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
        }
    };

    /**
     * ui interaction
     */
    @Subscribe
    public void updateFromTouch(UpdateUserPreferenceEvent updateUserPreferenceEvent) {
        // Runs for each tap posted on the bus. The update view is attached before
        // updateUserPreference so the response callback has a target.
        updateUserPreferencePresenter.attachView(updateUserPreferenceView);

        int numFollowed = RealmUserPreferenceSimplePresenter.getNumOfTeamsAndPlayersFollowed(realm);
        // Following is capped at 50 teams and players combined, but unfollowing is always allowed.
        // For example, at 50 followed, tapping a followed item goes through, while tapping a new
        // one shows the notice popup instead.
        if (numFollowed < 50 || realmUserPreferenceSimplePresenter.isThisEntityFollowed(updateUserPreferenceEvent.getViewId(), updateUserPreferenceEvent.getInfoType(), realm)) {
            isNeedRefresh = true;
            keepTrackOfSelectedItems(updateUserPreferenceEvent.getViewId());
            updateUserPreferencePresenter.updateUserPreference(updateUserPreferenceEvent.getViewId(), updateUserPreferenceEvent.getInfoType(), updateUserPreferenceEvent.getNotificationLevel(), updateUserPreferenceEvent.getSportType(), updateUserPreferenceEvent.getIsPitcher(), updateUserPreferenceEvent.getLeagueCategory());
            Timber.d("update " + updateUserPreferenceEvent.getViewId());
        } else {
            hideKeyboard();
            createNoticeOnlyPopupType2(UtilFuncs.createCurrentFollowingsInfoSpannableString(context.getResources().getString(R.string.FS037), context, realmUserPreferenceSimplePresenter, realm, getThemeType()), context, robotoRegular, robotoBold, wholeView);
        }
    }

    /**
     * Toggles the id in teamsOrPlayersSelectedSoFar: the first match is removed, or the id is
     * appended when absent. Duplicate ids lose only one entry per call.
     */
    public void keepTrackOfSelectedItems(int infoId) {
        boolean erased = false;
        for (int i = 0; i < teamsOrPlayersSelectedSoFar.size(); i++) {
            // The Integer element is unboxed before the comparison, so ids are compared by value.
            if (teamsOrPlayersSelectedSoFar.get(i) == infoId) {
                teamsOrPlayersSelectedSoFar.remove(i);
                erased = true;
                break;
            }
        }

        if (!erased) {
            teamsOrPlayersSelectedSoFar.add(infoId);
        }
    }

    /**
     * When nothing has focus, getCurrentFocus() returns null. The resulting exception is caught
     * and logged rather than thrown.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("KeyBoardUtil", e.toString(), e);
        }
    }

    /**
     * kept counts the initial ids still followed. Example: initial [1, 2, 3] and current [2, 3, 4,
     * 5] give kept 2, so erased is 3 − 2 = 1 and added is 4 − 2 = 2.
     */
    private Pair<Integer, Integer> calculateNumErasedAndNumAdded() {
        List<UserPreference> userPreferenceList = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, infoType);
        int status = 0;
        for (int i = 0; i < allFollowedItemsAtTheBeginning.length; i++) {
            for (int j = 0; j < userPreferenceList.size(); j++) {
                if (userPreferenceList.get(j).getInfoId() == allFollowedItemsAtTheBeginning[i]) {
                    status += 1;
                    break;
                }
            }
        }
        return new Pair<>((allFollowedItemsAtTheBeginning.length - status), (userPreferenceList.size() - status));
    }

    /**
     * Toggles d in infos by id: the first entry with the same id is removed, otherwise d is
     * appended.
     */
    public void checkForDuplicateAndErase(List<Info> infos, Info d) {
        boolean erase = false;
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getId() == d.getId()) {
                erase = true;
                infos.remove(i);
                break;
            }
        }

        if (!erase) {
            infos.add(d);
        }
    }

    /**
     * The language argument is not used. The result is country name and league name joined by " /
     * ".
     */
    public String descriptionStringForFoundTeam(Team team, String language) {
        return team.getCountry_name() + " / " + team.getLeague_name();
    }

    /**
     * Returns the team name alone when the position is null or has no two-letter form. Otherwise
     * it returns the team name, a comma, and that code.
     */
    public String descriptionStringForFoundPlayer(Player player, String language) {

        if (player.getPosition() == null || Utils.twoLetterPosition(player.getSport(), player.getPosition()).equals("")) {
            return player.getTeam_name();
        } else {
            return player.getTeam_name() + ", " + Utils.twoLetterPosition(player.getSport(), player.getPosition());
        }
    }

    /******************************************************
     * Data
     ******************************************************/
    class LastSearchEvent {
        /**
         * Carries one filter request. Only string and last are read by filterSearch.
         */
        int length;
        String string;
        boolean last = false;

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

    }

    /**
     * Starts from the map built by UtilFuncs.adOnlyMap for this intent. In the first-time flow it
     * adds "val_bol" from the stored integer preference, defaulting to 0.
     */
    public Map<String, String> createParamsMapForPageMoveEvent() {
        Map<String, String> pageMoveEventParameters = UtilFuncs.adOnlyMap(getIntent());
        if (firstTime) {
            pageMoveEventParameters.put("val_bol", Integer.toString(pref.getInt("tu06ABTestValBol", 0)));
        }
        return pageMoveEventParameters;
    }

    /**
     * Failures are logged to Timber and Crashlytics instead of being thrown.
     */
    public void closePopupView() {
        try {
            popupLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Both progress helpers check for a null binding, so they do nothing when the progress bar is
     * not bound.
     */
    public void showProgress() {
        if (pBLoading != null) {
            pBLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (pBLoading != null) {
            pBLoading.setVisibility(View.GONE);
        }
    }
}
