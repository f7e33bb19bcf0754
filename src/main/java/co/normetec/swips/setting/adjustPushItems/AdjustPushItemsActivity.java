/*
 * Lets the user switch push notification items on or off for one followed entity, and saves the
 * difference when the screen is left. onCreate picks the item labels and their push-code rows from
 * the intent's infoType, sport and category, then builds the list adapter. It also asks
 * GetUserFollowingFromDBPresenter for the stored following of that id, and the showUserFollowing
 * callback turns the stored codes into currentState and a copy, originalState. While the screen is
 * resumed, UpdateUserPreferenceEvent messages from the event bus flip single entries of
 * currentState or set all of them at once. onBackPressed compares the two arrays, turns each
 * changed row into signed push codes, writes them through RealmUserPreferenceSimplePresenter, logs
 * an analytics event and finishes with a FOLLOWINGS_CHANGED result.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.data.storage.DAO;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.UserFollowingList;
import co.normetec.domain.presenters.GetUserFollowingFromDBPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Activity to adjust push settings
 */
public class AdjustPushItemsActivity extends BaseActivity {

    @BindView(R.id.notificationRecyclerView)
    RecyclerView notificationRecyclerView;
    @BindView(R.id.name)
    TextView title;

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoMedium")
    Typeface medium;

    @Inject
    GetUserFollowingFromDBPresenter getUserFollowingFromDBPresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Receives the header data, labels and code rows once at creation, and gets the switch states
     * later through showCurrentPreference.
     */
    AdjustPushItemsRecyclerViewAdapter adapter;
    /**
     * Labels for the items, assigned in onCreate in the same branch as itemCode; empty when the
     * infoType, sport or category has no followable items.
     */
    String[] individualItems;

    //Information from the bundle
    int id;
    /**
     * Kind of entity. The item lists handle 0, 1, 2, 5 and 21, which map to the following types
     * "le", "te", "pl", "ma" and "mi" when saving; -100 only changes which subtitle the adapter
     * gets.
     */
    int infoType;
    /**
     * Tested by the Utils predicates to choose between the longer and shorter item sets for the
     * same sport.
     */
    int leagueCategory;
    /**
     * UTC date string, turned into a local time for the subtitle of the infoType 5, -100 and 21
     * screens.
     */
    String startDate;

    //Information from preferences
    String userAgent;
    String fbId;
    String userId;
    String locale;

    //Event Bus
    Bus bus;

    /**
     * One row per item, where row i holds the push codes that item switches. Matching against
     * stored codes and bus events looks only at a row's first code, while saving and analytics
     * write every code in the row.
     */
    int[][] itemCode;             //notification enum value list

    /**
     * Switch state per item. It is null until the stored following arrives or an all-on/all-off
     * event creates it.
     */
    boolean[] currentState;
    /**
     * Baseline copy of the loaded state; onBackPressed and createChanged compare it with
     * currentState to find changed rows.
     */
    boolean[] originalState;
    /**
     * True only when every row is on; it is also true for an empty itemCode, since no row can
     * clear it.
     */
    boolean everythingOn;


    /**
     * The done button takes the same path as the system back key, so saving always happens in
     * onBackPressed.
     */
    @OnClick(R.id.done_btn)
    public void onComplete(View v) {
        onBackPressed();
    }

    @OnClick(R.id.backButton)
    public void moveBack(View V) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because context and pref are used right below to read
        // preferences and build labels.
        getApplicationComponent().inject(this);

        // The "leagueId" extra holds the entity id for every infoType; it is the key used both to
        // load and to save the following.
        id          = getIntent().getExtras().getInt("leagueId");
        String name = getIntent().getExtras().getString("name");

        int infoSportType = getIntent().getExtras().getInt("infoSportType");

        String imageUrl = getIntent().getExtras().getString("imageUrl");
        int imageCacheVersion = getIntent().getExtras().getInt("imageCacheVersion", 0);
        infoType = getIntent().getExtras().getInt("infoType");
        leagueCategory = getIntent().getExtras().getInt("leagueCategory");

        String position = getIntent().getExtras().getString("position");

        startDate = getIntent().getExtras().getString("startDate");


