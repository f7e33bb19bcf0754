/*
 * Collects static helpers shared across the app's screens. They cover network checks, analytics
 * and login parameter maps read from SharedPreferences, and language-dependent text, URLs and
 * drawables. They also cover number, money and date formatting, merging of server entities into
 * cached ones, Glide image loading with versioned cache keys, and RecyclerView DiffUtil callbacks.
 * Apart from three unit constants no field holds state, so each method works only on its
 * arguments, Android resources and, for some, SharedPreferences or a Realm instance passed in.
 * Several helpers build on each other, for example transfer-fee text goes through
 * dividerForMoneyUnit, estimatedOrFinal, firstDecimalPointInTransferMoney and unitAndCurrency.
 * Many methods catch exceptions and return an empty string, -1, 0, null or a default object
 * instead of throwing, so callers must handle those fallbacks.
 */
package co.normetec.swips.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.StateSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DiffUtil;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.LogInInfo;
import co.normetec.domain.entities.timeInvariant.Country;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.PlayerCareer;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.board.CustomGlideDrawableImageViewTarget;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.search.info.FetchExtraData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.crashlytics.android.Crashlytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import timber.log.Timber;

public class UtilFuncs {

    /**
     * Unit selectors for unitAndCurrency and adjustTransferMoneyToLocalUnits. unitAndCurrency
     * treats any value other than UNIT_TYPE_ONE and UNIT_TYPE_BILLION as millions, so
     * UNIT_TYPE_MILLION is simply its default branch.
     */
    public static final int UNIT_TYPE_BILLION = 2;
    public static final int UNIT_TYPE_MILLION = 1;
    public static final int UNIT_TYPE_ONE = 3;

    /**
     * Returns true only when a context is given, the connectivity service exists and its active
     * network reports connected. Any missing piece leaves the false default, so a null context
     * means offline.
     */
    public static boolean isConnectedToTheNetwork(Context context) {

        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        boolean isConnected = false;

        if (context != null) {

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                networkInfo = null;
            }

            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
        }

