/*
 * ButterKnife binding for FeedbackActivity. The constructor looks up each bound id under a source
 * view, assigns it to the activity's field and wires the two click handlers; unbind reverses all
 * of it. A required lookup throws if an id is absent or has the wrong type, naming the quoted
 * field in the message. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind works once; a second call throws IllegalStateException, which
 * FeedbackActivity.onDestroy swallows.
 */
package co.normetec.swips.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.google.android.material.appbar.AppBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View moveBackView;

  private View sendEmailButtonView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so binding only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", AppBarLayout.class);
    // The view is fetched and cast in two steps because it is needed both for the field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBackToPreviousActivity'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // The debouncing listener collapses rapid repeated taps into one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBackToPreviousActivity(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
    target.feedbackNotice = Utils.findRequiredViewAsType(source, R.id.feedbackNotice, "field 'feedbackNotice'", TextView.class);
    target.writeIcon = Utils.findRequiredViewAsType(source, R.id.writeIcon, "field 'writeIcon'", ImageView.class);
    target.dividingLineLeft = Utils.findRequiredViewAsType(source, R.id.dividingLineLeft, "field 'dividingLineLeft'", ImageView.class);
    target.dividingLineRight = Utils.findRequiredViewAsType(source, R.id.dividingLineRight, "field 'dividingLineRight'", ImageView.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedbackText, "field 'feedbackText'", EditText.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
    target.feedbackEmailLayout = Utils.findRequiredViewAsType(source, R.id.feedbackEmailLayout, "field 'feedbackEmailLayout'", RelativeLayout.class);
    target.typeEmailEditText = Utils.findRequiredViewAsType(source, R.id.typeEmailEditText, "field 'typeEmailEditText'", EditText.class);
    target.typeB1Layout = Utils.findRequiredViewAsType(source, R.id.typeB1Layout, "field 'typeB1Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendEmailButton, "field 'sendEmailButton' and method 'sendEmail'");
    target.sendEmailButton = Utils.castView(view, R.id.sendEmailButton, "field 'sendEmailButton'", TextView.class);
    sendEmailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendEmail(clickedView);
      }
    });
    target.entireFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.entireFeedbackLayout, "field 'entireFeedbackLayout'", LinearLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target before anything else makes a repeat call fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view releases it; this is why FeedbackActivity.showFinishedView checks
    // feedbackLayout for null.
    target.wholeView = null;
    target.moveBack = null;
    target.name = null;
    target.send = null;
    target.feedbackNotice = null;
    target.writeIcon = null;
    target.dividingLineLeft = null;
    target.dividingLineRight = null;
    target.feedbackText = null;
    target.leftText = null;
    target.feedbackEmailLayout = null;
    target.typeEmailEditText = null;
    target.typeB1Layout = null;
    target.sendEmailButton = null;
    target.entireFeedbackLayout = null;
    target.feedbackLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    sendEmailButtonView.setOnClickListener(null);
    sendEmailButtonView = null;
  }
}
