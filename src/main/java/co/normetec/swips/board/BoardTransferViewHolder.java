/*
 * Binds one transfer post from the team board into a recycled list row and wires its taps. The
 * constructor looks up every child view once. bindData then fills texts and images from the post's
 * transfer, picks a status label and a numeric transfer type, and sets like, dislike and row click
 * listeners that report back to the owning TeamBoardFragment. setThemeType must be called before
 * bindData, because the status icon choice reads the stored theme. The row must carry an Integer
 * tag holding its index, which the vote and open handlers cast and forward.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.model.common.req.ReqPollElements;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

public class BoardTransferViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tVNoticeableTransfer;
    public AppCompatTextView tVTransferOfficialOrRumor;
    public AppCompatTextView tVCreateTime;
    public AppCompatTextView tVPlayerName;
    public AppCompatTextView tVFromTeamName;
    public AppCompatTextView tVToTeamName;
    public AppCompatTextView tVTransferLikeCount;
    public AppCompatTextView tVTransferHateCount;
    public AppCompatTextView tVTransferReplyPeopleCount;

    private RoundedImageView rVPlayerImage;
    private AppCompatImageView iVFromTeamImage;
    private AppCompatImageView iVToTeamImage;
    private AppCompatImageView iVTransferLikeContainer;
    private AppCompatImageView iVTransferHateContainer;
    private AppCompatImageView iVTransferStatus;

    private ConstraintLayout cLReplyEntire;
    private View vBottomMarginView;
    /**
     * Status code sent as NewsStatus when the row opens: 0 official, 1 rumor or unknown, 2 agreed,
     * 3 bid. It is reset to 1 on each bind.
     */
    private int transferType;
    private TeamBoardFragment teamBoardFragment;
    /**
     * Running vote counts for the bound post. They are reset from the server values on every bind
     * and raised locally by each tap, so a recycled row starts over from the new post.
     */
    private int likeCount;
    private int hateCount;
    private Activity mActivity;
    /**
     * Theme index passed to the status icon picker; it stays 0 unless setThemeType runs first.
     */
    private int themeType;

    BoardTransferViewHolder(View v, Activity activity, TeamBoardFragment fragment) {
        super(v);
        mActivity = activity;
        teamBoardFragment = fragment;

        tVNoticeableTransfer = v.findViewById(R.id.tVNoticeableTransfer);
        tVTransferOfficialOrRumor = v.findViewById(R.id.tVTransferOfficialOrRumor);
        tVCreateTime = v.findViewById(R.id.tVCreateTime);
        tVPlayerName = v.findViewById(R.id.tVPlayerName);
        tVFromTeamName = v.findViewById(R.id.tVFromTeamName);
        tVToTeamName = v.findViewById(R.id.tVToTeamName);
        tVTransferLikeCount = v.findViewById(R.id.tVTransferLikeCount);
        tVTransferHateCount = v.findViewById(R.id.tVTransferHateCount);
        tVTransferReplyPeopleCount = v.findViewById(R.id.tVTransferReplyPeopleCount);

        rVPlayerImage = v.findViewById(R.id.rVPlayerImage);
        iVFromTeamImage = v.findViewById(R.id.iVFromTeamImage);
        iVToTeamImage = v.findViewById(R.id.iVToTeamImage);
        iVTransferLikeContainer = v.findViewById(R.id.iVTransferLikeContainer);
        iVTransferHateContainer = v.findViewById(R.id.iVTransferHateContainer);
        iVTransferStatus = v.findViewById(R.id.iVTransferStatus);

        cLReplyEntire = v.findViewById(R.id.cLReplyEntire);
        vBottomMarginView = v.findViewById(R.id.vBottomMarginView);
    }

    /**
     * Expects mActivity to be a BaseActivity, since the image placeholders cast it to read its
     * theme. Listeners are reassigned on every call so they capture this bind's transfer instead
     * of the one a recycled row showed before.
     */
    public void bindData(BoardPostReceived boardPostReceived, final String timeZoneString) {
        final BoardPostReceived.BoardTransfer boardTransfer = boardPostReceived.getTransfer();
        // Re-enables the row, which the open handler disables after a tap, so a recycled row can
        // open again.
        itemView.setClickable(true);
        likeCount = boardTransfer.getLike_count();
        hateCount = boardTransfer.getDislike_count();
        tVCreateTime.setText(DateUtilFuncs.getDateToPrintInFeeds(boardPostReceived.getCreate_time(), mActivity, timeZoneString));

        tVPlayerName.setText(boardTransfer.getPlayer_name());
        tVFromTeamName.setText(boardTransfer.getFrom_team_name());
        tVToTeamName.setText(boardTransfer.getTo_team_name());
        tVTransferLikeCount.setText(String.valueOf(likeCount));
        tVTransferHateCount.setText(String.valueOf(hateCount));
        // Posts without a position keep type 1 and get the fallback label. A null type also keeps
        // 1 but leaves the label empty.
        transferType = 1;
        String status = "";
        if (boardTransfer.getPosition() != null && !boardTransfer.getPosition().isEmpty()) {
            if (iVTransferStatus != null) {
                // The rumor icon is set first and only the official case swaps it, so agreed, bid
                // and any other type show the rumor icon.
                iVTransferStatus.setImageDrawable(UtilFuncs.getImageDrawableFromContext(mActivity,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_rumor})));
            }
            if (boardTransfer.getType() != null) {
                switch (boardTransfer.getType()) {
                    case "official":
                        status = mActivity.getString(R.string.WO345);
                        transferType = 0;
                        if (iVTransferStatus != null)
                            iVTransferStatus.setImageDrawable(UtilFuncs.getImageDrawableFromContext(mActivity,
                                    GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_official, R.drawable.wh_le_transfer_official})));
                        break;
                    case "agreed":
                        status = mActivity.getString(R.string.WO383);
                        transferType = 2;
                        break;
                    case "bid":
                        status = mActivity.getString(R.string.WO382);
                        transferType = 3;
                        break;
                    // Any other type string falls back to the rumor label and type 1.
                    default:
                        status = mActivity.getString(R.string.WO344);
                        transferType = 1;
                        break;
                }
            }
            if (tVTransferOfficialOrRumor != null)
                tVTransferOfficialOrRumor.setText(String.valueOf(status));
        } else {
            tVTransferOfficialOrRumor.setText(mActivity.getString(R.string.WO385));
        }

        // Team emblems use the sport's default team icon as the placeholder, chosen with the
        // activity's theme rather than the themeType field.
        Glide.with(mActivity).load(boardTransfer.getFrom_team_emblem()).placeholder(GUIUtilFuncs.defaultTeamIconResId(boardTransfer.getSport(), ((BaseActivity) mActivity).getThemeType())).into(iVFromTeamImage);
        Glide.with(mActivity).load(boardTransfer.getTo_team_emblem()).placeholder(GUIUtilFuncs.defaultTeamIconResId(boardTransfer.getSport(), ((BaseActivity) mActivity).getThemeType())).into(iVToTeamImage);
        Glide.with(mActivity).asBitmap().load(boardTransfer.getPlayer_emblem()).centerCrop().placeholder(GUIUtilFuncs.defaultPlayerIconResId(boardTransfer.getSport(), ((BaseActivity) mActivity).getThemeType())).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the default player icon is handed straight to the target and true is
                // returned, so Glide does not apply its own error handling on top.
                target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.defaultPlayerIconResId(boardTransfer.getSport(), ((BaseActivity) mActivity).getThemeType())));
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                target.onResourceReady(resource, null);
                return false;
            }

        }).into(rVPlayerImage);

        // A zero or negative reply count hides the reply strip and shows the bottom spacer
        // instead. The two are toggled together, so exactly one of them is visible.
        if (boardTransfer.getReply_count() <= 0) {
            cLReplyEntire.setVisibility(View.GONE);
            vBottomMarginView.setVisibility(View.VISIBLE);
        } else {
            cLReplyEntire.setVisibility(View.VISIBLE);
            vBottomMarginView.setVisibility(View.GONE);
            String replyNumData;
            // One reply picks the singular string. Any other positive count, e.g. 3, formats SS114
            // with "3".
            if (boardTransfer.getReply_count() == 1) {
                replyNumData = String.format(mActivity.getString(R.string.SS113), String.valueOf(boardTransfer.getReply_count()));
            } else {
                replyNumData = String.format(mActivity.getString(R.string.SS114), String.valueOf(boardTransfer.getReply_count()));
            }
            tVTransferReplyPeopleCount.setText(replyNumData);
        }

        iVTransferLikeContainer.setOnClickListener(view -> {
            // Every tap adds one, with no check for a prior vote. The new total is uploaded,
            // written to the fragment's local copy and shown.
            likeCount++;
            teamBoardFragment.pollUpload = true;
            //Upload poll vote
            ReqPollElements reqPollElements = new ReqPollElements();
            reqPollElements.setType(Utils.getInfoTypeString(8));
            reqPollElements.setItem(1);
            reqPollElements.setParticipant(boardTransfer.getId());
            // Vote slots are keyed by post id plus item: for id 500 the like key is 501 and the
            // dislike key is 502. The count stored under that key, or 0 if none, travels as the
            // request number.
            reqPollElements.setNumber(teamBoardFragment.voteCount.get(boardTransfer.getId() + 1, 0));
            teamBoardFragment.putLikeOrDislike(boardTransfer.getId() + 1, reqPollElements);
            //Update local data
            teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 8, likeCount, 1);
            tVTransferLikeCount.setText(String.valueOf(likeCount));
        });

        iVTransferHateContainer.setOnClickListener(view -> {
            hateCount++;
            teamBoardFragment.pollUpload = true;
            //Upload poll vote
            ReqPollElements reqPollElements = new ReqPollElements();
            reqPollElements.setType(Utils.getInfoTypeString(8));
            // Item 2 and key offset +2 mark a dislike, mirroring the like handler.
            reqPollElements.setItem(2);
            reqPollElements.setParticipant(boardTransfer.getId());
            reqPollElements.setNumber(teamBoardFragment.voteCount.get(boardTransfer.getId() + 2, 0));
            teamBoardFragment.putLikeOrDislike(boardTransfer.getId() + 2, reqPollElements);
            //Update local data
            teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 8, hateCount, 2);
            tVTransferHateCount.setText(String.valueOf(hateCount));
        });

        itemView.setOnClickListener(view -> {
            // Only a MainActivity host opens the detail screen; in any other host the tap does
            // nothing.
            if (mActivity instanceof MainActivity) {
                // Disables the row until bindData runs again, so further taps do nothing in the
                // meantime.
                itemView.setClickable(false);
                Bundle addBun = new Bundle();
                addBun.putInt("id", boardTransfer.getId());
                addBun.putInt("sport", boardTransfer.getSport());
                addBun.putInt("NewsStatus", transferType);
                int moveType = 0;
                // Only is_loan equal to 1 counts as a loan (MoveType 1); every other value sends
                // 0.
                if (boardTransfer.getIs_loan() == 1) {
                    moveType = 1;
                }
                addBun.putInt("MoveType", moveType);

                addBun.putInt("fromTeamId", boardTransfer.getFrom_team_id());
                addBun.putString("fromTeamName", boardTransfer.getFrom_team_name());
                addBun.putString("fromTeamImageLink", boardTransfer.getFrom_team_emblem());
                addBun.putInt("fromTeamImageCacheLevel", 0);

                addBun.putInt("toTeamId", boardTransfer.getTo_team_id());
                addBun.putString("toTeamName", boardTransfer.getTo_team_name());
                addBun.putString("toTeamImageLink", boardTransfer.getTo_team_emblem());
                addBun.putInt("toTeamImageCacheLevel", 0);

                addBun.putInt("playerId", boardTransfer.getPlayer_id());
                addBun.putString("playerName", boardTransfer.getPlayer_name());
                addBun.putString("playerImageLink", boardTransfer.getPlayer_emblem());
                addBun.putString("playerPosition", boardTransfer.getPosition());
                addBun.putInt("playerImageCacheLevel", 0);

                // Sends the row index from the tag as fzIndex; this cast also needs the tag to be
                // an Integer.
                addBun.putInt("fzIndex", (Integer) itemView.getTag());

                // Hands the launch to the fragment with the transfer request code instead of
                // starting the activity directly.
                teamBoardFragment.uploadPollGoToActivity(null, new StartAnotherActivityEvent(TransferCommentsActivity.class, addBun, Constants.TRANSFERACTIVITY_REQUESTCODE), Constants.TRANSFERACTIVITY_REQUESTCODE);
            }
        });

    }

    /**
     * Store the theme before bindData; a later call only affects the next bind.
     */
    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
}
