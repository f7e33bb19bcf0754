package co.normetec.swips.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.events.NavigateEvent;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.squareup.otto.Subscribe;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface,
        ClearPopupViewInterface {

    int themeType;

    Unbinder unbinder;

    ScoresFragment[] scoresFragments;

    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    String appLang;

    //FEED CHECKER
    PopupWindow feedFiltercheckBoxes;

    boolean feedFilterOpened;

    RelativeLayout restOfTheChoicePopupView;
    CardView choice;
    TextView choiceFixtures;
    TextView choiceStat;
    TextView choiceNews;
    TextView choiceVideo;
    TextView choiceMatchPreview;

    RelativeLayout choice_fixtures_layout;
    RelativeLayout choice_stat_layout;
    RelativeLayout choice_news_layout;
    RelativeLayout choice_video_layout;
    RelativeLayout choice_matchpreview_layout;

    ImageView choiceFixturesButton;
    ImageView choiceStatButton;
    ImageView choiceNewsButton;
    ImageView choiceVideoButton;
    ImageView choiceMatchPreviewButton;

    boolean isChoiceFixtureShowing;
    boolean isChoiceStatShowing;
    boolean isChoiceNewsShowing;
    boolean isChoiceVideoShowing;
    boolean isChoiceMatchPreviewShowing;

    List<UserPreference> allUserPreferenceExceptMatch;
    int teamSize;
    int playerSize;

    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;


    public View createCalendarView(final String language) {

        View calendarPopUpView = getLayoutInflater().inflate(R.layout.android_calendar_prolificinteractive, null, false);

        // This binds the activity's own fields, not the inflated popup. The unbinder is replaced
        // on every call.
        unbinder = ButterKnife.bind(this);

        LinearLayout calendarPopup = calendarPopUpView.findViewById(R.id.calendarPopup);

        LinearLayout.LayoutParams calendarPopupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        // The calendar card sits 129dp from the top from API 21 and 153dp below it. Both are
        // scaled by the screen density.
        if (Build.VERSION.SDK_INT >= 21) {
            calendarPopupParam.setMargins(0, (int) (129 * (UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()))), 0, 0);
        } else {
            calendarPopupParam.setMargins(0, (int) (153 * (UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()))), 0, 0);
        }

        calendarPopup.setLayoutParams(calendarPopupParam);

        final TextView todayView = calendarPopUpView.findViewById(R.id.today);

        todayView.setBackground(GUIUtilFuncs
                .getOverlay(context, themeType, R.attr.color_overlay,
                        0.0F));

        final TextView closeView = calendarPopUpView.findViewById(R.id.close);

        closeView.setBackground(GUIUtilFuncs
                .getOverlay(context, themeType, R.attr.color_overlay,
                        0.0F));

        final MaterialCalendarView materialCalendarView = calendarPopUpView.findViewById(R.id.calendarView);

        materialCalendarView.setBackgroundColor(GUIUtilFuncs
                .getPopupBackground(context, themeType));

        //set overlay colour to arrow
        materialCalendarView.setArrowColor(GUIUtilFuncs.getColorMain(context, themeType));
        //set overlay colour to the selected day
        materialCalendarView.setSelectionColor(GUIUtilFuncs.getColorMain(context, themeType));

        LinearLayout restOfTheCalendarLayout = calendarPopUpView.findViewById(R.id.restOfTheCalendarLayout);

        // The calendar opens on the date of the top visible item, or on today if there is none. If
        // reading the date throws, the error is logged and the calendar keeps its own default
        // date.
        if (checkIfScoresFragmentReady(getCurrentFragmentIndex())) {
            try {
                String dateTimeUTC = scoresFragments[getCurrentFragmentIndex()].getTopVisibleElementDt();

                if (dateTimeUTC != null) {

                    materialCalendarView.setCurrentDate(DomainUtils.getDateFromUTCTimeString(dateTimeUTC));

                } else {

                    materialCalendarView.setCurrentDate(new Date());

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        // dayOfWeek is the Calendar constant, 1 for Sunday through 7 for Saturday, and it indexes
        // getShortWeekdays directly. Vietnamese uses its own labels, and every other language uses
        // the locale's short names in upper case.
        materialCalendarView.setWeekDayFormatter(dayOfWeek -> {

            // appLang is checked for null only here. populateFilterCheckBoxes calls equals on it
            // directly.
            if (appLang != null && appLang.equalsIgnoreCase("vi")) {

                return DateUtilFuncs.getDayOfTheWeekForCalendarInVietnamese(dayOfWeek);

            } else {

                return (new DateFormatSymbols(DomainUtils.getLocaleByAppLangAndPredefinedCountryCode(appLang))).getShortWeekdays()[dayOfWeek].toUpperCase();

            }

        });

        materialCalendarView.setTitleFormatter(day -> {

            Date date = day.getDate();
            return DateUtilFuncs.getYYYYMMStringForCalendar(appLang, date);

        });

        todayView.setTypeface(robotoRegular);
        todayView.setText(getString(R.string.WO049));

        closeView.setTypeface(robotoRegular);
        closeView.setText(getString(R.string.WO391));

        setCalendarViewRelatedListeners(materialCalendarView, todayView, closeView, restOfTheCalendarLayout);

        return calendarPopUpView;

    }


    //jumps to the selected date or to today, or dismisses the calendar view
    public void setCalendarViewRelatedListeners(MaterialCalendarView materialCalendarView, TextView todayView, TextView closeView, LinearLayout
            restOfTheCalendarLayout) {

        materialCalendarView.setOnDateChangedListener((widget, day, selected) -> jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(day
                .getDate(), day.getYear(), day.getMonth(), day.getDay(), false));

        todayView.setOnClickListener(v -> {

            Calendar calendar = Calendar.getInstance();

            jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(calendar.getTime(), calendar.get(Calendar.YEAR), calendar.get(Calendar
                    .MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);

        });

        closeView.setOnClickListener(v -> dismissCalendarViewAndMakeCalendarViewClickable());

        restOfTheCalendarLayout.setOnClickListener(v -> dismissCalendarViewAndMakeCalendarViewClickable());

    }

    /**
     * Moves the current ScoresFragment to the given date if it is already loaded,
     * otherwise requests the scores for that date. Logs the event and dismisses the calendar view.
     */
    public void jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(Date date, int year, int month, int dayOfMonth, boolean fromToday) {

        try {

            String selectedDateUTC = DomainUtils.getBeginningOfCertainDayInLocalTimeInUTC(date);

            int selectedFragmentIndex = mainActivityViewPager.getCurrentItem();

            // The fragment scrolls to the date only if it is already loaded. Otherwise the refresh
            // button is disabled and the scores for the selected day are requested.
            if (checkIfScoresFragmentReady(selectedFragmentIndex)) {

                Calendar selectedCalendar = Calendar.getInstance();
                // The month is 0-based here, as Calendar.set expects. The Today button passes
                // Calendar.MONTH directly.
                selectedCalendar.set(year, month, dayOfMonth, 0, 0, 0);

                int resultOfDateComparison = scoresFragments[selectedFragmentIndex].indexOfThisDate(selectedCalendar.getTime());

                // A result of -1 means the date is not among the loaded items.
                if (resultOfDateComparison != -1) {

                    scoresFragments[selectedFragmentIndex].setFirstTimeToTrueInFarFromListener();
                    scoresFragments[selectedFragmentIndex].moveByNPastData(false, resultOfDateComparison, 0);

                } else {

                    scoresFragments[selectedFragmentIndex].onGoingRefreshBtnEnabled(false);

                    showSavedScoresOrDownloadMore(mainActivityViewPager.getCurrentItem(), true, -2, true, selectedDateUTC);

                }

            }

            String selectedDateStringLocal = DomainUtils.getLocal_yyyyMMdd_StringFromDate(date);

            Map<String, String> customAttributes = new ArrayMap<>();
            customAttributes.put("val_str", selectedDateStringLocal);

            // val_bol is "1" when the date came from the Today button and "0" when it was picked
            // on the calendar.
            if (fromToday) {

                customAttributes.put("val_bol", "1");

            } else {

                customAttributes.put("val_bol", "0");

            }

            sendRegularEvent("CAL02", customAttributes);


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);

        }

        // This sits outside the try, so the calendar closes even if the jump or the logging
        // throws.
        dismissCalendarViewAndMakeCalendarViewClickable();

    }

    /**
     * A NullPointerException while picking the feed type is only logged, and no popup is shown.
     */
    public void createFilterCheckBoxesPopup() {

        try {

            int selectedFragmentIndex = mainActivityViewPager.getCurrentItem();

            // Index 0 is the all-feeds page (-2). If the feed order has been changed, the type
            // comes from allUserPreferenceExceptMatch at index - 1. Otherwise the pages after 0
            // run players (2), then teams (1), then leagues (0). For example, with playerSize 3
            // and teamSize 2, indices 1-3 give 2, 4-5 give 1, and 6 onward give 0.
            populateFilterCheckBoxes(selectedFragmentIndex == 0 ? -2 : (pref.getBoolean("haveChangedFeedOrder", false) ?
                    allUserPreferenceExceptMatch.get(selectedFragmentIndex - 1).getInfoType() : selectedFragmentIndex < playerSize + 1 ? 2 :
                    selectedFragmentIndex < playerSize + 1 + teamSize ? 1 : 0));

        } catch (NullPointerException e) {

            Timber.d("onFBLoginError: %s", e.toString());

        }

    }

    @Subscribe
    public void navigateToAnotherActivity(NavigateEvent navigateEvent) {

        // The request codes 994 and 969 identify these results when they come back in
        // onActivityResult. Any other destination class is ignored.
        if (navigateEvent.getDestinationActivityClass().equals(LogInOrOutActivity.class)) {

            Intent logInOrOutActivity = new Intent(this, LogInOrOutActivity.class);
            startActivityForResult(logInOrOutActivity, 994);

        } else if (navigateEvent.getDestinationActivityClass().equals(MyCommentsActivity.class)) {

            Intent myCommentsActivity = new Intent(this, MyCommentsActivity.class);
            startActivityForResult(myCommentsActivity, 969);

        }

    }

    public void populateFilterCheckBoxes(int infoType) {

        View choicePopUpView = getLayoutInflater().inflate(R.layout.popup_activity_main_feed_filter, null, false);

        restOfTheChoicePopupView = (RelativeLayout) choicePopUpView.findViewById(R.id.restOfTheChoicePopupView);
        choice = (CardView) choicePopUpView.findViewById(R.id.choices);
        // Returning true consumes every touch that reaches the card itself.
        choice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;

            }

        });

        choice_fixtures_layout = choicePopUpView.findViewById(R.id.choice_fixtures_layout);
        choice_news_layout = choicePopUpView.findViewById(R.id.choice_news_layout);
        choice_stat_layout = choicePopUpView.findViewById(R.id.choice_stat_layout);
        choice_video_layout = choicePopUpView.findViewById(R.id.choice_video_layout);
        choice_matchpreview_layout = choicePopUpView.findViewById(R.id.choice_matchpreview_layout);
        choiceFixturesButton = (ImageView) choicePopUpView.findViewById(R.id.choice_fixtures_button);
        choiceStatButton = (ImageView) choicePopUpView.findViewById(R.id.choice_stat_button);
        choiceNewsButton = (ImageView) choicePopUpView.findViewById(R.id.choice_news_button);
        choiceVideoButton = (ImageView) choicePopUpView.findViewById(R.id.choice_video_button);
        choiceMatchPreviewButton = (ImageView) choicePopUpView.findViewById(R.id.choice_matchpreview_button);

        choiceFixtures = (TextView) choicePopUpView.findViewById(R.id.choice_fixtures);
        choiceStat = (TextView) choicePopUpView.findViewById(R.id.choice_stat);
        choiceNews = (TextView) choicePopUpView.findViewById(R.id.choice_news);
        choiceVideo = (TextView) choicePopUpView.findViewById(R.id.choice_video);
        choiceMatchPreview = (TextView) choicePopUpView.findViewById(R.id.choice_matchpreview);

        choiceFixtures.setTypeface(robotoRegular);
        choiceNews.setTypeface(robotoRegular);
        choiceVideo.setTypeface(robotoRegular);
        choiceStat.setTypeface(robotoRegular);
        choiceMatchPreview.setTypeface(robotoRegular);

        // Team (1) and league (0) feeds have no stat option. Match preview is hidden only for
        // leagues (0).
        if (infoType == 0 || infoType == 1) {

            choice_stat_layout.setVisibility(View.GONE);

        } else {

            choice_stat_layout.setVisibility(View.VISIBLE);

        }

        if (infoType == -2 || infoType == 1 || infoType == 2) {

            choice_matchpreview_layout.setVisibility(View.VISIBLE);

        } else {

            choice_matchpreview_layout.setVisibility(View.GONE);

        }

        RelativeLayout.LayoutParams relativeLayoutParams;

        // Portuguese and Vietnamese get a wider card: 135dp instead of 120dp. At density 2 that is
        // 270px instead of 240px.
        if (appLang.equals("pt") || appLang.equals("vi")) {

            relativeLayoutParams = new RelativeLayout.LayoutParams((int) (135 * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {

            relativeLayoutParams = new RelativeLayout.LayoutParams((int) (120 * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The top margin is 125dp from API 23 and 150dp below it. Both are scaled by the screen
        // density.
        if (Build.VERSION.SDK_INT >= 23) {

            relativeLayoutParams.setMargins(0, (int) (125 * context.getResources().getDisplayMetrics().density),
                    (int) (10 * context.getResources().getDisplayMetrics().density), 0);

        } else {

            relativeLayoutParams.setMargins(0, (int) (150 * context.getResources().getDisplayMetrics().density),
                    (int) (10
                            * context.getResources().getDisplayMetrics().density),
                    0);
        }

        choice.setLayoutParams(relativeLayoutParams);

        // The popup fills the whole window with no background, so the area outside the card is
        // restOfTheChoicePopupView. That view is the tap target that dismisses the popup.
        feedFiltercheckBoxes = new PopupWindow(context);
        feedFiltercheckBoxes.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        feedFiltercheckBoxes.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        feedFiltercheckBoxes.setOutsideTouchable(false);
        feedFiltercheckBoxes.setBackgroundDrawable(null);
        feedFiltercheckBoxes.setContentView(choicePopUpView);
        feedFiltercheckBoxes.showAtLocation(drawer, Gravity.NO_GRAVITY, 0, 0);

        // The new state is passed to checkFeedChoices before the flag flips, so the flag always
        // matches what was just drawn. The same holds for every choice below.
        choice_fixtures_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceFixtures, choiceFixturesButton, !isChoiceFixtureShowing);
            isChoiceFixtureShowing = !isChoiceFixtureShowing;

        });

        choice_stat_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceStat, choiceStatButton, !isChoiceStatShowing);
            isChoiceStatShowing = !isChoiceStatShowing;

        });

        choice_news_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceNews, choiceNewsButton, !isChoiceNewsShowing);
            isChoiceNewsShowing = !isChoiceNewsShowing;

        });

        choice_video_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceVideo, choiceVideoButton, !isChoiceVideoShowing);
            isChoiceVideoShowing = !isChoiceVideoShowing;

        });

        choice_matchpreview_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceMatchPreview, choiceMatchPreviewButton, !isChoiceMatchPreviewShowing);
            isChoiceMatchPreviewShowing = !isChoiceMatchPreviewShowing;

        });

        restOfTheChoicePopupView.setOnClickListener(v -> {
            feedFiltercheckBoxes.dismiss();

        });

        // These defaults must match the ones in dismissCheckBox. If they differ, an untouched
        // popup reads as a change. The league default has five flags and the others have six.
        if (infoType == -2) {

            choiceStat.setVisibility(View.VISIBLE);
            choiceStatButton.setVisibility(View.VISIBLE);
            setChecked(pref.getString("all_feeds", "202001"));

        } else if (infoType == 2) {

            choiceStat.setVisibility(View.VISIBLE);
            choiceStatButton.setVisibility(View.VISIBLE);
            setChecked(pref.getString("player_feeds", "222201"));

        } else if (infoType == 1) {

            setChecked(pref.getString("team_feeds", "220201"));
            choiceStat.setVisibility(View.GONE);
            choiceStatButton.setVisibility(View.GONE);

        } else if (infoType == 0) {

            setChecked(pref.getString("league_feeds", "22020"));
            choiceStat.setVisibility(View.GONE);
            choiceStatButton.setVisibility(View.GONE);

        }

        // Saving happens on dismissal, so the selection is stored however the popup closes,
        // including the tap on restOfTheChoicePopupView.
        feedFiltercheckBoxes.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismissCheckBox(infoType);

            }

        });

    }

    public void dismissCheckBox(int infoType) {

        String checked = getChecked();

        if (infoType == -2 || infoType == 0 || infoType == 1 || infoType == 2) {

            String oldFeedInfoFromSharedPref = "222201";
            // infoType 1 has no branch that sets the key, so this initial value is what stores the
            // team setting. The initial default string is replaced in every branch that reaches
            // the comparison.
            String sharedPrefKey = "team_feeds";

            if (infoType == -2) {

                oldFeedInfoFromSharedPref = pref.getString("all_feeds", "202001");
                sharedPrefKey = "all_feeds";

            } else if (infoType == 2) {

                oldFeedInfoFromSharedPref = pref.getString("player_feeds", "222201");
                sharedPrefKey = "player_feeds";

            } else if (infoType == 1) {

                oldFeedInfoFromSharedPref = pref.getString("team_feeds", "220201");

            } else if (infoType == 0) {

                oldFeedInfoFromSharedPref = pref.getString("league_feeds", "22020");
                sharedPrefKey = "league_feeds";

            }

            // The preference and the feed are updated only when the selection differs from the
            // stored one. The analytics event below is sent on every dismissal, changed or not.
            if (!checked.equals(oldFeedInfoFromSharedPref)) {

                pref.edit().putString(sharedPrefKey, checked).apply();
                updateFeedPrefOfFeedCareTakerOfCertainInfoType(infoType, checked);

            }

            sendFilterButtonPressedEvent(changeInFeedItems(oldFeedInfoFromSharedPref, checked), feedInfoToLog(checked));

        }

        feedFilterOpened = false;

    }

    private String feedInfoToLog(String feedInfo) {

        String feedInfoToLog = "";

        // Any character other than '0' is logged as '1'. For example, "202001" becomes "101001".
        for (int i = 0; i < feedInfo.length(); i++) {

            if (feedInfo.charAt(i) == '0') {
                feedInfoToLog = feedInfoToLog + "0";
            } else {
                feedInfoToLog = feedInfoToLog + "1";
            }
        }

        return feedInfoToLog;
    }

    private String changeInFeedItems(String oldFeedInfoFromSharedPref, String checked) {

        String feedInfoToLog = "";

        // Only the first four flags are compared, so both strings need at least four characters.
        // The fifth position is always logged as "0", whatever its value.
        for (int i = 0; i < 4; i++) {

            feedInfoToLog += changeInEachItem(oldFeedInfoFromSharedPref.charAt(i), checked.charAt(i));
        }

        feedInfoToLog += "0";

        return feedInfoToLog;
    }

    public void sendFilterButtonPressedEvent(String changeInEachFeedItems, String newSetting) {
        // Send Analytics Filter Button Pressed
        Map<String, String> customAttributes = new ArrayMap<>();
        customAttributes.put("val_int", changeInEachFeedItems);
        // The new setting is passed through restrainNumCharacters before it is sent.
        // changeInFeedItems already limits the other value to five characters.
        customAttributes.put("val_str", UtilFuncs.restrainNumCharacters(newSetting));

        sendRegularEvent("FIL01", customAttributes);
    }

}
