/*
 * Shows a football match lineup in a RecyclerView and can render a shareable bitmap of it.
 * onCreate injects dependencies and reads language, country and image preferences.
 * onActivityCreated builds the adapter once and attaches it, and updateView pushes each new
 * MaLiFoViewData into that adapter. The data handler and the initial call parameters both come
 * from the hosting DetailedActivity, so the fragment only works inside that activity.
 * createStartingLineupBitmap reads the handler's current view state and composes a match card, a
 * snapshot of the list's first row and a banner into one image.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.SchedulesFragmentViewHolderToShare;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class MatchLineupFootballFragment extends BasePgAdptFrag<MaLiFoViewData, MaLiFoFragHandler,
        MatchAllSpecificCallParams, MaLiFoServerData> {


    public static final String TAG = "MatLiFoFrag";
    public static final String BUNDLE_TAG_HOMETEAMNAME = "homeTeamName";
    public static final String BUNDLE_TAG_AWAYTEAMNAME = "awayTeamName";
    public static final String BUNDLE_TAG_HOMETEAMPLAYERS = "homeTeamPlayers";
    public static final String BUNDLE_TAG_AWAYTEAMPLAYERS = "awayTeamPlayers";
    public static final String BUNDLE_TAG_MATCH = "MatchWebMapper";
    public static final String BUNDLE_TAG_CONFIRMEDSTATUS = "confirmedStatus";
    @Inject
    SharedPreferences prefs;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    Match match;

    RecyclerView data_rv;
    MatchLineupFoFragmentRecyclerViewAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;


    String language;
    String appLang;
    String country;
    boolean excludeImage;
    int imageUsageLevel;
    boolean isFBInstalled;

    /**
     * Passed to the adapter at construction time. It only ever asks the parent not to intercept;
     * it never consumes an event, and any failure such as a host that is not a DetailedActivity is
     * swallowed silently.
     */
    RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            try {
                // keep the drag in the list while the header can't scroll further that way
                if (e.getAction() == MotionEvent.ACTION_MOVE && e.getHistorySize() > 0) {
                    // Compares the last historical Y with the current Y. In header state 0 a
                    // negative difference (previous 500, now 520, so -20) means the finger moves
                    // down; in state 1 a positive difference means it moves up. Any other state
                    // leaves interception to the parent.
                    if (((DetailedActivity) getActivity()).getHeaderState() == 0) {
                        if (e.getHistoricalY(e.getHistorySize() - 1) - e.getY() < 0) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (((DetailedActivity) getActivity()).getHeaderState() == 1) {
                        if (e.getHistoricalY(e.getHistorySize() - 1) - e.getY() > 0) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            } catch (Exception ee) {

            }

            // Returning false lets the RecyclerView keep handling the gesture itself.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    @Inject
    Context context;


    public MatchLineupFootballFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the preference reads below, because prefs is null until it
        // runs.
        getApplicationComponent().inject(this);
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;

        language = prefs.getString("Language", "en");
        // appLang is the first comma-separated entry of the Language preference: "ko,en" gives
        // "ko", and the default "en" stays "en".
        appLang = language.split(",")[0];
        country = prefs.getString("Country", "");
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);
        // If the host is not a DetailedActivity, or there is no activity yet, the cast or the call
        // throws and the flag falls back to false.
        try {
            isFBInstalled = ((DetailedActivity)getActivity()).facebookAppInstalled();
        } catch (Exception e) {
            isFBInstalled = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.frag_de_ma_default2, container, false);

        data_rv = rootView.findViewById(R.id.data_rv);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built only once and survives view recreation. The activity reference is
        // reattached on every call so it points at the current host.
        if (adapter == null) {
            int themeType = getThemeType();
            adapter = new MatchLineupFoFragmentRecyclerViewAdapter(robotoBold, robotoRegular, robotoMedium, appLang, excludeImage, imageUsageLevel, isFBInstalled, itemTouchListener, false, UtilFuncs.getDisplayWidth(getActivity().getWindowManager().getDefaultDisplay()), themeType);
        }
        adapter.setDeAct((DetailedActivity) getActivity());

        // The manager comes from the layout and is cast to LinearLayoutManager. Its being non-null
        // is what createStartingLineupBitmap checks to know a view exists.
        linearLayoutManager = (LinearLayoutManager) data_rv.getLayoutManager();
        data_rv.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        // Clearing the manager makes createStartingLineupBitmap return null while there is no
        // view. Detaching the adapter stops the retained adapter from staying attached to the
        // destroyed RecyclerView.
        linearLayoutManager = null;
        data_rv.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public MaLiFoFragHandler getBasePgAdptFragHandler(BaseActivity activity) {
        // The handler belongs to the activity, so the fragment and the activity share one data
        // source for the lineup.
        return ((DetailedActivity) getActivity()).getMaLiFoFragHandler();
    }

    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean isSwipeToRefresh) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(isSwipeToRefresh);
    }

    @Override
    public void updateView(MaLiFoViewData data) {
        // Requires the adapter, so this must not run before onActivityCreated. Every field of the
        // view data is forwarded on each update, with no diffing here.
        adapter.updateInfo(data.getMatch(), data.getHomeTeamName(), data.getAwayTeamName(), data.getHomeTeamPlayers(), data.getAwayTeamPlayers(), data.getConfirmedStatus(), data.isDrawStartingLineup(), data.isUseCLineup(), data.getLineupClass());
    }

    /**
     * Returns null when the host is not a DetailedActivity, when no view exists (manager cleared),
     * or when the current view state has no data or no match. The three bitmaps are passed
     * straight to the match card binder.
     */
    public Bitmap createStartingLineupBitmap(Bitmap leagueIconBitmap, Bitmap homeTeamIconBitmap, Bitmap awayTeamIconBitmap) {


        if (getActivity() instanceof DetailedActivity && linearLayoutManager != null) {
            DetailedActivity activity = (DetailedActivity) getActivity();
            BaseViewState viewState = (BaseViewState) activity.getMaLiFoFragHandler().getViewState().getValue();

            MaLiFoViewData data = (MaLiFoViewData) viewState.getData();

            Match match;
            if ( data != null && (match = data.getMatch()) != null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                float scale = UtilFuncs.getDisplayDensity(activity.getWindowManager().getDefaultDisplay());
                int displayWidth = UtilFuncs.getDisplayWidth(activity.getWindowManager().getDefaultDisplay());

                View total_view;

                total_view = layoutInflater.inflate(R.layout.share_fo_lineup_total, null, false);
                LinearLayout match_card = total_view.findViewById(R.id.matchCardLayout);

                LeagueMatch match_wrapper = new LeagueMatch();
                ArrayList<Match> matches = new ArrayList<>();
                matches.add(match);

                League league = realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm);
                UtilFuncs.inputLeagueNameAndCountry(appLang, match_wrapper, league);
                match_wrapper.setMatches(matches);


                // This writes into the same Match object held by the view state, so the display
                // time set here persists beyond the share. "inprogress" gives the fixed text
                // "Ongoing"; any other status gives the start date converted to local time in
                // appLang.
                if (match.getStatus_type().equals("inprogress")) {

                    String liveText = "Ongoing";

                    match.setLocalDt(liveText);
                } else {
                    String localDt = DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(match.getStartdate(), appLang);
                    match.setLocalDt(localDt);
                }

                View itemView;
                itemView = layoutInflater.inflate(R.layout.item_cardview_league_to_share, null, false);

                SchedulesFragmentViewHolderToShare viewHolder = new SchedulesFragmentViewHolderToShare(itemView);
                viewHolder.setTypeface(robotoBold, robotoRegular);
                viewHolder.setThemeType(getThemeType());
                // The emblem side is 25 density-independent pixels: at scale 3.0 it is 75 px.
                float size = 25*scale;
                viewHolder.setEmblemWidthHeight((int)size, (int)size);
                viewHolder.setAppLangAndCountryShowDatesOptions(appLang, country);
                viewHolder.bindLeagueData(activity, match_wrapper, leagueIconBitmap, homeTeamIconBitmap, awayTeamIconBitmap, true, scale);
                match_card.addView(itemView);


                ImageView everythingImageView = total_view.findViewById(R.id.everythingElse);
                // Only child 0 of the layout manager is captured, meaning the first row currently
                // attached. Its height keeps a 360:637 ratio to the display width: a width of 1080
                // gives 1080 / 360 * 637 = 1911.
                Bitmap everythingBitmap = UtilFuncs.getBitmapFromView(linearLayoutManager.getChildAt(0), displayWidth, (int) (displayWidth / 360f * 637f), 0, 0, isFBInstalled);

                BitmapDrawable everythingImageBitmapDrawable = new BitmapDrawable(getResources(), everythingBitmap);
                everythingImageView.setImageDrawable(everythingImageBitmapDrawable);

                ImageView bannerImageView = total_view.findViewById(R.id.banner);
                Drawable bannerImageDrawable = UtilFuncs.getBannerImageDrawableForSharing(getResources(), activity.getTheme(), appLang, getThemeType());
                bannerImageView.setBackground(bannerImageDrawable);

                // The final image is 360 by 842 density-independent pixels: at scale 3.0 that is
                // 1080 by 2526 px.
                return UtilFuncs.getBitmapFromView(total_view, (int) (360 * scale), (int) (842 * scale), 0, 0, isFBInstalled);

            }
        }
        return null;
    }
}
