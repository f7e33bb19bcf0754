/*
 * Shows one settings page, chosen by the "infoType" intent extra: app language, news language,
 * image usage, theme, or alarm frequency for any other value. onCreate reads the current values
 * from SharedPreferences and keeps them as the state before any change, then installs the matching
 * adapter. While the activity is resumed, row taps arrive as UpdateUserPreferenceEvent on the Otto
 * bus, and updateUserPreference writes each choice to preferences at once and refreshes the list.
 * On back, endRoutine compares the stored values with the saved ones and sets change flags on the
 * result intent; finishEverything then logs a SET01 event and finishes.
 */
package co.normetec.swips.setting.changePreference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Named;

public class ChangePreferenceActivity extends BaseActivity {
    /**
     * Page codes read from the "infoType" extra and matched against the event's view id; the
     * preference adapter also branches on ALARMFREQUENCY and THEME.
     */
    public static final int APPLANGUAGE = 1;
    public static final int NEWSLANGUAGE = 2;
    public static final int IMAGEUSAGE = 3;
    public static final int ALARMFREQUENCY = 4;
    public static final int THEME = 5;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    /**
     * Read once in onCreate; endRoutine treats these as the values from before the user made
     * changes on this page.
     */
    int imageUsageLevel;
    int dataType;
    int alarmFrequency;
    String newsLang;
    String appLang;
    int themeType;

    @BindView(R.id.choices)
    RecyclerView choices;
    @BindView(R.id.name)
    TextView title;
    @BindView(R.id.dataLevInPic)
    ImageView dataLevInPic;

    @BindView(R.id.moveBack)
    FrameLayout endThisPage;

    @BindView(R.id.common_header)
    View commonHeader;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;

    @BindView(R.id.moveBackImg)
    ImageView moveBackImg;
    @BindView(R.id.headerBottomLine)
    ImageView headerBottomLine;

    ChangeAlarmDataLevelPreferenceRecyclerViewAdapter psAdapter;
    ChangeLangPreferenceRecyclerViewAdapter lsAdapter;

    /**
     * Built in endRoutine and read in finishEverything, so finishEverything has to run after
     * endRoutine has filled it.
     */
    Intent intentToReturn;

    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        // The injected Context is cast to AndroidApplication to reach the shared event bus.
        bus = ((AndroidApplication) context).getBus();

        setContentView(R.layout.activity_language_selection);
        ButterKnife.bind(this);

        // Callers must supply extras; if "infoType" is absent, getInt returns 0, which matches no
        // page code and falls through to the alarm frequency page.
        dataType = getIntent().getExtras().getInt("infoType");

        newsLang = pref.getString("Language", "en");
        // The first comma-separated entry is the app language, so "en,fr" yields "en"; endRoutine
        // compares against this value.
        appLang = newsLang.split(",")[0];
        alarmFrequency = pref.getInt("notificationLevel", 1);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        themeType = pref.getInt("theme", 0);

        title.setTypeface(regular);

