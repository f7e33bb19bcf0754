/*
 * Feeds a RecyclerView with a discussion board: row 0 is always a header (a transfer poll view
 * when infoType is INFO_TYPE_TRANSFER, otherwise a warning line), followed by either one
 * not-available row or one row per comment, plus a load-more row at the bottom after a failed
 * call. getItemCount and getItemViewType work out that layout from shared state:
 * firstApiCallReturned, lastCallFailed and the comment list. Each mutating method therefore
 * updates those fields first and then sends the matching notify calls. Comments arrive through
 * refreshBoardCommentElementGetList, which replaces them, or addCommentsToBottom, which appends
 * after dropping duplicates at the bottom timestamp. Vote counts and the transfer source only
 * rebind the header row.
 */
package co.normetec.swips.details.common.discussionboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.views.viewholders.PlainTextViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DiscussionBoardFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; TYPE_WARNING is the header at position 0, and how it
     * is drawn depends on infoType.
     */
    private static final int TYPE_POLL = -1;
    private static final int TYPE_WARNING = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_NOT_AVAILABLE = 2;
    private static final int TYPE_LOAD_MORE = 3;

    // board info types
    private static final int INFO_TYPE_MATCH = 5;
    private static final int INFO_TYPE_TRANSFER = 8;

    Context context;
    int mThemeType;

    Typeface bold, regular;

    //general boardDiscussionFragment
    int infoType, sport, imageUsageLevel, transferId;
    /**
     * firstApiCallReturned stays false until the first list of comments is handled, and until then
     * only the header row is counted.
     */
    boolean excludeImage, firstApiCallReturned;

    //prefs
    String appLang, country, userAccountId;
    float density;

    //data
    boolean resetAccumulatedLikeAndHateCounts, lastCallFailed;
    long numLikes, numHates;
    long mAwayTeamVotes, mHomeTeamVotes;
    /**
     * Comments in display order, newest first; the comment at list index i is shown at adapter
     * position i + 1 because the header takes position 0.
     */
    List<BoardCommentElementGet> boardCommentElementGetList;

    /**
     * Source name shown in the transfer poll header; null when addSource was given an invalid
     * source.
     */
    String sourceNameForTransfer;

    /**
     * Passed to the load-more row when it binds; set by showRefreshBottom or
     * addRefreshButtonAtTheBottom and cleared once comments load.
     */
    ExtraCallFailed callFailed;
    /**
     * Used in onBindViewHolder to pick which object binds the load-more row.
     */
    Activity mActivity;

    /**
     * Starts with zero votes, an empty list and firstApiCallReturned false, so getItemCount is 1
     * (header only) until data arrives.
     */
    public DiscussionBoardFragmentRecyclerViewAdapter(Context context, Typeface bold, Typeface regular, int infoType, int sport, int imageUsageLevel, boolean excludeImage, String appLang, String country, String userAccountId, int themeType, float density, Activity activity) {
        this.context = context;
        this.bold = bold;
        this.regular = regular;
        this.infoType = infoType;
        this.sport = sport;
        this.imageUsageLevel = imageUsageLevel;
        this.excludeImage = excludeImage;
        this.appLang = appLang;
        this.country = country;
        this.userAccountId = userAccountId;
        numLikes = 0;
        numHates = 0;
        this.density = density;
        this.mThemeType = themeType;
        firstApiCallReturned = false;
        resetAccumulatedLikeAndHateCounts = true;
        mHomeTeamVotes = 0;
        mAwayTeamVotes = 0;
        boardCommentElementGetList = new ArrayList<>();
        lastCallFailed = false;
        this.mActivity = activity;
    }

    public void setUserAccountId(String userAccountId)
    {
        this.userAccountId = userAccountId;
    }

    /**
     * Replaces all comments; it notifies removal of every old row and insertion of every new one
     * rather than diffing them, and lastCallFailed is left as it was.
     */
    public void refreshBoardCommentElementGetList(List<BoardCommentElementGet> boardCommentElementGetListReceived) {
        int previousCount = getItemCount();
        this.boardCommentElementGetList.clear();
        this.boardCommentElementGetList.addAll(boardCommentElementGetListReceived);
        if(firstApiCallReturned == false)
            firstApiCallReturned = true;

        notifyItemRangeRemoved(0, previousCount);
        notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * Turns on the load-more row; an insert is notified only when the count grows, which does not
     * happen while the not-available row is shown (the count stays 2).
     */
    public void showRefreshBottom(ExtraCallFailed callFailed)
    {
        int previousCount = getItemCount();
        lastCallFailed = true;
        this.callFailed = callFailed;
        if(getItemCount() > previousCount)
            notifyItemInserted(previousCount);
    }

    public void setTrasnferId(int id)
    {
        this.transferId = id;
    }

    // index of the first comment whose timestamp differs from the latest comment's
    int indexOfTheFirstCommentWithDifferentTimeStampAsTheLatestComment;
    /**
     * Scans from the newest comment for the first whose timestamp differs from it, e.g. timestamps
     * [A, A, B] give 2; an empty list gives 0.
     */
    public void setIndexOfLastCommentWithSameTimeStampAsTheLatestComment()
    {
        if(boardCommentElementGetList.size() != 0)
        {
            indexOfTheFirstCommentWithDifferentTimeStampAsTheLatestComment = 1;
            String referenceTimeStamp;
            referenceTimeStamp = boardCommentElementGetList.get(0).getUt();
            for(int i = 0; i<boardCommentElementGetList.size();i++)
            {
                if(!referenceTimeStamp.equals(boardCommentElementGetList.get(i).getUt()))
                {
                    indexOfTheFirstCommentWithDifferentTimeStampAsTheLatestComment = i;
                    break;
                }
            }
        }
        else indexOfTheFirstCommentWithDifferentTimeStampAsTheLatestComment = 0;
    }

    /**
     * getItemViewType(0) is always TYPE_WARNING, so this only depends on the board being a
     * transfer board; it marks the poll counts for reset and rebinds row 0.
     */
    public void resetMyNumLikesAndNumHates()
    {
        if(getItemViewType(0) == TYPE_WARNING && infoType == INFO_TYPE_TRANSFER)
        {
            resetAccumulatedLikeAndHateCounts = true;
            try {
                // notifyItemChanged can throw if called while the RecyclerView is computing a
                // layout; the exception is logged instead of crashing.
                notifyItemChanged(0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * On any failure this logs and rethrows. TYPE_NOT_AVAILABLE and any other unmatched type
     * fall through to the not-available layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Any exception from inflation or holder setup is logged to Crashlytics and Timber, then
        // rethrown unchanged.
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RecyclerView.ViewHolder returnView;
            View inflatable;

            // Fonts, board kind, theme and image settings are handed to each comment holder once
            // here, so changing these fields later has no effect on holders already created.
            if (viewType == TYPE_COMMENT) {
                inflatable = layoutInflater.inflate(R.layout.item_recyclerview_board_comments, parent, false);

                BoardCommentElementViewHolder holder = new BoardCommentElementViewHolder(inflatable);
                holder.setTypeface(bold, regular);
                holder.setInfoTypeSport(infoType, sport);
                holder.setThemeType(mThemeType);
                holder.setImageUsageLevelAndExcludeImageIsJb(imageUsageLevel, excludeImage);

                returnView = holder;
            } else if (viewType == TYPE_LOAD_MORE) {
                inflatable = layoutInflater.inflate(R.layout.item_cardview_fetchmore_top_mainactivity, parent, false);

                returnView = new FetchMoreViewHolder(inflatable);
            } else if (viewType == TYPE_WARNING && infoType == INFO_TYPE_TRANSFER) {
                inflatable = layoutInflater.inflate(R.layout.item_recyclerview_pollview_transfer, parent, false);
                // The transfer id is read at creation time, so setTrasnferId must be called before
                // the header holder is first created.
                PollViewTransferViewHolder holder = new PollViewTransferViewHolder(inflatable, transferId);
                holder.setTypeface(bold, regular);
                holder.setTransferSourceLayoutBackground(context, mThemeType, density);
                returnView = holder;
            } else if (viewType == TYPE_WARNING) {
                inflatable = layoutInflater.inflate(R.layout.item_recyclerview_board_warning, parent, false);
                PlainTextViewHolder holder = new PlainTextViewHolder(inflatable);
                holder.setTypeface(regular);
                returnView = holder;
            } else {
                // Covers TYPE_NOT_AVAILABLE and any other type not matched above.
                inflatable = layoutInflater.inflate(R.layout.item_recyclerview_board_comments_not_available, parent, false);
                PlainTextViewHolder holder = new PlainTextViewHolder(inflatable);
                holder.setTypeface(regular);
                returnView = holder;
            }

            return returnView;
        } catch (Exception e) {
            Crashlytics.log("DiscussionBoardFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Only acts when the header is the transfer poll, and rebinds row 0 so the new source name
     * shows.
     */
    public void addSource(boolean valid, String sourceNameTransfer)
    {
        if(getItemCount() > 0)
            if (getItemViewType(0) == TYPE_WARNING
                    && infoType == INFO_TYPE_TRANSFER)
            {
                if(valid)
                    this.sourceNameForTransfer = sourceNameTransfer;
                else
                    this.sourceNameForTransfer = null;
                notifyItemChanged(0);
            }
    }

    /**
     * The holder casts below rely on onCreateViewHolder having built the holder class that matches
     * the same view type and infoType.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int type = getItemViewType(position);
        // Subtracting 1 skips the header; position 3 binds list index 2.
        if(type == TYPE_COMMENT) {
            ((BoardCommentElementViewHolder) holder).bindData(context, boardCommentElementGetList.get(position - 1), appLang, country, userAccountId, position, mThemeType);
        } else if(type == TYPE_LOAD_MORE) {
            // Activities other than these two leave the load-more row unbound.
            if(mActivity instanceof DetailedActivity)
                ((FetchMoreViewHolder) holder).bindData(context, callFailed);
            else if(mActivity instanceof TransferCommentsActivity)
                ((FetchMoreViewHolder) holder).bindData(mActivity, callFailed);
        } else if(type == TYPE_WARNING)
        {
            if(infoType == INFO_TYPE_TRANSFER)
            {
                ((PollViewTransferViewHolder) holder).bindData(context, sourceNameForTransfer, numLikes, numHates, resetAccumulatedLikeAndHateCounts);
                // Cleared after one bind so that later rebinds of the header, such as on
                // scrolling, keep the accumulated counts instead of resetting them again.
                resetAccumulatedLikeAndHateCounts = false;
            }
            else ((PlainTextViewHolder)holder).bindPlainTextWithoutCapitalization(context, "*" + context.getString(R.string.FS039));
        }
        else if(infoType == INFO_TYPE_TRANSFER)
        {
            ((PlainTextViewHolder)holder).bindPlainTextWithoutCapitalization(context, context.getResources().getString(R.string.SS071));
        }
        else ((PlainTextViewHolder)holder).bindPlainTextWithoutCapitalization(context, context.getString(R.string.SS062));
    }

    /**
     * The checks run in a set order: position 0 is always the header, the not-available row comes
     * before the load-more row, and everything else is a comment.
     */
    public int getItemViewType(int position)
    {
        if(position == 0)
            return TYPE_WARNING;
        else if(position == 1 && firstApiCallReturned == true && boardCommentElementGetList.size() == 0)
            return TYPE_NOT_AVAILABLE;
        else if(position == getItemCount()-1 && lastCallFailed == true)
            return TYPE_LOAD_MORE;
        else return TYPE_COMMENT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Header plus either the not-available row or the comments and optional load-more row; e.g. 5
     * comments with lastCallFailed give 1 + 1 + 5 = 7. While the list is empty it returns 2 even
     * if lastCallFailed is set.
     */
    public int getItemCount()
    {
        if(firstApiCallReturned == true)
        {
            if(boardCommentElementGetList.size() == 0)
            {
                return 2;
            }
            else {
                return 1 + 1*(lastCallFailed ? 1 : 0) + boardCommentElementGetList.size();
            }
        }
        else
            return 1;
    }

    /**
     * Counts comments only, leaving out header, not-available and load-more rows.
     */
    public int getCommentCount()
    {
        if(boardCommentElementGetList == null) return 0;

        return boardCommentElementGetList.size();
    }

    /**
     * On match boards, comments with item 1 get the home team's image URL and item 2 the away
     * team's; other comments are left as they are. No change is notified here, so rows already
     * bound keep their old image until they are rebound.
     */
    public void reDrawLogosInPreviousComments(int newHomeId, int newAwayId)
    {
        if(infoType == INFO_TYPE_MATCH) {
            String newUrl;
            for (BoardCommentElementGet boardCommentElementGet : boardCommentElementGetList) {
                if (boardCommentElementGet.getItem() == 1) {
                    newUrl = Utils.getImageUrl(newHomeId, 1);
                    boardCommentElementGet.setImage_url(newUrl);
                } else if (boardCommentElementGet.getItem() == 2) {
                    newUrl = Utils.getImageUrl(newAwayId, 1);
                    boardCommentElementGet.setImage_url(newUrl);
                }
            }
        }
    }

    public void addCommentsToBottom(List<BoardCommentElementGet> boardCommentElementGetListReceived, boolean repeatedTime, int newHomeId, int newAwayId)
    {
        // Set only when the very first response is empty, so the jump from 1 row to 2 is handled
        // by a full refresh at the end.
        boolean firstComments = false;
        // Taken before any change: when true, position 1 holds the not-available row, which must
        // be removed once comments are added.
        boolean notAvailableShown = firstApiCallReturned && boardCommentElementGetList.isEmpty();
        //For safety, remove the comments from the received list that are already in the boardCommentElementGetList.
        //Usually the first n elements of boardCommentElementGetListReceived will be removed
        Timber.d("fixtureStatus boardCommentElementGetListReceived: %s", String.valueOf(boardCommentElementGetListReceived.size()));
        // Duplicates are only looked for when comments are already held.
        if(boardCommentElementGetList.size() != 0) {
            //Find the first comment in the received comments that is different from the 0th comment
            int endRemovingReceivedComments = 1;
            // Stops at the first received comment whose timestamp differs from received[0]; if
            // none differs, the index is then cut to min(1, size), so at most index 0 is checked
            // and an empty list checks nothing.
            for (; endRemovingReceivedComments < boardCommentElementGetListReceived.size(); endRemovingReceivedComments++) {

                //it has to be compared to the top element of the received list
                if (boardCommentElementGetListReceived.get(0).getUt().compareTo(boardCommentElementGetListReceived.get(endRemovingReceivedComments).getUt()) != 0) {
                    break;
                }
            }
            //if no different timestamp was found, only the 0th comment is checked
            if (endRemovingReceivedComments >= boardCommentElementGetListReceived.size())
                endRemovingReceivedComments = Math.min(1, boardCommentElementGetListReceived.size());

            //Loop through the received comments of the same ut as the very first one, in reverse order.
            //We are going to compare their id and timestamps with the old list, remove them if they match any item in the same ut in the old list.
            BoardCommentElementGet tmpCommentReceivedInTheApi, tmpCommentAlreadyInTheList;
            // Walks backwards so that removing received[i] does not shift entries still to be
            // visited. Example: the list ends with (id 7, T) and the received comments are (7, T),
            // (8, T), (9, U); index 1 finds no id match at T, and index 0 matches id 7 and is
            // dropped, leaving 8 and 9 to append.
            for (int i = endRemovingReceivedComments - 1; i >= 0; i--) {
                tmpCommentReceivedInTheApi = boardCommentElementGetListReceived.get(i);
                //Compare the comment to the comments in the master list, starting from the back
                for (int aboutTheSameUtTimeMasterIndex = (boardCommentElementGetList.size() - 1); aboutTheSameUtTimeMasterIndex >= 0; aboutTheSameUtTimeMasterIndex--) {
                    // The inner loop walks the held list from its bottom and stops at the first
                    // comment with another timestamp, so only the bottom run that shares the
                    // received timestamp is compared.
                    tmpCommentAlreadyInTheList = boardCommentElementGetList.get(aboutTheSameUtTimeMasterIndex);
                    if(!tmpCommentAlreadyInTheList.getUt().equals(tmpCommentReceivedInTheApi.getUt()))
                        break;
                    else if(tmpCommentAlreadyInTheList.getId() == tmpCommentReceivedInTheApi.getId())
                    {
                        //Remove the element only from the received comments, not from the master list.
                        boardCommentElementGetListReceived.remove(i);
                        // One match is enough for this received comment; the held list is never
                        // changed here.
                        break;
                    }
                }
            }
        } else if(boardCommentElementGetListReceived.isEmpty() &&  firstApiCallReturned == false)
            firstComments = true;

        // Set before the count is used below, so getItemCount already includes the not-available
        // or comment rows.
        if(firstApiCallReturned == false)
            firstApiCallReturned = true;

        //Then add comments
        if(!boardCommentElementGetListReceived.isEmpty()) {
            int oldCount = boardCommentElementGetList.size();
            int itemCount = boardCommentElementGetListReceived.size();
            boardCommentElementGetList.addAll(boardCommentElementGetListReceived);
            //update the items shown
            if(notAvailableShown)
                notifyItemRemoved(1);
            // Insert positions are offset by the header; e.g. 3 held and 2 new comments insert at
            // positions 4 and 5.
            notifyItemRangeInserted(oldCount + 1, itemCount);
        }

        // New data ends the failed state, so the load-more row is dropped.
        if(lastCallFailed) {
            lastCallFailed = false;
            callFailed = null;
            // The load-more row sat right after the comments, at size + 1; while the not-available
            // row was shown getItemCount never counted it, so there is nothing to remove.
            if(!notAvailableShown)
                notifyItemRemoved(boardCommentElementGetList.size()+1);
        }

        if(firstComments)
            notifyDataSetChanged();
        else
        {
            // On transfer boards this also rebinds the poll header with reset counts after each
            // page.
            resetMyNumLikesAndNumHates();
        }
    }

    /**
     * Returns the timestamp of the bottom comment, or an empty string rather than null when there
     * are none.
     */
    public String timeOfOldestElement()
    {
        if(this.boardCommentElementGetList.size() == 0) {
            return "";
        }

        return this.boardCommentElementGetList.get(this.boardCommentElementGetList.size() - 1).getUt();
    }

    /**
     * Notifies an insert right after the last comment, at size + 1 (after the header and all
     * comments).
     */
    public void addRefreshButtonAtTheBottom(ExtraCallFailed callFailed)
    {
        this.callFailed = callFailed;
        lastCallFailed = true;
        notifyItemInserted(boardCommentElementGetList.size()+1);
    }

    public boolean isLastCallFailed() {
        return lastCallFailed;
    }

    /**
     * Clears the comments and the flags so that getItemCount falls back to the header-only state
     * of a new adapter.
     */
    public void removeEverything() {
        int itemCount = getItemCount();
        this.boardCommentElementGetList.clear();
        firstApiCallReturned = false;
        callFailed = null;
        lastCallFailed = false;

        if(itemCount > 0)
            notifyItemRangeRemoved(0, itemCount);
    }

    /**
     * Only transfer boards use votes: home votes become likes and away votes hates. Row 0 is
     * rebound only for a first-page request; otherwise the new counts show the next time the
     * header binds.
     */
    public void updateVoteCount(long mHomeTeamVotes, long mAwayTeamVotes, boolean firstPageRequest)
    {
        if(infoType == INFO_TYPE_TRANSFER) {
            numLikes = mHomeTeamVotes;
            numHates = mAwayTeamVotes;
            resetAccumulatedLikeAndHateCounts = true;
            if(getItemCount() > 0 && firstPageRequest)
                notifyItemChanged(0);
        }
    }
}
