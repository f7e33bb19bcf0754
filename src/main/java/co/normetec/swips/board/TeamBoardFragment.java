/*
 * Shows a paged board of posts, with match, transfer and news cards and native ad slots, inside
 * several host activities, and behaves differently for each host. Pages are requested from the
 * host through downloadMoreBoardEntries, and the host answers with saveVaryingInfoForTheFirstTime,
 * saveMoreVaryingInfo or handleError; each batch is filled in from local Realm lookups before it
 * reaches BoardAdapter. The inherited getAllOriginal() list stays parallel to adapter positions,
 * and paging, ad counting and like updates all index into it. Ads arrive through an observed
 * AdState LiveData, and votes gathered in likeHashMap are posted on pause, refresh or navigation.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.common.req.ReqBodyFanzonePoll;
import co.normetec.data.swips.model.common.req.ReqFanzonePoll;
import co.normetec.data.swips.model.common.req.ReqPollElements;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived.BoardMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived.BoardNews;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived.BoardTransfer;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AdState;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.MainActivityFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Many helpers called here without a receiver come from MainActivityFragment: getAllOriginal,
 * setAllOriginal, setCurrentAd with three arguments, getCurrentAdId, adShouldNotReload,
 * clearTimeHandler, the not-connected message helpers and the realm handle used for lookups. Setup
 * runs in lifecycle order: initVars in onCreate, view binding and scroll listeners in
 * onCreateView, then the adapter, ad handler and observer in onActivityCreated.
 */
public class TeamBoardFragment extends MainActivityFragment {

    /**
     * Passed as the val_bol property of the FAN06 event by sendEditOrDelPostLogs; the edit path in
     * onFixMyWritingPopupClick sends FAN06_LOG_EDIT.
     */
    public static final String FAN06_LOG_EDIT = "1";
    public static final String FAN06_LOG_DEL =  "2";


    //bindview for newsfeed
    @BindView(R.id.wholeFragView)
    RelativeLayout wholeFragView;
    @BindView(R.id.boardEntriesSwipeRefreshLayout)
    SwipeRefreshLayout boardEntriesSwipeRefreshLayout;
    @BindView(R.id.scrollToTop)
    ImageView scrollToTop;
    @BindView(R.id.writeFeedbackDivider)
    ImageView writeFeedbackDivider;
    @BindView(R.id.writeFeedbackLayout)
    RelativeLayout writeFeedbackLayout;
    @BindView(R.id.writeFeedbackImage)
    ImageView writeFeedbackImage;
    @BindView(R.id.writeFeedbackText)
    TextView writeFeedbackText;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @BindView(R.id.boardEntriesRecyclerView)
    RecyclerView boardEntriesRecyclerView;
    @BindView(R.id.writeButtonOverlay)
    ImageView writeButtonOverlay;
    @BindView(R.id.writeButton)
    FrameLayout writeButton;
    @BindView(R.id.writeSomethingImage)
    ImageView writeSomethingImage;
    @BindView(R.id.writeSomethingText)
    TextView writeSomethingText;
    @BindView(R.id.floatingButtonsLayout)
    LinearLayout floatingButtonLayout;


    String locale;
    String appLang;
    String userId;
    BoardAdapter boardAdapter;
    LinearLayoutManager lm;
    Unbinder unbinder;
    /**
     * True once the first page came back empty or resetVideoAdapter emptied the adapter;
     * refreshEverything sets it back to false, and isEmpty() reports it.
     */
    boolean isEmpty;
    /**
     * Set by saveVaryingInfoForTheFirstTime and cleared by refreshEverything; handleError uses it
     * to tell a failed first load, which gets the full error page, from a failed later page, which
     * gets a retry row at the bottom.
     */
    boolean firstViewDrawn;
    boolean scrollToTheFirstElementAtStart;
    boolean emailConfirmed;


    /**
     * AdState stream that the Mintegral listener writes into and adStateObserver reads from;
     * saveVaryingInfoForTheFirstTime can replace it, and then moves the observer to the new
     * instance.
     */
    MutableLiveData<AdState> adStateMutableLiveData;
    Observer<AdState> adStateObserver;

    /**
     * Built in onActivityCreated only when the ad type is Mintegral or Facebook; with any other
     * type it stays null, so the code using it checks for null or catches the exception.
     */
    MtgNativeHandler nativeHandle;
    MyMintegralAdListener myMintegralAdListener;


    int spinnerIndex;
    int fragmentIndex;
    /**
     * Set by setStopCallingMoreData once a page comes back empty; while it is true,
     * endableListener stops asking for more pages.
     */
    boolean stopCallingMoreData;

    /**
     * Running vertical scroll offset in pixels, summed from onScrolled deltas and reset to 0 by
     * the top button; compared against twice heightPixels, the screen height taken in initVars.
     */
    int absY;
    int heightPixels;

    /**
     * likeHashMap holds one pending ReqPollElements per item id and voteCount the number of taps
     * on that item since the last successful upload; putLikeOrDislike fills both, and
     * removeSentPolls or initPollCount empty them.
     */
    HashMap<Integer, ReqPollElements> likeHashMap;
    SparseIntArray voteCount;
    List<Pair<Integer,Integer>> likeChanged;

    /**
     * Gate for sendPoll: sendPoll clears it before posting, and uploadPollGoToActivity clears it
     * on the UI thread when it navigates.
     */
    boolean pollUpload;
    boolean pollCountInit;
    /**
     * startTime is stamped in onPause and endTime in onResume, both only when hosted by
     * MainActivity; their gap decides whether onResume refreshes the board.
     */
    long endTime;
    long startTime;

    /**
     * The entity whose board is shown; read by the StartThreadActivity bundle, the FAN06 and FAN07
     * logs and the empty-board prompt, so setIdAndInfoType must run before those.
     */
    String infoId;
    int infoType;

    String userAgent;

    /**
     * True while the floating button row is pushed below the bottom edge; farFromListener flips it
     * as absY crosses twice the screen height, and onCreateView reads it to place the row.
     */
    boolean hideTopButton;


    /**
     * Set when farFromListener starts a ChangeBounds slide and cleared by the transition's end or
     * cancel callback, so a second slide never starts while one is running.
     */
    boolean transitioningAtTheMoment;
    ChangeBounds changeBounds;

    /**
     * Cached result of the host's getAdType; loadNativeAd switches on this cached value, while
     * removeAllTasksInTimerAndReloadNativeAds and saveVaryingInfoForTheFirstTime read it again
     * from the host.
     */
    int adType;
    /**
     * The open edit/delete popup, kept in a field so its button handlers can dismiss it.
     */
    PopupWindow popupWindow;

    long timeLeftForRefresh;

    //normetec ad count

    boolean topButtonPressed;
    /**
     * Adapter positions of the first and last visible rows as last seen by adCountListener or
     * countVisibleAdsAtTheMoment; only rows outside this range count as newly seen ad rows.
     */
    int topVisibleElementIndex;
    int bottomVisibleElementIndex;


