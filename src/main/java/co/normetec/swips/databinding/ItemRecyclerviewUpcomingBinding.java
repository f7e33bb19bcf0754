/*
 * Holds the identified views of the item_recyclerview_upcoming layout as final fields, plus one
 * bindable String, text, whose setter is left to a subclass. Every static inflate and bind method
 * passes R.layout.item_recyclerview_upcoming to ViewDataBinding. The shorter forms supply
 * DataBindingUtil's default component.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class ItemRecyclerviewUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView upButtonTv;

  @NonNull
  public final View upFilterIv;

  @NonNull
  public final LinearLayout upFilterLayout;

  @NonNull
  public final AppCompatTextView upFilterTv;

  @NonNull
  public final Guideline upGuid1;

  @NonNull
  public final ConstraintLayout upcomingLayout;

  /**
   * Backing value for text; it is null until setText runs, and getText returns it as stored.
   */
  @Bindable
  protected String mText;

  /**
   * Arguments are stored in parameter order. upButtonTv and upFilterTv share a type, so swapping
   * them would still compile but would bind the wrong views.
   */
  protected ItemRecyclerviewUpcomingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView upButtonTv, View upFilterIv,
      LinearLayout upFilterLayout, AppCompatTextView upFilterTv, Guideline upGuid1,
      ConstraintLayout upcomingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upButtonTv = upButtonTv;
    this.upFilterIv = upFilterIv;
    this.upFilterLayout = upFilterLayout;
    this.upFilterTv = upFilterTv;
    this.upGuid1 = upGuid1;
    this.upcomingLayout = upcomingLayout;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemRecyclerviewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewUpcomingBinding>inflateInternal(inflater, R.layout.item_recyclerview_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerviewUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewUpcomingBinding>inflateInternal(inflater, R.layout.item_recyclerview_upcoming, null, false, component);
  }

  public static ItemRecyclerviewUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewUpcomingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class, so the cast holds only for a view inflated from
    // item_recyclerview_upcoming.
    return (ItemRecyclerviewUpcomingBinding)bind(component, view, R.layout.item_recyclerview_upcoming);
  }
}
