/*
 * Connects a LogInFragment to its inflated layout. The constructor finds each required view under
 * source by id and stores it in the matching fragment field. It also attaches click handlers to
 * the four login layouts, and these forward to fragment methods. The four layout views are also
 * kept in this object's own fields, so that unbind can later detach their listeners and null out
 * every fragment view field. unbind may run only once; after it, this object holds no view or
 * fragment references.
 */
package co.normetec.swips.login.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.facebook.login.widget.LoginButton;

public class LogInFragment_ViewBinding implements Unbinder {
  private LogInFragment target;

  /**
   * Kept only so unbind can remove the click listener from fLoginLayout; the next three view
   * fields serve gLoginLayout, lLoginLayout and emailLoginLayout in the same way.
   */
  private View view7f0a01e8;

  private View view7f0a0234;

  private View view7f0a038b;

  private View view7f0a01b3;

  public LogInFragment_ViewBinding(final LogInFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails here, at bind time, if the id is missing or the view has another type. The
    // quoted description goes into the error message, so a layout mismatch shows up immediately
    // instead of as a later null.
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fLogin, "field 'fbLoginButton'", LoginButton.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
    target.logOutWarning = Utils.findRequiredViewAsType(source, R.id.logOutWarning, "field 'logOutWarning'", TextView.class);
    target.fLoginText = Utils.findRequiredViewAsType(source, R.id.fLoginText, "field 'fLoginText'", TextView.class);
    target.gLoginText = Utils.findRequiredViewAsType(source, R.id.gLoginText, "field 'gLoginText'", TextView.class);
    target.lLoginText = Utils.findRequiredViewAsType(source, R.id.lLoginText, "field 'lLoginText'", TextView.class);
    target.eLoginText = Utils.findRequiredViewAsType(source, R.id.eLoginText, "field 'eLoginText'", TextView.class);
    target.normetecPolicy = Utils.findRequiredViewAsType(source, R.id.normetecPolicy, "field 'normetecPolicy'", TextView.class);
    // Looked up once as a plain View and then cast for the field, so the field and the click
    // listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.fLoginLayout, "field 'fLoginLayout' and method 'clickLoginButton'");
    target.fLoginLayout = Utils.castView(view, R.id.fLoginLayout, "field 'fLoginLayout'", RelativeLayout.class);
    view7f0a01e8 = view;
    // A debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap calls clickLoginButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLoginButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gLoginLayout, "field 'gLoginLayout' and method 'gLogInOnClick'");
    target.gLoginLayout = Utils.castView(view, R.id.gLoginLayout, "field 'gLoginLayout'", RelativeLayout.class);
    view7f0a0234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gLogInOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLoginLayout, "field 'lLoginLayout' and method 'lLogInOnClick'");
    target.lLoginLayout = Utils.castView(view, R.id.lLoginLayout, "field 'lLoginLayout'", RelativeLayout.class);
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // lLogInOnClick and emailLoginClick take no argument, unlike the two handlers above, which
        // receive the clicked view.
        target.lLogInOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLoginLayout, "field 'emailLoginLayout' and method 'emailLoginClick'");
    target.emailLoginLayout = Utils.castView(view, R.id.emailLoginLayout, "field 'emailLoginLayout'", RelativeLayout.class);
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.emailLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogInFragment target = this.target;
    // A second unbind throws instead of silently repeating, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbLoginButton = null;
    target.wholeView = null;
    target.logOutWarning = null;
    target.fLoginText = null;
    target.gLoginText = null;
    target.lLoginText = null;
    target.eLoginText = null;
    target.normetecPolicy = null;
    target.fLoginLayout = null;
    target.gLoginLayout = null;
    target.lLoginLayout = null;
    target.emailLoginLayout = null;

    // Each listener captures the fragment through target. Removing the listeners lets these views
    // outlive the fragment without keeping it reachable.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a0234.setOnClickListener(null);
    view7f0a0234 = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
  }
}
