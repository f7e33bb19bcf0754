/*
 * Fills one league leader row from a StringValueLeagueLeaders entry and opens a detail screen when
 * the row is tapped. The constructor finds the row's views once. The adapter then sets the image
 * options and calls bindData for each entry. bindData writes the rank, picture, name, team and
 * position, the stat value and the divider visibility, and replaces the row's click listener.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class LeLeRvViewHolder extends RecyclerView.ViewHolder {
    TextView rank_tv;
    /**
     * Null when the inflated layout has no view with this id; bindData checks for that before
     * loading an image.
     */
    CircleImageView picture_iv;
    TextView name_tv;
    TextView info_tv;
    TextView stat_tv;
    View divider;

    /**
     * Both values come from the adapter through setDistortImageAndImageLevel and are passed
     * unchanged to every image load.
     */
    boolean excludeImage;
    int imageUsageLevel;

    public LeLeRvViewHolder(View itemView) {
        super(itemView);

        rank_tv = itemView.findViewById(R.id.rank_tv);
        picture_iv = itemView.findViewById(R.id.picture_iv);
        name_tv = itemView.findViewById(R.id.name_tv);
        info_tv = itemView.findViewById(R.id.info_tv);
        stat_tv = itemView.findViewById(R.id.stat_tv);

        divider = itemView.findViewById(R.id.divider);
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    public void bindData(DetailedActivity deAct, StringValueLeagueLeaders data, boolean lastRow) {
        //TEXTS
        if (data.getRank() < 0) {
            rank_tv.setText("");
        } else {
            rank_tv.setText(String.valueOf(data.getRank()));
        }

        if (picture_iv != null) {
            // sport codes: 1 football, 23 basketball, 26 baseball
            switch (data.getSport()) {
                case ConstantsData.FOOTBALL:
                    UtilFuncs.loadTeamPlayerImage(deAct, data.getPlayerImageLocation(), data.getPlayerImageCacheVersion(), R.drawable.ft_player, picture_iv, excludeImage, imageUsageLevel);
                    break;
                case ConstantsData.BASKETBALL:
                    UtilFuncs.loadTeamPlayerImage(deAct, data.getPlayerImageLocation(), data.getPlayerImageCacheVersion(), R.drawable.bk_player, picture_iv, excludeImage, imageUsageLevel);
                    break;
                case ConstantsData.BASEBALL:
                    UtilFuncs.loadTeamPlayerImage(deAct, data.getPlayerImageLocation(), data.getPlayerImageCacheVersion(), R.drawable.bs_player, picture_iv, excludeImage, imageUsageLevel);
                    break;
            }
        }

        name_tv.setText(data.getPlayerName());
        // The null check runs first, so twoLetterPosition is never given a null position; ", " and
        // the short position are added to the team name only when that short form is non-empty.
        if (data.getPosition() != null && !Utils.twoLetterPosition(data.getSport(), data.getPosition()).equals("")) {
            info_tv.setText(data.getTeam_mid_name() + ", " + Utils.twoLetterPosition(data.getSport(), data.getPosition()));
        } else {
            info_tv.setText(data.getTeam_mid_name());
        }

        if (data.isIntType()) {
            stat_tv.setText(String.valueOf(data.getValue()));
        } else {
            stat_tv.setText(data.getValue());
        }

        // Only the final row hides its divider; INVISIBLE keeps the divider's space, so every row
        // keeps the same layout height.
        if (lastRow) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each bind, so a recycled row always opens
        // the entry it currently shows.
        itemView.setOnClickListener(v -> {
            Timber.d("CLICK EVENT!! LeLeRvViewHolder.class");
            // An entry with league category 0 makes the tap do nothing beyond the log line.
            if (data.getLeagueCategory() != 0) {
                String leagueSport = String.valueOf(data.getSport());
                // For baseball, a suffix derived from the player's position is added to the sport
                // string, so players at different positions open with different sport keys.
                if (data.getSport() == ConstantsData.BASEBALL) {
                    leagueSport += Player.suffixForBaseballPlayerPosition(data.getPosition());
                }
                // Taps are ignored when bindData was given no activity.
                if (deAct != null) {
                    deAct.startDetailedActivity(new StartDetailedActivityEvent(data.getPlayer(), 2, data.getSport(), 0, true, leagueSport, data.getLeagueCategory()));
                }
            }
        });
    }
}
