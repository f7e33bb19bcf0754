/*
 * Binds one injured player to a roster-style row: portrait, name, injury text, position label, a
 * status icon, and either a divider or a trailing spacer. Fonts and image settings are applied
 * once after construction through setTypeface and setDistortImageAndImageLevel. bindData then
 * fills the row for each item and sets a click handler that opens the player's detail screen
 * through the activity.
 */
package co.normetec.swips.details.common.injuries;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class InjuriesFragmentViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout playerPortraitLayout;
    CircleImageView playerPortrait;
    TextView playerName;
    TextView playerDetailedInfo;
    TextView playerPosition;
    ImageView injuryStatus;
    LinearLayout emptySpace;
    View dividingLine;

    /**
     * Set by setDistortImageAndImageLevel before any bind and passed to the image loader in
     * bindData; until then they hold false and 0.
     */
    boolean excludeImage;
    int imageUsageLevel;

    public InjuriesFragmentViewHolder(View itemView) {
        super(itemView);
        playerPortraitLayout = (RelativeLayout) itemView.findViewById(R.id.playerPortraitLayout);
        playerPortrait = (CircleImageView) itemView.findViewById(R.id.playerPortrait);
        playerName = (TextView) itemView.findViewById(R.id.playerName);
        playerDetailedInfo = (TextView) itemView.findViewById(R.id.playerDetailedInfo);
        playerPosition = (TextView) itemView.findViewById(R.id.playerPosition);
        injuryStatus = (ImageView) itemView.findViewById(R.id.injuryStatus);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
        dividingLine = itemView.findViewById(R.id.dividingLine);
    }

    public void setTypeface(Typeface bold, Typeface regular) {
        playerName.setTypeface(bold);
        playerDetailedInfo.setTypeface(regular);
        playerPosition.setTypeface(regular);
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    /**
     * The emptySpace flag marks the last row of a section. position2 is shown as text, while
     * position3 is only forwarded when the row is clicked.
     */
    public void bindData(DetailedActivity deAct, Injury data, boolean emptySpace, String appLang, String position2, String position3) {
        int errorImageResource;

        String imageUrl = Utils.getImageUrl(data.getPlayer(), 2);

        // fallback portrait per sport: 1 = soccer, 26 = baseball, otherwise basketball
        if (data.getSport() == ConstantsData.FOOTBALL)
            errorImageResource = R.drawable.ft_player;
        else if (data.getSport() == ConstantsData.BASEBALL)
            errorImageResource = R.drawable.bs_player;
        else
            errorImageResource = R.drawable.bk_player;

        // The sport-specific drawable chosen above is passed to the loader along with the URL, the
        // cache version and the image settings.
        UtilFuncs.loadTeamPlayerImage(deAct, imageUrl, data.getImageCacheVersion(), errorImageResource, playerPortrait, excludeImage, imageUsageLevel);

        if (data.getInjury() == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
            // with or without a status.
            injuryStatus.setVisibility(View.INVISIBLE);
        } else {
            injuryStatus.setVisibility(View.VISIBLE);
        }

        // The spacer and divider never show together: the last row of a block shows the spacer and
        // no divider.
        if (emptySpace) {
            this.emptySpace.setVisibility(View.VISIBLE);
            dividingLine.setVisibility(View.GONE);
        } else {
            this.emptySpace.setVisibility(View.GONE);
            dividingLine.setVisibility(View.VISIBLE);
        }

        playerName.setText(data.getName());
        playerDetailedInfo.setText(data.getInjury());

        playerPosition.setText(position2);

        int realId;

        // A player value of 0 makes the click use the record's own id instead.
        if (data.getPlayer() == 0) {
            realId = data.getId();
        } else {
            realId = data.getPlayer();
        }

        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only open the activity when the league category is known
                if (data.getLeagueCategory() != 0)
                    deAct.startDetailedActivity(
                            new StartDetailedActivityEvent(
                                    realId,
                                    2,
                                    data.getSport(),
                                    true,
                                    position3,
                                    data.getLeagueCategory()
                            )
                    );
            }
        });
    }
}
