/*
 * Looks up each view field of BoardEntryCommentViewHolder by layout id in the constructor and
 * clears them again in unbind. Each lookup requires the view to exist and have the given type,
 * naming the field in its failure message. unbind can run once per instance.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.SelectableHelperTextView;

public class BoardEntryCommentViewHolder_ViewBinding implements Unbinder {
    private BoardEntryCommentViewHolder target;

    public BoardEntryCommentViewHolder_ViewBinding(BoardEntryCommentViewHolder target, View source) {
        this.target = target;

        // Each lookup takes its id from R and casts to the field's declared type; comment is read
        // from userGeneratedTextView.
        target.rLEntireCard = Utils.findRequiredViewAsType(source, R.id.rLEntireCard, "field 'rLEntireCard'", RelativeLayout.class);
        target.tVWriterName = Utils.findRequiredViewAsType(source, R.id.tVWriterName, "field 'tVWriterName'", AppCompatTextView.class);
        target.iVAdminCheck = Utils.findRequiredViewAsType(source, R.id.iVAdminCheck, "field 'iVAdminCheck'", ImageView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.userGeneratedTextView, "field 'comment'", SelectableHelperTextView.class);
        target.iVBottomDivider = Utils.findRequiredViewAsType(source, R.id.iVBottomDivider, "field 'iVBottomDivider'", ImageView.class);
        target.iVLike = Utils.findRequiredViewAsType(source, R.id.iVLike, "field 'iVLike'", ImageView.class);
        target.tVTimePast = Utils.findRequiredViewAsType(source, R.id.tVTimePast, "field 'tVTimePast'", TextView.class);
        target.tVLikeCounts = Utils.findRequiredViewAsType(source, R.id.tVLikeCounts, "field 'tVLikeCounts'", TextView.class);
        target.iVMyPostDotGrey = Utils.findRequiredViewAsType(source, R.id.iVMyPostDotGrey, "field 'iVMyPostDotGrey'", ImageView.class);
    }

    @Override
    public void unbind() {
        BoardEntryCommentViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views; bindData run afterwards
        // would throw NullPointerException inside its try.
        target.rLEntireCard = null;
        target.tVWriterName = null;
        target.iVAdminCheck = null;
        target.comment = null;
        target.iVBottomDivider = null;
        target.iVLike = null;
        target.tVTimePast = null;
        target.tVLikeCounts = null;
        target.iVMyPostDotGrey = null;
    }
}
