/*
 * Binds one transfer row: an optional source link plus like and dislike counters. Clicks are not
 * handled here directly; each one is turned into a StartAnotherActivityEvent posted on the
 * application's Otto bus. bindData resets the per-row tap counters and rebuilds every listener. A
 * tap on the source opens the in-app browser with the link and a label built by processSourceName.
 * Each like or dislike tap raises a local counter, posts an event for TransferCommentsActivity
 * with both local counters, then shows the server count plus the local taps through
 * voteLikeOrDislike.
 */
package co.normetec.swips.details.common.discussionboard;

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

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import java.net.URL;

public class PollViewTransferViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set at construction and sent as "val_int" when the source link is opened.
     */
    int infoId = 0;

    @BindView(R.id.transferSourceIcon)
    ImageView transferSourceIcon;

    @BindView(R.id.transferSource)
    TextView transferSource;

    @BindView(R.id.transferSourceLayout)
    RelativeLayout transferSourceLayout;

    @BindView(R.id.likeDislikeDivider)
    ImageView likeDislikeDivider;

    @BindView(R.id.likeIcon)
    ImageView likeIcon;

    @BindView(R.id.likeCount)
    TextView likeCount;

    @BindView(R.id.likeLayout)
    RelativeLayout likeLayout;

    @BindView(R.id.dislikeIcon)
    ImageView dislikeIcon;

    @BindView(R.id.dislikeCount)
    TextView dislikeCount;

    @BindView(R.id.dislikeLayout)
    RelativeLayout dislikeLayout;

    @BindView(R.id.likeDislikeLayout)
    RelativeLayout likeDislikeLayout;

    @BindView(R.id.transferDividerUp)
    ImageView transferDividerUp;

    @BindView(R.id.transferSourceOverlay)
    RelativeLayout transferSourceOverlay;

    /**
     * Server totals from the latest bindData. Taps are added on top of these only for display.
     */
    long numLikesFromServer;
    long numHatesFromServer;
    /**
     * Taps since the last bindData, kept separately from the server totals.
     */
    int myNumLikes;
    int myNumHates;

    public PollViewTransferViewHolder(View view, int infoId) {
        super(view);
        // Must run before any view field is touched, since every view field is filled here.
        ButterKnife.bind(this, view);
        this.infoId = infoId;
        this.numLikesFromServer = 0;
        this.numHatesFromServer = 0;
    }

    public void setTypeface(Typeface robotoBold, Typeface robotoMono) {
        // Only the second typeface is applied, to the source label and both counters.
        transferSource.setTypeface(robotoMono);
        likeCount.setTypeface(robotoMono);
        dislikeCount.setTypeface(robotoMono);
    }

    public void setTransferSourceLayoutBackground(Context context, int widthPixels, float density) {
        // The 15 and 1 values are multiplied by density, turning density-independent units into
        // pixels for the border and its overlay.
        transferSourceLayout.setBackground(GUIUtilFuncs.drawRoundedRectBoundary(context, widthPixels, R.attr.textColorPrimary, 15 * density, (int) density));
        transferSourceOverlay.setBackground(GUIUtilFuncs.getOverlay(context, widthPixels, R.attr.color_overlay_inverse_10, 15 * density));
    }

    public void bindData(Context con, String transferSourceLink, long numLikes, long numHates, boolean b) {
        // Holders are reused for other rows, so counts tapped on a previous row must not carry
        // into this one.
        resetMyNumLikesAndNumHates();

        if (transferSourceLink != null) {
            transferSourceLayout.setVisibility(View.VISIBLE);
            // Listeners are replaced on every bind. The else branch clears the old listener so a
            // reused row without a link cannot open the previous row's link.
            transferSourceLayout.setOnClickListener(v -> {
                // The cast requires con to be the AndroidApplication instance. Any other Context
                // throws ClassCastException on click.
                Bus bus = ((AndroidApplication) con).getBus();
                Bundle b1 = new Bundle();
                b1.putInt("infoType", 8);
                b1.putString("title", "");
                b1.putString("source", processSourceName(con, transferSourceLink));
                b1.putString("newsUrl", transferSourceLink);
                b1.putInt("val_int", infoId);
                bus.post(new StartAnotherActivityEvent(InAppBrowserActivity.class, b1, Constants.INAPPBROWSER_REQUESTCODE));

            });
            transferSource.setText(processSourceName(con, transferSourceLink));
        } else {
            transferSourceLayout.setVisibility(View.GONE);
            transferSourceLayout.setOnClickListener(null);
        }

        //set like icon's words, and make on click open the like page.
        this.numLikesFromServer = numLikes;
        // Failures here are only logged to Crashlytics, so the dislike part is still bound.
        try {
            if (likeLayout != null) {
                likeLayout.setOnClickListener(v -> {
                    // Example: server count 10 and two taps gives myNumLikes 2, so 12 is shown.
                    myNumLikes++;

                    Bus bus = ((AndroidApplication) con).getBus();
                    Bundle b1 = new Bundle();
                    // The bundle carries only the local tap counts, not the server totals.
                    b1.putInt("numLikes", myNumLikes);
                    b1.putInt("numHates", myNumHates);
                    bus.post(new StartAnotherActivityEvent(TransferCommentsActivity.class, b1, Constants.TRANSFERACTIVITY_REQUESTCODE));
                    voteLikeOrDislike(true, this.numLikesFromServer + myNumLikes);
                });
                // Shows the raw server count, because the taps were just reset to zero.
                likeCount.setText(Long.toString(numLikes));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //set dislike icon's words, and make on click open the dislike page.
        this.numHatesFromServer = numHates;
        try {
            dislikeLayout.setOnClickListener(v -> {
                myNumHates++;
                Bus bus = ((AndroidApplication) con).getBus();
                Bundle b1 = new Bundle();
                b1.putInt("numLikes", myNumLikes);
                b1.putInt("numHates", myNumHates);
                bus.post(new StartAnotherActivityEvent(TransferCommentsActivity.class, b1, Constants.TRANSFERACTIVITY_REQUESTCODE));
                voteLikeOrDislike(false, this.numHatesFromServer + myNumHates);
            });
            dislikeCount.setText(Long.toString(numHates));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private String processSourceName(Context context, String source) {
        String returnString;
        try {

            // Starts with the WO350 string resource plus " : ", and the shortened host is appended
            // after it.
            returnString = context.getResources().getString(R.string.WO350) + " : ";
            URL url = new URL(source);
            String hostname = url.getHost();

            if (hostname.length() >= 6 && (hostname.substring(0, 6).equals("goo.gl")))
                returnString = context.getResources().getString(R.string.WO350);
            else if (hostname.length() >= 4 && hostname.substring(0, 4).equals("www.")) {
                returnString += hostname.substring(4);
            } else if (hostname.length() >= 2 && hostname.substring(0, 2).equals("m.")) { //mobile website links
                returnString += hostname.substring(2);
            } else
                returnString += hostname;

            return returnString;
        } catch (Exception e) {
            // A malformed URL throws MalformedURLException from new URL, and only the bare label
            // is returned.
            returnString = context.getResources().getString(R.string.WO350);
        }
        return returnString;
    }


    /**
     * Only updates the displayed number. Nothing is sent anywhere, and a failing update is logged
     * rather than thrown.
     */
    public void voteLikeOrDislike(boolean isLike, long count) {
        if (isLike) {
            try {
                likeCount.setText(Long.toString(count));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                dislikeCount.setText(Long.toString(count));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void resetMyNumLikesAndNumHates() {
        myNumLikes = 0;
        myNumHates = 0;
    }
}
