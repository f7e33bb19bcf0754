/*
 * Shows one board thread for a league, team or player, lets the user comment on it, delete or like
 * entries, and keeps a banner ad below the input bar. onCreate reads the intent and preferences,
 * builds the views and attaches a TeamBoardFragment. downloadPostAndComments calls a presenter,
 * and its view callbacks cache the result in PostsAndCommentsMemento and hand the new slice to the
 * fragment through drawPostElements. Fragment actions come back over the Otto bus to the
 * @Subscribe methods, which are registered only between onResume and onPause. Failed likes are
 * queued in two string arrays and passed on for resending on pause, and onBackPressed returns the
 * changed counts and flags to the caller.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.LoadMoreDataEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;
import co.normetec.swips.views.item_view.ItemViewThreadPopup;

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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity for a single thread. The fields below are shared by the lifecycle methods, the bus
 * handlers and the presenter callbacks, so the values initVars gives them on entry decide how
 * every later branch behaves. Of the interface methods, only clearPopupViews does any work here.
 */
public class ViewThreadActivity extends BaseActivity implements ReadyToWriteInterface, ClearPopupViewInterface{
    @BindView(R.id.wholeView) RelativeLayout wholeView;
    @BindView(R.id.textInputLayout) RelativeLayout textInputLayout;
    @BindView(R.id.headerLayout) RelativeLayout headerLayout;
    @BindView(R.id.name) TextView name;

    @BindView(R.id.numBytes) TextView numBytes;

