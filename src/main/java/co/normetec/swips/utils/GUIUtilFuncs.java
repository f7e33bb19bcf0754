/*
 * Static helpers that turn an integer theme key into styling; for most lookups key 1 picks one
 * variant and any other value picks the other. The key comes from the "theme" preference. Color
 * getters choose a color resource id by key. The attribute-based getters instead resolve a theme
 * attribute against the no-action-bar style for that key. Those attribute colors feed the
 * GradientDrawable builders, which the StateListDrawable builders and overlays stack into pressed
 * and default states; the remaining helpers restyle a submit button, box text, apply tagged
 * typefaces, size bitmap decodes and pick per-sport default icons.
 */
package co.normetec.swips.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

public class GUIUtilFuncs {

    // ====================================   app-specific  ==================================== ////

    public static int getTheme(SharedPreferences prefs){
        // A missing key yields 0, and any exception, such as a ClassCastException when "theme"
        // holds a non-int value, also yields 0, so callers always receive a key the setters below
        // accept.
        try {
            return prefs.getInt("theme", 0);
        } catch (Exception e){
            return 0;
        }
    }

    /**
     * Must run before the activity inflates its views, since setTheme only affects views created
     * afterwards; any key other than 1, including getTheme's fallback 0, gets the 000 style.
     */
    public static void onActivityCreateSetThemeNoActionBar(int themeIntKey, Activity activity) {
        if (themeIntKey != 1) {
            activity.setTheme(R.style.AppTheme_000_NoActionBar);
        } else {
            activity.setTheme(R.style.AppTheme_001_NoActionBar);
        }
    }

    /**
     * Same key mapping as the no-action-bar setter, choosing between the two transparent styles.
     */
    public static void onActivityCreateSetThemeTransparent(int themeIntKey, Activity activity) {
        if (themeIntKey != 1) {
            activity.setTheme(R.style.AppTheme_000_Transparent);
        } else {
            activity.setTheme(R.style.AppTheme_001_Transparent);
        }
    }

    /**
     * The mapping is reversed here: key 1 selects SplashTheme_000 and every other key selects
     * SplashTheme_001.
     */
    public static void onActivityCreateSetThemeSplash(int themeIntKey, Activity activity) {
        if (themeIntKey != 1) {
            activity.setTheme(R.style.SplashTheme_001);
        } else {
            activity.setTheme(R.style.SplashTheme_000);
        }
    }

    /**
     * Returns drawables[1] for key 1 and drawables[0] otherwise; callers pass any pair of resource
     * ids, not only drawables, e.g. (1, main_000, main_001) returns main_001.
     */
    public static int chooseDrawableFromAppropriateTheme(int theme, int... drawables) {
        try {
            if (theme != 1) {
                return drawables[0];
            } else {
                return drawables[1];
            }
        } catch (Exception e) {
            // Reached when drawables is null or when key 1 meets a one-element array; the single
            // id is then returned for every key, e.g. (1, A) gives A, while null gives 0.
            if (drawables != null) {
                return drawables[0];
            } else {
                return 0;
            }
        }
    }

    // --------------------------------  getting fancy with colorss  --------------------------------//

    private static int getColorDependingOnThemeType(Context context, int theme, int[] drawables){
        // Selects one id from the pair by key and resolves it to a color int through
        // UtilFuncs.getColorFromContext, which every getter in this section shares.
        return UtilFuncs.getColorFromContext(context, chooseDrawableFromAppropriateTheme(theme, drawables));
    }

