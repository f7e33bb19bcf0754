/*
 * Connects the thirty view fields of BoardEntryViewHolder to a row's inflated views and later
 * releases them. The constructor finds each view by layout id under source, checking the type for
 * most fields; unbind nulls the same fields in the same order and works once per instance. Field
 * names do not always match ids or types, so the lookups here show what each field really holds.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.SelectableHelperTextView;

public class BoardEntryViewHolder_ViewBinding implements Unbinder {
  private BoardEntryViewHolder target;

  /**
   * source must be the inflated row root; every id below must be in its hierarchy, or construction
   * fails with a message naming the field.
   */
  public BoardEntryViewHolder_ViewBinding(BoardEntryViewHolder target, View source) {
    this.target = target;

    target.iVInfoLogo = Utils.findRequiredViewAsType(source, R.id.iVInfoLogo, "field 'iVInfoLogo'", ImageView.class);
    // lLWriterInfoLayout is read from id lLWriterInfo_layout, whose spelling differs from the
    // field name.
    target.lLWriterInfoLayout = Utils.findRequiredViewAsType(source, R.id.lLWriterInfo_layout, "field 'lLWriterInfoLayout'", LinearLayout.class);
    target.rLEntryInfoContainer = Utils.findRequiredViewAsType(source, R.id.rLEntryInfoContainer, "field 'rLEntryInfoContainer'", RelativeLayout.class);
    target.tVWriterFollowing = Utils.findRequiredViewAsType(source, R.id.tVWriterFollowing, "field 'tVWriterFollowing'", AppCompatTextView.class);
    target.iVTopEntry = Utils.findRequiredViewAsType(source, R.id.iVTopEntry, "field 'iVTopEntry'", ImageView.class);
    target.iVMyPostAdditionalAction = Utils.findRequiredViewAsType(source, R.id.iVMyPostAdditionalAction, "field 'iVMyPostAdditionalAction'", ImageView.class);
    target.tVWriterName = Utils.findRequiredViewAsType(source, R.id.tVWriterName, "field 'tVWriterName'", AppCompatTextView.class);
    target.iVMyPostDotGrey = Utils.findRequiredViewAsType(source, R.id.iVMyPostDotGrey, "field 'iVMyPostDotGrey'", ImageView.class);
    target.tVMyPostDate = Utils.findRequiredViewAsType(source, R.id.tVMyPostDate, "field 'tVMyPostDate'", TextView.class);
    target.userGeneratedTextView = Utils.findRequiredViewAsType(source, R.id.userGeneratedTextView, "field 'userGeneratedTextView'", SelectableHelperTextView.class);
    target.rLBoardEntryImgLayout = Utils.findRequiredViewAsType(source, R.id.rLBoardEntryImgLayout, "field 'rLBoardEntryImgLayout'", RelativeLayout.class);
    // iVBoardEntryLoadingSign is a ProgressBar despite its prefix, so code using it must treat it
    // as one.
    target.iVBoardEntryLoadingSign = Utils.findRequiredViewAsType(source, R.id.iVBoardEntryLoadingSign, "field 'iVBoardEntryLoadingSign'", ProgressBar.class);
    target.iVBoardEntryImg = Utils.findRequiredViewAsType(source, R.id.iVBoardEntryImg, "field 'iVBoardEntryImg'", ImageView.class);
    target.rLBoardEntryReplyContainer = Utils.findRequiredViewAsType(source, R.id.rLBoardEntryReplyContainer, "field 'rLBoardEntryReplyContainer'", RelativeLayout.class);
    target.tVBoardEntryBestReply = Utils.findRequiredViewAsType(source, R.id.tVBoardEntryBestReply, "field 'tVBoardEntryBestReply'", AppCompatTextView.class);
    // lLLikeImg is looked up as an ImageView, not a LinearLayout.
    target.lLLikeImg = Utils.findRequiredViewAsType(source, R.id.lLLikeImg, "field 'lLLikeImg'", ImageView.class);
    target.tVNumLikes = Utils.findRequiredViewAsType(source, R.id.tVNumLikes, "field 'tVNumLikes'", TextView.class);
    target.lLLikeLayout = Utils.findRequiredViewAsType(source, R.id.lLLikeLayout, "field 'lLLikeLayout'", LinearLayout.class);
    target.iVReCommentsImg = Utils.findRequiredViewAsType(source, R.id.iVReCommentsImg, "field 'iVReCommentsImg'", ImageView.class);
    target.tVNumReComments = Utils.findRequiredViewAsType(source, R.id.tVNumReComments, "field 'tVNumReComments'", TextView.class);
    target.lLReCommentsLayout = Utils.findRequiredViewAsType(source, R.id.lLReCommentsLayout, "field 'lLReCommentsLayout'", LinearLayout.class);
    target.lLEntireCard = Utils.findRequiredViewAsType(source, R.id.lLEntireCard, "field 'lLEntireCard'", LinearLayout.class);
    // topMarginView, textHeaderDivider and textFooterDivider use findRequiredView without a type,
    // so they are kept as plain View and any view class in the layout is accepted.
    target.topMarginView = Utils.findRequiredView(source, R.id.topMarginView, "field 'topMarginView'");
    target.adminCheck = Utils.findRequiredViewAsType(source, R.id.adminCheck, "field 'adminCheck'", ImageView.class);
    target.textHeaderDivider = Utils.findRequiredView(source, R.id.textHeaderDivider, "field 'textHeaderDivider'");
    target.textFooterDivider = Utils.findRequiredView(source, R.id.textFooterDivider, "field 'textFooterDivider'");
    target.lLWriterFollowingPostDate = Utils.findRequiredViewAsType(source, R.id.lLWriterFollowingPostDate, "field 'lLWriterFollowingPostDate'", LinearLayout.class);
    target.lLWriterName = Utils.findRequiredViewAsType(source, R.id.lLWriterName, "field 'lLWriterName'", LinearLayout.class);
    // iVCreateTimeDot and tVCreateTime are typed with the AppCompat classes, so the inflated views
    // there must be those classes or subclasses, or the cast check fails.
    target.iVCreateTimeDot = Utils.findRequiredViewAsType(source, R.id.iVCreateTimeDot, "field 'iVCreateTimeDot'", AppCompatImageView.class);
    target.tVCreateTime = Utils.findRequiredViewAsType(source, R.id.tVCreateTime, "field 'tVCreateTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BoardEntryViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than nulling
    // fields of a holder it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases this binder's own reference to the holder before the holder's
    // fields are released.
    this.target = null;

    // Every bound field is set to null so the holder no longer keeps the row's views; code that
    // reads them afterwards gets null.
    target.iVInfoLogo = null;
    target.lLWriterInfoLayout = null;
    target.rLEntryInfoContainer = null;
    target.tVWriterFollowing = null;
    target.iVTopEntry = null;
    target.iVMyPostAdditionalAction = null;
    target.tVWriterName = null;
    target.iVMyPostDotGrey = null;
    target.tVMyPostDate = null;
    target.userGeneratedTextView = null;
    target.rLBoardEntryImgLayout = null;
    target.iVBoardEntryLoadingSign = null;
    target.iVBoardEntryImg = null;
    target.rLBoardEntryReplyContainer = null;
    target.tVBoardEntryBestReply = null;
    target.lLLikeImg = null;
    target.tVNumLikes = null;
    target.lLLikeLayout = null;
    target.iVReCommentsImg = null;
    target.tVNumReComments = null;
    target.lLReCommentsLayout = null;
    target.lLEntireCard = null;
    target.topMarginView = null;
    target.adminCheck = null;
    target.textHeaderDivider = null;
    target.textFooterDivider = null;
    target.lLWriterFollowingPostDate = null;
    target.lLWriterName = null;
    target.iVCreateTimeDot = null;
    // This list mirrors the constructor one for one; a field added there must also be cleared
    // here, or the holder keeps that view after unbind.
    target.tVCreateTime = null;
  }
}
