/*
 * Feeds a RecyclerView with reply items, inflating each row into a HolderBestNewsReply and filling
 * its name, comment and like checkbox. The comment text is measured in a task posted to the view,
 * and the line counts of earlier rows, kept by position, decide whether a row is cut to one line.
 * Tapping the checkbox or its surrounding frame flips the item's like flag and count locally and
 * forwards the change to the hosting activity. setBestReplyData replaces the list and resets the
 * counts, while setMoreBestReplyData puts one item at the top.
 */
package co.normetec.swips.linkedContentsConnectors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.model.board.Best_replies;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterBestNewsReply extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mCtx;

    private List<Best_replies> mBestReplies;
    private Typeface robotoBold;
    private Typeface regular;
    private Activity mActivity;
    /**
     * Keyed by adapter position. SparseIntArray.get returns 0 for a missing key, so a row not yet
     * measured adds nothing to the sum in onBindViewHolder.
     */
    private SparseIntArray mReplyLineCounts = new SparseIntArray();

    public Typeface getBold() {
        return robotoBold;
    }

    public Typeface getRegular() {
        return regular;
    }

    public AdapterBestNewsReply(Activity activity, Typeface bold, Typeface regular) {
        mActivity = activity;
        this.robotoBold = bold;
        this.regular = regular;
        mBestReplies = new ArrayList<>();
    }

    /**
     * Clears the line counts so truncation starts over for the new data.
     */
    public void setBestReplyData(List<Best_replies> list ) {
        mReplyLineCounts.clear();
        mBestReplies.clear();
        mBestReplies = list;
        notifyDataSetChanged();
    }

    public void setMoreBestReplyData(Best_replies list) {
        // Inserting at index 0 makes the new reply the first row, and notifyDataSetChanged then
        // rebinds every row.
        mBestReplies.add(0, list );
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // passed only so the layout params are resolved.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_recyclerview_news_best_reply, parent, false);
            return new HolderBestNewsReply(view);
        } catch (Exception e) {
            Crashlytics.log(AdapterBestNewsReply.class.getSimpleName());
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is captured by the lambdas below, so later clicks change the item that was
        // bound here, not whatever item sits at this position by then.
        final Best_replies brl = mBestReplies.get(position);
        final HolderBestNewsReply holderBestNewsReply = (HolderBestNewsReply) holder;

        holderBestNewsReply.tVComment.setTypeface(regular);
        holderBestNewsReply.tVName.setTypeface(robotoBold);

        // On API 21 and above 8dp of extra spacing is added, converted to pixels (for example 16px
        // at density 2.0). Older versions use a 1.1 multiplier instead.
        if (Build.VERSION.SDK_INT >= 21) {
            holderBestNewsReply.tVComment.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mActivity.getResources().getDisplayMetrics()), 1);
        } else {
            holderBestNewsReply.tVComment.setLineSpacing(0, 1.1f);
        }

        // Posting defers the work until the view has been laid out, so getLineCount can report the
        // wrapped line count.
        holderBestNewsReply.tVComment.post(() -> {
            holderBestNewsReply.cBLike.setChecked(brl.getIs_liked() == 1);
            // Recycled holders may still carry one-line truncation from an earlier row, so the
            // limit is lifted before the text is set and measured.
            holderBestNewsReply.tVComment.setMaxLines(Integer.MAX_VALUE);
            holderBestNewsReply.tVComment.setEllipsize(null);
            holderBestNewsReply.tVComment.setText((brl.getText() != null ? brl.getText() : ""));
            holderBestNewsReply.tVName.setText((brl.getUser_name() != null ? brl.getUser_name() : ""));

            // This is read before any truncation is applied below, so the count stored for this
            // position reflects the full text.
            final int lc = holderBestNewsReply.tVComment.getLineCount();
            // Once the rows above add up to two or more lines, each later row is cut to one
            // line ending in an ellipsis. For example, rows of 1 and 1 lines reach 2, so the third
            // row is truncated.
            int linesAbove = 0;
            for (int i = 0; i < position; i++) linesAbove += mReplyLineCounts.get(i);
            if (linesAbove >= 2) {
                holderBestNewsReply.tVComment.setMaxLines(1);
                holderBestNewsReply.tVComment.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Counts are kept by list position, so binding a row again replaces its count rather
            // than adding to it. They are cleared only in setBestReplyData.
            mActivity.runOnUiThread(()->{
                mReplyLineCounts.put(position, lc);
            });
        });

        // The checkbox toggles its own checked state. This listener only updates the item and
        // reports the new state through InAppBrowserActivity, so a host of any other type fails
        // the cast.
        holderBestNewsReply.cBLike.setOnClickListener(v -> {
            if (brl.getIs_liked() == 1) {
                ((InAppBrowserActivity) mActivity).postOrDeleteReplyLike(brl.getId(), false);
                brl.setIs_liked(0);

                // Clamped so an unlike never drives the count below zero.
                if (brl.getLike_count() <= 0) brl.setLike_count(0);
                else brl.setLike_count(brl.getLike_count() - 1);

            } else {
                ((InAppBrowserActivity) mActivity).postOrDeleteReplyLike(brl.getId(), true);
                brl.setIs_liked(1);
                brl.setLike_count(brl.getLike_count() + 1);

            }
        });


        // performClick toggles the checkbox and runs its listener, so a tap on the frame acts
        // exactly like a tap on the checkbox.
        holderBestNewsReply.fLLikeCheckBox.setOnClickListener((view) -> {
            holderBestNewsReply.cBLike.performClick();
        });

    }

    @Override
    public int getItemCount() {
        return mBestReplies.size();
    }

}
