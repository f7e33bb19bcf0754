/*
 * Fills one row of a baseball standings table, either as a team's data row or as the header row. A
 * caller may first set the image options with setExcludeImageAndImageLevel, then call
 * bindStandingsKboData for a team or bindStandingsKboTableTitle for the header. Rows are recycled,
 * so each bind sets the fonts and the visibility of the views the other bind changes. A data row
 * sends a StartDetailedActivityEvent on the application bus when the user taps a team that can be
 * opened.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.common.standings.BaseStandingsViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class StandingsKboViewHolder extends BaseStandingsViewHolder {
    @BindView(R.id.standingsRow)
    RelativeLayout standingsRow;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.standingsKboRank)
    TextView standingsKboRank;
    @BindView(R.id.standingsKboTeamEmblem)
    ImageView standingsKboTeamEmblem;
    @BindView(R.id.standingsKboName)
    TextView standingsKboName;

    @BindView(R.id.standingsKboGP)
    TextView standingsKboGP;

    @BindView(R.id.standingsKboW)
    TextView standingsKboW;
    @BindView(R.id.standingsKboD)
    TextView standingsKboD;
    @BindView(R.id.standingsKboL)
    TextView standingsKboL;
    @BindView(R.id.standingsKboPct)
    TextView standingsKboPct;
    @BindView(R.id.standingsKboGB)
    TextView standingsKboGB;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.divider)
    @Nullable
    ImageView divider;
    @BindView(R.id.emptySpace)
    @Nullable
    LinearLayout emptySpace;
    /**
     * Passed unchanged to UtilFuncs.loadTeamPlayerImage on each data bind. They stay false and 0
     * until setExcludeImageAndImageLevel is called.
     */
    boolean excludeImage;
    int imageUsageLevel;
    /**
     * The root item view, kept so the data bind can attach the row click listener. Each data bind
     * replaces the listener set by the previous bind.
     */
    View v;

    public StandingsKboViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        this.v = v;
    }

    /**
     * Only takes effect on later calls to bindStandingsKboData, because the values are read when
     * the emblem is loaded there.
     */
    public void setExcludeImageAndImageLevel(boolean excludeImage, int imageUsageLevel){
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }


    /**
     * Here i is shown as the rank exactly as passed, and statusColor is a drawable resource used
     * as the status marker's background.
     */
    public void bindStandingsKboData(final Context context, final Standings standings, final int i, final int statusColor, final int leagueTeamId,
                                   final int playerId, final int statusTxt, final boolean isLast, final boolean useType2Icon) {
        Typeface typeface_bold = getBold();
        Typeface typeface_regular = getRegular();
        int themeType = getThemeType();

        team.setTypeface(typeface_bold);
        standingsKboRank.setTypeface(typeface_regular);
        standingsKboName.setTypeface(typeface_regular);
        standingsKboGP.setTypeface(typeface_regular);
        standingsKboW.setTypeface(typeface_regular);
        standingsKboD.setTypeface(typeface_regular);
        standingsKboL.setTypeface(typeface_regular);
        standingsKboPct.setTypeface(typeface_regular);
        standingsKboGB.setTypeface(typeface_regular);

        // The team label is used only in the header row. INVISIBLE hides it but keeps its layout
        // space, so the columns line up the same as in the header.
        team.setVisibility(View.INVISIBLE);

        // The sport is fixed to baseball, both for the default emblem and for the event sent on
        // tap.
        int sportId = ConstantsData.BASEBALL;
        if(useType2Icon)
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeType), standingsKboTeamEmblem, excludeImage, imageUsageLevel);
        else
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(sportId, themeType), standingsKboTeamEmblem, excludeImage, imageUsageLevel);

        v.setOnClickListener(view -> {
            if (statusTxt != -1 || playerId != standings.getTeam()) {
                // A tap does nothing when statusTxt is -1 and playerId equals this row's team, or
                // when either team id is 0. context must be the AndroidApplication instance, or
                // the cast throws ClassCastException at tap time.
                if (leagueTeamId != 0 && standings.getTeam() != 0) {
                    ((AndroidApplication) context).getBus()
                            .post(new StartDetailedActivityEvent(standings.getTeam(), 1, sportId, true, "fo", leagueTeamId));
                }
            }
        });

        standingsKboRank.setText(String.valueOf(i));
        standingsKboName.setText(String.valueOf(standings.getTeam_mid_name()));

        // These were made invisible if the holder last showed the header row.
        standingsKboRank.setVisibility(View.VISIBLE);
        standingsKboName.setVisibility(View.VISIBLE);

        // Games played are derived, not read: for example 10 wins, 2 draws and 5 defeats give 17.
        standingsKboGP.setText(String.valueOf(standings.getWins() + standings.getDraws() + standings.getDefeits()));

        standingsKboW.setText(String.valueOf(standings.getWins()));
        standingsKboD.setText(String.valueOf(standings.getDraws()));
        standingsKboL.setText(String.valueOf(standings.getDefeits()));
        standingsKboPct.setText(String.valueOf(standings.getPercentage()));
        standingsKboGB.setText(String.valueOf(standings.getGB()));
        status.setBackgroundResource((statusColor));
        // The last row swaps its divider for the empty spacer at the bottom.
        if(isLast) {
            divider.setVisibility(View.GONE);
            emptySpace.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
            emptySpace.setVisibility(View.GONE);
        }

    }


    /**
     * title must hold at least seven entries: indices 0 to 5 fill the stat columns from GP to GB,
     * and index 6 fills the team label. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void bindStandingsKboTableTitle(final Context context, final String[] title) {
        Typeface typeface_bold = getBold();

        team.setTypeface(typeface_bold);
        standingsKboRank.setTypeface(typeface_bold);
        standingsKboName.setTypeface(typeface_bold);
        standingsKboGP.setTypeface(typeface_bold);
        standingsKboW.setTypeface(typeface_bold);
        standingsKboD.setTypeface(typeface_bold);
        standingsKboL.setTypeface(typeface_bold);
        standingsKboPct.setTypeface(typeface_bold);
        standingsKboGB.setTypeface(typeface_bold);


        team.setVisibility(View.VISIBLE);
        // Clears any status drawable left over from a recycled data row.
        status.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        // These are hidden with INVISIBLE rather than GONE, so the stat headers stay above their
        // data columns.
        standingsKboTeamEmblem.setVisibility(View.INVISIBLE);
        standingsKboRank.setVisibility(View.INVISIBLE);
        standingsKboName.setVisibility(View.INVISIBLE);

        standingsKboGP.setText(title[0]);

        standingsKboW.setText(title[1]);
        standingsKboD.setText(title[2]);
        standingsKboL.setText(title[3]);
        standingsKboPct.setText(title[4]);
        standingsKboGB.setText(title[5]);
        team.setText(title[6]);

    }
}
