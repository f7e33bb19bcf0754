/*
 * A RecyclerView adapter with one row per commentary entry. Each row is inflated with the
 * activity's LayoutInflater, restyled with the bold and regular typefaces, then bound by the view
 * holder with the entry, a last-row flag and the theme type. setDeAct must run before the first
 * row is created, because the inflater comes from it. setMatchDetailsInfo replaces the whole list,
 * and a null list shows no rows.
 */
package co.normetec.swips.details.match.commentary;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class MaCoRvAdpt extends RecyclerView.Adapter<MaCoRvVh> {
    DetailedActivity deAct;
    LayoutInflater inflater;
    List<MatchCommentaryFootball> matchCommentaryFootballList;
    Typeface bold;
    Typeface reg;
    int mThemeType;

    public MaCoRvAdpt(Typeface bold, Typeface reg, int themeType) {
        this.bold = bold;
        this.reg = reg;
        mThemeType = themeType;
    }

    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();
        // Rows are rebuilt so that they use the new activity's inflater.
        notifyDataSetChanged();
    }

    public void setMatchDetailsInfo(List<MatchCommentaryFootball> matchCommentaryFootballList) {
        this.matchCommentaryFootballList = matchCommentaryFootballList;
        notifyDataSetChanged();
    }

    @Override
    public MaCoRvVh onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View rootView = inflater.inflate(R.layout.item_recyclerview_detailed_match_commentary_football, parent, false);
            GUIUtilFuncs.updateFonts(rootView, bold, reg);
            return new MaCoRvVh(rootView);
        } catch (Exception e) {
            // Any inflation or font failure is logged, then rethrown unchecked, so it still stops
            // the list.
            Crashlytics.log("MatchFactsBkFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(MaCoRvVh holder, int position) {
        // The holder gets true only for the final position, for example position 4 of 5 rows.
        holder.bindData(matchCommentaryFootballList.get(position), position == matchCommentaryFootballList.size() - 1, mThemeType);

    }

    @Override
    public int getItemCount() {
        if (matchCommentaryFootballList == null)
            return 0;
        return matchCommentaryFootballList.size();
    }



}
