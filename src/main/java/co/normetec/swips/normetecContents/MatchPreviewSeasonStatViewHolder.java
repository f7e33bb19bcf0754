/*
 * Shows the season record of two teams side by side in a list row: wins, draws, losses and points,
 * as text, plus a ring view per team. The constructor binds the views, setTypeface() styles them,
 * and bindData() fills them from one SeStatRvData. Before adding a fresh ring to a team's
 * compressed layout, bindData() first strips any ring left there by an earlier bind. This keeps a
 * recycled holder from stacking rings.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.preview.PreviewFtTeamStat;
import co.normetec.swips.R;
import co.normetec.swips.views.ThreeColoredRingView;

public class MatchPreviewSeasonStatViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.leftTeamSeasonWins)
    TextView leftTeamSeasonWins;
    @BindView(R.id.leftTeamSeasonWinsNumber)
    TextView leftTeamSeasonWinsNumber;
    @BindView(R.id.leftTeamSeasonDraws)
    TextView leftTeamSeasonDraws;
    @BindView(R.id.leftTeamSeasonDrawsNumber)
    TextView leftTeamSeasonDrawsNumber;
    @BindView(R.id.leftTeamSeasonLosses)
    TextView leftTeamSeasonLosses;
    @BindView(R.id.leftTeamSeasonLossesNumber)
    TextView leftTeamSeasonLossesNumber;
    @BindView(R.id.leftTeamSeasonStatDetailedLayout)
    LinearLayout leftTeamSeasonStatDetailedLayout;
    /**
     * Container that receives the left team's ring view; removeRingViews() deletes only ring
     * children here, so any other children from the layout stay.
     */
    @BindView(R.id.leftTeamSeasonStatCompressedLayout)
    RelativeLayout leftTeamSeasonStatCompressedLayout;
    @BindView(R.id.rightTeamSeasonStatCompressedLayout)
    RelativeLayout rightTeamSeasonStatCompressedLayout;
    @BindView(R.id.rightTeamSeasonWins)
    TextView rightTeamSeasonWins;
    @BindView(R.id.rightTeamSeasonWinsNumber)
    TextView rightTeamSeasonWinsNumber;
    @BindView(R.id.rightTeamSeasonDraws)
    TextView rightTeamSeasonDraws;
    @BindView(R.id.rightTeamSeasonDrawsNumber)
    TextView rightTeamSeasonDrawsNumber;
    @BindView(R.id.rightTeamSeasonLosses)
    TextView rightTeamSeasonLosses;
    @BindView(R.id.rightTeamSeasonLossesNumber)
    TextView rightTeamSeasonLossesNumber;
    @BindView(R.id.rightTeamSeasonStatDetailedLayout)
    LinearLayout rightTeamSeasonStatDetailedLayout;
    @BindView(R.id.entireLayout)
    LinearLayout entireLayout;

    @BindView(R.id.leftTeamSeasonPoints)
    TextView leftTeamSeasonPoints;
    @BindView(R.id.leftTeamSeasonPointsNum)
    TextView leftTeamSeasonPointsNum;
    @BindView(R.id.rightTeamSeasonPoints)
    TextView rightTeamSeasonPoints;
    @BindView(R.id.rightTeamSeasonPointsNum)
    TextView rightTeamSeasonPointsNum;


    public MatchPreviewSeasonStatViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The caption views get the first typeface and the number views get the second, on both sides.
     */
    public void setTypeface(Typeface robotoRegular, Typeface robotoLight){
        leftTeamSeasonWins.setTypeface(robotoRegular);
        leftTeamSeasonDraws.setTypeface(robotoRegular);
        leftTeamSeasonLosses.setTypeface(robotoRegular);

        rightTeamSeasonWins.setTypeface(robotoRegular);
        rightTeamSeasonDraws.setTypeface(robotoRegular);
        rightTeamSeasonLosses.setTypeface(robotoRegular);

        leftTeamSeasonWinsNumber.setTypeface(robotoLight);
        leftTeamSeasonDrawsNumber.setTypeface(robotoLight);
        leftTeamSeasonLossesNumber.setTypeface(robotoLight);

        rightTeamSeasonWinsNumber.setTypeface(robotoLight);
        rightTeamSeasonDrawsNumber.setTypeface(robotoLight);
        rightTeamSeasonLossesNumber.setTypeface(robotoLight);

        leftTeamSeasonPoints.setTypeface(robotoRegular);
        rightTeamSeasonPoints.setTypeface(robotoRegular);

        leftTeamSeasonPointsNum.setTypeface(robotoLight);
        rightTeamSeasonPointsNum.setTypeface(robotoLight);


    }

    /**
     * The captions are set again on every call. Each team's numbers and ring are filled only when
     * that team's stat is non-null. When it is null, that side keeps whatever a previous bind left
     * in it.
     */
    public void bindData(Context context, SeStatRvData seStatRvData) {
        // Pixels per dp on this screen. At density 2.0 the ring arguments below become 65 × 2 =
        // 130 and 10 × 2 = 20 pixels.
        final float scale = context.getResources().getDisplayMetrics().density;
        PreviewFtTeamStat team1FtTeamStat = seStatRvData.getTeam1PreviewFtTeamStat();
        PreviewFtTeamStat team2FtTeamStat = seStatRvData.getTeam2PreviewFtTeamStat();
        int theme_type = seStatRvData.getThemeType();

        // Both sides share the same string resources, so the captions are identical on left and
        // right.
        leftTeamSeasonWins.setText(context.getResources().getString(R.string.WO068));
        leftTeamSeasonDraws.setText(context.getResources().getString(R.string.WO069));
        leftTeamSeasonLosses.setText(context.getResources().getString(R.string.WO070));
        rightTeamSeasonWins.setText(context.getResources().getString(R.string.WO068));
        rightTeamSeasonDraws.setText(context.getResources().getString(R.string.WO069));
        rightTeamSeasonLosses.setText(context.getResources().getString(R.string.WO070));
        leftTeamSeasonPoints.setText(context.getResources().getString(R.string.WO085).toUpperCase());
        rightTeamSeasonPoints.setText(context.getResources().getString(R.string.WO085).toUpperCase());

        if (team1FtTeamStat != null) {
            int wins = team1FtTeamStat.getWin();
            int draws = team1FtTeamStat.getDraw();
            int loses = team1FtTeamStat.getDefeat();
            leftTeamSeasonWinsNumber.setText(Integer.toString(wins));
            leftTeamSeasonDrawsNumber.setText(Integer.toString(draws));
            leftTeamSeasonLossesNumber.setText(Integer.toString(loses));
            // getPts() is read through intValue(), so it must be non-null whenever a stat is
            // present.
            leftTeamSeasonPointsNum.setText(Integer.toString(team1FtTeamStat.getPts().intValue()));

            // Wins, draws and losses go to the ring exactly as shown in the text views. The ring
            // also receives the sizes in pixels and the row's theme type.
            ThreeColoredRingView leftRingView = new ThreeColoredRingView(context, wins, draws, loses, 65 * scale, 10 * scale, theme_type);
            // Clearing old rings before adding means repeated binds of a recycled holder leave
            // exactly one ring in the layout.
            removeRingViews(leftTeamSeasonStatCompressedLayout);
            leftTeamSeasonStatCompressedLayout.addView(leftRingView);
        }
        if (team2FtTeamStat != null) {
            int wins = team2FtTeamStat.getWin();
            int draws = team2FtTeamStat.getDraw();
            int loses = team2FtTeamStat.getDefeat();
            rightTeamSeasonWinsNumber.setText(Integer.toString(wins));
            rightTeamSeasonDrawsNumber.setText(Integer.toString(draws));
            rightTeamSeasonLossesNumber.setText(Integer.toString(loses));
            rightTeamSeasonPointsNum.setText(Integer.toString(team2FtTeamStat.getPts().intValue()));

            ThreeColoredRingView rightRingView = new ThreeColoredRingView(context, wins, draws, loses, 65 * scale, 10 * scale, theme_type);
            removeRingViews(rightTeamSeasonStatCompressedLayout);
            rightTeamSeasonStatCompressedLayout.addView(rightRingView);
        }
    }

    /**
     * Removes every direct child that is a ThreeColoredRingView and leaves other children in
     * place.
     */
    private static void removeRingViews(ViewGroup layout) {
        // Walking from the last index down keeps removals from shifting unvisited children. For
        // children [text, ring, ring], index 2 and then index 1 are removed, and index 0 is kept.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i) instanceof ThreeColoredRingView) {
                layout.removeViewAt(i);
            }
        }
    }

}
