/*
 * Renders one league block of a schedule: an optional date heading, a league header with a flag
 * and click-through, and a nested, non-scrolling RecyclerView of that league's matches. The
 * constructor sizes the spacers and rows from the screen width. setTypeface and
 * setAppLangAndCountryShowDatesOptions store fonts, density and display options, and
 * bindLeagueData forwards them to a new SchedulesFragmentRecyclerViewAdapter, so both should be
 * called before binding. Each bind builds a fresh adapter and layout manager for the inner list.
 */
package co.normetec.swips.main.scores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.Date;

import timber.log.Timber;

public class LeagueScheduleViewHolder extends RecyclerView.ViewHolder {

    Typeface bold;
    Typeface regular;
    Typeface medium;

    Space marginTop_sp;
    LinearLayout leDate_layout;
    TextView leDate_tv;
    Space marginTop2_sp;
    LinearLayout leCa_layout;
    LinearLayout leCaHeader_layout;
    TextView leCaHeader_tv;
    ImageView leCaHeader_iv;
    RecyclerView leCaMa_rv;
    Space marginBot_sp;

    String appLang;
    String country;
    boolean showDates;
    boolean excludeImage;
    int imageUsageLevel;

    boolean stopFecthingBottom;

    float density;

    /**
     * 24 hours in milliseconds (86,400,000), which fits in an int. It is used to step from now to
     * yesterday and to tomorrow.
     */
    private static final long DAY = 1000 * 60 * 60 * 24;

    public LeagueScheduleViewHolder(View view) {

        super(view);

        marginTop_sp = (Space) view.findViewById(R.id.marginTop_sp);
        leDate_layout = (LinearLayout) view.findViewById(R.id.leDate_layout);
        leDate_tv = (TextView) view.findViewById(R.id.leDate_tv);
        marginTop2_sp = (Space) view.findViewById(R.id.marginTop2_sp);
        leCa_layout = (LinearLayout) view.findViewById(R.id.leCa_layout);
        leCaHeader_layout = (LinearLayout) view.findViewById(R.id.leCaHeader_layout);
        leCaHeader_tv = (TextView) view.findViewById(R.id.leCaHeader_tv);
        leCaHeader_iv = (ImageView) view.findViewById(R.id.leCaHeader_iv);
        leCaMa_rv = (RecyclerView) view.findViewById(R.id.leCaMa_rv);
        marginBot_sp = (Space) view.findViewById(R.id.marginBot_sp);

        // Empty defaults give the date formatting and the nested adapter non-null strings even if
        // the options setter was never called.
        appLang = "";
        country = "";

        // Sizing depends only on the screen width, so it is done once per holder rather than on
        // every bind.
        this.drawWRTDeviceWidth(view);

    }

