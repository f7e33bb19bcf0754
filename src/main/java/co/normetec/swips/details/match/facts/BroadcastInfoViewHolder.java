/*
 * Renders one row of the broadcast list in one of two modes. bindLiveVideoData shows a web icon,
 * the video source and a "LINK" label, and installs a click listener that logs the event and opens
 * InAppBrowserActivity through the activity. bindBroadcastVideoData shows a TV icon and the
 * broadcast text, hides the label and removes any listener. The adapter reuses holders across both
 * modes, so each bind method sets the label visibility and the click listener itself.
 */
package co.normetec.swips.details.match.facts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import timber.log.Timber;

public class BroadcastInfoViewHolder extends RecyclerView.ViewHolder {

    TextView broadcastInfoText, gotoBroadcastInfoText;
    ImageView broadcastInfoIcon;

    public BroadcastInfoViewHolder(View itemView) {
        super(itemView);

        broadcastInfoText = itemView.findViewById(R.id.broadcastInfoText);
        broadcastInfoIcon = itemView.findViewById(R.id.broadcastInfoIcon);
        gotoBroadcastInfoText = itemView.findViewById(R.id.gotoBroadcastInfo);
    }


    public void bindLiveVideoData(DetailedActivity deAct, Video video, int themeType)
    {
        broadcastInfoIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(deAct, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,new int[]{R.drawable.ma02_broadcast_web,R.drawable.wh_ma02_broadcast_web})));
        broadcastInfoText.setText(video.getSource());
        gotoBroadcastInfoText.setVisibility(View.VISIBLE);
        gotoBroadcastInfoText.setText("LINK");

        // A new listener is installed on each bind, capturing this video and activity, so a
        // recycled row opens the video it now shows.
        itemView.setOnClickListener( v -> {
            Timber.d("CLICK EVENT!! BroadcastInfoViewHolder.class");

            Bundle bundle = new Bundle();
            // The bundle is first filled with logging parameters taken from the video, then with
            // the extras for the branch chosen below.
            UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 4, video.getIdOfRelatedEntity(), video.getInfoTypeOfRelatedEntity(),
                    video.getId(), video.getCreate_tmp(), video.getSource());

            // video_type 1 passes the video_id and link with the YouTube standalone request code.
            // Any other type passes id, title, source, link, content_id and infoType 4 with the
            // in-app browser request code. Both branches target InAppBrowserActivity.
            if (video.getVideo_type() == 1)
            {
                bundle.putString("videoId", video.getVideo_id());
                bundle.putString("newsUrl", video.getLink());
                deAct.startAnotherActivityCalled(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.YOUTUBESTANDALONE_REQUESTCODE));
            }
            else
            {
                bundle.putString("videoId", String.valueOf(video.getId()));
                bundle.putString("title", video.getTitle());
                bundle.putString("source", video.getSource());
                bundle.putString("newsUrl", video.getLink());
                bundle.putInt("content_id", video.getId());
                bundle.putInt("infoType", 4);
                deAct.startAnotherActivityCalled(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE));
            }
        });
    }

    public void bindBroadcastVideoData(Context context, String broadcast, int themeType) {
        // The listener is cleared so that a row previously bound to a live video stops reacting to
        // taps.
        itemView.setOnClickListener(null);
        broadcastInfoIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,new int[]{R.drawable.ma02_broadcast_tv,R.drawable.wh_ma02_broadcast_tv})));
        broadcastInfoText.setText(broadcast);
        gotoBroadcastInfoText.setVisibility(View.GONE);
    }
}
