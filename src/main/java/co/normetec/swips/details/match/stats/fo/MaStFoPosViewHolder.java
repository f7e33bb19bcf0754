/*
 * Binds the possession row: the stat label, both teams' values as text, and a two-coloured ring
 * drawn from the two parsed percentages.
 */
package co.normetec.swips.details.match.stats.fo;

import android.view.View;
import android.widget.TextView;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.TwoColoredRingView;

public class MaStFoPosViewHolder extends BaseViewHolder
{

    TextView stat_tv, lStat_tv, rStat_tv;
    TwoColoredRingView twoColoredRingView;

    public MaStFoPosViewHolder(View itemView)
    {
        super(itemView);
        stat_tv = itemView.findViewById(R.id.stat_tv);
        lStat_tv = itemView.findViewById(R.id.lStat_tv);
        rStat_tv = itemView.findViewById(R.id.rStat_tv);

        twoColoredRingView = itemView.findViewById(R.id.ring_cv);
    }

    public void bindData(BaseActivity bsAct, MatchRecord matchRecord, int itemCount)
    {

        stat_tv.setText(matchRecord.getStatName());
        lStat_tv.setText(matchRecord.getHomeTeamStat());
        rStat_tv.setText(matchRecord.getAwayTeamStat());
        // Stats end with "%", which is stripped before parsing
        int homePos = UtilFuncs.parseIntReturn0IfFailed(matchRecord.getHomeTeamStat().substring(0, matchRecord.getHomeTeamStat().length() - 1));
        // For example "60%" and "40%" become 60 and 40.
        int awayPos = UtilFuncs.parseIntReturn0IfFailed(matchRecord.getAwayTeamStat().substring(0, matchRecord.getAwayTeamStat().length() - 1));

        // When both values are 0 the ring is not reconfigured and keeps whatever state it had
        // before.
        if (homePos != 0 || awayPos != 0)
        {
            // The size is a sixth of the screen width, for example 180 on a 1080-pixel-wide
            // screen.
            twoColoredRingView.setParams(homePos, awayPos, bsAct.getResources().getDisplayMetrics().widthPixels/6, getThemeType());
            // postInvalidate queues a redraw so the ring shows the new values.
            twoColoredRingView.postInvalidate();
        }
    }
}
