/*
 * Row shown at the end of the reply list; tapping its image asks the activity to load more
 * replies.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class ReplyFetchMoreViewHolder extends RecyclerView.ViewHolder {
    ImageView iVFetchMore;

    ReplyFetchMoreViewHolder(View v, ActivityNewsReply activityNewsReply) {
        super(v);
        iVFetchMore = v.findViewById(R.id.fetchMore);

        // The listener is set once, when the holder is created, because this row carries no
        // per-position data.
        iVFetchMore.setOnClickListener((View view) -> {
            activityNewsReply.getReplies();
        });
    }
}