    public void drawWRTDeviceWidth(View view) {
        Context context = view.getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;

        // On a 1080 px wide screen this gives 30 px side margins, 15 px top spacers, a 60 px date
        // row, a 90 px header and a 30 px bottom spacer.
        int marginHorizontal = deviceWidth / 36;

        marginTop_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 72));

        LinearLayout.LayoutParams leDate_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 18);
        leDate_layoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);
        leDate_layout.setLayoutParams(leDate_layoutParams);

        marginTop2_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 72));

        LinearLayout.LayoutParams leCa_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leCa_layoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);
        leCa_layout.setLayoutParams(leCa_layoutParams);

        LinearLayout.LayoutParams leCaHeader_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 12);
        leCaHeader_layoutParams.setMargins(0, 0, 0, 0);
        leCaHeader_layout.setLayoutParams(leCaHeader_layoutParams);

        marginBot_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, marginHorizontal));
    }

    public void setTypeface(final Context context, Typeface bold, Typeface regular, int theme, float density) {

        this.bold = bold;
        this.regular = regular;
        this.density = density;

        // The date uses bold and the header uses regular. Both typefaces are also kept for the
        // nested adapter.
        leDate_tv.setTypeface(bold);
        leCaHeader_tv.setTypeface(regular);
    }

    public void setAppLangAndCountryShowDatesOptions(String appLang, String country, boolean showDates, boolean excludeImage, int imageUsageLevel) {
        this.appLang = appLang;
        this.country = country;

        this.showDates = showDates;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;

    }

    public void bindLeagueData(final Activity activity, LeagueMatch match, boolean showDate, boolean isFirst, boolean showBottomMargin, boolean isLast, int theme) {

        if (showDate) {
            leDate_layout.setVisibility(View.VISIBLE);
            leDate_tv.setVisibility(View.VISIBLE);
            String date;
            // With a local datetime, the heading comes from the day-month helper. Without one it
            // falls back to getDt minus its first three characters. Both branches set the same
            // card background.
            if (match.getLocalDt() != null) {
                Date dt = DomainUtils.getDateFromUTCTimeString(match.getLocalDt());
                date = DateUtilFuncs.extractDayMonthOnlyForLeagueRowViewHolder(dt, appLang);
                leCa_layout.setBackgroundResource(
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.rounded_cardbackground_rect, R.drawable.rounded_cardbackground_rect_001})
                );
            } else {
                leCa_layout.setBackgroundResource(
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.rounded_cardbackground_rect, R.drawable.rounded_cardbackground_rect_001})
                );
                date = match.getDt().substring(3);
            }

            // Yesterday and tomorrow are now shifted by 24 hours and formatted with the same
            // helper, so a plain string comparison can match them. On a match, the heading is the
            // label, uppercased, followed in brackets by the text before the first comma of the
            // date; with no comma, the whole date goes in the brackets.
            Date today = new Date();
            Date yesterday = new Date(today.getTime() - DAY);
            Date tomorrow = new Date(today.getTime() + DAY);

            if (date.equals(DateUtilFuncs.extractDayMonthOnlyForLeagueRowViewHolder(today, appLang))) {
                leDate_tv.setText(activity.getString(R.string.WO049).toUpperCase() + " (" + date.split(",")[0].toUpperCase() + ")");
            } else if (date.equals(DateUtilFuncs.extractDayMonthOnlyForLeagueRowViewHolder(yesterday, appLang))) {
                leDate_tv.setText(activity.getString(R.string.WO048).toUpperCase() + " (" + date.split(",")[0].toUpperCase() + ")");
            } else if (date.equals(DateUtilFuncs.extractDayMonthOnlyForLeagueRowViewHolder(tomorrow, appLang))) {
                leDate_tv.setText(activity.getString(R.string.WO050).toUpperCase() + " (" + date.split(",")[0].toUpperCase() + ")");
            } else {
                // Any other date shows the full formatted date in upper case.
                leDate_tv.setText(date.toUpperCase());
            }
        } else {
            leDate_layout.setVisibility(View.GONE);
            leDate_tv.setVisibility(View.GONE);

            // With no heading, a first match whose local datetime is exactly "Ongoing" gets the
            // ongoing background. This needs a non-empty match list and a non-null local datetime
            // on the first match.
            if (match.getMatches().get(0).getLocalDt().equals("Ongoing")) {
                leCa_layout.setBackgroundResource(
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.rounded_rect_ongoing, R.drawable.rounded_rect_ongoing_001})
                );
            } else {
                leCa_layout.setBackgroundResource(
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.rounded_cardbackground_rect, R.drawable.rounded_cardbackground_rect_001})
                );
            }


        }

        // The first block has neither top spacer, so the list starts flush.
        if (isFirst) {
            marginTop_sp.setVisibility(View.GONE);
            marginTop2_sp.setVisibility(View.GONE);
        } else {
            marginTop_sp.setVisibility(View.VISIBLE);
            marginTop2_sp.setVisibility(View.VISIBLE);
        }

        String headerTitle = UtilFuncs.remove20InString(match.getLeagueTitle());
        leCaHeader_tv.setText(headerTitle);

        if (marginBot_sp != null) {
            if (showBottomMargin) {
                marginBot_sp.setVisibility(View.VISIBLE);
            } else {
                marginBot_sp.setVisibility(View.GONE);
            }
        }

        // If the category check or the listener setup throws, the exception is logged to
        // Crashlytics. The header then keeps whatever listener it had from an earlier bind.
        try {
            if (Utils.isOneOfTheSearchableLeagueCategories(match.getLeagueCategory())) {
                // A tap opens the detailed view for this league's flag id through the host
                // activity. Inside DetailedActivity it is skipped when that activity already shows
                // the same id.
                leCaHeader_tv.setOnClickListener(view -> {
                    Timber.d("CLICK EVENT!! LeagueScheduleViewHolder");
                    if (activity instanceof MainActivity){
                        ((MainActivity) activity).startDetailedActivity(new StartDetailedActivityEvent(match.getLeagueflag(), 0, match.getSport(), 106, true, "abc", match.getLeagueCategory()));
                    } else if (activity instanceof DetailedActivity){
                        if (((DetailedActivity) activity).getInfoId() != match.getLeagueflag()) {
                            ((DetailedActivity) activity).startDetailedActivity(new StartDetailedActivityEvent(match.getLeagueflag(), 0, match.getSport(), 106, true, "abc", match.getLeagueCategory()));
                        }
                    }
                });
            } else {
                // The listener is cleared because holders are reused; otherwise a non-searchable
                // league would keep the click from an earlier row.
                leCaHeader_tv.setOnClickListener(null);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A tap on the flag is forwarded to the header text, so it does whatever the header does,
        // and nothing when the header has no listener.
        leCaHeader_iv.setOnClickListener(view -> leCaHeader_tv.performClick());


        GUIUtilFuncs.setupCountryFlagForLeagues(activity, leCaHeader_iv, match.getLeagueflag(), match.getLeagueImgCacheVersion());

        // The league's category is copied onto every match object so the inner rows can read it.
        // This changes the shared match objects themselves.
        for(int i = 0; i < match.getMatches().size(); i++) {
            match.getMatches().get(i).setLeagueCategory(match.getLeagueCategory());
        }

        // A new adapter is built on every bind from the stored fonts, options and density,
        // together with this league's match list.
        SchedulesFragmentRecyclerViewAdapter schedulesFragmentRecyclerViewAdapter =
                new SchedulesFragmentRecyclerViewAdapter(activity, bold, regular, medium, appLang, country, showDates, excludeImage, imageUsageLevel, match.getMatches(), false, isLast, match.getCallType(), false, theme, density);
        LinearLayoutManager leagueScheduleLayoutManager = new LeagueScheduleLayoutManager(activity);
        // Auto-measure lets the inner list take its full content height. Together with nested
        // scrolling turned off, this leaves all scrolling to the outer list.
        leagueScheduleLayoutManager.setAutoMeasureEnabled(true);

        leCaMa_rv.setLayoutManager(leagueScheduleLayoutManager);
        leCaMa_rv.setNestedScrollingEnabled(false);
        leCaMa_rv.setAdapter(schedulesFragmentRecyclerViewAdapter);


    }

}
