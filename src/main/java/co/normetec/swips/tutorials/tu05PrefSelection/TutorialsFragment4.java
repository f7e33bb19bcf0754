/*
 * Shows a tutorial page where the user picks an image-usage level and a notification (push) level,
 * and can then skip the tutorial or move the host pager on. onCreate injects the preferences and
 * context. onCreateView then binds the views, sizes them against a 360 by 640 reference screen,
 * reads the saved levels and theme, colours everything through updateTheme, and replays the saved
 * choices through the select methods. Each option click first runs a reset method, which unmarks
 * the option named by the current level field. It then runs a select method, which sets the new
 * level, marks its option and writes it to "dataLevel" or "notificationLevel" at once. onPause
 * writes both levels again.
 */
package co.normetec.swips.tutorials.tu05PrefSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Skip and next act only when the host is a TutorialsActivity; with any other host, or none, those
 * clicks do nothing.
 */
public class TutorialsFragment4 extends BaseFragment {

    /**
     * Made VISIBLE only at the end of the setup in onCreateView, after sizing and styling.
     */
    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;
    @BindView(R.id.pushLevel)
    TextView pushLevelTextView;

    @BindView(R.id.pushLevelDescription)
    TextView pushLevelDescription;

    @BindView(R.id.modifyLater)
    AppCompatTextView modifyLater;

    @BindView(R.id.nextFragment)
    TextView nextFragment;

    @BindView(R.id.imageUsageAndPushLevelSelectionMessage)
    TextView imageUsageAndPushLevelSelectionMessage;

    @BindView(R.id.imageUsageLevel)
    TextView imageUsageLevelTextView;

    @BindView(R.id.imageUsageDescription)
    TextView imageUsageLevelDescription;

    @BindView(R.id.firstTimeActivity_fragment_skip)
    TextView firstTimeActivityFragment3Skip;

    @BindView(R.id.firstTimeActivity_fragment_skip_layout)
    LinearLayout firstTimeActivityFragment3SkipLayout;

    @BindView(R.id.next_fragment_layout)
    FrameLayout nextFragmentLayout;

    @BindView(R.id.pushLevelSelectorLayout)
    RelativeLayout pushLevelSelectorLayout;

    @BindView(R.id.pushLevelSelectorBackground)
    ImageView pushLevelSelectorBackground;

    @BindView(R.id.imageUsageSelectorBackground)
    ImageView imageUsageSelectorBackground;

    @BindView(R.id.pushLevelSelectorButtons)
    LinearLayout pushLevelSelectorButtons;

    @BindView(R.id.imageUsageSelectorButtons)
    LinearLayout imageUsageSelectorButtons;

    @BindView(R.id.pushLevelSelector)
    LinearLayout pushLevelSelector;

    /**
     * Option labels. pushLevel1 stands for level 2, pushLevel2 for level 1 and pushLevel3 for
     * level 0.
     */
    @BindView(R.id.pushLevel1)
    AppCompatTextView pushLevel1;

    @BindView(R.id.pushLevel2)
    AppCompatTextView pushLevel2;

    @BindView(R.id.pushLevel3)
    AppCompatTextView pushLevel3;

    @BindView(R.id.imageUsageSelectorLayout)
    RelativeLayout imageUsageSelectorLayout;

    @BindView(R.id.imageUsageSelector)
    LinearLayout imageUsageSelector;
    /**
     * Overlay views, one per option. A select method makes the chosen one VISIBLE and a reset
     * method makes the previous one INVISIBLE.
     */
    @BindView(R.id.pushLevel1Button)
    AppCompatTextView pushLevel1Button;

    @BindView(R.id.pushLevel2Button)
    AppCompatTextView pushLevel2Button;

    @BindView(R.id.pushLevel3Button)
    AppCompatTextView pushLevel3Button;

    @BindView(R.id.arrowImg)
    ImageView arrowImg;

