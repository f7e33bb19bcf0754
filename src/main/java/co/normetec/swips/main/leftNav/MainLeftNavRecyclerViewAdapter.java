/*
 * Builds the rows of the main left navigation list from three data sets: hot events, the user's
 * preferred teams or players, and popular ones. updatePreferences swaps in new lists and refreshes
 * everything. getItemCount, getItemViewType and onBindViewHolder then derive the same position
 * layout from the list sizes, so each position becomes a heading, an item or the closing common
 * menu row. The three methods must agree on that layout, because onBindViewHolder casts each
 * holder to the class that onCreateViewHolder made for that position's view type.
 */
package co.normetec.swips.main.leftNav;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MainLeftNavRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; every
     * heading, including the one above the common menu, shares VIEWTYPE_HEADINGS.
     */
    private static final int VIEWTYPE_COMMONMENU = 1;
    private static final int VIEWTYPE_HEADINGS = 2;
    private static final int VIEWTYPE_ITEMS = 3;
    private Context context;
    private Typeface bold;
    private Typeface medium;
    private Typeface regular;
    private LayoutInflater inflater;
    /**
     * The lists start empty so counting and binding work before the first updatePreferences call;
     * with all three empty the count is 3: the my-teams heading, the heading above the common menu
     * and the common menu row.
     */
    private List<Info> preferenceInfoList;
    private List<Info> popularInfoList;
    private List<HotEvent> hotEventList;
    /**
     * Passed unchanged to every item bind; it stays null until updatePreferences sets it.
     */
    private int[] preferencesType;
    private String lang;
    private boolean excludeImage;
    /**
     * Handed to each item holder on every bind, so a new value only shows once rows are rebound.
     */
    private int imageUsageLevel;
    private int mThemeType;


    /**
     * Keeps the fonts, language, image settings and theme used at bind time, and takes the
     * LayoutInflater from the context's system service.
     */
    public MainLeftNavRecyclerViewAdapter(Context context, Typeface bold, Typeface medium, Typeface regular, String lang, int size, boolean excludeImage, int imageUsageLevel, int themeType) {
        this.context = context;
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.preferenceInfoList = new ArrayList<>();
        this.popularInfoList = new ArrayList<>();
        this.hotEventList = new ArrayList<>();
        this.lang = lang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.mThemeType = themeType;
    }

    /**
     * Rebinds all rows so that every item holder receives the new level through
     * setDistortImageAndImageLevel.
     */
    public void updateImageUsageLevel(int imageUsageLevel){
        this.imageUsageLevel = imageUsageLevel;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list objects by reference instead of copying them, so later changes to
     * those lists alter the row layout without a refresh.
     */
    public void updatePreferences(List<Info> preferenceInfoList, List<Info> popularInfoList, List<HotEvent> hotEventList, int[] preferencesType){
        this.preferenceInfoList = preferenceInfoList;
        this.popularInfoList = popularInfoList;
        this.hotEventList = hotEventList;
        this.preferencesType = preferencesType;


        //with more than 5 preferences, show only the preferences
        if(this.preferenceInfoList.size() > 5){
            // clear() empties the caller's own list object, since the field holds that same
            // reference; with the popular list empty getItemCount drops the popular heading and
            // rows, e.g. 6 preferences and no hot events give 6 + 3 = 9 rows.
            this.popularInfoList.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // The common menu reuses the items layout but is wrapped in LeftNavCommonMenuViewHolder
        // with the regular typeface.
        if(viewType == VIEWTYPE_COMMONMENU){
            try{
                View v = inflater.inflate(R.layout.item_recyclerview_main_left_nav_items, parent, false);
                LeftNavCommonMenuViewHolder leftNavCommonMenuViewHolder = new LeftNavCommonMenuViewHolder(v);
                leftNavCommonMenuViewHolder.setTypeface(regular);
                return leftNavCommonMenuViewHolder;
            } catch(Exception e){
                Crashlytics.log("MainLeftNavRecyclerViewAdapter");
                Crashlytics.logException(e);
                Timber.e(e);
                throw e;
            }
        } else if(viewType == VIEWTYPE_HEADINGS){
            try{
                // Headings use the subgroup layout with the bold typeface, styled by mThemeType.
                View v = inflater.inflate(R.layout.item_recyclerview_main_left_nav_subgroups, parent, false);
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = new LeftNavSubgroupViewHolder(v);
                leftNavSubgroupViewHolder.setTypeface(context, bold, mThemeType);
                return leftNavSubgroupViewHolder;
            } catch(Exception e){
                Crashlytics.log("MainLeftNavRecyclerViewAdapter");
                Crashlytics.logException(e);
                Timber.e(e);
                throw e;
            }
        } else if(viewType == VIEWTYPE_ITEMS){
            try{
                View v = inflater.inflate(R.layout.item_recyclerview_main_left_nav_items, parent, false);
                LeftNavItemViewHolder leftNavItemViewHolder = new LeftNavItemViewHolder(v);
                leftNavItemViewHolder.setTypeface(context, regular, mThemeType);
                return leftNavItemViewHolder;
            } catch(Exception e){
                Crashlytics.log("MainLeftNavRecyclerViewAdapter");
                Crashlytics.logException(e);
                Timber.e(e);
                throw e;
            }
        } else{
            return null;
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position){
        // The last two positions are tested first because they are fixed relative to the end
        // whatever the list sizes; every branch below therefore handles only positions below
        // getItemCount() - 2.
        if(position == getItemCount() - 1){
            //Common menu
            LeftNavCommonMenuViewHolder leftNavCommonMenuViewHolder = (LeftNavCommonMenuViewHolder) holder;
            // The icon is picked from the two-element drawable array according to mThemeType.
            leftNavCommonMenuViewHolder.bindData(context, 5, context.getResources().getString(R.string.SS072), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(mThemeType, new int[]{R.drawable.fe05_recommended, R.drawable.wh_fe05_recommended}), -1, mThemeType);
        }

        else if(position == getItemCount() - 2){
            //heading above the common menu
            LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
            leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO352), false, mThemeType, false);
        } else if(!hotEventList.isEmpty()){
            //HOT
            if(position == 0){
                //first item hot!
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
                // Position 0 is the hot heading when hot events exist; this is the only
                // bindPlainText call whose last argument is true.
                leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO363), false, mThemeType, true);
            } else if(position < hotEventList.size() + 1){
                // Positions 1 to H, where H is the hot event count, map to hotEventList index
                // position - 1; the row position and H are also passed to the holder.
                LeftNavItemViewHolder leftNavItemViewHolder = (LeftNavItemViewHolder) holder;
                leftNavItemViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                leftNavItemViewHolder.bindHotEventData(context, hotEventList.get(position - 1), mThemeType, bold, position, hotEventList.size());
            } else if(position == hotEventList.size() + 1){
                //MY TEAMS OR PLAYERS
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
                // The my-teams heading sits at H + 1, right after the last hot event, and is the
                // only heading bound with the third argument true.
                leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO209).toUpperCase(), true, mThemeType, false);
            } else if(position < hotEventList.size() + 2 + preferenceInfoList.size()){

                // Preference rows run from H + 2 to H + 1 + P, P being the preference count, at
                // index position - 2 - H; only Player entries get a type string from their
                // position and sport, teams keep the empty string. Example: H = 2 puts index 0 at
                // position 4.
                String playerType = "";
                if(preferenceInfoList.get(position - 2 - hotEventList.size()) instanceof Player){
                    Player p = (Player) preferenceInfoList.get(position - 2 - hotEventList.size());
                    playerType = UtilFuncs.playerType(p.getPosition(), p.getSport());
                }

                // my team or my team player
                LeftNavItemViewHolder leftNavItemViewHolder = (LeftNavItemViewHolder) holder;
                leftNavItemViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                leftNavItemViewHolder.bindData(context, preferenceInfoList.get(position - 2 - hotEventList.size()), playerType, lang, mThemeType, preferencesType, false, position - 2 - hotEventList.size(), regular);
            } else if(position == hotEventList.size() + 2 + preferenceInfoList.size() && !popularInfoList.isEmpty()){
                // POPULAR PLAYERS AND TEAMS HEADER
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
                // The popular heading at H + 2 + P only exists when the popular list is non-empty;
                // when it is empty that position equals getItemCount() - 2 and was already handled
                // above.
                leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO053).toUpperCase(), false, mThemeType, false);
            } else {
                //Popular team or player
                LeftNavItemViewHolder leftNavItemViewHolder = (LeftNavItemViewHolder) holder;
                leftNavItemViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                // Remaining rows are popular entries at index position - 3 - H - P. Example: H =
                // 2, P = 3 puts headings at 0, 3 and 7 and popular index 0 at position 8.
                leftNavItemViewHolder.bindData(context, popularInfoList.get(position - 3 - hotEventList.size() - preferenceInfoList.size()), "", lang, mThemeType, preferencesType, true, position - 3 - hotEventList.size() - preferenceInfoList.size(), regular);
            }


        } else {

            // no hot events
            if(position == 0){
                //MY TEAMS OR PLAYERS
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
                // Without hot events the layout loses the hot heading and rows: the my-teams
                // heading moves to 0 and preference index i sits at position i + 1.
                leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO209).toUpperCase(), true, mThemeType, false);
            } else if(position < preferenceInfoList.size() + 1){

                String playerType = "";
                if(preferenceInfoList.get(position - 1) instanceof Player){
                    Player p = (Player) preferenceInfoList.get(position - 1);
                    playerType = UtilFuncs.playerType(p.getPosition(), p.getSport());
                }

                // my team or my team player
                LeftNavItemViewHolder leftNavItemViewHolder = (LeftNavItemViewHolder) holder;
                leftNavItemViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                leftNavItemViewHolder.bindData(context, preferenceInfoList.get(position - 1), playerType, lang, mThemeType, preferencesType, false, position - 1, regular);
            } else if(position == preferenceInfoList.size() + 1 && !popularInfoList.isEmpty()){
                // POPULAR PLAYERS AND TEAMS HEADER
                LeftNavSubgroupViewHolder leftNavSubgroupViewHolder = (LeftNavSubgroupViewHolder) holder;
                // The popular heading follows the last preference at P + 1, only when there are
                // popular entries.
                leftNavSubgroupViewHolder.bindPlainText(context, context.getResources().getString(R.string.WO053).toUpperCase(), false, mThemeType, false);
            } else{
                //Popular team or player
                LeftNavItemViewHolder leftNavItemViewHolder = (LeftNavItemViewHolder) holder;
                leftNavItemViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                // Popular index is position - 2 - P; e.g. P = 3 gives headings at 0 and 4 and
                // popular index 0 at position 5.
                leftNavItemViewHolder.bindData(context, popularInfoList.get(position - 2 - preferenceInfoList.size()), "", lang, mThemeType, preferencesType, true, position - 2 - preferenceInfoList.size(), regular);
            }
        }
    }

    /**
     * Sums the list sizes plus one row per heading shown plus the common menu row; the hot heading
     * counts only with hot events and the popular heading only with popular entries.
     */
    @Override
    public int getItemCount() {
        if(popularInfoList.isEmpty()){
            if(hotEventList.isEmpty()) {
                //user preference heading, heading above the common menu,
                //+Common Menu
                return preferenceInfoList.size() + 3;
            } else {
                // The 4 fixed rows are the hot heading, the my-teams heading, the heading above
                // the common menu and the common menu.
                return preferenceInfoList.size() + 4 + hotEventList.size();
            }
        } else {
            if(hotEventList.isEmpty()) {
                //user preference heading, popular heading, heading above the common menu,
                //+Common Menu
                return preferenceInfoList.size() + 4 + popularInfoList.size();
            } else {
                // Example: 3 preferences, 4 popular and 2 hot events give 3 + 5 + 4 + 2 = 14 rows,
                // the common menu being position 13.
                return preferenceInfoList.size() + 5 + popularInfoList.size() + hotEventList.size();
            }
        }
    }

    /**
     * Mirrors the position layout of onBindViewHolder; a change to one must be made in the other,
     * or binding casts a holder to the wrong class.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == getItemCount() - 1){
            return VIEWTYPE_COMMONMENU;
        } else if (position == getItemCount() - 2) {
            return VIEWTYPE_HEADINGS;
        } else if(hotEventList.isEmpty()){
            if(position == 0){
                //MY TEAMS OR PLAYERS
                return VIEWTYPE_HEADINGS;
            } else if(position == preferenceInfoList.size() + 1 && !popularInfoList.isEmpty()){
                // POPULAR PLAYERS AND TEAMS HEADER
                return VIEWTYPE_HEADINGS;
            } else {
                return VIEWTYPE_ITEMS;
            }
        } else {

            if(position == 0){
                //HOT
                return VIEWTYPE_HEADINGS;
            } else if(position == hotEventList.size() + 1){
                //MY TEAMS OR PLAYERS
                return VIEWTYPE_HEADINGS;
            } else if(position == hotEventList.size() + 2 + preferenceInfoList.size() && !popularInfoList.isEmpty()){
                return VIEWTYPE_HEADINGS;
            } else {
                return VIEWTYPE_ITEMS;
            }
        }

    }
}
