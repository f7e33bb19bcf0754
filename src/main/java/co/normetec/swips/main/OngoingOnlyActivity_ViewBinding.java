/*
 * Binds views from the OngoingOnlyActivity layout into the activity's fields and wires the back
 * button, and unbind undoes both. The constructor looks up each view by id under a source view and
 * fails at once when a required view is absent. It keeps the back button so that its click
 * listener can be removed later. unbind may run only once.
 */
package co.normetec.swips.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class OngoingOnlyActivity_ViewBinding implements Unbinder
{
    /**
     * unbind sets this to null, which also marks that the bindings are gone.
     */
    private OngoingOnlyActivity target;
    /**
     * The back-button view, kept only so unbind can detach its click listener.
     */
    private View view7f0a049a;

    public OngoingOnlyActivity_ViewBinding(OngoingOnlyActivity target)
    {
        // Searches from the window's decor view, so this form can find the views only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public OngoingOnlyActivity_ViewBinding(final OngoingOnlyActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'backPressed'");
        target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
        view7f0a049a = view;
        // DebouncingOnClickListener filters out rapid repeated taps before calling backPressed on
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.backPressed();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.ongoingFragments = Utils.findRequiredViewAsType(source, R.id.ongoingFragments, "field 'ongoingFragments'", FrameLayout.class);
        target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
        target.refreshOngoings = Utils.findRequiredViewAsType(source, R.id.refreshOngoings, "field 'refreshOngoings'", SwipeRefreshLayout.class);
        target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        OngoingOnlyActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.moveBack = null;
        target.name = null;
        target.ongoingFragments = null;
        target.preloadViewLayout = null;
        target.refreshOngoings = null;
        target.entireLayout = null;

        // Removing the listener lets go of the anonymous listener, which holds a reference to the
        // activity.
        view7f0a049a.setOnClickListener(null);
        view7f0a049a = null;
    }
}
