/*
 * Fills one row of a baseball standings list, either with a team's record through
 * bindStandingsBaseballData or with column titles through bindStandingsBaseballTableTitle. Views
 * are located at construction through ButterKnife. Because a holder can be rebound in either role,
 * each bind method resets the typefaces and visibility the other one changes.
 * setExcludeImageAndImageLevel should be called before a data bind, since the image load reads
 * those two fields.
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

public class StandingsBaseballViewHolder extends BaseStandingsViewHolder {

    @BindView(R.id.standingsRow) RelativeLayout standingsRow;
    @BindView(R.id.status) ImageView status;

    @BindView(R.id.standingsBaseballRank) TextView standingsBaseballRank;
    @BindView(R.id.standingsBaseballTeamEmblem) ImageView standingsBaseballTeamEmblem;
    @BindView(R.id.standingsBaseballName) TextView standingsBaseballName;

    @BindView(R.id.standingsBaseballGP) TextView standingsBaseballGP;
    @BindView(R.id.standingsBaseballW) TextView standingsBaseballW;
    @BindView(R.id.standingsBaseballL) TextView standingsBaseballL;
    @BindView(R.id.standingsBaseballPCT) TextView standingsBaseballPCT;
    @BindView(R.id.standingsBaseballGB) TextView standingsBaseballGB;

    @BindView(R.id.team) TextView team;
    @BindView(R.id.divider) ImageView divider;
    @BindView(R.id.emptySpace) LinearLayout emptySpace;

    View rowView;
    boolean excludeImage;
    int imageUsageLevel;

    public StandingsBaseballViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rowView = itemView;
    }

    /**
     * Until this is called, excludeImage is false and imageUsageLevel is 0.
     */
    public void setExcludeImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }



    /**
     * rank is shown exactly as passed in, not read from standingsObject.
     */
    public void bindStandingsBaseballData(Context context, Standings standingsObject, int rank, boolean isMLB, int color, int recyclerType, int userTeam, int userContest, boolean isLastRow, boolean useTypeTwo) {
        Typeface typefaceBold = getBold();
        Typeface typeface = getRegular();

        team.setTypeface(typefaceBold);
        standingsBaseballRank.setTypeface(typeface);
        standingsBaseballName.setTypeface(typeface);

        standingsBaseballGP.setTypeface(typeface);
        standingsBaseballW.setTypeface(typeface);
        standingsBaseballL.setTypeface(typeface);
        standingsBaseballPCT.setTypeface(typeface);
        standingsBaseballGB.setTypeface(typeface);


        // INVISIBLE rather than GONE keeps the column's width, so data rows line up with the title
        // row.
        team.setVisibility(View.INVISIBLE);

        status.setBackgroundColor(color);

        // useTypeTwo only changes the default icon resource handed to the image loader.
        if (useTypeTwo)
            UtilFuncs.loadTeamPlayerImage(context,
                    standingsObject.getTeam_image_location(),
                    standingsObject.getTeamImageCacheVersion(), GUIUtilFuncs.defaultType2TeamIconResId(26, getThemeType()),
                    standingsBaseballTeamEmblem,
                    excludeImage,
                    imageUsageLevel);
        else
            UtilFuncs.loadTeamPlayerImage(context,
                    standingsObject.getTeam_image_location(),
                    standingsObject.getTeamImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(26, getThemeType()),
                    standingsBaseballTeamEmblem,
                    excludeImage,
                    imageUsageLevel);
        // Posts a detail event only when userContest is not -1 or the team differs from userTeam,
        // and recyclerType and the team id are both nonzero; context must be the
        // AndroidApplication instance, since it is cast to reach the bus.
        rowView.setOnClickListener(view -> {
            if ((userContest != -1 || userTeam != standingsObject.getTeam()) && recyclerType != 0 && standingsObject.getTeam() != 0)
                ((AndroidApplication) context).getBus().post(new StartDetailedActivityEvent(standingsObject.getTeam(), 1, 26, true, "bs", recyclerType));
        });
        standingsBaseballRank.setText(String.valueOf(rank));
        standingsBaseballName.setText(String.valueOf(standingsObject.getTeam_mid_name()));

        standingsBaseballRank.setVisibility(View.VISIBLE);
        standingsBaseballName.setVisibility(View.VISIBLE);

        // Games played is wins plus draws plus defeats, e.g. 50, 0 and 40 give 90.
        standingsBaseballGP.setText(String.valueOf(standingsObject.getWins() + standingsObject.getDraws() + standingsObject.getDefeits()));
        standingsBaseballW.setText(String.valueOf(standingsObject.getWins()));
        standingsBaseballL.setText(String.valueOf(standingsObject.getDefeits()));
        standingsBaseballPCT.setText(standingsObject.getPercentage());
        // isMLB switches the GB column from getGB to getWcGB.
        if (isMLB)
            standingsBaseballGB.setText(standingsObject.getWcGB());
        else
            standingsBaseballGB.setText(standingsObject.getGB());

        // The last row swaps its divider for trailing space; divider and emptySpace are optional
        // bindings, so layouts used for data rows need both.
        if (isLastRow) {
            divider.setVisibility(View.GONE);
            emptySpace.setVisibility(View.VISIBLE);
        }
        else {
            divider.setVisibility(View.VISIBLE);
            emptySpace.setVisibility(View.GONE);
        }
    }

    /**
     * titles needs at least six entries: indexes 0 to 4 fill the stat columns and index 5 the team
     * header.
     */
    public void bindStandingsBaseballTableTitle(Context context, String[] titles) {
        Typeface tf = getBold();

        team.setTypeface(tf);
        standingsBaseballRank.setTypeface(tf);
        standingsBaseballName.setTypeface(tf);

        standingsBaseballGP.setTypeface(tf);
        standingsBaseballW.setTypeface(tf);
        standingsBaseballL.setTypeface(tf);
        standingsBaseballPCT.setTypeface(tf);
        standingsBaseballGB.setTypeface(tf);

        team.setVisibility(View.VISIBLE);
        status.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        // The title row hides emblem, rank and name but keeps their width; a later data bind makes
        // rank and name visible again.
        standingsBaseballTeamEmblem.setVisibility(View.INVISIBLE);
        standingsBaseballRank.setVisibility(View.INVISIBLE);
        standingsBaseballName.setVisibility(View.INVISIBLE);
        standingsBaseballGP.setText(titles[0]);
        standingsBaseballW.setText(titles[1]);
        standingsBaseballL.setText(titles[2]);
        standingsBaseballPCT.setText(titles[3]);
        standingsBaseballGB.setText(titles[4]);
        team.setText(titles[5]);
    }
}
