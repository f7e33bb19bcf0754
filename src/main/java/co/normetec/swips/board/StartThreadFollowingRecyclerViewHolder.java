/*
 * Fills one list row from an Info item and makes the row open a new StartThreadActivity for that
 * item. The views are bound once, in the constructor. bindData runs on every bind and picks
 * between two kinds of row. A Team row loads the team image and the team's local name; any other
 * item shows a fixed image and string. Both kinds post a StartAnotherActivityEvent on the
 * application's event bus, carrying the item id and infoType 1.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class StartThreadFollowingRecyclerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.followingsImg)
    ImageView followingsImg;
    @BindView(R.id.followingsText)
    TextView followingsText;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;

    public StartThreadFollowingRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setTypeface(Typeface typeface) {
        followingsText.setTypeface(typeface);
    }

    /**
     * context must be the AndroidApplication, because the click listeners cast it to get the bus.
     * Any other Context fails with ClassCastException, but only when the row is clicked. Each bind
     * sets a new listener that replaces the previous item's, so a recycled row opens its current
     * item.
     */
    public void bindData(final Context context, final BaseActivity activityContext, final Info info, final String appLang, int themeType, boolean excludeImg,int position) {


        if (info instanceof Team) {
            Team team = (Team) info;


            // Default image chosen from the team's sport and the theme, and passed as the fallback
            // to loadTeamPlayerImage.
            int defaultImageId = GUIUtilFuncs.defaultTeamIconResId(team.getSport(), themeType);
            // Only positions other than 0 load the team image and name here. At position 0 the
            // image and text are left as they are, but the click listener is still set.
            if(position!=0) {
                UtilFuncs.loadTeamPlayerImage(activityContext, team.getMainImageUrl(), team.getImageCacheVersion(), defaultImageId, followingsImg, excludeImg, 0);


                followingsText.setText(team.getNameLocal(appLang));

            }
           wholeView.setOnClickListener(view -> {
                Bus bus = ((AndroidApplication) context).getBus();
                Bundle bundle = new Bundle();

                // For a Team, the bundle carries the team id with infoType 1, and the event names
                // StartThreadActivity and Constants.STARTTHREADACTIVITY_REQEUSTCODE.
                bundle.putInt("id", team.getId());
                bundle.putInt("infoType", 1);
                bus.post(new StartAnotherActivityEvent(StartThreadActivity.class, bundle, Constants.STARTTHREADACTIVITY_REQEUSTCODE));

            });


        } else {

            // Items that are not a Team show a fixed drawable loaded through Glide and the WO440
            // string, but still send their own id.
            Glide.with(activityContext).load(R.drawable.fz_freetalk).into(followingsImg);
            followingsText.setText(context.getString(R.string.WO440));
            wholeView.setOnClickListener(view -> {
                Bus bus = ((AndroidApplication) context).getBus();
                Bundle bundle = new Bundle();

                bundle.putInt("id", info.getId());
                bundle.putInt("infoType", 1);
                bus.post(new StartAnotherActivityEvent(StartThreadActivity.class, bundle, Constants.STARTTHREADACTIVITY_REQEUSTCODE));

            });
        }

    }}
