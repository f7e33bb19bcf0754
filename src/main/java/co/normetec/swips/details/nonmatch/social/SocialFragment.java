/*
 * Shows one list of Facebook posts and Twitter statuses for the entity on the host detail screen,
 * ordered newest first. The social ids arrive through updateSocialId. onCreateView pushes them
 * from DetailedActivity, or they are held back through fetchLater until the view exists.
 * startFetchRoutine then asks both services about one date window, each callback adds to
 * socialList, and the callback that finishes last calls sortInDecreasingOrder to merge and show
 * the items. Windows move back in time and double in length while too few items are listed, and
 * the scroll listener extends the list the same way. fetchRound, the two done flags and
 * receivingSocialDataAtTheMoment keep overlapping rounds apart.
 */
package co.normetec.swips.details.nonmatch.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.data.twitter.TwitterInfo;
import co.normetec.data.twitter.TwitterInfos;
import co.normetec.data.twitter.TwitterRestApi;
import co.normetec.domain.entities.timeVariant.Social;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.squareup.otto.Bus;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Expects an int "infoType" in its arguments bundle, read in onCreate, and a DetailedActivity host
 * for the id lookups in onCreateView and refresh.
 */
public class SocialFragment extends BaseFragment {
    public static final String TAG = "SoFr";

    boolean firstRefreshCall;

    /**
     * Read from the "dataLevel" preference. At 0, Facebook posts keep their picture. Any other
     * value drops the picture and stores the text's line count instead.
     */
    int imageUsageLevel;
    /**
     * Length in days of the next date window. Pull-to-refresh resets it to 2, and
     * sortInDecreasingOrder doubles it whenever a round finds nothing or leaves fewer than 10
     * items listed.
     */
    int daysCovered;
    /**
     * Set when a fetch was asked for while the fragment was not resumed, so onResume runs it. It
     * starts true so the first onResume also checks the ids.
     */
    boolean resumeLater;
    int infoId;
    int infoType;
    int sportType;
    String appLang;
    String country;
    /**
     * Facebook page id and Twitter handle. Null means updateSocialId has not delivered them yet,
     * and an empty string means the entity has no account on that service.
     */
    String fbId;
    String twId;
    String facebookToken;
    /**
     * End of the window just requested. It is compared with oneYearAgo and twoWeeksAgo to decide
     * which services are still asked.
     */
    Date lastEndDate;
    String startString;
    String endString;
    int count;
    /**
     * Both cut-offs are fixed once in onCreate. Facebook is asked only for windows ending after
     * oneYearAgo, and Twitter only for windows ending after twoWeeksAgo.
     */
    Calendar oneYearAgo;
    Calendar twoWeeksAgo;
    /**
     * True while a chain of rounds is in flight. onLoadMore starts no new round until it is
     * cleared.
     */
    boolean receivingSocialDataAtTheMoment;
    /**
     * Cursor for the window end. It is set to tomorrow on refresh and moved back by daysCovered
     * each time createIntervals runs.
     */
    Calendar lastEndDateTracker;
    int leagueCategory;
    String category_cd;
    /**
     * Stays true until setFailedToRetrieveSocialId(false) is called. While it is true, fetches and
     * pull-to-refresh show the error message instead of loading.
     */
    boolean failedToRetrieveSocialIds = true;
    /**
     * Becomes true once onCreateView has created the adapter. updateSocialId calls that arrive
     * earlier only set fetchLater, and onCreateView then starts the fetch.
     */
    boolean readyToFetch;
    boolean fetchLater;
    /**
     * Per-round completion flags. Whichever service callback finishes second sees the other flag
     * set and runs the merge.
     */
    boolean fetchFbDone;
    boolean fetchTwDone;
    /**
     * Advanced each time a round is launched. Callbacks from an earlier round are ignored.
     */
    int fetchRound;

    @BindView(R.id.nothingAvailable)
    TextView nothingAvailableText;

    @BindView(R.id.verticalLine)
    ImageView verticalLine;

    @BindView(R.id.notAvailableLayout)
    RelativeLayout notAvailable;

    @BindView(R.id.entireSocialLayout)
    RelativeLayout entireSocialLayout;

    @BindView(R.id.refreshSocial)
    SwipeRefreshLayout refreshFrag;

    @BindView(R.id.socialList)
    RecyclerView socialEntryRecyclerView;

    SocialFragmentRecyclerViewAdapter socialFragmentRecyclerViewAdapter;

