/*
 * Lays out injury rows for a RecyclerView in one of two modes. In team mode every row is a player
 * from one list. In match mode the rows are an away header, the away players, a home header and
 * the home players, and a section's header is left out when its list is empty. getItemCount,
 * getItemViewType and onBindViewHolder each derive that layout from the current list sizes, so
 * they must agree. setDeAct has to run before rows are created because it supplies the inflater
 * and theme colors; each update method replaces the data and redraws everything.
 */
package co.normetec.swips.details.common.injuries;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.MatchInfoTableTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InjuriesFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder; any other value falls
     * back to a header row.
     */
    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_PLAYER = 1;

    Typeface bold;
    Typeface regular;
    Typeface medium;

    int titleBoxColor;
    int awayColor;
    int homeColor;

    String homeTeamName;
    String awayTeamName;

    DetailedActivity deAct;
    List<Injury> injuryList;
    List<Injury> homeInjuryList;
    List<Injury> awayInjuryList;

    String appLang;

    String[] positions;

    LayoutInflater inflater;

    boolean excludeImage;
    int imageUsageLevel;

    int themeType;

    /**
     * Selects which of the two layouts the other methods use. update sets it to true and
     * updateMatchInjury sets it to false; it starts as true, so an adapter with no data shows an
     * empty single list.
     */
    boolean isThisTeamInjury;

    public InjuriesFragmentRecyclerViewAdapter(
            Typeface bold, Typeface regular, Typeface medium,
            String appLang, boolean excludeImage, int imageUsageLevel, int themeType) {
        super();
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        // Starts as an empty list so that getItemCount returns 0 before any data arrives.
        injuryList = new ArrayList<>();
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;

        isThisTeamInjury = true;
    }

    /**
     * Besides storing the activity, this derives the inflater and the three theme colors from it,
     * then redraws so existing rows pick them up.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = (LayoutInflater) deAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        titleBoxColor = GUIUtilFuncs.getColorTitleBox(deAct, themeType);
        homeColor = GUIUtilFuncs.getColorHome(deAct, themeType);
        awayColor = GUIUtilFuncs.getColorAway(deAct, themeType);
        notifyDataSetChanged();
    }

    public void update(List<Injury> injuryList) {
        isThisTeamInjury = true;
        this.injuryList = injuryList;
        notifyDataSetChanged();
    }

    /**
     * The lists are kept by reference; the sizes read later come from these same objects.
     */
    public void updateMatchInjury(List<Injury> homeInjuryList, List<Injury> awayInjuryList, String homeTeamName, String awayTeamName) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeInjuryList = homeInjuryList;
        this.awayInjuryList = awayInjuryList;
        isThisTeamInjury = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null single list returns 0 rows before the mode is checked.
        if (injuryList == null) {
            return 0;
        }
        if (isThisTeamInjury) {
            return injuryList.size();
        } else {
            // There is one header per non-empty section. With 3 away and 2 home injuries the count
            // is 3 + 2 + 2 = 7; with no away injuries and 2 home injuries it is 0 + 2 + 1 = 3.
            int titleCount = 2;

            //sub-header
            if (homeInjuryList.size() == 0) {
                titleCount--;
            }
            if (awayInjuryList.size() == 0) {
                titleCount--;
            }
            return homeInjuryList.size() + awayInjuryList.size() + titleCount;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // If inflation fails, the error is logged to Crashlytics and Timber and rethrown.
        try {
            View view;
            switch (viewType) {
                case VIEWTYPE_PLAYER:
                    // Player rows get their fonts and image settings once here, when the holder is
                    // created, not on each bind.
                    view = inflater.inflate(R.layout.item_rv_de_team_roster, parent, false);
                    holder = new InjuriesFragmentViewHolder(view);
                    ((InjuriesFragmentViewHolder) holder).setTypeface(bold, regular);
                    ((InjuriesFragmentViewHolder) holder).setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                    break;
                case VIEWTYPE_HEADER:
                default:
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_injuries_tabletitle, parent, false);
                    holder = new MatchInfoTableTitleViewHolder(view);
                    break;
            }
            return holder;
        } catch (Exception e) {
            Crashlytics.log("InjuriesFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Team mode maps the position straight to the list index and never marks a row as last, so
        // no spacer is shown.
        if (isThisTeamInjury) {
            Injury injury = injuryList.get(position);
            String position2 = Utils.twoLetterPosition(injury.getSport(), injury.getPosition());
            String position3 = UtilFuncs.playerType(position2, injury.getSport());
            ((InjuriesFragmentViewHolder) holder).bindData(deAct, injury, false, appLang, position2, position3);
        } else {
            // With no away injuries the layout is a home header at 0 and home players from 1; for
            // 2 home injuries, positions 1 and 2 read indexes 0 and 1.
            if (awayInjuryList.size() == 0) {
                if (position == 0) {//home team header
                    if (homeTeamName != null) {
                        ((MatchInfoTableTitleViewHolder) holder).bindData(bold, homeTeamName.toUpperCase());
                    }
                    ((MatchInfoTableTitleViewHolder) holder).setColor(deAct, homeColor, titleBoxColor, titleBoxColor);
                } else {
                    Injury injury = homeInjuryList.get(position - 1);
                    String position2 = Utils.twoLetterPosition(injury.getSport(), injury.getPosition());
                    String position3 = UtilFuncs.playerType(position2, injury.getSport());
                    // Only the final row, at getItemCount() - 1, gets the spacer flag, which hides
                    // its divider.
                    if (position < getItemCount() - 1) {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, homeInjuryList.get(position - 1), false, appLang, position2, position3);
                    } else {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, homeInjuryList.get(position - 1), true, appLang, position2, position3);
                    }
                }
            } else {
                // Worked layout for 3 away and 2 home injuries: position 0 is the away header, 1
                // to 3 are away players, 4 is the home header, and 5 and 6 are home players.
                if (position == 0) {//away team header
                    if (awayTeamName != null) {
                        ((MatchInfoTableTitleViewHolder) holder).bindData(bold, awayTeamName.toUpperCase());
                    }
                    ((MatchInfoTableTitleViewHolder) holder).setColor(deAct, awayColor, titleBoxColor, titleBoxColor);
                } else if (position == awayInjuryList.size() + 1) {//home team header
                    if (homeTeamName != null) {
                        ((MatchInfoTableTitleViewHolder) holder).bindData(bold, homeTeamName.toUpperCase());
                    }
                    ((MatchInfoTableTitleViewHolder) holder).setColor(deAct, homeColor, titleBoxColor, titleBoxColor);
                } else if (position < awayInjuryList.size() + 1) {//away team player
                    Injury injury = awayInjuryList.get(position - 1);
                    String position2 = Utils.twoLetterPosition(injury.getSport(), injury.getPosition());
                    String position3 = UtilFuncs.playerType(position2, injury.getSport());
                    // The last away player, at position awayInjuryList.size(), gets the spacer so
                    // the away block ends before the home header; in the 3-away example that is
                    // position 3.
                    if (position < awayInjuryList.size()) {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, awayInjuryList.get(position - 1), false, appLang, position2, position3);
                    } else {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, awayInjuryList.get(position - 1), true, appLang, position2, position3);
                    }
                } else {//home team player
                    // Subtracting the away count and the two headers maps the position to a home
                    // index; position 5 with 3 away injuries reads index 0.
                    Injury injury = homeInjuryList.get(position - awayInjuryList.size() - 2);
                    String position2 = Utils.twoLetterPosition(injury.getSport(), injury.getPosition());
                    String position3 = UtilFuncs.playerType(position2, injury.getSport());
                    if (position < getItemCount() - 1) {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, homeInjuryList.get(position - awayInjuryList.size() - 2), false, appLang, position2, position3);
                    } else {
                        ((InjuriesFragmentViewHolder) holder).bindData(deAct, homeInjuryList.get(position - awayInjuryList.size() - 2), true, appLang, position2, position3);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isThisTeamInjury) {
            return VIEWTYPE_PLAYER;
        } else {
            // Headers must fall at the same positions that onBindViewHolder treats as headers, or
            // its cast to MatchInfoTableTitleViewHolder or InjuriesFragmentViewHolder would fail.
            // The second header exists only when there are away injuries.
            if (position == 0) {
                return VIEWTYPE_HEADER;
            } else if (awayInjuryList.size() != 0 && position == awayInjuryList.size() + 1) {   // home team header after the away team rows
                return VIEWTYPE_HEADER;
            } else {
                return VIEWTYPE_PLAYER;
            }
        }
    }
}