    @BindView(R.id.imageUsageLevel2)
    AppCompatTextView imageUsageLevel2;

    @BindView(R.id.imageUsageLevel3)
    AppCompatTextView imageUsageLevel3;

    @BindView(R.id.imageUsageLevel2Button)
    AppCompatTextView imageUsageLevel2Button;

    @BindView(R.id.imageUsageLevel3Button)
    AppCompatTextView imageUsageLevel3Button;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Read from the "theme" preference, default 0. Only the value 1 picks the dark resources here,
     * in the select colours and in the reset methods.
     */
    int mThemeType;

    /**
     * Kept as fields because the reset methods redraw the selector backgrounds after onCreateView
     * has run, and they use these for the corner radius and the density argument.
     */
    float heightRatio;
    float density;

    /**
     * 2, 1 or 0 for the labels pushLevel1, pushLevel2 and pushLevel3 respectively. This is also
     * the value stored under "notificationLevel".
     */
    int pushLevel;
    /**
     * 1 for imageUsageLevel2 and 0 for imageUsageLevel3. This is also the value stored under
     * "dataLevel".
     */
    int imageUsageLevel;

    /**
     * Filled by the injection in onCreate, so it is null before that call.
     */
    @Inject
    SharedPreferences pref;

    /**
     * Used to resolve the colours and drawables in updateTheme, getSelectedTextColor and the reset
     * methods.
     */
    @Inject
    Context context;

