/*
 * Gives every screen of the app a shared base: it applies the saved theme and language before any
 * UI exists, injects shared services, and keeps one Realm instance on the application, counted per
 * live activity. Most analytics pass through sendRegularEvent or sendPageMoveEvent into
 * sendFlurryEvent. That method stamps a UTC time, logs to Flurry at once or appends to the
 * application's queue of unlogged events, and then mirrors the event to Firebase Analytics. Page
 * tracking shares state through the "prev" preference and the pageWhereLeftOff field. Ad views
 * gathered in adsViewed travel as a JSON "ad" parameter, including back to the calling activity on
 * back press. Helpers also pick ad networks by weight, share images, build popups and resend
 * failed likes.
 */
package co.normetec.swips;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.appcomponent.AppComponent;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.StartThreadActivity;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.details.common.discussionboard.InputActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.welcome.ViewClicked;
import co.normetec.swips.welcome.WelcomeActivity;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Several branches test this against concrete subclasses such as MainActivity, DetailedActivity
 * and WelcomeActivity with instanceof, so a new screen that needs its own theming or page-move
 * parameters needs a branch here. refresh() satisfies RefreshInterface with an empty body.
 */
public abstract class BaseActivity extends AppCompatActivity implements RefreshInterface{

    /**
     * Codes accepted by sendEmailLogRelatedFailedRegularEvents; each selects one of the LOG02 to
     * LOG05 events, and any other value logs nothing.
     */
    public static final int LOG02_EVENTCODE = 2;
    public static final int LOG03_EVENTCODE = 3;
    public static final int LOG04_EVENTCODE = 4;
    public static final int LOG05_EVENTCODE = 5;

    /**
     * Opened inside InAppBrowserActivity by sendToGooglePlay, passed as the newsUrl extra.
     */
    public static final String APP_UPDATE_ADDRESS = "http://download.example/app";

    /**
     * Injected fields stay null until getApplicationComponent().inject(this) runs in onCreate, so
     * nothing that reads them may run earlier.
     */
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    /**
     * attachBaseContext and the theme lookup in onCreate open the "co.normetec.swipssports" file
     * by name, because they run before this field is injected.
     */
    @Inject
    SharedPreferences pref;

    @Inject
    Navigator navigator;

    @Inject
    RealmConfiguration realmConfiguration;
    /**
     * Shared with the application rather than owned here: onCreate adopts the application's open
     * Realm, opens a new one only when none is open, and raises the application's activity count.
     */
    protected Realm realm;

    /**
     * Theme id from GUIUtilFuncs.getTheme, read before super.onCreate and passed to every drawable
     * helper in the popup builders.
     */
    int themeType;

    @Inject
    Context originalContext;

    /**
     * Set to the Application in onCreate and nulled in onDestroy; the logging methods test it for
     * null, and the casts to AndroidApplication throughout need it to be the application.
     */
    Context context;

    Handler mHandler;

    /**
     * Ad id to number of views for this activity; updateAdsViewed adds to it, adParamsInString
     * turns it into the "ad" JSON array, and the END01 path clears it after sending.
     */
    Map<Integer,Integer> adsViewed;

    /**
     * Plain holders with a getter, a setter and an incrementer; nothing in this class resets
     * numOfTimesAdViewed or moves these values into adsViewed by itself.
     */
    int currentAdId;
    int numOfTimesAdViewed;

    /**
     * Page code of the latest page move logged here; it survives recreation through the saved
     * instance state, is sent as "cur" by sendRegularEvent, and is the page logged again when the
     * user returns.
     */
    String pageWhereLeftOff = "";

    /**
     * Replaced by createNotConnectedHandler, which first removes the old one; onDestroy removes it
     * and drops the reference.
     */
    NotConnectedHandler notConnectedHandler;
    DisposableManager disposableManager;

    /**
     * adType is the ad network code that getAdType gives for the banner size, computed once in
     * onCreate; fbAdType starts at BaseMainViewModel.FBAD_INIT.
     */
    protected int adType;
    protected int fbAdType;

    /**
     * onCreate builds the banner listener around this LiveData, so the listener and observers of
     * getAdStateMutableLiveData share one stream; it is seeded with postValue, which delivers on
     * the main thread later, not at once.
     */
    MutableLiveData<AdState> adStateMutableLiveData;
    FbBannerAdListener fbBannerAdListener;

    /**
     * Tracking listener handed out by getDefaultNativeTrackingListener; every callback is empty
     * and the intercept query returns false.
     */
    NativeListener.NativeTrackingListener defaultNativeTrackingListener = new NativeListener.NativeTrackingListener() {
        @Override
        public void onDismissLoading(Campaign campaign){}

        @Override
        public void onDownloadFinish(Campaign campaign){}

        @Override
        public void onDownloadProgress(int i){}

        @Override
        public void onDownloadStart(Campaign campaign){}

        @Override
        public void onFinishRedirection(Campaign campaign, String s){}

        @Override
        public boolean onInterceptDefaultLoadingDialog(){return false;}

        @Override
        public void onRedirectionFailed(Campaign campaign, String s){}

        @Override
        public void onShowLoading(Campaign campaign){}

        @Override
        public void onStartRedirection(Campaign campaign, String s){}
    };

    // FG Share
    List<Bitmap> playerImageBitmapListForSharing;

    /**
     * Value holder that carries one player's id, sport and image version into
     * playerImageIntoBitmapAsyncTask; as a non-static inner class it also keeps a reference to the
     * activity.
     */
    public class BriefPlayerInfo {
        int playerId;
        int sport;
        int imageVersion;

        public int getImageVersion() {
            return imageVersion;
        }

        public void setImageVersion(int imageVersion) {
            this.imageVersion = imageVersion;
        }

        public int getSport() {
            return sport;
        }

        public void setSport(int sport) {
            this.sport = sport;
        }

        public int getPlayerId() {
            return playerId;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }
    }

    /**
     * Created once with the activity; preloadPlayerImageIntoBitmapListForSharing executes this
     * instance with one BriefPlayerInfo.
     */
    AsyncTask<BriefPlayerInfo, Void, Void> playerImageIntoBitmapAsyncTask = new AsyncTask<BriefPlayerInfo, Void, Void>() {

        @Override
        protected Void doInBackground(BriefPlayerInfo... briefPlayerInfo) {

            // context is nulled in onDestroy, so a task still running after the activity is gone
            // returns without loading anything.
            if(context == null){
                return null;
            }

            // Bitmaps are 25 dp square: at density 2.0 the target is 50 by 50 pixels, at density
            // 3.0 it is 75 by 75.
            float density = context.getResources().getDisplayMetrics().density;
            // The ExcludeImage preference is passed to the loader together with the placeholder id
            // chosen below.
            boolean excludeImage = pref.getBoolean("ExcludeImage", false);

            // Created lazily on the background thread; getPlayerImageBitmapListForSharing returns
            // null until the first run gets here.
            if(playerImageBitmapListForSharing == null){
                playerImageBitmapListForSharing = new ArrayList<>();
            }

            // Only the first argument is used; a null or empty argument array adds nothing to the
            // list.
            if(briefPlayerInfo != null && briefPlayerInfo.length > 0 && briefPlayerInfo[0] != null) {

                BriefPlayerInfo info = briefPlayerInfo[0];
                int playerId = info.getPlayerId();
                int sport = info.getSport();
                int imageVersion = info.getImageVersion();

                // Placeholder image per sport (1: football, 23: basketball, 26: baseball)
                int defaultImageId;

                // Unknown sports fall back to the football placeholder.
                switch (sport) {
                    case ConstantsData.FOOTBALL:
                        defaultImageId = R.drawable.ft_player;
                        break;
                    case ConstantsData.BASKETBALL:
                        defaultImageId = R.drawable.bk_player;
                        break;
                    case ConstantsData.BASEBALL:
                        defaultImageId = R.drawable.bs_player;
                        break;
                    default:
                        defaultImageId = R.drawable.ft_player;
                }

                // Appends one bitmap per run to a plain ArrayList written from the background
                // thread; clearPlayerImageBitmapListForSharing later recycles and removes these
                // entries.
                playerImageBitmapListForSharing.add(
                        UtilFuncs.loadTeamPlayerImageIntoBitmap(context, Utils.playerImageUrl(playerId), imageVersion, defaultImageId, excludeImage, (int) (25 * density), (int) (25 * density))
                );

            }

            return null;
        }
    };

    public NativeListener.NativeTrackingListener getDefaultNativeTrackingListener(){
        return defaultNativeTrackingListener;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and before injection, so the preferences are opened from the
        // incoming base context by name.
        SharedPreferences pref =  newBase.getSharedPreferences("co.normetec.swipssports", MODE_PRIVATE);
        if(pref != null){
            if (!LocaleUtils.checkIfLanguageCorrect(pref, newBase)) {
                // Language may hold a comma-separated value; only the trimmed part before the
                // first comma is used, so "en, US" gives "en". The default "xx", used when the key
                // is absent, leaves the context unwrapped.
                String language = pref.getString("Language", "xx").split(",")[0].trim();
                if (!language.equals("xx")) {
                    newBase = MyContextWrapper.wrap(newBase, language);
                }
            }
        }
        // The wrapped context has to reach super here; resources resolved afterwards follow its
        // language.
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be chosen before super.onCreate so the first layout inflation uses it;
        // the preferences are opened by name because pref is not injected yet.
        themeType = GUIUtilFuncs.getTheme(getSharedPreferences("co.normetec.swipssports", MODE_PRIVATE));

        // The welcome screen gets the splash variant and InputActivity a transparent one. Every
        // other screen gets the no-action-bar theme, which is also applied to the Application's
        // own theme.
        if(this instanceof WelcomeActivity) {
            GUIUtilFuncs.onActivityCreateSetThemeSplash(themeType, this);
        }else if(this instanceof InputActivity){
            GUIUtilFuncs.onActivityCreateSetThemeTransparent(themeType,this);
        }else {
            this.getApplication().getTheme().applyStyle(UtilFuncs.getNoActionBarThemeId(themeType), true);
            this.getApplication().setTheme(UtilFuncs.getNoActionBarThemeId(themeType));
            GUIUtilFuncs.onActivityCreateSetThemeNoActionBar(themeType, this);
        }
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate directly; every injected field read below depends on
        // this call.
        getApplicationComponent().inject(this);
        // Stores the Application, not the activity, so later Realm and logging calls can cast it
        // to AndroidApplication.
        context = this.getApplication();

        adsViewed = new ArrayMap<>();
        // A launch from a push that never reached the main screen leaves this flag set. On first
        // reaching MainActivity, the home and video flags and this flag are cleared, and the
        // stored ad JSON is logged with FE01 and reset to "[]".
        if(this instanceof MainActivity && pref.getBoolean("EnteredFromPushButNotReachedMainPref", false)){
            pref.edit().putBoolean("homeButtonClicked", false).apply();
            pref.edit().putBoolean("videoExit", false).apply();
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", false).apply();
            String adParam = pref.getString("AdParamPref", "[]");
            pref.edit().putString("AdParamPref", "[]").apply();

            Map<String, String> eventParameters = new ArrayMap<>();
            eventParameters.put("ad", adParam);
            // sendPageMoveEvent drops this event when the stored prev page is already FE01.
            sendPageMoveEvent("FE01", eventParameters);

            pref.edit().putString("AdParamPref", "[]").apply();
        }

        try{
            Timber.d("BaseActivityCreated");
            // A new Realm is opened only when the application has none or it was closed; the
            // activity count then restarts at zero before this activity adds one. Example: the
            // first activity opens Realm and the count goes from 0 to 1; a second activity reuses
            // it and the count becomes 2.
            realm = ((AndroidApplication) context).getRealm();
            if(realm == null || realm.isClosed()) {
                realm = Realm.getInstance(realmConfiguration);
                ((AndroidApplication) context).setRealm(realm);
                ((AndroidApplication) context).setNumActivitiesAvailable(0);
                Timber.d("realm init");
            }
            ((AndroidApplication) context).setNumActivitiesAvailable(((AndroidApplication) context).getNumActivitiesAvailable()+1);
            Timber.d("numActivities increased to " + String.valueOf(((AndroidApplication) context).getNumActivitiesAvailable()));
        } catch (Exception e) {
            // Failures are only reported, so realm may stay null for the life of this activity.
            Crashlytics.logException(e);
        }

        // getDisposableManager builds a new one if this field is ever null.
        disposableManager = new DisposableManager();
        mHandler = new Handler();
        adStateMutableLiveData = new MutableLiveData<>();
        adStateMutableLiveData.postValue(AdState.initState());
        fbBannerAdListener = new FbBannerAdListener(adStateMutableLiveData);

        // Resolving the banner type may, on first use, load ad lists from preferences and make the
        // weighted pick; see getAppropriateAdList.
        adType = getAdType(Constants.ADSIZE_BANNER);
        fbAdType = BaseMainViewModel.FBAD_INIT;
    }

