/*
 * Shows a single tappable row that opens detailed standings for a team and league. setTypeface
 * styles the label and sets the row's two backgrounds. bindData sets the label and the tap action.
 * One overload posts a StartDetailedActivityEvent on the application bus; the other hands the same
 * event directly to a MatchReviewActivity.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.normetecContents.MatchReviewActivity;

public class StandingsViewAllStandings extends RecyclerView.ViewHolder {
    @BindView(R.id.topMargin)
    View topMargin;
    @BindView(R.id.viewAllStandingsParentLayout)
    RelativeLayout viewAllStandingsParentLayout;
    @BindView(R.id.viewAllStandingsLayout)
    LinearLayout viewAllStandingsLayout;
    @BindView(R.id.viewAllStandingsTextView)
    TextView viewAllStandingsTextView;

    public StandingsViewAllStandings(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * drawable1 becomes the outer tappable layout's background, and drawable2 becomes the inner
     * layout's background.
     */
    public void setTypeface(Typeface typeface, Drawable drawable1, Drawable drawable2) {
        viewAllStandingsTextView.setTypeface(typeface);
        viewAllStandingsParentLayout.setBackground(drawable1);
        viewAllStandingsLayout.setBackground(drawable2);
    }

    /**
     * context must be the AndroidApplication instance, or the cast inside the click listener
     * throws ClassCastException when the row is tapped.
     */
    public void bindData(final Context context, final int teamId, final int sportId, final int leagueId, String textViewText, boolean showTopMargin){
        // GONE removes the margin's space entirely, so the row sits flush with the item above it.
        if(showTopMargin){
            topMargin.setVisibility(View.VISIBLE);
        } else {
            topMargin.setVisibility(View.GONE);
        }
        viewAllStandingsTextView.setText(textViewText);
        // Each bind replaces the earlier listener, so a recycled row opens the ids from its latest
        // bind.
        viewAllStandingsParentLayout.setOnClickListener(view -> ((AndroidApplication) context).getBus()
                .post(new StartDetailedActivityEvent(teamId, 0, sportId, 109, true, "", leagueId)));
    }

    /**
     * This overload leaves topMargin as it is, so a recycled row keeps whatever margin visibility
     * it had before.
     */
    public void bindData(final MatchReviewActivity activity, final int teamId, final int sportId, final int leagueId, String textViewText){
        viewAllStandingsTextView.setText(textViewText);
        viewAllStandingsParentLayout.setOnClickListener(view -> activity.startDetailedActivity(new StartDetailedActivityEvent(teamId, 0, sportId, 109, true, "", leagueId)));
    }
}
