/*
 * Fills the lineup header row of a match review list: a title, an image and divider that can be
 * hidden, and one radio button per team. bindData sets the title, the team names for the given
 * time zone, and which button is checked. Each button posts a StartAnotherActivityEvent on the
 * application's Otto bus that reopens MatchReviewActivity, and the homeTeamPressed extra says
 * which team was chosen. Any exception during binding is swallowed, which can leave the row partly
 * filled.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.utils.Constants;

import com.squareup.otto.Bus;

public class MatchReviewORHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lineupText)
    TextView lineupText;

    @BindView(R.id.lineupLeftTeamButton)
    RadioButton lineupLeftTeamButton;

    @BindView(R.id.lineupRightTeamButton)
    RadioButton lineupRightTeamButton;

    @BindView(R.id.lineupImage)
    ImageView lineupImage;
    
    @BindView(R.id.matchReviewDivider)
    ImageView divider;

    public MatchReviewORHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The title is shown bold and the two team buttons regular.
     */
    public void setTypeface(Typeface regular, Typeface bold) {
        lineupText.setTypeface(bold);
        lineupLeftTeamButton.setTypeface(regular);
        lineupRightTeamButton.setTypeface(regular);
    }

    /**
     * size is taken as dip, so the title keeps the same physical size across screen densities.
     */
    public void setTextSize(int size) {
        lineupText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * context must be the AndroidApplication instance, because the click listeners cast it to
     * reach the bus.
     */
    public void bindData(Context context, Team leftTeam, Team rightTeam, String timeZone, boolean hideImage, boolean homeTeamPressed) {
        try {
            // GONE collapses the image and divider completely, so the remaining views close up
            // over their space.
            if (hideImage){
                lineupImage.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                lineupImage.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }

            // Only the chosen button is checked here; the other button's checked state is not
            // cleared.
            if (homeTeamPressed) {
                lineupLeftTeamButton.setChecked(true);
            } else {
                lineupRightTeamButton.setChecked(true);
            }
            // The title is the string resource shown in upper case.
            lineupText.setText(context.getResources().getString(R.string.WO183).toUpperCase());
            lineupLeftTeamButton.setText(leftTeam.getMidNameLocal(timeZone));
            lineupRightTeamButton.setText(rightTeam.getMidNameLocal(timeZone));

            lineupLeftTeamButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast runs when the button is tapped, outside the surrounding try, so a
                    // context that is not AndroidApplication fails at click time.
                    Bus bus = ((AndroidApplication) context).getBus();
                    Bundle extras = new Bundle();
                    extras.putBoolean("homeTeamPressed", true);
                    // The request code lets the result of the lineup screen be told apart from
                    // other results. true marks the left (home) team.
                    StartAnotherActivityEvent event = new StartAnotherActivityEvent(MatchReviewActivity.class, extras, Constants.MATCH_REVIEW_LINEUP_REQUESTCODE);
                    bus.post(event);
                }
            });

            lineupRightTeamButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bus bus = ((AndroidApplication) context).getBus();
                    Bundle extras = new Bundle();
                    extras.putBoolean("homeTeamPressed", false);
                    // This is the same event as the left button, but with homeTeamPressed false
                    // for the right team.
                    StartAnotherActivityEvent event = new StartAnotherActivityEvent(MatchReviewActivity.class, extras, Constants.MATCH_REVIEW_LINEUP_REQUESTCODE);
                    bus.post(event);
                }
            });
        } catch (Exception e) {

        }
    }
}
