/*
 * Binds a WorldCupPrelimStandingFragment's view fields to its inflated layout with ButterKnife,
 * and later releases them. The constructor looks up every view by resource id inside the given
 * source view and assigns it to the matching field on the fragment. Six stat text views also get
 * click listeners that forward to the fragment's clickStat1 through clickStat6 methods. The
 * binding keeps the fragment and those six views so that unbind can clear every field and detach
 * the listeners. unbind may run only once per binding.
 */
package co.normetec.swips.details.common.standings;

import android.view.View;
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

public class WorldCupPrelimStandingFragment_ViewBinding implements Unbinder {
  private WorldCupPrelimStandingFragment target;

  /**
   * The six views that carry click listeners are kept here, apart from the fragment's stat fields.
   * unbind nulls those fields before it removes the listeners, so it still needs these views.
   */
  private View stat1ClickView;
  private View stat2ClickView;
  private View stat3ClickView;
  private View stat4ClickView;
  private View stat5ClickView;
  private View stat6ClickView;

  public WorldCupPrelimStandingFragment_ViewBinding(final WorldCupPrelimStandingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has the id or the view is not of the requested
    // class, and the quoted text names the field in that error. Several field names differ from
    // their ids, as here and for statChoicesLayout and notConnectedTextView. Renaming a layout id
    // therefore has to be matched in this file.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_detailed_wcp_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hTop1 = Utils.findRequiredViewAsType(source, R.id.hTop1, "field 'hTop1'", ImageView.class);
    target.hTop2 = Utils.findRequiredViewAsType(source, R.id.hTop2, "field 'hTop2'", ImageView.class);
    target.hTop3 = Utils.findRequiredViewAsType(source, R.id.hTop3, "field 'hTop3'", ImageView.class);
    target.hTop4 = Utils.findRequiredViewAsType(source, R.id.hTop4, "field 'hTop4'", ImageView.class);
    target.hTop5 = Utils.findRequiredViewAsType(source, R.id.hTop5, "field 'hTop5'", ImageView.class);
    target.hTop6 = Utils.findRequiredViewAsType(source, R.id.hTop6, "field 'hTop6'", ImageView.class);
    target.hBot1 = Utils.findRequiredViewAsType(source, R.id.hBot1, "field 'hBot1'", ImageView.class);
    target.hBot2 = Utils.findRequiredViewAsType(source, R.id.hBot2, "field 'hBot2'", ImageView.class);
    target.hBot3 = Utils.findRequiredViewAsType(source, R.id.hBot3, "field 'hBot3'", ImageView.class);
    target.hBot4 = Utils.findRequiredViewAsType(source, R.id.hBot4, "field 'hBot4'", ImageView.class);
    target.hBot5 = Utils.findRequiredViewAsType(source, R.id.hBot5, "field 'hBot5'", ImageView.class);
    target.hBot6 = Utils.findRequiredViewAsType(source, R.id.hBot6, "field 'hBot6'", ImageView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", ImageView.class);
    target.v4 = Utils.findRequiredViewAsType(source, R.id.v4, "field 'v4'", ImageView.class);
    target.v5 = Utils.findRequiredViewAsType(source, R.id.v5, "field 'v5'", ImageView.class);
    // For the stat views, the lookup and the cast are split so that the same View object can be
    // stored for unbind and given the click listener. The same steps repeat for stat2 through
    // stat6.
    view = Utils.findRequiredView(source, R.id.stat1, "field 'stat1' and method 'clickStat1'");
    target.stat1 = Utils.castView(view, R.id.stat1, "field 'stat1'", TextView.class);
    stat1ClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls clickStat1 once rather than twice. The View passed on is the one that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat1(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat2, "field 'stat2' and method 'clickStat2'");
    target.stat2 = Utils.castView(view, R.id.stat2, "field 'stat2'", TextView.class);
    stat2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat3, "field 'stat3' and method 'clickStat3'");
    target.stat3 = Utils.castView(view, R.id.stat3, "field 'stat3'", TextView.class);
    stat3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat3(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat4, "field 'stat4' and method 'clickStat4'");
    target.stat4 = Utils.castView(view, R.id.stat4, "field 'stat4'", TextView.class);
    stat4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat4(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat5, "field 'stat5' and method 'clickStat5'");
    target.stat5 = Utils.castView(view, R.id.stat5, "field 'stat5'", TextView.class);
    stat5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat5(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat6, "field 'stat6' and method 'clickStat6'");
    target.stat6 = Utils.castView(view, R.id.stat6, "field 'stat6'", TextView.class);
    stat6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStat6(clickedView);
      }
    });
    // The standings list, the six-way stat choice bar and the two message layouts, for no
    // connection and for no data, are bound here without listeners.
    target.listOfStandings = Utils.findRequiredViewAsType(source, R.id.listOfStandings, "field 'listOfStandings'", RecyclerView.class);
    target.statChoicesLayout = Utils.findRequiredViewAsType(source, R.id.tab_6way_choice, "field 'statChoicesLayout'", RelativeLayout.class);
    target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
    target.notConnectedTextView = Utils.findRequiredViewAsType(source, R.id.notConnectedMessage, "field 'notConnectedTextView'", TextView.class);
    target.notConnectedRefreshButton = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshButton, "field 'notConnectedRefreshButton'", ImageView.class);
    target.notAvailableLayout = Utils.findRequiredViewAsType(source, R.id.notAvailableLayout, "field 'notAvailableLayout'", RelativeLayout.class);
    target.notAvailableIcon = Utils.findRequiredViewAsType(source, R.id.notAvailableIcon, "field 'notAvailableIcon'", ImageView.class);
    target.notAvailableTextView = Utils.findRequiredViewAsType(source, R.id.notAvailableTextView, "field 'notAvailableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method work on
    // the fragment after this binding stops referring to it.
    WorldCupPrelimStandingFragment target = this.target;
    // A second call finds target null and throws, so each binding is unbound at most once. The
    // click-view fields are also nulled below, so they could not be used again anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null. Fragment code that touches them after
    // unbind would hit a NullPointerException.
    target.swipeRefreshLayout = null;
    target.hTop1 = null;
    target.hTop2 = null;
    target.hTop3 = null;
    target.hTop4 = null;
    target.hTop5 = null;
    target.hTop6 = null;
    target.hBot1 = null;
    target.hBot2 = null;
    target.hBot3 = null;
    target.hBot4 = null;
    target.hBot5 = null;
    target.hBot6 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.stat1 = null;
    target.stat2 = null;
    target.stat3 = null;
    target.stat4 = null;
    target.stat5 = null;
    target.stat6 = null;
    target.listOfStandings = null;
    target.statChoicesLayout = null;
    target.notConnectedRefreshLayout = null;
    target.notConnectedTextView = null;
    target.notConnectedRefreshButton = null;
    target.notAvailableLayout = null;
    target.notAvailableIcon = null;
    target.notAvailableTextView = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. The binding then forgets the view.
    stat1ClickView.setOnClickListener(null);
    stat1ClickView = null;
    stat2ClickView.setOnClickListener(null);
    stat2ClickView = null;
    stat3ClickView.setOnClickListener(null);
    stat3ClickView = null;
    stat4ClickView.setOnClickListener(null);
    stat4ClickView = null;
    stat5ClickView.setOnClickListener(null);
    stat5ClickView = null;
    stat6ClickView.setOnClickListener(null);
    stat6ClickView = null;
  }
}
