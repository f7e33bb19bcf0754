package co.normetec.swips.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedViewModel;
import co.normetec.swips.main.feeds.FeedViewState;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.FoldEvent;
import co.normetec.swips.main.scores.NewLeagueSchedulesRecyclerViewAdapter;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.mintegral.msdk.shell.MTGActivity;
import com.squareup.otto.Subscribe;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        BaseView, GoogleApiClient.OnConnectionFailedListener,
        ReadyToWriteInterface, ClearPopupViewInterface{

    int themeType;

    //vars
    String locale, appLang, country, userId;
    boolean excludeImage;
    int imageUsageLevel;
    String userAgent;
    CallbackManager callbackManager;

    /**
     * Otto subscriber that routes every StartAnotherActivityEvent by request code. The branches
     * for 961, 957 and 960 require a bundle; with a null bundle those codes fall through to the
     * generic launch at the bottom, which starts getClass1() with adBundle().
     */
    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent e){


        // 985 and 986 share the same bundle keys. 986 shares the bitmap directly and 985 goes
        // through Facebook with callbackManager.
        if(e.getRequestCode()==985 || e.getRequestCode()==986){
            Bundle b = e.getBundle();
            Bitmap image = b.getParcelable("image");
            int infoId = b.getInt("infoId");
            int infoType = b.getInt("infoType");
            String shareType = b.getString("shareType");
            if(e.getRequestCode()==986){
                shareBitmap(context, image, infoType, infoId, shareType, appLang);
            }else{
                shareFacebook(callbackManager,
                        image, infoType, infoId, shareType, appLang);
            }

        }else if(e.getRequestCode()==967){
            Bundle bundle = e.getBundle();
            String urlLink = bundle.getString("link");
            normetecAdClicked(urlLink);
        }else if(e.getRequestCode()==961 && e.getBundle() != null){
            //like
            Bundle b = e.getBundle();
            int postId = b.getInt("post_id");
            postOrDelLike(b.getInt("like", 0), Integer.toString(postId));
            sendFAN02RegularEvent(locale, Integer.toString(postId), b.getInt("like", 0), "bo");

        }else if(e.getRequestCode()==957 && e.getBundle() != null){
            // nothing to do for this request code
        }else if(e.getRequestCode() == 960 && e.getBundle() != null){
            //del
            Bundle b = e.getBundle();
            int postId = b.getInt("post_id");
            b.getInt("index");
            // Defaults are used when the bundle lacks the keys: infoId "0" and infoType 1.
            String infoId = b.getString("infoId", "0");
            int infoType = b.getInt("infoType", 1);
            // The delete request is sent under the stored auth platform and user id. The pair's
            // members are cast to String.
            Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent bps = new BoardPostSent();

            bps.setAuth_platform((String) authPlatformNameAndUserId.first);
            bps.setUser_id((String) authPlatformNameAndUserId.second);

            // The view is attached before the call so the presenter's result reaches
            // postPutOrDelView.
            postDelOrPutBoardEntryPresenter.attachView(postPutOrDelView);
            // A userId that does not parse as an int is sent as 0.
            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(b.getInt("action"), userAgent,
                    UtilFuncs.parseIntReturn0IfFailed(userId), locale, infoType, infoId, Integer.toString(postId), bps, 0, 0);
        }else{

            if(e.getRequestCode()==964){
                Intent returnIntent = new Intent(this, BoardActivity.class);
                Bundle b = e.getBundle();
                returnIntent.putExtra("infoId", b.getString("infoId", "0"));
                returnIntent.putExtra("infoType", b.getInt("infoType", 0));
                startActivity(returnIntent);
            }else if(e.getRequestCode() == 950){
                Bundle b = e.getBundle();
                String urlStr = b.getString("urlStr","");

                try{

                        if(!urlStr.contains("https://") && !urlStr.contains("http://")) {
                            Intent intent = new Intent(context, InAppBrowserActivity.class);
                            intent.putExtra("newsUrl",  "http://" + urlStr);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, InAppBrowserActivity.class);
                            intent.putExtra("newsUrl", urlStr);
                            startActivity(intent);
                        }

                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
            }else if(e.getRequestCode()==948){
                Bundle b = e.getBundle();
                Intent returnIntent = new Intent(this, ActivityNewsReply.class);

                // 2011 is used when entryType is absent. Only entryType 2002 sends the FAN03 event
                // below.
                int entryType = b.getInt("entryType", 2011);

                returnIntent.putExtra("newsUrl",b.getString("newsUrl",""));
                returnIntent.putExtra("source",b.getString("source",""));
                returnIntent.putExtra("imageUrl",b.getString("imageUrl",""));
                returnIntent.putExtra("title",b.getString("title",""));
                returnIntent.putExtra("type",b.getString("ne","ne"));
                returnIntent.putExtra("postId",b.getInt("postId",0));
                returnIntent.putExtra("infoType",b.getInt("infoType", 3));
                returnIntent.putExtra("is_Liked",b.getInt("is_Liked",0));
                returnIntent.putExtra("likeCount",b.getInt("likeCount",0));
                returnIntent.putExtra("replyCount",b.getInt("replyCount",0));
                returnIntent.putExtra("isNewsShow", b.getInt("isNewsShow",0));
                returnIntent.putExtra("index", b.getInt("index",0));
                returnIntent.putExtra("entryType", entryType);
                returnIntent.putExtra("fromMyPost", true);

                if(entryType == 2002){
                    sendFAN03RegularEvent(locale, String.valueOf(b.getInt("postId",0)), Utils.getInfoTypeString(b.getInt("infoType", 3)));

                }

                // Viewed ads are cleared only after they were serialized into the intent, so each
                // batch is reported once. If serialization throws, "[]" is sent and the list is
                // kept.
                try {
                    returnIntent.putExtra("ad", adParamsInString());
                    getAdsViewed().clear();
                }catch (Exception ex){
                    returnIntent.putExtra("ad", "[]");
                }
                startActivityForResult(returnIntent, e.getRequestCode());

            }else{
                Intent returnIntent = new Intent(this, e.getClass1());

                if (e.getRequestCode() != 0) {
                    Bundle bundle = e.getBundle();

                    // 993 always shows the video warning. 992 shows it only for infoType 4, and
                    // because the default is also 4, a 992 bundle without infoType is treated as a
                    // video.
                    if(e.getRequestCode() == 993
                            || ((e.getRequestCode() == 992) && (e.getBundle().getInt("infoType", 4) == 4))){

                        //open browser with video link
                        final View view = createVideoWarningPopupView(context, bundle.getString("newsUrl"));
                        videoWarningPopupWindow = new PopupWindow(view);
                        videoWarningPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        videoWarningPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        videoWarningPopupWindow.setOutsideTouchable(false);
                        videoWarningPopupWindow.setBackgroundDrawable(null);
                        videoWarningPopupWindow.showAtLocation(drawer, Gravity.CENTER, 0, 0);
                        RelativeLayout buttonForStartVideo = (RelativeLayout) view.findViewById(R.id.popup_video_warning_button);
                        // Ad params, "prev" and userId are read when the button is tapped, not
                        // when the popup opens. They go into the same bundle that the event
                        // carried.
                        buttonForStartVideo.setOnClickListener(view1 -> {


                            bundle.putString("prev", pref.getString("prev", ""));
                            bundle.putString("userId", userId);
                            bundle.putString("ad", adParamsInString());

                            videoWarningPopupWindow.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bundle.getString("newsUrl")));
                            try {
                                // The browser is launched only if some activity resolves
                                // ACTION_VIEW, which avoids ActivityNotFoundException. If none
                                // does, the popup closes and nothing else happens, and viewed ads
                                // are not cleared.
                                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                    sendVideosEvent(
                                            String.valueOf(bundle.getInt("idOfRelatedEntity",0)),
                                            bundle.getInt("infoTypeOfRelatedEntity",-5),
                                            String.valueOf(bundle.getInt("content_id",0)),
                                            bundle.getString("create_tmp",""), bundle.getString("source",""),
                                            "0", bundle.getString("prev", ""),
                                            bundle.getString("userId", "0"), bundle.getString("ad"));

                                    startActivityForResult(intent, e.getRequestCode());
                                    getAdsViewed().clear();
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                        });
                        // Tapping outside the warning card closes the popup without opening the
                        // video.
                        RelativeLayout restOfThePopup = (RelativeLayout) view.findViewById(R.id.restOfVideoWarningLayout);
                        restOfThePopup.setOnClickListener(view1 -> {
                            videoWarningPopupWindow.dismiss();
                        });

                    }else if(e.getRequestCode() == 963){
                        // A true "isLogIn" shows the login-required popup. Otherwise the first
                        // write shows the terms popup; "firstUserContentWrite" defaults to true,
                        // so an unset flag counts as first. A null pref skips the terms check and
                        // goes straight to launching.
                        if(bundle.getBoolean("isLogIn", false)){
                            createNeedToLoginToWriteCheckPopup(e);
                        }else if(pref != null && pref.getBoolean("firstUserContentWrite", true)){
                            createFirstWriteTermsOfUsePopup();
                        }else{
                            startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);
                        }
                    }else if(e.getRequestCode() == 956){
                        // pass the ongoing matches of the scores fragment along
                        int fragmentIndex = bundle.getInt("fragmentIndex", 0);
                        // Scores data is attached only when the caretaker for that index is ready.
                        // If it is not, the activity still starts with the bundle as received.
                        if(checkIfScoresCareTakerIsReady(fragmentIndex)){
                            bundle.putParcelableArrayList("leagueMatches", scoresCareTaker.getByIndex(fragmentIndex).getOngoingLeagueMatches());
                            bundle.putString("ongoingIds", scoresCareTaker.getByIndex(fragmentIndex).getOnGoings());
                            bundle.putString("infoId", scoresCareTaker.getByIndex(fragmentIndex).getUserPrefIds());
                            bundle.putString("matchIds", scoresCareTaker.getByIndex(fragmentIndex).getMatchPrefs());
                            bundle.putInt("infoType", scoresCareTaker.getByIndex(fragmentIndex).getInfoType());
                        }
                        startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);
                    }else {
                        if(e.getRequestCode() == 992){
                            // A missing infoType is treated as 3 here. For 8, "fzIndex" is written
                            // back with a default of 0, so the extra is always present.
                            if(bundle.getInt("infoType", 3) == 8){
                                bundle.putString("locale", locale);
                                bundle.putInt("fzIndex", bundle.getInt("fzIndex", 0));
                            }
                        }

                        // Failures from the FAN03 event or the launch are logged to Crashlytics
                        // and do not propagate.
                        try {
                            if (e.getRequestCode() == 962 && e.getBundle() != null) {
                                String postId = String.valueOf(e.getBundle().getInt("post_id"));
                                sendFAN03RegularEvent(locale, postId, "bo");
                            }

                            startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }
                }else{
                    // Request code 0 starts without extras and without expecting a result.
                    // MTGActivity is not started directly; it opens the app wall after logging the
                    // locale.
                    if (e.getClass1().equals(MTGActivity.class)) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("locale", locale);
                        sendAppWallEvent(map);
                        openMobvistaAppWall();
                    }else {
                        startActivity(returnIntent);
                    }
                }
            }
        }
    }

    /**
     * Logs HOT01 and rewrites the event's category_cd as a side effect: null for infoType 5, ""
     * otherwise.
     */
    public void sendHotEventLog(StartDetailedActivityEvent event) {
        Map<String, String> map = new ArrayMap<>();
        try{
            // val_cnt is the trimmed second comma field, so "x, 12" gives "12". Null input or
            // fewer than two fields give "".
            String[] parsing = event.getCategory_cd().split(",");
            String valCnt = parsing[1].trim();
            map.put("val_cnt", valCnt);
        }catch (Exception e){
            map.put("val_cnt", "");
        }
        map.put("cur", "FE05");

        // For infoType 5 the id is reported as content_id; for every other type it goes into
        // val_int and content_id is "0".
        if(event.getInfoType() == 5){
            map.put("content_id", String.valueOf(event.getInfoId()));
            map.put("val_int", "0");
            event.setCategory_cd(null);
        }else{
            map.put("content_id", "0");
            map.put("val_int", String.valueOf(event.getInfoId()));
            event.setCategory_cd("");
        }

        sendFlurryEvent("HOT01", map);

    }

    /**
     * A null bundle is replaced by adBundle(). Otherwise the caller's bundle is modified in place
     * to carry "ad", and only this path clears viewed ads.
     */
    public void startAnotherActivityWithAdInfoInBundle(Bundle bundle, Intent returnIntent, StartAnotherActivityEvent e) {

        if(bundle == null){
            bundle = adBundle();
        }else{
            bundle.putString("ad", adParamsInString());
            getAdsViewed().clear();
        }

        returnIntent.putExtras(bundle);
        startActivityForResult(returnIntent, e.getRequestCode());
    }

    @BindView(R.id.drawer_layout) MyNavigationDrawer drawer;
    @BindView(R.id.mainActivityViewPager) MyViewPager mainActivityViewPager;

    @Inject SharedPreferences pref;
    @Inject @Named("RobotoBold") Typeface robotoBold;
    @Inject @Named("RobotoRegular") Typeface robotoRegular;

    @Inject PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    @Inject Context context;

    AllFeedViewModel allFeedViewModel;


    ScoresCareTaker scoresCareTaker;
    ScoresFragment[] scoresFragments;
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;
    TeamBoardFragment[] teamBoardFragments;
    NvFrag[] newsFragments;
    NvFrag[] videosFragments;

    /**
     * Any existing upcoming popup is dismissed first so only one is shown. The list comes from the
     * view state of feed fragment 0. Any exception, such as a missing state, is only logged, and a
     * failure before showAtLocation leaves no popup on screen.
     */
    public void createUpcomingPopup() {

        try {

            if(upcomingPopupWindow != null)
                upcomingPopupWindow.dismiss();

            View view = getLayoutInflater().inflate(R.layout.activity_main_upcoming, null, false);

            RecyclerView upcomingRecyclerView = (RecyclerView) view.findViewById(R.id.upcomingRecyclerView);
            RelativeLayout restOfPopupLayout = view.findViewById(R.id.restOfTheUpcomingPopupLayout);
            TextView view_more = (TextView) view.findViewById(R.id.viewMoreUpcoming);
            view_more.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, 0));
            TextView close = (TextView) view.findViewById(R.id.close);
            close.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, 0));

            List<VaryingInfo> upcomingList = ((FeedViewState) ((BaseMainViewState) allFeedViewModel
                    .getFeedViewModelByFragIndex(0).getViewState().getValue()).getData()).getUpcomingList();

            upcomingPopupWindow = new PopupWindow(view);
            upcomingPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            upcomingPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable so the popup takes key input, including back, while it is open.
            upcomingPopupWindow.setFocusable(true);
            upcomingPopupWindow.setOutsideTouchable(true);
            upcomingPopupWindow.setBackgroundDrawable(null);

            NewLeagueSchedulesRecyclerViewAdapter upcomingRecyclerViewAdapter =
                    new NewLeagueSchedulesRecyclerViewAdapter(context, robotoBold, robotoRegular, appLang, country, excludeImage, imageUsageLevel, true, true,
                            themeType);

            upcomingRecyclerViewAdapter.setActivity(this);

            upcomingRecyclerView.setAdapter(upcomingRecyclerViewAdapter);
            // The whole list is passed: start 0, count size.
            upcomingRecyclerViewAdapter.refreshData(upcomingList, 0, upcomingList.size());


            close.setTypeface(robotoRegular);
            close.setText(getString(R.string.WO391));
            close.setOnClickListener(view1 -> {
                try {
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }
            });

            view_more.setTypeface(robotoRegular);
            view_more.setText(getString(R.string.WO236));
            view_more.setOnClickListener(view12 -> {

                try {
                    // Switches to spinner index 1, the index that
                    // loadMoreDataForFeedScoreNewsOrVideo treats as scores, then closes the popup.
                    spinnerSelectionEquivalentFunc(1);
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }

            });

            restOfPopupLayout.setOnClickListener(view1 -> {
                try {
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }
            });

            upcomingPopupWindow.showAtLocation(drawer, Gravity.CENTER, 0, 0);

            sendUpcomingEvent();

        }catch (Exception e){
            Timber.e(e);
        }


    }

    PopupWindow videoWarningPopupWindow, calendarPopupWindow;
    public PopupWindow upcomingPopupWindow;

    /**
     * Unlike the upcoming popup, the calendar is not dismissed by outside touches and is anchored
     * to the top of the drawer.
     */
    public void createCalendarPopup(String blurredImagePath) {

        sendRegularEvent("CAL01", null);

        final View view = createCalendarView(blurredImagePath);
        calendarPopupWindow = new PopupWindow(view);

        calendarPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setOutsideTouchable(false);
        calendarPopupWindow.setBackgroundDrawable(null);
        calendarPopupWindow.showAtLocation(drawer, Gravity.TOP, 0, 0);

    }

    /**
     * Spinner indices are 0 feed, 1 scores, 2 news, 3 videos and 4 team board. Missing keys
     * default to feed, fragment 0 and callType 0. Fragments that are not ready or not resumed are
     * skipped silently.
     */
    public void loadMoreDataForFeedScoreNewsOrVideo(LoadMoreDataEvent e) {

        Bundle bundle = e.getBundle();
        int spinnerIndex = bundle.getInt("spinner", 0);
        int fragmentIndex = bundle.getInt("fragment", 0);
        int callType = bundle.getInt("callType", 0);

        if(spinnerIndex == 0){
            FeedViewModel newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentIndex);
            if(newFeedViewModel != null)
            newFeedViewModel.fetch(new BaseMainCallParams<>(1, null, null, false, UtilFuncs.isConnectedToTheNetwork(this)));
        }else if (spinnerIndex == 1){
            if(checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                // callType -1 loads past data and 1 loads future data; any other value does
                // nothing. The matching "done" flag is cleared before each load starts.
                if (callType == -1) {
                    scoresFragments[fragmentIndex].setEndableListenerFetchUpDone(false);
                    scoresFragments[fragmentIndex].loadMorePastData();
                } else if (callType == 1) {
                    scoresFragments[fragmentIndex].setEndableListenerFetchDownDone(false);
                    scoresFragments[fragmentIndex].loadMoreFutureData();
                }
            }
        }else if (spinnerIndex == 2){
            if(checkIfNewsFragmentReadyAndResumed(fragmentIndex)){
                newsFragments[fragmentIndex].fetchMoreData();
            }
        }else if(spinnerIndex == 3){
            if(checkIfVideosFragmentReadyAndResumed(fragmentIndex)){
                videosFragments[fragmentIndex].fetchMoreData();
            }
        }else if (spinnerIndex == 4){
            if(checkIfTeamBoardFragmentReadyAndResumed(fragmentIndex)){
                showSavedTeamBoardPostsOrDownloadMore(0, false, -1, null);
            }
        }
    }

    /**
     * Fold state is recorded in the caretaker when it is ready so it persists with that index's
     * state. The fragment is folded whenever it is ready, even if the caretaker is not.
     */
    public void foldOrUnfoldLeagueCards(FoldEvent e){
        if(checkIfScoresFragmentReady(e.getFragmentId())){
            if(checkIfScoresCareTakerIsReady(e.getFragmentId())){
                scoresCareTaker.getByIndex(e.getFragmentId()).addOrRemoveLeagueIdsAndDate(e.getLocalYYMMDD(), e.getLeagueId(), e.isFold());
            }
            scoresFragments[e.getFragmentId()].foldLeagueCards(e.getLeagueId(), e.getLocalYYMMDD(), e.getPosition(), e.isFold());

        }
    }

    /**
     * Propagates a post's counts to the other team board pages. The page at the pager's current
     * item is skipped, which relies on fragment index and pager position being equal.
     */
    public void updateOtherTeamLikesAndNumComments(int postId, int likeCount, int replyCount, int like, String userId){
        //update other views
        for(int findex=0; findex<teamBoardFragments.length; findex++){
            if(findex != mainActivityViewPager.getCurrentItem()){
                // The caretaker and the fragment are each updated only if ready, independently of
                // each other.
                if(checkIfTeamBoardCareTakerIsReady(findex)){
                    postsAndCommentsCareTaker.getByIndex(findex).updatePostOnly(postId, likeCount, replyCount, like, userId);
                }
                if(checkIfTeamBoardFragmentReady(findex)){
                    teamBoardFragments[findex].updatePostOnly(postId, likeCount, replyCount, like, userId);
                }
            }
        }

    }

}
