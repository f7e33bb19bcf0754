/*
 * Shows baseball per-player stats for one of the match's two teams, chosen with two radio buttons.
 * The fragment gets its data handler and its first call params from the hosting DetailedActivity,
 * and processed MaStBsViewData comes into updateView. The shown team lives in currentTeam: 0 is
 * the away team on the first button and 1 is the home team on the second. It survives recreation
 * through the saved state bundle. A tap sets currentTeam and redraws from the handler's current
 * view state, refilling the stats adapter and the names adapter from the same team.
 */
package co.normetec.swips.details.match.stats.bs;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.utils.GUIUtilFuncs;

import javax.inject.Inject;
import javax.inject.Named;

public class MatchStatsBsFragment extends BasePgAdptFrag<MaStBsViewData, MaStBsFragHandler, MatchAllSpecificCallParams, MaStBsServerData> {

    public static final String TAG = "MaSuFoFr";

    /**
     * One list holds the player stats and the other the player names; onCreateView turns nested
     * scrolling off for both.
     */
    RecyclerView plStats_rv, plNames_rv;
    /**
     * 0 selects the away team on the first button and any other value the home team; onCreate
     * restores it from the "currentTeam" key.
     */
    int currentTeam;

    /**
     * Both adapters are built only once and kept when the view is rebuilt; onActivityCreated
     * attaches them to the new recyclers each time.
     */
    MatchRecBsFragmentPlayerStatsRecyclerViewAdapter matchBaseballTeamStatRecyclerViewAdapter;
    MatchRecBsFragmentPlayerNamesRecyclerViewAdapter nameAdapter;

    RadioButton team1Button, team2Button;
    /**
     * Read from the "theme" preference with a default of 0 and passed to both adapters.
     */
    int themeType;

    @Inject @Named("RobotoBold") Typeface robotoBold;
    @Inject @Named("RobotoRegular") Typeface robotoRegular;
    @Inject @Named("RobotoMedium") Typeface robotoMedium;
    @Inject SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before prefs is read below, because prefs is an injected field and is unset
        // until this call.
        getApplicationComponent().inject(this);

        // A first creation shows the away team, and a recreation brings back the last choice.
        if (savedInstanceState == null)
        {
            currentTeam = 0;
        }
        else
        {
            currentTeam = savedInstanceState.getInt("currentTeam");
        }

        themeType = prefs.getInt("theme", 0);
        // Marks this fragment as a match-detail screen for the base class.
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_detailed_match_stats_bs, container, false);

        GUIUtilFuncs.updateFonts(view, robotoBold, robotoRegular);

        plStats_rv = view.findViewById(R.id.plStats_rv);
        plNames_rv = view.findViewById(R.id.plNames_rv);

        // With nested scrolling off, both lists scroll with the enclosing container rather than on
        // their own.
        plStats_rv.setNestedScrollingEnabled(false);
        plNames_rv.setNestedScrollingEnabled(false);

        team1Button = view.findViewById(R.id.team1Button);
        team2Button = view.findViewById(R.id.team2Button);

        // A tap redraws from data already held by the handler; it starts no new fetch.
        team1Button.setOnClickListener(v -> viewTeam1Stat());

        team2Button.setOnClickListener(v -> viewTeam2Stat());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Creating the adapter only when it is null keeps a retained fragment's adapter and its
        // data when only the view is rebuilt.
        if (matchBaseballTeamStatRecyclerViewAdapter == null)
        {
            matchBaseballTeamStatRecyclerViewAdapter = new MatchRecBsFragmentPlayerStatsRecyclerViewAdapter(robotoRegular, robotoBold);
        }
        // The activity and theme are set again on every call, since the host may be a new instance
        // after recreation.
        matchBaseballTeamStatRecyclerViewAdapter.setDeAct((DetailedActivity) getActivity(), themeType);
        plStats_rv.setAdapter(matchBaseballTeamStatRecyclerViewAdapter);

        if (nameAdapter == null)
        {
            nameAdapter = new MatchRecBsFragmentPlayerNamesRecyclerViewAdapter(robotoBold, robotoRegular, robotoMedium, themeType);
        }
        nameAdapter.setDeAct((DetailedActivity) getActivity());
        plNames_rv.setAdapter(nameAdapter);

    }


    /**
     * The deAct argument goes unused; the handler comes from the hosting activity.
     */
    @Override
    public MaStBsFragHandler getBasePgAdptFragHandler(BaseActivity deAct)
    {
        return ((DetailedActivity) getActivity()).getMaStBsFragHandler();
    }

    /**
     * Reuses the activity's match-wide call params and passes isRefresh through.
     */
    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean isRefresh)
    {
        DetailedActivity detailedActivity = (DetailedActivity) getActivity();
        return detailedActivity.getMatchAllInitParams(isRefresh);
    }

    /**
     * Both buttons are labelled on every update, and their checked states are set by hand to match
     * currentTeam. For example, currentTeam 1 checks the second button and loads the home stats
     * and home names.
     */
    @Override
    public void updateView(MaStBsViewData maStBsViewData)
    {
        team1Button.setText(maStBsViewData.getAwayTeamName());
        team2Button.setText(maStBsViewData.getHomeTeamName());

        if (currentTeam == 0)
        {
            team1Button.setChecked(true);
            team2Button.setChecked(false);
            matchBaseballTeamStatRecyclerViewAdapter.setRecordsData(maStBsViewData.getAwayTeamName(), maStBsViewData.getAwayFinalPlayerStats());
            nameAdapter.setData(maStBsViewData.getAwayPlayersName());

        }
        else
        {
            team1Button.setChecked(false);
            team2Button.setChecked(true);
            matchBaseballTeamStatRecyclerViewAdapter.setRecordsData(maStBsViewData.getHomeTeamName(), maStBsViewData.getHomeFinalPlayerStats());
            nameAdapter.setData(maStBsViewData.getHomePlayersName());
        }

    }

    /**
     * Records the choice first, then redraws only if the handler already has data; otherwise the
     * next updateView picks up the new currentTeam.
     */
    public void viewTeam1Stat()
    {
        currentTeam = 0;
        if (getActivity() instanceof DetailedActivity)
        {
            DetailedActivity detailedActivity = (DetailedActivity) getActivity();
            MaStBsViewData viewData = detailedActivity.getMaStBsFragHandler().getViewState().getValue().getData();
            if (viewData != null)
                updateView(viewData);
        }
    }

    /**
     * Same as viewTeam1Stat, but it selects the home team (currentTeam 1).
     */
    public void viewTeam2Stat()
    {
        currentTeam = 1;
        if (getActivity() instanceof DetailedActivity)
        {
            DetailedActivity detailedActivity = (DetailedActivity) getActivity();
            MaStBsViewData viewData = detailedActivity.getMaStBsFragHandler().getViewState().getValue().getData();
            if (viewData != null)
                updateView(viewData);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putInt("currentTeam", currentTeam);
    }

    @Override
    public void onDestroyView()
    {
        // Clearing the listeners means the old buttons no longer hold lambdas that point back to
        // this fragment.
        team1Button.setOnClickListener(null);
        team2Button.setOnClickListener(null);
        super.onDestroyView();
    }
}
