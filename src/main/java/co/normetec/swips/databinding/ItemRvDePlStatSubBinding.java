/*
 * Exposes the two text views of the item_rv_de_pl_stat_sub layout, statName and statData, plus
 * three bindable values: a name string, a data string and an int color. Their setters are
 * abstract, and the getters return the stored fields. Every static inflate and bind method passes
 * R.layout.item_rv_de_pl_stat_sub to ViewDataBinding. The short forms supply DataBindingUtil's
 * default component.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class ItemRvDePlStatSubBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView statData;

  @NonNull
  public final AppCompatTextView statName;

  /**
   * Both strings are nullable and stay null until their setters run.
   */
  @Bindable
  protected String mStatNameStr;

  @Bindable
  protected String mStatDataStr;

  /**
   * Primitive, so it reads 0 before setStatColor is called.
   */
  @Bindable
  protected int mStatColor;

  /**
   * statData comes before statName here, and both are AppCompatTextViews, so swapped arguments
   * would compile but bind the wrong views.
   */
  protected ItemRvDePlStatSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView statData, AppCompatTextView statName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statData = statData;
    this.statName = statName;
  }

  public abstract void setStatNameStr(@Nullable String statNameStr);

  @Nullable
  public String getStatNameStr() {
    return mStatNameStr;
  }

  public abstract void setStatDataStr(@Nullable String statDataStr);

  @Nullable
  public String getStatDataStr() {
    return mStatDataStr;
  }

  /**
   * Abstract, so the subclass decides how a new color is marked for rebinding.
   */
  public abstract void setStatColor(int statColor);

  public int getStatColor() {
    return mStatColor;
  }

  @NonNull
  public static ItemRvDePlStatSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDePlStatSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvDePlStatSubBinding>inflateInternal(inflater, R.layout.item_rv_de_pl_stat_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDePlStatSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDePlStatSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemRvDePlStatSubBinding>inflateInternal(inflater, R.layout.item_rv_de_pl_stat_sub, null, false, component);
  }

  public static ItemRvDePlStatSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDePlStatSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the cast holds only for a view inflated from
    // item_rv_de_pl_stat_sub.
    return (ItemRvDePlStatSubBinding)bind(component, view, R.layout.item_rv_de_pl_stat_sub);
  }
}
