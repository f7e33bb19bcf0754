/*
 * Feeds a RecyclerView with a title row, an optional TV broadcast row and one row per live video,
 * but only while the match status is set and is not "finished". updateDeAct must run before rows
 * are created or bound, because the inflater and resources come from the activity.
 * updateBroadcastInfo stores new data and destroyEverything clears it, and both refresh the list.
 * getItemCount, getItemViewType and onBindViewHolder share one layout: position 0 is the title,
 * position 1 is the broadcast when present, and the rest are videos.
 */
package co.normetec.swips.details.match.facts;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class BroadcastInfoAdapter extends RecyclerView.Adapter
{
    private static int BROADCAST_TITLE_VIEW = 0;
    private static int BROADCAST_INFO_VIEW = 1;
    Typeface bold;
    Typeface regular;
    int themeType;
    DetailedActivity deAct;
    LayoutInflater inflater;
    String matchStatus;
    String broadcast;
    List<Video> liveVideoList;


    public BroadcastInfoAdapter (Typeface bold, Typeface regular, int themeType)
    {
        this.bold = bold;
        this.regular = regular;
        this.themeType = themeType;
    }

    public void updateDeAct (DetailedActivity deAct)
    {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();
        notifyDataSetChanged();
    }

    public void updateBroadcastInfo (String matchStatus, String broadcast, List<Video> liveVideoList)
    {
        this.matchStatus = matchStatus;
        this.broadcast = broadcast;
        this.liveVideoList = liveVideoList;
        notifyDataSetChanged();
    }

    public void destroyEverything()
    {
        matchStatus = null;
        broadcast = null;
        liveVideoList = null;
        notifyDataSetChanged();
    }

    /**
     * Any failure while inflating is logged to Crashlytics and Timber, then rethrown as
     * IllegalStateException, so no null holder is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        try
        {
            if (viewType == BROADCAST_TITLE_VIEW)
            {
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_title,parent,false);
                GUIUtilFuncs.updateFonts(view,bold,regular);
                return new BroadcastTitleViewHolder(view);
            }
            else
            {
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_info,parent,false);
                GUIUtilFuncs.updateFonts(view,bold,regular);
                return new BroadcastInfoViewHolder(view);
            }
        } catch (Exception e)
        {
            Crashlytics.log("BroadcastInfoAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new IllegalStateException("BroadcastInfoAdapter row creation failed", e);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
       // With a broadcast and three videos the count is 5: position 1 binds the broadcast, and
       // position 2 maps to video index 2-1-1=0. Without a broadcast, position 1 maps to index 0.
       if (position == 0)
       {
           ((BroadcastTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO063));
       }
       else if (position == 1 && hasBroadcast())
       {
           ((BroadcastInfoViewHolder) holder).bindBroadcastVideoData(deAct,broadcast,themeType);
       }
       else
       {
           ((BroadcastInfoViewHolder) holder).bindLiveVideoData(deAct,liveVideoList.get(position -1 - liveVideoPositionModifier()),themeType);
       }
    }

    /**
     * Only position 0 gets its own type. Broadcast and video rows share BroadcastInfoViewHolder,
     * which is why onBindViewHolder can cast both to it.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
        {
            return BROADCAST_TITLE_VIEW;
        }
        else
        {
            return BROADCAST_INFO_VIEW;
        }
    }

    /**
     * The title is counted once if either a broadcast or videos exist. With an empty broadcast and
     * two videos the count is 1+2=3. With neither, it is 0, so no lone title row appears.
     */
    @Override
    public int getItemCount() {
        int numOfItems = 0;
        if (matchStatus != null && !matchStatus.equals("finished")) // broadcast info is only shown while the match isn't finished
        {
            boolean hasBroadcast = hasBroadcast();
            boolean hasLiveVideos = liveVideoList != null && !liveVideoList.isEmpty();

            if (hasBroadcast || hasLiveVideos)
            {
                numOfItems = 1;
            }
            if (hasBroadcast)
            {
                numOfItems += 1;
            }
            if (hasLiveVideos)
            {
                numOfItems += liveVideoList.size();
            }
        }

        return numOfItems;
    }

    /**
     * A null broadcast and an empty broadcast both count as absent.
     */
    private boolean hasBroadcast() {
        return broadcast != null && !broadcast.equals("");
    }

    /**
     * The number of rows the broadcast entry occupies before the first video, which
     * onBindViewHolder subtracts to find the video index.
     */
    private int liveVideoPositionModifier ()
    {
        if (hasBroadcast())
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

}
