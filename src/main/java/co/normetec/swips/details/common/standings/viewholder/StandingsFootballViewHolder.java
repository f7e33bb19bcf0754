/*
 * Fills one row of a football standings table on the views that ButterKnife binds in the
 * constructor. The row is either a header row, through bindStandingsFootballTableTitle, or a team
 * row, through bindStandingsFootballData. Both bind methods reset typefaces, texts and
 * visibilities, because a recycled holder can move between the two roles.
 * setExcludeImageAndImageLevel must run before a data bind for its values to reach the emblem
 * loader. bindStandingsFootballDataWithRank runs the full data bind and then replaces only the
 * rank text.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.common.standings.BaseStandingsViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class StandingsFootballViewHolder extends BaseStandingsViewHolder {

    @BindView(R.id.standingsRow) RelativeLayout standingsRow;
    @BindView(R.id.status) ImageView status;
    @BindView(R.id.standingsFootballRank) TextView standingsFootballRank;
    @BindView(R.id.standingsFootballTeamEmblem) ImageView standingsFootballTeamEmblem;
    @BindView(R.id.standingsFootballName) TextView standingsFootballName;
    @BindView(R.id.standingsFootballGP) TextView standingsFootballGP;
    @BindView(R.id.standingsFootballW) TextView standingsFootballW;
    @BindView(R.id.standingsFootballD) TextView standingsFootballD;
    @BindView(R.id.standingsFootballL) TextView standingsFootballL;
    @BindView(R.id.standingsFootballGF) TextView standingsFootballGF;
    @BindView(R.id.standingsFootballGA) TextView standingsFootballGA;
    @BindView(R.id.standingsFootballP) TextView standingsFootballP;
    @BindView(R.id.team) TextView team;

    @BindView(R.id.divider) ImageView divider;
    @BindView(R.id.emptySpace) LinearLayout emptySpace;

    /**
     * Root row view kept for the click listener, so the whole row is tappable.
     */
    View v;

    /**
     * These stay false and 0 until setExcludeImageAndImageLevel is called, and both go unchanged
     * to UtilFuncs.loadTeamPlayerImage.
     */
    boolean excludeImage;
    int imageUsageLevel;

    public StandingsFootballViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.v= view;
    }

    public void setExcludeImageAndImageLevel(boolean flag, int num){
        excludeImage = flag;
        imageUsageLevel = num;
    }

    /**
     * The rank text is taken from standings; bindStandingsFootballDataWithRank is the way to show
     * a different value.
     */
    public void bindStandingsFootballData(final Context context, Standings standings, int dataRanking, int detailId, int selectTeam, int selectLeague, boolean last, boolean type2) {
        // The team header label and the points column use the bold face; every other column uses
        // the regular one.
        Typeface typeface = getBold();
        Typeface typeface2 = getRegular();
        int type = getThemeType();

        team.setTypeface(typeface);
        standingsFootballRank.setTypeface(typeface2);
        standingsFootballName.setTypeface(typeface2);
        standingsFootballGP.setTypeface(typeface2);
        standingsFootballW.setTypeface(typeface2);
        standingsFootballD.setTypeface(typeface2);
        standingsFootballL.setTypeface(typeface2);
        standingsFootballGF.setTypeface(typeface2);
        standingsFootballGA.setTypeface(typeface2);
        standingsFootballP.setTypeface(typeface);

        //Hide the header
        team.setVisibility(View.INVISIBLE);

        // type2 only changes which fallback icon resource is handed to the loader.
        if(type2){
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultType2TeamIconResId(1, type), standingsFootballTeamEmblem, excludeImage, imageUsageLevel);
        }
        else{
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(1, type), standingsFootballTeamEmblem, excludeImage, imageUsageLevel);
        }

        // The listener is replaced on each bind, so a recycled row acts on its latest standings.
        // The cast to AndroidApplication runs only on tap, so a context of another type fails then
        // rather than at bind. No event is posted for the already selected team while selectLeague
        // is -1, nor when detailId or the team id is 0.
        v.setOnClickListener(view -> {
            if((selectLeague != -1 || selectTeam != standings.getTeam()) && detailId != 0 && standings.getTeam() != 0) {
                ((AndroidApplication) context).getBus()
                        .post(new StartDetailedActivityEvent(standings.getTeam(), 1, 1, true, "fo", detailId));
            }
        });

        // League 130 shows the rank within the group
        if(standings.getLeague() == 130) {
            standingsFootballRank.setText(String.valueOf(standings.getRankWithinGroup()));
        } else {
            standingsFootballRank.setText(String.valueOf(standings.getRank()));
        }
        standingsFootballName.setText(String.valueOf(standings.getTeam_mid_name()));
        standingsFootballRank.setVisibility(View.VISIBLE);
        standingsFootballName.setVisibility(View.VISIBLE);
        // Games played is wins plus draws plus defeits, so 12, 3 and 4 show "19".
        standingsFootballGP.setText(String.valueOf(standings.getWins()+standings.getDraws()+standings.getDefeits()));
        standingsFootballW.setText(String.valueOf(standings.getWins()));
        standingsFootballD.setText(String.valueOf(standings.getDraws()));
        standingsFootballL.setText(String.valueOf(standings.getDefeits()));
        standingsFootballGF.setText(String.valueOf(standings.getGoalsfor()));
        standingsFootballGA.setText(String.valueOf(standings.getGoalsagainst()));
        standingsFootballP.setText(String.valueOf(standings.getPoints()));

        // A color_type that does not parse as an integer is treated as 0 before it is mapped to a
        // rank color, so the status strip still gets a color.
        status.setBackgroundColor(UtilFuncs.getColorFromContext(context, UtilFuncs.getColorForFootballTableRanks(UtilFuncs.parseIntReturn0IfFailed(standings.getColor_type()))));
        // The last row shows the empty space in place of the divider.
        if(last){
            divider.setVisibility(View.GONE);
            emptySpace.setVisibility(View.VISIBLE);
        }
        else{
            divider.setVisibility(View.VISIBLE);
            emptySpace.setVisibility(View.GONE);
        }
    }

    /**
     * The rank text is set after the full bind because bindStandingsFootballData writes its own
     * rank; swapping the two calls would lose rankText.
     */
    public void bindStandingsFootballDataWithRank(final Context context, Standings standings, int rankText, int ranking, int detailId, int selectTeam, int selectLeague, boolean last, boolean type2){
        bindStandingsFootballData(context, standings, ranking, detailId, selectTeam, selectLeague, last, type2);
        standingsFootballRank.setText(String.valueOf(rankText));
    }

    /**
     * titles needs at least eight entries: 0 to 6 fill GP, W, D, L, GF, GA and P, and 7 is
     * upper-cased into the team header. A null entry at 7 throws NullPointerException, and a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void bindStandingsFootballTableTitle(final Context context, String[] titles){
        Typeface typeface = getBold();
        team.setTypeface(typeface);
        standingsFootballRank.setTypeface(typeface);
        standingsFootballName.setTypeface(typeface);
        standingsFootballGP.setTypeface(typeface);
        standingsFootballW.setTypeface(typeface);
        standingsFootballD.setTypeface(typeface);
        standingsFootballL.setTypeface(typeface);
        standingsFootballGF.setTypeface(typeface);
        standingsFootballGA.setTypeface(typeface);
        standingsFootballP.setTypeface(typeface);

        //Display the header
        team.setVisibility(View.VISIBLE);
        // Clears any rank color that a recycled team row may have left on the status strip.
        status.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        // INVISIBLE keeps these views' space, so the header columns line up with the team rows.
        standingsFootballTeamEmblem.setVisibility(View.INVISIBLE);
        standingsFootballRank.setVisibility(View.INVISIBLE);
        standingsFootballName.setVisibility(View.INVISIBLE);

        standingsFootballGP.setText(titles[0]);
        standingsFootballW.setText(titles[1]);
        standingsFootballD.setText(titles[2]);
        standingsFootballL.setText(titles[3]);
        standingsFootballGF.setText(titles[4]);
        standingsFootballGA.setText(titles[5]);
        standingsFootballP.setText(titles[6]);

        team.setText(titles[7].toUpperCase());
    }
}
