package co.normetec.swips.details;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.match.commentary.MaCoFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsFragHandler;
import co.normetec.swips.details.match.facts.fo.MaFaFoFragHandler;
import co.normetec.swips.details.match.header.MatchHeaderView;
import co.normetec.swips.details.match.info.MaInFragHandler;
import co.normetec.swips.details.match.lineup.MaLiFoFragHandler;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MaStBkFragHandler;
import co.normetec.swips.details.match.stats.bs.MaStBsFragHandler;
import co.normetec.swips.details.match.stats.fo.MaStFoFragHandler;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.main.LoadMoreDataEvent;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Detail screen that hosts a pager of fragments and routes bus events from them. infoType 5 is a
 * match and infoType 2 a player, as the sharing branches below show.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    int forumFragmentIndex;

    boolean takeoutHomeIcon;

    public String category_cd;
    public int leagueCategory;
    String status_type;

    Bitmap matchLeagueImageBitmapForSharing;
    Bitmap matchTeam1ImageBitmapForSharing;
    Bitmap matchTeam2ImageBitmapForSharing;

    private Unbinder unbinder;

    public String appLang;

    Handler mHandler;

    public int infoType;
    public int infoId;
    public int infoSportType;

    public TextView leftTeamName;
    public TextView rightTeamName;

    TextView leftTeamScoreView;
    TextView rightTeamScoreView;

    public Match match;
    public Player player;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;

    @BindView(R.id.toolbarAndHeaderLayout)
    FrameLayout toolbarAndHeaderLayout;

    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView mAdView;
    @BindView(R.id.entireLayout)
    CoordinatorLayout entireLayout;

    AdView fbAdView;

    Fragment[] myFragments;

    int videosFragmentIndex;
    int newsFragmentIndex;
    int transferFragmentIndex;
    int scheduleFragmentIndex;
    int matchLineupFragmentIndex;
    int personalStatFragmentIndex;

    String locale;

    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;

    String id;

    MatchHeaderView matchHeaderView;

    PopupWindow videoWarningPopupWindow;

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;


    MaInFragHandler maInFragHandler;
    MaLiFoFragHandler maLiFoFragHandler;
    MaCoFragHandler maCoFragHandler;
    MaFaFoFragHandler maFaFoFragHandler;
    MaStFoFragHandler maStFoFragHandler;
    MaFaBsFragHandler maFaBsFragHandler;
    MaStBsFragHandler maStBsFragHandler;
    MaFaBkFragHandler maFaBkFragHandler;
    MaStBkFragHandler maStBkFragHandler;


    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        onBackPressed();
    }

    /**
     * When takeoutHomeIcon is set, this button toggles following instead of navigating home.
     */
    @OnClick(R.id.moveBackButton)
    public void navigateBack() {
        if (takeoutHomeIcon) {
            changeFollowingStatus();
        }else {
            sendHomeButtonClickedLogEvent();
            clearAllCachedBitmapAndRunnablesBeforeExit();
            if (pref != null) {
                // Users who came from a push and never reached the main screen keep their ad
                // params. Everyone else is flagged as having pressed home.
                if (pref.getBoolean("EnteredFromPushButNotReachedMainPref", false)) {
                    // commit() writes synchronously and returns false on failure. In that case the
                    // same value is queued with apply(). Both writes happen before the activity
                    // stack is cleared.
                    if(!pref.edit().putString("AdParamPref", adParamsInString()).commit()){
                        pref.edit().putString("AdParamPref", adParamsInString()).apply();
                    }
                } else {
                    if(!pref.edit().putBoolean("homeButtonClicked", true).commit()){
                        pref.edit().putBoolean("homeButtonClicked", true).apply();
                    }
                }
            }

            moveBackClearingAllDetailedActivity();
        }
    }

    @OnClick(R.id.detailedActivityFollowButton)
    public void rightMostButtonClicked() {
        // matches are shared, everything else is followed / unfollowed
        if (infoType == 5) {
            createMatchBitmapToShare();
        } else {
            changeFollowingStatus();
        }
    }

    /**
     * Activity Life Cycle
     */

    private Runnable onResumeRunnable = () -> uiHandler.sendEmptyMessage(1008);

    @Override
    protected void onDestroy() {
        try {
            // The Google ad view is torn down only for adType 0.
            if (adType == 0) {
                mAdView.removeAllViews();
                mAdView.destroy();
            }

            if (fbAdView != null) {
                fbAdView.destroy();
            }

            updateUserPreferencePresenter.destroy();

            // Pending messages are dropped so no posted work runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            if (matchHeaderView != null) {
                matchHeaderView.unbind();
            }

            matchHeaderView = null;

            // remove header views before unbinding
            try {
                if (this != null) this.toolbarAndHeaderLayout.removeAllViews();
            } catch (Exception e) {
                Timber.e(e);
            }

            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (uiHandler != null) {
            // Callbacks are removed before uiHandler is nulled, because afterwards they can no
            // longer be reached.
            uiHandler.removeCallbacks(uiHandlerRunnable);
            uiHandler.removeCallbacks(onResumeRunnable);
            uiHandler = null;
        }

        uiHandlerRunnable = null;
        onResumeRunnable = null;

        // Each fragment handler drops its reference to this activity so it cannot outlive it.
        if (maInFragHandler != null) {
            maInFragHandler.setDeAct(null);
        }
        if (maLiFoFragHandler != null) {
            maLiFoFragHandler.setDeAct(null);
        }
        if (maCoFragHandler != null) {
            maCoFragHandler.setDeAct(null);
        }
        if (maFaFoFragHandler != null) {
            maFaFoFragHandler.setDeAct(null);
        }
        if (maStFoFragHandler != null) {
            maStFoFragHandler.setDeAct(null);
        }
        if (maFaBsFragHandler != null) {
            maFaBsFragHandler.setDeAct(null);
        }
        if (maStBsFragHandler != null) {
            maStBsFragHandler.setDeAct(null);
        }
        if (maFaBkFragHandler != null) {
            maFaBkFragHandler.setDeAct(null);
        }
        if (maStBkFragHandler != null) {
            maStBkFragHandler.setDeAct(null);
        }

        // The superclass is destroyed last, after all local teardown.
        super.onDestroy();
    }

    /**
     * Eventbus Subscribe
     */
    @Subscribe
    public void loadMoreData(LoadMoreDataEvent e) {
        Bundle bundle = e.getBundle();
        // A missing "spinner" defaults to 0, which routes the event to the transfer fragment. Each
        // page is fetched only once its fragment reports ready.
        int numOfViewPager = bundle.getInt("spinner", 0);
        int up0Down1 = bundle.getInt("callType", 0);

        if (numOfViewPager == -1 && isScoresFragmentReady()) {
            // callType -1 loads earlier matches and 1 loads later ones. Any other value does
            // nothing.
            if (up0Down1 == -1) {
                //Previous
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).setEndableListenerFetchUpDone(false);
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).loadMorePastData();
            } else if (up0Down1 == 1) {
                //Later
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).setEndableListenerFetchDownDone(false);
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).loadMoreFutureData();
            }
        } else if (numOfViewPager == -2 && isNewsFragmentReady()) {
            ((NvFrag) myFragments[newsFragmentIndex]).fetchMoreData();
        } else if (numOfViewPager == -3 && isVideoFragmentReady()) {
            ((NvFrag) myFragments[videosFragmentIndex]).fetchMoreData();
        } else if (numOfViewPager == -4) {
            showSavedCommentsOrDownloadMore(false, 0, "b", null);
        } else if (numOfViewPager == 0 && isTransferFragmentReady()) {
            ((TransferFragment) myFragments[transferFragmentIndex]).fetchMoreData();
        }
    }

    @Subscribe
    public void startAnotherActivityCalled(StartAnotherActivityEvent e) {
        Intent intent = new Intent(this, e.getClass1());
        Bundle b = e.getBundle();
        // Request code 0 starts nothing. Codes handled by a branch that ends in return never reach
        // the shared tail that adds ad params and starts the intent built from getClass1(). Only
        // 948 and the video branch start an activity of their own.
        if (e.getRequestCode() == 0) {
            return;
        } else if (e.getRequestCode() == 983 || e.getRequestCode() == 984) {
            if (infoType == 2) {
                try {
                    PlStFrag playerStatFragment = (PlStFrag) myFragments[personalStatFragmentIndex];
                    Bitmap b2;
                    // The first player image, when one exists, is drawn into the share bitmap. A
                    // null or empty list passes null instead.
                    if (getPlayerImageBitmapListForSharing() != null && getPlayerImageBitmapListForSharing().size() != 0) {
                        b2 = playerStatFragment.createRecentStatBitmap(getPlayerImageBitmapListForSharing().get(0));
                    } else {
                        b2 = playerStatFragment.createRecentStatBitmap(null);
                    }
                    if (b2 != null) {
                        // In each share pair, the first code shares to Facebook and the second
                        // shares through the generic bitmap share.
                        if (e.getRequestCode() == 983) {
                            shareFacebook(null, b2, 2, player.getId(), "P2", appLang);
                        } else {
                            shareBitmap(context, b2, 2, player.getId(), "P2", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            }
            return;
        } else if (e.getRequestCode() == 981 || e.getRequestCode() == 982) {
            if (infoType == 2) {
                try {
                    PlStFrag playerStatFragment = (PlStFrag) myFragments[personalStatFragmentIndex];
                    Bitmap b2;
                    if (getPlayerImageBitmapListForSharing() != null && getPlayerImageBitmapListForSharing().size() != 0) {
                        b2 = playerStatFragment.createSeasonStatBitmap(getPlayerImageBitmapListForSharing().get(0));
                    } else {
                        b2 = playerStatFragment.createSeasonStatBitmap(null);
                    }
                    if (b2 != null) {
                        if (e.getRequestCode() == 981) {
                            shareFacebook(null, b2, 2, player.getId(), "P1", appLang);
                        } else {
                            shareBitmap(context, b2, 2, player.getId(), "P1", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            }
            return;
        } else if (e.getRequestCode() == 979 || e.getRequestCode() == 980) {
            if (infoType == 5) {
                try {
                    Bitmap b2 = ((MatchLineupFootballFragment) myFragments[matchLineupFragmentIndex]).createStartingLineupBitmap(matchLeagueImageBitmapForSharing, matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing);
                    if (b2 != null) {
                        if (e.getRequestCode() == 979) {
                            shareFacebook(null, b2, 5, match.getId(), "M1", appLang);
                        } else {
                            shareBitmap(context, b2, 5, match.getId(), "M1", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Timber.e(ex.toString());
                }
            }
            return;
        } else if (e.getRequestCode() == 950) {

            String url = e.getBundle().getString("urlStr", "");


            try {
                if (!url.contains("https://") && !url.contains("http://")) {
                    Intent in = new Intent(context, InAppBrowserActivity.class);
                    in.putExtra("newsUrl", "http://" + url);
                    startActivity(in);
                } else {
                    Intent in = new Intent(context, InAppBrowserActivity.class);
                    in.putExtra("newsUrl", url);
                    startActivity(in);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
            return;

        } else if (e.getRequestCode() == 967) {
            normetecAdClicked(e.getBundle().getString("link"));
            return;
        } else if (e.getRequestCode() == 948) {
            intent.putExtra("newsUrl", b.getString("newsUrl", ""));
            intent.putExtra("source", b.getString("source", ""));
            intent.putExtra("title", b.getString("title", ""));
            intent.putExtra("type", b.getString("ne", "ne"));
            intent.putExtra("imageUrl", b.getString("imageUrl", ""));
            intent.putExtra("postId", b.getInt("postId", 0));
            intent.putExtra("infoType", b.getInt("infoType", 3));
            intent.putExtra("is_Liked", b.getInt("is_Liked", 0));
            intent.putExtra("likeCount", b.getInt("likeCount", 0));
            intent.putExtra("replyCount", b.getInt("replyCount", 0));
            intent.putExtra("index", b.getInt("index", 0));
            intent.putExtra("isNewsShow", b.getInt("isNewsShow", 0));

            sendFAN03RegularEvent(locale, String.valueOf(b.getInt("postId", 0)), Utils.getInfoTypeString(b.getInt("infoType", 3)));
            startActivityForResult(intent, e.getRequestCode());
            return;
        }

        //video
        else if (e.getRequestCode() == 993 || (e.getRequestCode() == 992 && e.getBundle().getInt("infoType", 4) == 4)) {
            View layoutWarning = createVideoWarningPopupView(context, b.getString("newsUrl"));
            videoWarningPopupWindow = new PopupWindow(layoutWarning);
            videoWarningPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setOutsideTouchable(false);
            videoWarningPopupWindow.setBackgroundDrawable(null);
            videoWarningPopupWindow.showAtLocation(entireLayout, Gravity.CENTER, 0, 0);


            RelativeLayout proceedButton = layoutWarning.findViewById(R.id.popup_video_warning_button);
            proceedButton.setOnClickListener(view1 -> {
                // These values are written into the event bundle when the button is clicked, not
                // when the popup is shown.
                b.putString("prev", pref.getString("prev", ""));
                b.putString("userId", id);
                b.putString("ad", adParamsInString());
                videoWarningPopupWindow.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(b.getString("newsUrl")));
                try {
                    // The video opens only if some activity can handle ACTION_VIEW for the url.
                    // Otherwise the popup has already been dismissed and nothing else happens,
                    // including no event and no clearing of viewed ads.
                    if (getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                        sendVideosEvent(String.valueOf(b.getInt("idOfRelatedEntity", 0)), b.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(b.getInt("content_id", 0)), b.getString("create_tmp", ""), b.getString("source", ""), "0", b.getString("prev", ""), b.getString("userId", "0"), adParamsInString());
                        startActivityForResult(i, e.getRequestCode());
                        getAdsViewed().clear();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            });
            RelativeLayout layout = layoutWarning.findViewById(R.id.restOfVideoWarningLayout);
            layout.setOnClickListener(view12 -> videoWarningPopupWindow.dismiss());
            return;

        } else if (e.getRequestCode() == 994) {
            if (this.leftTeamName.getText() != null && this.rightTeamName.getText() != null) {
                intent.putExtra("infoId", infoId);
                intent.putExtra("infoType", infoType);
                intent.putExtra("sportType", infoSportType);
                intent.putExtra("category_cd", category_cd);
                intent.putExtra("leagueCategory", leagueCategory);
                intent.putExtra("pageNum", forumFragmentIndex);
                b.putString("status_type", status_type);

                // Which header view holds team1 depends on the sport. For infoSportType 1 the left
                // view is team1; for every other sport the left view is team2, so the scores and
                // names are swapped.
                if (infoSportType == 1) {
                    b.putInt("team1Score", UtilFuncs.parseIntReturn0IfFailed(this.leftTeamScoreView.getText().toString()));
                    b.putInt("team2Score", UtilFuncs.parseIntReturn0IfFailed(this.rightTeamScoreView.getText().toString()));
                    b.putString("team1Name", this.leftTeamName.getText().toString());
                    b.putString("team2Name", this.rightTeamName.getText().toString());
                } else {
                    b.putInt("team2Score", UtilFuncs.parseIntReturn0IfFailed(this.leftTeamScoreView.getText().toString()));
                    b.putInt("team1Score", UtilFuncs.parseIntReturn0IfFailed(this.rightTeamScoreView.getText().toString()));
                    b.putString("team2Name", this.leftTeamName.getText().toString());
                    b.putString("team1Name", this.rightTeamName.getText().toString());
                }
            } else {
                // Without both team names nothing is started.
                return;
            }
        } else if (e.getRequestCode() == 992) {
            //Channel
            if (e.getBundle().getInt("infoType", 3) == 8) {
                b.putString("locale", locale);
            }
        }


        // Set ad params to be sent over to intent bundle //
        b.putString("ad", adParamsInString());
        // Ad params are serialised into the bundle before the viewed-ads list is cleared.
        // Reversing these two steps would send an empty list.
        getAdsViewed().clear();
        intent.putExtras(b);

        startActivityForResult(intent, e.getRequestCode());

    }

    public void createFilterCheckBoxesPopup() {
        try {
            // The filter popup is built only while the transfer page is showing. A
            // NullPointerException, e.g. from an unbound pager, is logged and the call becomes a
            // no-op.
            if(detailedActivityViewPager.getCurrentItem() == transferFragmentIndex) {
                populateFilterCheckBoxes(8);
            }
        } catch (NullPointerException e) {
            Timber.e(e.toString());
        }
    }
}