    /**
     * Holds only the items gathered in the current round. startFetchRoutine replaces it each
     * round, and the sorted batch is passed to the adapter's updateInfo.
     */
    List<Social> socialList;

    Unbinder unbinder;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    SharedPreferences pref;

    @Inject
    Context context;

    @Inject
    ObserveOn observeOn;

    @Inject
    SubscribeOn subscribeOn;

    Bus bus;

    /**
     * Paging listener. When scrolling asks for more, it loads the next older window, unless paging
     * is marked finished or a round is still running.
     */
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            Timber.d(TAG + "onLoadMore called");
            if(!endableListener.isFetchDownDone() && !receivingSocialDataAtTheMoment){
                setRefreshFragVisibility(true);
                startFetchRoutine(false);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialList = new ArrayList<>();

        // Injection has to come first, because context and pref are used just below.
        getApplicationComponent().inject(this);

        readyToFetch = false;
        fetchLater = false;
        bus = ((AndroidApplication) context.getApplicationContext()).getBus();
        daysCovered = 2;
        resumeLater = true;

        endableListener.setVisibleThresholdTop(0);
        endableListener.loadingTopDone();
        // Clearing the fetch-down-done flag lets onLoadMore fetch from the first scroll onward.
        endableListener.setFetchDownDone(false);

        oneYearAgo = Calendar.getInstance();
        oneYearAgo.add(Calendar.YEAR, -1);

        twoWeeksAgo = Calendar.getInstance();
        twoWeeksAgo.add(Calendar.DAY_OF_MONTH, -14);

        // Only the first comma-separated entry of the stored language is used, e.g. "es,en" gives
        // "es". The default is "en".
        appLang = pref.getString("Language", "en").split(",")[0];
        country = pref.getString("Country", "");

        firstRefreshCall = true;

        // The fragment must be created with an arguments bundle that holds infoType.
        infoType = getArguments().getInt("infoType");
        imageUsageLevel = pref.getInt("dataLevel", 0);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading is tried only when online and after the social ids have been retrieved.
        // Otherwise the error message is shown, unless items are already listed.
        if(UtilFuncs.isConnectedToTheNetwork(context) && failedToRetrieveSocialIds == false) {

            try {
                hideNotConnectedMessage();
                // Shows again a filled list that an earlier offline pass hid.
                if(socialFragmentRecyclerViewAdapter != null && socialFragmentRecyclerViewAdapter.getItemCount() != 0) {
                    entireSocialLayout.setVisibility(View.VISIBLE);
                }
            }catch(Exception e){
                Timber.d(e.toString());
            }

            // Runs a fetch that startFetchRoutine postponed while not resumed, or the first one.
            if(resumeLater){
                resumeLater = false;

                // Both ids are missing or empty, so there is nothing to fetch and the
                // not-available panel replaces the list.
                if ((fbId == null || fbId.equals("")) && (twId == null || twId.equals(""))) {

                    try {
                        notAvailable.setVisibility(View.VISIBLE);
                        entireSocialLayout.setVisibility(View.GONE);
                        hideNotConnectedMessage();
                    } catch (Exception e) {
                        Timber.d(e.toString());
                    }

                }else
                    startFetchRoutine(true);
            }
        }
        else{
            // Offline, or the ids are still missing. The error appears only when nothing is
            // listed, so items already on screen stay.
            if(socialFragmentRecyclerViewAdapter == null || socialFragmentRecyclerViewAdapter.getItemCount( ) == 0) {
                try {
                    showNotConnectedMessageOrOtherErrorMessage(context);
                    notAvailable.setVisibility(View.GONE);
                    entireSocialLayout.setVisibility(View.GONE);
                }catch(Exception e){
                    Timber.d(e.toString());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView;

        rootView = inflater.inflate(R.layout.frag_detailed_social, container, false);
        // Binds the annotated views, and onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        createNotConnectedHandler(context, rootView);


        // Pull-to-refresh restarts from the newest window: daysCovered goes back to 2, paging is
        // re-enabled, and startFetchRoutine(true) clears the list. While the ids are missing it
        // does nothing.
        refreshFrag.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                if(!failedToRetrieveSocialIds) {
                    if(UtilFuncs.isConnectedToTheNetwork(context)) {
                        daysCovered = 2;
                        endableListener.setFetchDownDone(false);
                        endableListener.loadingDone();
                        startFetchRoutine(true);
                    }
                    else{
                        // Offline, so the spinner is only stopped.
                        refreshFrag.setRefreshing(false);
                    }


                }
            }
        });

        // The adapter is created anew with each view, so a recreated view starts with an empty
        // list.
        socialFragmentRecyclerViewAdapter = new SocialFragmentRecyclerViewAdapter(context, robotoBold, robotoRegular);

        socialFragmentRecyclerViewAdapter.setAppLangAndCountry(appLang, country, imageUsageLevel, getThemeType());

        socialEntryRecyclerView.setAdapter(socialFragmentRecyclerViewAdapter);

        socialEntryRecyclerView.addOnScrollListener(endableListener);

        readyToFetch = true;

        nothingAvailableText.setTypeface(robotoBold);

        nothingAvailableText.setText(context.getResources().getString(R.string.WO274));

        // Ids delivered before the view existed are fetched now.
        if(fetchLater){
            startFetchRoutine(true);
        }

        // If the ids are still missing, the host is asked to look the entity up again, chosen by
        // its infoType. Otherwise the ids it holds go through updateSocialId, which fetches
        // because readyToFetch is now true. If fetchLater also fired above, this starts a second
        // round, and the fetchRound guard makes the first round's callbacks drop out. Other
        // infoType values do nothing.
        if(getActivity() != null && getActivity() instanceof DetailedActivity) {
            int infoType = ((DetailedActivity) getActivity()).infoType;
            if(failedToRetrieveSocialIds){

                switch (infoType) {

                    case 0:
                        ((DetailedActivity) getActivity()).startRetrievingLeagueInfo(false);
                        break;

                    case 1:
                        ((DetailedActivity) getActivity()).startRetrievingTeamInfo(false);
                        break;

                    case 2:
                        ((DetailedActivity) getActivity()).startRetrievingPlayerInfo(false);
                        break;
                }
            }else{
                switch (infoType) {

                    case 0:
                    case 1:
                    case 2:
                        updateSocialId(((DetailedActivity) getActivity()).infoId, ((DetailedActivity) getActivity()).infoSportType, ((DetailedActivity) getActivity()).socialIds.first, ((DetailedActivity) getActivity()).socialIds.second, ((DetailedActivity) getActivity()).category_cd, ((DetailedActivity) getActivity()).leagueCategory);
                        break;
                }

            }
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts one round for the next date window. With _onRefresh true it restarts from tomorrow
     * and empties the adapter. With false it continues back from where the last window began.
     * Nothing happens while either id is still null. A round asked for while not resumed is
     * postponed through resumeLater.
     */
    public void startFetchRoutine(boolean _onRefresh){
        if ((!UtilFuncs.isConnectedToTheNetwork(context)) || failedToRetrieveSocialIds) {
            try {
                notAvailable.setVisibility(View.GONE);
                entireSocialLayout.setVisibility(View.GONE);
                showNotConnectedMessageOrOtherErrorMessage(context);
            }catch(Exception e){
                Timber.d(e.toString());
            }
        } else {
            if (fbId != null && twId != null) {

                if(this.isResumed()) {

                    if (fbId.equals("") && twId.equals("")) {

                        try {
                            notAvailable.setVisibility(View.VISIBLE);
                            hideNotConnectedMessage();
                            entireSocialLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Timber.d(e.toString());
                        }
                        return;

                    } else {
                        if (_onRefresh) {
                            // The cursor restarts one day ahead of now, so the first window ends
                            // tomorrow and covers today.
                            lastEndDateTracker = Calendar.getInstance();
                            lastEndDateTracker.add(Calendar.DAY_OF_MONTH, 1);
                            try {
                                socialFragmentRecyclerViewAdapter.refreshData(new ArrayList<Social>());
                                notAvailable.setVisibility(View.GONE);
                                entireSocialLayout.setVisibility(View.VISIBLE);
                                hideNotConnectedMessage();
                            } catch (Exception e) {
                                Timber.d(e.toString());
                            }
                        }

                        // Has to run before the fetches below, because they read startString,
                        // endString, count and lastEndDate from it.
                        createIntervals();
                        // A fresh list per round, so items already handed to the adapter are not
                        // merged again.
                        socialList = new ArrayList<>();

                        fetchTwDone = false;
                        fetchFbDone = false;
                        fetchRound++;

                        receivingSocialDataAtTheMoment = true;

                        // Example, if every round doubles daysCovered from 2: windows end at
                        // now+1, now-1, now-5, now-13 and now-29 days. Twitter is still asked for
                        // the fourth window (now-13 is after now-14) but not the fifth. Facebook
                        // goes on until a window ends more than a year back.
                        if ((!fbId.equals("")) && lastEndDate.getTime() > oneYearAgo.getTimeInMillis())
                            fetchFBSocialData(fbId, startString, endString, count, _onRefresh);
                        else
                            fetchFbDone = true;


                        if ((!twId.equals("")) && lastEndDate.getTime() > twoWeeksAgo.getTimeInMillis())
                            fetchTWSocialData(twId, startString, endString, count, _onRefresh);
                        else
                            fetchTwDone = true;

                        // Neither service was asked, because of empty ids or passed cut-offs.
                        // Paging stops until a refresh re-enables it, and the not-available panel
                        // appears if the list is empty.
                        if(fetchFbDone && fetchTwDone){

                            receivingSocialDataAtTheMoment = false;

                            endableListener.setFetchDownDone(true);
                            setRefreshFragVisibility(false);
                            showNotAvailableIfApplicable();
                        }


                    }


                }else
                    resumeLater = true;

            }
        }
    }

    /**
     * Shows the not-available panel only when the adapter holds no items or does not exist yet.
     */
    public void showNotAvailableIfApplicable () {
        if((socialFragmentRecyclerViewAdapter==null) || (socialFragmentRecyclerViewAdapter != null && socialFragmentRecyclerViewAdapter.getItemCount() == 0)) {

            try {
                notAvailable.setVisibility(View.VISIBLE);
                entireSocialLayout.setVisibility(View.GONE);

                hideNotConnectedMessage();
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }

    }


    /**
     * Builds the window [end - daysCovered, end] from lastEndDateTracker and moves the tracker to
     * the window start, so successive windows join without gaps. Example: tracker at day D with
     * daysCovered 4 gives endString D and startString D-4, and leaves the tracker at D-4.
     * lastEndDateTracker must already be set, and only the refresh path of startFetchRoutine sets
     * it.
     */
    public void createIntervals(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        lastEndDate = lastEndDateTracker.getTime();
        endString = dateFormat.format(lastEndDate);
        lastEndDateTracker.add(Calendar.DAY_OF_MONTH, -daysCovered);
        startString = dateFormat.format(lastEndDateTracker.getTime());
        count = 100;

    }

    /**
     * Merges a finished round. If nothing was found, or fewer than 10 items are now listed, it
     * doubles the window and chains another round. Otherwise it ends the round. Example: 3 items
     * added to an empty list leaves 3 < 10, so daysCovered goes from 2 to 4 and another round
     * runs. receivingSocialDataAtTheMoment stays true across chained rounds.
     */
    public void sortInDecreasingOrder(boolean _onRefresh){

        if(verticalLine != null){
            if(verticalLine.getVisibility() != View.VISIBLE){
                verticalLine.setVisibility(View.VISIBLE);
            }
        }

        // Empty windows keep chaining. The chain ends once the windows pass both cut-offs and
        // startFetchRoutine finds no service to ask.
        if(socialList.size() < 1) {
            daysCovered *= 2;
            if(_onRefresh){
                socialFragmentRecyclerViewAdapter.updateInfo(socialList, true);
            }

            startFetchRoutine(false);
        }else {
            // Only this round's items are sorted. Order across rounds comes from each window being
            // older than the one before.
            Collections.sort(socialList, Social.socialComparator);
            Collections.reverse(socialList);
            socialFragmentRecyclerViewAdapter.updateInfo(socialList, _onRefresh);
            if(socialFragmentRecyclerViewAdapter.getItemCount() < 10){

                // too few entries yet: widen the date range and fetch again
                daysCovered *= 2;
                startFetchRoutine(false);
            }else {
                setRefreshFragVisibility(false);

                receivingSocialDataAtTheMoment = false;
            }
        }
    }

    /**
     * The null check covers calls while no view is bound.
     */
    public void setRefreshFragVisibility(boolean visible){
        if(refreshFrag != null){
            if(visible == true){
                refreshFrag.setRefreshing(true);
            }else{
                refreshFrag.setRefreshing(false);
            }
        }
    }

    /**
     * Requests one window of page posts from the Graph API. The "fbat" preference is split at '|'
     * into a token part and an expiry part for the AccessToken. If building it throws, or the
     * device is offline, no request is sent and Facebook counts as done at once.
     */
    public void fetchFBSocialData(String _fbID, String since, String until, int limit, boolean _onRefresh) {
        facebookToken =  pref.getString("fbat", "");
        String[] fbAT = facebookToken.trim().split("\\|");
        String token = (fbAT.length > 0)? fbAT[0] : "";
        String expires_in = (fbAT.length > 1)? fbAT[1] : "";
        AccessToken accessToken = null;
        boolean success = true;
        // Captured so the callback can tell whether a newer round has started in the meantime.
        final int round = fetchRound;

        try {
            accessToken = new AccessToken(facebookToken, token, expires_in, null, null, null, null, null, null, null);
            Timber.d("FBAccessToken created");
        } catch (Exception e) {
            Crashlytics.logException(e);
            success = false;
        }

        Bundle params = new Bundle();
        params.putString("until", until);
        params.putString("since", since);
        params.putInt("limit", limit);
        // since and until take the window's yyyy-MM-dd strings, and only id, time, text and
        // picture are requested.
        params.putString("fields", "id,created_time,message,full_picture");

        if (UtilFuncs.isConnectedToTheNetwork(context) && success) {

            GraphRequest request = new GraphRequest(
                    accessToken,
                    "/" + _fbID + "/posts",
                    params,
                    HttpMethod.GET,
                    new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                            /* handle the result */
                            if (round != fetchRound) return;
                            try {
                                // processFBData appends the posts and sets fetchFbDone. The merge
                                // runs here only if Twitter is done or unused; otherwise the
                                // Twitter callback runs it.
                                JSONArray rawName = response.getJSONObject().getJSONArray("data");
                                processFBData(rawName);
                                if (fetchTwDone || twId.equals("")) {

                                    endableListener.loadingDone();

                                    sortInDecreasingOrder(_onRefresh);

                                }

                            } catch (Exception e) {
                                // A failed or malformed response counts as an empty Facebook
                                // result, so the round can still finish.
                                Timber.d(TAG + "%s", e.toString());

                                fetchFbDone = true;
                                if (fetchTwDone || twId.equals("")) {

                                    endableListener.loadingDone();
                                    sortInDecreasingOrder(_onRefresh);

                                    Timber.d(TAG + ": facebookRefreshCalled");
                                }
                            }
                        }
                    }
            );

            request.executeAsync();
        } else {

            // No request was sent. If Twitter is also finished and nothing is listed, the error
            // message replaces both panels.
            fetchFbDone = true;
            if (fetchTwDone || twId.equals("")) {
                if ((socialFragmentRecyclerViewAdapter == null) || (socialFragmentRecyclerViewAdapter != null && socialFragmentRecyclerViewAdapter.getItemCount() == 0)) {

                    try {
                        showNotConnectedMessageOrOtherErrorMessage(context);
                        entireSocialLayout.setVisibility(View.GONE);
                        notAvailable.setVisibility(View.GONE);

                    } catch (Exception e) {
                        Timber.d(e.toString());
                    }
                }

                endableListener.loadingDone();

            }


        }
    }


    /**
     * Turns Graph API post objects into Social items of type 1 and appends them to socialList.
     * Each post id is split at '_' and its first two parts form the permalink. An id without '_'
     * makes the index lookup throw, which the caller treats as a failed response. A missing
     * message becomes an empty string.
     */
    public void processFBData(JSONArray jsonArray) throws Exception {
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.get(i) != null) {
                    Social social = new Social();

                    social.setSocialType(1);

                    social.setId(((JSONObject) jsonArray.get(i)).getString("id"));
                    social.setSource(fbId); //the page name to show in the row of information

                    String[] uniqueID = ((JSONObject) jsonArray.get(i)).getString("id").split("_");

                    social.setUrl("https://www.facebook.com/" + uniqueID[0].trim() + "/posts/" + uniqueID[1].trim());
                    social.setCreated_time(DateUtilFuncs.convertFbDate(((JSONObject) jsonArray.get(i)).getString("created_time")));

                    social.setInfoTypeOfRelatedEntity(infoType);
                    social.setIdOfRelatedEntity(infoId);


                    if(!((JSONObject) jsonArray.get(i)).has("message"))
                        social.setMessage(""); //make it empty
                    else {
                        social.setMessage(convertLineBreakToSpace(((JSONObject) jsonArray.get(i)).getString("message")));

                    }

                    if(((JSONObject) jsonArray.get(i)).has("full_picture") && imageUsageLevel == 0) {
                        //there is image url
                        social.setImageUrl(((JSONObject) jsonArray.get(i)).getString("full_picture"));
                    }
                    else{
                        social.setImageUrl(""); //make it empty
                        social.setMessageLineCount(addLineCountToSocialEntries(social.getMessage()));
                    }

                    socialList.add(social);

                }
            }

