/*
 * A fragment that lists a football match's commentary in a RecyclerView. onCreate injects its
 * dependencies and reads the theme. onCreateView inflates the layout and keeps the list view.
 * onActivityCreated builds the adapter and attaches it. The base fragment gets its handler and
 * first call parameters from the host activity, which must be a DetailedActivity because both
 * getters cast to it. updateView hands each new commentary list to the adapter.
 */
package co.normetec.swips.details.match.commentary;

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
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class MaCoFrag extends BasePgAdptFrag<MaCoViewData, MaCoFragHandler, MatchAllSpecificCallParams, MaCoServerData> {


    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    PlayersNamesFromWebPresenter playersNamesFromWebPresenter;

    @Inject
    SharedPreferences pref;

    @Inject
    Context context;

    MaCoRvAdpt maCoRvAdpt;
    RecyclerView data_rv;

    int themeType;


    public MaCoFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection has to come before the preference read below, because pref is only set
        // here.
        getApplicationComponent().inject(this);
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
        // A missing "theme" key falls back to 0. The value is fixed once and passed to the adapter
        // for row binding.
        themeType = pref.getInt("theme", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_de_ma_default2, container, false);
        data_rv = (RecyclerView) rootView.findViewById(R.id.data_rv);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter survives view recreation, so it is built only on the first call. The
        // activity and the new RecyclerView are bound again every time, because both can change.
        if (maCoRvAdpt == null)
            maCoRvAdpt = new MaCoRvAdpt(robotoBold, robotoRegular, themeType);
        maCoRvAdpt.setDeAct((DetailedActivity) getActivity());
        data_rv.setAdapter(maCoRvAdpt);
    }

    @Override
    public MaCoFragHandler getBasePgAdptFragHandler(BaseActivity activity) {
        // The handler lives in the activity, not in the fragment, so it outlasts this fragment's
        // view.
        return ((DetailedActivity) getActivity()).getMaCoFragHandler();
    }

    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean overrideCache) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(overrideCache);
    }

    @Override
    public void updateView(MaCoViewData obpShData) {
        // Only the formatted commentary list reaches the adapter, which then redraws every row.
        maCoRvAdpt.setMatchDetailsInfo(obpShData.getMaCoFoList());
    }

}
