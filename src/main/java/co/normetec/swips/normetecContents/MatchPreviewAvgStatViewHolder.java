/*
 * Fills one list row that compares a statistic between two teams over two spans, the last five
 * matches and the season, and marks the better side of each pair with an "on" background.
 * setTypeface stores the theme used to pick backgrounds, so it must run before bindData; until
 * then themeType keeps its default of 0. bindData copies the texts from AvStatRvData, uses the
 * round type to decide which comparison goes on the top pair and which on the bottom, and passes
 * each pair to fillBackgroundsForTextViews.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class MatchPreviewAvgStatViewHolder extends RecyclerView.ViewHolder {

    /**
     * Theme selector passed to chooseDrawableFromAppropriateTheme to choose between the default
     * and the wh drawables.
     */
    int themeType;


    public MatchPreviewAvgStatViewHolder(View itemView) {
        super(itemView);

        // Fills the @BindView fields below through the matching view binding class, so a missing
        // ID fails here, when the holder is constructed.
        ButterKnife.bind(this, itemView);
    }


    @BindView(R.id.statName)
    TextView statName;

    @BindView(R.id.leftTeamFiveMatchesStat)
    TextView topLeftStat;

    @BindView(R.id.rightTeamFiveMatchesStat)
    TextView topRightStat;

    @BindView(R.id.lastFiveMatchesDesc)
    TextView topStatDesc;

    @BindView(R.id.lastFiveMatchesStatsLayout)
    RelativeLayout lastFiveMatchesStatsLayout;

    @BindView(R.id.leftTeamSeasonStat)
    TextView bottomLeftStat;

    @BindView(R.id.rightTeamSeasonStat)
    TextView bottomRightStat;

    @BindView(R.id.seasonMatchesDesc)
    TextView bottomStatDesc;

    @BindView(R.id.seasonMatchesStatsLayout)
    RelativeLayout seasonMatchesStatsLayout;

    @BindView(R.id.entireLayout)
    LinearLayout entireLayout;

    @BindView(R.id.emptyView)
    View emptyView;

    public void setTypeface(Typeface dinBold, Typeface dinRegular, Typeface dinMedium, int roundTypeTextSize, int themeType){
        statName.setTypeface(dinBold);
        topLeftStat.setTypeface(dinMedium);
        topRightStat.setTypeface(dinMedium);
        topStatDesc.setTypeface(dinRegular);
        bottomLeftStat.setTypeface(dinMedium);
        bottomRightStat.setTypeface(dinMedium);
        bottomStatDesc.setTypeface(dinRegular);
        // The size is in density-independent pixels, so it follows screen density but not the
        // user's font scale setting.
        statName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, roundTypeTextSize);

        this.themeType = themeType;
    }

    public void bindData(Context context, AvStatRvData avStatRvData){
        avStatRvData.getTeam1Stat();
        avStatRvData.getTeam2Stat();

        // Only type 1 hides the spacer view; every other type shows it.
        if(avStatRvData.getType()==1){
            emptyView.setVisibility(View.GONE);
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
        }

        statName.setText(avStatRvData.getStatName());
        topLeftStat.setText(avStatRvData.getTopTeam1Str());
        bottomLeftStat.setText(avStatRvData.getBotTeam1Str());
        topRightStat.setText(avStatRvData.getTopTeam2Str());
        bottomRightStat.setText(avStatRvData.getBotTeam2Str());


        topStatDesc.setText(avStatRvData.getTopStatDesc());
        bottomStatDesc.setText(avStatRvData.getBotStatDesc());


        // Both comparison values are signed: positive favours team 1 on the left, negative favours
        // team 2 on the right, and zero is a tie.
        int seasonStatComparison = avStatRvData.getSeasonStatComparison();
        int last5GsStatComparison =  avStatRvData.getLast5GsOrSeasonStatComparison();

        // round type 0 shows the last-five-games comparison on top
        if(avStatRvData.getRoundType() ==  0) {
            fillBackgroundsForTextViews(context, topLeftStat, topRightStat, last5GsStatComparison);
            fillBackgroundsForTextViews(context, bottomLeftStat, bottomRightStat, seasonStatComparison);
        }
        else {
            fillBackgroundsForTextViews(context, topLeftStat, topRightStat, seasonStatComparison);
            fillBackgroundsForTextViews(context, bottomLeftStat, bottomRightStat, last5GsStatComparison);
        }

    }

    /**
     * Sets backgrounds by the sign of statComp. For example, statComp = -3 gives statText1 the off
     * drawable and statText2 the on drawable, statComp = 2 does the reverse, and 0 leaves both
     * off. Each drawable is resolved from the context on every bind.
     */
    private void fillBackgroundsForTextViews(Context context, TextView statText1, TextView statText2, int statComp){
        if(statComp < 0){
            statText1.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_off, R.drawable.wh_preview_average_off})));
            statText2.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_on, R.drawable.wh_preview_average_on})));
        }
        else if(statComp > 0){
            statText1.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_on, R.drawable.wh_preview_average_on})));
            statText2.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_off, R.drawable.wh_preview_average_off})));

        }
        else{
            statText1.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_off, R.drawable.wh_preview_average_off})));
            statText2.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_average_off, R.drawable.wh_preview_average_off})));

        }
    }
}
