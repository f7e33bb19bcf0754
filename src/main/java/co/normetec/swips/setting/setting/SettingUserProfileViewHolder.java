/*
 * Fills the profile row at the top of the settings list. It sizes the header in
 * density-independent units, loads the avatar with a theme-matched drawable, and switches between
 * a logged-in layout, showing nickname and login type, and a logged-out layout with a fixed
 * string. A tap anywhere on the row asks the click interface to open LogInOrOutActivity. The
 * adapter calls setRecyclerViewClickInterface and setTypeface once after construction and bindData
 * on every bind.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingUserProfileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound by ButterKnife in the constructor, so these views are usable only after bind(this, v)
     * has run.
     */
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.loginType)
    TextView loginType;
    @BindView(R.id.loginSyncImg)
    ImageView loginSyncImg;
    View v;

    /**
     * Set by the adapter at creation; if it is null, a tap fails and the failure is only logged.
     */
    RecyclerViewClickInterface recyclerViewClickInterface;

    public SettingUserProfileViewHolder(View v){
        super(v);
        ButterKnife.bind(this, v);
        this.v = v;
    }

    public void setTypeface(Typeface tfBolder, Typeface tf){
        userName.setTypeface(tfBolder);
        loginType.setTypeface(tf);
    }

    public void setRecyclerViewClickInterface(RecyclerViewClickInterface recyclerViewClickInterface){
        this.recyclerViewClickInterface = recyclerViewClickInterface;
    }

    /**
     * Both branches below set the text, visibility and layout params of the same views, so a
     * recycled holder carries nothing over from its previous bind.
     */
    public void bindData(Context context, String nickName, String profileImageLocation, int imageUsageLevel, String loginTypeName, int themeType){
        
        float sc = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by density; at density 2.0 the header becomes 130
        // px high, with margins of 50, 46, 50 and 44 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (65 * sc));
        params.setMargins((int) (25 * sc), (int) (23 * sc) ,  (int) (25 * sc),  (int) (22 * sc)); // left, top, right, bottom
        profileImage.setVisibility(View.VISIBLE);

        // themeType picks which of the two user drawables is passed to the loader, along with the
        // image location and the usage level.
        UtilFuncs.loadTeamPlayerImage(context, profileImageLocation, 0, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[] {R.drawable.fe05_user_image, R.drawable.wh_fe05_user_image}), profileImage, false, imageUsageLevel);
        headerLayout.setLayoutParams(params);
        // The interface is read when the tap happens; any exception, including one from a missing
        // interface, is logged to Crashlytics and swallowed.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    recyclerViewClickInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(LogInOrOutActivity.class));
                }catch(Exception e){
                    Crashlytics.logException(e);
                }
            }
        });

        // Any non-null value other than "None" counts as logged in, matching the default label
        // from the adapter's getLoginTypeName.
        if(loginTypeName != null && !loginTypeName.equals("None")) {   // If the user is logged in
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  (int) (40 * sc));
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            this.userName.setLayoutParams(params2);
            this.userName.setText(nickName);
            this.loginType.setVisibility(View.VISIBLE);
            this.loginType.setText(loginTypeName);
            this.loginSyncImg.setVisibility(View.VISIBLE);
        }
        else {  // If the user is not logged in
            // Centring vertically here, instead of pinning to the top as above, keeps the single
            // name line centred while the login type line is hidden.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * sc));
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            this.userName.setLayoutParams(params2);
            this.userName.setText(context.getResources().getString(R.string.WO057));
            this.loginType.setVisibility(View.GONE);
            this.loginSyncImg.setVisibility(View.GONE);
        }

    }

}
