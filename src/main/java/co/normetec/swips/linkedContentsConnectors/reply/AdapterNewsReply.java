/*
 * Holds the rows of the reply RecyclerView and an id map used to skip replies already shown.
 * setReplies appends unseen replies and redraws the whole list. addRefreshButton and
 * removeRefreshButton add or drop a trailing placeholder whose view type is 1, which
 * getItemViewType maps to the fetch-more row. onCreateViewHolder inflates either a HolderNewsReply
 * or a ReplyFetchMoreViewHolder, and onBindViewHolder fills reply rows only.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.model.board.Replies;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterNewsReply extends RecyclerView.Adapter {

    private static final int VIEWTYPE_COMMENTS_DATA = 0;
    private static final int VIEWTYPE_GET_MORE = 1;
    private ActivityNewsReply activityNewsReply;
    private Typeface regular, bold;
    /**
     * Rows in display order, including any fetch-more placeholder, read directly by position.
     */
    public List<Replies> mReplies;
    /**
     * Maps each reply id to itself, so a lookup that returns the id means the reply was already
     * added.
     */
    public SparseIntArray mRepliesIds;

    AdapterNewsReply(ActivityNewsReply context, Typeface regular, Typeface bold) {
        this.activityNewsReply = context;
        this.mReplies = new ArrayList<>();
        this.mRepliesIds = new SparseIntArray();
        this.regular = regular;
        this.bold = bold;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A failure here is logged to Crashlytics and Timber, and rethrown.
        try {
            // create a new view
            if (viewType == VIEWTYPE_COMMENTS_DATA) {
                View v = LayoutInflater.from(activityNewsReply)
                        .inflate(R.layout.item_recyclerview_news_reply_activity_reply, parent, false);
                HolderNewsReply vh = new HolderNewsReply(v, activityNewsReply);
                vh.setTypeface(bold, regular);
                return vh;
            } else {
                View v = LayoutInflater.from(activityNewsReply)
                        .inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
                return new ReplyFetchMoreViewHolder(v, activityNewsReply);
            }
        }catch (Exception e){
            Crashlytics.log("AdapterNewsReply");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a reply with view type 1 is the "fetch more" placeholder
        if (mReplies.get(position).getViewType() == 1) {
            return VIEWTYPE_GET_MORE;
        }
        return VIEWTYPE_COMMENTS_DATA;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEWTYPE_COMMENTS_DATA) {
            final HolderNewsReply holderNewsReply = (HolderNewsReply) holder;
            // The row at the last index hides its bottom divider; every other row shows it.
            int flag = (position == mReplies.size() - 1) ? HolderNewsReply.V_BOTTOM_INVISIBLE
                    : HolderNewsReply.V_BOTTOM_VISIBLE;
            holderNewsReply.bindData(mReplies.get(position), flag, position);

        } else {
            ReplyFetchMoreViewHolder replyFetchMoreViewHolder = (ReplyFetchMoreViewHolder) holder;
        }
    }

    public int setReplies(List<Replies> replies) {
        int c = 0;
        for (Replies comment : replies) {
            // A missing key returns 0, so a reply whose id is 0 looks already seen and is never
            // added. A duplicate id within the same batch is added once, then skipped.
            if (mRepliesIds.get(comment.getId()) != comment.getId()) {
                this.mReplies.add(replies.get(c));
            }
            // The id is recorded even when skipped, which keeps the map the set of every id passed
            // in.
            mRepliesIds.append(comment.getId(), comment.getId());
            c++;

        }
        notifyDataSetChanged();
        // Returns the count of distinct ids seen so far, not the row count. For example, 3 rows
        // plus a placeholder give 3.
        return mRepliesIds.size();
    }

    public void addRefreshButton(Replies replies) {
        this.mReplies.add(replies);
        // Notifies only the new last position, so there is no full redraw.
        notifyItemInserted(mReplies.size() - 1);
    }

    public void removeRefreshButton() {
        if (this.mReplies != null && !this.mReplies.isEmpty()) {
            // Removes the last row only if it is a placeholder, so calling this twice or with no
            // placeholder is harmless.
            if (this.mReplies.get(this.mReplies.size() - 1).getViewType() == 1) {
                this.mReplies.remove(this.mReplies.size() - 1);
                // After removal, size() equals the removed row's old index. For example, 5 rows
                // shrink to 4, and position 4 is notified.
                notifyItemRemoved(this.mReplies.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return (this.mReplies != null) ? this.mReplies.size() : 0;
    }
}
