/*
 * Gives typed access to the views of the activity_welcome_new layout and creates instances of the
 * binding. The views are two Guidelines, an AppCompatImageView, an AppCompatTextView and the root
 * ConstraintLayout. Instances come from inflating the layout or from binding a view already
 * inflated from it. The plain overloads supply DataBindingUtil's default component and forward to
 * deprecated variants, which hand R.layout.activity_welcome_new to ViewDataBinding so it builds
 * the matching implementation. Writing the name variable is left to the abstract setName, and
 * getName returns the protected field that implementation fills.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public abstract class ActivityWelcomeNewBinding extends ViewDataBinding {
    /**
     * The guidelines are exposed alongside the visible views, so callers can adjust constraint
     * positions at runtime through them.
     */
    @NonNull
    public final Guideline loadingGuid1;
    @NonNull
    public final Guideline loadingGuid2;
    @NonNull
    public final AppCompatImageView loadingProgressBar;
    @NonNull
    public final AppCompatTextView loadingProgressText;
    @NonNull
    public final ConstraintLayout welcomeLayout;

    /**
     * Value of the name variable, which stays null until setName is first called.
     */
    @Bindable
    protected String mName;

    protected ActivityWelcomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline loadingGuid1, Guideline loadingGuid2, AppCompatImageView loadingProgressBar,
        AppCompatTextView loadingProgressText, ConstraintLayout welcomeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingGuid1 = loadingGuid1;
        this.loadingGuid2 = loadingGuid2;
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
    public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here root serves as the parent for layout params; the root view is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityWelcomeNewBinding>inflateInternal(inflater, R.layout.activity_welcome_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, as every overload without a component argument
        // here does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<ActivityWelcomeNewBinding>inflateInternal(inflater, R.layout.activity_welcome_new, null, false, component);
    }

    public static ActivityWelcomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWelcomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_welcome_new, since that
        // layout id selects the binding class.
        return (ActivityWelcomeNewBinding)bind(component, view, R.layout.activity_welcome_new);
    }
}
