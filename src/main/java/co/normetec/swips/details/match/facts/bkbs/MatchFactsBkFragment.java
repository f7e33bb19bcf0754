/*
 * Builds and feeds a scrolling list of a match's facts. onCreate injects fonts and preferences and
 * reads the theme, and onCreateView inflates the layout and finds its RecyclerView.
 * onActivityCreated creates the adapter once, gives it the hosting DetailedActivity and attaches
 * it. getBasePgAdptFragHandler and getInitCallParams give the base class a handler and call
 * parameters, both taken from DetailedActivity. updateView passes each new view data into the
 * adapter, so the adapter must exist before updateView is called.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;

import javax.inject.Inject;
import javax.inject.Named;

public class MatchFactsBkFragment extends BasePgAdptFrag<MaFaBkViewData, MaFaBkFragHandler, MatchAllSpecificCallParams, MaFaBkServerData> {
    public static final String TAG = "MaSuFoFr";

    @Inject
    Context context;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    SharedPreferences prefs;

    /**
     * Theme index read from the "theme" preference, 0 when unset; the adapter uses it for colours
     * and styling.
     */
    int themeType;

    MatchFactsBkFragmentRecyclerViewAdapter matchBasketballTeamStatRecyclerViewAdapter;


    RecyclerView data_rv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the prefs read below, because prefs is not set until
        // injectMembers runs.
        getApplicationComponent().inject(this);

        themeType = prefs.getInt("theme", 0);
        // Tells ErrorLayoutHandler that this fragment sits on a match-detail screen.
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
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

        // The adapter is kept when the view is recreated, so its data survives; only the activity
        // reference is refreshed each time.
        if (matchBasketballTeamStatRecyclerViewAdapter == null)
            matchBasketballTeamStatRecyclerViewAdapter = new MatchFactsBkFragmentRecyclerViewAdapter(robotoBold, robotoRegular, robotoMedium, themeType);
        // Has to run before the list creates any rows, because it supplies the inflater and the
        // team colours that the rows use.
        matchBasketballTeamStatRecyclerViewAdapter.updateDeAct((DetailedActivity) getActivity());
        data_rv.setAdapter(matchBasketballTeamStatRecyclerViewAdapter);

    }

    @Override
    public MaFaBkFragHandler getBasePgAdptFragHandler(BaseActivity baseActivity) {
        return ((DetailedActivity) getActivity()).getMaFaBkFragHandler();
    }

    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean forceUpdate) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(forceUpdate);
    }

    @Override
    public void updateView(MaFaBkViewData adptViewData) {
        Match match = adptViewData.getMatch();

        // isHomeOnLeft is always false here. Team 1 is the home side and team 2 the away side,
        // both by mid name. The highlights row appears only for finished matches that have
        // highlights, and the in-progress flag adds a trailing row.
        matchBasketballTeamStatRecyclerViewAdapter.setRecordData(match, false, match.getHome_team_mid_name(), match.getAway_team_mid_name(),
                adptViewData.isOverTime(), adptViewData.getTeam1Scores(), adptViewData.getTeam2Scores(),
                adptViewData.getMatchRecordList(),
                adptViewData.isHasHighlights() && match.getStatus_type().equals("finished"),
                match.getStatus_type().equals("inprogress"),
                match.getBroadcast(), adptViewData.getLiveVideoList());

    }

}
