/*
 * Base for the app's fragments. It borrows the host BaseActivity's Realm, theme type and injector.
 * It wraps two overlay helpers, a not-connected banner and an error/loading layout, behind
 * null-checked calls that log failures to Crashlytics instead of throwing. It keeps its own view
 * lifecycle owner and pushes Lifecycle events from the fragment callbacks into a LifecycleRegistry
 * that is rebuilt for every view. Four native ad slots each hold an ad and its listener: a load
 * call discards the slot's old listener, then builds and starts the new ad on the UI thread, and
 * onDestroy unhooks every slot.
 */
package co.normetec.swips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import co.normetec.swips.appcomponent.AppComponent;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * The host activity must be a BaseActivity, because onCreate, getApplicationComponent and the
 * theme lookup cast getActivity() to it.
 */
public abstract class BaseFragment extends Fragment implements RefreshInterface {
    /**
     * Taken from the host activity in onCreate; the fragment never closes it, so it is usable only
     * while that activity keeps it open.
     */
    protected Realm realm;
    /**
     * Passed into NotConnectedHandler and, from BasePgAdptFrag, into ErrorLayoutHandler. The
     * handlers get the value once, so change it before they are created.
     */
    protected int activityType = ErrorLayoutHandler.ACT_TYPE_MAIN;
    /**
     * Both stay null until the matching create call. The show and hide wrappers below check for
     * null, so calls made before that are silently dropped.
     */
    NotConnectedHandler notConnectedHandler;
    ErrorLayoutHandler errorLayoutHandler;
    private ViewLifecycleOwner viewLifecycleOwner;

