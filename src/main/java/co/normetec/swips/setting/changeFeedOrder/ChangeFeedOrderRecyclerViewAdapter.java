/*
 * Shows a reorderable list of followed leagues, teams and players below a fixed notice row. Row 0
 * always holds the explanation notice and row n holds list item n-1, so every step from position
 * to list index subtracts one. getItemViewType picks the holder kind, onCreateViewHolder inflates
 * it, and onBindViewHolder fills it and, for list rows, arms a touch handle that asks the drag
 * listener to start a drag. SimpleItemTouchHelperCallback reports each drag step through
 * onItemMove, which reorders the caller's list in place while keeping the notice row fixed.
 */
package co.normetec.swips.setting.changeFeedOrder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.R;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsRecyclerViewHolderEmpty;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsViewHolder;
import co.normetec.swips.views.viewholders.EditFeedNoticeViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ChangeFeedOrderRecyclerViewAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    public static final int VIEWTYPE_LEAGUE = 0;
    public static final int VIEWTYPE_TEAM = 1;
    public static final int VIEWTYPE_PLAYER = 2;
    public static final int VIEWTYPE_NOTICE = 3;

    /**
     * Held by reference; onItemMove swaps entries in this same list, so the caller's list reflects
     * the new order.
     */
    List<Info> myFeedList;
    Context context;
    Typeface regular, bold;
    String appLang;
    boolean excludeImage;
    int imageUsageLevel;
    /**
     * Starts empty so row 0 can bind before setSpannableStringExplanation is called.
     */
    SpannableString explanation;
    int mThemeType;
    LayoutInflater inflater;
    /**
     * Receives onStartDrag when a row's handle is touched down.
     */
    private final OnStartDragListener mDragStartListener;

    public ChangeFeedOrderRecyclerViewAdapter(Context context, Typeface regular, Typeface bold,
       String appLang, boolean excludeImage, int imageUsageLevel, int theme_type,
       OnStartDragListener dragStartListener) {
        this.context = context;
        this.regular = regular;
        this.bold = bold;
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        explanation = new SpannableString("");
        mThemeType = theme_type;
        mDragStartListener = dragStartListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSpannableStringExplanation(SpannableString explanation) {
        this.explanation = explanation;
    }

    /**
     * Sends no change notification, so rows already on screen are not refreshed by this call
     * alone.
     */
    public void setMyFeedList(List<Info> data) {
        myFeedList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View itemView;
            // All three followed-item types share one layout and holder; the type only affects
            // which list item is later bound.
            if (viewType == VIEWTYPE_LEAGUE || viewType == VIEWTYPE_TEAM || viewType == VIEWTYPE_PLAYER) {
                itemView = inflater.inflate(R.layout.item_recyclerview_editfeed_activity_items, parent, false);
                ViewAllFollowingsViewHolder result = new ViewAllFollowingsViewHolder(itemView);
                result.setTypeface(context, regular, mThemeType, false);
                result.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                result.setContext(context);
                return result;
            } else if (viewType == VIEWTYPE_NOTICE) {
                itemView = inflater.inflate(R.layout.item_recyclerview_editfeed_notice, null, false);
                EditFeedNoticeViewHolder result = new EditFeedNoticeViewHolder(itemView);
                result.setTypeface(regular);
                return result;
            } else{
                itemView = inflater.inflate(R.layout.empty_space, parent, false);
                return new AdjustPushItemsRecyclerViewHolderEmpty(itemView);
            }
        } catch (Exception e) {
            Crashlytics.log("ChangeFeedOrderRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows have nothing to bind.
        if (!(holder instanceof AdjustPushItemsRecyclerViewHolderEmpty)) {
            // Position 0 is always the notice type, so this cast holds.
            if (position == 0) {
                EditFeedNoticeViewHolder edit_viewHolder = (EditFeedNoticeViewHolder) holder;
                edit_viewHolder.bindData(explanation);
            } else {
                ViewAllFollowingsViewHolder myfeed_viewHolder = (ViewAllFollowingsViewHolder) holder;
                myfeed_viewHolder.bindData(context, getItemAt(position), appLang, false, true);
                // Touch-down on the handle starts a drag at once, without waiting for a long
                // press; returning false leaves the event to other handlers.
                myfeed_viewHolder.getMenuPreferenceSetting().setOnTouchListener((v, event) -> {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the notice: a null list shows only the notice, and three items give
        // four rows.
        return myFeedList == null ? 1 : 1 + myFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEWTYPE_NOTICE;
        else {
            // Offset by one because row 0 is the notice.
            Info item = myFeedList.get(position - 1);
            // info types: 0 league, 1 team, 2 player
            if (item.getInfoType() == 0) return VIEWTYPE_LEAGUE;
            else if (item.getInfoType() == 1) return VIEWTYPE_TEAM;
            else if (item.getInfoType() == 2) return VIEWTYPE_PLAYER;
            else return -1;
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A drag of the notice row itself changes nothing.
        if (fromPosition == 0) { /* Do Nothing */}
        else {
            if (toPosition == 0) { /* 0번 아이템 자리를 대체할 수 없으므로 1번 자리로 변경 */
                toPosition = 1;
            }
            // Moves the item by adjacent swaps. Example: row 1 to row 3 swaps list indices 0 and
            // 1, then 1 and 2, so the first item ends at index 2 and the two after it shift up;
            // row 3 to row 1 swaps 2 and 1, then 1 and 0.
            try {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition - 1; i < toPosition - 1; i++) {
                        Collections.swap(myFeedList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition - 1; i > toPosition - 1; i--) {
                        Collections.swap(myFeedList, i, i - 1);
                    }
                }
                // Reported with the clamped target, so the rows on screen match the list.
                notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
            }
        }
        // Always reports the move as accepted, even for the notice row.
        return true;
    }

    /**
     * Maps a row to list index position minus one; returns null for the notice row, an
     * out-of-range row or a null list.
     */
    public Info getItemAt(int position) {
        try {
            return myFeedList.get(position - 1);
        } catch (Exception e) {
        }
        return null;
    }
}
