/*
 * Binds the email login screen's views to fields of an EmailLoginActivity, routes four of them to
 * click handlers, and undoes all of it on unbind. The constructor looks up each view by id under a
 * source view and stores it in the activity. For the back, forgot-password, login and register
 * views it also keeps the view itself and attaches a debounced listener that calls the matching
 * activity method. unbind clears the activity's fields and those four listeners, and may run only
 * once per binding.
 */
package co.normetec.swips.emaillogin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to detect a second call.
   */
  private EmailLoginActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners, because the activity's
   * matching fields are nulled before that happens.
   */
  private View moveBackView;

  private View forgotPasswordView;

  private View emailLoginView;

  private View emailRegistrationView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups below fail.
   */
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes the library throw,
   * naming the field given in the message, so a layout change that drops or retypes one of these
   * views fails here rather than later.
   */
  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.emailLoginLayout = Utils.findRequiredViewAsType(source, R.id.emailLoginLayout, "field 'emailLoginLayout'", RelativeLayout.class);
    target.emailRegistrationLayout = Utils.findRequiredViewAsType(source, R.id.emailRegistrationLayout, "field 'emailRegistrationLayout'", RelativeLayout.class);
    // Views that also get a handler are found once into the shared local view, cast into the
    // field, remembered and then given a listener, so the field and the listener always refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runs on the next
    // frame, so a quick double tap calls moveBack once; the anonymous class captures target, which
    // is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveBack();
      }
    });
    target.newToSwipsText = Utils.findRequiredViewAsType(source, R.id.newToSwipsText, "field 'newToSwipsText'", TextView.class);
    target.orText = Utils.findRequiredViewAsType(source, R.id.orText, "field 'orText'", TextView.class);
    // Kept as a plain View, so no class check is made for this one.
    target.bottomEmptySpace = Utils.findRequiredView(source, R.id.bottomEmptySpace, "field 'bottomEmptySpace'");
    target.emailLoginScrollView = Utils.findRequiredViewAsType(source, R.id.emailLoginScrollView, "field 'emailLoginScrollView'", ScrollView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailIcon, "field 'emailIcon'", ImageView.class);
    target.sorryEmailAddress = Utils.findRequiredViewAsType(source, R.id.sorryEmailAddress, "field 'sorryEmailAddress'", ImageView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionEmail = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionEmail, "field 'sorryDescriptionEmail'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.passwordIcon, "field 'passwordIcon'", ImageView.class);
    target.sorryPassword = Utils.findRequiredViewAsType(source, R.id.sorryPassword, "field 'sorryPassword'", ImageView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionPassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionPassword, "field 'sorryDescriptionPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'sendResetPasswordIntent'");
    target.forgotPassword = Utils.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendResetPasswordIntent();
      }
    });
    // Because of the debounce, a double tap on the login view starts loginWithEmail once, not
    // twice.
    view = Utils.findRequiredView(source, R.id.emailLogin, "field 'emailLogin' and method 'loginWithEmail'");
    target.emailLogin = Utils.castView(view, R.id.emailLogin, "field 'emailLogin'", TextView.class);
    emailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginWithEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailRegistration, "field 'emailRegistration' and method 'registerWithEmail'");
    target.emailRegistration = Utils.castView(view, R.id.emailRegistration, "field 'emailRegistration'", TextView.class);
    emailRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerWithEmail();
      }
    });
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    // target is cleared before anything else, so a second call throws here instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.name = null;
    target.emailLoginLayout = null;
    target.emailRegistrationLayout = null;
    target.moveBack = null;
    target.newToSwipsText = null;
    target.orText = null;
    target.bottomEmptySpace = null;
    target.emailLoginScrollView = null;
    target.email = null;
    target.emailIcon = null;
    target.sorryEmailAddress = null;
    target.emailEditText = null;
    target.sorryDescriptionEmail = null;
    target.password = null;
    target.passwordIcon = null;
    target.sorryPassword = null;
    target.passwordEditText = null;
    target.sorryDescriptionPassword = null;
    target.forgotPassword = null;
    target.emailLogin = null;
    target.emailRegistration = null;
    target.preloadViewLayout = null;
    target.preloadView = null;

    // Removing the listeners drops their captured references to the activity; the saved view
    // fields are used because the activity's own fields were already cleared above.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
    emailRegistrationView.setOnClickListener(null);
    emailRegistrationView = null;
  }
}
