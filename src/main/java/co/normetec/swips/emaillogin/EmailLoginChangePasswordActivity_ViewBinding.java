/*
 * Binds the change-password screen's views into fields of EmailLoginChangePasswordActivity and
 * wires its back and save taps, then undoes both in unbind. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it to the activity. The
 * two tappable views are also kept here so that unbind can remove their listeners. The activity's
 * view fields are usable only between construction and unbind, and unbind may run only once.
 */
package co.normetec.swips.emaillogin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class EmailLoginChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EmailLoginChangePasswordActivity target;

  /**
   * The moveBack view, kept only so unbind can detach its click listener.
   */
  private View view2131689741;

  /**
   * The save view, kept for the same reason.
   */
  private View view2131689748;

  /**
   * Searches the activity's window decor view, so the layout must already be set on the window or
   * the required lookups throw.
   */
  public EmailLoginChangePasswordActivity_ViewBinding(EmailLoginChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailLoginChangePasswordActivity_ViewBinding(final EmailLoginChangePasswordActivity target,
      View source) {
    this.target = target;

    // Shared by the two views that get both a field and a click listener.
    View view;
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Fetched as a plain View first, because the same object is also stored and given a listener;
    // a missing view or a wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131689741 = view;
    // Passes the tapped view to moveBack; ButterKnife's debouncing listener ignores rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPassword'", TextView.class);
    target.sorryCurrentPassword = Utils.findRequiredViewAsType(source, R.id.sorryCurrentPassword, "field 'sorryCurrentPassword'", ImageView.class);
    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.currentPasswordEditText, "field 'currentPasswordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionCurrentPassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionCurrentPassword, "field 'sorryDescriptionCurrentPassword'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", TextView.class);
    target.sorryNewPassword = Utils.findRequiredViewAsType(source, R.id.sorryNewPassword, "field 'sorryNewPassword'", ImageView.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionNewPassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionNewPassword, "field 'sorryDescriptionNewPassword'", TextView.class);
    target.retypeNewPassword = Utils.findRequiredViewAsType(source, R.id.retypeNewPassword, "field 'retypeNewPassword'", TextView.class);
    target.sorryRetypeNewPassword = Utils.findRequiredViewAsType(source, R.id.sorryRetypeNewPassword, "field 'sorryRetypeNewPassword'", ImageView.class);
    target.retypeNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.retypeNewPasswordEditText, "field 'retypeNewPasswordEditText'", OnKeyPrimeEditText.class);
    target.sorryDescriptionRetypeNewPassword = Utils.findRequiredViewAsType(source, R.id.sorryDescriptionRetypeNewPassword, "field 'sorryDescriptionRetypeNewPassword'", TextView.class);
    // Same two-step lookup as moveBack, but the handler calls saveChangedPassword with no
    // argument.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'saveChangedPassword'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChangedPassword();
      }
    });
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.saveLayout, "field 'saveLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the binding is marked cleared, so the activity's fields can still
    // be nulled below.
    EmailLoginChangePasswordActivity target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.name = null;
    target.moveBack = null;
    target.currentPassword = null;
    target.sorryCurrentPassword = null;
    target.currentPasswordEditText = null;
    target.sorryDescriptionCurrentPassword = null;
    target.newPassword = null;
    target.sorryNewPassword = null;
    target.newPasswordEditText = null;
    target.sorryDescriptionNewPassword = null;
    target.retypeNewPassword = null;
    target.sorryRetypeNewPassword = null;
    target.retypeNewPasswordEditText = null;
    target.sorryDescriptionRetypeNewPassword = null;
    target.save = null;
    target.saveLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
  }
}
