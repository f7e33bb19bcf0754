/*
 * Binds rows of the left navigation list that show an entity with an image: either a hot event
 * (bindHotEventData) or a League, Team or Player info item (bindData). Each bind sets the label,
 * switches between the round portrait and the square icon, and toggles the spacer and divider
 * views that close a group. It then starts an image load through UtilFuncs or Glide and installs a
 * click listener that posts a StartDetailedActivityEvent on the application bus. The image flags
 * from setDistortImageAndImageLevel are passed to each UtilFuncs image load, so that call should
 * come before binding.
 */
package co.normetec.swips.main.leftNav;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeftNavItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.personalPortrait)
    CircleImageView personalPortrait;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;
    @BindView(R.id.imageLayout)
    RelativeLayout imageLayout;
    @BindView(R.id.bottomSpace)
    ImageView bottomSpace;
    @BindView(R.id.leftNavItemDivider)
    ImageView itemDivider;
    @BindView(R.id.bottomSpace2)
    ImageView bottomSpace2;

    @BindView(R.id.itemContainer)
    RelativeLayout itemContainer;

    /**
     * Both image flags stay false and 0 until setDistortImageAndImageLevel is called; they are
     * passed unchanged to each UtilFuncs image load.
     */
    private boolean excludeImage;
    private int imageUsageLevel;

    LeftNavItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the base typeface and primary text colour; both bind methods then reapply the given
     * typeface with an explicit style, bold for hot events and normal for info rows.
     */
    public void setTypeface(Context context, Typeface typeface, int theme) {
        menuName.setTypeface(typeface);
        menuName.setTextColor(GUIUtilFuncs.getColorFromAttr(context, theme, R.attr.textColorPrimary));
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    /**
     * A null hotEvent leaves the row untouched. position == count marks the last row: with count
     * 4, only position 4 shows bottomSpace, while every hot event row hides the divider and
     * bottomSpace2.
     */
    public void bindHotEventData(Context context, HotEvent hotEvent, int theme, Typeface typeface, int position, int count) {
        final Bus bus = ((AndroidApplication) context).getBus();

        if (hotEvent != null) {

            // A league id of 0 marks a match-based event: the label, the image and the click
            // target all come from the match fields instead of the league fields.
            if (hotEvent.getLeague_id() == 0) {
                menuName.setText(hotEvent.getMatch_name());
                menuName.setTypeface(typeface, Typeface.BOLD);
            } else {
                menuName.setText(hotEvent.getName());
                menuName.setTypeface(typeface, Typeface.BOLD);
            }
            if (position == count) {
                bottomSpace.setVisibility(View.VISIBLE);
                bottomSpace2.setVisibility(View.GONE);
            } else {
                bottomSpace.setVisibility(View.GONE);
                bottomSpace2.setVisibility(View.GONE);
            }
            itemDivider.setVisibility(View.GONE);

            imageLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the portrait's space in the layout while the icon
            // is shown.
            personalPortrait.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);

            itemLayout.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(context, theme, R.attr.color_left_nav_hot_event));
            if (hotEvent.getLeague_id() == 0) {
                // For match events the image url is built from the match's league with
                // Utils.getImageUrl and a second argument of 0.
                UtilFuncs.loadLeagueImage(context, Utils.getImageUrl(hotEvent.getMatch_league(), 0), hotEvent.getImageCacheVersion(), icon, excludeImage, imageUsageLevel);
            } else {
                UtilFuncs.loadLeagueImage(context, hotEvent.getMainImageUrl(), hotEvent.getImageCacheVersion(), icon, excludeImage, imageUsageLevel);
            }
            //Click Listener
            itemContainer.setOnClickListener(view -> {
                // The listener reads hotEvent when clicked: match events pass the match id with
                // type 5, code 100 and an extra null argument, and league events pass the league
                // id with type 0 and code 106. Both are tagged with "hotEventPressed," plus the
                // event id.
                if (hotEvent.getLeague_id() == 0) {
                    bus.post(new StartDetailedActivityEvent(hotEvent.getMatch_id(), 5, hotEvent.getSport(), 100, true, "hotEventPressed," + hotEvent.getId(), hotEvent.getLeagueCategory(), null));
                } else {
                    bus.post(new StartDetailedActivityEvent(hotEvent.getLeague_id(), 0, hotEvent.getSport(), 106, true, "hotEventPressed," + hotEvent.getId(), hotEvent.getLeagueCategory()));
                }
            });
        }
    }

    /**
     * A null info leaves the row untouched. fav holds the sizes of three consecutive groups of
     * rows, and pos is this row's 0-based index across them; the divider checks below use both to
     * find the last row of each group.
     */
    public void bindData(Context context, Info info, String source, String lang, int theme, int[] fav, boolean first, int pos, Typeface typeface) {

        final Bus bus = ((AndroidApplication) context).getBus();

        if (info != null) {

            //Layout setting for all
            imageLayout.setVisibility(View.VISIBLE);
            // Every info row starts from the theme overlay background and normal text style,
            // replacing the hot-event colour and bold style that bindHotEventData sets on this
            // same holder type.
            itemLayout.setBackground(GUIUtilFuncs.getOverlay(context, theme, R.attr.color_overlay, 0.0f));
            menuName.setTypeface(typeface, Typeface.NORMAL);
            menuName.setText(info.getNameLocal(lang));

            // Type 2 rows are cast to Player and shown in the round portrait, so info type 2 must
            // always come with a Player instance.
            if (info.getInfoType() == 2) {
                //View changes for Player type
                icon.setVisibility(View.INVISIBLE);
                personalPortrait.setVisibility(View.VISIBLE);

                Player player = (Player) info;

                // The placeholder drawable depends on the sport code. Any other code clears the
                // load an earlier bind left on the portrait.
                if (info.getSport() == ConstantsData.FOOTBALL) {
                    UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ft_player, personalPortrait, excludeImage, imageUsageLevel);
                } else if (info.getSport() == ConstantsData.BASKETBALL) {
                    UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bk_player, personalPortrait, excludeImage, imageUsageLevel);
                } else if (info.getSport() == ConstantsData.BASEBALL) {
                    UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bs_player, personalPortrait, excludeImage, imageUsageLevel);
                } else {
                    Glide.with(context).clear(personalPortrait);
                }

                // Player rows never close a group, so all three spacers are hidden.
                bottomSpace.setVisibility(View.GONE);
                itemDivider.setVisibility(View.GONE);
                bottomSpace2.setVisibility(View.GONE);
            } else {
                //View changes for League or Team type

                personalPortrait.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.VISIBLE);

                // Type 1 rows are cast to Team and type 0 rows to League; any other type reaching
                // this branch only gets the icon shown, with no image load and the spacers left as
                // they were.
                if (info.getInfoType() == 1) {
                    Team team = (Team) info;

                    // A type 1 row gets the divider and both spacers when it is the last row of
                    // the second group but not the last row overall. With fav = {3, 2, 4}, pos 4
                    // qualifies (3 + 2 - 1 = 4, while the overall last is 8); with fav = {3, 2,
                    // 0}, pos 4 is also the overall last, so nothing is shown.
                    if (fav[1] != 0 && fav[0] + fav[1] - 1 == pos && !(fav[0] + fav[1] + fav[2] - 1 == pos)) {
                        bottomSpace.setVisibility(View.VISIBLE);
                        itemDivider.setVisibility(View.VISIBLE);
                        bottomSpace2.setVisibility(View.VISIBLE);
                    } else {
                        bottomSpace.setVisibility(View.GONE);
                        itemDivider.setVisibility(View.GONE);
                        bottomSpace2.setVisibility(View.GONE);
                    }
                    // The placeholder for the team icon comes from the sport and the theme through
                    // defaultTeamIconResId.
                    UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), team.getImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(info.getSport(), theme), icon, excludeImage, imageUsageLevel);

                } else if (info.getInfoType() == 0) {
                    // Same rule for the first group, which ends at fav[0] - 1, with the extra
                    // condition that first is false; with fav = {3, 2, 4} and first false, pos 2
                    // shows the divider.
                    if (fav[0] != 0 && !first && fav[0] - 1 == pos && !(fav[0] + fav[1] + fav[2] - 1 == pos)) {
                        bottomSpace.setVisibility(View.VISIBLE);
                        itemDivider.setVisibility(View.VISIBLE);
                        bottomSpace2.setVisibility(View.VISIBLE);
                    } else {
                        bottomSpace.setVisibility(View.GONE);
                        itemDivider.setVisibility(View.GONE);
                        bottomSpace2.setVisibility(View.GONE);
                    }
                    League league = (League) info;

                    UtilFuncs.loadLeagueImage(context, info.getMainImageUrl(), league.getImageCacheVersion(), icon, excludeImage, imageUsageLevel);
                }
            }

            //Click Listener
            itemContainer.setOnClickListener(view -> {
                // The request code follows the info type: 106 for type 0, 1 for type 1 and 2 for
                // any other type; source is passed through unchanged.
                if (info.getInfoType() == 0) {
                    bus.post(new StartDetailedActivityEvent(info.getId(), info.getInfoType(), info.getSport(), 106, true, source, info.getLeagueCategory()));
                } else if (info.getInfoType() == 1) {
                    bus.post(new StartDetailedActivityEvent(info.getId(), info.getInfoType(), info.getSport(), 1, true, source, info.getLeagueCategory()));
                } else {
                    bus.post(new StartDetailedActivityEvent(info.getId(), info.getInfoType(), info.getSport(), 2, true, source, info.getLeagueCategory()));
                }
            });
        }
    }


}
