/*
 * Holds the "fetch more" row of a RecyclerView. bindData makes a tap turn an ExtraCallFailed
 * item's spinner index, fragment index and status into a LoadMoreDataEvent. The event goes to the
 * load-more method of whichever known activity the context is. Otherwise it is posted on the
 * application's Otto bus.
 */
package co.normetec.swips.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class FetchMoreViewHolder extends RecyclerView.ViewHolder {

    ImageView adCoverImage;

    public FetchMoreViewHolder(View itemView) {
        super(itemView);
        // The fetchMore view is looked up once per holder and kept in adCoverImage.
        adCoverImage = itemView.findViewById(R.id.fetchMore);

    }

    /**
     * Only sets a click listener; the item's values are read at click time, not at bind time.
     */
    public void bindData(Context context, ExtraCallFailed preferenceActionBar) {


        itemView.setOnClickListener((View view) -> {
            try {
                // The event is built before the activity check, but the TransferCommentsActivity
                // branch ignores it and calls its own download method.
                LoadMoreDataEvent event = new LoadMoreDataEvent(preferenceActionBar.getSpinnerIndex(), preferenceActionBar.getFragmentIndex(), preferenceActionBar.getStatus());
                // The instanceof checks run in order and only the first match is called. The final
                // branch casts the context to AndroidApplication, so a context matching none of
                // the checks must be the application object.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).loadMoreDataForFeedScoreNewsOrVideo(event);
                } else if (context instanceof DetailedActivity) {
                    ((DetailedActivity) context).loadMoreData(event);
                } else if (context instanceof ViewThreadActivity) {
                    ((ViewThreadActivity) context).loadMoreData(event);
                }else if (context instanceof BoardActivity) {
                    ((BoardActivity) context).loadMoreData(event);
                }else if (context instanceof ViewFeedbackListActivity) {
                    ((ViewFeedbackListActivity) context).loadMoreData(event);
                } else if (context instanceof TransferCommentsActivity) {
                    ((TransferCommentsActivity) context).downloadMoreTransferComments();
                }  else if (context instanceof MyCommentsActivity) {
                    ((MyCommentsActivity) context).isRetrievingCommentsAtTheMoment = false;
                    ((MyCommentsActivity) context).callForMoreData(event);
                } else {
                    ((AndroidApplication) context).getBus().post(event);
                }
            } catch (Exception e) {
                // Any failure in dispatch, including a failed cast in the last branch, is logged
                // to Timber and Crashlytics and the tap does nothing further.
                timber.log.Timber.e(e);
                Crashlytics.logException(e);
            }
        });
    }
}
