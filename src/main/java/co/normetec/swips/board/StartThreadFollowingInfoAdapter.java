/*
 * Supplies the rows of a RecyclerView from a list of Info items, using one row layout for every
 * position. A row is created by inflating a single layout and wrapping it in
 * StartThreadFollowingRecyclerViewHolder with the regular typeface. Binding hands each item, its
 * position and the language, theme and image settings to the holder, which fills the row and sets
 * its click action. The list is stored by reference, so the item count follows its current size.
 */
package co.normetec.swips.board;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class StartThreadFollowingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context appContext;
    BaseActivity activityContext;
    String appLang;
    Typeface regular;
    List<Info> infoList;
    Display display;
    float widthRatio;
    float textRatio;
    int themeType;
    boolean excludeImg;

    public StartThreadFollowingInfoAdapter(Context appContext, BaseActivity activityContext, String appLang, Typeface regular, List<Info> infoList, Display display, int themeType, boolean excludeImg) {
        this.appContext = appContext;
        this.activityContext = activityContext;
        this.appLang = appLang;
        this.regular = regular;
        this.infoList = infoList;
        // Scale factors from the display: the width divided by 360, then that divided by the
        // density. Example: a width of 1080 gives widthRatio 3.0, and with a density of 3.0,
        // textRatio is 1.0.
        widthRatio = UtilFuncs.getDisplayWidth(display) / 360f;
        textRatio=widthRatio/ UtilFuncs.getDisplayDensity(display);
        this.themeType = themeType;
        this.excludeImg = excludeImg;

    }

    /**
     * viewType is ignored: every row gets the same layout and the same holder type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any failure while inflating or setting up the row is logged to Crashlytics and Timber,
        // and then rethrown.
        try {
            LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the root element's layout_ attributes are not
            // applied against the list. The lint warning for this is suppressed.
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.item_recyclerview_post_followings_info, null, false);
            StartThreadFollowingRecyclerViewHolder holder = new StartThreadFollowingRecyclerViewHolder(view);
            holder.setTypeface(regular);
            return holder;
        } catch (Exception e) {
            Crashlytics.log("StartThreadFollowingInfoAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast always succeeds, because onCreateViewHolder creates only this holder type.
        StartThreadFollowingRecyclerViewHolder m_holder = (StartThreadFollowingRecyclerViewHolder) holder;

        // The position is passed along because the holder handles position 0 differently for Team
        // items.
        m_holder.bindData(appContext, activityContext, infoList.get(position), appLang, themeType, excludeImg,position);
    }


    @Override
    public int getItemCount() {
        // infoList must be non-null. An empty list shows no rows.
        return infoList.size();
    }
}
