/*
 * Connects StartThreadActivity's fields to views in its layout, sends eight clickable views to the
 * activity's handler methods, and undoes all of it on unbind. The constructor looks up each view
 * by resource id under a root view and casts it to the field's declared type. For each clickable
 * view it also keeps the view in a private field and attaches a debounced listener that calls back
 * into the activity. unbind may run only once: it nulls the activity's view fields and then
 * detaches the listeners through the kept views, so after the activity is finished neither side
 * keeps the other reachable.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class StartThreadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null here is how a second
   * unbind call is detected.
   */
  private StartThreadActivity target;

  /**
   * Views that got click listeners are kept only so that unbind can remove those listeners again.
   * The activity's own fields hold typed casts of the same view objects.
   */
  private View searchGalleryView;

  private View moveBackView;

  private View writeView;

  private View takePhotoView;

  private View postView;

  private View removeImgView;

  private View searchMoreLayoutView;

  private View participantTopLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail.
   */
  public StartThreadActivity_ViewBinding(StartThreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartThreadActivity_ViewBinding(final StartThreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its error names the field and handler
    // from the description string. castView then fails too if the view found has a different class
    // than the field expects.
    view = Utils.findRequiredView(source, R.id.searchGallery, "field 'searchGallery' and method 'sendSearchGalleryIntent'");
    target.searchGallery = Utils.castView(view, R.id.searchGallery, "field 'searchGallery'", ImageView.class);
    searchGalleryView = view;
    // The debounced listener ignores repeated clicks in quick succession, so
    // sendSearchGalleryIntent is not called twice. The anonymous class captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSearchGalleryIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBackPressed'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBackPressed();
      }
    });
    // Views with no click handler are found and cast to their type in a single step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The click handler for the write view is navigateBackToHomeActivity.
    view = Utils.findRequiredView(source, R.id.write, "field 'write' and method 'navigateBackToHomeActivity'");
    target.write = Utils.castView(view, R.id.write, "field 'write'", FrameLayout.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBackToHomeActivity();
      }
    });
    target.writeIcon = Utils.findRequiredViewAsType(source, R.id.writeIcon, "field 'writeIcon'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'sendTakePhotoIntent'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTakePhotoIntent();
      }
    });
    target.uploadImgLayout = Utils.findRequiredViewAsType(source, R.id.uploadImgLayout, "field 'uploadImgLayout'", LinearLayout.class);
    // The post field and the post() handler share a name; a click calls the method.
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'post'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
    target.postDivider = Utils.findRequiredViewAsType(source, R.id.postDivider, "field 'postDivider'", ImageView.class);
    target.numBytes = Utils.findRequiredViewAsType(source, R.id.numBytes, "field 'numBytes'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.removeImg, "field 'removeImg' and method 'doRemoveImg'");
    target.removeImg = Utils.castView(view, R.id.removeImg, "field 'removeImg'", ImageView.class);
    removeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRemoveImg();
      }
    });
    target.startThreadLayout = Utils.findRequiredViewAsType(source, R.id.startThreadLayout, "field 'startThreadLayout'", LinearLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    // The field name and the layout id differ here: photoTaken is bound to R.id.imgTaken.
    target.photoTaken = Utils.findRequiredViewAsType(source, R.id.imgTaken, "field 'photoTaken'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.boardEntryLayout = Utils.findRequiredViewAsType(source, R.id.boardEntryLayout, "field 'boardEntryLayout'", ScrollView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", EditText.class);
    target.participantImage = Utils.findRequiredViewAsType(source, R.id.participantImage, "field 'participantImage'", ImageView.class);
    target.participantArrow = Utils.findRequiredViewAsType(source, R.id.participantArrow, "field 'participantArrow'", ImageView.class);
    target.participantText = Utils.findRequiredViewAsType(source, R.id.participantText, "field 'participantText'", TextView.class);
    target.participantsRecyclerView = Utils.findRequiredViewAsType(source, R.id.participantsRecyclerView, "field 'participantsRecyclerView'", RecyclerView.class);
    target.searchMoreText = Utils.findRequiredViewAsType(source, R.id.searchMoreText, "field 'searchMoreText'", TextView.class);
    // Likewise, searchMoreLayout is bound to R.id.participantSearchMoreLayout, and a click on it
    // calls openSearchMoreActivity.
    view = Utils.findRequiredView(source, R.id.participantSearchMoreLayout, "field 'searchMoreLayout' and method 'openSearchMoreActivity'");
    target.searchMoreLayout = Utils.castView(view, R.id.participantSearchMoreLayout, "field 'searchMoreLayout'", RelativeLayout.class);
    searchMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchMoreActivity();
      }
    });
    // A click on the participant header row toggles the participant list through
    // openOrCloseParticipantRecyclerView.
    view = Utils.findRequiredView(source, R.id.participantTopLayout, "field 'participantTopLayout' and method 'openOrCloseParticipantRecyclerView'");
    target.participantTopLayout = Utils.castView(view, R.id.participantTopLayout, "field 'participantTopLayout'", RelativeLayout.class);
    participantTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrCloseParticipantRecyclerView();
      }
    });
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a second unbind
    // throws instead of working on an activity that was already released.
    StartThreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer holds views from its
    // layout after unbind.
    target.searchGallery = null;
    target.moveBack = null;
    target.name = null;
    target.write = null;
    target.writeIcon = null;
    target.headerLayout = null;
    target.takePhoto = null;
    target.uploadImgLayout = null;
    target.post = null;
    target.postDivider = null;
    target.numBytes = null;
    target.inputLayout = null;
    target.removeImg = null;
    target.startThreadLayout = null;
    target.wholeView = null;
    target.photoTaken = null;
    target.searchLayout = null;
    target.boardEntryLayout = null;
    target.inputText = null;
    target.participantImage = null;
    target.participantArrow = null;
    target.participantText = null;
    target.participantsRecyclerView = null;
    target.searchMoreText = null;
    target.searchMoreLayout = null;
    target.participantTopLayout = null;
    target.preloadView = null;
    target.preloadViewLayout = null;

    // Removing each listener drops the anonymous class that captured target, and each kept view is
    // then nulled. This block expects the constructor to have run to the end, because it
    // dereferences all eight kept views.
    searchGalleryView.setOnClickListener(null);
    searchGalleryView = null;
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    postView.setOnClickListener(null);
    postView = null;
    removeImgView.setOnClickListener(null);
    removeImgView = null;
    searchMoreLayoutView.setOnClickListener(null);
    searchMoreLayoutView = null;
    participantTopLayoutView.setOnClickListener(null);
    participantTopLayoutView = null;
  }
}
