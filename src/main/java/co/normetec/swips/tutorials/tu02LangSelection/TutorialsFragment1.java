/*
 * Runs the first tutorial page, where the user picks an app language and one of two themes before
 * moving on or skipping the tutorial. The layout is chosen from a stored preference value, and
 * every size, margin and text size is scaled from a 360 by 640 design grid to the real display.
 * Picking a language changes the app locale, refreshes this page's texts and passes the new code
 * to the pager's second and third pages. Picking a theme repaints this page and stores the choice
 * in preferences; when the user clicks, it also restyles the second page. Skipping saves the
 * language and hands control to the hosting tutorial activity.
 */
package co.normetec.swips.tutorials.tu02LangSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.RecyclerItemListener;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Lifecycle order matters here: onCreate injects dependencies, onCreateView picks and binds the
 * layout, and onActivityCreated sizes, themes and localizes the bound views.
 */
public class TutorialsFragment1 extends BaseFragment {

    @Inject
    Context context;

    /**
     * Holds the stored theme under "theme" and the layout choice under "tu06ABTestValBol", and is
     * passed to LocaleUtils to read and save the app language.
     */
    @Inject
    SharedPreferences pref;

    @BindView(R.id.overlay)
    ImageView overlay;

    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;

    @BindView(R.id.welcomeMessage)
    AppCompatTextView welcomeMessage;

    @BindView(R.id.welcomeMessage2)
    AppCompatTextView welcomeMessage2;

    @BindView(R.id.firstTimeActivity_fragment_skip)
    AppCompatTextView firstTimeActivityFragmentSkip;

    @BindView(R.id.firstTimeActivity_fragment_skip_layout)
    LinearLayout firstTimeActivityFragmentSkipLayout;

    @BindView(R.id.language)
    AppCompatTextView language;

    @BindView(R.id.languageLayout)
    RecyclerView languageLayout;

    @BindView(R.id.languageRelativeLayout)
    RelativeLayout languageRelativeLayout;

    @BindView(R.id.theme)
    AppCompatTextView theme;

    @BindView(R.id.theme1)
    AppCompatTextView theme1;

    @BindView(R.id.theme2)
    AppCompatTextView theme2;

    @BindView(R.id.theme1Button)
    AppCompatTextView theme1Button;

    @BindView(R.id.theme2Button)
    AppCompatTextView theme2Button;

    @BindView(R.id.themeSelectorBackground)
    ImageView themeSelectorBackground;

    @BindView(R.id.themeSelectorButtons)
    LinearLayout themeSelectorButtons;

    @BindView(R.id.themeSelector)
    LinearLayout themeSelector;

    @BindView(R.id.themeSelectorLayout)
    RelativeLayout themeSelectorLayout;

    /**
     * Dims the second button and greys its label, then selects the first button; passing true also
     * restyles the pager's second page.
     */
    @OnClick(R.id.theme1Button)
    public void theme1Clicked(View view){
        resetPastThemeButtonClicked(THEME_2, mThemeType);
        themeButtonClicked(R.id.theme1Button, true);
    }

    /**
     * Mirror of theme1Clicked: dims the first button and greys its label, then selects the second
     * one and restyles the second page.
     */
    @OnClick(R.id.theme2Button)
    public void theme2Clicked(View view){
        resetPastThemeButtonClicked(THEME_1, mThemeType);
        themeButtonClicked(R.id.theme2Button, true);
    }

    @BindView(R.id.nextFragment)
    AppCompatTextView nextFragment;

    @BindView(R.id.next_fragment_layout)
    FrameLayout nextFragmentLayout;

    /**
     * Only moves the pager when the host is a TutorialsActivity; index 1 is the pager's second
     * page.
     */
    @OnClick(R.id.next_fragment_layout)
    public void moveToFragment1(){
        if (getActivity() instanceof  TutorialsActivity){
            ((TutorialsActivity) getActivity()).getMyCustomViewPager().setCurrentItem(1);
        }
    }

