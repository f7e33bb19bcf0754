/*
 * Connects NvFrag's view fields and click handlers to the views found under the source view given
 * to the constructor, and clears them again in unbind. Four clickable views are looked up with
 * findViewById. When a view is present, it is stored in this binding's view fields and given a
 * click listener that calls back into the fragment, and unbind uses those stored views to detach
 * the listeners. The target field doubles as a bound flag: the constructor sets it and the first
 * unbind nulls it.
 */
package co.normetec.swips.main.newsandvideos;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

/**
 * ButterKnife binding of NvFrag. The list, the refresh layout and the nothing-available views are
 * required. The match layout has no add-followings views, so those, the top button and the
 * wrapping scroll view are optional and their @Optional click handlers are attached only when the
 * view exists.
 */
public class NvFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value here is what makes a later
   * unbind throw.
   */
  private NvFrag target;

  /**
   * Each of these four holds a view only if that view existed and got a listener, and stays null
   * otherwise.
   */
  private View viewMoveToTop;

  private View viewAddLeaguesLayout;

  private View viewAddTeamsLayout;

  private View viewAddPlayersLayout;

  public NvFrag_ViewBinding(final NvFrag target, View source) {
    this.target = target;

    View view;
    // findViewById returns null when the layout lacks the view. castView passes that null through
    // and fails only when a view exists but has another type, so moveToTop may end up null.
    view = source.findViewById(R.id.moveToTop);
    target.moveToTop = Utils.castView(view, R.id.moveToTop, "field 'moveToTop'", ImageButton.class);
    if (view != null) {
      viewMoveToTop = view;
      // The debouncing listener drops a click that follows the previous one too closely, so a
      // quick double tap scrolls to the top once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.moveRecyclerViewToTop();
        }
      });
    }
    target.wrappingScrollView = Utils.findOptionalViewAsType(source, R.id.wrappingScrollView, "field 'wrappingScrollView'", NestedScrollView.class);
    // A required lookup throws IllegalStateException, naming the field, when the view is absent or
    // has the wrong type, so every layout used with NvFrag must contain these ids.
    target.nothingAvailable = Utils.findRequiredViewAsType(source, R.id.nothingAvailable, "field 'nothingAvailable'", RelativeLayout.class);
    target.nothingAvailableText = Utils.findRequiredViewAsType(source, R.id.nothingAvailableText, "field 'nothingAvailableText'", TextView.class);
    // The field name and the id differ here: nothingAvailableIcon is looked up by
    // R.id.notAvailableIcon.
    target.nothingAvailableIcon = Utils.findRequiredViewAsType(source, R.id.notAvailableIcon, "field 'nothingAvailableIcon'", ImageView.class);
    target.addLeagues = Utils.findOptionalViewAsType(source, R.id.addLeagues, "field 'addLeagues'", TextView.class);
    view = source.findViewById(R.id.addLeaguesLayout);
    target.addLeaguesLayout = Utils.castView(view, R.id.addLeaguesLayout, "field 'addLeaguesLayout'", RelativeLayout.class);
    if (view != null) {
      viewAddLeaguesLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Unlike the moveToTop handler, these three pass the clicked view on to the fragment
          // method.
          target.openLeagueSelectionActivity(p0);
        }
      });
    }
    view = source.findViewById(R.id.addTeamsLayout);
    target.addTeamsLayout = Utils.castView(view, R.id.addTeamsLayout, "field 'addTeamsLayout'", RelativeLayout.class);
    if (view != null) {
      viewAddTeamsLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startTeamSelectionActivity(p0);
        }
      });
    }
    view = source.findViewById(R.id.addPlayersLayout);
    target.addPlayersLayout = Utils.castView(view, R.id.addPlayersLayout, "field 'addPlayersLayout'", RelativeLayout.class);
    if (view != null) {
      viewAddPlayersLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startPlayerSelectionActivity(p0);
        }
      });
    }
    target.addLeaguesSign = Utils.findOptionalViewAsType(source, R.id.addLeaguesSign, "field 'addLeaguesSign'", ImageView.class);
    target.addTeamsSign = Utils.findOptionalViewAsType(source, R.id.addTeamsSign, "field 'addTeamsSign'", ImageView.class);
    target.addPlayersSign = Utils.findOptionalViewAsType(source, R.id.addPlayersSign, "field 'addPlayersSign'", ImageView.class);
    target.addTeams = Utils.findOptionalViewAsType(source, R.id.addTeams, "field 'addTeams'", TextView.class);
    target.addPlayers = Utils.findOptionalViewAsType(source, R.id.addPlayers, "field 'addPlayers'", TextView.class);
    target.addFollowingsLayout = Utils.findOptionalViewAsType(source, R.id.addFollowingsLayout, "field 'addFollowingsLayout'", LinearLayout.class);
    target.addFollowings = Utils.findOptionalViewAsType(source, R.id.addFollowings, "field 'addFollowings'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listVideos, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshNews, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NvFrag target = this.target;
    // A second unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its views without holding references to
    // them.
    target.moveToTop = null;
    target.wrappingScrollView = null;
    target.nothingAvailable = null;
    target.nothingAvailableText = null;
    target.nothingAvailableIcon = null;
    target.addLeagues = null;
    target.addLeaguesLayout = null;
    target.addTeamsLayout = null;
    target.addPlayersLayout = null;
    target.addLeaguesSign = null;
    target.addTeamsSign = null;
    target.addPlayersSign = null;
    target.addTeams = null;
    target.addPlayers = null;
    target.addFollowingsLayout = null;
    target.addFollowings = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The null checks are needed because a view missing from the layout never got a listener or a
    // stored reference.
    if (viewMoveToTop != null) {
      viewMoveToTop.setOnClickListener(null);
      viewMoveToTop = null;
    }
    if (viewAddLeaguesLayout != null) {
      viewAddLeaguesLayout.setOnClickListener(null);
      viewAddLeaguesLayout = null;
    }
    if (viewAddTeamsLayout != null) {
      viewAddTeamsLayout.setOnClickListener(null);
      viewAddTeamsLayout = null;
    }
    if (viewAddPlayersLayout != null) {
      viewAddPlayersLayout.setOnClickListener(null);
      viewAddPlayersLayout = null;
    }
  }
}
