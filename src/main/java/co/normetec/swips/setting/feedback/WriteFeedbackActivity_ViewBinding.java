/*
 * Looks up each view of the feedback-writing screen under one root view and stores it in the
 * activity's matching field. It also wires six of those views to activity methods through
 * debouncing click listeners. The constructor does every lookup, cast and listener assignment at
 * once. unbind later nulls the activity's fields, removes the six listeners and drops the stored
 * view references. Between those two calls the binding holds the activity and the six clickable
 * views.
 */
package co.normetec.swips.setting.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

/**
 * Binds WriteFeedbackActivity's views and click handlers to activity_writefeedback. unbind may be
 * called only once per binding.
 */
public class WriteFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value here is how unbind
   * detects that it already ran.
   */
  private WriteFeedbackActivity target;

  /**
   * Kept only so unbind can take off the click listener set on this view; the other five View
   * fields below serve the same purpose for their own views.
   */
  private View removeImgView;

  private View takePhotoView;

  private View searchGalleryView;

  private View moveBackView;

  private View writeView;

  private View postView;

  /**
   * The decor view is the whole window, so ids are searched across the full view tree rather than
   * only the content area.
   */
  public WriteFeedbackActivity_ViewBinding(WriteFeedbackActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and each cast throws if the
   * view is not of the stated class. A layout change that drops or retypes one of these ids
   * therefore fails at bind time instead of leaving a null field. The description strings only
   * feed those error messages.
   */
  public WriteFeedbackActivity_ViewBinding(final WriteFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views go through findRequiredView and then castView, because the same untyped
    // view is also needed for the listener and the field that keeps it.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBackPressed'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been released, so a quick double tap calls moveBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBackPressed();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The write view calls navigateBackToHomeActivity, not post; sending the feedback is wired to
    // the post view below.
    view = Utils.findRequiredView(source, R.id.write, "field 'write' and method 'navigateBackToHomeActivity'");
    target.write = Utils.castView(view, R.id.write, "field 'write'", FrameLayout.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateBackToHomeActivity();
      }
    });
    target.writeIcon = Utils.findRequiredViewAsType(source, R.id.writeIcon, "field 'writeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'post'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    postView = view;
    // Tapping post calls the activity's post method; as with every handler here, it is only
    // reached while the binding is still in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.post();
      }
    });
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", OnKeyPrimeEditText.class);
    target.numBytes = Utils.findRequiredViewAsType(source, R.id.numBytes, "field 'numBytes'", TextView.class);
    target.postDivider = Utils.findRequiredViewAsType(source, R.id.postDivider, "field 'postDivider'", ImageView.class);
    target.uploadImgLayout = Utils.findRequiredViewAsType(source, R.id.uploadImgLayout, "field 'uploadImgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'sendTakePhotoIntent'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendTakePhotoIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGallery, "field 'searchGallery' and method 'sendSearchGalleryIntent'");
    target.searchGallery = Utils.castView(view, R.id.searchGallery, "field 'searchGallery'", ImageView.class);
    searchGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendSearchGalleryIntent();
      }
    });
    // The field photoTaken is bound to the id imgTaken, so the field name and the layout id differ
    // and must be matched by hand when either is renamed.
    target.photoTaken = Utils.findRequiredViewAsType(source, R.id.imgTaken, "field 'photoTaken'", ImageView.class);
    // removeImg is both stored as a field and given a listener that calls doRemoveImg.
    view = Utils.findRequiredView(source, R.id.removeImg, "field 'removeImg' and method 'doRemoveImg'");
    target.removeImg = Utils.castView(view, R.id.removeImg, "field 'removeImg'", ImageView.class);
    removeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doRemoveImg();
      }
    });
    target.startThreadLayout = Utils.findRequiredViewAsType(source, R.id.startThreadLayout, "field 'startThreadLayout'", LinearLayout.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.boardEntryLayout = Utils.findRequiredViewAsType(source, R.id.boardEntryLayout, "field 'boardEntryLayout'", ScrollView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so the check
    // above rejects a second call even if clearing the fields below fails partway.
    WriteFeedbackActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled here; the views themselves are not touched apart from the listeners
    // below.
    target.moveBack = null;
    target.name = null;
    target.write = null;
    target.writeIcon = null;
    target.post = null;
    target.inputText = null;
    target.numBytes = null;
    target.postDivider = null;
    target.uploadImgLayout = null;
    target.takePhoto = null;
    target.searchGallery = null;
    target.photoTaken = null;
    target.removeImg = null;
    target.startThreadLayout = null;
    target.preloadViewLayout = null;
    target.preloadView = null;
    target.boardEntryLayout = null;
    target.inputLayout = null;
    target.wholeView = null;
    target.headerLayout = null;

    // Listeners are removed so that the retained views stop referencing the activity through the
    // anonymous click handlers.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    postView.setOnClickListener(null);
    postView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    searchGalleryView.setOnClickListener(null);
    searchGalleryView = null;
    removeImgView.setOnClickListener(null);
    removeImgView = null;
  }
}
