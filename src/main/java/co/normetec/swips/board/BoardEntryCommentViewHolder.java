/*
 * Renders one comment row of a board thread and turns its taps into bus events. The constructor
 * binds the row's views, setTypeface sets its fonts, and bindData runs for each row shown: it
 * resets every view and listener, then fills text, clickable links, time, like count, writer name
 * styling and like icon from a BoardPostCommentReceived. Navigation and actions leave the holder
 * as StartAnotherActivityEvent objects posted on the Otto bus taken from the application object,
 * each carrying a target activity class, a Bundle and a request code. The like button also changes
 * the like fields of the passed entity in place before posting.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.SwipsClickableSpan;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.SelectableHelperTextView;

import com.squareup.otto.Bus;

import java.util.Date;

public class BoardEntryCommentViewHolder extends BaseUserGeneratedContentViewHolder {

    /**
     * These fields are filled by ButterKnife.bind in the constructor, so they are null until it
     * has run; bindData assumes they are set.
     */
    @BindView(R.id.rLEntireCard)
    RelativeLayout rLEntireCard;
    @BindView(R.id.tVWriterName)
    AppCompatTextView tVWriterName;
    @BindView(R.id.iVAdminCheck)
    ImageView iVAdminCheck;
    /**
     * Holds the comment body; its layout id is userGeneratedTextView, which does not match the
     * field name.
     */
    @BindView(R.id.userGeneratedTextView)
    SelectableHelperTextView comment;
    @BindView(R.id.iVBottomDivider)
    ImageView iVBottomDivider;
    @BindView(R.id.iVLike)
    ImageView iVLike;
    @BindView(R.id.tVTimePast)
    TextView tVTimePast;
    @BindView(R.id.tVLikeCounts)
    TextView tVLikeCounts;

    @BindView(R.id.iVMyPostDotGrey)
    ImageView iVMyPostDotGrey;

    /**
     * Binding must follow super(v) so the views under v exist; a required id missing from the
     * layout makes bind fail here rather than later in bindData.
     */
    public BoardEntryCommentViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * The event face goes to the like count and writer name, the normal face to the comment body
     * and time; the superclass call gets null as its third typeface.
     */
    public void setTypeface(Typeface event, Typeface normal) {
        super.setTypeface(event, normal, null);
        tVLikeCounts.setTypeface(event);
        tVWriterName.setTypeface(event);
        comment.setTypeface(normal);
        tVTimePast.setTypeface(normal);
    }

    /**
     * Asks the thread screen (code 959) for the delete popup of this comment.
     */
    static boolean onCommentLongClick(Context context, BoardPostCommentReceived boardPostCommentReceived, int myPosition, boolean isMine, int numReplies, boolean isAbleToWriteReply, View v) {
        // context must be the AndroidApplication instance itself, or this cast throws
        // ClassCastException.
        Bus bus = ((AndroidApplication) context).getBus();

        Bundle b = new Bundle();
        b.putInt("post_id", boardPostCommentReceived.getId());
        b.putInt("index", myPosition);
        b.putBoolean("deleteOnly", true);
        // isAdmin is true when the comment is not the caller's, or when numReplies is exactly 4
        // and replies cannot be written; for example isMine true, numReplies 4, isAbleToWriteReply
        // false gives true, while numReplies 3 gives false.
        b.putBoolean("isAdmin", !isMine || (numReplies == 4 && !isAbleToWriteReply));

        bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, b, Constants.CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public void bindData(final Context context, String now, final BoardPostCommentReceived boardPostCommentReceived, String user_id, final boolean hasAdminRights, final int myPosition, final int numReplies, final boolean isAbleToWriteReply, final boolean reallyHidePost) {

        // Any exception while binding is only printed. Views are cleared first, so views not yet
        // reached stay empty and carry no listeners from the previous binding of this holder.
        try {
            comment.setText("");
            tVWriterName.setText("");
            tVTimePast.setText("");
            tVLikeCounts.setVisibility(View.GONE);
            iVMyPostDotGrey.setVisibility(View.GONE);
            iVAdminCheck.setVisibility(View.GONE);
            iVLike.setImageDrawable(null);
            rLEntireCard.setOnClickListener(null);
            rLEntireCard.setOnLongClickListener(null);
            iVLike.setOnClickListener(null);

            String writerID = boardPostCommentReceived.getAccount_id();
            // The row counts as the caller's only when writer and user ids match through
            // UtilFuncs.twoStringSame and numReplies is non-zero; with numReplies 0 no comment is
            // mine, which also keeps every name out of the main color.
            boolean isMine = UtilFuncs.twoStringSame(writerID, user_id) && numReplies != 0;

            String account_type = boardPostCommentReceived.getAccount_type();
            boolean isAdmin = false;
            // A null account_type leaves isAdmin false instead of throwing; only the exact
            // lowercase "admin" sets it.
            if (account_type != null) {
                isAdmin = account_type.equals("admin");
            }

            String userComment = boardPostCommentReceived.getText();
            setUserMessage(userComment);
            // theme is read once per bind and captured by the listeners below, so icons swapped on
            // a later like click use the theme of this binding.
            final int theme = getThemeType();

            comment.setTextSelectable();

            final SwipsClickableSpan swipsClickableSpan = new SwipsClickableSpan();
            // Link taps post the tapped URL under "urlStr" to MainActivity with
            // GO_TO_INTERNET_BROWSER.
            swipsClickableSpan.setClickListener(url -> {
                Bus bus = ((AndroidApplication) context).getBus();

                Bundle b = new Bundle();
                b.putString("urlStr", url);

                bus.post(new StartAnotherActivityEvent(MainActivity.class, b, Constants.GO_TO_INTERNET_BROWSER));
            });
            // The span is built from the same raw text given to setUserMessage and applied to the
            // comment view with this binding's theme; link color and underline are fixed here.
            swipsClickableSpan.setLink(userComment).setColorURL(R.color.fanzone_link_highlight).setUnderlineURL(
                    true).into(comment, theme);


            //Set Date for this comment
            Date unix_time = DomainUtils.getDateFromUTCTimeString(boardPostCommentReceived.getCreate_time());
            // now is passed unchanged to DateUtilFuncs together with the create time parsed from
            // its UTC string.
            String time_past_string = DateUtilFuncs.getDateToPrintInCommentsOrFeeds(unix_time, context, now, true);
            tVTimePast.setText(time_past_string);

            // Zero or a negative count hides both count and dot; exactly 1 uses format WO374 and
            // anything above 1 uses WO375, both filled with the count as a string, so 3 gives
            // WO375 with "3".
            if (boardPostCommentReceived.getLike_count() <= 0) {
                tVLikeCounts.setVisibility(View.GONE);
                iVMyPostDotGrey.setVisibility(View.GONE);
            } else {
                tVLikeCounts.setVisibility(View.VISIBLE);
                iVMyPostDotGrey.setVisibility(View.VISIBLE);
                if (boardPostCommentReceived.getLike_count() > 1) {
                    tVLikeCounts.setText(String.format(context.getString(R.string.WO375), Integer.toString(boardPostCommentReceived.getLike_count())));
                } else {
                    tVLikeCounts.setText(String.format(context.getString(R.string.WO374), Integer.toString(boardPostCommentReceived.getLike_count())));
                }
            }

            // Any tap on the card body posts an empty Bundle to ViewThreadActivity with
            // CLOSE_KEYBOARD_REQUESTCODE.
            rLEntireCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bus bus = ((AndroidApplication) context).getBus();

                    Bundle b = new Bundle();
                    bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, b, Constants.CLOSE_KEYBOARD_REQUESTCODE));

                }
            });

            // Long press is armed when reallyHidePost is set, or when the comment is mine unless
            // numReplies is 4 and replies cannot be written; mine with numReplies 2 gets it, mine
            // with 4 and isAbleToWriteReply false does not. Otherwise the listener is cleared
            // again.
            if (reallyHidePost || (isMine && !(numReplies == 4 && !isAbleToWriteReply))) {
                rLEntireCard.setOnLongClickListener(new BoardEntryCommentViewHolderLongClickListener(context, boardPostCommentReceived, myPosition, isMine, numReplies, isAbleToWriteReply));
            } else {
                rLEntireCard.setOnLongClickListener(null);
            }
            // density turns the 5 dp margin into pixels with truncation, so density 2.625 gives
            // 13.125 and a 13 px right margin.
            float dpRatio = context.getResources().getDisplayMetrics().density;

            // Both branches build fresh LayoutParams instead of editing the old ones, so rules
            // such as LEFT_OF from an earlier non-admin binding of this recycled holder do not
            // carry into an admin row.
            if (isAdmin) {
                // Admin names get wrap-content width with no position rule, are always drawn in
                // the primary text color and show the check mark.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                int right_margin = (int) (5 * dpRatio);
                params.setMargins(0, 0, right_margin, 0);
                tVWriterName.setLayoutParams(params);

                tVWriterName.setText(boardPostCommentReceived.getUser_name());
                tVWriterName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));
                iVAdminCheck.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                int right_margin = (int) (5 * dpRatio);
                params.setMargins(0, 0, right_margin, 0);
                // The non-admin name fills the width left of tVTimePast; START_OF is added only on
                // API 17 and above, where that rule exists, so older devices rely on LEFT_OF
                // alone.
                params.addRule(RelativeLayout.LEFT_OF, tVTimePast.getId());
                if (Build.VERSION.SDK_INT > 16) {
                    params.addRule(RelativeLayout.START_OF, tVTimePast.getId());
                }

                tVWriterName.setLayoutParams(params);
                // Non-admin names shrink uniformly between 9 and 11 in steps of 1, unit 1 being
                // TypedValue.COMPLEX_UNIT_DIP.
                tVWriterName.setAutoSizeTextTypeUniformWithConfiguration(9, 11, 1, 1);
                tVWriterName.setText(boardPostCommentReceived.getUser_name());

                iVAdminCheck.setVisibility(View.GONE);

                // Own comments use the theme's main color; all others use the primary text color.
                if (isMine) {
                    tVWriterName.setTextColor(GUIUtilFuncs.getColorMain(context, theme));
                } else {
                    tVWriterName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));
                }
            }

            // Any is_liked of 1 or more counts as liked; chooseDrawableFromAppropriateTheme picks
            // one drawable of the pair by theme.
            if (boardPostCommentReceived.getIs_liked() >= 1) {
                iVLike.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fz_comments_like_on, R.drawable.wh_fz_comments_like_on})));
            } else
                iVLike.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fz_comments_like, R.drawable.wh_fz_comments_like})));

            // A click updates the entity and the views first, then posts reply_id and the new
            // is_like value to ViewThreadActivity with BOARD_COMMENT_CLICK_LIKE.
            iVLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bus bus = ((AndroidApplication) context).getBus();

                    Bundle b = new Bundle();
                    // Example: is_liked 1 and like_count 2 become 0 and 1, the icon turns off, the
                    // count shows through WO374 with "1", and is_like 0 is posted.
                    if (boardPostCommentReceived.getIs_liked() >= 1) {
                        boardPostCommentReceived.setIs_liked(0);
                        // The count is lowered as it stands, so a count of 0 becomes -1, and the
                        // <= 0 check below then hides count and dot.
                        boardPostCommentReceived.setLike_count(boardPostCommentReceived.getLike_count() - 1);

                        iVLike.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fz_comments_like, R.drawable.wh_fz_comments_like})));

                        //Handle like count
                        if (boardPostCommentReceived.getLike_count() <= 0) {
                            iVMyPostDotGrey.setVisibility(View.GONE);
                            tVLikeCounts.setVisibility(View.GONE);
                        } else {
                            iVMyPostDotGrey.setVisibility(View.VISIBLE);
                            tVLikeCounts.setVisibility(View.VISIBLE);
                            if (boardPostCommentReceived.getLike_count() > 1) {
                                tVLikeCounts.setText(String.format(context.getString(R.string.WO375), Integer
                                        .toString(boardPostCommentReceived.getLike_count())));
                            } else {
                                tVLikeCounts.setText(String.format(context.getString(R.string.WO374), Integer
                                        .toString(boardPostCommentReceived.getLike_count())));
                            }
                        }

                        b.putInt("reply_id", boardPostCommentReceived.getId());
                        b.putInt("is_like", boardPostCommentReceived.getIs_liked());
                        bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, b, Constants.BOARD_COMMENT_CLICK_LIKE));
                    } else {
                        // Liking sets is_liked to 1 and raises the count, so 0 becomes 1, WO374
                        // shows "1", and is_like 1 is posted.
                        boardPostCommentReceived.setIs_liked(1);
                        boardPostCommentReceived.setLike_count(boardPostCommentReceived.getLike_count() + 1);

                        iVLike.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fz_comments_like_on, R.drawable.wh_fz_comments_like_on})));
                        if (boardPostCommentReceived.getLike_count() <= 0) {
                            iVMyPostDotGrey.setVisibility(View.GONE);
                            tVLikeCounts.setVisibility(View.GONE);
                        } else {
                            iVMyPostDotGrey.setVisibility(View.VISIBLE);
                            tVLikeCounts.setVisibility(View.VISIBLE);
                            if (boardPostCommentReceived.getLike_count() > 1) {
                                tVLikeCounts.setText(String.format(context.getString(R.string.WO375), Integer
                                        .toString(boardPostCommentReceived.getLike_count())));
                            } else {
                                tVLikeCounts.setText(String.format(context.getString(R.string.WO374), Integer
                                        .toString(boardPostCommentReceived.getLike_count())));
                            }
                        }

                        b.putInt("reply_id", boardPostCommentReceived.getId());
                        b.putInt("is_like", boardPostCommentReceived.getIs_liked());
                        bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, b, Constants.BOARD_COMMENT_CLICK_LIKE));
                    }

                }
            });

        } catch (Exception e) {
            // Listener bodies run later at click time, outside this catch, so a failure inside
            // them is not handled here.
            e.printStackTrace();
        }

    }

}
