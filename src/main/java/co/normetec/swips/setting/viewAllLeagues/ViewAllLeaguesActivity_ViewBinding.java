/*
 * Looks up the activity's views by resource id and stores them in its fields. It also attaches
 * click listeners that pass taps on the back button, the erase-all layout and the feedback view to
 * the activity's handler methods. The binding keeps the activity and the three clickable views
 * from construction until unbind. Unbind then nulls every assigned field and detaches the
 * listeners, and it may be called only once.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class ViewAllLeaguesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ViewAllLeaguesActivity target;

    /**
     * Kept so unbind can remove the listener. The anonymous listeners capture the activity, so
     * leaving them attached would keep the activity reachable from the views.
     */
    private View moveBackClickable;
    private View eraseAllLayoutClickable;
    private View feedbackClickable;

    public ViewAllLeaguesActivity_ViewBinding(ViewAllLeaguesActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ViewAllLeaguesActivity_ViewBinding(final ViewAllLeaguesActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source or the view has another
        // type. The quoted string names the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'toolbarTitle'", TextView.class);
        target.dummyFocusLayout = Utils.findRequiredViewAsType(source, R.id.dummyFocusLayout, "field 'dummyFocusLayout'", LinearLayout.class);
        target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", CoordinatorLayout.class);
        target.viewAllLeaguesRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewAllLeaguesRecyclerView, "field 'viewAllLeaguesRecyclerView'", RecyclerView.class);
        target.textAddMoreLater = Utils.findRequiredViewAsType(source, R.id.textAddMoreLater, "field 'textAddMoreLater'", TextView.class);
        target.textLetUsKnow = Utils.findRequiredViewAsType(source, R.id.textLetUsKnow, "field 'textLetUsKnow'", TextView.class);
        // The moveBack view is both assigned to a field and used as a click target, so it is found
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'onBackClicked'");
        target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
        moveBackClickable = view;
        // Debounced listener: a tap that arrives while an earlier one is still being handled is
        // dropped, and the tapped view is passed on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked(p0);
            }
        });
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", OnKeyPrimeEditText.class);
        target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eraseAllLayout, "field 'eraseAllLayout' and method 'eraseAll'");
        target.eraseAllLayout = Utils.castView(view, R.id.eraseAllLayout, "field 'eraseAllLayout'", FrameLayout.class);
        eraseAllLayoutClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eraseAll();
            }
        });
        target.leagueNotFound = Utils.findRequiredViewAsType(source, R.id.leagueNotFound, "field 'leagueNotFound'", TextView.class);
        target.leagueWillAddMore = Utils.findRequiredViewAsType(source, R.id.leagueWillAddMore, "field 'leagueWillAddMore'", TextView.class);
        target.leagueNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.leagueNotFoundLayout, "field 'leagueNotFoundLayout'", RelativeLayout.class);
        // Feedback gets only a click handler and no activity field receives this view, so unbind
        // reaches it only through feedbackClickable.
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onFeedbackClicked'");
        feedbackClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewAllLeaguesActivity target = this.target;
        // Guards against a double unbind. The local copy lets the fields be cleared after
        // this.target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.dummyFocusLayout = null;
        target.wholeView = null;
        target.viewAllLeaguesRecyclerView = null;
        target.textAddMoreLater = null;
        target.textLetUsKnow = null;
        target.moveBack = null;
        target.searchEditText = null;
        target.messages = null;
        target.eraseAllLayout = null;
        target.leagueNotFound = null;
        target.leagueWillAddMore = null;
        target.leagueNotFoundLayout = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        moveBackClickable.setOnClickListener(null);
        moveBackClickable = null;
        eraseAllLayoutClickable.setOnClickListener(null);
        eraseAllLayoutClickable = null;
        feedbackClickable.setOnClickListener(null);
        feedbackClickable = null;
    }
}
