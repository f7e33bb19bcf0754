/*
 * Fragment that shows match information in a RecyclerView inside the detail activity. onCreate
 * injects dependencies and reads the language preference. onCreateView inflates the layout and
 * finds the list. onActivityCreated attaches an adapter bound to the host DetailedActivity. The
 * handler and the initial call parameters both come from that activity, and updateView passes each
 * new MaInViewData to the adapter.
 */
package co.normetec.swips.details.match.info;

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
import co.normetec.swips.utils.GUIUtilFuncs;

import javax.inject.Inject;
import javax.inject.Named;

public class MatchInfoFragment extends BasePgAdptFrag<MaInViewData, MaInFragHandler, MatchInfoSpecificCallParams, MaInServerData> {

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
    /**
     * A second SharedPreferences injection; the adapter and theme lookup use this one, while the
     * language is read from prefs.
     */
    @Inject
    SharedPreferences pref;

    RecyclerView data_rv;

    MatchInfoFragmentRecyclerViewAdapter viewAdapter;

    String language, appLang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // Falls back to "en" when the Language key is missing.
        language = prefs.getString("Language", "en");
        // Keeps only the text before the first comma, e.g. "de,en" gives "de" and "en" gives "en".
        appLang = language.split(",")[0];
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_de_ma_default2, container, false);
        data_rv = view.findViewById(R.id.data_rv);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Screen density is passed on so the error layout can scale its sizes to the device.
        float density = getActivity().getResources().getDisplayMetrics().density;
        changeLayoutParametersInErrorLayoutHandler(density);

        // Created only once, so a later onActivityCreated reuses the existing adapter and the data
        // it already holds.
        if (viewAdapter == null)
            viewAdapter = new MatchInfoFragmentRecyclerViewAdapter(pref, robotoBold, robotoRegular, appLang, GUIUtilFuncs.getTheme(pref));
        // Set on every call, so the adapter always refers to the current host activity, even when
        // the adapter itself is reused.
        viewAdapter.setContext((DetailedActivity) getActivity());
        data_rv.setAdapter(viewAdapter);
    }

    @Override
    public MaInFragHandler getBasePgAdptFragHandler(BaseActivity hostActivity) {
        // Uses the host activity's handler rather than creating one, so the fragment and the
        // activity share the same handler.
        return ((DetailedActivity) getActivity()).getMaInFragHandler();
    }

    @Override
    public BaseCallParams<MatchInfoSpecificCallParams> getInitCallParams(boolean readFromDb) {
        return ((DetailedActivity) getActivity()).getMatchInfoInitParams(readFromDb);
    }

    @Override
    public void updateView(MaInViewData maInViewData) {
        // A null ref becomes "", so the adapter never receives null for it.
        String ref = maInViewData.getRef() == null ? "" : maInViewData.getRef();

        viewAdapter.updateInfo(
                maInViewData.getMatch(),
                maInViewData.getMatchInfo(),
                maInViewData.getHead_to_head(),
                maInViewData.getHome_recents(),
                maInViewData.getAway_recents(),
                ref);
    }
}
