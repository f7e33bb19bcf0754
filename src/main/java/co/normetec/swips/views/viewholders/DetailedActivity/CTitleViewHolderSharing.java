/*
 * Title row that also carries share buttons. setTypeface styles the title and, when full is false,
 * hides the first share button and its left divider. bindData sets the title and gives each share
 * button that exists a click listener. That listener hands the hosting DetailedActivity a
 * StartAnotherActivityEvent with an empty Bundle and a request code. The code is chosen by which
 * button was tapped and by the scoperStat flag, so the activity can tell the four cases apart.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.Constants;

public class CTitleViewHolderSharing extends RecyclerView.ViewHolder {
    TextView typeCTitleText;
    ImageView typeCTitleUnderline;
    LinearLayout typeCTitleLayout;
    ImageView fbShareButton, regShareButton, shareDividerLeft;


    /**
     * The share buttons and divider are looked up like the other views but may be missing from the
     * inflated layout, in which case they are null. The methods below check for null before using
     * them.
     */
    public CTitleViewHolderSharing(View itemView) {
        super(itemView);
        typeCTitleText = (TextView) itemView.findViewById(R.id.typeCTitleText);
        typeCTitleUnderline = (ImageView) itemView.findViewById(R.id.typeCTitleUnderline);
        typeCTitleLayout = (LinearLayout) itemView.findViewById(R.id.typeCTitleLayout);
        fbShareButton = (ImageView) itemView.findViewById(R.id.fbShareButton);
        regShareButton = (ImageView) itemView.findViewById(R.id.regShareButton);
        shareDividerLeft = (ImageView) itemView.findViewById(R.id.shareDividerLeft);
    }

    public void setTypeface(Typeface typefaceRegular, boolean full) {
        typeCTitleText.setTypeface(typefaceRegular);
        // This method only ever hides these views and never sets them back to visible. A recycled
        // holder once styled with full false keeps them hidden even if later styled with full
        // true.
        if (!full) {
            if (fbShareButton != null) {
                fbShareButton.setVisibility(View.GONE);
            }
            if (shareDividerLeft != null) {
                shareDividerLeft.setVisibility(View.GONE);
            }
        }
    }


    /**
     * When scoperStat is true, the season-stat request codes are used; when false, the recent-stat
     * codes. For example, tapping the regular share button with scoperStat false sends
     * REGULARSHARE_REQUESTCODE_PLAYER_RECENT_STAT.
     */
    public void bindData(DetailedActivity detailedActivity, String string, boolean scoperStat) {
        typeCTitleText.setText(string);
        if (fbShareButton != null) {
            fbShareButton.setOnClickListener(view -> {
                // A new empty Bundle is built on each click, so only the request code tells the
                // activity which share was asked for.
                Bundle extras = new Bundle();
                if (scoperStat) {
                    detailedActivity.startAnotherActivityCalled(
                            new StartAnotherActivityEvent(DetailedActivity.class, extras, Constants.FBSHARE_REQUESTCODE_PLAYER_SEASON_STAT));
                } else {
                    detailedActivity.startAnotherActivityCalled(
                            new StartAnotherActivityEvent(DetailedActivity.class, extras, Constants.FBSHARE_REQUESTCODE_PLAYER_RECENT_STAT));
                }
            });
        }
        if(regShareButton != null) {
            regShareButton.setOnClickListener(view -> {
                Bundle extras = new Bundle();
                if (scoperStat) {
                    detailedActivity.startAnotherActivityCalled(
                            new StartAnotherActivityEvent(DetailedActivity.class, extras, Constants.REGULARSHARE_REQUESTCODE_PLAYER_SEASON_STAT));
                } else {
                    detailedActivity.startAnotherActivityCalled(
                            new StartAnotherActivityEvent(DetailedActivity.class, extras, Constants.REGULARSHARE_REQUESTCODE_PLAYER_RECENT_STAT));
                }
            });
        }
    }
}
