/*
 * Binds the view holder's view fields to child views of one row layout and later releases them.
 * The constructor looks up each id in the source view and writes the result into the holder, and
 * unbind, which may run only once, sets every one of those fields back to null.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewAllFollowingsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
     */
    private ViewAllFollowingsViewHolder target;

    public ViewAllFollowingsViewHolder_ViewBinding(ViewAllFollowingsViewHolder target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type, so a layout
        // change fails here rather than later.
        target.icon = Utils.findRequiredViewAsType(source, R.id.iconR, "field 'icon'", ImageView.class);
        target.personalPortrait = Utils.findRequiredViewAsType(source, R.id.personalPortraitR, "field 'personalPortrait'", CircleImageView.class);
        target.menuName = Utils.findRequiredViewAsType(source, R.id.menuNameR, "field 'menuName'", TextView.class);
        target.menuPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.menuPreferenceSettingR, "field 'menuPreferenceSetting'", ImageView.class);
        // Optional lookup: emptyLayout stays null when the layout has no such view, so code using
        // it must check for null.
        target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.imageViewR = Utils.findRequiredViewAsType(source, R.id.imageViewR, "field 'imageViewR'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ViewAllFollowingsViewHolder target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.personalPortrait = null;
        target.menuName = null;
        target.menuPreferenceSetting = null;
        target.emptyLayout = null;
        target.imageViewR = null;
    }
}