    /**
     * Call again whenever the content view changes; the previous handler is removed first, so only
     * one stays active.
     */
    public void createNotConnectedHandler(View contentView){
        if(notConnectedHandler != null){
            notConnectedHandler.removeHandler();
        }
        // The first match wins: MainActivity, then InAppBrowserActivity, then ActivityNewsReply;
        // any other screen uses the detail type.
        int actType = (this instanceof MainActivity) ? ErrorLayoutHandler.ACT_TYPE_MAIN : (this instanceof InAppBrowserActivity) ? ErrorLayoutHandler.ACT_TYPE_INAPP_BROWSER : (this instanceof ActivityNewsReply) ? ErrorLayoutHandler.ACT_TYPE_NEWS_REPLY : ErrorLayoutHandler.ACT_TYPE_DETAIL;
        notConnectedHandler = new NotConnectedHandler(context, robotoBold, getThemeType(), contentView, this, actType);
    }

    /**
     * Does nothing until createNotConnectedHandler has run; exceptions are reported and swallowed,
     * so a broken error view does not reach the caller.
     */
    public void showNotConnectedMessageOrOtherErrorMessage(){
        try {
            if (notConnectedHandler == null) return;
            notConnectedHandler.showNotConnectedMessageOrSomethingWentWrongErrorMessage(context);
        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public void hideNotConnectedMessage(){
        try {
            if (notConnectedHandler == null) return;
            notConnectedHandler.hideNotConnectedMessage();
        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the page code saved in onSaveInstanceState; a missing key gives null.
        setPageWhereLeftOff(savedInstanceState.getString("pageWhereLeftOff"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets the widget refresh flag each time any screen resumes.
        context.getSharedPreferences("co.normetec.swipssports", MODE_PRIVATE).edit().putBoolean("widgetRefreshButtonClick", false).apply();
        // Registers this activity as current; clearReferences undoes it on pause and destroy.
        if(context instanceof  AndroidApplication){
            ((AndroidApplication) context).setCurrentActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearReferences();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putString("pageWhereLeftOff", pageWhereLeftOff);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Must run before context is nulled below, since clearReferences casts context to
        // AndroidApplication.
        clearReferences();
        try{
            if(notConnectedHandler != null){
                notConnectedHandler.removeHandler();
            }
        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
        notConnectedHandler = null;


        Timber.d("BaseActivity destroyed");
        // From here on, the methods that test context neither send to Flurry nor queue.
        context = null;
        try {
            // Disposes the subscriptions held by the DisposableManager; errors are ignored.
            disposableManager.dispose();
        }catch (Exception ignored){
        }
        try{
            if (mHandler != null) {
                mHandler = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Clears the application's current activity only while it is still this one, so an activity
     * that has already resumed and registered itself keeps its entry. Exceptions, such as context
     * being null, are reported.
     */
    private void clearReferences(){
        try{
            if (equals(((AndroidApplication) context).getCurrentActivity()))
                ((AndroidApplication) context).setCurrentActivity(null);
        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes the bitmap as PNG to share.png in the cache directory, replacing the previous one,
     * and offers it through a chooser with a read grant through the FileProvider authority. SHA01
     * is logged even when no app handles the intent. The bitmap is recycled at the end, so callers
     * must not use it afterwards; an exception before that skips both logging and recycling.
     */
    public void shareBitmap(Context context, Bitmap bitmap, int infoType, int infoId, String category, String newsUrl){

        try {

            File file = new File(context.getCacheDir(), "share.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            file.setReadable(true, false);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            // The same landing URL fills the subject, title and text extras.
            intent.putExtra(Intent.EXTRA_SUBJECT, UtilFuncs.getLandingUrl(newsUrl));
            intent.putExtra(Intent.EXTRA_TITLE, UtilFuncs.getLandingUrl(newsUrl));
            intent.putExtra(Intent.EXTRA_TEXT, UtilFuncs.getLandingUrl(newsUrl));
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "co.normetec.swipssports.provider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");

            Intent shareIntent = Intent.createChooser(intent, getResources().getText(R.string.share));
            // resolveActivity is tested on the plain send intent; when nothing can handle it, no
            // chooser opens and so no SHA02 follows in onActivityResult.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // This request code is how onActivityResult recognises the return and logs SHA02.
                startActivityForResult(shareIntent, Constants.REGULAR_SHARE_TO_ANOTHER_APP);
            }

            sendFACOrSHA01Event("SHA01", infoType, infoId, category);

            bitmap.recycle();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared parameters for SHA01 and FAC01: the share category, the info type string, and the id
     * as text.
     */
    public Map<String, String> shareEventParamMaps(int infoType, int infoId, String category){
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("share", category);
        eventParameters.put("type", Utils.getInfoTypeString(infoType));
        eventParameters.put("val_int", String.valueOf(infoId));
        return eventParameters;
    }

    public boolean facebookAppInstalled(){
        boolean installed = false;

        try{
            // getApplicationInfo throws when the package is absent, so reaching the next line
            // means it is installed.
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        }catch(Exception e){
            installed = false;
        }

        return installed;
    }

    public boolean instaAppInstalled(){
        boolean installed = false;

        try{
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            installed = true;
        }catch(Exception e){
            installed = false;
        }

        return installed;
    }

    /**
     * Shows a share dialog with the bitmap as one photo and logs FAC01 at once; FAC02 follows from
     * the callback with 1, 0 or 9, and each callback recycles the bitmap. A null callbackManager
     * is replaced by a new one local to this call.
     */
    public void shareFacebook(CallbackManager callbackManager, Bitmap bitmap, int infoType, int infoId, String category, String newsUrl){

        try {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            ShareMediaContent content = new ShareMediaContent.Builder()
                    .addMedium(photo)
                    .build();

            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            // Results are delivered to this callback through the given callbackManager.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    sendFAC02Event(1); // Success
                    bitmap.recycle();
                }

                @Override
                public void onCancel() {
                    sendFAC02Event(0); // Cancel
                    bitmap.recycle();
                }

                @Override
                public void onError(FacebookException e) {
                    sendFAC02Event(9); // Error
                    bitmap.recycle();
                }
            });

            sendFACOrSHA01Event("FAC01", infoType, infoId, category);

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Thin wrapper over sendRegularEvent, which adds cur; in this class eventName is either SHA01
     * or FAC01.
     */
    public void sendFACOrSHA01Event(String eventName, int infoType, int infoId, String category){
        sendRegularEvent(eventName, shareEventParamMaps(infoType, infoId, category));
    }

    /**
     * The code is logged as text in val_bol; shareFacebook passes 1 on success, 0 on cancel and 9
     * on error.
     */
    public void sendFAC02Event(int success){
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("val_bol", String.valueOf(success));
        sendRegularEvent("FAC02", eventParameters);
    }

    /**
     * Uses the same first-comma rule and "xx" default as attachBaseContext, but compares with the
     * device locale's language code and changes the app language only when they differ.
     */
    public void checkAppLangAndChangeIfNecessary(Context context, SharedPreferences pref){
        String language = pref.getString("Language", "xx").split(",")[0].trim();

        if(!language.equals("xx")) {
            String devLocale = LocaleUtils.getDeviceLocaleLangCode(context);
            if (!devLocale.equals(language)) {
                LocaleUtils.updateAppLanguage(context, language);
            }
        }
    }

    /**
     * Always goes through the application singleton, so all activities share one component.
     */
    public AppComponent getApplicationComponent() {
        return AndroidApplication.getInstance().getOrCreateApplicationComponent();
    }

    public void populateTabLayout(TabLayout tabs, int res, Typeface typeface){
        String[] itemLabels = getResources().getStringArray(res);
        populateTabLayout(tabs, itemLabels, typeface);
    }

    /**
     * Adds one tab per label in order, then restyles the text of all tabs present; tabs added
     * later keep their old font.
     */
    public void populateTabLayout(TabLayout tabs, String[] itemLabels, Typeface typeface){
        for (int i = 0; i < itemLabels.length; i++) {
            tabs.addTab(tabs.newTab().setText(itemLabels[i]));
        }
        changeTabsFont(tabs, typeface);
    }

    /**
     * Builds the video warning view without showing it; pass it to
     * createPopupWindowWithTheGivenViewAtTheCenter to display it.
     */
    public View createVideoWarningPopupView(Context context, String videoUrl){
        View popupView = getLayoutInflater().inflate(R.layout.popup_activity_video_warning, null, false);
        LinearLayout popupVideoWarningLayout = (LinearLayout) popupView.findViewById(R.id.popupVideoLayout);
        RelativeLayout popupVideoWarningButton = (RelativeLayout) popupView.findViewById(R.id.popup_video_warning_button);
        popupVideoWarningButton.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, popupVideoWarningButton));
        ImageView popupVideoWarningButtonOverlay = (ImageView) popupView.findViewById(R.id.popupVideoWarningButtonOverlay);
        popupVideoWarningButtonOverlay.setBackground(GUIUtilFuncs.drawStateListRoundedRect(context, themeType, R.attr.textColorPrimary, R.attr.color_overlay_10, popupVideoWarningButton, true));

        TextView titleTextView = (TextView) popupView.findViewById(R.id.popup_video_warning_title);
        TextView firstTextTextView = (TextView) popupView.findViewById(R.id.popup_video_warning_first_text);
        TextView buttonTextTextView = (TextView) popupView.findViewById(R.id.popup_video_warning_button_text);
        TextView videoLinkTextView = (TextView) popupView.findViewById(R.id.popup_video_warning_video_link);
        TextView reportTextView = (TextView) popupView.findViewById(R.id.popup_video_warning_report);
        ImageView circle3dp = (ImageView) popupView.findViewById(R.id.popupVideoRedCircle3dp);

        popupVideoWarningLayout.setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.sel_drawable_rounded_ongoing));
        circle3dp.setImageDrawable(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.red, circle3dp));

        titleTextView.setText(context.getResources().getString(R.string.WO341));
        firstTextTextView.setText(context.getResources().getString(R.string.FS047) + "\n" + context.getResources().getString(R.string.FS048) + "\n" + context.getResources().getString(R.string.FS049));
        buttonTextTextView.setText(context.getResources().getString(R.string.SS067));
        videoLinkTextView.setText(videoUrl);
        // The report text is two string resources joined by a newline.
        String reportText = context.getResources().getString(R.string.FS050) + "\n" + context.getResources().getString(R.string.FS051);
        String reportEmail = "mail@ab.example";
        int startPosition = reportText.indexOf(reportEmail);
        SpannableString reportSpannable = new SpannableString(reportText);
        // Highlight the report address only when the text contains it
        if (startPosition >= 0) {
            // The colored span covers exactly the address: for an address starting at 40,
            // characters 40 to 54 are colored, with 55 as the exclusive end.
            reportSpannable.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeType)),
                startPosition,
                startPosition + reportEmail.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        reportTextView.setText(reportSpannable);
        titleTextView.setTypeface(this.robotoBold);
        firstTextTextView.setTypeface(this.robotoRegular);
        buttonTextTextView.setTypeface(this.robotoBold);
        videoLinkTextView.setTypeface(this.robotoRegular);
        reportTextView.setTypeface(this.robotoRegular);

        return popupView;
    }

    /**
     * Builds the first-write rules popup without showing it. The rules checkbox enables and
     * disables the accept button, and attachFirstWritePopupWindowRelatedListeners wires the clicks
     * separately; strokeWidth is cut to an int for the close button outline.
     */
    public View createFirstWriteWarningPopupView(Context context, float strokeWidth){
        View popupView = getLayoutInflater().inflate(R.layout.popup_activity_first_write, null, false);
        LinearLayout popupFirstWriteLayout = (LinearLayout)popupView.findViewById(R.id.popupFirstWriteLayout);
        TextView popupFirstWriteTitle = (TextView)popupView.findViewById(R.id.popupFirstWriteTitle);
        TextView popupFirstWriteText = (TextView)popupView.findViewById(R.id.popupFirstWriteText);
        TextView popupFirstWriteRulesLink = (TextView)popupView.findViewById(R.id.popupFirstWriteRulesLink);
        TextView popupFirstWriteRulesAgree = (TextView)popupView.findViewById(R.id.popupFirstWriteRulesAgree);
        LinearLayout popupFirstWriteButtonsLayout = (LinearLayout)popupView.findViewById(R.id.popupFirstWriteButtonsLayout);
        TextView popupFirstWriteClose = (TextView)popupView.findViewById(R.id.popupFirstWriteClose);
        TextView popupFirstWriteAccept = (TextView)popupView.findViewById(R.id.popupFirstWriteAccept);
        ImageView popupFirstWriteRedCircle3dp = (ImageView)popupView.findViewById(R.id.popupFirstWriteRedCircle3dp);
        OnOffImageView popupFirstWriteRulesCheck = (OnOffImageView)popupView.findViewById(R.id.popupFirstWriteRulesCheck);

        popupFirstWriteClose.setBackground(GUIUtilFuncs.drawRoundedRectBoundary(context, themeType, R.attr.textColorPrimary, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(popupFirstWriteButtonsLayout), (int)strokeWidth));
        popupFirstWriteAccept.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(popupFirstWriteButtonsLayout)));
        popupFirstWriteLayout.setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.sel_drawable_rounded_ongoing));
        popupFirstWriteRedCircle3dp.setImageDrawable(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.red, popupFirstWriteRedCircle3dp));

        // Checking the rules makes accept clickable in the primary color; unchecking makes it
        // unclickable in the secondary text color. Failures only print a stack trace.
        popupFirstWriteRulesCheck.setViewClicked(new ViewClicked() {
            @Override
            public void clickedOn() {
                if(popupFirstWriteAccept != null){
                    try{
                        popupFirstWriteAccept.setClickable(true);
                        popupFirstWriteAccept.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(popupFirstWriteButtonsLayout)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void clickedOff() {
                if(popupFirstWriteAccept != null){
                    try{
                        popupFirstWriteAccept.setClickable(false);
                        popupFirstWriteAccept.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorSecondary, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(popupFirstWriteButtonsLayout)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        popupFirstWriteTitle.setText(context.getResources().getString(R.string.WO427));
        popupFirstWriteText.setText(context.getResources().getString(R.string.FS064));
        String text = context.getResources().getString(R.string.WO428);
        SpannableString linkText = new SpannableString(text);
        // The whole rules link is underlined, from 0 to text.length().
        linkText.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        popupFirstWriteRulesLink.setText(linkText);
        popupFirstWriteRulesAgree.setText(context.getResources().getString(R.string.WO429));
        popupFirstWriteClose.setText(context.getResources().getString(R.string.WO011));
        popupFirstWriteAccept.setText(context.getResources().getString(R.string.WO430));
        popupFirstWriteTitle.setTypeface(this.robotoBold);
        popupFirstWriteText.setTypeface(this.robotoRegular);
        popupFirstWriteRulesLink.setTypeface(this.robotoRegular);
        popupFirstWriteRulesAgree.setTypeface(this.robotoRegular);
        popupFirstWriteClose.setTypeface(this.robotoRegular);
        popupFirstWriteAccept.setTypeface(this.robotoRegular);

        return popupView;
    }

    /**
     * Shows the view full screen, centered in parentLayout's window, with no background drawable
     * and outside touches off. It returns the window so the caller can later hand it to
     * dismissPopupWindowView.
     */
    public PopupWindow createPopupWindowWithTheGivenViewAtTheCenter(View parentLayout, View actualPopupView){
        PopupWindow popupWindow = new PopupWindow(actualPopupView);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Wires a view built by createFirstWriteWarningPopupView. The rules link opens the given
     * intent, and accept clears the first-write flag and runs the ready callback. Close, or a tap
     * on the surrounding layout, calls clearPopupViews with 1.
     */
    public void attachFirstWritePopupWindowRelatedListeners(PopupWindow popupWindow, View popupView, Intent intent, ReadyToWriteInterface readyToWriteInterface, ClearPopupViewInterface clearPopupViewInterface, String category){
        TextView popupFirstWriteRulesLink = (TextView)popupView.findViewById(R.id.popupFirstWriteRulesLink);
        TextView popupFirstWriteAccept = (TextView)popupView.findViewById(R.id.popupFirstWriteAccept);
        TextView popupFirstWriteClose = (TextView)popupView.findViewById(R.id.popupFirstWriteClose);
        RelativeLayout restOfTheFirstWriteLayout = (RelativeLayout)popupView.findViewById(R.id.restOfTheFirstWriteLayout);

        popupFirstWriteRulesLink.setOnClickListener(v -> {
            try{
                // The caller's intent gets the terms URL and infoType -10 on each tap, replacing
                // any extras it already had under these keys.
                intent.putExtra("newsUrl", UtilFuncs.termsOfUseUrl(category));
                intent.putExtra("infoType", -10);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        popupFirstWriteAccept.setOnClickListener(v -> {
            try{
                // commit writes synchronously and returns false on failure, and apply is then
                // tried instead; the same commit-then-apply pattern recurs across this class.
                if(!pref.edit().putBoolean("firstUserContentWrite", false).commit()){
                    pref.edit().putBoolean("firstUserContentWrite", false).apply();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The flag is cleared before the callback runs, so a failing callback still leaves
            // firstUserContentWrite false.
            if(readyToWriteInterface != null){
                try {
                    readyToWriteInterface.actionToTakeWhenReadyToWrite();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        });

        popupFirstWriteClose.setOnClickListener(v -> {
            try{
                clearPopupViewInterface.clearPopupViews(1);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        restOfTheFirstWriteLayout.setOnClickListener(v -> {
            try{
                clearPopupViewInterface.clearPopupViews(1);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Does nothing for a null or hidden window; otherwise detaches click listeners in the content
     * tree and then dismisses.
     */
    public void dismissPopupWindowView(PopupWindow popupWindow){
        if(popupWindow != null){
            if(popupWindow.isShowing()){
                View view = popupWindow.getContentView();
                removeAllAttachedListeners(view);
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Recurses through ViewGroups and clears click listeners on leaf views only; a ViewGroup's own
     * listener stays in place.
     */
    private void removeAllAttachedListeners(View view){
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                removeAllAttachedListeners(child);
            }
        }
        else {
            view.setOnClickListener(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // In order to guarantee the language is always set correctly
        if(!(this instanceof WelcomeActivity) && context instanceof AndroidApplication && !LocaleUtils.checkIfLanguageCorrect(pref, context)) {
            String language = pref.getString("Language", "xx").split(",")[0].trim();
            if(!language.equals("xx")) {
                MyContextWrapper.wrap(context, language);
            }
        }

        // Result of the share chooser
        if(requestCode == Constants.REGULAR_SHARE_TO_ANOTHER_APP) {

            // packageName stays empty unless the returned data carries a "package" extra; val_bol
            // is fixed at "0".
            String packageName = "";

            if(data != null){

                try {
                    packageName = data.getStringExtra("package") != null ? data.getStringExtra("package") : "";
                }catch (Exception e){

                }
            }

            Map<String, String> eventParameters = new ArrayMap<>();
            eventParameters.put("val_bol", "0");
            eventParameters.put("val_str", packageName);
            sendRegularEvent("SHA02", eventParameters);

        }else if(requestCode != Constants.APP_SETTING_REQUESTCODE){
            // No page move is logged while returning from home or a video exit
            if(pref != null && (pref.getBoolean("homeButtonClicked", false) || pref.getBoolean("videoExit", false))){
                return;
            }
            // Any other return, except the app-settings request, logs the current page again with
            // the ad JSON from the child. When adOnlyMap yields null, prev is sent empty;
            // otherwise the stored prev is used.
            sendPageMoveEventOfCurrentPage(UtilFuncs.adOnlyMap(data), 0);
        }
    }

    public String getPageWhereLeftOff() {
        return pageWhereLeftOff;
    }

    public void setPageWhereLeftOff(String pageWhereLeftOff) {
        this.pageWhereLeftOff = pageWhereLeftOff;
        Timber.d("prevPage: %s", pageWhereLeftOff);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Taken when the app comes back after the home button or a video exit: the page where the
        // user left off is logged again, then both flags are cleared so the next return is not
        // logged a second time.
        if(pref != null && (pref.getBoolean("homeButtonClicked", false) || pref.getBoolean("videoExit", false))){

            Map<String, String> eventParameters = UtilFuncs.adOnlyMap(intent);

            if(intent != null){
                String currentActivityName = intent.getStringExtra("activityName");
                // A DetailedActivity return adds its category and id from the intent extras, each
                // defaulting to 0.
                if(currentActivityName!=null && currentActivityName.equals("DetailedActivity")){
                    eventParameters.put("category", String.valueOf(intent.getIntExtra("category", 0)));
                    eventParameters.put("val_int", String.valueOf(intent.getIntExtra("val_int", 0)));
                }
            }

            // On Main feed pages, log the current feed entity as well
            if(this instanceof MainActivity && pageWhereLeftOff != null && (pageWhereLeftOff.equals("FE02") || pageWhereLeftOff.equals("FE03") || pageWhereLeftOff.equals("FE04"))){
                eventParameters.put("val_int", String.valueOf(((MainActivity) this).getFeedEntityId()));
            }

            // sendPageMoveEvent drops this when the stored prev already equals pageWhereLeftOff.
            sendPageMoveEvent(pageWhereLeftOff, eventParameters);

            if (!pref.edit().putBoolean("homeButtonClicked", false).commit()) {
                pref.edit().putBoolean("homeButtonClicked", false).apply();
            }

            if (!pref.edit().putBoolean("videoExit", false).commit()) {
                pref.edit().putBoolean("videoExit", false).apply();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Returns the ad JSON as the "ad" extra with RESULT_OK; the caller's onActivityResult
        // hands the data to UtilFuncs.adOnlyMap.
        Bundle returnBundle = new Bundle();
        returnBundle.putString("ad", adParamsInString());

        Intent resultIntent = new Intent();
        resultIntent.putExtras(returnBundle);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    /**
     * Same as onBackPressed but keeps the caller's extras; "ad" replaces any extra of that name,
     * and null extras start a new Bundle.
     */
    public void onBackPressedWithParameter(Bundle extras) {
        if(extras == null){
            extras = new Bundle();
        }

        extras.putString("ad", adParamsInString());

        Intent resultIntent = new Intent();
        resultIntent.putExtras(extras);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    /**
     * Takes the TabLayout's first child as the strip holding one ViewGroup per tab, and gives the
     * typeface to each TextView directly inside a tab.
     */
    private void changeTabsFont(TabLayout tabs, Typeface typeface){
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int nSubTabCnt = vg.getChildCount();
        for(int i = 0; i < nSubTabCnt; i++){
            ViewGroup viewSubTab = (ViewGroup) vg.getChildAt(i);
            int nSubTabChildCnt = viewSubTab.getChildCount();
            for(int j=0; j < nSubTabChildCnt; j++){
                View view = viewSubTab.getChildAt(j);
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(typeface);
                }
            }
        }
    }

    /**
     * Lets callers pass null. A map that is passed in comes back unchanged, so the puts that
     * follow write into the caller's map.
     */
    public Map<String, String> createStringStringMapIfNull(Map<String, String> eventParameter){
        return eventParameter==null?new ArrayMap<>():eventParameter;
    }

    /**
     * The flag is set before logging; sendEnteredFromPushEvent reads it to decide whether another
     * BEG01 is due.
     */
    public void sendStartAppEvent(String appVer, String dbVer, String locale, int valCnt, int valStr, int valInt) {
        if (!pref.edit().putBoolean("alreadySentBegEvent", true).commit()) {
            pref.edit().putBoolean("alreadySentBegEvent", true).apply();
        }

        sendFlurryEvent("BEG01", createStartAppEventParams(appVer, dbVer, locale,valCnt, valStr, valInt));
    }

    /**
     * valStr is an int turned into text like the counters; cur is sent empty, and ts is set here
     * and set again by sendFlurryEvent when it logs.
     */
    public Map<String, String> createStartAppEventParams(String appVer, String dbVer, String locale, int valCnt, int valStr, int valInt) {
        Map<String, String> eventParameters = new ArrayMap<>();

        eventParameters.put("ver", appVer);
        eventParameters.put("db_ver", dbVer);
        eventParameters.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        eventParameters.put("locale", locale);
        eventParameters.put("val_cnt", String.valueOf(valCnt));
        eventParameters.put("val_str", String.valueOf(valStr));
        eventParameters.put("val_int", String.valueOf(valInt));

        eventParameters.put("cur", "");
        eventParameters.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));

        return eventParameters;
    }

    /**
     * Clears the stored prev page, the saved state and the BEG01 flag, so the next start logs
     * BEG01 and its first page move has an empty prev.
     */
    public void sendEndAppEvent(String curPageCodeToLog, String valInt, String adParams){
        pref.edit().putString("prev", "").apply();
        pref.edit().putString("savedState", "").apply();
        pref.edit().putBoolean("alreadySentBegEvent", false).apply();
        sendFlurryEvent("END01", createEndAppEventParams(curPageCodeToLog, valInt, adParams));
    }

    /**
     * ad is added only when non-empty; val_cnt is always "0".
     */
    public Map<String, String> createEndAppEventParams(String curPageCodeToLog, String valInt, String adParams){
        Map<String, String> eventParameters = new ArrayMap<>();

        eventParameters.put("val_cnt", "0");
        eventParameters.put("val_int", String.valueOf(valInt));
        eventParameters.put("cur", curPageCodeToLog);
        if(!(adParams == null || adParams.isEmpty())){
            eventParameters.put("ad", adParams);
        }

        return eventParameters;
    }

    /**
     * tut_bol is 1 when the tutorial command is on and 0 otherwise; the event is FOL02.
     */
    public void sendFolllowingchangedFromSE03Event(boolean tutCommandOn, int infoType, int infoId, int valCnt) {
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("tut_bol", String.valueOf(tutCommandOn?1:0));
        eventParameters.put("type", Utils.getInfoTypeString(infoType));
        eventParameters.put("val_cnt", String.valueOf(valCnt));
        eventParameters.put("val_int", String.valueOf(infoId));

        sendRegularEvent("FOL02", eventParameters);
    }


    /**
     * Unlike sendPageMoveEvent, this logs even when the page code equals the stored prev, so every
     * move between feed pages is recorded; a null code logs nothing.
     */
    public void sendPageMoveEventBetweenFeedPages(String pageCode, Map<String, String> eventParameters){
        if (pref != null) {
            eventParameters = createStringStringMapIfNull(eventParameters);

            String prevPage = pref.getString("prev", "");
            if(pageCode != null) {
                eventParameters.put("prev", prevPage);
                sendFlurryEvent(pageCode, eventParameters);
                setPageWhereLeftOff(pageCode);

                if(!pref.edit().putString("prev", pageCode).commit()) {
                    pref.edit().putString("prev", pageCode).apply();
                }
            }
        }
    }

    /**
     * Central page-move logger: the event name is the page code, and prev is the last logged page
     * from preferences. A code equal to the stored prev is dropped; after logging, the code
     * becomes both pageWhereLeftOff and the stored prev. Example: with prev "FE01", a move to
     * "FE02" logs FE02 with prev FE01 and stores FE02, and a second FE02 then logs nothing.
     */
    public void sendPageMoveEvent(String curPageCode, Map<String, String> eventParameters){
        if (pref != null) {
            eventParameters = createStringStringMapIfNull(eventParameters);

            String prevPage = pref.getString("prev", "");
            if(curPageCode != null && !prevPage.equals(curPageCode)) {
                eventParameters.put("prev", prevPage);
                sendFlurryEvent(curPageCode, eventParameters);
                setPageWhereLeftOff(curPageCode);

                if(!pref.edit().putString("prev", curPageCode).commit()) {
                    pref.edit().putString("prev", curPageCode).apply();
                }
            }
        }
    }

    /**
     * BRO01 parameters: content_id plus the shared in-app browser fields, with val_int resolved by
     * Utils from the stored prev page and the entity id.
     */
    public Map<String, String> createInAppBroswerNewsEventRelatedParams(String entityId, int infoType, String contentId, String createTmp, String valStr, String ad, String locale){
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("content_id", contentId);
        return createInAppBrowserEventParams("", Utils.getRelatedEntityIdForLoggingBROEvents(pref.getString("prev", ""), entityId), infoType, createTmp, valStr, ad, eventParameters, locale);
    }

    /**
     * Goes through sendPageMoveEvent, so a repeat of BRO01 as the stored prev is dropped.
     */
    public void sendInAppBrowserNewsEvent(String entityId, int infoType, String contentId, String createTmp, String valStr, String ad, String locale) {
        sendPageMoveEvent("BRO01", createInAppBroswerNewsEventRelatedParams(entityId, infoType, contentId, createTmp, valStr, ad, locale));
    }

    /**
     * BRO02 goes through sendInAppBrowserEvent and so through sendPageMoveEvent's repeat check.
     */
    public void sendInAppBrowserVideosEvent(String entityId, int infoType, String contentId, String createTmp, String valStr, String valBol, String ad, String locale) {
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("val_bol", valBol);
        eventParameters.put("content_id", contentId);
        sendInAppBrowserEvent("BRO02", Utils.getRelatedEntityIdForLoggingBROEvents(pref.getString("prev", ""), entityId), infoType, createTmp, valStr, ad, eventParameters, locale);
    }

    /**
     * Unlike the other builders, prev comes from the argument rather than from preferences, and
     * val_str is passed without shortening.
     */
    public Map<String, String> createVideosEventRelatedParams(String entityId, int infoType, String contentId, String createTmp, String valStr, String valBol, String prev, String ad, String locale){
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("val_bol", valBol);

        eventParameters.put("val_int", Utils.getRelatedEntityIdForLoggingBROEvents(prev, entityId));
        eventParameters.put("prev", prev);
        eventParameters.put("type", Utils.getInfoTypeStringForLoggingBROEvents(prev, infoType));

        eventParameters.put("content_id", contentId);
        eventParameters.put("create_tmp", createTmp);
        eventParameters.put("val_str", valStr);
        eventParameters.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));
        eventParameters.put("ad", ad);
        eventParameters.put("locale", locale);

        return eventParameters;
    }

    /**
     * Logs BRO02 straight through sendFlurryEvent, skipping the repeat check and leaving the
     * stored prev unchanged, with locale built as Language-Country. It then sets the videoExit
     * flag that onActivityResult and onNewIntent test.
     */
    public void sendVideosEvent(String entityId, int infoType, String contentId, String createTmp, String valStr, String valBol, String prev, String cur, String ad){
        Map<String, String> eventParameters = createVideosEventRelatedParams(entityId, infoType, contentId, createTmp, valStr, valBol, prev, ad, pref.getString("Language", "en") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));
        sendFlurryEvent("BRO02", eventParameters);

        if(pref != null){
            pref.edit().putBoolean("videoExit", true).apply();
        }
    }

    public void sendInAppBrowserSocialEvent(String valInt, int infoType, String createTmp, String valStr, String ad, String locale) {
        sendPageMoveEvent("BRO03", createInAppBrowserEventParams("", valInt, infoType, createTmp, valStr, ad, null, locale));
    }

    /**
     * val_str is shortened by UtilFuncs.restrainNumCharacters, and a map that is passed in is
     * filled in place.
     */
    public Map<String, String> createInAppBrowserEventParams(String curPageCode, String valInt, int infoType, String createTmp, String valStr, String ad, Map<String, String> eventParameters, String locale){
        eventParameters = createStringStringMapIfNull(eventParameters);
        eventParameters.put("val_int", valInt);
        eventParameters.put("type", Utils.getInfoTypeString(infoType));
        eventParameters.put("create_tmp", createTmp);
        eventParameters.put("val_str", UtilFuncs.restrainNumCharacters(valStr));
        eventParameters.put("ad", ad);
        eventParameters.put("locale", locale);

        return eventParameters;
    }

    public void sendInAppBrowserMatchPreviewEvent(String valInt, String type, String createTmp, String locale) {
        sendPageMoveEvent("BRO04", createInAppBrowserMatchPreviewExtraParams(valInt, type, createTmp, locale));
    }

    public Map<String, String> createInAppBrowserMatchPreviewExtraParams(String valInt, String type, String createTmp, String locale) {
        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("val_int", valInt);
        eventParameters.put("type", type);
        eventParameters.put("locale", locale);
        return eventParameters;
    }

    public void sendInAppBrowserEvent(String curPageCode, String valInt, int infoType, String createTmp, String valStr, String ad, Map<String, String> extraParams, String locale) {
        sendPageMoveEvent(curPageCode, createInAppBrowserEventParams(curPageCode, valInt, infoType, createTmp, valStr, ad, extraParams, locale));
    }

    /**
     * With the tutorial on, both flags are logged as 1 whatever switchedOn is; otherwise val_bol
     * follows switchedOn. infoType is sent as a plain number in val_int, not as a type string.
     */
    public void sendSET01EventFromSettings(String curPageCode, boolean tutOn, boolean switchedOn, int infoType, String valStr) {
        Map<String, String> eventParameters = new ArrayMap<>();

        if(tutOn){
            eventParameters.put("tut_bol", "1");
            eventParameters.put("val_bol", "1");
        }else{
            eventParameters.put("tut_bol", "0");
            if (switchedOn) {
                eventParameters.put("val_bol", "1");
            } else {
                eventParameters.put("val_bol", "0");
            }
        }

        eventParameters.put("val_int", String.valueOf(infoType));
        eventParameters.put("val_str", UtilFuncs.restrainNumCharacters(valStr));

        sendRegularEvent(curPageCode, eventParameters);
    }

    /**
     * Adds three levels encoded by UtilFuncs; the preference defaults are theme 0, notification
     * level 1 and data level 0.
     */
    public int calculateThemeImageNotiLevelToLog(SharedPreferences pref){

        int themeLevelToLog = UtilFuncs.getThemeLevelToLog(pref.getInt("theme", 0));
        int notiLevelToLog = UtilFuncs.getNotificationLevelToLog(pref.getInt("notificationLevel", 1));
        int imageLevelToLog = UtilFuncs.getImageUsageLevelToLog(pref.getInt("dataLevel", 0));

        return themeLevelToLog + notiLevelToLog + imageLevelToLog;
    }

    /**
     * This method and the four after it are wrappers over sendRegularEvent with fixed codes LOG01
     * to LOG05; MOB01 below follows the same shape.
     */
    public void sendLogInOrOutEvent(Map<String, String> eventParams) {
        sendRegularEvent("LOG01", eventParams);
    }

    public void sendEmailLoginFailedEvent(Map<String, String> eventParams) {
        sendRegularEvent("LOG02", eventParams);
    }

    public void sendEmailSignupFailedEvent(Map<String, String> eventParams) {
        sendRegularEvent("LOG03", eventParams);
    }

    public void sendMailResendEvent(Map<String, String> eventParams){
        sendRegularEvent("LOG04", eventParams);
    }

    public void sendChangeEmailLoginPasswordEvent(Map<String, String> eventParams) {
        sendRegularEvent("LOG05", eventParams);
    }

    /**
     * Two error kinds are logged. An HTTP RetrofitException passes its status code; a
     * RetrofitException caused by a socket timeout shows the failed popup and passes 900. Other
     * errors, or an eventCode outside 2 to 5, log nothing. Example: HTTP 401 with LOG03_EVENTCODE
     * sends LOG03 built from 401.
     */
    public void sendEmailLogRelatedFailedRegularEvents(int eventCode, Throwable error){
        Map<String, String> eventParams = null;

        if(error instanceof RetrofitException && ((RetrofitException) error).getKind() == RetrofitException.Kind.HTTP){
            int errorCode = ((RetrofitException) error).getResponse().code();
            eventParams = UtilFuncs.createParamsForLogEventsExcpetLog01(pref, errorCode);


        }else if(error instanceof RetrofitException && error.getCause() instanceof SocketTimeoutException) {
            UtilFuncs.createFailedPopup(context);
            eventParams = UtilFuncs.createParamsForLogEventsExcpetLog01(pref, 900);

        }

        if(eventParams != null){

            switch (eventCode){
                case LOG02_EVENTCODE:
                    sendEmailLoginFailedEvent(eventParams);
                    break;
                case LOG03_EVENTCODE:
                    sendEmailSignupFailedEvent(eventParams);
                    break;
                case LOG04_EVENTCODE:
                    sendMailResendEvent(eventParams);
                    break;
                case LOG05_EVENTCODE:
                    sendChangeEmailLoginPasswordEvent(eventParams);
                    break;
                default:
                    break;
            }
        }
    }


    public void sendAppWallEvent(Map<String, String> eventParams) {
        sendRegularEvent("MOB01", eventParams);
    }

    /**
     * Uses AnonymousKey as the user id in both Flurry and Crashlytics; an unset key gives "0".
     */
    public void setUserIdEnterFromPushOrWidget(){
        FlurryAgent.setUserId(String.valueOf(pref.getInt("AnonymousKey", 0)));
        Crashlytics.setUserIdentifier((String.valueOf(pref.getInt("AnonymousKey", 0))));
    }

    /**
     * PUS01 is sent at once only when a session is active and nothing is queued; otherwise it is
     * queued so it keeps its place behind earlier events, without a ts and without a Firebase
     * copy.
     */
    public void sendPushReceivedEvent(Map<String,String> eventParams){

        if(context != null) {

            if (FlurryAgent.isSessionActive() && ((AndroidApplication)getApplicationContext()).getUnloggedFlurryEventNames().isEmpty()) {
                // If there is an active Flurry Session, go ahead and send PUS01
                sendFlurryEvent("PUS01", eventParams);

            } else {
                // Otherwise queue the event until Flurry can log it
                ((AndroidApplication) context).getUnloggedFlurryEventNames().add("PUS01");
                ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParams);
            }

        }

    }

    /**
     * Runs only while logEND01Later is set. It builds END01 from the exit code, saved state and
     * exit time stored earlier, merges the ad counts, sends or queues it, and clears the flag.
     */
    public void sendEndEventForEnteredFromPushEventIfNecessary(){

        if(context != null) {

            if(pref.getBoolean("logEND01Later", false)){

                Map<String, String> eventParameters = new ArrayMap<>();
                eventParameters.put("val_int", pref.getString("exitCode", "11"));
                eventParameters.put("val_cnt", "0");
                eventParameters.put("cur", pref.getString("savedState", ""));
                eventParameters.put("ts", pref.getString("lastExitTime", ""));

                try{

                    // ad stays null unless the push launch never reached the main screen; in that
                    // case the stored ad JSON is taken and both push preferences are reset.
                    String ad = null;

                    if(pref.getBoolean("EnteredFromPushButNotReachedMainPref", false)){
                        ad = pref.getString("AdParamPref", "[]");

                        if(!pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", false).commit()){
                            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", false).apply();
                        }
                        if(!pref.edit().putString("AdParamPref", "[]").commit()){
                            pref.edit().putString("AdParamPref", "[]").apply();
                        }
                    }

                    // ad2 is this activity's own view counts as a JSON array.
                    String ad2 = adParamsInString();

                    // Merge both JSON arrays into one
                    if(ad == null || ad.isEmpty() || ad.equals("[]")){
                        ad = ad2;
                    }else if (ad2 != null && !ad2.isEmpty() && !ad2.equals("[]")){
                        // Joins two non-empty arrays by dropping the closing bracket of the first
                        // and the opening bracket of the second, so [{"id":1,"cnt":2}] and
                        // [{"id":5,"cnt":1}] become [{"id":1,"cnt":2},{"id":5,"cnt":1}]. If only
                        // ad2 has entries, ad takes it whole; if only ad does, ad2 adds nothing.
                        ad = ad.substring(0, ad.length() - 1) + "," + ad2.substring(1, ad2.length() - 1) + "]";
                    }

                    eventParameters.put("ad", ad);
                    // The counts just sent are cleared so later events do not report them again.
                    getAdsViewed().clear();


                }catch (Exception e){
                    // Any failure while merging sends an empty array.
                    eventParameters.put("ad", "[]");
                }

                // Only the session is tested here, but sendFlurryEvent still queues behind pending
                // events. Whenever the event goes through sendFlurryEvent, its ts is replaced with
                // the current time; only the queue branch below keeps lastExitTime.
                if(FlurryAgent.isSessionActive()){
                    sendFlurryEvent("END01", eventParameters);
                }else{
                    ((AndroidApplication) context).getUnloggedFlurryEventNames().add("END01");
                    ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
                }

                pref.edit().putBoolean("logEND01Later", false).apply();

            }

        }

    }


    /**
     * Counts log events in numOfLogEvents, then logs BEG01 when it has not been sent or when
     * prevVersionCode is below 41, and then PUS02. Each is sent directly when a session is active
     * and the queue is empty; otherwise both are queued in that order.
     */
    public void sendEnteredFromPushEvent(Map<String,String> eventParameters){

        if(context != null) {
            if(pref!=null) {
                String locale = pref.getString("Language", "en") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context));
                int numOfLogEvents = pref.getInt("numOfLogEvents", 1);
                pref.edit().putInt("numOfLogEvents", numOfLogEvents + 1).apply();

                if (!pref.getBoolean("alreadySentBegEvent", false) || pref.getInt("prevVersionCode", 0) < 41) {

                    int appState = 200;
                    int otherInfo = UtilFuncs.getThemeLevelToLog(pref.getInt("theme", 0)) + UtilFuncs.getImageUsageLevelToLog(pref.getInt("dataLevel", 0)) + UtilFuncs.getNotificationLevelToLog(pref.getInt("notificationLevel", 1));

                    // On the queued path the BEG01 flag is set directly, because
                    // sendStartAppEvent, which sets it on the direct path, is not called.
                    if (FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()) {
                        // If there is an active Flurry Session, go ahead and send BEG01
                        sendStartAppEvent("1.4.6.1", pref.getString("version", "95"), locale, numOfLogEvents, appState, otherInfo);

                    } else {
                        // Otherwise queue the event until Flurry can log it
                        if(!pref.edit().putBoolean("alreadySentBegEvent", true).commit()){
                            pref.edit().putBoolean("alreadySentBegEvent", true).apply();
                        }
                        ((AndroidApplication) context).getUnloggedFlurryEventNames().add("BEG01");
                        Map<String, String> startEventParameters = createStartAppEventParams("1.4.6.1", pref.getString("version", "95"), locale, numOfLogEvents, appState, otherInfo);
                        ((AndroidApplication) context).getUnloggedFlurryParams().add(startEventParameters);
                    }
                }

                if (FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()) {
                    // If there is an active Flurry Session, go ahead and send PUS02
                    sendFlurryEvent("PUS02", eventParameters);

                } else {
                    // Otherwise queue the event until Flurry can log it
                    ((AndroidApplication) context).getUnloggedFlurryEventNames().add("PUS02");
                    // The queued PUS02 gets its ts now, so the entry carries the time it was made.
                    eventParameters.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));
                    ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
                }
            }
        }
    }

    /**
     * Same flow as sendEnteredFromPushEvent with WID02, except that BEG01 depends only on
     * prevVersionCode being below 41, and alreadySentBegEvent is neither read nor set on the
     * queued path.
     */
    public void sendEnteredFromAppwidget(Map<String,String> eventParameters){
        if(context != null) {
            if(pref!=null) {
                String locale = pref.getString("Language", "en") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context));
                int numOfLogEvents = pref.getInt("numOfLogEvents", 1);
                pref.edit().putInt("numOfLogEvents", numOfLogEvents + 1).apply();

                if (pref.getInt("prevVersionCode", 0) < 41) {

                    int appState = 200;
                    int otherInfo = UtilFuncs.getThemeLevelToLog(pref.getInt("theme", 0)) + UtilFuncs.getImageUsageLevelToLog(pref.getInt("dataLevel", 0)) + UtilFuncs.getNotificationLevelToLog(pref.getInt("notificationLevel", 1));

                    if (FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()) {
                        // If there is an active Flurry Session, go ahead and send BEG01
                        sendStartAppEvent("1.4.6.1", pref.getString("version", "95"), locale, numOfLogEvents, appState, otherInfo);

                    } else {
                        // Otherwise queue the event until Flurry can log it
                        ((AndroidApplication) context).getUnloggedFlurryEventNames().add("BEG01");
                        Map<String, String> startEventParameters = createStartAppEventParams("1.4.6.1", pref.getString("version", "95"), locale, numOfLogEvents, appState, otherInfo);
                        ((AndroidApplication) context).getUnloggedFlurryParams().add(startEventParameters);
                    }
                }

                if (FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()) {
                    // If there is an active Flurry Session, go ahead and send WID02
                    sendFlurryEvent("WID02", eventParameters);

                } else {
                    // Otherwise queue the event until Flurry can log it
                    ((AndroidApplication) context).getUnloggedFlurryEventNames().add("WID02");
                    eventParameters.put("ts", DomainUtils.getUTCTimeStringFromDate(new Date()));
                    ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
                }
            }
        }
    }

    /**
     * With sendWithUID, AnonymousKey becomes the user id in Firebase and Flurry before the
     * application sends its stored tutorial logs.
     */
    public void sendStoredTutRelatedFlurryLogsIfAvailable(boolean sendWithUID) {

        // Set User ID
        if(sendWithUID) {
            try{
                FirebaseAnalytics.getInstance(context).setUserId(String.valueOf(pref.getInt("AnonymousKey", 0)));
                FlurryAgent.setUserId(String.valueOf(pref.getInt("AnonymousKey", 0)));
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        if(context instanceof AndroidApplication){
            ((AndroidApplication) context).sendStoredTutRelatedLogsIfAvailable();
        }

    }

    /**
     * createTmp is logged as content_id and content as type; val_cnt is 0 for logInType 0 and 1
     * otherwise, and val_bol is 1 when infoType is 1 and 2 for any other value.
     */
    public void sendFAN02RegularEvent(String locale, String createTmp, int infoType, String content){

        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("locale", locale);
        eventParameters.put("content_id", createTmp);
        eventParameters.put("type", content);
        eventParameters.put("val_cnt", pref.getInt("logInType", 0) == 0?"0":"1");
        eventParameters.put("val_bol", infoType == 1? "1" :"2");
        sendRegularEvent("FAN02", eventParameters);
    }

    public void sendFAN03RegularEvent(String locale, String createTmp, String content){

        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("locale", locale);
        eventParameters.put("content_id", createTmp);
        eventParameters.put("type", content);
        sendRegularEvent("FAN03", eventParameters);
    }

    /**
     * Arguments land under different keys: createTmp in val_int, anonKey in val_cnt, anonName in
     * content_id and content in val_str; val_bol follows logInType.
     */
    public void sendFAN05RegularEvent(String locale, String createTmp, int infoType, int anonKey, int anonName, String content){

        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("locale", locale);
        eventParameters.put("val_int", createTmp);
        eventParameters.put("type", Utils.getInfoTypeString(infoType));
        eventParameters.put("val_cnt", String.valueOf(anonKey));
        eventParameters.put("val_str", content);
        eventParameters.put("content_id", String.valueOf(anonName));
        eventParameters.put("val_bol", pref.getInt("logInType", 0) == 0?"0":"1");
        sendRegularEvent("FAN05", eventParameters);
    }

    public void sendFAN07RegularEvent(String locale, String createTmp, int infoType, int anonName, String content){

        Map<String, String> eventParameters = new ArrayMap<>();
        eventParameters.put("locale", locale);
        eventParameters.put("val_int", createTmp);
        eventParameters.put("type", Utils.getInfoTypeString(infoType));
        eventParameters.put("content_id", String.valueOf(anonName));
        eventParameters.put("val_str", content);
        sendRegularEvent("FAN07", eventParameters);
    }

    /**
     * status 1 selects CHE01 and any other value TRA02; val_bol is 1 when completed and 2
     * otherwise, and time goes to val_cnt as text.
     */
    public void sendCHE01OrTRA02RegularEvent(int status, boolean completed, long time, int eventCode){
        Map<String, String> eventParameters = new ArrayMap<>();
        if(completed){
            eventParameters.put("val_bol", "1");
        }else{
            eventParameters.put("val_bol", "2");
        }
        eventParameters.put("val_int", String.valueOf(eventCode));
        eventParameters.put("val_cnt", String.valueOf(time));

        String eventCodeLog = status == 1 ? "CHE01" : "TRA02";
        sendRegularEvent(eventCodeLog, eventParameters);
    }

    /**
     * Adds the current page as cur, replacing any cur the caller set, then logs.
     */
    public void sendRegularEvent(String eventCode, Map<String, String> eventParameters) {
        eventParameters = createStringStringMapIfNull(eventParameters);
        eventParameters.put("cur", pageWhereLeftOff);

        sendFlurryEvent(eventCode, eventParameters);
    }

    /**
     * Stamps ts with the current UTC time, replacing any earlier ts. The event goes to Flurry
     * directly only when a session is active and the application's queue is empty; otherwise it is
     * appended, so a waiting backlog is never overtaken. Firebase gets it either way. With context
     * null, the Flurry step is skipped entirely.
     */
    public void sendFlurryEvent(String eventCode, Map<String, String> eventParameters){
        String timeStampToLog = DomainUtils.getUTCTimeStringFromDate(new Date());
        eventParameters.put("ts", timeStampToLog);

        if(context != null) {
            if(FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()){
                FlurryAgent.logEvent(eventCode, eventParameters);
                StringBuilder stringBuilder = new StringBuilder();
                // The debug dump lists each parameter as a key:value line.
                for(Map.Entry entry : eventParameters.entrySet()){
                    stringBuilder.append(entry.getKey() + ":" + entry.getValue() + "\n");
                }
                Timber.d("flurryEvent: " + eventCode+"\n"+ stringBuilder.toString());
            }else{
                ((AndroidApplication) context).getUnloggedFlurryEventNames().add(eventCode);
                ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
            }
        }

        sendFirebaseEvent(eventCode, eventParameters);
    }

    public void sendFirebaseEvent(String eventCode, Map<String, String> eventParameters){

        try{
            Bundle eventParamBundle = new Bundle();
            for (Map.Entry<String,String> entry : eventParameters.entrySet()){
                eventParamBundle.putString(entry.getKey(), entry.getValue());
            }

            // Firebase event names allow only letters, digits and underscores, so each hyphen
            // becomes X: "AB-01" turns into "ABX01".
            if(eventCode.contains("-")){
                eventCode= eventCode.replace("-", "X");
            }

            // Firebase errors are reported and swallowed, so this call does not throw into the
            // caller.
            FirebaseAnalytics.getInstance(context).logEvent(eventCode, eventParamBundle);
        }catch (Exception e){
            Crashlytics.logException(e);

            Timber.e(e);
        }

    }

    /**
     * Tests the same session and queue condition as sendFlurryEvent; on this method's own queued
     * path the event gets no ts and no Firebase copy.
     */
    public void sendWidgetErrorFlurryEvent(String eventCode, Map<String, String> eventParameters){
        try{

            eventParameters = createStringStringMapIfNull(eventParameters);

            if(context != null) {
                if(FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()){
                    sendFlurryEvent(eventCode, eventParameters);
                }else{
                    ((AndroidApplication) context).getUnloggedFlurryEventNames().add(eventCode);
                    ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
                }
            }


        }catch (Exception e){
            Crashlytics.logException(e);

            Timber.e(e);
        }
    }

    /**
     * Hands the event to the application for storage; does nothing when context is not the
     * application, as after onDestroy.
     */
    public void storeTutRelatedFlurryLogs(String eventCode, Map<String, String> eventParams){
        if(context instanceof AndroidApplication){
            ((AndroidApplication) context).storeTutRelatedFlurryLogs(eventCode, eventParams);
        }
    }

    /**
     * Stores the pairs index by index. Lists of unequal size store nothing, and a null code is
     * skipped together with its params.
     */
    public void storeTutRelatedFlurryLogsAtStart(List<String> eventCodes, List<Map<String, String>> params){
        try{
            if(context instanceof AndroidApplication && eventCodes != null && params != null && eventCodes.size()==params.size()){
                for(int i=0; i<eventCodes.size(); i++){
                    if(eventCodes.get(i) != null){
                        ((AndroidApplication) context).storeTutRelatedFlurryLogsAtStart(eventCodes.get(i), params.get(i));
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds and shows a full-screen notice with one acknowledge button at once; the window is
     * focusable, and both the button and the surrounding layout dismiss it. The window is not
     * returned, so callers cannot dismiss it themselves.
     */
    public void createNoticeOnlyPopup(String viewText, Context context, Typeface typefaceBold, Typeface typefaceRegular, View mainView){
        View popupView = getLayoutInflater().inflate(R.layout.activity_detailed_notice_popup, null, false);
        TextView noticeText = (TextView)popupView.findViewById(R.id.notice);
        TextView noticeAck = (TextView)popupView.findViewById(R.id.noticeAck);
        RelativeLayout restOfTheNoticePopupLayout = (RelativeLayout)popupView.findViewById(R.id.restOfTheNoticePopupLayout);
        RelativeLayout noticeAckLayout = (RelativeLayout)popupView.findViewById(R.id.noticeAckLayout);
        noticeAckLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, noticeAckLayout));
        noticeAck.setBackground(GUIUtilFuncs.drawStateListRoundedRect(context, themeType, 0, R.attr.color_overlay_10, noticeAckLayout, true));
        noticeText.setTypeface(typefaceBold);
        noticeAck.setTypeface(typefaceRegular);
        noticeText.setText((viewText));
        noticeAck.setText(context.getResources().getString(R.string.WO210));
        PopupWindow popupWindowNoticeOnly = new PopupWindow(popupView);
        popupWindowNoticeOnly.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindowNoticeOnly.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindowNoticeOnly.setOutsideTouchable(false);
        popupWindowNoticeOnly.setBackgroundDrawable(null);
        popupWindowNoticeOnly.setFocusable(true);
        noticeAck.setOnClickListener(v -> {popupWindowNoticeOnly.dismiss();});
        restOfTheNoticePopupLayout.setOnClickListener(v -> {popupWindowNoticeOnly.dismiss();});
        popupWindowNoticeOnly.showAtLocation(mainView, Gravity.CENTER, 0, 0);
    }

    /**
     * Same as createNoticeOnlyPopup but takes a SpannableString, so styled notice text keeps its
     * spans.
     */
    public void createNoticeOnlyPopupType2(SpannableString viewText, Context context, Typeface typefaceBold, Typeface typefaceRegular, View mainView){
        View popupView = getLayoutInflater().inflate(R.layout.activity_detailed_notice_popup, null, false);
        TextView noticeText = (TextView)popupView.findViewById(R.id.notice);
        TextView noticeAck = (TextView)popupView.findViewById(R.id.noticeAck);
        RelativeLayout restOfTheNoticePopupLayout = (RelativeLayout)popupView.findViewById(R.id.restOfTheNoticePopupLayout);
        RelativeLayout noticeAckLayout = (RelativeLayout)popupView.findViewById(R.id.noticeAckLayout);
        noticeAckLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorPrimary, noticeAckLayout));
        noticeAck.setBackground(GUIUtilFuncs.drawStateListRoundedRect(context, themeType, 0, R.attr.color_overlay_10, noticeAckLayout, true));
        noticeText.setTypeface(typefaceBold);
        noticeAck.setTypeface(typefaceRegular);
        noticeText.setText((viewText));
        noticeAck.setText(context.getResources().getString(R.string.WO210));
        PopupWindow popupWindowNoticeOnly = new PopupWindow(popupView);
        popupWindowNoticeOnly.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindowNoticeOnly.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindowNoticeOnly.setOutsideTouchable(false);
        popupWindowNoticeOnly.setBackgroundDrawable(null);
        popupWindowNoticeOnly.setFocusable(true);
        noticeAck.setOnClickListener(v -> {popupWindowNoticeOnly.dismiss();});
        restOfTheNoticePopupLayout.setOnClickListener(v -> {popupWindowNoticeOnly.dismiss();});
        popupWindowNoticeOnly.showAtLocation(mainView, Gravity.CENTER, 0, 0);
    }


    /**
     * Returns the live list, or null if no preload has run yet.
     */
    public List<Bitmap> getPlayerImageBitmapListForSharing() {
        return playerImageBitmapListForSharing;
    }

    public void clearPlayerImageBitmapListForSharing(){

        if(playerImageBitmapListForSharing != null && playerImageBitmapListForSharing.size() > 0) {
            // Walks from the end so remove(i) never shifts an entry not yet visited; each bitmap
            // is recycled before removal, so references held elsewhere become unusable.
            for (int i = playerImageBitmapListForSharing.size()-1; i >= 0; i--) {

                if (playerImageBitmapListForSharing.get(i) != null) {
                    playerImageBitmapListForSharing.get(i).recycle();
                }

                playerImageBitmapListForSharing.remove(i);
            }
        }
    }

    /**
     * Loads one player's image in the background and appends it to the sharing list; the bitmap is
     * not there yet when this returns.
     */
    public void preloadPlayerImageIntoBitmapListForSharing(int playerId, int sport, int imageVersion) {

        BriefPlayerInfo briefPlayerInfo = new BriefPlayerInfo();
        briefPlayerInfo.setImageVersion(imageVersion);
        briefPlayerInfo.setPlayerId(playerId);
        briefPlayerInfo.setSport(sport);

        playerImageIntoBitmapAsyncTask.execute(briefPlayerInfo);
    }

    // -1: off | 0: admob | 1: mobvista or unknown | 2: direct or several ad types | 3: facebook
    public int getAdType(int adsType){
        // Picks the ad network for a size from its list. An empty or missing list gives mobvista,
        // and a single entry maps its type string. More than one entry, of any type, gives
        // ADTYPE_NORMETEC; unknown strings and exceptions such as a null type also give mobvista.
        List<AdInfo> adInfoList = getAppropriateAdList(adsType);

        if(adInfoList == null || adInfoList.isEmpty()){
            return Constants.ADTYPE_MOBVISTA;
        }

        int type = Constants.ADTYPE_MOBVISTA;

        if(adInfoList.size() == 1) {
            try {
                switch (adInfoList.get(0).getType()) {
                    case "off":
                        type = Constants.ADTYPE_NONE;
                        break;
                    case "admob":
                        type = Constants.ADTYPE_ADMOB;
                        break;
                    case "facebook":
                        type = Constants.ADTYPE_FB;
                        break;
                    case "mobvista":
                        type = Constants.ADTYPE_MOBVISTA;
                        break;
                    case "direct":
                        type = Constants.ADTYPE_NORMETEC;
                        break;
                    default:
                        type = Constants.ADTYPE_MOBVISTA;
                        break;
                }
            }catch (Exception e){
                type = Constants.ADTYPE_MOBVISTA;
            }
        }else{
            type = Constants.ADTYPE_NORMETEC;
        }

        return type;
    }

    /**
     * Returns the application's cached list for the size. When that is null, all four lists are
     * loaded at once from preferences, each falling back to one mobvista entry of weight 1 when
     * absent, empty or unparsable. Each is then narrowed by getAdInfoByProb and cached, so the
     * weighted pick happens once per load, not once per call.
     */
    private List<AdInfo> getAppropriateAdList(int adsType){
        List<AdInfo> adInfoListTemp;

        switch (adsType){
            case Constants.ADSIZE_NATIVE_S:
                adInfoListTemp = ((AndroidApplication)getApplication()).getNativeSAdsList();
                break;
            case Constants.ADSIZE_NATIVE_M:
                adInfoListTemp = ((AndroidApplication)getApplication()).getNativeMAdsList();
                break;
            case Constants.ADSIZE_NATIVE_B:
                adInfoListTemp = ((AndroidApplication)getApplication()).getNativeBAdsList();
                break;
            default:
                adInfoListTemp = ((AndroidApplication)getApplication()).getBannerAdsList();
                break;
        }

        // Ad lists not loaded yet: read them from the preferences
        if(adInfoListTemp == null){

            // Shared default entry; the same object goes into every fallback list.
            AdInfo adInfo = new AdInfo();
            adInfo.setWeight(1);
            adInfo.setType("mobvista");

            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<List<AdInfo>>(){}.getType();

            List<AdInfo> adInfoListN;
            List<AdInfo> adInfoListS;
            List<AdInfo> adInfoListBoard;
            List<AdInfo> adInfoListBanner;


            try{
                // An absent key yields "", which Gson parses to null, so the fallback below
                // applies.
                adInfoListN = gson.fromJson(pref.getString("adPrefNativeM", ""), type);

                if(adInfoListN == null || adInfoListN.isEmpty()){
                    adInfoListN = new ArrayList<>();
                    adInfoListN.add(adInfo);
                }

            }catch (Exception e){
                adInfoListN = new ArrayList<>();
                adInfoListN.add(adInfo);
            }

            try{
                adInfoListS = gson.fromJson(pref.getString("adPrefNativeS", ""), type);

                if(adInfoListS == null || adInfoListS.isEmpty()){
                    adInfoListS = new ArrayList<>();
                    adInfoListS.add(adInfo);
                }

            }catch (Exception e){
                adInfoListS = new ArrayList<>();
                adInfoListS.add(adInfo);
            }

            try{
                adInfoListBoard = gson.fromJson(pref.getString("adPrefNativeBoard", ""), type);

                if(adInfoListBoard == null || adInfoListBoard.isEmpty()){
                    adInfoListBoard = new ArrayList<>();
                    adInfoListBoard.add(adInfo);
                }

            }catch (Exception e){
                adInfoListBoard = new ArrayList<>();
                adInfoListBoard.add(adInfo);
            }

            try{
                adInfoListBanner = gson.fromJson(pref.getString("adPrefBanner", ""), type);

                if(adInfoListBanner == null || adInfoListBanner.isEmpty()){
                    adInfoListBanner = new ArrayList<>();
                    adInfoListBanner.add(adInfo);
                }

            }catch (Exception e){
                adInfoListBanner = new ArrayList<>();
                adInfoListBanner.add(adInfo);
            }

            ((AndroidApplication) getApplication()).setNativeMAdsList(getAdInfoByProb(adInfoListN));
            ((AndroidApplication) getApplication()).setNativeSAdsList(getAdInfoByProb(adInfoListS));
            ((AndroidApplication) getApplication()).setNativeBAdsList(getAdInfoByProb(adInfoListBoard));
            ((AndroidApplication) getApplication()).setBannerAdsList(getAdInfoByProb(adInfoListBanner));

            // Reads back the list just cached for the requested size; any unknown size maps to the
            // banner list, as above.
            switch (adsType){
                case Constants.ADSIZE_NATIVE_S:
                    adInfoListTemp = ((AndroidApplication)getApplication()).getNativeSAdsList();
                    break;
                case Constants.ADSIZE_NATIVE_M:
                    adInfoListTemp = ((AndroidApplication)getApplication()).getNativeMAdsList();
                    break;
                case Constants.ADSIZE_NATIVE_B:
                    adInfoListTemp = ((AndroidApplication)getApplication()).getNativeBAdsList();
                    break;
                default:
                    adInfoListTemp = ((AndroidApplication)getApplication()).getBannerAdsList();
                    break;
            }


        }

        return adInfoListTemp;
    }

    /**
     * Groups entries by type, sums the weights per group, and returns one whole group chosen at
     * random in proportion to its total. An "off" entry returns a list holding just that entry at
     * once; null entries and unknown types are skipped.
     */
    public List<AdInfo> getAdInfoByProb(List<AdInfo> adInfoList){
        List<AdInfo> admobList = new ArrayList<>();
        List<AdInfo> fbList = new ArrayList<>();
        List<AdInfo> mAdsList = new ArrayList<>();
        List<AdInfo> normetecAdsList = new ArrayList<>();
        List<AdInfo> offList = new ArrayList<>();

        int admobWeight = 0;
        int fbWeight = 0;
        int mAdsWeight = 0;
        int normetecAdsWeight = 0;

        for(AdInfo info : adInfoList){
            if(info == null || info.getType() == null){
                continue;
            }

            switch (info.getType()){
                case "off":
                    offList.clear();
                    offList.add(info);
                    return offList;
                case "admob":
                    admobList.add(info);
                    admobWeight += info.getWeight().intValue();
                    break;
                case "facebook":
                    fbList.add(info);
                    fbWeight += info.getWeight().intValue();
                    break;
                case "mobvista":
                    mAdsList.add(info);
                    mAdsWeight += info.getWeight().intValue();
                    break;
                case "direct":
                    normetecAdsList.add(info);
                    normetecAdsWeight += info.getWeight().intValue();
                    break;
                default:
                    break;
            }
        }

        // Pick one ad group at random, weighted by the summed weights
        int fbAdsWeightMax = fbWeight+admobWeight;
        // Running thresholds in the order admob, facebook, mobvista, direct. Example with weights
        // 2, 1, 1 and 0: the bounds are 0.5, 0.75 and 1.0 of the total 4, so a draw of 0.6 returns
        // the facebook list.
        int mAdsWeightMax = mAdsWeight+fbAdsWeightMax;
        int normetecAdsWeightMax = mAdsWeightMax+normetecAdsWeight;
        double randomVal = Math.random();

        // If every weight is zero the total is zero, so each ratio is NaN, every comparison is
        // false, and the direct list is returned, possibly empty.
        if(randomVal < (double)admobWeight/(double)normetecAdsWeightMax){

            return admobList;
        }else if(randomVal < (double)fbAdsWeightMax/(double)normetecAdsWeightMax){

            return fbList;
        }else if(randomVal < (double)mAdsWeightMax/(double)normetecAdsWeightMax){

            return mAdsList;
        }else{
            return normetecAdsList;
        }
    }

    /**
     * Chooses an index into the application's weight list for the size. A null or empty list, or
     * any exception, gives 0.
     */
    public int getIndexOfNormetecAdToShow(int adsType){

        List<Integer> adsViewedWeightList;

        try{

            switch (adsType){
                case Constants.ADSIZE_NATIVE_S:
                    adsViewedWeightList = ((AndroidApplication)getApplication()).getNativeSAdsWeight();
                    break;
                case Constants.ADSIZE_NATIVE_M:
                    adsViewedWeightList = ((AndroidApplication)getApplication()).getNativeMAdsWeight();
                    break;
                case Constants.ADSIZE_NATIVE_B:
                    adsViewedWeightList = ((AndroidApplication)getApplication()).getNativeBAdsWeight();
                    break;
                default:
                    adsViewedWeightList = ((AndroidApplication)getApplication()).getBannerAdsWeight();
                    break;
            }

            if(adsViewedWeightList == null || adsViewedWeightList.isEmpty()) return 0;

            // The last entry is taken as the total, so the list is read as running sums. Example
            // [3, 5, 10]: a draw of 4.2 is above 3 but not above 5, giving index 1.
            int adsWeightSum = adsViewedWeightList.get(adsViewedWeightList.size()-1);
            double randomVal = Math.random()*adsWeightSum;

            for(int i=0; i<adsViewedWeightList.size(); i++){

                if(randomVal > adsViewedWeightList.get(i)){

                }else{
                    return i;
                }

            }

            // Reached only when the draw exceeds every entry, which cannot happen while the last
            // entry is the largest; the last index is returned.
            return adsViewedWeightList.size()-1; // in case when the above loop fails somehow

        }catch (Exception e){

        }

        return 0;
    }

    /**
     * Opens the ad URL with ACTION_VIEW under DIRECT_AD_CLICKED, so the return passes through the
     * page-move logging in onActivityResult; a bad URL or a missing handler is silently ignored.
     */
    public void normetecAdClicked(String url){
        try{
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityForResult(i, Constants.DIRECT_AD_CLICKED);
        }catch (Exception e){

        }
    }


    public Map<Integer, Integer> getAdsViewed() {
        return adsViewed;
    }

    /**
     * Turns adsViewed into a JSON array of id and cnt objects: {12=3, 40=1} becomes
     * [{"id":12,"cnt":3},{"id":40,"cnt":1}] in the map's iteration order, and an empty map gives
     * "[]". adsViewed must be non-null here.
     */
    public String adParamsInString(){
        List<JsonObject> adsViewedListToSend = new ArrayList<>();

        Iterator it = getAdsViewed().entrySet().iterator();
        while(it.hasNext()){

            Map.Entry pair = (Map.Entry)it.next();
            JsonObject adParamToSend = new JsonObject();
            adParamToSend.addProperty("id", (Integer)pair.getKey());
            adParamToSend.addProperty("cnt", (Integer)pair.getValue());
            adsViewedListToSend.add(adParamToSend);
        }



        String adParamString = "[]";

        try {
            Gson gson4adsViewedSent = new GsonBuilder().create();
            adParamString = gson4adsViewedSent.toJson(adsViewedListToSend);

        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }

        return adParamString;
    }

    public Map<String, String> getParamMapWithAdsInStringForPageMoveEvent(){
        return getParamMapWithAdsInStringForPageMoveEvent(true);
    }

    /**
     * Creates adsViewed if needed before serializing it; locale is added unless sendLocale is
     * false.
     */
    public Map<String, String> getParamMapWithAdsInStringForPageMoveEvent(boolean sendLocale){

        Map<String, String> eventParameters = new ArrayMap<>();

        if(adsViewed == null){
            adsViewed = new ArrayMap<>();
        }

        eventParameters.put("ad", adParamsInString());
        if(sendLocale){
            eventParameters.put("locale", getLocale());
        }

        return eventParameters;
    }

    /**
     * Joins the Language and Country preferences, for example "en-US". Language defaults to "xx"
     * and Country to the device country, and any exception gives "xx-XX".
     */
    public String getLocale(){
        try {
            String locale = "xx-XX";

            locale = pref.getString("Language", "xx") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context));

            return locale;
        }catch (Exception e){
            return "xx-XX";
        }
    }

    public int getCurrentAdId() {
        return currentAdId;
    }

    public void setCurrentAdId(int currentAdId) {
        this.currentAdId = currentAdId;
    }

    public void incrementNumOfTimesAdsViewedBy1() {
        this.numOfTimesAdViewed++;
    }


    /**
     * Adds views to an ad's running total: id 7 at 2 plus 3 more gives 5. A zero id or a zero
     * count changes nothing.
     */
    public void updateAdsViewed(int currentAdId, int numOfTimesAdViewed) {

        if(numOfTimesAdViewed != 0 && currentAdId != 0) {

            if (getAdsViewed().containsKey(currentAdId)) {

                int numAdTemp = getAdsViewed().get(currentAdId);

                getAdsViewed().put(currentAdId, numAdTemp + numOfTimesAdViewed);

            } else {
                getAdsViewed().put(currentAdId, numOfTimesAdViewed);
            }
        }
    }


    /**
     * Builds parameters by screen type, then always sets "ad" from adParams, or "[]" when it is
     * null, before logging pageWhereLeftOff again. The first matching instanceof branch wins;
     * screens that match none send only ad.
     */
    public void sendPageMoveEventOfCurrentPage(Map<String, String> adParams, int videoExit){

        Map<String, String> eventParameters = new ArrayMap<>();

        if(this instanceof DetailedActivity) {
            int category = ((DetailedActivity) this).getLeagueCategory();
            int val_int = ((DetailedActivity) this).getInfoId();

            eventParameters.put("category", String.valueOf(category));
            eventParameters.put("val_int", String.valueOf(val_int));

        }else if(this instanceof MainActivity && pageWhereLeftOff != null){

            // On the main screen the parameters depend on the page code: FE01 sends the test
            // number, FE02 to FE04 the feed entity id, and codes containing FZ the ad and locale
            // map.
            if(pageWhereLeftOff.equals("FE01")) {
                eventParameters.put("val_int", String.valueOf(getTestNumber()));
            }else if (pageWhereLeftOff.equals("FE02") || pageWhereLeftOff.equals("FE03") || pageWhereLeftOff.equals("FE04")){
                eventParameters.put("val_int", String.valueOf(((MainActivity) this).getFeedEntityId()));
            }else if (pageWhereLeftOff.contains("FZ")){
                // This map already holds the activity's own ad JSON, but the "ad" put below
                // replaces it with adParams.
                eventParameters = getParamMapWithAdsInStringForPageMoveEvent();
            }


        }else if(this instanceof TransferCommentsActivity) {
            int content_id = ((TransferCommentsActivity) this).getInfoId();

            eventParameters.put("content_id", String.valueOf(content_id));

        }else if(this instanceof MatchReviewActivity) {
            int category = ((MatchReviewActivity) this).getLeagueCategory();
            int val_int = ((MatchReviewActivity) this).getInfoId();

            eventParameters.put("category", String.valueOf(category));
            eventParameters.put("val_int", String.valueOf(val_int));

        }else if(this instanceof InAppBrowserActivity) {
            // Maps supplied by subclasses are written into by the put below, so they must be
            // mutable.
            eventParameters = ((InAppBrowserActivity) this).getParamsForLogging();

        } else if(this instanceof TutorialsActivity){

            eventParameters = ((TutorialsActivity) this).createParamsMapForTutorials();

        }else if (this instanceof TeamPlayerSelectionActivity){

            eventParameters = ((TeamPlayerSelectionActivity) this).createParamsMapForPageMoveEvent();

        }else if((this instanceof BoardActivity)
                || (this instanceof ViewThreadActivity)
                || (this instanceof StartThreadActivity)
                || (this instanceof WriteFeedbackActivity)
                ){

            eventParameters = getParamMapWithAdsInStringForPageMoveEvent();

        }


        if(adParams == null){
            eventParameters.put("ad", "[]");
        }else{
            // If adParams lacks an "ad" key, null is stored under "ad".
            eventParameters.put("ad", adParams.get("ad"));
        }
        sendPageMoveEventAfterReturn(pageWhereLeftOff, eventParameters, adParams==null, videoExit);

    }


    /**
     * Combines two preferences as tens and units: testNumVer 3 and tu06ABTestValBol 1 give 31.
     */
    public int getTestNumber(){

        try{
            return pref.getInt("testNumVer", 0)*10+pref.getInt("tu06ABTestValBol", 0);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        return 0;
    }


    // Logs the page move of the current page after returning to it; videoExit 1 means returning from a video
    public void sendPageMoveEventAfterReturn(String curPageCode, Map<String, String> eventParameters, boolean adParamsNull, int videoExit){

        // Needs both pref and context, so nothing happens after onDestroy.
        if (pref != null && context != null) {

            eventParameters = createStringStringMapIfNull(eventParameters);

            String prevPage = "";

            // videoExit 1 makes BRO02 the prev page, so a return to BRO02 itself logs nothing; any
            // other value leaves prev empty.
            if(videoExit == 1){
                prevPage = "BRO02";
            }

            if(curPageCode != null && !prevPage.equals(curPageCode)) {
                // With no ad map from the child, prev is the value chosen above; otherwise the
                // stored prev page is used.
                if(adParamsNull){
                    eventParameters.put("prev", prevPage);
                    Timber.d("prevPageExit"+curPageCode);
                }else{
                    eventParameters.put("prev", pref.getString("prev", ""));
                }

                // The event is sent directly only when a session is active and nothing is queued,
                // and only then does the page become pageWhereLeftOff and the stored prev. Queued
                // events get ts now but leave both unchanged.
                if (FlurryAgent.isSessionActive() && ((AndroidApplication) context).getUnloggedFlurryEventNames().isEmpty()) {
                    sendFlurryEvent(curPageCode, eventParameters);
                    setPageWhereLeftOff(curPageCode);

                    if(!pref.edit().putString("prev", curPageCode).commit()) {
                        pref.edit().putString("prev", curPageCode).apply();
                    }
                } else {
                    // Otherwise queue the event until Flurry can log it
                    String timeStampToLog = DomainUtils.getUTCTimeStringFromDate(new Date());
                    eventParameters.put("ts", timeStampToLog);

                    ((AndroidApplication) context).getUnloggedFlurryEventNames().add(curPageCode);
                    ((AndroidApplication) context).getUnloggedFlurryParams().add(eventParameters);
                }
            }

            // The videoExit flag is cleared whether or not an event was logged.
            if (videoExit == 1) {
                if (!pref.edit().putBoolean("videoExit", false).commit()) {
                    pref.edit().putBoolean("videoExit", false).apply();
                }
            }

        }

    }



    public Realm getRealm() {
        return realm;
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * Builds the manager lazily, so callers always get an instance.
     */
    public DisposableManager getDisposableManager() {
        if(disposableManager == null){
            disposableManager = new DisposableManager();
        }
        return disposableManager;
    }

    /**
     * Opens the update address inside InAppBrowserActivity, with infoType -10 and appUpdate 1 as
     * extras; failures are only reported.
     */
    public void sendToGooglePlay(){
        try {

            Intent intent = new Intent(this, InAppBrowserActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("newsUrl", APP_UPDATE_ADDRESS);
            bundle.putInt("infoType", -10);
            bundle.putInt("appUpdate", 1);
            intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public MutableLiveData<AdState> getAdStateMutableLiveData(){
        return adStateMutableLiveData;
    }

    public FbBannerAdListener getFbBannerAdListener() {
        return fbBannerAdListener;
    }

    /**
     * Treats any 4xx or 5xx status as failure through integer division: 404 / 100 is 4, 503 / 100
     * is 5, 200 / 100 is 2.
     */
    public boolean isThisNetworkError(int httpResponseCode) {
        return (httpResponseCode / 100 == 4 || httpResponseCode / 100 == 5);
    }

    /**
     * Retries stored likes and dislikes as two independent requests. Each runs only when the
     * summed id string differs from the fixed blank pattern. A 4xx or 5xx response, or a transport
     * failure, stores the ids back under their key, and any other response removes the key.
     * postLikeBundle supplies platform, user ids, language and user agent, each defaulting to
     * empty.
     */
    public void resendFailedLike(String[] likeFailedPostIds, String[] dislikeFailedPostIds, Bundle postLikeBundle) {

        if(!UtilFuncs.sumSplitString(likeFailedPostIds).equals(" ; ; ; ; ;")){

            ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();

            ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();
            reqBodyPostBoardLike.setAuth_platform(postLikeBundle.getString("auth_platform", ""));
            reqBodyPostBoardLike.setUser_id(postLikeBundle.getString("platformUserId", ""));
            reqPostBoardLike.setBody(reqBodyPostBoardLike);
            reqPostBoardLike.setLanguage(postLikeBundle.getString("language", ""));
            reqPostBoardLike.setUserAgent(postLikeBundle.getString("userAgent", ""));
            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(postLikeBundle.getString("userId", "")));
            // The ids are joined by UtilFuncs and every space is stripped before sending.
            reqPostBoardLike.setPostIds(UtilFuncs.sendSplitString(likeFailedPostIds).replaceAll(" ", ""));

            Call<retrofit2.Response<Void>> likesCall = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
            likesCall.enqueue(new retrofit2.Callback<retrofit2.Response<Void>>() {
                @Override
                public void onResponse(Call<retrofit2.Response<Void>> call, Response<retrofit2.Response<Void>> response) {
                    if(isThisNetworkError(response.code())){
                        if(!pref.edit().putString("likeFailedPostIds", UtilFuncs.sumSplitString(likeFailedPostIds)).commit()){
                            pref.edit().putString("likeFailedPostIds", UtilFuncs.sumSplitString(likeFailedPostIds)).apply();
                        }
                    } else {
                        if(!pref.edit().remove("likeFailedPostIds").commit()){
                            pref.edit().remove("likeFailedPostIds").apply();
                        }
                    }
                }

                @Override
                public void onFailure(Call<retrofit2.Response<Void>> call, Throwable t) {
                    if(!pref.edit().putString("likeFailedPostIds", UtilFuncs.sumSplitString(likeFailedPostIds)).commit()){
                        pref.edit().putString("likeFailedPostIds", UtilFuncs.sumSplitString(likeFailedPostIds)).apply();
                    }
                }
            });
        }

        if(!UtilFuncs.sumSplitString(dislikeFailedPostIds).equals(" ; ; ; ; ;")){

            ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();

            ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();
            reqBodyPostBoardLike.setAuth_platform(postLikeBundle.getString("auth_platform", ""));
            reqBodyPostBoardLike.setUser_id(postLikeBundle.getString("platformUserId", ""));
            reqPostBoardLike.setBody(reqBodyPostBoardLike);
            reqPostBoardLike.setLanguage(postLikeBundle.getString("language", ""));
            reqPostBoardLike.setUserAgent(postLikeBundle.getString("userAgent", ""));
            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(postLikeBundle.getString("userId", "")));
            reqPostBoardLike.setPostIds(UtilFuncs.sendSplitString(dislikeFailedPostIds).replaceAll(" ", ""));

            // Dislikes use the delete call with the same request shape as likes, and store under
            // dislikeFailedPostIds.
            Call<retrofit2.Response<Void>> likesCall = SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
            likesCall.enqueue(new retrofit2.Callback<retrofit2.Response<Void>>() {
                @Override
                public void onResponse(Call<retrofit2.Response<Void>> call, Response<retrofit2.Response<Void>> response) {
                    if(isThisNetworkError(response.code())){
                        if(!pref.edit().putString("dislikeFailedPostIds", UtilFuncs.sumSplitString(dislikeFailedPostIds)).commit()){
                            pref.edit().putString("dislikeFailedPostIds", UtilFuncs.sumSplitString(dislikeFailedPostIds)).apply();
                        }
                    } else {
                        if(!pref.edit().remove("dislikeFailedPostIds").commit()){
                            pref.edit().remove("dislikeFailedPostIds").apply();
                        }
                    }
                }

                @Override
                public void onFailure(Call<retrofit2.Response<Void>> call, Throwable t) {
                    if(!pref.edit().putString("dislikeFailedPostIds", UtilFuncs.sumSplitString(dislikeFailedPostIds)).commit()){
                        pref.edit().putString("dislikeFailedPostIds", UtilFuncs.sumSplitString(dislikeFailedPostIds)).apply();
                    }
                }
            });
        }
    }

    /**
     * Empty implementation of RefreshInterface; subclasses that need a refresh override it.
     */
    @Override
    public void refresh() {

    }
}
