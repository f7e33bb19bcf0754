/*
 * Exposes the single Space of common_top_margin_layout and the boolean showMargin variable that
 * controls it. Instances come from inflating that layout or binding a view already inflated from
 * it. Overloads without a component argument add DataBindingUtil's default component and forward
 * to deprecated variants, which pass R.layout.common_top_margin_layout to ViewDataBinding. The
 * abstract setShowMargin is implemented by the subclass, which also writes the protected field
 * that getShowMargin reads.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class CommonTopMarginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Space marginTopSp;

    /**
     * Being a primitive, this starts as false until setShowMargin is called.
     */
    @Bindable
    protected boolean mShowMargin;

    protected CommonTopMarginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space marginTopSp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginTopSp = marginTopSp;
    }

    public abstract void setShowMargin(boolean showMargin);

    public boolean getShowMargin() {
        return mShowMargin;
    }

    @NonNull
    public static CommonTopMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonTopMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the result is added to root; with false, root only provides
        // layout params.
        return ViewDataBinding.<CommonTopMarginLayoutBinding>inflateInternal(inflater, R.layout.common_top_margin_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommonTopMarginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonTopMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is supplied, so the caller receives detached views and must add them to a
        // container.
        return ViewDataBinding.<CommonTopMarginLayoutBinding>inflateInternal(inflater, R.layout.common_top_margin_layout, null, false, component);
    }

    public static CommonTopMarginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonTopMarginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here makes the library create the binding for
        // common_top_margin_layout, so the view is expected to come from that layout.
        return (CommonTopMarginLayoutBinding)bind(component, view, R.layout.common_top_margin_layout);
    }
}
