/*
 * Shows a match's statistics as a RecyclerView list, with the list adapter rendering each record.
 * Injection runs in onCreate, the view is inflated in onCreateView, and the adapter is created and
 * attached in onActivityCreated, which is the order the later calls rely on. Loading is left to
 * the BasePgAdptFrag base class, which gets its handler and initial call parameters from the
 * hosting DetailedActivity and passes results to updateView.
 */
package co.normetec.swips.details.match.stats.fo;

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

/**
 * The base class is typed with the view data, the handler, the call parameters and the server data
 * used for loading.
 */
public class MatchStatsFoFragment extends BasePgAdptFrag<MaStFoViewData, MaStFoFragHandler, MatchAllSpecificCallParams, MaStFoServerData> {

    RecyclerView data_rv;

    /**
     * Both typefaces are filled by the members injector when onCreate calls inject, before the
     * adapter is built with them.
     */
    @Inject @Named("RobotoBold") Typeface robotoBold;
    @Inject @Named("RobotoRegular") Typeface robotoRegular;
    MatchRecFoFragmentRecyclerViewAdapter adapter;

    public MatchStatsFoFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // Tells the base class which kind of screen this is, which it uses when handling error
        // layouts.
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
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
        // The adapter is kept if it already exists, so when the view is recreated the list goes
        // back onto the same adapter with its data instead of starting empty.
        if(adapter == null)
            adapter = new MatchRecFoFragmentRecyclerViewAdapter(robotoBold, robotoRegular, getThemeType());
        // The host activity is cast to DetailedActivity here and in the two overrides below, so
        // this fragment only works inside that activity.
        adapter.setBsAct((DetailedActivity) getActivity());
        data_rv.setAdapter(adapter);
    }

    @Override
    public MaStFoFragHandler getBasePgAdptFragHandler(BaseActivity root) {
        return ((DetailedActivity)getActivity()).getMaStFoFragHandler();
    }

    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean forceCall) {
        // The forceCall flag is passed straight to the activity, which builds the parameters for
        // loading the match data.
        return ((DetailedActivity)getActivity()).getMatchAllInitParams(forceCall);
    }

    @Override
    public void updateView(MaStFoViewData maStFoViewData) {
        // Runs on each new result and replaces the adapter's records; it depends on
        // onActivityCreated having already created the adapter.
        adapter.setRecordData(maStFoViewData.getMatchRecordList());
    }
}
