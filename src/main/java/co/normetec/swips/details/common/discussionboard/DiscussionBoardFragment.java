/*
 * Runs a match discussion board: a two-sided cheer poll with a percentage bar, plus a paged
 * comment list and a comment box that belongs to the host DetailedActivity. Vote taps first go
 * into pending counters. changeUiOfVoteLayout adds them to the last server counts for display, and
 * getOrPostPollResultsFromTheServer moves them into a request that the activity sends. Poll and
 * comment results are applied in updateInfo, and failed loads in handleError. Stored login state
 * decides whether the comment box is editable or shows a sheet offering login or anonymous
 * posting. setInfoTypeAndSport has to run before onCreate, because the adapter is built there from
 * infoType and sport.
 */
package co.normetec.swips.details.common.discussionboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementPost;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementPost;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class DiscussionBoardFragment extends BaseFragment {

    /**
     * Values kept as view tags on the two percentage labels. The updateUiTo* methods compare
     * against them, so a side's background and image are redrawn only when its win, loss or draw
     * state changes. setTag boxes them to Integer, and equals on the tag then matches by value.
     */
    static private final int DRAW = 0;
    static private final int WIN = 1;
    static private final int LOSS = -1;
    static private final int RIGHT_TEAM_PERCENTAGE_TAG = 1842;
    static private final int LEFT_TEAM_PERCENTAGE_TAG = 2481;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.boardEntriesView)
    RecyclerView boardEntriesView;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    @Named("RobotoBold")
    Typeface bold;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    Unbinder unbinder;

    LinearLayoutManager layoutManager;

    ImageView voteLeftTeamImage;
    TextView numLeftTeamVote;
    ImageView voteRightTeamImage;
    TextView numRightTeamVote;

    RelativeLayout leftTeamVotePercentageLayout;
    RelativeLayout rightTeamVotePercentageLayout;

    TextView leftTeamVotePercentage;
    TextView rightTeamVotePercentage;

    /**
     * Set when postComments sends a comment; createMyPostToPutOnTop prints it as the time of the
     * local copy.
     */
    Date myCommentPostDate;

    ConstraintLayout cLCommentInner;
    ConstraintLayout cLChoices;
    Button btnPost;
    OnKeyPrimeEditText eTComment;
    View vAnonymousPost;
    TextView tVNumBytes;

    TextView homeFoAwayBsBk;
    TextView awayFoHomeBsBk;
    TextView neutral;

    boolean excludeImage;
    /**
     * 1 once the user has chosen anonymous posting in the bottom sheet, and stored under the same
     * preference key; 0 otherwise. It is one input to the login state worked out in
     * updateEditTextBasedOnLogInStatus.
     */
    int anonymousPostAuthorization;

    int colorBackground;
    int colorPrimaryText;
    int colorMain;
    int colorRed;
    int colorHome;
    int colorSecondaryText;

    boolean isKeyboardOpen = false;

    String appLang;
    String country;

    int themeType;

    /**
     * -1 until setHomeAndAwayTeamId supplies real ids.
     */
    int homeTeamId = -1;
    int awayTeamId = -1;
    /**
     * Last comment text that fitted in 130 bytes; the text watcher puts it back when an edit goes
     * over the limit.
     */
    private String previousString="";
    private int previousCursorPosition=0;
    /**
     * Kept so the watcher can be detached before a new one is added and again in onDestroyView,
     * since eTComment belongs to the activity, not to this fragment.
     */
    private TextWatcher commentTextWatcher;

    /**
     * Vote bookkeeping per side. Accumulated counts taps not yet sent. LastReceived holds the
     * highest count the server has returned. LastSent sums what getOrPostPollResultsFromTheServer
     * has moved into requests since the last poll result. The shown number is LastReceived plus
     * Accumulated, held at Long.MAX_VALUE on overflow.
     */
    long homeAccumulatedVoteCount;
    long awayAccumulatedVoteCount;
    long homeLastReceivedVoteCount;
    long awayLastReceivedVoteCount;
    long homeAccumulatedVoteCountLastSent;
    long awayAccumulatedVoteCountLastSent;

    float density;

    boolean updateHomeAndAwayTeamNameLater = false;
    /**
     * Set when setCurrentTeamInMatch threw, so onCreateView tries again once the views exist.
     */
    boolean updateCurrentTeamInMatchLater = false;
    /**
     * Set when team ids change while a fetch is running. The next append in
     * addReceivedCommentsToTheBoardAdapter passes it to the adapter, so older rows get the new
     * logos, and then clears it.
     */
    boolean rememberToRedrawLogosInPreviousComments;

    DiscussionBoardFragmentRecyclerViewAdapter discussionBoardFragmentRecyclerViewAdapter;

    String locale;
    int userId;
    boolean marginIncluded;
    /**
     * 0 neutral, 1 home team, 2 away team. Sent as the item of a new comment and used to pick the
     * logo of the local copy.
     */
    int currentChoice;
    int fragmentIndex;
    /**
     * True from onLoadMore until updateInfo sees a result with nothing left to download, or
     * handleError runs. It blocks overlapping page loads and defers logo redraws.
     */
    boolean pullingCommentsAndPollsFromTheWebAtTheMoment;
    /**
     * Set in updateInfo when numEntryCurrentlyInRealm is below totalReceivedCommentCount. It stops
     * onLoadMore and marks downward fetching done. refresh and postComments clear it.
     */
    boolean noMoreEntries;
    int infoType;
    int infoId;
    int sport;
    int imageUsageLevel;
    List<BoardCommentElementGet> commentList;
    String myLastSentComment;
    String userAgent;


