/*
 * Shows a tutorial page where the user picks leagues to follow, one sport tab at a time (football,
 * basketball, baseball). onCreate reads stored preferences and starts on football. onCreateView
 * scales every view against a 360x640 reference screen and applies the theme. It then loads each
 * sport's league list from Realm through callLeaguesBySport, marks leagues the user already
 * follows, and shows the current sport's list in the adapter. Tapping a tab swaps the adapter's
 * list. Toggling a league arrives as an UpdateUserPreferenceEvent on the Otto bus, which updates
 * preferenceIds and sends the change to updateUserPreferencePresenter.
 */
package co.normetec.swips.tutorials.tu03LeagueSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class TutorialsFragment2 extends BaseFragment {
    public static final String TAG = "TutorialsFragment2";

    @Inject
    Context context;
    Unbinder unbinder;
    Bus bus;

    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;
    @BindView(R.id.leagueSelectionMessage)
    TextView leagueSelectionMessage;

    @BindView(R.id.football)
    TextView football;
    @BindView(R.id.footballButton)
    TextView footballButton;

    @BindView(R.id.basketball)
    TextView basketball;
    @BindView(R.id.basketballButton)
    TextView basketballButton;

    @BindView(R.id.baseball)
    TextView baseball;
    @BindView(R.id.baseballButton)
    TextView baseballButton;

    @BindView(R.id.sportsSelectorLayout)
    RelativeLayout sportsSelectorLayout;
    @BindView(R.id.sportsSelector)
    LinearLayout sportsSelector;
    @BindView(R.id.sportsSelectorButtons)
    LinearLayout sportsSelectorButtons;
    @BindView(R.id.sportsSelectorLayoutBackground)
    ImageView sportsSelectorLayoutBackground;

    @BindView(R.id.iVLeagueSelBg)
    AppCompatImageView iVLeagueSelBg;
    @BindView(R.id.leaguesSelected)
    RecyclerView leaguesSelected;
    @BindView(R.id.cLLeagueSelector)
    ConstraintLayout cLLeagueSelector;

    @BindView(R.id.modifyLater)
    AutoResizeTextView modifyLater;
    @BindView(R.id.nextFragment)
    TextView nextFragment;
    @BindView(R.id.next_fragment_layout)
    FrameLayout nextFragmentLayout;

    @BindView(R.id.firstTimeActivity_fragment_skip)
    TextView firstTimeActivityFragmentSkip;
    @BindView(R.id.firstTimeActivity_fragment_skip_layout)
    LinearLayout firstTimeActivityFragmentSkipLayout;
    @BindView(R.id.arrowImg)
    ImageView arrowImg;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;
    @Inject
    LeaguePresenter leaguePresenter;

    TutorialsLeagueRecyclerViewAdapter leagueAdapter;

    /**
     * Callback for updateUserPreferencePresenter; it is attached again on every league toggle in
     * updateFromTouch, and the presenter is destroyed as soon as one update completes.
     */
    ShowInfoView<UserPreference> updateUserPreferenceView = new ShowInfoView<UserPreference>() {
        @Override
        public void onInfoReceptionComplete() {
            updateUserPreferencePresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Timber.e("userPref2" + e.toString());
        }

        @Override
        public void onInfoReceived(UserPreference data) {

        }
    };

    @Inject
    SharedPreferences pref;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    /**
     * Theme read from the "theme" preference; 1 selects the alternate palette and any other value
     * is treated as theme 0 for colors. It is only updated at the end of a successful updateTheme.
     */
    int mThemeType;

    /**
     * Info ids of leagues the user follows, filled from Realm in onCreateView and toggled by
     * updateFromTouch; each id appears at most once because updateFromTouch removes an id when
     * present instead of adding it again.
     */
    List<Integer> preferenceIds;
    /**
     * Sport whose tab is highlighted; compared against the ConstantsData sport constants by the
     * tab listeners, makePastChoiceInvisible and updateTheme.
     */
    int currentSportSelection;
    /**
     * League lists per sport, each holding full leagues followed by regular ones; set by
     * saveFullAndRegLeaguesBySports and reused when switching tabs so Realm is not queried again.
     */
    List<League> footballAllLeaguesList;
    List<League> basketballAllLeaguesList;
    List<League> baseballAllLeaguesList;
    boolean currentlyLookingUpDB;

    String id;
    String country;
    boolean languageChangedWhileLoadinggUserPreference;
    String userAgent;

    /**
     * Screen scale factors kept from onCreateView so updateTheme can size rounded corners the same
     * way the layout was sized.
     */
    float heightRatio;
    float density;

    public static TutorialsFragment2 newInstance() {
        return new TutorialsFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection must run before the preference reads below, since pref is an
        // injected field.
        getApplicationComponent().inject(this);
        bus = ((AndroidApplication) getActivity().getApplicationContext()).getBus();
        languageChangedWhileLoadinggUserPreference = false;

        currentlyLookingUpDB = false;
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and kept as its decimal string; it is 0 when the
        // key was never written.
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        // Country picks the regional football league list in callLeaguesBySport; an empty value
        // falls to the default list.
        country = pref.getString("Country", "");
        currentSportSelection = ConstantsData.FOOTBALL;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorials_2, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // Every size below is a design value for a 360x640 screen times these ratios, e.g. a
            // 1080x1920 display gives widthRatio 3.0 and heightRatio 3.0, so the 80-unit message
            // height becomes 240 pixels.
            float widthRatio = (UtilFuncs.getDisplayWidth(display)) / 360f;
            heightRatio = (UtilFuncs.getDisplayHeight(display)) / 640f;
            density = UtilFuncs.getDisplayDensity(display);
            // Text sizes are set in dip, which Android multiplies by density again, so dividing by
            // density keeps text proportional to screen width; with widthRatio 3.0 and density 3.0
            // this is 1.0 and a 13 size stays 13 dip. Each result is truncated to an int.
            float widthToDensity = widthRatio / density;
            LinearLayout.LayoutParams layoutParams;


            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * heightRatio));
            layoutParams.setMargins((int) (20 * widthRatio), (int) (5 * heightRatio), (int) (20 * widthRatio), 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            leagueSelectionMessage.setLayoutParams(layoutParams);

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) (15 * widthRatio), (int) (20 * heightRatio), (int) (15 * widthRatio), 0);
            sportsSelectorLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsRelative;

            // The background strip and the selector row are 35 units high while the button row is
            // 40, all pinned to the top of the same RelativeLayout so they overlap.
            layoutParamsRelative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * heightRatio));
            layoutParamsRelative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            sportsSelectorLayoutBackground.setLayoutParams(layoutParamsRelative);

            layoutParamsRelative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * heightRatio));
            layoutParamsRelative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            sportsSelectorButtons.setLayoutParams(layoutParamsRelative);

            layoutParamsRelative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * heightRatio));
            layoutParamsRelative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            sportsSelector.setLayoutParams(layoutParamsRelative);

            football.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * widthToDensity));
            basketball.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * widthToDensity));
            baseball.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * widthToDensity));

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (225 * heightRatio));
            layoutParams.setMargins((int) (20 * widthRatio), (int) (20 * heightRatio), (int) (20 * widthRatio), 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            cLLeagueSelector.setLayoutParams(layoutParams);

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * heightRatio));
            layoutParams.setMargins((int) (10 * widthRatio), (int) (10 * heightRatio), (int) (10 * widthRatio), 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            modifyLater.setLayoutParams(layoutParams);
            modifyLater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (10 * widthToDensity));

            layoutParams = new LinearLayout.LayoutParams((int) (240 * widthRatio), (int) (40 * heightRatio));
            layoutParams.setMargins(0, (int) (55 * heightRatio), 0, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            nextFragmentLayout.setLayoutParams(layoutParams);
            nextFragment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * widthToDensity));

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * heightRatio));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, (int) (10 * heightRatio), 0, 0);
            firstTimeActivityFragmentSkipLayout.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            firstTimeActivityFragmentSkip.setLayoutParams(layoutParams);
            firstTimeActivityFragmentSkip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * widthToDensity));
            layoutParams = new LinearLayout.LayoutParams((int) (10 * widthRatio), (int) (12 * heightRatio));
            layoutParams.setMargins((int) (4 * widthRatio), 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            arrowImg.setLayoutParams(layoutParams);

            // The theme must be known before the adapter is built and before updateTheme runs; the
            // adapter also receives the stored notification level, defaulting to 1.
            mThemeType = pref.getInt("theme", 0);
            leagueAdapter = new TutorialsLeagueRecyclerViewAdapter(context, robotoRegular, robotoBold, pref.getInt("notificationLevel", 1), display);
            leaguesSelected.setAdapter(leagueAdapter);


            // updateTheme reads heightRatio and density, so it has to follow the sizing code above
            // that sets them.
            updateTheme(mThemeType);

            wholeLayout.setVisibility(View.VISIBLE);

            //Respective font
            leagueSelectionMessage.setTypeface(robotoBold);
            baseball.setTypeface(robotoBold);
            football.setTypeface(robotoBold);
            basketball.setTypeface(robotoBold);
            baseballButton.setTypeface(robotoBold);
            footballButton.setTypeface(robotoBold);
            basketballButton.setTypeface(robotoBold);
            modifyLater.setTypeface(robotoRegular);
            nextFragment.setTypeface(robotoBold);
            firstTimeActivityFragmentSkip.setTypeface(robotoRegular);

            // Each tab listener ignores taps on the tab already selected. makePastChoiceInvisible
            // gets the old selection before currentSportSelection is overwritten; doing it
            // afterwards would hide the tab just chosen.
            football.setOnClickListener(view1 -> {
                if (currentSportSelection != ConstantsData.FOOTBALL) {
                    footballButton.setVisibility(View.VISIBLE);
                    football.setTextColor(getSelectedTextColor(mThemeType));
                    makePastChoiceInvisible(currentSportSelection);
                    currentSportSelection = ConstantsData.FOOTBALL;
                    showRelatedLeagues(currentSportSelection);
                }
            });

            basketball.setOnClickListener(view1 -> {
                if (currentSportSelection != ConstantsData.BASKETBALL) {
                    basketballButton.setVisibility(View.VISIBLE);
                    basketball.setTextColor(getSelectedTextColor(mThemeType));
                    makePastChoiceInvisible(currentSportSelection);
                    currentSportSelection = ConstantsData.BASKETBALL;
                    showRelatedLeagues(currentSportSelection);
                }
            });

            baseball.setOnClickListener(view1 -> {
                if (currentSportSelection != ConstantsData.BASEBALL) {
                    baseballButton.setVisibility(View.VISIBLE);
                    baseball.setTextColor(getSelectedTextColor(mThemeType));
                    makePastChoiceInvisible(currentSportSelection);
                    currentSportSelection = ConstantsData.BASEBALL;
                    showRelatedLeagues(currentSportSelection);
                }
            });

            // The Realm instance is borrowed from the hosting activity when the fragment has none;
            // every query in callLeaguesBySport and below needs it.
            if (realm == null) {
                realm = ((BaseActivity) getActivity()).getRealm();
            }

            currentlyLookingUpDB = true;
            // Texts are set from resources before the lists load; the stored "Language" value, or
            // the app default, is only forwarded to the adapter.
            String defaultLang = LocaleUtils.getAppLangStoredInPref(pref, context);
            updateTextViews(pref.getString("Language", defaultLang));
            try {
                // Each call also pushes its list into the adapter, so after these three the
                // adapter briefly holds basketball; the branch further down replaces it with the
                // current sport's list. The lists must exist before checkSelectedLeagues walks
                // them.
                callLeaguesBySport(ConstantsData.FOOTBALL);
                callLeaguesBySport(ConstantsData.BASEBALL);
                callLeaguesBySport(ConstantsData.BASKETBALL);
                // Preferences with info type 0 are league follows; the same type is the only one
                // updateFromTouch handles. Only their ids are kept for matching.
                List<UserPreference> leagues = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 0);
                preferenceIds = new ArrayList<>();
                for (UserPreference leaguePref : leagues) {
                    preferenceIds.add(leaguePref.getInfoId());
                }
                checkSelectedLeagues(footballAllLeaguesList, preferenceIds);
                checkSelectedLeagues(basketballAllLeaguesList, preferenceIds);
                checkSelectedLeagues(baseballAllLeaguesList, preferenceIds);

                // Shows the underline button of the starting sport and loads its list, matching
                // the highlight updateTheme already applied.
                if (currentSportSelection == ConstantsData.FOOTBALL) {
                    footballButton.setVisibility(View.VISIBLE);
                    showRelatedLeagues(1);

                } else if (currentSportSelection == ConstantsData.BASEBALL) {
                    baseballButton.setVisibility(View.VISIBLE);
                    showRelatedLeagues(26);
                } else if (currentSportSelection == ConstantsData.BASKETBALL) {
                    basketballButton.setVisibility(View.VISIBLE);
                    showRelatedLeagues(23);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            leagueAdapter.notifyDataSetChanged();
        }

        return view;
    }


    @OnClick(R.id.next_fragment_layout)
    public void moveToFragment2(View view) {
        // Only acts when hosted by TutorialsActivity; its pager is moved to page index 2.
        if (getActivity() instanceof TutorialsActivity) {
            ((TutorialsActivity) getActivity()).getMyCustomViewPager().setCurrentItem(2);
        }
    }

    /**
     * Restores the unselected look for the tab of the given sport: hides its button and sets the
     * unselected text color, using the same palette choice as updateTheme. Any value other than
     * baseball or basketball is treated as football.
     */
    public void makePastChoiceInvisible(int sport) {
        int textColor;
        if (mThemeType == 1) {
            textColor = R.color.textColorSecondary_001;
        } else {
            textColor = R.color.tut_sport_unselected_text;
        }
        if (sport == ConstantsData.BASEBALL) {
            baseballButton.setVisibility(View.INVISIBLE);
            baseball.setTextColor(UtilFuncs.getColorFromContext(context, textColor));
        } else if (sport == ConstantsData.BASKETBALL) {
            basketballButton.setVisibility(View.INVISIBLE);
            basketball.setTextColor(UtilFuncs.getColorFromContext(context, textColor));
        } else {
            footballButton.setVisibility(View.INVISIBLE);
            football.setTextColor(UtilFuncs.getColorFromContext(context, textColor));
        }
    }

    /**
     * Marks each league whose id appears in preferenceIds, e.g. ids [5, 9] mark only the leagues
     * with ids 5 and 9. It only sets the flag to true and never clears a flag already set; a null
     * list throws.
     */
    public void checkSelectedLeagues(List<League> leaguesModel, List<Integer> preferenceIds) {
        for (League leagueModel : leaguesModel) {
            for (Integer id : preferenceIds) {
                if (leagueModel.getId() == id) {
                    leagueModel.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Chooses one of the cached per-sport lists; a value matching none of the three sport
     * constants leaves the adapter unchanged.
     */
    private void showRelatedLeagues(int currentSportSelection) {
        if (currentSportSelection == ConstantsData.FOOTBALL) {
            setupCustomGridViewAdapter(footballAllLeaguesList);
        } else if (currentSportSelection == ConstantsData.BASKETBALL) {
            setupCustomGridViewAdapter(basketballAllLeaguesList);
        } else if (currentSportSelection == ConstantsData.BASEBALL) {
            setupCustomGridViewAdapter(baseballAllLeaguesList);
        }
    }

    /**
     * Lets the user leave the tutorial from this page; the hosting TutorialsActivity stores the
     * followings and opens the main activity, and any exception is reported to Crashlytics instead
     * of crashing.
     */
    @OnClick(R.id.firstTimeActivity_fragment_skip)
    public void skip(View view) {
        try {
            if (getActivity() instanceof TutorialsActivity)
                ((TutorialsActivity) getActivity()).writeUserFollowingsAndStartMainActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register bus for events
        try {
            // Registration is paired with unregister in onPause, so league toggle events are only
            // delivered while the fragment is resumed; an exception thrown here is swallowed.
            bus.register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister for bus events
        bus.unregister(this);

    }

    public void updateTextViews(final String language) {
        // Recomputes the scale locally with the same 360x640 reference as onCreateView because
        // only the message text size depends on it here.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        float widthRatio = (UtilFuncs.getDisplayWidth(display)) / 360f;
        float heightRatio = (UtilFuncs.getDisplayHeight(display)) / 640f;
        float density = UtilFuncs.getDisplayDensity(display);
        float widthToDensity = widthRatio / density;
        leagueSelectionMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * widthToDensity));
        leagueSelectionMessage.setText(getResources().getString(R.string.FS040));
        football.setText(getText(R.string.WO006));
        basketball.setText(getText(R.string.WO008));
        baseball.setText(getText(R.string.WO007));
        modifyLater.setText("*" + getString(R.string.FS024));
        nextFragment.setText(getResources().getString(R.string.WO002));
        // A space is appended so the trailing-space spans have a character to cover, e.g. a
        // four-letter label gives length 5, an underline over 0..4 and the size span over 4..5.
        SpannableString ss = new SpannableString(getString(R.string.SS038) + " ");
        ss.setSpan(new UnderlineSpan(), 0, ss.length() - 1, 0); //underlines all except the trailing space
        ss.setSpan(new AbsoluteSizeSpan(6), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //shrinks the trailing space
        // Italic covers the whole string including the trailing space.
        ss.setSpan(new StyleSpan(Typeface.ITALIC), 0, ss.length(), 0);
        firstTimeActivityFragmentSkip.setText(ss);
        // Views are invalidated after the texts change so they redraw in the new strings.
        leagueSelectionMessage.postInvalidate();
        football.postInvalidate();
        basketball.postInvalidate();
        baseball.postInvalidate();
        footballButton.postInvalidate();
        basketballButton.postInvalidate();
        baseballButton.postInvalidate();
        modifyLater.postInvalidate();
        nextFragment.postInvalidate();
        firstTimeActivityFragmentSkip.postInvalidate();
        // Only the adapter receives the language code; the labels above come from the resources
        // for the current locale.
        leagueAdapter.changeLanguage(language);
    }

    /**
     * Builds one sport's league list: candidate ids from Constants are kept only when their Realm
     * league category passes the matching Utils check. Baseball filters both full and regular
     * candidates, basketball only full ones, and any other value is handled as football.
     */
    public void callLeaguesBySport(int sport) {
        List<Integer> fullLeagueMams = new ArrayList<>();
        List<Integer> regLeagueMams = new ArrayList<>();
        int[] fullLeAr = Constants.fullLeagueFootballIds;
        int[] regLeArForCountry = Constants.regLeFoIdsDefault;
        if (sport == ConstantsData.BASEBALL) {
            for (int item : Constants.fullLeaguesBaseballIds) {
                if (Utils.isOneOfTheFollowableBaseballLeagueCategories(realmLeagueSimplePresenter.getLeagueCategoryOnly(realm, item))) {
                    fullLeagueMams.add(item);
                }
            }
            for (int item : Constants.regLeaguesBaseballIds) {
                if (Utils.isOneOfTheFollowableBaseballLeagueCategories(realmLeagueSimplePresenter.getLeagueCategoryOnly(realm, item))) {
                    regLeagueMams.add(item);
                }
            }
        } else if (sport == ConstantsData.BASKETBALL) {
            for (int item : Constants.fullLeaguesBasketballIds) {
                if (Utils.isOneOfTheFollowableBasketballLeagueCategories(realmLeagueSimplePresenter.getLeagueCategoryOnly(realm, item))) {
                    fullLeagueMams.add(item);
                }
            }
        } else {

            for (int item : fullLeAr) {
                if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(realmLeagueSimplePresenter.getLeagueCategoryOnly(realm, item))) {
                    fullLeagueMams.add(item);
                }
            }
            // Regular football leagues depend on the stored country: KR, TH, BR and VN each have
            // their own list, ID and IN share one, and every other code, including an empty one,
            // uses the default list.
            switch (country) {
                case "KR":
                    regLeArForCountry = Constants.regLeFoIdsKr;
                    break;
                case "ID":
                case "IN":
                    regLeArForCountry = Constants.regLeFoIdsId;
                    break;
                case "TH":
                    regLeArForCountry = Constants.regLeFoIdsTh;
                    break;
                case "BR":
                    regLeArForCountry = Constants.regLeFoIdsBr;
                    break;
                case "VN":
                    regLeArForCountry = Constants.regLeFoIdsVn;
                    break;
                default:
                    regLeArForCountry = Constants.regLeFoIdsDefault;
            }

            for (int item : regLeArForCountry) {
                // Real Data Check
                if (Utils.isOneOfTheFollowableRegularFootballLeagueCategories(realmLeagueSimplePresenter.getLeagueCategoryOnly(realm, item))) {
                    regLeagueMams.add(item);
                }
            }

        }

        // The presenter returns full and regular leagues as a pair; the regular ones are appended
        // onto the first list, so the stored list keeps all full leagues before all regular ones.
        Pair<List<League>, List<League>> leagueResult = realmLeagueSimplePresenter.getFullRegLeaguesForLeagueSelectionReservingOrder(context,
                fullLeagueMams, regLeagueMams, sport, realm);
        List<League> leagueList = leagueResult.first;
        leagueList.addAll(leagueResult.second);
        saveFullAndRegLeaguesBySports(leagueList, sport);
        setupCustomGridViewAdapter(leagueList);
    }

    /**
     * Caches the list under its sport so tab switches can reuse it; other sport values are
     * ignored.
     */
    public void saveFullAndRegLeaguesBySports(List<League> models, int sport) {
        if (sport == ConstantsData.FOOTBALL) {
            footballAllLeaguesList = models;
        } else if (sport == ConstantsData.BASKETBALL) {
            basketballAllLeaguesList = models;
        } else if (sport == ConstantsData.BASEBALL) {
            baseballAllLeaguesList = models;
        }
    }

    /**
     * Replaces the adapter's contents with the given list; a failure is logged and the previous
     * contents stay shown.
     */
    public void setupCustomGridViewAdapter(List<League> models) {
        try {
            leagueAdapter.updateByBulk(models);
        } catch (Exception e) {
            Timber.e("TutorialsFragment2" + e.toString());
        }
    }

    /**
     * Handles a league tap sent over the bus. Only info type 0 (leagues) is handled. The id is
     * toggled in preferenceIds, e.g. [3, 7] becomes [3] on id 7 and [3, 7, 4] on id 4. The cast to
     * Integer makes remove work by value rather than by index. The change is then sent to the
     * presenter with the event's notification level, sport, pitcher flag and category.
     */
    @Subscribe
    public void updateFromTouch(UpdateUserPreferenceEvent event) {
        //validation
        if (event.getInfoType() == 0) {
            if (preferenceIds.contains(event.getViewId())) {
                preferenceIds.remove((Integer) event.getViewId());
            } else {
                preferenceIds.add(event.getViewId());
            }
            updateUserPreferencePresenter.attachView(updateUserPreferenceView);
            updateUserPreferencePresenter.updateUserPreference(event.getViewId(), event.getInfoType(),
                    event.getNotificationLevel(), event.getSportType(), event.getIsPitcher(), event.getLeagueCategory());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields are null, so nothing should touch them once the
        // view is destroyed.
        unbinder.unbind();
    }

    /**
     * Selected tab text is white on theme 1 and the background_off color otherwise; any non-1
     * value takes the second branch.
     */
    private int getSelectedTextColor(int themeType) {
        int textColor;
        if (themeType == 1) {
            textColor = android.R.color.white;
        } else {
            textColor = R.color.background_off;
        }
        return UtilFuncs.getColorFromContext(context, textColor);
    }

    /**
     * Applies one of two palettes: theme 1 uses the alternate resources, every other value uses
     * the theme 0 resources. The raw value is still passed to GUIUtilFuncs and stored in
     * mThemeType.
     */
    public void updateTheme(int theme) {
        int mTheme;
        if (theme == 1) {
            mTheme = 1;
        } else {
            mTheme = 0;
        }

        int textColorSecondaryResource = R.color.textColorSecondary_001;
        int textColorPrimaryResource;


        int sportUnselectedColor;
        int sportSegmentedDrawableResource;
        if (mTheme == 1) {
            textColorPrimaryResource = R.color.textColorPrimary_001;
            textColorSecondaryResource = R.color.textColorSecondary_001;
            sportUnselectedColor = R.color.textColorSecondary_001;
            sportSegmentedDrawableResource = R.drawable.wh_tu03_segmented;
        } else {
            textColorPrimaryResource = android.R.color.white;
            textColorSecondaryResource = R.color.normetec_grey_text;
            sportUnselectedColor = R.color.tut_sport_unselected_text;
            sportSegmentedDrawableResource = R.drawable.segmented_control;
        }

        int textColorPrimary;
        int textColorSecondary;
        int textColorSelected;
        int textColorUnselected;
        try {
            textColorPrimary = UtilFuncs.getColorFromContext(context, textColorPrimaryResource);
            textColorSecondary = UtilFuncs.getColorFromContext(context, textColorSecondaryResource);
            textColorSelected = getSelectedTextColor(mTheme);
            textColorUnselected = UtilFuncs.getColorFromContext(context, sportUnselectedColor);

            footballButton.setBackground(UtilFuncs.getImageDrawableFromContext(context, sportSegmentedDrawableResource));

            baseballButton.setBackground(UtilFuncs.getImageDrawableFromContext(context, sportSegmentedDrawableResource));

            basketballButton.setBackground(UtilFuncs.getImageDrawableFromContext(context, sportSegmentedDrawableResource));

            // Highlights the current sport's label and dims the others; any selection other than
            // basketball or baseball highlights football.
            if (currentSportSelection == ConstantsData.BASKETBALL) {
                football.setTextColor(textColorUnselected);
                baseball.setTextColor(textColorUnselected);
                basketball.setTextColor(textColorSelected);
            } else if (currentSportSelection == ConstantsData.BASEBALL) {
                football.setTextColor(textColorUnselected);
                baseball.setTextColor(textColorSelected);
                basketball.setTextColor(textColorUnselected);
            } else {
                football.setTextColor(textColorSelected);
                baseball.setTextColor(textColorUnselected);
                basketball.setTextColor(textColorUnselected);
            }


            // The corner radius of 17.5 units is half the 35-unit strip height set in
            // onCreateView, so the strip ends are fully rounded, e.g. a 105-pixel strip gets a
            // 52-pixel radius.
            UtilFuncs.customRoundedEdgeView(sportsSelectorLayoutBackground, UtilFuncs.getColorFromContext(context, android.R.color.transparent), textColorUnselected, density, (int) (17.5 * heightRatio));
            if (cLLeagueSelector != null) {
                if (mTheme == 0) {
                    cLLeagueSelector.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.league_box));
                } else {
                    cLLeagueSelector.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.wh_tu03_box));
                }
            }
            // This background is only set above API 17, so older devices keep the layout's
            // default.
            if (iVLeagueSelBg != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {

                if (mTheme == 0) {
                    iVLeagueSelBg.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.rounded_rect_tu_frag2));
                } else {
                    iVLeagueSelBg.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.rounded_rect_tu_frag2_001));
                }
            }

            // The adapter may still be null if this runs before onCreateView builds it.
            if (leagueAdapter != null) {
                leagueAdapter.updateTheme(mTheme);
            }

            modifyLater.setTextColor(textColorSecondary);
            leagueSelectionMessage.setTextColor(textColorPrimary);

            // The next button frame and its overlay use a radius of 20 units scaled by height, and
            // take their colors from theme attributes resolved for the raw theme value.
            Drawable bg = GUIUtilFuncs.drawRoundedRectBoundary(context, theme, R.attr.main, 20 * heightRatio, (int) density);
            nextFragmentLayout.setBackground(bg);

            Drawable drawable = GUIUtilFuncs.getOverlay(context, theme, R.attr.color_overlay_inverse_10, 20 * heightRatio);
            nextFragment.setBackground(drawable);
            nextFragment.setTextColor(textColorPrimary);
            firstTimeActivityFragmentSkip.setTextColor(textColorPrimary);

            if (arrowImg != null) {
                // The arrow drawable is picked from a two-entry array by the raw theme value.
                arrowImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.tu_skip_arrow, R.drawable.wh_tu02_skip_arrow})));
            }
            // The new theme is stored only after every step succeeded; if anything throws,
            // mThemeType keeps its old value and the exception goes to Crashlytics.
            mThemeType = theme;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