            // Set only after every post has been parsed. On an exception the callback sets it
            // instead.
            fetchFbDone = true;



        } catch (Exception e) {
            throw e;
        }
    }

    public String convertLineBreakToSpace(String message){

        return message.replace("\n", " ");
    }

    /**
     * Estimates how many lines the text wraps to: its single-line width at 14dp in Roboto Regular,
     * divided by a 298dp box, rounded up. Example: at density 2 the text size is 28px and the box
     * is 596px wide, so a 1300px-wide string gives ceil(2.18) = 3. An empty string gives 0.
     */
    public int addLineCountToSocialEntries(String message){

        Rect bounds = new Rect();
        Paint textPaint = new Paint();

        textPaint.setTextSize((int)(14 * context.getResources().getDisplayMetrics().density));
        textPaint.setTypeface(robotoRegular);
        textPaint.getTextBounds(message, 0, message.length(), bounds);

        int textWidthInPixels = bounds.width();
        int textBoxWidthInPixels = (int) (298 * context.getResources().getDisplayMetrics().density);

        return (int) Math.ceil(((float) textWidthInPixels / (float) textBoxWidthInPixels));
    }

    /**
     * Requests one window of statuses through TwitterRestApi, running on the subscribeOn scheduler
     * and delivering on the observeOn scheduler. Success goes to twitterInfoRetrieval. The error
     * handler marks Twitter done and, once Facebook is done too, either shows what was gathered
     * (offline) or runs the normal merge (online).
     */
    public void fetchTWSocialData(String _twID, String since, String until, int limit, boolean _onRefresh) {

        TwitterRestApi twitterRestApi = new TwitterRestApi();
        final int round = fetchRound;

       twitterRestApi.getTwitterInfo(pref.getString("TwitterToken", "abc"), limit, _twID, since, until)
                .subscribeOn(subscribeOn.getScheduler())
                .observeOn(observeOn.getScheduler())
                .subscribe(twitterInfoRetrieval(_onRefresh),
                        err -> {
                            Timber.d("err: %s", err.getMessage());
                            if (round != fetchRound) return;

                            fetchTwDone = true;
                            if (!UtilFuncs.isConnectedToTheNetwork(context)) {

                                // Offline with both sides done. It shows this round's items
                                // without chaining another round, stops the spinner, and shows the
                                // error if the list is still empty.
                                if (fetchFbDone || fbId.equals("")) {

                                    if (!socialList.isEmpty()) {
                                        Collections.sort(socialList, Social.socialComparator);
                                        Collections.reverse(socialList);
                                        socialFragmentRecyclerViewAdapter.updateInfo(socialList, _onRefresh);
                                    }
                                    receivingSocialDataAtTheMoment = false;
                                    setRefreshFragVisibility(false);

                                    if ((socialFragmentRecyclerViewAdapter == null) || (socialFragmentRecyclerViewAdapter != null && socialFragmentRecyclerViewAdapter.getItemCount() == 0)) {

                                        try {
                                            showNotConnectedMessageOrOtherErrorMessage(context);
                                            entireSocialLayout.setVisibility(View.INVISIBLE);

                                        } catch (Exception e) {
                                            Timber.d(e.toString());
                                        }
                                    }

                                    endableListener.loadingDone();
                                    showNotConnectedMessageOrOtherErrorMessage(context);

                                }
                            } else {
                                // An online error counts as an empty Twitter result, and the list
                                // layout stays visible.
                                try {
                                    hideNotConnectedMessage();
                                    entireSocialLayout.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Timber.d(e.toString());
                                }

                                if (fetchFbDone || fbId.equals("")) {
                                    endableListener.loadingDone();


                                    sortInDecreasingOrder(_onRefresh);

                                }
                            }

                        });
    }

    /**
     * Builds the success handler for one round. It reads fetchRound when created, right after
     * startFetchRoutine has advanced it, so it matches the round of its request. Each status
     * becomes a Social of type 2, with a permalink built from the handle and the status id.
     */
    public Consumer<TwitterInfos> twitterInfoRetrieval(boolean _onRefresh) {
        final int round = fetchRound;
        return new Consumer<TwitterInfos>() {
            @Override
            public void accept(TwitterInfos twitterInfos) {
                if (round != fetchRound) return;

                List<TwitterInfo> data = twitterInfos.getStatuses();
                for (TwitterInfo info : data) {
                    Social social = new Social();

                    social.setSocialType(2);

                    social.setId(info.getId());
                    social.setCreated_time(DateUtilFuncs.convertTwDate(info.getCreated_time()));
                    social.setMessage(convertLineBreakToSpace(info.getMessage()));
                    social.setSource(twId); //the twitter handle to show in the row of information
                    // The line count is stored for every status, whether or not it has an image.
                    social.setMessageLineCount(addLineCountToSocialEntries(info.getMessage()));
                    social.setImageUrl(info.getImage_url());
                    social.setUrl("https://twitter.com/" + twId + "/status/" + info.getId()); //constructed url

                    social.setInfoTypeOfRelatedEntity(infoType);
                    social.setIdOfRelatedEntity(infoId);

                    socialList.add(social);
                }
                fetchTwDone = true;
                if (fetchFbDone || fbId.equals("")) {
                    endableListener.loadingDone();
                    sortInDecreasingOrder(_onRefresh);
                }
            }
        };
    }

    /**
     * Reloads from outside the way onCreateView does: it repeats the id lookup, or passes on the
     * host's ids again. The missing-ids branch switches on this fragment's infoType argument,
     * while the other branch uses the activity's infoType.
     */
    @Override
    public void refresh() {

        if(getActivity() != null && getActivity() instanceof DetailedActivity) {
            int infoType = ((DetailedActivity) getActivity()).infoType;
            if(failedToRetrieveSocialIds){

                switch (this.infoType) {

                    case 0:
                        ((DetailedActivity) getActivity()).startRetrievingLeagueInfo(false);
                        break;

                    case 1:
                        ((DetailedActivity) getActivity()).startRetrievingTeamInfo(false);
                        break;

                    case 2:
                        ((DetailedActivity) getActivity()).startRetrievingPlayerInfo(false);
                        break;
                }
            }else{
                switch (infoType) {

                    case 0:
                    case 1:
                    case 2:
                        updateSocialId(((DetailedActivity) getActivity()).infoId, ((DetailedActivity) getActivity()).infoSportType, ((DetailedActivity) getActivity()).socialIds.first, ((DetailedActivity) getActivity()).socialIds.second, ((DetailedActivity) getActivity()).category_cd, ((DetailedActivity) getActivity()).leagueCategory);
                        break;
                }

            }
        }
    }

    /**
     * With fail true, the flag stays set and the error shows instead of the list. With fail false,
     * the flag is cleared for good, the list area and its vertical line appear, and the error is
     * hidden. It starts no fetch itself; updateSocialId or refresh does.
     */
    public void setFailedToRetrieveSocialId(boolean fail) {

        if(failedToRetrieveSocialIds) { //only acts while the social ids have not been retrieved yet
            if (fail == true) {

                // Views are null until onCreateView binds them and again after onDestroyView
                // unbinds them.
                if(entireSocialLayout != null) {
                    if (entireSocialLayout.getVisibility() != View.GONE)
                        entireSocialLayout.setVisibility(View.GONE);
                }

                showNotConnectedMessageOrOtherErrorMessage(context);

            }
            else {
                failedToRetrieveSocialIds = fail;
                if(entireSocialLayout != null) {
                    entireSocialLayout.setVisibility(View.VISIBLE);
                    verticalLine.setVisibility(View.VISIBLE);
                }

                hideNotConnectedMessage();
            }
        }


    }


    /**
     * Stores the entity and its Facebook and Twitter ids, then starts a refresh round, or defers
     * it through fetchLater until onCreateView. Empty ids are accepted and lead to the
     * not-available panel.
     */
    public void updateSocialId(int _id, int _sport_type, String _fbID, String _twID, String _cat_cd, int _cat_int) {

        infoId = _id;

        sportType = _sport_type;

        category_cd = _cat_cd;

        fbId = _fbID;

        twId = _twID;

        leagueCategory = _cat_int;



        if(!readyToFetch){

            fetchLater = true;
        }else{

            startFetchRoutine(true);

        }
    }



}
