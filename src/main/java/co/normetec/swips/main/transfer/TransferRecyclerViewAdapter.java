/*
 * Feeds a RecyclerView from one list of feed items. The first row is drawn as an upcoming filter
 * card, a landing Transfer in the second row gets its own view type, other rows are Transfers, and
 * an ExtraCallFailed entry at any position becomes a fetch-more row. Callers change the list
 * through loadMoreData, the refresh-button methods and removeEverything, each of which sends the
 * matching change notice. getItemViewType decides both which holder onCreateViewHolder builds and
 * which cast onBindViewHolder applies, so the two must agree.
 */
package co.normetec.swips.main.transfer;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewTransferBinding;
import co.normetec.swips.databinding.ItemRecyclerviewUpcomingBinding;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.main.feeds.TransferViewHolder;
import co.normetec.swips.main.feeds.UpcomingViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TransferRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    Typeface robotoBold;
    Typeface regular;
    LayoutInflater inflater;
    /**
     * Row order matches adapter positions. Row 0 must be an Upcoming and the other non-refresh
     * rows Transfers, or the casts during binding fail.
     */
    List<VaryingInfo> dataAndAds;
    String appLang;
    String country;
    boolean showDates;
    int fragmentIndex;

    boolean includeLanding;

    int imageUsageLevel;
    boolean excludeImage;
    float displayDensity;
    int cellHeight;
    int adViewWidthModifier;
    float maxElevationInDp;
    int sportType;
    int mThemeType;

    /**
     * View type ids returned by getItemViewType; GET_MORE is handled by the default branch in
     * onCreateViewHolder.
     */
    private static final int VIEWTYPE_TRANSFER_DATA = 0;
    private static final int VIEWTYPE_TRANSFER_LANDING = 1;
    private static final int VIEWTYPE_GET_MORE = 2;
    private static final int VIEWTYPE_FILTER = 3;


    int cellWidth;

    public Typeface getBold() {
        return robotoBold;
    }

    public Typeface getRegular() {
        return regular;
    }

    @Override
    public int getItemCount() {
        return dataAndAds == null ? 0 : dataAndAds.size();
    }

    /**
     * Derives pixel sizes from the screen density. With density 2.0 on a 1080-pixel-wide screen,
     * cellHeight is 280, cellWidth is 1080 - 40 = 1040 after two 10dp margins, and
     * adViewWidthModifier is (int) 5.86 = 5.
     */
    public TransferRecyclerViewAdapter(Activity activity, Typeface boldFont, Typeface regularFont, String appLang, String country, int fragmentIndex, int imageUsageLevel, boolean excludeImage, int sportType, int themeType) {
        this.activity = activity;
        robotoBold = boldFont;
        regular = regularFont;
        // The inflater is taken from this activity; setActivity replaces both together.
        inflater = activity.getLayoutInflater();
        dataAndAds = new ArrayList<>();
        this.appLang = appLang;
        this.country = country;
        this.fragmentIndex = fragmentIndex;
        this.imageUsageLevel = imageUsageLevel;
        this.excludeImage = excludeImage;
        this.sportType = sportType;
        mThemeType = themeType;
        Resources r = activity.getResources();
        displayDensity = r.getDisplayMetrics().density;
        int cellMargin = 10;

        cellHeight = (int) (140 * displayDensity);
        cellWidth = r.getDisplayMetrics().widthPixels - (int) (2 * cellMargin * displayDensity);
        adViewWidthModifier = (int) (2.93 * displayDensity);
        maxElevationInDp = 0;

    }

    /**
     * Swaps in a new activity and its inflater, then rebinds every row so that holders receive the
     * new activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();

        notifyDataSetChanged();
    }

    public void setImageUsageLevel(int level) {
        imageUsageLevel = level;
    }

    public void setShowDates(boolean thisBoolean) {
        showDates = thisBoolean;
    }

    /**
     * Appends an ExtraCallFailed entry as the last row, which is drawn as the fetch-more card.
     */
    public void addRefreshButtonAtTheBottom(ExtraCallFailed extraCallFailed) {
        if (dataAndAds == null) {
            dataAndAds = new ArrayList<>();
        }
        dataAndAds.add(extraCallFailed);
        notifyItemInserted(dataAndAds.size() - 1);
    }

    public void removeRefreshButtonAtTheBottom() {
        if (dataAndAds != null && !dataAndAds.isEmpty() && dataAndAds.get(dataAndAds.size() - 1) instanceof ExtraCallFailed) {
            dataAndAds.remove(dataAndAds.size() - 1);
            // After the removal the size equals the removed row's former position, so it is the
            // index to report.
            notifyItemRemoved(dataAndAds.size());
        }

    }

    /**
     * Sends a full data change notice even when the list was already empty.
     */
    public void removeEverything() {
        if (dataAndAds != null && !dataAndAds.isEmpty()) {
            dataAndAds.clear();
        }
        notifyDataSetChanged();
    }

    public void setIncludeLanding(boolean includeLanding) {
        this.includeLanding = includeLanding;
    }

    /**
     * The size before adding is the first inserted position. For example, 10 rows plus 5 new ones
     * give a range insert at 10 of length 5.
     */
    public void loadMoreData(List<VaryingInfo> list) {
        int curSize = dataAndAds.size();
        dataAndAds.addAll(list);
        this.notifyItemRangeInserted(curSize, list.size());

    }

    public VaryingInfo getData(int pos) {
        return dataAndAds.get(pos);
    }

    /**
     * Returns the list the adapter draws from, not a copy.
     */
    public List<VaryingInfo> getDataAndAds() {
        return dataAndAds;
    }

    /**
     * The order of checks matters: an ExtraCallFailed wins at any position, including 0, and row 1
     * is a landing row only if its Transfer says so.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataAndAds.get(position) instanceof ExtraCallFailed)
            return VIEWTYPE_GET_MORE;
        if (position == 0)
            return VIEWTYPE_FILTER;
        // Casts without a check, so row 1 must be a Transfer whenever it is not an
        // ExtraCallFailed.
        if (position == 1 && ((Transfer) dataAndAds.get(position)).isLanding())
            return VIEWTYPE_TRANSFER_LANDING;
        return VIEWTYPE_TRANSFER_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any failure while inflating or building a holder is logged to Crashlytics and Timber,
        // then rethrown. The rethrow compiles because the try body can throw only unchecked
        // exceptions.
        try {
            RecyclerView.ViewHolder holder;
            ViewDataBinding binding;
            switch (viewType) {
                case VIEWTYPE_FILTER: {
                    // The filter row reuses the upcoming layout and holder, sized with the
                    // argument 1 rather than the theme type.
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_upcoming, parent, false);
                    GUIUtilFuncs.updateFonts(((ItemRecyclerviewUpcomingBinding) binding).getRoot(), robotoBold, regular);
                    holder = new UpcomingViewHolder((ItemRecyclerviewUpcomingBinding) binding);
                    ((UpcomingViewHolder) holder).drawWRTDeviceWidth(1);
                    break;
                }
                case VIEWTYPE_TRANSFER_DATA: {
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_transfer, parent, false);
                    GUIUtilFuncs.updateFonts(((ItemRecyclerviewTransferBinding) binding).getRoot(), robotoBold, regular);
                    holder = new TransferViewHolder((ItemRecyclerviewTransferBinding) binding);
                    ((TransferViewHolder) holder).drawWRTDeviceWidth(mThemeType);
                    break;
                }
                // Builds exactly the same holder as the data case; the two types differ only in
                // how getItemViewType labels them.
                case VIEWTYPE_TRANSFER_LANDING: {
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_transfer, parent, false);
                    GUIUtilFuncs.updateFonts(((ItemRecyclerviewTransferBinding) binding).getRoot(), robotoBold, regular);
                    holder = new TransferViewHolder((ItemRecyclerviewTransferBinding) binding);
                    ((TransferViewHolder) holder).drawWRTDeviceWidth(mThemeType);
                    break;
                }
                default: {
                    View view = inflater.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
                    holder = new FetchMoreViewHolder(view);
                    break;
                }
            }
            return holder;
        } catch (Exception e) {
            Crashlytics.log("TransferRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Recomputes the view type from the position, so each cast matches the holder built in
        // onCreateViewHolder.
        switch (getItemViewType(position)) {
            case VIEWTYPE_GET_MORE: {
                ((FetchMoreViewHolder) holder).bindData(activity, (ExtraCallFailed) getData(position));
                break;
            }
            case VIEWTYPE_FILTER: {
                ((UpcomingViewHolder) holder).bindData(activity, (Upcoming) getData(position));
                break;
            }
            // Landing and ordinary rows bind the same way; the last argument tells the holder
            // whether this is row 1.
            case VIEWTYPE_TRANSFER_LANDING: {
                ((TransferViewHolder) holder).bindData(activity, (Transfer) getData(position), appLang, country, sportType, imageUsageLevel, excludeImage, position == 1);
                break;
            }
            default: {
                ((TransferViewHolder) holder).bindData(activity, (Transfer) getData(position), appLang, country, sportType, imageUsageLevel, excludeImage, position == 1);
                break;
            }
        }
    }

}