    /**
     * Paging hook: when the list nears its end it fetches the next page, unless an earlier empty
     * page set stopCallingMoreData, in which case it only calls loadingDone on the listener.
     */
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            // Paging passes refresh false, scroll position -1 and no poll body, unlike resume,
            // refresh and partialUpdate, which pass -2.
            if(!stopCallingMoreData)
                downloadMoreBoardEntries(false, -1, null);
            else
                loadingDone();
        }
    };


    /**
     * Has two jobs: re-attaching the ad counter after a scroll-to-top jump, and sliding the
     * floating button row in or out as the user scrolls away from or back toward the top.
     */
    RecyclerView.OnScrollListener farFromListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                // topButtonPressed is set by scrollRecyclerViewToTop, which also detached
                // adCountListener so the jump would not count every ad row it passed.
                if (topButtonPressed) {
                    if(newState==RecyclerView.SCROLL_STATE_IDLE || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){


                        // adCountListener is re-attached only once the jump is idle or settling
                        // and the user is not dragging, and the flag is cleared so this happens
                        // once per press.
                        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                            topButtonPressed=false;
                            recyclerView.addOnScrollListener(adCountListener);
                        }

                    }

                }
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }


        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is negative when scrolling up, so absY falls again as the user returns toward the
            // top.
            absY += dy;
            // Shows the row once the user is more than two screens down. Example: a 1920 px tall
            // screen gives a threshold of 3840 px; at density 3.0 the margins become 45 px right
            // and 0 bottom, animated over 250 ms by changeBounds.
            if (!transitioningAtTheMoment && absY > (2 * heightPixels) && hideTopButton) {
                transitioningAtTheMoment = true;
                hideTopButton = false;
                TransitionManager.beginDelayedTransition((ViewGroup) floatingButtonLayout, changeBounds);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingButtonLayout.getLayoutParams();
                int right = (int) (15 * (context.getResources().getDisplayMetrics().density));
                int bottom = 0;
                layoutParams.setMargins(0, 0, right, bottom);

                floatingButtonLayout.setLayoutParams(layoutParams);

            } else if (!transitioningAtTheMoment && absY < (2 * heightPixels) && !hideTopButton) {
                // Back within two screens of the top: a bottom margin of -71 dp, -213 px at
                // density 3.0, pushes the row past the parent's bottom edge so it is hidden.
                hideTopButton = true;
                transitioningAtTheMoment = true;
                TransitionManager.beginDelayedTransition((ViewGroup) floatingButtonLayout, changeBounds);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingButtonLayout.getLayoutParams();
                int right = (int) (15 * (context.getResources().getDisplayMetrics().density));
                int bottom = (int) (-71 * (context.getResources().getDisplayMetrics().density));
                layoutParams.setMargins(0, 0, right, bottom);

                floatingButtonLayout.setLayoutParams(layoutParams);
            }


        }

    };

    /**
     * Counts ad rows as they scroll into view: each call compares the visible range with the one
     * last stored and reports only NativeAdPlaceHolder rows that just appeared, so an ad row that
     * stays on screen is not reported again on every scroll step.
     */
    RecyclerView.OnScrollListener adCountListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(lm!=null){
                int topVisibleElementNewIndex = lm.findFirstVisibleItemPosition();
                int bottomVisibleElementNewIndex = lm.findLastVisibleItemPosition();

                if( topVisibleElementIndex != topVisibleElementNewIndex ){
                    // Scrolling up: rows from the new top to one before the old top just appeared.
                    // Example: the top moves from 10 to 7, so positions 7, 8 and 9 are checked.
                    if( topVisibleElementNewIndex < topVisibleElementIndex ){
                        for( int i = topVisibleElementNewIndex ; i < topVisibleElementIndex ; i++) {
                            try{
                                // Adapter positions index getAllOriginal() directly; the size
                                // check skips positions past the list, and an exception on one row
                                // is logged so the remaining rows are still checked.
                                if(getAllOriginal()!=null){

                                    if(getAllOriginal().size()>i){
                                        VaryingInfo vi = getAllOriginal().get(i);
                                        if( getActivity()!=null && (vi instanceof NativeAdPlaceHolder)){
                                            ((BaseActivity) getActivity()).updateAdsViewed(getCurrentAdId(), 1);
                                        }
                                    }

                                }

                            } catch (Exception e){
                                Timber.e(e);
                            }
                        }
                    }

                    // The stored top is updated in both directions, so the next upward scroll
                    // starts from the current edge.
                    topVisibleElementIndex = topVisibleElementNewIndex;


                }

                if(bottomVisibleElementIndex != bottomVisibleElementNewIndex){
                    // Scrolling down: rows after the old bottom up to the new bottom just
                    // appeared. Example: the bottom moves from 5 to 8, so positions 6, 7 and 8 are
                    // checked.
                    if(  bottomVisibleElementNewIndex > bottomVisibleElementIndex  ) {
                        for (int i = bottomVisibleElementIndex+1; i <= bottomVisibleElementNewIndex; i++){
                            //check if the visible item is ad item
                            try {
                                if (getAllOriginal() != null) {
                                    if(getAllOriginal().size()>i){
                                        VaryingInfo vi = getAllOriginal().get(i);
                                        if ( getActivity() != null
                                                && (vi instanceof NativeAdPlaceHolder)) {
                                            ((BaseActivity) getActivity()).updateAdsViewed(getCurrentAdId(), 1);

                                        }
                                    }


                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }


                    bottomVisibleElementIndex = bottomVisibleElementNewIndex;
                }
            }

        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVars runs here, before any view exists, so the adapter and the preference-derived
        // fields are ready when onCreateView binds views and adds listeners.
        initVars();
    }

    public void initVars() {
        // Injection must come first, because context, pref, the typefaces and the Realm presenters
        // used below are all injected fields.
        getApplicationComponent().inject(this);

        LayoutInflater layoutInflater;
        // The feedback list host supplies its own activity inflater; other hosts use the inflater
        // service from the injected context, and any exception also falls back to that service
        // after being reported.
        try {
            if (getActivity() instanceof ViewFeedbackListActivity)
                layoutInflater = getActivity().getLayoutInflater();
            else
                layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Starts with an empty backing list; getAllOriginal() is dereferenced without a null check
        // in saveMoreVaryingInfo and updateLikeLocalData, so it must exist before data arrives.
        setAllOriginal(new ArrayList<VaryingInfo>());

        // getSize gives the display size in pixels, and its height is the unit of the two-screens
        // threshold in farFromListener.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        heightPixels = size.y;
        absY = 0;
        // The fragment starts with the floating row hidden and the offset at the top; onCreateView
        // places the row from hideTopButton.
        hideTopButton = true;

        pollUpload=false;
        pollCountInit=false;

        endTime = 0;


        transitioningAtTheMoment = false;

        changeBounds = new ChangeBounds();
        changeBounds.setDuration(250L);
        // Only end and cancel matter: both clear transitioningAtTheMoment, so the next threshold
        // crossing in farFromListener can animate again.
        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                transitioningAtTheMoment = false;
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
                transitioningAtTheMoment = false;
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });

        userAgent = pref.getString("userAgent", "");
        // Built as Language, a dash and Country from preferences, e.g. "ko" and "KR" give "ko-KR";
        // it is sent as the locale property of the FAN06 and FAN07 logs.
        locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
        // Keeps only the first comma-separated entry of Language, trimmed, e.g. "en, fr" gives
        // "en"; it picks localized names for cards and prompts and is sent as the language of poll
        // uploads.
        appLang = pref.getString("Language", "en").split(",")[0].trim();


        userId = UtilFuncs.getAccountId(pref);

        likeChanged = new ArrayList<>();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenDensity = displayMetrics.density;
        pref.getInt("dataLevel", 0);

        // Two host flags for the adapter, derived from the activity type: whether the board sits
        // in ViewThreadActivity and whether it sits in BoardActivity.
        boolean cameFromCommentActivity;
        if (getActivity() instanceof ViewThreadActivity)
            cameFromCommentActivity = true;
        else
            cameFromCommentActivity = false;

        boolean cameFromBoardActivity;
        if (getActivity() instanceof BoardActivity)
            cameFromBoardActivity = true;
        else
            cameFromBoardActivity = false;



        int logInType = pref.getInt("logInType", 0);
        emailConfirmed = pref.getBoolean("emailLoginConfirmed", false);


        // The adapter receives typefaces, inflater, density, language, user id, login and admin
        // state, theme and the exclude-image preference once, here; a later login change reaches
        // it only through setUserAccountId.
        boardAdapter = new BoardAdapter(
                context,
                getActivity(),
                pref,
                bold,
                regular,
                layoutInflater,
                screenDensity,
                appLang,
                userId,
                cameFromCommentActivity,
                logInType,
                emailConfirmed,
                UtilFuncs.isAdmin(pref),
                getThemeType(),
                pref.getBoolean("ExcludeImage", false),
                cameFromBoardActivity);

        // initFbAdType is called again in removeEverything and on a FIRST_TIME ad state, so the
        // adapter's ad slot is reset whenever its content is.
        boardAdapter.initFbAdType();

        boardAdapter.setTeamBoardFragment(this);


        // The one-argument overload near the end of this class sets id 0 for the native-B slot
        // with FBAD_INIT.
        setCurrentAd(0);




        likeHashMap = new HashMap<>();
        voteCount = new SparseIntArray();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.frag_board, null);

        //butterknife
        unbinder = ButterKnife.bind(this, view);


        createNotConnectedHandler(context, view);

        // No write button inside a thread view or for fragmentIndex 1;
        // setSpinnerAndFragmentIndices must run before the view is created for this check to see
        // the index.
        if(getActivity() instanceof ViewThreadActivity || fragmentIndex==1) {
            writeButton.setVisibility(View.INVISIBLE);
        } else {
            writeButton.setVisibility(View.VISIBLE);
        }



        // Reapplies the hidden or shown margins from hideTopButton, so a recreated view matches
        // the scroll state the fragment last recorded. Example at density 2.0: hidden gives right
        // 30 px and bottom -142 px, shown gives right 30 px and bottom 0.
        if (hideTopButton) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingButtonLayout.getLayoutParams();
            int bottom = (int) (-71 * (context.getResources().getDisplayMetrics().density));
            layoutParams.setMargins(0, 0, (int) (15 * (context.getResources().getDisplayMetrics().density)), bottom);

            floatingButtonLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingButtonLayout.getLayoutParams();
            int right = (int) (15 * (context.getResources().getDisplayMetrics().density));
            layoutParams.setMargins(0, 0, right, 0);

            floatingButtonLayout.setLayoutParams(layoutParams);
        }


        // The feedback list never gets farFromListener, so its floating row keeps the margins set
        // above and never slides.
        if (!(getActivity() instanceof ViewFeedbackListActivity)) {
            boardEntriesRecyclerView.addOnScrollListener(farFromListener);
        }

        // Listeners are added in order farFromListener, adCountListener, endableListener;
        // scrollRecyclerViewToTop removes only adCountListener, and farFromListener adds it back.
        boardEntriesRecyclerView.addOnScrollListener(adCountListener);

        boardEntriesRecyclerView.addOnScrollListener(endableListener);

        writeSomethingText.setTypeface(regular);

        writeFeedbackText.setTypeface(bold);
        writeFeedbackText.setText(context.getResources().getString(R.string.FS021));

        writeButtonOverlay.setBackground(GUIUtilFuncs.drawStateListRoundedRect(context, getThemeType(), 0, R.attr.color_overlay, writeButton, true));

        //prevent fetching more data when scrolling to the top
        endableListener.loadingTopDone();
        endableListener.setVisibleThresholdTop(0);

        initListener();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached only here, once both the view and initVars exist; lm is the
        // RecyclerView's own manager and must be a LinearLayoutManager for the visible-range code.
        boardEntriesRecyclerView.setAdapter(boardAdapter);
        lm = (LinearLayoutManager) (boardEntriesRecyclerView.getLayoutManager());

        adType = ((BaseActivity) getActivity()).getAdType(Constants.ADSIZE_NATIVE_B);

        // Both Mintegral and Facebook types build the handler, since loadFbAd on the FIRST_TIME
        // state starts a Mintegral load next to the Facebook one.
        if(adType==Constants.ADTYPE_MOBVISTA || adType==Constants.ADTYPE_FB ) {
            Map<String, Object> _properties = MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID");
            _properties.put("ad_num", 1);
            nativeHandle = new MtgNativeHandler(_properties, getActivity());
        }

        // When adStateMutableLiveData is still null, setupMobvistaAd assigns a new one holding
        // AdState.initState(), so the observe call below has a target.
        setupMobvistaAd(adStateMutableLiveData);

        try {
            // Reacts to each AdState: FIRST_TIME resets the adapter's ad slot, LOADING is ignored,
            // and any other status installs the carried ad. A NativeAd goes to the adapter as a
            // Facebook ad, a Campaign goes with nativeHandle as a Mintegral ad, and setCurrentAd
            // records which network is current. Other data types change nothing.
            adStateObserver = newAdStateLiveData -> {

                try {
                    if (newAdStateLiveData.getStatus() == Status.FIRST_TIME) {
                        try {

                            boardAdapter.initFbAdType();

                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }

                    } else if (newAdStateLiveData.getStatus() != Status.LOADING) {
                        if (newAdStateLiveData.getData() instanceof NativeAd) {
                            setCurrentAd(0, Constants.ADSIZE_NATIVE_B, BaseMainViewModel.FBAD_FB);
                            boardAdapter.updateFbAd((NativeAd) newAdStateLiveData.getData());
                            // Visible ad rows are counted only when the status is COMPLETE.
                            if (newAdStateLiveData.getStatus() == Status.COMPLETE) {

                                countVisibleAdsAtTheMoment();
                            }
                        }  else if (newAdStateLiveData.getData() instanceof Campaign) {
                            boardAdapter.setCampaignAndHandler((Campaign) newAdStateLiveData.getData(), nativeHandle, newAdStateLiveData.isFbFailed());
                            setCurrentAd(0, Constants.ADSIZE_NATIVE_B, BaseMainViewModel.FBAD_MINTEGRAL);

                            if (newAdStateLiveData.getStatus() == Status.COMPLETE) {
                                countVisibleAdsAtTheMoment();
                            }
                        }

                    }

                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }

            };
            // Bound to the view lifecycle, so delivery stops with the view; onDestroyView also
            // removes the observer explicitly.
            adStateMutableLiveData.observe(getViewLifecycleOwner(), adStateObserver);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start while the application is an AndroidApplication.
        if(getActivity()!=null && getActivity().getApplication() instanceof AndroidApplication){
            ((AndroidApplication) getActivity().getApplication()).updateFanzoneVisitedScore();
        }
    }

    public void setUserAccountId(String userId, int logInType, boolean adminAccess, boolean emailConfirmed) {
        try {
            this.userId = userId;
            // The fragment's own userId is updated even when no adapter exists yet; the adapter
            // gets the login type, admin and email flags as well.
            if (boardAdapter != null)
                boardAdapter.setUserId(userId, logInType, adminAccess, emailConfirmed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createFixMyWritingPopup(int infoType, String infoId, int index, int postId, String message, String imgPath, float scaleFactor, int photoWidth, int photoHeight, int photoOrientation, String editTime, boolean isDeleteButtonEnableOnly, boolean isItReplyAction) {
        // Does nothing unless index is a current adapter position and the layout manager exists.
        if (boardAdapter != null && boardAdapter.getItemCount() > index) {

            // Example: scaleFactor 3.0 gives a corner radius of 6 px.
            float cornerRadius = scaleFactor * 2;
            if (lm != null) {


                // Delete-only variant: a 135 by 50 scaled popup with one button; the other variant
                // is 135 by 100 with edit above delete.
                if(isDeleteButtonEnableOnly) {
                    View popupWindowLayout = getLayoutInflater().inflate(R.layout.fix_my_writings_del_only, null);

                    TextView deleteButton = (TextView) popupWindowLayout.findViewById(R.id.delete);
                    //setTypeFace
                    deleteButton.setTypeface(regular);

                    //setText
                    deleteButton.setText(getString(R.string.WO379));

                    // All eight radii are set, so the lone delete button is rounded on every
                    // corner.
                    deleteButton.setBackground(GUIUtilFuncs.getOverlay(context, getThemeType(), R.attr.color_overlay_10, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}));

                    deleteButton.setOnClickListener(v -> {
                        // Disabled first, so a second tap while the popup closes cannot post a
                        // second event.
                        deleteButton.setClickable(false);

                        try {
                            popupWindow.dismiss();
                            popupWindow = null;
                        } catch (Exception e) {
                            Timber.d("error" + e.toString());
                        }
                        Bus bus = ((AndroidApplication) context).getBus();
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postId);
                        bundle.putInt("index", index);
                        bundle.putString("infoId", infoId);

                        // The action code depends on position and the reply flag: index 0 gives
                        // 200, or 220 for a reply; any other index gives 201, or 221 for a reply.
                        // Example: deleting a reply at index 4 posts 221.
                        if (index == 0) {
                            if(isItReplyAction)
                                bundle.putInt("action", 220);
                            else
                                bundle.putInt("action", 200);
                        } else {
                            if(isItReplyAction)
                                bundle.putInt("action", 221);
                            else
                                bundle.putInt("action", 201);
                        }

                        // The delete is handed to ViewThreadActivity through the event bus with
                        // FIX_MY_WRITINGS_REQUESTCODE; this fragment only passes post id, index,
                        // infoId and the action code.
                        StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                                ViewThreadActivity.class, bundle, Constants.FIX_MY_WRITINGS_REQUESTCODE);
                        bus.post(event);

                    });

                    // Focusable, outside-touchable and given a transparent background drawable, so
                    // a touch outside the popup dismisses it.
                    popupWindow = new PopupWindow(popupWindowLayout, (int) (135 * scaleFactor), (int) (50 * scaleFactor), true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    // getChildAt takes an index among laid-out children, so the adapter position
                    // is offset by the first visible position. Example: index 12 with position 10
                    // first visible gives child 2.
                    View anchorView = lm.getChildAt(index - lm.findFirstVisibleItemPosition());

                    // Right-aligns the popup 10 scaled units inside the row's right edge and lifts
                    // it from below the row to 20 scaled units under its top. Example: scale 3.0,
                    // row 1080 by 600, popup 405 wide: xOff is 1080 - 405 - 30 = 645 and yOff is
                    // -600 + 60 = -540.
                    int xOff = anchorView.getWidth() - popupWindow.getWidth() - ((int) (10 * scaleFactor));
                    int yOff = -anchorView.getHeight() + ((int) (20 * scaleFactor));
                    popupWindow.showAsDropDown(anchorView, xOff, yOff);
                } else {
                    View popupWindowLayout = getLayoutInflater().inflate(R.layout.fix_my_writings, null);

                    TextView editButton = (TextView) popupWindowLayout.findViewById(R.id.edit);
                    //setTypeFace
                    editButton.setTypeface(regular);

                    //setText
                    editButton.setText(context.getResources().getString(R.string.WO378));

                    // Edit gets radii in the first four slots and delete in the last four, so the
                    // stacked pair reads as one rounded shape.
                    editButton.setBackground(GUIUtilFuncs.getOverlay(context, getThemeType(), R.attr.color_overlay_10, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}));

                    // The edit click goes through TeamBoardFragmentFixMyWritingClickListener,
                    // which receives this fragment and every field the edit needs.
                    editButton.setOnClickListener(new TeamBoardFragmentFixMyWritingClickListener(this, editButton, infoId, infoType, postId, index, message, imgPath, photoWidth, photoHeight, photoOrientation, editTime));

                    TextView deleteButton = (TextView) popupWindowLayout.findViewById(R.id.delete);
                    //setTypeFace
                    deleteButton.setTypeface(regular);

                    //setText
                    deleteButton.setText(getString(R.string.WO379));

                    deleteButton.setBackground(GUIUtilFuncs.getOverlay(context, getThemeType(), R.attr.color_overlay_10, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}));

                    deleteButton.setOnClickListener(v -> {
                        deleteButton.setClickable(false);

                        try {
                            popupWindow.dismiss();
                            popupWindow = null;
                        } catch (Exception e) {
                            Timber.d("error" + e.toString());
                        }
                        Bus bus = ((AndroidApplication) context).getBus();
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postId);
                        bundle.putInt("index", index);
                        bundle.putString("infoId", infoId);
                        bundle.putInt("action", 200);

                        StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                                ViewThreadActivity.class, bundle, Constants.FIX_MY_WRITINGS_REQUESTCODE);
                        bus.post(event);

                    });

                    popupWindow = new PopupWindow(popupWindowLayout, (int) (135 * scaleFactor), (int) (100 * scaleFactor), true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    View anchorView = lm.getChildAt(index - lm.findFirstVisibleItemPosition());

                    int xOff = anchorView.getWidth() - popupWindow.getWidth() - ((int) (10 * scaleFactor));
                    int yOff = -anchorView.getHeight() + ((int) (20 * scaleFactor));
                    popupWindow.showAsDropDown(anchorView, xOff, yOff);
                }
            }
        }
    }

    /**
     * The edit button of the fix-my-writing popup: closes the popup and opens the post in
     * StartThreadActivity (code 963) with everything needed to edit it.
     */
    public void onFixMyWritingPopupClick(TextView editButton, String infoId, int infoType, int postId, int index, String message, String imgPath, int photoWidth, int photoHeight, int photoOrientation, String editTime, View v) {
        // Blocks a second tap before the popup goes away.
        editButton.setClickable(false);
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            Timber.d("error" + e.toString());
        }
        Bus bus = ((AndroidApplication) context).getBus();
        Bundle bundle = new Bundle();

        bundle.putString("infoId", infoId);
        bundle.putInt("infoType", infoType);
        bundle.putInt("post_id", postId);
        bundle.putInt("index", index);
        bundle.putInt("action", 100);
        bundle.putString("postText", message);
        bundle.putString("postExt", imgPath);
        bundle.putInt("imgWidth", photoWidth);
        bundle.putInt("imgHeight", photoHeight);
        bundle.putInt("orientation", photoOrientation);
        bundle.putString("editTime", editTime);
        bundle.putBoolean("isThisEditAction", true);

        StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                StartThreadActivity.class, bundle, Constants.STARTTHREADACTIVITY_REQEUSTCODE);
        bus.post(event);

        // Edit log: an empty string parameter, FAN06_LOG_EDIT as val_bol and the post id as
        // content id.
        sendEditOrDelPostLogs("", FAN06_LOG_EDIT, Integer.toString(postId));
    }

    public void initListener() {

        // Pull-to-refresh reloads everything and drops the spinner right away; in a thread view,
        // likes that failed to send earlier are resent too.
        boardEntriesSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
            try {
                if (getActivity() instanceof ViewThreadActivity) {
                    ((ViewThreadActivity) getActivity()).resendFailedLikeOrDislike();
                }
                boardEntriesSwipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);

            }

        });


        //hide the keyboard when the list is touched
        boardEntriesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if(getActivity()!=null && getActivity() instanceof ViewThreadActivity){
                        ((ViewThreadActivity) getActivity()).hideKeyboard();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling still works
                // after the keyboard is hidden.
                return false;
            }
        });

    }

    @Override
    public void refresh() {
        try {
            // The timer handler is cleared before the reload, as onPause also does.
            clearTimeHandler();
            refreshEverything();

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // On the first resume startTime is still 0, so the gap is the whole current clock
                // value and the board refreshes; later it refreshes only after a pause of
                // 1,800,000 ms or more.
                endTime = System.currentTimeMillis();
                if (Math.abs(endTime - startTime) >= 1800000) { //if the difference was at least 30 min, refresh
                    refresh();
                }
            }

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }





        // While isDontResume() is false, each resume asks the host for saved or new posts with
        // scroll position -2 and no poll body.
        if (!isDontResume()) {

            // Login type 4 users have their email confirmation checked again by MainActivity or
            // BoardActivity before the posts are requested.
            if (pref != null && pref.getInt("logInType", 0) == 4) {
                String userAgent = pref.getString("userAgent", "");
                int anonymousKey = pref.getInt("AnonymousKey", 0);
                String locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
                String emailId = pref.getString("EmailId", "");
                if (getActivity() instanceof BoardActivity) {
                    ((BoardActivity) getActivity()).checkIfEmailConfirmed();
                } else if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).checkIfEmailConfirmed();
                }
            }
            downloadMoreBoardEntries(false, -2, null);
        }
    }

    @Override
    public void onPause() {
        // The timer is cleared first; the pause time and the vote upload happen only in
        // MainActivity, and both run before super.onPause.
        clearTimeHandler();

        try {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                startTime = System.currentTimeMillis();
                sendPoll();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // After this the ButterKnife fields are null, which is why many callbacks null-check
            // the views before touching them.
            if(adStateObserver!=null)
                adStateMutableLiveData.removeObserver(adStateObserver);

            unbinder.unbind();

        } catch (Exception e){
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void removeEverything() {
        super.removeEverything();
        if (boardAdapter != null) {
            // The adapter's ad slot is reinitialized right after it is emptied, as in initVars.
            boardAdapter.removeEverything();
            boardAdapter.initFbAdType();
        }

    }


    public void saveMoreVaryingInfo(List<VaryingInfo> data) {

        // Stops any refresh spinner; the null check covers a delivery that arrives after
        // onDestroyView.
        if (boardEntriesSwipeRefreshLayout != null)
            boardEntriesSwipeRefreshLayout.setRefreshing(false);

        // A trailing ExtraCallFailed is the retry row of a failed page; it is removed from the
        // list and the adapter before new rows are appended, so it never ends up mid-list.
        if (!getAllOriginal().isEmpty() && getAllOriginal().get(getAllOriginal().size()-1)  instanceof ExtraCallFailed) {
            getAllOriginal().remove(getAllOriginal().size()-1);
            boardAdapter.removeRefreshButtonAtTheBottom();
        }
        // An empty page marks the end of the board: paging stops and nothing is appended.
        if (data.isEmpty()) {
            setStopCallingMoreData(true);
            return;
        }

        // oldSize is the length before appending, e.g. 20 rows plus a 10-row page gives oldSize 20
        // and 30 rows.
        int oldSize = getAllOriginal().size();
        getAllOriginal().addAll(data);


        // The same objects now sit in both data and getAllOriginal(), so the in-place enrichment
        // in saveMoreDataToAdapter shows in both.
        saveMoreDataToAdapter(data, false, oldSize);
    }


    public void setStopCallingMoreData(boolean stopCallingMoreData) {

        // A trailing retry row is removed when paging stops, because no further page will be
        // requested.
        if (stopCallingMoreData) {
            if (getAllOriginal() != null && !getAllOriginal().isEmpty() && (getAllOriginal().get(getAllOriginal().size()-1) instanceof ExtraCallFailed)) {
                getAllOriginal().remove(getAllOriginal().size()-1);
                if (boardAdapter != null)
                    boardAdapter.removeRefreshButtonAtTheBottom();
            }
        }
        this.stopCallingMoreData = stopCallingMoreData;

        // Tells the listener whether downward fetching is finished and clears its loading state;
        // refreshEverything turns paging back on by passing false.
        endableListener.setFetchDownDone(stopCallingMoreData);
        endableListener.loadingDone();
    }


    public void saveMoreDataToAdapter(List<VaryingInfo> data, boolean toReload, int oldSize) {
        // Clears the listener's loading state first, so the next scroll can ask for another page.
        endableListener.loadingDone();

        // Everything below runs only while the view is bound; after onDestroyView the batch
        // reaches no adapter.
        if (boardEntriesSwipeRefreshLayout != null) {
            if (boardEntriesSwipeRefreshLayout.isRefreshing())
                boardEntriesSwipeRefreshLayout.setRefreshing(false);

            // Inside a thread view the first post is shown without its top margin.
            if(getActivity() instanceof ViewThreadActivity && !DomainUtils.isNullOrEmptyList(data) && data.get(0) instanceof BoardPostReceived){
                ((BoardPostReceived) data.get(0)).setShowMargin(false);
            }
            if (boardAdapter != null) {
                // Each BoardPostReceived is filled in place before display. A match card with a
                // non-zero id gets sport, localized league name and category from the local league
                // table, plus team emblem URLs; a transfer card with a non-zero id gets localized
                // team and player names and emblem URLs.
                for(VaryingInfo vi : data) {
                    if(vi instanceof BoardPostReceived) {
                       BoardPostReceived boardPostReceived = ((BoardPostReceived) vi);

                        if(boardPostReceived.getMatch() != null && boardPostReceived.getMatch().getId() != 0) {
                            RealmLeagueSimple realmLeagueSimple = realmLeagueSimplePresenter.getRealmLeagueSimpleById(boardPostReceived.getMatch().getLeague(), realm);
                            if(realmLeagueSimple != null){
                                boardPostReceived.getMatch().setSport(realmLeagueSimple.getSport());
                                boardPostReceived.getMatch().setLeague_name(Utils.getRealmLeagueSimpleNameLocal(appLang, realmLeagueSimple));
                                boardPostReceived.getMatch().setLeagueCategory(realmLeagueSimple.getCategory());
                            } else {
                                // An unknown league falls back to football, an empty league name
                                // and category 1.
                                boardPostReceived.getMatch().setSport(ConstantsData.FOOTBALL);
                                boardPostReceived.getMatch().setLeague_name("");
                                boardPostReceived.getMatch().setLeagueCategory(1);
                            }
                            // Emblems are set before the swap below, so they move with their
                            // teams.
                            boardPostReceived.getMatch().setTeam1_emblem(Utils.getImageUrl(boardPostReceived.getMatch().getTeam1(), 1));
                            boardPostReceived.getMatch().setTeam2_emblem(Utils.getImageUrl(boardPostReceived.getMatch().getTeam2(), 1));


                            // For baseball and basketball every paired field is exchanged
                            // together: like counts, team ids, scores, extra scores, names and
                            // emblems. Example: team1 10 with score 3 and team2 20 with score 5
                            // becomes team1 20 with score 5 and team2 10 with score 3.
                            if (boardPostReceived.getMatch().getSport() == ConstantsData.BASEBALL || boardPostReceived.getMatch().getSport() == ConstantsData.BASKETBALL) {
                                //swap the two team sides
                                BoardMatch match = boardPostReceived.getMatch();

                                int temp_like_count = match.getTe1_like_count();
                                match.setTe1_like_count(match.getTe2_like_count());
                                match.setTe2_like_count(temp_like_count);

                                int temp_team = match.getTeam1();
                                match.setTeam1(match.getTeam2());
                                match.setTeam2(temp_team);

                                int temp_score = match.getTeam1_score();
                                match.setTeam1_score(match.getTeam2_score());
                                match.setTeam2_score(temp_score);

                                int temp_score_extra = match.getTeam1_score_extra();
                                match.setTeam1_score_extra(match.getTeam2_score_extra());
                                match.setTeam2_score_extra(temp_score_extra);

                                String temp_name = match.getTeam1_name();
                                match.setTeam1_name(match.getTeam2_name());
                                match.setTeam2_name(temp_name);

                                String temp_emblem = match.getTeam1_emblem();
                                match.setTeam1_emblem(match.getTeam2_emblem());
                                match.setTeam2_emblem(temp_emblem);

                            }
                        } else if(boardPostReceived.getTransfer() != null && boardPostReceived.getTransfer().getId() != 0) {
                            // A missing player or team row leaves an empty name instead of null.
                            RealmPlayerSimple realmPlayerSimple = realmPlayerSimplePresenter.getRealmPlayerSimpleById(realm, boardPostReceived.getTransfer().getPlayer_id());
                            RealmTeamSimple fromTeam = realmTeamSimplePresenter.getRealmTeamSimpleById(boardPostReceived.getTransfer().getFrom_team_id(), realm);
                            RealmTeamSimple toTeam = realmTeamSimplePresenter.getRealmTeamSimpleById(boardPostReceived.getTransfer().getTo_team_id(), realm);

                            if(fromTeam != null) {
                                boardPostReceived.getTransfer().setFrom_team_name(fromTeam.getMidNameLocal(appLang));
                            } else {
                                boardPostReceived.getTransfer().setFrom_team_name("");
                            }

                            if(toTeam != null) {
                                boardPostReceived.getTransfer().setTo_team_name(toTeam.getMidNameLocal(appLang));
                            } else {
                                boardPostReceived.getTransfer().setTo_team_name("");
                            }

                            if(realmPlayerSimple != null) {
                                boardPostReceived.getTransfer().setPlayer_name(realmPlayerSimple.getMidNameLocal(appLang));
                            } else {
                                boardPostReceived.getTransfer().setPlayer_name("");
                            }

                            // getImageUrl is given kind 1 for the two team ids and kind 2 for the
                            // player id.
                            boardPostReceived.getTransfer().setFrom_team_emblem(Utils.getImageUrl(boardPostReceived.getTransfer().getFrom_team_id(), 1));
                            boardPostReceived.getTransfer().setTo_team_emblem(Utils.getImageUrl(boardPostReceived.getTransfer().getTo_team_id(), 1));
                            boardPostReceived.getTransfer().setPlayer_emblem(Utils.getImageUrl(boardPostReceived.getTransfer().getPlayer_id(), 2));

                        }
                    }
                }

                boardAdapter.addMoreBoardEntries(data);
            }
            // Only saveVaryingInfoForTheFirstTime passes true, so native ads reload for a new
            // first page but not for later pages.
            if(toReload)
                removeAllTasksInTimerAndReloadNativeAds(Constants.ADSIZE_NATIVE_B);

        }
    }

    /**
     * adType is read again from the host. Types 1 and 3 both go through loadFbAd, which picks the
     * network from the stored AdState. Type 2 loads through loadNormetecAd. Impressions are counted
     * first, but only in MainActivity.
     */
    @Override
    public void removeAllTasksInTimerAndReloadNativeAds(int interval){
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            //set ad_type
            adType = ((BaseActivity) activity).getAdType(interval);

            switch(adType){
                case Constants.ADTYPE_MOBVISTA:
                    if (activity instanceof MainActivity) {
                        countVisibleAdsAtTheMoment();
                    }
                    loadFbAd(true);
                    break;
                case Constants.ADTYPE_NORMETEC:
                    //load normetec ads
                    if(activity instanceof MainActivity) {
                        countVisibleAdsAtTheMoment();
                    }
                    loadNormetecAd();
                    break;
                case Constants.ADTYPE_FB:
                    if(activity instanceof MainActivity) {
                        countVisibleAdsAtTheMoment();
                    }
                    loadFbAd(true);
                    break;
                default:
                    if (activity instanceof MainActivity) {
                        countVisibleAdsAtTheMoment();
                    }
            }

            // The ad update timer is restarted only for MainActivity's fragment index 0.
            if(getActivity() instanceof MainActivity && fragmentIndex==0) {
                adUpdate();
            }

        }
    }

    /**
     * Loads Mintegral native ads on the UI thread while the fragment is attached; forced is handed
     * to adShouldNotReload, which decides from the current state and time whether to skip.
     */
    public void loadMintegralAds(boolean forced) {


        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(() -> {
                try {
                    if (adShouldNotReload(forced, adStateMutableLiveData.getValue(), System.currentTimeMillis())) {
                        return;
                    }
                    // The handler is null unless onActivityCreated built it for a Mintegral or
                    // Facebook ad type.
                    if(nativeHandle!=null) {
                        nativeHandle.load();
                    }

                }catch(Exception e){
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            });
        }
    }

    public void loadNormetecAd(){
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (boardAdapter!=null && context instanceof AndroidApplication && getActivity() instanceof BaseActivity) {
                    // The host picks an index into the application's native-B ad list;
                    // setCurrentAd records that ad's id before the adapter shows it.
                    AdInfo adInfoData = (((AndroidApplication) context).getNativeBAdsList().get(((BaseActivity) getActivity()).getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_B)));

                    setCurrentAd(adInfoData.getId());
                    boardAdapter.setNewNormetecAd(adInfoData);
                }

            });
        }
    }

    public void loadFbAd(boolean forced) {

        try {
            AdState currentAdStateData = adStateMutableLiveData.getValue();
            FragmentActivity activity = getActivity();
            if (activity != null && isAdded()) {
                // A null state is read as status null and type 0. On the FIRST_TIME state both a
                // Facebook and a Mintegral load start, with no reload check, and the load time is
                // stored in the state.
                if ((currentAdStateData != null ? currentAdStateData.getStatus() : null) == Status.FIRST_TIME) {
                    loadFbBoardAd(activity, adStateMutableLiveData);


                    loadMintegralAds(forced);
                    updateLoadTime(adStateMutableLiveData, currentAdStateData);
                } else {
                    // Later calls may be skipped by adShouldNotReload; otherwise only the network
                    // recorded in the state is reloaded and its load time updated.
                    if (adShouldNotReload(forced, currentAdStateData, System.currentTimeMillis())) {
                        return;
                    }
                    if ((currentAdStateData != null ? currentAdStateData.getAdType() : 0) == Constants.ADTYPE_FB) {
                        loadFbBoardAd(activity, adStateMutableLiveData);
                        updateLoadTime(adStateMutableLiveData, currentAdStateData);
                    } else if((currentAdStateData != null ? currentAdStateData.getAdType() : 0) == Constants.ADTYPE_MOBVISTA){
                        loadMintegralAds(forced);
                        updateLoadTime(adStateMutableLiveData, currentAdStateData);
                    }

                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    /**
     * Reports every ad row currently on screen once and resets the range adCountListener compares
     * against. It runs only in MainActivity, only while this fragment is the selected one and the
     * drawer is closed.
     */
    public void countVisibleAdsAtTheMoment() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            if (fragmentIndex == ((MainActivity) getActivity()).getCurrentFragmentIndex()    && !(((MainActivity) activity).isDrawerOpen())) {
                if (lm != null) {
                    int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no row is visible, e.g. before
                    // the first layout. Example: rows 3 to 6 visible with an ad at 5 give one
                    // updateAdsViewed call.
                    if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {

                        topVisibleElementIndex = lm.findFirstVisibleItemPosition();
                        bottomVisibleElementIndex = lm.findLastVisibleItemPosition();
                        for (int i = topVisibleElementIndex; i <= bottomVisibleElementIndex; i++) {
                            //check if the visible item is ad item
                            try {
                                if (getAllOriginal() != null && getAllOriginal().size() > i) {
                                    VaryingInfo vi = getAllOriginal().get(i);
                                    if ((vi instanceof NativeAdPlaceHolder)) {
                                        ((BaseActivity) getActivity()).updateAdsViewed(getCurrentAdId(), 1);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }
                    }
                }


            }
        }
    }


    public void handleError() {
        if (boardEntriesSwipeRefreshLayout != null)
            boardEntriesSwipeRefreshLayout.setRefreshing(false);
        // Failures are handled by whether the first page was drawn yet.
        if (!firstViewDrawn) {

            // The first load failed with nothing cached: the error message is shown and the write
            // and feedback prompts are hidden.
            if (getAllOriginal().isEmpty()) {

                if (boardEntriesRecyclerView != null)
                    boardEntriesRecyclerView.setVisibility(View.VISIBLE);
                if (writeFeedbackLayout != null) {
                    writeSomethingImage.setVisibility(View.GONE);
                    writeSomethingText.setVisibility(View.GONE);
                    writeFeedbackLayout.setVisibility(View.GONE);
                }

                showNotConnectedMessageOrOtherErrorMessage(context);
            }


        } else {

            // A later page failed: one ExtraCallFailed carrying the tab and spinner indices is
            // appended as a retry row, unless the list already ends with one.
            if (boardAdapter != null && !getAllOriginal().isEmpty()) {

                if (boardAdapter != null && !(getAllOriginal().get(getAllOriginal().size()-1) instanceof ExtraCallFailed)) {
                    //When show error is for more data to retrieve
                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                    extraCallFailed.setSpinnerIndex(spinnerIndex);
                    extraCallFailed.setFragmentIndex(fragmentIndex);
                    getAllOriginal().add(extraCallFailed);
                    boardAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
                }
            } else {
                // Drawn but empty: the write prompt is shown, except in the feedback list, along
                // with the error message.
                if (boardEntriesRecyclerView != null)
                    boardEntriesRecyclerView.setVisibility(View.VISIBLE);
                if (writeSomethingImage != null) {
                    if (getActivity() instanceof ViewFeedbackListActivity) {
                        writeSomethingImage.setVisibility(View.GONE);
                        writeSomethingText.setVisibility(View.GONE);
                    } else {
                        writeSomethingImage.setVisibility(View.VISIBLE);
                        writeSomethingText.setVisibility(View.VISIBLE);
                    }

                }
                showNotConnectedMessageOrOtherErrorMessage(context);
            }
        }
    }

    public void resetVideoAdapter() {
        if (boardAdapter != null)
            boardAdapter.removeEverything();
        // Empties the adapter only; the rows in getAllOriginal() stay.
        isEmpty = true;

    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void refreshEverything() {
        try {
            // Full reload: flags and paging are reset, list and adapter cleared, the error page
            // hidden and page one requested with refresh true.
            isEmpty = false;
            firstViewDrawn = false;
            // setStopCallingMoreData(false) turns paging back on and clears the listener's done
            // state.
            if (endableListener != null)
                setStopCallingMoreData(false);

            if (getActivity() != null) {
                if (!getAllOriginal().isEmpty()) {
                    getAllOriginal().clear();
                }

                // notifyDataSetChanged follows removeEverything so the RecyclerView drops the old
                // rows.
                if (boardAdapter != null && boardAdapter.getItemCount() > 0) {
                    boardAdapter.removeEverything();
                    boardAdapter.notifyDataSetChanged();
                }

                // The request goes out only while the views are bound; otherwise the list stays
                // empty until the next load.
                if (boardEntriesRecyclerView != null && writeSomethingText != null && writeSomethingImage != null) {

                    hideNotConnectedMessage();

                    boardEntriesRecyclerView.setVisibility(View.VISIBLE);
                    writeSomethingText.setVisibility(View.GONE);
                    writeSomethingImage.setVisibility(View.GONE);
                    writeFeedbackLayout.setVisibility(View.GONE);

                    // Pending votes travel with the refresh request as its poll body; likeHashMap
                    // itself is not cleared here.
                    ReqBodyFanzonePoll poll = new ReqBodyFanzonePoll();
                    poll.setPoll(new ArrayList<>(likeHashMap.values()));
                    downloadMoreBoardEntries(true, -2, poll);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    /**
     * fragmentIndex decides the write button in onCreateView, the tab check in
     * countVisibleAdsAtTheMoment and which board the host loads.
     */
    public void setSpinnerAndFragmentIndices(int fragmentIndex, int spinnerIndex) {
        this.fragmentIndex = fragmentIndex;
        this.spinnerIndex = spinnerIndex;
    }

    private void downloadMoreBoardEntries(boolean refresh, int scrollPosition, ReqBodyFanzonePoll poll) {
        try {
            // The host decides where posts come from: MainActivity also receives the poll body,
            // the other hosts get only index, refresh flag and scroll position. Any other host
            // type gets no request.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showSavedTeamBoardPostsOrDownloadMore(fragmentIndex, refresh, scrollPosition, poll);
            } else if (getActivity() instanceof BoardActivity) {
                ((BoardActivity) getActivity()).showSavedCommentsOrDownloadMore(fragmentIndex, refresh, scrollPosition);
            } else if (getActivity() instanceof ViewThreadActivity) {
                ((ViewThreadActivity) getActivity()).showSavedCommentsOrDownloadMore(fragmentIndex, refresh, scrollPosition);
            } else if (getActivity() instanceof ViewFeedbackListActivity) {
                ((ViewFeedbackListActivity) getActivity()).showSavedCommentsOrDownloadMore(fragmentIndex, refresh, scrollPosition);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    //view click checker
    @OnClick(R.id.writeButton)
    public void startThread() {
        // Login type 0 goes to LogInOrOutActivity, except in the feedback list, where writing goes
        // ahead. Type 4 with an unconfirmed email lets MainActivity or BoardActivity handle the
        // check, and the feedback list shows its confirm-your-email popup.
        int loginType = pref.getInt("logInType", 0);

        if (loginType == 0 && !(getActivity() instanceof ViewFeedbackListActivity)) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogIn", true);
            Bus bus = ((AndroidApplication) context).getBus();


            StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                    LogInOrOutActivity.class, bundle, 963);
            bus.post(event);

        } else if (loginType == 4 && !pref.getBoolean("emailLoginConfirmed", false)) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).checkIfEmailConfirmedAndStartAnotherActivityIfNecessary();
            } else if (getActivity() instanceof BoardActivity) {
                ((BoardActivity) getActivity()).checkIfEmailConfirmedAndStartAnotherActivityIfNecessary();
            } else if (getActivity() instanceof ViewFeedbackListActivity) {
                ((ViewFeedbackListActivity) getActivity()).createNeedToLoginToWriteCheckPopup(null);
            }
        } else {

            // Otherwise writing goes ahead with infoId, infoType and the host flag; the feedback
            // list opens WriteFeedbackActivity with request code 963 instead of
            // StartThreadActivity.
            Bundle bundle = createBundleForStartingStartThreadActivity();


            Bus bus = ((AndroidApplication) context).getBus();

            if (getActivity() instanceof ViewFeedbackListActivity) {
                StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                        WriteFeedbackActivity.class, bundle, 963);
                bus.post(event);
            } else {
                StartAnotherActivityEvent event = new StartAnotherActivityEvent(
                        StartThreadActivity.class, bundle, Constants.STARTTHREADACTIVITY_REQEUSTCODE);
                bus.post(event);
            }


        }

    }

    @OnClick(R.id.scrollToTop)
    public void scrollRecyclerViewToTop() {
        try {

            //don't allow ad count when button is pressed
            boardEntriesRecyclerView.removeOnScrollListener(adCountListener);
            // Tells farFromListener to re-attach adCountListener once the jump comes to rest.
            topButtonPressed = true;

            // Reset to 0 and 0, so once counting resumes, rows below position 0 count as newly
            // seen.
            topVisibleElementIndex  = 0;
            bottomVisibleElementIndex = 0;



            // scrollToPosition jumps without animation; absY is reset and the floating row hidden
            // directly, without the ChangeBounds slide.
            boardEntriesRecyclerView.scrollToPosition(0);
            absY = 0;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingButtonLayout.getLayoutParams();
            int bottom = (int) (-71 * (context.getResources().getDisplayMetrics().density));
            layoutParams.setMargins(0, 0, (int) (15 * (context.getResources().getDisplayMetrics().density)), bottom);

            floatingButtonLayout.setLayoutParams(layoutParams);

            MainActivity activity = null;
            if(getActivity() instanceof MainActivity) {
                activity = (MainActivity) getActivity();
                // The event with argument 2 is sent only from MainActivity.
                activity.sendTodayEvent(2);
            }

        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    /**
     * Optional bindings: when the layout has no such view, ButterKnife skips the click. The three
     * shortcuts open their screens through MainActivity; from any other host the cast throws and
     * the exception is only logged.
     */
    @Optional
    @OnClick(R.id.addLeaguesLayout)
    public void openLeagueSelectionActivity(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("SPORT", -1);
            StartAnotherActivityEvent startAnotherActivityEvent =
                    new StartAnotherActivityEvent(LeagueSelectionActivity.class, bundle, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE);
            ((MainActivity) getActivity()).startAnotherActivity(startAnotherActivityEvent);

        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }




    }

    @Optional
    @OnClick(R.id.addTeamsLayout)
    public void startTeamSelectionActivity(View view) {
        try {
            Bundle bundle = new Bundle();
            // infoType 1 here and 2 in startPlayerSelectionActivity choose the list shown by the
            // shared TeamPlayerSelectionActivity.
            bundle.putInt("infoType", 1);
            bundle.putBoolean("mainActivity", true);
            StartAnotherActivityEvent startAnotherActivityEvent =
                    new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE);
            ((MainActivity) getActivity()).startAnotherActivity(startAnotherActivityEvent);

        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }


    }

    @Optional
    @OnClick(R.id.addPlayersLayout)
    public void startPlayerSelectionActivity(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("infoType", 2);
            bundle.putBoolean("mainActivity", true);
            StartAnotherActivityEvent startAnotherActivityEvent =
                    new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE);
            ((MainActivity) getActivity()).startAnotherActivity(startAnotherActivityEvent);

        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    @Override
    public void loadNativeAd(boolean forced){
        // Timer-driven reload, only while resumed and in MainActivity; it uses the cached adType
        // and counts visible ad rows before every reload.
        if(isResumed()) {
            if (getActivity() instanceof MainActivity) {
                adUpdate();
                switch (adType) {

                    case Constants.ADTYPE_MOBVISTA:
                        countVisibleAdsAtTheMoment();
                        loadFbAd(forced);
                        break;
                    case Constants.ADTYPE_NORMETEC:
                        //loadNormetecAd
                        countVisibleAdsAtTheMoment();
                        loadNormetecAd();
                        break;
                    case Constants.ADTYPE_FB:
                        countVisibleAdsAtTheMoment();
                        loadFbAd(forced);
                        break;
                    default:
                        countVisibleAdsAtTheMoment();
                }
            }

        }
    }


    @Override
    public boolean didThisFragmentRetrieveFromTheServerBefore() {
        return false;
    }

    public void fragmentBecameVisible() {

    }

    @Override
    public void partialUpdate(boolean updateNotPartial) {
        try {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // Asks MainActivity again for saved or new posts on the UI thread, with refresh
                // false and scroll position -2, if the fragment is still resumed when the runnable
                // runs.
                getActivity().runOnUiThread(() -> {

                    try {
                        if (isResumed()) {
                            ((MainActivity) getActivity()).showSavedTeamBoardPostsOrDownloadMore(fragmentIndex, false, -2, null);

                        }

                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }

                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    /**
     * Applies a result from another screen to one row. The index must be in range and hold a
     * BoardPostReceived, and the id must match, so a list that changed meanwhile is not updated at
     * the wrong row. A -1 count or a null message leaves that field unchanged.
     */
    public void updateLikeAndCommentStatus(int requestCode, int index, int id, int isLiked, int likeCount, int commentCount, String commentMessage) {
        if (getAllOriginal() != null && index < getAllOriginal().size() && index >= 0 && getAllOriginal().get(index) instanceof BoardPostReceived) {
            // Request code 2000 updates the post itself and 2002 the news card inside it; other
            // codes change nothing.
            if (requestCode == 2000) {
                BoardPostReceived boardPostReceived = ((BoardPostReceived) getAllOriginal().get(index));
                if (boardPostReceived.getId() == id) {
                    if (isLiked != -1)
                        boardPostReceived.setIs_liked(isLiked);
                    if (likeCount != -1)
                        boardPostReceived.setLike_count(likeCount);
                    if (commentCount != -1)
                        boardPostReceived.setReply_count(commentCount);
                    if (commentMessage != null)
                        boardPostReceived.setText(commentMessage);

                    if (boardAdapter != null)
                        boardAdapter.updateNthItem(index);

                }

            } else if (requestCode == 2002) {
                BoardNews boardNews = ((BoardPostReceived) getAllOriginal().get(index)).getNews();
                if (boardNews.getId() == id) {
                    if (isLiked != -1)
                        boardNews.setIs_liked(isLiked);
                    if (likeCount != -1)
                        boardNews.setLike_count(likeCount);
                    if (commentCount != -1)
                        boardNews.setReply_count(commentCount);


                    if (boardAdapter != null)
                        boardAdapter.updateNthItem(index);

                }

            }

        }
    }

    /**
     * Leaves out a trailing retry row. Example: 21 rows ending with an ExtraCallFailed give 20.
     */
    public int getValidItemCount() {
        if (getAllOriginal() == null || getAllOriginal().isEmpty()) {
            return 0;
        } else if (getAllOriginal().get(getAllOriginal().size()-1) instanceof ExtraCallFailed) {
            return getAllOriginal().size() -1;
        } else {
            return getAllOriginal().size();

        }
    }


    private void adUpdate(){

        // Nothing is scheduled for ADTYPE_NONE.
        if (adType != Constants.ADTYPE_NONE)
            setAdUpdateHandler();
    }

    /**
     * Must run before an empty board is shown or writing starts, since the prompt, the thread
     * bundle and the logs read these values.
     */
    public void setIdAndInfoType(String infoId, int infoType){
        this.infoId = infoId;
        this.infoType = infoType;
    }

    /**
     * Only in MainActivity: finds the first post with this id, sets its text when newMessage is
     * not null and redraws that row.
     */
    public void updatePostOnly(int id, int likeCount, int replyCount, int isLiked, String newMessage) {
        try {
            if (getAllOriginal() != null && getActivity() instanceof MainActivity) {
                for (int i = 0; i < getAllOriginal().size(); i++) {
                    if (getAllOriginal().get(i) instanceof BoardPostReceived) {
                        BoardPostReceived bp = ((BoardPostReceived) getAllOriginal().get(i));
                        if (bp.getId() == id) {
                            if (newMessage != null)
                                bp.setText(newMessage);

                            if (boardAdapter != null)
                                boardAdapter.updateNthItem(i);

                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    public void updateFirstCommentMessage() {
        try {
            // Empty-board prompt: the feedback list shows only its feedback layout, any other host
            // shows the write prompt with a text chosen by infoType.
            if (getActivity() instanceof ViewFeedbackListActivity) {

                writeSomethingImage.setVisibility(View.GONE);

                writeSomethingText.setVisibility(View.GONE);
                writeFeedbackLayout.setVisibility(View.VISIBLE);

            } else {
                writeSomethingImage.setVisibility(View.VISIBLE);

                writeSomethingText.setVisibility(View.VISIBLE);
                writeFeedbackLayout.setVisibility(View.GONE);
                String name = "";
                // For 0, 1 and 2, infoId is parsed as an int, 0 when unparsable, and looked up as
                // league, team or player; a missing row leaves the name empty in the FS053 text.
                if (infoType == 1 || infoType == 0 || infoType == 2) {

                    if (infoType == 0) {
                        League l = realmLeagueSimplePresenter.getLeagueByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), realm);
                        if (l != null)
                            name = l.getNameLocal(appLang);
                    } else if (infoType == 1) {
                        Team t = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                        if (t != null)
                            name = t.getNameLocal(appLang);
                    } else if(infoType == 2) {
                        Player p = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                        if (p != null)
                            name = p.getNameLocal(appLang);
                    }


                    writeSomethingText.setText(String.format(context.getResources().getString(R.string.FS053), name));


                } else if (infoType == 11) {
                    // infoType 11 gets FS063 and every other value FS062.
                    writeSomethingText.setText(context.getResources().getString(R.string.FS063));

                } else {

                    writeSomethingText.setText(context.getResources().getString(R.string.FS062));


                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void setCurrentAd(int id){
        setCurrentAd(id, Constants.ADSIZE_NATIVE_B, BaseMainViewModel.FBAD_INIT);
    }

    public void scrollToTheFirstElement(boolean scrollToTheFirstElementAtStart){
        this.scrollToTheFirstElementAtStart = scrollToTheFirstElementAtStart;
    }

    /**
     * Changes the text in the list and tells the adapter to update that row's comment.
     */
    public void updatePostMessage(int index, String newMessage) {
        if (getAllOriginal() != null && getAllOriginal().size() > index && getAllOriginal().get(index) instanceof BoardPostReceived) {
            ((BoardPostReceived) getAllOriginal().get(index)).setText(newMessage);
            if (boardAdapter != null)
                boardAdapter.updateCommentOfNthBoardPostReceived(index, newMessage);
        }
    }

    public void saveVaryingInfoForTheFirstTime(List<VaryingInfo> items, boolean includeLanding, int scroll_position, MutableLiveData<AdState> newAdStateLiveData) {

        if (newAdStateLiveData != null) {

            // The observer is detached from the old stream before the field changes, so only one
            // stream drives the adapter.
            if(adStateMutableLiveData!=null && adStateMutableLiveData!=newAdStateLiveData) {
                try {
                    adStateMutableLiveData.removeObserver(adStateObserver);
                } catch(Exception e){
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }

            adStateMutableLiveData = newAdStateLiveData;

            setupMobvistaAd(newAdStateLiveData);


            // adStateObserver was created in onActivityCreated; this ties it to the new stream for
            // the view's lifetime.
            adStateMutableLiveData.observe(getViewLifecycleOwner(), adStateObserver);

        }

        if (boardAdapter != null) {
            if (boardEntriesSwipeRefreshLayout != null)
                boardEntriesSwipeRefreshLayout.setRefreshing(false);

            // The first draw counts as done even for an empty page, so later failures take the
            // retry-row path in handleError.
            firstViewDrawn = true;
            // Empty first page: the list is hidden and the prompt shown, without the error
            // message.
            if (items == null || items.size() == 0) {
                boardEntriesRecyclerView.setVisibility(View.GONE);

                try{
                    updateFirstCommentMessage();
                }catch(Exception e){
                    Crashlytics.logException(e);

                }

                isEmpty = true;
                hideNotConnectedMessage();
            } else {

                if (writeSomethingText != null) {
                    writeSomethingText.setVisibility(View.GONE);
                    writeSomethingImage.setVisibility(View.GONE);
                    writeFeedbackLayout.setVisibility(View.GONE);
                    boardEntriesRecyclerView.setVisibility(View.VISIBLE);
                }
                hideNotConnectedMessage();


                if (getAllOriginal() == null) {
                    setAllOriginal(new ArrayList<>());
                }
                // Clearing first means oldSize below is 0 for every first page.
                if (!getAllOriginal().isEmpty()) {
                    getAllOriginal().clear();
                }

                int oldSize = getAllOriginal().size();
                getAllOriginal().addAll(items);

                // The adapter is emptied and told about the landing item and the freshly read ad
                // type before the batch goes in.
                boardAdapter.removeEverything();

                boardAdapter.setIncludeLanding(includeLanding);

                adType = ((BaseActivity) getActivity()).getAdType(Constants.ADSIZE_NATIVE_B);
                boardAdapter.setNativeAdAndAdType(adType);

                // toReload true makes saveMoreDataToAdapter reload native ads for this page.
                saveMoreDataToAdapter(items, true, oldSize);
                try {
                    // A scroll_position of 0 or 1 jumps to that row when the list is long enough;
                    // any other value keeps the current scroll.
                    if (scroll_position == 0 && getAllOriginal().size() > 0) {
                        lm.scrollToPosition(0);
                    } else if (scroll_position == 1 && getAllOriginal().size() > 1) {
                        lm.scrollToPosition(1);
                    }
                } catch (Exception e){
                    Crashlytics.logException(e);
                }


            }
        }
    }

    private void setupMobvistaAd(MutableLiveData<AdState> _adStateMutableLiveData) {
        // The old listener is destroyed first, so only the newest one reports ad results.
        if(myMintegralAdListener!=null){
            myMintegralAdListener.destroy();
            myMintegralAdListener = null;
        }

        // With no stream given, the field gets a new one; postValue delivers AdState.initState()
        // later on the main thread.
        if (_adStateMutableLiveData == null) {
            adStateMutableLiveData = new MutableLiveData<>();
            adStateMutableLiveData.postValue(AdState.initState());
        }

        // The new listener gets the passed stream and the adType current at this moment.
        myMintegralAdListener = new MyMintegralAdListener(_adStateMutableLiveData, adType);

        // nativeHandle is null unless onActivityCreated built it, and the exception is then only
        // logged.
        try{
            nativeHandle.setAdListener(myMintegralAdListener);
            nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
        }catch(Exception e){

            Crashlytics.logException(e);
        }


    }

    /**
     * FAN06 event carrying locale, infoId, the type string for infoType, the string and flag
     * parameters and the content id; sent only when the host is a BaseActivity.
     */
    public void sendEditOrDelPostLogs(String strParam, String bolParam, String contentId){
        ArrayMap<String, String> properties = new ArrayMap<>();
        properties.put("locale",  locale);
        properties.put("val_int",  infoId);

        properties.put("type",  Utils.getInfoTypeString(infoType));

        properties.put("val_str",  strParam);

        properties.put("val_bol",  bolParam);
        properties.put("content_id",  contentId);

        if(getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).sendRegularEvent("FAN06", properties);
        }

    }

    /**
     * FAN07 event built by the host from locale, infoId, infoType, the comment id and the thread
     * id.
     */
    public void sendDelReplyLogs(String viewThreadId, int commentId) {
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).sendFAN07RegularEvent(locale, infoId, infoType, commentId, viewThreadId);
        }
    }

    public Bundle createBundleForStartingStartThreadActivity() {
        Bundle bundle = new Bundle();
        // The key "enteredFromStartThreadActivity" carries whether the host is MainActivity;
        // isLogIn is always false here.
        bundle.putBoolean("enteredFromStartThreadActivity", getActivity() instanceof MainActivity);
        bundle.putString("infoId", infoId);
        bundle.putInt("infoType", infoType);
        bundle.putBoolean("isLogIn", false);
        return bundle;
    }

    public void putLikeOrDislike(int itemId, ReqPollElements pollElements) {

        // The per-item count rises by one on each call; append with an existing key replaces its
        // value. Example: a third tap on item 7 raises the count from 2 to 3.
        if(this.voteCount.get(itemId,0)!=0){
            this.voteCount.append(itemId, this.voteCount.get(itemId)+1);
        } else {
            this.voteCount.append(itemId,1);
        }

        // The running count is written into the element, which then replaces any earlier element
        // for the same id, so each item has one pending entry holding its total taps.
        pollElements.setNumber(this.voteCount.get(itemId));

        likeHashMap.put(itemId, pollElements);
    }

    public void updateLikeLocalData(int index, int category, int likeCount, int side) {
        if (getAllOriginal().get(index) instanceof BoardPostReceived) {
            // Local mirror of a like change: category 3 sets the news like count, 5 the match
            // side's count, 8 the transfer's like count for side 1 or dislike count for side 2;
            // other categories are ignored.
            switch (category){
                case 3:
                    BoardNews boardNews = ((BoardPostReceived) getAllOriginal().get(index)).getNews();
                    if(side==1){
                        boardNews.setLike_count(likeCount);
                    } else if (side==2){
                        boardNews.setLike_count(likeCount);
                    }
                    break;
                case 5:
                    BoardMatch boardMatch = ((BoardPostReceived) getAllOriginal().get(index)).getMatch();
                    if (side == 1) {
                        boardMatch.setTe1_like_count(likeCount);
                    } else if (side == 2) {
                        boardMatch.setTe2_like_count(likeCount);
                    }
                    break;
                case 8:
                    BoardTransfer boardTransfer = ((BoardPostReceived) getAllOriginal().get(index)).getTransfer();
                    if(side==1){
                        boardTransfer.setLike_count(likeCount);
                    } else if (side==2){
                        boardTransfer.setDislike_count(likeCount);
                    }
            }


        }
    }

    private void sendPoll() {
        if(pollUpload && getActivity() instanceof MainActivity ) {
            // Cleared before sending, so a second pause does not post the same votes again while
            // this request is in flight.
            pollUpload = false;

            ReqFanzonePoll reqFanzonePoll = new ReqFanzonePoll();
            ReqBodyFanzonePoll reqBodyFanzonePoll = new ReqBodyFanzonePoll();
            Pair<String, String> authPlatformAndId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            // A logged-in user is authorized by the id from the auth pair, anyone else by
            // AnonymousKey.
            if(UtilFuncs.isThisLoginState(pref))
                reqFanzonePoll.setAuthorization(SwipsApi.createAuthorization(authPlatformAndId.second));
            else
                reqFanzonePoll.setAuthorization(SwipsApi.createAuthorization(String.valueOf(pref.getInt("AnonymousKey", 0))));

            reqFanzonePoll.setUserAgent(userAgent);
            reqFanzonePoll.setLanguage(appLang);


            // The copy holds the same element objects as likeHashMap; after success
            // removeSentPolls compares it with the live map, so votes added during the request are
            // kept.
            HashMap<Integer, ReqPollElements> sentPolls = new HashMap<>(likeHashMap);
            reqBodyFanzonePoll.setPoll(new ArrayList<>(sentPolls.values()));
            reqFanzonePoll.setBody(reqBodyFanzonePoll);

            Call<Response<Void>> call = SwipsApiCaller.postFanzonePoll().postFanzonePoll(reqFanzonePoll.getUserAgent(), reqFanzonePoll.getAuthorization(), reqFanzonePoll.getLanguage(), reqBodyFanzonePoll);

            call.enqueue(new retrofit2.Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, retrofit2.Response<Response<Void>> response) {
                    int code = response.code();
                    // Success means a code MainActivity does not treat as a network error; on any
                    // failure the votes stay in likeHashMap for the next upload.
                    if (getActivity() instanceof MainActivity && !((MainActivity) getActivity()).isThisNetworkError(code)) {
                        prepareCHE01OrTRA02Log();
                        removeSentPolls(sentPolls);
                    }
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Posts all pending votes before opening a transfer or detail screen; the screen opens after
     * the response either way.
     */
    public void uploadPollGoToActivity(StartDetailedActivityEvent startDetailedActivityEvent, StartAnotherActivityEvent startAnotherActivityEvent, int requestCode) {
        if (getActivity() instanceof MainActivity) {

            // The progress layout is shown only when there are votes to send.
            if(!likeHashMap.isEmpty())
                ((MainActivity) getActivity()).showProgressLayout();
            ReqFanzonePoll reqFanzonePoll = new ReqFanzonePoll();
            ReqBodyFanzonePoll reqBodyFanzonePoll = new ReqBodyFanzonePoll();
            Pair<String, String> authPlatformAndId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            if (UtilFuncs.isThisLoginState(pref))
                reqFanzonePoll.setAuthorization(SwipsApi.createAuthorization(authPlatformAndId.second));
            else
                reqFanzonePoll.setAuthorization(SwipsApi.createAuthorization(String.valueOf(pref.getInt("AnonymousKey", 0))));


            reqFanzonePoll.setUserAgent(userAgent);
            reqFanzonePoll.setLanguage(appLang);

            reqBodyFanzonePoll.setPoll(new ArrayList<>(likeHashMap.values()));
            reqFanzonePoll.setBody(reqBodyFanzonePoll);

            Call<Response<Void>> call = SwipsApiCaller.postFanzonePoll().postFanzonePoll(reqFanzonePoll.getUserAgent(), reqFanzonePoll.getAuthorization(), reqFanzonePoll.getLanguage(), reqBodyFanzonePoll);

            call.enqueue(new retrofit2.Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, retrofit2.Response<Response<Void>> response) {
                    if(getActivity()!=null) {
                        ((MainActivity) getActivity()).removeProgressLayout();
                        // On success the events are logged and every vote is dropped by
                        // initPollCount.
                        if (getActivity() instanceof MainActivity && !((MainActivity) getActivity()).isThisNetworkError(response.code())) {
                            prepareCHE01OrTRA02Log();
                            initPollCount();
                        }

                        // Only the transfer and detail request codes navigate; pollUpload is
                        // cleared on the UI thread and the adapter items refreshed.
                        switch(requestCode) {
                            case Constants.TRANSFERACTIVITY_REQUESTCODE:
                                if(startAnotherActivityEvent!=null) {
                                    getActivity().runOnUiThread(() -> pollUpload = false);
                                    ((MainActivity) getActivity()).startAnotherActivity(startAnotherActivityEvent);
                                    boardAdapter.updateItems();
                                }

                                break;
                            case Constants.DETAILEDACTIVITY_REQUESTCODE:
                                if(startDetailedActivityEvent!=null) {
                                    getActivity().runOnUiThread(() -> pollUpload = false);
                                    ((MainActivity) getActivity()).startDetailedActivity(startDetailedActivityEvent);
                                    boardAdapter.updateItems();
                                }

                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    // Failure keeps the votes but still opens the requested screen.
                    if(getActivity()!=null) {
                        ((MainActivity) getActivity()).removeProgressLayout();
                        switch (requestCode) {
                            case Constants.TRANSFERACTIVITY_REQUESTCODE:
                                if (startAnotherActivityEvent != null) {
                                    getActivity().runOnUiThread(() -> pollUpload = false);
                                    ((MainActivity) getActivity()).startAnotherActivity(startAnotherActivityEvent);
                                    boardAdapter.updateItems();
                                }

                                break;
                            case Constants.DETAILEDACTIVITY_REQUESTCODE:
                                if (startDetailedActivityEvent != null) {
                                    getActivity().runOnUiThread(() -> pollUpload = false);
                                    ((MainActivity) getActivity()).startDetailedActivity(startDetailedActivityEvent);
                                    boardAdapter.updateItems();
                                }

                                break;
                        }
                    }

                }
            });
        }

    }

    /**
     * One CHE01 or TRA02 event per pending element: type "ma" sends kind 1 and "tr" kind 2, with
     * the flag item == 1, the tap count and the participant; other types send nothing.
     */
    public void prepareCHE01OrTRA02Log() {

        Iterator itr = likeHashMap.values().iterator();
        String type="";

        while(itr.hasNext()){
            ReqPollElements pollElements = (ReqPollElements) itr.next();

            type = pollElements.getType();

            switch(type){
                case "ma":
                    FragmentActivity a = getActivity();
                    ((BaseActivity) a).sendCHE01OrTRA02RegularEvent(1, pollElements.getItem()==1, pollElements.getNumber(), pollElements.getParticipant());
                    break;

                case "tr":
                    FragmentActivity a1 = getActivity();
                    ((BaseActivity) a1).sendCHE01OrTRA02RegularEvent(2, pollElements.getItem()==1, pollElements.getNumber(), pollElements.getParticipant());
                    break;

            }
        }
    }

    private void removeSentPolls(Map<Integer, ReqPollElements> sent) {
        // Numbers are deltas, so a vote made while the request was in flight keeps only what was
        // not sent.
        for (Map.Entry<Integer, ReqPollElements> e : sent.entrySet()) {
            // Example: 3 taps were sent for item 7. If the live entry is the same object, item 7
            // is removed from both maps; if a newer element holds 5, it keeps 5 - 3 = 2 and
            // voteCount becomes 2.
            ReqPollElements now = likeHashMap.get(e.getKey());
            if (now == e.getValue()) {
                likeHashMap.remove(e.getKey());
                voteCount.delete(e.getKey());
            } else if (now != null && now.getNumber() > e.getValue().getNumber()) {
                // voteCount follows the remainder, so the next putLikeOrDislike continues from it.
                now.setNumber(now.getNumber() - e.getValue().getNumber());
                voteCount.put(e.getKey(), now.getNumber());
            }
        }
    }

    /**
     * Drops every pending vote and count; used after uploadPollGoToActivity sent the whole map.
     */
    public void initPollCount() {
        voteCount.clear();
        likeHashMap.clear();
    }

}
