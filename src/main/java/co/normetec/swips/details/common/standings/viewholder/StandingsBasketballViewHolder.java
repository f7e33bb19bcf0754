/*
 * Fills one row of a basketball standings table on the views that ButterKnife binds in the
 * constructor. The row is either a header row, through bindStandingsBasketballTableTitle, or a
 * team row, through bindStandingsBasketballData. A recycled holder can switch between these two
 * roles, so each bind method sets typefaces, texts and visibilities again instead of relying on
 * earlier state. setExcludeImageAndImageLevel stores two image options that the data bind passes
 * to the emblem loader, so it must be called before bindStandingsBasketballData to take effect.
 * Tapping a team row may post a StartDetailedActivityEvent on the application's Otto bus.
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

import com.squareup.otto.Bus;

public class StandingsBasketballViewHolder extends BaseStandingsViewHolder {

    @BindView(R.id.standingsRow) RelativeLayout standingsRow;
    @BindView(R.id.status) ImageView status;
    @BindView(R.id.standingsBasketballRank) TextView standingsBasketballRank;
    @BindView(R.id.standingsBasketballTeamEmblem) ImageView standingsBasketballTeamEmblem;
    @BindView(R.id.standingsBasketballName) TextView standingsBasketballName;
    @BindView(R.id.standingsBasketballW) TextView standingsBasketballW;
    @BindView(R.id.standingsBasketballL) TextView standingsBasketballL;
    @BindView(R.id.standingsBasketballPCT) TextView standingsBasketballPCT;
    @BindView(R.id.standingsBasketballGB) TextView standingsBasketballGB;
    @BindView(R.id.standingsBasketballGP) TextView standingsBasketballGP;
    @BindView(R.id.team) TextView team;

    @BindView(R.id.divider) ImageView divider;
    @BindView(R.id.emptySpace) LinearLayout emptySpace;

    /**
     * Root row view from the constructor; the data bind puts its click listener here so the whole
     * row is tappable.
     */
    View v;

    /**
     * These stay false and 0 until setExcludeImageAndImageLevel is called, and both are passed
     * unchanged to UtilFuncs.loadTeamPlayerImage.
     */
    boolean excludeImage;
    int imageUsageLevel;

    public StandingsBasketballViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.v= view;
    }

    public void setExcludeImageAndImageLevel(boolean flag, int num){
        excludeImage = flag;
        imageUsageLevel = num;
    }

    /**
     * ranking is shown as given rather than read from standings. The context must be the
     * AndroidApplication instance, because it is cast to fetch the bus at bind time, and any other
     * Context type throws ClassCastException here.
     */
    public void bindStandingsBasketballData(final Context context, Standings standings, int ranking, int focusColorCode, int detailId, int selectTeam, int selectLeague, boolean last, boolean type2) {
        Bus bus = ((AndroidApplication) context).getBus();
        Typeface typeface = getRegular();
        int type = getThemeType();

        team.setTypeface(typeface);
        standingsBasketballRank.setTypeface(typeface);
        standingsBasketballName.setTypeface(typeface);
        standingsBasketballW.setTypeface(typeface);
        standingsBasketballL.setTypeface(typeface);
        standingsBasketballPCT.setTypeface(typeface);
        standingsBasketballGB.setTypeface(typeface);
        standingsBasketballGP.setTypeface(typeface);

        //Hide the header
        team.setVisibility(View.INVISIBLE);

        // Every team row gets the caller's focus color on its status strip, while the header bind
        // clears the strip to transparent.
        status.setBackgroundColor(focusColorCode);

        // type2 only chooses which fallback icon resource goes to the loader; all other arguments
        // are the same in both branches.
        if(type2){
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultType2TeamIconResId(23, type), standingsBasketballTeamEmblem, excludeImage, imageUsageLevel);
        }
        else{
            UtilFuncs.loadTeamPlayerImage(context, standings.getTeam_image_location(), standings.getTeamImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(23, type), standingsBasketballTeamEmblem, excludeImage, imageUsageLevel);
        }

        // The listener is replaced on every bind, so a recycled row always acts on the standings
        // it captured last. No event is posted for the already selected team while selectLeague is
        // -1, nor when detailId or the team id is 0. For example, with selectLeague -1 and
        // selectTeam 7, tapping team 7 does nothing and tapping team 8 posts.
        v.setOnClickListener(view -> {
            if((selectLeague != -1 || selectTeam != standings.getTeam()) && detailId != 0 && standings.getTeam() != 0) {
                bus.post(new StartDetailedActivityEvent(standings.getTeam(), 1, 23, true, "bk", detailId));
            }
        });

        standingsBasketballRank.setText(String.valueOf(ranking));
        standingsBasketballName.setText(String.valueOf(standings.getTeam_mid_name()));
        // Shows rank and name again, since the header bind hides them.
        standingsBasketballRank.setVisibility(View.VISIBLE);
        standingsBasketballName.setVisibility(View.VISIBLE);
        // Games played is the sum of wins, draws and defeits, so 10, 0 and 5 show "15".
        standingsBasketballGP.setText(String.valueOf(standings.getWins()+standings.getDraws()+standings.getDefeits()));
        standingsBasketballW.setText(String.valueOf(standings.getWins()));
        standingsBasketballL.setText(String.valueOf(standings.getDefeits()));
        // Percentage and GB are shown exactly as the strings that Standings returns, without
        // formatting.
        standingsBasketballPCT.setText(standings.getPercentage());
        standingsBasketballGB.setText(standings.getGB());

        // The last row swaps its divider for the bottom empty space; every other row does the
        // reverse.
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
     * titles must hold at least six entries: 0 to 4 fill the GP, W, L, PCT and GB columns and 5
     * fills the team header. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void bindStandingsBasketballTableTitle(final Context context, String[] titles){
        Typeface typeface = getBold();

        team.setTypeface(typeface);
        standingsBasketballRank.setTypeface(typeface);
        standingsBasketballName.setTypeface(typeface);
        standingsBasketballW.setTypeface(typeface);
        standingsBasketballL.setTypeface(typeface);
        standingsBasketballPCT.setTypeface(typeface);
        standingsBasketballGB.setTypeface(typeface);
        standingsBasketballGP.setTypeface(typeface);

        //Display the header
        team.setVisibility(View.VISIBLE);
        status.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        // INVISIBLE rather than GONE keeps these views' space, so the header columns stay aligned
        // with the team rows below.
        standingsBasketballTeamEmblem.setVisibility(View.INVISIBLE);
        standingsBasketballRank.setVisibility(View.INVISIBLE);
        standingsBasketballName.setVisibility(View.INVISIBLE);

        standingsBasketballGP.setText(titles[0]);
        standingsBasketballW.setText(titles[1]);
        standingsBasketballL.setText(titles[2]);
        standingsBasketballPCT.setText(titles[3]);
        standingsBasketballGB.setText(titles[4]);

        team.setText(titles[5]);
    }
}
