/*
 * Gives typed access to the views of the activity_tutorials layout (a MyViewPager and the root
 * ConstraintLayout) and creates instances, either by inflating that layout or by binding to a view
 * already inflated from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin passes
 * R.layout.activity_tutorials to ViewDataBinding, which builds the matching concrete binding. A
 * subclass must supply setName, while getName reads the protected mName field that the subclass
 * writes.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;
import co.normetec.swips.views.MyViewPager;

public abstract class ActivityTutorialsBinding extends ViewDataBinding {
    @NonNull
    public final MyViewPager firstTimeViewPager;
    @NonNull
    public final ConstraintLayout mBaseLayout;

    /**
     * Holds the name variable, and stays null until setName stores a value.
     */
    @Bindable
    protected String mName;

    protected ActivityTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyViewPager firstTimeViewPager, ConstraintLayout mBaseLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTimeViewPager = firstTimeViewPager;
        this.mBaseLayout = mBaseLayout;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout params for it.
        return ViewDataBinding.<ActivityTutorialsBinding>inflateInternal(inflater, R.layout.activity_tutorials, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // params; the caller must add it to a container.
        return ViewDataBinding.<ActivityTutorialsBinding>inflateInternal(inflater, R.layout.activity_tutorials, null, false, component);
    }

    public static ActivityTutorialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTutorialsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_tutorials; the layout id tells the
        // library which binding class to create.
        return (ActivityTutorialsBinding)bind(component, view, R.layout.activity_tutorials);
    }
}