        // The layout must be inflated before ButterKnife binds notificationRecyclerView and title.
        setContentView(R.layout.activity_adjustpreference);

        ButterKnife.bind(this);

        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and kept as a string here; a missing key gives
        // "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        fbId = String.valueOf(pref.getString("fbId", ""));
        String language = pref.getString("Language", "en");
        // Only the first comma-separated part of the Language preference reaches the date
        // formatter, so "en,ko" gives "en".
        String[] languageManipul = language.split(",");
        language = languageManipul[0];
        // Unlike language above, the whole Language value is used, so "en,ko" with Country "US"
        // gives "en,ko-US".
        locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
        boolean excludeImage = pref.getBoolean("ExcludeImage", false);
        int dataLevel = pref.getInt("dataLevel", 0);
        int themeType = getThemeType();
        float displayDensity = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        Timber.d("AdjPreference" + String.valueOf(id));

        // Labels and codes are chosen by infoType, then by sport and category. Any combination not
        // matched falls back to two empty arrays, which leaves nothing to switch and nothing to
        // save.
        if (infoType == 0) {
            // The longer and the regular league categories show the same three labels but use
            // different code tables.
            if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFollowableFullBasketballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFollowableFullBaseballLeagueCategories(leagueCategory)) {
                individualItems = new String[]{context.getString(R.string.WO216),
                        context.getString(R.string.WO217),
                        context.getString(R.string.WO170)
                };
                itemCode = ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
            } else if (Utils.isOneOfTheFollowableRegularFootballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFollowableRegBaseballLeagueCategories(leagueCategory)) {
                individualItems = new String[]{context.getString(R.string.WO216),
                        context.getString(R.string.WO217),
                        context.getString(R.string.WO170)
                };
                itemCode = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
            } else {
                individualItems = new String[]{};
                itemCode = new int[][]{};
            }
        } else if (infoType == 1) {
            // Team items depend on sport; baseball and football have a longer and a shorter set,
            // while basketball has one set.
            if (infoSportType == ConstantsData.FOOTBALL) {
                if (Utils.isAFollowableFullFootballTeam(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.WO171),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO172),
                            context.getString(R.string.WO059),
                            context.getString(R.string.WO174),
                            context.getString(R.string.WO175),
                            context.getString(R.string.WO176),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217),
                            context.getString(R.string.WO328)
                    };
                    itemCode = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_PRO;
                } else if (Utils.isAFollowableRegFootballTeam(leagueCategory) ||
                        RealmTeamSimplePresenter.isANationalTeam(id, realm)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO172),
                            context.getString(R.string.WO058),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217),
                            context.getString(R.string.WO328)
                    };
                    itemCode = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }
            } else if (infoSportType == ConstantsData.BASEBALL) {
                if (Utils.isAFollowableFullBaseballTeam(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.WO171),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO177),
                            context.getString(R.string.WO092),
                            context.getString(R.string.WO178),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_FULL;
                } else if (Utils.isAFollowableRegBaseballTeam(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO092),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }

            } else if (infoSportType == ConstantsData.BASKETBALL) {
                if (Utils.isAFollowableFullBasketballTeam(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO179),
                            context.getString(R.string.WO059),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }
            } else {
                individualItems = new String[]{};
                itemCode = new int[][]{};
            }
        } else if (infoType == 2) {
            // Player items depend on sport only, except for baseball, which splits on position.
            if (infoSportType == ConstantsData.FOOTBALL) {
                individualItems = new String[]{context.getString(R.string.WO171),
                        context.getString(R.string.SS014),
                        context.getString(R.string.WO176),
                        context.getString(R.string.WO172),
                        context.getString(R.string.WO173),
                        context.getString(R.string.WO174),
                        context.getString(R.string.WO175),
                        context.getString(R.string.WO182),
                        context.getString(R.string.WO181),
                        context.getString(R.string.WO216),
                        context.getString(R.string.WO217)
                };
                itemCode = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL;
            } else if (infoSportType == ConstantsData.BASEBALL) {
                // Baseball players get the pitcher set when the position extra marks a pitcher,
                // and the batter set for any other position.
                if (Player.isABaseballPitcher(position)) {
                    individualItems = new String[]{context.getString(R.string.WO191),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO176),
                            context.getString(R.string.WO193),
                            context.getString(R.string.WO181),
                            context.getString(R.string.WO182),
                            context.getString(R.string.WO047),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P;
                } else {
                    individualItems = new String[]{context.getString(R.string.WO171),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO221),
                            context.getString(R.string.WO222),
                            context.getString(R.string.WO181),
                            context.getString(R.string.WO182),
                            context.getString(R.string.WO047),
                            context.getString(R.string.WO216),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B;
                }
            } else if (infoSportType == ConstantsData.BASKETBALL) {
                individualItems = new String[]{context.getString(R.string.SS014),
                        context.getString(R.string.WO185),
                        context.getString(R.string.WO182),
                        context.getString(R.string.WO047),
                        context.getString(R.string.WO216),
                        context.getString(R.string.WO217)
                };
                itemCode = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL;
            } else {
                individualItems = new String[]{};
                itemCode = new int[][]{};
            }
        } else if (infoType == 5) {
            // Each match list repeats the team list of the same sport and depth without the WO216
            // entry, and the football lists also drop WO328, but the categories are tested with
            // different predicates.
            if (infoSportType == ConstantsData.FOOTBALL) {
                if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.WO171),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO172),
                            context.getString(R.string.WO059),
                            context.getString(R.string.WO174),
                            context.getString(R.string.WO175),
                            context.getString(R.string.WO176),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_FULL;
                } else if (Utils.isOneOfTheFootballLeagueCategoriesWithBILFTTVMatchPages(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO172),
                            context.getString(R.string.WO058),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }
            } else if (infoSportType == ConstantsData.BASEBALL) {
                if (Utils.isOneOftheBaseballLeagueCategoriesWith7MatchPages(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.WO171),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO177),
                            context.getString(R.string.WO092),
                            context.getString(R.string.WO178),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_FULL;
                } else if (Utils.isOneOftheBaseballLeagueCategoriesWith5MatchPages(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO092),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }

            } else if (infoSportType == ConstantsData.BASKETBALL) {
                if (Utils.isOneOftheBasketballLeagueCategoriesWith6MatchPages(leagueCategory)) {
                    individualItems = new String[]{context.getString(R.string.SS023),
                            context.getString(R.string.SS024),
                            context.getString(R.string.SS014),
                            context.getString(R.string.WO179),
                            context.getString(R.string.WO059),
                            context.getString(R.string.SS025),
                            context.getString(R.string.WO217)
                    };
                    itemCode = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL;
                } else {
                    individualItems = new String[]{};
                    itemCode = new int[][]{};
                }
            } else {
                individualItems = new String[]{};
                itemCode = new int[][]{};
            }
        } else if (infoType == 21) {
            individualItems = new String[]{context.getResources().getString(R.string.SS074)};
            itemCode = ConstantsData.DEFAULT_MYPOST_FOLLOWINGS;
        } else {
            individualItems = new String[]{};
            itemCode = new int[][]{};
        }


        // For these three types the subtitle is the local start time cut to its first 14
        // characters, with each space turned into a line break. startDate must be present and the
        // formatted string at least 14 characters long, or substring throws.
        if (infoType == 5) {
            adapter = new AdjustPushItemsRecyclerViewAdapter(context, imageUrl, imageCacheVersion,
                    name, infoType, infoSportType, DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(startDate, language).substring(0, 14).replace(" ", "\n"), bold, regular, medium, themeType, displayDensity,
                    individualItems, itemCode, null, excludeImage, dataLevel);
        } else if (infoType == -100) {
            adapter = new AdjustPushItemsRecyclerViewAdapter(context, imageUrl, imageCacheVersion,
                    name, infoType, infoSportType, DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(startDate, language).substring(0, 14).replace(" ", "\n"), bold, regular, medium, themeType, displayDensity,
                    individualItems, itemCode, null, excludeImage, dataLevel);
        } else if (infoType == 21) {
            adapter = new AdjustPushItemsRecyclerViewAdapter(context, imageUrl, imageCacheVersion,
                    name, infoType, infoSportType, DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(startDate, language).substring(0, 14).replace(" ", "\n"), bold, regular, medium, themeType, displayDensity,
                    individualItems, itemCode, null, excludeImage, dataLevel);
        } else {
            // Other types pass the position extra in the subtitle slot instead.
            adapter = new AdjustPushItemsRecyclerViewAdapter(context, imageUrl, imageCacheVersion,
                    name, infoType, infoSportType, position, bold, regular, medium, themeType, displayDensity,
                    individualItems, itemCode, null, excludeImage, dataLevel);
        }
        notificationRecyclerView.setAdapter(adapter);

        title.setTypeface(regular);
        if(infoType == 21) {
            title.setText(context.getResources().getString(R.string.WO365));
        } else {
            title.setText(context.getResources().getString(R.string.WO168));
        }
        // The view is attached before the load starts so the callback has a target; the returned
        // disposable goes to the activity's disposable manager.
        getUserFollowingFromDBPresenter.attachView(showUserFollowing);
        getDisposableManager().add(getUserFollowingFromDBPresenter.getUserFollowingsByIds(id, infoType));

        // The bus comes from the application object, so the injected context must be the
        // AndroidApplication or this cast fails.
        bus = ((AndroidApplication) context).getBus();

        // Page-move analytics, carrying only the ad-related values taken from the launching
        // intent.
        sendPageMoveEvent("SE04-1", UtilFuncs.adOnlyMap(getIntent()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from registering is swallowed, so the screen keeps working without bus
        // events in that case.
        try {
            bus.register(this);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events are handled only while the screen is
        // in the foreground.
        bus.unregister(this);
    }

    @Subscribe
    public void onEventReceived(UpdateUserPreferenceEvent event) {
        // An event with infoType, sportType, notificationLevel and viewId all zero means all-on or
        // all-off. getIsPitcher carries the choice: 0 turns everything off, and any other value
        // turns everything on.
        if ((event.getInfoType() == 0)
                && (event.getSportType() == 0)
                && (event.getNotificationLevel() == 0)
                && (event.getViewId() == 0)) {            //special event for all off or all on

            // A fresh array replaces currentState, sized by the label count, so this event works
            // even before the stored following arrives.
            currentState = new boolean[individualItems.length];
            if (event.getIsPitcher() == 0) {
                fillBooleanStates(currentState, false);
                everythingOn = false;
            } else {            //all on
                fillBooleanStates(currentState, true);
                everythingOn = true;
            }
            adapter.showCurrentPreference(currentState, everythingOn, false, true);
        } else {                            //regular event
            // Single-item events need a loaded state to edit, so they are dropped until one
            // exists.
            if (currentState == null) return;

            int code;
            // The sport type field carries a signed push code, where positive turns the item on
            // and negative turns it off. For example, -57 switches off the row whose first code is
            // 57.
            if (event.getSportType() < 0)
                code = -event.getSportType();
            else code = event.getSportType();

            // Only the first row whose first code matches is changed. An unknown code changes
            // nothing, but everythingOn is still recomputed below.
            for (int i = 0; i < itemCode.length; i++) {
                if (itemCode[i][0] == code) {
                    if (event.getSportType() >= 0)
                        currentState[i] = true;
                    else currentState[i] = false;
                    break;
                }

            }

            // Recomputed from scratch so a single switch turned off clears the all-on flag, and
            // turning the last one on sets it again.
            everythingOn = true;
            for (int i = 0; i < itemCode.length; i++) {
                if (currentState[i] == false) {
                    everythingOn = false;
                }
            }
            adapter.showCurrentPreference(currentState, everythingOn, false, false);
        }
    }

    /**
     * Sets every element to the same value in place; an empty array is left as it is.
     */
    public void fillBooleanStates(boolean[] bool, boolean value) {
        for (int i = 0; i < bool.length; i++)
            bool[i] = value;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Appends every code of one row, negated when the row was turned off; a row {12, 13} turned
     * off adds -12 and -13. A null row adds nothing.
     */
    private void addChangedPushCodes(List<Integer> changedPushCodesList,
                                     int[] pushCodes, boolean on) {
        if (pushCodes == null) return;

        for (int i = 0; i < pushCodes.length; i++) {
            if (on) changedPushCodesList.add(pushCodes[i]);
            else changedPushCodesList.add(-pushCodes[i]);
        }
    }

    @Override
    public void onBackPressed() {
        ArrayList<Integer> changedPushCodesList = new ArrayList<>();
        try {
            // A row counts as changed only when its final state differs from the loaded one, so
            // switching it off and back on adds no codes.
            for (int i = 0; i < itemCode.length; i++) {
                if (originalState[i] && !currentState[i]) {               //on -> off
                    addChangedPushCodes(changedPushCodesList, itemCode[i], false);
                } else if (!originalState[i] && currentState[i]) {        //off-> on
                    addChangedPushCodes(changedPushCodesList, itemCode[i], true);
                }
            }
        } catch (Exception e) {                         //In case something fails, this will prevent fatal errors.
            // If itemCode has rows but the stored following never arrived, originalState is null
            // and the first comparison throws. The exception is logged here, the list stays empty,
            // and the screen finishes as unchanged.
            Crashlytics.logException(e);
        }
        if (changedPushCodesList.size() == 0) {
            finishWithNothingChanged();
        } else {

            // The analytics event goes out before saving; finishWithNothingChanged sends it too,
            // so each exit through back logs one event.
            sendItemsNotificationSettingsChangedEvent();

            //convert the list into an array.
            int[] pt = new int[changedPushCodesList.size()];
            for (int i = 0; i < changedPushCodesList.size(); i++)
                pt[i] = changedPushCodesList.get(i);

            UserFollowingList userFollowingList = new UserFollowingList();
            UserFollowing newUserFollowing = new UserFollowing();

            // The saved following carries the entity id and only the changed codes, not the full
            // set.
            newUserFollowing.setId(id);

            // Other infoType values, such as -100, leave the following type unset.
            if (infoType == 0) {
                newUserFollowing.setType("le");
            } else if (infoType == 1) {
                newUserFollowing.setType("te");
            } else if (infoType == 2) {
                newUserFollowing.setType("pl");
            } else if (infoType == 5) {
                newUserFollowing.setType("ma");
            } else if(infoType == 21) {
                newUserFollowing.setType("mi");
            }

            // Signed codes in row order. For example, row 0 {3} turned on and row 1 {9, 10} turned
            // off give [3, -9, -10].
            newUserFollowing.setPt(pt);

            List<UserFollowing> following = new ArrayList<>();
            following.add(newUserFollowing);

            userFollowingList.setFollowing(following);

            // For type 21, the sign of the first changed code tells addPrefForMyPost whether that
            // code was turned on or off.
            if(infoType == 21 && pt.length > 0) {
                realmUserPreferenceSimplePresenter.addPrefForMyPost(realm, pt[0] > 0, false);
            }

            // The following list built above holds exactly one entry, the one for this entity.
            realmUserPreferenceSimplePresenter.updateUserFollowings(realm, userFollowingList.getFollowing());
            endRoutine();
        }

    }

    /**
     * if nothing changed when user press back button, call this method
     */
    public void finishWithNothingChanged() {
        // Tells the caller nothing needs reloading; the analytics event is still sent before
        // finishing.
        Intent intent = new Intent();
        intent.putExtra("FOLLOWINGS_CHANGED", false);
        setResult(RESULT_OK, intent);
        sendItemsNotificationSettingsChangedEvent();
        finish();
    }

    /**
     * Call this method if events have changed after the user pressed the back button
     */
    private void endRoutine() {
        // Tells the caller the followings were rewritten, so it can refresh what it shows.
        Intent intent = new Intent();
        intent.putExtra("FOLLOWINGS_CHANGED", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the FOL03 analytics event from the current and original states. val_int is the entity
     * id, or "0" for type 21; val_str is the changed-code string from createChanged, shortened by
     * UtilFuncs; val_bol is its 1 or 0 flag.
     */
    public void sendItemsNotificationSettingsChangedEvent() {
        Map<String, String> eventMap = new ArrayMap<>();
        eventMap.put("type", DAO.abbreviationForInfoType(infoType));
        if(infoType != 21) {
            eventMap.put("val_int", String.valueOf(id));
        } else {
            eventMap.put("val_int", "0");
        }

        Pair<Integer, String> valStr = createChanged(infoType, itemCode, originalState, currentState);
        eventMap.put("val_str", UtilFuncs.restrainNumCharacters(valStr.second));
        eventMap.put("val_bol", String.valueOf(valStr.first));

        sendRegularEvent("FOL03", eventMap);
    }

    /**
     * creates the val str used in event messages.
     *
     * @return pair, first value is 1 if any value changed and 0 otherwise, and second value is the string type value.
     */
    public Pair<Integer, String> createChanged(int infoType, int[][] itemCode, boolean[] originalState,
                                               boolean[] currentState) {
        // For every type but 5, each changed row adds its codes, each prefixed with a minus when
        // the row was on before, that is, switched off. A row {7, 8} going from on to off adds
        // "-7,-8,".
        String result = "";
        boolean reallyEverythingOnced = false;
        try {
            if (infoType != 5) {
                for (int i = 0; i < originalState.length; i++) {
                    if (originalState[i] != currentState[i]) {
                        reallyEverythingOnced = true;
                        result += createStringForFollowedItems(itemCode[i], originalState[i]);
                    }
                }
            } else {
                // For type 5 the string instead lists the unsigned codes of every row that is on
                // now, whether it changed or not, and the flag is 1 whenever any row is on.
                for (int i = 0; i < originalState.length; i++) {
                    if (currentState[i]) {
                        reallyEverythingOnced = true;
                        result += createStringForFollowedItems(itemCode[i], false);
                    }
                }
            }
            if (reallyEverythingOnced) {
                // Drops the trailing comma, turning "-7,-8," into "-7,-8". When the changed rows
                // had no codes, the text stays empty but the flag is still 1.
                if (!result.isEmpty())
                    return new Pair<>(1, result.substring(0, result.length() - 1));
                else
                    return new Pair<>(1, "");
            } else {
                return new Pair<>(0, "");
            }

        } catch (Exception e) {
            // A null state array, for example before the following is loaded, lands here and
            // returns an empty string with the flag as far as it got.
            return new Pair<>(reallyEverythingOnced ? 1 : 0, "");
        }
    }

    /**
     * Writes each code followed by a comma, with a minus before each one when negativeOnFront is
     * set; {7, 8} with true gives "-7,-8,". A null or empty row gives an empty string.
     */
    public String createStringForFollowedItems(int[] itemCodes, boolean negativeOnFront) {
        String result = "";
        if (itemCodes == null || itemCodes.length <= 0) return result;
        for (int i = 0; i < itemCodes.length; i++) {
            if (negativeOnFront) result += "-";
            result += Integer.toString(itemCodes[i]) + ",";
        }
        return result;
    }




    /**
     * Receives the stored following for this id and sets up both state arrays from it.
     */
    ShowInfoView<UserFollowing> showUserFollowing= new ShowInfoView<UserFollowing>() {
        @Override
        public void onInfoReceived(UserFollowing userFollowing) {
            int[] pt = userFollowing.getPt();

            currentState = new boolean[itemCode.length];

            everythingOn = true;

            // A row is on when the stored codes contain its first code. For example, stored codes
            // {57, 58, 90} turn on a row {57, 58} and leave a row {60} off.
            for (int i = 0; i < itemCode.length; i++) {
                currentState[i] = false;
                if (pt != null) {
                    for (int j = 0; j < pt.length; j++) {
                        if (pt[j] == itemCode[i][0]) {
                            currentState[i] = true;
                            break;
                        }
                    }
                }
                if (currentState[i] == false) {
                    everythingOn = false;
                }
            }

            // A separate array, filled element by element, so later edits to currentState leave
            // the baseline untouched.
            originalState = new boolean[itemCode.length];

            for (int i = 0; i < itemCode.length; i++) {
                originalState[i] = currentState[i];
            }
            adapter.showCurrentPreference(currentState, everythingOn, true, false);
        }

        @Override
        public void onInfoReceptionComplete() {
            // The presenter is destroyed after its load completes, so no further results reach
            // this callback.
            getUserFollowingFromDBPresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            // Errors are only logged, and the state stays unloaded, so single-item events are
            // ignored and leaving with no changes finishes as unchanged.
            Timber.e(e.toString());
        }
    };

}
