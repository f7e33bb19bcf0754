/*
 * Connects TeamPlayerSelectionActivity to its layout with ButterKnife. The constructor finds
 * twelve views under a root view and stores them in the activity's fields. It also attaches click
 * handlers to three views, which call eraseAll, onComplete and moveBack. unbind reverses both
 * steps, nulling the fields and detaching the listeners, and may be called only once after
 * construction.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class TeamPlayerSelectionActivity_ViewBinding implements Unbinder {
    private TeamPlayerSelectionActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners; complete and
     * moveBack have no activity field of their own.
     */
    private View eraseAllLayoutView;

    private View completeView;

    private View moveBackView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set, or the required lookups throw.
     */
    public TeamPlayerSelectionActivity_ViewBinding(TeamPlayerSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamPlayerSelectionActivity_ViewBinding(final TeamPlayerSelectionActivity target, View source) {
        this.target = target;

        View view;
        target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
        // The title is looked up under the id name, not an id matching the field; the message text
        // names the field for the error raised when it is missing.
        target.toolbarTeamPlayerSelectTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'toolbarTeamPlayerSelectTitle'", TextView.class);
        target.teamPlayerEditText = Utils.findRequiredViewAsType(source, R.id.teamPlayerEditText, "field 'teamPlayerEditText'", EditText.class);
        target.teamPlayerListView = Utils.findRequiredViewAsType(source, R.id.teamPlayerListView, "field 'teamPlayerListView'", RecyclerView.class);
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'editTextLayout'", RelativeLayout.class);
        target.teamPlayerNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFoundLayout, "field 'teamPlayerNotFoundLayout'", RelativeLayout.class);
        target.teamPlayerNotFound = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFound, "field 'teamPlayerNotFound'", TextView.class);
        target.teamPlayerWillAddMore = Utils.findRequiredViewAsType(source, R.id.teamPlayerWillAddMore, "field 'teamPlayerWillAddMore'", TextView.class);
        // eraseAllLayout is both a field and a click target, so it is found once as a plain View,
        // cast to FrameLayout for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.eraseAllLayout, "field 'eraseAllLayout' and method 'eraseAll'");
        target.eraseAllLayout = Utils.castView(view, R.id.eraseAllLayout, "field 'eraseAllLayout'", FrameLayout.class);
        eraseAllLayoutView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables, so a
        // rapid double tap calls eraseAll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.eraseAll();
            }
        });
        target.eraseAllImageView = Utils.findRequiredViewAsType(source, R.id.eraseAll, "field 'eraseAllImageView'", ImageView.class);
        target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
        target.pBLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'pBLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.complete, "method 'onComplete'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, matching the onComplete(View) signature on
                // the activity.
                target.onComplete(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.moveBack, "method 'moveBack'");
        moveBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveBack(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeamPlayerSelectionActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wholeView = null;
        target.toolbarTeamPlayerSelectTitle = null;
        target.teamPlayerEditText = null;
        target.teamPlayerListView = null;
        target.editTextLayout = null;
        target.teamPlayerNotFoundLayout = null;
        target.teamPlayerNotFound = null;
        target.teamPlayerWillAddMore = null;
        target.eraseAllLayout = null;
        target.eraseAllImageView = null;
        target.notConnectedRefreshLayout = null;
        target.pBLoading = null;

        // Listeners are removed so the views no longer reference the anonymous handlers, which
        // hold the activity.
        eraseAllLayoutView.setOnClickListener(null);
        eraseAllLayoutView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        moveBackView.setOnClickListener(null);
        moveBackView = null;
    }
}
