/*
 * ButterKnife binder that finds the activity's eight bound views in its view tree, stores them in
 * the activity's fields and wires three click listeners to moveBack, okPressed and
 * resendConfirmationEmail. Every lookup is required, so a missing id or a wrong view type throws
 * with the quoted field description. unbind reverses this by clearing the fields and listeners,
 * and a second call throws.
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

public class EmailConfirmationActivity_ViewBinding implements Unbinder {
  private EmailConfirmationActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131362970;

  private View view2131363082;

  private View view2131363313;

  public EmailConfirmationActivity_ViewBinding(EmailConfirmationActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EmailConfirmationActivity_ViewBinding(final EmailConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131362970 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.okLayout, "field 'okLayout'", RelativeLayout.class);
    target.emailSentImg = Utils.findRequiredViewAsType(source, R.id.emailSentImg, "field 'emailSentImg'", ImageView.class);
    target.emailSentText = Utils.findRequiredViewAsType(source, R.id.emailSentText, "field 'emailSentText'", TextView.class);
    target.emailSentStatus = Utils.findRequiredViewAsType(source, R.id.emailSentStatus, "field 'emailSentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'okPressed'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131363082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendEmail, "field 'resendEmail' and method 'resendConfirmationEmail'");
    target.resendEmail = Utils.castView(view, R.id.resendEmail, "field 'resendEmail'", TextView.class);
    view2131363313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendConfirmationEmail();
      }
    });
  }

  @Override
  public void unbind() {
    EmailConfirmationActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.moveBack = null;
    target.okLayout = null;
    target.emailSentImg = null;
    target.emailSentText = null;
    target.emailSentStatus = null;
    target.ok = null;
    target.resendEmail = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131362970.setOnClickListener(null);
    view2131362970 = null;
    view2131363082.setOnClickListener(null);
    view2131363082 = null;
    view2131363313.setOnClickListener(null);
    view2131363313 = null;
  }
}
