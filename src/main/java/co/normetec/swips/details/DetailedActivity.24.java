package co.normetec.swips.details;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;

import butterknife.BindView;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface,
        OnKeyboardVisibilityListener {

    public TextView leftTeamName;
    public TextView rightTeamName;

    public String appLang;
    public int infoId;
    public int leagueCategory;

    /**
     * Last collapse fraction drawn, so unchanged offsets can be skipped.
     */
    float prevPercentage;

    /**
     * A negative value means no forum page.
     */
    int forumFragmentIndex;
    private String[] likeFailedString;
    private String[] dislikeFailedString;
    String language;
    String userAgent;
    String id;

    @BindView(R.id.entireLayout)
    CoordinatorLayout entireLayout;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iVAwayTeamEmblemForJB)
    AppCompatImageView iVAwayTeamEmblemForJB;
    @BindView(R.id.tVHomeTeamScoreForJB)
    AppCompatTextView tVHomeTeamScoreForJB;
    @BindView(R.id.iVHomeTeamEmblemForJB)
    AppCompatImageView iVHomeTeamEmblemForJB;
    @BindView(R.id.tVAwayTeamScoreForJB)
    AppCompatTextView tVAwayTeamScoreForJB;
    @BindView(R.id.gRCollapsedForJB)
    Group gRCollapsedForJB;
    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;
    @BindView(R.id.iVCompressedScoreBorder)
    AppCompatImageView iVCompressedScoreBorder;

    @Inject
    SharedPreferences pref;
    @Inject
    Context context;
    @Inject
    SessionRepository sessionRepository;

    @Inject
    RealmSessionRepository realmSessionRepository;

    RelativeLayout centerCircleRelatedLayout;
    RelativeLayout penaltyScoreViewLayout;
    ConstraintLayout leftTeamLayout;
    ConstraintLayout rightTeamLayout;

    AppCompatTextView tVPreview1;
    AppCompatTextView tVPreview2;
    AppCompatTextView tVReview1;
    AppCompatTextView tVReview2;

    ImageView leftTeamImage;
    ImageView rightTeamImage;
    TextView leftTeamScoreView;
    TextView rightTeamScoreView;
    TextView left;
    TextView right;
    TextView date;

    PopupWindow firstWritePopupWindow;

    boolean matchHeaderCompressed = false;

    /**
     * Dimensions above are given in dp and multiplied by density to get pixels.
     */
    float density;
    float xDpi;

    /**
     * Holds a Configuration.SCREENLAYOUT_SIZE value that picks the emblem slide distance.
     */
    int screenSize;

    /**
     * Runs on each app bar offset change and does nothing when the fraction equals the previous
     * one. prevPercentage starts at 0, so a first call with 0 changes no view.
     */
    public void redrawMatchHeaderOnAppbarOffsetChanged(float percentage) {
        if (prevPercentage != percentage) {
            // API 18 and below take no pivot, scale or translate here. The full header cross-fades
            // against separate collapsed views. At 0.25 both sides sit at alpha 0.5, and the
            // collapsed set reaches 1 from 0.5 on.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // handle layout for old phones (no translate, no scale)

                if (gRCollapsedForJB != null)
                    gRCollapsedForJB.setVisibility(View.VISIBLE);

                if (tVHomeTeamScoreForJB != null)
                    tVHomeTeamScoreForJB.setText(leftTeamScoreView.getText());

                if (tVAwayTeamScoreForJB != null)
                    tVAwayTeamScoreForJB.setText(rightTeamScoreView.getText());

                if (iVHomeTeamEmblemForJB != null)
                    iVHomeTeamEmblemForJB.setImageDrawable(leftTeamImage.getDrawable());

                if (iVAwayTeamEmblemForJB != null)
                    iVAwayTeamEmblemForJB.setImageDrawable(rightTeamImage.getDrawable());

                leftTeamImage.setAlpha(1 - 2 * percentage);
                rightTeamImage.setAlpha(1 - 2 * percentage);
                leftTeamScoreView.setAlpha(1 - 2 * percentage);
                rightTeamScoreView.setAlpha(1 - 2 * percentage);

                // From 0.75 upward the collapsed views are pinned to full alpha rather than taking
                // 2 * percentage.
                if (percentage < 0.75f) {
                    iVHomeTeamEmblemForJB.setAlpha(2 * percentage);
                    iVAwayTeamEmblemForJB.setAlpha(2 * percentage);
                    tVHomeTeamScoreForJB.setAlpha(2 * percentage);
                    tVAwayTeamScoreForJB.setAlpha(2 * percentage);
                } else {
                    iVHomeTeamEmblemForJB.setAlpha(1);
                    iVAwayTeamEmblemForJB.setAlpha(1);
                    tVHomeTeamScoreForJB.setAlpha(1);
                    tVAwayTeamScoreForJB.setAlpha(1);
                }


            } else {
                // Pivots sit on the top edge, so scaling shrinks the views toward the top. The
                // left image pivots 40dp in from its left edge.
                leftTeamImage.setPivotX(40 * density);
                leftTeamImage.setPivotY(0);
                rightTeamImage.setPivotX(0);
                rightTeamImage.setPivotY(0);
                // Left score pivot follows the score text length: 2 chars use 30dp, 3 use 50dp,
                // anything else 10dp.
                switch (leftTeamScoreView.getText().length()) {
                    case 2:
                        leftTeamScoreView.setPivotX(30 * density);
                        break;
                    case 3:
                        leftTeamScoreView.setPivotX(50 * density);
                        break;

                    default:
                        leftTeamScoreView.setPivotX(10 * density);
                        break;
                }
                leftTeamScoreView.setPivotY(0);
                rightTeamScoreView.setPivotX(0);
                rightTeamScoreView.setPivotY(0);

                // Emblems shrink to half size at full collapse (1 - 1/2), scores to 0.57 (1 -
                // 43/100).
                leftTeamImage.setScaleX(1 - percentage / 2);
                leftTeamImage.setScaleY(1 - percentage / 2);
                rightTeamImage.setScaleX(1 - percentage / 2);
                rightTeamImage.setScaleY(1 - percentage / 2);

                leftTeamScoreView.setScaleX(1 - 43 * percentage / 100);
                leftTeamScoreView.setScaleY(1 - 43 * percentage / 100);
                rightTeamScoreView.setScaleX(1 - 43 * percentage / 100);
                rightTeamScoreView.setScaleY(1 - 43 * percentage / 100);


                leftTeamScoreView.setTranslationX(15 * density * percentage);
                // The -percentage term moves less than one pixel. The 1.8 * density part is a
                // fixed drop, e.g. 3.6px at density 2.
                leftTeamScoreView.setTranslationY((float) (-percentage + 1.8 * density));
                rightTeamScoreView.setTranslationY((float) (-percentage + 1.8 * density));

                leftTeamLayout.setTranslationY(percentage);
                rightTeamLayout.setTranslationY(-percentage);
                leftTeamImage.setTranslationY(-percentage + 5);
                rightTeamImage.setTranslationY(-percentage + 5);
            }

            // Multi-character left scores pull the team layouts 55dp inward at full collapse,
            // single ones 65dp. At density 3 that is 165px against 195px.
            if (leftTeamScoreView.getText().length() > 1) {
                leftTeamLayout.setTranslationX(55 * density * percentage);
                rightTeamLayout.setTranslationX(-55 * density * percentage);

                // The emblem shift depends on screenSize, compared with the Configuration
                // SCREENLAYOUT_SIZE constants. Default screens use xDpi / 2, so xDpi 400 at full
                // collapse moves the left emblem 140px (200 - 60). Right-side values mirror the
                // left.
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        leftTeamImage.setTranslationX((xDpi - 60) * percentage);
                        rightTeamImage.setTranslationX((-xDpi + 60) * percentage);
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        leftTeamImage.setTranslationX((1.5f * xDpi - 60) * percentage);
                        rightTeamImage.setTranslationX((-1.5f * xDpi + 60) * percentage);
                        break;
                    default:
                        leftTeamImage.setTranslationX((xDpi / 2 - 60) * percentage);
                        rightTeamImage.setTranslationX((-xDpi / 2 + 60) * percentage);
                        break;
                }

                rightTeamScoreView.setTranslationX(-15 * density * percentage);
            } else {
                leftTeamLayout.setTranslationX(65 * density * percentage);
                rightTeamLayout.setTranslationX(-65 * density * percentage);

                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        leftTeamImage.setTranslationX((xDpi - 30) * percentage);
                        rightTeamImage.setTranslationX((-xDpi + 30) * percentage);
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        leftTeamImage.setTranslationX((1.5f * xDpi - 30) * percentage);
                        rightTeamImage.setTranslationX((-1.5f * xDpi + 30) * percentage);
                        break;
                    default:
                        leftTeamImage.setTranslationX((xDpi / 2 - 30) * percentage);
                        rightTeamImage.setTranslationX((-xDpi / 2 + 30) * percentage);
                        break;
                }

                // Single-character scores add a fixed 1.5dp offset to the right score on top of
                // the -15dp slide.
                rightTeamScoreView.setTranslationX((float) (-15 * density * percentage + 1.5 * density));
            }


            if (iVCompressedScoreBorder != null)
                iVCompressedScoreBorder.setAlpha(percentage);

            // Below 0.75, names, labels and the centre circle fade at twice the rate and reach 0
            // at 0.5. Review and preview texts reach 0 at 0.4, and on API 18 and below name and
            // date reach 0 at one third. From 0.75 up they are pinned to 0, and name becomes GONE.
            if (percentage < 0.75) {
                rightTeamName.setAlpha(1 - percentage * 2);
                leftTeamName.setAlpha(1 - percentage * 2);

                left.setAlpha(1 - percentage * 2);
                right.setAlpha(1 - percentage * 2);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    if (name != null) {
                        name.setVisibility(View.VISIBLE);
                        name.setAlpha(1 - percentage * 3);
                    }
                    if (date != null)
                        date.setAlpha(1 - percentage * 3);
                } else {
                    if (name != null) {
                        name.setVisibility(View.VISIBLE);
                        name.setAlpha(1 - percentage * 2);
                    }
                    if (date != null)
                        date.setAlpha(1 - percentage * 2);
                }


                if (centerCircleRelatedLayout != null)
                    centerCircleRelatedLayout.setAlpha(1 - percentage * 2);

                if (penaltyScoreViewLayout != null)
                    penaltyScoreViewLayout.setAlpha(1 - percentage * 2);

                if (tVReview1 != null && tVReview1.getVisibility() == View.VISIBLE) {
                    tVReview1.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVReview2 != null && tVReview2.getVisibility() == View.VISIBLE) {
                    tVReview2.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVPreview1 != null && tVPreview1.getVisibility() == View.VISIBLE) {
                    tVPreview1.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVPreview2 != null && tVPreview2.getVisibility() == View.VISIBLE) {
                    tVPreview2.setAlpha((float) (1 - percentage * 2.5));
                }

            } else {
                rightTeamName.setAlpha(0);
                leftTeamName.setAlpha(0);
                left.setAlpha(0);
                right.setAlpha(0);
                if (name != null)
                    name.setVisibility(View.GONE);
                if (date != null)
                    date.setAlpha(0);
                if (centerCircleRelatedLayout != null)
                    centerCircleRelatedLayout.setAlpha(0);
            }

            // Team layouts stop taking clicks only above 0.75, so at exactly 0.75 they are already
            // hidden but still clickable.
            if (percentage > 0.75f) {
                leftTeamLayout.setClickable(false);
                rightTeamLayout.setClickable(false);
            } else {
                leftTeamLayout.setClickable(true);
                rightTeamLayout.setClickable(true);
            }

        }
        // Stored outside the check so the next call compares against the latest value.
        prevPercentage = percentage;
    }

    public boolean isMatchHeaderCompressed() {
        return matchHeaderCompressed;
    }

    Runnable hideAdViewRunnable = this::hideAdView;
    Runnable showAdViewRunnable = this::showAdView;

    Handler mHandler;

    /**
     * Cancels any pending show so the latest request wins. If this throws, it retries after 300ms,
     * but only while mHandler is set.
     */
    public void hideAdView() {
        try {
            if (isAdViewVisible())
                bannerAdContainer.setVisibility(View.GONE);
            if (mHandler != null)
                mHandler.removeCallbacks(showAdViewRunnable);
        } catch (Exception ignored) {
            if (mHandler != null)
                mHandler.postDelayed(hideAdViewRunnable, 300);
        }
    }

    /**
     * Never shows the banner when adType is -1. Cancels any pending hide, and retries after 300ms
     * on an exception like hideAdView.
     */
    public void showAdView() {
        try {
            if (!isAdViewVisible() && !isAdtypeNone()) {
                bannerAdContainer.setVisibility(View.VISIBLE);
            }
            if (mHandler != null)
                mHandler.removeCallbacks(hideAdViewRunnable);
        } catch (Exception ignored) {
            if (mHandler != null)
                mHandler.postDelayed(showAdViewRunnable, 300);
        }
    }

    public boolean isAdViewVisible() {
        return bannerAdContainer != null && bannerAdContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // clear memory by clearing Glide
        Glide.get(this).clearMemory();
        // Only a request to the VM, made after Glide's memory cache is cleared.
        System.gc();
    }

    public void showProgressLayout() {
        if (preloadViewLayout != null)
            preloadViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the preload layout at once, and does nothing if the view was never bound.
     */
    public void removeProgressLayoutOnlyRightAway() {
        if (preloadViewLayout != null)
            preloadViewLayout.setVisibility(View.GONE);
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public int getInfoId() {
        return infoId;
    }

    /**
     * An adType of -1 means no ad.
     */
    public boolean isAdtypeNone() {
        return adType == -1;
    }

    /**
     * A negative forumFragmentIndex means there is no forum page. Any exception while reading the
     * pager also yields false.
     */
    public boolean isInForumFragment() {
        boolean isInForum = false;
        try{
            if(forumFragmentIndex >= 0) {
                boolean currentIsForumFragment = detailedActivityViewPager.getCurrentItem() == forumFragmentIndex;
                if (currentIsForumFragment) {
                    isInForum = true;
                }
            }
        }catch (Exception ignored){

        }
        return isInForum;
    }

    /**
     * Only category 1 is handled, and any other value is ignored. The field is nulled so the next
     * create builds a fresh popup.
     */
    @Override
    public void clearPopupViews(int category) {
        // 1: first write popup
        if (category == 1) {
            dismissPopupWindowView(firstWritePopupWindow);
            firstWritePopupWindow = null;
        }
    }

    /**
     * Builds a popup only when none exists or the current one is not showing, so repeated calls do
     * not stack popups. Failures are logged, not thrown.
     */
    public void createFirstWriteTermsOfUsePopup() {
        try {
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(entireLayout, popupView);
                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns null when realmSessionRepository is not injected, so callers must check before
     * subscribing. The work runs on the io scheduler and results arrive on the main thread.
     */
    public Observable<List<RealmPlayerSimple2>> getPlNamesObservable(BaseCallParams<String> params) {
        if (realmSessionRepository != null)
            return realmSessionRepository.getPlayersNamesFromWebByIds(params.getExtraData(), params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when realmSessionRepository is not injected. Same threading as
     * getPlNamesObservable.
     */
    public Observable<List<RealmTeamSimple2>> getTeNamesObservable(BaseCallParams<String> params) {
        if (realmSessionRepository != null)
            return realmSessionRepository.getTeamsNamesFromWebByIds(params.getExtraData(), params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when sessionRepository is not injected. The call passes true along with the
     * ids.
     */
    public Observable<Team> getTeamsObservable(BaseCallParams<List<Integer>> params) {

        if (sessionRepository != null)
            return sessionRepository.getTeamsByIds(params.getExtraData(), true, params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when sessionRepository is not injected. The call passes true along with the
     * ids.
     */
    public Observable<Player> getPlayersObservable(BaseCallParams<List<Integer>> params) {

        if (sessionRepository != null)
            return sessionRepository.getPlayersByIds(params.getExtraData(), true, params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Sends event TOD01 with the target category as a string under val_int. Failures are logged
     * and do not reach the caller.
     */
    public void sendTodayEvent(int targetCategory) {
        try {
            Map<String, String> params = new ArrayMap<>();
            params.put("val_int", String.valueOf(targetCategory));
            sendRegularEvent("TOD01", params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Packs the stored auth platform, platform user id, language, user agent and id under fixed
     * keys. It then hands the stored failed like and dislike arrays to resendFailedLike.
     */
    public void resendFailedLikeOrDislike() {
        Pair platformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        String authPlatformName = (String) platformNameAndUserId.first;
        String platformUserId = (String) platformNameAndUserId.second;

        Bundle args = new Bundle();
        args.putString("auth_platform", authPlatformName);
        args.putString("platformUserId", platformUserId);

        args.putString("language", language);
        args.putString("userAgent", userAgent);
        args.putString("userId", id);

        resendFailedLike(likeFailedString, dislikeFailedString, args);
    }
}
