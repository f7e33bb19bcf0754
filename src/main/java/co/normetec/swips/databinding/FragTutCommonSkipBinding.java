/*
 * Exposes the views of frag_tut_common_skip (an arrow ImageView, an AppCompatTextView and the
 * LinearLayout around them) together with an int theme variable. Instances are created by
 * inflating that layout or by binding a view already inflated from it. Every overload lacking a
 * component argument adds DataBindingUtil's default component and delegates to a deprecated
 * variant. That variant passes R.layout.frag_tut_common_skip to ViewDataBinding to get the
 * concrete binding. The subclass implements setTheme and writes the protected field that getTheme
 * returns.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class FragTutCommonSkipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImg;
    @NonNull
    public final AppCompatTextView firstTimeActivityFragmentSkip;
    @NonNull
    public final LinearLayout firstTimeActivityFragmentSkipLayout;

    /**
     * As a primitive int, this reads 0 until setTheme assigns a value.
     */
    @Bindable
    protected int mTheme;

    protected FragTutCommonSkipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowImg, AppCompatTextView firstTimeActivityFragmentSkip,
        LinearLayout firstTimeActivityFragmentSkipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImg = arrowImg;
        this.firstTimeActivityFragmentSkip = firstTimeActivityFragmentSkip;
        this.firstTimeActivityFragmentSkipLayout = firstTimeActivityFragmentSkipLayout;
    }

    public abstract void setTheme(int theme);

    public int getTheme() {
        return mTheme;
    }

    @NonNull
    public static FragTutCommonSkipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragTutCommonSkipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params for the inflated views and receives them as children only
        // when attachToRoot is true.
        return ViewDataBinding.<FragTutCommonSkipBinding>inflateInternal(inflater, R.layout.frag_tut_common_skip, root, attachToRoot, component);
    }

    @NonNull
    public static FragTutCommonSkipBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component, as the other overloads without a
        // component argument do.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragTutCommonSkipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the views come back unattached and without parent layout
        // params.
        return ViewDataBinding.<FragTutCommonSkipBinding>inflateInternal(inflater, R.layout.frag_tut_common_skip, null, false, component);
    }

    public static FragTutCommonSkipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragTutCommonSkipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to have been inflated from frag_tut_common_skip, because that
        // layout id picks the binding class cast here.
        return (FragTutCommonSkipBinding)bind(component, view, R.layout.frag_tut_common_skip);
    }
}
