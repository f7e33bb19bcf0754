/*
 * Holds typed references to the views of the fragment_tutorials_5 login screen, with a bindable
 * fragment that receives clicks and a bindable int that picks the theme drawables. The views are
 * final and are set once by the constructor, which the concrete subclass calls with views it has
 * already resolved. The subclass implements both setters and performs the actual view updates. All
 * the inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads reach the library's bind lookup. The overloads without a component use
 * DataBindingUtil's default component.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

public abstract class FragmentTutorials5Binding extends ViewDataBinding {

    /**
     * Every view field is non-null, final and assigned exactly once, in the constructor below.
     */
    @NonNull
    public final ImageView eLoginPressed;

    @NonNull
    public final TextView eLoginText;

    @NonNull
    public final RelativeLayout emailLoginLayout;

    /**
     * Facebook SDK login widget. The subclass attaches the click handler for this area to
     * fLoginLayout, not to this button.
     */
    @NonNull
    public final LoginButton fLogin;

    @NonNull
    public final RelativeLayout fLoginLayout;

    @NonNull
    public final ImageView fLoginPressed;

    @NonNull
    public final TextView fLoginText;

    /**
     * Google Play services sign-in widget. As with fLogin, clicks for this area are wired to its
     * layout container.
     */
    @NonNull
    public final SignInButton gLogin;

    @NonNull
    public final RelativeLayout gLoginLayout;

    @NonNull
    public final ImageView gLoginPressed;

    @NonNull
    public final TextView gLoginText;

    @NonNull
    public final RelativeLayout lLoginLayout;

    @NonNull
    public final ImageView lLoginPressed;

    @NonNull
    public final TextView lLoginText;

    @NonNull
    public final ImageView leftOrLine;

    @NonNull
    public final TextView letsGetStarted;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout or;

    @NonNull
    public final TextView orThis;

    @NonNull
    public final TextView personalInfoTreatment;

    @NonNull
    public final ImageView rightOrLine;

    @NonNull
    public final TextView startMainActivity;

    @NonNull
    public final RelativeLayout startMainActivityLayout;

    /**
     * This is a LinearLayout inside the layout; the subclass keeps the actual root, a
     * NestedScrollView, in a private field.
     */
    @NonNull
    public final LinearLayout wholeLayout;

    /**
     * Receives click callbacks. It may be null, and the subclass checks it for null before each
     * call.
     */
    @Bindable
    protected TutorialsFragment5 mFrag;

    /**
     * Selects the drawable set: the subclass treats 1 as one set of resources and any other value
     * as the other.
     */
    @Bindable
    protected int mThemeType;

    /**
     * The views are matched to fields by position, not by name, so this parameter order must stay
     * in step with the casts in the subclass constructor.
     */
    protected FragmentTutorials5Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView eLoginPressed, TextView eLoginText, RelativeLayout emailLoginLayout,
                                        LoginButton fLogin, RelativeLayout fLoginLayout, ImageView fLoginPressed,
                                        TextView fLoginText, SignInButton gLogin, RelativeLayout gLoginLayout,
                                        ImageView gLoginPressed, TextView gLoginText, RelativeLayout lLoginLayout,
                                        ImageView lLoginPressed, TextView lLoginText, ImageView leftOrLine,
                                        TextView letsGetStarted, ImageView logo, RelativeLayout or, TextView orThis,
                                        TextView personalInfoTreatment, ImageView rightOrLine, TextView startMainActivity,
                                        RelativeLayout startMainActivityLayout, LinearLayout wholeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eLoginPressed = eLoginPressed;
        this.eLoginText = eLoginText;
        this.emailLoginLayout = emailLoginLayout;
        this.fLogin = fLogin;
        this.fLoginLayout = fLoginLayout;
        this.fLoginPressed = fLoginPressed;
        this.fLoginText = fLoginText;
        this.gLogin = gLogin;
        this.gLoginLayout = gLoginLayout;
        this.gLoginPressed = gLoginPressed;
        this.gLoginText = gLoginText;
        this.lLoginLayout = lLoginLayout;
        this.lLoginPressed = lLoginPressed;
        this.lLoginText = lLoginText;
        this.leftOrLine = leftOrLine;
        this.letsGetStarted = letsGetStarted;
        this.logo = logo;
        this.or = or;
        this.orThis = orThis;
        this.personalInfoTreatment = personalInfoTreatment;
        this.rightOrLine = rightOrLine;
        this.startMainActivity = startMainActivity;
        this.startMainActivityLayout = startMainActivityLayout;
        this.wholeLayout = wholeLayout;
    }

    /**
     * Implemented by the subclass, which stores the fragment, sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setFrag(TutorialsFragment5 frag);

    public TutorialsFragment5 getFrag() {
        return mFrag;
    }

    /**
     * Implemented by the subclass; a new value makes the next binding pass recompute the logo and
     * the five background drawables.
     */
    public abstract void setThemeType(int themeType);

    public int getThemeType() {
        return mThemeType;
    }

    @NonNull
    public static FragmentTutorials5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload below with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorials5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTutorials5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorials_5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTutorials5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorials5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated detached, with no parent and no parent layout parameters.
        return (FragmentTutorials5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorials_5, null, false, bindingComponent);
    }

    public static FragmentTutorials5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorials5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_tutorials_5.
        return (FragmentTutorials5Binding) bind(bindingComponent, view, R.layout.fragment_tutorials_5);
    }
}
