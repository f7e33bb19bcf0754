/*
 * Shows one reply: text with tappable links, author name, relative time, a like checkbox with its
 * count, and a bottom divider. The constructor reads the app language, account id, login type and
 * admin flag once from shared preferences. The adapter then calls setTypeface once and bindData on
 * every reuse. A like tap sends the change through the activity and updates the reply object and
 * count in place. Owners and admins get a long-press that asks the activity to delete the reply.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.model.board.Replies;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.SwipsClickableSpan;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.SelectableHelperTextView;

public class HolderNewsReply extends RecyclerView.ViewHolder {

    /**
     * Values of bindData's mode argument: 1 shows the bottom divider, 0 hides it.
     */
    static final int V_BOTTOM_VISIBLE = 1;
    static final int V_BOTTOM_INVISIBLE = 0;
    private AppCompatTextView tVName, tVLikeCount, tVTime;
    private SelectableHelperTextView tVComment;
    private AppCompatCheckBox cBLike;
    private View vBottomDivider;
    private ActivityNewsReply mActivityNewsReply;
    private SharedPreferences mPref;
    private String mAppLang;
    private String mUserAccountId;
    private int mLoginType;
    private Group gRLikeCountDotGroup;
    private FrameLayout fLLikeCheckBox;
    private boolean isAdmin;

    HolderNewsReply(View v, ActivityNewsReply context) {
        super(v);

        this.tVName = v.findViewById(R.id.tVName);
        this.tVComment = v.findViewById(R.id.userGeneratedTextView);
        this.cBLike = v.findViewById(R.id.cBLike);
        this.tVLikeCount = v.findViewById(R.id.tVLikeCount);
        this.tVTime = v.findViewById(R.id.tVTime);
        this.gRLikeCountDotGroup = v.findViewById(R.id.gRLikeCountDot);
        this.fLLikeCheckBox = v.findViewById(R.id.fLLikeCheckBox);

        this.vBottomDivider = v.findViewById(R.id.vBottomDivider);

        this.mActivityNewsReply = context;
        this.mPref = mActivityNewsReply.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
        // Keeps only the first comma-separated entry, trimmed. For example, "es, en" gives "es",
        // and a missing setting gives "en".
        this.mAppLang = mPref.getString("Language", "en").split(",")[0].trim();
        this.mUserAccountId = UtilFuncs.getAccountId(mPref);
        // login type 0 means not logged in
        this.mLoginType = this.mPref.getInt("logInType", 0);
        this.isAdmin = UtilFuncs.isAdmin(mPref);

    }

    public void setTypeface(Typeface bold, Typeface regular) {
        this.tVComment.setTypeface(regular);
        this.tVTime.setTypeface(regular);
        this.tVName.setTypeface(bold);
        this.tVLikeCount.setTypeface(bold);
    }

    public void bindData(final Replies reply, int mode, int position) {
        this.tVComment.setTextSelectable();
        // Links in the reply text become clickable spans that open the tapped link in the
        // activity's in-app browser.
        SwipsClickableSpan SwipsClickableSpan = new SwipsClickableSpan();
        SwipsClickableSpan.setClickListener((string_value) -> {
            mActivityNewsReply.goToAppBrowser(string_value);
        });
        SwipsClickableSpan
                .setLink(reply.getText() != null ? reply.getText() : "")
                .setColorURL(R.color.fanzone_link_highlight).setUnderlineURL(true)
                .into(this.tVComment, mActivityNewsReply.getThemeType());

        this.tVName.setText(reply.getUser_name() != null ? reply.getUser_name() : "");
        // An is_liked value of 1 means liked; any other value shows the box unchecked.
        this.cBLike.setChecked(reply.getIs_liked() == 1);
        this.tVTime.setText(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(DomainUtils.getDateFromUTCTimeString(reply.getCreate_time()), mActivityNewsReply, mAppLang, true));

        // Shown first, then hidden again by updateLikeCount when the count is zero or below.
        gRLikeCountDotGroup.setVisibility(View.VISIBLE);
        updateLikeCount(reply);

        // The author's name uses the main colour only for the logged-in user's own reply;
        // comparing the ids alone is not enough while logged out.
        if (UtilFuncs.twoStringSame(mUserAccountId, String.valueOf(reply.getAccount_id())) && this.mLoginType != 0) {
            this.tVName.setTextColor(GUIUtilFuncs.getColorMain(mActivityNewsReply, mActivityNewsReply.getThemeType()));
        } else {
            this.tVName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mActivityNewsReply, mActivityNewsReply.getThemeType()));
        }

        cBLike.setOnClickListener((view) -> {
            // The request goes out first, then the local model is changed without waiting for a
            // reply. For example, liked with 3 likes becomes unliked with 2.
            if (reply.getIs_liked() == 1) {
                mActivityNewsReply.postOrDeleteReplyLike(reply.getId(), false);
                if (reply.getLike_count() > 0) {
                    reply.setLike_count(reply.getLike_count() - 1);
                    reply.setIs_liked(0);
                    updateLikeCount(reply);
                } else {
                    reply.setLike_count(0);
                    reply.setIs_liked(0);
                    updateLikeCount(reply);
                }
            } else {
                mActivityNewsReply.postOrDeleteReplyLike(reply.getId(), true);
                reply.setLike_count(reply.getLike_count() + 1);
                reply.setIs_liked(1);
                updateLikeCount(reply);
            }
        });

        // The surrounding frame widens the tap area by forwarding clicks to the checkbox's own
        // listener.
        fLLikeCheckBox.setOnClickListener((view) -> cBLike.performClick());
        // Rows are recycled, so the long-press listener is cleared for replies the user may not
        // delete. Otherwise a listener from an earlier bind would stay attached.
        if (isAdmin || (UtilFuncs.twoStringSame(mUserAccountId, String.valueOf(reply.getAccount_id())) && this.mLoginType != 0)) {
            itemView.setOnLongClickListener(view -> {
                // Passes the adapter position with the id so the activity can locate the row.
                mActivityNewsReply.createDeleteReplyPopup(reply.getId(), position);
                return true;
            });
        } else {
            itemView.setOnLongClickListener(null);
        }

        switch (mode) {
            case V_BOTTOM_VISIBLE:
                vBottomDivider.setVisibility(View.VISIBLE);
                break;
            case V_BOTTOM_INVISIBLE:
                vBottomDivider.setVisibility(View.GONE);
                break;
            // An unknown mode shows the divider, the same as V_BOTTOM_VISIBLE.
            default:
                vBottomDivider.setVisibility(View.VISIBLE);
        }

    }

    private void updateLikeCount(Replies reply) {
        // Uses one string resource for counts above one and another for exactly one, each
        // formatted with the count as text.
        if (reply.getLike_count() > 1) {
            gRLikeCountDotGroup.setVisibility(View.VISIBLE);
            tVLikeCount.setText(String.format(mActivityNewsReply.getString(R.string.WO375),Integer.toString(reply.getLike_count())));
        } else if (reply.getLike_count() == 1) {
            gRLikeCountDotGroup.setVisibility(View.VISIBLE);
            tVLikeCount.setText(String.format(mActivityNewsReply.getString(R.string.WO374),Integer.toString(reply.getLike_count())));
        } else if(reply.getLike_count() <= 0){
            gRLikeCountDotGroup.setVisibility(View.GONE);
        }
    }
}