        if (dataType == APPLANGUAGE) {

            // Single-select, so only the app language row is marked.
            lsAdapter = new ChangeLangPreferenceRecyclerViewAdapter(context, pref, robotoBold, regular, false, themeType);
            choices.setAdapter(lsAdapter);

            title.setText(context.getString(R.string.WO161));
            sendPageMoveEvent("SE01-1", UtilFuncs.adOnlyMap(getIntent()));


        } else if (dataType == NEWSLANGUAGE) {

            // Multi-select, so every stored news language is marked.
            lsAdapter = new ChangeLangPreferenceRecyclerViewAdapter(context, pref, robotoBold, regular, true, themeType);
            choices.setAdapter(lsAdapter);

            title.setText(context.getString(R.string.WO162));
            sendPageMoveEvent("SE01-2", UtilFuncs.adOnlyMap(getIntent()));


        } else if (dataType == IMAGEUSAGE) {

            imageUsageLevel = pref.getInt("dataLevel", 0);

            psAdapter = new ChangeAlarmDataLevelPreferenceRecyclerViewAdapter(context, robotoBold, regular, IMAGEUSAGE, themeType);
            psAdapter.setCurrentChoice(imageUsageLevel);
            choices.setAdapter(psAdapter);

            title.setText(context.getString(R.string.WO163));
            dataLevInPic.setVisibility(View.VISIBLE);
            setImageLevelPictureDisplayed(imageUsageLevel, getThemeType());
            sendPageMoveEvent("SE01-3", UtilFuncs.adOnlyMap(getIntent()));


        } else if (dataType == THEME) {
            themeType = pref.getInt("theme", 0);

            psAdapter = new ChangeAlarmDataLevelPreferenceRecyclerViewAdapter(context, robotoBold, regular, THEME, themeType);
            psAdapter.setCurrentChoice(themeType);
            choices.setAdapter(psAdapter);

            title.setText(context.getString(R.string.WO422));
            dataLevInPic.setVisibility(View.VISIBLE);
            // The theme page shows the same picture as the image usage page, using the stored
            // image level and the current theme.
            setImageLevelPictureDisplayed(imageUsageLevel, themeType);
            sendPageMoveEvent("SE01-6", UtilFuncs.adOnlyMap(getIntent()));


        } else {
            alarmFrequency = pref.getInt("notificationLevel", 1);

            psAdapter = new ChangeAlarmDataLevelPreferenceRecyclerViewAdapter(context, robotoBold, regular, ALARMFREQUENCY, themeType);
            psAdapter.setCurrentChoice(alarmFrequency);
            choices.setAdapter(psAdapter);

            title.setText(context.getString(R.string.WO166));
            sendPageMoveEvent("SE01-4", UtilFuncs.adOnlyMap(getIntent()));


        }
    }

    /**
     * The bus is registered here and unregistered in onPause, so row events are handled only while
     * the page is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bus.register(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        onBackPressed();
    }


    /**
     * Replaces the default back handling; endRoutine reaches finish() through finishEverything, so
     * back still closes the page.
     */
    @Override
    public void onBackPressed() {
        endRoutine();
    }

    public void endRoutine() {
        // Reads the value saved by updateUserPreference during this visit, to compare it with the
        // values kept in onCreate.
        String languagetoSave = pref.getString("Language", "en");
        String nowNewsLang[] = languagetoSave.split(",");
        String initCheckingLang = nowNewsLang[0];

        intentToReturn = new Intent();

        if (dataType == APPLANGUAGE) {

            // Only the first entry is compared, so changing only news languages does not count as
            // an app language change.
            if (initCheckingLang.equals(appLang)) {
                intentToReturn.putExtra("app_language_changed", false);
            } else {
                intentToReturn.putExtra("app_language_changed", true);
            }
        }

        if (dataType == NEWSLANGUAGE) {

            if (UtilFuncs.checkIfOldAndNewNewsLangSameRoutine(newsLang, languagetoSave)) {
                intentToReturn.putExtra("news_language_changed", false);
            } else {
                intentToReturn.putExtra("news_language_changed", true);
            }
        }

        // Unchanged frequency adds no extra; a changed one sets FOLLOWINGS_CHANGED and updates the
        // user's followings for the new level.
        int afterAlarmFrequency = pref.getInt("notificationLevel", 1);
        if (dataType == ALARMFREQUENCY) {

            if (alarmFrequency == afterAlarmFrequency) {

            } else {
                intentToReturn.putExtra("FOLLOWINGS_CHANGED", true);
                realmUserPreferenceSimplePresenter.updateUserFollowingsDueToPushFreqChange(realm, afterAlarmFrequency);
            }
        }

        int checkingDataLevel = pref.getInt("dataLevel", 0);

        if (dataType == IMAGEUSAGE) {
            // For example, a level of 0 at opening and 1 now gives true.
            intentToReturn.putExtra("IMAGE_USAGE_LEVEL_CHANGED", imageUsageLevel != checkingDataLevel);
        }

        int checkingTheme = pref.getInt("theme", 0);

        if (dataType == THEME) {
            // The extra is written only when the theme differs, so whenever it is present it is
            // true.
            if (themeType != checkingTheme) {
                context.setTheme(UtilFuncs.getNoActionBarThemeId(checkingTheme));
                intentToReturn.putExtra("THEME_CHANGED", themeType != checkingTheme);
            }
        }

        finishEverything();
    }

    public void finishEverything() {
        // The result is always RESULT_OK; callers have to look at the extras to learn what
        // changed.
        setResult(Activity.RESULT_OK, intentToReturn);

        if (dataType == APPLANGUAGE) {

            // The changed flag is read back from intentToReturn; the last argument joins the
            // stored language list and the country, which defaults to the device locale's country.
            sendSET01EventFromSettings("SET01", false, intentToReturn.getBooleanExtra("app_language_changed", false), 0, pref.getString("Language", "en") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));


        } else if (dataType == NEWSLANGUAGE) {

            sendSET01EventFromSettings("SET01", false, intentToReturn.getBooleanExtra("news_language_changed", false), 0, pref.getString("Language", "en") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));


        } else if (dataType == IMAGEUSAGE) {

            sendSET01EventFromSettings("SET01", false, intentToReturn.getBooleanExtra("IMAGE_USAGE_LEVEL_CHANGED", false), UtilFuncs.getImageUsageLevelToLog(pref.getInt("dataLevel", 0)), "");


        } else if (dataType == THEME) {


            sendSET01EventFromSettings("SET01", false, intentToReturn.getBooleanExtra("THEME_CHANGED", false), UtilFuncs.getThemeLevelToLog(pref.getInt("theme", 0)), "");


        } else if (dataType == ALARMFREQUENCY) {

            sendSET01EventFromSettings("SET01", false, intentToReturn.getBooleanExtra("FOLLOWINGS_CHANGED", false), UtilFuncs.getNotificationLevelToLog(pref.getInt("notificationLevel", 1)), "");
        }

        finish();

    }


    /**
     * getViewId names the page kind, and getInfoType is the tapped row position. Language pages
     * use it to index the languages array; the other pages store it directly as the preference
     * value.
     */
    @Subscribe
    public void updateUserPreference(UpdateUserPreferenceEvent updateUserPreferenceEvent) {
        String languageToSave = pref.getString("Language", "en");
        if (updateUserPreferenceEvent.getViewId() == APPLANGUAGE) {

            String saveIt = context.getResources().getStringArray(R.array.languages)[updateUserPreferenceEvent.getInfoType()];
            saveIt = UtilFuncs.getAbbrevaitedLang(saveIt);
            // markChosenChoices then rereads the preference, so the marks follow what was actually
            // saved.
            LocaleUtils.saveLanguageToPref(pref, saveIt);

            lsAdapter.markChosenChoices();

        } else if (updateUserPreferenceEvent.getViewId() == NEWSLANGUAGE) {


            String langListPosition = context.getResources().getStringArray(R.array.languages)[updateUserPreferenceEvent.getInfoType()];
            String addingLang = "," + UtilFuncs.getAbbrevaitedLang(langListPosition);
            String nowLanguageChosen = languageToSave;

            // Toggle the language in the comma separated list
            if (nowLanguageChosen.contains(addingLang)) {
                // For example, if the tapped language abbreviates to "fr" and "en,fr" is stored,
                // ",fr" is found and removed, leaving "en"; a language not yet present is appended
                // instead.
                nowLanguageChosen = nowLanguageChosen.replace(addingLang, "");

            } else {
                nowLanguageChosen = nowLanguageChosen.concat(addingLang);
            }

            LocaleUtils.saveLanguageToPref(pref, nowLanguageChosen);


            lsAdapter.markChosenChoices();


        } else if (updateUserPreferenceEvent.getViewId() == IMAGEUSAGE) {

            // commit writes synchronously, so endRoutine reads the new level even when the user
            // presses back at once.
            pref.edit().putInt("dataLevel", updateUserPreferenceEvent.getInfoType()).commit();


            psAdapter.setCurrentChoice(updateUserPreferenceEvent.getInfoType());


            setImageLevelPictureDisplayed(updateUserPreferenceEvent.getInfoType(), themeType);


        } else if (updateUserPreferenceEvent.getViewId() == THEME) {

            pref.edit().putInt("theme", updateUserPreferenceEvent.getInfoType()).commit();


            psAdapter.setCurrentChoice(updateUserPreferenceEvent.getInfoType());


            // The picture keeps the level chosen when the page opened but switches to the variant
            // for the new theme.
            setImageLevelPictureDisplayed(imageUsageLevel, updateUserPreferenceEvent.getInfoType());

            updateThemeOfThePage(updateUserPreferenceEvent.getInfoType());


        } else if (updateUserPreferenceEvent.getViewId() == ALARMFREQUENCY) {

            pref.edit().putInt("notificationLevel", updateUserPreferenceEvent.getInfoType()).commit();


            psAdapter.setCurrentChoice(updateUserPreferenceEvent.getInfoType());


        }


    }


    /**
     * Level 1 selects the minimum picture and any other level the basic one; theme 1 selects the
     * wh_ variants. For example, (1, 0) gives se01_3_imageusage_minimum and (0, 1) gives
     * wh_se01_3_imageusage_basic.
     */
    public void setImageLevelPictureDisplayed(int dataLevel, int theme) {

        int drawableId;

        if (dataLevel == 1) {
            if (theme == 1) {
                drawableId = R.drawable.wh_se01_3_imageusage_minimum;
            } else {
                drawableId = R.drawable.se01_3_imageusage_minimum;
            }
        } else {
            if (theme == 1) {
                drawableId = R.drawable.wh_se01_3_imageusage_basic;
            } else {
                drawableId = R.drawable.se01_3_imageusage_basic;
            }
        }

        dataLevInPic.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, drawableId));
    }

    /**
     * Called from the THEME branch of updateUserPreference, so the page restyles at once without
     * being recreated.
     */
    public void updateThemeOfThePage(int themeType) {

        int backgroundColor = GUIUtilFuncs.getColorBackground(context, themeType);

        //Top panel
        title.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

        //Top panel - common header
        commonHeader.setBackgroundColor(backgroundColor);

        //Main Panel
        wholeView.setBackgroundColor(backgroundColor);

        //Back icon

        moveBackImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.back, R.drawable.wh_back_icon})));

        // The separator line color comes from a theme attribute resolved for the given theme
        // value.
        headerBottomLine.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_000000_e5e5e5));

        // psAdapter holds the theme list on this page; updateTheme rebinds its rows in the new
        // style.
        psAdapter.updateTheme(themeType);
    }
}
