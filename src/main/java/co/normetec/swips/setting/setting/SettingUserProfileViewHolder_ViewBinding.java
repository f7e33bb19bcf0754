/*
 * Binds five header views of a settings profile row onto a SettingUserProfileViewHolder from a
 * given root view, and unbind clears them again. The constructor must run before unbind, and
 * unbind may run only once.
 */
package co.normetec.swips.setting.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingUserProfileViewHolder_ViewBinding implements Unbinder {
    private SettingUserProfileViewHolder target;

    /**
     * Each lookup throws if its id is missing under source or the view found is not of the stated
     * type, so the layout must hold all five ids.
     */
    public SettingUserProfileViewHolder_ViewBinding(SettingUserProfileViewHolder target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.loginType = Utils.findRequiredViewAsType(source, R.id.loginType, "field 'loginType'", TextView.class);
        target.loginSyncImg = Utils.findRequiredViewAsType(source, R.id.loginSyncImg, "field 'loginSyncImg'", ImageView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields makes a second unbind call throw instead
        // of clearing the fields twice.
        SettingUserProfileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.userName = null;
        target.loginType = null;
        target.loginSyncImg = null;
        target.headerLayout = null;
    }
}
