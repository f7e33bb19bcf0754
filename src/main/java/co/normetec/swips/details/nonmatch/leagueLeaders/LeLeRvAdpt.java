/*
 * Adapter that shows league leader entries in a RecyclerView, one row per
 * StringValueLeagueLeaders. The constructor receives the typefaces and image settings. setDeAct
 * provides the activity whose inflater and resources row creation needs, and refreshData swaps the
 * list and the layout choice; both trigger a full redraw. Each new holder is sized from the screen
 * width and given the image settings, and binding passes it the activity, the entry and whether it
 * is the last row.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class LeLeRvAdpt extends RecyclerView.Adapter<LeLeRvViewHolder> {
    List<StringValueLeagueLeaders> data;
    DetailedActivity deAct;
    /**
     * Null until setDeAct runs; onCreateViewHolder needs it and deAct, so setDeAct must be called
     * before any row is created.
     */
    LayoutInflater inflater;
    boolean textOnly;

    Typeface bold;
    Typeface regular;


    boolean excludeImage;
    int imageUsageLevel;

    public LeLeRvAdpt(Typeface bold, Typeface regular, boolean excludeImage, int imageUsageLevel) {
        this.bold = bold;
        this.regular = regular;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;

        inflater = deAct.getLayoutInflater();

        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list appear
     * on the next bind; textOnly is read again each time a holder is created.
     */
    public void refreshData(List<StringValueLeagueLeaders> data, boolean textOnly) {
        this.data = data;
        this.textOnly = textOnly;
        notifyDataSetChanged();
    }

    @Override
    public LeLeRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view;
            if (textOnly) {
                view = inflater.inflate(R.layout.item_rv_de_le_leaders_textonly, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_rv_de_le_leaders, parent, false);
            }
            GUIUtilFuncs.updateFonts(view, bold, regular);
            int screenWidth = deAct.getResources().getDisplayMetrics().widthPixels;
            // Row height is five thirty-sixths of the screen width, multiplied before the integer
            // division: a 1080-pixel-wide screen gives 1080 * 5 / 36 = 150 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 5 / 36);
            // Both row layouts must contain a ConstraintLayout with the id content_layout; its
            // layout params are replaced by LinearLayout params of the computed height.
            ConstraintLayout layout = view.findViewById(R.id.content_layout);
            layout.setLayoutParams(params);
            LeLeRvViewHolder viewHolder = new LeLeRvViewHolder(view);
            viewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);

            return viewHolder;
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(LeLeRvViewHolder holder, int position) {
        // The last-row flag is true only for position size - 1; the holder uses it to hide its
        // divider.
        holder.bindData(deAct, data.get(position), position == (data.size() - 1));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first
        // refreshData.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }
}
