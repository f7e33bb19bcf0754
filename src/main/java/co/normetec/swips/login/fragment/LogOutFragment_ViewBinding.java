/*
 * Binds a LogOutFragment to its inflated layout. Each view is found by resource id and stored in a
 * fragment field, and three of the views get click listeners that call clickLogOutButton,
 * sendEmailConfirmation and changePassword. The constructor does all the binding at once. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package co.normetec.swips.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class LogOutFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. unbind sets it to null, and that null is also how a
   * second unbind is detected.
   */
  private LogOutFragment target;

  /**
   * Views that carry listeners are kept apart from the fragment's fields. This lets unbind still
   * remove their listeners after it has nulled those fields.
   */
  private View logOutLayoutClick;
  private View emailConfirmationClick;
  private View changePasswordTextClick;

  public LogOutFragment_ViewBinding(final LogOutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    target.changePasswordTextLayout = Utils.findRequiredViewAsType(source, R.id.changePasswordTextLayout, "field 'changePasswordTextLayout'", RelativeLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.fbLogout = Utils.findRequiredViewAsType(source, R.id.fbLogout, "field 'fbLogout'", LoginButton.class);
    target.logOutText = Utils.findRequiredViewAsType(source, R.id.logOutText, "field 'logOutText'", TextView.class);
    // The view is found once, cast for the field and reused for the listener, so the field and the
    // click target are the same object.
    view = Utils.findRequiredView(source, R.id.logOutLayout, "field 'logOutLayout' and method 'clickLogOutButton'");
    target.logOutLayout = Utils.castView(view, R.id.logOutLayout, "field 'logOutLayout'", RelativeLayout.class);
    logOutLayoutClick = view;
    // The debouncing listener ignores further debounced clicks until the main thread has
    // re-enabled clicking, so a quick double tap calls clickLogOutButton once. The listener
    // captures the target parameter, not this.target. It therefore keeps calling, and keeps the
    // fragment reachable, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogOutButton();
      }
    });
    target.loginType = Utils.findRequiredViewAsType(source, R.id.loginType, "field 'loginType'", TextView.class);
    target.loginSyncImg = Utils.findRequiredViewAsType(source, R.id.loginSyncImg, "field 'loginSyncImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.emailConfirmation, "field 'emailConfirmation' and method 'sendEmailConfirmation'");
    target.emailConfirmation = Utils.castView(view, R.id.emailConfirmation, "field 'emailConfirmation'", TextView.class);
    emailConfirmationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmailConfirmation();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordText, "field 'changePasswordText' and method 'changePassword'");
    target.changePasswordText = Utils.castView(view, R.id.changePasswordText, "field 'changePasswordText'", TextView.class);
    changePasswordTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    LogOutFragment target = this.target;
    // this.target is read into a local and nulled before the fields are cleared. A second call
    // then throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.changePasswordTextLayout = null;
    target.profileImage = null;
    target.userName = null;
    target.userId = null;
    target.fbLogout = null;
    target.logOutText = null;
    target.logOutLayout = null;
    target.loginType = null;
    target.loginSyncImg = null;
    target.emailConfirmation = null;
    target.changePasswordText = null;

    // Removing each listener is needed because each still holds the fragment. After that, the
    // click views themselves are dropped.
    logOutLayoutClick.setOnClickListener(null);
    logOutLayoutClick = null;
    emailConfirmationClick.setOnClickListener(null);
    emailConfirmationClick = null;
    changePasswordTextClick.setOnClickListener(null);
    changePasswordTextClick = null;
  }
}
