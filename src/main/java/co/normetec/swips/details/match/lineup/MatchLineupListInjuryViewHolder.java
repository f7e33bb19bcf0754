/*
 * Binds one player row of the lineup list: the name with number, an optional portrait, a position
 * label and a tap that opens the player's detail screen. ButterKnife wires the views in the
 * constructor. setTypeface and setDistortImageAndImageLevel must be called before bindData so that
 * the fonts and the image-loading flags are in place. Several bound views are null-checked before
 * use.
 */
package co.normetec.swips.details.match.lineup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class MatchLineupListInjuryViewHolder extends RecyclerView.ViewHolder {

    Typeface regular;
    Typeface bold;

    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.emptySpace)
    LinearLayout emptySpace;
    @BindView(R.id.playerPortrait)
    CircleImageView playerPortrait;
    @BindView(R.id.playerName)
    TextView playerName;
    @BindView(R.id.playerPosition)
    TextView playerPosition;
    @BindView(R.id.playerInjuryIcon)
    ImageView playerInjuryIcon;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;

    boolean excludeImage;
    int imageUsageLevel;
    public MatchLineupListInjuryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
    public void setTypeface(Typeface regular, Typeface bold) {
        this.regular = regular;
        this.bold = bold;

        playerName.setTypeface(this.regular);
        playerPosition.setTypeface(this.regular);
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    /**
     * needSpace picks between the spacer and the divider: true shows the spacer and hides the
     * divider, false does the reverse.
     */
    public void bindData(DetailedActivity activity, Player player, String number, boolean needSpace, boolean showDivider, boolean isKeeper, boolean showPicture) {

        try {
            if (needSpace) {
                if (emptySpace != null)
                    emptySpace.setVisibility(View.VISIBLE);
                if (divider != null)
                    divider.setVisibility(View.GONE);
            } else {
                if (emptySpace != null)
                    emptySpace.setVisibility(View.GONE);
                if (divider != null)
                    divider.setVisibility(View.VISIBLE);
            }

            String playerNameText = UtilFuncs.combineFootballPlayerFullNameAndNumber(player, number);

            writePlayerName(playerName, playerNameText);
            // As the code stands, showPicture true hides the portrait, while false shows it and
            // loads the player image with the ft_player placeholder.
            if (showPicture) {
                if (playerPortrait != null) {
                    playerPortrait.setVisibility(View.GONE);
                }
            } else {
                if (playerPortrait != null) {
                    playerPortrait.setVisibility(View.VISIBLE);
                    UtilFuncs.loadTeamPlayerImage(activity, player.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ft_player, playerPortrait, excludeImage, imageUsageLevel);
                }
            }

            if (playerPosition != null) {
                // Label precedence: a keeper always shows "GK". Otherwise the two-letter form is
                // used, then the raw position, both only when showPicture is true. Anything else
                // gives an empty label, so a non-keeper with showPicture false always shows "".
                String twoLetter = Utils.twoLetterPosition(1, player.getPosition());
                if (isKeeper) {
                    playerPosition.setText("GK");
                } else if (twoLetter != null && !twoLetter.isEmpty() && showPicture) {
                    playerPosition.setText(twoLetter);
                } else if (player.getPosition() != null && !player.getPosition().isEmpty() && showPicture) {
                    playerPosition.setText(player.getPosition());
                } else {
                    playerPosition.setText("");
                }
            }
            if (playerLayout != null) {
                // A tap does nothing when the player's league category is 0. Otherwise it starts
                // the detail screen with the player id and that category.
                playerLayout.setOnClickListener(view -> {
                    if (player.getLeagueCategory() != 0)
                        activity.startDetailedActivity(new StartDetailedActivityEvent(player.getId(), 2, 1, true, "fo", player.getLeagueCategory()));
                });
            }

        } catch (Exception e) {
            Timber.d("errorLineup"+e.toString());
        }


    }

    /**
     * Skips the write when the view is null, so a layout without a name view does not crash the
     * bind.
     */
    public void writePlayerName (TextView playerName, String name) {
        if (playerName != null) {
            playerName.setText(name);
        }
    }


}
