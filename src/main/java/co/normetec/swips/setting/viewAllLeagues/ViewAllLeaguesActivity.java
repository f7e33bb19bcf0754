/*
 * Shows leagues grouped into football, basketball and baseball lists and lets the user narrow them
 * with a name search. onCreate loads the default lists from Realm through a presenter, using
 * resource arrays of categories to keep. A text watcher on the search box starts a search once the
 * input exceeds two bytes and restores the defaults when the box is emptied. Only one search runs
 * at a time, guarded by leagueSearchDone; the result view splits results by sport, orders them
 * with the same category arrays and hands them to afterSearchByNameDoneRoutine, which switches
 * between the list and the not-found layout.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ViewAllLeaguesActivity extends BaseActivity {

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    LeaguePresenter leaguePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    SearchInfoByNamePresenter searchInfoByNamePresenter;
    /**
     * Application-wide Otto bus taken from AndroidApplication in onCreate; registered in onResume
     * and unregistered in onPause, so startDetailedActivity only receives events while this screen
     * is in front.
     */
    Bus bus;

    @BindView(R.id.name)
    TextView toolbarTitle;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.eraseAllLayout)
    FrameLayout eraseAllLayout;

    @BindView(R.id.messages)
    LinearLayout messages;

    @BindView(R.id.leagueNotFound)
    TextView leagueNotFound;

    @BindView(R.id.textAddMoreLater)
    TextView textAddMoreLater;

    @BindView(R.id.textLetUsKnow)
    TextView textLetUsKnow;

    @BindView(R.id.leagueNotFoundLayout)
    RelativeLayout leagueNotFoundLayout;

    @BindView(R.id.leagueWillAddMore)
    TextView leagueWillAddMore;

    @BindView(R.id.viewAllLeaguesRecyclerView)
    RecyclerView viewAllLeaguesRecyclerView;

    @BindView(R.id.searchEditText)
    OnKeyPrimeEditText searchEditText;

    @BindView(R.id.wholeView)
    CoordinatorLayout wholeView;

    @BindView(R.id.dummyFocusLayout)
    LinearLayout dummyFocusLayout;

    ViewAllLeaguesRecyclerViewAdapter viewAdapter;

    /**
     * Lists currently shown: they point at the default lists when the search box is empty and at
     * freshly sorted search results otherwise.
     */
    List<League> footballList = new ArrayList<>();
    List<League> baseballList = new ArrayList<>();
    List<League> basketballList = new ArrayList<>();

    /**
     * Loaded once in onCreate; emptying the search box reuses these same list objects instead of
     * querying again.
     */
    List<League> defaultFootballList = new ArrayList<>();
    List<League> defaultBasketballList = new ArrayList<>();
    List<League> defaultBaseballList = new ArrayList<>();

    /**
     * Raw results of the running search, replaced by onInfoReceived and read when the search
     * completes.
     */
    List<League> allSearchedLeagues;

    Unbinder unbinder;

    /**
     * Text the running search was started with, compared on completion to detect typing that
     * happened meanwhile.
     */
    String currentSearchedLeagueString;

    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoMedium")
    Typeface medium;

    /**
     * True when no search is running; startLeagueSearch ignores calls while it is false, and both
     * completion and error set it back.
     */
    boolean leagueSearchDone;
    /**
     * Byte length of the search text after the previous change, used to notice the moves from
     * above two bytes down to two or fewer, and to empty.
     */
    int previousLength;

    String userAgent;
    String id;
    String language;
    String appLang;
    String country;
    String locale;

    int colorTheme;

    @OnClick(R.id.moveBack)
    public void onBackClicked(View view) {
        onBackPressed();
    }

    //pop up feedback activity when clicked
    @OnClick(R.id.feedbackLayout)
    public void onFeedbackClicked(View view) {
        Intent intent2 = new Intent(this, ViewFeedbackListActivity.class);
        startActivityForResult(intent2, Constants.FEEDBACKACTIVITY_REQUESTCODE);
    }

    //clear the search text when clicked
    @OnClick(R.id.eraseAllLayout)
    public void eraseAll() {
        searchEditText.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the injected context, pref and typefaces are read below.
        getApplicationComponent().inject(this);
        setContentView(R.layout.activity_viewallleagues);
        // Binding needs the content view set first; the returned unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);

        bus = ((AndroidApplication) context).getBus();
        boolean excludedthumbnail = pref.getBoolean("ExcludeImage", false);
        int dataLv = pref.getInt("dataLevel", 0);

        // The adapter gets the first entry of the comma-separated Language preference, e.g.
        // "en,ko" gives "en", with "en" when the preference is missing.
        viewAdapter = new ViewAllLeaguesRecyclerViewAdapter(bold, regular, medium, context, pref.getString("Language", "en").split(",")[0], excludedthumbnail, dataLv, getThemeType());
        viewAllLeaguesRecyclerView.setAdapter(viewAdapter);

        userAgent = pref.getString("userAgent", "");
        // AnonymousKey is stored as an int, so a missing key becomes "0".
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        // locale uses the whole Language string, so "en,ko" with country "US" gives "en,ko-US",
        // while appLang keeps only "en".
        locale = language + "-" + country;

        toolbarTitle.setTypeface(regular);
        toolbarTitle.setText(context.getResources().getString(R.string.SS012));

        textAddMoreLater.setTypeface(regular);
        textLetUsKnow.setTypeface(regular);
        textAddMoreLater.setText(context.getResources().getString(R.string.FS017));
        textLetUsKnow.setText(context.getResources().getString(R.string.FS018));

        leagueNotFound.setTypeface(bold);
        leagueNotFound.setText(context.getResources().getString(R.string.SS006));


        // Indexes 0, 1 and 2 select football, basketball and baseball in callLeaguesBySport;
        // appLang must already be set because the query uses it.
        defaultFootballList = callLeaguesBySport(0);
        defaultBasketballList = callLeaguesBySport(1);
        defaultBaseballList = callLeaguesBySport(2);

        allSearchedLeagues = new ArrayList<>();


        previousLength = 0;
        viewAdapter.updateLeaguePreference(defaultFootballList, defaultBasketballList, defaultBaseballList);

        // Starting true lets the first qualifying query start a search.
        leagueSearchDone = true;
        searchEditText.setTypeface(regular);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // A search starts when the text is longer than two bytes, e.g. "abc" (3) searches
                // but "ab" (2) does not; with Android's UTF-8 default, one three-byte character is
                // enough. Each such change clears the adapter, but a new search starts only if
                // none is running.
                if (editable.toString().getBytes().length > 2) {
                    viewAdapter.clearData();
                    startLeagueSearch(editable.toString());
                } else {

                    // Dropping from a searchable length to two bytes or fewer clears the shown
                    // results and brings the list back if it had been set INVISIBLE.
                    if (previousLength > 2) {
                        if (viewAllLeaguesRecyclerView.getVisibility() == View.INVISIBLE) {
                            viewAllLeaguesRecyclerView.setVisibility(View.VISIBLE);
                            leagueNotFoundLayout.setVisibility(View.INVISIBLE);
                        }
                        viewAdapter.clearData();
                    }
                }

                if (editable.toString().length() == 0) {
                    eraseAllLayout.setVisibility(View.GONE);
                    // Defaults are restored only on the change that empties the box, e.g. deleting
                    // the last character of "a", not on repeated empty events.
                    if (previousLength != 0) {
                        leagueSearchDone = true;
                        footballList = defaultFootballList;
                        basketballList = defaultBasketballList;
                        baseballList = defaultBaseballList;
                        afterSearchByNameDoneRoutine();
                    }
                } else {
                    eraseAllLayout.setVisibility(View.VISIBLE);
                }
                // Recorded after both checks so they compare the new text against the previous
                // one.
                previousLength = editable.toString().getBytes().length;
            }
        });

        Intent intent = getIntent();

        sendPageMoveEvent("FE05-1", UtilFuncs.adOnlyMap(intent));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from registering, such as a repeated registration, are swallowed so resuming
        // continues.
        try {
            bus.register(this);
        } catch (Exception e) {
        }

        //clear focus so that keyboard won't suddenly pop up when back from other pages
        searchEditText.clearFocus();
        // Moving focus to the dummy layout keeps the search field from taking focus and raising
        // the keyboard.
        dummyFocusLayout.requestFocus();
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
            // Exceptions from unbind, such as bindings already cleared, are ignored.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void startDetailedActivity(StartDetailedActivityEvent event) {
        Intent intent = new Intent(this, DetailedActivity.class);
        intent.putExtra("infoType", event.getInfoType());
        intent.putExtra("sportType", event.getSportType());
        intent.putExtra("infoId", event.getInfoId());
        intent.putExtra("category_cd", event.getCategory_cd());
        intent.putExtra("leagueCategory", event.getLeagueCategory());
        intent.putExtra("pageNum", 106);
        startActivityForResult(intent, Constants.DETAILEDACTIVITY_REQUESTCODE);
    }

    /**
     * Loads the kept leagues of one sport: 0 football, 1 basketball, 2 baseball, each with its own
     * full and reg category arrays; any other index yields a new empty list without touching
     * Realm.
     */
    public List<League> callLeaguesBySport(int sportIndex) {

        if (sportIndex > 2 || sportIndex < 0) {
            return new ArrayList<>();
        } else {
            int[] fullLeagueCategoryList;
            int[] regLeagueCategoryList;
            int sportInt;

            if (sportIndex == 2) {
                fullLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_bs_full_league_categories_to_keep);
                regLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_bs_reg_league_categories_to_keep);
                sportInt = ConstantsData.BASEBALL;
            } else if (sportIndex == 1) {
                fullLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_bk_full_league_categories_to_keep);
                regLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_bk_reg_league_categories_to_keep);
                sportInt = ConstantsData.BASKETBALL;
            } else {
                fullLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_fo_full_league_categories_to_keep);
                regLeagueCategoryList = context.getResources().getIntArray(R.array.viewallleague_order_of_fo_reg_league_categories_to_keep);
                sportInt = ConstantsData.FOOTBALL;
            }
            return realmLeagueSimplePresenter.getLeaguesForLeagueSelectionByLeagueCategories(context, fullLeagueCategoryList, regLeagueCategoryList, sportInt, appLang, realm);
        }
    }

    /**
     * Ignored while a search runs; text typed meanwhile is picked up when onInfoReceptionComplete
     * compares it with currentSearchedLeagueString. The result view is attached before the request
     * starts, and the returned subscription goes to the disposable manager.
     */
    public void startLeagueSearch(String searchString) {
        if (leagueSearchDone) {
            leagueSearchDone = false;
            allSearchedLeagues = new ArrayList<>();
            currentSearchedLeagueString = searchString;
            searchInfoByNamePresenter.attachView(showSearchLeaguesByNameResultView);
            getDisposableManager().add(searchInfoByNamePresenter.getAllLeaguesByNameAndCountryName(searchString, appLang));
        }
    }

    /**
     * Receives search results; onInfoReceived only stores the list, while completion and error
     * both end the running search.
     */
    ShowInfoView<List<Info>> showSearchLeaguesByNameResultView = new ShowInfoView<List<Info>>() {
        @Override
        public void onInfoReceived(List<Info> infoList) {
            // The Info list is reinterpreted as a League list without copying; a later call
            // replaces the earlier list.
            allSearchedLeagues = (List<League>) (List<?>) infoList;
        }

        @Override
        public void onInfoReceptionComplete() {
            leagueSearchDone = true;
            // If the box no longer holds the searched text, these results are dropped unshown and
            // a new search for the current text starts if it is over two bytes long.
            if (!currentSearchedLeagueString.equals(searchEditText.getEditableText().toString())) {
                // the text changed while searching, so search again with the current text
                currentSearchedLeagueString = searchEditText.getEditableText().toString();
                allSearchedLeagues.clear();
                if (currentSearchedLeagueString.getBytes().length > 2) {
                    startLeagueSearch(currentSearchedLeagueString);
                }
            } else {
                List<League> searchedFootballList = new ArrayList<>();
                List<League> searchedBasketballList = new ArrayList<>();
                List<League> searchedBaseballList = new ArrayList<>();


                for (int i = 0; i < allSearchedLeagues.size(); i++) {
                    League currentLeague = allSearchedLeagues.get(i);
                    // Leagues whose sport is none of the three are left out.
                    switch (currentLeague.getSport()) {
                        case ConstantsData.FOOTBALL:
                            searchedFootballList.add(currentLeague);
                            break;
                        case ConstantsData.BASKETBALL:
                            searchedBasketballList.add(currentLeague);
                            break;
                        case ConstantsData.BASEBALL:
                            searchedBaseballList.add(currentLeague);
                            break;
                    }
                }
                // Each sport's results are reordered by its kept category arrays before display.
                footballList = sortLeaguesBySports(searchedFootballList, ConstantsData.FOOTBALL);
                basketballList = sortLeaguesBySports(searchedBasketballList, ConstantsData.BASKETBALL);
                baseballList = sortLeaguesBySports(searchedBaseballList, ConstantsData.BASEBALL);
                afterSearchByNameDoneRoutine();
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            // On error nothing is shown or cleared; only the guard is reset so the next change can
            // search again.
            leagueSearchDone = true;
        }
    };


    /**
     * Shows the list and passes all three lists to the adapter when at least one has entries;
     * otherwise hides the list as GONE and shows the not-found layout, leaving the adapter's data
     * as it was.
     */
    public void afterSearchByNameDoneRoutine() {
        boolean found = false;
        if (!(footballList == null || footballList.isEmpty())) found = true;
        else if (!(baseballList == null || baseballList.isEmpty())) found = true;
        else if (!(basketballList == null || basketballList.isEmpty())) found = true;


        if (found) {
            viewAllLeaguesRecyclerView.setVisibility(View.VISIBLE);
            leagueNotFoundLayout.setVisibility(View.INVISIBLE);
            viewAdapter.updateLeaguePreference(footballList, basketballList, baseballList);
        } else {
            viewAllLeaguesRecyclerView.setVisibility(View.GONE);
            leagueNotFoundLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Puts leagues of full categories first, then those of reg categories. The full pass removes
     * its matches from tempLeagueList, so the reg pass sees only leftovers; leagues in neither
     * array are dropped and stay in the input list.
     */
    public List<League> sortLeaguesBySports(List<League> tempLeagueList, int type) {
        List<League> newLs = sortByPredefinedLeagueCategories(tempLeagueList, type, true);
        newLs.addAll(sortByPredefinedLeagueCategories(tempLeagueList, type, false));

        return newLs;
    }

    // moves the leagues whose category is in the predefined list out of tempLeagueList, in the list's order
    public List<League> sortByPredefinedLeagueCategories(List<League> tempLeagueList, int type, boolean full) {

        // type 23 selects the bk arrays, 26 the bs arrays and any other value the fo arrays; full
        // picks the full array, otherwise the reg array.
        int[] tempCategoryList;

        if (type == 23) {
            if (full) {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_bk_full_league_categories_to_keep);

            } else {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_bk_reg_league_categories_to_keep);
            }
        } else if (type == 26) {
            if (full) {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_bs_full_league_categories_to_keep);
            } else {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_bs_reg_league_categories_to_keep);
            }
        } else {
            if (full) {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_fo_full_league_categories_to_keep);
            } else {
                tempCategoryList = getResources().getIntArray(R.array.viewallleague_order_of_fo_reg_league_categories_to_keep);
            }
        }


        List<League> newList = new ArrayList<>();

        // A null input yields an empty list.
        if (tempLeagueList != null) {
            // Output follows the category array's order, and within one category the input order;
            // e.g. categories [5, 3] with leagues of category 3, 7, 5 gives 5, 3 and leaves the 7
            // in the input.
            for (int i = 0; i < tempCategoryList.length; i++) {
                for (int j = 0; j < tempLeagueList.size(); j++) {
                    if (tempLeagueList.get(j).getCategory() == tempCategoryList[i]) {
                        newList.add(tempLeagueList.remove(j));
                        // Stepping back after the removal keeps j on the element that shifted into
                        // the freed slot, so it is not skipped.
                        j--;
                    }
                }
            }
        }
        return newList;
    }
}
