/*
 * Connects a TutorialsFragment3 to the views of an inflated layout and routes clicks on four of
 * them to the fragment's handler methods, under ButterKnife's Unbinder contract. The constructor
 * looks up every field by id inside the source view and keeps the four clickable views in its own
 * fields. Later, unbind nulls the fragment's view fields and detaches those click listeners. The
 * binding must be built once the layout exists and can be unbound only once, because a second
 * unbind throws.
 */
package co.normetec.swips.tutorials.tu04TeamPlayerSelection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class TutorialsFragment3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here marks the binding as already
   * released.
   */
  private TutorialsFragment3 target;

  /**
   * These four View fields keep the views that were given click listeners, so unbind can still
   * reach them after the fragment's own fields are nulled.
   */
  private View view2131296333;

  private View view2131296334;

  private View view2131296758;

  private View view2131296376;

  public TutorialsFragment3_ViewBinding(final TutorialsFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with that id or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.recommendedTeams = Utils.findRequiredViewAsType(source, R.id.recommendedTeams, "field 'recommendedTeams'", TextView.class);
    target.recommendedPlayers = Utils.findRequiredViewAsType(source, R.id.recommendedPlayers, "field 'recommendedPlayers'", TextView.class);
    // A view that both fills a field and takes a click is fetched untyped first. The same View
    // object can then be cast for the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.playerSelector, "field 'playerSelector' and method 'playerSelect'");
    target.playerSelector = Utils.castView(view, R.id.playerSelector, "field 'playerSelector'", RecyclerView.class);
    view2131296333 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling doClick. The clicked view is passed on to playerSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamSelector, "field 'teamSelector' and method 'teamSelect'");
    target.teamSelector = Utils.castView(view, R.id.teamSelector, "field 'teamSelector'", RecyclerView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamSelect(p0);
      }
    });
    target.teamSelectionMessage = Utils.findRequiredViewAsType(source, R.id.teamSelectionMessage, "field 'teamSelectionMessage'", TextView.class);
    target.searchForTeam = Utils.findRequiredViewAsType(source, R.id.searchForTeam, "field 'searchForTeam'", RelativeLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.firstTimeActivityFragment2Skip = Utils.findRequiredViewAsType(source, R.id.firstTimeActivity_fragment_skip, "field 'firstTimeActivityFragment2Skip'", TextView.class);
    target.modifyLater = Utils.findRequiredViewAsType(source, R.id.modifyLater, "field 'modifyLater'", AppCompatTextView.class);
    target.nextFragmentLayout = Utils.findRequiredViewAsType(source, R.id.next_fragment_layout, "field 'nextFragmentLayout'", FrameLayout.class);
    // A click on nextFragment calls skipToFragment3, and the description string ties the field and
    // the method to this id for error messages.
    view = Utils.findRequiredView(source, R.id.nextFragment, "field 'nextFragment' and method 'skipToFragment3'");
    target.nextFragment = Utils.castView(view, R.id.nextFragment, "field 'nextFragment'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToFragment3(p0);
      }
    });
    target.searchForPlayer = Utils.findRequiredViewAsType(source, R.id.searchForPlayer, "field 'searchForPlayer'", RelativeLayout.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.teamLayout, "field 'teamLayout'", LinearLayout.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragmentSkipLayout' and method 'skipToMainActivity'");
    target.firstTimeActivityFragmentSkipLayout = Utils.castView(view, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragmentSkipLayout'", LinearLayout.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToMainActivity(p0);
      }
    });
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.cLTeamSelector = Utils.findRequiredViewAsType(source, R.id.cLTeamSelector, "field 'cLTeamSelector'", ConstraintLayout.class);
    target.cLPlayerSelector = Utils.findRequiredViewAsType(source, R.id.cLPlayerSelector, "field 'cLPlayerSelector'", ConstraintLayout.class);
  }

  /**
   * Reads and clears target before touching any field. A second call therefore finds null and
   * throws IllegalStateException instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    TutorialsFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any bound view.
    target.recommendedTeams = null;
    target.recommendedPlayers = null;
    target.playerSelector = null;
    target.teamSelector = null;
    target.teamSelectionMessage = null;
    target.searchForTeam = null;
    target.player = null;
    target.team = null;
    target.firstTimeActivityFragment2Skip = null;
    target.modifyLater = null;
    target.nextFragmentLayout = null;
    target.nextFragment = null;
    target.searchForPlayer = null;
    target.teamIcon = null;
    target.teamLayout = null;
    target.playerIcon = null;
    target.playerLayout = null;
    target.firstTimeActivityFragmentSkipLayout = null;
    target.wholeLayout = null;
    target.arrowImg = null;
    target.cLTeamSelector = null;
    target.cLPlayerSelector = null;

    // Listeners are removed through the saved views, because the fragment's fields were nulled
    // above. Each anonymous listener refers to the fragment, so leaving it attached would keep the
    // fragment reachable from the view.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
