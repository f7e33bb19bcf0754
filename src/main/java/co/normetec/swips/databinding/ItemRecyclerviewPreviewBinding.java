/*
 * Gives typed handles to the views of the item_recyclerview_preview layout and holds a
 * showMarginTop property, with static entry points that either inflate that layout or wrap a view
 * already inflated from it. Every inflate and bind overload ends in a ViewDataBinding library call
 * keyed by R.layout.item_recyclerview_preview. That call builds a subclass instance, which passes
 * the located views into the protected constructor. Callers then read the public view fields
 * directly and call setShowMarginTop, leaving it to the subclass to apply the value to the views.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract because this type only stores views and the property value, while applying
 * showMarginTop and scheduling rebinds is left to the subclass.
 */
public abstract class ItemRecyclerviewPreviewBinding extends ViewDataBinding {
  /**
   * Rounded-corner image view from the roundedimageview library; like every view field here it is
   * assigned once in the constructor and cannot be reassigned because it is final.
   */
  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final ImageView botTeamIv;

  @NonNull
  public final AppCompatTextView botTeamTv;

  @NonNull
  public final View dotLeftTimeV;

  @NonNull
  public final View dotRightTimeV;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View overlayV;

  /**
   * The preview guidelines are exposed only as references, and nothing in this type reads or moves
   * them.
   */
  @NonNull
  public final Guideline previewGuid1;

  @NonNull
  public final Guideline previewGuid2;

  @NonNull
  public final Guideline previewGuid3;

  @NonNull
  public final Guideline previewGuid4;

  @NonNull
  public final Guideline previewGuid5;

  @NonNull
  public final Guideline previewGuid6;

  @NonNull
  public final Guideline previewGuid7;

  @NonNull
  public final Guideline previewGuidA;

  @NonNull
  public final Guideline previewGuidB;

  @NonNull
  public final Guideline previewGuidB2;

  @NonNull
  public final Guideline previewGuidC;

  @NonNull
  public final Guideline previewGuidD;

  @NonNull
  public final Guideline previewGuidD2;

  @NonNull
  public final Guideline previewGuidE;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final AppCompatTextView previewTv;

  @NonNull
  public final AppCompatTextView sourceTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final ImageView topTeamIv;

  @NonNull
  public final AppCompatTextView topTeamTv;

  /**
   * Backing value for showMarginTop, read by getShowMarginTop; in the shown code only the subclass
   * setter writes it, so it is false until a value is set.
   */
  @Bindable
  protected boolean mShowMarginTop;

  /**
   * Takes views already located by the subclass, and the subclass must pass its arguments in
   * exactly this parameter order; _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected ItemRecyclerviewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView bgIv, ImageView botTeamIv, AppCompatTextView botTeamTv, View dotLeftTimeV,
      View dotRightTimeV, ImageView iconIv, View overlayV, Guideline previewGuid1,
      Guideline previewGuid2, Guideline previewGuid3, Guideline previewGuid4,
      Guideline previewGuid5, Guideline previewGuid6, Guideline previewGuid7,
      Guideline previewGuidA, Guideline previewGuidB, Guideline previewGuidB2,
      Guideline previewGuidC, Guideline previewGuidD, Guideline previewGuidD2,
      Guideline previewGuidE, ConstraintLayout previewLayout, AppCompatTextView previewTv,
      AppCompatTextView sourceTv, AppCompatTextView timeTv, ImageView topTeamIv,
      AppCompatTextView topTeamTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.botTeamIv = botTeamIv;
    this.botTeamTv = botTeamTv;
    this.dotLeftTimeV = dotLeftTimeV;
    this.dotRightTimeV = dotRightTimeV;
    this.iconIv = iconIv;
    this.overlayV = overlayV;
    this.previewGuid1 = previewGuid1;
    this.previewGuid2 = previewGuid2;
    this.previewGuid3 = previewGuid3;
    this.previewGuid4 = previewGuid4;
    this.previewGuid5 = previewGuid5;
    this.previewGuid6 = previewGuid6;
    this.previewGuid7 = previewGuid7;
    this.previewGuidA = previewGuidA;
    this.previewGuidB = previewGuidB;
    this.previewGuidB2 = previewGuidB2;
    this.previewGuidC = previewGuidC;
    this.previewGuidD = previewGuidD;
    this.previewGuidD2 = previewGuidD2;
    this.previewGuidE = previewGuidE;
    this.previewLayout = previewLayout;
    this.previewTv = previewTv;
    this.sourceTv = sourceTv;
    this.timeTv = timeTv;
    this.topTeamIv = topTeamIv;
    this.topTeamTv = topTeamTv;
  }

  /**
   * An implementation must store the value and arrange a rebind so the new setting reaches the
   * views.
   */
  public abstract void setShowMarginTop(boolean showMarginTop);

  public boolean getShowMarginTop() {
    return mShowMarginTop;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemRecyclerviewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen in this one library call, which returns a binding built for
    // this layout.
    return ViewDataBinding.<ItemRecyclerviewPreviewBinding>inflateInternal(inflater, R.layout.item_recyclerview_preview, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemRecyclerviewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewPreviewBinding>inflateInternal(inflater, R.layout.item_recyclerview_preview, null, false, component);
  }

  /**
   * The view must have been inflated from item_recyclerview_preview, because the lookup this
   * delegates to is keyed by that layout id.
   */
  public static ItemRecyclerviewPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a general binding, so the cast narrows it to this type.
    return (ItemRecyclerviewPreviewBinding)bind(component, view, R.layout.item_recyclerview_preview);
  }
}