    /**
     * Scale factors from a 360 by 640 design grid. On a 1080 by 1920 display both ratios are 3.0,
     * and with a density of 3.0 textRatio is 1.0, so a 15 unit text size stays 15 dip.
     */
    float widthRatio, heightRatio, density, textRatio;

    /**
     * Language code currently applied. It is read from preferences when the activity is created
     * and replaced only when a different language is picked.
     */
    private String currentLangCode;

    /**
     * Created only while null and kept in the field, so a rebuilt view reuses the same adapter.
     */
    TutorialsLanguageSelectionAdapter languageSelectionAdapter;

    private String[] languages;

    Typeface robotoBold, robotoRegular;

    Unbinder unbinder;

    @BindView(R.id.arrowImg)
    ImageView arrowImg;

    Bus bus;

    /**
     * 0 means the first theme button is selected and 1 the second; the value is written back to
     * preferences on every theme change.
     */
    int mThemeType;

    FrameLayout skipAll1bLayout;

    TextView skipAll1bTv;

    /**
     * 0 selects the default layout; any other stored value selects the alternative layout, whose
     * skip views are looked up by hand.
     */
    int viewType;

    /**
     * Tell resetPastThemeButtonClicked which button to dim: THEME_1 dims the first button and
     * anything else the second. They are not the stored theme values, which are 0 and 1.
     */
    private static final int THEME_1 = 1;

    private static final int THEME_2 = 2;