    /**
     * Filled by init() through the app component. It is null until then, and a handler created
     * before init() receives that null typeface.
     */
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so realm is already set when the subclass builds its views.
        realm = ((BaseActivity) getActivity()).getRealm();
    }

    protected void init() {
        // Must run before createNotConnectedHandler or createErrorHandler, because both pass
        // robotoBold to the new handler.
        getApplicationComponent().inject(this);
    }

    protected AppComponent getApplicationComponent() {
        return ((BaseActivity) getActivity()).getApplicationComponent();
    }

    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public int getThemeType() {
        // Stays 0 when the cast or call throws, for example when getActivity() is null while
        // detached, so both paths still return a number.
        int themeType = 0;
        try {
            themeType = ((BaseActivity) getActivity()).getThemeType();

            return themeType;
        } catch (Exception e) {

            return themeType;
        }
    }

    /**
     * The previous handler is removed first, so a repeated call, such as one after the view is
     * recreated, does not leave the earlier handler active alongside the new one.
     */
    public void createNotConnectedHandler(Context mContext, View mainContainerLayout) {
        if (notConnectedHandler != null)
            notConnectedHandler.removeHandler();
        notConnectedHandler = new NotConnectedHandler(mContext, robotoBold, getThemeType(), mainContainerLayout, this, activityType);
    }

    public void showNotConnectedMessageOrOtherErrorMessage(Context context) {

        // This wrapper and those like it catch any exception and report it to Crashlytics, so a
        // late overlay update from a callback cannot crash the fragment.
        try {
            if (notConnectedHandler != null)
                notConnectedHandler.showNotConnectedMessageOrSomethingWentWrongErrorMessage(context);
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }


    public void hideNotConnectedMessage() {
        try {
            if (notConnectedHandler != null)
                notConnectedHandler.hideNotConnectedMessage();
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    /**
     * Has no null check or catch, so call it only after createNotConnectedHandler.
     */
    public void changeNotConnectedLayoutParameters(float weight) {
        notConnectedHandler.changeLayoutParameters(weight);
    }

    /**
     * The new handler gets the activityType argument, not the field; BasePgAdptFrag passes the
     * field here.
     */
    public void createErrorHandler(Context mContext, View mainContainerLayout, int activityType) {
        if (errorLayoutHandler != null)
            errorLayoutHandler.removeHandler();
        errorLayoutHandler = new ErrorLayoutHandler(mContext, robotoBold, getThemeType(), mainContainerLayout, this, activityType);
    }

    public void showLoading() {
        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.showLoading();
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    public void hideLoadingOnly() {
        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.hideLoadingOnly();
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    public void showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler() {

        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.showNotConnectedMessageOrSomethingWentWrongErrorMessage();
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    public void showOtherErrorMessageInErrorLayoutHandler(String errorMessage) {
        // Sets ingnoreCrash to false; the two-argument form passes the flag unchanged to
        // ErrorLayoutHandler.showOtherErrorMessage.
        showOtherErrorMessageInErrorLayoutHandler(errorMessage, false);
    }

    public void showOtherErrorMessageInErrorLayoutHandler(String errorMessage, boolean ingnoreCrash) {

        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.showOtherErrorMessage(errorMessage, ingnoreCrash);
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    public void showDataInErrorLayoutHandler() {
        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.showData();
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    public void showNothingInErrorLayoutHandler() {
        try {
            if (errorLayoutHandler != null)
                errorLayoutHandler.showNothing();

        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    /**
     * Has no null check, so createErrorHandler must have run first.
     */
    public void changeLayoutParametersInErrorLayoutHandler(float weight) {
        errorLayoutHandler.changeLayoutParameters(weight);
    }

    /**
     * Uses the backgroundColor attribute when isBackground is true and feedBackground otherwise.
     * The colour is resolved against the given themeType rather than getThemeType(), then painted
     * on the error handler's scroll view, which must already exist.
     */
    public void changeLayoutBackgroundColor(int themeType, boolean isBackground) {
        int color;
        if (isBackground) {
            color = GUIUtilFuncs.getColorFromAttr(getActivity(), themeType, R.attr.backgroundColor);
        } else {
            color = GUIUtilFuncs.getColorFromAttr(getActivity(), themeType, R.attr.feedBackground);
        }

        errorLayoutHandler.wrappingScrollView.setBackgroundColor(color);
    }

    /**
     * Empty hook that a subclass may override.
     */
    protected void initViews() {

    }

    /**
     * Returns this class's own owner instead of the framework's, so the value is null before
     * onViewCreated and after onDestroyView.
     */
    @NonNull
    @Override
    public LifecycleOwner getViewLifecycleOwner() {
        return viewLifecycleOwner;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new owner for each view: observers bound to the previous view got ON_DESTROY and were
        // dropped with that owner, so none carry over to the new view.
        viewLifecycleOwner = new ViewLifecycleOwner();
        // Only ON_CREATE is sent here. ON_START and ON_RESUME come from onStart and onResume,
        // which check for null because a fragment without a view never reaches onViewCreated.
        viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewLifecycleOwner != null)
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewLifecycleOwner != null)
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Down events are sent before super and up events after it, so view-bound observers stop
        // before the fragment does and start only once it has.
        if (viewLifecycleOwner != null)
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (viewLifecycleOwner != null)
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (viewLifecycleOwner != null) {
            // ON_DESTROY makes LiveData drop observers registered against this owner before the
            // reference is cleared.
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewLifecycleOwner = null;
        }
        try {
            if (notConnectedHandler != null) {
                notConnectedHandler.removeHandler();
            }
            // Set to null even when the field was already null, so the next
            // createNotConnectedHandler starts with no old handler.
            notConnectedHandler = null;
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
        super.onDestroyView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        // Each listener is cleared first so the dropped ad can no longer call back into it. The
        // feed-score and board ads stay in an AdState that outlives the fragment, so only the
        // news/video ads are destroyed here.
        if (fbFeedScoreAd != null) {
            fbFeedScoreAd.setAdListener(null);
            fbFeedScoreAd = null;
        }
        if (fbFeedScoreAdListener != null) {
            fbFeedScoreAdListener.destroy();
            fbFeedScoreAdListener = null;
        }
        if (fbBoardAd != null) {
            fbBoardAd.setAdListener(null);
            fbBoardAd = null;
        }
        if (fbBoardAdListener != null) {
            fbBoardAdListener.destroy();
            fbBoardAdListener = null;
        }
        if (fbNvMinImgAd != null) {
            fbNvMinImgAd.setAdListener(null);
            fbNvMinImgAd.destroy();
            fbNvMinImgAd = null;
        }
        if (fbNvMinImgAdListener != null) {
            fbNvMinImgAdListener.destroy();
            fbNvMinImgAdListener = null;
        }
        if (fbNvAd != null) {
            fbNvAd.setAdListener(null);
            fbNvAd.destroy();
            fbNvAd = null;
        }
        if (fbNvAdListener != null) {
            fbNvAdListener.destroy();
            fbNvAdListener = null;
        }

        super.onDestroy();
    }

    /**
     * Discards the slot's current listener first. Then, on the UI thread, it creates a banner ad
     * for the fbAdFeed placement, attaches a "FeedScore" listener that reports into
     * adStateLiveData, and starts loading. A null adStateLiveData stops after the discard.
     */
    public void loadFbFeedScoreAd(Activity activity, MutableLiveData<AdState> adStateLiveData) {
        try {
            if (fbFeedScoreAdListener != null) {
                fbFeedScoreAdListener.destroy();
            }

            if (adStateLiveData != null) {
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise. Off the UI thread, the fields change later and an exception inside
                // the block is outside this catch.
                activity.runOnUiThread(() -> {
                    fbFeedScoreAd = new NativeBannerAd(activity, getString(R.string.fbAdFeed));

                    fbFeedScoreAdListener = new FbNativeAdListener<>("FeedScore", adStateLiveData, fbFeedScoreAd);

                    fbFeedScoreAd.setAdListener(fbFeedScoreAdListener);

                    fbFeedScoreAd.loadAd();

                });
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Same sequence as loadFbFeedScoreAd, but with a full NativeAd for the fbAdBoard placement,
     * and it also skips creation when activity is null.
     */
    public void loadFbBoardAd(Activity activity, MutableLiveData<AdState> adStateLiveData) {
        try {
            if (fbBoardAdListener != null) {
                fbBoardAdListener.destroy();
            }

            if (adStateLiveData != null && activity != null) {
                activity.runOnUiThread(() -> {
                    fbBoardAd = new NativeAd(activity, getString(R.string.fbAdBoard));

                    fbBoardAdListener = new FbNativeAdListener<>("Board", adStateLiveData, fbBoardAd);

                    fbBoardAd.setAdListener(fbBoardAdListener);

                    fbBoardAd.loadAd();

                });
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Banner ad for the fbAdNvSmall placement; otherwise works like loadFbBoardAd.
     */
    public void loadFbNvMinImgAd(Activity activity, MutableLiveData<AdState> adStateLiveData) {
        try {
            if (fbNvMinImgAdListener != null) {
                fbNvMinImgAdListener.destroy();
            }

            if (adStateLiveData != null && activity != null) {
                activity.runOnUiThread(() -> {
                    fbNvMinImgAd = new NativeBannerAd(activity, getString(R.string.fbAdNvSmall));

                    fbNvMinImgAdListener = new FbNativeAdListener<>("NvMinImg", adStateLiveData, fbNvMinImgAd);

                    fbNvMinImgAd.setAdListener(fbNvMinImgAdListener);

                    fbNvMinImgAd.loadAd();

                });
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Full NativeAd for the fbAdNvFull placement; otherwise works like loadFbBoardAd.
     */
    public void loadFbNvAd(Activity activity, MutableLiveData<AdState> adStateLiveData) {
        try {
            if (fbNvAdListener != null) {
                fbNvAdListener.destroy();
            }

            if (adStateLiveData != null && activity != null) {
                activity.runOnUiThread(() -> {
                    fbNvAd = new NativeAd(activity, getString(R.string.fbAdNvFull));

                    fbNvAdListener = new FbNativeAdListener<>("Nv", adStateLiveData, fbNvAd);

                    fbNvAd.setAdListener(fbNvAdListener);

                    fbNvAd.loadAd();

                });
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * One shared tracking listener whose callbacks all do nothing. onInterceptDefaultLoadingDialog
     * returns false, so the default loading dialog is left in place.
     */
    NativeListener.NativeTrackingListener defaultNativeTrackingListener = new NativeListener.NativeTrackingListener() {
        @Override
        public void onDismissLoading(Campaign campaign) {

        }

        @Override
        public void onDownloadFinish(Campaign campaign) {

        }

        @Override
        public void onDownloadProgress(int i) {

        }

        @Override
        public void onDownloadStart(Campaign campaign) {

        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {

        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            return false;
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {

        }

        @Override
        public void onShowLoading(Campaign campaign) {

        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {

        }
    };

    public NativeListener.NativeTrackingListener getDefaultNativeTrackingListener() {
        return defaultNativeTrackingListener;
    }

    /**
     * Each slot keeps its own ad and listener pair. Reloading a slot replaces both; onDestroy
     * clears every pair.
     */
    FbNativeAdListener<NativeBannerAd> fbFeedScoreAdListener;
    NativeBannerAd fbFeedScoreAd;

    FbNativeAdListener<NativeAd> fbBoardAdListener;
    NativeAd fbBoardAd;

    FbNativeAdListener<NativeBannerAd> fbNvMinImgAdListener;
    NativeBannerAd fbNvMinImgAd;

    FbNativeAdListener<NativeAd> fbNvAdListener;
    NativeAd fbNvAd;

    /**
     * Minimal owner around a LifecycleRegistry that starts at INITIALIZED. Its state moves only
     * when the fragment callbacks above push events into it.
     */
    static class ViewLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycleRegistry;
        }
    }
}