        return isConnected;
    }

    /**
     * Rebuilds the extras a detail screen needs after login. The six named keys are first copied
     * with 0 or null defaults when absent, then the whole source bundle is copied on top. Keys
     * that were present therefore keep their original values, and absent int keys end up as 0.
     */
    public static void createBundleToReturnToDetailedActivityAfterLogIn(Intent intentToReturnTo, Intent intentReceivedFromDetailedActivity) {

        intentToReturnTo.putExtra("infoId", intentReceivedFromDetailedActivity.getIntExtra("infoId", 0));
        intentToReturnTo.putExtra("infoType", intentReceivedFromDetailedActivity.getIntExtra("infoType", 0));
        intentToReturnTo.putExtra("sportType", intentReceivedFromDetailedActivity.getIntExtra("sportType", 0));
        intentToReturnTo.putExtra("category_cd", intentReceivedFromDetailedActivity.getStringExtra("category_cd"));
        intentToReturnTo.putExtra("leagueCategory", intentReceivedFromDetailedActivity.getIntExtra("leagueCategory", 0));
        intentToReturnTo.putExtra("pageNum", intentReceivedFromDetailedActivity.getIntExtra("pageNum", 0));
        intentToReturnTo.putExtras(intentReceivedFromDetailedActivity.getExtras());
    }

    /**
     * Copies every source extra; keys already on the target survive unless the source has the same
     * key.
     */
    public static void createBundleToReturnToTransferCommentsAfterLogIn(Intent intentToReturnTo, Intent intentReceivedFromTransferComments) {

        intentToReturnTo.putExtras(intentReceivedFromTransferComments.getExtras());

    }

    /**
     * Builds the common analytics map, with val_str holding the stored EmailId (empty if unset)
     * and val_int the event type as text. If reading preferences throws, for instance with a null
     * pref, both values fall back to empty strings, so the map always has the same two keys.
     */
    public static Map<String, String> createParamsForLogEventsExcpetLog01(SharedPreferences pref, int type) {

        ArrayMap<String, String> parameters = null;

        try {
            parameters = new ArrayMap<String, String>();

            String currentUserEmail = pref.getString("EmailId", "");
            parameters.put("val_str", currentUserEmail);
            parameters.put("val_int", String.valueOf(type));

        } catch (Exception e) {
            parameters = new ArrayMap<String, String>();
            parameters.put("val_str", "");
            parameters.put("val_int", "");
        }

        return parameters;

    }

    public static Map<String, String> createParametersToSendForLog01Event(boolean isTutoralRequired, boolean isEmailValidated, String logInType, String email, int follwingLeagueNum, int followingTeamNum, int followingPlayerNUm) {

        ArrayMap<String, String> parameters = new ArrayMap<String, String>();

        if (isTutoralRequired) {
            parameters.put("tut_bol", "1");
        } else
            parameters.put("tut_bol", "0");

        if (isEmailValidated) {
            parameters.put("val_bol", "1");
        } else
            parameters.put("val_bol", "0");

        if (logInType != null)
            switch (logInType) {
                case "facebook":
                    parameters.put("val_int", "2");
                    break;
                case "google":
                    parameters.put("val_int", "3");
                    break;
                case "line":
                    parameters.put("val_int", "4");
                    break;
                case "email":
                    parameters.put("val_int", "1");
                    break;
            }

        parameters.put("val_str", email);
        parameters.put("flw_le_cnt", String.valueOf(follwingLeagueNum));
        parameters.put("flw_te_cnt", String.valueOf(followingTeamNum));
        parameters.put("flw_pl_cnt", String.valueOf(followingPlayerNUm));


        return parameters;
    }

    /**
     * Wraps the login identity fields in a new LogInInfo attached to a fresh
     * FollowingInfoReceivedFromLoggingIn; no other field of the outer object is set here.
     */
    public static FollowingInfoReceivedFromLoggingIn createFollowingInfoReceivedFromLogginIn(String authPlatform, String accessToken, String userId, String userName, String pictureUrl, String email) {
        FollowingInfoReceivedFromLoggingIn followingInfoToSend = new FollowingInfoReceivedFromLoggingIn();
        LogInInfo logInInfo = new LogInInfo();

        logInInfo.setAuth_platform(authPlatform);
        logInInfo.setAccess_token(accessToken);
        logInInfo.setUser_id(userId);
        logInInfo.setUser_name(userName);
        logInInfo.setPicture_url(pictureUrl);
        logInInfo.setEmail(email);

        followingInfoToSend.setLogInInfo(logInInfo);

        return followingInfoToSend;
    }

    /**
     * Shows an OK-only dialog whose title and message are the same string, anchored on the
     * activity that the application object reports as current. The application context must be an
     * AndroidApplication. Any exception while building or showing the dialog, such as a failed
     * cast, is caught and logged to Crashlytics instead of crashing.
     */
    public static void createFailedPopup(Context context){

        try {

            new AlertDialog.Builder(((AndroidApplication) context.getApplicationContext()).getCurrentActivity())
                    .setTitle(context.getResources().getString(R.string.SS032))
                    .setMessage(context.getResources().getString(R.string.SS032))
                    .setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        // The button only dismisses the dialog; no action is attached.
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();

        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Resolves the themed check icon through GUIUtilFuncs and applies it with the null-tolerant
     * setter below; the two following methods do the same for the cross and the exclamation icons.
     */
    public static void setCheckImageDrawableInImageView(Context context, ImageView checkImageView, int themeLevel){
        setImageDrawableInImageView(checkImageView, GUIUtilFuncs.getDrawableFromAttr(context, themeLevel, R.attr.drawable_lo02_check));
    }

    public static void setCrossImageDrawableInImageview(Context context, ImageView crossImageView, int themeLevel){
        setImageDrawableInImageView(crossImageView, GUIUtilFuncs.getDrawableFromAttr(context, themeLevel, R.attr.drawable_lo02_nomatch));
    }

    public static void setExclamationMarkImageDrawableInImageview(Context context, ImageView exclamationMarkImageView, int themeLevel){
        setImageDrawableInImageView(exclamationMarkImageView, GUIUtilFuncs.getDrawableFromAttr(context, themeLevel, R.attr.drawable_lo01_sorry));
    }

    /**
     * Null-tolerant setter, so a missing ImageView is skipped silently and callers need not check
     * views that may be absent from the layout.
     */
    public static void setImageDrawableInImageView(ImageView imageView, Drawable drawableToSet){

        if(imageView != null){
            imageView.setImageDrawable(drawableToSet);
        }
    }

    /**
     * Same null tolerance for backgrounds.
     */
    public static void setBackgroundDrawableInView(View view, Drawable drawableToSet){

        if(view != null){
            view.setBackground(drawableToSet);
        }
    }

    /**
     * Scans depth-first, searching each child ViewGroup before later siblings; the first EditText
     * with zero-length text ends the search with true. Views that are neither groups nor EditTexts
     * are ignored, and whitespace-only text counts as filled.
     */
    public static boolean anyEditTextEmpty(ViewGroup viewGroup) {

        int count = viewGroup.getChildCount();
        View v;

        for (int i = 0; i < count; i++) {

            v = viewGroup.getChildAt(i);

            if (v instanceof ViewGroup) {

                if (anyEditTextEmpty((ViewGroup) v))
                    return true;
            } else if (v instanceof EditText) {

                if(((EditText) v).getText().length() == 0)
                    return true;
            }

        }

        return false;
    }

    /**
     * Descends into a child group only after anyEditTextEmpty confirms that the subtree holds an
     * empty field. It therefore returns the same EditText anyEditTextEmpty would stop at, the
     * first empty one in depth-first order, or null when all are filled.
     */
    public static EditText getEmptyEditText(ViewGroup viewGroup) {

        int count = viewGroup.getChildCount();
        View v;

        for (int i = 0; i < count; i++) {

            v = viewGroup.getChildAt(i);

            if (v instanceof ViewGroup) {

                if (anyEditTextEmpty((ViewGroup) v))
                    return getEmptyEditText((ViewGroup) v);
            } else if (v instanceof EditText) {

                EditText editText = ((EditText) v);
                if(editText.getText().length() == 0)
                    return editText;
            }

        }

        return null;
    }

    /**
     * Sends a synthetic ACTION_UP at the view's local (0,0) with an event time 100 ms after the
     * down time; no ACTION_DOWN precedes it.
     */
    private static void performTouchEvent(View view){
        view.dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis()+100,
                MotionEvent.ACTION_UP,
                0f,
                0f,
                0
        ));
    }


    /**
     * Returns false when nothing else needs doing and true when a field still has to be filled.
     * With no empty field it clicks viewThatCallsClick. If the first empty field is
     * viewToExpectTouchToolState it does nothing; otherwise it sends a touch-up to that field. Any
     * exception also yields true.
     */
    public static boolean performViewClickIfAllEditTextsFilled(ViewGroup viewGroup, View viewThatCallsClick, View viewToExpectTouchToolState) {
        try {
            EditText editText = UtilFuncs.getEmptyEditText(viewGroup);
            if (editText == null) {
                viewThatCallsClick.performClick();
                return false;
            } else if (viewToExpectTouchToolState == editText) {
                return false;
            } else
                performTouchEvent(editText);
            return true;
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Underlines the whole text; a null string throws.
     */
    public static SpannableString getUnderlinedSpannableString(String string) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        return spanStr;
    }

    /**
     * Builds "verb / day" with only the day in the theme's main colour. Example: verb "Starts" and
     * day "Mon" give "Starts / Mon", where startIndex 6 + 3 = 9 and endIndex 12 cover "Mon", the 3
     * being the separator's length. A missing day gives just the verb, and a null verb gives an
     * empty string even when a day is given.
     */
    public static SpannableString getUpcomingDayOfTheWeek(Context context, int themeLvel, String verb, String dayOfTheWeek) {

        SpannableString dayOfTheWeekStr;
        int startIndex;
        int endIndex;

        if (verb != null) {
            if (dayOfTheWeek != null && !dayOfTheWeek.isEmpty()) {
                dayOfTheWeekStr = new SpannableString(verb + " / " + dayOfTheWeek);
                startIndex = verb.length() + 3;
                endIndex = startIndex + dayOfTheWeek.length();
                dayOfTheWeekStr.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeLvel)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
                dayOfTheWeekStr = new SpannableString(verb);
        } else
            dayOfTheWeekStr = new SpannableString("");


        return dayOfTheWeekStr;
    }

    /**
     * Checks length only, 2 to 8 characters inclusive; content is not inspected and null throws.
     */
    public static boolean isValidUsername(final CharSequence usernameStr) {
        return isValidLength(usernameStr, 2, 8);
    }

    /**
     * Checks length only, 4 to 12 characters inclusive.
     */
    public static boolean isValidPassword(final CharSequence passwordStr) {
        return isValidLength(passwordStr, 4, 12);
    }

    /**
     * Both bounds are inclusive and counted in UTF-16 units.
     */
    private static boolean isValidLength(final CharSequence any, int min, int max) {
        return any.length() >= min && any.length() <= max;
    }

    /**
     * Uses the platform EMAIL_ADDRESS pattern with matches(), so the whole input must match rather
     * than a substring; null throws.
     */
    public static boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Null parts become empty, so a missing year leaves a trailing space; for example ("a", "b",
     * null) gives "A VS B ".
     */
    public static String previewCardTitle(String team1, String team2, String yr) {
        if (team1 == null)
            team1 = "";
        if (team2 == null)
            team2 = "";
        if (yr == null)
            yr = "";

        return team1.toUpperCase() + " VS " + team2.toUpperCase() + " " + yr;
    }

    /**
     * Maps the language to the hl query value. Both Indonesian codes, id and in, give id; th, vi,
     * pt and ko pass through; every other language falls back to en. A null lang throws on the
     * first equals call.
     */
    public static String previewCardUrl(String lang, int matchId) {
        String hl;
        if (lang.equals("id") || lang.equals("in"))
            hl = "id";
        else if (lang.equals("th") || lang.equals("vi") || lang.equals("pt") || lang.equals("ko"))
            hl = lang;
        else
            hl = "en";

        return "https://app.example/preview/" + matchId + "?hl=" + hl;
    }

    /**
     * Returns the legend text for standings rank categories 2 to 13, the same categories that
     * getColorForFootballTableRanks colours. Categories 0, 1 and any other value give an empty
     * string. A failed resource lookup, including one caused by a null context, also returns empty
     * instead of throwing.
     */
    public static String getFootballTableColorDesc(Context context, int rankNum) {

        switch (rankNum) {
            case 2:
                try {
                    return context.getString(R.string.WO302);
                } catch (Exception e) {
                    return "";
                }
            case 3:
                try {
                    return context.getString(R.string.WO303);
                } catch (Exception e) {
                    return "";
                }

            case 4:
                try {
                    return context.getString(R.string.WO304);
                } catch (Exception e) {
                    return "";
                }

            case 5:
                try {
                    return context.getString(R.string.WO305);
                } catch (Exception e) {
                    return "";
                }

            case 6:
                try {
                    return context.getString(R.string.WO306);
                } catch (Exception e) {
                    return "";
                }
            case 7:
                try {
                    return context.getString(R.string.WO307);
                } catch (Exception e) {
                    return "";
                }
            case 8:
                try {
                    return context.getString(R.string.WO308);
                } catch (Exception e) {
                    return "";
                }

            case 9:
                try {
                    return context.getString(R.string.WO309);
                } catch (Exception e) {
                    return "";
                }

            case 10:
                try {
                    return context.getString(R.string.WO425);
                } catch (Exception e) {
                    return "";
                }

            case 11:
                try {
                    return context.getString(R.string.WO426);
                } catch (Exception e) {
                    return "";
                }

            case 12:
                try {
                    return context.getString(R.string.WO446);
                } catch (Exception e) {
                    return "";
                }

            case 13:
                try {
                    return context.getString(R.string.WO447);
                } catch (Exception e) {
                    return "";
                }
            default:
                return "";
        }
    }

    /**
     * Supported languages get their own landing path, both Indonesian codes share id, and anything
     * else uses en. A null code makes the string switch throw, and the catch turns that into the
     * en address.
     */
    public static String getLandingUrl(String countryCode) {

        try {
            switch (countryCode) {
                case "en":
                case "th":
                case "pt":
                case "ko":
                case "vi":
                    return "https://app.example/" + countryCode + "/";
                case "id":
                case "in":
                    return "https://app.example/" + "id" + "/";

                default:
                    return "https://app.example/" + "en" + "/";
            }
        } catch (Exception e) {
            return "https://app.example/" + "en" + "/";
        }

    }


    /**
     * Strips every 20xx year from the league name, then prefixes the season if there is one.
     * Example: league "Cup 2021" with season "21/22" gives "21/22 CUP", and with a null season
     * just "CUP". Any exception, such as a null stat, returns empty.
     */
    public static String getLeagueAndSeasonName(PersonalSeasonStat seasonStat) {
        try {

            String leagueName = seasonStat.getLeague_name();
            leagueName = leagueName == null ? "" : leagueName.replaceAll("20[0-9]{2}", "").trim();//Remove any years(eg. 20xx)
            String season = seasonStat.getSeason();
            season = season == null ? "" : season;

            if (season.equals(""))
                return leagueName.toUpperCase();
            else
                return season + " " + leagueName.toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the column headers for a player's season table, chosen by sport and, for football
     * and baseball, by position. Football headers come from localised strings in upper case, and
     * goalkeepers get two different middle columns. Basketball and baseball use fixed
     * abbreviations. An unknown sport gives an empty array, so callers get zero columns rather
     * than an error.
     */
    public static String[] getSeasonStatNames(Context context, int sportType, String playerPosition) {

        String[] sNames;
        switch (sportType) {
            case ConstantsData.FOOTBALL:
                if (Player.isAFootballGoalkeeper(playerPosition))
                    sNames = new String[]{context.getString(R.string.WO265).toUpperCase(), context.getString(R.string.WO233).toUpperCase(), context.getString(R.string.WO232).toUpperCase(), context.getString(R.string.WO281).toUpperCase()};
                else
                    sNames = new String[]{context.getString(R.string.WO265).toUpperCase(), context.getString(R.string.WO078).toUpperCase(), context.getString(R.string.WO079).toUpperCase(), context.getString(R.string.WO281).toUpperCase()};
                break;
            case ConstantsData.BASKETBALL:
                sNames = new String[]{"GP", "MIN", "FG%", "3P%", "FT%", "PTS", "REB", "AST", "STL", "BLK"};
                break;
            case ConstantsData.BASEBALL:
                if (Player.isABaseballPitcher(playerPosition))
                    sNames = new String[]{"W", "L", "ERA", "IP", "SO", "G", "GS", "SV", "BS", "HLD", "R", "ER", "H", "BB", "WHIP"};
                else
                    sNames = new String[]{"AB", "R", "H", "HR", "RBI", "BB", "SO", "SB", "AVG", "OBP", "SLG", "OPS"};
                break;
            default:
                sNames = new String[]{};
                break;
        }

        return sNames;
    }

    /**
     * Same pattern for the recent-games table. The baseball pitcher list starts with an empty
     * header, so it has six entries while the batter list has five.
     */
    public static String[] getRecentStatNames(Context context, int sportType, String playerPosition) {

        String[] rNames;
        switch (sportType) {
            case ConstantsData.FOOTBALL:
                rNames = new String[]{context.getString(R.string.WO255).toUpperCase(), context.getString(R.string.WO078).toUpperCase(), context.getString(R.string.WO079).toUpperCase()};
                break;
            case ConstantsData.BASKETBALL:
                rNames = new String[]{"MIN", "PTS", "REB", "AST"};
                break;
            case ConstantsData.BASEBALL:
                if (Player.isABaseballPitcher(playerPosition))
                    rNames = new String[]{"", "IP", "H", "ER", "BB", "SO"};
                else
                    rNames = new String[]{"H/AB", "HR", "RBI", "BB", "SO"};
                break;
            default:
                rNames = new String[]{};
                break;
        }

        return rNames;
    }

    /**
     * Picks a pair of banner drawables for the language, lets GUIUtilFuncs choose one of the pair
     * by themeLevel, and loads it with the theme. A null lang throws inside the switch and falls
     * to the catch, which loads the first English banner.
     */
    public static Drawable getBannerImageDrawableForSharing(Resources resources, Resources.Theme theme, String lang, int themeLevel) {

        int[] idsArr;
        try {
            switch (lang) {
                case "en":
                    idsArr = new int[]{R.drawable.share_fb_banner_en, R.drawable.wh_share_banner_en};
                    break;
                case "id":
                case "in":
                    idsArr = new int[]{R.drawable.share_fb_banner_in, R.drawable.wh_share_banner_id};
                    break;
                case "vi":
                    idsArr = new int[]{R.drawable.share_fb_banner_vi, R.drawable.wh_share_banner_vi};
                    break;
                case "th":
                    idsArr = new int[]{R.drawable.share_fb_banner_th, R.drawable.wh_share_banner_th};
                    break;
                case "pt":
                    idsArr = new int[]{R.drawable.share_fb_banner_pt, R.drawable.wh_share_banner_pt};
                    break;
                case "ko":
                    idsArr = new int[]{R.drawable.share_fb_banner_ko, R.drawable.wh_share_banner_ko};
                    break;
                default:
                    idsArr = new int[]{R.drawable.share_fb_banner_en, R.drawable.wh_share_banner_en};
                    break;
            }
            return getImageDrawableFromResources(resources, theme, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeLevel, idsArr));

        } catch (Exception e) {
            return getImageDrawableFromResources(resources, theme, R.drawable.share_fb_banner_en);
        }
    }

    /**
     * Caps text at 256 characters and returns shorter input as is; null throws.
     */
    public static String restrainNumCharacters(String editTextStr) {

        return editTextStr.length()<=256? editTextStr: editTextStr.substring(0, 256);
    }

    /**
     * Writes the analytics keys for a news, video or social event into the caller's bundle,
     * replacing any values already stored under those keys.
     */
    public static void addParamsForLoggingNewsVideoOrSocialEvent(Bundle bundle, int typeOfEvent, int id, int typeOfTheRelatedEntity, int videoOrNewsId, String createTmp, String shareOrCopy){

        bundle.putInt("infoType", typeOfEvent);
        bundle.putInt("idOfRelatedEntity", id);
        bundle.putInt("infoTypeOfRelatedEntity", typeOfTheRelatedEntity);
        bundle.putInt("content_id", videoOrNewsId);
        bundle.putString("create_tmp", createTmp);
        bundle.putString("source", shareOrCopy);

    }

    /**
     * Encodes as PNG, which is lossless, so the quality value does not change the output. A null
     * bitmap or a failed encode returns null.
     */
    public static byte[] convertBitmapToByteArray(Bitmap bitmap) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);    //100-best quality
            return baos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable, so the result can be shared
     * with the drawable. Otherwise it draws the drawable into a new ARGB_8888 bitmap of its
     * intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Some drawables have no intrinsic width - e.g. solid colours.
        int width = intrinsicWidth > 0 ? intrinsicWidth : 1;
        int height = intrinsicHeight > 0 ? intrinsicHeight : 1;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds must come before draw, because a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Appends a two-digit position to the event name; for example 7 gives base + "07" and 42 gives
     * base + "42".
     */
    public static String createPageMoveEventNameForLogging(String baseName, int posNum){

        if(posNum < 10)
            return baseName+"0"+convertIntDigitToString(posNum);
        else{
            return baseName+ convertIntDigitToString(posNum/10) + convertIntDigitToString(posNum%10);
        }
    }

    /**
     * Parses the hex RGB string, sums its red, green and blue bytes, and returns true when the sum
     * reaches 384, an average channel value of at least 128. Example: "FFFFFF" sums to 765 and
     * gives true, while "202020" sums to 96 and gives false. A non-hex string throws
     * NumberFormatException.
     */
    public static boolean showBlackForTextColorInTeamPlayerInfoPage(String originalRgb){

        return (((int)((Long.parseLong(originalRgb, 16)&0xff0000)>>16))+ ((int)((Long.parseLong(originalRgb, 16)&0xff00)>>8)) + ((int)(Long.parseLong(originalRgb,16)&0xff))) >= 384;
    }

    /**
     * Joins the two team ids with a comma, so 12 and 34 give "12,34".
     */
    public static String createTeam1Team2StringForMatchRecentvs(int team1, int team2){
        return String.valueOf(team1)+","+String.valueOf(team2);
    }

    /**
     * Extends that pair with the status type, league id and elapsed value, separated by
     * semicolons: "12,34;", then the status, then ";7;" and the elapsed value for league 7. Null
     * strings appear as "null".
     */
    public static String createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(int team1, int team2, String statusType, int leagueId, String elapsed){
        return createTeam1Team2StringForMatchRecentvs(team1, team2)+";"+statusType+";"+String.valueOf(leagueId)+";"+elapsed;
    }

    /**
     * Copies the sport and localised league names into the stat. If the league is null or a getter
     * throws, sport 0 and empty names are written instead. The position is set in both paths.
     */
    public static void putLeagueNameToPlayerSeasonStat(PersonalSeasonStat seasonStat, League league, String language, String myPosition) {

        try {
            seasonStat.setSport(league.getSport());

            seasonStat.setLeague_name(league.getNameLocal(language));
            seasonStat.setLeague_short_name(league.getShort_name(language));
            seasonStat.setLeague_image_url(league.getMainImageUrl());

            seasonStat.setPosition(myPosition);
        } catch (Exception e) {
            seasonStat.setSport(0);
            seasonStat.setLeague_name("");
            seasonStat.setLeague_short_name("");
            seasonStat.setLeague_image_url("");

            seasonStat.setPosition(myPosition);
        }


    }

    /**
     * Copies localised team names and the image cache version into the player. League id, category
     * and sport are copied only when the team id is non-zero, so a team with id 0 leaves the
     * player's existing league and sport intact.
     */
    public static void putTeamNamesToPlayersTeam(Player player, Team team, String language) {
        player.setTeam_name(team.getNameLocal(language));
        player.setTeam_mid_name(team.getMidNameLocal(language));
        player.setTeam_shortened_name(team.getShort_name(language));
        player.setTeamImageCacheVersion(team.getImageCacheVersion());
        if (team.getId() != 0) {
            player.setLeague_id(team.getLeague());
            player.setLeagueCategory(team.getLeagueCategory());
            player.setSport(team.getSport());
        }
    }

    /**
     * Copies the raw English, Thai and Korean names plus the localised short and mid names; the
     * image URL and cache version are taken from the team unchanged.
     */
    public static void putTeamNamesToPlayerCareer(PlayerCareer career, Team team, String language) {
        career.setTeam_name_en(team.getName());
        career.setTeam_name_th(team.getName_th());
        career.setTeam_name_ko(team.getName_ko());
        career.setTeam_shorten_name(team.getShort_name(language));
        career.setTeam_image_url(team.getMainImageUrl());
        career.setTeamImageCacheVersion(team.getImageCacheVersion());
        career.setTeam_mid_name(team.getMidNameLocal(language));
    }

    /**
     * Copies the country id, every localised country name and the flag cache version.
     */
    public static void putCountryNameToPlayer(Player player, Country country) {
        player.setCountry(country.getId());
        player.setCountry_name_en(country.getName());
        player.setCountry_name_ko(country.getName_ko());
        player.setCountry_name_th(country.getName_th());
        player.setCountry_name_vi(country.getName_vi());
        player.setCountry_name_id(country.getName_id());
        player.setCountry_name_pt(country.getName_pt());
        player.setCountryImgCache(country.getImgCacheVersion());
    }

    /**
     * Copies from match2 into match1 only the fields that change while a match is played: status,
     * clock, phase timestamps, scores and outs. Ids, teams and dates stay as they are. League
     * names come from match2 only when match1 has none, so an existing name is kept.
     */
    public static void overwriteTransientMatchInfoInMatch1WithMatch2Data(Match match1, Match match2) {

        match1.setStatus(match2.getStatus());
        match1.setStatus_type(match2.getStatus_type());
        match1.setElapsed(match2.getElapsed());
        match1.setElapsed_plus(match2.getElapsed_plus());

        match1.setElapsedtime(match2.getElapsedtime());
        match1.setGamestarted(match2.getGamestarted());
        match1.setGameended(match2.getGameended());
        match1.setFirsthalfended(match2.getFirsthalfended());
        match1.setSecondhalfstarted(match2.getSecondhalfstarted());
        match1.setSecondhalfended(match2.getSecondhalfended());
        match1.setExstarted(match2.getExstarted());
        match1.setEx2ended(match2.getEx2ended());

        match1.setTeam1_score(match2.getTeam1_score());
        match1.setTeam1_score_extra(match2.getTeam1_score_extra());
        match1.setTeam1_score_so(match2.getTeam1_score_so());
        match1.setTotal_team1_score(match2.getTotal_team1_score());
        match1.setTeam2_score(match2.getTeam2_score());
        match1.setTeam2_score_extra(match2.getTeam2_score_extra());
        match1.setTeam2_score_so(match2.getTeam2_score_so());
        match1.setTotal_team2_score(match2.getTotal_team2_score());

        match1.setOut1(match2.getOut1());
        match1.setOut2(match2.getOut2());

        if (match1.getLeague_name() == null || match1.getLeague_name().isEmpty())
            match1.setLeague_name(match2.getLeague_name());
        if (match1.getLeague_short_name() == null || match1.getLeague_short_name().isEmpty())
            match1.setLeague_short_name(match2.getLeague_short_name());

    }

    /**
     * Merges server data into the cached player. Biographical fields are copied unconditionally,
     * even when the server value is null. Team and league names are refreshed only when the team
     * or league id changes. Lists replace the cached ones only when the server sends them, and
     * each name field is replaced only by a non-null server value that differs.
     */
    public static void overwritePlayer2FromTheDatabaseWithPlayer1FromTheServerWheneverPossible(Player fromDb, Player fromServer) {

        fromDb.setWeight(fromServer.getWeight());
        fromDb.setHeight(fromServer.getHeight());
        fromDb.setDate_of_birth(fromServer.getDate_of_birth());
        fromDb.setBirth_country(fromServer.getBirth_country());
        fromDb.setSchool(fromServer.getSchool());
        fromDb.setOn_loan(fromServer.getOn_loan());
        fromDb.setUpdated(fromServer.getUpdated());
        fromDb.setColor(fromServer.getColor());
        fromDb.setShirt_number(fromServer.getShirt_number());

        fromDb.setDraft(fromServer.getDraft());
        fromDb.setInjury(fromServer.getInjury());
        fromDb.setSocial(fromServer.getSocial());
        fromDb.setLicense(fromServer.getLicense());
        fromDb.setAuthor(fromServer.getAuthor());
        fromDb.setSource(fromServer.getSource());

        if (fromDb.getTeam() != fromServer.getTeam()) {
            fromDb.setTeam(fromServer.getTeam());
            fromDb.setTeam_name(fromServer.getTeam_name());
            fromDb.setTeam_mid_name(fromServer.getTeam_mid_name());
            fromDb.setTeam_shortened_name(fromServer.getTeam_shortened_name());
        }

        if (fromDb.getLeague_id() != fromServer.getLeague_id()) {
            fromDb.setLeague_id(fromServer.getLeague_id());
            fromDb.setLeague_name(fromServer.getLeague_name());
            fromDb.setLeague_shortened_name(fromServer.getLeague_shortened_name());
            fromDb.setLeague_category(fromServer.getLeague_category());
        }

        if (fromServer.getCareers() != null)
            fromDb.setCareers(fromServer.getCareers());

        if (fromServer.getPersonalSeasonStats() != null)
            fromDb.setPersonalSeasonStats(fromServer.getPersonalSeasonStats());

        if (fromServer.getRecentPersonalStats() != null)
            fromDb.setRecentPersonalStats(fromServer.getRecentPersonalStats());

        if (fromServer.getPosition() != null && !fromServer.getPosition().equals(fromDb.getPosition()))
            fromDb.setPosition(fromServer.getPosition());

        if (fromServer.getMid_name() != null && !fromServer.getMid_name().equals(fromDb.getMid_name()))
            fromDb.setMid_name(fromServer.getMid_name());

        if (fromServer.getMid_name_ko() != null && !fromServer.getMid_name_ko().equals(fromDb.getMid_name_ko()))
            fromDb.setMid_name_ko(fromServer.getMid_name_ko());

        if (fromServer.getMid_name_th() != null && !fromServer.getMid_name_th().equals(fromDb.getMid_name_th()))
            fromDb.setMid_name_th(fromServer.getMid_name_th());

        if (fromServer.getName() != null && !fromServer.getName().equals(fromDb.getName()))
            fromDb.setName(fromServer.getName());

        if (fromServer.getName_ko() != null && !fromServer.getName_ko().equals(fromDb.getName_ko()))
            fromDb.setName_ko(fromServer.getName_ko());

        if (fromServer.getName_th() != null && !fromServer.getName_th().equals(fromDb.getName_th()))
            fromDb.setName_th(fromServer.getName_th());

    }

    /**
     * Applies the same merge rule to leagues: schedule, country and count fields are copied
     * unconditionally, while names are replaced only by non-null server values.
     */
    public static void overwriteLeague2FromTheDatabaseWithLeague1FromTheServerWheneverPossible(League fromDb, League fromServer) {

        fromDb.setLeagueCategory(fromServer.getLeagueCategory());
        fromDb.setStartdate(fromServer.getStartdate());
        fromDb.setEnddate(fromServer.getEnddate());
        fromDb.setLast_champion(fromServer.getLast_champion());
        fromDb.setNo_teams(fromServer.getNo_teams());
        fromDb.setSocial(fromServer.getSocial());

        fromDb.setFounded(fromServer.getFounded());
        fromDb.setCountry(fromServer.getCountry());
        fromDb.setCountry_name(fromServer.getCountry_name());
        fromDb.setHost(fromServer.getHost());

        if (fromServer.getName() != null && !fromServer.getName().equals(fromDb.getName()))
            fromDb.setName(fromServer.getName());

        if (fromServer.getName_ko() != null && !fromServer.getName_ko().equals(fromDb.getName_ko()))
            fromDb.setName_ko(fromServer.getName_ko());

        if (fromServer.getName_th() != null && !fromServer.getName_th().equals(fromDb.getName_th()))
            fromDb.setName_th(fromServer.getName_th());

        if (fromServer.getName_id() != null && !fromServer.getName_id().equals(fromDb.getName_id()))
            fromDb.setName_id(fromServer.getName_id());

        if (fromServer.getName_vi() != null && !fromServer.getName_vi().equals(fromDb.getName_vi()))
            fromDb.setName_vi(fromServer.getName_vi());

        if (fromServer.getName_pt() != null && !fromServer.getName_pt().equals(fromDb.getName_pt()))
            fromDb.setName_pt(fromServer.getName_pt());

        if (fromServer.getMid_name() != null && !fromServer.getMid_name().equals(fromDb.getMid_name()))
            fromDb.setMid_name(fromServer.getMid_name());

        if (fromServer.getShort_name() != null && !fromServer.getShort_name().equals(fromDb.getShort_name()))
            fromDb.setShort_name(fromServer.getShort_name());
    }

    /**
     * Applies the same merge rule to teams; the national-team competition fields at the end are
     * also copied unconditionally.
     */
    public static void overwriteTeam2FromTheDatabaseWithTeam1FromTheServerWheneverPossible(Team fromDb, Team fromServer) {

        fromDb.setCity(fromServer.getCity());
        fromDb.setStadium(fromServer.getStadium());
        fromDb.setCapacity(fromServer.getCapacity());
        fromDb.setColor(fromServer.getColor());
        fromDb.setLast_rank(fromServer.getLast_rank());
        fromDb.setSocial(fromServer.getSocial());
        fromDb.setFounded(fromServer.getFounded());
        fromDb.setNo_champions(fromServer.getNo_champions());
        fromDb.setManager(fromServer.getManager());

        fromDb.setLeague(fromServer.getLeague());
        fromDb.setLeagueCategory(fromServer.getLeagueCategory());
        fromDb.setCountry(fromServer.getCountry());
        fromDb.setCountry_name(fromServer.getCountry_name());
        fromDb.setCountryImgCache(fromServer.getCountryImgCache());

        if (fromServer.getNameOriginal() != null && !fromServer.getNameOriginal().equals(fromDb.getNameOriginal()))
            fromDb.setNameOriginal(fromServer.getNameOriginal());

        if (fromServer.getName() != null && !fromServer.getName().equals(fromDb.getName()))
            fromDb.setName(fromServer.getName());

        if (fromServer.getName_ko() != null && !fromServer.getName_ko().equals(fromDb.getName_ko()))
            fromDb.setName_ko(fromServer.getName_ko());

        if (fromServer.getName_th() != null && !fromServer.getName_th().equals(fromDb.getName_th()))
            fromDb.setName_th(fromServer.getName_th());

        if (fromServer.getMid_name() != null && !fromServer.getMid_name().equals(fromDb.getMid_name()))
            fromDb.setMid_name(fromServer.getMid_name());

        if (fromServer.getMid_name_ko() != null && !fromServer.getMid_name_ko().equals(fromDb.getMid_name_ko()))
            fromDb.setMid_name_ko(fromServer.getMid_name_ko());

        if (fromServer.getMid_name_th() != null && !fromServer.getMid_name_th().equals(fromDb.getMid_name_th()))
            fromDb.setMid_name_th(fromServer.getMid_name_th());

        if (fromServer.getShort_name() != null && !fromServer.getShort_name().equals(fromDb.getShort_name()))
            fromDb.setShort_name(fromServer.getShort_name());

        fromDb.setNationalTeamOngoingCompetition(fromServer.getNationalTeamOngoingCompetition());
        fromDb.setFifaRanking(fromServer.getFifaRanking());
        fromDb.setNoCompChampions(fromServer.getNoCompChampions());
        fromDb.setNoCompChampionsDesc(fromServer.getNoCompChampionsDesc());
        fromDb.setAppearance(fromServer.getAppearance());
        fromDb.setAppearanceDesc(fromServer.getAppearanceDesc());
        fromDb.setBestResult(fromServer.getBestResult());
        fromDb.setBestResultDesc(fromServer.getBestResultDesc());
        fromDb.setLastResult(fromServer.getLastResult());
        fromDb.setLastResultDesc(fromServer.getLastResultDesc());
        fromDb.setCompetitionName(fromServer.getCompetitionName());
        fromDb.setCompetitionId(fromServer.getCompetitionId());
        fromDb.setCompetitionStartDate(fromServer.getCompetitionStartDate());
        fromDb.setCompetitionEndDate(fromServer.getCompetitionEndDate());
        fromDb.setCompetitionNameFromRealm(fromServer.getCompetitionNameFromRealm());
        fromDb.setCompetitionImageUrl(fromServer.getCompetitionImageUrl());
        fromDb.setCompetitionImageCacheVersion(fromServer.getCompetitionImageCacheVersion());

    }

    /**
     * Builds a type key from the sport number as text, with a _pit or _bat suffix for baseball. A
     * sport of 0 is treated as football. A baseball player counts as a pitcher when the position
     * is SP, RP or P, or when Player.isABaseballPitcher accepts it; a null position goes straight
     * to that check.
     */
    public static String playerType(String position, int sportType) {
        int sport = sportType == 0 ? ConstantsData.FOOTBALL : sportType;

        if (sport == ConstantsData.BASEBALL) {
            if ((position != null &&
                    (position.equals("SP")
                            || position.equals("RP")
                            || position.equals("P")))
                    || Player.isABaseballPitcher(position)) {
                return String.valueOf(sport) + "_pit";
            } else {
                return String.valueOf(sport) + "_bat";
            }
        } else if (sport == ConstantsData.FOOTBALL || sport == ConstantsData.BASKETBALL) {
            return String.valueOf(sport);
        } else
            return String.valueOf(sport);

    }

    /**
     * Overload for a Player. The baseball suffix is whatever
     * Player.suffixForBaseballPlayerPosition returns for the position, and other sports get no
     * suffix. Unlike the string overload, sport 0 stays 0.
     */
    public static String playerType(Player player) {

        String suffix;
        int sportType = player.getSport();

        if (sportType == ConstantsData.BASEBALL) {
            suffix = Player.suffixForBaseballPlayerPosition(player.getPosition());
        } else
            suffix = "";

        return String.valueOf(sportType) + suffix;

    }

    /**
     * Overload for a stat row, which decides between pitcher and batter through isBaseballBatter.
     */
    public static String playerType(PlayerStat playerStat) {
        int sportType = playerStat.getSportType();
        String sportTypeStr = String.valueOf(sportType);

        if (sportType == ConstantsData.BASEBALL) {
            if (isBaseballBatter(playerStat)) {
                return sportTypeStr + "_bat";
            } else
                return sportTypeStr + "_pit";
        } else
            return sportTypeStr;

    }

    /**
     * A row counts as a pitcher only when its two-letter position is SP, RP or P and its lineup
     * type is 11. A null position, or any other combination, counts as a batter.
     */
    public static boolean isBaseballBatter(PlayerStat playerStat) {

        String position = playerStat.getTwoLetterPosition();

        if (position == null)
            return true;
        if ((position.equals("SP")
                || position.equals("RP")
                || position.equals("P"))
                && playerStat.getLineup_type() == 11) {
            return false;
        } else
            return true;

    }

    /**
     * Reads the fourth ';'-separated field and formats it into the group-name string, so "a;b;c;D"
     * formats "D". String.split drops trailing empty fields, so "a;b;c;" has only three parts and
     * returns empty.
     */
    public static String extractGroupNameForFootballTournaments(Context context, String strIn) {
        if (strIn == null)
            return "";
        String[] splitResult = strIn.split(";");
        if (splitResult.length < 4)
            return "";
        return String.format(context.getResources().getString(R.string.WO086), splitResult[3]);
    }

    /**
     * Walks picture, then data, then url in the login JSON and returns the url, or empty when any
     * level is missing; parse errors are logged to Crashlytics.
     */
    public static String getFbProfileUrlStr(JSONObject jsonObject) {
        try {
            if (jsonObject.has("picture") && jsonObject.getJSONObject("picture").has("data") && jsonObject.getJSONObject("picture").getJSONObject("data").has("url"))
                return jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return "";
    }

    /**
     * Returns the third ';'-separated field, or empty when the string is null or has fewer than
     * three fields.
     */
    public static String extractStageNumberForFootballTournaments(String strIn) {
        if (strIn == null)
            return "";
        String[] splitResult = strIn.split(";");
        if (splitResult.length < 3)
            return "";
        if (splitResult[2] != null)
            return splitResult[2];
        else
            return "";
    }

    /**
     * Returns the second field under the same rules.
     */
    public static String extractStageNameForFootballTournaments(String strIn) {
        if (strIn == null)
            return "";
        String[] splitResult = strIn.split(";");
        if (splitResult.length < 2)
            return "";
        if (splitResult[1] != null)
            return splitResult[1];
        else
            return "";
    }

    /**
     * Turns a round code into display text. "final", "bronze", "1/2" and "1/4" use fixed strings.
     * "1/8", "1/16" and "1/32" fill the round-of string with 16, 32 and 64 teams, except for vi,
     * which uses 8, 16 and 32. Any other code is formatted into the generic round string. A null
     * language throws for the three fractional cases.
     */
    public static String convertRoundNumberForTournamentsOnly(Context context, String roundNum, String language) {

        if (roundNum == null)
            return "";
        switch (roundNum) {
            case "final":
                return context.getString(R.string.WO091);
            case "bronze":
                return context.getResources().getString(R.string.WO090);
            case "1/2":
                return String.format(context.getString(R.string.WO089));
            case "1/4":
                return String.format(context.getString(R.string.WO088));
            case "1/8":
                if (language.equals("vi"))
                    return String.format(context.getString(R.string.WO087), "8");
                else
                    return String.format(context.getString(R.string.WO087), "16");
            case "1/16":
                if (language.equals("vi"))
                    return String.format(context.getString(R.string.WO087), "16");
                else
                    return String.format(context.getString(R.string.WO087), "32");
            case "1/32":
                if (language.equals("vi"))
                    return String.format(context.getString(R.string.WO087), "32");
                else
                    return String.format(context.getString(R.string.WO087), "64");
            default:
                return String.format(context.getString(R.string.WO067), roundNum);
        }
    }

    /**
     * Renders the view into a bitmap for sharing, without the share controls. It hides the buttons
     * and the sharing layout, measures the view at exactly totalWidth by totalHeight, lays it out
     * at left and top, draws it, then makes the controls visible again. Hiding has to happen
     * before draw or the buttons would appear in the image. fbShareButton and its divider are
     * toggled only when faceBookExists is true.
     */
    public static Bitmap getBitmapFromView(View v, int totalWidth, int totalHeight, int left, int top, boolean faceBookExists) {

        int widthSpec = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY);

        if (faceBookExists) {
            controlChildViewVisibility(v, R.id.fbShareButton, View.INVISIBLE);
            controlChildViewVisibility(v, R.id.shareDividerLeft, View.INVISIBLE);
        }
        controlChildViewVisibility(v, R.id.regShareButton, View.INVISIBLE);
        View sharingLayout = v.findViewById(R.id.sharingLayout);
        if (sharingLayout != null && sharingLayout.getVisibility() == View.VISIBLE) {
            sharingLayout.setVisibility(View.INVISIBLE);
        }

        // Both measure and layout are needed before draw: measure fixes the size used for the
        // bitmap and layout positions the children.
        v.measure(widthSpec, heightSpec);
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(),
                v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        Canvas c = new Canvas(b);
        v.draw(c);

        // Looks the layout up again; if it is hidden at this point it is shown again.
        sharingLayout = v.findViewById(R.id.sharingLayout);

        if (sharingLayout != null && sharingLayout.getVisibility() == View.INVISIBLE) {
            sharingLayout.setVisibility(View.VISIBLE);
        }

        if (faceBookExists) {
            controlChildViewVisibility(v, R.id.fbShareButton, View.VISIBLE);
            controlChildViewVisibility(v, R.id.shareDividerLeft, View.VISIBLE);
        }
        controlChildViewVisibility(v, R.id.regShareButton, View.VISIBLE);

        return b;
    }

    /**
     * Sets visibility on a descendant found by id and ignores a missing child.
     */
    public static void controlChildViewVisibility(View v, int resId, int state) {
        View childView = v.findViewById(resId);
        if (childView != null)
            childView.setVisibility(state);

    }

    /**
     * Builds the default thumbnail image address for a video id; the id is not checked.
     */
    public static String youtubeDefaultThumbnailUrl(String videoId) {

        return "http://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    /**
     * Joins distinct non-null ids with commas, in first-seen order. Membership is tested as ",id,"
     * against "," + result, so 3 is not mistaken for part of 13: [3, 13, 3] gives "3,13". An empty
     * list, or one holding only nulls, gives empty.
     */
    public static String extractMissingIdsInStringFromListInt(List<Integer> list) {
        if (list.size() > 0) {
            String returnStr = "";

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && !("," + returnStr).contains("," + String.valueOf(list.get(i)) + ","))
                    returnStr += String.valueOf(list.get(i)) + ",";
            }

            if (returnStr.isEmpty())
                return "";
            return returnStr.substring(0, returnStr.length() - 1);
        } else
            return "";

    }

    /**
     * Joins the second element of each pair with commas and keeps duplicates; a pair with a null
     * second adds "null".
     */
    public static String extractMissingIdsInString(List<Pair<Integer, Integer>> missingIds) {
        if (missingIds.size() > 0) {
            String returnStr = "";

            for (int i = 0; i < missingIds.size(); i++)
                returnStr += String.valueOf(missingIds.get(i).second) + ",";

            if (returnStr.isEmpty())
                return "";
            return returnStr.substring(0, returnStr.length() - 1);
        } else
            return "";

    }


    /**
     * Replaces the digit just before the last dot with a density bucket: 1 below xhdpi, 2 below
     * xxhdpi, otherwise 3. Only URLs whose character before the dot is 0 to 3 are changed, and a
     * URL without a dot is left as is. Example: "ad_1.png" on a 480 dpi screen becomes "ad_3.png".
     * The tail kept is the last four characters, which matches a dot plus a three-letter
     * extension. A null URL comes back as null.
     */
    public static String getNewImageUrlForDirectAds(Context context, String oldUrl) {

        String newUrl = oldUrl;
        try {
            int dotIndex = oldUrl.lastIndexOf('.');
            int num;
            dotIndex--;
            if (dotIndex >= 0 && (oldUrl.charAt(dotIndex) == '0' || oldUrl.charAt(dotIndex) == '1' || oldUrl.charAt(dotIndex) == '2' || oldUrl.charAt(dotIndex) == '3')) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi < DisplayMetrics.DENSITY_XHIGH) {
                    num = 1;
                } else if (densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
                    num = 2;
                } else {
                    num = 3;
                }
                newUrl = oldUrl.substring(0, dotIndex) + String.valueOf(num) + oldUrl.substring(oldUrl.length() - 4);
            }
        } catch (Exception e) {

        }
        return newUrl;
    }


    /**
     * Loads the drawable with the context's theme. Failures are logged to Crashlytics and give
     * null, so callers must accept a null drawable.
     */
    public static Drawable getImageDrawableFromContext(Context context, int resource) {

        try {
            return getImageDrawableFromResources(context.getResources(), context.getTheme(), resource);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }

    }

    /**
     * Uses the themed getDrawable from API 21 and the legacy overload below it; a missing resource
     * or other error is logged and returns null.
     */
    public static Drawable getImageDrawableFromResources(Resources resources, Resources.Theme theme, int resource) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                return resources.getDrawable(resource, theme);

            } else {
                return resources.getDrawable(resource);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }

    }


    /**
     * Resolves a colour resource with the theme from API 23 and without it below. Unlike the
     * drawable helpers, errors are not caught here.
     */
    public static int getColorFromContext(Context context, int resource) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(resource, context.getTheme());
        } else {
            return context.getResources().getColor(resource);
        }

    }

    /**
     * Rewrites the URL for screen density through getNewImageUrlForDirectAds before loading,
     * caches the decoded resource on disk and turns off Glide's animation. Load errors are only
     * logged at debug level.
     */
    public static void loadGifImage(Context mContext, String imageUrl, int placeholderResId, ImageView downimageView) {   //imageUrl may be null

        imageUrl = getNewImageUrlForDirectAds(mContext, imageUrl);
        try {
            Glide
                    .with(mContext)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(placeholderResId)
                    .dontAnimate()
                    .into(downimageView);

        } catch (Exception e) {
            Timber.d("gifError%s", e.toString());
        }
    }

    /**
     * Makes the view visible, then clears it when the image is marked broken, or otherwise loads
     * the URL using Glide's decoded-resource disk cache.
     */
    public static void loadAdImage(Context mContext, String imageUrl, ImageView downimageView, boolean isBroken, int version) {   //imageUrl may be null

        try {

            downimageView.setVisibility(View.VISIBLE);
            if (isBroken) {
                downimageView.setImageDrawable(null);
            } else {
                Glide
                        .with(mContext)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .into(downimageView);
            }
        } catch (Exception e) {
            Timber.d("LoadImageError2%s", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Loads a team or player image as a bitmap. The signature key is imageUrl + version, so
     * raising the version makes Glide treat the image as new even when the URL is unchanged; "u"
     * with version 3 is keyed as "u3". The memory cache is skipped. A broken image shows the
     * placeholder directly, without a Glide request.
     */
    public static void loadTeamPlayerImage(Context mContext, String imageUrl, int version, int placeholderResId, ImageView downimageView, boolean isBroken, int usageType) {   //imageUrl may be null

        try {

            downimageView.setVisibility(View.VISIBLE);
            if (isBroken) {

                downimageView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(mContext, placeholderResId));

            } else {

                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .signature(new ObjectKey(imageUrl + version))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(placeholderResId)
                        .dontAnimate()
                        .into(downimageView);
            }
        } catch (Exception e) {
            Timber.d("LoadImageError2%s", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Blocking variant: submit(...).get() waits for the bitmap, so it must run off the main
     * thread, where Glide rejects get() with an exception. A broken image loads the placeholder
     * resource at the requested size instead of the URL. On any failure the placeholder is decoded
     * directly at its full resource size, ignoring finalWidth and finalHeight.
     */
    public static Bitmap loadTeamPlayerImageIntoBitmap(Context mContext, String imageUrl, int version, int placeholderResId, boolean isBroken, int finalWidth, int finalHeight) {   //imageUrl may be null
        Bitmap bitmap = null;
        try {

            if (isBroken) {
                bitmap = Glide
                        .with(mContext)
                        .asBitmap()
                        .load(placeholderResId)
                        .signature(new ObjectKey(imageUrl + version))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit(finalWidth, finalHeight).get();

            } else {

                bitmap = Glide
                        .with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .signature(new ObjectKey(imageUrl + version))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit(finalWidth, finalHeight).get();

            }
        } catch (Exception e) {

            Timber.d("BitmapError%s", e.toString());
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), placeholderResId);
        }

        return bitmap;
    }

    /**
     * Blocking load with no signature or cache options. It returns null when the image is marked
     * broken or the load fails, so unlike the overload above there is no placeholder fallback.
     */
    public static Bitmap loadTeamPlayerImageIntoBitmap(Context mContext, String imageUrl, boolean isBroken, int finalWidth, int finalHeight) {   //imageUrl may be null
        Bitmap bitmap = null;
        if (isBroken)
            return null;
        try {

            bitmap = Glide
                    .with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(finalWidth, finalHeight).get();

        } catch (Exception e) {

            Timber.d("BitmapError%s", e.toString());
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Delegates to loadTeamPlayerImage with placeholderResId2 as the placeholder.
     */
    public static void loadTeamPlayerImageWithReplaceOption(Context mContext, String imageUrl, int version, int placeholderResId1, int placeholderResId2, ImageView downimageView, boolean isBroken, int usageType) {   //imageUrl may be null

        try {
            loadTeamPlayerImage(mContext, imageUrl, version, placeholderResId2, downimageView, isBroken, usageType);

        } catch (Exception e) {
        }

    }

    /**
     * Loads an image and records on viewContainer which picture is showing: the placeholder
     * resource id when the image is broken or the load fails, and 0 once the real image is ready.
     * The tag therefore tells a placeholder apart from a loaded image.
     */
    public static void loadTeamPlayerImageWithTag(Context mContext, String imageUrl, int version, int placeholderResId, ImageView imageView, View viewContainer, boolean isBroken, int usageType) {   //imageUrl may be null

        try {

            imageView.setVisibility(View.VISIBLE);
            if (isBroken) {

                Glide
                        .with(imageView.getContext())
                        .load(placeholderResId)
                        .into(imageView);

                viewContainer.setTag(placeholderResId);

            } else {

                Glide
                        .with(mContext)
                        .load(imageUrl)
                        .signature(new ObjectKey(imageUrl + version))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(placeholderResId)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            // Returning true tells Glide the failure was handled, so the target
                            // gets no failure callback and the placeholder set when loading
                            // started stays visible.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                if (viewContainer != null) {
                                    viewContainer.setTag(placeholderResId);
                                }
                                return true;
                            }

                            // Returning false lets Glide deliver the drawable to the ImageView as
                            // usual.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (viewContainer != null) {
                                    viewContainer.setTag(0);
                                }
                                return false;
                            }
                        })
                        .into(imageView);

            }
        } catch (Exception e) {
            Timber.d("LoadImageError1%s", e.toString());

        }
    }

    /**
     * Like loadTeamPlayerImage but with no placeholder. A broken image clears the view, and
     * visibility is left unchanged.
     */
    public static void loadLeagueImage(Context mContext, String imageUrl, int version, ImageView downimageView, boolean isBroken, int usageType) { //imageUrl may be null

        try {

            if (isBroken) {
                downimageView.setImageDrawable(null);

            } else {

                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .signature(new ObjectKey(imageUrl + version))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .into(downimageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the league name for the language when that translation is non-empty, otherwise the
     * default name. Both Indonesian codes read the same field.
     */
    public static String getRealmLeagueNameLocal(String language, RealmLeagueSimple league) {

        if (language.equals("ko") && league.getName_ko() != null && !league.getName_ko().equals(""))
            return league.getName_ko();
        else if (language.equals("th") && league.getName_th() != null && !league.getName_th().equals(""))
            return league.getName_th();
        else if (language.equals("vi") && league.getName_vi() != null && !league.getName_vi().equals(""))
            return league.getName_vi();
        else if ((language.equals("id") || language.equals("in")) && league.getName_id() != null && !league.getName_id().equals(""))
            return league.getName_id();
        else if (language.equals("pt") && league.getName_pt() != null && !league.getName_pt().equals(""))
            return league.getName_pt();
        else
            return league.getName();

    }

    /**
     * This and the next two methods pass straight through to the data-layer Utils helpers of the
     * same names.
     */
    public static String getRealmTeamSimpleMidNameLocal(String language, RealmTeamSimple team) {

        return Utils.getRealmTeamSimpleMidNameLocal(language, team);

    }

    public static String getRealmTeamSimpleNameLocal(String language, RealmTeamSimple team) {

        return Utils.getRealmTeamSimpleNameLocal(language, team);

    }

    public static String getRealmTeamSimpleShortNameLocal(RealmTeamSimple team) {

        return Utils.getRealmTeamSimpleShortNameLocal(team);

    }

    /**
     * Only Korean and Thai translations are read here; any other language, or an empty
     * translation, gets the default name.
     */
    public static String getRealmTeamSimple2NameLocal(String language, RealmTeamSimple2 team) {

        if (language.equals("ko") && team.getName_ko() != null && !team.getName_ko().equals(""))
            return team.getName_ko();
        else if (language.equals("th") && team.getName_th() != null && !team.getName_th().equals(""))
            return team.getName_th();
        else
            return team.getName();

    }

    /**
     * Falls back in this order: localised mid name, localised full name, default mid name, default
     * name. For example, language th with an empty mid_name_th but a set name_th returns name_th.
     */
    public static String getRealmTeamSimple2MidNameLocal(String language, RealmTeamSimple2 team) {

        if (language.equals("ko") && team.getMid_name_ko() != null && !team.getMid_name_ko().equals(""))
            return team.getMid_name_ko();
        else if (language.equals("ko") && team.getName_ko() != null && !team.getName_ko().equals(""))
            return team.getName_ko();
        else if (language.equals("th") && team.getMid_name_th() != null && !team.getMid_name_th().equals(""))
            return team.getMid_name_th();
        else if (language.equals("th") && team.getName_th() != null && !team.getName_th().equals(""))
            return team.getName_th();
        else if (team.getMid_name() != null && !team.getMid_name().equals(""))
            return team.getMid_name();
        else
            return team.getName();

    }

    /**
     * Copies localised names from the cached team. The team_image_url field is parsed as the
     * integer cache version, and a non-numeric value becomes 0.
     */
    public static void storeTeamNameFromDbIntoPlayer(String language, Player player1, RealmTeamSimple team) {

        player1.setTeam_name(getRealmTeamSimpleNameLocal(language, team));
        player1.setTeam_mid_name(getRealmTeamSimpleMidNameLocal(language, team));
        player1.setTeam_shortened_name(team.getShort_name());

        int version = 0;

        try {
            version = Integer.parseInt(team.getTeam_image_url());
        } catch (Exception e) {
            version = 0;
        }
        player1.setTeamImageCacheVersion(version);

    }

    /**
     * Returns the short name when it is non-empty, otherwise the full name.
     */
    public static String getRealmTeamSimple2ShortNameLocal(RealmTeamSimple2 team) {

        if (team.getShort_name() != null && !team.getShort_name().equals(""))
            return team.getShort_name();
        else
            return team.getName();

    }

    /**
     * Returns true when both comma lists have the same number of entries and every old entry
     * occurs somewhere in the new list, in any order. For example "1,2" against "2,1" is true,
     * while "1,2" against "1,2,3" fails on length. Null arguments throw.
     */
    public static boolean checkIfOldAndNewNewsLangSameRoutine(String old_teams, String new_teams) {

        String[] splitArr = old_teams.split(",");
        String[] splitArr2 = new_teams.split(",");

        if (splitArr.length != splitArr2.length)
            return false;
        else {

            // Each flag records only the current entry's result, and a miss returns at once.
            boolean[] flags = new boolean[splitArr.length];

            for (int i = 0; i < splitArr.length; i++) {
                flags[i] = false;
                for (int j = 0; j < splitArr2.length; j++) {

                    if (splitArr[i].equals(splitArr2[j])) {
                        flags[i] = true;
                        break;
                    }

                }
                if (!flags[i])
                    return false;

            }

            return true;

        }


    }

    /**
     * Builds "author . source", with the author and its following space in white and the rest in
     * the main colour. Example: "ab" and "c" give "ab . c", where the spans cover 0 to 3 and 3 to
     * 6, the second ending exactly at the string's length.
     */
    public static SpannableString spannableStringforSourcecInFeedCards(Context context, String authorStr, String sourceStr) {

        SpannableString retStr = new SpannableString(authorStr + " . " + sourceStr);
        int startPos = 0, endPos;

        endPos = authorStr.length() + 1;

        retStr.setSpan(new ForegroundColorSpan(getColorFromContext(context, android.R.color.white)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        startPos = endPos;
        endPos = startPos + 2 + sourceStr.length();

        retStr.setSpan(new ForegroundColorSpan(getColorFromContext(context, R.color.main_000)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return retStr;
    }

    /**
     * Splits the ';'-separated social links and extracts the page and profile ids. If several
     * links mention the same network, the last one wins. A null string gives a pair of empty
     * strings.
     */
    public static Pair<String, String> extractSocialIds(String social) {

        String fbId = "", twId = "";

        if (social != null) {
            String[] splitStrs = social.split(";");

            for (int i = 0; i < splitStrs.length; i++) {
                if (splitStrs[i].contains("facebook"))
                    fbId = extractFbId(splitStrs[i]);
                else if (splitStrs[i].contains("twitter"))
                    twId = extractTwId(splitStrs[i]);
            }


        }

        return new Pair<>(fbId, twId);
    }

    /**
     * Returns the path segment right after the first segment containing facebook, or empty if
     * nothing follows it. Splitting a link on "/" gives scheme, empty part, host and name, so the
     * name is returned.
     */
    public static String extractFbId(String socialUrl) {

        String[] splitUrl = socialUrl.split("/");

        for (int i = 0; i < splitUrl.length; i++)
            if (splitUrl[i].contains("facebook") && i + 1 < splitUrl.length)
                return splitUrl[i + 1];

        return "";
    }

    /**
     * Returns the first capture group, the handle after the host and any optional page or profile
     * prefixes; no match gives empty. The pattern ignores case.
     */
    public static String extractTwId(String socialUrl) {

        Pattern p = Pattern.compile("(?:(?:http|https):\\/\\/)?(?:www.)?twitter.com\\/(?:(?:\\w)*#!\\/)?(?:pages\\/)?(?:[?\\w\\-]*\\/)?(?:profile.php\\?id=(?=\\d.*))?([\\w\\-]*)?", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(socialUrl);
        // if an occurrence if a pattern was found in a given string...
        if (m.find())
            return m.group(1);
        else
            return "";
    }

    /**
     * Picks one followed entity from parallel comma lists of ids and types (pl, te, le). The first
     * player wins at once with type 2; otherwise the first team gives type 1, otherwise the first
     * league type 0. Mismatched lengths or no ids give (-1, -1). Example: ids "10,20,30" with
     * types "le,te,pl" give (30, 2), and types "le,te" with ids "10,20" give (20, 1). With neither
     * a team nor a league, the empty id parses to -1, giving (-1, 0).
     */
    public static Pair<Integer, Integer> getTheFirstFollowingElementAndInfoType(String followingIdsInfoTypes, String followingIds) {


        if (followingIds != null && !followingIds.equals("")) {
            String[] splitStrsIds = followingIds.split(",");  //followingIds  276,276,276
            String[] splitStrsTypes = followingIdsInfoTypes.split(",");   // infoTypesStr  te,le,pl

            if (splitStrsIds.length != splitStrsTypes.length)
                return new Pair<>(-1, -1);

            String teamIdStr = "", leagueIdStr = "";

            // The loop keeps scanning after a team or league is found, so a later player still
            // takes precedence.
            for (int i = 0; i < splitStrsTypes.length; i++) {

                if (splitStrsTypes[i].equals("pl"))
                    return new Pair<>(checkIfValidInteger(splitStrsIds[i]), 2);
                else if (splitStrsTypes[i].equals("te") && teamIdStr.equals(""))
                    teamIdStr = splitStrsIds[i];
                else if (splitStrsTypes[i].equals("le") && leagueIdStr.equals(""))
                    leagueIdStr = splitStrsIds[i];

            }

            if (!teamIdStr.equals(""))
                return new Pair<>(checkIfValidInteger(teamIdStr), 1);
            else
                return new Pair<>(checkIfValidInteger(leagueIdStr), 0);


        } else
            return new Pair<>(-1, -1);


    }

    /**
     * Parses a decimal int and returns -1 on failure, so a genuine -1 input cannot be told apart
     * from an error.
     */
    public static int checkIfValidInteger(String str) {
        int num;
        try {
            num = Integer.parseInt(str);
        } catch (Exception e) {
            num = -1;
        }
        return num;
    }

    /**
     * Compares the strings lexicographically, which orders times correctly only when both use the
     * same zero-padded, most-significant-first format. If either is null the comparison throws and
     * the method answers true.
     */
    public static boolean timeAIsBeforeTimeB(String timeA, String timeB) {
        boolean isBefore = false;
        try {
            if (timeA.compareTo(timeB) < 0)
                isBefore = true;
        } catch (Exception e) {
            Timber.d("timeCheck%s", e.toString());
            isBefore = true;
        }

        return isBefore;
    }

    /**
     * Boxes each element in order; null or empty input gives an empty, modifiable list.
     */
    public static List<Integer> switchFromIntArrayToIntegerList(int[] incomingArray) {

        List<Integer> retList = new ArrayList<>();
        if (incomingArray != null && incomingArray.length > 0) {
            for (int i = 0; i < incomingArray.length; i++) {
                retList.add(incomingArray[i]);

            }
        }

        return retList;
    }

    /**
     * Maps a raw injury status to a short label. The checks run in order, so a status containing
     * 60-day becomes DL-60 even if it also contains Injured. Unmatched text gives empty, and null
     * throws.
     */
    public static String abbreviatedInjuryStatus(String oriInjuryStatus) {

        if (oriInjuryStatus.contains("60-day")) {
            return "DL-60";
        } else if (oriInjuryStatus.contains("10-day")) {
            return "DL-10";
        } else if (oriInjuryStatus.equals("Doubtful") || oriInjuryStatus.equals("Probable") || oriInjuryStatus.equals("Questionable")) {
            return "Day-to-day";
        } else if (oriInjuryStatus.contains("Injured")) {
            return "Injured";
        } else
            return "";
    }

    /**
     * Same mapping, but a value that is already one of the four short labels is returned
     * unchanged, so calling it on its own output gives the same result.
     */
    public static String abbreviatedInjuryFragmentStatus(String oriInjuryStatus) {

        if (oriInjuryStatus.equals("DL-60") || oriInjuryStatus.equals("DL-10") || oriInjuryStatus.equals("Day-to-day") || oriInjuryStatus.equals("Injured"))
            return oriInjuryStatus;
        else if (oriInjuryStatus.contains("60-day")) {
            return "DL-60";
        } else if (oriInjuryStatus.contains("10-day")) {
            return "DL-10";
        } else if (oriInjuryStatus.equals("Doubtful") || oriInjuryStatus.equals("Probable") || oriInjuryStatus.equals("Questionable")) {
            return "Day-to-day";
        } else if (oriInjuryStatus.contains("Injured")) {
            return "Injured";
        } else
            return "";
    }


    /**
     * Looks position up in positions and returns the entry at the same index of twoLetters, so the
     * arrays are parallel and twoLetters must be at least as long. No match gives empty.
     */
    public static String twoLetterPosition(String position, String[] positions, String[] twoLetters) {

        for (int i = 0; i < positions.length; i++) {
            if (position.equals(positions[i]))
                return twoLetters[i];
        }

        return "";
    }

    /**
     * Maps a language code to its display name, and getAbbrevaitedLang maps it back. The code in
     * is not listed and falls to English, as does any unknown code.
     */
    public static String getLanguageFullName(String abbreviatedLanguageName) {
        switch (abbreviatedLanguageName) {
            case "ko":
                return "한국어";
            case "id":
                return "B.Indonesia";
            case "th":
                return "ภาษาไทย";
            case "vi":
                return "Tiếng Việt";
            case "pt":
                return "Português(br)";
            default:
                return "English";
        }
    }

    /**
     * Inverse of getLanguageFullName; any unlisted name maps to en. Both switches throw on null.
     */
    public static String getAbbrevaitedLang(String fullLanguageName) {
        switch (fullLanguageName) {
            case "한국어":
                return "ko";
            case "B.Indonesia":
                return "id";
            case "ภาษาไทย":
                return "th";
            case "Tiếng Việt":
                return "vi";
            case "Português(br)":
                return "pt";
            default:
                return "en";
        }
    }

    /**
     * Returns the Korean or Thai name when that language is requested and the name is non-empty,
     * otherwise the default.
     */
    public static String chooseRightLanguageName(String language, String defaultName, String koreaName, String thName) {

        if (language.equals("ko") && koreaName != null && !koreaName.equals(""))
            return koreaName;
        else if (language.equals("th") && thName != null && !thName.equals(""))
            return thName;
        else
            return defaultName;
    }

    /**
     * Returns empty for a missing birth country, otherwise passes it through
     * filterIncorrectNationality with the player's country number. player_country must be a
     * decimal integer; anything else throws NumberFormatException to the caller.
     */
    public static String filterIncorrectBirthCountry(String player_birth_country, String player_country) {

        if (player_birth_country == null || player_birth_country.equals(""))
            return "";

        int country = Integer.parseInt(player_country);
        return filterIncorrectNationality(player_birth_country, country);

    }

    /**
     * Converts outs to innings in x.y form, where y counts outs rather than tenths: 20 outs give
     * "6.2".
     */
    public static String convertOutsToInningsPitched(int outs) {

        return String.valueOf(outs / 3) + "." + String.valueOf(outs % 3);
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; the other
     * formatters below do the same.
     */
    public static String convertToTwoDecimals(Float arg) {

        return String.format(Locale.US, "%.2f", arg);
    }

    /**
     * Formats to three decimals and drops a leading zero: 0.3456 gives ".346" and 1.2 gives
     * "1.200".
     */
    public static String convertToThreeDecimalsWithoutLeadingZero(Float arg) {
        String finalString = String.format(Locale.US, "%.3f", arg);
        if (finalString.charAt(0) == '0')
            return finalString.substring(1);
        else
            return finalString;
    }

    public static String convertToOneDecimals(Float arg) {
        return String.format(Locale.US, "%.1f", arg);
    }

    /**
     * Rounds the fraction to a whole percent, so 0.456 gives "46%". A null argument is turned into
     * 0 by the helper, giving "0%".
     */
    public static String convertToPercentageString(Float arg) {
        try {
            return String.format(Locale.US, "%d", convertDecimalToNearestIntegerPercentageValue(arg)) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rounds arg × 100 with Math.round; a null argument fails on unboxing and returns 0.
     */
    public static int convertDecimalToNearestIntegerPercentageValue(Float arg) {

        try {
            return Math.round(arg * 100);
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Formats seconds as minutes and zero-padded seconds, so 125 gives 2' 05".
     */
    public static String convertSecondsToMinSecondsInBasketball(int secs) {

        int min = secs / 60;
        int realSeconds = secs % 60;

        String realSecondsStr = realSeconds < 10 ? "0" + String.valueOf(realSeconds) : String.valueOf(realSeconds);
        return String.valueOf(min) + "'" + " " + realSecondsStr + "\"";
    }


    /**
     * Returns the last space-separated token after trimming, so "A B C" gives "C". A name without
     * spaces is returned whole, and null throws.
     */
    public static String shortenPlayerName(String playerName) {

        String pureName = playerName.trim();
        String shortendPlayerName;
        String[] playerNameArray = pureName.split(" ");
        shortendPlayerName = playerNameArray[playerNameArray.length - 1].trim();

        return shortendPlayerName;
    }


    /**
     * Prefixes the shirt number and two spaces to the localised mid name; an empty or "0" shirt
     * number is left out.
     */
    public static String combineFootballPlayerNameAndNumber(Player player, String language) {

        String finalStr;
        String preProcessedPlayerName;

        preProcessedPlayerName = player.getMidNameLocal(language);

        if (player.getShirt_number() != null && !player.getShirt_number().equals("") && !player.getShirt_number().equals("0")) {
            finalStr = player.getShirt_number() + "  " + preProcessedPlayerName;
        } else
            finalStr = preProcessedPlayerName;

        return finalStr;
    }

    /**
     * Same rule with the localised full name.
     */
    public static String combineFootballPlayerFullNameAndNumber(Player player, String language) {

        String finalStr;
        String preProcessedPlayerName;

        preProcessedPlayerName = player.getNameLocal(language);

        if (player.getShirt_number() != null && !player.getShirt_number().equals("") && !player.getShirt_number().equals("0")) {
            finalStr = player.getShirt_number() + "  " + preProcessedPlayerName;
        } else
            finalStr = preProcessedPlayerName;

        return finalStr;
    }

    /**
     * Uses a single space and sizes the number plus the space at 9 × density and the name at 11 ×
     * density; the two spans meet at shirt-number length + 1. Without a number only the name span
     * is set.
     */
    public static SpannableString combineFootballPlayerNameAndNumberInStarter(Player player, String language, float density) {

        SpannableString finalSpannableString;
        String finalStr;
        String preProcessedPlayerName;

        preProcessedPlayerName = player.getMidNameLocal(language);

        if (player.getShirt_number() != null && !player.getShirt_number().equals("") && !player.getShirt_number().equals("0")) {
            finalStr = player.getShirt_number() + " " + preProcessedPlayerName;
            finalSpannableString = new SpannableString(finalStr);
            finalSpannableString.setSpan(new AbsoluteSizeSpan((int) (9 * density), true), 0, player.getShirt_number().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalSpannableString.setSpan((new AbsoluteSizeSpan((int) (11 * density), true)), player.getShirt_number().length() + 1, player.getShirt_number().length() + 1 + preProcessedPlayerName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            finalStr = preProcessedPlayerName;
            finalSpannableString = new SpannableString(finalStr);
            finalSpannableString.setSpan((new AbsoluteSizeSpan((int) (11 * density), true)), 0, preProcessedPlayerName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return finalSpannableString;
    }

    /**
     * Turns a ';'-separated formation of ','-separated player ids into player counts per line. A
     * line with more than four players, unless it is the last, is split into 2 and the rest.
     * Example: "1;2,3,4,5,6;7,8" gives [1, 2, 3, 2].
     */
    public static List<Integer> convertStringToListOfNumPlayersInALine(String fullString) {

        String pureString = fullString.trim();
        String[] groupArr = pureString.split(";");
        List<Integer> returnableList = new ArrayList<>();
        int playerNumInALine;

        for (int i = 0; i < groupArr.length; i++) {
            playerNumInALine = groupArr[i].trim().split(",").length;
            // The index check keeps the last line whole whatever its size.
            if (playerNumInALine > 4 && i != groupArr.length - 1) {
                returnableList.add(2);
                returnableList.add(playerNumInALine - 2);
            } else
                returnableList.add(groupArr[i].trim().split(",").length);

            Timber.d("playersInALine" + String.valueOf(groupArr[i].trim().split(",").length));
        }

        return returnableList;
    }

    /**
     * Flattens the same format into the ids in order; any non-numeric id throws
     * NumberFormatException.
     */
    public static List<Integer> convertStringToListOfIds(String fullString) {

        String pureString = fullString.trim();
        String[] groupArr = pureString.split(";");
        List<Integer> returnableList = new ArrayList<>();

        for (int i = 0; i < groupArr.length; i++) {
            String[] idsArray = groupArr[i].trim().split(",");
            Timber.d("FuncUtils" + String.valueOf(idsArray.length));
            for (int j = 0; j < idsArray.length; j++) {
                returnableList.add(Integer.parseInt(idsArray[j].trim()));
            }
        }

        return returnableList;
    }

    /**
     * Extracts the 11-character video id from watch, embed, short-link and no-cookie URL forms,
     * ignoring case; no match returns null and a null URL throws.
     */
    public static String extractYoutubeId(String url) {
        String query = "";
        String pattern = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";

        // Create a Pattern object
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        // Now create matcher object.
        Matcher matcher = compiledPattern.matcher(url);


        if (matcher.find()) {
            query = matcher.group(1);
        } else {
            query = null;
        }

        return query;
    }


    public static int getVideoType(String url) {

        String id = extractYoutubeId(url);

        // 1 for YouTube videos, 0 otherwise
        if (id != null)
            return 1;
        else
            return 0;
    }

    /**
     * Same contract as checkIfValidInteger: -1 on failure.
     */
    public static int parseIntReturnNegative1IfFailed(String str) {

        int i;

        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            i = -1;
        }

        return i;
    }

    /**
     * Returns 0 on failure, so 0 also stands for null or non-numeric input.
     */
    public static int parseIntReturn0IfFailed(String str) {

        int i;

        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            i = 0;
        }

        return i;
    }

    /**
     * Accepts only 0 to 10 inclusive after trimming: " 7.5 " gives 7.5, while 11 or text gives 0.
     * A null string is caught and gives 0.
     */
    public static double parseDoubleReturn0IfFailedOrNotIn0to10Range(String str) {

        try {
            double d = Double.parseDouble(str.trim());

            if (d < 0 || d > 10) {
                return 0;
            } else
                return d;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Returns 0 for null or non-numeric input.
     */
    public static long parseLongReturn0IfFailed(String str) {

        long d;

        try {
            d = Long.parseLong(str);
        } catch (Exception e) {
            d = 0;
        }

        return d;
    }

    /**
     * A match counts as a shoot-out when the second extra-time end is set but the game end is not,
     * when the two shoot-out scores add up to more than 0, or when its status is 13.
     */
    public static boolean isPenaltyShootOut(Match match) {

        if (match.getEx2ended() != null && !match.getEx2ended().equals("") && (match.getGameended() == null || match.getGameended().equals("")))
            return true;
        else if (match.getTeam1_score_so() + match.getTeam2_score_so() > 0)
            return true;

        return match.getStatus() == 13;
    }

    /**
     * Only football matches qualify; extra time is reported once its start time is set or the
     * status is 11.
     */
    public static boolean isExtraTimeFootball(Match match) {


        if (match.getSport() != ConstantsData.FOOTBALL)
            return false;

        if (match.getExstarted() != null && !match.getExstarted().equals(""))
            return true;

        return match.getStatus() == 11;

    }

    /**
     * Copies the league title, country, category, flag id and image version into the group, and
     * stamps each match with the league's category and sport. With a null league only the title
     * and country are reset; the other fields and the matches are left as they were.
     */
    public static void inputLeagueNameAndCountry(String language, LeagueMatch leagueMatch, League currLeague) {


        if (currLeague == null) {
            leagueMatch.setLeagueTitle("");
            leagueMatch.setCountry(0);

        } else {
            leagueMatch.setLeagueflag(currLeague.getId());
            leagueMatch.setCountry(currLeague.getCountry());
            leagueMatch.setLeagueCategory(currLeague.getLeagueCategory());
            leagueMatch.setLeagueImgCacheVersion(currLeague.getImageCacheVersion());

            leagueMatch.setLeagueTitle(currLeague.getNameLocal(language));

            for (int i = 0; i < leagueMatch.getMatches().size(); i++) {
                leagueMatch.getMatches().get(i).setLeagueCategory(currLeague.getCategory());
                leagueMatch.getMatches().get(i).setSport(currLeague.getSport());
            }
        }

    }

    /**
     * Appends a newline and "( label:count )" to firstHalf, where count is the sum of the second
     * and third values from getNumberOfLeaguesTeamsPlayers, and colours only the count. The span
     * starts after the newline, "( ", the label and ":", that is firstHalf length + label length +
     * 4, and ends before " )". Example: "Hi", label "F" and count 5 put the span from 7 to 8. Any
     * failure returns an empty string.
     */
    public static SpannableString createCurrentFollowingsInfoSpannableString(String firstHalf, Context context, RealmUserPreferenceSimplePresenter presenter, Realm realm, int themeLevel) {

        try {
            String followingStr = context.getString(R.string.WO301);
            int[] arr = presenter.getNumberOfLeaguesTeamsPlayers(realm);

            String newFirstHalf = firstHalf + "\n( " + followingStr + ":" + String.valueOf(arr[1] + arr[2]) + " )";

            SpannableString secondHalf = new SpannableString(newFirstHalf);

            secondHalf.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeLevel)), firstHalf.length() + 4 + followingStr.length(), newFirstHalf.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return secondHalf;
        } catch (Exception e) {
            return new SpannableString("");
        }
    }

    /**
     * Formats "count/limit" with the count in the main colour and the slash and limit in the hint
     * colour; 12 and 256 give "12/256", split at index 2.
     */
    public static SpannableString createNumBytesString(Context context, int numChars, int mostNumCharsAllowed, int themeLevel) {

        String totalStr = "/" + Integer.toString(mostNumCharsAllowed);
        String numCharsStr = String.valueOf(numChars);

        SpannableString spanStr = new SpannableString(numCharsStr + totalStr);
        spanStr.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeLevel)), 0, numCharsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorFromAttr(context, themeLevel, R.attr.color_commentHint)), numCharsStr.length(), spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * Wraps adOnlyString under the single key ad.
     */
    public static Map<String, String> adOnlyMap(Intent argumentIntent) {
        ArrayMap<String, String> arrMap = new ArrayMap<>();
        arrMap.put("ad", adOnlyString(argumentIntent));

        return arrMap;
    }

    /**
     * Returns the ad extra from the intent; a null intent, a missing or empty extra, or a read
     * error gives "[]".
     */
    public static String adOnlyString(Intent argumentIntent) {

        String ret;
        if (argumentIntent == null)
            ret = "[]";
        else {
            try {
                ret = argumentIntent.getStringExtra("ad");
                if (ret == null || ret.isEmpty())
                    ret = "[]";
            }catch (Exception e){
                ret = "[]";
                Crashlytics.logException(e);
            }

        }
        return ret;
    }

    /**
     * Treats both null and the id -1 as empty.
     */
    public static boolean isLeagueEmpty(League league) {

        return league == null || league.getId() == -1;
    }

    /**
     * The MOM flag always wins. Otherwise the score picks the background: 8 and above one
     * drawable, 6 up to 8 another, and below 6 the grey one; for example 7.5 uses the yellow
     * drawable.
     */
    public static void fillBackgroundForPlayerScore(Context context, double statScore, View scoreAreaView, boolean isMOM) {

        if(isMOM)
            scoreAreaView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.review_mom_green));
        else {
            if (statScore >= 8)
                scoreAreaView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.review_rating_orange));
            else if (statScore >= 6)
                scoreAreaView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.review_mom_yellow));
            else
                scoreAreaView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.review_mom_gray));
        }
    }

    /**
     * English ordinal: 11, 12 and 13, and also 111 to 113, take th through the n % 100 check, then
     * the last digit decides. For example 21 gives 21st and 102 gives 102nd. Zero and negatives
     * give empty.
     */
    public static String getOrdinalSuffixEn(final int n) {
        if (n <= 0)
            return "";
        if (n % 100 >= 11 && n % 100 <= 13)
            return String.valueOf(n) + "th";
        switch (n % 10) {
            case 1:
                return String.valueOf(n) + "st";
            case 2:
                return String.valueOf(n) + "nd";
            case 3:
                return String.valueOf(n) + "rd";
            default:
                return String.valueOf(n) + "th";
        }
    }

    /**
     * Returns the real display width in pixels, system bars included: getRealMetrics from API 17,
     * and the hidden getRawWidth through reflection before that. Reflection failures are printed
     * and leave 0.
     */
    public static int getDisplayWidth(Display display){

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realWidth=0;

        try {

            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                display.getRealMetrics(realDisplayMetrics);
                realWidth = realDisplayMetrics.widthPixels;

            } else {
                Method mGetRawW = Display.class.getMethod("getRawWidth");

                try {
                    realWidth = (Integer) mGetRawW.invoke(display);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        }

        return realWidth;
    }

    /**
     * Height counterpart, with the same API split and 0 on failure.
     */
    public static int getDisplayHeight(Display display){

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realHeight=0;

        try {

            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                display.getRealMetrics(realDisplayMetrics);
                realHeight = realDisplayMetrics.heightPixels;

            } else {
                Method mGetRawH = Display.class.getMethod("getRawHeight");

                try {
                    realHeight = (Integer) mGetRawH.invoke(display);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        }

        return realHeight;
    }

    /**
     * Uses getMetrics rather than getRealMetrics; the density factor does not depend on which one
     * is used.
     */
    public static float getDisplayDensity(Display display){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.density;

    }

    /**
     * Null-safe equality that returns false when either side is null, including when both are.
     */
    public static boolean twoStringSame(String str1, String str2){

        if(str1 == null || str2 == null)
            return false;

        return str1.equals(str2);
    }

    /**
     * Maps the stored logInType 1 to 4 to the platform name and the id saved under that platform's
     * key; logged out or unknown types give two empty strings.
     */
    public static Pair<String /*platform*/, String/*userId*/> getAuthPlatformNameAndUserId(SharedPreferences pref){
        String authPlatform = "", userId = "";

        switch (pref.getInt("logInType", 0)) {

            case 1:
                userId = pref.getString("fbId", "");
                authPlatform = "facebook";
                break;

            case 2:
                userId = pref.getString("GoogleId", "");
                authPlatform = "google";
                break;

            case 3:
                userId = pref.getString("LineId", "");
                authPlatform = "line";
                break;

            case 4:
                userId = pref.getString("EmailId", "");
                authPlatform = "email";
                break;
        }
        return new Pair<>(authPlatform, userId);
    }

    /**
     * Returns the stored account id only while logged in; when logged out it returns null, which
     * createMyPostToPutOnTop turns into 0.
     */
    public static String getAccountId(SharedPreferences pref){
        if (pref.getInt("logInType", 0) != 0) {
            return pref.getString("AccountIdPref" , null );
        } else
            return null;
    }

    /**
     * Removes the first occurrence of divider. A string equal to divider becomes empty, and a
     * string without it comes back unchanged. For example "a,b" with "," gives "ab".
     */
    public static String takeOutCertainPortionOfString(String sourceString, String divider){

        String finalStr = sourceString;

        if(sourceString.contains(divider)) {

            int index = sourceString.indexOf(divider);

            if (sourceString.equals(divider)) {
                finalStr = "";
            } else if (index == 0) {
                finalStr = sourceString.substring(divider.length() + 1);
            } else {
                finalStr = sourceString.substring(0, index) + sourceString.substring(index + divider.length());
            }
        }

        return finalStr;
    }

    /**
     * Builds a local BoardPostReceived for the user's new post. The user name and account id come
     * from preferences and the participant from Realm. type 0, 1 or 2 selects league, team or
     * player; any other type, or any exception, returns an empty BoardPostReceived. The Realm
     * instance must belong to the calling thread. Image fields are set only when imgUrl is
     * non-empty.
     */
    public static BoardPostReceived createMyPostToPutOnTop(Context context, String createTmp, String textStr, float textSize, int widthWithMargins, SharedPreferences pref, Typeface typeface,int type, int typeId, int postId, String lang, Realm realm, String imgUrl, Integer imgWidth, Integer imgHeight, String imgExt)
    {
        try {

            BoardPostReceived boardPostToPutOnTop = new BoardPostReceived();

            boardPostToPutOnTop.setText(textStr.replace('\n', ' '));

            // logInType 1 to 4 selects which stored user name is shown; other values leave the
            // name unset.
            int loginType = pref.getInt("logInType", 0);

            switch (loginType) {
                case 1:
                    boardPostToPutOnTop.setUser_name(pref.getString("FBUserName", ""));
                    break;

                case 2:
                    boardPostToPutOnTop.setUser_name(pref.getString("GoogleUserName", ""));
                    break;

                case 3:
                    boardPostToPutOnTop.setUser_name(pref.getString("LineUserName", ""));
                    break;

                case 4:
                    boardPostToPutOnTop.setUser_name(pref.getString("EmailUserName", ""));
                    break;

            }

            boardPostToPutOnTop.setCreate_tmp(createTmp);
            // A logged-out user has a null account id, which parses to 0.
            boardPostToPutOnTop.setAccount_id(parseIntReturn0IfFailed(UtilFuncs.getAccountId(pref)));
            boardPostToPutOnTop.setText(textStr);
            boardPostToPutOnTop.setReply_count(0);
            boardPostToPutOnTop.setLike_count(0);
            boardPostToPutOnTop.setIs_liked(0);
            boardPostToPutOnTop.setParticipant(typeId);
            boardPostToPutOnTop.setTypeInInt(type);

            String participantName = "";
            int participantImgCacheVersion = 0;
            int sportType = 0;
            String participantImgUrl = "";

            // 0 = league, 1 = team, 2 = player
            switch (type) {
                case 0:
                    boardPostToPutOnTop.setType("le");
                    break;
                case 1:
                    boardPostToPutOnTop.setType("te");
                    break;
                case 2:
                    boardPostToPutOnTop.setType("pl");
                    break;
                default:
                    return new BoardPostReceived();
            }

            switch (type){
                case 0: {
                    boardPostToPutOnTop.setId(postId);

                    // League posts take the name, sport and image cache version from the cached
                    // league. If it is not cached they stay empty, 0 and 0, while the image URL is
                    // still built from the id.
                    RealmResults<RealmLeagueSimple> leagueSimpleRealmResults = realm.where(RealmLeagueSimple.class).equalTo("id", typeId).findAll();
                    participantImgUrl = Utils.getImageUrl(typeId, type);
                    if(!leagueSimpleRealmResults.isEmpty()){
                        participantImgCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(leagueSimpleRealmResults.first().getLeague_image_url());
                        participantName = Utils.getRealmLeagueSimpleNameLocal(lang, leagueSimpleRealmResults.first());
                        sportType = leagueSimpleRealmResults.first().getSport();
                    }

                    break;
                }
                case 1:
                    boardPostToPutOnTop.setId(postId);

                    RealmResults<RealmTeamSimple> realmQueryForTeams1 = realm.where(RealmTeamSimple.class).equalTo("id", typeId).findAll();

                    participantImgUrl = Utils.getImageUrl(typeId, type);
                    if(!realmQueryForTeams1.isEmpty()){
                        participantImgCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(realmQueryForTeams1.first().getTeam_image_url());
                        // National teams are named after their country rather than the team
                        // record; the sport comes from the team's league.
                        if(realmQueryForTeams1.first().getIs_national() == 1){
                            RealmResults<RealmCountrySimple> countryRealmResults = realm.where(RealmCountrySimple.class).equalTo("id", realmQueryForTeams1.first().getCountry()).findAll();
                            if(!countryRealmResults.isEmpty())
                                participantName = Utils.getRealmCountrySimpleNameLocal(lang, countryRealmResults.get(0));
                        }
                        else
                            participantName = Utils.getRealmTeamSimpleNameLocal(lang, realmQueryForTeams1.first());

                        RealmResults<RealmLeagueSimple> leagueSimpleRealmResults = realm.where(RealmLeagueSimple.class).equalTo("id", realmQueryForTeams1.first().getLeague()).findAll();

                        if(!leagueSimpleRealmResults.isEmpty())
                            sportType = leagueSimpleRealmResults.first().getSport();
                    }


                    break;
                case 2:
                    boardPostToPutOnTop.setId(postId);
                    // Player posts follow the player to the team and then to the league to find
                    // the sport; a missing link leaves the sport at 0.
                    RealmResults<RealmPlayerSimple> realmQueryForPlayers = realm.where(RealmPlayerSimple.class).equalTo("id", typeId).findAll();
                    participantImgUrl = Utils.getImageUrl(typeId, type);
                    if(!realmQueryForPlayers.isEmpty()){
                        participantImgCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(realmQueryForPlayers.first().getPlayer_image_url());
                        participantName = Utils.getRealmPlayerSimpleNameLocal(lang, realmQueryForPlayers.first());
                        RealmResults<RealmTeamSimple> realmQueryForTeams = realm.where(RealmTeamSimple.class).equalTo("id", realmQueryForPlayers.first().getTeam()).findAll();
                        if(!realmQueryForTeams.isEmpty()){
                            RealmResults<RealmLeagueSimple> leagueSimpleRealmResults = realm.where(RealmLeagueSimple.class).equalTo("id", realmQueryForTeams.first().getLeague()).findAll();
                            if(!leagueSimpleRealmResults.isEmpty())
                                sportType = leagueSimpleRealmResults.first().getSport();

                        }
                    }

                    break;
                default:
                    return new BoardPostReceived();
            }

            boardPostToPutOnTop.setParticipantImgCacheLevel(participantImgCacheVersion);

            if (imgUrl != null && !imgUrl.isEmpty()){
                boardPostToPutOnTop.setImgUrl(imgUrl);
                if(imgWidth != null)
                    boardPostToPutOnTop.setImg_width(imgWidth);
                if(imgHeight != null)
                    boardPostToPutOnTop.setImg_height(imgHeight);
                if(imgExt != null)
                    boardPostToPutOnTop.setImg_ext(imgExt);
            }
            boardPostToPutOnTop.setParticipantImgUrl(participantImgUrl);
            boardPostToPutOnTop.setSport(sportType);
            boardPostToPutOnTop.setParticipantName(participantName);
            // When Utils.getLineCount reports more than five lines, Utils.getBegEndOfLastLine is
            // called for line index 4 with the same measurements and writes into the post.
            boardPostToPutOnTop.setLineCount(Utils.getLineCount(textStr, textSize, widthWithMargins, 13, 30, typeface, 5));
            if(boardPostToPutOnTop.getLineCount() > 5)
                Utils.getBegEndOfLastLine(textStr, textSize, widthWithMargins, 13, 30, typeface, 5 - 1, boardPostToPutOnTop);


            return boardPostToPutOnTop;
        }catch (Exception e){
            return new BoardPostReceived();
        }

    }

    /**
     * Builds a board image address from the bucket name resource. Type 0 points at the thumbnail
     * folder and forces a jpg extension; every other type uses the origin folder with the given
     * extension. Example: account "7", board 12, content 3, type 1 and ext png end in
     * origin/bo/7_12_3.png. Errors return null.
     */
    public static String createBoardImgUrl(Context context, String accountId, int boardId, int contentNum, int type, String ext){
        String bucketUrl;
        try{
            bucketUrl = "http://"+ context.getResources().getString(R.string.bucket_name);
            String folderUrl;
            if(type == 1) {
                folderUrl = "origin";
            }
            else if(type == 0) {
                folderUrl = "thumbnails/origin";
                ext = "jpg";
            }
            else
                folderUrl = "origin";


            String filename = Integer.toString(boardId) + "_" + Integer.toString(contentNum);
            return bucketUrl + "/" + folderUrl + "/" + "bo" + "/" + accountId +"_" + filename  + "." + ext;
        }catch (Exception e){
        	return null;
        }

    }

    /**
     * Builds a feedback image address through getImgTypeStr and getExt. Type 0 gives the thumbnail
     * folder and jpg; any other type gives the feedback origin folder and the original extension,
     * so fid 5, type 1 and png end in origin/feedback/5.png.
     */
    public static String createFeedbackImgUrl(String bucketUrl, int fid, int type, String originalExt){

        String finalBucketUrl;
        try{
            String ext;
            String imageFolderStr;
            imageFolderStr = getImgTypeStr(type);
            ext = getExt(type, originalExt);
            finalBucketUrl = "http://" + bucketUrl + "/" + imageFolderStr + "/" + fid + "." + ext;
        }catch (Exception e){
            return null;
        }

        return finalBucketUrl;

    }

    /**
     * Board targets use post type 0 and feedback targets post type 1.
     */
    public static CustomGlideDrawableImageViewTarget createCustomGlideDrawableImageViewTargetTypeBoard(ImageView imageView, SharedPreferences pref, int index){

        return UtilFuncs.createCustomGlideDrawableImageViewTarget(imageView, pref, index, 0);
    }

    public static CustomGlideDrawableImageViewTarget createCustomGlideDrawableImageViewTargetTypeFeedback(ImageView imageView, SharedPreferences pref, int index){

        return UtilFuncs.createCustomGlideDrawableImageViewTarget(imageView, pref, index, 1);
    }

    private static CustomGlideDrawableImageViewTarget createCustomGlideDrawableImageViewTarget(ImageView imageView, SharedPreferences pref, int index, int type){

        CustomGlideDrawableImageViewTarget customGlideDrawableImageViewTarget =  new CustomGlideDrawableImageViewTarget(imageView);
        customGlideDrawableImageViewTarget.setPref(pref);
        customGlideDrawableImageViewTarget.setBoardPostId(index);
        customGlideDrawableImageViewTarget.setPostType(type);

        return customGlideDrawableImageViewTarget;
    }

    /**
     * Builds a rounded-rectangle background. The stroke width is rounded half up by adding 0.5
     * before truncating, so 1.6 becomes 2 and 1.4 becomes 1.
     */
    public static Drawable customRoundedEdgeShape(int backgroundColor, int strokeColor, float strokeWidth, int radius) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(radius);
        shape.setColor(backgroundColor);
        shape.setStroke((int) (strokeWidth+0.5), strokeColor);
        return shape;
    }

    /**
     * The pressed state is added first because a StateListDrawable uses the first matching entry
     * and WILD_CARD matches every state; in the reverse order the pressed drawable would never
     * show.
     */
    public static StateListDrawable getSelectorDrawable(Drawable normalDrawable, Drawable clickedDrawable) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                clickedDrawable);
        states.addState(StateSet.WILD_CARD,
                normalDrawable);
        return states;
    }

    public static void customRoundedEdgeView(View argVeiw, int backgroundColor, int strokeColor, float strokeWidth, int radius){
        setBackgroundDrawableInView(argVeiw, customRoundedEdgeShape(backgroundColor, strokeColor, strokeWidth, radius));
    }

    /**
     * Indonesian, Vietnamese and Portuguese use a comma as the decimal separator. They are matched
     * by prefix, so regional codes such as pt-BR count too; other languages and null get a dot.
     */
    public static String dividerForMoneyUnit(String language){

        if(language != null && (language.startsWith("id") || language.startsWith("vi") || language.startsWith("pt")))
            return ",";
        else
            return ".";
    }

    /**
     * Builds the text after a money amount: the unit string (empty for ones, else the billion or
     * million string), then a space and the currency. pound, dollar and won are used as the raw
     * word, while euro, any other value and null use the localised currency string. Example:
     * UNIT_TYPE_ONE with dollar gives " dollar". Errors return empty.
     */
    public static String unitAndCurrency(Context context, int unitType, String currency){
        try{
            String unitStr;
            String currencyStr;
            if(currency == null)
                currencyStr = context.getResources().getString(R.string.WO388);
            else {
                switch (currency) {
                    case "pound":
                    case "dollar":
                    case "won":
                        currencyStr = currency;
                        break;
                    case "euro":
                    default:
                        currencyStr =context.getResources().getString(R.string.WO388);
                        break;
                }
            }

            if(unitType == UNIT_TYPE_ONE)
                unitStr = "";
            else if(unitType == UNIT_TYPE_BILLION)
                unitStr = context.getResources().getString(R.string.WO387);
            else
                unitStr = context.getResources().getString(R.string.WO386);

            unitStr += (" " + currencyStr);

            return unitStr;

        }catch (Exception e){
            return "";
        }
    }

    /**
     * Returns the divider plus the tenths digit, or empty for 0, so whole values print without
     * ".0".
     */
    public static String firstDecimalPointInTransferMoney(String divider, long decimalPoint){
        if(decimalPoint == 0)
            return "";
        else
            return divider+Long.toString(decimalPoint);
    }

    /**
     * Formats a fee in tenths of a unit. A closed, empty or null status gives empty. Otherwise
     * amounts from 999,950,000 use (money + 50,000,000) / 100,000,000 tenths of a billion, amounts
     * from 100,000 use tenths of a million, and smaller amounts print as is. Example: 12,345,678
     * gives 123, printed "12", the divider, "3" and the million suffix. Korean uses divisors
     * 10,000,000 and 1,000, so 150,000,000 gives "1", the divider, "5" and the billion suffix. The
     * estimate marker comes last.
     */
    public static String adjustTransferMoneyToLocalUnits(Context context, String language, Long moneyL, String currency, String transferStatus){

        if(context == null)
            return "";

        try{
            // A null amount is treated as 0.
            long money = moneyL == null ? 0 : moneyL;
            long zeroFirstDecimalPoint;

            String divider = dividerForMoneyUnit(language);
            String lastPart = estimatedOrFinal(context, transferStatus);

            if(transferStatus == null || transferStatus.isEmpty() || transferStatus.equals("close"))
                return "";

            if(language != null && language.startsWith("ko")){
                if(money >= 99999500L){
                    zeroFirstDecimalPoint = (money + 5000000L) / 10000000L;
                    return Long.toString(zeroFirstDecimalPoint/10)+firstDecimalPointInTransferMoney(divider, zeroFirstDecimalPoint%10)+unitAndCurrency(context, UNIT_TYPE_BILLION, currency)+lastPart;
                }
                else if(money >= 100000L){
                    zeroFirstDecimalPoint = (money  + 500L) / 1000L;
                    return Long.toString(zeroFirstDecimalPoint/10)+firstDecimalPointInTransferMoney(divider, zeroFirstDecimalPoint%10)+unitAndCurrency(context, UNIT_TYPE_MILLION, currency)+lastPart;
                }else
                    return Long.toString(money)+unitAndCurrency(context, UNIT_TYPE_ONE, currency)+lastPart;
            }else{
                if(money >= 999950000L){
                    zeroFirstDecimalPoint = (money  + 50000000L) / 100000000L;
                    return Long.toString(zeroFirstDecimalPoint/10)+firstDecimalPointInTransferMoney(divider, zeroFirstDecimalPoint%10)+unitAndCurrency(context, UNIT_TYPE_BILLION, currency)+lastPart;
                }
                else if(money >= 100000L){
                    zeroFirstDecimalPoint = (money  + 50000L) / 100000L;
                    return Long.toString(zeroFirstDecimalPoint/10)+firstDecimalPointInTransferMoney(divider, zeroFirstDecimalPoint%10)+unitAndCurrency(context, UNIT_TYPE_MILLION, currency)+lastPart;
                }else
                    return Long.toString(money)+unitAndCurrency(context, UNIT_TYPE_ONE, currency)+lastPart;
            }

        }catch (Exception e){
            return "";
        }
    }

    /**
     * Adds the localised estimate marker in parentheses only for the status estimate; any other
     * status gives empty.
     */
    public static String estimatedOrFinal(Context context, String transferStatus){
        String lastPart = "";
        if(transferStatus != null && transferStatus.equals("estimate")){
            lastPart = " ("+context.getResources().getString(R.string.WO384)+")";
        }

        return lastPart;
    }

    /**
     * Formats a transfer date as local year and month. A null context returns dt unchanged. A
     * closed, empty or null status, or an empty or "0" date, gives empty. " 00:00:00" is appended
     * so that DateUtilFuncs receives a full timestamp, and the estimate marker is added at the
     * end.
     */
    public static String datesToShowInTransfer(Context context, String dt, String transferStatus, String language){

        if(context == null)
            return dt;

        String lastPart = estimatedOrFinal(context, transferStatus);

        if(transferStatus == null || transferStatus.isEmpty() || transferStatus.equals("close"))
            return "";

        if(dt == null || dt.isEmpty() || dt.equals("0"))
            return "";

        return DateUtilFuncs.getLocal_yyyyMM_TimeStringFromUTCDateString(dt.trim()+" 00:00:00", language) + lastPart;

    }

    /**
     * Admin status requires the admin account type and a login, and an email login also needs the
     * confirmation flag. A null pref is never admin.
     */
    public static boolean isAdmin(SharedPreferences pref){

        if(pref == null)
            return false;

        else{
            String accountType = pref.getString("AccountTypePref", "user");
            int loginType = pref.getInt("logInType", 0);

            if(accountType.equals("admin")
                    && loginType!= 0
                    && (loginType != 4 || pref.getBoolean("emailLoginConfirmed", false))){
                return true;
            }
            else
                return false;
        }

    }

    /**
     * Turns a failure into a numeric log code: the HTTP status for HTTP errors, 900 for network
     * errors caused by a socket timeout, and 909 for everything else, including throwables that
     * are not RetrofitException.
     */
    public static int getErrorCodeToLog(Throwable throwable){

        if(throwable instanceof RetrofitException){
            RetrofitException errorBodyConverted = ((RetrofitException)throwable);
            if(errorBodyConverted.getKind() == RetrofitException.Kind.HTTP){

                return errorBodyConverted.getResponse().code();

            }else if(errorBodyConverted.getKind() == RetrofitException.Kind.NETWORK
                    && throwable.getCause() instanceof SocketTimeoutException){

                return 900;//socket timeout

            }else
                return 909;  //unknown


        }else{
            return 909;
        }

    }

    /**
     * True only for an email login, logInType 4, whose confirmation flag is not set.
     */
    public static boolean isEmailLoggedInButNotConfirmed(SharedPreferences pref){

        return pref!=null && pref.getInt("logInType", 0) == 4 && !pref.getBoolean("emailLoginConfirmed", false);

    }

    /**
     * Prints Float and Integer values, and "-" for null or any other type.
     */
    public static String returnNegativeSignIfFails(Object object){

        if(object instanceof Float)
            return Float.toString((Float)object);
        else if(object instanceof Integer)
            return Integer.toString((Integer)object);

        else
            return "-";

    }

    /**
     * Divides and formats with its own rounding. For an Integer, q = arg × 100 / divider in
     * integer maths; when q's last digit is 5 or more, q + 1 is used, and the value over 100 is
     * printed with one decimal, so 7 and 3 give q = 233 and "2.3". For a Float, q = (int)(arg ×
     * 1000 / divider) with the same bump, printed over 1000 with two decimals, so 2.5 and 3 give
     * 833 and "0.83". A null divider, a zero divider with an Integer, or any other type gives "-".
     */
    public static String parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(Object arg, Integer divider){

        try{
            if(arg instanceof Integer)
                if( (((int)arg) * 100 / divider) % 10 >= 5)
                    return String.format(Locale.US, "%.1f", (float)((((int)arg) * 100 / divider) +1)/100);
                else
                    return String.format(Locale.US, "%.1f", (float)((((int)arg) * 100 / divider))/100);
            else if(arg instanceof Float)
                if( (((int)( ((float)(arg) * 1000)/divider))) % 10 >= 5)
                    return String.format(Locale.US, "%.2f", (float)((((int)( ((float)(arg) * 1000)/divider)))+1)/1000);
                else
                    return String.format(Locale.US, "%.2f", (float)((((int)( ((float)(arg) * 1000)/divider))))/1000);
            else
                return "-";

        }catch (Exception e){
            return "-";
        }

    }

    /**
     * Null-aware comparison: nulls sort first and two nulls are equal. Two Floats within 0.001
     * count as equal; otherwise Comparable.compareTo decides, and values that are not Comparable,
     * or a failed comparison, give 0.
     */
    public static int comparisonBetweenTwoValues(Object arg1, Object arg2){

        if(arg1 == null && arg2 == null)
            return 0;
        else if(arg1 == null)
            return -1;
        else if(arg2 == null)
            return  1;

        try{
            if(arg1 instanceof Float && arg2 instanceof Float )
                if( Math.abs((float)arg1 - (float)arg2) <= 0.001) //for floats
                    return 0;

            if(arg1 instanceof Comparable && arg2 instanceof Comparable)
                return ((Comparable)arg1).compareTo(arg2);
            else
                return 0;
        }catch (Exception e){
            return 0;
        }

    }

    /**
     * Adds 0.05 and truncates to tenths, so 2.36 gives 2.4 and 2.34 gives 2.3; null stays null.
     */
    public static Float getFloatRoundedToFirstDecimalPlace(Float arg){

        if(arg == null)
            return null;

        return ((int)( ((arg+0.05f) * 10)))/10f;
    }

    /**
     * Adds 0.005 and truncates to hundredths, so 1.236 gives 1.24 and 1.234 gives 1.23.
     */
    public static Float getFloatRoundedToSecondDecimalPlace(Float arg){

        if(arg == null)
            return null;

        return ((int)( ((arg+0.005f) * 100)))/100f;
    }

    /**
     * Fills in the description for a team as "country / league", and for a player as the team name
     * plus the two-letter position when there is one. Other Info types are left untouched.
     */
    public static void setDescription(Info info){

        if(info instanceof Team){
            Team team = (Team)info;
            team.setDescription(team.getCountry_name() +" / " + team.getLeague_name());
        }
        else if(info instanceof Player){
            Player player = (Player)info;
            player.setDescription(player.getPosition()== null || Utils.twoLetterPosition(player.getSport(), player.getPosition()).equals("")? player.getTeam_name() : player.getTeam_name()  + ", " + Utils.twoLetterPosition(player.getSport(), player.getPosition()));
        }

    }

    /**
     * An empty string counts as missing, the same as null.
     */
    public static String strWithDefaultWhenNullOrEmpty(String message, String defaultMessage){

        if(message == null || message.isEmpty())
            return defaultMessage;
        else
            return message;
    }

    /**
     * Sets the localised, upper-case weekday on every LeagueMatch in the list, optionally followed
     * by a today, tomorrow or yesterday word from DateUtilFuncs. Other item types are skipped, and
     * an item whose date fails to parse keeps its previous value.
     */
    public static void addDayOfTheWeek(List<VaryingInfo> infoList, String language, Context context, boolean todayTomonowYesterdayIsConsidered){
        for(VaryingInfo varyingInfo : infoList){
            if(varyingInfo instanceof LeagueMatch){
                LeagueMatch leagueMatchInfo = (LeagueMatch)varyingInfo;
                try{
                    Date date = DomainUtils.getDateFromUTCTimeString(leagueMatchInfo.getDt());
                    String localDay = (todayTomonowYesterdayIsConsidered ? (DomainUtils.getLocalDayOfTheWeekFromDate(date,language)+ DateUtilFuncs.todayTomorrowYesterdayStringIfApplicable(context,date)) : DomainUtils.getLocalDayOfTheWeekFromDate(date,language)).toUpperCase();
                    leagueMatchInfo.setDayOfTheWeek(localDay);
                }catch (Exception e){}
            }
        }
    }

    /**
     * Builds the terms page address from the language code reduced by LocaleUtils.
     */
    public static String termsOfUseUrl(String lang){

        return "https://app.example/pages/terms/" + LocaleUtils.extractAppropriateLangAbbreviation(lang) + "/";
    }

    /**
     * True once a non-zero anonymous key has been stored.
     */
    public static boolean isIdReceived(SharedPreferences pref){
        return pref!= null && pref.contains("AnonymousKey") && pref.getInt("AnonymousKey", 0) != 0;
    }

    /**
     * Checks only that the key exists, whatever its value.
     */
    public static boolean isPushKeyReceivedAtLeastOnce(SharedPreferences pref){
        return pref != null && pref.contains("pushKey");
    }

    /**
     * Builds the user agent as name/version (manufacturer; model; release). The version is cut to
     * its first three dot-separated parts, so a.b.c.d becomes a.b.c. With fewer than three parts
     * the index fails and the full version is kept.
     */
    public static String createUserAgent(){

        String version = "1.4.6.1";
        try{
            String[] versionParts = version.split("\\.");
            String shortenedVersion = "";

            for(int i=0; i<3; i++){
                shortenedVersion += versionParts[i];
                if(i<2)
                    shortenedVersion += ".";
            }

            version = shortenedVersion;

        }catch (Exception e){
        }

        String projectName = getProjectName();
        return projectName + "/" + version + " (" + Build.MANUFACTURER +"; "+Build.MODEL+"; "+Build.VERSION.RELEASE+")";
    }

    public static String getProjectName(){

        return "Ronaldinho";
    }

    public static int getOsVersion(){

        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean isOreoOrUp() { // Android 8.0, API level 26

        return getOsVersion()>=Build.VERSION_CODES.O;
    }

    /**
     * Null becomes an empty string instead of throwing.
     */
    public static String toUpperCaseIfNotNullEmptyStrIfNull(String str){

        return str!= null? str.toUpperCase() : "";
    }

    /**
     * Removes every 20xx year and collapses the double space this leaves, so "Cup 2021 Final"
     * gives "Cup Final". Null, or a string without "20", is returned untouched.
     */
    public static String remove20InString(String str){
        if(str == null || !str.contains("20"))
            return str;

        return str.replaceAll("20\\d{2}","").replace("  ", " ").trim();//Remove any years(eg. 20xx)
    }

    /**
     * Treats every old and new item as the same item with changed contents, so DiffUtil reports
     * matched positions as changed and rebinds them, and never detects a move.
     */
    public static DiffUtil.ItemCallback<Object> getDefaultItemCallback(){

        return new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return true;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return false;
            }
        } ;
    }

    /**
     * Gives DiffUtil identity and content rules for the mixed feed list of VaryingInfo subtypes.
     */
    public static DiffUtil.ItemCallback<VaryingInfo> getVaryingInfoItemCallback(){

        return new DiffUtil.ItemCallback<VaryingInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull VaryingInfo oldItem, @NonNull VaryingInfo newItem) {//should only check Ids (if ids are different, view has to be totally changed)

                try{
                    if ( oldItem instanceof LeagueMatch  &&  newItem instanceof LeagueMatch){

                        return ((LeagueMatch)oldItem).getMatches().get(0).getId() == ((LeagueMatch)newItem).getMatches().get(0).getId();

                    }
                    else if ( oldItem instanceof PlayerStat && newItem instanceof PlayerStat){

                        return ((PlayerStat)oldItem).getId() == ((PlayerStat)newItem).getId();
                    }
                    else if ( oldItem instanceof News && newItem instanceof News){

                        return ((News)oldItem).getId() == ((News)newItem).getId();                  }
                    else if ( oldItem instanceof Video && newItem instanceof Video){

                        return ((Video)oldItem).getId() == ((Video)newItem).getId();
                    }
                    else if ( oldItem instanceof Upcoming && newItem instanceof Upcoming){

                        return true;
                    }
                    else if (oldItem instanceof MaContent  && newItem instanceof MaContent) {

                        // Content cards are the same item only when both are preview or review
                        // cards of the same type with the same match id; any other content type
                        // always counts as a new item and is removed and reinserted.
                        MaContent oldContent = (MaContent)oldItem;
                        MaContent newContent = (MaContent)newItem;

                        String oldTmpType = oldContent.getC_type();

                        if(!oldTmpType.equals(newContent.getC_type()))
                            return false;

                        switch (oldTmpType) {

                            case "preview":
                            case "review":

                                return  oldContent.getMatch_id() == newContent.getMatch_id();

                            default:
                                return false;
                        }
                    }
                    else if(oldItem instanceof Transfer && newItem instanceof Transfer){
                        return  ((Transfer)oldItem).getId().equals(((Transfer)newItem).getId());
                    }
                    else if(oldItem instanceof NativeAdPlaceHolder && newItem instanceof NativeAdPlaceHolder){

                        return true;

                    }else
                        return false;

                }catch (Exception e){
                    return false;
                }
            }

            @Override
            public boolean areContentsTheSame(@NonNull VaryingInfo oldItem, @NonNull VaryingInfo newItem) {
                try{
                    // A match group with any match in progress is always reported as changed, so
                    // live data is rebound on every diff; otherwise groups of equal size count as
                    // unchanged.
                    if (oldItem instanceof LeagueMatch  &&  newItem instanceof LeagueMatch){

                        List<Match> oldMatches = ((LeagueMatch)oldItem).getMatches();
                        List<Match> newMatches = ((LeagueMatch)newItem).getMatches();

                        if(DomainUtils.isNullOrEmptyList(oldMatches) || DomainUtils.isNullOrEmptyList(newMatches))
                            return false;
                        else if (oldMatches.size() != newMatches.size())
                            return false;

                        for(int i = 0; i< oldMatches.size(); i++) {

                            if(oldMatches.get(i) == null || newMatches.get(i) == null)
                                return false; //for safe side
                            else if("inprogress".equals(oldMatches.get(i).getStatus_type()) || "inprogress".equals(newMatches.get(i).getStatus_type()))
                                return false;
                        }

                        return true;

                    }
                    else if (oldItem instanceof PlayerStat && newItem instanceof PlayerStat){

                        // Stat rows are rebound when the played minutes or the status type change;
                        // a null old status type throws and is treated as changed.
                        return   ((PlayerStat)oldItem).getPlayedMin() ==   ((PlayerStat)newItem).getPlayedMin() && ((PlayerStat)oldItem).getStatus_type().equals( ((PlayerStat)newItem).getStatus_type());
                    }
                    else if ( oldItem instanceof News && newItem instanceof News){

                        return oldItem.equals(newItem);
                    }
                    else if ( oldItem instanceof Video && newItem instanceof Video){

                        return   oldItem.equals(newItem);
                    }
                    else if ( oldItem instanceof Upcoming && newItem instanceof Upcoming){
                        return   ((Upcoming)oldItem).isUpcomingExists() ==   ((Upcoming)newItem).isUpcomingExists();
                    }
                    else if (oldItem instanceof MaContent  && newItem instanceof MaContent) {

                        return oldItem.equals(newItem);

                    }
                    else if(oldItem instanceof Transfer && newItem instanceof Transfer) {

                        return oldItem.equals(newItem);

                    }
                    else
                        return oldItem instanceof NativeAdPlaceHolder && newItem instanceof NativeAdPlaceHolder;

                }catch(Exception e){
                    Timber.e(e);
                    return false;
                }
            }
        };
    }

    /**
     * True when the UTC creation time is more than an hour, 3,600,000 ms, before now; a missing or
     * unparsable time gives false.
     */
    public static boolean isCreatedOverAnHourAgo(VaryingInfo mVaryingInfo){
        boolean createdOverAnHourAfo = false;
        try{
            Date createdDate = DomainUtils.getDateFromUTCTimeString(mVaryingInfo.getCreate_tmp());
            if(createdDate.getTime()<System.currentTimeMillis()-1*60*60*1000)
                createdOverAnHourAfo = true;
        }catch(Exception e){}
        return createdOverAnHourAfo;
    }

    /**
     * In search lists, news, videos and ad placeholders match by id, and fetch-more rows only when
     * they are the same object. Contents always count as equal, so the diff never rebinds a
     * matched row.
     */
    public static DiffUtil.ItemCallback<Object> getSearchItemCallback(){

        return new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {

                if(oldItem instanceof News && newItem instanceof News)
                    return ((News)oldItem).getId() == ((News)newItem).getId();

                else if(oldItem instanceof Video && newItem instanceof Video)
                    return ((Video)oldItem).getId() == ((Video)newItem).getId();

                else if(oldItem instanceof NativeAdPlaceHolder && newItem instanceof NativeAdPlaceHolder)
                    return ((NativeAdPlaceHolder)oldItem).getId() == ((NativeAdPlaceHolder)newItem).getId();

                else if(oldItem instanceof FetchExtraData && newItem instanceof FetchExtraData)
                    return oldItem == newItem;

                else
                    return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return true;
            }
        };
    }

    /**
     * Any non-zero logInType counts as logged in; a null pref throws.
     */
    public static boolean isThisLoginState(SharedPreferences pref){

        return pref.getInt("logInType", 0) != 0;
    }

    /**
     * Renders "count/max" through HTML with the count in red. It uses the flag overload of
     * fromHtml from API 24 and the older overload below that.
     */
    public static void setCommentLength(TextView commentLengthTextView, int newCommentLength, int totalMaxCommentLength){

        String lengthStr = String.format("<font color='red'>%d</font>/%d", newCommentLength, totalMaxCommentLength);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)  //CURRENT_API VERSION >= 24
            commentLengthTextView.setText(Html.fromHtml(lengthStr, Html.FROM_HTML_MODE_LEGACY));
        else
            commentLengthTextView.setText(Html.fromHtml(lengthStr));

    }

    /**
     * Returns the display name stored for the current login platform; logged out gives empty.
     */
    public static String getUserPlatformName(SharedPreferences pref){

        switch (pref.getInt("logInType", 0)) {

            case 1:
                return  pref.getString("FBUserName", "");

            case 2:
                return  pref.getString("GoogleUserName", "");

            case 3:
                return  pref.getString("LineUserName", "");

            case 4:
                return  pref.getString("EmailUserName", "");

            default:
                return "";
        }

    }

    /**
     * Keeps a comma list of ids whose like request failed. Adding an id that is already there, or
     * removing one that is absent, returns str unchanged; otherwise the list is joined again.
     * Example: " ,4,9" with like 5 gives " ,4,9,5", and unlike 9 then gives " ,4,5". A null str is
     * caught and gives the " " placeholder.
     */
    public static String addOrRemoveFailedLike(boolean isLike, String str, String replyId){

        try {
            // The list keeps the slot's leading " " placeholder (" ,id1,id2"), which sendSplitString
            // strips with the comma after it.
            List<String> list = new ArrayList<>(Arrays.asList(str.split(",")));
            if(isLike){
                if(list.contains(replyId))
                    return str;
                else{
                    list.add(replyId);
                    Timber.i("likeString: " + TextUtils.join(",", list));
                    return TextUtils.join(",", list);
                }
            }
            else{
                if(list.contains(replyId)){
                    list.remove(replyId);
                    Timber.i("likeString: " + TextUtils.join(",", list));
                    return TextUtils.join(",", list);
                }
                else
                    return str;
            }
        }catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }

        return " ";
    }

    /**
     * Same bookkeeping for failed dislikes, with its own log label.
     */
    public static String addOrRemoveFailedDislike(boolean isDisLike, String str, String replyId){

        try {
            // The list keeps the slot's leading " " placeholder (" ,id1,id2"), which sendSplitString
            // strips with the comma after it.
            List<String> list = new ArrayList<>(Arrays.asList(str.split(",")));
            if(isDisLike){
                if(list.contains(replyId))
                    return str;
                else{
                    list.add(replyId);
                    Timber.i("dislikeString: " + TextUtils.join(",", list));
                    return TextUtils.join(",", list);
                }
            }
            else{
                if(list.contains(replyId)){
                    list.remove(replyId);
                    Timber.i("dislikeString: " + TextUtils.join(",", list));
                    return TextUtils.join(",", list);
                }
                else
                    return str;
            }
        }catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }

        return " ";
    }

    /**
     * Joins the slots with a ';' after each one, so ["a", "b"] gives "a;b;".
     */
    public static String sumSplitString(String[] splits) {

        StringBuilder builder = new StringBuilder();
        for (String s : splits) {
            builder.append(s);
            builder.append(";");
        }
        return builder.toString();
    }

    /**
     * Prepares the slots for sending. A slot containing a comma loses its first two characters,
     * and the final ';' is dropped. Example: [" ,4,9", " "] gives "4,9; ". An empty array makes
     * deleteCharAt(-1) throw.
     */
    public static String sendSplitString(String[] splits) {

        StringBuilder builder = new StringBuilder();
        for (String s : splits) {
            if(s.contains(","))
                s = s.substring(2);
            builder.append(s);
            builder.append(";");
        }
        return builder.deleteCharAt(builder.length()-1).toString();
    }

    /**
     * Infers the navigation bar size from the gap between the usable and the real screen size: a
     * narrower usable width means a side bar, and a shorter usable height a bottom bar. Example:
     * real 1080x2340 and usable 1080x2214 give (1080, 126). No gap gives (0, 0).
     */
    public static Point getNavigationBarSize(Context context) {

        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the right
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x,
                    appUsableSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y
                    - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    /**
     * getSize leaves out system decorations such as the navigation bar; any failure gives (0, 0).
     */
    private static Point getAppUsableScreenSize(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size;

        }catch(Exception e){
            return new Point();
        }

    }

    /**
     * Returns the full physical size: getRealSize from API 17, the hidden raw methods through
     * reflection on API 14 to 16, and (0, 0) on older releases or when reflection fails.
     */
    private static Point getRealScreenSize(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(
                        display);
                size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(
                        display);
            } catch (IllegalAccessException e) {} catch (InvocationTargetException e) {} catch (NoSuchMethodException e) {}
        }

        return size;
    }

    /**
     * Digits 0 to 9 map to their character; anything else, including 10 or a negative number,
     * gives "0".
     */
    public static String convertIntDigitToString(int digit){

        switch (digit){
            case 1:
                return "1";
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "6";
            case 7:
                return "7";
            case 8:
                return "8";
            case 9:
                return "9";
            case 0:
            default:
                return "0";
        }

    }

    /**
     * Returns the same result as convertIntDigitToString for every input.
     */
    public static String decStringForNumber (int placeNum){

        switch (placeNum){
            case 1:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 2:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 3:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 4:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 5:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 6:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 7:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 8:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 9:
                return UtilFuncs.convertIntDigitToString(placeNum);
            case 0:
            default:
                return UtilFuncs.convertIntDigitToString(0);
        }

    }

    /**
     * Blanks the nationality for the five listed country numbers and passes it through for all
     * others.
     */
    public static String filterIncorrectNationality(String nationality, int countryNum){

        switch (countryNum){
            case 11:
            case 225:
            case 227:
            case 465:
            case 652:
                return "";
            default:
                return nationality;
        }
    }

    /**
     * Returns the colour resource for a standings rank category. 10 and 11 reuse the colours of 2
     * and 3, and 0, 1 or unknown values are transparent.
     */
    public static int getColorForFootballTableRanks(int rankCat){
        switch (rankCat){
            case 2: return R.color.standings_champs;
            case 3: return R.color.standings_champs_qual;
            case 4: return R.color.standings_europa;
            case 5: return R.color.standings_europa_qual;
            case 6: return R.color.standings_afc;
            case 7: return R.color.standings_afc_qual;
            case 8: return R.color.standings_relegation_playoff;
            case 9: return R.color.standings_relegation;
            case 10: return R.color.standings_champs;
            case 11: return R.color.standings_champs_qual;
            case 12: return R.color.standings_afc_new;
            case 13: return R.color.standings_afc_qual_new;
            case 0:
            case 1:
            default:
                return android.R.color.transparent;
        }
    }

    /**
     * Type 0 always uses jpg, matching the thumbnail folder chosen by getImgTypeStr; other types
     * keep the original extension.
     */
    private static String getExt(int type, String origExt){
        return type == 0 ? "jpg" : origExt;
    }

    /**
     * Maps image usage types 0, 1 and 2 to 30, 20 and 10 for logging; unknown types log as 30.
     */
    public static int getImageUsageLevelToLog(int type){

        switch (type){

            case 0:
                return 30;
            case 1:
                return 20;
            case 2:
                return 10;
            default:
                return 30;
        }
    }

    private static String getImgTypeStr(int type){

        return (type == 0)? "thumbnails/origin" : "origin/feedback";  //0 for jpg & 1 for png
    }

    /**
     * Theme 1 gets the second no-action-bar style; 0 and any other value get the first.
     */
    public static int getNoActionBarThemeId(int theme){

        switch (theme){
            case 1:
                return R.style.AppTheme_001_NoActionBar;
            case 0:
            default:
                return R.style.AppTheme_000_NoActionBar;
        }

    }

    /**
     * Maps push types 0, 1 and 2 to 3, 2 and 1; unknown types log as 2.
     */
    public static int getNotificationLevelToLog(int pushType){

        switch (pushType){
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 2;
        }

    }

    /**
     * Returns the default player image for the sport; unknown sports get the football one.
     */
    public static int getPlayerDefaultDrawableIdBySport(int sport){

        switch (sport){
            case ConstantsData.FOOTBALL:
                return R.drawable.ft_player;
            case ConstantsData.BASEBALL:
                return R.drawable.bs_player;
            case ConstantsData.BASKETBALL:
                return R.drawable.bk_player;
            default:
                return R.drawable.ft_player;
        }

    }

    /**
     * Returns the default team image for the sport, with the same football fallback.
     */
    public static int getTeamDefaultDrawableIdBySport(int sport){

        switch (sport){
            case ConstantsData.FOOTBALL:
                return R.drawable.football_img;
            case ConstantsData.BASEBALL:
                return R.drawable.baseball_img;
            case ConstantsData.BASKETBALL:
                return R.drawable.basketball_img;
            default:
                return R.drawable.football_img;
        }

    }

    /**
     * Theme 1 logs as 100; every other value logs as 0.
     */
    public static int getThemeLevelToLog(int curThemeLvl){

        switch (curThemeLvl){
            case 1:
                return 100;
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Only display type 1 puts the home team on the left.
     */
    public static boolean isHomeTeamDisplayedLeft(int displayType){

        switch (displayType){

            case 1:
                return true;
            default:
                return false;
        }

    }

    public static boolean isNewApp(){

        return true;
    }

    /**
     * True only for the two listed category and league id pairs.
     */
    public static boolean isNotFollowableNationalTeamGamesLeague(int category_cd, int leagueId) {

        return  (category_cd == 41 && leagueId == 77) ||
                (category_cd == 42 && leagueId == 114);
    }

    /**
     * True only for the two listed league ids.
     */
    public static boolean matchReviewExists(int leagueId) {

        return leagueId == 47 || leagueId == 87;

    }

    public static String returnEmptyStringIfNull(String argumentString){

        return argumentString == null? "" : argumentString;
    }


    //for checking overflow
    public static long returnSumOrLongMaxValueIfOverflowed (long a, long b) {
        long result = a + b;
        if ((a & b & ~result) < 0) {
            return Long.MAX_VALUE;
        }

        return result;
    }
}
