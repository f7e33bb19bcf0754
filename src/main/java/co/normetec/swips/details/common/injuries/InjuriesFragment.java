/*
 * Shows the injuries tab of a detail screen as a RecyclerView list. It gets its handler and
 * initial call parameters from the hosting DetailedActivity and builds an
 * InjuriesFragmentRecyclerViewAdapter from injected fonts and preferences. On updateView it pushes
 * either one team's list or both match lists into that adapter. The mode flag must be set through
 * its setter before onCreate runs, and the app language before onActivityCreated runs, because
 * those methods read them.
 */
package co.normetec.swips.details.common.injuries;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class InjuriesFragment extends BasePgAdptFrag<CoInViewData, CoInFragHandler, InjuriesSpecificCallParams, CoInServerData> {

    public static final String TAG = "InjuriesFragment";

    RecyclerView data_rv;
    boolean alreadyAdjustedLayoutParamsForMatches = false;
    String notAvailableStr;
    InjuriesFragmentRecyclerViewAdapter adapter;

    String appLang;

    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    SwipeRefreshLayout swipeRefreshLayout;
    List<Injury> injuryList;

    boolean isTeamInjury;

    /**
     * Must be called before onCreate, which picks the error-layout type from this flag; a later
     * call does not change activityType.
     */
    public void setTeamInjury(boolean teamInjury) {
        isTeamInjury = teamInjury;
    }

    boolean excludeImage;
    int imageUsageLevel;

    int themeType;

    boolean updateLater;

    @Inject
    @Named("RobotoBold")
    Typeface bold;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    @Named("RobotoMedium")
    Typeface medium;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    @Override
    public CoInFragHandler getBasePgAdptFragHandler(BaseActivity baseAct) {
        // Casts the activity, so this fragment works only when it is hosted by a DetailedActivity.
        return ((DetailedActivity) baseAct).getCoInFragHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // Image and theme preferences are read once here and passed to the adapter only when it is
        // first created, so later preference changes reach only a newly created adapter.
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);

        themeType = pref.getInt("theme", 0);

        if (isTeamInjury) {
            activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL;
        } else {
            activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_detailed_common_injuries, container, false);

        data_rv = (RecyclerView) view.findViewById(R.id.data_rv);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter survives view recreation and keeps its data. The activity is re-attached
        // every time, because setDeAct also provides the inflater and colors the adapter needs
        // before any row is created.
        if (adapter == null) {
            adapter = new InjuriesFragmentRecyclerViewAdapter(bold, regular, medium, appLang,
                    excludeImage, imageUsageLevel, themeType);
        }
        adapter.setDeAct((DetailedActivity) getActivity());
        data_rv.setAdapter(adapter);
        notAvailableStr = context.getResources().getString(R.string.WO274);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BaseCallParams<InjuriesSpecificCallParams> getInitCallParams(boolean fetchOnline) {
        return ((DetailedActivity) getActivity()).getInjuriesInitParams(fetchOnline);
    }

    @Override
    public void updateView(CoInViewData viewData) {
        // Relies on onActivityCreated having built the adapter. In match mode, team 1 is passed as
        // the home list and team 2 as the away list.
        if (viewData.isTeamInjury()) {
            adapter.update(viewData.getTeam1InjuryList());
        } else {
            adapter.updateMatchInjury(viewData.getTeam1InjuryList(), viewData.getTeam2InjuryList(), viewData.getTeam1Name(), viewData.getTeam2Name());
        }
    }
}
