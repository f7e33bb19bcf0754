/*
 * Binds the email signup screen's views into fields of EmailLoginSignupActivity and wires its back
 * and register taps, with unbind clearing both. The screen has username, email, password and
 * retype-password inputs. Each input has a label, an error icon, an OnKeyPrimeEditText and an
 * error description, all looked up by resource id under a root view and cast to the field's type.
 * The two tappable views are kept so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package co.normetec.swips.emaillogin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class EmailLoginSignupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are gone.
   */
  private EmailLoginSignupActivity target;

  /**
   * The moveBack view, kept only so unbind can detach its listener.
   */
  private View view2131689741;

  /**
   * The emailRegistration view, kept for the same reason.
   */
  private View view2131689748;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set or the
   * required lookups throw.
   */
  public EmailLoginSignupActivity_ViewBinding(EmailLoginSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailLoginSignupActivity_ViewBinding(final EmailLoginSignupActivity target, View source) {
    this.target = target;

    // Reused for the two views that receive both a field and a click listener.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Found as a plain View first, because the same object also gets the listener; a missing id
    // throws IllegalStateException naming the field and the method.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131689741 = view;
    // Forwards the tapped view to moveBack; the debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
    target.emailRegistrationLayout = Utils.findRequiredViewAsType(source, R.id.emailRegistrationLayout, "field 'emailRegistrationLayout'", RelativeLayout.class);
    // Assigned without a cast, so spaceAtTop stays a plain View of whatever type the layout uses.
    target.spaceAtTop = Utils.findRequiredView(source, R.id.spaceAtTop, "field 'spaceAtTop'");
    target.entireScrollView = Utils.findRequiredViewAsType(source, R.id.entireScrollView, "field 'entireScrollView'", ScrollView.class);
    // Username group: label, error icon, input and error text. The email, password and retype
    // groups below follow the same order.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.sorryUsername = Utils.findRequiredViewAsType(source, R.id.sorryUsername, "field 'sorryUsername'", ImageView.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.usernameEditText, "field 'usernameEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionUsername = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionUsername, "field 'sorryDescriptionUsername'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sorryEmailAddress = Utils.findRequiredViewAsType(source, R.id.sorryEmailAddress, "field 'sorryEmailAddress'", ImageView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionEmail = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionEmail, "field 'sorryDescriptionEmail'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.sorryPassword = Utils.findRequiredViewAsType(source, R.id.sorryPassword, "field 'sorryPassword'", ImageView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionPassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionPassword, "field 'sorryDescriptionPassword'", TextView.class);
    target.retypePassword = Utils.findRequiredViewAsType(source, R.id.retypePassword, "field 'retypePassword'", TextView.class);
    target.sorryRetypePassword = Utils.findRequiredViewAsType(source, R.id.sorryRetypePassword, "field 'sorryRetypePassword'", ImageView.class);
    target.retypePasswordEditText = Utils.findRequiredViewAsType(source, R.id.retypePasswordEditText, "field 'retypePasswordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionRetypePassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionRetypePassword, "field 'sorryDescriptionRetypePassword'", TextView.class);
    // Same two-step pattern as moveBack; the handler calls signUpWithEmail with no argument.
    view = Utils.findRequiredView(source, R.id.emailRegistration, "field 'emailRegistration' and method 'signUpWithEmail'");
    target.emailRegistration = Utils.castView(view, R.id.emailRegistration, "field 'emailRegistration'", TextView.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithEmail();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local so the fields can be cleared after this.target is reset.
    EmailLoginSignupActivity target = this.target;
    // Throws on a repeated unbind before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.moveBack = null;
    target.emailRegistrationLayout = null;
    target.spaceAtTop = null;
    target.entireScrollView = null;
    target.username = null;
    target.sorryUsername = null;
    target.usernameEditText = null;
    target.sorryDescriptionUsername = null;
    target.email = null;
    target.sorryEmailAddress = null;
    target.emailEditText = null;
    target.sorryDescriptionEmail = null;
    target.password = null;
    target.sorryPassword = null;
    target.passwordEditText = null;
    target.sorryDescriptionPassword = null;
    target.retypePassword = null;
    target.sorryRetypePassword = null;
    target.retypePasswordEditText = null;
    target.sorryDescriptionRetypePassword = null;
    target.emailRegistration = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
  }
}
