/*
 * Binds EmailResetPasswordActivity2's views and click handlers; ButterKnife.bind(activity) creates
 * it. The constructor looks up each required view, casts it and assigns it to the activity's
 * field, then attaches debouncing click listeners that call moveBack, returnToEmailLoginActivity
 * and resendResetPasswordEmail. unbind reverses this once by clearing the fields and removing the
 * listeners.
 */
package co.normetec.swips.emaillogin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class EmailResetPasswordActivity2_ViewBinding implements Unbinder {
  private EmailResetPasswordActivity2 target;

  /**
   * These keep the clickable views so unbind can detach their listeners.
   */
  private View view2131362970;

  private View view2131363082;

  private View view2131363313;

  public EmailResetPasswordActivity2_ViewBinding(EmailResetPasswordActivity2 target) {
    // Searches the window's decor view, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public EmailResetPasswordActivity2_ViewBinding(final EmailResetPasswordActivity2 target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws IllegalStateException, and the message names the
    // field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131362970 = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
    target.emailSentImg = Utils.findRequiredViewAsType(source, R.id.emailSentImg, "field 'emailSentImg'", ImageView.class);
    target.emailSentText = Utils.findRequiredViewAsType(source, R.id.emailSentText, "field 'emailSentText'", TextView.class);
    target.emailSentStatus = Utils.findRequiredViewAsType(source, R.id.emailSentStatus, "field 'emailSentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'returnToEmailLoginActivity'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131363082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnToEmailLoginActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendEmail, "field 'resendEmail' and method 'resendResetPasswordEmail'");
    target.resendEmail = Utils.castView(view, R.id.resendEmail, "field 'resendEmail'", TextView.class);
    view2131363313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendResetPasswordEmail();
      }
    });
  }

  @Override
  public void unbind() {
    EmailResetPasswordActivity2 target = this.target;
    // A second call throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.moveBack = null;
    target.emailSentImg = null;
    target.emailSentText = null;
    target.emailSentStatus = null;
    target.ok = null;
    target.resendEmail = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131362970.setOnClickListener(null);
    view2131362970 = null;
    view2131363082.setOnClickListener(null);
    view2131363082 = null;
    view2131363313.setOnClickListener(null);
    view2131363313 = null;
  }
}
