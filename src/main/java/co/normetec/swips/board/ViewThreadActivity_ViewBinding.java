/*
 * Connects a ViewThreadActivity to its views. The constructor finds each required widget by id,
 * stores it in the activity's fields, and attaches debounced click handlers to the back and home
 * views. unbind nulls those fields and detaches the handlers. Every lookup is required, so binding
 * against a layout missing any of these ids fails immediately instead of leaving a null field.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.google.android.gms.ads.AdView;

public class ViewThreadActivity_ViewBinding implements Unbinder {
  private ViewThreadActivity target;

  /**
   * Only the two clickable views are kept, because only they carry listeners that unbind must
   * remove.
   */
  private View moveBackView, homeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public ViewThreadActivity_ViewBinding(ViewThreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewThreadActivity_ViewBinding(final ViewThreadActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view reports both uses in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // The debouncing listener drops a too-quick repeat click, so a double tap on back calls
    // moveBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveBack();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'navigateBackToHomeActivity'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", FrameLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBackToHomeActivity();
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    // Binding fails if this view is not an AdView, because the lookup checks the type and not just
    // the id.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
    target.postOrLogin = Utils.findRequiredViewAsType(source, R.id.postOrLogin, "field 'postOrLogin'", TextView.class);
    target.numBytes = Utils.findRequiredViewAsType(source, R.id.numBytes, "field 'numBytes'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", OnKeyPrimeEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", RelativeLayout.class);
    target.titleDivider = Utils.findRequiredViewAsType(source, R.id.titleDivider, "field 'titleDivider'", ImageView.class);
    target.boardFragment = Utils.findRequiredViewAsType(source, R.id.boardFragment, "field 'boardFragment'", FrameLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any widget type under this id satisfies the binding.
    target.vAnonymousPost = Utils.findRequiredView(source, R.id.vAnonymousPost, "field 'vAnonymousPost'");
  }

  @Override
  public void unbind() {
    ViewThreadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveBack = null;
    target.name = null;
    target.home = null;
    target.headerLayout = null;
    target.adView = null;
    target.bannerAdContainer = null;
    target.postOrLogin = null;
    target.numBytes = null;
    target.inputEditText = null;
    target.textInputLayout = null;
    target.titleDivider = null;
    target.boardFragment = null;
    target.preloadView = null;
    target.preloadViewLayout = null;
    target.wholeView = null;
    target.vAnonymousPost = null;

    // These are non-null here because the constructor either set them or threw, so no checks are
    // needed before removing the listeners.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
