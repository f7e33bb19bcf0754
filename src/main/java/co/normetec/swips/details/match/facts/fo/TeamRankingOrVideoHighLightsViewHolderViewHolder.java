/*
 * A RecyclerView row with two tappable containers, one for team ranking and one for video
 * highlights. The constructor looks up all the views once, setTypeface applies one font to the
 * four labels, and bindData decides which containers are shown and attaches click handlers. Each
 * handler asks the hosting DetailedActivity to move its view pager by posting a
 * ViewPagerMoveEvent.
 */
package co.normetec.swips.details.match.facts.fo;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.ViewPagerMoveEvent;

public class TeamRankingOrVideoHighLightsViewHolderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor with findViewById and cast, so bindData and setTypeface do
     * no view lookups.
     */
    private AppCompatTextView tVTeamRanking, tVGoToTeamRanking, tVGoToVideoHighlights, tVVideoHighlights;
    private AppCompatImageView iVGoToTeamRanking, iVGoToVideoHighlights;
    private View vBottomSpace;
    private ConstraintLayout cLTeamRankingContainer, cLVideoHighlightsContainer;

    public TeamRankingOrVideoHighLightsViewHolderViewHolder(View view) {
        super(view);

        cLTeamRankingContainer = (ConstraintLayout) view.findViewById(R.id.cLTeamRankingContainer);
        tVTeamRanking = (AppCompatTextView) view.findViewById(R.id.tVTeamRanking);
        tVGoToTeamRanking = (AppCompatTextView) view.findViewById(R.id.tVGoToTeamRanking);
        iVGoToTeamRanking = (AppCompatImageView) view.findViewById(R.id.iVGoToTeamRanking);

        cLVideoHighlightsContainer = (ConstraintLayout) view.findViewById(R.id.cLVideoHighlightsContainer);
        tVVideoHighlights = (AppCompatTextView) view.findViewById(R.id.tVVideoHighlights);
        tVGoToVideoHighlights = (AppCompatTextView) view.findViewById(R.id.tVGoToVideoHighlights);
        iVGoToVideoHighlights = (AppCompatImageView) view.findViewById(R.id.iVGoToVideoHighlights);

        vBottomSpace = view.findViewById(R.id.vBottomSpace);
    }

    public void setTypeface(Typeface regular) {
        tVTeamRanking.setTypeface(regular);
        tVGoToTeamRanking.setTypeface(regular);
        tVVideoHighlights.setTypeface(regular);
        tVGoToVideoHighlights.setTypeface(regular);
    }

    public void bindData(DetailedActivity detailedActivity, boolean isVideoHighlightsAvail, int leagueFormat) {
        // The highlights container shows only when the flag is true and the ranking container only
        // when leagueFormat equals 1; with leagueFormat 2 and no highlights, both are GONE.
        cLVideoHighlightsContainer.setVisibility(isVideoHighlightsAvail ? View.VISIBLE : View.GONE);
        cLTeamRankingContainer.setVisibility(leagueFormat == 1 ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, and each captures the activity passed in; a tap
        // posts a ViewPagerMoveEvent carrying 105 for highlights or 109 for ranking, even while
        // the container is hidden.
        cLVideoHighlightsContainer.setOnClickListener(view -> {
            detailedActivity.startViewPagerMoveEvent(new ViewPagerMoveEvent(105));
        });

        cLTeamRankingContainer.setOnClickListener(view -> {
            detailedActivity.startViewPagerMoveEvent(new ViewPagerMoveEvent(109));
        });
    }
}
