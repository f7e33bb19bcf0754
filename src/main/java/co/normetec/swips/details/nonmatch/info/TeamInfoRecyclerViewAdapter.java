/*
 * Displays a team's profile as a list of rows whose content is picked by position. Until
 * updateInfo receives a non-null Team, getItemCount returns 0, so nothing is shown. updateInfo
 * stores the team, builds the uppercase row labels and triggers a refresh. getItemViewType then
 * maps each position to a holder layout, onCreateViewHolder builds that holder, and
 * onBindViewHolder casts it back and fills it. National teams get 4 rows (profile header, two
 * label rows, competition data), and other teams get 7 (header plus six label rows).
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class TeamInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Team currently shown, or null before the first updateInfo with a non-null team; every
     * position above 0 reads from it while binding.
     */
    Team data;
    Typeface bold, medium, regular;
    Context context;
    LayoutInflater inflater;
    /**
     * Row labels indexed by position minus one: 2 entries for national teams and 6 for the others,
     * matching positions 1 to 2 and 1 to 6.
     */
    String[] teamInfoCategory;
    String sportName;

    /**
     * View type ids returned by getItemViewType and handled in onCreateViewHolder; any id other
     * than IMAGE or STRING falls to the competition-data holder.
     */
    public static final int VIEWTYPE_STRING = 0;
    public static final int VIEWTYPE_IMAGE = 1;
    public static final int VIEWTYPE_COMPETITION_DATA = 2;
    String appLang;
    int imageUsageLevel;
    int themeType;
    float density;
    boolean excludeImage;

    public Typeface getBold() {
        return bold;
    }
    public Typeface getRegular() {
        return regular;
    }
    public  Typeface getMedium() { return medium; }
    public Context getContext() {
        return context;
    }
    public LayoutInflater getInflater() {
        return inflater;
    }
    public Team getData() {
        return data;
    }

    /**
     * A null argument is ignored, so the previous team, labels and row count stay as they were.
     */
    public void updateInfo(Team data){
        if(data != null) {
            this.data = data;
            if(data.getIs_national() > 0) {
                teamInfoCategory = new String[]{context.getResources().getString(R.string.WO412), context.getString(R.string.WO130).toUpperCase()};
            } else {
                teamInfoCategory = new String[]{context.getString(R.string.WO128).toUpperCase(), context.getString(R.string.WO130).toUpperCase(), context.getString(R.string.WO066).toUpperCase(),
                        context.getString(R.string.WO129).toUpperCase(), context.getString(R.string.WO242).toUpperCase(), context.getString(R.string.WO215).toUpperCase()};
            }

            // If the sport matches none of the three constants, sportName keeps its earlier value.
            if(data.getSport() ==ConstantsData.FOOTBALL) {
                sportName = context.getString(R.string.WO006);
            } else if (data.getSport() == ConstantsData.BASEBALL) {
                sportName = context.getString(R.string.WO007);
            } else if(data.getSport() == ConstantsData.BASKETBALL) {
                sportName = context.getString(R.string.WO008);
            }
            notifyDataSetChanged();
        }
    }

    public TeamInfoRecyclerViewAdapter(Context context, Typeface bold, Typeface medium, Typeface regular, String appLang, boolean excludeImage, int imageUsageLevel, int themeType, float density) {
        this.context = context;
        this.bold = bold;
        this.medium = medium;
        this.regular = regular;
        // Inflater comes from the context's system service and is used for every row layout in
        // onCreateViewHolder.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
        this.density = density;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any failure while inflating or setting up a holder is logged to Crashlytics and Timber,
        // and rethrown.
        try {
            // The header holder gets the fonts, language, image settings, theme and density, while
            // plain string rows only get the regular typeface.
            if (viewType == VIEWTYPE_IMAGE) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_league_profile, parent, false);
                DetailedActivityLeagueTeamProfileViewHolder holder = new DetailedActivityLeagueTeamProfileViewHolder(v);
                holder.setTypeface(bold, medium, regular);
                holder.setAppLang(appLang);
                holder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel, themeType, true);
                holder.setThemeType(themeType);
                holder.setDensity(density);
                return holder;

            } else if (viewType == VIEWTYPE_STRING) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_nonmatchinfo, parent, false);
                DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder holder = new DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder(v);
                holder.setTypeface(regular, regular, regular);
                return holder;

            } else {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_nationalteam_nonmatchinfo, parent, false);
                DetailedActivityNationalTeamInfoViewHolder holder = new DetailedActivityNationalTeamInfoViewHolder(v);
                holder.setTypeface(bold, regular, medium);
                holder.setThemeType(themeType);
                return holder;
            }
        } catch (Exception e) {
            Crashlytics.log("TeamInfoRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below depends on getItemViewType returning the matching type for the same
        // position and team, for example position 3 of a national team must yield
        // COMPETITION_DATA.
        switch (position) {
            case 0:
                DetailedActivityLeagueTeamProfileViewHolder viewHolderHead = (DetailedActivityLeagueTeamProfileViewHolder) holder;
                viewHolderHead.bindData(context, "TEAM", getData());
                break;
            case 1:
                DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder viewHolderContent;
                // For national teams row 1 shows the ranking, and for other teams it shows the
                // city; both use label index 0.
                if(data.getIs_national() > 0) {
                    viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                    viewHolderContent.bindData(context, teamInfoCategory[0], "", data.getFifaRanking(), false, true);
                } else {
                    viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                    viewHolderContent.bindData(context, teamInfoCategory[0], "", data.getCity(), false, true);
                }

                break;
            case 2:
                viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                viewHolderContent.bindData(context, teamInfoCategory[1], "", data.getManager(), false, false);

                break;
            case 3:
                // Both branches end in break, so position 3 never falls through into position 4.
                if (data.getIs_national() > 0) {
                    DetailedActivityNationalTeamInfoViewHolder viewHolderMiddle = (DetailedActivityNationalTeamInfoViewHolder) holder;
                    viewHolderMiddle.bindData(context, data, appLang);
                    break;
                } else {
                    // Keep only the stadium name before any "(" or "/" suffix
                    String stadiumFiltered = data.getStadium();
                    // Only the first matching separator is used: "Arena (North)" becomes "Arena"
                    // and "Arena / Park" becomes "Arena", and when a name has both, only "(" is
                    // split on.
                    if (stadiumFiltered != null) {
                        if (stadiumFiltered.contains("(")) {
                            stadiumFiltered = stadiumFiltered.split("\\(")[0].trim();
                        } else if (stadiumFiltered.contains("/")) {
                            stadiumFiltered = stadiumFiltered.split("\\/")[0].trim();
                        }
                    }
                    viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                    viewHolderContent.bindData(context, teamInfoCategory[2], "", stadiumFiltered, false, true);
                    break;
                }
            case 4:
                viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                viewHolderContent.bindData(context, teamInfoCategory[3], "", data.getFounded(), false, false);

                break;
            case 5:
                viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                // Rows 5 and 6 pass true as the fifth argument, unlike rows 1 to 4.
                viewHolderContent.bindData(context, teamInfoCategory[4], "", data.getLast_rank(), true, true);

                break;
            case 6:

                viewHolderContent = (DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder;
                viewHolderContent.bindData(context, teamInfoCategory[5], "", data.getNo_champions(), true, false);

                break;

            default:
                break;
        }
    }

    /**
     * Maps null, "no info" and "qualification" to "-", and returns any other result unchanged.
     */
    private String getStringForWcResult (String result) {
        if(result == null) {
            return "-";
        } else if (result.equals("no info") || result.equals("qualification")) {
            return "-";
        } else {
            return result;
        }
    }

    @Override
    public int getItemCount() {
        // Row count depends only on the national flag: 4 rows cover positions 0 to 3, and 7 rows
        // cover 0 to 6, matching the cases in onBindViewHolder.
        if (getData() == null) {
            return 0;
        } else {
            if (getData().getIs_national() > 0) {
                return 4;
            } else {
                return 7;
            }
        }
    }



    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEWTYPE_IMAGE;
        } else if (data != null && data.getIs_national() > 0 && position == 3) {
            return VIEWTYPE_COMPETITION_DATA;
        } else {
            return VIEWTYPE_STRING;
        }
    }
}
