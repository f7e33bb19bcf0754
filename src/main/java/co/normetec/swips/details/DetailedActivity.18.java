package co.normetec.swips.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.SchedulesFragmentViewHolderToShare;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.mintegral.msdk.out.MtgNativeHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Shows the details of one followable entity and keeps the follow state, the share image, ads and
 * the back navigation in step with it.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener{

    /**
     * Returned to the caller in the result extras when back is pressed.
     */
    public int fzIndex;

    boolean enteredFromPush;
    boolean enteredFromWidget;

    @Named("RobotoRegular")
    @Inject Typeface robotoRegular;
    @Named("RobotoBold")
    @Inject Typeface robotoBold;

    @BindView(R.id.entireLayout) CoordinatorLayout entireLayout;
    @BindView(R.id.followingThis) FrameLayout followThisEntity;
    @BindView(R.id.navigateToMainActivityImage) ImageView navigateToMainActivityImage;
    @BindView(R.id.banner_ad_container) RelativeLayout bannerAdContainer;

    @Inject Context context;
    @Inject SharedPreferences pref;
    @Inject UpdateUserPreferencePresenter updateUserPreferencePresenter;
    int numWaitedForTeamImages;

    MtgNativeHandler nativeHandle;

    AdView fbAdView;

    int adBtBgDrawableResId;
    float density;

    PopupWindow firstWritePopupWindow;
    PopupWindow videoWarningPopupWindow;

    String position = "";

    /**
     * Returned to the caller in the result extras when back is pressed.
     */
    public int homeTeamVoteCount;
    public int awayTeamVoteCount;
    public Match match;

    public int infoId, infoType, infoSportType, leagueCategory;


    int themeType;

    Handler mHandler;

    @Inject RealmMatchSimplePresenter realmMatchSimplePresenter;
    @Inject RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject RealmSessionRepository realmSessionRepository;

    boolean team1AndTeam2InfoReceivedForMatch;

    int matchTeam1Id, matchTeam2Id, matchLeagueId, notificationLevel;
    String matchStartDate;
    Bitmap matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing, matchLeagueImageBitmapForSharing;
    boolean matchTeam1And2ImageReceived;


    /**
     * Any pending reload is cancelled first and one is posted again at the end, so at most one
     * reload is queued. It repeats every 30000 ms (30 s) whatever adType is, and only while
     * mHandler is non-null.
     */
    public void loadNative() {
        if(mHandler!=null){
            mHandler.removeCallbacks(loadNativeAdRunnable);
        }

        switch (adType) {
            case 1:
                nativeHandle.load();
                break;

            case 3:
                if(fbAdType != 1102) {
                    nativeHandle.load();
                } else {
                    if(fbAdView != null) fbAdView.loadAd();
                }
                break;
            case 2:
                if(bannerAdContainer!=null) {
                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                    bannerAdContainer.removeAllViews();
                    // Inflated without a parent and added to the container below, after
                    // removeAllViews, so only one banner is shown at a time.
                    currentAdView = getLayoutInflater().inflate(R.layout.ad_normetec_banner, null, false);
                    final ImageView ivAdDrawable = currentAdView.findViewById(R.id.adDrawable);
                    AdInfo adInfoToShow = ((AndroidApplication)context).getBannerAdsList().get(getIndexOfNormetecAdToShow(2));
                    if(adInfoToShow.getImage_link() != null && adInfoToShow.getImage_link().endsWith(".gif")) UtilFuncs.loadGifImage(context, adInfoToShow.getImage_link(), adBtBgDrawableResId, ivAdDrawable);
                    else UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfoToShow.getImage_link()), 0, adBtBgDrawableResId, ivAdDrawable, false, 0);
                    ivAdDrawable.setOnClickListener(v -> normetecAdClicked(adInfoToShow.getLink()));
                    updateAdsViewed(adInfoToShow.getId(), 1);
                    bannerAdContainer.addView(currentAdView);
                }
                break;
            case 0:
                // No ad view is loaded here; only a view is recorded, with id -3.
                updateAdsViewed(-3, 1);
                break;

            default:
                break;
        }

        if(mHandler!=null){
            mHandler.postDelayed(loadNativeAdRunnable, 30000L);
        }
    }

    View currentAdView;

    /**
     * Recycled bitmaps are refused by createMatchBitmapToShare. The three runnables are removed so
     * none of them fires after the activity exits.
     */
    private void clearAllCachedBitmapAndRunnablesBeforeExit(){
        if(matchTeam1ImageBitmapForSharing != null){
            matchTeam1ImageBitmapForSharing.recycle();
        }

        if(matchTeam2ImageBitmapForSharing != null){
            matchTeam2ImageBitmapForSharing.recycle();
        }

        clearPlayerImageBitmapListForSharing();

        if(mHandler!=null){
            mHandler.removeCallbacks(matchInfoOneMinuteReloadRunnable);
            mHandler.removeCallbacks(loadNativeAdRunnable);
            mHandler.removeCallbacks(waitForTeamImagesInMatchCards);
        }
    }

    private void sendHomeButtonClickedLogEvent(){
        Map<String, String> eventParams = new ArrayMap<>();
        eventParams.put("val_cnt", String.valueOf(0));
        sendRegularEvent("HOM01", eventParams);
    }

    private void moveBackClearingAllDetailedActivity(){
        Bundle extras = new Bundle();
        extras.putString("ad", adParamsInString());
        Intent intent = new Intent(DetailedActivity.this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);

        if(enteredFromWidget){
            startActivity(intent);
            finish();
        }

        startActivity(intent);

    }

    @Override
    public void onBackPressed(){
        // Back first closes an open popup; the activity exits only when no popup is showing.
        if(videoWarningPopupWindow!=null && videoWarningPopupWindow.isShowing()){
            videoWarningPopupWindow.dismiss();
        }else if(firstWritePopupWindow!=null && firstWritePopupWindow.isShowing()) {
            this.clearPopupViews(1);
        }else {

            // A failure while clearing is logged and does not stop the exit.
            try {
                clearAllCachedBitmapAndRunnablesBeforeExit();
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }

            // Results go back to the caller only when opened from inside the app. After a push or
            // widget launch, MainActivity is started instead.
            if (!enteredFromPush && !enteredFromWidget) {
                Bundle extras = new Bundle();
                extras.putString("ad", adParamsInString());
                extras.putInt("homeTeamCount", homeTeamVoteCount);
                extras.putInt("awayTeamCount", awayTeamVoteCount);
                extras.putInt("fzIndex", fzIndex);

                Intent returnIntent = new Intent();
                returnIntent.putExtras(extras);
                setResult(RESULT_OK, returnIntent);

                finish();
            } else {
                // commit returns false when the write fails, and then apply is tried once more.
                // The ad params are stored before MainActivity is brought back.
                if(!pref.edit().putString("AdParamPref", adParamsInString()).commit()) pref.edit().putString("AdParamPref", adParamsInString()).apply();
                moveBackClearingAllDetailedActivity();
            }

        }
    }

    String locale, userAgent, id, country;
    public String appLang;

    public void createMatchBitmapToShare(){
        // The share card is drawn only once all three bitmaps exist and are unrecycled. Otherwise
        // it re-posts itself 1000 ms later; once numWaitedForTeamImages reaches 3, further calls
        // with missing images do nothing.
        if(!matchTeam1And2ImageReceived || match == null || matchLeagueImageBitmapForSharing == null
                || matchLeagueImageBitmapForSharing.isRecycled() ||
                (matchTeam1ImageBitmapForSharing == null || matchTeam1ImageBitmapForSharing.isRecycled())
                    || (matchTeam2ImageBitmapForSharing == null || matchTeam2ImageBitmapForSharing.isRecycled())){
            // league and team image bitmaps not ready yet: retry a few times
            if(numWaitedForTeamImages<3){
                mHandler.postDelayed(waitForTeamImagesInMatchCards, 1000);
                numWaitedForTeamImages++;
            }
        } else {
            View v1 = getLayoutInflater().inflate(R.layout.share_match, null, false);

            LinearLayout shareMatchContent = (LinearLayout) v1.findViewById(R.id.shareMatchContent);

            LeagueMatch leagueMatchResult = new LeagueMatch();
            ArrayList<Match> matchList = new ArrayList<>();
            // The list holds only this match, so index 0 below is the match itself.
            matchList.add(match);
            League receivedLeagueItem =
                    realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm);
            UtilFuncs.inputLeagueNameAndCountry(appLang, leagueMatchResult, receivedLeagueItem);

            leagueMatchResult.setMatches(matchList);

            // An in-progress match shows "Ongoing" instead of a start time.
            if (match.getStatus_type().equals("inprogress")) {
                match.setLocalDt("Ongoing");
            } else {
                match.setLocalDt(DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(match.getStartdate(), appLang));
            }
            leagueMatchResult.getMatches().get(0).setStartdateLocal(DomainUtils.getLocal_HHmm_StringFromDate(DomainUtils.getDateFromUTCTimeString(leagueMatchResult.getMatches().get(0).getStartdate())));

            View vLeague = getLayoutInflater().inflate(R.layout.item_cardview_league_to_share, null, false);
            SchedulesFragmentViewHolderToShare vhLeague = new SchedulesFragmentViewHolderToShare(vLeague);
            vhLeague.setTypeface(
                    robotoBold,
                    robotoRegular);
            vhLeague.setThemeType(themeType);

            // Emblems are 25 dp square, e.g. 50 px at density 2.0.
            vhLeague.setEmblemWidthHeight((int) (25 * density), (int) (25 * density));
            vhLeague.setAppLangAndCountryShowDatesOptions(appLang, country);

            vhLeague.bindLeagueData(context, leagueMatchResult, matchLeagueImageBitmapForSharing, matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing, false, density);


            shareMatchContent.addView(vLeague);


            ImageView banner = (ImageView) v1.findViewById(R.id.banner);
            banner.setBackground(UtilFuncs.getBannerImageDrawableForSharing(getResources(), getTheme(), appLang, themeType));

            // The share image is 360 x 235 dp, e.g. 720 x 470 px at density 2.0.
            Bitmap bigBitmap = UtilFuncs.getBitmapFromView(v1, (int) (360 * density), (int) (235 * density), 0, 0, false);

            shareBitmap(context, bigBitmap, 5, match.getId(), "M0", appLang);
        }
    }

    /**
     * The request runs on the io scheduler and all three callbacks run on the main thread.
     */
    public void getMissingTeamNamesRightAway(String missingTeamIds, ShowInfoView<List<RealmTeamSimple2>> iSIV){
        realmSessionRepository.getTeamsNamesFromWebByIds(missingTeamIds, userAgent, id, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iSIV::onInfoReceived, iSIV::onErrorWhileReceivingInfo, iSIV::onInfoReceptionComplete);
    }

    private String getTeamMidNameLocal(Team iRealmTeamSimple2, String appLang){
        // A null team yields an empty name, so a missing team1 gives a name extra like ",Lions".
        return iRealmTeamSimple2 ==null?"": iRealmTeamSimple2.getMidNameLocal(appLang);
    }

    /**
     * The match is recorded as followed and stored locally before AdjustPushItemsActivity opens.
     * Its result comes back under request code 998.
     */
    private void sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(int team1Id, int team2Id, String startDate){
       {
            realmUserPreferenceSimplePresenter.addUserPreference(infoId, matchLeagueId, 5, realm, notificationLevel);
            realmMatchSimplePresenter.putRealmMatchSimple(infoId, matchTeam1Id, matchTeam2Id, matchLeagueId, matchStartDate, realm);

            if(navigateToMainActivityImage!=null) navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));
        }


        Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang);
        Team team2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang);

        Intent intent = new Intent(DetailedActivity.this, AdjustPushItemsActivity.class);

        intent.putExtra("leagueId", infoId);
                // name and imageUrl carry team1 and team2 values joined by one comma, always in
                // that order.
                intent.putExtra("name", getTeamMidNameLocal(team1, appLang) + "," + getTeamMidNameLocal(team2, appLang));
            intent.putExtra("infoSportType", infoSportType);

        intent.putExtra("imageUrl", getTeamImageLocation(team1) + "," + getTeamImageLocation(team2));

        intent.putExtra("infoType", infoType);        // INFO TYPE - 5 = MATCH
        intent.putExtra("leagueCategory", leagueCategory);

        intent.putExtra("startDate", startDate);
        startActivityForResult(intent, 998);
    }

    public void changeFollowingStatus(){
        // value sent as val_bol with the FOL01 event
        String val_bol = "2";
        // Following is toggled only when team info has arrived or infoSportType is not 5, and the
        // user follows neither team of the match or a team id is -1. Otherwise a notice names the
        // followed teams and "3" is logged.
        if((team1AndTeam2InfoReceivedForMatch || infoSportType != 5)
                && (matchTeam1Id==-1 || matchTeam2Id==-1 || !isFollowingATeamInThisMatch(matchTeam1Id, matchTeam2Id))){
            if(infoType == 5) {
                if (realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)) {

                    realmUserPreferenceSimplePresenter.removeUserPreferenceAndRelatedUserFollowings(infoId, infoType, realm);
                    realmMatchSimplePresenter.removeMatchById(infoId, realm);

                    navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));

                    val_bol = "0";

                } else {
                    // 30 is passed as the limit for followed matches. When it is reached, val_bol
                    // stays "2".
                    if (realmUserPreferenceSimplePresenter.ableToAddMoreUserPreference(infoType, 30, realm, realmMatchSimplePresenter)) {

                        realmUserPreferenceSimplePresenter.addUserPreference(infoId, matchLeagueId, infoType, realm, notificationLevel);
                        realmMatchSimplePresenter.putRealmMatchSimple(infoId, matchTeam1Id, matchTeam2Id, matchLeagueId, matchStartDate, realm);

                        navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));

                        val_bol = "1";

                        adjustPreferenceToResetPushSetting(matchTeam1Id, matchTeam2Id, matchStartDate);

                    } else {
                        // limit of followed matches reached
                        createNoticeOnlyPopup(getString(R.string.FS036), context, robotoRegular, robotoBold, entireLayout);
                    }
                }
            } else {
                if(infoType == 2
                        || infoType == 1
                    ){
                    // At 50 or more followed teams and players, a new follow is refused.
                    // Unfollowing an entity that is already followed still goes through.
                    if(RealmUserPreferenceSimplePresenter.getNumOfTeamsAndPlayersFollowed(realm)>=50 && !realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)){
                        createNoticeOnlyPopupType2(UtilFuncs.createCurrentFollowingsInfoSpannableString(getString(R.string.FS037), context, realmUserPreferenceSimplePresenter, realm, themeType),
                                context, robotoRegular, robotoBold, entireLayout);
                    } else {
                        // Only infoType 2 with infoSportType 26 sends a pitcher flag derived from
                        // position; every other case sends 0.
                        if (infoType == 2 && infoSportType == 26) {
                            boolean isPitcher = Player.isABaseballPitcher(position);
                            // notificationLevel defaults to 1 when it was never stored.
                            updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, isPitcher ? 1 : 0, leagueCategory);
                            val_bol = val_bolToIncludeInFol01Event();
                        } else {
                            updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, 0, leagueCategory);
                            val_bol = val_bolToIncludeInFol01Event();
                        }
                    }
                } else {
                    updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, 0, leagueCategory);
                    val_bol = val_bolToIncludeInFol01Event();
                }
            }
        } else {
            // names of the followed teams of this match
            String teamListString =
                (isFollowingThisTeam(matchTeam1Id)?realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(matchTeam1Id, true, realm, appLang).getMidNameLocal(appLang):"")
                    + ((isFollowingThisTeam(matchTeam1Id) && isFollowingThisTeam(matchTeam2Id))?", ":"")
                    + (isFollowingThisTeam(matchTeam2Id)?realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(matchTeam2Id, true, realm, appLang).getMidNameLocal(appLang):"");
            createNoticeOnlyPopup(String.format(getString(R.string.SS035), teamListString), context, robotoRegular, robotoBold, entireLayout);
            val_bol = "3";
        }

        sendFollowingButtonClickedLogEvent(val_bol);
    }

    /**
     * Reads the followed state when called, after updateUserPreference was invoked: "0" if the
     * entity is followed then, "1" if not.
     */
    private String val_bolToIncludeInFol01Event(){
        String val_bol;
        if(realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)){
            val_bol = "0";
        } else {
            val_bol = "1";
        }

        return val_bol;
    }

    private void sendFollowingButtonClickedLogEvent(String bol){

        Map<String, String> eventParams = new ArrayMap<>();
        eventParams.put("val_int", String.valueOf(infoId));
        eventParams.put("type", Utils.getInfoTypeString(infoType));
        eventParams.put("val_bol", bol);

        sendRegularEvent("FOL01", eventParams);

    }

    /**
     * Teams not found locally are gathered as "12,34,". If none are missing, the push settings
     * screen opens at once; otherwise names are fetched first.
     */
    public void adjustPreferenceToResetPushSetting(int team1Id, int team2Id, String startDate){
        Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang);
        Team team2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang);

        String teamIdList = "";

        if(team1==null){
            teamIdList += (team1Id + ",");
        }

        if(team2 ==null){
            teamIdList += (team2Id + ",");
        }

        if(teamIdList.equals("")){
            sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(team1Id, team2Id, startDate);
        } else {
            // The follow button stays unclickable while the missing team names are being fetched.
            if(followThisEntity!=null) followThisEntity.setClickable(false);
            // teamIdList is non-empty here, so cutting the last character only drops the trailing
            // comma: "12,34," becomes "12,34".
            getMissingTeamNamesRightAway(teamIdList.substring(0, teamIdList.length()-1), teamNamePresenterForMatchPushPreferenceIntent);

        }
    }


    /**
     * removeCallbacks matches by identity, so this one field must be posted and removed
     * everywhere; a fresh method reference would never be cancelled.
     */
    Runnable loadNativeAdRunnable = this::loadNative;



    Runnable waitForTeamImagesInMatchCards = this::createMatchBitmapToShare;

    /**
     * Clears messagePosted and marks the reload as started from this runnable before the match
     * info is downloaded again.
     */
    Runnable matchInfoOneMinuteReloadRunnable = new Runnable() {
        @Override
        public void run() {
            messagePosted = false;
            reloadDownLoadInitiatedFromMyRunnable = true;
            startDownloadingMatchInfo(getMatchAllInitParams(
                false));
        }
    };

}
