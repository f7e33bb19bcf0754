/*
 * Shows league lists for three sports in one RecyclerView as a flat sequence, in the order
 * football, basketball, baseball. Each non-empty list gets a header row with the sport name,
 * followed by one row per league. updateLeaguePreference and clearData replace the lists,
 * recompute each header's position in footballIndex, basketballIndex and baseballIndex (-1 when a
 * sport has no header), then refresh the view. getItemCount, getItemViewType and onBindViewHolder
 * all derive rows from those indices and the list sizes, so the indices must be recomputed
 * whenever a list changes. Tapping a league row posts a StartDetailedActivityEvent on the
 * application's event bus.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ViewAllLeaguesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;

    Typeface bold;
    Typeface regular;
    Typeface medium;
    Context context;
    String appLang;

    /**
     * Adapter positions of the sport headers, or -1 when that sport's list is empty and so has no
     * header.
     */
    int footballIndex;
    int baseballIndex;
    int basketballIndex;
    public static final int VIEWTYPE_TITLE = 0;
    public static final int VIEWTYPE_ITEM = 1;

    /**
     * excludeImage and imageUsageLevel are passed unchanged to UtilFuncs.loadLeagueImage for every
     * league row.
     */
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;

    List<League> footballList;
    List<League> basketballList;
    List<League> baseballList;

    public ViewAllLeaguesRecyclerViewAdapter(Typeface bold, Typeface regular, Typeface medium, Context context, String appLang, boolean excludeImage, int imageUsageLevel, int themeType) {
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        this.context = context;
        this.appLang = appLang;
        // The inflater comes from the passed context and is used for every row in
        // onCreateViewHolder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
        footballList = new ArrayList<>();
        baseballList = new ArrayList<>();
        basketballList = new ArrayList<>();

        footballIndex = -1;
        basketballIndex = -1;
        baseballIndex = -1;
    }

    /**
     * A null argument becomes an empty list, so that sport gets no header. Non-null lists are
     * stored as given, not copied, so later changes the caller makes to them are not reflected in
     * the header indices until this method runs again.
     */
    public void updateLeaguePreference(List<League> leaguePreferenceFootball, List<League> leaguePreferenceBasketball, List<League> leaguePreferenceBaseball) {

        if (leaguePreferenceFootball != null) {
            this.footballList = leaguePreferenceFootball;
        } else {
            this.footballList = new ArrayList<>();
        }

        if (leaguePreferenceBaseball != null) {
            this.baseballList = leaguePreferenceBaseball;
        } else {
            this.baseballList = new ArrayList<>();
        }

        if (leaguePreferenceBasketball != null) {
            this.basketballList = leaguePreferenceBasketball;
        } else {
            this.basketballList = new ArrayList<>();
        }

        footballIndex = -1;
        basketballIndex = -1;
        baseballIndex = -1;

        // Header positions: each non-empty sport gets a header followed by its leagues
        if (!footballList.isEmpty()) {
            footballIndex = 0;
            if (!basketballList.isEmpty()) {
                // Worked example with football 3, basketball 2 and baseball 4 leagues: football
                // header 0 with leagues 1-3, basketball header 4 (3 + 1) with leagues 5-6,
                // baseball header 7 (3 + 2 + 2) with leagues 8-11.
                basketballIndex = footballList.size() + 1;
                if (!baseballList.isEmpty()) {
                    baseballIndex = footballList.size() + basketballList.size() + 2;
                }
            } else if (!baseballList.isEmpty()) {
                baseballIndex = footballList.size() + 1;
            }
        } else if (!basketballList.isEmpty()) {
            // Without football, basketball moves to the top, and baseball follows after
            // basketball's header and leagues.
            basketballIndex = 0;
            if (!baseballList.isEmpty()) {
                baseballIndex = basketballList.size() + 1;
            }
        } else if (!baseballList.isEmpty()) {
            baseballIndex = 0;
        }

        // A full refresh is needed because header positions and the row count may all shift.
        notifyDataSetChanged();
    }

    /**
     * Drops all lists and headers, leaving an empty list whose item count is 0.
     */
    public void clearData() {
        footballList = new ArrayList<>();
        baseballList = new ArrayList<>();
        basketballList = new ArrayList<>();

        footballIndex = -1;
        basketballIndex = -1;
        baseballIndex = -1;

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflation errors are logged to Crashlytics and Timber, then rethrown.
        try {
            // Title rows get the bold typeface and league rows the regular one. Any view type
            // other than VIEWTYPE_TITLE gets a league row.
            if (viewType == VIEWTYPE_TITLE) {
                View view = inflater.inflate(R.layout.item_recyclerview_viewallleagues_header, parent, false);
                ViewAllLeaguesHeaderViewHolder holder = new ViewAllLeaguesHeaderViewHolder(view);
                holder.setTypeface(bold);
                return holder;
            } else {
                View view = inflater.inflate(R.layout.item_recyclerview_viewallleagues_item, parent, false);
                ViewAllLeaguesItemsViewHolder holder = new ViewAllLeaguesItemsViewHolder(view);
                holder.setTypeface(regular);
                return holder;
            }

        } catch (Exception e) {
            Crashlytics.log("ViewAllLeaguesRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            // Rethrown after logging, so the failure still reaches RecyclerView instead of the
            // method returning no holder.
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {

        // Headers are matched first, so a position equal to a header index never reaches the
        // league branches whose ranges also cover it. The casts rely on getItemViewType giving
        // header holders for exactly these positions. bindData compares the sport id passed here
        // with the ConstantsData sport constants.
        if (i == footballIndex) {
            ((ViewAllLeaguesHeaderViewHolder) viewholder).bindData(context, 1);
        } else if (i == basketballIndex) {
            ((ViewAllLeaguesHeaderViewHolder) viewholder).bindData(context, 23);
        } else if (i == baseballIndex) {
            ((ViewAllLeaguesHeaderViewHolder) viewholder).bindData(context, 26);
        } else if (footballIndex != -1 &&
                i <= footballIndex + footballList.size() + 1) {
            // Football's header is at 0, so a league at position i is read with get(i - 1), and
            // the last league (i equal to the list size) gets isLast true. Example with 3 leagues:
            // position 3 reads get(2) with true, and position 1 reads get(0) with false.
            if (i < footballList.size()) {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, footballList.get(i - 1), false);
            } else {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, footballList.get(i - 1), true);
            }
        } else if (basketballIndex != -1 &&
                i <= basketballIndex + basketballList.size() + 1) {
            // The league at position i is list entry i - basketballIndex - 1. Example with the
            // header at 4 and 2 leagues: position 5 reads entry 0 with isLast false (5 < 6), and
            // position 6 reads entry 1 with true.
            if (i < basketballIndex + basketballList.size()) {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, basketballList.get(i - basketballIndex - 1), false);
            } else {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, basketballList.get(i - basketballIndex - 1), true);
            }
        } else if (baseballIndex != -1 &&
                i <= baseballIndex + baseballList.size() + 1) {
            // Same offset rule: with the header at 7, position 8 reads baseball entry 0.
            if (i < baseballIndex + baseballList.size()) {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, baseballList.get(i - baseballIndex - 1), false);
            } else {
                ((ViewAllLeaguesItemsViewHolder) viewholder).bindData(context, baseballList.get(i - baseballIndex - 1), true);
            }
        }

    }

    @Override
    public int getItemCount() {

        // counter sums the leagues and count the headers, one per non-empty list. With 3, 2 and 4
        // leagues this gives 9 + 3 = 12 rows.
        int counter = 0;
        int count = 0;
        if (footballList != null && !footballList.isEmpty()) {
            count++;
            counter = counter + footballList.size();
        }
        if (basketballList != null && !basketballList.isEmpty()) {
            count++;
            counter = counter + basketballList.size();
        }
        if (baseballList != null && !baseballList.isEmpty()) {
            count++;
            counter = counter + baseballList.size();
        }

        return counter + count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions equal to a header index are titles. An index of -1 never matches, so a sport
        // without leagues adds no header.
        if (position == footballIndex || position == baseballIndex || position == basketballIndex)
            return VIEWTYPE_TITLE;
        else return VIEWTYPE_ITEM;
    }


    /**
     * Non-static so bindData can read appLang, excludeImage and imageUsageLevel from the adapter.
     */
    public class ViewAllLeaguesItemsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.countryName)
        TextView countryName;
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.leagueImage)
        ImageView leagueImage;
        @BindView(R.id.leagueName)
        TextView leagueName;

        View v;

        public ViewAllLeaguesItemsViewHolder(View itemView) {
            super(itemView);
            // The whole row view is kept so bindData can make the entire row tappable.
            v = itemView;
            ButterKnife.bind(this, itemView);

        }

        public void setTypeface(Typeface typeface) {
            leagueName.setTypeface(typeface);
            countryName.setTypeface(typeface);
        }

        /**
         * Rebinds a possibly recycled row: the image, localized name and country are set, and the
         * click listener is replaced so it refers to this league.
         */
        public void bindData(Context context, League league, boolean isLast)
        {
            UtilFuncs.loadLeagueImage(context, league.getMainImageUrl(), league.getImageCacheVersion(), leagueImage, excludeImage, imageUsageLevel);

            leagueName.setText(league.getNameLocal(appLang));
            countryName.setText(league.getCountry_name());

            // The context is cast to AndroidApplication, so bindData must receive the application
            // context. Any other context makes the tap throw ClassCastException.
            v.setOnClickListener(view -> ((AndroidApplication) context).getBus().post(new StartDetailedActivityEvent(league.getId(), 0, league.getSport(), false, "", league.getCategory())));

        }

    }

    public class ViewAllLeaguesHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sportName)
        TextView sportName;

        public ViewAllLeaguesHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTypeface(Typeface typeface) {
            sportName.setTypeface(typeface);
        }

        /**
         * Sets the upper-cased sport label for the matching ConstantsData sport id. An id that
         * matches none keeps the previous text, which may come from a recycled row.
         */
        public void bindData(Context context, int sportId) {
            if (sportId == ConstantsData.FOOTBALL) {
                sportName.setText(context.getResources().getString(R.string.WO006).toUpperCase());
            } else if (sportId == ConstantsData.BASEBALL) {
                sportName.setText(context.getResources().getString(R.string.WO007).toUpperCase());
            } else if (sportId == ConstantsData.BASKETBALL) {
                sportName.setText(context.getResources().getString(R.string.WO008).toUpperCase());
            }

        }
    }

}
