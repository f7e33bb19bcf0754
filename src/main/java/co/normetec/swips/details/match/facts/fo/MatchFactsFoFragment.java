/*
 * Shows the football match facts list inside a DetailedActivity host. It reads its call parameters
 * and its handler from that activity, builds one MatchSumFootballRecyclerViewAdapter with the
 * injected fonts and the saved theme, and attaches the adapter to the RecyclerView in its layout.
 * Each MaFaFoViewData passed to updateView replaces the adapter's rows.
 */
package co.normetec.swips.details.match.facts.fo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;

import javax.inject.Inject;
import javax.inject.Named;

public class MatchFactsFoFragment extends BasePgAdptFrag<MaFaFoViewData, MaFaFoFragHandler, MatchAllSpecificCallParams, MaFaFoServerData> {
    public static final String TAG = "MaSuFoFr";
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    Context context;
    @Inject
    SharedPreferences prefs;
    MatchSumFootballRecyclerViewAdapter matchSumFootballRecyclerViewAdapter;
    RecyclerView data_rv;
    int themeType;

    /**
     * The host activity must be a DetailedActivity; any other host fails the cast with a
     * ClassCastException.
     */
    @Override
    public BaseCallParams getInitCallParams(boolean cacheFinished) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(cacheFinished);
    }

    @Override
    public MaFaFoFragHandler getBasePgAdptFragHandler(BaseActivity activity) {
        return ((DetailedActivity) getActivity()).getMaFaFoFragHandler();
    }

    /**
     * Passes on only the content, status, highlight, progress, broadcast, live-video and standing
     * fields, and the adapter then refreshes every row.
     */
    @Override
    public void updateView(MaFaFoViewData maFaFoViewData) {
        matchSumFootballRecyclerViewAdapter.setMatchDetailsInfo(maFaFoViewData.matchContentList,
                maFaFoViewData.matchStatusType, maFaFoViewData.hasHighlightAfterMatchEnd,
                maFaFoViewData.inProgress, maFaFoViewData.broadcast, maFaFoViewData.liveVideoList,
                maFaFoViewData.standing_available);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the theme read below, because prefs is one of the
        // injected fields.
        getApplicationComponent().inject(this);
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
        // The theme number defaults to 0 when no "theme" preference is saved, and it stays fixed
        // for the adapter's lifetime.
        themeType = prefs.getInt("theme", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_de_ma_default2, container, false);

        data_rv = (RecyclerView) view.findViewById(R.id.data_rv);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is kept when the view is recreated, so rows set earlier survive; only the
        // activity and the new RecyclerView are bound again.
        if (matchSumFootballRecyclerViewAdapter == null) {
            matchSumFootballRecyclerViewAdapter = new MatchSumFootballRecyclerViewAdapter(robotoRegular, robotoBold, themeType);
        }
        // Must come before any row is created, because the adapter inflates rows with the
        // LayoutInflater it takes from the activity here.
        matchSumFootballRecyclerViewAdapter.setDetailedActivity((DetailedActivity) getActivity());
        data_rv.setAdapter(matchSumFootballRecyclerViewAdapter);
    }

}
