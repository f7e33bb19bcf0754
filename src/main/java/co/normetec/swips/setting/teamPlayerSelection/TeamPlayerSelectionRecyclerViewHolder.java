/*
 * Binds one team or player to a list row: the name and description text, a sport badge, either the
 * team logo or the round player photo, and a follow-state icon. setDistortImage resolves the
 * theme-specific drawable ids that bindData reads, so it has to run on a holder before bindData.
 * bindData also sets a row click listener that posts an UpdateUserPreferenceEvent on the
 * application bus. The listener only reports the click; whichever subscriber handles the event
 * does the follow toggle.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views are looked up once in the constructor and reused across binds, so each branch of bindData
 * sets the visibility of both image views rather than relying on what an earlier item left behind.
 */
public class TeamPlayerSelectionRecyclerViewHolder extends RecyclerView.ViewHolder{

    View wholeView;

    TextView name, description;
    ImageView teamImage, subImage, follow;
    CircleImageView playerImage;
    /**
     * excludeImage and all the drawable ids are set only by setDistortImage; until it runs they
     * hold false and 0.
     */
    boolean excludeImage; int footballResId, basketballResId, baseballResId, checkedDrawableResId, uncheckedDrawableResId, searchCheckedDrawableResId, searchUncheckedDrawableResId;

    public TeamPlayerSelectionRecyclerViewHolder(View itemView) {

        super(itemView);

        wholeView = itemView;

        name = (TextView) itemView.findViewById(R.id.team_name);
        description = (TextView) itemView.findViewById(R.id.country_league_name);
        teamImage = (ImageView) itemView.findViewById(R.id.team_image);
        playerImage = (CircleImageView) itemView.findViewById(R.id.player_image_circle);
        subImage = (ImageView) itemView.findViewById(R.id.sport_image);
        follow = (ImageView) itemView.findViewById(R.id.teamFollowed);

    }

    public void setTypeface(Typeface typeface){
        name.setTypeface(typeface);
        description.setTypeface(typeface);
    }

    /**
     * Each two-element array goes to the theme helper, which picks one of the two drawables for
     * colorTheme. b is stored and passed to every image load in bindData.
     */
    public void setDistortImage(boolean b, int colorTheme){
        excludeImage = b;
        footballResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.view_ft, R.drawable.wh_tu04_1_football});
        basketballResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.view_bk, R.drawable.wh_tu04_1_basketball});
        baseballResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.view_bs, R.drawable.wh_tu04_1_baseball});
        checkedDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.tu_check, R.drawable.wh_tu04_1_following});
        uncheckedDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.tu_add, R.drawable.wh_tu04_1_follow});
        searchCheckedDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.search_check_on, R.drawable.wh_search_check_on});
        searchUncheckedDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(colorTheme, new int[]{R.drawable.search_check_off, R.drawable.wh_search_check_off});
    }

    /**
     * The click listener captures position, so the event reports the adapter position at bind
     * time, not at click time. dataLevel only affects the fallback team icon.
     */
    public void bindData(final Context context, final Info info, boolean isFollowing, final int position, String language, int viewType, int dataLevel) {
        name.setText(info.getNameLocal(language));
        description.setText(info.getDescription());

        // Info type 1 is a Team, which the cast relies on. A team whose national flag is non-zero
        // shows a fixed string instead of its description.
        if (info.getInfoType() == 1 && ((Team) info).getIs_national() != 0) {
            description.setText(context.getString(R.string.WO290));
        }

        // A sport outside the three cases leaves subImage with whatever drawable the previous bind
        // set.
        switch (info.getSport()) {
            case ConstantsData.FOOTBALL:
                subImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, footballResId));
                break;

            case ConstantsData.BASKETBALL:
                subImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, basketballResId));
                break;

            case ConstantsData.BASEBALL:
                subImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, baseballResId));
                break;
        }

        // Team rows show teamImage and hide the player circle, and player rows do the reverse.
        // INVISIBLE rather than GONE keeps both slots in the layout, so the row does not shift.
        if (info.getInfoType() == 1) {
            teamImage.setVisibility(View.VISIBLE);
            Team team= (Team) info;
            // The fallback icon is chosen from the sport and dataLevel, and the team's image cache
            // version is passed along with the URL.
            UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), team.getImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(info.getSport(), dataLevel), teamImage, excludeImage, 0);
            playerImage.setVisibility(View.INVISIBLE);
        } else {
            playerImage.setVisibility(View.VISIBLE);
            Player player= (Player) info;
            // A player with a sport other than 1, 26 or 23 gets no image load, and the load an
            // earlier bind left on playerImage is cleared.
            if (info.getSport() == ConstantsData.FOOTBALL) {
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ft_player, playerImage, excludeImage, 0);
            }else if (info.getSport() == ConstantsData.BASEBALL) {
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bs_player, playerImage, excludeImage, 0);
            }else if (info.getSport() == ConstantsData.BASKETBALL) {
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bk_player, playerImage, excludeImage, 0);
            }else {
                Glide.with(context).clear(playerImage);
            }
            teamImage.setVisibility(View.INVISIBLE);
        }

        // 21: search page, which uses the search check icons
        if (viewType == 21) {
            if (isFollowing) {
                follow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, searchCheckedDrawableResId));
            } else {
                follow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, searchUncheckedDrawableResId));
            }
        } else {
            if (isFollowing) {
                follow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, checkedDrawableResId));
            } else {
                follow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, uncheckedDrawableResId));
            }
        }

        // The event carries the id, type, position, sport, a pitcher flag and the league category.
        // The context must be the AndroidApplication instance, or the cast fails when the row is
        // clicked.
        wholeView.setOnClickListener(view -> {
            if(info.getInfoType() == 2 && info.getSport() == ConstantsData.BASEBALL) {
                Player player = (Player) info;
                // Only baseball players (type 2) get a real pitcher flag, 1 or 0 depending on
                // their position; every other row sends 0.
                int isPitcher = Player.isABaseballPitcher(player.getPosition()) ? 1 : 0;
                ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(info.getId(), info.getInfoType(), position, info.getSport(), isPitcher, info.getLeagueCategory()));
            } else {
                ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(info.getId(), info.getInfoType(), position, info.getSport(), 0, info.getLeagueCategory()));
            }
        });
    }
}
