/*
 * Exposes each identified view of the item_recyclerview_transfer layout as a final field, plus one
 * bindable flag, showMarginTop, whose setter is left to a subclass. All the static inflate and
 * bind methods pass R.layout.item_recyclerview_transfer to ViewDataBinding. The short forms fill
 * in DataBindingUtil's default component and defer to the forms that take a component. Callers
 * read the view fields after inflating or binding, and a change to the flag reaches the layout
 * only through the subclass's setter.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base type that callers hold; the concrete subclass supplies the setter and the binding logic.
 */
public abstract class ItemRecyclerviewTransferBinding extends ViewDataBinding {
  @NonNull
  public final Guideline trGuid1;

  @NonNull
  public final Guideline trGuid2;

  @NonNull
  public final Guideline trGuidA;

  @NonNull
  public final Guideline trGuidB;

  @NonNull
  public final CircleImageView trHeDateDotV;

  @NonNull
  public final Guideline trHeGuid1;

  @NonNull
  public final Guideline trPlGuid1;

  @NonNull
  public final Guideline trPlGuid2;

  @NonNull
  public final Guideline trPlGuid3;

  @NonNull
  public final Guideline trPlGuid4;

  @NonNull
  public final Guideline trPlGuid5;

  @NonNull
  public final Guideline trPlGuid6;

  @NonNull
  public final Guideline trPlGuidA;

  @NonNull
  public final CircleImageView trPlIv;

  @NonNull
  public final Guideline trTeGuid1;

  @NonNull
  public final Guideline trTeGuid1B;

  @NonNull
  public final Guideline trTeGuid2;

  @NonNull
  public final Guideline trTeGuid3;

  @NonNull
  public final Guideline trTeGuid4;

  @NonNull
  public final Guideline trTeGuid4B;

  @NonNull
  public final Guideline trTeGuidA;

  @NonNull
  public final Guideline trTeGuidB;

  @NonNull
  public final ConstraintLayout transferLayout;

  @NonNull
  public final View trDividerV;

  @NonNull
  public final AppCompatTextView trHeDateTv;

  @NonNull
  public final ImageView trHeDotV;

  @NonNull
  public final ImageView trHeIv;

  @NonNull
  public final AppCompatTextView trHeStatusTv;

  @NonNull
  public final AppCompatTextView trHeTv;

  @NonNull
  public final View trPlChatV;

  @NonNull
  public final View trPlDividerV;

  @NonNull
  public final AppCompatTextView trPlPositionTv;

  @NonNull
  public final View trPlSourceV;

  @NonNull
  public final AppCompatTextView trPlTv;

  @NonNull
  public final View trTeArrowV;

  @NonNull
  public final ImageView trTeFromIv;

  @NonNull
  public final AppCompatTextView trTeFromTv;

  @NonNull
  public final ImageView trTeToIv;

  @NonNull
  public final AppCompatTextView trTeToTv;

  /**
   * Backing value for showMarginTop, false until a setter runs because it is a primitive;
   * getShowMarginTop returns it unchanged.
   */
  @Bindable
  protected boolean mShowMarginTop;

  /**
   * Stores views already resolved by the subclass. Many parameters share a type (most are
   * Guidelines, several are AppCompatTextViews), so a caller that swaps two arguments still
   * compiles but points fields at the wrong views; the argument order here is the contract.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its list of observed fields.
   */
  protected ItemRecyclerviewTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View trDividerV, Guideline trGuid1, Guideline trGuid2, Guideline trGuidA,
      Guideline trGuidB, CircleImageView trHeDateDotV, AppCompatTextView trHeDateTv,
      ImageView trHeDotV, Guideline trHeGuid1, ImageView trHeIv, AppCompatTextView trHeStatusTv,
      AppCompatTextView trHeTv, View trPlChatV, View trPlDividerV, Guideline trPlGuid1,
      Guideline trPlGuid2, Guideline trPlGuid3, Guideline trPlGuid4, Guideline trPlGuid5,
      Guideline trPlGuid6, Guideline trPlGuidA, CircleImageView trPlIv,
      AppCompatTextView trPlPositionTv, View trPlSourceV, AppCompatTextView trPlTv, View trTeArrowV,
      ImageView trTeFromIv, AppCompatTextView trTeFromTv, Guideline trTeGuid1, Guideline trTeGuid1B,
      Guideline trTeGuid2, Guideline trTeGuid3, Guideline trTeGuid4, Guideline trTeGuid4B,
      Guideline trTeGuidA, Guideline trTeGuidB, ImageView trTeToIv, AppCompatTextView trTeToTv,
      ConstraintLayout transferLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trDividerV = trDividerV;
    this.trGuid1 = trGuid1;
    this.trGuid2 = trGuid2;
    this.trGuidA = trGuidA;
    this.trGuidB = trGuidB;
    this.trHeDateDotV = trHeDateDotV;
    this.trHeDateTv = trHeDateTv;
    this.trHeDotV = trHeDotV;
    this.trHeGuid1 = trHeGuid1;
    this.trHeIv = trHeIv;
    this.trHeStatusTv = trHeStatusTv;
    this.trHeTv = trHeTv;
    this.trPlChatV = trPlChatV;
    this.trPlDividerV = trPlDividerV;
    this.trPlGuid1 = trPlGuid1;
    this.trPlGuid2 = trPlGuid2;
    this.trPlGuid3 = trPlGuid3;
    this.trPlGuid4 = trPlGuid4;
    this.trPlGuid5 = trPlGuid5;
    this.trPlGuid6 = trPlGuid6;
    this.trPlGuidA = trPlGuidA;
    this.trPlIv = trPlIv;
    this.trPlPositionTv = trPlPositionTv;
    this.trPlSourceV = trPlSourceV;
    this.trPlTv = trPlTv;
    this.trTeArrowV = trTeArrowV;
    this.trTeFromIv = trTeFromIv;
    this.trTeFromTv = trTeFromTv;
    this.trTeGuid1 = trTeGuid1;
    this.trTeGuid1B = trTeGuid1B;
    this.trTeGuid2 = trTeGuid2;
    this.trTeGuid3 = trTeGuid3;
    this.trTeGuid4 = trTeGuid4;
    this.trTeGuid4B = trTeGuid4B;
    this.trTeGuidA = trTeGuidA;
    this.trTeGuidB = trTeGuidB;
    this.trTeToIv = trTeToIv;
    this.trTeToTv = trTeToTv;
    this.transferLayout = transferLayout;
  }

  /**
   * Abstract so the subclass can store the value, mark it dirty and schedule a rebind in one call.
   */
  public abstract void setShowMarginTop(boolean showMarginTop);

  public boolean getShowMarginTop() {
    return mShowMarginTop;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static ItemRecyclerviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by id through inflateInternal and returns the binding created for it,
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewTransferBinding>inflateInternal(inflater, R.layout.item_recyclerview_transfer, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemRecyclerviewTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewTransferBinding>inflateInternal(inflater, R.layout.item_recyclerview_transfer, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ItemRecyclerviewTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built, so the cast holds only when the view was
    // inflated from item_recyclerview_transfer.
    return (ItemRecyclerviewTransferBinding)bind(component, view, R.layout.item_recyclerview_transfer);
  }
}
