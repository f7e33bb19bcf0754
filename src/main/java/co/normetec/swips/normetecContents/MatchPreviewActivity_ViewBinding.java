/*
 * Connects MatchPreviewActivity's view fields to views found by ID under one root view, hooks the
 * back button's click to the activity's moveBack method, and undoes both in unbind. The
 * constructor must run after the activity's layout is in place, since every lookup is required and
 * fails when an ID is absent or its view has a different type. unbind is the only place the
 * references are released, and it may be called once per binding object.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.R;

public class MatchPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private MatchPreviewActivity target;

    /**
     * Kept apart from target.moveBack so unbind can still remove the click listener after the
     * activity's fields have been nulled.
     */
    private View moveBackView;

    public MatchPreviewActivity_ViewBinding(MatchPreviewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be inflated or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MatchPreviewActivity_ViewBinding(final MatchPreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType looks up the ID under source and casts the view to the given
        // class; the quoted description appears only in the exception thrown when the view is
        // missing or has the wrong type.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", RelativeLayout.class);
        // The moveBack view is fetched untyped first because it has two uses: cast to FrameLayout
        // it fills the field, and uncast it receives the click listener.
        view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
        target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
        moveBackView = view;
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled, so a quick double tap calls moveBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.moveBack();
            }
        });
        target.matchReviewSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matchReviewSwipeRefreshLayout, "field 'matchReviewSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.entireRecyclerView = Utils.findRequiredViewAsType(source, R.id.entireRecyclerView, "field 'entireRecyclerView'", RecyclerView.class);
        target.notConnectedRefreshButton = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshButton, "field 'notConnectedRefreshButton'", ImageView.class);
        target.notConnectedMessage = Utils.findRequiredViewAsType(source, R.id.notConnectedMessage, "field 'notConnectedMessage'", TextView.class);
        target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
        target.scrollMore = Utils.findRequiredViewAsType(source, R.id.scrollMore, "field 'scrollMore'", LinearLayout.class);
        target.scrollMoreText = Utils.findRequiredViewAsType(source, R.id.scrollMoreText, "field 'scrollMoreText'", TextView.class);
        // summaryView is kept as a plain View, so no type check is made for previewSummaryLayout.
        target.summaryView = Utils.findRequiredView(source, R.id.previewSummaryLayout, "field 'summaryView'");
        target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
        target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
        target.tsLeagueOverLay = Utils.findRequiredViewAsType(source, R.id.tsLeagueOverLay, "field 'tsLeagueOverLay'", ImageView.class);
        target.tsLeagueLogo = Utils.findRequiredViewAsType(source, R.id.tsLeagueLogo, "field 'tsLeagueLogo'", ImageView.class);
        target.tsLeagueName = Utils.findRequiredViewAsType(source, R.id.tsLeagueName, "field 'tsLeagueName'", TextView.class);
        target.tsRoundInfo = Utils.findRequiredViewAsType(source, R.id.tsRoundInfo, "field 'tsRoundInfo'", TextView.class);
        target.tsMatchDate = Utils.findRequiredViewAsType(source, R.id.tsMatchDate, "field 'tsMatchDate'", TextView.class);
        target.tsMatchTime = Utils.findRequiredViewAsType(source, R.id.tsMatchTime, "field 'tsMatchTime'", TextView.class);
        target.tsLeagueLayout = Utils.findRequiredViewAsType(source, R.id.tsLeagueLayout, "field 'tsLeagueLayout'", LinearLayout.class);
        target.tsLeftTeamImage = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamImage, "field 'tsLeftTeamImage'", ImageView.class);
        target.tsLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamName, "field 'tsLeftTeamName'", AutoResizeTextView.class);
        target.tsLeftTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamLayout, "field 'tsLeftTeamLayout'", LinearLayout.class);
        target.tsRightTeamImage = Utils.findRequiredViewAsType(source, R.id.tsRightTeamImage, "field 'tsRightTeamImage'", ImageView.class);
        target.tsRightTeamName = Utils.findRequiredViewAsType(source, R.id.tsRightTeamName, "field 'tsRightTeamName'", AutoResizeTextView.class);
        target.tsRightTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsRightTeamLayout, "field 'tsRightTeamLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchPreviewActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that the check above trips on any later
        // call.
        this.target = null;

        // Nulling every field lets the views be collected even while the activity object is still
        // referenced.
        target.name = null;
        target.entireLayout = null;
        target.moveBack = null;
        target.matchReviewSwipeRefreshLayout = null;
        target.entireRecyclerView = null;
        target.notConnectedRefreshButton = null;
        target.notConnectedMessage = null;
        target.notConnectedRefreshLayout = null;
        target.scrollMore = null;
        target.scrollMoreText = null;
        target.summaryView = null;
        target.preloadView = null;
        target.preloadViewLayout = null;
        target.tsLeagueOverLay = null;
        target.tsLeagueLogo = null;
        target.tsLeagueName = null;
        target.tsRoundInfo = null;
        target.tsMatchDate = null;
        target.tsMatchTime = null;
        target.tsLeagueLayout = null;
        target.tsLeftTeamImage = null;
        target.tsLeftTeamName = null;
        target.tsLeftTeamLayout = null;
        target.tsRightTeamImage = null;
        target.tsRightTeamName = null;
        target.tsRightTeamLayout = null;

        // Removing the listener breaks the link from the view back to the anonymous listener,
        // which holds the activity.
        moveBackView.setOnClickListener(null);
        moveBackView = null;
    }
}
