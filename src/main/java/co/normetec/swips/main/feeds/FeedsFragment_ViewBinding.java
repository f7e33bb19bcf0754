/*
 * Connects the views of a FeedsFragment layout to the fragment's fields and wires four click
 * handlers. The constructor looks each view up by id inside the given root and assigns it to the
 * fragment. For each clickable view it also keeps its own reference so unbind can detach the
 * listener later. After one unbind call the fragment's view fields are null, and a second call
 * throws.
 */
package co.normetec.swips.main.feeds;

import android.view.View;
import android.widget.ImageButton;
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

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view through one call.
 */
public class FeedsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private FeedsFragment target;

    /**
     * These four fields each keep a clickable view so unbind can remove its listener without
     * relying on the fragment's own fields.
     */
    private View view7f0a049e;

    private View view7f0a0048;

    private View view7f0a004f;

    private View view7f0a004c;

    /**
     * The lookups go through ButterKnife's required-view helpers, which throw when an id is
     * missing from source, so the layout must contain every id used here. The quoted text only
     * feeds that error message.
     */
    public FeedsFragment_ViewBinding(final FeedsFragment target, View source) {
        this.target = target;

        target.data_rv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'data_rv'", RecyclerView.class);
        target.addFollowings = Utils.findRequiredViewAsType(source, R.id.addFollowings, "field 'addFollowings'", TextView.class);
        target.addFollowingsLayout = Utils.findRequiredViewAsType(source, R.id.addFollowingsLayout, "field 'addFollowingsLayout'", LinearLayout.class);
        target.mainActivityMainViewPagerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MainActivity_mainViewPager_SwipeRefreshLayout, "field 'mainActivityMainViewPagerSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        // The view is found as a plain View first, so the same object can be cast into the field,
        // stored for unbind and given its click listener.
        view = Utils.findRequiredView(source, R.id.moveToTop, "field 'moveToTop' and method 'moveToRecyclerViewToTop'");
        target.moveToTop = Utils.castView(view, R.id.moveToTop, "field 'moveToTop'", ImageButton.class);
        view7f0a049e = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled on the main thread, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Scroll-to-top takes no argument, unlike the three selection handlers below,
                // which receive the clicked view.
                target.moveToRecyclerViewToTop();
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
        target.addLeagues = Utils.findRequiredViewAsType(source, R.id.addLeagues, "field 'addLeagues'", TextView.class);
        target.addLeaguesSign = Utils.findRequiredViewAsType(source, R.id.addLeaguesSign, "field 'addLeaguesSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addLeaguesLayout, "field 'addLeaguesLayout' and method 'openLeagueSelectionActivity'");
        target.addLeaguesLayout = Utils.castView(view, R.id.addLeaguesLayout, "field 'addLeaguesLayout'", RelativeLayout.class);
        view7f0a0048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLeagueSelectionActivity(p0);
            }
        });
        target.addTeams = Utils.findRequiredViewAsType(source, R.id.addTeams, "field 'addTeams'", TextView.class);
        target.addTeamsSign = Utils.findRequiredViewAsType(source, R.id.addTeamsSign, "field 'addTeamsSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addTeamsLayout, "field 'addTeamsLayout' and method 'startTeamSelectionActivity'");
        target.addTeamsLayout = Utils.castView(view, R.id.addTeamsLayout, "field 'addTeamsLayout'", RelativeLayout.class);
        view7f0a004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTeamSelectionActivity(p0);
            }
        });
        target.addPlayers = Utils.findRequiredViewAsType(source, R.id.addPlayers, "field 'addPlayers'", TextView.class);
        target.addPlayersSign = Utils.findRequiredViewAsType(source, R.id.addPlayersSign, "field 'addPlayersSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addPlayersLayout, "field 'addPlayersLayout' and method 'startPlayerSelectionActivity'");
        target.addPlayersLayout = Utils.castView(view, R.id.addPlayersLayout, "field 'addPlayersLayout'", RelativeLayout.class);
        view7f0a004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPlayerSelectionActivity(p0);
            }
        });
        target.rLTipCardLayout = Utils.findRequiredViewAsType(source, R.id.rLTipCardLayout, "field 'rLTipCardLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeedsFragment target = this.target;
        // Guards against a second unbind: target is read and cleared first, so a repeated call
        // fails at once instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to this view tree once the bindings
        // are released.
        target.data_rv = null;
        target.addFollowings = null;
        target.addFollowingsLayout = null;
        target.mainActivityMainViewPagerSwipeRefreshLayout = null;
        target.moveToTop = null;
        target.rootLayout = null;
        target.addLeagues = null;
        target.addLeaguesSign = null;
        target.addLeaguesLayout = null;
        target.addTeams = null;
        target.addTeamsSign = null;
        target.addTeamsLayout = null;
        target.addPlayers = null;
        target.addPlayersSign = null;
        target.addPlayersLayout = null;
        target.rLTipCardLayout = null;

        // The anonymous listeners hold the fragment, so removing them from the stored views keeps
        // those views from keeping the fragment alive.
        view7f0a049e.setOnClickListener(null);
        view7f0a049e = null;
        view7f0a0048.setOnClickListener(null);
        view7f0a0048 = null;
        view7f0a004f.setOnClickListener(null);
        view7f0a004f = null;
        view7f0a004c.setOnClickListener(null);
        view7f0a004c = null;
    }
}