/* ==============================================================================================
                                 onCreate onThing Ceremony
   ==============================================================================================*/

    public DiscussionBoardFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection comes first, because every later line reads the injected preferences, context
        // or typefaces.
        getApplicationComponent().inject(this);

        density = context.getResources().getDisplayMetrics().density;
        this.marginIncluded = true;
        currentChoice = 0;
        userAgent = pref.getString("userAgent", "");
        // Used for the anonymous user name ("user" + id) and for the email-confirmation request.
        userId = pref.getInt("AnonymousKey", 0);
        // Language may hold a comma-separated list, and only its first entry is taken as the app
        // language. Example: "ko,en" gives "ko", while locale below keeps the whole value, giving
        // "ko,en-KR" when Country is "KR".
        appLang = pref.getString("Language", "en").split(",")[0];
        country = pref.getString("Country", "");
        locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");

        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        themeType = getThemeType();

        anonymousPostAuthorization = pref.getInt("anonymousPostAuthorization", 0);

        commentList = new ArrayList<>();

        // infoType and sport are read here, so they must be set beforehand or the adapter gets
        // their default 0. The account id passed in is null unless a login type is stored.
        discussionBoardFragmentRecyclerViewAdapter = new DiscussionBoardFragmentRecyclerViewAdapter(context, bold, regular ,infoType, sport, imageUsageLevel, excludeImage, appLang, country, getAccountId(), themeType, density, getActivity());
        // Stable ids let the RecyclerView keep row identity across notifyDataSetChanged; the
        // adapter must then give each item a unique id.
        discussionBoardFragmentRecyclerViewAdapter.setHasStableIds(true);

        colorBackground = GUIUtilFuncs.getColorBackground(context, themeType);
        colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, themeType);
        colorSecondaryText = GUIUtilFuncs.getTextColorSecondary(context, themeType);

        colorMain = GUIUtilFuncs.getColorMain(context, themeType);

        colorRed = GUIUtilFuncs.getColorRed(context, themeType);
        colorHome = GUIUtilFuncs.getColorHome(context, themeType);

        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.frag_detailed_common_discussionboard, container, false);

       rootView.findViewById(R.id.dividerBottomOfPollLayout).setBackgroundColor(GUIUtilFuncs.getColorBaseLine(context, themeType));
       createNotConnectedHandler(context, rootView);


        // The poll widgets are in this fragment's own layout and are looked up directly; the
        // comment box and choice labels come from the activity below.
        voteLeftTeamImage = (ImageView) rootView.findViewById(R.id.voteLeftTeamImage);
        numLeftTeamVote = (TextView) rootView.findViewById(R.id.numLeftTeamVote);

        voteRightTeamImage = (ImageView) rootView.findViewById(R.id.voteRightTeamImage);
        numRightTeamVote = (TextView) rootView.findViewById(R.id.numRightTeamVote);

        leftTeamVotePercentageLayout = (RelativeLayout)rootView.findViewById(R.id.leftTeamVotePercentageLayout);
        rightTeamVotePercentageLayout = (RelativeLayout) rootView.findViewById(R.id.rightTeamVotePercentageLayout);

        leftTeamVotePercentage = (TextView) rootView.findViewById(R.id.leftTeamVotePercentage);
        rightTeamVotePercentage = (TextView) rootView.findViewById(R.id.rightTeamVotePercentage);

        rightArrows = (ImageView) rootView.findViewById(R.id.rightArrows);
        leftArrows = (ImageView) rootView.findViewById(R.id.leftArrows);

        // The comment input, post button, byte counter, anonymous overlay and the three choice
        // labels are shared fields of DetailedActivity. This fragment drives views it does not
        // own, and the cast assumes the host is a DetailedActivity.
        if(getActivity() != null) {
            cLCommentInner = ((DetailedActivity)getActivity()).cLCommentInner;
            cLChoices = ((DetailedActivity)getActivity()).cLChoices;
            btnPost = ((DetailedActivity)getActivity()).btnPost;
            eTComment = ((DetailedActivity)getActivity()).eTComment;
            vAnonymousPost = ((DetailedActivity)getActivity()).vAnonymousPost;
            tVNumBytes = ((DetailedActivity)getActivity()).tVNumBytes;
            homeFoAwayBsBk = ((DetailedActivity)getActivity()).homeFoAwayBsBk;
            neutral = ((DetailedActivity)getActivity()).neutral;
            awayFoHomeBsBk = ((DetailedActivity)getActivity()).awayFoHomeBsBk;
        }

        // The bottom sheet offers login, anonymous posting or cancel. It is opened from the
        // vAnonymousPost overlay while posting is not yet allowed.
        vBottomSheetDialog = getLayoutInflater().inflate(R.layout.dialog_anonymous_post, null);
        dLLoginSelect = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        dLLoginSelect.setContentView(vBottomSheetDialog);
        btnLoginOrSignUp = (Button)vBottomSheetDialog.findViewById(R.id.btnLoginOrSignup);
        btnAnonymous = (Button)vBottomSheetDialog.findViewById(R.id.btnAnonymous);
        btnCancel = (Button)vBottomSheetDialog.findViewById(R.id.btnCancel);

        // Butter Knife fills swipeRefresh and boardEntriesView, which are only used from this
        // point on.
        unbinder = ButterKnife.bind(this, rootView);

        // Now that the shared views are known, this paints the choice labels for the current
        // choice and sets up the comment box for the stored login state.
        setChoices(currentChoice);
        updateEditTextBasedOnLogInStatus();
        // The listener's top end is marked as already fetched, with a zero threshold; onLoadMore
        // below is the only loading callback this fragment defines.
        endableListener.setFetchUpDone(true);

        endableListener.loadingTopDone();
        endableListener.setVisibleThresholdTop(0);

        btnLoginOrSignUp.setTypeface(regular);
        btnAnonymous.setTypeface(regular);
        btnCancel.setTypeface(regular);

        leftTeamVotePercentage.setTypeface(bold);
        rightTeamVotePercentage.setTypeface(bold);
        numLeftTeamVote.setTypeface(bold);
        numRightTeamVote.setTypeface(bold);
        // Both sides start as DRAW. The updateUiTo* methods call getTag().equals, so the tags must
        // be in place before the first vote layout update.
        leftTeamVotePercentage.setTag(DRAW);
        rightTeamVotePercentage.setTag(DRAW);

        if(boardEntriesView != null)
            layoutManager = (LinearLayoutManager)boardEntriesView.getLayoutManager();
        if(boardEntriesView != null)
            boardEntriesView.setAdapter(discussionBoardFragmentRecyclerViewAdapter);

        // The left and right images are the vote buttons. Which team each one counts for depends
        // on the sport; see voteHomeFoAwayBsBkTeam.
        voteLeftTeamImage.setOnClickListener(view -> {
            voteHomeFoAwayBsBkTeam();
        });

        voteRightTeamImage.setOnClickListener(view -> {
            voteAwayFoHomeBsBkTeam();
        });

        this.boardEntriesView.addOnScrollListener(endableListener);

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(
                    this::refresh
            );
        }

        // Tapping a label maps to a choice value so that 1 always means the home team and 2 the
        // away team. For football the left label is home; for other sports the left label is away.
        // Example: in a non-football match the left label shows the away team and sets choice 2.
        if(getActivity() != null) {
            TextView homeFoAwayBsBk = ((DetailedActivity)getActivity()).homeFoAwayBsBk;
            TextView awayFoHomeBsBk = ((DetailedActivity)getActivity()).awayFoHomeBsBk;
            TextView neutral = ((DetailedActivity)getActivity()).neutral;
            if (homeFoAwayBsBk != null) {
                homeFoAwayBsBk.setOnClickListener(v -> {
                    if (sport == ConstantsData.FOOTBALL) {
                        setChoices(1);
                    } else {
                        setChoices(2);
                    }
                });
            }
            if (neutral != null) {
                neutral.setOnClickListener(v -> {
                    setChoices(0);
                });
            }
            if (awayFoHomeBsBk != null) {
                awayFoHomeBsBk.setOnClickListener(v -> {
                    if (sport == ConstantsData.FOOTBALL) {
                        setChoices(2);
                    } else {
                        setChoices(1);
                    }
                });
            }
        }

        btnLoginOrSignUp.setOnClickListener((view) -> {
            logIn();
        });

        // Choosing anonymous posting stores the consent, trying a synchronous commit first and
        // falling back to apply if it fails. It then reruns the login-state setup so the box
        // becomes editable. The tag lets that setup open the keyboard.
        btnAnonymous.setOnClickListener((view) -> {
            btnAnonymous.setTag("switchOn");
            if(!pref.edit().putInt("anonymousPostAuthorization", 1).commit()){
                pref.edit().putInt("anonymousPostAuthorization", 1).apply();
            }
            anonymousPostAuthorization = 1;
            updateEditTextBasedOnLogInStatus();
            dLLoginSelect.dismiss();
        });

        btnCancel.setOnClickListener((view) -> {
            dLLoginSelect.dismiss();
        });

        // Tries again to pick the choice from favorite teams, after an earlier attempt failed.
        if(updateCurrentTeamInMatchLater){
            setCurrentTeamInMatch(homeTeamId, awayTeamId);
        }

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        if(getActivity() != null) {
            // Mode 0: with no pending taps this only asks the activity for saved or fresh polls
            // and comments.
            getOrPostPollResultsFromTheServer(0, true, true, null, null, null);
            Timber.d("matchHeader draw: %s", !(((DetailedActivity)getActivity()).isMatchHeaderCompressed()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Mode 2 flushes pending votes without asking for comments. With no pending taps, the
            // activity gets an empty poll and a mode argument of 2. Any error is logged so that
            // pausing cannot crash.
            if (getActivity() instanceof DetailedActivity)
                getOrPostPollResultsFromTheServer(2, true, false, null, null, null);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        // The watcher sits on the activity's eTComment, which outlives this view, so it must be
        // detached here or it would keep writing to this fragment's state.
        if (eTComment != null && commentTextWatcher != null)
            eTComment.removeTextChangedListener(commentTextWatcher);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void refresh() {

        if(swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

        // Paging restarts from scratch: the end flag and the listener's bottom state are reset,
        // local rows are cleared, and then a mode-0 load is requested. The email check runs even
        // when the fragment is detached.
        noMoreEntries = false;
        endableListener.setFetchDownDone(false);
        if(getActivity() != null) {
            removeEverything();
            getOrPostPollResultsFromTheServer(0, true, true, null, null, null);
        }

        checkIfEmailConfirmed();
    }

    /* ==============================================================================================
                                         Actual Meat To Eat
       ==============================================================================================*/

    public void voteHomeFoAwayBsBkTeam(){

        // Flashes the button briefly when its drawable is a TransitionDrawable. Any other drawable
        // throws ClassCastException, which is ignored.
        try {
            TransitionDrawable transition = (TransitionDrawable) voteLeftTeamImage.getDrawable();
            transition.startTransition(500);
            transition.reverseTransition(500);
        }catch(Exception e){

        }
        // For football the left button is the home team; for other sports the sides are swapped,
        // so the left button counts for away. The increment stops below Long.MAX_VALUE - 1, so the
        // pending count cannot wrap.
        if(sport==ConstantsData.FOOTBALL) {
            if(homeAccumulatedVoteCount < Long.MAX_VALUE-1)
                homeAccumulatedVoteCount++;
        }else{
            if(awayAccumulatedVoteCount < Long.MAX_VALUE-1)
                awayAccumulatedVoteCount++;
        }

        changeUiOfVoteLayout();
    }

    public void voteAwayFoHomeBsBkTeam(){

        try {
            TransitionDrawable transition = (TransitionDrawable) voteRightTeamImage.getDrawable();
            transition.startTransition(500);
            transition.reverseTransition(500);
        }catch (Exception e){

        }
        // Mirror of the left button: football counts the tap for away, other sports count it for
        // home.
        if(sport==ConstantsData.FOOTBALL) {
            if(awayAccumulatedVoteCount < Long.MAX_VALUE-1)
                awayAccumulatedVoteCount++;
        }else{
            if(homeAccumulatedVoteCount < Long.MAX_VALUE-1)
                homeAccumulatedVoteCount++;
        }
        changeUiOfVoteLayout();
    }

    public void changeUiOfVoteLayout(){

        try {

            long newNumHomeFoAwayBsBk = 0;
            long newNumAwayFoHomeBsBk = 0;

            // Each side's shown count is its pending taps plus the last server count, added by a
            // helper that returns Long.MAX_VALUE on overflow. Example: football with 2 pending
            // home taps and 10 received shows 12 on the left. Non-football puts the away sums on
            // the left.
            if(sport==ConstantsData.FOOTBALL){
                newNumHomeFoAwayBsBk = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(homeAccumulatedVoteCount, homeLastReceivedVoteCount);
                newNumAwayFoHomeBsBk = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(awayAccumulatedVoteCount, awayLastReceivedVoteCount);
            }else{
                newNumHomeFoAwayBsBk = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(awayAccumulatedVoteCount, awayLastReceivedVoteCount);
                newNumAwayFoHomeBsBk = UtilFuncs.returnSumOrLongMaxValueIfOverflowed(homeAccumulatedVoteCount, homeLastReceivedVoteCount);
            }

            // The activity receives the same totals, narrowed to int.
            if(getActivity() instanceof DetailedActivity){
                ((DetailedActivity)getActivity()).homeTeamVoteCount = (int)newNumHomeFoAwayBsBk;
                ((DetailedActivity)getActivity()).awayTeamVoteCount = (int)newNumAwayFoHomeBsBk;
            }

            // With no votes on either side, the arrows are shown and both labels show a
            // placeholder string on neutral backgrounds.
            if (newNumHomeFoAwayBsBk == 0 && newNumAwayFoHomeBsBk == 0) {
                leftArrows.setVisibility(View.VISIBLE);
                rightArrows.setVisibility(View.VISIBLE);
                leftTeamVotePercentage.setText(getString(R.string.WO333));
                leftTeamVotePercentage.setTextColor(colorRed);
                rightTeamVotePercentage.setText(getString(R.string.WO333));
                rightTeamVotePercentage.setTextColor(colorRed);
                leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, leftTeamVotePercentageLayout));
                rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, rightTeamVotePercentageLayout));

                // Count labels only grow: a number is written only when it is not below the number
                // already shown.
                if(UtilFuncs.parseIntReturn0IfFailed(numLeftTeamVote.getText().toString())<=newNumHomeFoAwayBsBk)
                    numLeftTeamVote.setText(String.valueOf(newNumHomeFoAwayBsBk));

                if(UtilFuncs.parseIntReturn0IfFailed(numRightTeamVote.getText().toString())<=newNumAwayFoHomeBsBk)
                    numRightTeamVote.setText(String.valueOf(newNumAwayFoHomeBsBk));

            } else {

                // On the first vote the arrows are hidden once and each percentage text is
                // anchored to the inner edge of its bar. The visibility check keeps this from
                // running again.
                if(leftArrows.getVisibility() == View.VISIBLE) {
                    leftArrows.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    leftTeamVotePercentage.setLayoutParams(params);
                    leftTeamVotePercentage.setTextColor(colorBackground);
                }

                if(rightArrows.getVisibility() == View.VISIBLE) {
                    rightArrows.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    rightTeamVotePercentage.setLayoutParams(params);
                    rightTeamVotePercentage.setTextColor(colorBackground);
                }

                // The ratios double as LinearLayout weights, so each bar takes extra width in
                // proportion to its share. Example: 3 and 1 votes give 0.75 and 0.25, so the left
                // bar gets three times the extra space of the right. The total is above zero here
                // because at least one side is.
                float rawTotalVoteCount = (float)newNumHomeFoAwayBsBk + (float)newNumAwayFoHomeBsBk;
                float HomeFoAwayBsBkVoteRatio = (float)newNumHomeFoAwayBsBk/rawTotalVoteCount;
                float AwayFoHomeBsBkVoteRatio = (float)newNumAwayFoHomeBsBk/rawTotalVoteCount;

                // Exactly one of the three state updates runs per call, and each redraws only the
                // sides whose tag changes.
                if(newNumHomeFoAwayBsBk>newNumAwayFoHomeBsBk){
                    updateUiToLeftTeamWin();
                }else if(newNumHomeFoAwayBsBk<newNumAwayFoHomeBsBk){
                    updateUiToRightTeamWin();
                }else{
                    updateUiToDraw();
                }

                LinearLayout.LayoutParams leftPercentage = new LinearLayout.LayoutParams(
                        (int) (30*density), (int) (20*density), HomeFoAwayBsBkVoteRatio);
                leftPercentage.setMargins(0, 0, (int)(10*density), 0);
                leftTeamVotePercentageLayout.setLayoutParams(leftPercentage);

                leftTeamVotePercentage.setText(UtilFuncs.convertToPercentageString(HomeFoAwayBsBkVoteRatio));

                LinearLayout.LayoutParams rightPercentage = new LinearLayout.LayoutParams(
                        (int) (30*density), (int) (20*density) , AwayFoHomeBsBkVoteRatio);
                rightTeamVotePercentageLayout.setLayoutParams(rightPercentage);

                rightTeamVotePercentage.setText(UtilFuncs.convertToPercentageString(AwayFoHomeBsBkVoteRatio));

                // The same grow-only rule as above, but parsed as long.
                if(UtilFuncs.parseLongReturn0IfFailed(numLeftTeamVote.getText().toString()) < newNumHomeFoAwayBsBk)
                    numLeftTeamVote.setText(String.valueOf(newNumHomeFoAwayBsBk));

                if(UtilFuncs.parseLongReturn0IfFailed(numRightTeamVote.getText().toString()) < newNumAwayFoHomeBsBk)
                    numRightTeamVote.setText(String.valueOf(newNumAwayFoHomeBsBk));
            }
        }catch (Exception e){
            // Any failure while laying out the vote view is only logged and reported.
            Timber.d("error"+e.toString());
            Crashlytics.logException(e);
        }
    }

    public void updateUiToLeftTeamWin(){

        // The left side takes the win look (red rounded background, white text, win image) unless
        // it is already WIN.
        if(leftTeamVotePercentage.getTag().equals(LOSS) || leftTeamVotePercentage.getTag().equals(DRAW)){
            leftTeamVotePercentage.setTag(WIN);
            leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.red, leftTeamVotePercentageLayout));
            leftTeamVotePercentage.setTextColor(Color.WHITE);
            voteLeftTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_l,R.drawable.ma00_cheer_win_left}
                            )
                    )
            );
        }

        // A right side that was winning loses its highlight. A drawing right side only changes its
        // tag, and it gets a plain background if it has none yet.
        if(rightTeamVotePercentage.getTag().equals(WIN)){
            rightTeamVotePercentage.setTag(LOSS);
            rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, rightTeamVotePercentageLayout));
            rightTeamVotePercentage.setTextColor(colorBackground);
            voteRightTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_wh_r,R.drawable.ma00_cheer_right}
                            )
                    )
            );
        }else{
            if(rightTeamVotePercentage.getTag().equals(DRAW)){
                rightTeamVotePercentage.setTag(LOSS);
            }
            if(rightTeamVotePercentageLayout.getBackground() == null){
                rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, rightTeamVotePercentageLayout));
            }
        }
    }

    public void updateUiToRightTeamWin(){

        // Mirror of updateUiToLeftTeamWin: the left side drops to LOSS and is redrawn only if it
        // was WIN, and the right side takes the win look.
        if(leftTeamVotePercentage.getTag().equals(WIN)){
            leftTeamVotePercentage.setTag(LOSS);
            leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, leftTeamVotePercentageLayout));
            leftTeamVotePercentage.setTextColor(colorBackground);
            voteLeftTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_wh_l,R.drawable.ma00_cheer_left}
                            )
                    )
            );
        }else{
            if(leftTeamVotePercentage.getTag().equals(DRAW)){
                leftTeamVotePercentage.setTag(LOSS);
            }
            if(leftTeamVotePercentageLayout.getBackground() == null){
                leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, leftTeamVotePercentageLayout));
            }
        }

        if(rightTeamVotePercentage.getTag().equals(LOSS) || rightTeamVotePercentage.getTag().equals(DRAW)){
            rightTeamVotePercentage.setTag(WIN);
            rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.red, rightTeamVotePercentageLayout));
            rightTeamVotePercentage.setTextColor(Color.WHITE);
            voteRightTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_r, R.drawable.ma00_cheer_win_right}
                            )
                    )
            );
        }
    }

    public void updateUiToDraw(){

        // A winning side goes back to the plain look. A losing side only changes its tag, because
        // LOSS and DRAW share the same background, text color and image.
        if(leftTeamVotePercentage.getTag().equals(WIN)){
            leftTeamVotePercentage.setTag(DRAW);
            leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, leftTeamVotePercentageLayout));
            voteLeftTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_wh_l,R.drawable.ma00_cheer_left}
                            )
                    )
            );
            leftTeamVotePercentage.setTextColor(colorBackground);
        }else{
            if(leftTeamVotePercentage.getTag().equals(LOSS)){
                leftTeamVotePercentage.setTag(DRAW);
            }
            if(leftTeamVotePercentageLayout.getBackground() == null){
                leftTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, leftTeamVotePercentageLayout));
            }
        }

        if(rightTeamVotePercentage.getTag().equals(WIN)){
            rightTeamVotePercentage.setTag(DRAW);
            rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, rightTeamVotePercentageLayout));
            rightTeamVotePercentage.setTextColor(colorBackground);
            voteRightTeamImage.setBackground(
                    UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                    themeType,
                                    new int[]{R.drawable.ma10_vote_wh_r, R.drawable.ma00_cheer_right}
                            )
                    )
            );
        }else{
            if(rightTeamVotePercentage.getTag().equals(LOSS)){
                rightTeamVotePercentage.setTag(DRAW);
            }
            if(rightTeamVotePercentageLayout.getBackground() == null){
                rightTeamVotePercentageLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, rightTeamVotePercentageLayout));
            }
        }
    }
    /* ==============================================================================================
                                        EndableRecyclerOnScrollListener
       ==============================================================================================*/

    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {

            Timber.d("onLoadMore called");
            // A page is requested only when more entries may exist and no fetch is running. The
            // busy flag set here is cleared by updateInfo or handleError.
            if(!noMoreEntries && !pullingCommentsAndPollsFromTheWebAtTheMoment){

                pullingCommentsAndPollsFromTheWebAtTheMoment = true;

                if(swipeRefresh != null){
                    swipeRefresh.setRefreshing(true);
                }

                // Asks the activity for the next page, with data type "1", which requests both
                // polls and comments.
                if(getActivity() != null) {
                    ((DetailedActivity) getActivity()).showSavedCommentsOrDownloadMore(false, 0, dataTypeToReceive(true, true), null);
                }
            }
        }
    };

    /* ==============================================================================================
                                         Setting

       ==============================================================================================*/

    boolean setInputEditTextClickableLater = false;
    /**
     * Bottom-sheet buttons and poll arrows, found in onCreateView.
     */
    Button btnLoginOrSignUp;
    Button btnAnonymous;
    Button btnCancel;
    ImageView leftArrows;
    ImageView rightArrows;
    BottomSheetDialog dLLoginSelect;
    View vBottomSheetDialog;

    public void updateEditTextBasedOnLogInStatus(){

        try {
            int logInType = pref.getInt("logInType", 0);
            // Runs only once the activity's comment views exist. It is called again when the view
            // is created, when anonymous posting is chosen and when the email is confirmed, and
            // each call rebuilds the listeners.
            if(getActivity() != null && btnPost != null && eTComment != null && vAnonymousPost != null && tVNumBytes != null) {
       /*
       VISIBLE = 0
       INVISIBLE = 4
       GONE = 8
       */
                int loginState = 0;
                // loginState 0: no login and no anonymous consent. 1: anonymous posting, either
                // without a login or with an unconfirmed email login after consent. 2: an
                // unconfirmed email login without consent, which also starts a confirmation check.
                // 3: logged in and not flagged as an unconfirmed email login. Example: logInType
                // 4, unconfirmed, anonymousPostAuthorization 1 gives state 1.
                if (logInType == 0 && anonymousPostAuthorization == 0) {
                    loginState = 0;
                } else if (logInType != 0 && (!UtilFuncs.isEmailLoggedInButNotConfirmed(pref) || anonymousPostAuthorization != 1)) {
                    if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {
                        checkIfEmailConfirmed();
                        loginState = 2;
                    } else {
                        loginState = 3;
                    }
                } else {
                    loginState = 1;
                }

                tVNumBytes.setTypeface(regular);
                eTComment.setTypeface(regular);
                btnPost.setTypeface(regular);
                btnPost.setVisibility(View.VISIBLE);
                // States 1 and 3 can type and see the byte counter. States 0 and 2 get the overlay
                // that opens the login sheet, raised above the input.
                vAnonymousPost.setVisibility(((loginState == 1 || loginState == 3)) ? View.GONE : View.VISIBLE);
                tVNumBytes.setVisibility(((loginState == 1 || loginState == 3)) ? View.VISIBLE : View.GONE);

                if(loginState == 0 || loginState == 2)
                    vAnonymousPost.bringToFront();

                // Post starts disabled; the watcher enables it once the trimmed text is non-empty.
                btnPost.setEnabled(false);
                eTComment.setHint(getString(R.string.SS111));
                eTComment.setEnabled((loginState == 1 || loginState == 3));
                eTComment.requestFocus();

                // The counter starts at 0 of 130 bytes.
                tVNumBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, getThemeType()));
                // The old watcher is removed first, so repeated calls do not stack watchers on the
                // shared input.
                if (commentTextWatcher != null)
                    eTComment.removeTextChangedListener(commentTextWatcher);
                commentTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The limit counts bytes in the platform charset, which is UTF-8 on
                        // Android, not characters. 130 ASCII letters fit, but only 43 characters
                        // that take three bytes each. An overflowing edit is undone by restoring
                        // previousString; that setText reenters this method with text that fits,
                        // so the revert does not loop.
                        if (s.toString().getBytes().length > 130) {

                            eTComment.setText(previousString);
                            eTComment.setSelection( eTComment.getText().length());
                            tVNumBytes.setText(UtilFuncs.createNumBytesString(context, previousString.getBytes().length, 130, getThemeType()));

                        } else {
                            previousString = s.toString();
                            tVNumBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 130, getThemeType()));
                        }
                        // Text made only of whitespace cannot be posted.
                        btnPost.setEnabled(s.toString().trim().length() == 0 ? false : true);
                    }
                };
                eTComment.addTextChangedListener(commentTextWatcher);

                vAnonymousPost.setOnClickListener(view -> {
                    dLLoginSelect.show();
                });

                // After the anonymous button has been used, the keyboard opens 200 ms later and
                // the ad is hidden.
                if(eTComment.isFocused() && btnAnonymous.getTag().equals("switchOn")) {
                    eTComment.postDelayed(() -> hideAdAndShowKeyboardByForce(eTComment), 200);
                }

                // Posting hides the choice row and the keyboard before sending the text.
                btnPost.setOnClickListener(view -> {
                    cLChoices.setVisibility(View.GONE);
                    try {
                        ((DetailedActivity) getActivity()).hideKeyboard();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    postComments(eTComment);
                });

                // A login sheet that is still open is closed once the state has been rebuilt.
                if (dLLoginSelect.isShowing()) {
                    dLLoginSelect.dismiss();
                }
            }
        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void setChoices(int choice){


        // Needs the three choice labels from the activity. Before onCreateView they are null,
        // nothing happens, and currentChoice keeps its value.
        if(homeFoAwayBsBk != null && neutral != null && awayFoHomeBsBk != null) {
            homeFoAwayBsBk.setClickable(true);
            neutral.setClickable(true);
            awayFoHomeBsBk.setClickable(true);

            int colorTextPrimary = GUIUtilFuncs.getTextColorPrimary(context, themeType);
            int colorMain = GUIUtilFuncs.getColorMain(context, themeType);
            int colorCardBackground = GUIUtilFuncs.getColorCardBackground(context, themeType);

            // The highlighted label follows the same home/away mapping as the click handlers: for
            // football, choice 1 colors the left label; otherwise it colors the right one. A
            // choice outside 0 to 2 leaves all three labels plain and currentChoice unchanged.
            if (sport == ConstantsData.FOOTBALL) {
                if (choice == 1) {
                    currentChoice = 1;
                    homeFoAwayBsBk.setBackgroundColor(colorMain);
                    homeFoAwayBsBk.setTextColor(Color.WHITE);
                } else {
                    homeFoAwayBsBk.setBackgroundColor(colorCardBackground);
                    homeFoAwayBsBk.setTextColor(colorTextPrimary);
                }
                if (choice == 0) {
                    currentChoice = 0;
                    neutral.setBackgroundColor(colorMain);
                    neutral.setTextColor(Color.WHITE);
                } else {
                    neutral.setBackgroundColor(colorCardBackground);
                    neutral.setTextColor(colorTextPrimary);
                }
                if (choice == 2) {
                    currentChoice = 2;
                    awayFoHomeBsBk.setBackgroundColor(colorMain);
                    awayFoHomeBsBk.setTextColor(Color.WHITE);
                } else {
                    awayFoHomeBsBk.setBackgroundColor(colorCardBackground);
                    awayFoHomeBsBk.setTextColor(colorTextPrimary);
                }
            } else {
                if (choice == 1) {
                    currentChoice = 1;
                    awayFoHomeBsBk.setBackgroundColor(colorMain);
                    awayFoHomeBsBk.setTextColor(Color.WHITE);
                } else {
                    awayFoHomeBsBk.setBackgroundColor(colorCardBackground);
                    awayFoHomeBsBk.setTextColor(colorTextPrimary);
                }
                if (choice == 0) {
                    currentChoice = 0;
                    neutral.setBackgroundColor(colorMain);
                    neutral.setTextColor(Color.WHITE);
                } else {
                    neutral.setBackgroundColor(colorCardBackground);
                    neutral.setTextColor(colorTextPrimary);
                }
                if (choice == 2) {
                    currentChoice = 2;
                    homeFoAwayBsBk.setBackgroundColor(colorMain);
                    homeFoAwayBsBk.setTextColor(Color.WHITE);
                } else {
                    homeFoAwayBsBk.setBackgroundColor(colorCardBackground);
                    homeFoAwayBsBk.setTextColor(colorTextPrimary);
                }
            }

            homeFoAwayBsBk.setTypeface(bold);
            neutral.setTypeface(bold);
            awayFoHomeBsBk.setTypeface(bold);

            neutral.setText(getString(R.string.WO329));

            // Labels show team names from the local team store. Football national teams use the
            // mid name and other football teams the localized mid name; a missing team leaves its
            // label empty. Non-football puts the away team on the left and always uses the
            // localized name.
            if (sport == ConstantsData.FOOTBALL) {
                Team uniqueTeamIfData1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(homeTeamId, true, realm, appLang);
                Team uniqueTeamIfData2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(awayTeamId, true, realm, appLang);

                if (uniqueTeamIfData1 != null) {
                    homeFoAwayBsBk.setText(uniqueTeamIfData1.getIs_national() == 1 ? uniqueTeamIfData1.getMid_name() : uniqueTeamIfData1.getMidNameLocal(appLang));
                } else {
                    homeFoAwayBsBk.setText("");
                }
                if (uniqueTeamIfData2 != null) {
                    awayFoHomeBsBk.setText(uniqueTeamIfData2.getIs_national() == 1 ? uniqueTeamIfData2.getMid_name() : uniqueTeamIfData2.getMidNameLocal(appLang));
                } else {
                    awayFoHomeBsBk.setText("");
                }
            } else {
                Team uniqueTeamIfData1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(awayTeamId, true, realm, appLang);
                Team uniqueTeamIfData2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(homeTeamId, true, realm, appLang);
                if (uniqueTeamIfData1 != null) {
                    homeFoAwayBsBk.setText(realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(awayTeamId, true, realm, appLang).getMidNameLocal(appLang));
                } else {
                    homeFoAwayBsBk.setText("");
                }
                if (uniqueTeamIfData2 != null) {
                    awayFoHomeBsBk.setText(realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(homeTeamId, true, realm, appLang).getMidNameLocal(appLang));
                } else {
                    awayFoHomeBsBk.setText("");
                }
            }
        }
    }


    public void setInfoTypeAndSport(int infoType, int sport, int infoId){

        // Must run before onCreate, because the adapter built there reads infoType and sport.
        this.infoType = infoType;
        this.sport = sport;
        this.infoId = infoId;

    }

    public void setFragmentIndex(int fragmentIndex){
        this.fragmentIndex = fragmentIndex;
    }

    public void setHomeAndAwayTeamId(int homeTeamId, int awayTeamId) {


        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        // If rows already exist, their logos are redrawn at once unless a fetch is running; in
        // that case the redraw waits for the next append. infoType 5 also preselects the choice
        // from favorite teams.
        if (discussionBoardFragmentRecyclerViewAdapter != null && discussionBoardFragmentRecyclerViewAdapter.getItemCount()>1) {
            if (!pullingCommentsAndPollsFromTheWebAtTheMoment) {
                discussionBoardFragmentRecyclerViewAdapter.reDrawLogosInPreviousComments(this.homeTeamId, this.awayTeamId);
                rememberToRedrawLogosInPreviousComments = false;
            } else {
                rememberToRedrawLogosInPreviousComments = true;
            }
        }
        if (infoType == 5)
            setCurrentTeamInMatch(this.homeTeamId, this.awayTeamId);
    }

    public void setCurrentTeamInMatch(int homeId, int awayId){
        try {
            // Preferences of info type 1 are checked against both ids. A side is preselected only
            // when exactly one of them is saved; otherwise the choice is neutral. Example: home
            // saved and away not gives choice 1. On any failure the call is retried from
            // onCreateView.
            List<UserPreference> teamSavedByUser = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 1);
            boolean homeTeamFavored = false;
            boolean awayTeamFavored = false;

            for (UserPreference userPreferenceElement : teamSavedByUser) {
                if (userPreferenceElement.getInfoId() == homeId) {
                    homeTeamFavored = true;
                }
                if (userPreferenceElement.getInfoId() == awayId) {
                    awayTeamFavored = true;
                }
            }
            if (homeTeamFavored && !awayTeamFavored) {
                setChoices(1);
            } else if (!homeTeamFavored && awayTeamFavored) {
                setChoices(2);
            } else {
                setChoices(0);
            }
            updateCurrentTeamInMatchLater=false;
        }catch (Exception e) {
            updateCurrentTeamInMatchLater=true;
        }
    }

    public void resetUserAccountId() {
        // Only logged-in users have their account id pushed to the adapter, and then all rows are
        // rebound with it.
        if (pref != null && pref.getInt("logInType",0)!=0 && discussionBoardFragmentRecyclerViewAdapter != null) {
            discussionBoardFragmentRecyclerViewAdapter.setUserAccountId(getAccountId());
            discussionBoardFragmentRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    private String getAccountId() {
        // No stored login type means no account id, so anonymous users get null.
        if (pref.getInt("logInType",0)!=0)
            return pref.getString("AccountIdPref", null);
        return null;
    }

    public void updateInfo(List<PollResultElementGet> receivedPolls, List<BoardCommentElementGet> receivedComments, int totalReceivedCommentCount, boolean refreshing, int numEntryToDownload, int numEntryCurrentlyInRealm, String key, boolean enableScrollDown){

        if(receivedPolls != null){

            // Poll results hide the not-connected message.
            hideNotConnectedMessage();

            // Sent totals restart at zero with each result. Server counts are then merged, never
            // lowered, and the vote view is redrawn.
            homeAccumulatedVoteCountLastSent = 0;
            awayAccumulatedVoteCountLastSent = 0;
            applyReceivedPollResults(receivedPolls);
            changeUiOfVoteLayout();
            // A negative sum means the received and pending counts overflowed together. The
            // received count is pinned at Long.MAX_VALUE, and below, a pinned side drops its
            // pending taps so the shown value stays at the maximum.
            if (awayLastReceivedVoteCount + awayAccumulatedVoteCount < 0) {
                awayLastReceivedVoteCount = Long.MAX_VALUE;
            } else{
                awayLastReceivedVoteCount += awayAccumulatedVoteCountLastSent;
            }
            if(homeLastReceivedVoteCount + homeAccumulatedVoteCount < 0) {
                homeLastReceivedVoteCount = Long.MAX_VALUE;
            } else{
                homeLastReceivedVoteCount += homeAccumulatedVoteCountLastSent;
            }
            if (awayLastReceivedVoteCount == Long.MAX_VALUE) {
                awayAccumulatedVoteCount = 0;
            }
            if (homeLastReceivedVoteCount == Long.MAX_VALUE) {
                homeAccumulatedVoteCount = 0;
            }
        }
        if(receivedComments != null){

            if(numEntryCurrentlyInRealm < totalReceivedCommentCount){
                noMoreEntries = true;
            }

            // Comments are added before the input is cleared, because createMyPostToPutOnTop reads
            // the just-posted text from eTComment.
            addReceivedCommentsToTheBoardAdapter(receivedComments, refreshing, numEntryToDownload, key, enableScrollDown);

            if(eTComment != null){
                eTComment.setText("");
            }

            if(noMoreEntries) {
                endableListener.setFetchDownDone(true);
            }

            // A numEntryToDownload of 0 ends the fetch, clearing the busy flag and the spinner.
            // Any other value keeps the flag set and records setInputEditTextClickableLater.
            if(numEntryToDownload == 0) {
                if (pullingCommentsAndPollsFromTheWebAtTheMoment) {
                    pullingCommentsAndPollsFromTheWebAtTheMoment = false;

                    if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }else{
                setInputEditTextClickableLater = true;
            }

            // Releases the scroll listener's loading state so the next page can be requested.
            if(endableListener.isLoading()){
                endableListener.loadingDone();
            }
        }
    }

    public void addReceivedCommentsToTheBoardAdapter(List<BoardCommentElementGet> receivedComments, boolean refreshing, int numEntryToDownload, String key, boolean enableScrollDown){

        try {
            Timber.d("addReceivedCommentsToTheBoardAdapter");

            // right after posting, put the user's own comment on top
            if (numEntryToDownload == 1 && enableScrollDown)
                receivedComments.add(0, createMyPostToPutOnTop());

            // A refresh replaces the whole list and scrolls to the top; the pending logo-redraw
            // flag is simply cleared.
            if(refreshing){

                discussionBoardFragmentRecyclerViewAdapter.refreshBoardCommentElementGetList(receivedComments);

                if(rememberToRedrawLogosInPreviousComments){
                    rememberToRedrawLogosInPreviousComments = false;
                }

                layoutManager.scrollToPosition(0);

            }else {

                // Appending stops the spinner and hands the pending redraw flag to the adapter
                // along with the current team ids.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.destroyDrawingCache();
                    swipeRefresh.clearAnimation();
                }

                discussionBoardFragmentRecyclerViewAdapter.addCommentsToBottom(receivedComments, rememberToRedrawLogosInPreviousComments, homeTeamId, awayTeamId);
                rememberToRedrawLogosInPreviousComments = false;
            }
        }catch (Exception e){
            // Any failure while adding rows is only logged.
            Timber.d("CommentException: %s", e.toString());
        }
    }

    public BoardCommentElementGet createMyPostToPutOnTop() {

        // Builds a board row from the user's own post: choice, text, name by login type, post
        // time, account id, line count and team logo.
        BoardCommentElementGet myLastBoardComment = new BoardCommentElementGet();
        myLastBoardComment.setItem(currentChoice);
        try {
            // Newlines become spaces, both in this text and in the line count below.
            myLastBoardComment.setText(eTComment.getText().toString().replace('\n', ' '));
        }catch (Exception e){
            myLastBoardComment.setText("");
        }
        int logInType = pref.getInt("logInType", 0);
        // Name key by login type: 1 FBUserName, 2 GoogleUserName, 3 LineUserName, 4 EmailUserName.
        // With no login, only an anonymous poster gets "user" + userId; otherwise the name stays
        // unset.
        if (logInType==1)
            myLastBoardComment.setUsername(pref.getString("FBUserName", ""));
        else if (logInType==2)
            myLastBoardComment.setUsername(pref.getString("GoogleUserName", ""));
        else if (logInType==3)
            myLastBoardComment.setUsername(pref.getString("LineUserName", ""));
        else if (logInType==4)
            myLastBoardComment.setUsername(pref.getString("EmailUserName", ""));
        else if (anonymousPostAuthorization==1) {
            myLastBoardComment.setUsername("user" + userId);
        }
        myLastBoardComment.setUt(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(myCommentPostDate, context, appLang, true));
        myLastBoardComment.setAccount_id(getAccountId());
        try {
            // The line count is measured against the screen width in dp, and 5 lines is used when
            // measuring throws.
            myLastBoardComment.setLineCount(Utils.getLineCount(eTComment.getText().toString().replace('\n', ' ')
                    , density
                    , (int) (context.getResources().getDisplayMetrics().widthPixels / density)
                    , 12
                    , 60
                    , regular
                    , 5));
        } catch (Exception e){
            Timber.e("myLastBoardComment.setLineCount err: %s", e.toString());
            myLastBoardComment.setLineCount(5);
        }

        Team uniqueTeamIfData1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(homeTeamId, true, realm, appLang);
        Team uniqueTeamIfData2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(awayTeamId, true, realm, appLang);

        setTeamImageUrlForBoardCommentElement(myLastBoardComment, uniqueTeamIfData1, uniqueTeamIfData2);

        return myLastBoardComment;
    }

    public void setTeamImageUrlForBoardCommentElement(BoardCommentElementGet commentElement, Team homeTeam, Team awayTeam) {
        Team uniqueTeamIfData;
        // Only choices 1 and 2 get a logo URL; neutral 0 leaves the image fields unset. The team
        // for the chosen side must be non-null, because its cache version is read.
        if (commentElement.getItem() == 1) {
            commentElement.setImage_url(Utils.getImageUrl(homeTeamId, 1));
            uniqueTeamIfData = homeTeam;
            commentElement.setImgCacheLevel(uniqueTeamIfData.getImageCacheVersion());

        } else if (commentElement.getItem() == 2) {
            commentElement.setImage_url(Utils.getImageUrl(awayTeamId, 1));
            uniqueTeamIfData = awayTeam;
            commentElement.setImgCacheLevel(uniqueTeamIfData.getImageCacheVersion());

        }
    }

    /* ==============================================================================================
                                POLL & Comment

       ==============================================================================================*/

    public void getOrPostPollResultsFromTheServer(int onCreateOrPollNotPressed, boolean pollDown, boolean commentDown, List<BoardCommentElementPost> comments, String authType, String userId){
        try {
            // onCreateOrPollNotPressed is 0 from onResume and refresh, 1 from postComments and 2
            // from onPause. Mode 0 with no pending taps just asks for data; every other case sends
            // only when infoType is 5.
            if (onCreateOrPollNotPressed == 0 && homeAccumulatedVoteCount == 0 && awayAccumulatedVoteCount == 0) {
                ((DetailedActivity) getActivity()).showSavedCommentsOrDownloadMore(true, 0, dataTypeToReceive(pollDown, commentDown), null);
            } else if (infoType == 5) {

                List<PollResultElementPost> pollResults = new ArrayList<>();
                // pollDown is true for every call made in this class, so this block always runs
                // once the infoType check passes.
                if (pollDown || commentDown || homeAccumulatedVoteCount != 0 || awayAccumulatedVoteCount != 0) {
                    // Only sides with pending taps are sent, each also logged as an analytics
                    // event; item 1 is home and 2 is away.
                    if (homeAccumulatedVoteCount != 0) {
                        PollResultElementPost pollResultElementHomeFoAwayBsBk = new PollResultElementPost();
                        pollResultElementHomeFoAwayBsBk.setItem(1);
                        pollResultElementHomeFoAwayBsBk.setNumber(homeAccumulatedVoteCount);
                        pollResults.add(pollResultElementHomeFoAwayBsBk);
                        try {
                            ((DetailedActivity) getActivity()).sendCHE01OrTRA02RegularEvent(1, true, homeAccumulatedVoteCount, infoId);
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }

                    if (awayAccumulatedVoteCount != 0) {
                        PollResultElementPost pollResultElementAwayFoHomeBsBk = new PollResultElementPost();
                        pollResultElementAwayFoHomeBsBk.setItem(2);
                        pollResultElementAwayFoHomeBsBk.setNumber(awayAccumulatedVoteCount);
                        pollResults.add(pollResultElementAwayFoHomeBsBk);
                        try {
                            ((DetailedActivity) getActivity()).sendCHE01OrTRA02RegularEvent(1, false, awayAccumulatedVoteCount, infoId);
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }

                    PollAndCommentsToSend pollAndCommentsToSend = new PollAndCommentsToSend();
                    pollAndCommentsToSend.setPoll(pollResults);
                    pollAndCommentsToSend.setComment(comments);
                    pollAndCommentsToSend.setAuth_platform(authType);
                    pollAndCommentsToSend.setUser_id(userId);

                    // Pending taps move into the sent totals and reset to zero before the request
                    // goes out, so taps made during the request start a new batch. The first
                    // argument is true when there is a comment or a non-empty poll. The second is
                    // 2 only for an onPause call with no votes, and 1 otherwise. Example: onPause
                    // with 3 home taps sends a one-item poll with true and 1.
                    if (getActivity() instanceof DetailedActivity) {
                        homeAccumulatedVoteCountLastSent = homeAccumulatedVoteCountLastSent + homeAccumulatedVoteCount;
                        awayAccumulatedVoteCountLastSent = awayAccumulatedVoteCountLastSent + awayAccumulatedVoteCount;
                        homeAccumulatedVoteCount = 0;
                        awayAccumulatedVoteCount = 0;
                        ((DetailedActivity) getActivity()).showSavedCommentsOrDownloadMore(((pollAndCommentsToSend.getComment() != null || (pollAndCommentsToSend.getPoll() != null && !pollAndCommentsToSend.getPoll().isEmpty())) ? true : false), (onCreateOrPollNotPressed == 2 && (pollAndCommentsToSend.getPoll() == null || pollAndCommentsToSend.getPoll().isEmpty()) ? 2 : 1), dataTypeToReceive(pollDown, commentDown), pollAndCommentsToSend);
                    }
                }
            }
        }catch(Exception e){
            // Failures here are only reported.
            Crashlytics.logException(e);
        }
    }

    public void applyReceivedPollResults(List<PollResultElementGet> pollResultReceivedRawFromServer){

        try {

            PollResultElementGet receivedPollElement;
            Timber.d("applyReceivedPollResults");
            // Counts only rise: a server number below the one held is ignored, so an older
            // response cannot shrink the display. Example: with 10 held, a received 8 leaves 10.
            // Other items and other info types are skipped.
            for(int i = 0; i < pollResultReceivedRawFromServer.size(); i++){
                receivedPollElement = pollResultReceivedRawFromServer.get(i);

                if(infoType == 5) {
                    if (receivedPollElement.getItem() == 1 && receivedPollElement.getNumber() >= homeLastReceivedVoteCount) {
                        homeLastReceivedVoteCount = receivedPollElement.getNumber();
                    } else if (receivedPollElement.getItem() == 2 && receivedPollElement.getNumber() >= awayLastReceivedVoteCount) {
                        awayLastReceivedVoteCount = receivedPollElement.getNumber();
                    }
                }
            }
        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    private void logIn(){
        // Tells the login screen which activity started it, then asks the activity to launch it
        // for a result.
        Bundle bundle = new Bundle();
        bundle.putInt("activityThatCalledLoginOut", Constants.DETAILEDACTIVITY_REQUESTCODE);

        ((DetailedActivity)getActivity()).startAnotherActivityCalled(new StartAnotherActivityEvent(LogInOrOutActivity.class, bundle, Constants.LOGINACTIVITY_REQUESTCODE));
    }

    @Subscribe
    public void pollPressed(PollButtonPressedEvent pollButtonPressedEvent) {

        // Votes from the event bus only add to the pending counts without redrawing; the next
        // changeUiOfVoteLayout shows them.
        if (pollButtonPressedEvent.getTeamId()== 1) {
            homeAccumulatedVoteCount = homeAccumulatedVoteCount + 1;
        } else if (pollButtonPressedEvent.getTeamId()== 2) {
            awayAccumulatedVoteCount = awayAccumulatedVoteCount + 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 973 only makes the activity show its ad view again.
        if(requestCode == 973){
            try {
                if (getActivity() instanceof DetailedActivity) {
                    ((DetailedActivity) getActivity()).showAdView();
                }
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }
    }

    public void handleError(){

        //show the connection has a problem.
        if(swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

        if(setInputEditTextClickableLater){
            setInputEditTextClickableLater = false;
        }

        // Clears all loading state so that paging and refresh can be tried again.
        endableListener.loadingDone();
        pullingCommentsAndPollsFromTheWebAtTheMoment = false;

        if(swipeRefresh!=null)
            swipeRefresh.setRefreshing(false);

        // With no comments, the board shows the error message and the choice row is hidden.
        // Otherwise a single refresh row is appended, and the adapter's last-call-failed check
        // keeps it from being added twice. The row carries spinner index -4 and the negated
        // fragment index.
        if(isEmpty()){
            if (cLChoices != null)
                cLChoices.setVisibility(View.GONE);
            showNotConnectedMessageOrOtherErrorMessage(context);
        }else {
            if (discussionBoardFragmentRecyclerViewAdapter != null && !discussionBoardFragmentRecyclerViewAdapter.isLastCallFailed() ) {

                if (boardEntriesView != null) {
                    ExtraCallFailed failedCall = new ExtraCallFailed();
                    failedCall.setSpinnerIndex(-4);
                    failedCall.setFragmentIndex(-fragmentIndex);
                    discussionBoardFragmentRecyclerViewAdapter.addRefreshButtonAtTheBottom(failedCall);
                }
            }
        }
    }

    public boolean isKeyboardOpen(){
        return isKeyboardOpen;
    }

    public boolean isEmpty(){
        // A missing adapter counts as empty.
        return (discussionBoardFragmentRecyclerViewAdapter == null || discussionBoardFragmentRecyclerViewAdapter.getCommentCount() == 0);
    }

    public void removeEverything(){

        if(discussionBoardFragmentRecyclerViewAdapter != null){
            // Clears the adapter rows and the local list; poll counts are kept.
            discussionBoardFragmentRecyclerViewAdapter.removeEverything();
        }
        if(commentList != null){
            commentList.clear();
        }

    }

    public int getCommentListSize(){
        if(commentList == null)
            return 0;
        return commentList.size();
    }

    /* ==============================================================================================
                                        new Post and other necessities

       ==============================================================================================*/

    public void postComments(OnKeyPrimeEditText userPostEditText){


        String userPost = userPostEditText.getText().toString();

        // Sends only non-empty text within 130 bytes, the same limit the watcher enforces;
        // otherwise the call does nothing.
        if(userPost.length() > 0 && (userPost.getBytes().length <= 130)){

            // A new post resets the end-of-list flag, so paging works again after the reload.
            noMoreEntries = false;
            myCommentPostDate =  DateUtilFuncs.getNow();

            BoardCommentElementPost userPostRawChoiceBodyThisWillBeUsedAsAnAsset = new BoardCommentElementPost();
            userPostRawChoiceBodyThisWillBeUsedAsAnAsset.setItem(currentChoice);
            userPostRawChoiceBodyThisWillBeUsedAsAnAsset.setText(userPost);

            List<BoardCommentElementPost> userPostRawChoiceBodyListThisWillBeUsedAsAnAsset = new ArrayList<>();
            userPostRawChoiceBodyListThisWillBeUsedAsAnAsset.add(userPostRawChoiceBodyThisWillBeUsedAsAnAsset);

            String logInTypeString;
            String emailAddressOrFbOrGoogleId;
            int login;
            int logInType = pref.getInt("logInType", 0);
            switch (logInType) {
                case 1:
                    logInTypeString = "facebook";
                    emailAddressOrFbOrGoogleId = pref.getString("fbId", "");
                    login = 2;
                    break;
                case 2:
                    logInTypeString = "google";
                    emailAddressOrFbOrGoogleId = pref.getString("GoogleId", "");
                    login = 3;
                    break;
                case 3:
                    logInTypeString = "line";
                    emailAddressOrFbOrGoogleId = pref.getString("LineId", "");
                    login = 4;
                    break;
                case 4:
                    logInTypeString = "email";
                    emailAddressOrFbOrGoogleId = pref.getString("EmailId", "");
                    login = 1;
                    break;
                default:
                    logInTypeString = "";
                    emailAddressOrFbOrGoogleId = "";
                    login = 0;
                    break;
            }

            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }

            // Mode 1 sends the comment together with any pending votes and asks for polls and
            // comments back.
            getOrPostPollResultsFromTheServer(1, true, true, userPostRawChoiceBodyListThisWillBeUsedAsAnAsset, logInTypeString, emailAddressOrFbOrGoogleId);

            // Analytics event CHE02 records the choice, the byte length, the locale, the login
            // code and the login id.
            Map<String,String> regularEventsParamsMap = new ArrayMap<>();
            regularEventsParamsMap.put("val_bol", String.valueOf(currentChoice));
            regularEventsParamsMap.put("val_cnt", String.valueOf(userPost.getBytes().length));
            regularEventsParamsMap.put("locale", locale);
            regularEventsParamsMap.put("val_int", String.valueOf(login));
            regularEventsParamsMap.put("val_str", emailAddressOrFbOrGoogleId);



            ((DetailedActivity)getActivity()).sendRegularEvent("CHE02", regularEventsParamsMap);
        }
    }

    public InputMethodManager getInputMethodManager(){

        // Returns null when the fragment has no host or the host is not a DetailedActivity.
        InputMethodManager imm = null;

        try {

            DetailedActivity activity = (DetailedActivity) getActivity();
            if (activity != null) {
                imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

        }catch (Exception e){
            imm=null;
        }

        return imm;
    }

    public void hideAdAndShowKeyboardByForce(OnKeyPrimeEditText eTComment){
        // Hides the activity's ad before asking for the keyboard. SHOW_IMPLICIT marks the request
        // as not coming directly from the user, so the system may decline it.
        if (getActivity() instanceof DetailedActivity) {
            ((DetailedActivity) getActivity()).hideAdView();
            InputMethodManager m = getInputMethodManager();
            if (m != null) {
                m.showSoftInput(eTComment, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void checkIfEmailConfirmed() {

        // Asks the server only for an email login (type 4) that is not yet marked confirmed, and
        // only while hosted by a DetailedActivity. The subscription is handed to the activity's
        // disposable manager.
        if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && pref.getInt("logInType", 0) == 4
                && !pref.getBoolean("emailLoginConfirmed", false)
                && getActivity() instanceof  DetailedActivity) {
            checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
            ((DetailedActivity) getActivity()).getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId), locale, pref.getString("EmailId", "")));
        }
    }

    /**
     * Presenter callbacks. An HTTP 401 stores emailLoginConfirmed as false, and other errors
     * change nothing. Success stores true and rebuilds the comment box, so it can become editable.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onError(String type, Throwable exception) {
            try {
                // on 401 the e-mail login is marked as not confirmed
                if (exception instanceof RetrofitException && ((RetrofitException)exception).getKind()== RetrofitException.Kind.HTTP &&((RetrofitException)exception).getResponse().code()==401) {
                    if(!pref.edit().putBoolean("emailLoginConfirmed", false).commit()) {
                        pref.edit().putBoolean("emailLoginConfirmed", false).apply();
                    }
                }

            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onSuccess(String s) {
            try {

                if(!pref.edit().putBoolean("emailLoginConfirmed", true).commit()) {
                    pref.edit().putBoolean("emailLoginConfirmed", true).apply();
                }

                updateEditTextBasedOnLogInStatus();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }
    };

    public String dataTypeToReceive(boolean pollDown, boolean commentDown){
        // Request type letter: both "1", polls only "p", comments only "b", neither "0". The
        // initial "P" is always replaced.
        String typeToReturn = "P";

        if(pollDown){
            if(commentDown){
                typeToReturn = "1";
            }else{
                typeToReturn = "p";
            }
        }else{
            if(commentDown){
                typeToReturn = "b";
            }else{
                typeToReturn = "0";
            }
        }
        return typeToReturn;
    }
}
