/*
 * Gives typed handles to the views of the item_recyclerview_review layout and holds a
 * showMarginTop property, with static methods to inflate that layout or wrap a view already
 * inflated from it. Each inflate and bind overload ends in a ViewDataBinding library call keyed by
 * R.layout.item_recyclerview_review. That call creates a subclass instance, which hands the
 * located views to the protected constructor. Callers use the public view fields directly and call
 * setShowMarginTop, while the subclass applies that value to the views.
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
 * Abstract because this type only keeps views and the property value, while the rebinding logic
 * sits in the subclass.
 */
public abstract class ItemRecyclerviewReviewBinding extends ViewDataBinding {
  /**
   * Rounded-corner image view from the roundedimageview library; every view field is final and set
   * once in the constructor.
   */
  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final ImageView botTeamIv;

  @NonNull
  public final AppCompatTextView botTeamTv;

  /**
   * A single time dot view is exposed here.
   */
  @NonNull
  public final View dotLeftTimeV;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View overlayV;

  /**
   * The review guidelines are only exposed as references, and nothing in this type reads or
   * repositions them.
   */
  @NonNull
  public final Guideline reviewGuid1;

  @NonNull
  public final Guideline reviewGuid2;

  @NonNull
  public final Guideline reviewGuid3;

  @NonNull
  public final Guideline reviewGuid4;

  @NonNull
  public final Guideline reviewGuid5;

  @NonNull
  public final Guideline reviewGuid6;

  @NonNull
  public final Guideline reviewGuid7;

  @NonNull
  public final Guideline reviewGuidA;

  @NonNull
  public final Guideline reviewGuidB;

  @NonNull
  public final Guideline reviewGuidB2;

  @NonNull
  public final Guideline reviewGuidC;

  @NonNull
  public final Guideline reviewGuidD;

  @NonNull
  public final Guideline reviewGuidD2;

  @NonNull
  public final Guideline reviewGuidE;

  @NonNull
  public final Guideline reviewGuidE2;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final AppCompatTextView reviewTv;

  @NonNull
  public final AppCompatTextView sourceTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final ImageView topTeamIv;

  @NonNull
  public final AppCompatTextView topTeamTv;

  /**
   * Backing value for showMarginTop, returned by getShowMarginTop; the shown subclass setter is
   * its only writer, so it reads false until set.
   */
  @Bindable
  protected boolean mShowMarginTop;

  /**
   * Receives views already located by the subclass, which must pass them in exactly this order;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ItemRecyclerviewReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView bgIv, ImageView botTeamIv, AppCompatTextView botTeamTv,
      View dotLeftTimeV, ImageView iconIv, View overlayV, Guideline reviewGuid1,
      Guideline reviewGuid2, Guideline reviewGuid3, Guideline reviewGuid4,
      Guideline reviewGuid5, Guideline reviewGuid6, Guideline reviewGuid7,
      Guideline reviewGuidA, Guideline reviewGuidB, Guideline reviewGuidB2,
      Guideline reviewGuidC, Guideline reviewGuidD, Guideline reviewGuidD2,
      Guideline reviewGuidE, Guideline reviewGuidE2, ConstraintLayout reviewLayout,
      AppCompatTextView reviewTv, AppCompatTextView sourceTv, AppCompatTextView timeTv,
      ImageView topTeamIv, AppCompatTextView topTeamTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.botTeamIv = botTeamIv;
    this.botTeamTv = botTeamTv;
    this.dotLeftTimeV = dotLeftTimeV;
    this.iconIv = iconIv;
    this.overlayV = overlayV;
    this.reviewGuid1 = reviewGuid1;
    this.reviewGuid2 = reviewGuid2;
    this.reviewGuid3 = reviewGuid3;
    this.reviewGuid4 = reviewGuid4;
    this.reviewGuid5 = reviewGuid5;
    this.reviewGuid6 = reviewGuid6;
    this.reviewGuid7 = reviewGuid7;
    this.reviewGuidA = reviewGuidA;
    this.reviewGuidB = reviewGuidB;
    this.reviewGuidB2 = reviewGuidB2;
    this.reviewGuidC = reviewGuidC;
    this.reviewGuidD = reviewGuidD;
    this.reviewGuidD2 = reviewGuidD2;
    this.reviewGuidE = reviewGuidE;
    this.reviewGuidE2 = reviewGuidE2;
    this.reviewLayout = reviewLayout;
    this.reviewTv = reviewTv;
    this.sourceTv = sourceTv;
    this.timeTv = timeTv;
    this.topTeamIv = topTeamIv;
    this.topTeamTv = topTeamTv;
  }

  /**
   * An implementation must record the value and trigger a rebind so it reaches the views.
   */
  public abstract void setShowMarginTop(boolean showMarginTop);

  public boolean getShowMarginTop() {
    return mShowMarginTop;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only provides layout
   * parameters and the caller attaches the view later.
   */
  @NonNull
  public static ItemRecyclerviewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One library call inflates the layout and locates its views, returning a binding built for
    // item_recyclerview_review.
    return ViewDataBinding.<ItemRecyclerviewReviewBinding>inflateInternal(inflater, R.layout.item_recyclerview_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root gets no layout parameters from one.
   */
  @NonNull
  public static ItemRecyclerviewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewReviewBinding>inflateInternal(inflater, R.layout.item_recyclerview_review, null, false, component);
  }

  /**
   * Expects a view inflated from item_recyclerview_review, because the lookup this calls is keyed
   * by that layout id.
   */
  public static ItemRecyclerviewReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base-class bind to this type.
    return (ItemRecyclerviewReviewBinding)bind(component, view, R.layout.item_recyclerview_review);
  }
}