    /**
     * Each getter in this section lists its ids as {any key but 1, key 1}; the array is named
     * drawables but holds color resource ids, so with key 1 this returns main_001 resolved to a
     * color.
     */
    public static int getColorMain(Context context, int theme) {
        int[] drawables = {R.color.main_000, R.color.main_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorPrimary(Context context, int theme) {
        int[] drawables = {android.R.color.white, R.color.textColorPrimary_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorSecondary(Context context, int theme) {
        int[] drawables = {R.color.normetec_grey_text, R.color.textColorSecondary_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorUpcoming(Context context, int theme) {
        int[] drawables = {android.R.color.white, R.color.textColorSecondary_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorHome(Context context, int theme) {
        int[] drawables = {R.color.home_000, R.color.home_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorHomeInMatchStandings(Context context, int theme) {
        int[] drawables = {R.color.home_standings_000, R.color.home_standings_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorAway(Context context, int theme) {
        int[] drawables = {R.color.away_000, R.color.away_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorAwayInMatchStandings(Context context, int theme) {
        int[] drawables = {R.color.away_standings_000, R.color.away_standings_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorRed(Context context, int theme) {
        int[] drawables = {R.color.red_000, R.color.red_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorBackground(Context context, int theme) {
        // Key 1 resolves to the platform white, and every other key to the app's background color.
        int[] drawables = {R.color.background, android.R.color.white};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorFeedBackground(Context context, int theme) {
        int[] drawables = {R.color.background, R.color.feedBackground_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorCardBackground(Context context, int theme) {
        int[] drawables = {R.color.feedBox, android.R.color.white};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorScoreCardDivider(Context context, int theme) {
        int[] drawables = {R.color.cff283040, R.color.normetec_divider_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorOngoingScoreCardDivider(Context context, int theme) {
        int[] drawables = {R.color.normetec_ongoing_divider, R.color.normetec_ongoing_divider_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorUpcomingHorizontalDivider(Context context, int theme) {
        int[] drawables = {R.color.upcoming_horizontal_divider, R.color.feedBackground_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorOngoingScoreCard(Context context, int theme) {
        int[] drawables = {R.color.normetec_ongoing_score, R.color.textColorSecondary_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorTitleBox(Context context, int theme) {
        int[] drawables = {R.color.feedBox, R.color.titleBox_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorMyPost(Context context, int theme) {
        int[] drawables = {R.color.normetec_ongoing_score, R.color.commentHint_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getPopupBackground(Context context, int theme) {
        int[] drawables = {R.color.cff283040, android.R.color.white};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorUpcomingBackground(Context context, int theme) {
        int[] drawables = {R.color.upcoming_cardbackground_000, R.color.titleBox_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getColorBaseLine(Context context, int theme) {
        int[] drawables = {R.color.normetec_grey_line, R.color.titleBox_001};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    public static int getTextColorWhiteBlack(Context context, int theme) {
        int[] drawables = {R.color.white_alpha_100, R.color.black_op_0};
        return getColorDependingOnThemeType(context, theme, drawables);
    }

    // --------------------------------  fancy color getters: using attributes  --------------------------------//
    public static int getColorFromAttr(Context context, int theme, int attr) {
        // Reads one attribute from the no-action-bar style that UtilFuncs.getNoActionBarThemeId
        // returns for the key, so the color depends on the key rather than on whatever theme the
        // context currently carries.
        try {
            int nabThemeID = UtilFuncs.getNoActionBarThemeId(theme);
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    nabThemeID,
                    new int[]{attr});
            // Both an undefined attribute (the getColor default) and any exception yield 0, so
            // callers cannot tell a missing attribute from fully transparent black.
            return a.getColor(0, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static ColorStateList getColorStateListFromAttr(Context context, int theme, int attr) {
        try {
            int nabThemeID = UtilFuncs.getNoActionBarThemeId(theme);
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    nabThemeID,
                    new int[]{attr});
            // Null comes back either when the attribute has no value or when the lookup throws.
            return a.getColorStateList(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static Drawable getDrawableFromAttr(Context context, int theme, int attr) {
        try {
            int nabThemeID = UtilFuncs.getNoActionBarThemeId(theme);
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    nabThemeID,
                    new int[]{attr});
            // Same style lookup as getColorFromAttr, returning the attribute's drawable, or null
            // when it is unset or the lookup throws.
            return a.getDrawable(0);
        } catch (Exception e) {
            return null;
        }
    }

    // --------------------------------  drawing rounded rectangle drawables  ----------------------------------------//

    public static Drawable drawRoundedRect(Context context, int theme, int attrId, View view) {
        // The corner radius is half the view's layout height, which rounds the short sides fully
        // into a pill when the view is wider than tall.
        return drawRoundedRect(context, theme, attrId, getOneHalfOfTheHeightOfTheView(view));
    }

    public static float getOneHalfOfTheHeightOfTheView(View view) {
        // Uses the layout-params height, not the measured height, so the view needs params with an
        // explicit pixel height, e.g. 96 gives a radius of 48.
        return (float) view.getLayoutParams().height / (float) 2.0;
    }

    public static Drawable drawRoundedRect(int backgroundColor, float cornerRadius) {
        // Fills with a flat color and applies a single radius to all four corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    public static Drawable drawRoundedRect(Context context, int theme, int attrId, float cornerRadius) {
        int backgroundColor = getColorFromAttr(context, theme, attrId);
        return drawRoundedRect(backgroundColor, cornerRadius);
    }

    /**
     * cornerRadii goes to setCornerRadii, which expects eight values as x/y pairs for top-left,
     * top-right, bottom-right and bottom-left, so each corner can differ.
     */
    public static Drawable drawRoundedRect(Context context, int theme, int attrId, float[] cornerRadii) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(getColorFromAttr(context, theme, attrId));
        shape.setCornerRadii(cornerRadii);
        return shape;
    }

    public static Drawable drawRoundedRectBoundary(Context context, int theme, int attrId, float radius, int lineWidth) {
        // Only the outline is drawn: the fill is transparent, and the stroke is lineWidth pixels
        // wide in the color resolved from attrId for the key.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        shape.setStroke(lineWidth, getColorFromAttr(context, theme, attrId));
        shape.setCornerRadius(radius);
        return shape;
    }

    public static ShapeDrawable drawCircle(Context context, int width, int height, int color) {
        // The intrinsic width and height set the oval's size, so the shape is a circle only when
        // both are equal; color is a color int, not a resource or attribute id.
        ShapeDrawable circle;
        circle = new ShapeDrawable(new OvalShape());
        circle.setIntrinsicHeight(height);
        circle.setIntrinsicWidth(width);
        circle.getPaint().setColor(color);
        return circle;
    }

    private static Drawable transparentDrawable() {
        // Serves as the unpressed layer for the disabled state lists, so only the pressed color
        // shows.
        GradientDrawable holder = new GradientDrawable();
        holder.setColor(Color.TRANSPARENT);
        return holder;
    }

    // --------------------------------  drawing rounded rect selectable state list drawables  ----------------------------------------//

    // themeAlt matters only when disabled is false
    //use attrs.xml attrs ONLY
    public static Drawable drawStateListRoundedRect(Context context, int theme, int themeAlt, int finalColor, float cornerRadius, boolean disabled) {
        // finalColor and themeAlt are attribute ids resolved through getColorFromAttr: finalColor
        // fills the pressed state and themeAlt the resting state.
        StateListDrawable holder = new StateListDrawable();
        // A StateListDrawable picks the first matching entry in insertion order, so the pressed
        // entry has to be added before the catch-all.
        holder.addState(new int[]{android.R.attr.state_pressed},
                drawRoundedRect(context, theme, finalColor, cornerRadius));
        if(disabled){
            // The empty state set matches every state, which is why it comes last and acts as the
            // default when the view is not pressed.
            holder.addState(new int[]{}, transparentDrawable());
        } else {
            holder.addState(new int[]{}, drawRoundedRect(context, theme, themeAlt, cornerRadius));
        }
        return holder;
    }

    public static Drawable drawStateListRoundedRect(Context context, int theme, int themeAlt, int finalColor, float[] cornerRadii, boolean disabled) {
        // Same pressed-then-default ordering as the single-radius version, with per-corner radii
        // passed through to drawRoundedRect.
        StateListDrawable holder = new StateListDrawable();
        holder.addState(new int[]{android.R.attr.state_pressed},
                drawRoundedRect(context, theme, finalColor, cornerRadii));
        if (disabled) {
            holder.addState(new int[]{}, transparentDrawable());
        } else {
            holder.addState(new int[]{}, drawRoundedRect(context, theme, themeAlt, cornerRadii));
        }
        return holder;
    }

    public static Drawable drawStateListRoundedRect(Context context, int theme, int themeAlt, int finalColor, View view, boolean disabled) {
        // Derives the radius from half the view's layout-params height, so both states get
        // pill-shaped corners.
        return drawStateListRoundedRect(context, theme, themeAlt, finalColor, getOneHalfOfTheHeightOfTheView(view), disabled);
    }

    // --------------------------------  activation of button  ----------------------------------------//

    public static void activateButtonIfAllEditTextBoxesFilledInWholeView(RelativeLayout inputHolder, TextView activatedButton, Context context, int theme, View view) {
        // Switches button and container between their enabled and disabled looks according to
        // whether UtilFuncs.anyEditTextEmpty reports an empty field inside view; any exception,
        // such as view not being a ViewGroup, leaves everything unchanged.
        try {
            if (UtilFuncs.anyEditTextEmpty((ViewGroup) view)) {
                activatedButton.setClickable(false);
                // The button's background doubles as the state flag: non-null means it currently
                // looks enabled, so restyling happens only on a transition, not on every call.
                if (activatedButton.getBackground() != null) {
                    activatedButton.setTextColor(getColorBackground(context, theme));
                    // The holder takes the secondary text color, and the button text is drawn in
                    // the page background color once its own background is cleared.
                    inputHolder.setBackground(drawRoundedRect(context, theme, R.attr.textColorSecondary, inputHolder));
                    activatedButton.setBackground(null);
                }
            } else {
                activatedButton.setClickable(true);
                if (activatedButton.getBackground() == null) {
                    activatedButton.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));
                    inputHolder.setBackground(drawRoundedRect(context, theme, R.attr.main, inputHolder));
                    // Restoring the sel_emaillogin_buttons selector makes the background non-null
                    // again, which the null check on the next call relies on.
                    activatedButton.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.sel_emaillogin_buttons));
                }
            }
        } catch (Exception e) {
            //lol do nothing
        }
    }

    // --------------------------------  drawing of special backgrounds  ----------------------------------------//

    public static void add1dpRoundedRectDrawableAsBackground(View view, Display display, Context context, int theme, int colorVal) {
        // The radius is 5dp and the stroke 1dp in pixels; with density 2.625 that gives a 13.125px
        // radius and a stroke truncated to 2px by the int cast.
        float density = UtilFuncs.getDisplayDensity(display);
        Drawable draw = drawRoundedRectBoundary(context, theme, colorVal, 5 * density, (int) density);
        view.setBackground(draw);
    }

    // --------------------------------  drawing of overlays  ----------------------------------------//
    // themeAlt does not care just set as 0
    //use attrs.xml attrs ONLY
    public static Drawable getOverlay(Context context, int theme, int colorVal, float cornerRadius) {
        // Passing disabled as true leaves the resting state transparent, so the view shows
        // colorVal only while pressed; failures are reported to Crashlytics and null is returned.
        try {
            return drawStateListRoundedRect(context, theme, 0, colorVal, cornerRadius, true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public static Drawable getOverlay(Context context, int theme, int colorVal, float[] cornerRadii) {
        // Per-corner variant; it returns null after logging to Crashlytics if building the state
        // list throws.
        try {
            return drawStateListRoundedRect(context, theme, 0, colorVal, cornerRadii, true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public static void setupCountryFlagForLeagues(Context context, ImageView imgLogo, int imageIconId, int imageDefaultId) {
        String tempUrl = "";
        // Does nothing for a null image view; otherwise makes it visible and hands
        // UtilFuncs.loadTeamPlayerImage the URL that Utils.getImageUrl builds from the icon id and
        // 100, together with imageDefaultId.
        if (imgLogo != null) {
            imgLogo.setVisibility(View.VISIBLE);
            tempUrl = Utils.getImageUrl(imageIconId, 100);
            UtilFuncs.loadTeamPlayerImage(context, tempUrl, imageDefaultId, 0, imgLogo, false, 0);
        }
    }

    public static void boxSWIPSContents(Context context, TextView view, String txt) {

        String prfx = "SWIPS";
        boolean isBoxxed = false;
        // The length check guards substring, and the match is case-sensitive, so "SWIPS Cup" is
        // boxed while "Swips Cup" and null are not.
        if (txt != null && txt.length() >= prfx.length()) {
            isBoxxed = txt.substring(0, prfx.length()).equals(prfx);
        }

        if (isBoxxed) {
            try {
                // Padding of 5dp converted to pixels goes on the left and right sides only.
                float padding = 5 * context.getResources().getDisplayMetrics().density;

                view.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_white_op70_1_r2));
                view.setPadding((int) padding, 0, (int) padding, 0);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Background and padding are cleared explicitly, so a reused view that was boxed for
            // earlier text returns to plain.
            view.setBackground(null);
            view.setPadding(0, 0, 0, 0);
        }
    }

    public static void updateFonts(View v, Typeface bold, Typeface regular) {

        // Only AppCompatTextView instances with a String tag get a typeface: "text_bold" takes
        // bold, "text_reg" takes regular, and any other tag is left as it is.
        if (v instanceof AppCompatTextView &&
                v.getTag() instanceof String) {
            switch (((String) v.getTag())) {
                case "text_bold":
                    ((TextView) v).setTypeface(bold);
                    break;
                case "text_reg":
                    ((TextView) v).setTypeface(regular);
                    break;
                default:
                    break;
            }
        } else if (v instanceof ViewGroup) {
            // Any other ViewGroup is walked recursively through every child, so one call on a root
            // covers the whole tree; non-group views that fail the first test are left untouched.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                updateFonts(child, bold, regular);
            }
        }

    }

    // --------------------------------  Load bitmaps  ----------------------------------------//

    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = opts.outHeight;
        final int width = opts.outWidth;
        int inSampleSize = 1;

        // opts must already hold outWidth and outHeight, as from a bounds-only decode. For
        // 4000x3000 with 1000x750 requested, the halves are 2000x1500; at 1 both exceed the
        // request, so the size doubles to 2, then 1500/2=750 is not above 750 and it returns 2.
        // Images within the request return 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    //---------------------------  Load default player icon - based on sports and theme  ---------------- //

    public static int defaultPlayerIconResId(int sportId, int theme) {
        // Basketball and baseball have their own player icons; every other sport id falls back to
        // ft_player, and theme does not change the result.
        switch (sportId) {
            case ConstantsData.BASKETBALL:
                return R.drawable.bk_player;
            case ConstantsData.BASEBALL:
                return R.drawable.bs_player;
           default:
                return R.drawable.ft_player;
        }
    }

    /**
     * Each sport branch returns the wh_ variant for key 1 and the plain variant otherwise; sport
     * ids other than basketball and baseball take the fo_ icons.
     */
    public static int defaultTeamIconResId(int sportId, int theme) {
        switch (sportId) {
            case ConstantsData.BASKETBALL:
                if (theme == 1) {
                    return R.drawable.wh_bk_team_basic;
                }
                else {
                    return R.drawable.bk_team_basic;
                }
            case ConstantsData.BASEBALL:
                if (theme == 1) {
                    return R.drawable.wh_bs_team_basic;
                } else {
                    return R.drawable.bs_team_basic;
                }
            default:
                if (theme == 1) {
                    return R.drawable.wh_fo_team_basic;
                } else {
                    return R.drawable.fo_team_basic;
                }
        }
    }

    /**
     * Same sport and key mapping as defaultTeamIconResId, but it picks from the _select icon set
     * instead of _basic.
     */
    public static int defaultType2TeamIconResId(int sportId, int theme) {
        switch (sportId) {
            case ConstantsData.BASKETBALL:
                if (theme == 1) {
                    return R.drawable.wh_bk_team_select;
                }
                else {
                    return R.drawable.bk_team_select;
                }
            case ConstantsData.BASEBALL:
                if (theme == 1) {
                    return R.drawable.wh_bs_team_select;
                } else {
                    return R.drawable.bs_team_select;
                }

            default:
                if (theme == 1) {
                    return R.drawable.wh_fo_team_select;
                } else {
                    return R.drawable.fo_team_select;
                }
        }
    }

    public static int getVisibility(boolean showWhenTrue){
        // Hidden views get GONE rather than INVISIBLE, so they also give up their layout space.
        return showWhenTrue ? View.VISIBLE : View.GONE;
    }

}
