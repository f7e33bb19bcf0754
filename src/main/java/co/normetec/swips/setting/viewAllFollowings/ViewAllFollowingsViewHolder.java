/*
 * Holds and fills one followed league, team or player row: its localized name, a team or league
 * icon or a player portrait, and a right-hand button that reflects notification state. bindData
 * chooses its branches from info.getInfoType() (0, 1 or 2). For sports with adjustable
 * notifications it attaches a click handler that posts a StartAnotherActivityEvent on the
 * application's bus to open AdjustPushItemsActivity, with the item's details in a Bundle.
 * setTypeface and setActivity are called once when the holder is created and
 * setDistortImageAndImageLevel before each bind, while the drag callbacks recolour the row using
 * mContext and themeType.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.ItemTouchHelperViewHolder;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class ViewAllFollowingsViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    /**
     * Views bound by ButterKnife in the constructor from the row layout's ids.
     */
    @BindView(R.id.emptyLayout) LinearLayout emptyLayout;
    @BindView(R.id.menuNameR) TextView menuName;
    @BindView(R.id.menuPreferenceSettingR) ImageView menuPreferenceSetting;
    @BindView(R.id.personalPortraitR) CircleImageView personalPortrait;
    @BindView(R.id.iconR) ImageView icon;
    @BindView(R.id.imageViewR) RelativeLayout imageViewR;

    public static final int VIEW_RIGHTIMAGE = 1;
    public static final int VIEW_OTHERS = -1;

    View entireView;
    int clickedView;

    /**
     * Used only by the drag callbacks; it stays null unless setContext is called.
     */
    Context mContext;
    Activity activity;
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;

    public ViewAllFollowingsViewHolder(View itemView) {
        super(itemView);

        entireView = itemView;
        ButterKnife.bind(this, itemView);
        clickedView = VIEW_OTHERS;
    }

    public void setActivity(Activity activity) { this.activity = activity; }

    public void setContext(Context context) { this.mContext = context; }

    /**
     * Applies theme-dependent styling once per holder; themeType is stored here and reused by
     * later binds and by the drag callbacks.
     */
    public void setTypeface(Context context, Typeface regular, int themeType, boolean isRight) {
        menuName.setTypeface(regular);

        this.themeType = themeType;

        menuName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

        if(isRight) {
            // chooseDrawableFromAppropriateTheme picks one of the two drawables according to the
            // theme type.
            menuPreferenceSetting.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]  {R.drawable.sel_fe06_settings, R.drawable.sel_fe06_settings_wh})));
        }
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    public void bindData(Context context, Info info, String localLang, boolean isLastOne, boolean excludeSettingButton) {
        // The context passed in must be the AndroidApplication, since it is cast to reach the
        // event bus that the click handler captures.
        Bus bus = ((AndroidApplication)context).getBus();
        // The spacer under a row is shown only on the last row of its section and hidden on every
        // other row.
        if(emptyLayout != null) {
            if(isLastOne)
                emptyLayout.setVisibility(View.VISIBLE);
            else
                emptyLayout.setVisibility(View.GONE);
        }

        // info types: 0 league, 1 team, 2 player
        if(info.getInfoType() == 0) {
            League league = (League) info;

            // Leagues use a per-language getter with getName as the fallback for any other code;
            // teams and players go through getNameLocal.
            if(localLang.equals("id")) {
                menuName.setText(league.getName_id());
            }
            else if(localLang.equals("th")) {
                menuName.setText(league.getName_th());
            }
            else if(localLang.equals("vi")) {
                menuName.setText(league.getName_vi());
            }
            else if(localLang.equals("pt")) {
                menuName.setText(league.getName_pt());
            }
            else if(localLang.equals("ko")) {
                menuName.setText(league.getName_ko());
            }
            else {
                menuName.setText(league.getName());
            }
        } else {
            menuName.setText(info.getNameLocal(localLang));
        }

        imageViewR.setVisibility(View.VISIBLE);

        // Players show the circular portrait and hide the square icon, and the other types do the
        // reverse; INVISIBLE keeps the hidden view's space reserved.
        if(info.getInfoType() == 2) {
            icon.setVisibility(View.INVISIBLE);
            personalPortrait.setVisibility(View.VISIBLE);

            Player player = (Player) info;

            // Only sports 1, 23 and 26 load a portrait, each with its own placeholder. Any other
            // sport value clears the load an earlier bind left on it.
            if(info.getSport() == ConstantsData.FOOTBALL)
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ft_player, personalPortrait, excludeImage, imageUsageLevel);
            else if(info.getSport() == ConstantsData.BASKETBALL)
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bk_player, personalPortrait, excludeImage, imageUsageLevel);
            else if(info.getSport() == ConstantsData.BASEBALL)
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.bs_player, personalPortrait, excludeImage, imageUsageLevel);
            else
                Glide.with(context).clear(personalPortrait);

        } else {
            personalPortrait.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);

            if(info.getInfoType() == 1) {
                Team team = (Team) info;
                // Teams get a placeholder that depends on sport and theme, and a fixed image level
                // of 0 instead of imageUsageLevel.
                UtilFuncs.loadTeamPlayerImage(context, info.getMainImageUrl(), team.getImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(info.getSport(), themeType), icon, excludeImage, 0);
            } else if (info.getInfoType() == 0) {
                // Leagues load through a separate league loader with no placeholder argument; an
                // info type other than 0, 1 or 2 leaves the icon as the previous bind set it.
                League league = (League) info;
                UtilFuncs.loadLeagueImage(context, info.getMainImageUrl(), league.getImageCacheVersion(), icon, excludeImage, imageUsageLevel);
            }
        }

        // Clears any listener left from an earlier bind of this recycled holder, so rows that
        // don't qualify below stay unclickable.
        itemView.setOnClickListener(null);

        if(!excludeSettingButton) {
            // Only football, basketball and baseball items show the button and get a click
            // handler; the others only have it hidden.
            if(info.getSport() != ConstantsData.FOOTBALL && info.getSport() != ConstantsData.BASKETBALL && info.getSport() != ConstantsData.BASEBALL) {
                menuPreferenceSetting.setVisibility(View.INVISIBLE);
            } else {
                menuPreferenceSetting.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();

                    // The id goes under the key leagueId for all three info types.
                    bundle.putInt("leagueId", info.getId());
                    bundle.putString("name", info.getNameLocal(localLang));
                    bundle.putInt("infoSportType", info.getSport());
                    bundle.putString("imageUrl", info.getMainImageUrl());

                    // Errors from the type-specific cast are swallowed; in that case, or for an
                    // unknown info type, imageCacheVersion is left out of the Bundle.
                    try {
                        if (info.getInfoType() == 0) {
                            bundle.putInt("imageCacheVersion", ((League) info).getImageCacheVersion());
                        } else if (info.getInfoType() == 1) {
                            bundle.putInt("imageCacheVersion", ((Team) info).getImageCacheVersion());
                        } else if (info.getInfoType() == 2) {
                            bundle.putInt("imageCacheVersion", ((Player) info).getImageCacheVersion());
                        }
                    } catch (Exception e) {
                    }

                    bundle.putInt("infoType", info.getInfoType());
                    bundle.putInt("leagueCategory", info.getLeagueCategory());

                    // Only baseball players carry a position; every other item sends an empty
                    // string.
                    if(info.getInfoType() == 2 && info.getSport() == ConstantsData.BASEBALL) {
                        Player player = (Player) info;
                        bundle.putString("position", player.getPosition());
                    } else {
                        bundle.putString("position", "");
                    }

                    // Posting on the bus leaves the actual activity start to whichever subscriber
                    // handles StartAnotherActivityEvent, together with the adjust-preferences
                    // request code.
                    bus.post(new StartAnotherActivityEvent(AdjustPushItemsActivity.class, bundle, Constants.ADJPREFERENCEACTIVITY_REQUESTCODE));
                });
            }

            try {
                // The icon size set depends on the hosting activity's class; with any other
                // activity, or none, the drawable from setTypeface or an earlier bind stays. Zero
                // followers shows the off icon, and any other count shows the on icon.
                if(activity instanceof co.normetec.swips.main.MainActivity) {
                    //icon depends on the follower count
                    if (info.getNumFollowers() == 0)
                        menuPreferenceSetting.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe06_notification_off, R.drawable.wh_fe06_notification_off}));
                    else
                        menuPreferenceSetting.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe06_notification_on, R.drawable.wh_fe06_notification_on}));
                }
                else if(activity instanceof co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity) {
                    //icon depends on the follower count
                    if (info.getNumFollowers() == 0)
                        menuPreferenceSetting.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe06_notification_off_25_25, R.drawable.wh_fe06_notification_off_25_25}));
                    else
                        menuPreferenceSetting.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe06_notification_on_25_25, R.drawable.wh_fe06_notification_on_25_25}));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    public ImageView getMenuPreferenceSetting() { return menuPreferenceSetting; }

    /**
     * Called when a drag starts: highlights the row and swaps the button to a drag handle. Any
     * exception is ignored and leaves the row as it was.
     */
    @Override
    public void onItemSelected() {
        try {
            itemView.setBackgroundColor(UtilFuncs.getColorFromContext(mContext, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[] {R.color.normetec_editfeed_move, R.color.normetec_editfeed_move_001})));
            menuPreferenceSetting.setImageDrawable(UtilFuncs.getImageDrawableFromContext(mContext, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[] {R.drawable.drag_wh, R.drawable.wh_se08_editfeed_drag_on})));
        } catch (Exception e) {

        }
    }

    /**
     * Restores a transparent background and the idle drag handle when the drag ends, with
     * exceptions ignored as in onItemSelected.
     */
    @Override
    public void onItemClear() {
        try {
            itemView.setBackgroundColor(UtilFuncs.getColorFromContext(mContext, android.R.color.transparent));
            //Set an appropriate dragger depending on the theme type!
            menuPreferenceSetting.setImageDrawable(UtilFuncs.getImageDrawableFromContext(mContext, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.drag, R.drawable.wh_se08_editfeed_drag})));
        } catch (Exception e) {

        }
    }
}
