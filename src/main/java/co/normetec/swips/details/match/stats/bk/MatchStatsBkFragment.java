/*
 * Shows a basketball match's per-player box score as two RecyclerViews, one for player names and
 * one for their stats. The adapters are built in onActivityCreated with the theme read in onCreate
 * and attached to the lists inflated in onCreateView. updateView then pushes server-derived view
 * data into both adapters. Loading and call parameters come from the host DetailedActivity.
 */
package co.normetec.swips.details.match.stats.bk;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class MatchStatsBkFragment extends BasePgAdptFrag<MaStBkViewData, MaStBkFragHandler, MatchAllSpecificCallParams, MaStBkServerData> {

    @Inject
    @Named("RobotoBold") Typeface robotoBold;
    @Inject
    @Named("RobotoRegular") Typeface robotoRegular;

    MatchRecBkFragmentPlayerStatsRecyclerViewAdapter bkPlayerStatAdapter;
    MatchRecBkFragmentPlayerNamesRecyclerViewAdapter playerNamesAdapter;

    @Inject
    SharedPreferences prefs;
    int themeType;

    RecyclerView listOfRecords, playerNames;
    boolean originalScroll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // Theme index, read once before the adapters are built with it; 0 when no theme was
        // stored.
        themeType = prefs.getInt("theme", 0);

        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View bkRootView = inflater.inflate(R.layout.item_recyclerview_frag_detailed_match_stats_bk_playerstats, container, false);
        listOfRecords = (RecyclerView) bkRootView.findViewById(R.id.resultsDetail);
        playerNames = (RecyclerView) bkRootView.findViewById(R.id.playerNames);

        originalScroll = true;

        listOfRecords.setNestedScrollingEnabled(false);
        playerNames.setNestedScrollingEnabled(false);

        return bkRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters are built only once and kept across view recreation. Each time, they get
        // the current activity and are attached to the new RecyclerViews.
        if (bkPlayerStatAdapter == null)
            bkPlayerStatAdapter = new MatchRecBkFragmentPlayerStatsRecyclerViewAdapter(robotoRegular,robotoBold, themeType);
        bkPlayerStatAdapter.setDeAct((DetailedActivity) getActivity());
        listOfRecords.setAdapter(bkPlayerStatAdapter);

        if (playerNamesAdapter == null)
            playerNamesAdapter = new MatchRecBkFragmentPlayerNamesRecyclerViewAdapter(robotoBold,robotoRegular, false, themeType);
        playerNamesAdapter.setDeAct((DetailedActivity) getActivity());
        playerNames.setAdapter(playerNamesAdapter);
    }


    @Override
    public MaStBkFragHandler getBasePgAdptFragHandler(BaseActivity baseActivity) {
        // Both overrides cast the host to DetailedActivity, so this fragment depends on being
        // hosted by one.
        return ((DetailedActivity) baseActivity).getMaStBkFragHandler();
    }

    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean pull) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(pull);
    }

    @Override
    public void updateView(MaStBkViewData viewData) {
        // Relies on onActivityCreated having built both adapters. The names adapter takes
        // getNumAwayPlayerNames as the index of its second header.
        bkPlayerStatAdapter.setPlayersStats(viewData.getHomePlayerStat(), viewData.getAwayPlayerStat());
        playerNamesAdapter.setData(viewData.getAwayPlayerNames(),viewData.getNumAwayPlayerNames(), viewData.getHomePlayers(), viewData.getAwayPlayers());
    }
}