    @OnClick(R.id.firstTimeActivity_fragment_skip)
    public void skipToMainActivity(){
        // Any exception from writing followings and starting the main screen is logged to
        // Crashlytics and to the debug log. The user stays on this page instead of the app
        // crashing.
        try {

            // instanceof is also false when the fragment is detached and getActivity returns null.
            if (getActivity() instanceof TutorialsActivity) {
                TutorialsActivity activity = (TutorialsActivity) getActivity();
                activity.writeUserFollowingsAndStartMainActivity();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.d("writeErrorWrite User Followings error");
        }
    }

    @OnClick(R.id.imageUsageLevel2)
    public void dataButton2Clicked(View v){
        // The reset must run first, because it finds the old option through imageUsageLevel. If
        // the select ran first, the reset would unmark the option just chosen.
        resetPastImageUsageLevelButtonClicked();
        imageUsageLevelButtonClicked(R.id.imageUsageLevel2);
    }

    @OnClick(R.id.imageUsageLevel3)
    public void dataButton3Clicked(View v){
        resetPastImageUsageLevelButtonClicked();
        imageUsageLevelButtonClicked(R.id.imageUsageLevel3);
    }

    @OnClick(R.id.pushLevel1)
    public void pushButton1Clicked(View v){
        // Same reset-then-select order as the image handlers, keyed on pushLevel.
        resetPastPushLevelButtonClicked();
        pushLevelButtonClicked(R.id.pushLevel1);
    }

    @OnClick(R.id.pushLevel2)
    public void pushButton2Clicked(View v){
        resetPastPushLevelButtonClicked();
        pushLevelButtonClicked(R.id.pushLevel2);
    }

    @OnClick(R.id.pushLevel3)
    public void pushButton3Clicked(View v){
        resetPastPushLevelButtonClicked();
        pushLevelButtonClicked(R.id.pushLevel3);
    }

    /**
     * Maps a push label id to a stored level, inverted against the label number. An id matching no
     * case leaves pushLevel as it was, but it is still written below.
     */
    public void pushLevelButtonClicked(int id){
        switch (id){
            case R.id.pushLevel1:
                pushLevel = 2;
                pushLevelDescription.setText(getString(R.string.WO020));
                pushLevel1Button.setVisibility(View.VISIBLE);
                // The selected colour depends only on the theme: white when mThemeType is 1,
                // otherwise background_off.
                pushLevel1.setTextColor(getSelectedTextColor(mThemeType));
                break;
            case R.id.pushLevel2:
                pushLevel = 1;
                pushLevelDescription.setText(getString(R.string.FS011));
                pushLevel2Button.setVisibility(View.VISIBLE);
                pushLevel2.setTextColor(getSelectedTextColor(mThemeType));
                break;
            case R.id.pushLevel3:
                pushLevel = 0;
                pushLevelDescription.setText(getString(R.string.FS012));
                pushLevel3Button.setVisibility(View.VISIBLE);
                pushLevel3.setTextColor(getSelectedTextColor(mThemeType));
                break;
        }
        // apply writes in the background. This also runs during the replay in onCreateView, which
        // rewrites the loaded value.
        pref.edit().putInt("notificationLevel", pushLevel).apply();

    }

    /**
     * Maps an image label id to a stored level, 1 or 0, and marks that option. Unknown ids only
     * rewrite the current value.
     */
    public void imageUsageLevelButtonClicked(int id){
        switch (id){

            case R.id.imageUsageLevel2:
                imageUsageLevel = 1;
                imageUsageLevelDescription.setText(getString(R.string.FS009));
                imageUsageLevel2Button.setVisibility(View.VISIBLE);
                imageUsageLevel2.setTextColor(getSelectedTextColor(mThemeType));
                break;
            case R.id.imageUsageLevel3:
                imageUsageLevel = 0;
                imageUsageLevelDescription.setText(getString(R.string.FS010));
                imageUsageLevel3Button.setVisibility(View.VISIBLE);
                imageUsageLevel3.setTextColor(getSelectedTextColor(mThemeType));
                break;
        }
        pref.edit().putInt("dataLevel", imageUsageLevel).apply();

    }

    @OnClick(R.id.nextFragment)
    public void moveToNextFragment4(View v){
        if (getActivity() instanceof TutorialsActivity) {
            TutorialsActivity activity = (TutorialsActivity) getActivity();
            // The pager index is zero-based, so 4 shows the fifth page.
            activity.getMyCustomViewPager().setCurrentItem(4);

        }
    }


    public TutorialsFragment4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TutorialsFragment4.
     */
    public static TutorialsFragment4 newInstance() {
        return new TutorialsFragment4();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads pref and context.
        getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tutorials_4, container, false);
        // Binding must come before any use of the annotated fields.
        unbinder = ButterKnife.bind(this, v);

        // Without an activity, nothing is sized, loaded or styled, and the view is returned as the
        // XML inflated it.
        if (getActivity() != null) {
            /* Displays scale */
            Display display = (getActivity()).getWindowManager().getDefaultDisplay();
            // Ratios against a 360 by 640 reference. If the helpers report 1080 by 1920 with
            // density 3, both ratios are 3, and a 70-unit height becomes 210 pixels.
            float widthRatio = UtilFuncs.getDisplayWidth(display) / 360.0f;
            heightRatio = UtilFuncs.getDisplayHeight(display) / 640.0f;
            density = UtilFuncs.getDisplayDensity(display);

            // Scales the dip text sizes by width. In the example above, 3 / 3 gives 1, so 18 stays
            // 18. A prescale of 0.9 gives 16.2, which the int casts cut to 16.
            float prescale = widthRatio / density;

            // A gravity of 1 is Gravity.CENTER_HORIZONTAL.
            LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (70.0f * heightRatio));
            localLayoutParams1.setMargins((int) (widthRatio * 20.0f), (int) (heightRatio * 10.0f), (int) (widthRatio * 20.0f), 0);
            localLayoutParams1.gravity = 1;
            imageUsageAndPushLevelSelectionMessage.setLayoutParams(localLayoutParams1);
            imageUsageAndPushLevelSelectionMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * prescale));

            LinearLayout.LayoutParams localLayoutParamsPrefP2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (25.0f * heightRatio));
            localLayoutParamsPrefP2.setMargins(0, (int) (30.0f * heightRatio), 0, 0);
            localLayoutParamsPrefP2.gravity = 1;
            imageUsageLevelTextView.setLayoutParams(localLayoutParamsPrefP2);
            imageUsageLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * prescale));

            LinearLayout.LayoutParams localLayoutParamsPrefNavigator2_1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            localLayoutParamsPrefNavigator2_1.setMargins((int) (widthRatio * 15.0f), (int) (heightRatio * 10.0f), (int) (widthRatio * 15.0f), (int) (0.0f));
            localLayoutParamsPrefNavigator2_1.gravity = 1;
            imageUsageSelectorLayout.setLayoutParams(localLayoutParamsPrefNavigator2_1);

            RelativeLayout.LayoutParams paramsBackground2_1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (35.0f * heightRatio));
            paramsBackground2_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageUsageSelectorBackground.setLayoutParams(paramsBackground2_1);
            // The corner radius, 17.5 * heightRatio, is half of the 35 * heightRatio background
            // height.
            UtilFuncs.customRoundedEdgeView(imageUsageSelectorBackground,
                    UtilFuncs.getColorFromContext(getActivity(), android.R.color.transparent),
                    UtilFuncs.getColorFromContext(getActivity(),R.color.tut_sport_unselected_text),
                    density, (int) (17.5 * heightRatio));

            // The overlay row is 40 units tall, while the background and label rows are 35. All
            // three align to the parent top, so they stack in the same place.
            RelativeLayout.LayoutParams paramsButton2_1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (40.0f * heightRatio));
            paramsButton2_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageUsageSelectorButtons.setLayoutParams(paramsButton2_1);

            // Text may shrink from 13 to 9 times prescale in 1-dip steps to fit the overlay.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageUsageLevel2Button,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageUsageLevel3Button,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);

            // The labels sit in the same top-aligned slot as the background and the overlays, and
            // they get the same autosize range.
            RelativeLayout.LayoutParams paramsSelector2_1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (35.0f * heightRatio));
            paramsSelector2_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageUsageSelector.setLayoutParams(paramsSelector2_1);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageUsageLevel2,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageUsageLevel3,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);

            LinearLayout.LayoutParams localLayoutParamsPrefDescription2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45.0f * heightRatio));
            localLayoutParamsPrefDescription2.setMargins((int) (widthRatio * 20.0f), (int) (heightRatio * 5.0f), (int) (widthRatio * 20.0f), (int) (0.0f));
            imageUsageLevelDescription.setLayoutParams(localLayoutParamsPrefDescription2);
            imageUsageLevelDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * prescale));

            // The push section repeats the image section's sizes, apart from a 40-unit top margin
            // instead of 30.
            LinearLayout.LayoutParams localLayoutParamsPrefP_3 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (25.0f * heightRatio));
            localLayoutParamsPrefP_3.setMargins(0, (int) (40.0f * heightRatio), 0, 0);
            localLayoutParamsPrefP_3.gravity = 1;
            pushLevelTextView.setLayoutParams(localLayoutParamsPrefP_3);
            pushLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * prescale));

            LinearLayout.LayoutParams localLayoutParamsPrefNavigator1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            localLayoutParamsPrefNavigator1.setMargins((int) (widthRatio * 15.0f), (int) (heightRatio * 10.0f), (int) (widthRatio * 15.0f), (int) (0.0f));
            localLayoutParamsPrefNavigator1.gravity = 1;
            pushLevelSelectorLayout.setLayoutParams(localLayoutParamsPrefNavigator1);

            // Same pill background as the image selector, with the same radius and border colour.
            RelativeLayout.LayoutParams paramsBackground1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (35.0f * heightRatio));
            paramsBackground1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pushLevelSelectorBackground.setLayoutParams(paramsBackground1);
            UtilFuncs.customRoundedEdgeView(pushLevelSelectorBackground,
                    UtilFuncs.getColorFromContext(getActivity(), android.R.color.transparent),
                    UtilFuncs.getColorFromContext(getActivity(),R.color.tut_sport_unselected_text),
                    density, (int) (17.5 * heightRatio));

            RelativeLayout.LayoutParams paramsButton1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (40.0f * heightRatio));
            paramsButton1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pushLevelSelectorButtons.setLayoutParams(paramsButton1);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel1Button,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel2Button,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel3Button,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);

            RelativeLayout.LayoutParams paramsSelector1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (35.0f * heightRatio));
            paramsSelector1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pushLevelSelector.setLayoutParams(paramsSelector1);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel1,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel2,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pushLevel3,
                    (int) (9 * prescale), (int) (13 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);

            LinearLayout.LayoutParams localLayoutParamsPrefDescription1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45.0f * heightRatio));
            localLayoutParamsPrefDescription1.setMargins((int) (widthRatio * 20.0f), (int) (heightRatio * 5.0f), (int) (widthRatio * 20.0f), (int) (0.0f));
            pushLevelDescription.setLayoutParams(localLayoutParamsPrefDescription1);
            pushLevelDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * prescale));

            LinearLayout.LayoutParams layoutParamsModify = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (20.0f * heightRatio));
            layoutParamsModify.setMargins((int) (widthRatio * 10.0f), (int) (heightRatio * 10.0f), (int) (widthRatio * 10.0f), 0);
            layoutParamsModify.gravity = 1;
            modifyLater.setLayoutParams(layoutParamsModify);

            // The footnote autosizes between 8 and 10 times prescale.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(modifyLater,
                    (int) (8 * prescale), (int) (10 * prescale), 1, TypedValue.COMPLEX_UNIT_DIP);

            // A width of 240 on the 360 reference is two thirds of the screen width.
            LinearLayout.LayoutParams localLayoutParamsNext = new LinearLayout.LayoutParams(
                    (int) (240.0f * widthRatio), (int) (40.0f * heightRatio));
            localLayoutParamsNext.setMargins(0, (int) (45.0f*heightRatio), 0, (int) (0.0f));
            localLayoutParamsNext.gravity = 1;
            nextFragmentLayout.setLayoutParams(localLayoutParamsNext);
            nextFragment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * prescale));

            LinearLayout.LayoutParams layoutParamsPrefFragment_1_4S_Layout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20.0f * heightRatio));
            layoutParamsPrefFragment_1_4S_Layout.gravity = 1;
            layoutParamsPrefFragment_1_4S_Layout.setMargins(0, (int) (10.0f * heightRatio), 0, 0);
            firstTimeActivityFragment3SkipLayout.setLayoutParams(layoutParamsPrefFragment_1_4S_Layout);

            LinearLayout.LayoutParams layoutParamsPrefFragment_1_4S = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsPrefFragment_1_4S.gravity = Gravity.CENTER_VERTICAL;
            firstTimeActivityFragment3Skip.setLayoutParams(layoutParamsPrefFragment_1_4S);
            firstTimeActivityFragment3Skip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * prescale));

            // The arrow is 10 by 12 units, with a 4-unit gap from the skip text.
            LinearLayout.LayoutParams localLayoutParamsIntroImageView = new LinearLayout.LayoutParams(
                    (int) (10.0f * widthRatio), (int) (12.0f * heightRatio));
            localLayoutParamsIntroImageView.setMargins((int) (4.0f * widthRatio), 0, 0, 0);
            localLayoutParamsIntroImageView.gravity = Gravity.CENTER_VERTICAL;
            arrowImg.setLayoutParams(localLayoutParamsIntroImageView);


            // With nothing saved, the defaults are push level 1 (the pushLevel2 label), data level
            // 0 (imageUsageLevel3) and theme 0.
            pushLevel = pref.getInt("notificationLevel", 1);
            imageUsageLevel = pref.getInt("dataLevel", 0);
            mThemeType = pref.getInt("theme", 0);
            // Runs after the levels are loaded, because its colours depend on them.
            updateTheme(mThemeType);

            wholeLayout.setVisibility(View.VISIBLE);

            Typeface bold = ResourcesCompat.getFont(getContext(), R.font.roboto_bold);
            Typeface regular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

            imageUsageAndPushLevelSelectionMessage.setText(getResources().getString(R.string.FS025));
            imageUsageAndPushLevelSelectionMessage.setTypeface(bold);
            imageUsageLevel2.setTypeface(bold);
            imageUsageLevel3.setTypeface(bold);
            imageUsageLevel2.setText(getString(R.string.WO015));
            imageUsageLevel3.setText(getString(R.string.WO016));
            // Replays the saved choice without a reset, which sets its description, its overlay
            // and its colour. Values other than 0 or 1 select nothing here.
            switch (imageUsageLevel){
                case 1:
                    imageUsageLevelButtonClicked(R.id.imageUsageLevel2);
                    break;
                case 0:
                    imageUsageLevelButtonClicked(R.id.imageUsageLevel3);
                    break;
            }

            imageUsageLevelTextView.setTypeface(bold);
            imageUsageLevelTextView.setText(getResources().getString(R.string.WO207));
            imageUsageLevelDescription.setTypeface(regular);

            pushLevel1.setTypeface(bold);
            pushLevel2.setTypeface(bold);
            pushLevel3.setTypeface(bold);
            pushLevel1.setText(getString(R.string.WO018));
            pushLevel2.setText(getString(R.string.WO016));
            pushLevel3.setText(getString(R.string.WO019));
            // The same replay for push. Values outside 0 to 2 leave every overlay and the
            // description unset.
            switch (pushLevel){
                case 2:
                    pushLevelButtonClicked(R.id.pushLevel1);
                    break;
                case 1:
                    pushLevelButtonClicked(R.id.pushLevel2);
                    break;
                case 0:
                    pushLevelButtonClicked(R.id.pushLevel3);
                    break;
            }
            pushLevelTextView.setTypeface(bold);
            pushLevelTextView.setText(getResources().getString(R.string.WO208));
            pushLevelDescription.setTypeface(regular);
            modifyLater.setTypeface(regular);
            modifyLater.setText("*" + getString(R.string.FS024));
            nextFragment.setTypeface(bold);
            nextFragment.setText(getResources().getString(R.string.WO002));

            // A trailing space is added so it can carry its own span. For "Skip", the result "Skip
            // " has length 5: underline over 0 to 4, a 6-pixel size over 4 to 5, and italic over 0
            // to 5.
            SpannableString spannableString = new SpannableString(getString(R.string.SS038) + " ");
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length() - 1, 0);
            spannableString.setSpan(new AbsoluteSizeSpan(6), spannableString.length()-1, spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableString.length(), 0);

            firstTimeActivityFragment3Skip.setText(spannableString);
            firstTimeActivityFragment3Skip.setTypeface(regular);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields no longer point at the views, so later callbacks must not
        // touch them.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores both levels whenever the page leaves the foreground, even if no click happened.
        saveDataNotiPreference();
    }

    /**
     * Each level uses its own editor and apply.
     */
    public void saveDataNotiPreference(){
        pref.edit().putInt("dataLevel", imageUsageLevel).apply();
        pref.edit().putInt("notificationLevel", pushLevel).apply();
    }

    /**
     * Picks the light or dark resources, then colours the option labels from the current level
     * fields, so those fields must be set before the call.
     */
    public void updateTheme(int mThemeType) {
        boolean useDarkTheme = mThemeType == 1;

        int textColor = android.R.color.white;
        int pushButtonDrawable = R.drawable.segmented_control;
        int textsecondary = R.color.normetec_grey_text;
        int outsideUnseletedText = R.color.tut_sport_unselected_text;
        int imageUsageButtonDrawable = R.drawable.tu05_segmented_imageusage;

        if(useDarkTheme){
            textColor = R.color.textColorPrimary_001;
            textsecondary = R.color.textColorSecondary_001;
            outsideUnseletedText = R.color.textColorSecondary_001;
            pushButtonDrawable = R.drawable.wh_tu03_segmented;
            imageUsageButtonDrawable = R.drawable.wh_tu05_segmented_imageusage;
        }

        // Any failure while resolving or applying resources is logged to Crashlytics. The styling
        // after the failing call is then skipped.
        try {
            int textColorPrimary = UtilFuncs.getColorFromContext(context, textColor);
            int textColorSecondary = UtilFuncs.getColorFromContext(context, textsecondary);
            int selectedTextColor = getSelectedTextColor(mThemeType);
            int outSideUnselected = UtilFuncs.getColorFromContext(context, outsideUnseletedText);

            imageUsageLevel2Button.setBackground(UtilFuncs.getImageDrawableFromContext(context,imageUsageButtonDrawable));
            imageUsageLevel3Button.setBackground(UtilFuncs.getImageDrawableFromContext(context,imageUsageButtonDrawable));

            // Any level other than 1 colours imageUsageLevel3 as the chosen one.
            switch (imageUsageLevel){
                case 1: {
                    imageUsageLevel2.setTextColor(selectedTextColor);
                    imageUsageLevel3.setTextColor(outSideUnselected);
                    break;
                }
                case 0:
                default: {
                    imageUsageLevel2.setTextColor(outSideUnselected);
                    imageUsageLevel3.setTextColor(selectedTextColor);
                    break;
                }
            }

            pushLevel1Button.setBackground(UtilFuncs.getImageDrawableFromContext(context,pushButtonDrawable));
            pushLevel2Button.setBackground(UtilFuncs.getImageDrawableFromContext(context,pushButtonDrawable));
            pushLevel3Button.setBackground(UtilFuncs.getImageDrawableFromContext(context,pushButtonDrawable));

            // default shares case 1's body, so levels outside 0 to 2 show pushLevel2 as chosen.
            // Case 0 still matches the value 0 even though it comes after default.
            switch (pushLevel){
                case 2: {
                    pushLevel1.setTextColor(selectedTextColor);
                    pushLevel2.setTextColor(outSideUnselected);
                    pushLevel3.setTextColor(outSideUnselected);
                    break;
                }
                case 1:
                default: {
                    pushLevel1.setTextColor(outSideUnselected);
                    pushLevel2.setTextColor(selectedTextColor);
                    pushLevel3.setTextColor(outSideUnselected);
                    break;
                }
                case 0: {
                    pushLevel1.setTextColor(outSideUnselected);
                    pushLevel2.setTextColor(outSideUnselected);
                    pushLevel3.setTextColor(selectedTextColor);
                    break;
                }
            }

            imageUsageAndPushLevelSelectionMessage.setTextColor(textColorPrimary);
            firstTimeActivityFragment3Skip.setTextColor(textColorPrimary);
            imageUsageLevelTextView.setTextColor(textColorPrimary);
            imageUsageLevelDescription.setTextColor(textColorPrimary);
            pushLevelTextView.setTextColor(textColorPrimary);
            pushLevelDescription.setTextColor(textColorPrimary);
            modifyLater.setTextColor(textColorSecondary);
            nextFragment.setTextColor(textColorPrimary);

            // The radius, 20 * heightRatio, is half of the 40 * heightRatio height of
            // nextFragmentLayout. The density is cut to an int, so 2.625 becomes 2.
            Drawable boundary = GUIUtilFuncs.drawRoundedRectBoundary(context,mThemeType,R.attr.main,20.0f*heightRatio,(int) density);
            nextFragmentLayout.setBackground(boundary);

            Drawable gradient = GUIUtilFuncs.getOverlay(context,mThemeType,R.attr.color_overlay_inverse_10,20.0f*heightRatio);
            nextFragment.setBackground(gradient);

            // Both arrow drawables go to the helper together with the theme type, which picks the
            // one to use.
            if (arrowImg != null)
                arrowImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(mThemeType,
                                new int[]{R.drawable.tu_skip_arrow, R.drawable.wh_tu02_skip_arrow})));


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Returns a resolved colour int rather than a resource id: white for theme 1, otherwise
     * background_off.
     */
    private int getSelectedTextColor(int mThemeType) {
        int selectedTextColor = R.color.background_off;
        if(mThemeType == 1){
            selectedTextColor = android.R.color.white;
        }
        return UtilFuncs.getColorFromContext(context, selectedTextColor);
    }

    /**
     * Unmarks the option named by the current pushLevel: 2 gives pushLevel1, 1 gives pushLevel2,
     * and any other value gives pushLevel3. It must run before pushLevelButtonClicked changes the
     * field.
     */
    public void resetPastPushLevelButtonClicked(){

        AppCompatTextView buttonToReset;
        AppCompatTextView textViewToReset;
        int index = pushLevel;
        int themeType = mThemeType;

        if(index==2) {
            buttonToReset = pushLevel1Button;
            textViewToReset = pushLevel1;
        }
        else if(index==1) {
            buttonToReset = pushLevel2Button;
            textViewToReset = pushLevel2;
        }
        else {
            buttonToReset = pushLevel3Button;
            textViewToReset = pushLevel3;
        }

        int unseletedTextColor;

        // The same unselected colour that updateTheme uses for each theme, so a reset label
        // matches the untouched ones.
        if(themeType == 1){
            unseletedTextColor = UtilFuncs.getColorFromContext(context, R.color.textColorSecondary_001);
        } else {
            unseletedTextColor = UtilFuncs.getColorFromContext(context, R.color.tut_sport_unselected_text);
        }

        buttonToReset.setVisibility(View.INVISIBLE);
        textViewToReset.setTextColor(unseletedTextColor);
        // Redraws the border of the whole selector in the unselected colour. From the first click
        // on, it follows the theme rather than the colour drawn in onCreateView.
        UtilFuncs.customRoundedEdgeView(pushLevelSelectorBackground,
                UtilFuncs.getColorFromContext(context, android.R.color.transparent),
                unseletedTextColor, density, (int) (17.5 * heightRatio));

    }

    /**
     * Unmarks the option named by imageUsageLevel: 1 gives imageUsageLevel2, and any other value
     * gives imageUsageLevel3. It must run before the select method overwrites the field.
     */
    public void resetPastImageUsageLevelButtonClicked(){

        AppCompatTextView buttonToReset;
        AppCompatTextView textViewToReset;
        int index = imageUsageLevel;
        int themeType = mThemeType;

        if(index==1) {
            buttonToReset = imageUsageLevel2Button;
            textViewToReset = imageUsageLevel2;
        }
        else {
            buttonToReset = imageUsageLevel3Button;
            textViewToReset = imageUsageLevel3;
        }

        int unseletedTextColor;

        if(themeType == 1){
            unseletedTextColor = UtilFuncs.getColorFromContext(context, R.color.textColorSecondary_001);
        } else {
            unseletedTextColor = UtilFuncs.getColorFromContext(context, R.color.tut_sport_unselected_text);
        }

        buttonToReset.setVisibility(View.INVISIBLE);
        textViewToReset.setTextColor(unseletedTextColor);
        // Redraws the border of the whole image selector in the theme's unselected colour, using
        // the radius of half the 35-unit height.
        UtilFuncs.customRoundedEdgeView(imageUsageSelectorBackground,
                UtilFuncs.getColorFromContext(context, android.R.color.transparent),
                unseletedTextColor, density, (int) (17.5 * heightRatio));

    }
}
