/*
 * Shows one player transfer between two teams, with a comment board and like/hate vote counts
 * underneath. onCreate reads intent extras, injects dependencies, reads preferences, binds views
 * and installs listeners. onResume, pull-to-refresh and paging all call
 * getOrPostPollResultsFromTheServer or downloadMoreTransferComments, which go through
 * showSavedCommentsOrDownloadMore and downloadPollsAndComments to the presenter. Results come back
 * through pollAndCommentsReceivedShowInfoView into the PollAndCommentsMemento, then through
 * drawPollAndCommentsElements and updateInfo into the board adapter. Posting a comment and
 * flushing locally accumulated votes take the same path with getOrPost set to 1. The memento's
 * posting/getting flags and isRetrievingCommentsAtTheMoment keep requests from overlapping, and a
 * self-rescheduling runnable reloads the footer banner ad every 30 seconds.
 */
package co.normetec.swips.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.ShowInfoViewForFragmentCallTypeAndData;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementPost;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementPost;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragmentRecyclerViewAdapter;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class TransferCommentsActivity extends BaseActivity implements ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    public static final int ADLAYOUT_ID = 289372;
    /**
     * Event codes passed to sendRegularEvent; TRANSFER_COMMENT_EVENT_TYPE is sent after a comment
     * post is dispatched in downloadPollsAndComments.
     */
    public static final String TRANSFER_POLL_EVENT_TYPE = "TRA02";
    public static final String TRANSFER_COMMENT_EVENT_TYPE = "TRA01";
    /**
     * Intent extra keys read in getIntentValues for the move type and news status values below.
     */
    public static final String MOVETYPE_STR = "MoveType";
    public static final String NEWSSTATUS_STR = "NewsStatus";
    /**
     * Move type values. drawPollAndCommentsElements maps the server's is_loan 0/1 onto them, and
     * any other is_loan value leaves moveType unchanged.
     */
    public static final int MOVETYPE_TRANSFER = 0;
    public static final int MOVETYPE_LOAN = 1;


    /**
     * News status values. They choose the header label and arrow drawable in
     * fillTransferRelatedViewsAndAttachRelatedListeners; anything other than OFFICIAL, AGREED or
     * BID is shown the same way as a rumor.
     */
    public static final int NEWSSTATUS_OFFICIAL = 0;
    public static final int NEWSSTATUS_RUMOR = 1;
    public static final int NEWSSTATUS_AGREED = 2;
    public static final int NEWSSTATUS_BID = 3;
    /**
     * Paging listener for the comment list. It is only attached in
     * initTransferRelatedViewListeners, and it only pages downward.
     */
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            Timber.d(TAG + "onLoadMore called");
            // Only one page load runs at a time. The busy flag is cleared in updateInfo after a
            // GET result or in handleError, and noMoreEntries stops paging once a short page
            // arrives.
            if (!noMoreEntries && !isRetrievingCommentsAtTheMoment) {
                isRetrievingCommentsAtTheMoment = true;
                // Keeps the input box from taking clicks while a page is being fetched.
                if (refreshComments != null) inputEditText.setClickable(false);
                downloadMoreTransferComments();
            }
        }
    };

    /**
     * Callback for the email-confirmation check started in checkIfEmailConfirmed and
     * updateEditTextBasedOnLogInStatus. Success unlocks the input; an HTTP 401 locks it.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {

        @Override
        public void onSuccess(String user) {
            try {
                // commit() returns false when the write fails, and apply() is then used as a
                // second asynchronous attempt.
                if (!pref.edit().putBoolean("emailLoginConfirmed", true).commit())
                    pref.edit().putBoolean("emailLoginConfirmed", true).apply();
                updateEditTextWhenLoggedIn();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onError(String user, Throwable e) {
            try {
                // Only an HTTP 401 changes the UI: the post button is greyed and disabled, and the
                // hint is reset. Any other error leaves the input as the earlier touch-blocking
                // call set it.
                if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP && ((RetrofitException) e).getResponse().code() == 401) {
                    postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                    postOrLogin.setText(getString(R.string.WO331));
                    postOrLogin.setEnabled(false);
                    inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    inputEditText.setHint(getString(R.string.SS111));
                }
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    };

    /**
     * Receives every GET and POST response from GetOrPostPollAndBoardCommentsPresenter. It updates
     * the memento's in-flight flags and forwards the new comments, poll counts and transfer data
     * for drawing.
     */
    ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived> pollAndCommentsReceivedShowInfoView = new ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>() {
        @Override
        public void onInfoReceived(PollAndCommentsReceived pollAndCommentsReceived) {
            pollAndCommentsReceived.setRemovePreviousData(false);
            if (isPollAndCommentsMementoReady()) {

                // A GET result that lands while a POST is still in flight is dropped after
                // clearing the getting flag, because the POST's own response redraws the board.
                if (pollAndCommentsReceived.getGetOrPost() == 0 && pollAndCommentsMemento.isPostingAtTheMoment()) {
                    pollAndCommentsMemento.setGettingAtTheMoment(false);
                    return;
                } else if (pollAndCommentsReceived.getGetOrPost() == 1) {
                    pollAndCommentsMemento.setPostingAtTheMoment(false);
                } else if (pollAndCommentsReceived.getGetOrPost() == 0) {
                    pollAndCommentsMemento.setGettingAtTheMoment(false);
                }

                // receivedBeforePruning is the raw count from the server. The memento returns how
                // many comments survived pruning and appends them to its saved list, so the last N
                // entries of that list are the new ones. Example: saved list size 25, 5 kept gives
                // subList(20, 25).
                int receivedBeforePruning = pollAndCommentsReceived.getComment().size();
                int receivedAfterPruning = pollAndCommentsMemento.refreshPollResultsAndAddMoreComments(pollAndCommentsReceived);
                List<BoardCommentElementGet> listAfterPruning =
                        pollAndCommentsMemento.getSavedBoardCommentElementGetList().subList(pollAndCommentsMemento.getSavedBoardCommentElementGetList().size() - receivedAfterPruning, pollAndCommentsMemento.getSavedBoardCommentElementGetList().size());

                // Marks the header data as known. A later GET can then skip asking for transfer
                // data (getTransfer 0) once the player position is also set.
                transferRelatedInfoAlreadyReceived = true;
                // needToScrollDown is false here, so updateInfo appends to the bottom of the
                // adapter. A reset request has already emptied the adapter in
                // downloadPollsAndComments, so the first page still starts from an empty list.
                drawPollAndCommentsElements(0, true, listAfterPruning,
                        pollAndCommentsReceived.getPoll(), pollAndCommentsReceived.getMax_num_comment(),
                        false, pollAndCommentsReceived.getGetOrPost(), receivedBeforePruning, pollAndCommentsReceived.getDataTypeReceived(), pollAndCommentsReceived.isPostedComment(), pollAndCommentsReceived.getTransfer_abstract());

            }
        }

        // Runs after any completed request. The local vote counters are zeroed because they were
        // either sent or folded into lastReceived counts by changeUiOfVoteLayout.
        @Override
        public void onInfoReceptionComplete() {
            if (UtilFuncs.isConnectedToTheNetwork(context)) {
                hideNotConnectedMessage();
            }
            myAccumulatedHateCount = 0;
            myAccumulatedLikeCount = 0;

            removeAllLoadingScreens();
        }

        // Error path for both GET and POST. It mirrors the success path's flag handling, logs a
        // FAI01 event with an error code, then draws the error state.
        @Override
        public void onErrorWhileReceivingInfo(Throwable error, int page, int getOrPost, Object requestWhilePosting) {
            try {
                removeAllLoadingScreens();
                if (isPollAndCommentsMementoReady()) {
                    // For a failed POST the presenter may hand back a long array of at least two
                    // values; the first two are stored in the memento as the home and away vote
                    // counts that failed to post.
                    if (requestWhilePosting instanceof long[]) {
                        if (((long[]) requestWhilePosting).length >= 2) {
                            pollAndCommentsMemento.setHomeVoteCountFailedToPost(((long[]) requestWhilePosting)[0]);
                            pollAndCommentsMemento.setAwayVoteCountFailedToPost(((long[]) requestWhilePosting)[1]);
                        }
                    }
                    if (getOrPost == 0 && pollAndCommentsMemento.isPostingAtTheMoment()) {
                        pollAndCommentsMemento.setGettingAtTheMoment(false);
                        return;
                    } else if (getOrPost == 1) pollAndCommentsMemento.setPostingAtTheMoment(false);
                    else if (getOrPost == 0) pollAndCommentsMemento.setGettingAtTheMoment(false);
                }

                ArrayMap<String, String> event_properties = new ArrayMap<>();
                int errorCode;

                // Error codes for the FAI01 event: a socket timeout gives 900, a Retrofit NETWORK
                // error 800, a JSON error 502, and anything else the HTTP status code, for example
                // 503.
                if (error instanceof SocketTimeoutException) {
                    errorCode = 900;
                } else if (((RetrofitException) error).getKind() == RetrofitException.Kind.NETWORK) {
                    errorCode = 800;
                } else if (((RetrofitException) error).getKind() == RetrofitException.Kind.JSON) {
                    errorCode = 502;
                } else {
                    errorCode = ((RetrofitException) error).getResponse().code();
                }

                event_properties.put("val_int", String.valueOf(errorCode));
                sendRegularEvent("FAI01", event_properties);

                // getOrPost -5 is the marker that makes drawPollAndCommentsElements call
                // handleError instead of updateInfo.
                drawPollAndCommentsElements(0, true, null, null, 0, false, -5, 0, null, false, null);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };

    /**
     * Injected context. initVariables casts it to AndroidApplication to get the event bus, and
     * loadNative does the same to get the banner ad list.
     */
    @Inject
    Context context;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    @Named("RobotoBold")
    Typeface bold;

    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;

    /**
     * Presenter that runs both the comment/poll GET and POST. Its view is reattached to
     * pollAndCommentsReceivedShowInfoView before every request.
     */
    @Inject
    GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter;

    @BindView(R.id.wholeView)
    RelativeLayout wholeView;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.transferDividerUp)
    ImageView transferDividerUp;
    @BindView(R.id.dummyFocusLayout)
    LinearLayout dummyFocusLayout;
    @BindView(R.id.transferHeaderLayout)
    RelativeLayout transferHeaderLayout;
    @BindView(R.id.transferPlayerImageLayout)
    RelativeLayout transferPlayerImageLayout;
    @BindView(R.id.transferPlayerPortrait)
    CircleImageView transferPlayerPortrait;
    @BindView(R.id.transferPlayerLayout)
    LinearLayout transferPlayerLayout;


    @BindView(R.id.transferPlayerPosition)
    TextView transferPlayerPosition;

    @BindView(R.id.transferPlayerName)
    TextView transferPlayerName;

    @BindView(R.id.transferTeamLayout)
    RelativeLayout transferTeamLayout;

    @BindView(R.id.transferFromTeamImage)
    ImageView transferFromTeamImage;

    @BindView(R.id.transferFromTeamName)
    TextView transferFromTeamName;

    @BindView(R.id.transferArrowBetweenTeams)
    ImageView transferArrowBetweenTeams;

    @BindView(R.id.transferToTeamImage)
    ImageView transferToTeamImage;

    @BindView(R.id.transferToTeamName)
    TextView transferToTeamName;

    @BindView(R.id.transferText)
    TextView transferText;

    @BindView(R.id.transferConditionLayout)
    LinearLayout transferConditionLayout;

    @BindView(R.id.transferDateIcon)
    ImageView transferDateIcon;

    @BindView(R.id.transferMoney)
    TextView transferMoney;

    @BindView(R.id.transferDate)
    TextView transferDate;

    @BindView(R.id.refreshComments)
    SwipeRefreshLayout refreshComments;

    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;

    @BindView(R.id.transfer_commments_recyclerview)
    RecyclerView transferCommmentsRecyclerview;

    @BindView(R.id.inputEditText)
    OnKeyPrimeEditText inputEditText;

    @BindView(R.id.vAnonymousPost)
    View vAnonymousPost;


    @BindView(R.id.textInputLayout)
    RelativeLayout textInputLayout;
    @BindView(R.id.postOrLogin)
    TextView postOrLogin;
    @BindView(R.id.neutral)
    TextView neutral;
    @BindView(R.id.choices)
    LinearLayout choices;
    @BindView(R.id.fromTeamNameText)
    TextView fromTeamNameText;
    @BindView(R.id.toTeamNameText)
    TextView toTeamNameText;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;
    /**
     * View currently placed in the banner container for Mintegral or house ads. It is kept so the
     * Mintegral handler can unregister it before a new campaign replaces it.
     */
    View currentAdView;
    @BindView(R.id.numBytes)
    TextView numBytes;

    Button btnLoginOrSignUp, btnAnonymous, btnCancel;
    LinearLayoutManager layoutManager;
    View vBottomSheetDialog;
    /**
     * Bottom sheet offering login/sign-up, anonymous posting or cancel. vAnonymousPost opens it.
     */
    BottomSheetDialog dLLoginSelect;


    /**
     * Request identity and locale strings filled by setPrefValue and passed to every presenter
     * call.
     */
    String userAgent; //not nullable
    String userId; //not nullable
    String language; //not nullable
    String country; //not nullable
    String appLang; //not nullable
    String locale; //not nullable
    int notificationLevel;
    Unbinder unbinder;
    int playerId;
    String playerName;
    String playerImageLink;
    int playerImageCacheLevel;
    int playerLeagueCategory;
    String playerPosition;
    @Inject
    SharedPreferences pref;
    Handler mHandler;
    float density;
    int infoId;
    /**
     * Per-transfer store of fetched comments, the last comment time used for paging, and the
     * posting/getting in-flight flags. It is created in initVariables with type "tr" and this
     * transfer's id.
     */
    PollAndCommentsMemento pollAndCommentsMemento;
    DiscussionBoardFragmentRecyclerViewAdapter discussionBoardFragmentRecyclerViewAdapter;
    List<BoardCommentElementGet> commentList;
    int sport;
    int newsType;
    int moveType;
    String newsUrl;
    /**
     * Highest like/hate totals seen from the server or folded in from local votes. They only ever
     * grow, as shown in applyReceivedPollResults and changeUiOfVoteLayout.
     */
    long lastReceivedLikeCount;
    long lastReceivedHateCount;
    Bus bus;
    /**
     * Votes made locally but not yet posted. They are set from bus events, sent as poll entries by
     * getOrPostPollResultsFromTheServer, and zeroed once a request completes.
     */
    int myAccumulatedLikeCount;
    int myAccumulatedHateCount;
    /**
     * Makes sure push-entry logging in onStart runs once per activity instance, even though
     * onStart runs on every return to the foreground.
     */
    boolean pushLogAlreadySent;
    int fromTeamId;
    String fromTeamName;
    String fromTeamImageLink;
    int fromTeamImageCacheLevel;
    int fromTeamLeagueCategory;
    int toTeamId;
    String toTeamName;
    String toTeamImageLink;
    int toTeamImageCacheLevel;
    int toTeamLeagueCategory;
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;
    /**
     * 1 once the user has chosen anonymous posting; it is also persisted under the same preference
     * key. With 0 and no login the input stays locked.
     */
    int anonymousPostAuthorization;
    boolean enteredFromPush;
    /**
     * Last input text and cursor position that fit within the 130-byte limit. The TextWatcher
     * restores them when an edit goes over.
     */
    String previousString;
    int previousCursorPosition;

    boolean isKeyboardOpen;
    boolean isRetrievingCommentsAtTheMoment;
    boolean noMoreEntries;
    boolean onResumeCalled;
    /**
     * Set only if initVariables runs after onResume has already run; onCreate then starts a GET at
     * its end.
     */
    boolean recallGetOrPostLater;
    boolean firstViewDrawn;
    boolean transferRelatedInfoAlreadyReceived;
    /**
     * Gates whether touching the input opens the keyboard. It is cleared while a comment post is
     * in flight and set again when a response or error arrives.
     */
    boolean mayTouchInputEditText;
    boolean setInputEditTextClickableLater;
    /**
     * Scroll distance in pixels after which the top divider appears. It is recomputed from 78dp or
     * 38dp depending on whether a news source row exists.
     */
    int firstCellHeight;
    int adType;
    AdRequest adRequest;
    @BindView(R.id.adView)
    AdView adView;
    com.facebook.ads.AdView fbAdView;
    MtgNativeHandler nativeHandle;
    Campaign currentCampaign;
    PopupWindow firstWritePopupWindow;
    /**
     * Time captured when a post is sent, used as the displayed time of the locally inserted copy
     * of the comment.
     */
    Date myCommentPostDate;
    ViewTreeObserver.OnGlobalLayoutListener adVisibilityChangedListener;
    /**
     * Side picked for the next comment: 0 neutral, 1 the from-team, 2 the to-team. It is sent as
     * the comment item and drives the team badge on the local copy.
     */
    int currentChoice;
    /**
     * Prevents attaching keyboardAppearedListener twice; onDestroy clears it after removing the
     * listener.
     */
    boolean keyboardListenerAttached;
    int adBtBgDrawableResId;
    Drawable adBtDrawable;
    /**
     * Passed through from the launching intent and put into the bundle built in onBackPressed.
     */
    int fzIndex;
    int participant;


    /**
     * The three choice buttons map to setChoices 0 (neutral), 1 (from-team) and 2 (to-team).
     */
    @OnClick(R.id.neutral)
    public void neutralPressed() {
        setChoices(0);
    }

    @OnClick(R.id.fromTeamNameText)
    public void homeFoAwayBsBkPressed() {
        setChoices(1);
    }


    @OnClick(R.id.toTeamNameText)
    public void awayFoHomeBsBkPressed() {
        setChoices(2);
    }

    /**
     * The call order matters. Intent values give infoId before initVariables builds the memento.
     * Injection in initVariables supplies pref before setPrefValue reads it. appLang from the
     * preferences is needed for the Realm lookups. Views must be bound before initListeners
     * touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getIntentValues();
        initVariables();
        setPrefValue();
        setLeagueCategoryInfo();
        initViews();
        initListeners();
        updateEditTextBasedOnLogInStatus();
        if (recallGetOrPostLater) {
            getOrPostPollResultsFromTheServer(0, true, true, null, null, null, false);
        }
    }

    /**
     * Missing extras fall back to football, rumor, transfer and id 0; missing strings stay null.
     */
    public void getIntentValues() {
        sport = getIntent().getIntExtra("sport", ConstantsData.FOOTBALL);
        newsType = getIntent().getIntExtra(NEWSSTATUS_STR, NEWSSTATUS_RUMOR);
        moveType = getIntent().getIntExtra(MOVETYPE_STR, MOVETYPE_TRANSFER);
        newsUrl = getIntent().getStringExtra("newsUrl");
        infoId = getIntent().getIntExtra("id", 0);

        fromTeamId = getIntent().getIntExtra("fromTeamId", 0);
        fromTeamName = getIntent().getStringExtra("fromTeamName");
        fromTeamImageLink = getIntent().getStringExtra("fromTeamImageLink");
        fromTeamImageCacheLevel = getIntent().getIntExtra("fromTeamImageCacheLevel", 0);

        toTeamId = getIntent().getIntExtra("toTeamId", 0);
        toTeamName = getIntent().getStringExtra("toTeamName");
        toTeamImageLink = getIntent().getStringExtra("toTeamImageLink");
        toTeamImageCacheLevel = getIntent().getIntExtra("toTeamImageCacheLevel", 0);

        playerId = getIntent().getIntExtra("playerId", 0);
        playerName = getIntent().getStringExtra("playerName");
        playerImageLink = getIntent().getStringExtra("playerImageLink");
        playerImageCacheLevel = getIntent().getIntExtra("playerImageCacheLevel", 0);
        playerPosition = getIntent().getStringExtra("playerPosition");


        // fzIndex is read through getExtras(), guarded against a null bundle, so without extras it
        // keeps its default of 0.
        if (getIntent().getExtras() != null) {
            fzIndex = getIntent().getExtras().getInt("fzIndex", 0);
        }
    }

    public void initVariables() {
        // Dependency injection must come first, because context is used immediately below for the
        // screen density.
        getApplicationComponent().inject(this);

        firstViewDrawn = false;
        isRetrievingCommentsAtTheMoment = false;
        noMoreEntries = false;
        isKeyboardOpen = false;
        density = context.getResources().getDisplayMetrics().density;
        previousString = "";
        previousCursorPosition = 0;
        mayTouchInputEditText = false;
        setInputEditTextClickableLater = false;


        if (onResumeCalled) {
            recallGetOrPostLater = true;
        }

        pollAndCommentsMemento = new PollAndCommentsMemento("tr", String.valueOf(infoId));

        commentList = new ArrayList<>();
        mHandler = new Handler();
        adType = getAdType(Constants.ADSIZE_BANNER);
        pushLogAlreadySent = false;
        if (adType == Constants.ADTYPE_ADMOB) {
            adRequest = new AdRequest.Builder().build();
        }
        // 78dp converted to pixels. At density 3.0 this is 234 px of scrolling before the divider
        // shows.
        firstCellHeight = (int) (78f * UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
        bus = ((AndroidApplication) context).getBus();
        myAccumulatedLikeCount = 0;
        myAccumulatedHateCount = 0;

        keyboardListenerAttached = false;
    }

    public void setPrefValue() {
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and sent as a string; an unset key becomes "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        // appLang is the first comma-separated entry of the stored language, so "ko,en" gives
        // "ko". locale below uses the whole string, so with country "KR" it becomes "ko,en-KR".
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        themeType = pref.getInt("theme", 0);
        notificationLevel = pref.getInt("notificationLevel", 1);
        anonymousPostAuthorization = pref.getInt("anonymousPostAuthorization", 0);
    }

    /**
     * League categories come from Realm and are -1 when the player or team is not stored locally.
     * The click handlers treat -1 as not navigable.
     */
    public void setLeagueCategoryInfo() {
        Player playerSimple = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(playerId, true, realm, appLang);
        if (playerSimple != null) {
            playerLeagueCategory = playerSimple.getLeagueCategory();
        } else playerLeagueCategory = -1;

        Team fromTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(fromTeamId, true, realm, appLang);
        if (fromTeamSimple != null) {
            fromTeamLeagueCategory = fromTeamSimple.getLeagueCategory();
        } else fromTeamLeagueCategory = -1;


        Team toTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(toTeamId, true, realm, appLang);
        if (toTeamSimple != null) {
            toTeamLeagueCategory = toTeamSimple.getLeagueCategory();
        } else toTeamLeagueCategory = -1;
    }


    /**
     * Binds the layout and styles the static views. It decides whether header data came with the
     * intent, fills the header, sizes the AdMob container for the screen height and creates the
     * not-connected handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {

        setContentView(R.layout.activity_transfer);
        unbinder = ButterKnife.bind(this);

        transferPlayerPosition.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.main, transferPlayerPosition));

        textInputLayout.setVisibility(View.VISIBLE);
        name.setTypeface(regular);
        transferText.setTypeface(regular);
        transferPlayerPosition.setTypeface(bold);
        transferPlayerName.setTypeface(regular);
        transferFromTeamName.setTypeface(regular);
        transferToTeamName.setTypeface(regular);
        fromTeamNameText.setTypeface(bold);
        neutral.setTypeface(bold);
        toTeamNameText.setTypeface(bold);
        inputEditText.setTypeface(regular);
        postOrLogin.setTypeface(bold);
        numBytes.setTypeface(regular);
        transferMoney.setTypeface(regular);
        transferDate.setTypeface(regular);
        transferFromTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        transferToTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        name.setText(getString(R.string.WO349));

        // The login-choice bottom sheet is built once here; its buttons get their listeners in
        // initListeners.
        vBottomSheetDialog = getLayoutInflater().inflate(R.layout.dialog_anonymous_post, null);
        dLLoginSelect = new BottomSheetDialog(this, R.style.SheetDialog);
        dLLoginSelect.setContentView(vBottomSheetDialog);

        btnLoginOrSignUp = vBottomSheetDialog.findViewById(R.id.btnLoginOrSignup);
        btnAnonymous = vBottomSheetDialog.findViewById(R.id.btnAnonymous);
        btnCancel = vBottomSheetDialog.findViewById(R.id.btnCancel);

        btnLoginOrSignUp.setTypeface(regular);
        btnAnonymous.setTypeface(regular);
        btnCancel.setTypeface(regular);


        try {
            if (adType == Constants.ADTYPE_NONE) hideAds();
            else {
                showAds();
            }

            // Header data counts as already received only when the intent carries both contract_dt
            // and fee. Otherwise the first GET asks the server for the transfer (getTransfer 1).
            transferRelatedInfoAlreadyReceived = getIntent().hasExtra("contract_dt") && getIntent().hasExtra("fee");
        } catch (Exception e) {
            transferRelatedInfoAlreadyReceived = false;
        }

        fillTransferRelatedViewsAndAttachRelatedListeners(getIntent().getStringExtra("fee"), getIntent().getStringExtra("contract_dt"), transferRelatedInfoAlreadyReceived);

        // Screen height in dp decides the AdMob container height. 2400 px at density 3.0 is 800dp,
        // over 720, so 90dp. 800 px at density 2.0 is 400dp, so 32dp. Anything in between keeps
        // the layout's own height.
        int dpHeight = (int) (getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density);
        if (dpHeight > 720 && adType == Constants.ADTYPE_ADMOB) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (90 * density));
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerAdContainer.setLayoutParams(param);
        } else if (dpHeight <= 400 && adType == Constants.ADTYPE_ADMOB) {

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (32 * density));
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerAdContainer.setLayoutParams(param);

        }

        // Picks the theme-appropriate ad placeholder; it is also used as the fallback image for
        // house ads in loadNative.
        adBtBgDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.details_ad_bt_bg, R.drawable.wh_ad_banner_50});
        adBtDrawable = GUIUtilFuncs.getDrawableFromAttr(context, getThemeType(), R.attr.drawable_ad_bt);

        createNotConnectedHandler(refreshComments);

    }

    /**
     * True when any of the from-team id or name or the to-team id is set. The player id and player
     * name only count when toTeamName is non-null, because they sit inside that check.
     */
    private boolean readyToDrawTransferRelatedViewsAndAttachListeners() {
        return fromTeamId != 0 || (fromTeamName != null && !fromTeamName.isEmpty()) || toTeamId != 0 || (toTeamName != null && (!toTeamName.isEmpty() || playerId != 0 || (playerName != null && !playerName.isEmpty())));
    }

    /**
     * Fills the header from the current fields and creates the board adapter. It runs from
     * initViews with intent data and again from drawPollAndCommentsElements when the server
     * returns a transfer, so each call replaces the adapter.
     */
    public void fillTransferRelatedViewsAndAttachRelatedListeners(String fee, String contractDate, boolean receivedTransferRelatedInfo) {
        if (readyToDrawTransferRelatedViewsAndAttachListeners() && context != null) {

            if (receivedTransferRelatedInfo) {
                // The "move - status" label is only built when a player position is known.
                if (playerPosition != null && !playerPosition.isEmpty()) {
                    String moveTypeStr = "";
                    String newsTypeStr = "";

                    if (moveType == MOVETYPE_TRANSFER)
                        moveTypeStr = getString(R.string.WO343);
                    else if (moveType == MOVETYPE_LOAN)
                        moveTypeStr = getString(R.string.WO346);


                    if (newsType == NEWSSTATUS_OFFICIAL) {
                        newsTypeStr = getString(R.string.WO345);
                        if (transferArrowBetweenTeams != null)
                            transferArrowBetweenTeams.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_official, R.drawable.wh_le_transfer_official})));
                    } else if (newsType == NEWSSTATUS_AGREED) {
                        newsTypeStr = getString(R.string.WO383);
                        if (transferArrowBetweenTeams != null)
                            transferArrowBetweenTeams.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_rumor})));
                    } else if (newsType == NEWSSTATUS_BID) {
                        newsTypeStr = getString(R.string.WO382);
                        if (transferArrowBetweenTeams != null)
                            transferArrowBetweenTeams.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_rumor})));
                    } else {
                        newsTypeStr = getString(R.string.WO344);
                        if (transferArrowBetweenTeams != null)
                            transferArrowBetweenTeams.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_rumor})));
                    }

                    if (transferText != null) {
                        // The span starts one character after the move text and runs to the end,
                        // so the dash, the space and the status are coloured and the move text is
                        // not. Example: a 4-char move text and a 5-char status make a 12-char
                        // string with span [5, 12).
                        SpannableString spannableString = new SpannableString(moveTypeStr + " - " + newsTypeStr);
                        if (newsType == NEWSSTATUS_OFFICIAL)
                            spannableString.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeType)), moveTypeStr.length() + 1, moveTypeStr.length() + newsTypeStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else
                            spannableString.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getTextColorSecondary(context, themeType)), moveTypeStr.length() + 1, moveTypeStr.length() + newsTypeStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        transferText.setText(spannableString);
                    }
                }

                try {
                    // The condition row is shown unless both fee and date are empty, and an empty
                    // one of the two shows a fallback string. A null fee or date throws here and
                    // is only logged.
                    if (!(fee.isEmpty() && contractDate.isEmpty())) {
                        if (transferConditionLayout != null) {
                            transferConditionLayout.setVisibility(View.VISIBLE);

                            if (transferMoney != null) {
                                if (fee.isEmpty()) transferMoney.setText(getString(R.string.WO385));
                                else transferMoney.setText(fee);
                            }

                            if (transferDate != null) {
                                if (contractDate.isEmpty())
                                    transferDate.setText(getString(R.string.WO385));
                                else transferDate.setText(contractDate);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Fallback images per sport for the portrait and crests when no image link loads.
            int defaultTeamImage = GUIUtilFuncs.defaultTeamIconResId(sport, themeType);
            int defaultPlayerImage;
            if (sport == ConstantsData.BASEBALL)
                defaultPlayerImage = R.drawable.bs_player;
            else if (sport == ConstantsData.BASKETBALL)
                defaultPlayerImage = R.drawable.bk_player;
            else
                defaultPlayerImage = R.drawable.ft_player;


            if (transferFromTeamImage != null)
                UtilFuncs.loadTeamPlayerImage(context, fromTeamImageLink, fromTeamImageCacheLevel, defaultTeamImage, transferFromTeamImage, excludeImage, imageUsageLevel);


            if (transferToTeamImage != null)
                UtilFuncs.loadTeamPlayerImage(context, toTeamImageLink, toTeamImageCacheLevel, defaultTeamImage, transferToTeamImage, excludeImage, imageUsageLevel);


            if (transferPlayerPortrait != null)
                UtilFuncs.loadTeamPlayerImage(context, playerImageLink, playerImageCacheLevel, defaultPlayerImage, transferPlayerPortrait, excludeImage, imageUsageLevel);


            if (transferPlayerPosition != null) {
                transferPlayerPosition.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.main, transferPlayerPosition));
                transferPlayerPosition.setText(playerPosition);
            }

            if (transferPlayerName != null) transferPlayerName.setText(playerName);

            if (transferFromTeamName != null) {
                transferFromTeamName.setText(fromTeamName);
                fromTeamNameText.setText(fromTeamName);
            }

            if (transferToTeamName != null) {
                transferToTeamName.setText(toTeamName);
                toTeamNameText.setText(toTeamName);
            }

            neutral.setText(getString(R.string.WO329));

            // Preselects the comment side from the followed teams before the adapter is created.
            setCurrentTeamInComments(fromTeamId, toTeamId);
            if (transferCommmentsRecyclerview != null) {
                // The new adapter replaces any previous one. When called from
                // drawPollAndCommentsElements, this happens before updateInfo, so that response's
                // comments go into the new adapter.
                discussionBoardFragmentRecyclerViewAdapter = new DiscussionBoardFragmentRecyclerViewAdapter(context, bold, regular, 8, sport, imageUsageLevel, excludeImage, appLang, country, getAccountId(), themeType, density, this);

                layoutManager = (LinearLayoutManager) transferCommmentsRecyclerview.getLayoutManager();
                transferCommmentsRecyclerview.setAdapter(discussionBoardFragmentRecyclerViewAdapter);
                discussionBoardFragmentRecyclerViewAdapter.setTrasnferId(infoId);
                // scrolledY sums the vertical deltas. With a threshold of 234 px, scrolling 100
                // then 150 gives 250 and shows the divider; scrolling back 30 gives 220 and hides
                // it again.
                scrolledY = 0;
                transferCommmentsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        scrolledY += dy;
                        if (scrolledY > firstCellHeight) {
                            if (transferDividerUp != null && transferDividerUp.getVisibility() == View.GONE)
                                transferDividerUp.setVisibility(View.VISIBLE);
                        } else if (transferDividerUp != null && transferDividerUp.getVisibility() == View.VISIBLE)
                            transferDividerUp.setVisibility(View.GONE);
                    }
                });

            }
        }
    }


    int scrolledY;


    /**
     * Wires pull-to-refresh, the not-connected retry, the ad-visibility layout listener, the
     * login-choice sheet buttons, the keyboard listeners and the header click targets.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initListeners() {
        refreshComments.setOnRefreshListener(
                () -> {
                    firstViewDrawn = false;
                    scrolledY = 0;
                    if (transferDividerUp != null && transferDividerUp.getVisibility() == View.VISIBLE)
                        transferDividerUp.setVisibility(View.GONE);

                    // The swipe spinner is stopped at once; progress is shown through
                    // preloadViewLayout instead.
                    refreshComments.setRefreshing(false);
                    if (!isRetrievingCommentsAtTheMoment) {
                        noMoreEntries = false;
                        endableListener.setFetchDownDone(false);


                        // With no pending local votes a plain reset GET is enough. Otherwise a
                        // POST with isItARefresh true sends the votes and reloads the board from
                        // the top.
                        if (myAccumulatedHateCount == 0 && myAccumulatedLikeCount == 0)
                            downloadFirstSetsOfTransferComments();
                        else
                            getOrPostPollResultsFromTheServer(1, true, true, null, null, null, true);

                    }
                    checkIfEmailConfirmed();
                }
        );
        notConnectedRefreshLayout.setOnClickListener(v -> {
            downloadFirstSetsOfTransferComments();
            checkIfEmailConfirmed();
        });

        // Runs on every global layout but only acts when the banner's visibility differs from the
        // value saved in its tag. It then pins the 48dp input bar above the banner or to the
        // bottom of the parent.
        adVisibilityChangedListener = () -> {
            int currentVisibility = bannerAdContainer.getVisibility();

            if ((int) bannerAdContainer.getTag() != currentVisibility) {
                bannerAdContainer.setTag(bannerAdContainer.getVisibility());

                if (textInputLayout != null) {
                    if (currentVisibility == View.VISIBLE) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * context.getResources().getDisplayMetrics().density));
                        layoutParams.addRule(RelativeLayout.ABOVE, bannerAdContainer.getId());
                        textInputLayout.setLayoutParams(layoutParams);
                        textInputLayout.requestLayout();
                    } else if (currentVisibility == View.GONE) {

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * context.getResources().getDisplayMetrics().density));
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        textInputLayout.setLayoutParams(layoutParams);
                        textInputLayout.requestLayout();
                    }
                }
            }
        };

        // The tag must hold an Integer before the listener is added, because the listener unboxes
        // it with an int cast.
        bannerAdContainer.setTag(bannerAdContainer.getVisibility());
        bannerAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(adVisibilityChangedListener);

        vAnonymousPost.setOnClickListener(view -> dLLoginSelect.show());
        btnAnonymous.setOnClickListener(view -> {
            // The "switchOn" tag is checked in updateEditTextBasedOnLogInStatus so the keyboard
            // only opens automatically right after the user picks anonymous posting.
            btnAnonymous.setTag("switchOn");
            // commit() is tried first and apply() used if it reports failure; the field is updated
            // as well so the current screen does not need to reread the preference.
            if (!pref.edit().putInt("anonymousPostAuthorization", 1).commit())
                pref.edit().putInt("anonymousPostAuthorization", 1).apply();
            anonymousPostAuthorization = 1;
            inputEditText.requestFocus();
            updateEditTextBasedOnLogInStatus();

        });
        btnCancel.setOnClickListener(view -> {
            dLLoginSelect.dismiss();
        });
        btnLoginOrSignUp.setOnClickListener(view -> {
            logIn();
        });

        attachKeyboardListener();

        initTransferRelatedViewListeners();

        setKeyboardVisibilityListener(this);
    }

    /**
     * A layout whose bottom edge moved down means the window grew, for example when the soft
     * keyboard closed, so the banner is shown again.
     */
    View.OnLayoutChangeListener keyboardAppearedListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (oldBottom < bottom) {
            showAds();
        }
    };

    /**
     * Guarded so the listener is added at most once; onDestroy removes it.
     */
    public void attachKeyboardListener() {
        if (keyboardListenerAttached) return;
        else keyboardListenerAttached = true;
        wholeView.addOnLayoutChangeListener(keyboardAppearedListener);
    }

    /**
     * Adds the source row to the board and sets up downward-only paging and the header click
     * targets. It needs the adapter from fillTransferRelatedViewsAndAttachRelatedListeners, so it
     * must run after that method.
     */
    public void initTransferRelatedViewListeners() {
        if (readyToDrawTransferRelatedViewsAndAttachListeners()) {
            if (newsUrl != null && !newsUrl.isEmpty()) {
                if (transferCommmentsRecyclerview != null && discussionBoardFragmentRecyclerViewAdapter != null) {
                    // With a news URL the first row is taller, so the divider threshold is 78dp;
                    // without one it is 38dp.
                    discussionBoardFragmentRecyclerViewAdapter.addSource(true, newsUrl);

                    firstCellHeight = (int) (78f * UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                }
            } else {
                if (transferCommmentsRecyclerview != null && discussionBoardFragmentRecyclerViewAdapter != null) {
                    discussionBoardFragmentRecyclerViewAdapter.addSource(false, newsUrl);

                    firstCellHeight = (int) (38f * UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                }
            }


            if (transferCommmentsRecyclerview != null) {
                // Upward fetching is marked done and the top threshold set to 0, so only scrolling
                // to the bottom triggers onLoadMore.
                endableListener.setFetchUpDone(true);
                endableListener.loadingTopDone();
                endableListener.setVisibleThresholdTop(0);
                transferCommmentsRecyclerview.addOnScrollListener(endableListener);
            }

            View.OnClickListener onPlayerClick = v -> {
                // Player navigation is allowed only when Utils.isPlayerFollowable accepts the
                // player's league category.
                if (Utils.isPlayerFollowable(playerLeagueCategory)) {
                    startDetailedActivity(new StartDetailedActivityEvent(playerId, 2, sport, 0, false, null, playerLeagueCategory));
                }
            };

            if (transferPlayerImageLayout != null)
                transferPlayerImageLayout.setOnClickListener(onPlayerClick);

            if (transferPlayerName != null) transferPlayerName.setOnClickListener(onPlayerClick);

            View.OnClickListener onFromTeamClick = v -> {
                // Team navigation is skipped for category -1 (not in Realm or unknown) and 0.
                if (fromTeamLeagueCategory != -1 && fromTeamLeagueCategory != 0)
                    startDetailedActivity(new StartDetailedActivityEvent(fromTeamId, 1, sport, 110, false, null, fromTeamLeagueCategory));
            };

            if (transferFromTeamImage != null)
                transferFromTeamImage.setOnClickListener(onFromTeamClick);

            if (transferFromTeamName != null)
                transferFromTeamName.setOnClickListener(onFromTeamClick);

            View.OnClickListener onToTeamClick = v -> {
                if (toTeamLeagueCategory != -1 && toTeamLeagueCategory != 0)
                    startDetailedActivity(new StartDetailedActivityEvent(toTeamId, 1, sport, 110, false, null, toTeamLeagueCategory));
            };

            if (transferToTeamImage != null) transferToTeamImage.setOnClickListener(onToTeamClick);

            if (transferToTeamName != null) transferToTeamName.setOnClickListener(onToTeamClick);

        }
    }


    /**
     * Downloads the first page when there is no adapter or it holds at most one item. It also
     * registers for bus events, loads the banner and logs the page view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onResumeCalled = true;
        if (discussionBoardFragmentRecyclerViewAdapter == null || discussionBoardFragmentRecyclerViewAdapter.getItemCount() <= 1) {
            downloadFirstSetsOfTransferComments();
        }

        try {
            bus.register(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        loadAdBanner();

        sendPageMovementRelatedLogs();
    }

    /**
     * Any votes not yet sent are flushed as a POST with data type "p" that keeps existing data.
     * Banners are then cleared, the 30-second reload is cancelled, and bus registration is undone
     * to pair with onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (myAccumulatedLikeCount != 0 || myAccumulatedHateCount != 0)
            getOrPostPollResultsFromTheServer(1, true, false, null, null, null, false);

        removeAllBanners();

        if (mHandler != null)
            mHandler.removeCallbacks(loadNativeAdRunnable);

        try {
            bus.unregister(this);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the ad-visibility and keyboard layout listeners so they no longer reference this
        // activity once it is destroyed.
        if (bannerAdContainer != null && bannerAdContainer.getViewTreeObserver() != null)
            bannerAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(adVisibilityChangedListener);

        if (keyboardListenerAttached) {
            wholeView.removeOnLayoutChangeListener(keyboardAppearedListener);
            keyboardListenerAttached = false;
        }


        // The Facebook and Google views are destroyed before the views are unbound.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        if (adView != null) adView.destroy();

        // Butterknife unbinding
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Back first closes the first-write popup if it is open. Otherwise, for push entries, the ad
     * parameters are written synchronously with commit() before leaving.
     */
    @Override
    public void onBackPressed() {
        if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
            firstWritePopupWindow.dismiss();
        } else {
            if (enteredFromPush)
                pref.edit().putString("AdParamPref", adParamsInString()).commit();

            Bundle bundle = new Bundle();
            bundle.putInt("fzIndex", fzIndex);
            bundle.putInt("transferLike", (int) (myAccumulatedLikeCount + lastReceivedLikeCount));
            bundle.putInt("transferHate", (int) (myAccumulatedHateCount + lastReceivedHateCount));

            super.onBackPressed();
        }
    }

    /**
     * Returning from login or another screen refreshes the input state. When logged in, the
     * adapter gets the account id and rebinds all rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateEditTextBasedOnLogInStatus();

        if (pref.getInt("logInType", 0) != 0 && discussionBoardFragmentRecyclerViewAdapter != null) {
            discussionBoardFragmentRecyclerViewAdapter.setUserAccountId(getAccountId());
            discussionBoardFragmentRecyclerViewAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.moveBack)
    public void moveBack() {
        onBackPressed();
    }


    /**
     * Closing the keyboard also hides the side-choice row; showKeyboard does the reverse and hides
     * the banner.
     */
    public void hideKeyboard() {
        if (inputEditText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        isKeyboardOpen = false;
        hideChoiceLayout();
    }

    private void showKeyboard() {
        if (inputEditText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.showSoftInput(inputEditText, 0);
            }
        }
        isKeyboardOpen = true;
        hideAds();
        showChoiceLayout();
    }

    /**
     * The banner is only made visible when an ad type is configured; hiding it has no such check.
     */
    public void showAds() {
        try {
            if (bannerAdContainer != null && adType != Constants.ADTYPE_NONE) {
                bannerAdContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void hideAds() {
        try {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * While an email-login confirmation is pending, touches on the input are consumed (the
     * listener returns true) and posting is disabled until checkIfEmailConfirmedView.onSuccess
     * unlocks them.
     */
    public void checkIfEmailConfirmed() {
        if (pref != null && UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {
            inputEditText.setOnTouchListener((v, event) -> true);
            postOrLogin.setClickable(false);

            checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
            getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed((userAgent), String.valueOf(userId), locale, pref.getString("EmailId", "")));
        }
    }

    /**
     * Three input states. No login and no anonymous permission locks the input. An email login
     * still unconfirmed, without anonymous permission, starts the confirmation check. Every other
     * case unlocks the input.
     */
    public void updateEditTextBasedOnLogInStatus() {
        try {
            int logInType = pref.getInt("logInType", 0);

            if (logInType == 0 && anonymousPostAuthorization == 0) {
                postOrLogin.setClickable(false);

                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                postOrLogin.setText(getString(R.string.WO331));
                inputEditText.setOnTouchListener((v, event) -> true);
                inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                inputEditText.setHint(getString(R.string.SS111));

            } else {

                if (pref != null && UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && anonymousPostAuthorization == 0) {
                    inputEditText.setOnTouchListener((v, event) -> true);
                    postOrLogin.setClickable(false);
                    checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
                    getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId), locale, pref.getString("EmailId", "")));
                } else {
                    // Anonymous posting is allowed when there is no login or the email is
                    // unconfirmed. The keyboard is opened after 200 ms only if the anonymous
                    // button was the trigger.
                    if ((logInType == 0 || UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) && anonymousPostAuthorization == 1) {
                        mayTouchInputEditText = true;
                        if (btnAnonymous.getTag().equals("switchOn")) {
                            inputEditText.requestFocus();
                            inputEditText.postDelayed(() -> {
                                showKeyboard();
                            }, 200);
                        }
                        updateEditTextWhenLoggedIn();
                    } else {
                        mayTouchInputEditText = true;
                        updateEditTextWhenLoggedIn();
                    }
                }


            }

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    /**
     * Unlocks the input. It closes the login sheet, hides the anonymous-post overlay, and installs
     * the post click, touch, editor, back-key and 130-byte text listeners.
     */
    private void updateEditTextWhenLoggedIn() {
        try {
            if (dLLoginSelect.isShowing()) dLLoginSelect.dismiss();
            if (vAnonymousPost.getVisibility() == View.VISIBLE)
                vAnonymousPost.setVisibility(View.GONE);
            postOrLogin.setText(getString(R.string.WO331));
            postOrLogin.setClickable(false);
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            inputEditText.setCursorVisible(true);

            //set text color of post on new comment
            if (inputEditText.getText() == null || inputEditText.getText().toString().equals("")) {
                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

            } else {
                postOrLogin.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));

            }

            postOrLogin.setOnClickListener(v -> {
                postComments();
                try {
                    hideKeyboard();

                } catch (Exception e) {
                    isKeyboardOpen = false;
                }
            });

            // The listener returns false, so the EditText still handles the touch itself. On
            // finger-up it only opens the keyboard if it is not already open and touching is
            // allowed.
            inputEditText.setOnTouchListener((v, event) -> {
                if (mayTouchInputEditText) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!isKeyboardOpen) {
                            hideAds();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                                showChoiceLayout();
                            }
                            isKeyboardOpen = true;
                        }
                    }
                }

                return false;
            });
            inputEditText.setHint(getString(R.string.SS111));

            inputEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) hideKeyboard();
                return false;
            });

            // Back released while the IME is up closes the keyboard along with the choice row.
            inputEditText.setKeyImeChangeListener((keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard();
                } else {
                    int numBtye = inputEditText.getText().toString().getBytes().length;
                }
                return false;
            });


            // The limit is 130 bytes in the platform default encoding (UTF-8 on Android), not 130
            // characters. Example: 43 three-byte characters are 129 bytes, and a 44th makes 132,
            // so the edit is rolled back.
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    // The snapshot is only taken while the text is within the limit, so a rollback
                    // always restores text that fits.
                    if (s.toString().getBytes().length <= 130) {
                        previousString = inputEditText.getText().toString();
                        previousCursorPosition = inputEditText.getSelectionEnd();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Restoring with setText fires the watcher again; that nested pass sees text
                    // within the limit, so it does not loop.
                    if (s.toString().getBytes().length > 130) {
                        inputEditText.setText(previousString);
                        inputEditText.setSelection(previousCursorPosition);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        // After a rollback the text equals the snapshot, so only the empty-text
                        // check in the else branch runs.
                        if (!previousString.equals(s.toString())) {
                            // Empty or whitespace-only text disables posting; any non-blank text
                            // enables it.
                            if ((s.length() == 0 && previousString.length() > 0) || (s.toString().trim().length() == 0)) {

                                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                                postOrLogin.setClickable(false);
                                if (!mayTouchInputEditText) mayTouchInputEditText = true;
                            } else if (s.toString().trim().length() > 0) {
                                postOrLogin.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));
                                postOrLogin.setClickable(true);
                            }

                            // The counter shows the snapshot's byte count when the limit is
                            // exceeded, so it never reads above 130.
                            if (s.toString().getBytes().length > 130) {
                                numBytes.setText(UtilFuncs.createNumBytesString(context, previousString.getBytes().length, 130, themeType));

                            } else {
                                numBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 130, themeType));
                            }

                            int lineCnt = inputEditText.getLineCount();
                            RelativeLayout.LayoutParams layoutParams;
                            switch (lineCnt) {
                                case 1:
                                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));

                                    break;
                                case 2:
                                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (64 * density));

                                    break;
                                default:
                                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (80 * density));
                                    break;

                            }
                            if (bannerAdContainer != null && bannerAdContainer.getVisibility() == View.VISIBLE) {
                                layoutParams.addRule(RelativeLayout.ABOVE, bannerAdContainer.getId());
                            } else
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                            textInputLayout.setLayoutParams(layoutParams);

                        } else {
                            if (s.length() == 0) {
                                postOrLogin.setClickable(false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        Timber.e(e);

                    }
                }
            });
            numBytes.setVisibility(View.VISIBLE);
            numBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, themeType));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Treats the keyboard as shown when the root view height exceeds the visible frame by at least
     * 148dp (100dp before Lollipop). Example: at density 3 the threshold is 444 px, and a root of
     * 2400 with a visible frame of 1500 leaves 900, so it counts as shown.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();
                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    boolean isShown = parentView.getRootView().getHeight() - (rect.bottom - rect.top) >= estimatedKeyboardHeight;

                    // Only changes are reported, so repeated layouts with the keyboard in the same
                    // state do nothing.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Timber.e(ex);
        }
    }

    /**
     * Only the keyboard appearing is acted on; hiding is handled by hideKeyboard from the back
     * key, Done or posting.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            try {
                showKeyboard();
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    /**
     * Posts the typed comment with the chosen side. The text must be 1 to 130 bytes, and the login
     * platform and id are attached for types 1 to 4; with no login both stay empty strings.
     */
    public void postComments() {

        if (readyToDrawTransferRelatedViewsAndAttachListeners()) {
            String inputText = inputEditText.getText().toString();

            if (inputText.length() > 0 && inputText.getBytes().length <= 130) {
                postOrLogin.setClickable(false);
                noMoreEntries = false;
                myCommentPostDate = DateUtilFuncs.getNow();

                BoardCommentElementPost newPost = new BoardCommentElementPost();
                newPost.setItem(currentChoice);
                newPost.setText(inputText);

                List<BoardCommentElementPost> comments = new ArrayList<>();
                comments.add(newPost);

                String authPlatform = "";
                String authUserId = "";

                int logInType = pref.getInt("logInType", 0);
                switch (logInType) {
                    case 1:
                        authPlatform = "facebook";
                        authUserId = pref.getString("fbId", "");
                        break;
                    case 2:
                        authPlatform = "google";
                        authUserId = pref.getString("GoogleId", "");
                        break;
                    case 3:
                        authPlatform = "line";
                        authUserId = pref.getString("LineId", "");
                        break;
                    case 4:
                        authPlatform = "email";
                        authUserId = pref.getString("EmailId", "");
                        break;
                }


                // Input touches stay blocked until the post's response or error sets this flag
                // again.
                if (mayTouchInputEditText) mayTouchInputEditText = false;
                getOrPostPollResultsFromTheServer(1, true, true, comments, authPlatform, authUserId, false);
            }
        }

    }

    /**
     * Only logged-in users have an account id; otherwise null is returned even if one is stored.
     */
    private String getAccountId() {
        return pref.getInt("logInType", 0) != 0 ? pref.getString("AccountIdPref", null) : null;
    }

    /**
     * A reset GET: data type "1" with no last comment time, so the board is rebuilt from the top.
     */
    public void downloadFirstSetsOfTransferComments() {
        isRetrievingCommentsAtTheMoment = true;
        getOrPostPollResultsFromTheServer(0, true, true, null, null, null, false);

    }

    public void downloadMoreTransferComments() {
        isRetrievingCommentsAtTheMoment = true;
        // The next page: no reset, so downloadPollsAndComments sends the memento's last comment
        // time.
        showSavedCommentsOrDownloadMore(false, 0, dataTypeToReceive(true, true), null);
    }

    /**
     * Opens login for a result. The current intent's data goes into the login intent so it can
     * come back to this transfer.
     */
    public void logIn() {
        int requestCode = Constants.TRANSFERACTIVITY_REQUESTCODE;
        Bundle bundle = new Bundle();
        bundle.putInt("activityThatCalledLoginOut", requestCode);
        Intent intent = new Intent(context, LogInOrOutActivity.class);
        UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        intent.putExtras(bundle);
        startActivityForResult(intent, Constants.LOGINACTIVITY_REQUESTCODE);
    }

    /**
     * getOrPost 0 always becomes a reset GET and ignores the other arguments. For 1, pending likes
     * (item 1) and hates (item 2) are added as poll entries and the request goes out as a POST.
     */
    public void getOrPostPollResultsFromTheServer(int getOrPost, boolean firstSetOfComments, boolean boardSort, List<BoardCommentElementPost> comments, String authPlatForm, String userIdNumber, boolean isItARefresh) {
        try {
            List<PollResultElementPost> poll = null;


            if (getOrPost == 0) {
                showSavedCommentsOrDownloadMore(true, 0, dataTypeToReceive(true, true), null);
                return;
            } else {
                poll = new ArrayList<>();
                // A POST with both firstSetOfComments and boardSort false returns before sending
                // anything.
                if (!firstSetOfComments && !boardSort) {
                    return;
                }
            }


            if (myAccumulatedLikeCount != 0) {
                PollResultElementPost pollResultElementPost = new PollResultElementPost();
                pollResultElementPost.setItem(1);
                pollResultElementPost.setNumber(myAccumulatedLikeCount);
                poll.add(pollResultElementPost);

                try {
                    sendCHE01OrTRA02RegularEvent(2, true, myAccumulatedLikeCount, infoId);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }


            }
            if (myAccumulatedHateCount != 0) {
                PollResultElementPost pollResultElementPost = new PollResultElementPost();
                pollResultElementPost.setItem(2);
                pollResultElementPost.setNumber(myAccumulatedHateCount);
                poll.add(pollResultElementPost);

                try {
                    sendCHE01OrTRA02RegularEvent(2, false, myAccumulatedHateCount, infoId);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            }


            PollAndCommentsToSend pollAndCommentsToSend = new PollAndCommentsToSend();
            pollAndCommentsToSend.setPoll(poll);
            pollAndCommentsToSend.setComment(comments);
            pollAndCommentsToSend.setAuth_platform(authPlatForm);
            pollAndCommentsToSend.setUser_id(userIdNumber);

            // Posting a comment or refreshing clears the board first. A vote-only flush, as from
            // onPause, keeps it.
            boolean removePreviousData = comments != null || isItARefresh;

            showSavedCommentsOrDownloadMore(removePreviousData, 1, dataTypeToReceive(firstSetOfComments, boardSort), pollAndCommentsToSend);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Logs the page view with the transfer id and the ad parameters from the intent.
     */
    public void sendPageMovementRelatedLogs() {
        Map<String, String> event_properties = new ArrayMap<>();
        event_properties.put("content_id", String.valueOf(infoId));
        event_properties.put("ad", UtilFuncs.adOnlyString(getIntent()));
        sendPageMoveEvent("MI01", event_properties);
    }

    /**
     * For activities opened from a push, runs once per instance. It replays stored push-received
     * events, clears the stored lists, logs the entry and sets a flag in preferences.
     */
    @Override
    protected void onStart() {
        super.onStart();

        enteredFromPush = getIntent().getBooleanExtra("enteredFromPush", false);
        if (enteredFromPush && !pushLogAlreadySent) {
            pushLogAlreadySent = true;
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();

            try {
                String pus01_ts = pref.getString("pus01_ts", "");
                String[] push_ts_stringList = pus01_ts.split(",");

                String pus01_val_cnt = pref.getString("pus01_val_cnt", "");
                String[] val_cnt_stringList = pus01_val_cnt.split(",");

                String pus01_val_int = pref.getString("pus01_val_int", "");
                String[] val_int_stringList = pus01_val_int.split(",");

                String pus01_val_str = pref.getString("pus01_val_str", "");
                String[] val_str_stringList = pus01_val_str.split(",");

                String pus01_content_id = pref.getString("pus01_content_id", "");
                String[] content_id_stringList = pus01_content_id.split(",");

                String pus01_locale = pref.getString("pus01_locale", "");
                String[] locale_stringList = pus01_locale.split(",");

                // "".split(",") yields one empty element, so the explicit empty check is needed.
                // The lists must have equal lengths, except locale, which may be shorter and then
                // gives "". Example: "a,b" timestamps with a single count send nothing.
                if (!pus01_ts.isEmpty() &&
                        push_ts_stringList.length == val_cnt_stringList.length &&
                        val_cnt_stringList.length == val_int_stringList.length &&
                        val_int_stringList.length == val_str_stringList.length &&
                        val_str_stringList.length == content_id_stringList.length
                ) {
                    for (int i = 0; i < push_ts_stringList.length; i++) {
                        Map<String, String> event_properties = new ArrayMap<>();
                        event_properties.put("ts", push_ts_stringList[i]);
                        event_properties.put("val_cnt", val_cnt_stringList[i]);
                        event_properties.put("val_int", val_int_stringList[i]);
                        event_properties.put("val_str", val_str_stringList[i]);
                        event_properties.put("content_id", content_id_stringList[i]);
                        event_properties.put("locale", i < locale_stringList.length ? locale_stringList[i] : "");

                        sendPushReceivedEvent(event_properties);
                    }
                }

                // The stored lists are cleared whether or not they were sent, so a mismatched set
                // is never retried.
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt", "").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale", "").apply();
            } catch (Exception e) {
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt", "").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale", "").apply();
            }
            Map<String, String> ms02_event_properties = new ArrayMap<>();
            ms02_event_properties.put("content_id", String.valueOf(infoId));
            ms02_event_properties.put("val_int", String.valueOf(0));
            ms02_event_properties.put("val_cnt", String.valueOf(0));
            ms02_event_properties.put("val_str", getIntent().getStringExtra("page"));
            ms02_event_properties.put("locale", getIntent().getStringExtra("locale"));

            sendEnteredFromPushEvent(ms02_event_properties);

            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", true).apply();
        }


    }


    public boolean isPollAndCommentsMementoReady() {
        return pollAndCommentsMemento != null;
    }

    /**
     * Sends no request until the memento exists.
     */
    public void showSavedCommentsOrDownloadMore(boolean removePreviousData, int getOrPostPollAndComments, String dataTypeToReceive, PollAndCommentsToSend pollAndCommentsToSend) {


        if (isPollAndCommentsMementoReady()) {
            downloadPollsAndComments(0, removePreviousData, getOrPostPollAndComments, dataTypeToReceive, pollAndCommentsToSend);
        }
    }


    /**
     * Issues the actual GET or POST. A reset empties the adapter, the comment list and the memento
     * and forces data type "1". Requests of a kind already in flight are skipped.
     */
    public void downloadPollsAndComments(int repeatCount, boolean reset, int getOrPost, String dataType, PollAndCommentsToSend pollAndCommentsToSend) {
        if (isPollAndCommentsMementoReady()) {
            String previousDataTypeReceived = dataType;

            if (reset) {
                removeEverything();
                pollAndCommentsMemento.removeAllPreviouslySavedInfo();
                previousDataTypeReceived = "1";
            }

            getOrPostPollAndBoardCommentsPresenter.attachView(pollAndCommentsReceivedShowInfoView);

            // A null last comment time asks for the newest comments; otherwise the memento's time
            // continues paging from the oldest shown.
            String lastCommentTime = reset ? null : pollAndCommentsMemento.getLastCommentTime();

            // A POST waits only for another POST; a GET in flight does not block it. The success
            // handler then drops that GET's result.
            if (getOrPost == 1 && !pollAndCommentsMemento.isPostingAtTheMoment()) {
                showProgressLayout();
                Timber.d("fixtureStatuspost");
                pollAndCommentsMemento.setPostingAtTheMoment(true);

                // Data type "b" is sent as "1" on POST requests.
                previousDataTypeReceived = previousDataTypeReceived.equals("b") ? "1" : previousDataTypeReceived;
                getDisposableManager().add(getOrPostPollAndBoardCommentsPresenter.postPollAndComments(userAgent, userId, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(), 0, previousDataTypeReceived, lastCommentTime, reset, pollAndCommentsToSend, fromTeamId, toTeamId, 0L, 0L, pollAndCommentsToSend.getComment() != null));

                try {
                    Map<String, String> event_properties = new ArrayMap<>();
                    event_properties.put("val_bol", Integer.toString(currentChoice));
                    // For a vote-only POST the comment list is null, so this throws and the empty
                    // catch skips the TRA01 event; only comment posts are logged.
                    event_properties.put("val_cnt", String.valueOf(pollAndCommentsToSend.getComment().get(0).getText().getBytes().length));
                    event_properties.put("locale", locale);

                    // Login types map to event codes: 1 to 2, 2 to 3, 3 to 4, 4 to 1; no login
                    // stays 0.
                    int autehnticateType = 0;

                    int logInType = pref.getInt("logInType", 0);
                    switch (logInType) {
                        case 1:
                            autehnticateType = 2;
                            break;
                        case 2:
                            autehnticateType = 3;
                            break;
                        case 3:
                            autehnticateType = 4;
                            break;
                        case 4:
                            autehnticateType = 1;
                            break;
                    }

                    event_properties.put("val_int", String.valueOf(autehnticateType));
                    event_properties.put("val_str", pollAndCommentsToSend.getUser_id());

                    sendRegularEvent(TRANSFER_COMMENT_EVENT_TYPE, event_properties);

                } catch (Exception ignored) {
                }

            } else if (getOrPost == 0 && !pollAndCommentsMemento.isPostingAtTheMoment() && !pollAndCommentsMemento.isGettingAtTheMoment()) {
                showProgressLayout();

                pollAndCommentsMemento.setGettingAtTheMoment(true);
                boolean getTransfer;

                // Transfer data is requested until the header is fillable, the player position is
                // known and the transfer data has been received.
                if (!readyToDrawTransferRelatedViewsAndAttachListeners() || (((playerPosition == null || playerPosition.isEmpty())) || !transferRelatedInfoAlreadyReceived))
                    getTransfer = true;
                else getTransfer = false;
                getDisposableManager().add(getOrPostPollAndBoardCommentsPresenter.getPollAndComments(userAgent, userId, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(), getTransfer ? 1 : 0, previousDataTypeReceived, lastCommentTime, reset, fromTeamId, toTeamId));
            }
        }
    }


    /**
     * Counts only move up. Example: last like count 10 and server 8 keeps 10; server 12 sets 12.
     * Item 1 is likes, item 2 hates.
     */
    public void applyReceivedPollResults
            (List<PollResultElementGet>
                     pollResultElementGet) {
        try {


            for (PollResultElementGet pollResult : pollResultElementGet) {
                if (pollResult.getItem() == 1 && pollResult.getNumber() >= lastReceivedLikeCount) {
                    lastReceivedLikeCount = pollResult.getNumber();

                } else if (pollResult.getItem() == 2 && pollResult.getNumber() >= lastReceivedHateCount) {
                    lastReceivedHateCount = pollResult.getNumber();

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Adds pending local votes to the last server totals, capping at Long.MAX_VALUE. Example: 10
     * received plus 3 local gives 13, stored as received with local reset to 0. With no local
     * votes the totals stay as they are.
     */
    public void changeUiOfVoteLayout() {
        try {
            long temporaryTotalLikeCount = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(myAccumulatedLikeCount, lastReceivedLikeCount);
            long temporaryTotalHateCount = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(myAccumulatedHateCount, lastReceivedHateCount);
            if (lastReceivedLikeCount < temporaryTotalLikeCount) {
                lastReceivedLikeCount = temporaryTotalLikeCount;
                myAccumulatedLikeCount = 0;
            }

            if (lastReceivedHateCount < temporaryTotalHateCount) {
                lastReceivedHateCount = temporaryTotalHateCount;
                myAccumulatedHateCount = 0;
            }


            discussionBoardFragmentRecyclerViewAdapter.updateVoteCount(lastReceivedLikeCount, lastReceivedHateCount, true);

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    /**
     * When the response carries a transfer with a player id, the header fields are overwritten
     * from it and the header is rebuilt before the comments are drawn. Then either the error state
     * or the new comments are shown.
     */
    public void drawPollAndCommentsElements(int getRand, boolean forceUpdate, List<BoardCommentElementGet> boardCommentElementGetList, List<PollResultElementGet> pollResultElementGet, int maxNumComment, boolean needToScrollDown, int getOrPostPollAndBoardComments, int receivedBeforePruning, String
            typeReceived, boolean isPostedResponseReceived, Transfer transferResponse) {
        try {
            if (isPollAndCommentsMementoReady()) {
                if (transferResponse != null && transferResponse.getPlayer_id() != null) {
                    if (transferResponse.getType() != null) {
                        if (transferResponse.getType().equals("official"))
                            newsType = NEWSSTATUS_OFFICIAL;
                        else if (transferResponse.getType().equals("agreed"))
                            newsType = NEWSSTATUS_AGREED;
                        else if (transferResponse.getType().equals("bid"))
                            newsType = NEWSSTATUS_BID;
                        else newsType = NEWSSTATUS_RUMOR;
                    } else newsType = NEWSSTATUS_RUMOR;

                    if (transferResponse.getIs_loan() == 0)
                        moveType = MOVETYPE_TRANSFER;
                    else if (transferResponse.getIs_loan() == 1)
                        moveType = MOVETYPE_LOAN;

                    newsUrl = transferResponse.getSource();
                    playerPosition = transferResponse.getPosition();
                    sport = transferResponse.getSport();

                    fromTeamId = transferResponse.getFrom_team_id();
                    fromTeamName = transferResponse.getFrom_team_name();
                    fromTeamImageLink = transferResponse.getFrom_team_image_link();
                    fromTeamImageCacheLevel = transferResponse.getFrom_team_image_cache_level();
                    fromTeamLeagueCategory = transferResponse.getFrom_team_league_category();

                    toTeamId = transferResponse.getTo_team_id();
                    toTeamName = transferResponse.getTo_team_name();
                    toTeamImageLink = transferResponse.getTo_team_image_link();
                    toTeamImageCacheLevel = transferResponse.getTo_team_image_cache_level();
                    toTeamLeagueCategory = transferResponse.getTo_team_league_category();


                    playerId = transferResponse.getPlayer_id();
                    playerName = transferResponse.getPlayer_name();
                    playerImageLink = transferResponse.getPlayer_image_link();
                    playerImageCacheLevel = transferResponse.getPlayer_image_cache_level();
                    playerLeagueCategory = transferResponse.getPlayer_league_category();

                    // Fee and contract text are converted for display by language before being put
                    // in the header.
                    fillTransferRelatedViewsAndAttachRelatedListeners(UtilFuncs.adjustTransferMoneyToLocalUnits(context, appLang, transferResponse.getFee(), transferResponse.getFee_currency(), transferResponse.getFee_info()),
                            UtilFuncs.datesToShowInTransfer(context, transferResponse.getContract_dt(), transferResponse.getContract_info(), appLang), true);

                    initTransferRelatedViewListeners();
                }


                // forceUpdate is true from every shown caller, so any non-error response reaches
                // updateInfo.
                if (getOrPostPollAndBoardComments == -5) {
                    handleError();
                } else if (forceUpdate || boardCommentElementGetList.size() != getCommentListSize()) {
                    updateInfo(pollResultElementGet, boardCommentElementGetList, maxNumComment, needToScrollDown, getOrPostPollAndBoardComments, receivedBeforePruning, typeReceived, isPostedResponseReceived);
                }

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    public void showProgressLayout() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the progress layout's space, so the page does not reflow
     * when it hides.
     */
    public void removeAllLoadingScreens() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the list if anything arrived, applies poll counts, and appends or replaces comments.
     * It then decides whether paging has ended and releases the input and paging locks.
     */
    public void updateInfo(final List<PollResultElementGet> pollResultElementGetList, final List<BoardCommentElementGet> boardCommentElementGetList, int
            maxNumComment, final boolean refresh, final int getOrPostPollAndComments, final int receivedBeforePruning, String dataTypeReceived, boolean
                                   isItPostedComment) {
        if ((pollResultElementGetList != null && !pollResultElementGetList.isEmpty()) || (boardCommentElementGetList != null && !boardCommentElementGetList.isEmpty())) {

            if (transferCommmentsRecyclerview != null && transferCommmentsRecyclerview.getVisibility() != View.VISIBLE)
                transferCommmentsRecyclerview.setVisibility(View.VISIBLE);

            if (notConnectedRefreshLayout != null && notConnectedRefreshLayout.getVisibility() != View.GONE)
                notConnectedRefreshLayout.setVisibility(View.GONE);

        }

        if (pollResultElementGetList != null && !pollResultElementGetList.isEmpty()) {

            applyReceivedPollResults(pollResultElementGetList);

            changeUiOfVoteLayout();
        }

        if (boardCommentElementGetList != null) {

            // A page shorter than the server's page size ends paging. Example: 12 received with a
            // maximum of 20 sets noMoreEntries; exactly 20 keeps paging on. The count is taken
            // before pruning.
            if (receivedBeforePruning < maxNumComment)
                noMoreEntries = true;

            addReceivedCommentsToTheBoardAdapter(boardCommentElementGetList, refresh, getOrPostPollAndComments, dataTypeReceived, isItPostedComment);

            if (noMoreEntries) {
                endableListener.setFetchDownDone(true);
            }

            if (!mayTouchInputEditText) mayTouchInputEditText = true;


            // A GET releases the paging lock. A POST only sets setInputEditTextClickableLater,
            // because the lock belongs to GET paging.
            if (getOrPostPollAndComments == 0) {
                if (isRetrievingCommentsAtTheMoment) isRetrievingCommentsAtTheMoment = false;
            } else setInputEditTextClickableLater = true;


            // Any POST response clears the input, including a vote-only flush.
            if (getOrPostPollAndComments != 0) inputEditText.setText("");
            endableListener.loadingDone();

            if (!textInputLayout.isClickable()) textInputLayout.setClickable(true);
        }
    }

    /**
     * For a posted comment the user's own text is put at the top locally, built from the input
     * before it is cleared. With refresh the adapter list is replaced and scrolled to the top;
     * otherwise comments are appended.
     */
    public void addReceivedCommentsToTheBoardAdapter(List<BoardCommentElementGet> receivedBoardAdapterElements, boolean refresh, int getOrPostPollAndComments, String dataTypeReceived, boolean isItPostedComment) {

        try {
            if (getOrPostPollAndComments == 1 && isItPostedComment) {
                receivedBoardAdapterElements.add(0, createMyPostToPutOnTop());
                postOrLogin.setClickable(false);
            }

            if (refresh) {
                discussionBoardFragmentRecyclerViewAdapter.refreshBoardCommentElementGetList(receivedBoardAdapterElements);
                layoutManager.scrollToPosition(0);
            } else {

                if (refreshComments != null) {
                    refreshComments.destroyDrawingCache();
                    refreshComments.clearAnimation();
                }

                discussionBoardFragmentRecyclerViewAdapter.addCommentsToBottom(receivedBoardAdapterElements, false, -1, -1);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    /**
     * Releases the input and paging locks. An empty board shows the not-connected view; otherwise
     * a single retry row is added at the bottom unless the previous call already failed.
     */
    public void handleError() {
        if (postOrLogin != null) postOrLogin.setClickable(true);

        if (textInputLayout != null && !textInputLayout.isClickable()) textInputLayout.setClickable(true);
        if (!mayTouchInputEditText) mayTouchInputEditText = true;

        if (setInputEditTextClickableLater) setInputEditTextClickableLater = false;

        endableListener.loadingDone();

        if (isEmpty()) {
            if (notConnectedRefreshLayout != null) {
                isRetrievingCommentsAtTheMoment = false;
                notConnectedRefreshLayout.setVisibility(View.VISIBLE);
            }
            showNotConnectedMessageOrOtherErrorMessage();
        } else {
            isRetrievingCommentsAtTheMoment = false;
            if (discussionBoardFragmentRecyclerViewAdapter != null && !discussionBoardFragmentRecyclerViewAdapter.isLastCallFailed()) {
                if (transferCommmentsRecyclerview != null) {
                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                    extraCallFailed.setSpinnerIndex(-4);
                    extraCallFailed.setFragmentIndex(0);
                    discussionBoardFragmentRecyclerViewAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
                }
            }

        }
    }

    /**
     * With no adapter the board counts as empty, so errors show the not-connected view.
     */
    public boolean isEmpty() {
        return discussionBoardFragmentRecyclerViewAdapter == null || discussionBoardFragmentRecyclerViewAdapter.getCommentCount() == 0;
    }

    public void removeEverything() {

        if (discussionBoardFragmentRecyclerViewAdapter != null) {

            discussionBoardFragmentRecyclerViewAdapter.removeEverything();
        }


        if (commentList != null) commentList.clear();
    }

    public int getCommentListSize() {
        if (commentList == null) return 0;
        else return commentList.size();
    }

    /**
     * Builds the local copy of the user's comment. Newlines become spaces, the name comes from the
     * login type or "user" plus the anonymous key, and line count defaults to 5 if measuring
     * fails.
     */
    public BoardCommentElementGet createMyPostToPutOnTop() {
        BoardCommentElementGet boardCommentElementGet = new BoardCommentElementGet();
        boardCommentElementGet.setItem(currentChoice);
        boardCommentElementGet.setText(inputEditText.getText().toString().replace('\n', ' '));

        int logInType = pref.getInt("logInType", 0);
        if (logInType == 1) {
            boardCommentElementGet.setUsername(pref.getString("FBUserName", ""));
        } else if (logInType == 2) {
            boardCommentElementGet.setUsername(pref.getString("GoogleUserName", ""));
        } else if (logInType == 3) {
            boardCommentElementGet.setUsername(pref.getString("LineUserName", ""));
        } else if (logInType == 4) {
            boardCommentElementGet.setUsername(pref.getString("EmailUserName", ""));
        } else if (anonymousPostAuthorization == 1) {
            boardCommentElementGet.setUsername("user" + userId);
        }
        boardCommentElementGet.setUt(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(myCommentPostDate, context, appLang, true));
        boardCommentElementGet.setAccount_id(getAccountId());
        try {
            boardCommentElementGet.setLineCount(Utils.getLineCount(inputEditText.getText().toString().replace('\n', ' '), density, (int) (context.getResources().getDisplayMetrics().widthPixels / density), 12, 60, regular, 5));
        } catch (Exception ignored) {
            boardCommentElementGet.setLineCount(5);
        }

        // Team rows are looked up to give the badge image its cache version; a team missing from
        // Realm leaves it unset.
        Team teamSimple1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(fromTeamId, true, realm, appLang);
        Team teamSimple2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(toTeamId, true, realm, appLang);
        setTeamImageUrlForBoardCommentElement(boardCommentElementGet, teamSimple1, teamSimple2);

        return boardCommentElementGet;
    }

    /**
     * Opens the player or team screen and passes the current ad parameters; the list of viewed ads
     * is cleared after it is encoded.
     */
    public void startDetailedActivity(StartDetailedActivityEvent
                                              startDetailedActivityEvent) {
        Intent intent = new Intent(this, DetailedActivity.class);
        intent.putExtra("infoType", startDetailedActivityEvent.getInfoType());
        intent.putExtra("sportType", startDetailedActivityEvent.getSportType());
        intent.putExtra("infoId", startDetailedActivityEvent.getInfoId());
        intent.putExtra("category_cd", startDetailedActivityEvent.getCategory_cd());
        intent.putExtra("leagueCategory", startDetailedActivityEvent.getLeagueCategory());
        intent.putExtra("pageNum", startDetailedActivityEvent.getPageNum());
        intent.putExtra("ad", adParamsInString());
        getAdsViewed().clear();
        if (startDetailedActivityEvent.getBundle() != null)
            intent.putExtras(startDetailedActivityEvent.getBundle());

        startActivityForResult(intent, Constants.DETAILEDACTIVITY_REQUESTCODE);
    }


    /**
     * Empties the banner and puts back the placeholder background while paused.
     */
    public void removeAllBanners() {
        try {
            removeViewsInBannerAd();

            bannerAdContainer.setBackground(adBtDrawable);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Timber.e(ex);
        }
    }

    public void removeViewsInBannerAd() {
        if (bannerAdContainer != null)
            bannerAdContainer.removeAllViews();
    }


    /**
     * Builds the banner for the configured network, then starts the reload cycle through
     * loadNative. AdMob gets a fresh view each time. Facebook may fall through to Mintegral setup
     * as a fallback, and Mintegral is set up once.
     */
    public void loadAdBanner() {
        try {
            switch (adType) {
                case Constants.ADTYPE_ADMOB:
                    removeViewsInBannerAd();
                    if (adView != null) adView.destroy();
                    adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(getString(R.string.banner_detailed_footer));
                    bannerAdContainer.addView(adView);
                    adView.loadAd(adRequest);
                    break;
                case Constants.ADTYPE_FB:
                    // With fbAdType 1102, the Facebook view is built again and that call skips the
                    // Mintegral setup. With 1100 it is rebuilt every time before falling through.
                    if (fbAdType == BaseMainViewModel.FBAD_FB) {
                        initFbAdView();
                        break;
                    } else if (fbAdType == BaseMainViewModel.FBAD_INIT) {
                        initFbAdView();
                    }
                    // falls through: Mintegral is set up as the fallback for the Facebook banner
                case Constants.ADTYPE_MOBVISTA:
                    // The handler and its observer are set up once per activity instance.
                    if (nativeHandle != null) break;
                    Map<String, Object> propertiesMap = MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID");
                    propertiesMap.put("ad_num", 1);
                    nativeHandle = new MtgNativeHandler(propertiesMap, this);
                    try {
                        nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));

                        nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The observer stays attached for the activity's lifecycle. A Campaign result
                    // becomes a native banner when Mintegral is active or Facebook failed; a
                    // Facebook Ad result marks Facebook as the working source.
                    getAdStateMutableLiveData().observe(this, adState -> {
                        try {
                            switch (adState.getStatus()) {
                                case ERROR:
                                case COMPLETE:
                                    break;
                                default:
                                    if (adState.getData() instanceof Campaign) {

                                        // The first Facebook failure switches permanently to
                                        // Mintegral for this activity and destroys the Facebook
                                        // view.
                                        if (adType == Constants.ADTYPE_FB && fbAdType != BaseMainViewModel.FBAD_MINTEGRAL) {
                                            if (adState.isFbFailed()) {
                                                fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;

                                                try {
                                                    if (fbAdView != null) {
                                                        fbAdView.destroy();
                                                    }
                                                } catch (Exception e){
                                                    Timber.e(e);
                                                    Crashlytics.logException(e);
                                                }                                            }
                                        }

                                        try {
                                            if (adType == Constants.ADTYPE_MOBVISTA || fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {

                                                updateAdsViewed(-6, 1);
                                                Campaign campaign = (Campaign) adState.getData();
                                                if (bannerAdContainer != null && campaign != null) {
                                                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                                                    // The previous campaign's view must be unregistered
                                                    // before it is removed, or the handler would keep
                                                    // tracking a detached view.
                                                    if (currentCampaign != null && currentAdView != null) {
                                                        nativeHandle.unregisterView(currentAdView, currentCampaign);
                                                    }

                                                    if (currentCampaign != null) currentCampaign = null;
                                                    bannerAdContainer.removeAllViews();
                                                    currentCampaign = campaign;
                                                    currentAdView = getLayoutInflater().inflate(R.layout.ad_mobvista_banner, null, false);
                                                    TextView adGet = currentAdView.findViewById(R.id.adGet);
                                                    GUIUtilFuncs.add1dpRoundedRectDrawableAsBackground(adGet, getWindowManager().getDefaultDisplay(), context, getThemeType(), R.attr.textColorPrimary);

                                                    ImageView adDrawable = currentAdView.findViewById(R.id.adDrawable);
                                                    TextView adTitle = currentAdView.findViewById(R.id.adTitle);
                                                    TextView adDescription = currentAdView.findViewById(R.id.adDescription);

                                                    adTitle.setTypeface(regular);
                                                    adDescription.setTypeface(regular);
                                                    adGet.setTypeface(regular);

                                                    UtilFuncs.loadLeagueImage(context, currentCampaign.getIconUrl(), 0, adDrawable, false, 0);

                                                    adTitle.setText(currentCampaign.getAppName());
                                                    adDescription.setText(currentCampaign.getAppDesc());
                                                    adGet.setText(currentCampaign.getAdCall());
                                                    bannerAdContainer.addView(currentAdView);
                                                    nativeHandle.registerView(currentAdView, currentCampaign);

                                                }
                                            }
                                        } catch (Exception ignored) {
                                            ignored.printStackTrace();

                                        }
                                    } else if (adState.getData() instanceof Ad && !(adState.getStatus() == Status.ERROR)) {
                                        fbAdType = BaseMainViewModel.FBAD_FB;
                                        updateAdsViewed(-23, 1);

                                    }
                                    break;
                            }

                        } catch (Exception ignored) {
                            Timber.e(ignored);
                            Crashlytics.logException(ignored);
                        }
                    });

                    break;
            }

            loadNative();
        } catch (Exception e) {
            Timber.e(e.toString());
        }

    }

    /**
     * Runnable form of loadNative, so the same instance can be posted and removed from mHandler.
     */
    Runnable loadNativeAdRunnable = this::loadNative;

    /**
     * Loads or refreshes the ad for the current network and reschedules itself after 30 seconds.
     * Pending runs are removed first so only one chain exists; onPause cancels it.
     */
    public void loadNative() {
        if (mHandler != null)
            mHandler.removeCallbacks(loadNativeAdRunnable);

        switch (adType) {
            case Constants.ADTYPE_ADMOB:
                updateAdsViewed(-3, 1);
                break;
            case Constants.ADTYPE_MOBVISTA:
                nativeHandle.load();
                break;
            case Constants.ADTYPE_NORMETEC: {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                    bannerAdContainer.removeAllViews();
                    currentAdView = getLayoutInflater().inflate(R.layout.ad_normetec_banner, null, false);
                    ImageView adDrawable = currentAdView.findViewById(R.id.adDrawable);
                    // The house ad is picked from the application's banner list by index; GIF
                    // links load animated, other links go through the direct-ad image URL.
                    AdInfo adInfo = ((AndroidApplication) context).getBannerAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_BANNER));

                    if (adInfo.getImage_link() != null && adInfo.getImage_link().endsWith(".gif"))
                        UtilFuncs.loadGifImage(context, adInfo.getImage_link(), adBtBgDrawableResId, adDrawable);
                    else
                        UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfo.getImage_link()), 0,
                                adBtBgDrawableResId, adDrawable, false, 0);

                    adDrawable.setOnClickListener(v -> {
                        normetecAdClicked(adInfo.getLink());
                    });
                    updateAdsViewed(adInfo.getId(), 1);
                    bannerAdContainer.addView(currentAdView);
                }
            }
            break;
            case Constants.ADTYPE_FB:
                // Facebook reloads its own view only while it is the working source; otherwise the
                // Mintegral handler loads.
                if (fbAdType != BaseMainViewModel.FBAD_FB) {

                    nativeHandle.load();
                } else {
                    if (fbAdView != null) {
                        fbAdView.loadAd();
                    }
                }
                break;
        }
        if (mHandler != null)
            mHandler.postDelayed(loadNativeAdRunnable, 30000);

    }


    /**
     * Replaces any existing Facebook banner with a new one inside a freshly inflated wrapper and
     * starts loading it at once.
     */
    public void initFbAdView() {
        removeViewsInBannerAd();
        if (fbAdView != null) fbAdView.destroy();
        RelativeLayout fbAdLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_fb_banner, null, false);
        bannerAdContainer.addView(fbAdLayout);

        fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fbAdBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        RelativeLayout adLayout = (RelativeLayout) fbAdLayout.findViewById(R.id.ad_layout);
        adLayout.addView(fbAdView);
        fbAdView.setAdListener(getFbBannerAdListener());
        fbAdView.loadAd();
    }


    public int getInfoId() {
        return infoId;
    }

    /**
     * Scans stored user preferences of info type 1 and marks the from-team or to-team as followed
     * when an id matches; the result picks the initial comment side.
     */
    public void setCurrentTeamInComments(int fromTeamId, int toTeamId) {
        try {

            boolean fromTeamFollowed = false;
            boolean toTeamFollowed = false;

            List<UserPreference> userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 1);

            for (UserPreference pref : userPreferences) {
                if (pref.getInfoId() == fromTeamId) fromTeamFollowed = true;
                if (pref.getInfoId() == toTeamId) toTeamFollowed = true;
            }

            // neutral unless exactly one of the two teams is followed
            int soccerTeamFlag = 0;

            if (fromTeamFollowed && !toTeamFollowed) soccerTeamFlag = 1;
            else if (!fromTeamFollowed && toTeamFollowed) soccerTeamFlag = 2;


            setChoices(soccerTeamFlag);

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    /**
     * Highlights the chosen side and restyles the other two. The buttons are unclickable during
     * the change. An id outside 0 to 2 leaves currentChoice unchanged and none highlighted.
     */
    public void setChoices(int id) {
        fromTeamNameText.setClickable(false);
        neutral.setClickable(false);
        toTeamNameText.setClickable(false);

        int textColor = GUIUtilFuncs.getTextColorPrimary(context, themeType);
        int mainColor = GUIUtilFuncs.getColorMain(context, themeType);
        int cardBackgroundColor = GUIUtilFuncs.getColorCardBackground(context, themeType);

        if (id == 1) {
            currentChoice = 1;
            fromTeamNameText.setBackgroundColor(mainColor);
            fromTeamNameText.setTextColor(Color.WHITE);
        } else {
            fromTeamNameText.setBackgroundColor(cardBackgroundColor);
            fromTeamNameText.setTextColor(textColor);
        }

        if (id == 0) {
            currentChoice = 0;

            neutral.setBackgroundColor(mainColor);
            neutral.setTextColor(Color.WHITE);
        } else {
            neutral.setBackgroundColor(cardBackgroundColor);
            neutral.setTextColor(textColor);
        }

        if (id == 2) {
            currentChoice = 2;

            toTeamNameText.setBackgroundColor(mainColor);
            toTeamNameText.setTextColor(Color.WHITE);
        } else {
            toTeamNameText.setBackgroundColor(cardBackgroundColor);
            toTeamNameText.setTextColor(textColor);
        }

        fromTeamNameText.setClickable(true);
        neutral.setClickable(true);
        toTeamNameText.setClickable(true);
    }

    public void hideChoiceLayout() {
        try {
            choices.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void showChoiceLayout() {
        try {
            choices.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Otto bus handler for screens asking this activity to act. One request code carries vote
     * counts, one opens a URL in the in-app browser, and any other starts the given class for a
     * result.
     */
    @Subscribe
    public void something(StartAnotherActivityEvent startAnotherActivityEvent) {
        Intent intent = new Intent(this, startAnotherActivityEvent.getClass1());
        Bundle bundle = startAnotherActivityEvent.getBundle();

        // Vote counts from the event replace the pending local counts, and the shown total is
        // those plus the last received counts.
        if (startAnotherActivityEvent.getRequestCode() == Constants.TRANSFERACTIVITY_REQUESTCODE) {
            if (bundle.containsKey("numLikes"))
                myAccumulatedLikeCount = bundle.getInt("numLikes");
            if (bundle.containsKey("numHates"))
                myAccumulatedHateCount = bundle.getInt("numHates");

            discussionBoardFragmentRecyclerViewAdapter.updateVoteCount(myAccumulatedLikeCount + lastReceivedLikeCount, myAccumulatedHateCount + lastReceivedHateCount, false);
        } else if (startAnotherActivityEvent.getRequestCode() == Constants.GO_TO_INTERNET_BROWSER) {
            String urlStr = startAnotherActivityEvent.getBundle().getString("urlStr", "");

            try {
                if (urlStr.contains("https://") || urlStr.contains("http://")) {
                    Intent inAppBrowser = new Intent(context, InAppBrowserActivity.class);
                    inAppBrowser.putExtra("newsUrl", urlStr);
                    startActivity(inAppBrowser);
                } else {
                    Intent inAppBrowser = new Intent(context, InAppBrowserActivity.class);
                    inAppBrowser.putExtra("newsUrl", "http://" + urlStr);
                    startActivity(inAppBrowser);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            bundle.putString("ad", adParamsInString());
            getAdsViewed().clear();
            intent.putExtras(bundle);
            startActivityForResult(intent, startAnotherActivityEvent.getRequestCode());
        }

    }

    /**
     * Only side 1 or 2 gets a team badge image; a neutral comment gets none.
     */
    public void setTeamImageUrlForBoardCommentElement(BoardCommentElementGet
                                                              boardCommentElementGet, Team teamSimple1, Team teamSimple2) {
        if (boardCommentElementGet.getItem() == 1) {
            boardCommentElementGet.setImage_url(Utils.getImageUrl(fromTeamId, 1));

            if (teamSimple1 != null) {
                boardCommentElementGet.setImgCacheLevel(teamSimple1.getImageCacheVersion());
            }

        } else if (boardCommentElementGet.getItem() == 2) {
            boardCommentElementGet.setImage_url(Utils.getImageUrl(toTeamId, 1));

            if (teamSimple2 != null) {
                boardCommentElementGet.setImgCacheLevel(teamSimple2.getImageCacheVersion());
            }
        }
    }


    @Override
    public void actionToTakeWhenReadyToWrite() {

    }

    /**
     * Only popup kind 1, the first-write popup, is handled; the reference is dropped so a new one
     * can be created.
     */
    @Override
    public void clearPopupViews(int whichPopup) {
        if (whichPopup == 1) {
            dismissPopupWindowView(firstWritePopupWindow);
            firstWritePopupWindow = null;
        }
    }

    /**
     * Creates the centred first-write terms popup only when none is showing, with a browser intent
     * for viewing the terms.
     */
    public void createFirstWriteTermsOfUsePopup() {
        try {
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(wholeView, popupView);
                Intent tosBrowser = new Intent(this, InAppBrowserActivity.class);
                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, tosBrowser, this, this, appLang);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @BindView(R.id.name)
    TextView name;

    /**
     * Maps the two flags to the server's data type code: (true, true) "1", (true, false) "p",
     * (false, true) "b", (false, false) "0".
     */
    public String dataTypeToReceive(boolean firstSetOfComments, boolean boardSort) {
        String dataTypeReceived;
        if (firstSetOfComments) {
            if (boardSort) {
                dataTypeReceived = "1";
            } else {
                dataTypeReceived = "p";
            }
        } else {
            if (boardSort) {
                dataTypeReceived = "b";
            } else {
                dataTypeReceived = "0";
            }
        }
        return dataTypeReceived;
    }
}
