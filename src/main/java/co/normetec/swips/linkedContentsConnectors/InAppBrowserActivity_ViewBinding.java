/*
 * Butter Knife binding that finds InAppBrowserActivity's views by id, stores them in its fields,
 * and wires two image buttons to activity methods through debouncing click listeners. The two
 * clicked views are kept here so unbind can detach their listeners. unbind then clears every bound
 * field and fails if called a second time.
 */
package co.normetec.swips.linkedContentsConnectors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.google.android.material.appbar.AppBarLayout;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
    private InAppBrowserActivity target;

    private View view7f0a049a;

    private View view7f0a0499;

    public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InAppBrowserActivity_ViewBinding(final InAppBrowserActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the id is missing or the view is not the
        // expected type.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.activity_inappbrowser_webview, "field 'webview'", VideoEnabledWebView.class);
        // The description names both the field and the click method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBackToMainActivity'");
        target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", ImageView.class);
        view7f0a049a = view;
        // The debouncing listener drops rapid repeat clicks before they reach
        // moveBackToMainActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveBackToMainActivity(p0);
            }
        });
        target.articleSource = Utils.findRequiredViewAsType(source, R.id.articleSource, "field 'articleSource'", TextView.class);
        target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.moreActions, "field 'moreActions' and method 'onOptionsItemSelected'");
        target.moreActions = Utils.castView(view, R.id.moreActions, "field 'moreActions'", ImageView.class);
        view7f0a0499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsItemSelected(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InAppBrowserActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.webview = null;
        target.moveBack = null;
        target.articleSource = null;
        target.articleTitle = null;
        target.videoLayout = null;
        target.moreActions = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view7f0a049a.setOnClickListener(null);
        view7f0a049a = null;
        view7f0a0499.setOnClickListener(null);
        view7f0a0499 = null;
    }
}
