/*
 * Connects a TeamBoardFragment to its inflated layout. The constructor looks up each widget by id,
 * stores it in the fragment's fields, and attaches debounced click handlers that call fragment
 * methods. unbind reverses this by nulling those fields and detaching the handlers. The
 * constructor must run against the fragment's root view before the fragment touches any bound
 * field, and unbind may run only once per binding. Three of the clickable views are optional and
 * are wired only when the layout contains them.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class TeamBoardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value therefore means the bindings are
   * already released.
   */
  private TeamBoardFragment target;

  /**
   * Keeps the clickable views themselves, separate from the fragment's typed fields, so unbind can
   * remove their listeners after the fragment fields are nulled.
   */
  private View writeButtonView, scrollToTopView, addLeaguesLayoutView;

  /**
   * These two stay null whenever the layout lacks the matching id, as does addLeaguesLayoutView.
   */
  private View addTeamsLayoutView, addPlayersLayoutView;

  public TeamBoardFragment_ViewBinding(final TeamBoardFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the quoted description when the id is
    // absent or the view has the wrong type. That way a layout mismatch shows up at bind time
    // instead of as a later null field.
    target.wholeFragView = Utils.findRequiredViewAsType(source, R.id.wholeFragView, "field 'wholeFragView'", RelativeLayout.class);
    target.boardEntriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.boardEntriesRecyclerView, "field 'boardEntriesRecyclerView'", RecyclerView.class);
    target.writeSomethingImage = Utils.findRequiredViewAsType(source, R.id.writeSomethingImage, "field 'writeSomethingImage'", ImageView.class);
    target.writeSomethingText = Utils.findRequiredViewAsType(source, R.id.writeSomethingText, "field 'writeSomethingText'", TextView.class);
    // Looks the view up once untyped, so the same object can both be cast into the field and
    // receive the click handler.
    view = Utils.findRequiredView(source, R.id.writeButton, "field 'writeButton' and method 'startThread'");
    target.writeButton = Utils.castView(view, R.id.writeButton, "field 'writeButton'", FrameLayout.class);
    writeButtonView = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap on the write button calls startThread once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startThread();
      }
    });
    target.writeButtonOverlay = Utils.findRequiredViewAsType(source, R.id.writeButtonOverlay, "field 'writeButtonOverlay'", ImageView.class);
    target.boardEntriesSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.boardEntriesSwipeRefreshLayout, "field 'boardEntriesSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.scrollToTop, "field 'scrollToTop' and method 'scrollRecyclerViewToTop'");
    target.scrollToTop = Utils.castView(view, R.id.scrollToTop, "field 'scrollToTop'", ImageView.class);
    scrollToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollRecyclerViewToTop();
      }
    });
    target.floatingButtonLayout = Utils.findRequiredViewAsType(source, R.id.floatingButtonsLayout, "field 'floatingButtonLayout'", LinearLayout.class);
    target.writeFeedbackImage = Utils.findRequiredViewAsType(source, R.id.writeFeedbackImage, "field 'writeFeedbackImage'", ImageView.class);
    target.writeFeedbackDivider = Utils.findRequiredViewAsType(source, R.id.writeFeedbackDivider, "field 'writeFeedbackDivider'", ImageView.class);
    target.writeFeedbackText = Utils.findRequiredViewAsType(source, R.id.writeFeedbackText, "field 'writeFeedbackText'", TextView.class);
    target.writeFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.writeFeedbackLayout, "field 'writeFeedbackLayout'", RelativeLayout.class);
    // findViewById returns null instead of failing, so a layout without this view simply gets no
    // handler and the optional field stays null.
    view = source.findViewById(R.id.addLeaguesLayout);
    if (view != null) {
      addLeaguesLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Unlike startThread, these handlers pass the clicked view through to the fragment
          // method.
          target.openLeagueSelectionActivity(v);
        }
      });
    }
    view = source.findViewById(R.id.addTeamsLayout);
    if (view != null) {
      addTeamsLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.startTeamSelectionActivity(v);
        }
      });
    }
    view = source.findViewById(R.id.addPlayersLayout);
    if (view != null) {
      addPlayersLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.startPlayerSelectionActivity(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TeamBoardFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeFragView = null;
    target.boardEntriesRecyclerView = null;
    target.writeSomethingImage = null;
    target.writeSomethingText = null;
    target.writeButton = null;
    target.writeButtonOverlay = null;
    target.boardEntriesSwipeRefreshLayout = null;
    target.scrollToTop = null;
    target.floatingButtonLayout = null;
    target.writeFeedbackImage = null;
    target.writeFeedbackDivider = null;
    target.writeFeedbackText = null;
    target.writeFeedbackLayout = null;

    // No null check is needed here, because the constructor's required lookups either set both
    // views or threw.
    writeButtonView.setOnClickListener(null);
    writeButtonView = null;
    scrollToTopView.setOnClickListener(null);
    scrollToTopView = null;
    // The optional views are checked because they may never have been found.
    if (addLeaguesLayoutView != null) {
      addLeaguesLayoutView.setOnClickListener(null);
      addLeaguesLayoutView = null;
    }
    if (addTeamsLayoutView != null) {
      addTeamsLayoutView.setOnClickListener(null);
      addTeamsLayoutView = null;
    }
    if (addPlayersLayoutView != null) {
      addPlayersLayoutView.setOnClickListener(null);
      addPlayersLayoutView = null;
    }
  }
}
