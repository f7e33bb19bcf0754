/*
 * Binds the league selection activity's views from a layout root into its fields and attaches
 * click handlers that forward to the activity's methods. The constructor looks up each view by id
 * and casts it, failing with an exception if a view is missing or has the wrong type. The five
 * clickable views are also kept in this object's own fields. unbind later clears the activity's
 * fields and detaches those listeners, so it must run after construction and only once; a second
 * call throws because the target reference has already been cleared.
 */
package co.normetec.swips.setting.leagueSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class LeagueSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private LeagueSelectionActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View foButtonView;

  private View bkButtonView;

  private View bsButtonView;

  private View completeView;

  private View moveBackView;

  public LeagueSelectionActivity_ViewBinding(LeagueSelectionActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LeagueSelectionActivity_ViewBinding(final LeagueSelectionActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'toolbarTitle'", TextView.class);
    View view;
    // The description string goes into the exception message if the id is not found under the
    // source view.
    view = Utils.findRequiredView(source, R.id.foButton, "field 'foButton' and method 'viewFoLeagues'");
    target.foButton = Utils.castView(view, R.id.foButton, "field 'foButton'", RadioButton.class);
    foButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls viewFoLeagues once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFoLeagues(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bkButton, "field 'bkButton' and method 'viewBkLeagues'");
    target.bkButton = Utils.castView(view, R.id.bkButton, "field 'bkButton'", RadioButton.class);
    bkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBkLeagues(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsButton, "field 'bsButton' and method 'viewBsLeagues'");
    target.bsButton = Utils.castView(view, R.id.bsButton, "field 'bsButton'", RadioButton.class);
    bsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBsLeagues(p0);
      }
    });
    target.sportSelectionLayout = Utils.findRequiredViewAsType(source, R.id.sportSelectionLayout, "field 'sportSelectionLayout'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onComplete'");
    // complete is a FrameLayout rather than a button, yet it takes clicks through the listener set
    // below.
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", FrameLayout.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete(p0);
      }
    });
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'editTextLayout'", RelativeLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.eraseAllLayout = Utils.findRequiredViewAsType(source, R.id.eraseAllLayout, "field 'eraseAllLayout'", FrameLayout.class);
    target.teamPlayerNotFound = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFound, "field 'teamPlayerNotFound'", TextView.class);
    target.teamPlayerNotFoundIcon = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFoundIcon, "field 'teamPlayerNotFoundIcon'", ImageView.class);
    target.leagueGridLayout = Utils.findRequiredViewAsType(source, R.id.leagueGridLayout, "field 'leagueGridLayout'", RecyclerView.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", CoordinatorLayout.class);
    // moveBack is looked up only for its click handler; the activity has no field for it, so
    // unbind just detaches its listener.
    view = Utils.findRequiredView(source, R.id.moveBack, "method 'moveBack'");
    moveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the clearing below, which makes any
    // later unbind call fail at the null check.
    LeagueSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that reads them after
    // unbind gets a NullPointerException.
    target.toolbarTitle = null;
    target.foButton = null;
    target.bkButton = null;
    target.bsButton = null;
    target.sportSelectionLayout = null;
    target.complete = null;
    target.editTextLayout = null;
    target.searchEditText = null;
    target.eraseAllLayout = null;
    target.teamPlayerNotFound = null;
    target.teamPlayerNotFoundIcon = null;
    target.leagueGridLayout = null;
    target.wholeView = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    foButtonView.setOnClickListener(null);
    foButtonView = null;
    bkButtonView.setOnClickListener(null);
    bkButtonView = null;
    bsButtonView.setOnClickListener(null);
    bsButtonView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    moveBackView.setOnClickListener(null);
    moveBackView = null;
  }
}
