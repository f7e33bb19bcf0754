/*
 * Gives typed access to the views of the activity_welcome layout (an ImageView, a TextView and the
 * root ConstraintLayout) and creates instances of the binding. It can inflate that layout or bind
 * to a view already inflated from it. The overloads without a component argument add
 * DataBindingUtil's default component and forward to their deprecated twins. Those twins pass
 * R.layout.activity_welcome to ViewDataBinding, which chooses the concrete class. A subclass
 * supplies setName, and getName reads back the protected mName field it writes.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingProgressBar;
    @NonNull
    public final TextView loadingProgressText;
    @NonNull
    public final ConstraintLayout welcomeLayout;

    /**
     * Backs the name variable; it is null until a subclass's setName stores something.
     */
    @Bindable
    protected String mName;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loadingProgressBar, TextView loadingProgressText, ConstraintLayout welcomeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.loadingProgressText = loadingProgressText;
        this.welcomeLayout = welcomeLayout;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned root view is
        // not added to it; with true it is added.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the layout's root comes back unattached and without parent layout
        // params.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_welcome, because the layout id passed here decides
        // which binding class the library instantiates.
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
