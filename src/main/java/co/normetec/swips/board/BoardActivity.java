/*
 * Shows the discussion board for one league, team or player, picked by the "infoType" (0, 1 or 2)
 * and "infoId" intent extras, inside a TeamBoardFragment. onCreate reads user, locale and login
 * data from SharedPreferences, looks up a localized title through the Realm presenters and
 * attaches the fragment. Pages of posts come from GetBoardPostAndCommentListPresenter and are
 * stored in a PostsAndCommentsMemento cache; the fragment is then filled from the new page or
 * redrawn from the cache, and a 30-minute age rule decides when to download again. The fragment
 * talks to this activity through Otto bus events, which are received only between onResume and
 * onPause; they lead to likes, edits, the in-app browser, login and the write flow, and
 * onActivityResult merges child results back into the list. Likes that fail are kept in string
 * arrays and handed to a resend on every pause.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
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
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.LoadMoreDataEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class BoardActivity extends BaseActivity implements ReadyToWriteInterface,ClearPopupViewInterface{
    /**
     * Created by ButterKnife.bind in initViews and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.boardFragment)
    FrameLayout boardFragment;
    @BindView(R.id.home)
    FrameLayout home;
    /**
     * Either the fragment the FragmentManager restored after recreation or a new one from
     * initViews; every later use checks it for null.
     */
    TeamBoardFragment teamBoardFragment;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.wholeView)
    LinearLayout wholeView;

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;

    @Inject
    GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter;
    @Inject
    Context context;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;

    @Inject
    SharedPreferences pref;

    /**
     * Not injected: initViews takes it from the application object, so it is null before initViews
     * runs.
     */
    Bus bus;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;

    Handler mHandler;

    /**
     * Raw id from the intent. It is parsed to an int for Realm lookups, where a failed parse gives
     * 0, and it is sent to the server as a string.
     */
    String infoId;
    /**
     * 0 is a league, 1 a team and 2 a player (see the title lookup in initViews); the default is 1
     * when the extra is missing.
     */
    int infoType;
    /**
     * First comma-separated part of the stored language; for "en" it is just "en".
     */
    public String appLang;
    String language;
    String country;
    /**
     * Built as language + "-" + country, so "en" and "US" give "en-US", and an empty country gives
     * "en-".
     */
    String locale;
    String userAgent;
    /**
     * Read from the "AnonymousKey" preference; it is 0 when that key was never stored.
     */
    int userId;
    /**
     * Set only when logInType is 1 to 4; otherwise it and platformUserId stay null and are passed
     * to the list presenter that way.
     */
    String auth_platform;
    String platformUserId;
    /**
     * Holds the downloaded posts, the last feed timestamp used as the paging cursor, the last full
     * refresh time and the in-flight flag that stops parallel downloads.
     */
    PostsAndCommentsMemento postsAndCommentsMemento;
    /**
     * -1 means no scroll is pending. It is set to 0 after a new thread is written, consumed once
     * by the first-page branch of drawPostElements and then reset to -1.
     */
    int positionToScrollToOnReturn;
    int adType;

    PopupWindow needToLogInToWritePopupWindow;
    PopupWindow firstWritePopupWindow;

    /**
     * Stops a second email-confirmation request while one is running; each confirmation callback
     * and each synchronous failure clears it.
     */
    boolean checkingEmailConfirmationAtTheMoment;

    /**
     * Per-slot lists of post ids whose like failed, split from a ";"-joined preference. The
     * default " ; ; ; ; " splits into five entries of " ", so slots 0 and 1 exist even on first
     * run.
     */
    String[] likeFailedString;
    String[] dislikeFailedString;

    //region overriddenMethods
    @OnClick(R.id.home)
    public void navigateBackToHomeActivity(){
        // CLEAR_TOP with SINGLE_TOP brings back the MainActivity already in the task and finishes
        // the activities above it, instead of stacking a new copy.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @OnClick(R.id.moveBack)
    public void moveBack(){onBackPressed();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVars must run before initViews, because initViews needs the injected presenters,
        // infoId, infoType and appLang that initVars sets.
        super.onCreate(savedInstanceState);
        initVars();
        initViews();
    }

    public void initVars(){
        // Injection has to come first: pref and the presenters are null until this call.
        getApplicationComponent().inject(this);

        final Intent intent = getIntent();
        // getExtras() is used without a null check, so this activity must be started with extras;
        // a missing "infoId" leaves infoId null.
        infoId = intent.getExtras().getString("infoId");
        infoType = intent.getExtras().getInt("infoType",1);
        userAgent = pref.getString("userAgent","");
        userId = pref.getInt("AnonymousKey", 0);
        language = pref.getString("Language", "en");
        appLang = language.split(",")[0];
        country = pref.getString("Country","");
        locale = language +"-"+ country;
        // Both preferences keep one ";"-separated entry per slot; only indices 0 and 1 are read or
        // written in this activity.
        likeFailedString =  pref.getString("likeFailedPostIds"," ; ; ; ; ").split(";");
        dislikeFailedString =  pref.getString("dislikeFailedPostIds"," ; ; ; ; ").split(";");
        adType = this.getAdType(Constants.ADSIZE_NATIVE_B);

        // Maps the stored login type to the platform name and the matching id preference: 1
        // facebook, 2 google, 3 line, 4 email. Any other value leaves both fields null.
        if(pref.getInt("logInType", 0)!=0){
            switch(pref.getInt("logInType", 0)) {
                case 1:
                    platformUserId = pref.getString("fbId","");
                    auth_platform = "facebook";
                    break;
                case 2:
                    platformUserId = pref.getString("GoogleId","");
                    auth_platform = "google";
                    break;
                case 3:
                    platformUserId = pref.getString("LineId","");
                    auth_platform = "line";
                    break;
                case 4:
                    platformUserId = pref.getString("EmailId","");
                    auth_platform = "email";
                    break;
            }
        }

        // The last argument is true whenever native ads of this size are enabled, so the cache
        // knows to include the landing slot.
        postsAndCommentsMemento = new PostsAndCommentsMemento(infoId, infoType,(adType!=Constants.ADTYPE_NONE));

        mHandler = new Handler();

        positionToScrollToOnReturn = -1;

        checkingEmailConfirmationAtTheMoment = false;

    }
    public void initViews(){
        setContentView(R.layout.activity_board);
        unbinder = ButterKnife.bind(this);
        // Casts the injected context, so that context must be the AndroidApplication instance.
        bus = ((AndroidApplication)context).getBus();
        // After a configuration change the FragmentManager has already restored the fragment;
        // reusing it avoids adding a second copy on top of it.
        teamBoardFragment = (TeamBoardFragment) getSupportFragmentManager().findFragmentById(R.id.boardFragment);
        boolean addBoardFragment = teamBoardFragment == null;
        if (addBoardFragment) {
            teamBoardFragment = new TeamBoardFragment();
        }
        // Called on both new and restored fragments, so the id and type always match the current
        // intent.
        teamBoardFragment.setIdAndInfoType(infoId,infoType);
        name.setTypeface(regular);

        String titleName = "";

        // Picks the title source by infoType. A non-numeric id is looked up as 0, and an unknown
        // type or a record missing from Realm leaves the title empty.
        if(infoType==0){
            League league = realmLeagueSimplePresenter.getLeagueByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId),realm);
            if(league!=null){
                titleName = league.getNameLocal(appLang);
            }
        }else if(infoType==1){
            Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId),true,realm,appLang);
            if(team!=null){
                titleName = team.getNameLocal(appLang);
            }
        }else if(infoType==2) {
            Player player = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
            if(player!=null){
                titleName = player.getNameLocal(appLang);
            }
        }

        name.setText(titleName);

        // Only a newly made fragment is added; a restored one is already attached to
        // R.id.boardFragment.
        if (addBoardFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.boardFragment, teamBoardFragment);
            fragmentTransaction.commit();
        }

        createNotConnectedHandler(boardFragment);

    }

    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent event){
        if(event!=null){
            try {
                if (event.getRequestCode() == Constants.POST_LIKE_REQUESTCODE && event.getBundle() != null) {
                    Bundle bundle = event.getBundle();
                    // A missing "post_id" gives -1, which skips the call. postOrDelLike later
                    // appends ";;", so post 42 is sent as "42,;;".
                    final int postId = bundle.getInt("post_id", -1);
                    final int like = bundle.getInt("like", 0);
                    if (postId >= 0) {
                        postOrDelLike(like, postId + ",");
                        sendFAN02RegularEvent(locale, Integer.toString(postId), like, "bo");
                    }

                } else if (event.getRequestCode() == Constants.FIX_MY_WRITINGS_REQUESTCODE && event.getBundle() != null) {
                    Bundle bundle = event.getBundle();
                    final int postId = bundle.getInt("post_id");
                    final int index = bundle.getInt("index");
                    int action = bundle.getInt("action");
                    String postText = bundle.getString("postText");

                    // Actions 200 and 201 go straight to the server, and postPutOrDelView forces a
                    // full refresh when they complete. Any other action opens StartThreadActivity
                    // with the same bundle so the post can be edited.
                    if(action==200 || action==201) {

                        Pair<String, String> authPlatformNameAndUserIdPair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                        BoardPostSent boardPostSent = new BoardPostSent();
                        boardPostSent .setAuth_platform(authPlatformNameAndUserIdPair.first);
                        boardPostSent .setUser_id(authPlatformNameAndUserIdPair.second);

                        // Stores the board the user last wrote to; a non-numeric infoId is stored
                        // as -1.
                        pref.edit().putInt("lastWrittenInfoId",UtilFuncs.parseIntReturnNegative1IfFailed(infoId)).apply();
                        pref.edit().putInt("lastWrittenInfoType",infoType).apply();
                        postDelOrPutBoardEntryPresenter.attachView(postPutOrDelView);
                        postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(bundle.getInt("action"), userAgent, userId, locale, infoType, infoId, Integer.toString(postId), boardPostSent, 0, 0);
                    }else{
                        Intent intent1 = new Intent(this, StartThreadActivity.class);
                        intent1.putExtras(event.getBundle());
                        startActivityForResult(intent1, Constants.STARTTHREADACTIVITY_REQEUSTCODE);
                    }
                }else if(event.getRequestCode() == 957 && event.getBundle()!=null){

                }else if(event.getRequestCode() == Constants.GO_TO_INTERNET_BROWSER){
                    try{
                        String urlStr = event.getBundle().getString("urlStr","");
                        if(urlStr.contains("https://") || urlStr.contains("http://")){
                            Intent intent1 = new Intent(context,InAppBrowserActivity.class);
                            intent1.putExtra("newsUrl",urlStr);
                            startActivity(intent1);
                        }else{
                            Intent intent1 = new Intent(context,InAppBrowserActivity.class);
                            String noHttpUrlStr = "http://"+urlStr;
                            intent1.putExtra("newsUrl",noHttpUrlStr);
                            startActivity(intent1);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }else{
                    // The remaining events need a destination class; when it is null nothing
                    // happens.
                    Class destActivity = event.getClass1();
                    if(destActivity!=null) {
                        // Code 963 carries "isLogIn" true when the user must log in first, which
                        // shows the login popup. Otherwise, the terms popup is shown until
                        // "firstUserContentWrite" is false, and after that the destination is
                        // started directly.
                        if(event.getRequestCode() == 963) {
                            if(event.getBundle().getBoolean("isLogIn",false)){
                                try{
                                    createNeedToLoginToWriteCheckPopup(event);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                            }else{
                                if(pref!=null&&pref.getBoolean("firstUserContentWrite",true)){
                                    createFirstWriteTermsOfUsePopup();
                                }else{
                                    Intent intent1 = new Intent(this, destActivity);
                                    intent1.putExtras(event.getBundle());
                                    startActivityForResult(intent1, event.getRequestCode());
                                }
                            }
                        }else if(destActivity.equals(ViewThreadActivity.class)){
                            // The FAN03 log is sent only when "rollToFirstComment" is set. The
                            // activity is always started with VIEWTHREADACTIVITY_REQUESTCODE,
                            // because onActivityResult keys on that code.
                            if (event.getRequestCode() == Constants.VIEWTHREADACTIVITY_REQUESTCODE && event.getBundle() != null) {
                                Bundle bundle = event.getBundle();
                                int postId = 0;
                                if(bundle.containsKey("post_id")){
                                    boolean rollToFirstComment = bundle.getBoolean("rollToFirstComment");
                                    if(rollToFirstComment){
                                        postId = bundle.getInt("post_id",0);
                                        sendFAN03RegularEvent(locale,String.valueOf(postId),"bo");
                                    }
                                }
                            }
                            Intent intent1 = new Intent(this, destActivity);
                            intent1.putExtras(event.getBundle());
                            startActivityForResult(intent1, Constants.VIEWTHREADACTIVITY_REQUESTCODE);
                        }else if(destActivity.equals(LogInOrOutActivity.class)){
                            Intent intent1 = new Intent(this, destActivity);
                            // Copies data from this activity's own intent so comments can be
                            // carried over after login, and records this board as the caller.
                            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent1,getIntent());
                            intent1.putExtra("activityThatCalledLoginOut",Constants.BOARDACTIVITY_REQUESTCODE);
                            startActivityForResult(intent1, event.getRequestCode());
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Subscribe
    public void loadMoreData(LoadMoreDataEvent event){
        final Bundle bundle = event.getBundle();
        final int selectedSpinnerOption = bundle.getInt("spinner",0);
        final int fragmentIndex = bundle.getInt("fragment",0);
        final int callType = bundle.getInt("callType",0);

        if(checkIfTeamBoardFragmentReadyAndResumed(fragmentIndex)) {
            showSavedCommentsOrDownloadMore(0, false, -1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from a thread view come in three forms: a removed post forces a full reload, a
        // status change updates likes and comments in place, and an edit replaces the text at its
        // index.
        if(requestCode==Constants.VIEWTHREADACTIVITY_REQUESTCODE&&data!=null&&data.getExtras()!=null){
            if(data.getBooleanExtra("postRemoved",false)){
                showSavedCommentsOrDownloadMore(0, true, -2);
                // This flag tells other screens to reload their boards after this activity is
                // closed.
                pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            }else{
                if(data.getBooleanExtra("postStatusChanged",false)){
                    try {
                        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (teamBoardFragment != null) {
                        int index = data.getExtras().getInt("index", 0);

                        int postId = data.getExtras().getInt("post_id", 0);
                        int postLikeStatus = data.getExtras().getInt("postLikeStatus", -1);
                        int numComments = data.getExtras().getInt("numComments", -1);
                        int numLikes = data.getExtras().getInt("numLikes", -1);
                        String postText = data.getExtras().getString("postText");

                        try {
                            // Only the row at the returned index is patched. Missing counts arrive
                            // as -1, and the index defaults to 0.
                            teamBoardFragment.updateLikeAndCommentStatus(2000, index, postId, postLikeStatus, numLikes, numComments, postText);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                if(data.getBooleanExtra("postEdited",false)){
                    final String editedPost = data.hasExtra("editedPost")?data.getStringExtra("editedPost"):null ;

                    if(editedPost != null){
                        // A negative or missing index skips the in-place update, but the
                        // board-update flag is still stored.
                        final int index = data.hasExtra("index")?data.getIntExtra("index",-1):-1;

                        if(index >=0) {
                            if (teamBoardFragment != null) {
                                teamBoardFragment.updatePostMessage(index,editedPost);
                            }
                        }

                        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
                    }

                }
            }
        }else if(requestCode==Constants.LOGINACTIVITY_REQUESTCODE){

            // An email login that is not yet confirmed needs a server check before the fragment
            // learns the account. Other login types pass their state to the fragment at once.
            final int type = pref.getInt("logInType",0);
            final boolean emailLoginConfirmed = pref.getBoolean("emailLoginConfirmed",false);

            if(type==4 && !emailLoginConfirmed) {
                checkIfEmailConfirmed();
            }else{
                if (teamBoardFragment != null) {
                    teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref),type, emailLoginConfirmed, UtilFuncs.isAdmin(pref));
                }
            }

        }else if(requestCode == Constants.STARTTHREADACTIVITY_REQEUSTCODE){
            // A null data intent throws inside the try, so needToUpdate stays false and the board
            // is redrawn from the cache, or refreshed if the cache is older than 30 minutes.
            boolean needToUpdate = false;
            try{
                needToUpdate = data.getBooleanExtra("needToUpdate",false);

                if(needToUpdate){
                    // A new thread appears at the top, so the first-page draw scrolls to position
                    // 0.
                    positionToScrollToOnReturn = 0;
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            this.showSavedCommentsOrDownloadMore(0,needToUpdate,-2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are received only while resumed, so a fragment event sent during pause is not
        // delivered here.
        bus.register(this);
        // Sends the MI02 page log on every resume, including returns from child activities.
        sendPageMovementRelatedLogs();
    }

    @Override
    protected void onPause() {
        // Unregisters before resending so that no bus events arrive while the failed likes are
        // handed off.
        bus.unregister(this);
        resendFailedLikeOrDislike();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Any open popup is dismissed before the default back handling, and that default handling
        // runs in every case.
        if(needToLogInToWritePopupWindow!=null&&needToLogInToWritePopupWindow.isShowing()){
            needToLogInToWritePopupWindow.dismiss();

        }else if(firstWritePopupWindow !=null && firstWritePopupWindow.isShowing()) {
            clearPopupViews(1);
        }

        super.onBackPressed();
    }
    //endregion

    //region utility methods
    private boolean checkIfTeamBoardFragmentReady(int fragmentId){
        // Ready only means the fragment reference exists.
        return teamBoardFragment!=null;
    }

    private boolean checkIfTeamBoardFragmentReadyAndResumed(int fragmentId){
        // Drawing also needs the fragment to be resumed, so results that arrive while it is paused
        // are not drawn.
        return this.checkIfTeamBoardFragmentReady(fragmentId)&&teamBoardFragment.isResumed();
    }

    private boolean checkIfPostsAndCommentsCareTakerIsReady(int fragmentId){
        return postsAndCommentsMemento!=null;
    }

    /**
     * callType -1 asks for the next page and -2 for the first page. A forced call or an empty
     * cache always resets and downloads; otherwise -1 appends, and any other callType checks the
     * cache age. Example: last refresh at 10:00 and now 10:31 is more than 1,800,000 ms, so the
     * board reloads; at 10:20 it is redrawn from the cache.
     */
    public void showSavedCommentsOrDownloadMore(final int fragmentId, final boolean forceRefresh, final int callType){

        try{
            if(postsAndCommentsMemento!=null&& teamBoardFragment !=null) {
                if (!forceRefresh && !postsAndCommentsMemento.getSavedVaryingInfo().isEmpty()) {
                    if(callType==-1) {// load more
                        downloadPosts(fragmentId,false,callType);
                    }else{ // not forced but may be updated
                        Date currentTime = new Date();
                        // The stored refresh time is a UTC string written in onInfoReceived. If it
                        // cannot be parsed, the exception is caught below and nothing is drawn.
                        Date mementoCreationDate = DomainUtils.getDateFromUTCTimeString(
                                postsAndCommentsMemento.getLastRefreshedTime());

                        //refresh after more than 30 minutes
                        long timeDiff = currentTime.getTime() - mementoCreationDate.getTime();
                        Timber.d("timeDiff"+timeDiff);
                        if (currentTime.getTime() > (mementoCreationDate.getTime() + 30*60*1000L)) {
                            downloadPosts(fragmentId, true, -2);
                        }else {
                            drawPostElements(fragmentId, false, postsAndCommentsMemento.getSavedVaryingInfo(), -2);
                        }
                    }


                } else {
                    downloadPosts(fragmentId,true,-2);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }


    }

    public void downloadPosts(final int fragmentId, final boolean reset, final int callType){

        // At most one request runs at a time: the flag is set here and cleared in both presenter
        // callbacks, and while it is set this call does nothing.
        if( postsAndCommentsMemento!=null
                &&!postsAndCommentsMemento.isRetrievingAtTheMoment()) {
            if(reset) {
                // The fragment and the cache are cleared together, so they never hold different
                // sets of posts.
                if (teamBoardFragment != null) {
                    teamBoardFragment.removeEverything();
                    postsAndCommentsMemento.removeAllPreviouslySavedVaryingInfo();
                }
            }

            getBoardPostAndCommentListPresenter.attachView(boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData);

            final String timeStamp = postsAndCommentsMemento.getLastFeedTime();
            // A null timestamp asks for the first page; otherwise the last feed time acts as the
            // paging cursor.
            final String timeStampToUse = reset?null:timeStamp;

            showProgressLayout();
            postsAndCommentsMemento.setRetrievingAtTheMoment(true);
            // Added to the disposable manager so the request can be disposed together with this
            // activity's other subscriptions.
            getDisposableManager().add(getBoardPostAndCommentListPresenter.getBoardPostsOnly(userAgent,userId,locale,infoType,infoId,timeStampToUse,auth_platform,platformUserId,0,fragmentId,callType,"0",null));

        }

    }

    /**
     * Status -5 shows the error state. A received list with status -2 replaces the content, and
     * any other status appends to it. A redraw from the cache only rebuilds the list when the
     * fragment is empty or its size differs from the cached size by anything other than 0 or 1:
     * with 20 cached, 20 or 19 shown keeps the list, and 25 rebuilds it.
     */
    public void drawPostElements(final int fragmentIndex, final boolean listReceived, final List<VaryingInfo> allVaryingInfo, final int status) {

        //region validation check
        if (checkIfTeamBoardFragmentReadyAndResumed(fragmentIndex) && checkIfPostsAndCommentsCareTakerIsReady(fragmentIndex)) {
        } else {
            return;
        }
        //endregion

        if (status == -5) {
            teamBoardFragment.handleError();

        } else if (listReceived) {
            if (status == -2) {
                teamBoardFragment.saveVaryingInfoForTheFirstTime(allVaryingInfo, postsAndCommentsMemento.isIncludeLanding(), positionToScrollToOnReturn, getAdStateMutableLiveData());
                // The scroll target is used once and then cleared.
                positionToScrollToOnReturn = -1;
            } else {
                teamBoardFragment.saveMoreVaryingInfo(allVaryingInfo);
            }
        } else {
            if (teamBoardFragment.isEmpty() || (allVaryingInfo.size() != teamBoardFragment.getAllOriginal().size() && allVaryingInfo.size() != teamBoardFragment.getAllOriginal().size() - 1)) {
                teamBoardFragment.saveVaryingInfoForTheFirstTime(postsAndCommentsMemento.getSavedVaryingInfo(), postsAndCommentsMemento.isIncludeLanding(), -1, getAdStateMutableLiveData());
            }
        }

    }

    /**
     * Every loading screen in this activity is the one progress overlay.
     */
    private void removeAllLoadingScreens(int type, int fragmentIndex) {
        removeProgressLayout();
    }

    /**
     * The null checks cover calls that come before views are bound or after they are unbound.
     */
    public void removeProgressLayout() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    public void showProgressLayout() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void removeProgressLayoutOnlyRightAway() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    //endregion

    //region presenter, views
    ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData = new ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>() {
        @Override
        public void onInfoReceived(BoardPostListAndCommentsListReceived boardPostList) {
            final int fragmentIndex = boardPostList.getCurrentFragmentIndex();
            int allVaryingInfoSavedSize;
            List receivedVaryingInfoList = boardPostList.getBoards();

            if (checkIfPostsAndCommentsCareTakerIsReady(fragmentIndex)) {
                // Cleared first so that a failure later in this method still lets new downloads
                // start.
                postsAndCommentsMemento.setRetrievingAtTheMoment(false);

                if (boardPostList.getStatus() == -2) {//first call

                    // The first page sets the refresh time that the 30-minute rule in
                    // showSavedCommentsOrDownloadMore compares against.
                    final String lastUpdatedTime = DomainUtils.getUTCTimeStringFromDate(new Date());

                    postsAndCommentsMemento.setLastRefreshedTime(lastUpdatedTime);

                    if (boardPostList.getLandingPost() !=null && !boardPostList.getLandingPost().isEmpty()) {
                        // The first landing post is put in front of the page, so the list from
                        // getBoards must accept add.
                        receivedVaryingInfoList.add(0, boardPostList.getLandingPost().get(0));
                    }

                    // The returned count is the number of items just appended, and it is used as
                    // the length of the tail taken below.
                    allVaryingInfoSavedSize = postsAndCommentsMemento.saveMoreVaryingInfo(receivedVaryingInfoList,boardPostList.getStatus(),boardPostList.getTimeStamp(),false);
                } else {
                    allVaryingInfoSavedSize = postsAndCommentsMemento.saveMoreVaryingInfo(receivedVaryingInfoList,boardPostList.getStatus(),boardPostList.getTimeStamp(),false);
                }


                // Takes the newly saved tail: with 20 items cached before and 10 added, the size
                // is 30, so subList(20, 30) is drawn.
                List<VaryingInfo> newVaryingInfoList = postsAndCommentsMemento.getSavedVaryingInfo().subList(postsAndCommentsMemento.getSavedVaryingInfo().size() - allVaryingInfoSavedSize, postsAndCommentsMemento.getSavedVaryingInfo().size());

                if (checkIfTeamBoardFragmentReadyAndResumed(fragmentIndex)) {
                    drawPostElements(fragmentIndex, true, newVaryingInfoList, boardPostList.getStatus());
                }

                removeAllLoadingScreens(4, fragmentIndex);
            }
        }

        @Override
        public void onInfoReceptionComplete() {

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int fragmentIndex, int callType) {
            try {
                if((((e instanceof SocketTimeoutException) || !UtilFuncs.isConnectedToTheNetwork(context))&& checkIfPostsAndCommentsCareTakerIsReady(fragmentIndex))
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        if (checkIfTeamBoardFragmentReady(fragmentIndex)) {
                            drawPostElements(fragmentIndex, true, null, -5);
                        }
                    } catch (Exception exception) {
                        Timber.e(exception.toString());
                    }
                }

                removeAllLoadingScreens(4, fragmentIndex);

                // Clearing the in-flight flag here is what allows a retry after any error.
                if (checkIfPostsAndCommentsCareTakerIsReady(fragmentIndex)) {
                    postsAndCommentsMemento.setRetrievingAtTheMoment(false);
                }

            }catch (Exception exception){
                Crashlytics.logException(exception);
            }
        }
    };

    /**
     * Receives like and dislike results. Completion marks the board for update, and an error
     * stores the post id as failed so the next pause resends it.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore <Object> postLikeView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object object, int fragmentIndex) {
        }

        @Override
        public void onInfoReceptionComplete() {
            if(pref!=null){
                pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int callType, Object object) {
            try {
                // The post id is the first string of the list passed back. callType 0 records a
                // failed like and 1 a failed dislike, with no FAI01 log because the log value is
                // null.
                String postId = ((List<String>) object).get(0);
                if (callType == 0) {
                    saveLikeOrDislikeAndSendLog(postId, null, 0);
                } else if (callType == 1) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(postId), null, 1);
                }
            }catch (Exception exception){
                Crashlytics.logException(exception);
            }
        }
    };

    /**
     * Receives direct put and delete results from startAnotherActivity. When one completes, the
     * first page is reloaded so the change shows.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore <Object> postPutOrDelView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object object, int fragmentIndex) {}

        @Override
        public void onInfoReceptionComplete() {
            showSavedCommentsOrDownloadMore(0,true, -2);
            if(pref!=null){
                pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int callType, Object object) {

        }
    };

    /**
     * A positive type sends request kind 0 and zero or below sends 1, the same 0/1 that
     * postLikeView's error handler maps to like and dislike. The id gets ";;" appended.
     */
    public void postOrDelLike(final int type, final String postId){

        try {
            // The login data is read from preferences on each call, so a login made after onCreate
            // is used here.
            Pair<String, String> authPlatformNameAndUserIdPair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent boardPostSent = new BoardPostSent();
            boardPostSent.setAuth_platform(authPlatformNameAndUserIdPair.first);
            boardPostSent.setUser_id(authPlatformNameAndUserIdPair.second);
            postDelOrPutBoardEntryPresenter.attachView(postLikeView);

            if (type > 0) {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(0, userAgent, userId, locale, infoType, infoId, postId + ";;", boardPostSent, 0, 0);
            } else {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(1, userAgent, userId, locale, infoType, infoId, postId + ";;", boardPostSent, 0, 0);
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows a full-screen login prompt centered over wholeView. The R.id.popup_text_yes view opens
     * LogInOrOutActivity, the R.id.popup_text_no view is hidden, and a tap on the background
     * layout only dismisses it.
     */
    public void createNeedToLoginToWriteCheckPopup(final StartAnotherActivityEvent startAnotherActivityEvent){
        try{

            final View popupView = createNeedToLoginToWritePopupView(context);
            this.needToLogInToWritePopupWindow = new PopupWindow(popupView);
            this.needToLogInToWritePopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            this.needToLogInToWritePopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            this.needToLogInToWritePopupWindow.setOutsideTouchable(false);

            needToLogInToWritePopupWindow.setBackgroundDrawable(null);
            this.needToLogInToWritePopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);
            TextView noTextView = (TextView) popupView.findViewById(R.id.popup_text_yes);
            noTextView.setOnClickListener(view ->{
                if(needToLogInToWritePopupWindow !=null){
                    needToLogInToWritePopupWindow.dismiss();
                }

                // The reference is cleared so onBackPressed and later checks do not see a closed
                // popup as open.
                needToLogInToWritePopupWindow = null;

                //go to login activity

                try {
                    Intent intent = new Intent(this, LogInOrOutActivity.class);
                    intent.putExtra("activityThatCalledLoginOut", Constants.BOARDACTIVITY_REQUESTCODE);
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent());
                    startActivityForResult(intent, Constants.LOGINACTIVITY_REQUESTCODE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            TextView yesTextView = (TextView) popupView.findViewById(R.id.popup_text_no);
            yesTextView.setVisibility(View.GONE);
            RelativeLayout relativeLayout = popupView.findViewById(R.id.postFailedLayout);
            relativeLayout.setOnClickListener(view -> {
                if(needToLogInToWritePopupWindow !=null){
                    needToLogInToWritePopupWindow.dismiss();
                }
                needToLogInToWritePopupWindow = null;
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Inflates the popup and fills its text. An email login that is not yet confirmed gets
     * R.string.SS060, and every other case gets R.string.SS059.
     */
    public View createNeedToLoginToWritePopupView(Context context){
        final View popupView;
        final TextView popupText;
        final TextView yesTextView;
        final TextView noTextView;
        final RelativeLayout relativeLayout;

        popupView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        popupText = (TextView) popupView.findViewById(R.id.popup_text);
        yesTextView = (TextView) popupView.findViewById(R.id.popup_text_no);
        noTextView = (TextView) popupView.findViewById(R.id.popup_text_yes);
        relativeLayout = (RelativeLayout) popupView.findViewById(R.id.postFailedLayout);

        popupText.setTypeface(regular);
        yesTextView.setTypeface(regular);
        noTextView.setTypeface(bold);

        try{
            if(pref!=null&& UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {
                popupText.setText(context.getResources().getString(R.string.SS060));
            }else{
                popupText.setText(context.getResources().getString(R.string.SS059));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }


        // The view in yesTextView (R.id.popup_text_no) gets empty text, and the caller hides it.
        yesTextView.setText("");
        noTextView.setText(context.getResources().getString(android.R.string.yes));

        return popupView;
    }

    @Override
    public void clearPopupViews(int actionType) {
        if(actionType == 1){
            dismissPopupWindowView(this.firstWritePopupWindow);
            this.firstWritePopupWindow = null;
        }
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
        if(teamBoardFragment!=null){

            try {
                clearPopupViews(1);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            final Class destActivityClass = StartThreadActivity.class;
            final Bundle bundle = this.teamBoardFragment.createBundleForStartingStartThreadActivity();
            this.startAnotherActivity(new StartAnotherActivityEvent(destActivityClass,bundle,Constants.STARTTHREADACTIVITY_REQEUSTCODE));

        }
    }
    public void createFirstWriteTermsOfUsePopup(){
        try {
            // Shows nothing when the terms popup is already open, so repeated taps do not stack
            // windows.
            if (this.firstWritePopupWindow == null || !this.firstWritePopupWindow.isShowing()) {
                final View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                this.firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(this.wholeView, popupView);
                // The listeners get an InAppBrowserActivity intent for the terms page, and this
                // activity as the callback for the write action and for closing the popup.
                attachFirstWritePopupWindowRelatedListeners(this.firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Callbacks for checkIfEmailConfirmed after a login. Success stores the confirmation with
     * commit, which writes synchronously, and tells the fragment; failure tells the fragment the
     * email is still unconfirmed.
     */
    WelcomeView <String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String value) {
            try{
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                pref.edit().putBoolean("emailLoginConfirmed",true).commit();
                if(teamBoardFragment!=null&&pref!=null){
                    teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref),4,true, UtilFuncs.isAdmin(pref));
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onError(String value, Throwable e) {
            try{
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                if(teamBoardFragment!=null&&pref!=null){
                    teamBoardFragment.setUserAccountId(UtilFuncs.getAccountId(pref),4,false,UtilFuncs.isAdmin(pref));
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    };
    /**
     * Callbacks for the write flow. Success continues to the terms popup or the write screen; an
     * HTTP 401 sends an event with code 963 and "isLogIn", which startAnotherActivity turns into
     * the login popup.
     */
    WelcomeView <String> checkIfEmailConfirmedView2 = new WelcomeView<String>() {
        @Override
        public void onSuccess(String value) {
            try{
                checkingEmailConfirmationAtTheMoment = false;
                pref.edit().putBoolean("emailLoginConfirmed",true).commit();

                removeProgressLayout();

                if(pref!=null&&pref.getBoolean("firstUserContentWrite",true)){
                    createFirstWriteTermsOfUsePopup();
                }else{
                    actionToTakeWhenReadyToWrite();
                }

            }catch (Exception e){
                Crashlytics.logException(e);
                checkingEmailConfirmationAtTheMoment = false;
            }
        }

        @Override
        public void onError(String value, Throwable e) {
            try{
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                if(e instanceof RetrofitException){
                    // Only HTTP errors have a response; checking the kind first keeps
                    // getResponse() from being read on network errors.
                    if(((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP){
                        if(((RetrofitException) e).getResponse().code() == 401){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isLogIn",true);
                            startAnotherActivity(new StartAnotherActivityEvent(LogInOrOutActivity.class, bundle,963));
                        }
                    }

                }
            } catch (Exception e1) {
                checkingEmailConfirmationAtTheMoment = false;
                Crashlytics.logException(e1);
            }
        }
    };

    /**
     * Runs only for an email login (type 4) that is not yet confirmed and has no check in
     * progress. If the call fails synchronously, the flag and overlay are reset here; otherwise
     * the view callbacks reset them.
     */
    public void checkIfEmailConfirmed(){
        if(pref.getInt("logInType",0)==4 && !pref.getBoolean("emailLoginConfirmed",false)&& !checkingEmailConfirmationAtTheMoment) {
            checkingEmailConfirmationAtTheMoment = true;
            showProgressLayout();
            this.checkIfEmailConfirmedPresenter.attachView(this.checkIfEmailConfirmedView,1);
            try {
                getDisposableManager().add(this.checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId),locale,pref.getString("EmailId","")));
            } catch (Exception e) {
                checkingEmailConfirmationAtTheMoment = false;
                try {
                    removeProgressLayout();
                }catch (Exception e2){

                }
            }

        }
    }

    /**
     * Same guard as checkIfEmailConfirmed, but the result goes to checkIfEmailConfirmedView2,
     * which continues the write flow instead of only updating the fragment.
     */
    public void checkIfEmailConfirmedAndStartAnotherActivityIfNecessary(){

        if(pref.getInt("logInType",0)==4 && !pref.getBoolean("emailLoginConfirmed",false) && !checkingEmailConfirmationAtTheMoment) {
            checkingEmailConfirmationAtTheMoment = true;
            showProgressLayout();

            try {
                this.checkIfEmailConfirmedPresenter.attachView(this.checkIfEmailConfirmedView2,2);
                getDisposableManager().add(this.checkIfEmailConfirmedPresenter.checkIfEmailConfirmedView2(userAgent, String.valueOf(userId), language, pref.getString("EmailId", "")));
            } catch (Exception e) {
                checkingEmailConfirmationAtTheMoment = false;
                try {
                    removeProgressLayout();
                }catch (Exception e2){

                }
            }
        }
    }
    //endregion

    //region Log Methods
    public void sendPageMovementRelatedLogs(){

        final Map<String,String> parameters = new ArrayMap<>();
        parameters.put("val_int",String.valueOf(infoId));
        parameters.put("type",Utils.getInfoTypeString(infoType));
        parameters.put("locale",language+"-"+country);
        parameters.put("ad",UtilFuncs.adOnlyString(getIntent()));
        sendPageMoveEvent("MI02",parameters);
    }

    /**
     * Slot 0 is used by postLikeView. A failed like puts the id in the like list and takes it out
     * of the dislike list, and a failed dislike does the reverse. Parsing problems are logged
     * rather than thrown.
     */
    private void saveLikeOrDislikeAndSendLog(String postId, String logValue, int likeType){
        try {
            switch (likeType){
                case 0: //like failed
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true,likeFailedString[0],postId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false,dislikeFailedString[0],postId);
                    break;
                case 1: //dislike failed
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false,likeFailedString[0],postId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true,dislikeFailedString[0],postId);
                    break;
                case 2: //like failed
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true,likeFailedString[1],postId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false,dislikeFailedString[1],postId);
                    break;
                case 3: //dislike failed
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false,likeFailedString[1],postId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true,dislikeFailedString[1],postId);
                    break;
            }
        } catch (StringIndexOutOfBoundsException exception){
            Crashlytics.logException(exception);
            Timber.e(exception);
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
        // The FAI01 log is sent only when a value is given.
        if(logValue!=null) {
            Map<String, String> parameters = new ArrayMap<>();
            parameters.put("val_int", logValue);
            sendRegularEvent("FAI01", parameters);
        }
    }

    /**
     * Builds the request data from the current preferences, since the login may have changed after
     * onCreate, and hands both failed-id arrays to the shared resend.
     */
    private void resendFailedLikeOrDislike(){
        Pair<String, String> authPlatformNameAndUserIdPair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        String auth_platform = authPlatformNameAndUserIdPair.first;
        String platformUserId = authPlatformNameAndUserIdPair.second;
        Bundle bundle = new Bundle();
        bundle.putString("auth_platform", auth_platform);
        bundle.putString("platformUserId", platformUserId);
        bundle.putString("language", language);
        bundle.putString("userAgent", userAgent);
        bundle.putString("userId", String.valueOf(userId));

        resendFailedLike(likeFailedString,dislikeFailedString, bundle);
    }

    //endregion

}