    /**
     * Stores the language on screen right now, then asks the activity to finish the tutorial. Any
     * exception is logged to Crashlytics instead of crashing.
     */
    @OnClick(R.id.firstTimeActivity_fragment_skip_layout)
    public void skip(){
        try{
            LocaleUtils.saveLanguageToPref(pref, currentLangCode);
            if (getActivity() instanceof TutorialsActivity){
                ((TutorialsActivity) getActivity()).writeUserFollowingsAndStartMainActivity();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public static TutorialsFragment1 newInstance(){
        return new TutorialsFragment1();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the next line and every later step read the injected
        // context and preferences.
        getApplicationComponent().inject(this);
        bus = ((AndroidApplication) context).getBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflation because it decides which layout exists; a missing key gives 0 and
        // the default layout.
        viewType = pref.getInt("tu06ABTestValBol", 0);
        View v;
        if(viewType == 0) {
            v = inflater.inflate(R.layout.fragment_tutorials_1, container, false);
        }
        else{
            v =  inflater.inflate(R.layout.fragment_tutorials_1_b, container, false);
            // Only the alternative layout has these views. With viewType 0 they stay null, and the
            // later null checks rely on that.
            skipAll1bLayout = v.findViewById(R.id.skipAll_1b_layout);
            skipAll1bTv = v.findViewById(R.id.skipAll_1b_tv);
        }
        // Binding runs after the layout is chosen, so the bound fields point into whichever layout
        // was inflated.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fonts are loaded before any draw call because updateTextViews, reached from
        // drawThemeMessages, sets robotoRegular on the skip text.
        robotoBold = ResourcesCompat.getFont(getActivity(), R.font.roboto_bold);
        robotoRegular = ResourcesCompat.getFont(getActivity(), R.font.roboto_regular);
        currentLangCode = LocaleUtils.getAppLangStoredInPref(pref, context);
        // The locale is applied to both the injected context and the activity, so strings read
        // later through either one come out in the stored language.
        LocaleUtils.updateAppLanguage(context, currentLangCode);
        LocaleUtils.updateAppLanguage(getActivity(), currentLangCode);
        Locale[] locales = Locale.getAvailableLocales();
        languages = getResources().getStringArray(R.array.languages);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        widthRatio = ((float) UtilFuncs.getDisplayWidth(display))/360;
        heightRatio = ((float) UtilFuncs.getDisplayHeight(display))/640;
        density = UtilFuncs.getDisplayDensity(display);
        textRatio = widthRatio/density;
        // Both branches draw the welcome text, the theme selector and the next button. Only the
        // default layout builds the language list and the small skip link; the alternative one
        // hides that link and shows a full-width skip button instead.
        if(viewType == 0) {
            drawWelcomeMessage();
            drawThemeMessages();

            // Sized on the design grid: at heightRatio 3.0 the label is 75 px high with a 30 px
            // top margin.
            LinearLayout.LayoutParams languageLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) (heightRatio * 25));
            languageLayoutParam.setMargins((int) (widthRatio * 20), (int) (heightRatio * 10), (int) (widthRatio * 20), 0);
            languageLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
            language.setLayoutParams(languageLayoutParam);
            language.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * textRatio));
            language.setTypeface(robotoBold);


            LinearLayout.LayoutParams languageRecyclerParam = new LinearLayout.LayoutParams((int) (widthRatio * 240),
                    (int) (heightRatio * 120));
            languageRecyclerParam.setMargins(0, (int) (heightRatio * 5),0,0);
            languageRecyclerParam.gravity = Gravity.CENTER_HORIZONTAL;
            languageRelativeLayout.setLayoutParams(languageRecyclerParam);

            drawNextLayout();

            LinearLayout.LayoutParams skipLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) (heightRatio * 20));
            skipLayout.gravity = Gravity.CENTER_HORIZONTAL;
            skipLayout.setMargins(0, (int) (heightRatio * 10),0,0);
            firstTimeActivityFragmentSkipLayout.setLayoutParams(skipLayout);


            LinearLayout.LayoutParams skipTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            skipTextParam.gravity = Gravity.CENTER_VERTICAL;
            firstTimeActivityFragmentSkip.setLayoutParams(skipTextParam);
            firstTimeActivityFragmentSkip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));


            LinearLayout.LayoutParams arrowLayout = new LinearLayout.LayoutParams((int) (widthRatio * 10),
                    (int) (heightRatio * 12));
            arrowLayout.setMargins((int) (widthRatio * 4), 0,0,0);
            arrowLayout.gravity = Gravity.CENTER_VERTICAL;
            arrowImg.setLayoutParams(arrowLayout);


            wholeLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager languageLayoutManager = (LinearLayoutManager) languageLayout.getLayoutManager();

            // The stored code is turned into its display name and then into a row, so a code whose
            // name getLangPosition does not list preselects row 0.
            String lang = UtilFuncs.getLanguageFullName(currentLangCode);

            int index = getLangPosition(lang);


            // On first creation, drawThemeMessages above ran while the adapter was still null, so
            // it skipped the adapter update; the theme is applied to the new adapter here instead.
            if (languageSelectionAdapter == null) {
                languageSelectionAdapter = new TutorialsLanguageSelectionAdapter(context, languages, robotoBold, robotoRegular,
                        index, display);
            }

            languageSelectionAdapter.updateTheme(mThemeType);

            updateRecyclerViewOverlay(mThemeType);


            languageLayout.setAdapter(languageSelectionAdapter);

            // A tap switches the language first and then marks the row. Tapping the language
            // already applied still marks its row, but onItemSelected returns before touching the
            // locale.
            languageLayout.addOnItemTouchListener(new RecyclerItemListener(context, languageLayout, new RecyclerItemListener.RecyclerTouchListener() {
                @Override
                public void onClickItem(View v, int position) {
                    onItemSelected(position);
                    languageSelectionAdapter.setCurrentLangChoice(position);
                }

                @Override
                public void onLongClickItem(View v, int position) {

                }
            }));
            // Scrolls so the preselected row sits at the top of the list; this is skipped if the
            // RecyclerView has no LinearLayoutManager.
            if (languageLayoutManager != null) {
                languageLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
        else{
            drawWelcomeMessage();
            drawThemeMessages();

            drawNextLayout();

            // The small skip link is hidden, and the full-width button set up below calls the same
            // skip method.
            firstTimeActivityFragmentSkipLayout.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int) (240*widthRatio),
                    (int) (40*heightRatio)
            );
            layoutParams.setMargins(0, (int) (heightRatio*15),0,0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            skipAll1bLayout.setLayoutParams(layoutParams);
            skipAll1bLayout.setOnClickListener(v -> skip());

            skipAll1bTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15*textRatio));
            skipAll1bTv.setTypeface(robotoBold);

            wholeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Heights are fixed from the design grid rather than from the content. The alternative layout
     * uses a 70 unit top margin instead of 45.
     */
    public void drawWelcomeMessage(){
        LinearLayout.LayoutParams welcomeMessageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (heightRatio * 80));
        if(viewType == 0)
            welcomeMessageParam.setMargins((int) (widthRatio * 20), (int) (heightRatio * 45), (int) (widthRatio * 20), 0);
        else{
            welcomeMessageParam.setMargins((int) (widthRatio * 20), (int) (heightRatio * 70), (int) (widthRatio * 20), 0);
        }
        welcomeMessageParam.gravity = Gravity.CENTER_HORIZONTAL;
        welcomeMessage.setLayoutParams(welcomeMessageParam);

        LinearLayout.LayoutParams welcomeMessageParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (heightRatio * 55));
        welcomeMessageParam2.setMargins((int) (widthRatio * 20), 0, (int) (widthRatio * 20), 0);
        welcomeMessageParam2.gravity = Gravity.CENTER_HORIZONTAL;
        welcomeMessage2.setLayoutParams(welcomeMessageParam2);


        // At textRatio 1.0 both lines are 18 dip; the int cast truncates, so 18 times 0.9 gives
        // 16, not 16.2.
        welcomeMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * textRatio));
        welcomeMessage2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * textRatio));
        welcomeMessage.setTypeface(robotoBold);
        welcomeMessage2.setTypeface(robotoBold);
    }

    /**
     * Builds three layers, each aligned to the top of one RelativeLayout: the rounded background
     * (35 units), the clickable buttons (40 units) and the themeSelector row (35 units). It then
     * restores the stored theme.
     */
    public void drawThemeMessages(){
        LinearLayout.LayoutParams themeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) (heightRatio * 25));
        if(viewType == 0)
            themeParam.setMargins(0, (int) (heightRatio * 15), 0, 0);
        else{
            themeParam.setMargins(0, (int) (heightRatio * 40), 0, 0);
        }
        themeParam.gravity = Gravity.CENTER_HORIZONTAL;
        theme.setLayoutParams(themeParam);
        theme.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * textRatio));

        LinearLayout.LayoutParams themeSelectorParms = new LinearLayout.LayoutParams((int) (widthRatio * 220),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        themeSelectorParms.setMargins(0, (int) (heightRatio * 10), 0, 0);
        themeSelectorParms.gravity = Gravity.CENTER_HORIZONTAL;
        themeSelectorLayout.setLayoutParams(themeSelectorParms);

        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (heightRatio * 35));
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        themeSelectorBackground.setLayoutParams(backgroundParams);

        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (heightRatio * 40));
        buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        themeSelectorButtons.setLayoutParams(buttonsParams);

        RelativeLayout.LayoutParams curtainParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (heightRatio * 35));
        curtainParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        themeSelector.setLayoutParams(curtainParams);


        // Labels shrink between 9 and 13 design units in 1 dip steps so they fit; at textRatio 1.0
        // that is 9 to 13 dip.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(theme1, (int) (9 * textRatio), (int) (13 * textRatio), 1, TypedValue.COMPLEX_UNIT_DIP);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(theme2, (int) (9 * textRatio), (int) (13 * textRatio), 1, TypedValue.COMPLEX_UNIT_DIP);

        theme.setTypeface(robotoBold);
        theme1.setTypeface(robotoBold);
        theme2.setTypeface(robotoBold);

        // Any stored value other than 1, including the default 0 for a missing key, selects the
        // first button, and themeButtonClicked then writes 0 back, so a stored 2 becomes 0.
        // updateTu03 is false here, so setup does not restyle the second page.
        mThemeType = pref.getInt("theme", 0);
        if(mThemeType != THEME_1){
            resetPastThemeButtonClicked(THEME_2, mThemeType);
            themeButtonClicked(R.id.theme1Button, false);
        }
        else{
            resetPastThemeButtonClicked(THEME_1, mThemeType);
            themeButtonClicked(R.id.theme2Button, false);
        }
    }

    /**
     * The next button is 240 by 40 design units. Its rounded background is set later in
     * resetThemeColorForCurrentFragment, with a 20 unit radius, half its height.
     */
    public void drawNextLayout(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) (240*widthRatio),
                (int) (40*heightRatio)
        );
        if(viewType == 0)
            layoutParams.setMargins(0, (int) (heightRatio*45),0,0);
        else{
            layoutParams.setMargins(0, (int) (heightRatio*75),0,0);
        }

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        nextFragmentLayout.setLayoutParams(layoutParams);

        nextFragment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15*textRatio));

        nextFragment.setTypeface(robotoBold);
    }

    /**
     * Maps the tapped row through the languages array to a code. If that code is already applied,
     * it returns early without touching the locale or the views.
     */
    void onItemSelected(int position){
        String selectedLang = languages[position];
        String abbrevaitedLang = UtilFuncs.getAbbrevaitedLang(selectedLang);
        if(abbrevaitedLang.equals(currentLangCode))
            return;
        currentLangCode = abbrevaitedLang;
        LocaleUtils.updateAppLanguage(context, abbrevaitedLang);
        try {
            // The activity update is guarded, so a failure there is logged and the view refresh
            // below still runs.
            LocaleUtils.updateAppLanguage(getActivity(), currentLangCode);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        updateLangViews();
    }

    // Position of the language in the selection list; unknown names fall back to the first entry
    private int getLangPosition(String lang){
        // The returned index becomes the adapter's initial choice and the scroll target, both
        // counted in the languages array.
        switch (lang){
            case "English":
                return 0;
            case "B.Indonesia":
                return 1;
            case "ภาษาไทย":
                return 2;
            case "Tiếng Việt":
                return 3;
            case "Português(br)":
                return 4;
            case "한국어":
                return 5;
            default:
                return 0;
        }
    }



    /**
     * The welcome string must contain "SWIPS" followed by more text, because texts[1] is read; the
     * word is put back between the two halves and colored on its own. For "Hi SWIPS app", texts is
     * ["Hi ", " app"], so characters 0 to 3 and 8 to 12 get the primary text color and 3 to 8 the
     * main color.
     */
    public void updateTextViews(int themeType){
        String swips = getResources().getString(R.string.FS001);
        String []texts = swips.split("SWIPS");
        Spannable spannable = new SpannableString(texts[0] + "SWIPS" + texts[1]);
        int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(context, themeType);
        int color = GUIUtilFuncs.getColorMain(context, themeType);
        spannable.setSpan(new ForegroundColorSpan(textColorPrimary), 0, texts[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The offset 5 is the length of "SWIPS", so this span starts just after the word and runs
        // to the end of the second half.
        spannable.setSpan(new ForegroundColorSpan(textColorPrimary), texts[0].length() + 5, texts[0].length() + 5 + texts[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), texts[0].length(), texts[0].length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        welcomeMessage.setText(spannable);
        welcomeMessage2.setText(getResources().getString(R.string.FS002));
        welcomeMessage2.setTextColor(textColorPrimary);
        language.setText(getResources().getString(R.string.WO001));
        language.setTextColor(textColorPrimary);
        theme.setText(getResources().getString(R.string.WO422));
        theme.setTextColor(textColorPrimary);
        theme1.setText(getResources().getString(R.string.WO423));
        theme2.setText(getResources().getString(R.string.WO424));
        nextFragment.setText(getString(R.string.WO002));
        nextFragment.setTextColor(textColorPrimary);

        if(viewType == 0) {
            // A space is appended so the underline can stop just before it, and that last
            // character is shrunk to 6 px; the whole string is italic.
            SpannableString spanString = new SpannableString(getString(R.string.SS038) + " ");
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length() - 1, 0);
            spanString.setSpan(new AbsoluteSizeSpan(6), spanString.length() - 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);
            firstTimeActivityFragmentSkip.setText(spanString);
            firstTimeActivityFragmentSkip.setTypeface(robotoRegular);
            firstTimeActivityFragmentSkip.setTextColor(textColorPrimary);
        }
        else{
            skipAll1bTv.setText(getString(R.string.SS038));
            skipAll1bTv.setTextColor(textColorPrimary);
        }
    }

    /**
     * Refreshes this page using the current theme, then passes the new code to the second page.
     * The third page is updated only when the second page also exists.
     */
    public void updateLangViews(){
        updateTextViews(mThemeType);
        welcomeMessage.postInvalidate();
        language.postInvalidate();
        if (getActivity() instanceof TutorialsActivity) {
            TutorialsActivity activity = (TutorialsActivity) getActivity();
            if (activity != null) {
                if (activity.getMypagerAdapter() != null) {
                    if (activity.getMypagerAdapter().getSecondFragment() != null) {
                        activity.getMypagerAdapter().getSecondFragment().updateTextViews(currentLangCode);
                        activity.getMypagerAdapter().notifyDataSetChanged();
                        if(activity.getMypagerAdapter().getThirdFragment() != null){
                            activity.getMypagerAdapter().getThirdFragment().updateFromLanguageChange(currentLangCode);
                        }
                    }
                }
            }
        }
    }

    public String getCurrentLangCode() {
        return currentLangCode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields on unbind, so any later call that touches
        // views, such as updateLangViews, would find them null.
        unbinder.unbind();
        if(skipAll1bTv != null)
            skipAll1bTv.setOnClickListener(null);
    }

    /**
     * The mThemeType parameter shadows the field. It picks the grey used for both the dimmed label
     * and the selector outline: 1 gives textColorSecondary_001 and any other value
     * tut_sport_unselected_text.
     */
    public void resetPastThemeButtonClicked(int pastTheme, int mThemeType){
        TextView themeButton;
        TextView theme;
        if(pastTheme == THEME_1){
            themeButton = theme1Button;
            theme = this.theme1;
        }
        else{
            themeButton = theme2Button;
            theme = this.theme2;
        }
        int textColor;
        if(mThemeType == 1) {
            textColor = UtilFuncs.getColorFromContext(context, R.color.textColorSecondary_001);
        }else {
            textColor = UtilFuncs.getColorFromContext(context, R.color.tut_sport_unselected_text);
        }

        // Hidden by alpha, not INVISIBLE: an invisible view gets no touches, and this button is
        // where the user taps to pick its theme again.
        themeButton.setAlpha(0f);
        theme.setTextColor(textColor);
        // Draws an outline with a transparent fill on the shared background, with a corner radius
        // of 17.5 units, half the 35 unit background height, which gives round ends. At
        // heightRatio 3.0 the radius is 52 px.
        UtilFuncs.customRoundedEdgeView(themeSelectorBackground, UtilFuncs.getColorFromContext(context, android.R.color.transparent),
                textColor, density, (int) (17.5 * heightRatio));

    }

    /**
     * Maps the first button to theme 0 and the second to theme 1, recolors the host activity,
     * repaints this page and then highlights the chosen label. Any other id only writes the
     * current mThemeType back to preferences.
     */
    public void themeButtonClicked(int buttonId, boolean updateTu03){
        switch (buttonId){
            case R.id.theme1Button:
                mThemeType = 0;
                theme1Button.setAlpha(1f);
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity)getActivity()).changeBackgroundColor(0);
                    ((TutorialsActivity)getActivity()).changeViewPagerColor(0);
                }
                resetThemeColorForCurrentFragment(mThemeType, updateTu03);
                theme1.setTextColor(UtilFuncs.getColorFromContext(context, R.color.background_off));
                break;
            case R.id.theme2Button:
                mThemeType = 1;
                theme2Button.setAlpha(1f);
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity)getActivity()).changeBackgroundColor(1);
                    ((TutorialsActivity)getActivity()).changeViewPagerColor(1);
                }
                resetThemeColorForCurrentFragment(mThemeType, updateTu03);
                theme2.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));
                break;
            default:
                break;
        }
        // apply() updates the in-memory preferences at once and saves to disk in the background;
        // it also runs during the initial draw.
        pref.edit().putInt("theme", mThemeType).apply();
    }

    /**
     * Texts and the list use the theme folded to 0 or 1, while the drawables below get the raw
     * value. The adapter step is skipped while the adapter is null, which is the case during the
     * first drawThemeMessages call.
     */
    public void resetThemeColorForCurrentFragment(int themeType, boolean updateTu03){
        int theme;
        if(themeType==1){
            theme = 1;
        }else{
            theme = 0;
        }
        updateTextViews(theme);
        if(languageSelectionAdapter!=null)
            updateRecyclerViewTheme(theme);
        updateRecyclerViewOverlay(theme);
        // The 20 unit radius is half the 40 unit button height set in drawNextLayout. The same
        // drawable is reused for the alternative skip button, which has the same size.
        Drawable layoutDrawable = GUIUtilFuncs.drawRoundedRectBoundary(context, themeType, R.attr.main,heightRatio*20, (int) density);
        nextFragmentLayout.setBackground(layoutDrawable);
        Drawable textDrawable = GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay_inverse_10,heightRatio*20);
        nextFragment.setBackground(textDrawable);

        if(viewType == 1) {
            if(skipAll1bLayout != null) {
                skipAll1bLayout.setBackground(layoutDrawable);
                Drawable skipAll1bDrawable = GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay_inverse_10, heightRatio * 20);
                skipAll1bTv.setBackground(skipAll1bDrawable);
            }
        }
        else if(arrowImg != null) {
            // One drawable per theme; GUIUtilFuncs picks the entry that matches themeType.
            int[] arrowImgResourceRepository = new int[]{
                    R.drawable.tu_skip_arrow,
                    R.drawable.wh_tu02_skip_arrow,
            };
            arrowImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, arrowImgResourceRepository)));
        }
        // Only user clicks pass true, so the second page is restyled only after a real choice.
        if(updateTu03)
            updateTU03Theme();
    }

    /**
     * Needs languageSelectionAdapter to be set; the caller in this class checks for null first.
     */
    public void updateRecyclerViewTheme(int themeType){
        languageSelectionAdapter.updateTheme(themeType);
    }
    public void updateRecyclerViewOverlay(int themeType){
        // Below API 18 the frame overlay is hidden rather than drawn. Otherwise theme 1 gets frame
        // 001 and any other value gets frame 000.
        if (Build.VERSION.SDK_INT < 18) {
            overlay.setVisibility(View.GONE);
        }
        else if (themeType == 1) {
            overlay.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.language_selection_frame_001));
        }
        else {
            overlay.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.language_selection_frame_000));
        }
    }

    /**
     * Sends this page's mThemeType to the pager's second page, then asks the pager adapter to
     * refresh. Nothing happens if the activity, the adapter or the second page is missing.
     */
    public void updateTU03Theme(){
        if (getActivity() instanceof TutorialsActivity) {
            TutorialsActivity activity = (TutorialsActivity) getActivity();
            if (activity != null) {
                if (activity.getMypagerAdapter() != null) {
                    if (activity.getMypagerAdapter().getSecondFragment() != null) {
                        activity.getMypagerAdapter().getSecondFragment().updateTheme(this.mThemeType);
                        activity.getMypagerAdapter().notifyDataSetChanged();
                    }

                }
            }
        }
    }

}
