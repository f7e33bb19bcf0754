/*
 * Row holder for a two-column list of player names, one per team. The constructor binds the view
 * fields through ButterKnife, setTypeface applies one font to both name columns, and bindData
 * fills the names and shows or hides the bottom spacer for each row.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

public class MatchPreviewTeam1Team2PlayersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.team1PlayerName)
    TextView team1PlayerName;

    @BindView(R.id.team2PlayerName)
    TextView team2PlayerName;

    @BindView(R.id.centerVerticalDivider)
    ImageView centerVerticalDivider;

    @BindView(R.id.bottomMargin)
    View bottomMargin;

    public MatchPreviewTeam1Team2PlayersViewHolder(View itemView) {
        super(itemView);
        // The @BindView fields stay null until this call fills them through
        // MatchPreviewTeam1Team2PlayersViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface typeface) {
        team1PlayerName.setTypeface(typeface);
        team2PlayerName.setTypeface(typeface);
    }

    /**
     * A null name becomes an empty string so a reused row does not keep the name from its previous
     * position; haveMargin false removes the spacer from layout with GONE. Any exception is
     * reported to Crashlytics as non-fatal and the remaining steps are skipped.
     */
    public void bindData(String team1PlayerNameStr, String team2PlayerNameStr, boolean haveMargin) {
        try {
            if (team1PlayerNameStr != null) {
                team1PlayerName.setText(team1PlayerNameStr);
            } else {
                team1PlayerName.setText("");
            }
            if (team2PlayerNameStr != null) {
                team2PlayerName.setText(team2PlayerNameStr);
            } else {
                team2PlayerName.setText("");
            }
            if (haveMargin) {
                bottomMargin.setVisibility(View.VISIBLE);
            } else {
                bottomMargin.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
