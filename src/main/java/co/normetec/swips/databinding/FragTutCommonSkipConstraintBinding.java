/*
 * Gives typed access to the views of the frag_tut_common_skip_constraint layout: an image view and
 * a text view held as final fields, plus a bindable int theme. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the
 * library's bind lookup, with the result cast to this type. The overloads without a component pass
 * DataBindingUtil's default component. Subclasses must implement setTheme, and getTheme reads the
 * value back through mTheme.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class FragTutCommonSkipConstraintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImg;

    @NonNull
    public final TextView firstTimeActivityFragmentSkip;

    /**
     * Bindable backing value for the theme. It is protected and this class has no setter body, so
     * only the subclass writes it.
     */
    @Bindable
    protected int mTheme;

    /**
     * Receives the two views already resolved by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragTutCommonSkipConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView arrowImg, TextView firstTimeActivityFragmentSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImg = arrowImg;
        this.firstTimeActivityFragmentSkip = firstTimeActivityFragmentSkip;
    }

    public abstract void setTheme(int theme);

    public int getTheme() {
        return mTheme;
    }

    @NonNull
    public static FragTutCommonSkipConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragTutCommonSkipConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it, following the usual LayoutInflater rule.
        return (FragTutCommonSkipConstraintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_tut_common_skip_constraint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragTutCommonSkipConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragTutCommonSkipConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the inflated view is left detached and has
        // no parent layout parameters.
        return (FragTutCommonSkipConstraintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_tut_common_skip_constraint, null, false, bindingComponent);
    }

    public static FragTutCommonSkipConstraintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragTutCommonSkipConstraintBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding of an already inflated view by this layout id; the cast assumes the
        // view came from frag_tut_common_skip_constraint.
        return (FragTutCommonSkipConstraintBinding)bind(bindingComponent, view, R.layout.frag_tut_common_skip_constraint);
    }
}
