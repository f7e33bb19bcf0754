/*
 * Shows a league's details in a RecyclerView as a profile header at position 0 followed by
 * labelled text rows. updateInfo stores the League, picks the localized sport name and decides
 * whether the league counts as a tournament, which fixes both the label array and the row count.
 * It must be called with non-null data before any rows appear, because getItemCount returns 0
 * while data is null. getItemViewType sends position 0 to the profile holder and every other
 * position to the string-row holder, and onBindViewHolder casts holders by position on that same
 * rule. Fonts, language, image and theme settings given to the constructor are passed into each
 * holder when it is created.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.R;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class LeagueInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "LeInReViAd";

    /**
     * Position 0 always uses VIEWTYPE_PROFILE and every later position uses VIEWTYPE_ITEMS, so
     * these values decide which holder class onBindViewHolder may cast to.
     */
    private static final int VIEWTYPE_PROFILE = 0;
    private static final int VIEWTYPE_ITEMS = 1;

    Context context;
    Typeface bold;
    Typeface medium;
    Typeface regular;
    LayoutInflater inflater;
    League data;
    /**
     * Upper-cased row labels, 7 entries for tournaments and 6 otherwise; the label at index i
     * belongs to adapter row i + 1, because row 0 is the profile.
     */
    String[] leagueInfoCategory;
    String sportName;
    /**
     * Set only in updateInfo, and read by both getItemCount and onBindViewHolder, so the row count
     * and the row layout always switch together.
     */
    boolean isThisTournament;
    String appLang;
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;
    float density;

    public Typeface getBold() {
        return bold;
    }

    public Typeface getRegular() {
        return regular;
    }

    public Typeface getMedium() {
        return medium;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public League getData() {
        return data;
    }

    /**
     * A null argument leaves the stored data, sport name and labels unchanged, but the list is
     * still refreshed in full.
     */
    public void updateInfo(League asyncData) {
        if (asyncData != null) {
            data = asyncData;
            //sportName
            if (data.getSport() == ConstantsData.FOOTBALL) {
                sportName = context.getString(R.string.WO006);
            } else if (data.getSport() == ConstantsData.BASEBALL) {
                sportName = context.getString(R.string.WO007);
            } else if (data.getSport() == ConstantsData.BASKETBALL) {
                sportName = context.getString(R.string.WO008);
            }

            // Integer division keeps the tens part of the category, so 31 / 10 = 3 counts as a
            // tournament while 21 / 10 = 2 does not; id 9265 counts as one whatever its category.
            isThisTournament = data.getCategory() / 10 == 3 || data.getId() == 9265;

            //league info category
            if (isThisTournament) {
                // Tournament labels, in the order that onBindViewHolder fills rows 1 to 7: the
                // value for each row must stay at the matching index.
                leagueInfoCategory = new String[]{context.getString(R.string.WO115).toUpperCase(), context.getString(R.string.WO121).toUpperCase(), context.getString(R.string.WO125).toUpperCase(), context.getString(R.string.WO126).toUpperCase(), context.getString(R.string.WO117).toUpperCase(), context.getString(R.string.WO118).toUpperCase(), context.getString(R.string.WO119).toUpperCase()};
            } else {
                // Non-tournament labels for rows 1 to 6; if this order changes, the value order in
                // the else branch of onBindViewHolder must change with it.
                leagueInfoCategory = new String[]{context.getString(R.string.WO115).toUpperCase(), context.getString(R.string.WO116).toUpperCase(), context.getString(R.string.WO117).toUpperCase(), context.getString(R.string.WO125).toUpperCase(), context.getString(R.string.WO118).toUpperCase(), context.getString(R.string.WO119).toUpperCase()};
            }
        }

        notifyDataSetChanged();
    }

    public LeagueInfoRecyclerViewAdapter(Context mContext, Typeface mBold, Typeface mMedium, Typeface mRegular, String appLang, boolean excludeImage, int imageUsageLevel, int themeType, float density) {
        context = mContext;
        bold = mBold;
        medium = mMedium;
        regular = mRegular;
        // The inflater comes from the constructor's context, so views are inflated with that
        // context's theme and not the parent's.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
        this.density = density;
    }

    /**
     * Any exception while inflating or setting up a holder is logged to Crashlytics and Timber,
     * and then rethrown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            RecyclerView.ViewHolder viewHolder;
            // Row holders get the regular face for all three text styles, while the profile holder
            // gets bold, medium and regular and all display settings.
            if (viewType == VIEWTYPE_ITEMS) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_nonmatchinfo, parent, false);
                viewHolder = new DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder(v);
                ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) viewHolder).setTypeface(regular, regular, regular);
            } else {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_league_profile, parent, false);
                viewHolder = new DetailedActivityLeagueTeamProfileViewHolder(v);
                ((DetailedActivityLeagueTeamProfileViewHolder) viewHolder).setTypeface(bold, medium, regular);
                ((DetailedActivityLeagueTeamProfileViewHolder) viewHolder).setAppLang(appLang);
                ((DetailedActivityLeagueTeamProfileViewHolder) viewHolder).setDistortImageAndImageLevel(excludeImage, imageUsageLevel, themeType, false);
                ((DetailedActivityLeagueTeamProfileViewHolder) viewHolder).setThemeType(themeType);
                ((DetailedActivityLeagueTeamProfileViewHolder) viewHolder).setDensity(density);
            }
            return viewHolder;

        } catch (Exception e) {
            Crashlytics.log("LeagueInfoRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The label index is always position - 1, but the values come in a different order in each
        // branch: tournaments show a host row and list the team count before the dates, while
        // other leagues list the dates first.
        if (isThisTournament) {
            switch (position) {

                case 0:
                    ((DetailedActivityLeagueTeamProfileViewHolder) holder).bindData(context, "LEAGUE", getData());
                    break;
                case 1:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[0], "", sportName, false, true);
                    break;
                case 2:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[1], "", getCountryName(data.getCountry_name()), false, false);
                    break;
                case 3:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[2], "", data.getNo_teams(), false, true);
                    break;
                case 4:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[3], "", data.getHost(), false, false);
                    break;
                case 5:
                    String startEndData = getStartAndEndDate(data.getStartdate(), data.getEnddate(), appLang);
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[4], "", startEndData, false, true);
                    break;
                case 6:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[5], "", data.getLast_champion_team(), false, false);
                    break;
                case 7:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[6], "", data.getFounded(), true, true);
                    break;
                // Position 8 is an extra row with all of its content hidden, which is why
                // tournaments report 9 items for only 7 labels.
                case 8:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).makeEverythingInvisible();
                    break;

            }

        } else {
            switch (position) {
                case 0:
                    ((DetailedActivityLeagueTeamProfileViewHolder) holder).bindData(context, "LEAGUE", getData());
                    break;
                case 1:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[0], "", sportName, true, true);
                    break;
                case 2:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[1], "", getCountryName(data.getCountry_name()), false, false);
                    break;
                case 3:
                    String startEndData = getStartAndEndDate(data.getStartdate(), data.getEnddate(), appLang);
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[2], "", startEndData, false, true);
                    break;
                case 4:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[3], "", data.getNo_teams(), false, false);
                    break;
                case 5:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[4], "", data.getLast_champion_team(), true, true);
                    break;
                case 6:
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, leagueInfoCategory[5], "", data.getFounded(), true, false);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {

        // The counts of 9 and 7 must match the switch cases in onBindViewHolder; a larger count
        // would leave rows that nothing binds.
        if (getData() == null) {
            return 0;
        } else {
            if (isThisTournament)
                return 9;
            else
                return 7;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEWTYPE_PROFILE;
        else
            return VIEWTYPE_ITEMS;
    }

    /**
     * Drops the first two characters of each date before formatting, so "20190810" becomes
     * "190810"; a null date, or one of two characters or fewer, counts as empty. When both are
     * empty it returns "-" without calling DateUtilFuncs. Otherwise both trimmed strings and
     * appLang are passed on, and one of them may be empty.
     */
    public static String getStartAndEndDate(String startdate, String enddate, String appLang) {
        String yearFirstTwoLetter_start;
        String yearFirstTwoLetter_end;
        if (startdate != null && startdate.length() > 2) {
            yearFirstTwoLetter_start = startdate.substring(2);
        } else yearFirstTwoLetter_start = "";
        if (enddate != null && enddate.length() > 2) {
            yearFirstTwoLetter_end = enddate.substring(2);
        } else yearFirstTwoLetter_end = "";

        if (yearFirstTwoLetter_start.equals("") && yearFirstTwoLetter_end.equals(""))
            return "-";
        else {

            return DateUtilFuncs.getStartAndEndDate(yearFirstTwoLetter_start, yearFirstTwoLetter_end, appLang);

        }
    }

    /**
     * Only null is replaced with "-"; an empty string is returned unchanged and shows as a blank
     * value.
     */
    private String getCountryName(String country_name) {
        if (country_name == null) {
            return "-";
        } else {
            return country_name;
        }
    }
}
