/*
 * Fragment that shows a team roster as one RecyclerView list, built on BasePgAdptFrag with the
 * roster view-data, handler, call-params and server-data types. onCreate runs injection,
 * onCreateView finds the list, and onActivityCreated reads the language and image preferences and
 * attaches the adapter. The host activity must be a DetailedActivity, because the handler and the
 * initial call params both come from it. updateView hands the handler's finished view data to the
 * adapter.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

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

import javax.inject.Inject;
import javax.inject.Named;

public class TeRoFrag extends BasePgAdptFrag<TeRoViewData, TeRoFragHandler, TeRoCallParams, TeRoServerData>
{

    public static final String TAG = "StandingsFragment";

    @Inject
    SharedPreferences prefs;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    TeRoRvAdpt viewAdapter;
    RecyclerView data_rv;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onActivityCreated reads prefs and the two
        // typefaces.
        getApplicationComponent().inject(this);

        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_detailed_common_standings, container, false);

        data_rv = view.findViewById(R.id.data_rv);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


        String appLang = prefs.getString("Language", "en");

        // Only the first comma-separated entry of the Language preference is used, trimmed. For
        // example, "de, en" gives "de"; with no stored value the result is "en".
        String _lang = appLang.split(",")[0].trim();
        boolean excludeImage = prefs.getBoolean("ExcludeImage", false);
        int dataLevel = prefs.getInt("dataLevel", 0);

        // The adapter is built only once, so it keeps the language and image settings read at that
        // time. The activity reference is refreshed on every call, and setDeAct must run before
        // any row is created because it supplies the inflater.
        if (viewAdapter == null) viewAdapter = new TeRoRvAdpt(robotoBold, robotoRegular, _lang, excludeImage, dataLevel);
        viewAdapter.setDeAct((DetailedActivity) getActivity());
        data_rv.setAdapter(viewAdapter);
    }


    @Override
    public TeRoFragHandler getBasePgAdptFragHandler(BaseActivity baseActivity)
    {
        return ((DetailedActivity) getActivity()).getTeRoFragHandler();
    }

    @Override
    public BaseCallParams<TeRoCallParams> getInitCallParams(boolean isInitRequest)
    {
        return ((DetailedActivity) getActivity()).getTeamRosterInitParams(isInitRequest);
    }

    @Override
    public void updateView(TeRoViewData viewData)
    {
        // Replaces the adapter's whole list with the handler's flat header-and-player list and
        // redraws every row.
        viewAdapter.update(viewData.getPlayersAndTitles(), viewData.isNationalTeam(), viewData.isShowTextOnly());

    }
}
