/*
 * RecyclerView adapter for the flat roster list from TeRoFragHandler, in which String entries are
 * position headers and Player entries are player rows. getItemViewType chooses the layout from
 * each entry's runtime type, and onBindViewHolder binds it. setDeAct must be called before any
 * view holder is created, because it supplies the inflater. update swaps in a new list and redraws
 * every row.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class TeRoRvAdpt extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_PLAYER = 1;

    List<List<Player>> playersByPositions;
    String[] positions;
    Typeface bold;
    Typeface regular;
    int numberOfPositions;
    DetailedActivity deAct;
    LayoutInflater inflater;
    boolean isNationalTeamRoster;

    int[] cumulativePlayerSize;

    /**
     * Null until update is first called; headers in it may be replaced by the "emptyPlayer" marker
     * during binding.
     */
    List<Object> positionsAndPlayers;

    public String appLang;

    boolean excludeImage;
    int imageUsageLevel;

    boolean showTextOnly;

    int sportType;

    /**
     * deAct and inflater stay null until setDeAct is called.
     */
    public TeRoRvAdpt(Typeface bold, Typeface regular, String appLang, boolean excludeImage, int imageUsageLevel)
    {
        this.bold = bold;
        this.regular = regular;
        this.numberOfPositions = 0;
        this.appLang = appLang;

        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    public void setDeAct(DetailedActivity deAct)
    {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();
        notifyDataSetChanged();
    }

    public void update(List<Object> positionsAndPlayers, boolean isNationalTeamRoster, boolean showTextOnly)
    {
        this.positionsAndPlayers = positionsAndPlayers;
        this.isNationalTeamRoster = isNationalTeamRoster;
        this.showTextOnly = showTextOnly;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Before the first update the list is null, so the count is 0 and no binding is attempted.
        return positionsAndPlayers == null ? 0 : positionsAndPlayers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        try
        {
            if (viewType == VIEWTYPE_PLAYER)
            {
                View view;

                // The text-only layout is used only for rosters that are not national; national
                // rosters always use the full player layout.
                if(showTextOnly && !isNationalTeamRoster)
                {
                    view = inflater.inflate(R.layout.item_rv_de_te_roster_textonly, parent, false);
                }
                else
                {
                    view = inflater.inflate(R.layout.item_rv_de_team_roster, parent, false);
                }

                GUIUtilFuncs.updateFonts(view, bold, regular);

                TeRoViewHolder viewHolder = new TeRoViewHolder(view);

                viewHolder.setAppLang(appLang);
                // Every player holder gets the language and image settings captured when the
                // adapter was built.
                viewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);

                viewHolder.setNationalTeam(isNationalTeamRoster);

                return viewHolder;
            }
            else
            {
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_team_squad_header, parent, false);
                GUIUtilFuncs.updateFonts(view, bold, regular);
                return new TeRoRvHeaderViewHolder(view);
            }
        } catch (Exception e) {
            // The failure is logged to Crashlytics and Timber and then rethrown, so it still
            // reaches RecyclerView.
            Crashlytics.log("TeRoRvAdpt");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position)
    {
        if(positionsAndPlayers.get(position) instanceof Player)
        {
            // The last player of the whole list has no header after it, so showPositionEtc is
            // false for that player, unlike the last players of earlier groups.
            Player thisPlayer = (Player)positionsAndPlayers.get(position);

            // true when this player is the last one before the next header
            boolean showPositionEtc = position < positionsAndPlayers.size()-1 && positionsAndPlayers.get(position+1) instanceof String;

            ((TeRoViewHolder)holder).bindData(deAct, thisPlayer, showPositionEtc, UtilFuncs.playerType(thisPlayer));
        }
        else if(positionsAndPlayers. get(position) instanceof String)
        {
            String header = (String)positionsAndPlayers.get(position);

            // A header with no players under it is bound as "emptyPlayer", which the header holder
            // collapses to zero size. This covers a header that is last in the list or that is
            // directly followed by another header. A header at the end is also overwritten with
            // the marker in the list itself. For example, [FW, MF, p1] shows only MF and p1.
            if(position == positionsAndPlayers. size() - 1)
            {
                if(positionsAndPlayers. get(position) instanceof String)
                {
                    positionsAndPlayers. set(position, "emptyPlayer");

                    ((TeRoRvHeaderViewHolder)holder).bindData(deAct, "emptyPlayer","");
                }
            }
            else if(positionsAndPlayers. get(position+1) instanceof String)
            {
                ((TeRoRvHeaderViewHolder)holder).bindData(deAct, "emptyPlayer","");
            }
            else
            {
                ((TeRoRvHeaderViewHolder)holder).bindData(deAct, header,"");
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Anything that is not a String, including every Player, gets the player layout.
        if(positionsAndPlayers.get(position) instanceof String)
            return VIEWTYPE_HEADER;
        else return VIEWTYPE_PLAYER;
    }
}
