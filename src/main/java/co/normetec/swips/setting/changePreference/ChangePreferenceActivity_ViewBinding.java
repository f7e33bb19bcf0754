/*
 * Connects views in the activity's layout to its fields and routes taps on the back button to
 * moveBack. The constructor looks up each view by id and fails at once if one is missing or has
 * the wrong type. unbind later clears every field and removes the click listener, and it may run
 * only once per binding.
 */
package co.normetec.swips.setting.changePreference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ChangePreferenceActivity_ViewBinding implements Unbinder {

    private ChangePreferenceActivity target;

    private View view2131361858;

    /**
     * Searches from the window's decor view, so the content layout must already be set or the
     * required-view lookups throw.
     */
    public ChangePreferenceActivity_ViewBinding(ChangePreferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePreferenceActivity_ViewBinding(final ChangePreferenceActivity target, View source) {
        this.target = target;

        View view;
        target.commonHeader = Utils.findRequiredView(source, R.id.common_header, "field 'commonHeader'");
        target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
        // The same view becomes the endThisPage field and the click source. Its reference is kept
        // so unbind can detach the listener.
        view =  Utils.findRequiredView(source, R.id.moveBack, "field 'endThisPage' and method 'moveBack'");
        target.endThisPage =  Utils.castView(view, R.id.moveBack, "field 'endThisPage'",FrameLayout.class);
        view2131361858 =  view;
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap calls moveBack once.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void  doClick(View p0) {
                target.moveBack(p0);
            }
        });
        target.moveBackImg =  Utils.findRequiredViewAsType(source, R.id.moveBackImg, "field 'moveBackImg'", ImageView.class);
        target.dataLevInPic =  Utils.findRequiredViewAsType(source, R.id.dataLevInPic, "field 'dataLevInPic'", ImageView.class);
        target.choices =  Utils.findRequiredViewAsType(source, R.id.choices, "field 'choices'", RecyclerView.class);
        target.wholeView =  Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
        target.headerBottomLine = Utils.findRequiredViewAsType(source, R.id.headerBottomLine, "field 'headerBottomLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangePreferenceActivity target = this.target;
        // On a second unbind, target is already null, so the call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeader = null;
        target.title = null;
        target.endThisPage = null;
        target.moveBackImg = null;
        target.dataLevInPic = null;
        target.choices = null;
        target.wholeView = null;
        target.headerBottomLine = null;

        // Removing the listener stops the kept view from calling moveBack on the released
        // activity.
        view2131361858.setOnClickListener(null);
        view2131361858 = null;
    }
}