    /**
     * The custom EditText also reports IME key events through setKeyImeChangeListener. Its touch
     * listener is replaced according to login state: one that swallows every touch while writing
     * is not allowed, and one that opens the keyboard once it is.
     */
    @BindView(R.id.inputEditText) OnKeyPrimeEditText inputEditText;
    @BindView(R.id.home) FrameLayout home;
    @BindView(R.id.postOrLogin) TextView postOrLogin;
    @BindView(R.id.preloadView) ProgressBar preloadView;
    @BindView(R.id.boardFragment) FrameLayout boardFragment;
    @BindView(R.id.preloadViewLayout) RelativeLayout preloadViewLayout;
    @BindView(R.id.titleDivider) ImageView titleDivider;
    @BindView(R.id.moveBack) FrameLayout moveBack;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.banner_ad_container) RelativeLayout bannerAdContainer;
    /**
     * Overlay on the input bar. Clicking it opens the bottom sheet offering login or anonymous
     * posting, and it is set to GONE as soon as the user is allowed to write.
     */
    @BindView(R.id.vAnonymousPost) View vAnonymousPost;

    @Inject Context context;
    @Inject SharedPreferences pref;

    TeamBoardFragment teamBoardFragment;
    Unbinder unbinder;
    Button btnLoginOrSignUp, btnAnonymous, btnCancel;
    BottomSheetDialog dLLoginSelect;
    View vBottomSheetDialog;
    /**
     * Each popup is dismissed through its own handlers. onBackPressed checks firstWritePopupWindow
     * before anything else, so an open terms popup absorbs the first back press.
     */
    PopupWindow firstWritePopupWindow, deleteCommentOrPostCheckPopupWindow, postReplyFailedPopupWindow;

    public String appLang;
    /**
     * auth_platform and platformUserId are filled only when the stored logInType is 1 to 4.
     * Otherwise they stay null and are passed to the download presenter as they are.
     */
    String infoId, userAgent, language, country, locale, auth_platform, platformUserId, entityImgUrl, entityName;
    String[] dislikeFailedString, likeFailedString; // 0 -> like, dislike || 1 -> replyLike, replyDislike
    /**
     * currentPostLikeStatus stays -1 until the user changes the like. numLikes and numComments
     * stay -1 until the first download. positionToScrollToAtStart is -1 for no scroll, 1 to open
     * at the first comment and 0 after returning with an update.
     */
    int userId, infoType, originalPostLikeStatus, currentPostLikeStatus, post_id, anonymousPostAuthorization, numLikes, numComments, adType, positionToScrollToAtStart;
    /**
     * These flags carry state across callbacks. isKeyboardOpen is set when the input is tapped and
     * cleared by both hideKeyboard overloads, and onBackPressed uses it to decide whether back
     * only closes the keyboard.
     */
    boolean likeStatusChanged, numCommentsChanged, postRemoved, enteredFromPush, userAttemptToLogin, isKeyboardOpen, pushLogAlreadySent, keyboardListenerAttached, mayTouchInputEditText;
    float density;

    Bus bus;
    Handler mHandler;
    /**
     * A single method-reference instance is kept, because Handler.removeCallbacks matches by
     * identity. A fresh lambda on each post would never be removed, and the 30-second reload
     * chains would pile up.
     */
    Runnable loadNativeAdRunnable = this::loadNative;

    /**
     * previousString and previousCursorPosition hold the last input that was within 130 bytes, so
     * the text watcher can put it back when an edit goes over the limit.
     */
    String previousString, postText, editedPost;
    TextWatcher inputTextWatcher;
    @Inject @Named("RobotoBold") Typeface bold;
    @Inject @Named("RobotoRegular") Typeface regular;
    /**
     * reply_id holds the id of the comment chosen for deletion. The delete error callback reads it
     * later for its log.
     */
    int previousCursorPosition, reply_id;
    /**
     * shouldUpdatePostRelatedFragments is set from the 963 result and copied into a preference on
     * back press. postEdited and editedPost are returned to the caller in the result bundle.
     */
    boolean shouldUpdatePostRelatedFragments, postEdited;

    /**
     * The resource id picks one of two drawables by theme type and is passed to the in-house
     * banner image loaders. The Drawable is resolved from a theme attribute and becomes the banner
     * background when the banners are removed.
     */
    int currentBottomSheetDrawableResId;
    Drawable bottomSheetDrawable;

    //Presenter
    @Inject PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    @Inject CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter;
    @Inject RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    /**
     * currentCampaign and currentAdView are the Mintegral campaign and the view registered for it
     * with nativeHandle. The pair must be unregistered before a new campaign replaces it.
     */
    MtgNativeHandler nativeHandle;
    AdRequest adRequest;
    com.facebook.ads.AdView fbAdView;
    Campaign currentCampaign;
    View currentAdView;


    public void setHeader() {
        //Do nothing here!
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
        //Do nothing here!
    }

    public void afterResumeRestartFragmentRoutine() {}

    /**
     * Caches every entry downloaded for this thread, the last feed time and an in-flight flag.
     * Downloads and uploads both write into it before anything is drawn.
     */
    PostsAndCommentsMemento postsAndCommentsMemento;

    @OnClick(R.id.moveBack) public void moveBack(){
        onBackPressed();
    }

    @OnClick(R.id.home) public void navigateBackToHomeActivity(){
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and finishes the
        // activities above it, including this one, instead of stacking a new main screen.
        Intent toStartingActivity = new Intent(ViewThreadActivity.this, MainActivity.class);
        toStartingActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(toStartingActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initVars fills infoType, appLang and the injected presenters that
        // initViews uses for the title lookup, and initListeners needs the bound views and the
        // bottom-sheet buttons that initViews creates.
        initVars();

        initViews();
        initListeners();
    }

    public void initVars(){
        // Injection has to run first, because every preference read below goes through the
        // injected pref and context.
        getApplicationComponent().inject(this);
        try {
            Intent intent = getIntent();
            // If the intent carries no extras, getExtras() returns null and this lookup throws.
            // The catch then skips every assignment below, so fields such as bus and mHandler keep
            // their defaults.
            infoId = intent.getExtras().getString("infoId");
            String infoTypeString = intent.getExtras().getString("infoTypeString");
            // The two-letter type maps to 0 for league, 1 for team and 2 for player. Any other
            // value, or a missing one, leaves -1, and then no entity lookup matches in initViews.
            infoType = -1;
            if(infoTypeString!=null) {
              if (infoTypeString.equals("le")) {
                  infoType = 0;
              } else if (infoTypeString.equals("te")) {
                  infoType = 1;
              } else if (infoTypeString.equals("pl")) {
                  infoType = 2;
              }
            }
            post_id = intent.getExtras().getInt("post_id",0);
            userAgent = pref.getString("userAgent", "");
            userId = pref.getInt("AnonymousKey", 0);
            language = pref.getString("Language", "en");
            // Only the first comma-separated part of the stored language is used for localized
            // names. For example, "en,ko" gives appLang "en".
            appLang = language.split(",")[0];
            country = pref.getString("Country", "");
            // The locale sent with requests joins the full stored language and country with a
            // dash. For example, "en" and "US" give "en-US", and an empty country gives "en-".
            locale = language+"-"+country;
            anonymousPostAuthorization = pref.getInt("anonymousPostAuthorization", 0);

            String likeFailedStringPref = pref.getString("likeFailedPostIds", " ; ; ; ; ");
            // The default " ; ; ; ; " splits into five single-space entries, so indexes 0 and 1
            // exist even when nothing has been saved yet.
            likeFailedString = likeFailedStringPref.split(";");
            String dislikeFailedStringPref = pref.getString("dislikeFailedPostIds", " ; ; ; ; ");
            dislikeFailedString = dislikeFailedStringPref.split(";");
            bus = ((AndroidApplication)context).getBus();

            // logInType selects which stored platform id identifies the user: 1 Facebook, 2
            // Google, 3 LINE, 4 email. Any other value leaves both auth fields null.
            if(pref.getInt("logInType", 0) != 0){
                switch(pref.getInt("logInType", 0)){
                    case 1: platformUserId = pref.getString("fbId", ""); auth_platform = "facebook"; break;
                    case 2: platformUserId = pref.getString("GoogleId", ""); auth_platform = "google"; break;
                    case 3: platformUserId = pref.getString("LineId", ""); auth_platform = "line"; break;
                    case 4: platformUserId = pref.getString("EmailId", ""); auth_platform = "email"; break;
                }
            }

            originalPostLikeStatus = getIntent().getIntExtra("like", 0);
            // Opening with rollToFirstComment makes the first draw scroll to position 1. Otherwise
            // -1 leaves the list at the top.
            if(getIntent().getBooleanExtra("rollToFirstComment", false)) positionToScrollToAtStart = 1;
            else positionToScrollToAtStart = -1;
            currentPostLikeStatus = -1;

            postsAndCommentsMemento = new PostsAndCommentsMemento(infoId, infoType, false);

            likeStatusChanged = false;
            numCommentsChanged = false;
            postRemoved = false;
            userAttemptToLogin = false;
            numLikes = -1;
            numComments = -1;
            entityImgUrl="";
            entityName="";
            density = getResources().getDisplayMetrics().density;
            // The AdMob request object is built only when the banner type is AdMob. loadAdBanner
            // passes it to AdView.loadAd in that case alone.
            adType = getAdType(Constants.ADSIZE_BANNER);
            if(adType==Constants.ADTYPE_ADMOB) adRequest = new AdRequest.Builder().build();
            // A Handler made without a Looper binds to the current thread, which is the main
            // thread in onCreate, so the ad reload runnable always runs on the UI thread.
            mHandler = new Handler();

            shouldUpdatePostRelatedFragments = false;
            pushLogAlreadySent = false;
            editedPost = null;
            postEdited = false;
            postText = null;
            keyboardListenerAttached = false;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void initViews(){
        setContentView(R.layout.activity_viewthread);

        currentBottomSheetDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.details_ad_bt_bg, R.drawable.wh_ad_banner_50});
        bottomSheetDrawable = GUIUtilFuncs.getDrawableFromAttr(context, getThemeType(), R.attr.drawable_ad_bt);

        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
        textInputLayout.setVisibility(View.VISIBLE);
        name.setTypeface(regular);

        String entityName = "";
        // This local entityName shadows the field of the same name, so the title lookup does not
        // touch the value that calculateReplyAndLikeCount later fills from the downloaded post. A
        // non-numeric infoId parses to 0.
        if(infoType==0){
            League league = realmLeagueSimplePresenter.getLeagueByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), realm);
            if(league!=null) entityName = league.getNameLocal(appLang);
        }else if (infoType==1){
            Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
            if(team!=null) entityName = team.getNameLocal(appLang);
        }else if (infoType==2) {
            Player player = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
            if(player!=null) entityName = player.getNameLocal(appLang);
        }
        // An empty name, from an unknown type or an entity that is not stored locally, falls back
        // to a fixed string resource.
        if(entityName.equals("")) name.setText(context.getString(R.string.WO440));
        else name.setText(entityName);
        // The login-or-anonymous bottom sheet is inflated once, and its three buttons are kept in
        // fields for initListeners and updateEditTextBasedOnLogInStatus.
        vBottomSheetDialog = getLayoutInflater().inflate(R.layout.dialog_anonymous_post, null);
        btnLoginOrSignUp = (Button)vBottomSheetDialog.findViewById(R.id.btnLoginOrSignup);
        btnAnonymous = (Button)vBottomSheetDialog.findViewById(R.id.btnAnonymous);
        btnCancel = (Button)vBottomSheetDialog.findViewById(R.id.btnCancel);
        dLLoginSelect = new BottomSheetDialog(this, R.style.SheetDialog);
        dLLoginSelect.setContentView(vBottomSheetDialog);
        btnLoginOrSignUp.setTypeface(regular);
        btnAnonymous.setTypeface(regular);
        btnCancel.setTypeface(regular);
        numBytes.setTypeface(regular);
        inputEditText.setTypeface(regular);
        postOrLogin.setTypeface(bold);

        // This call must come after the bottom sheet is built, because its branches read
        // btnAnonymous and may dismiss dLLoginSelect.
        updateEditTextBasedOnLogInStatus();

        // After the activity is recreated, the fragment manager restores the fragment itself.
        // Reusing it avoids adding a second TeamBoardFragment into the same container.
        teamBoardFragment = (TeamBoardFragment) getSupportFragmentManager().findFragmentById(R.id.boardFragment);
        boolean addBoardFragment = teamBoardFragment == null;
        if (addBoardFragment) {
            teamBoardFragment = new TeamBoardFragment();
        }
        // The ids are set on the restored fragment as well as on a new one, so either way it
        // points at this intent's entity.
        teamBoardFragment.setIdAndInfoType(infoId, infoType);
        if (addBoardFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.boardFragment, teamBoardFragment);
            transaction.commit();
        }


    }

    public void initListeners(){
        inputEditText.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                hideKeyboard(view);
            }
        });

        // Returning true consumes every touch on the loading overlay, so the list below cannot be
        // used while a request is running.
        preloadViewLayout.setOnTouchListener((view, motionEvent) -> true);
        attachKeyboardListeners();

        vAnonymousPost.setOnClickListener(v -> {
            dLLoginSelect.show();
        });

        btnAnonymous.setOnClickListener(v -> {
            // commit() returns false when the write fails. The value is then written again with
            // apply(), which stores it asynchronously.
            if(!pref.edit().putInt("anonymousPostAuthorization", 1).commit()) pref.edit().putInt("anonymousPostAuthorization", 1).apply();
            // The tag tells updateEditTextBasedOnLogInStatus that anonymous posting was just
            // chosen, so that call focuses the input and opens the keyboard.
            btnAnonymous.setTag("switchOn");
            anonymousPostAuthorization = 1;
            updateEditTextBasedOnLogInStatus();
            dLLoginSelect.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dLLoginSelect.dismiss();
        });
        btnLoginOrSignUp.setOnClickListener(v -> {
           logIn();
        });
    }

    protected void attachKeyboardListeners(){
        // The guard stops the same listener from being added twice. onDestroy clears the flag when
        // it removes the listener.
        if (keyboardListenerAttached) {
            return;
        }

        wholeView.addOnLayoutChangeListener(keyboardAppearedListener);
        keyboardListenerAttached = true;
    }

    /**
     * Held in a field so that onDestroy can remove the same instance. It fires when the root
     * view's bottom edge moves down, for example from 900 to 1600 px when the layout grows back,
     * and then shows the banner again.
     */
    View.OnLayoutChangeListener keyboardAppearedListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if(oldBottom<bottom) {
            showAds();
        }
    };

    /**
     * Routes every StartAnotherActivityEvent posted on the bus by request code. Like, edit,
     * delete, like-on-comment, photo, board and browser actions from the fragment all pass through
     * here, and most branches need a non-null bundle.
     */
    @Subscribe public void startAnotherActivity(StartAnotherActivityEvent event){
        if(event.getRequestCode() == Constants.POST_LIKE_REQUESTCODE && event.getBundle()!= null){
            // Change the like status of the post
            Bundle postLikeBundle = event.getBundle();
            int post_id = postLikeBundle.getInt("post_id");
            int postLikeStatus = postLikeBundle.getInt("like", 0);

            // The like is logged and counted locally before the server answers. If the request
            // fails, postLikeView only queues it for resending and does not roll back numLikes.
            sendFAN02RegularEvent(locale, Integer.toString(post_id), postLikeStatus, "bo");
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            String auth_platform = authPlatformNameAndUserId.first;
            String userId = authPlatformNameAndUserId.second;

            BoardPostSent boardPostLikeSent = new BoardPostSent();
            boardPostLikeSent.setAuth_platform(auth_platform);
            boardPostLikeSent.setUser_id(userId);
            postOrDelLike(postLikeStatus, String.valueOf(post_id));
            // Any positive status counts as a like. For example, numLikes 7 becomes 8 for status 1
            // and 6 for status 0.
            if (postLikeStatus > 0) {
                numLikes++;
            } else {
                numLikes--;
            }

            // Storing the new status lets onBackPressed compare it with originalPostLikeStatus and
            // report whether the post changed.
            currentPostLikeStatus = postLikeStatus;
            likeStatusChanged = true;
        } else if(event.getRequestCode() == Constants.CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE && event.getBundle()!= null){
            Bundle fixBundle = event.getBundle();
            int fix_infoType = fixBundle.getInt("infoType", -1);
            String fix_infoId = fixBundle.getString("infoId", "-1");
            int fix_post_id = fixBundle.getInt("post_id");
            int fix_index = fixBundle.getInt("index");
            String fix_postInfo = fixBundle.getString("postText");
            String fix_postExt = fixBundle.getString("postExt");
            int img_width = fixBundle.getInt("img_width", 0), img_height = fixBundle.getInt("img_height", 0), img_orientation = fixBundle.getInt("orientation", 0);
            String editTime = fixBundle.getString("editTime");
            boolean deleteOnly = fixBundle.getBoolean("deleteOnly", false);
            boolean isAdmin = fixBundle.getBoolean("isAdmin", false);
            // The fragment builds the edit popup itself. The activity only unpacks the bundle and
            // adds the screen density.
            if(teamBoardFragment!=null) teamBoardFragment.createFixMyWritingPopup(fix_infoType, fix_infoId, fix_index, fix_post_id, fix_postInfo, fix_postExt, density, img_width, img_height, img_orientation, editTime, deleteOnly, isAdmin);
        } else if (event.getRequestCode() == Constants.FIX_MY_WRITINGS_REQUESTCODE && event.getBundle()!= null) {
            try {
                // A full-screen confirmation popup is shown. The delete or edit request is sent
                // only after the yes button is pressed.
                View popupView3 = createDeleteCommentCheckPopupView(context);
                deleteCommentOrPostCheckPopupWindow = new PopupWindow(popupView3);
                deleteCommentOrPostCheckPopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
                deleteCommentOrPostCheckPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
                deleteCommentOrPostCheckPopupWindow.setOutsideTouchable(false);
                deleteCommentOrPostCheckPopupWindow.setBackgroundDrawable(null);
                deleteCommentOrPostCheckPopupWindow.showAtLocation(wholeView, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

                ((TextView) (popupView3.findViewById(R.id.popup_text_yes))).setOnClickListener(v -> {
                    deleteCommentOrPostCheckPopupWindow.dismiss();
                    deleteCommentOrPostCheckPopupWindow = null;

                    try {
                        Bundle boardDelOrPutBundle = event.getBundle();
                        // reply_id is kept in the field because postCommentDelView reads it later
                        // for its error log.
                        reply_id = boardDelOrPutBundle.getInt("post_id");
                        int itemIndex = boardDelOrPutBundle.getInt("index");
                        Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

                        BoardPostSent boardPostSent = new BoardPostSent();
                        boardPostSent.setAuth_platform(authPlatformNameAndUserId.first);
                        boardPostSent.setUser_id(authPlatformNameAndUserId.second);

                        postDelOrPutBoardEntryPresenter.attachView(postCommentDelView);
                        showProgressLayout();
                        // Index 0 is the thread's own post, so it goes to the post endpoint. Any
                        // other index is a comment and goes to the comment endpoint with reply_id.
                        // Both use the activity's post_id, not an id from the bundle.
                        if (itemIndex == 0) {
                            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(boardDelOrPutBundle.getInt("action"), userAgent, userId, locale, infoType, infoId, Integer.toString(post_id), boardPostSent, 0, 0);
                        } else {
                            postDelOrPutBoardEntryPresenter.postDelOrPutBoardCommentOnly(boardDelOrPutBundle.getInt("action"), userAgent, userId, locale, infoType, infoId, Integer.toString(post_id), Integer.toString(reply_id), boardPostSent, 0, 0);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                });
                ((TextView) (popupView3.findViewById(R.id.popup_text_no))).setOnClickListener(v -> {
                    deleteCommentOrPostCheckPopupWindow.dismiss();
                    deleteCommentOrPostCheckPopupWindow = null;
                });

                ((RelativeLayout) (popupView3.findViewById(R.id.postFailedLayout))).setOnClickListener(v -> {
                    deleteCommentOrPostCheckPopupWindow.dismiss();
                    deleteCommentOrPostCheckPopupWindow = null;
                });
            }catch (Exception e) {Crashlytics.logException(e);}
        } else if(event.getRequestCode() == 963) { //Request Code for Intent
            Intent toBoardActivity = new Intent(ViewThreadActivity.this, event.getClass1());
            toBoardActivity.putExtras(event.getBundle());
            startActivityForResult(toBoardActivity, 963);
        } else if(event.getRequestCode() == Constants.CLOSE_KEYBOARD_REQUESTCODE){
            try {
                hideKeyboard();
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        } else if(event.getRequestCode() == Constants.BOARD_COMMENT_CLICK_LIKE){ // Reply like related
            try{
                hideKeyboard();
                int postLikeStatus = 0;
                Bundle postLikeBundle = event.getBundle();
                int reply_id = postLikeBundle.getInt("reply_id");
                postLikeStatus = postLikeBundle.getInt("is_like", 0);
                // Reply likes go straight through Retrofit rather than a presenter. Failures are
                // queued through saveLikeOrDislikeAndSendLog with types 2 and 3.
                callReplyLikePostOrDel(event.getBundle());
                sendFAN02RegularEvent(locale, Integer.toString(reply_id), postLikeStatus, "br");
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        } else if(event.getRequestCode() == Constants.BOARDACTIVITY_REQUESTCODE){
            Intent toBoardActivity = new Intent(ViewThreadActivity.this, BoardActivity.class);
            Bundle toBoardActivityBundle = event.getBundle();
            toBoardActivity.putExtra("infoId", toBoardActivityBundle.getString("infoId", "0"));
            toBoardActivity.putExtra("infoType", toBoardActivityBundle.getInt("infoType", 0));
            startActivityForResult(toBoardActivity, Constants.BOARDACTIVITY_REQUESTCODE);
        } else if(event.getRequestCode() == Constants.BOARD_PHOTO_VIEW){
            Intent toImageViewActivity = new Intent(ViewThreadActivity.this, PhotoViewActivity.class);
            toImageViewActivity.putExtras(event.getBundle());
            startActivityForResult(toImageViewActivity, Constants.REQUEST_CODE_ACTIVITY_BOARD_PHOTO);
        } else if(event.getRequestCode() == Constants.GO_TO_INTERNET_BROWSER){
            String urlStr = event.getBundle().getString("urlStr", "");
            try {
                if (urlStr.contains("https://") || urlStr.contains("http://")) {
                    Intent intent = new Intent(context, InAppBrowserActivity.class);
                    intent.putExtra("newsUrl", urlStr);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InAppBrowserActivity.class);
                    intent.putExtra("newsUrl", "http://" + urlStr);
                    startActivity(intent);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    @Subscribe public void loadMoreData(LoadMoreDataEvent loadMoreDataEvent){
        Bundle loadMoreDataBundle = loadMoreDataEvent.getBundle();
        int fragment = loadMoreDataBundle.getInt("fragment", 0);
        // Extra pages are fetched only while the fragment exists and is resumed, so scroll events
        // that arrive during a pause are dropped.
        if(!checkIfTeamBoardFragmentReadyAndResumed(fragment)) return;
        // isFirstLoad false keeps the current list, and -1 marks the request as a follow-up page
        // for downloadPostAndComments.
        showSavedCommentsOrDownloadMore(0, false, -1);
    }

    boolean isActionTypeDelReply(String postActionType){
        // The action type arrives as a decimal string, so it is compared with the text forms of
        // 201 and 221. A value such as "0201" would not match.
        return (postActionType != null && (postActionType.equals(Integer.toString(201)) || postActionType.equals(Integer.toString(221))));
    }

    boolean isActionTypeDelBoard(String postActionType){
        return (postActionType != null && (postActionType.equals(Integer.toString(200)) || postActionType.equals(Integer.toString(220))));
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Logs the entry when the activity was opened from a push notification.
        enteredFromPush = getIntent().getBooleanExtra("enteredFromPush", false);

        // pushLogAlreadySent keeps a second onStart in the same activity instance from sending the
        // push-entry events again.
        if(enteredFromPush && !pushLogAlreadySent){
            pushLogAlreadySent = true;
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();
            try{
                String timestampString = pref.getString("pus01_ts","");
                String[] timestampArray = timestampString.split(",");

                String value_cntString = pref.getString("pus01_val_cnt","");
                String[] value_cntArray = value_cntString.split(",");

                String value_intString = pref.getString("pus01_val_int","");
                String[] value_intArray = value_intString.split(",");

                String value_strString = pref.getString("pus01_val_str","");
                String[] value_strArray = value_strString.split(",");

                String content_idString = pref.getString("pus01_content_id","");
                String[] content_idArray = content_idString.split(",");

                String localeString = pref.getString("pus01_locale","");
                String[] localeArray = localeString.split(",");



                // The stored lists are sent only when the first five have the same number of
                // comma-separated entries. For example, "t1,t2" with two entries in each of the
                // other four sends two events. An empty timestamp preference sends none, because
                // "".split(",") still gives one entry.
                if( !timestampString.isEmpty() && timestampArray.length == value_cntArray.length && value_cntArray.length == value_intArray.length
                        &&value_intArray.length == value_strArray.length && value_strArray.length == content_idArray.length){

                    for(int pusIndex=0;pusIndex<timestampArray.length;pusIndex++){

                        Map<String, String> properties1 = new ArrayMap<>();
                        properties1.put("ts", timestampArray[pusIndex]);
                        properties1.put("val_cnt", value_cntArray[pusIndex]);
                        properties1.put("val_int", value_intArray[pusIndex]);
                        properties1.put("val_str", value_strArray[pusIndex]);
                        properties1.put("content_id", content_idArray[pusIndex]);
                        // The locale list may be shorter than the others. For example, a single
                        // locale with two timestamps gives the second event an empty locale.
                        properties1.put("locale", pusIndex < localeArray.length ? localeArray[pusIndex] : "");

                        sendPushReceivedEvent(properties1);
                    }



                }

                // All six lists are cleared after sending, and in the catch block as well, so a
                // malformed list is never retried.
                pref.edit().putString("pus01_ts","").apply();
                pref.edit().putString("pus01_val_int","").apply();
                pref.edit().putString("pus01_val_cnt","").apply();
                pref.edit().putString("pus01_val_str","").apply();
                pref.edit().putString("pus01_content_id","").apply();
                pref.edit().putString("pus01_locale","").apply();
            } catch (Exception e){
                pref.edit().putString("pus01_ts","").apply();
                pref.edit().putString("pus01_val_int","").apply();
                pref.edit().putString("pus01_val_cnt","").apply();
                pref.edit().putString("pus01_val_str","").apply();
                pref.edit().putString("pus01_content_id","").apply();
                pref.edit().putString("pus01_locale","").apply();
            }

            // This event describes the current entry, taking page and locale from the intent
            // rather than from the stored push lists.
            Map<String, String> properties = new ArrayMap<>();
            properties.put("content_id", String.valueOf(infoId));
            properties.put("val_int", String.valueOf(0));
            properties.put("val_cnt", String.valueOf(0));
            properties.put("val_str", getIntent().getStringExtra("page"));
            properties.put("locale",  getIntent().getStringExtra("locale"));
            sendEnteredFromPushEvent(properties);
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", true).apply();
        }
    }

    @Override
    protected void onActivityResult(int resultCode, int resultIntentResponse, Intent data){
        super.onActivityResult(resultCode, resultIntentResponse, data);
        // Android passes the request code first, so this branch handles screens started with
        // request code 963 from the bus handler, whatever their result code.
        if(resultCode == 963){
            try {
                // If the result intent is null, this call throws and the catch logs it, so no
                // reload takes place.
                shouldUpdatePostRelatedFragments = data.getBooleanExtra("needToUpdate", false);
                if(shouldUpdatePostRelatedFragments){
                    postText = data.getStringExtra("postText");
                    pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
                    // Position 0 makes the next full draw start at the top of the list.
                    positionToScrollToAtStart = 0;
                }

                // With needToUpdate the memento is cleared and the whole thread is downloaded
                // again. Otherwise isFirstLoad is false, and only comments newer than the cached
                // feed time are requested.
                showSavedCommentsOrDownloadMore(0, shouldUpdatePostRelatedFragments, -2);
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }else {
            // Every other request code, including the return from the login screen, refreshes the
            // input bar. It also sets userAttemptToLogin, which makes onBackPressed route the
            // result through MainActivity.
            try {
                updateEditTextBasedOnLogInStatus();
                userAttemptToLogin = true;
                // The fragment gets the new account id only when the user is not an email user
                // awaiting confirmation, so it can tell which entries belong to the user.
                if (pref != null && !UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && teamBoardFragment != null) {
                    int logInType = pref.getInt("logInType", 0);
                    teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref), logInType, false, UtilFuncs.isAdmin(pref));
                }
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The @Subscribe methods receive bus events only from here until onPause unregisters, so
        // fragment actions sent while the screen is paused are not handled.
        bus.register(this);

        // Moving focus to the root view keeps the keyboard from opening by itself when the screen
        // resumes.
        inputEditText.clearFocus();
        wholeView.requestFocus();
        showAds();
        // loadAdBanner ends by calling loadNative, which restarts the 30-second reload chain that
        // onPause stopped.
        loadAdBanner();
        sendPageMovementRelatedLogs();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        // Removing the runnable stops ad reloads while the screen is not visible.
        if(mHandler!=null) mHandler.removeCallbacks(loadNativeAdRunnable);

        // Likes that failed during this visit are handed to resendFailedLike on every pause.
        resendFailedLikeOrDislike();
        removeAllBanners();
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        try {
            preloadViewLayout.setOnClickListener(null);
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
        if(keyboardListenerAttached){
            wholeView.removeOnLayoutChangeListener(keyboardAppearedListener);
            keyboardListenerAttached = false;
        }

        // The Facebook and Google banners are destroyed explicitly. The other ad views are only
        // removed from the container.
        if(fbAdView!=null) fbAdView.destroy();
        if(adView!=null) adView.destroy();

        try {
            unbinder.unbind();
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed(){
        // Back is handled in priority order: an open terms popup is closed first, then an open
        // keyboard, and only then does the screen finish with a result.
        if(firstWritePopupWindow != null && firstWritePopupWindow.isShowing()){
            clearPopupViews(1);
        }
        else if(isKeyboardOpen){//답글보기에서 키보드가 보여지고 있을때는 그냥 키보드만 내리기
            hideKeyboard();
        }
        else{
            // When the screen was opened from a push, the current ad parameters are stored for the
            // next screen.
            if(enteredFromPush) pref.edit().putString("AdParamPref", adParamsInString()).apply();
            Bundle bundle = new Bundle();
            bundle.putBoolean("postRemoved", postRemoved);
            bundle.putBoolean("postEdited", postEdited);
            bundle.putString("editedPost", editedPost);
            // The post counts as changed if the like status moved away from the one passed in, a
            // comment was added, or a new post text came back. For example, original 1 and current
            // 0 give true, while current -1 means the like was never touched.
            bundle.putBoolean("postStatusChanged", (currentPostLikeStatus!=-1 && originalPostLikeStatus!=currentPostLikeStatus) || numCommentsChanged || (postText!=null));
            bundle.putInt("postLikeStatus", currentPostLikeStatus);
            bundle.putInt("post_id", post_id);
            bundle.putInt("numComments", numComments);
            bundle.putInt("numLikes", numLikes);
            bundle.putString("postText", postText);
            if(shouldUpdatePostRelatedFragments && pref!=null) pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", shouldUpdatePostRelatedFragments).apply();
            try {
                // The caller's list index is echoed back so it can update the right row. It falls
                // back to 0 when the intent has no extras.
                bundle.putInt("index", getIntent().getExtras().getInt("index", 0));
            }catch (Exception e){
                bundle.putInt("index", 0);
            }

            // After a login attempt, the result intent targets MainActivity with CLEAR_TOP and
            // carries the data from createBundleToReturnToTransferCommentsAfterLogIn.
            if(userAttemptToLogin){
                Intent intent2MainActivity = new Intent(ViewThreadActivity.this, MainActivity.class);
                intent2MainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent2MainActivity, getIntent());
                setResult(Activity.RESULT_OK, intent2MainActivity);
            }
            super.onBackPressedWithParameter(bundle);
        }
    }

    public void showSavedCommentsOrDownloadMore(int item, boolean isFirstLoad, int postActionTypeInInt) {
        // Nothing is fetched before the memento and the fragment exist, for example when initVars
        // stopped early.
        if (postsAndCommentsMemento == null || teamBoardFragment == null) return;
        downloadPostAndComments(item, isFirstLoad, postActionTypeInInt);
    }

    public void downloadPostAndComments(int fragment, boolean isFirstLoad, int postActionTypeInInt){
        try {
            // Only one request runs at a time. The flag set below is cleared in both the success
            // and the error callback, so a second scroll event during a download is ignored.
            if (postsAndCommentsMemento == null || postsAndCommentsMemento.isRetrievingAtTheMoment()) {
                return;
            }
            // A first load empties the fragment and the memento together, so the cached list and
            // the drawn list start from the same empty state.
            if (isFirstLoad) {
                // Clear everything shown so far before reloading.
                if (teamBoardFragment != null) {
                    teamBoardFragment.removeEverything();
                    postsAndCommentsMemento.removeAllPreviouslySavedVaryingInfo();
                }
            }

            // The view is attached again on each call, because the presenter is shared, and only
            // the view attached last receives the result.
            getBoardPostAndCommentListPresenter.attachView(boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData);
            String lastFeedTime = postsAndCommentsMemento.getLastFeedTime();
            boolean downloadTotalInfo = false;

            // Without a saved feed time, or on a first load, the request starts from the current
            // UTC time and asks for the post with its first comments rather than only more
            // comments.
            if (isFirstLoad || lastFeedTime == null) {
                lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                downloadTotalInfo = true;
            }

            showProgressLayout();
            postsAndCommentsMemento.setRetrievingAtTheMoment(true);
            if (downloadTotalInfo) {
                getBoardPostAndCommentListPresenter.getBoardPostAndItsFirst20Comments(userAgent, userId, locale, infoType, infoId, post_id, lastFeedTime, auth_platform, platformUserId, "0");
            } else {
                getBoardPostAndCommentListPresenter.getBoardPostCommentsOnly(userAgent, userId, locale, infoType, infoId, post_id, lastFeedTime, auth_platform, platformUserId, 0, "0");
            }
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void drawPostElements(int fragment, boolean isFirstLoad, List<VaryingInfo> varyingInfoList, int postActionTypeInInt){
        try {
            // Drawing is skipped when the fragment is gone or paused, or the memento is missing.
            // The data stays in the memento for the next draw.
            if (!checkIfTeamBoardFragmentReadyAndResumed(fragment) || !checkIfPostsAndCommentsCareTakerIsReady(fragment))
                return;

            // Status -5 comes from the error callback and makes the fragment show its error state
            // instead of entries.
            if (postActionTypeInInt == -5) {
                teamBoardFragment.handleError();
            } else {
                if (isFirstLoad) {
                    // Status -2 replaces the fragment's list and applies the pending scroll
                    // position, which is then reset to -1 so later pages do not scroll. Other
                    // statuses append the slice.
                    if (postActionTypeInInt == -2) {
                        teamBoardFragment.saveVaryingInfoForTheFirstTime(varyingInfoList, postsAndCommentsMemento.isIncludeLanding(), positionToScrollToAtStart, getAdStateMutableLiveData());
                        positionToScrollToAtStart = -1;
                    } else teamBoardFragment.saveMoreVaryingInfo(varyingInfoList);
                } else {
                    // A redraw from the memento is skipped when the fragment already holds as many
                    // entries as the list, or one more. For example, with 21 shown, a list of 21
                    // or 20 returns early and a list of 25 redraws.
                    if (!teamBoardFragment.isEmpty() && (varyingInfoList.size() == teamBoardFragment.getAllOriginal().size() || varyingInfoList.size() == teamBoardFragment.getAllOriginal().size() - 1))
                        return;
                    teamBoardFragment.saveVaryingInfoForTheFirstTime(postsAndCommentsMemento.getSavedVaryingInfo(), postsAndCommentsMemento.isIncludeLanding(), positionToScrollToAtStart, getAdStateMutableLiveData());
                    positionToScrollToAtStart = -1;
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    private void removeAllLoadingScreens(int end, int fragment){
        removeProgressLayout();
    }

    private boolean checkIfTeamBoardFragmentReady(int fragment){
        return teamBoardFragment!=null;
    }

    private boolean checkIfTeamBoardFragmentReadyAndResumed(int fragment){
        return checkIfTeamBoardFragmentReady(fragment) && teamBoardFragment.isResumed();
    }

    private boolean checkIfPostsAndCommentsCareTakerIsReady(int fragment){
        return postsAndCommentsMemento!=null;
    }

    public void removeProgressLayout(){
        if(preloadViewLayout!= null) preloadViewLayout.setVisibility(View.GONE);
    }

    public void showProgressLayout(){
        if(preloadViewLayout!= null) preloadViewLayout.setVisibility(View.VISIBLE);
    }

    public void removeProgressLayoutOnlyRightAway(){
        if(preloadViewLayout!= null) preloadViewLayout.setVisibility(View.GONE);
    }


    public void logIn(){
        try {
            Intent intent2StartActivity = new Intent(context, LogInOrOutActivity.class);
            // The login screen is told which screen called it, and it carries the data needed to
            // reopen this thread once login finishes.
            intent2StartActivity.putExtra("activityThatCalledLoginOut", Constants.VIEWTHREADACTIVITY_REQUESTCODE);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent2StartActivity, getIntent());
            startActivityForResult(intent2StartActivity, Constants.LOGINACTIVITY_REQUESTCODE);
        } catch(Exception e) { Crashlytics.logException(e); }
    }

    public void postCommentsToTheServer(){
        try {
            // Empty input sends nothing. Whitespace-only input is not caught here, but the text
            // watcher keeps the post button unclickable for it.
            if (inputEditText.getText().toString().length() > 0) {
                String text = "";
                // The button is disabled at once, so a second tap cannot send the same comment
                // twice while the request is running.
                postOrLogin.setClickable(false);
                String userAgent = pref.getString("userAgent", "");
                int userId = pref.getInt("AnonymousKey", 0);
                String language = pref.getString("Language", "en");
                String country = pref.getString("Country", "");
                String locale = language + "-" + country;
                Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

                BoardPostSent boardPostSent = new BoardPostSent();
                boardPostSent.setAuth_platform(authPlatformNameAndUserId.first);
                boardPostSent.setUser_id(authPlatformNameAndUserId.second);

                // Content is a non-static inner class, so it has to be created through an instance
                // of BoardPostSent.
                BoardPostSent.Content content = (new BoardPostSent()).new Content();
                text = Utils.removeUnnecessaryLineBreaks(inputEditText.getText().toString());

                content.setText(text);
                boardPostSent.setReply(content);

                showProgressLayout();
                postDelOrPutBoardEntryPresenter.attachView(uploadCommentView);
                // Action 1 with reply id "0" asks for a new comment on post_id. uploadCommentView
                // receives the refreshed thread.
                postDelOrPutBoardEntryPresenter.postDelOrPutBoardCommentOnly(1, userAgent, userId, locale, infoType, infoId, String.valueOf(post_id), "0", boardPostSent, 0, 0);

                // Paging stops while the upload is running. The retry popup turns it back on, and
                // a successful upload sets it from whether any replies came back.
                teamBoardFragment.setStopCallingMoreData(true);
            }
        } catch (Exception e){
            // If building the request throws, the button, paging and overlay are reset, so the
            // user can try again.
            Timber.e(e.toString());
            postOrLogin.setClickable(true);
            teamBoardFragment.setStopCallingMoreData(false);
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a local copy of the user's new comment, so it can be shown before the next download.
     * It reads inputEditText, so it must run before uploadCommentView clears the input.
     */
    public BoardPostCommentReceived createMyPostToPutOnTop(String localUTCTime, int reply_id) {
        BoardPostCommentReceived boardPostCommentReceived;
        try {
            boardPostCommentReceived = new BoardPostCommentReceived();
            boardPostCommentReceived.setText(inputEditText.getText().toString().replace('\n', ' '));
            // The author name comes from the stored name for the login platform. An anonymous user
            // is shown as "user" plus the anonymous key, and a user who fits neither case gets no
            // name.
            int logInType = pref.getInt("logInType", 0);
            if (logInType == 1) {
                boardPostCommentReceived.setUser_name(pref.getString("FBUserName", ""));
            } else if (logInType == 2) {
                boardPostCommentReceived.setUser_name(pref.getString("GoogleUserName", ""));
            } else if (logInType == 3) {
                boardPostCommentReceived.setUser_name(pref.getString("LineUserName", ""));
            } else if (logInType == 4) {
                boardPostCommentReceived.setUser_name(pref.getString("EmailUserName", ""));
            } else if(anonymousPostAuthorization == 1){
                boardPostCommentReceived.setUser_name("user"+userId);
            }
            boardPostCommentReceived.setCreate_tmp(localUTCTime);
            boardPostCommentReceived.setAccount_id(UtilFuncs.getAccountId(pref));
            boardPostCommentReceived.setText(inputEditText.getText().toString());
            boardPostCommentReceived.setId(reply_id);
        }catch(Exception e){
            // If any step throws, an empty comment object is returned instead of null, so the
            // caller can still add it to the list.
            boardPostCommentReceived = new BoardPostCommentReceived();
        }
        return boardPostCommentReceived;
    }

    /**
     * showSoftInput is called only for a non-null input and input manager. Callers post it 200 ms
     * after requestFocus, so the field has focus first.
     */
    private void showKeyboard(){
        if(inputEditText!=null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(imm!=null) imm.showSoftInput(inputEditText, 0);
        }
    }

    public void hideKeyboard(){
        // This overload hides the keyboard from whichever view has focus. If nothing has focus, it
        // still clears the input's focus and the open flag.
        View view = ViewThreadActivity.this.getCurrentFocus();
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(imm!=null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }catch (Exception ignored){

            }
        }
        try{inputEditText.clearFocus();} catch (Exception e){e.printStackTrace();}
        isKeyboardOpen = false;
    }

    /**
     * The focus listener uses this overload, passing the view that just lost focus, because by
     * then getCurrentFocus may already point at another view.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        try{inputEditText.clearFocus();} catch (Exception e){e.printStackTrace();}
        isKeyboardOpen = false;
    }

    public void calculateReplyAndLikeCount(List<VaryingInfo> varyingInfoList, boolean newComment){
        // The counts come from the first entry only when it is a BoardPostReceived. Otherwise both
        // counts become 0, and a new comment then makes numComments 1.
        if(varyingInfoList!=null && !varyingInfoList.isEmpty() && varyingInfoList.get(0) instanceof BoardPostReceived) {
            BoardPostReceived firstPost = (BoardPostReceived)varyingInfoList.get(0);
            numComments = firstPost.getReply_count();
            numLikes = firstPost.getLike_count();
            // For a new comment, the post's reply count is raised by one and the participant image
            // and name saved from the earlier download are copied onto the new post. For example,
            // reply_count 4 is shown as 5 and numComments becomes 5.
            if(newComment) {
                firstPost.setReply_count(numComments + 1);
                firstPost.setParticipantImgUrl(entityImgUrl);
                firstPost.setParticipantName(entityName);
            }else{
                // On an ordinary download, the participant image and name are saved, so a later
                // upload result can carry them over.
                entityImgUrl = firstPost.getParticipantImgUrl();
                entityName = firstPost.getParticipantName();
            }
        }else{
            numComments = 0;
            numLikes = 0;
        }

        if(newComment) {
            numCommentsChanged = true;
            numComments++;
        }
    }

    public void updateEditTextBasedOnLogInStatus(){
        try {
            int logInType = pref.getInt("logInType", 0);
            // With no login and no anonymous permission, the input swallows every touch and the
            // post button stays disabled. The user can only use the overlay that opens the bottom
            // sheet.
            if (logInType == 0 && anonymousPostAuthorization == 0) {
                postOrLogin.setClickable(false);
                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                postOrLogin.setText(getString(R.string.WO331));
                inputEditText.setOnTouchListener((v, event) -> true);
                inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                inputEditText.setHint(getString(R.string.SS111));
            } else if (pref != null && UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && anonymousPostAuthorization == 0) {
                inputEditText.setOnTouchListener((v, event) -> true);
                postOrLogin.setClickable(false);
                checkIfEmailConfirmed();
            } else if (logInType != 0 && !UtilFuncs.isEmailLoggedInButNotConfirmed(pref) || (anonymousPostAuthorization != 1)) {
                mayTouchInputEditText = true;
                vAnonymousPost.setVisibility(View.GONE);
                updateEditTextWhenLoggedIn();
            } else {
                mayTouchInputEditText = true;
                vAnonymousPost.setVisibility(View.GONE);
                // The tag is set only by btnAnonymous, so the keyboard opens by itself only right
                // after anonymous posting is chosen. The 200 ms delay lets the focus change take
                // effect first.
                if("switchOn".equals(btnAnonymous.getTag())){
                    inputEditText.requestFocus();
                    hideAds();
                    inputEditText.postDelayed(this::showKeyboard, 200);
                }
                updateEditTextWhenLoggedIn();
            }
        } catch (Exception e) {}
    }

    private void checkIfEmailConfirmed(){
        checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
        // The subscription is added to the disposable manager, which owns its disposal.
        getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId), locale, pref.getString("EmailId", "")));
    }

    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override public void onSuccess(String data) {
            try {
                if(pref!=null) {
                    // commit() writes synchronously, so later isEmailLoggedInButNotConfirmed
                    // checks already see the confirmation.
                    pref.edit().putBoolean("emailLoginConfirmed", true).commit();
                    if(teamBoardFragment!=null){
                        // Login type 4 is the email login used in initVars. True marks the account
                        // as confirmed in the fragment.
                        teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref), 4, true, UtilFuncs.isAdmin(pref));
                    }
                }
                mayTouchInputEditText = true;
                updateEditTextWhenLoggedIn();
            } catch (Exception e){}
        }

        @Override public void onError(String data, Throwable e) {
            try {
                if (pref != null && teamBoardFragment != null) {
                    teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref), 4, false, UtilFuncs.isAdmin(pref));
                }
                // Only an HTTP 401 error resets the input bar to its disabled look. Network or
                // other failures leave the bar as it was.
                if (e instanceof RetrofitException && (((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) && ((RetrofitException) e).getResponse().code() == 401) {
                    postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                    postOrLogin.setText(getString(R.string.WO331));
                    inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    inputEditText.setHint(getString(R.string.SS111));
                    postOrLogin.setClickable(false);
                }
            }catch (Exception e1){
                Crashlytics.logException(e1);
            }
        }
    };

    private void updateEditTextWhenLoggedIn() {
        // This method runs from several places, including the email confirmation callback, so it
        // first closes the login sheet and the overlay if they are still showing.
        if(dLLoginSelect.isShowing()) dLLoginSelect.dismiss();
        if(vAnonymousPost.getVisibility()==View.VISIBLE) vAnonymousPost.setVisibility(View.GONE);
        try {
            postOrLogin.setText(getString(R.string.WO331));
            postOrLogin.setClickable(false);
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            inputEditText.setCursorVisible(true);
            // The post button is only coloured here. Whether it can be clicked is decided later by
            // the text watcher.
            if (inputEditText.getText() == null || inputEditText.getText().toString().equals("")) {
                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
            } else {
                postOrLogin.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
            }
            postOrLogin.setOnClickListener(view -> {
                postCommentsToTheServer();
                try {
                    hideKeyboard();
                } catch (Exception e) {
                    isKeyboardOpen = false;
                }
            });

            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement. The ACTION_UP check and the isKeyboardOpen flag make sure one tap opens
            // the keyboard only once.
            inputEditText.setOnTouchListener((View view, MotionEvent event) -> {
                if (mayTouchInputEditText && event.getAction() == MotionEvent.ACTION_UP) {
                    if (!isKeyboardOpen) {
                        // The banner is hidden before the keyboard appears, and the layout
                        // listener shows it again once the root view grows back.
                        hideAds();
                        inputEditText.requestFocus();
                        isKeyboardOpen = true;
                        inputEditText.postDelayed(() -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(inputEditText, 0);
                        }, 200);
                    }
                }
                return false;
            });

            inputEditText.setHint(getString(R.string.SS111));

            inputEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//The user pressed the "done" key on the keyboard
                    hideKeyboard();
                }
                return false;
            });

            inputEditText.setKeyImeChangeListener((keyCode, event) -> {
                // An IME back key release closes the keyboard through hideKeyboard, so
                // isKeyboardOpen is cleared and the next back press leaves the screen.
                if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP) hideKeyboard();
                else{
                    if(inputEditText!=null) {
                        int numBytesInt = inputEditText.getText().toString().getBytes().length;
                    }
                }
                return false;
            });

            // The previous watcher is removed before the new one is added, because this method can
            // run more than once and stacked watchers would each undo and re-measure the same
            // edit.
            if (inputTextWatcher != null) inputEditText.removeTextChangedListener(inputTextWatcher);
            inputEditText.addTextChangedListener(inputTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // The snapshot is taken only while the text fits in 130 bytes, so
                    // previousString is always a valid value to restore.
                    if (inputEditText != null && charSequence.toString().getBytes().length <= 130) {
                        previousString = inputEditText.getText().toString();
                        previousCursorPosition = inputEditText.getSelectionEnd();
                    }
                }


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Reject input that goes over 130 bytes
                    if (inputEditText != null && charSequence.toString().getBytes().length > 130) {
                        // String.getBytes uses the platform default charset, which is UTF-8 on
                        // Android. Hangul takes three bytes per character, so 43 characters make
                        // 129 bytes and a 44th makes 132, which is rejected. Calling setText here
                        // runs the watcher again with the restored text, which is within the
                        // limit.
                        inputEditText.setText(previousString);
                        inputEditText.setSelection(previousCursorPosition);
                    }
                }


                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // After a restore the text equals previousString, so only the empty-text
                        // check at the end runs.
                        if (!previousString.equals(editable.toString())) {
                            // Empty or whitespace-only text greys out the post button and disables
                            // it. Any text with a non-space character enables it.
                            if ((editable.length() == 0 && previousString.length() > 0) || editable.toString().trim().length() == 0) {
                                postOrLogin.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                                postOrLogin.setClickable(false);
                                if (!mayTouchInputEditText) {
                                    mayTouchInputEditText = true;
                                }
                            } else if (editable.toString().trim().length() > 0) {
                                postOrLogin.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                                postOrLogin.setClickable(true);
                            }

                            // Over the limit, the counter keeps showing the size of the restored
                            // snapshot instead of the rejected text.
                            if (editable.toString().getBytes().length > 130) {
                                numBytes.setText(UtilFuncs.createNumBytesString(context, previousString.getBytes().length, 130, getThemeType()));
                            } else {
                                int numBytesInt = editable.toString().getBytes().length;
                                numBytes.setText(UtilFuncs.createNumBytesString(context, numBytesInt, 130, getThemeType()));
                            }

                            RelativeLayout.LayoutParams params;
                            // The input bar grows with the line count: 1 line gives 48 dp, 2 lines
                            // give 64 dp, and any other count gives 80 dp. With density 2.0, that
                            // is 96, 128 or 160 px.
                            int lineCount = inputEditText.getLineCount();
                            switch (lineCount) {
                                case 1: {
                                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
                                    break;
                                }
                                case 2: {
                                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (64 * density));
                                    break;
                                }
                                default: {
                                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (80 * density));
                                    break;
                                }
                            }

                            // The bar sits above the banner while the banner is visible, and at
                            // the parent's bottom otherwise.
                            if(bannerAdContainer!=null && bannerAdContainer.getVisibility()==View.VISIBLE) params.addRule(RelativeLayout.ABOVE, bannerAdContainer.getId());
                            else params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            textInputLayout.setLayoutParams(params);
                        } else {
                            if (editable.length() == 0) {
                                postOrLogin.setClickable(false);
                            }
                        }
                    } catch (Exception e){
                    }
                }
            });
            numBytes.setVisibility(View.VISIBLE);
            // The counter starts at 0 of 130 bytes each time the bar is set up for writing.
            numBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, getThemeType()));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void postOrDelLike(int postLikeStatus, String post_id){
        try {
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent boardPostLikeSent = new BoardPostSent();
            boardPostLikeSent.setAuth_platform(authPlatformNameAndUserId.first);
            boardPostLikeSent.setUser_id(authPlatformNameAndUserId.second);
            // The overlay is shown while the request runs, and postLikeView hides it on completion
            // or error.
            preloadViewLayout.setVisibility(View.VISIBLE);

            postDelOrPutBoardEntryPresenter.attachView(postLikeView);

            // 0: post like, 1: remove like
            if(postLikeStatus>0){
                // The post endpoint takes the id followed by two semicolons. For example, post 57
                // is sent as "57;;". Action 0 adds the like and action 1 removes it.
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(0, userAgent, userId, locale, infoType, infoId, post_id + ";;", boardPostLikeSent, 0, 0);
            }else{
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(1, userAgent, userId, locale, infoType, infoId, post_id + ";;", boardPostLikeSent, 0, 0);
            }
        } catch(Exception e) { Crashlytics.logException(e);}
    }


    /**
     * Receives the post like or unlike result. Only completion and errors matter here, and success
     * data is ignored.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> postLikeView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override public void onInfoReceived(Object data, int boardPosition) {}

        @Override
        public void onInfoReceptionComplete() {
            if(preloadViewLayout!= null) preloadViewLayout.setVisibility(View.GONE);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int actionType, Object data) {
            try {
                // A failure is queued for resending only when the action and the current status
                // pair up as 0 and 0 or as 1 and 1. No code is passed, so
                // saveLikeOrDislikeAndSendLog sends no second event.
                if (actionType == 0 && currentPostLikeStatus == 0) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(post_id), null, 0);
                } else if (actionType == 1 && currentPostLikeStatus == 1) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(post_id), null, 1);

                }
                // Only timeouts and recoverable Retrofit errors are logged. The code is 900 for a
                // timeout, 800 for a network error, 502 for a JSON error, and the HTTP status
                // otherwise, so an HTTP 503 logs "503".
                if((e instanceof SocketTimeoutException) ||(e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> properties = new ArrayMap<>();
                    properties.put("val_int", String.valueOf(((e instanceof SocketTimeoutException) ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code())));
                    sendRegularEvent("FAI01", properties);
                }

            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
            try {
                preloadViewLayout.setVisibility(View.GONE);
            }catch(Exception e1){
                Crashlytics.logException(e1);
            }
        }
    };

    /**
     * Receives the result of the delete or edit confirmed in the popup. The action type the
     * presenter returns decides whether the screen reloads or closes.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> postCommentDelView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        String postActionType;

        @Override
        public void onInfoReceived(Object data, int boardPosition) {
            try {
                // The presenter's data is a list whose third element is the action type string. A
                // missing or malformed value becomes "", which matches neither delete check.
                postActionType = (String) ((List) data).get(2);
                if (postActionType == null) postActionType = "";
            } catch (Exception e) {
                postActionType = "";
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            try {
                removeProgressLayout();
                postRemoved = true;
                // After a comment delete, the thread is downloaded again from scratch and the
                // screen stays open. Any other action closes the screen through onBackPressed,
                // which returns postRemoved to the caller.
                if(isActionTypeDelReply(postActionType)){
                    downloadPostAndComments(0, true, -2);
                    teamBoardFragment.sendDelReplyLogs("200", post_id);
                }
                else{
                    if(isActionTypeDelBoard(postActionType)) teamBoardFragment.sendEditOrDelPostLogs("200", "2", Integer.toString(post_id));
                    onBackPressed();
                }
            } catch (Exception e){

            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object data) {
            // The overlay is hidden first, so it is cleared even if reading the action type or
            // logging throws.
            removeProgressLayout();
            try {
                postActionType = (String) ((List) data).get(2);
                if(postActionType==null) postActionType ="";
            } catch (Exception e1){
                postActionType ="";
            }

            try {
                if((e instanceof SocketTimeoutException) ||(e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> properties = new ArrayMap<>();
                    properties.put("val_int", String.valueOf(((e instanceof SocketTimeoutException) ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code())));
                    sendRegularEvent("FAI01", properties);
                }
                String errorCodeString = Integer.toString(UtilFuncs.getErrorCodeToLog(e));
                if(isActionTypeDelBoard(postActionType)) teamBoardFragment.sendEditOrDelPostLogs(errorCodeString, "2", Integer.toString(reply_id));
                else if(isActionTypeDelReply(postActionType)) teamBoardFragment.sendDelReplyLogs(errorCodeString, post_id);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                Timber.e(e1);
            }
        }
    };

    /**
     * Receives downloaded posts and comments, stores them in the memento and draws the new slice.
     * Every draw call from here passes isFirstLoad true and lets the status choose between
     * replacing and appending.
     */
    ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData = new ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>() {
        @Override
        public void onInfoReceived(BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived) {
            try {
                int fragment = boardPostListAndCommentsListReceived.getCurrentFragmentIndex();
                List boardPostReceivedList = boardPostListAndCommentsListReceived.getBoards();
                List boardPostCommentsReceivedList = boardPostListAndCommentsListReceived.getReplies();
                if (checkIfPostsAndCommentsCareTakerIsReady(fragment)) {
                    // The in-flight flag is cleared before anything else, so the next scroll can
                    // request another page even if drawing fails.
                    postsAndCommentsMemento.setRetrievingAtTheMoment(false);
                    int size;
                    // Status -2 is treated as a full result: the posts come first, the reply and
                    // like counts are taken from them, and then the comments follow. Any other
                    // status adds only comments.
                    if (boardPostListAndCommentsListReceived.getStatus() == -2) {
                        String currentTime2LetterString = DomainUtils.getUTCTimeStringFromDate(new Date());
                        postsAndCommentsMemento.setLastRefreshedTime(currentTime2LetterString);
                        List varyingInfoList = new ArrayList<>();
                        varyingInfoList.addAll(boardPostReceivedList);
                        calculateReplyAndLikeCount(boardPostReceivedList, false);
                        varyingInfoList.addAll(boardPostCommentsReceivedList);
                        if (boardPostListAndCommentsListReceived.getLandingPost() != null && !boardPostListAndCommentsListReceived.getLandingPost().isEmpty()) {
                            boardPostReceivedList.add(0, boardPostListAndCommentsListReceived.getLandingPost().get(0));
                        }
                        // The memento returns how many entries it stored, and that number decides
                        // what is drawn.
                        size = postsAndCommentsMemento.saveMoreVaryingInfo(varyingInfoList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);
                    } else {
                        size = postsAndCommentsMemento.saveMoreVaryingInfo(boardPostCommentsReceivedList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);
                    }

                    if (size != 0) {
                        // Only the newly stored tail of the cache is drawn. For example, with 25
                        // cached entries and a size of 5, subList(20, 25) is passed to the
                        // fragment.
                        List<VaryingInfo> varyingInfoList2 = postsAndCommentsMemento.getSavedVaryingInfo().subList(postsAndCommentsMemento.getSavedVaryingInfo().size() - size, postsAndCommentsMemento.getSavedVaryingInfo().size());
                        if (checkIfTeamBoardFragmentReadyAndResumed(fragment)) {
                            drawPostElements(fragment, true, varyingInfoList2, boardPostListAndCommentsListReceived.getStatus());
                        }
                    } else {
                        // An empty page tells the fragment to stop asking for more data.
                        if (teamBoardFragment != null) {
                            teamBoardFragment.setStopCallingMoreData(true);
                        }
                    }

                    removeAllLoadingScreens(4, fragment);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }

        @Override
        public void onInfoReceptionComplete() {

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int fragment, int actionType) {
            try {
                // The fragment's error view and a FAI01 event are triggered for a timeout or lost
                // connection while the memento exists, or for any recoverable Retrofit error.
                if(((e instanceof SocketTimeoutException) || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfPostsAndCommentsCareTakerIsReady(fragment) || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        if (checkIfTeamBoardFragmentReady(fragment)) drawPostElements(fragment, true, null, -5);
                        ArrayMap<String, String> properties = new ArrayMap<>();
                        properties.put("val_int", String.valueOf(((e instanceof SocketTimeoutException) ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code())));
                        sendRegularEvent("FAI01", properties);
                    }catch (Exception e1){
                        Timber.e(e1.toString());
                    }
                }
                removeAllLoadingScreens(4, fragment);
                // The in-flight flag is cleared on errors too, otherwise every later download
                // would return at the guard in downloadPostAndComments.
                if(checkIfPostsAndCommentsCareTakerIsReady(fragment)){
                    postsAndCommentsMemento.setRetrievingAtTheMoment(false);
                }
            } catch (Exception e1){
                Crashlytics.logException(e1);
            }
        }
    };


    /**
     * Receives the refreshed thread after a comment upload. It rebuilds the cache so that the
     * user's comment comes right after the post and ahead of the server's replies.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> uploadCommentView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object data, int boardPosition) {
            try {
                if (data instanceof BoardPostListAndCommentsListReceived) {
                    BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived = (BoardPostListAndCommentsListReceived) data;
                    List receivedBoards = boardPostListAndCommentsListReceived.getBoards();
                    List<BoardPostCommentReceived> boardPostCommentsReceivedList = boardPostListAndCommentsListReceived.getReplies();
                    if (checkIfPostsAndCommentsCareTakerIsReady(0)) {
                        postsAndCommentsMemento.setRetrievingAtTheMoment(false);
                        String currentTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                        postsAndCommentsMemento.setLastRefreshedTime(currentTime);

                        List varyingInfoList = new ArrayList<>();
                        varyingInfoList.addAll(receivedBoards);
                        // True marks a new comment, so the counts and participant data are updated
                        // as described in calculateReplyAndLikeCount.
                        calculateReplyAndLikeCount(receivedBoards, true);

                        // The server's returned id becomes the local comment's id, so later likes
                        // or deletes on it use the real id.
                        BoardPostCommentReceived myPost = createMyPostToPutOnTop(currentTime, boardPostListAndCommentsListReceived.getId());

                        varyingInfoList.add(myPost);
                        varyingInfoList.addAll(boardPostCommentsReceivedList);
                        // Paging stays stopped when no replies came back. Otherwise it is turned
                        // on again.
                        teamBoardFragment.setStopCallingMoreData(boardPostCommentsReceivedList.isEmpty());

                        // The old cache is dropped and the new list is saved with status -2, so it
                        // replaces the list instead of being appended.
                        postsAndCommentsMemento.removeAllPreviouslySavedVaryingInfo();
                        int size = postsAndCommentsMemento.saveMoreVaryingInfo(varyingInfoList, -2, currentTime, false);
                        List<VaryingInfo> varyingInfoList2 = postsAndCommentsMemento.getSavedVaryingInfo().subList(postsAndCommentsMemento.getSavedVaryingInfo().size() - size, postsAndCommentsMemento.getSavedVaryingInfo().size());

                        if (checkIfTeamBoardFragmentReadyAndResumed(0)) {
                            // Position 1 scrolls to the first entry after the post, which is the
                            // user's new comment.
                            positionToScrollToAtStart = 1;
                            drawPostElements(0, true, varyingInfoList2, -2);
                        }
                        removeAllLoadingScreens(4, 0);
                    }
                }
            } catch (Exception e){

            }
        }

        @Override
        public void onInfoReceptionComplete() {
            // The log measures the input's byte length, so it has to run before the input is
            // cleared on the next line.
            sendCommentLogs("200");
            if(inputEditText!=null) inputEditText.setText("");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object data) {
            try {
                String errorCodeString = Integer.toString(UtilFuncs.getErrorCodeToLog(e));
                sendCommentLogs(errorCodeString);
                // A failed upload opens the retry popup. The popup also hides the loading overlay.
                promptPostAgainView();
                if((e instanceof SocketTimeoutException) ||(e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> properties = new ArrayMap<>();
                    properties.put("val_int", String.valueOf(((e instanceof SocketTimeoutException) ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code())));
                    sendRegularEvent("FAI01", properties);
                }
            }catch (Exception e1){
                Crashlytics.logException(e1);
                Timber.e(e1);
            }
        }
    };

    public void removeViewsInBannerAd(){
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
        }
    }

    /**
     * Clears whatever banner is showing and puts the theme's background drawable back in the slot.
     */
    public void removeAllBanners(){
        try {
            removeViewsInBannerAd();
            bannerAdContainer.setBackground(bottomSheetDrawable);
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void loadAdBanner() {
        try {
            // Runs on every onResume. AdMob and Facebook banners are rebuilt each time, the
            // Mintegral handler is built once, and loadNative at the end fetches content and
            // starts the reload timer.
            switch (adType) {
                case Constants.ADTYPE_ADMOB: { // Google
                    removeViewsInBannerAd();
                    // The old AdView is destroyed before a new one takes its place, so only one
                    // AdMob banner stays alive.
                    if (adView != null) adView.destroy();
                    adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(getString(R.string.banner_detailed_footer));
                    showAds();
                    bannerAdContainer.addView(adView);
                    adView.loadAd(adRequest);
                    break;
                }
                case Constants.ADTYPE_MOBVISTA:
                case Constants.ADTYPE_FB: {
                    // fbAdType 1102: Facebook banner in use, 1103: Facebook failed and Mintegral is used instead
                    if (adType == Constants.ADTYPE_FB) {
                        // With 1102 only the Facebook banner is built again, and the
                        // break skips the Mintegral setup. With 1100 the Facebook banner is built
                        // and Mintegral is still prepared as the fallback.
                        if (fbAdType == BaseMainViewModel.FBAD_FB) {
                            initFbAdView();
                            break;
                        } else if (fbAdType == BaseMainViewModel.FBAD_INIT) {
                            initFbAdView();
                        }
                    }

                    // The handler and its observer are set up once and kept across resumes.
                    if (nativeHandle != null) break;
                    Map<String, Object> properties = MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID");
                    properties.put("ad_num", 1);
                    // The handler is created once per activity instance. The check above returns
                    // early on later resumes, and loadNative reuses it.
                    nativeHandle = new MtgNativeHandler(properties, this);
                    try {
                        nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));
                        nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The observer is registered once with this activity as lifecycle owner, so it
                    // stops receiving when the activity is destroyed. It runs for Mintegral and
                    // for Facebook ad states.
                    getAdStateMutableLiveData().observe(this, adState -> {
                        try {
                            // FIRST_TIME and LOADING carry no ad, so nothing is drawn for them.
                            switch (adState.getStatus()) {
                                case FIRST_TIME:
                                case LOADING:
                                    break;
                                default:
                                    if (adState.getData() instanceof Campaign) {
                                        // A Mintegral campaign arriving after a failed Facebook
                                        // load switches fbAdType to the Mintegral fallback, and
                                        // the Facebook view is destroyed, so later reloads in
                                        // loadNative go through nativeHandle.
                                        if (adType == Constants.ADTYPE_FB && fbAdType != BaseMainViewModel.FBAD_MINTEGRAL && adState.isFbFailed()) {
                                            fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
                                            try {
                                                if (fbAdView != null) {
                                                    fbAdView.destroy();
                                                }
                                            } catch (Exception e) {
                                                Timber.e(e);
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        try{
                                            if (adType == Constants.ADTYPE_MOBVISTA || fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                                                updateAdsViewed(-6, 1);
                                                Campaign campaign = ((Campaign) adState.getData());
                                                showAds();
                                                if (bannerAdContainer != null && campaign != null) {
                                                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                                                    // The previous campaign's view is unregistered
                                                    // before the container is cleared, so the handler
                                                    // does not keep tracking a view that is no longer
                                                    // shown.
                                                    if (currentCampaign != null && currentAdView != null) {
                                                        nativeHandle.unregisterView(currentAdView, currentCampaign);
                                                    }
                                                    if (currentCampaign != null) {
                                                        currentCampaign = null;
                                                    }

                                                    bannerAdContainer.removeAllViews();
                                                    currentCampaign = campaign;

                                                    currentAdView = getLayoutInflater().inflate(R.layout.ad_mobvista_banner, null, false);
                                                    TextView adGet = (TextView) currentAdView.findViewById(R.id.adGet);
                                                    GUIUtilFuncs.add1dpRoundedRectDrawableAsBackground(adGet, getWindowManager().getDefaultDisplay(), context, getThemeType(), R.attr.textColorPrimary);
                                                    ImageView adDrawable = (ImageView) currentAdView.findViewById(R.id.adDrawable);
                                                    TextView adTitle = (TextView) currentAdView.findViewById(R.id.adTitle);
                                                    TextView adDescription = (TextView) currentAdView.findViewById(R.id.adDescription);
                                                    adTitle.setTypeface(regular);
                                                    adDescription.setTypeface(regular);
                                                    adGet.setTypeface(regular);

                                                    UtilFuncs.loadLeagueImage(context, currentCampaign.getIconUrl(), 0, adDrawable, false, 0);
                                                    adTitle.setText(currentCampaign.getAppName());
                                                    adDescription.setText(currentCampaign.getAppDesc());
                                                    adGet.setText(currentCampaign.getAdCall());
                                                    bannerAdContainer.addView(currentAdView);
                                                    // The view is registered only after it is added to
                                                    // the container, tying clicks and impressions on it
                                                    // to this campaign.
                                                    nativeHandle.registerView(currentAdView, currentCampaign);
                                                }
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    } else if (adState.getData() instanceof Ad && adState.getStatus() != co.normetec.swips.Status.ERROR) {
                                        fbAdType = BaseMainViewModel.FBAD_FB;
                                        updateAdsViewed(-23, 1);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    });
                    break;
                }
                case Constants.ADTYPE_NONE: {
                    // With no ad type, the banner slot is hidden and the input bar is aligned to
                    // the bottom.
                    hideAds();
                    break;
                }
            }
            // loadNative is called for every ad type. With no ads its switch does nothing, but it
            // still schedules the next 30-second run.
            loadNative();
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }

    public void initFbAdView(){
        // Any view already in the banner slot is removed, and the old Facebook view is destroyed,
        // before a new 50 dp banner is inflated and loaded.
        removeViewsInBannerAd();
        if (fbAdView != null) fbAdView.destroy();
        RelativeLayout adLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.ad_fb_banner, null, false);
        bannerAdContainer.addView(adLayout);
        fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fbAdBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        RelativeLayout adInnerLayout = (RelativeLayout)adLayout.findViewById(R.id.ad_layout);
        adInnerLayout.addView(fbAdView);
        fbAdView.setAdListener(getFbBannerAdListener());
        fbAdView.loadAd();
    }

    /**
     * Fetches fresh banner content for the current ad type and then reposts itself through
     * loadNativeAdRunnable after 30000 ms. Removing pending callbacks first keeps a single chain
     * even when it runs from both onResume and the timer.
     */
    public void loadNative(){
        if(mHandler!=null) mHandler.removeCallbacks(loadNativeAdRunnable);

        switch (adType) {
            case Constants.ADTYPE_MOBVISTA:
            case Constants.ADTYPE_FB: {
                // Mintegral loads through nativeHandle unless the Facebook banner is the one in
                // use. In that case only the Facebook view reloads, and a null view is skipped.
                if(adType==Constants.ADTYPE_MOBVISTA || fbAdType != BaseMainViewModel.FBAD_FB) {
                    nativeHandle.load();
                } else if(fbAdView!=null){
                    fbAdView.loadAd();
                }
                break;
            }
            case Constants.ADTYPE_ADMOB: {
                // An AdMob banner loads itself once in loadAdBanner. Here the only action is
                // recording a view through updateAdsViewed.
                updateAdsViewed(-3, 1);
                break;
            }
            case Constants.ADTYPE_NORMETEC: {
                // The in-house banner is rebuilt on every run, so each 30-second reload may show a
                // different entry from the application's banner list.
                if (bannerAdContainer != null) {
                    showAds();
                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                    bannerAdContainer.removeAllViews();

                    currentAdView = getLayoutInflater().inflate(R.layout.ad_normetec_banner, null, false);
                    ImageView adDrawable = (ImageView) currentAdView.findViewById(R.id.adDrawable);
                    // The in-house banner is taken from the application's list at the index
                    // returned by getIndexOfNormetecAdToShow. GIF links go to the GIF loader, and
                    // other links go through the image URL mapping.
                    AdInfo thisAdInfo = ((AndroidApplication)context).getBannerAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_BANNER));
                    if(thisAdInfo.getImage_link()!=null && thisAdInfo.getImage_link().endsWith(".gif")) UtilFuncs.loadGifImage(context, thisAdInfo.getImage_link(), currentBottomSheetDrawableResId, adDrawable);
                    else UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, thisAdInfo.getImage_link()), 0, currentBottomSheetDrawableResId, adDrawable, false, 0);
                    // The click handler captures this banner's own link, so a later reload does
                    // not change the target of an older view.
                    adDrawable.setOnClickListener(v -> normetecAdClicked(thisAdInfo.getLink()));
                    updateAdsViewed(thisAdInfo.getId(), 1);
                    bannerAdContainer.addView(currentAdView);
                }
                break;
            }
        }
        // Reload the ad every 30 seconds
        if(mHandler!=null) mHandler.postDelayed(loadNativeAdRunnable, 30000L);
    }

    /**
     * Showing the banner also resets the input bar to one line, 48 dp, anchored above the banner.
     * A multi-line bar shrinks until the next edit resizes it.
     */
    public void showAds(){
        if(bannerAdContainer != null) {
            try {
                if (adType != Constants.ADTYPE_NONE) {
                    bannerAdContainer.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
                    params.addRule(RelativeLayout.ABOVE, bannerAdContainer.getId());
                    textInputLayout.setLayoutParams(params);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Hiding the banner pins the input bar to the bottom at 48 dp, so it sits directly above the
     * keyboard.
     */
    public void hideAds(){
        if(bannerAdContainer != null) {
            try {
                bannerAdContainer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                textInputLayout.setLayoutParams(params);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public View createDeleteCommentCheckPopupView(Context context){
        // The post-failed popup layout is reused with the delete question text. Only the yes label
        // is bold. The caller attaches the click handlers.
        View popupView3 = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);

        TextView tVPopupText = (TextView)popupView3.findViewById(R.id.popup_text);
        TextView tVPopupTextNo = (TextView)popupView3.findViewById(R.id.popup_text_no);
        TextView tVPopupTextYes = (TextView)popupView3.findViewById(R.id.popup_text_yes);
        RelativeLayout postFailedLayout = (RelativeLayout)popupView3.findViewById(R.id.postFailedLayout);
        tVPopupText.setTypeface(regular);
        tVPopupTextNo.setTypeface(regular);
        tVPopupTextYes.setTypeface(bold);
        tVPopupText.setText(context.getResources().getString(R.string.SS077));
        tVPopupTextNo.setText(context.getResources().getString(android.R.string.no));
        tVPopupTextYes.setText(context.getResources().getString(android.R.string.yes));

        return popupView3;
    }

    /**
     * Runs on every onResume, so each return to this screen logs a page-move event with the entity
     * id and the post id.
     */
    public void sendPageMovementRelatedLogs(){
        Map properties = new ArrayMap<>();
        properties.put("val_int", String.valueOf(infoId));
        properties.put("content_id", String.valueOf(post_id));
        properties.put("type", Utils.getInfoTypeString(infoType));
        properties.put("locale", language + "-" + country);
        properties.put("ad", UtilFuncs.adOnlyString(getIntent()));
        sendPageMoveEvent("MI04", properties);
    }

    public void sendCommentLogs(String errorLogCodeString) {
        int textBytes;
        try{
            // The byte count comes from the current input and falls back to 0 if reading it
            // throws.
            textBytes = inputEditText.getText().toString().getBytes().length;
        } catch(Exception e){textBytes=0;}
        sendFAN05RegularEvent(locale, infoId, infoType, textBytes, post_id, errorLogCodeString);
    }

    @Override
    public void clearPopupViews(int popupViewToClear) {
        // Only code 1, the first-write terms popup, is handled. Other codes do nothing.
        if(popupViewToClear == 1){
            dismissPopupWindowView(firstWritePopupWindow);
            firstWritePopupWindow = null;
        }
    }

    public void createFirstWriteTermsOfUsePopup(){
        try {
            // A new terms popup is built only when none is showing, so repeated calls do not stack
            // popups.
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(wholeView, popupView);
                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);

            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void callReplyLikePostOrDel(Bundle bundle) {
        int reply_id = bundle.getInt("reply_id");
        int like = bundle.getInt("is_like");
        Timber.d("like: "+like);
        Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        String userId = authPlatformNameAndUserId.second;
        boolean isLogin = UtilFuncs.isThisLoginState(pref);

        ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();
        ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();
        reqBodyPostBoardLike.setAuth_platform(authPlatformNameAndUserId.first);
        reqBodyPostBoardLike.setUser_id(authPlatformNameAndUserId.second);
        reqPostBoardLike.setBody(reqBodyPostBoardLike);
        // Builds the reply like request by hand. The post ids take the form ";57;" for reply 57,
        // and the Authorization value is made from the platform user id when logged in or from the
        // anonymous key otherwise.
        reqPostBoardLike.setPostIds(";" + reply_id + ";");
        reqPostBoardLike.setUserAgent(userAgent);
        reqPostBoardLike.setLanguage(locale);
        if (isLogin) {
            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(userId));
        } else {
            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(String.valueOf(pref.getInt("AnonymousKey", 0))));
        }

        // is_like 1 adds the like, and any other value removes it. Failures queue the reply under
        // type 2 for a like and type 3 for an unlike.
        if (like == 1) {
            SwipsApiCaller.postReplyLikes().postReplyLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody()).enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    try {
                        // A response that arrives still counts as a failure when
                        // isThisNetworkError accepts its status code. That code is logged with the
                        // queued entry.
                        if (isThisNetworkError(response.code())) {
                            saveLikeOrDislikeAndSendLog(String.valueOf(reply_id), String.valueOf(response.code()), 2);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    // A failure with no response is logged as 800, the same code used for network
                    // errors in the presenter callbacks.
                    saveLikeOrDislikeAndSendLog(String.valueOf(reply_id), "800", 2);
                }
            });
        } else {
            SwipsApiCaller.delReplyLikes().delReplyLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody()).enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    try {
                        if (isThisNetworkError(response.code())) {
                            saveLikeOrDislikeAndSendLog(String.valueOf(reply_id), String.valueOf(response.code()), 3);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(reply_id), "800", 3);

                }
            });
        }
    }

    /**
     * The retry popup reuses the post-failed layout through ItemViewThreadPopup. Each of its three
     * handlers re-enables the post button and paging, which postCommentsToTheServer had stopped.
     */
    public void promptPostAgainView() {
        removeProgressLayout();
        try {
            View postReplyFailedView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
            ItemViewThreadPopup popupView = new ItemViewThreadPopup(context, postReplyFailedView, regular, bold);

            postReplyFailedPopupWindow = new PopupWindow(popupView.getView());
            postReplyFailedPopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            postReplyFailedPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            postReplyFailedPopupWindow.setOutsideTouchable(false);
            postReplyFailedPopupWindow.setBackgroundDrawable(null);
            postReplyFailedPopupWindow.showAtLocation(wholeView, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

            // Yes dismisses the popup and sends the input text again. Because the input is cleared
            // only after a successful upload, the same comment is resent.
            popupView.tVPopupTextYes.setOnClickListener(v -> {
                if(postReplyFailedPopupWindow != null) postReplyFailedPopupWindow.dismiss();
                postReplyFailedPopupWindow = null;

                try {
                    postCommentsToTheServer();
                    if (postOrLogin != null) postOrLogin.setClickable(true);
                    if(teamBoardFragment!=null) teamBoardFragment.setStopCallingMoreData(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            popupView.tVPopupTextNo.setOnClickListener(v -> {
                postReplyFailedPopupWindow.dismiss();
                if (postOrLogin != null) postOrLogin.setClickable(true);
                if(teamBoardFragment!=null) teamBoardFragment.setStopCallingMoreData(false);
            });

            popupView.postFailedLayout.setOnClickListener(v -> {
                postReplyFailedPopupWindow.dismiss();
                if (postOrLogin != null) postOrLogin.setClickable(true);
                if(teamBoardFragment!=null) teamBoardFragment.setStopCallingMoreData(false);
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Updates the failed-like lists. Types 0 and 1 are the thread's post like and unlike, and
     * types 2 and 3 are reply like and unlike. Each type adds the id to one list and passes it to
     * the remove call for the opposite list.
     */
    private void saveLikeOrDislikeAndSendLog(String post_id_throwingError, String errorCodeString, int postTypeNum){
        try {
            switch(postTypeNum) {
                case 0: { //0 is for post like
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[0], post_id_throwingError);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[0], post_id_throwingError);
                    break;
                }
                case 1: { //1 is for post unlike
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[0], post_id_throwingError);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[0], post_id_throwingError);
                    break;
                }
                case 2: { //2 is for reply like
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[1], post_id_throwingError);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[1], post_id_throwingError);
                    break;
                }
                case 3: { //3 is for reply unlike
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[1], post_id_throwingError);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[1], post_id_throwingError);
                    break;
                }
            }

        } catch (StringIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

        // A null code means the caller already logged the failure, so no second FAI01 event is
        // sent.
        if(errorCodeString!=null){
            ArrayMap<String, String> properties = new ArrayMap<>();
            properties.put("val_int", errorCodeString);
            sendRegularEvent("FAI01", properties);
        }
    }

    /**
     * Re-reads the auth platform and user id from preferences at pause time, because a login
     * during this visit may have changed them. The lists and identity are then passed to
     * resendFailedLike.
     */
    public void resendFailedLikeOrDislike(){
        Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        String auth_platform = authPlatformNameAndUserId.first;
        String platformUserId = authPlatformNameAndUserId.second;
        Bundle bundle = new Bundle();
        bundle.putString("auth_platform", auth_platform);
        bundle.putString("platformUserId", platformUserId);
        bundle.putString("language", language);
        bundle.putString("userAgent", userAgent);
        bundle.putString("userId", String.valueOf(userId));

        resendFailedLike(likeFailedString, dislikeFailedString, bundle);
    }
}
