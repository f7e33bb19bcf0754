/*
 * Backs a RecyclerView with one mixed list of VaryingInfo items: BoardHistoryElement entries,
 * NumComments rows and ExtraCallFailed rows appended at the bottom. getItemViewType maps each
 * item's runtime class to one of three view types. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the item back to that class. The mutators removeEverything,
 * loadMoreData, addRefreshButtonAtTheBottom and removeRefreshButtonAtTheBottom each change the
 * list and then send the matching notify call so the RecyclerView stays in step with dataAndAds.
 */
package co.normetec.swips.main.mycomments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.BoardHistoryElement;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.swips.R;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyCommentsRecyclerViewAdapter extends RecyclerView.Adapter {
    private static final int VIEWTYPE_TRANSFER_DATA = 0;
    private static final int VIEWTYPE_GET_MORE = 1;
    private static final int VIEWTYPE_NUMCOMMENTS = 2;
    Activity mActivity;
    Context context;
    /**
     * Holds every row in display order, and the adapter position equals the list index. It is
     * created empty in the constructor, so the null checks elsewhere only matter if the field is
     * reassigned.
     */
    List<VaryingInfo> dataAndAds;
    Typeface bold, regular;
    String appLang;
    /**
     * Passed unchanged to every MyCommentsViewHolder bind, where it selects between the two
     * drawables of each icon pair.
     */
    int themeType;

    public MyCommentsRecyclerViewAdapter(Context context, Activity activity, Typeface mainRegular, Typeface mainBold, String appLang, int themeType) {
        this.context = context;
        this.regular = mainRegular;
        this.bold = mainBold;
        this.appLang = appLang;
        dataAndAds = new ArrayList<>();
        this.themeType = themeType;
        mActivity = activity;
    }

    /**
     * Chooses the layout from viewType. Typefaces are applied once here, so later rebinds do not
     * have to set them again.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == VIEWTYPE_TRANSFER_DATA) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.item_recyclerview_mycomments, null, false);
                MyCommentsViewHolder myCommentsViewHolder = new MyCommentsViewHolder(v);
                myCommentsViewHolder.setTypeface(bold, regular);
                return myCommentsViewHolder;
            } else if (viewType == VIEWTYPE_NUMCOMMENTS) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.item_recyclerview_mycomments_numcomments, null, false);
                MyNumCommentsViewHolder myNumCommentsViewHolder = new MyNumCommentsViewHolder(v);
                myNumCommentsViewHolder.setTypeface(bold, regular);
                return myNumCommentsViewHolder;
            } else {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Only this row inflates against parent, with attachToRoot set to false, so its
                // root layout params come from the RecyclerView. The other two inflate with a null
                // root.
                View v = vi.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
                return new FetchMoreViewHolder(v);
            }

        } catch (Exception e) {
            // Records the failure in Crashlytics and Timber, then rethrows it so the creation
            // failure still reaches RecyclerView.
            Crashlytics.log("MyCommentsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }


    /**
     * Relies on getItemViewType so that each cast matches the holder created for that type. An
     * item of any other class falls into the BoardHistoryElement cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == VIEWTYPE_TRANSFER_DATA) {
            ((MyCommentsViewHolder) holder).bindData(context, (BoardHistoryElement) dataAndAds.get(position), appLang, position, themeType);
        } else if (getItemViewType(position) == VIEWTYPE_NUMCOMMENTS) {
            ((MyNumCommentsViewHolder) holder).bindData(context, (NumComments) dataAndAds.get(position));
        } else
            ((FetchMoreViewHolder) holder).bindData(mActivity, (ExtraCallFailed) dataAndAds.get(position));
    }

    /**
     * Checks ExtraCallFailed first, then NumComments. Every other class is treated as a
     * BoardHistoryElement row.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataAndAds.get(position) instanceof ExtraCallFailed) {
            return VIEWTYPE_GET_MORE;
        } else if (dataAndAds.get(position) instanceof NumComments) {
            return VIEWTYPE_NUMCOMMENTS;
        } else {
            return VIEWTYPE_TRANSFER_DATA;
        }
    }

    @Override
    public int getItemCount() {
        if (dataAndAds != null)
            return dataAndAds.size();
        else
            return 0;
    }

    public void removeEverything() {
        if (dataAndAds != null && !dataAndAds.isEmpty())
            dataAndAds.clear();

        notifyDataSetChanged();
    }

    /**
     * Removes whatever item is last, so it must only be called while the bottom row is the
     * ExtraCallFailed item. For example, with 5 items index 4 is removed, size becomes 4, and
     * notifyItemRemoved(4) reports the old last index.
     */
    public void removeRefreshButtonAtTheBottom() {
        if (dataAndAds != null && !dataAndAds.isEmpty()) {
            dataAndAds.remove(dataAndAds.size() - 1);
            notifyItemRemoved(dataAndAds.size());
        }
    }

    public void loadMoreData(List<VaryingInfo> extraFeeds) {
        // The size must be captured before addAll. For example, 10 existing items plus 5 extras
        // notify an insertion of 5 starting at index 10.
        int scrollPosition = dataAndAds.size();

        // Set and notify here
        dataAndAds.addAll(extraFeeds);
        notifyItemRangeInserted(scrollPosition, extraFeeds.size());
    }

    public void addRefreshButtonAtTheBottom(ExtraCallFailed refreshLoadMoreFragment) {
        if (dataAndAds == null) dataAndAds = new ArrayList<>();

        dataAndAds.add(refreshLoadMoreFragment);
        // After the add, size - 1 is the new item's index. For an empty list that is index 0.
        notifyItemInserted(dataAndAds.size() - 1);
    }
}
