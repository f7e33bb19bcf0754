/*
 * Builds a fixed 24-row settings list for a RecyclerView. Row 0 is the user profile, rows 1, 7, 13
 * and 18 are section headings and row 6 is a banner image. The remaining rows either show a
 * current value, toggle a setting or open another screen. The constructor reads labels and
 * preference summaries into fields. getItemViewType picks a holder kind for each position,
 * onCreateViewHolder builds that holder and onBindViewHolder fills it from those fields. The owner
 * refreshes rows through updateProfile, setNumFollowings, updateSoundVibrationStatus and
 * setPreferenceDescriptions, and each of these redraws the whole list.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.PlainTextViewHolder;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class SettingRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to be distinct from each other.
     */
    private static final int VIEWTYPE_USERPROFILE = 0;
    private static final int VIEWTYPE_HEADINGS = 1;
    private static final int VIEWTYPE_ITEMS_2LINES = 2;
    private static final int VIEWTYPE_ITEMS_1LINE = 3;
    private static final int VIEWTYPE_ITEMS_1LINE_SLIDER = 4;
    private static final int VIEWTYPE_ITEMS_IMAGEONLY = 5;
    /**
     * Two icon sets in matching order, one per theme. Entry i is the icon for menu item i, so both
     * arrays must keep the same 15-entry order as the first 15 names in itemMenuNames.
     */
    int[] itemMenusIcons_000 = {R.drawable.se01_ic_language, R.drawable.se01_ic_newslanguages, R.drawable.se01_ic_imgusage, R.drawable.se01_theme, R.drawable.se01_ic_sound, R.drawable.se01_ic_vibrate, R.drawable.se01_ic_alarm, R.drawable.se01_ic_details, R.drawable.fe01_community, R.drawable.se01_ic_leagueselection, R.drawable.se01_ic_teamselection, R.drawable.se01_ic_playerselection, R.drawable.se01_ic_editfeed, R.drawable.se01_ic_feedback, R.drawable.se01_ic_rateapp};
    int[] itemMenusIcons_001 = {R.drawable.wh_se01_01_language, R.drawable.wh_se01_02_newslanguage, R.drawable.wh_se01_03_image, R.drawable.wh_se01_theme, R.drawable.wh_se01_13_and_sound, R.drawable.wh_se01_14_and_vibrate, R.drawable.wh_se01_04_notification, R.drawable.wh_se01_05_customize,  R.drawable.wh_se01_06_fanpage, R.drawable.wh_se01_07_league, R.drawable.wh_se01_08_team, R.drawable.wh_se01_09_player, R.drawable.wh_se01_10_editfeed, R.drawable.wh_se01_11_feedback, R.drawable.wh_se01_12_rate};
    Context context;
    Typeface robotoBold;
    Typeface regular;
    Typeface medium;
    LayoutInflater inflater;
    SharedPreferences sharedPreferences;
    /**
     * Compared in onCreateViewHolder to choose the banner drawable; it must be non-null there,
     * since equals is called on it.
     */
    String appLangCode;
    int themeType;
    String[] itemMenuNames;
    String[] headerNames;
    /**
     * Written both by setPreferenceDescriptions from the "dataLevel" preference and by
     * updateProfile, so whichever ran last decides what the profile row receives.
     */
    int imageUsageLevel;
    String profileImageLocation;
    String userName;
    /**
     * Display strings shown as the second line of the two-line rows; appLang is also handed to
     * one-line holders when they are created.
     */
    String appLang;
    String newsLang;
    String imageUsage;
    String theme;
    String alarmFrequency;
    /**
     * Follow counts kept as text, shown as the second line of the league, team and player rows.
     */
    String leagues;
    String teams;
    String players;
    /**
     * Switch states for the slider rows at positions 8 and 9; both are false until
     * updateSoundVibrationStatus is called.
     */
    boolean vibration;
    boolean sound;
    RecyclerViewClickInterface recyclerViewClickInterface;
    /**
     * Points at one of the two icon arrays, chosen once in the constructor from themeType.
     */
    int[] itemMenusIcons;

    /**
     * Extras passed with the rows that open ChangePreferenceActivity or
     * TeamPlayerSelectionActivity; they are built once and reused on every bind.
     */
    Bundle appLanguageBundle;
    Bundle newsLanguageBundle;
    Bundle imageUsageBundle;
    Bundle themeBundle;
    Bundle alarmFrequencyBundle;
    Bundle teamSelectionBundle;
    Bundle playerSelectionBundle;

    /**
     * The fields are assigned first because setMenuNames and setPreferenceDescriptions, called at
     * the end, read context, sharedPreferences and themeType.
     */
    public SettingRecyclerViewAdapter(Context context, SharedPreferences sharedPreferences, Typeface robotoBold, Typeface medium, Typeface regular, String appLangCode, int themeType, RecyclerViewClickInterface recyclerViewClickInterface) {

        this.context = context;
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.medium = medium;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.sharedPreferences = sharedPreferences;
        this.appLangCode = appLangCode;
        this.themeType = themeType;
        this.recyclerViewClickInterface = recyclerViewClickInterface;

        // Only themeType 1 selects the second icon set; any other value falls back to the first.
        if (themeType == 1) itemMenusIcons = itemMenusIcons_001;
        else itemMenusIcons = itemMenusIcons_000;

        /*
        // bundles for navigation to different activities
        */

        appLanguageBundle = new Bundle();
        newsLanguageBundle = new Bundle();
        imageUsageBundle = new Bundle();
        themeBundle = new Bundle();
        alarmFrequencyBundle = new Bundle();
        teamSelectionBundle = new Bundle();
        playerSelectionBundle = new Bundle();



        // Five rows open ChangePreferenceActivity, so each of their bundles carries a distinct
        // "infoType" from 1 to 5. The team and player bundles share TeamPlayerSelectionActivity
        // and differ with 1 and 2, and both also set "mainActivity" to true.
        appLanguageBundle.putInt("infoType", 1);
        newsLanguageBundle.putInt("infoType", 2);
        imageUsageBundle.putInt("infoType", 3);
        themeBundle.putInt("infoType", 5);
        alarmFrequencyBundle.putInt("infoType", 4);
        teamSelectionBundle.putBoolean("mainActivity", true);
        teamSelectionBundle.putInt("infoType", 1);
        playerSelectionBundle.putBoolean("mainActivity", true);
        playerSelectionBundle.putInt("infoType", 2);

        // Placeholder counts so the league, team and player rows show "0" rather than null before
        // setNumFollowings runs.
        leagues = "0";
        teams = "0";
        players = "0";
        // Both fill the arrays and strings that onBindViewHolder indexes, so they must run before
        // the first bind.
        setMenuNames();
        setPreferenceDescriptions();

    }

    /**
     * Stores the states shown by the sound and vibration slider rows and redraws the list; the
     * adapter never reads these states from preferences itself.
     */
    public void updateSoundVibrationStatus(boolean sound, boolean vibration){
        this.sound = sound;
        this.vibration = vibration;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the summary texts for the language, image-usage, theme and alarm rows from shared
     * preferences and themeType, then redraws. Call it again after any of those preferences
     * change.
     */
    public void setPreferenceDescriptions(){

        // app language, news language
        String[] language = sharedPreferences.getString("Language", "").split(",");

            // The "Language" preference is a comma-separated list of codes, replaced in place by
            // full names; for example, "en,ko" becomes the full names of en and ko.
            for (int j = 0; j < language.length; j++) {
                language[j] = UtilFuncs.getLanguageFullName(language[j]);
        }

        // The first listed language is the app language. The news-language row shows the whole
        // list, rejoined with commas.
        appLang = language[0];
        newsLang = "";
        for (int j = 0; j < language.length; j++) {
            newsLang += (language[j] + ",");
        }
        // Drops the trailing comma added by the loop, so "A,B," becomes "A,B".
        newsLang = newsLang.substring(0, newsLang.length()-1);

        // Levels 0 and 1 get their own labels, and any other value, such as 2, shares the third. A
        // missing preference counts as 0.
        imageUsageLevel = sharedPreferences.getInt("dataLevel", 0);
        if (imageUsageLevel == 0) {
            imageUsage = context.getString(R.string.WO016);
        }else if (imageUsageLevel == 1) {
            imageUsage = context.getString(R.string.WO015);
        } else {
            imageUsage = context.getString(R.string.WO014);
        }

        // Uses the themeType given to the constructor, not a preference, so this label changes
        // only when a new adapter is built.
        if (themeType == 1){
            theme = context.getResources().getString(R.string.WO424);
        }
        else{
            theme = context.getResources().getString(R.string.WO423);
        }

        // Alarm Frequency
        int notiLevel = sharedPreferences.getInt("notificationLevel", 1);
        // Same three-way split as image usage, but a missing "notificationLevel" defaults to 1,
        // the middle label.
        if (notiLevel == 0) {
            alarmFrequency = context.getString(R.string.WO019);
        } else if (notiLevel == 1) {
            alarmFrequency = context.getString(R.string.WO016);
        } else {
            alarmFrequency = context.getString(R.string.WO018);
        }

        notifyDataSetChanged();

    }


    /**
     * Reads row and heading labels through getString at call time, so they reflect the context's
     * resources at that moment, then redraws.
     */
    public void setMenuNames(){
        // Index i here matches the item index passed to bindData. Entries 15 and 16 have no icon
        // entry, so their rows pass negative icon ids. The last entry appends the stored "version"
        // preference, or "Null" when it is absent.
        itemMenuNames = new String[]{context.getString(R.string.WO161), context.getString(R.string.WO162), context.getString(R.string.WO163), context.getResources().getString(R.string.WO422), context.getString(R.string.WO164), context.getString(R.string.WO165), context.getString(R.string.WO166), context.getString(R.string.WO167), context.getString(R.string.WO365), context.getString(R.string.WO027), context.getString(R.string.WO026), context.getString(R.string.WO025), context.getString(R.string.WO310), context.getString(R.string.WO056), context.getString(R.string.SS019), context.getResources().getString(R.string.WO431), context.getResources().getString(R.string.WO432), "v1.4.6.1(" + sharedPreferences.getString("version", "Null") + ")"};
        // Four headings, one for each heading row at positions 1, 7, 13 and 18, in that order.
        headerNames = new String[]{context.getString(R.string.WO016), context.getString(R.string.WO158), context.getString(R.string.WO159), context.getString(R.string.WO160)};
        notifyDataSetChanged();
    }

    /**
     * The counts are converted to strings once here; the league, team and player rows then show
     * them as their second line.
     */
    public void setNumFollowings(int leagueCnt, int teamCnt, int playerCnt){

        leagues = String.valueOf(leagueCnt);
        teams = String.valueOf(teamCnt);
        players = String.valueOf(playerCnt);
        notifyDataSetChanged();
    }

    /**
     * Stores the profile fields for row 0 and redraws; until this is called, userName and
     * profileImageLocation are null.
     */
    public void updateProfile(String profileImageLocation, String userName, int imageUsageLevel){
        this.profileImageLocation = profileImageLocation;
        this.userName = userName;
        this.imageUsageLevel = imageUsageLevel;
        notifyDataSetChanged();
    }


    /**
     * Returns null for an unknown viewType. When inflation or setup throws, the exception is
     * logged to Crashlytics and Timber, then rethrown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The whole creation runs inside one try, so any failure is logged before it propagates.
        try {
            if (viewType == VIEWTYPE_USERPROFILE) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_profile, parent, false);
                SettingUserProfileViewHolder viewHolder = new SettingUserProfileViewHolder(v);
                viewHolder.setRecyclerViewClickInterface(recyclerViewClickInterface);
                viewHolder.setTypeface(robotoBold, regular);
                return viewHolder;
            } else if (viewType == VIEWTYPE_HEADINGS) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_items_subgroups, parent, false);
                PlainTextViewHolder viewHolder = new PlainTextViewHolder(v);
                viewHolder.setTypeface(robotoBold);
                // Heading text colour depends on themeType, so headings match the theme chosen at
                // construction.
                viewHolder.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                return viewHolder;
            }  else if (viewType == VIEWTYPE_ITEMS_2LINES) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_items_2lines, parent, false);
                SettingCommonMenu2LinesViewHolder viewHolder = new SettingCommonMenu2LinesViewHolder(v);
                viewHolder.setRecyclerClickViewInterface(recyclerViewClickInterface);
                viewHolder.setTypeface(regular);
                return viewHolder;
            } else if (viewType == VIEWTYPE_ITEMS_1LINE) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_items_1line, parent, false);
                SettingCommonMenu1LineViewHolder viewHolder = new SettingCommonMenu1LineViewHolder(v);
                viewHolder.setRecyclerViewClickInterface(recyclerViewClickInterface);
                // appLang reaches a one-line holder only here at creation, not on bind, so a later
                // change to appLang reaches only holders created afterwards.
                viewHolder.setTypeface(regular, themeType, appLang);
                return viewHolder;
            } else if (viewType == VIEWTYPE_ITEMS_1LINE_SLIDER) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_items_1line_slider, parent, false);
                SettingCommonMenu1LineSliderViewHolder viewHolder = new SettingCommonMenu1LineSliderViewHolder(v);
                viewHolder.setTypeface(regular);
                viewHolder.setThemeType(context, themeType);
                viewHolder.setRecyclerClickViewInterface(recyclerViewClickInterface);
                return viewHolder;
            } else if (viewType == VIEWTYPE_ITEMS_IMAGEONLY) {
                View v = inflater.inflate(R.layout.item_recyclerview_setting_items_imageonly, parent, false);
                SettingImageOnlyViewHolder viewHolder = new SettingImageOnlyViewHolder(v);
                viewHolder.setRecyclerViewClickInterface(recyclerViewClickInterface);
                // The banner is chosen here rather than in onBindViewHolder, which has no case for
                // position 6; a recycled banner holder keeps the image it was created with.
                ImageView settingImage = v.findViewById(R.id.wholeImageView);

                // "ko" and "pt" always get their own type-0 banner; every other code goes through
                // the random choice below.
                if(appLangCode.equals("ko")) {
                    settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_ko));
                    viewHolder.setImageType(context, 0);
                }
                else if(appLangCode.equals("pt")){
                    settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_pt));
                    viewHolder.setImageType(context, 0);
                }
                else{
                    // pick the Instagram or Facebook banner at random
                    if (Math.random() < 0.5) {
                        // In each branch, "id" and "in" share one localized banner, "th" and "vi"
                        // have their own, and any other code uses the default one. setImageType
                        // gets 0 for this drawable family and 1 for the other, matching the
                        // drawable that was set.
                        if(appLangCode.equals("id") || appLangCode.equals("in")){
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_in));
                            viewHolder.setImageType(context, 0);
                        }
                        else if(appLangCode.equals("th")) {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_th));
                            viewHolder.setImageType(context, 0);
                        }
                        else if(appLangCode.equals("vi")) {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_vi));
                            viewHolder.setImageType(context, 0);
                        }
                        else {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_insta_en));
                            viewHolder.setImageType(context, 0);
                        }
                    } else {
                        if(appLangCode.equals("id") || appLangCode.equals("in")){
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_fb_in));
                            viewHolder.setImageType(context, 1);
                        }
                        else if(appLangCode.equals("th")) {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_fb_th));
                            viewHolder.setImageType(context, 1);
                        }
                        else if(appLangCode.equals("vi")) {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_fb_vi));
                            viewHolder.setImageType(context, 1);
                        }
                        else {
                            settingImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.se01_banner_fb_en));
                            viewHolder.setImageType(context, 1);
                        }
                    }
                }
                return viewHolder;
            } else return null;
        } catch (Exception e) {
            Crashlytics.log("SettingRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            // Rethrowing lets RecyclerView see the failure. This compiles without a throws clause
            // because only unchecked exceptions can reach the catch.
            throw e;
        }
    }

    /**
     * Dispatches purely on position and casts the holder to the type getItemViewType gave that
     * position, so those two methods and getItemCount must change together. Each row passes its
     * item index into itemMenuNames and itemMenusIcons plus a destination activity. Preference
     * rows add a bundle and the value 1, team and player rows add a bundle and 3, and position 14
     * passes no bundle. Rows 21 to 23 pass -1, -2 and -3 in place of an icon, and row 23 has no
     * destination. Position 6 has no case because its image is set at creation.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        //headings
        if (position == 1){
            ((PlainTextViewHolder) holder).bindPlainText(context, headerNames[0]);
        }
        else if (position == 7) {
            ((PlainTextViewHolder) holder).bindPlainText(context, headerNames[1]);
        }
        else if (position == 13) {
            ((PlainTextViewHolder) holder).bindPlainText(context, headerNames[2]);
        }
        else if (position == 18) {
            ((PlainTextViewHolder) holder).bindPlainText(context, headerNames[3]);
        }
        // 2 lines
        else if (position == 2) {
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 0, itemMenuNames[0], appLang, itemMenusIcons[0], ChangePreferenceActivity.class, appLanguageBundle, 1, false);
        }else if (position == 3){
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 1, itemMenuNames[1], newsLang, itemMenusIcons[1], ChangePreferenceActivity.class, newsLanguageBundle, 1, false);
        }else if (position == 4){
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 2, itemMenuNames[2], imageUsage, itemMenusIcons[2], ChangePreferenceActivity.class, imageUsageBundle, 1, false);
        }else if (position == 5){
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 3, itemMenuNames[3], theme, itemMenusIcons[3], ChangePreferenceActivity.class, themeBundle, 1, false);
        }
        else if (position == 10){
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 6, itemMenuNames[6], alarmFrequency, itemMenusIcons[6], ChangePreferenceActivity.class, alarmFrequencyBundle, 1, false);
        }else if (position == 14) {
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 9, itemMenuNames[9], leagues, itemMenusIcons[9], LeagueSelectionActivity.class, false);
        }else if (position == 15) {
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 10, itemMenuNames[10], teams, itemMenusIcons[10], TeamPlayerSelectionActivity.class, teamSelectionBundle, 3, false);
        }else if (position == 16) {
            ((SettingCommonMenu2LinesViewHolder) holder).bindData(context, 11, itemMenuNames[11], players, itemMenusIcons[11], TeamPlayerSelectionActivity.class, playerSelectionBundle, 3, false);
        }
        // Slider
        else if (position == 8){
            ((SettingCommonMenu1LineSliderViewHolder) holder).bindData(context, 4, itemMenuNames[4], itemMenusIcons[4], sound);
        }
        else if (position == 9){
            ((SettingCommonMenu1LineSliderViewHolder) holder).bindData(context, 5, itemMenuNames[5], itemMenusIcons[5], vibration);
        }
        // 1 line
        else if (position == 11) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 7, itemMenuNames[7], itemMenusIcons[7], ViewAllFollowingsActivity.class, false);
        }else if (position == 12) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 8, itemMenuNames[8], itemMenusIcons[8], AdjustPushItemsActivity.class, true);
        }else if (position == 17) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 12, itemMenuNames[12], itemMenusIcons[12], ChangeFeedOrderActivity.class, true);
        }else if (position == 19) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 13, itemMenuNames[13], itemMenusIcons[13], ViewFeedbackListActivity.class, false);
        }else if (position == 20) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 14, itemMenuNames[14], itemMenusIcons[14], SettingActivity.class, false);
        }else if (position == 21) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 15, itemMenuNames[15], -1, InAppBrowserActivity.class, false);
        }else if (position == 22) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 16, itemMenuNames[16], -2, InAppBrowserActivity.class, false);
        }else if (position == 23) {
            ((SettingCommonMenu1LineViewHolder) holder).bindData(context, 17, itemMenuNames[17], -3, null, true);
        }
        else if(position == 0){
            // The login name is read fresh from preferences on every bind, unlike the other
            // profile fields, which are cached.
            String loginTypeName = getLoginTypeName();
            ((SettingUserProfileViewHolder) holder).bindData(context, userName, profileImageLocation, imageUsageLevel, loginTypeName, this.themeType);
        }
    }

    /**
     * Maps the stored "logInType" code to the label shown under the user name. Codes 1 to 3 give
     * fixed provider names, 4 gives a localized string, and 0 or any other value gives the literal
     * "None".
     */
    public String getLoginTypeName(){
        String loginTypename;
        int type = sharedPreferences.getInt("logInType", 0);

        switch (type) {
            case 1:
                loginTypename =  "Facebook";
                break;
            case 2:
                loginTypename =  "Google";
                break;
            case 3:
                loginTypename =  "LINE";
                break;
            case 4:
                loginTypename =  context.getString(R.string.WO169);
                break;
            // SettingUserProfileViewHolder treats exactly "None" as logged out, so this default
            // must stay in step with that check.
            default:
                loginTypename =  "None";
                break;
        }
        return loginTypename;
    }

    /**
     * Fixed row count; it must equal one more than the highest position handled in getItemViewType
     * and onBindViewHolder, which is 23.
     */
    @Override
    public int getItemCount() {
        return 24;
    }

    /**
     * Positions resolve as follows: 0 is the profile; 1, 7, 13 and 18 are headings; 6 is the
     * banner; 2 to 5, 10 and 14 to 16 are two-line rows; 8 and 9 are sliders; 11, 12, 17 and 19 to
     * 23 are one-line rows.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEWTYPE_USERPROFILE;
        }else if (position == 1 || position == 7 || position == 13 || position == 18){
            return VIEWTYPE_HEADINGS;
        } else if (position == 6){
            return VIEWTYPE_ITEMS_IMAGEONLY;
        } else if (position < 6){
            return VIEWTYPE_ITEMS_2LINES;
        } else if (position > 16){
            return VIEWTYPE_ITEMS_1LINE;
        }
        else{
            // From here position is 8 to 16 without the heading 13, so this test covers 14 to 16.
            if(position > 13){
                return VIEWTYPE_ITEMS_2LINES;
            }
            else if (position == 10){
                return VIEWTYPE_ITEMS_2LINES;
            } else if (position < 10){
                return VIEWTYPE_ITEMS_1LINE_SLIDER;
            } else return VIEWTYPE_ITEMS_1LINE;
        }
    }
}
