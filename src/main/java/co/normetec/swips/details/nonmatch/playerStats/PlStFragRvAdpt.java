/*
 * Maps a mixed list of header titles, recent-stat entries and season-stat entries to row layouts
 * chosen by sport and, for baseball, by pitcher or batter position. getItemViewType picks a type
 * from the item's class and sport, onCreateViewHolder inflates the matching layout and sets its
 * fonts, and onBindViewHolder repeats the same tests to cast the holder and bind it. setDeAct must
 * be called before rows are created, because it supplies the inflater and the activity the binders
 * receive. Items that match no case get VIEWTYPE_NONE and show an empty, unbound row.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBkVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBsBatVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBsPitVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReFoVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStSeBkVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStSeBsBatVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStSeBsPitVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStSeFoVH;
import co.normetec.swips.main.feeds.EmptyViewHolder;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.CGroupViewHolder;
import co.normetec.swips.views.viewholders.DetailedActivity.CTitleViewHolderSharing;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Items are plain Objects, so every dispatch below is done with instanceof; list diffing uses the
 * callback from UtilFuncs.getDefaultItemCallback.
 */
public class PlStFragRvAdpt extends ListAdapter<Object, RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    DetailedActivity deAct;
    Typeface robotoBold, regular, medium;

    /**
     * Season and recent types come in pairs per sport, with baseball split into pitcher and
     * batter; getItemViewType, onCreateViewHolder and onBindViewHolder must agree on every value.
     */
    public static final int VIEWTYPE_NONE = -1;
    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_GROUP = 1;

    public static final int VIEWTYPE_SEASONSTAT_FOOTBALL = 2;
    public static final int VIEWTYPE_RECENTSTAT_FOOTBALL = 3;
    public static final int VIEWTYPE_SEASONSTAT_BASKETBALL = 4;
    public static final int VIEWTYPE_RECENTSTAT_BASKETBALL = 5;

    public static final int VIEWTYPE_SEASONSTAT_BASEBALL_PIT = 6;
    public static final int VIEWTYPE_RECENTSTAT_BASEBALL_PIT = 7;

    public static final int VIEWTYPE_SEASONSTAT_BASEBALL_BAT = 8;
    public static final int VIEWTYPE_RECENTSTAT_BASEBALL_BAT = 9;

    boolean fbInstalled;

    /**
     * Fonts and fbInstalled stay fixed for the adapter's lifetime; inflater and deAct remain null
     * until setDeAct runs.
     */
    public PlStFragRvAdpt(Typeface robotoBold, Typeface regular, Typeface medium, boolean fbInstalled) {
        super(UtilFuncs.getDefaultItemCallback());
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.medium = medium;
        this.fbInstalled = fbInstalled;
    }

    /**
     * Replaces the activity and inflater and rebinds every row, so rows already on screen pick up
     * the new activity when the fragment reattaches the adapter.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any inflation failure is logged to Crashlytics and Timber, then rethrown unchecked, so
        // it still stops the app.
        try {
            RecyclerView.ViewHolder viewHolder;
            View v;

            if (viewType == VIEWTYPE_HEADER) {
                // Both recent and season headers share this sharing title layout; onBindViewHolder
                // tells them apart with a boolean flag.
                v = inflater.inflate(R.layout.item_recyclerview_c_ti_sharing, parent, false);
                CTitleViewHolderSharing viewholder = new CTitleViewHolderSharing(v);
                viewholder.setTypeface(robotoBold, fbInstalled);
                return viewholder;
            } else if (viewType == VIEWTYPE_GROUP) {
                v = inflater.inflate(R.layout.item_recyclerview_c_gr, parent, false);
                CGroupViewHolder viewholder = new CGroupViewHolder(v);
                viewholder.setTypeface(robotoBold);
                return viewholder;
            } else if (viewType == VIEWTYPE_SEASONSTAT_FOOTBALL) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_season_fo, parent, false);
                PlStSeFoVH viewholder = new PlStSeFoVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_RECENTSTAT_FOOTBALL) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_fo, parent, false);
                PlStReFoVH viewholder = new PlStReFoVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_SEASONSTAT_BASKETBALL) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_season_bk, parent, false);
                PlStSeBkVH viewholder = new PlStSeBkVH(v);
                // The basketball season row is the only holder here that receives the medium font.
                viewholder.setTypeface(robotoBold, regular, medium);
                return viewholder;
            } else if (viewType == VIEWTYPE_RECENTSTAT_BASKETBALL) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bk, parent, false);
                PlStReBkVH viewholder = new PlStReBkVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_RECENTSTAT_BASEBALL_PIT) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bs_pit, parent, false);
                PlStReBsPitVH viewholder = new PlStReBsPitVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_RECENTSTAT_BASEBALL_BAT) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bs_bat, parent, false);
                PlStReBsBatVH viewholder = new PlStReBsBatVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_SEASONSTAT_BASEBALL_PIT) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_season_bs_pit, parent, false);
                PlStSeBsPitVH viewholder = new PlStSeBsPitVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else if (viewType == VIEWTYPE_SEASONSTAT_BASEBALL_BAT) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_season_bs_bat, parent, false);
                PlStSeBsBatVH viewholder = new PlStSeBsBatVH(v);
                viewholder.setTypeface(robotoBold, regular);
                return viewholder;
            } else {    // VIEWTYPE_NONE and any other type
                v = inflater.inflate(R.layout.item_recyclerview_empty, parent, false);
                viewHolder = new EmptyViewHolder(v);
                return viewHolder;
            }
        } catch (Exception e) {
            Crashlytics.log("PlStFragRvAdpt");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns before any cast, so the EmptyViewHolder used for VIEWTYPE_NONE is never bound.
        int viewType = getItemViewType(position);
        if (viewType == VIEWTYPE_NONE) {
            return;
        }

        Object item = getItem(position);
        // Recent headers bind with false and season headers with true; group titles go to the
        // group holder.
        if (item instanceof PlStatHeaderTitle) {
            PlStatHeaderTitle plStatHeaderTitle = (PlStatHeaderTitle) item;
            switch (plStatHeaderTitle.getType()) {
                case PlStatHeaderTitle.RECENT_HEADER:
                    ((CTitleViewHolderSharing) holder).bindData(deAct, plStatHeaderTitle.getString(), false);
                    break;
                case PlStatHeaderTitle.SEASON_HEADER:
                    ((CTitleViewHolderSharing) holder).bindData(deAct, plStatHeaderTitle.getString(), true);
                    break;
                case PlStatHeaderTitle.GROUP:
                    ((CGroupViewHolder) holder).bindData(deAct, plStatHeaderTitle);
                    break;
            }
        } else if (item instanceof RecentPersonalStats) {
            RecentPersonalStats recentStat = (RecentPersonalStats) item;
            // These sport and position tests must match getItemViewType exactly, since each cast
            // assumes the holder created for that type, e.g. a football recent stat always gets
            // PlStReFoVH; any mismatch throws ClassCastException.
            int sport = recentStat.getSport();
            if (sport == ConstantsData.FOOTBALL) {
                ((PlStReFoVH) holder).bindData(deAct, recentStat);
            } else if (sport == ConstantsData.BASKETBALL) {
                ((PlStReBkVH) holder).bindData(deAct, recentStat);
            } else if (sport == ConstantsData.BASEBALL) {
                String playerPosition = recentStat.getPosition();
                if (Player.isABaseballPitcher(playerPosition)) {
                    ((PlStReBsPitVH) holder).bindData(deAct, recentStat);
                } else {
                    ((PlStReBsBatVH) holder).bindData(deAct, recentStat);
                }
            }
        } else if (item instanceof PersonalSeasonStat) {
            PersonalSeasonStat seasonStat = (PersonalSeasonStat) item;
            int sport = seasonStat.getSport();
            if (sport == ConstantsData.FOOTBALL) {
                ((PlStSeFoVH) holder).bindData(seasonStat);
            } else if (sport == ConstantsData.BASKETBALL) {
                ((PlStSeBkVH) holder).bindData(seasonStat);
            } else if (sport == ConstantsData.BASEBALL) {
                String playerPosition = seasonStat.getPosition();
                if (Player.isABaseballPitcher(playerPosition)) {
                    ((PlStSeBsPitVH) holder).bindData(seasonStat);
                } else {
                    ((PlStSeBsBatVH) holder).bindData(seasonStat);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Header titles map to HEADER or GROUP by their type; stat entries map by class and sport,
        // with baseball split by Player.isABaseballPitcher on the entry's position. A header of
        // any other type, or a stat of any other sport, falls through to VIEWTYPE_NONE.
        Object item = getItem(position);
        if (item instanceof PlStatHeaderTitle) {
            PlStatHeaderTitle plStatHeaderTitle = (PlStatHeaderTitle) item;
            if (plStatHeaderTitle.getType() == PlStatHeaderTitle.RECENT_HEADER || plStatHeaderTitle.getType() == PlStatHeaderTitle.SEASON_HEADER) {
                return VIEWTYPE_HEADER;
            } else if (plStatHeaderTitle.getType() == PlStatHeaderTitle.GROUP) {
                return VIEWTYPE_GROUP;
            }
        } else if (item instanceof RecentPersonalStats) {
            RecentPersonalStats recentStat = (RecentPersonalStats) item;
            int sport = recentStat.getSport();
            if (sport == ConstantsData.FOOTBALL) {
                return VIEWTYPE_RECENTSTAT_FOOTBALL;
            } else if (sport == ConstantsData.BASKETBALL) {
                return VIEWTYPE_RECENTSTAT_BASKETBALL;
            } else if (sport == ConstantsData.BASEBALL) {
                String playerPosition = recentStat.getPosition();
                if (Player.isABaseballPitcher(playerPosition)) {
                    return VIEWTYPE_RECENTSTAT_BASEBALL_PIT;
                } else {
                    return VIEWTYPE_RECENTSTAT_BASEBALL_BAT;
                }
            }

        } else if (item instanceof PersonalSeasonStat) {
            PersonalSeasonStat seasonStat = (PersonalSeasonStat) item;
            int sport = seasonStat.getSport();
            if (sport == ConstantsData.FOOTBALL) {
                return VIEWTYPE_SEASONSTAT_FOOTBALL;
            } else if (sport == ConstantsData.BASKETBALL) {
                return VIEWTYPE_SEASONSTAT_BASKETBALL;
            } else if (sport == ConstantsData.BASEBALL) {
                String playerPosition = seasonStat.getPosition();
                if (Player.isABaseballPitcher(playerPosition)) {
                    return VIEWTYPE_SEASONSTAT_BASEBALL_PIT;
                } else {
                    return VIEWTYPE_SEASONSTAT_BASEBALL_BAT;
                }
            }

        }
        return VIEWTYPE_NONE;
    }
}
