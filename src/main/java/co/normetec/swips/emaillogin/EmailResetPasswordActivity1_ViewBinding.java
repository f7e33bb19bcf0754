/*
 * Connects EmailResetPasswordActivity1's view fields to views found by ID under a source view, and
 * wires the moveBack and send click handlers. The one-argument constructor uses the activity's
 * window decor view as the source. A missing view or a view of the wrong type makes the lookup
 * fail at once. unbind reverses everything: it clears the fields and listeners and refuses a
 * second call.
 */
package co.normetec.swips.emaillogin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class EmailResetPasswordActivity1_ViewBinding implements Unbinder {
  private EmailResetPasswordActivity1 target;

  /**
   * The two views that carry click listeners are kept so that unbind can remove those listeners.
   */
  private View view7f0a049a;

  private View view7f0a06e2;

  public EmailResetPasswordActivity1_ViewBinding(EmailResetPasswordActivity1 target) {
    // Requires setContentView to have run already, since the views are looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public EmailResetPasswordActivity1_ViewBinding(EmailResetPasswordActivity1 target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup serves both the field and its click listener. DebouncingOnClickListener
    // suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view7f0a049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBack(clickedView);
      }
    });
    target.sendPasswordViaEmailButtonLayout = Utils.findRequiredViewAsType(source, R.id.sendPasswordViaEmailButtonLayout, "field 'sendPasswordViaEmailButtonLayout'", RelativeLayout.class);
    target.resetPasswordImg = Utils.findRequiredViewAsType(source, R.id.resetPasswordImg, "field 'resetPasswordImg'", ImageView.class);
    target.resetPasswordText = Utils.findRequiredViewAsType(source, R.id.resetPasswordText, "field 'resetPasswordText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sorryEmailAddress = Utils.findRequiredViewAsType(source, R.id.sorryEmailAddress, "field 'sorryEmailAddress'", ImageView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionEmail = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionEmail, "field 'sorryDescriptionEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendPasswordViaEmailButton, "field 'sendPasswordViaEmailButton' and method 'sendNewPasswordRequestView'");
    target.sendPasswordViaEmailButton = Utils.castView(view, R.id.sendPasswordViaEmailButton, "field 'sendPasswordViaEmailButton'", TextView.class);
    view7f0a06e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped here because sendNewPasswordRequestView takes no argument.
        target.sendNewPasswordRequestView();
      }
    });
  }

  @Override
  public void unbind() {
    EmailResetPasswordActivity1 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views.
    target.name = null;
    target.moveBack = null;
    target.sendPasswordViaEmailButtonLayout = null;
    target.resetPasswordImg = null;
    target.resetPasswordText = null;
    target.email = null;
    target.sorryEmailAddress = null;
    target.emailEditText = null;
    target.sorryDescriptionEmail = null;
    target.sendPasswordViaEmailButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a06e2.setOnClickListener(null);
    view7f0a06e2 = null;
  }
}
