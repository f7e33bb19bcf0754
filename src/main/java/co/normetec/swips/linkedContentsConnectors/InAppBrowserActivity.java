/*
 * Shows a linked article or video page in a WebView under a bar that tracks the page title and
 * host, with a sliding bottom panel where the user can like the post, read its best replies and
 * write a short reply. onCreate inflates the layout, then initVars reads intent extras and
 * preferences into a Variables holder, initViews and initListeners wire the panel,
 * updateLogInStatus decides whether the comment box is usable, and only then does ButterKnife bind
 * the bar and WebView before the page is loaded. Like, unlike and reply calls run asynchronously
 * through SwipsApiCaller and update both the Views holder and the counts in Variables; failed
 * likes are kept in two slot arrays and handed to the inherited resend logic on pause. Results
 * from the reply and login screens come back through onActivityResult, and leaving with a nonzero
 * postId returns the final counts to the caller.
 */
package co.normetec.swips.linkedContentsConnectors;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.board.Best_replies;
import co.normetec.data.swips.model.board.Reply;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqBodyPostReply;
import co.normetec.data.swips.model.common.req.ReqGetReplies;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostReply;
import co.normetec.data.swips.model.common.res.ResGetReplies;
import co.normetec.data.utils.Utils;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.MyContextWrapper;
import co.normetec.swips.R;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DeviceUtils;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;
import co.normetec.swips.views.item_view.ItemViewThreadPopup;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Relies on BaseActivity for event sending, isThisNetworkError, resendFailedLike,
 * onBackPressedWithParameter and the not-connected handler used throughout.
 */
public class InAppBrowserActivity extends BaseActivity {
    private static final String TAG = "InAppBrowserActivity";
    /**
     * Used by isTitleAnUrl to reject page titles that look like addresses. The pattern is anchored
     * and lower-case only with no case-insensitive flag, so "news.site.com/a" matches, while
     * "Breaking news" (space, no dot) and "Site.COM" (upper-case letters) do not.
     */
    public static final String URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";

    /**
     * Filled by getApplicationComponent().inject in onCreate, so none of these may be read before
     * that call.
     */
    @Inject Context context;
    @Inject @Named("RobotoRegular") Typeface regular;
    @Inject @Named("RobotoBold") Typeface robotoBold;
    @Inject CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject SharedPreferences pref;

    /**
     * These stay null until ButterKnife.bind in onCreate, which runs after initVars, initViews,
     * initListeners and updateLogInStatus; those steps therefore work only through the Views
     * holder.
     */
    @BindView(R.id.appbarLayout)AppBarLayout appBarLayout;
    @BindView(R.id.activity_inappbrowser_webview)VideoEnabledWebView webview;
    @BindView(R.id.moreActions)ImageView moreActions;
    @BindView(R.id.articleTitle)TextView articleTitle;
    @BindView(R.id.articleSource)TextView articleSource;
    @BindView(R.id.moveBack)ImageView moveBack;
    @BindView(R.id.videoLayout)RelativeLayout videoLayout;

    /**
     * Built in initVars; its field initializers look up widgets, so it can only be created after
     * setContentView.
     */
    private Views views;
    Variables variables;
    Unbinder unbinder;
    /**
     * Set in onUserLeaveHint and consumed by onStart, which then steps the WebView back one page.
     */
    boolean comingbackAfterLeavingActivityUsingHomeButton = false;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Last URL reported by onPageStarted; the more-actions popup opens or copies it, and it is
     * null until the first page starts.
     */
    private String currentUrl;
    /**
     * Built in onCreate per infoType and exposed by getParamsForLogging; it stays null when the
     * intent has no extras or infoType is 4, and is an empty map for types not listed there.
     */
    Map<String, String> paramsForLogging = null;


    //region OnClick listeners
    //region AppbarLayout
    @OnClick(R.id.moveBack)
    public void moveBackToMainActivity(View v){
        // Unlike onBackPressed, this always returns the like and reply state, even when postId is
        // 0 or the WebView has history.
        onBackPressedWithResponse();
    }

    /**
     * Builds and shows a small popup with open-in-another-browser and copy-link actions, placed
     * near the top right under the app bar.
     */
    @OnClick(R.id.moreActions)
    public void onOptionsItemSelected(View v) {
        // When the check passes, the first comma-separated part of the "Language" preference is
        // trimmed and handed to MyContextWrapper, e.g. "en, US" gives "en".
        if(context instanceof AndroidApplication && LocaleUtils.checkIfLanguageCorrect(pref, context)){

            String appLang = pref.getString("Language", "xx");
            String[] lang = appLang.split(",");
            String applicationLang = lang[0].trim();
            MyContextWrapper.wrap(context, applicationLang);
        }

        View viewMorePopUp = getLayoutInflater().inflate(R.layout.inapp_popup, null, false);
        LinearLayout openInAnotherBrowserLayout = viewMorePopUp.findViewById(R.id.action_openInAnotherBrowser);
        LinearLayout copyLinkLayout = viewMorePopUp.findViewById(R.id.action_copylink);
        TextView copylinkText = viewMorePopUp.findViewById(R.id.copyLinkText);
        copylinkText.setTypeface(regular);
        copylinkText.setText(context.getResources().getString(R.string.SS017));
        TextView openInAnotherBrowserText = viewMorePopUp.findViewById(R.id.openInAnotherBrowserText);
        openInAnotherBrowserText.setTypeface(regular);
        openInAnotherBrowserText.setText(context.getResources().getString(R.string.SS016));

        // 276 by 81 dp converted to pixels with the screen density, so density 2.0 gives 552 by
        // 162 px; the last argument makes the popup focusable.
        PopupWindow popupWindowSort = new PopupWindow(viewMorePopUp, (int)(276f * getResources().getDisplayMetrics().density), (int)(81f * getResources().getDisplayMetrics().density), true);
        popupWindowSort.setOutsideTouchable(true);
        popupWindowSort.setFocusable(true);
        // On older platform versions a popup needs a background drawable to be dismissed by
        // outside touches; a transparent one keeps the layout's own look.
        popupWindowSort.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        final int location[] = new int[2];

        moreActions.getLocationOnScreen(location);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wmr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wmr.getDefaultDisplay().getMetrics(dm);

        int statusBarHeight = DeviceUtils.getStatusBarHeight();

        // Gravity 0 counts offsets from the window's top-left: x is app bar width minus popup
        // width minus 10 dp, y is app bar height plus (status bar height + 10) times density. At
        // density 2 with a 1080 px bar, a 112 px bar height and a status bar value of 24, that
        // gives x = 1080 − 552 − 20 = 508 and y = 112 + 34 × 2 = 180.
        popupWindowSort.showAtLocation(views.sLAppBrowserLayout, 0, appBarLayout.getWidth()-popupWindowSort.getWidth()-(int)(10f * getResources().getDisplayMetrics().density), appBarLayout.getHeight()+(int)((statusBarHeight+10)*getResources().getDisplayMetrics().density));



        // Any failure, such as no app accepting the view intent or a null currentUrl, is
        // swallowed; this action leaves the popup open, while copy-link dismisses it.
        openInAnotherBrowserLayout.setOnClickListener(v1 -> {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
                startActivity(browserIntent);
            } catch (Exception ignore){}
        });

        copyLinkLayout.setOnClickListener(v1 -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies currentUrl as plain text with an empty clip label.
            ClipData clip = ClipData.newPlainText("", currentUrl);
            clipboard.setPrimaryClip(clip);
            popupWindowSort.dismiss();
        });
    }
    //endregion
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initVars, which reads pref, context and the typefaces.
        getApplicationComponent().inject(this);
        // If the layout cannot be inflated, the error is logged and the activity closes before
        // either holder is built.
        try {
            setContentView(R.layout.activity_inappbrowser);
        } catch (Exception e) {
            Crashlytics.logException(e);
            finish();
            return;
        }
        // Order matters: Variables and Views need the inflated layout, initViews reads counts set
        // by initVars, initListeners uses the bottom-sheet buttons initViews looks up, and
        // updateLogInStatus needs all of them.
        initVars();
        initViews();
        initListeners();
        updateLogInStatus();

        // Bound only here, after the holder-based setup, so webview, articleTitle, articleSource
        // and the bar buttons are usable from this point on.
        unbinder = ButterKnife.bind(this);

        // Pinch zoom works with the on-screen zoom buttons hidden, DOM storage is on, and pages
        // honour a wide viewport while starting zoomed out to fit the screen.
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Mixed content mode exists from Lollipop; with NEVER_ALLOW, HTTP sub-resources on HTTPS
        // pages are blocked.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Passed to VideoEnabledWebChromeClient together with the panel layout, video container
        // and WebView.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        Bundle data = getIntent().getExtras();
        // Each branch sends one entry event for the infoType read in initVars, and most keep the
        // parameters in paramsForLogging; missing int extras default to 0, infoTypeOfRelatedEntity
        // to -5, and "ad" may be null.
        if(data != null){
            if(variables.infoType == 3){
                paramsForLogging = createInAppBroswerNewsEventRelatedParams(String.valueOf(data.getInt("idOfRelatedEntity", 0)), data.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(data.getInt("content_id", 0)), data.getString("create_tmp", ""), data.getString("source", ""), data.getString("ad"), variables.locale);
                sendInAppBrowserNewsEvent(String.valueOf(data.getInt("idOfRelatedEntity", 0)), data.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(data.getInt("content_id", 0)), data.getString("create_tmp", ""), data.getString("source", ""),
                        data.getString("ad"),variables.locale);
            }
            else if(variables.infoType == 4){
                // This branch sends its event without storing paramsForLogging, which therefore
                // stays null for infoType 4; the literal "0" fills one more event argument.
                sendInAppBrowserVideosEvent(String.valueOf(data.getInt("idOfRelatedEntity", 0)), data.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(data.getInt("content_id", 0)), data.getString("create_tmp", ""), data.getString("source", ""), "0",
                        data.getString("ad"), variables.locale);
            }
            else if(variables.infoType == 6){
                paramsForLogging = createInAppBrowserEventParams("", String.valueOf(data.getInt("idOfRelatedEntity", 0)), data.getInt("infoTypeOfRelatedEntity", -5), data.getString("create_tmp", ""), data.getString("source", ""), data.getString("ad"), null, variables.locale);
                sendInAppBrowserSocialEvent(String.valueOf(data.getInt("idOfRelatedEntity", 0)), data.getInt("infoTypeOfRelatedEntity", -5), data.getString("create_tmp", ""), data.getString("source", ""), data.getString("ad"), variables.locale);
            }
            else if(variables.infoType == 7){
                // Match id and origin tab are read as strings with defaults "0" and "fe", unlike
                // the int ids read by the other branches.
                paramsForLogging = createInAppBrowserMatchPreviewExtraParams(data.getString("match_id", "0"), data.getString("tabOriginatedFrom", "fe"), data.getString("ad"), variables.locale);
                sendInAppBrowserMatchPreviewEvent(data.getString("match_id", "0"), data.getString("tabOriginatedFrom", "fe"), data.getString("ad"), variables.locale);
            }
            else if(variables.infoType == 8){
                paramsForLogging = createBRO05Params(data.getString("ad"));
                sendPageMoveEvent("BRO05", paramsForLogging);
            }
            else if(variables.infoType == 1001){
                paramsForLogging = createBRO06Params();
                sendPageMoveEvent("BRO06", paramsForLogging);
            }
            else{
                paramsForLogging = new ArrayMap<>();
            }
        }

        // The progress callback is overridden with an empty body, so page progress is not shown
        // anywhere.
        webChromeClient = new VideoEnabledWebChromeClient(views.sLAppBrowserLayout, videoLayout, loadingView, webview) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };

        // Entering fullscreen adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and switches the system
        // bars to low profile; leaving clears both flags with &= ~ and restores visible system UI.
        // Failures are only logged.
        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            if (fullscreen) {
                try {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        });
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated on every page start, including redirects, so the popup always acts on
                // the latest address.
                currentUrl = url;
                // Below API 19 direct audio and video links go to an external player. The query is
                // cut off before checking the extension, so "clip.mp4?t=3" counts as video;
                // request code 133 makes onActivityResult close this screen when the player
                // returns.
                if (Build.VERSION.SDK_INT < 19) {
                    String path = url.split("\\?")[0];

                    if (path.endsWith(".mp3")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "audio/*");
                        startActivityForResult(intent, 133);
                    } else if (path.endsWith(".mp4") || path.endsWith(".3gp")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "video/*");
                        startActivityForResult(intent, 133);
                    }
                }
                // Shows the host plus any port of the new URL; a malformed URL clears the source
                // text instead.
                try {
                    URL inputURL = new URL(url);
                    articleSource.setText(inputURL.getAuthority());
                }catch (Exception e) {
                    if (articleSource != null){
                        articleSource.setText("");
                    }
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both counters are zeroed in initVars and when replies are opened and are only
                // incremented together in doUpdateVisitedHistory, so this means at least one
                // non-reload navigation was recorded after a page became visible; the reply slider
                // is then hidden.
                if(variables.firstLoadingWeb > 0 && variables.webOverriding > 0){
                    if(variables.onPageCommitVisible){
                        if(views.cLSlider != null){
                            if(views.cLSlider.getVisibility() == View.VISIBLE){
                                views.cLSlider.setVisibility(View.INVISIBLE);

                            }
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                try {
                    // The title is replaced only when it changed and does not look like an
                    // address. A null title makes isTitleAnUrl throw, which lands in the catch and
                    // clears the title.
                    if (!articleTitle.getText().toString().equals(view.getTitle())
                            && !isTitleAnUrl(view.getTitle())) {
                        articleTitle.setText(view.getTitle());
                        // Repeats the slider-hiding rule from shouldOverrideUrlLoading, here
                        // triggered by a title change.
                        if(variables.firstLoadingWeb > 0 && variables.webOverriding > 0){
                            if(variables.onPageCommitVisible){
                                if(views.cLSlider != null){
                                    if(views.cLSlider.getVisibility() == View.VISIBLE){
                                        views.cLSlider.setVisibility(View.INVISIBLE);

                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (articleTitle != null){
                        articleTitle.setText("");
                    }
                    Timber.e(e);
                }
            }

            //Accept intent://xxxxx
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        new Intent();
                        Intent browserIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (browserIntent != null) {
                            // The parsed intent is limited to browsable activities with no
                            // explicit component or selector before it is resolved.
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            browserIntent.setComponent(null);
                            browserIntent.setSelector(null);
                            webView.stopLoading();
                            // When nothing resolves it, a market details link built from the
                            // intent's package is opened instead; a URISyntaxException is only
                            // logged and falls through to return false.
                            if (context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_ALL) != null) {
                                startAnotherPlayerToHandleIntent(browserIntent);
                            } else {
                                String fallbackUrl = browserIntent.getPackage();
                                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+fallbackUrl));
                                startAnotherPlayerToHandleIntent(fallbackIntent);
                            }
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        Log.e(TAG, "Can't resolve intent://", e);
                    }
                }

                return false;
            }

            // Both error callbacks only log: this one is called from API 23, the deprecated one
            // below on older versions.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
            }


            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // The slider-hiding checks wait for this flag. The callback exists from API 23, so on
            // older devices it stays false.
            public void onPageCommitVisible (WebView view, String url){
                super.onPageCommitVisible (view, url);
                variables.onPageCommitVisible = true;

            }


            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                // Reloads, including the one in onResume, are not counted as navigations.
                if (!isReload) {
                    variables.firstLoadingWeb++;
                    variables.webOverriding++;
                }
            }
        });

        articleTitle.setTypeface(regular);
        articleSource.setTypeface(regular);
        articleTitle.setIncludeFontPadding(false);
        articleSource.setIncludeFontPadding(false);

        // An empty "header" extra loads the URL plainly; otherwise its value is sent as the
        // Referer header.
        if (variables.referrer.equals("")) {
            webview.loadUrl(variables.originalUrl);
        } else {
            Map<String, String> headerMap = new ArrayMap<>();
            headerMap.put("Referer", variables.referrer);
            webview.loadUrl(variables.originalUrl, headerMap);
        }

    }





    @Override
    protected void onResume() {
        super.onResume();

        try{
            // Resumes the WebView and reloads the current page on every resume, including returns
            // from the reply and login screens; failures are only logged.
            webview.onResume();
            webview.reload();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Consumed by onStart on the next return to this screen.
        comingbackAfterLeavingActivityUsingHomeButton = true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through the injected context rather
     * than this activity; when the intent carried "appUpdate", this screen also closes after
     * handing off.
     */
    public void startAnotherPlayerToHandleIntent(Intent intent){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if(getIntent().hasExtra("appUpdate")){
            finish();
        }
    }
    @Override
    protected void onPause() {
        // webview is null when binding never happened, e.g. after onCreate finished early.
        if(webview != null){
            webview.onPause();
        }

        try {
            // Failed likes collected while on screen are handed to the inherited resend logic each
            // time the screen pauses; errors are logged and never stop the pause.
            resendFailedLikeOrDislike();
        }catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; once it is empty, a nonzero postId returns the
        // like and reply state, otherwise default back handling runs.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else if(variables.postId != 0){
            onBackPressedWithResponse();
        }
        else{
            super.onBackPressed();
        }

    }

    private void onBackPressedWithResponse(){
        // Carries the latest liked flag and counts, plus index and entryType from the intent, to
        // onBackPressedWithParameter; the keyboard is hidden first.
        Bundle result = new Bundle();
        result.putInt("postId", variables.postId);
        result.putInt("likeCount", variables.likeCount);
        result.putInt("replyCount", variables.replyCount);
        result.putInt("is_Liked", variables.isLiked);
        result.putInt("index", variables.index);
        result.putInt("entryType", variables.entryType);
        setResult(RESULT_OK);

        hideKeyboard();
        super.onBackPressedWithParameter(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 133 is the external player started from onPageStarted; its return closes this screen
            // through plain back handling.
            if(requestCode == 133){
                super.onBackPressed();
            }
            else if(requestCode == Constants.GO_TO_REPLY_ACTIVITY){
                // The reply screen returns its counts, which replace both the panel text and
                // Variables; best replies are then refetched and the login state re-read from
                // preferences before updateLogInStatus runs.
                if(data.getExtras() != null){
                    views.tVLikeCount.setText(String.valueOf(data.getExtras().getInt("likeCount", 0)));
                    variables.likeCount = data.getExtras().getInt("likeCount", 0);
                    views.tVReplyCount.setText(String.valueOf(data.getExtras().getInt("replyCount", 0)));
                    variables.replyCount = data.getExtras().getInt("replyCount", 0);
                    variables.isLiked = data.getExtras().getInt("is_Liked", 0);
                    views.cBLike.setChecked(data.getExtras().getInt("is_Liked", 0) == 1 ? true : false);

                    //region Update replies
                    getBestReplies();
                    //endregion
                    variables.logInStatus = pref.getInt("logInType", 0);
                    variables.anonymousPostAuthorization = pref.getInt("anonymousPostAuthorization", 0);

                    updateLogInStatus();
                }

            }
            else if(requestCode == Constants.LOGINACTIVITY_REQUESTCODE){
                if(data.getExtras() != null){
                    variables.logInStatus = pref.getInt("logInType", 0);
                    boolean emailLoginConfirmed = pref.getBoolean("emailLoginConfirmed", false);
                    // The comment state is recomputed when a login exists or the email is still
                    // unconfirmed; the login bottom sheet is closed if it is showing.
                    if(variables.logInStatus != 0 || !emailLoginConfirmed){
                        updateLogInStatus();
                    }
                    if(views.dLLoginSelect.isShowing()){
                        views.dLLoginSelect.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, including a null result Intent, is only logged.
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onStart() {
        //user came to this activity after leaving it using Home button
        if(comingbackAfterLeavingActivityUsingHomeButton){
            if(webview != null){
                // Steps back one page before super.onStart, and only when there is history to go
                // back to.
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
            comingbackAfterLeavingActivityUsingHomeButton = false;
        }
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try{
            // The WebView is detached from the panel layout before it is destroyed, then the
            // ButterKnife bindings are released; failures are only logged.
            views.sLAppBrowserLayout.removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            unbinder.unbind();
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public Map<String, String> createBRO05Params(String ad){
        // "val_int" defaults to 0; an absent "ad" extra puts a null value in the map, which
        // ArrayMap allows.
        int val_int = getIntent().getIntExtra("val_int", 0);

        Map<String, String> paramsMap = new ArrayMap<>();

        paramsMap.put("val_int", String.valueOf(val_int));
        paramsMap.put("locale", variables.locale);
        paramsMap.put("ad", ad);

        return paramsMap;
    }

    /**
     * Same as createBRO05Params without the "ad" entry.
     */
    public Map<String, String> createBRO06Params(){
        int val_int = getIntent().getIntExtra("val_int", 0);

        Map<String, String> paramsMap = new ArrayMap<>();

        paramsMap.put("val_int", String.valueOf(val_int));
        paramsMap.put("locale", variables.locale);

        return paramsMap;
    }

    /**
     * Null when onCreate stored nothing for this infoType.
     */
    public Map<String, String> getParamsForLogging() {
        return paramsForLogging;
    }


    /**
     * Compiles URL_REGEX on each call; since the pattern is anchored at both ends, find() succeeds
     * only when the whole title matches.
     */
    private boolean isTitleAnUrl(String title) {
        Pattern regexPattern = Pattern.compile(URL_REGEX);
        Matcher matcher = regexPattern.matcher(title);
        return matcher.find();
    }

    private void initVars(){
        // Both holders are created here; Views resolves its widgets in its field initializers,
        // which requires the content view to be set already.
        variables =  new Variables();
        views = new Views();

        variables.density = getResources().getDisplayMetrics().density;
        Bundle bundle = getIntent().getExtras();

        // With extras present, a missing infoType defaults to 3 and entryType to 2011; with no
        // extras at all they become 0 and -1. getInt without a default yields 0 for the liked flag
        // and both counts.
        variables.infoType = bundle != null ? bundle.getInt("infoType", 3) : 0;
        variables.postId = bundle != null ? bundle.getInt("postId", 0) : 0;
        variables.index = bundle != null ? bundle.getInt("index", 0) : 0;
        variables.originalTitle = bundle != null ? bundle.getString("title", "") : "";
        variables.typeId = bundle != null ? bundle.getString("typeId", "") : "";
        variables.originalUrl = bundle != null ? bundle.getString("newsUrl", "") : "";
        variables.referrer = bundle != null ? bundle.getString("header", "") : "";
        variables.isLiked = bundle != null ? bundle.getInt("is_Liked") : 0;
        variables.likeCount = bundle != null ? bundle.getInt("likeCount") : 0;
        variables.replyCount = bundle != null ? bundle.getInt("replyCount") : 0;
        variables.entryType = bundle != null ? bundle.getInt("entryType", 2011) : -1;


        // Starts false so the slider-hiding checks wait for the first visible page.
        variables.onPageCommitVisible = false;

        //Reply related
        variables.userAgent = pref.getString("userAgent", "");
        variables.userId = pref.getInt("AnonymousKey", 0);
        // The authorization is derived from the AnonymousKey user id, which defaults to 0.
        variables.authorization = SwipsApi.createAuthorization(String.valueOf(variables.userId));
        variables.language = pref.getString("Language", "en");
        variables.country = pref.getString("Country", "");
        variables.logInStatus = pref.getInt("logInType", 0);
        variables.anonymousPostAuthorization = pref.getInt("anonymousPostAuthorization", 0);
        // The stored strings are split on ";" into slots; the default " ; ; ; ; " gives five
        // entries of a single space, and saveLikeOrDislikeAndSendLog writes slots 1 and 3.
        variables.likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        variables.dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");
        variables.accountId = UtilFuncs.getAccountId(pref);
        Pair<String, String> platformAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        variables.auth_platform = platformAndUserId.first;
        variables.platformUserId = platformAndUserId.second;
        // appLang is the part before the first comma, while locale joins the whole language value,
        // a dash and the country, so "en" and "KR" give "en-KR" and an empty country gives "en-".
        variables.appLang = variables.language.split(",")[0];
        variables.locale = variables.language + "-" + variables.country;

        // One adapter serves the reply list for the whole screen; initViews attaches it and the
        // reply callbacks feed it.
        variables.adapterBestNewsReply = new AdapterBestNewsReply(this, robotoBold, regular);
        variables.translateAnim = AnimationUtils.loadAnimation(context, R.anim.translate_activity_up);


        // Navigation counters read by the slider-hiding checks; doUpdateVisitedHistory increments
        // them and the replies button resets them.
        variables.firstLoadingWeb = 0;
        variables.webOverriding = 0;
        // 1: expanded, 0: collapsed
        variables.panelState = pref.getInt("inAppBrowserPanelState", 1);

        // Asks for best replies only with isAscending "0" and no time value; typeId and post_id
        // both come from postId, not from the "typeId" extra.
        if(variables.reqGetReplies == null){
            variables.reqGetReplies = new ReqGetReplies();
            variables.reqGetReplies.setType(Utils.getInfoTypeString(variables.infoType));
            variables.reqGetReplies.setTypeId(String.valueOf(variables.postId));
            variables.reqGetReplies.setPost_id(String.valueOf(variables.postId));
            variables.reqGetReplies.setUserAgent(variables.userAgent);
            variables.reqGetReplies.setAuthorization(variables.authorization);
            variables.reqGetReplies.setLanguage(variables.language);
            variables.reqGetReplies.setAuth_platform(variables.auth_platform);
            variables.reqGetReplies.setAuth_platform_id(variables.platformUserId);
            variables.reqGetReplies.setIsBestReply("1");
            variables.reqGetReplies.setIsAscending("0");
            variables.reqGetReplies.setTime("");
        }

    }

    private void initViews(){
        // The login or anonymous choice sheet has its own layout, so its buttons are looked up on
        // that view rather than on the activity.
        views.vBottomSheetDialog = getLayoutInflater().inflate(R.layout.dialog_anonymous_post, null);
        views.btnLoginOrSignUp = views.vBottomSheetDialog.findViewById(R.id.btnLoginOrSignup);
        views.btnAnonymous = views.vBottomSheetDialog.findViewById(R.id.btnAnonymous);
        views.btnCancel = views.vBottomSheetDialog.findViewById(R.id.btnCancel);

        views.tVLikeCount.setTypeface(regular);
        views.tVReplyCount.setTypeface(regular);
        views.btnLogin.setTypeface(robotoBold);
        views.btnConfirm.setTypeface(robotoBold);
        views.btnPost.setTypeface(robotoBold);
        views.tVMore.setTypeface(robotoBold);
        views.tVNumBytes.setTypeface(regular);
        views.eTComment.setTypeface(regular);
        views.btnLoginOrSignUp.setTypeface(regular);
        views.btnAnonymous.setTypeface(regular);
        views.btnCancel.setTypeface(regular);
        views.tVLeaveACommentMessage.setTypeface(regular);

        // Only built here; it is shown when the vAnonymousPost overlay is tapped.
        views.dLLoginSelect = new BottomSheetDialog(this, R.style.SheetDialog);
        views.dLLoginSelect.setContentView(views.vBottomSheetDialog);

        views.tVLikeCount.setText(String.valueOf(variables.likeCount));
        views.tVReplyCount.setText(String.valueOf(variables.replyCount));
        views.cBLike.setChecked(variables.isLiked == 1 ? true : false);

        // Post stays disabled until the text watcher sees non-blank text.
        views.btnPost.setEnabled(false);
        views.btnPost.setVisibility(View.VISIBLE);
        views.eTComment.setHint(getString(R.string.SS111));
        views.eTComment.setMaxLines(1);
        views.eTComment.setLines(1);
        views.eTComment.setSingleLine();

        // The inherited not-connected handler draws into the same error container the reply
        // callbacks show and hide.
        createNotConnectedHandler(views.fLErrorContainer);

        views.rVReply.setAdapter(variables.adapterBestNewsReply);
        // The slider appears only for a nonzero postId; the saved panel state then sets the panel
        // position, defaulting to expanded when nothing was saved.
        views.cLSlider.setVisibility(variables.postId != 0 ? View.VISIBLE : View.INVISIBLE);
        //region Setting panelState based on the latest state this user used
        views.sLAppBrowserLayout.setPanelState(variables.panelState == 1 ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Collapsed shows the unfold icon and expanded the fold icon; each pair is resolved
        // against the current theme by GUIUtilFuncs.
        if(variables.panelState == 0){
            views.btnSlider.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inapp_comment_unfold, R.drawable.wh_inapp_comment_unfold}));
        }else{
            views.btnSlider.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inapp_comment_fold, R.drawable.wh_inapp_comment_fold}));
        }
        //endregion

        getBestReplies();
    }

    private void initListeners(){

        // Dragging the panel is turned off, so it moves only through the slider button or code.
        views.sLAppBrowserLayout.setTouchEnabled(false);
        views.sLAppBrowserLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Each settled expand or collapse swaps the icon, stores 1 or 0 under
                // "inAppBrowserPanelState" for the next visit and sends an event with val_bol; an
                // anchored stop right after dragging is forced to collapsed.
                if(newState == SlidingUpPanelLayout.PanelState.EXPANDED){
                    views.btnSlider.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inapp_comment_fold, R.drawable.wh_inapp_comment_fold}));
                    pref.edit().putInt("inAppBrowserPanelState", 1).commit();
                    ArrayMap<String, String> paramsMap = new ArrayMap<>();
                    paramsMap.put("locale", variables.locale);
                    paramsMap.put("val_bol", "1");
                    sendRegularEvent("FAN10", paramsMap);
                }
                else if(newState == SlidingUpPanelLayout.PanelState.COLLAPSED){
                    views.btnSlider.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inapp_comment_unfold, R.drawable.wh_inapp_comment_unfold}));
                    pref.edit().putInt("inAppBrowserPanelState", 0).commit();
                    ArrayMap<String, String> paramsMap = new ArrayMap<>();
                    paramsMap.put("locale", variables.locale);
                    paramsMap.put("val_bol", "0");
                    sendRegularEvent("FAN10", paramsMap);
                }
                else if(previousState == SlidingUpPanelLayout.PanelState.DRAGGING && newState == SlidingUpPanelLayout.PanelState.ANCHORED){
                    views.sLAppBrowserLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });

        // ACTION_UP is consumed here and toggles between expanded and collapsed, leaving other
        // panel states alone. Because this listener returns true for that event, touch-generated
        // clicks do not reach the click listener below.
        views.btnSliderClick.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                if(views.sLAppBrowserLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
                    views.sLAppBrowserLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                else if(views.sLAppBrowserLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED){
                    views.sLAppBrowserLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
                return true;
            }
            return false;
        });
        // Handles clicks that don't come from touch, such as performClick, and unlike the touch
        // path treats every non-expanded state as collapsed.
        views.btnSliderClick.setOnClickListener(view -> {
            if(views.sLAppBrowserLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
                views.sLAppBrowserLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            else{
                views.sLAppBrowserLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        views.tVMore.setOnClickListener(view -> {
            // Counters are zeroed before opening replies, so after returning the slider hides only
            // on new navigations, and onResume's reload does not count.
            variables.firstLoadingWeb = 0;
            variables.webOverriding = 0;
            // Sends the current counts; the updated ones come back under GO_TO_REPLY_ACTIVITY.
            Intent intent = new Intent(this, ActivityNewsReply.class);
            intent.putExtra("type", Utils.getInfoTypeString(variables.infoType));
            intent.putExtra("typeId", variables.typeId);
            intent.putExtra("postId", variables.postId);

            intent.putExtra("is_Liked", variables.isLiked);
            intent.putExtra("likeCount", variables.likeCount);
            intent.putExtra("replyCount", variables.replyCount);
            startActivityForResult(intent, Constants.GO_TO_REPLY_ACTIVITY);
        });

        // Sends an event, then opens replies through tVMore's handler.
        views.fLReply.setOnClickListener(view -> {
            sendFAN03RegularEvent(variables.locale, String.valueOf(variables.postId), Utils.getInfoTypeString(variables.infoType));
            views.tVMore.performClick();
        });

        views.iVMoreButton.setOnClickListener(view -> {
            views.tVMore.performClick();
        });

        // The toggle is optimistic: flag and count change at once, then the like or unlike call
        // runs, and a failed call is recorded for later resend through saveLikeOrDislikeAndSendLog
        // instead of being undone.
        views.cBLike.setOnClickListener(view -> {

            ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();
            ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();
            reqBodyPostBoardLike.setAuth_platform(variables.auth_platform);
            reqBodyPostBoardLike.setUser_id(variables.platformUserId);

            reqPostBoardLike.setBody(reqBodyPostBoardLike);
            reqPostBoardLike.setLanguage(variables.language);
            reqPostBoardLike.setUserAgent(variables.userAgent);
            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(String.valueOf(variables.userId)));
            // The post id goes into a fixed slot of a semicolon list: postId 42 gives ";;;42;" for
            // infoType 3 and ";;;;42" for 4. Other infoTypes leave postIds unset and send no
            // event. The event value is 2 when unliking and 1 when liking, read before isLiked
            // flips.
            if(variables.infoType == 3){
                reqPostBoardLike.setPostIds(";;;" + variables.postId +";");
                sendFAN02RegularEvent(variables.locale, String.valueOf(variables.postId), (variables.isLiked == 1 ? 2 : 1), "ne");
            }
            else if(variables.infoType == 4){
                reqPostBoardLike.setPostIds(";;;;" + variables.postId);
                sendFAN02RegularEvent(variables.locale, String.valueOf(variables.postId), (variables.isLiked == 1 ? 2 : 1), "vo");
            }

            if(variables.isLiked == 0){
                variables.isLiked = 1;
                views.tVLikeCount.setText(String.valueOf(variables.likeCount+1));
                variables.likeCount+=1;
                Call<Response<Void>> call = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
                call.enqueue(new Callback<Response<Void>>() {
                    @Override
                    public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                        // Error status codes are saved with failure code 6 (7 for unlike); a
                        // transport failure uses status "800".
                        if (isThisNetworkError(response.code())) {
                            saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), String.valueOf(response.code()), 6);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<Void>> call, Throwable t) {
                        saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), "800", 6);
                    }
                });
            }
            else{
                variables.isLiked = 0;
                // The count never drops below 0: unliking at 0 shows "0".
                if(variables.likeCount <= 0){
                    views.tVLikeCount.setText("0");
                    variables.likeCount = 0;
                }
                else{
                    views.tVLikeCount.setText(String.valueOf(variables.likeCount-1));
                    variables.likeCount-=1;
                }
                Call<Response<Void>> call = SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
                call.enqueue(new Callback<Response<Void>>() {
                    @Override
                    public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                        if (isThisNetworkError(response.code())) {
                            saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), String.valueOf(response.code()), 7);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<Void>> call, Throwable t) {
                        saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), "800", 7);
                    }
                });
            }
        });

        views.fLLikeCheckBox.setOnClickListener(view -> {
            views.cBLike.performClick();
        });

        // Returning true stops the list's own touch handling for touches that reach it.
        views.rVReply.setOnTouchListener((view, motionEvent) -> true);

        // The keyboard is hidden before the post starts.
        views.btnPost.setOnClickListener(view -> {
            hideKeyboard();
            postReplies();
        });

        views.btnConfirm.setOnClickListener(view -> goToLoginActivity());
        views.btnLogin.setOnClickListener(view -> goToLoginActivity());

        views.notConnectedRefreshLayout.setOnClickListener(view -> {
            getBestReplies();
        });

        views.eTComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 130 bytes in the platform default UTF-8, not 130 characters: 43
                // three-byte characters (129 bytes) fit, while a 44th (132) restores
                // previousString. setText re-enters this watcher with the shorter text, which then
                // takes the else branch.
                if (views.eTComment != null && s.toString().getBytes().length > 130) {
                    views.eTComment.setText(variables.previousString);
                    views.eTComment.setSelection(views.eTComment.getText().length());
                    views.tVNumBytes.setText(UtilFuncs.createNumBytesString(context, variables.previousString.getBytes().length, 130, getThemeType()));
                } else {
                    variables.previousString = s.toString();
                    views.tVNumBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 130, getThemeType()));
                }
                // Post is enabled only for text that is not blank after trimming.
                views.btnPost.setEnabled((s.toString().trim().length() != 0));
            }
        });

        // The overlay covers the input while commenting is unavailable; tapping it opens the login
        // or anonymous sheet.
        views.vAnonymousPost.setOnClickListener(view -> {
            views.dLLoginSelect.show();
        });

        views.btnLoginOrSignUp.setOnClickListener(v -> {
            goToLoginActivity();
        });
        views.btnAnonymous.setOnClickListener(v -> {
            // The tag lets updateLogInStatus open the keyboard; the flag is saved with commit,
            // falling back to apply when commit reports failure.
            views.btnAnonymous.setTag("switchOn");
            if(!pref.edit().putInt("anonymousPostAuthorization", 1).commit()){
                pref.edit().putInt("anonymousPostAuthorization", 1).apply();
            }
            variables.anonymousPostAuthorization = 1;
            views.dLLoginSelect.dismiss();
            updateLogInStatus();
        });
        views.btnCancel.setOnClickListener(v -> {
            views.dLLoginSelect.dismiss();
        });
    }

    /**
     * Picks one of four states: 0 logged out without anonymous consent, 1 anonymous posting, 2
     * email login awaiting confirmation, 3 logged in. Example: logInStatus 1, email unconfirmed
     * and anonymousPostAuthorization 0 fails the first test, passes the second through "!= 1" and
     * lands in state 2; no login with consent 1 fails both tests and gives state 1.
     */
    private void updateLogInStatus(){
        int commentState = 0;
        if (variables.logInStatus == 0 && variables.anonymousPostAuthorization == 0) {
            // neither logged in nor anonymous posting allowed
            commentState = 0;
        } else if ((variables.logInStatus != 0 && !UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) || variables.anonymousPostAuthorization != 1) {
            if(UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && variables.anonymousPostAuthorization == 0){
                //email is logged in but not confirmed and anonymous is not selected
                commentState = 2;
                // State 2 starts a confirmation check whose result reaches
                // checkIfEmailConfirmedView; the subscription is tracked by the inherited
                // disposable manager.
                checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
                getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(variables.userAgent, String.valueOf(variables.userId), variables.locale, pref.getString("EmailId", "")));
            } else {
                // The logged-in state refreshes the account and platform ids that later like and
                // reply requests send.
                variables.accountId = UtilFuncs.getAccountId(pref);
                Pair<String, String> platformAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                variables.auth_platform = platformAndUserId.first;
                variables.platformUserId = platformAndUserId.second;
                commentState = 3;
            }
        } else {
            //anonymous posting allowed
            commentState = 1;
        }

        // Only states 1 and 3 enable the input and byte counter; otherwise the overlay is shown
        // and raised above the input so it receives the taps.
        views.eTComment.setEnabled((commentState == 1 || commentState == 3));
        views.eTComment.requestFocus();
        views.vAnonymousPost.setVisibility((commentState == 1 || commentState == 3) ? View.GONE : View.VISIBLE);
        if(views.vAnonymousPost.getVisibility() == View.VISIBLE){
            views.vAnonymousPost.bringToFront();
        }
        views.tVNumBytes.setVisibility((commentState == 1 || commentState == 3) ? View.VISIBLE : View.GONE);
        // Counter reset to 0 of 130 bytes.
        views.tVNumBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, getThemeType()));
        // The keyboard opens 200 ms later, and only when the input took focus and the anonymous
        // button carries the "switchOn" tag.
        if(views.eTComment.isFocused()) {
            if (views.btnAnonymous.getTag().equals("switchOn")) {
                final InAppBrowserActivity temp = this;
                views.eTComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        temp.showKeyboard();
                    }
                }, 200);
            }
        }
    }

    /**
     * Receives the confirmation check started by updateLogInStatus. Success stores
     * emailLoginConfirmed and runs updateLogInStatus again; errors leave the comment state as it
     * was.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {

        @Override
        public void onSuccess(String result) {
            try{
                pref.edit().putBoolean("emailLoginConfirmed", true).apply();
                updateLogInStatus();
            }catch (Exception e){
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onError(String requestData, Throwable error) {
            try{
                if (error instanceof RetrofitException) {
                    RetrofitException ex = (RetrofitException) error;
                    if (ex.getKind() == RetrofitException.Kind.HTTP) {
                        ex.getResponse().code();
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Fetches best replies with the request built in initVars, showing the progress bar until a
     * result path hides it. An error status, empty body or transport failure hides the list, shows
     * the error container and hides the leave-a-comment prompt; tapping notConnectedRefreshLayout
     * calls this again.
     */
    private void getBestReplies(){
        showProgressLayout();
        Call<ResGetReplies> call = SwipsApiCaller.getRepliesOnANewsOrVideos().getRepliesOnANewsOrVideos(variables.reqGetReplies.getType(), variables.reqGetReplies.getTypeId(), variables.reqGetReplies.getPost_id(),
                variables.reqGetReplies.getUserAgent(), variables.reqGetReplies.getAuthorization(), variables.reqGetReplies.getLanguage(),
                variables.reqGetReplies.getAuth_platform(), variables.reqGetReplies.getAuth_platform_id(), variables.reqGetReplies.getIsBestReply(), variables.reqGetReplies.getIsAscending(),  variables.reqGetReplies.getTime());
        call.enqueue(new Callback<ResGetReplies>() {
            @Override
            public void onResponse(Call<ResGetReplies> call, Response<ResGetReplies> response) {
                try {
                    if (!isThisNetworkError(response.code()) && response.body() != null) {
                        hideNotConnectedMessage();
                        if(views.rVReply.getVisibility() == View.GONE){
                            views.rVReply.setVisibility(View.VISIBLE);
                        }
                        views.fLErrorContainer.setVisibility(View.GONE);
                        runOnUiThread(()-> variables.resGetReplies = response.body());

                        showingBestReplies();
                    } else {
                        views.rVReply.setVisibility(View.GONE);
                        views.fLErrorContainer.setVisibility(View.VISIBLE);
                        removeAllLoadingScreens();
                        if(views.fLLeaveAComment.getVisibility() == View.VISIBLE){
                            views.fLLeaveAComment.setVisibility(View.GONE);
                        }
                        showNotConnectedMessageOrOtherErrorMessage();
                    }

                } catch (Exception e){
                    Timber.e(e);
                }
            }
        @Override
        public void onFailure(Call<ResGetReplies> call, Throwable t) {
            views.rVReply.setVisibility(View.GONE);
            views.fLErrorContainer.setVisibility(View.VISIBLE);
            removeAllLoadingScreens();
            if(views.fLLeaveAComment.getVisibility() == View.VISIBLE){
                views.fLLeaveAComment.setVisibility(View.GONE);
            }
            showNotConnectedMessageOrOtherErrorMessage();
        }});

    }

    private void goToLoginActivity(){
        // The caller marker is INAPPBROWSER_REQUESTCODE, UtilFuncs adds extras derived from this
        // activity's own intent, and the result arrives under LOGINACTIVITY_REQUESTCODE.
        Bundle ba = new Bundle();
        ba.putInt("activityThatCalledLoginOut", Constants.INAPPBROWSER_REQUESTCODE);
        Intent intent = new Intent(context, LogInOrOutActivity.class);

        //region SetBundle
        UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        //endregion

        intent.putExtras(ba);
        startActivityForResult(intent, Constants.LOGINACTIVITY_REQUESTCODE);
    }

    private void postReplies() {
        showProgressLayout();
        // Line breaks become spaces; the text stays in variables.comments so the result event can
        // report its byte length.
        variables.comments = Utils.replaceLineBreaksToSpace(views.eTComment.getText().toString());

        ReqPostReply reqPostReply = new ReqPostReply();
        ReqBodyPostReply reqBodyPostReply = new ReqBodyPostReply();
        Reply reply = new Reply();
        reply.setText(variables.comments);

        reqPostReply.setAuthorization(variables.authorization);
        reqPostReply.setLanguage(variables.language);
        reqPostReply.setUserAgent(variables.userAgent);
        reqPostReply.setType(Utils.getInfoTypeString(variables.infoType));
        reqPostReply.setAuth_platform(variables.auth_platform);
        reqPostReply.setAuth_platform_id(variables.platformUserId);
        // Same best-reply and isAscending "0" query values as getBestReplies, so the response
        // carries a refreshed reply list.
        reqPostReply.setHasBestReply("1");
        reqPostReply.setIsAscending("0");
        reqPostReply.setTypeId(String.valueOf(variables.postId));
        reqPostReply.setPostIds(String.valueOf(variables.postId));

        reqBodyPostReply.setAuth_platform(variables.auth_platform);
        reqBodyPostReply.setUser_id(variables.platformUserId);
        reqBodyPostReply.setReply(reply);
        reqPostReply.setReqBodyPostReply(reqBodyPostReply);

        Call<ResGetReplies> call = SwipsApiCaller.postReply().postAReplyOnANewsOrVideos(reqPostReply.getUserAgent(), reqPostReply.getAuthorization(), reqPostReply.getLanguage(), reqPostReply.getAuth_platform(), reqPostReply.getAuth_platform_id(),
                reqPostReply.getHasBestReply(), reqPostReply.getIsAscending(), reqPostReply.getType(), reqPostReply.getTypeId(), reqPostReply.getPostIds(), reqPostReply.getReqBodyPostReply());
        call.enqueue(new Callback<ResGetReplies>() {
            @Override
            public void onResponse(Call<ResGetReplies> call, Response<ResGetReplies> response) {
                // On success the event is sent with the status, the response is stored, and a
                // locally built reply is inserted at position 0 of both the stored list and the
                // adapter.
                if (!isThisNetworkError(response.code()) && response.body() != null) {
                    sendFAN05RegularEvent(variables.locale, "0", variables.infoType, variables.comments.getBytes().length, variables.postId, String.valueOf(response.code()));
                    if(views.rVReply.getVisibility() == View.GONE){
                        views.rVReply.setVisibility(View.VISIBLE);
                    }
                    views.fLErrorContainer.setVisibility(View.GONE);
                    runOnUiThread(()-> variables.resGetReplies = response.body());

                    Best_replies bestReplies = new Best_replies();
                    bestReplies.setAccount_type("user");
                    // The create time is the start of today from DomainUtils, not the exact
                    // posting moment.
                    bestReplies.setCreate_time(DomainUtils.getBeginningOfCertainDayInLocalTimeInUTC(new Date()));
                    bestReplies.setId(String.valueOf(variables.postId));
                    bestReplies.setText(reqBodyPostReply.getReply().getText());
                    // Logged-in users get their account id parsed as an int and their platform
                    // name; otherwise the anonymous userId and "user" plus that id, e.g. "user57".
                    bestReplies.setAccount_id(variables.logInStatus != 0 ? Integer.parseInt(UtilFuncs.getAccountId(pref)) : variables.userId);
                    bestReplies.setUser_name(variables.logInStatus != 0 ? UtilFuncs.getUserPlatformName(pref) : "user"+variables.userId);

                    variables.resGetReplies.getBest_replies().add(0, bestReplies);
                    variables.adapterBestNewsReply.setMoreBestReplyData(bestReplies);
                    // showingBestReplies below overwrites replyCount from the response's count
                    // block when that block is present.
                    variables.replyCount += 1;

                    showingBestReplies();
                    // The input is cleared only on success, so a retry from createPostAgainPopup
                    // resends the same text.
                    views.eTComment.setText("");
                }
                else {
                    // An empty body reports "909" instead of the status code; a transport failure
                    // sends no event at all.
                    sendFAN05RegularEvent(variables.locale, "0", variables.infoType, variables.comments.getBytes().length, variables.postId, response.body() == null ? "909" : String.valueOf(response.code()));
                    createPostAgainPopup();
                }
            }

            @Override
            public void onFailure(Call<ResGetReplies> call, Throwable t) {
                removeAllLoadingScreens();
                createPostAgainPopup();
            }
        });
    }

    /**
     * Renders the stored response: list and prompts depend on whether best replies exist, then
     * like and reply counts come from its count block. Variables change only when that block
     * exists; otherwise the panel shows zeros while the old values stay. The progress bar is
     * hidden at the end.
     */
    private void showingBestReplies()
    {
        if (variables.resGetReplies.getBest_replies() != null) {
            variables.bestRepliesList = variables.resGetReplies.getBest_replies();
            variables.adapterBestNewsReply.setBestReplyData(variables.bestRepliesList);

            // An empty list hides the list and shows both the error container and the
            // leave-a-comment prompt.
            views.rVReply.setVisibility(variables.resGetReplies.getBest_replies().isEmpty() ? View.GONE : View.VISIBLE);
            views.fLErrorContainer.setVisibility(variables.bestRepliesList.size() > 0 ? View.GONE : View.VISIBLE);
            views.fLLeaveAComment.setVisibility(variables.bestRepliesList.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            views.rVReply.setVisibility(View.GONE);
            views.fLErrorContainer.setVisibility(View.VISIBLE);
            views.fLLeaveAComment.setVisibility(View.VISIBLE);
        }

        if (variables.resGetReplies.getCount() != null) {
            views.cBLike.setChecked(variables.resGetReplies.getCount().getIs_liked() == 1 ? true : false);
            views.tVLikeCount.setText(String.valueOf(variables.resGetReplies.getCount().getLike()));
            views.tVReplyCount.setText(String.valueOf(variables.resGetReplies.getCount().getReply()));
            variables.isLiked = variables.resGetReplies.getCount().getIs_liked();
            variables.likeCount = variables.resGetReplies.getCount().getLike();
            variables.replyCount = variables.resGetReplies.getCount().getReply();
        } else {
            views.tVLikeCount.setText("0");
            views.tVReplyCount.setText("0");
            views.cBLike.setChecked(false);
        }

        removeAllLoadingScreens();
    }

    /**
     * Reply likes put the id in the second slot, ";" + id + ";;;", and use failure codes 2 and 3;
     * the event is sent before the call, with 1 for like and 2 for unlike.
     */
    protected void postOrDeleteReplyLike(String postId, boolean isLike) {
        ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();
        ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();
        reqBodyPostBoardLike.setAuth_platform(variables.auth_platform);
        reqBodyPostBoardLike.setUser_id(variables.platformUserId);

        // reply likes
        reqPostBoardLike.setAuthorization(variables.authorization);
        reqPostBoardLike.setLanguage(variables.language);
        reqPostBoardLike.setPostIds(";" + postId + ";;;");
        reqPostBoardLike.setUserAgent(variables.userAgent);
        reqPostBoardLike.setBody(reqBodyPostBoardLike);

        if (isLike) {
            Call<Response<Void>> call = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
            sendFAN02RegularEvent(variables.locale, String.valueOf(postId), 1, "nr");
            call.enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    if (isThisNetworkError(response.code())) {
                        saveLikeOrDislikeAndSendLog(String.valueOf(postId), String.valueOf(response.code()), 2);
                    }
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(postId), "800", 2);
                }
            });
        } else{
            Call<Response<Void>> call = SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody());
            sendFAN02RegularEvent(variables.locale, String.valueOf(postId), 2, "nr");
            call.enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    if (isThisNetworkError(response.code())) {
                        saveLikeOrDislikeAndSendLog(String.valueOf(postId), String.valueOf(response.code()), 3);
                    }
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(postId), "800", 3);
                }
            });
        }
    }

    /**
     * Full-screen, centred popup after a failed post. Yes dismisses it, clears the field and calls
     * postReplies again; No or a tap on the background dismisses it and re-enables the post
     * button. Outside touches are off, so one of these must be chosen.
     */
    public void createPostAgainPopup(){
        removeAllLoadingScreens();
        try {
            View popUpView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
            ItemViewThreadPopup itemViewThreadPopup = new ItemViewThreadPopup(context, popUpView, regular, robotoBold);

            views.postReplyFailedPopupWindow = new PopupWindow(itemViewThreadPopup.getView());
            views.postReplyFailedPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            views.postReplyFailedPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            final View.OnClickListener cancelButtonClickListener = view -> {
                views.postReplyFailedPopupWindow.dismiss();
                if (views.btnPost != null) {
                    views.btnPost.setEnabled(true);
                }
            };
            views.postReplyFailedPopupWindow.setOutsideTouchable(false);
            views.postReplyFailedPopupWindow.setBackgroundDrawable(null);
            views.postReplyFailedPopupWindow.showAtLocation(views.sLAppBrowserLayout, Gravity.CENTER, 0, 0);

            // add OK button listener
            itemViewThreadPopup.tVPopupTextYes.setOnClickListener(view1 -> {
                if (views.postReplyFailedPopupWindow != null) {
                    views.postReplyFailedPopupWindow.dismiss();
                }
                views.postReplyFailedPopupWindow = null;
                try {
                    hideKeyboard();
                    postReplies();
                    if (views.btnPost != null) {
                        views.btnPost.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            itemViewThreadPopup.tVPopupTextNo.setOnClickListener(cancelButtonClickListener);
            itemViewThreadPopup.postFailedLayout.setOnClickListener(cancelButtonClickListener);
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Both keyboard helpers do nothing when the input or the input method service is missing.
     */
    private void showKeyboard() {
        if (views.eTComment != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(views.eTComment, 0);
            }
        }
    }

    private void hideKeyboard() {
        if (views.eTComment != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(views.eTComment.getWindowToken(), 0);
            }
        }
    }
    /**
     * Shown by getBestReplies and postReplies and hidden by their result paths; INVISIBLE keeps
     * the bar's space in the layout.
     */
    public void showProgressLayout(){
        if (views.pBPreloadView != null){
            views.pBPreloadView.setVisibility(View.VISIBLE);
        }
    }

    public void removeAllLoadingScreens() {
        if (views.pBPreloadView != null){
            views.pBPreloadView.setVisibility(View.INVISIBLE);
        }
    }

    //region Like resend
    // 2: board like failed, 3: board dislike failed, 6: news/video like failed, 7: news/video dislike failed
    final void saveLikeOrDislikeAndSendLog(String postId, String statusCode, int NeedsToBeSaved){
        // Each code calls UtilFuncs with true for the list of the failed action and false for the
        // opposite list in the same slot: slot 1 for codes 2 and 3, slot 3 for 6 and 7. Errors,
        // such as a stored string with too few slots, are logged, and the FAI01 event with the
        // status code is sent in every case, even for an unknown code.
        try {
            switch (NeedsToBeSaved){
                case 2 :
                    variables.likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, variables.likeFailedString[1], postId);
                    variables.dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, variables.dislikeFailedString[1], postId);
                    break;
                case 3 :
                    variables.likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, variables.likeFailedString[1], postId);
                    variables.dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, variables.dislikeFailedString[1], postId);
                    break;
                case 6 :
                    variables.likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, variables.likeFailedString[3], postId);
                    variables.dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, variables.dislikeFailedString[3], postId);
                    break;
                case 7 :
                    variables.likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, variables.likeFailedString[3], postId);
                    variables.dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, variables.dislikeFailedString[3], postId);
                    break;
            }
        } catch (StringIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Timber.e(e);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("val_int", statusCode);
        sendRegularEvent("FAI01", paramsMap);
    }

    /**
     * The current identity is bundled as strings and passed with both slot arrays to the inherited
     * resendFailedLike.
     */
    private void resendFailedLikeOrDislike(){
        Bundle bundle = new Bundle();
        bundle.putString("auth_platform", variables.auth_platform);
        bundle.putString("platformUserId", variables.platformUserId);
        bundle.putString("language", variables.language);
        bundle.putString("userAgent", variables.userAgent);
        bundle.putString("userId", String.valueOf(variables.userId));
        resendFailedLike(variables.likeFailedString, variables.dislikeFailedString, bundle);
    }

    //endregion Like

    //region classes
    private class Views{
        /**
         * Every lookup runs when the holder is constructed, so a field is null when its id is not
         * in the inflated layout.
         */
        SlidingUpPanelLayout sLAppBrowserLayout = findViewById(R.id.inapp_browser_layout);
        ConstraintLayout cLSlider = findViewById(R.id.cLSlider);
        Button btnSlider = findViewById(R.id.btnSlider);
        Button btnSliderClick = findViewById(R.id.btnSliderClick);
        RecyclerView rVReply = findViewById(R.id.rVReply);
        TextView tVMore = findViewById(R.id.tVMore);
        AppCompatCheckBox cBLike = findViewById(R.id.cBLike);
        TextView tVLikeCount = findViewById(R.id.tVLikeCount);
        ImageView iVMoreButton = findViewById(R.id.iVMoreButton);
        ImageView iVReply = findViewById(R.id.iVReply);
        TextView tVReplyCount = findViewById(R.id.tVReplyCount);
        OnKeyPrimeEditText eTComment = findViewById(R.id.inputEditText);
        TextView tVNumBytes = findViewById(R.id.numBytes);
        Button btnPost = findViewById(R.id.btnPost);
        Button btnLogin = findViewById(R.id.btnLogin);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        FrameLayout fLErrorContainer = findViewById(R.id.fLErrorContainer);
        LinearLayout notConnectedRefreshLayout = findViewById(R.id.notConnectedRefreshLayout);
        ImageView iVErrorRefresh = findViewById(R.id.notConnectedRefreshButton);
        FrameLayout fLLeaveAComment = findViewById(R.id.fLLeaveAComment);
        ConstraintLayout cLBestReplyContainer = findViewById(R.id.cLBestReplyContainer);
        ConstraintLayout cLLikeAndReplyContainer = findViewById(R.id.cLLikeAndReplyContainer);
        ProgressBar pBPreloadView = findViewById(R.id.pBPreloadView);
        View vAnonymousPost = findViewById(R.id.vAnonymousPost);
        FrameLayout fLLikeCheckBox = findViewById(R.id.fLLikeCheckBox);
        FrameLayout fLReply = findViewById(R.id.fLReply);
        TextView tVLeaveACommentMessage = findViewById(R.id.tVLeaveACommentMessage);
        /**
         * Filled in initViews from the bottom-sheet layout; postReplyFailedPopupWindow is set by
         * createPostAgainPopup and nulled by its Yes handler.
         */
        View vBottomSheetDialog;
        BottomSheetDialog dLLoginSelect;
        Button btnLoginOrSignUp;
        Button btnAnonymous;
        Button btnCancel;
        PopupWindow postReplyFailedPopupWindow;
    }

    /**
     * Per-screen state shared by the lifecycle methods, WebView callbacks and network callbacks;
     * one instance is created in initVars.
     */
    class Variables{
        float density = 0f;
        Animation translateAnim;
        /**
         * infoType selects the event and request types; a postId of 0 hides the slider and gives
         * plain back handling.
         */
        int infoType, postId, index, entryType;
        String originalTitle;
        String originalUrl, referrer;
        String typeId;
        int isLiked;
        int likeCount;
        int replyCount;

        /**
         * Set by onPageCommitVisible and read by the slider-hiding checks.
         */
        boolean onPageCommitVisible;

        //Reply related
        String locale;
        String userAgent;
        int userId;
        String authorization;
        String language;
        String appLang;
        String country;
        int logInStatus;
        int anonymousPostAuthorization;
        String[] likeFailedString;
        String[] dislikeFailedString;
        String accountId;
        String auth_platform;
        String platformUserId;
        String comments;
        /**
         * Last accepted comment text, restored when an edit goes past 130 bytes.
         */
        String previousString = "";
        ReqGetReplies reqGetReplies;
        ResGetReplies resGetReplies;
        AdapterBestNewsReply adapterBestNewsReply;
        List<Best_replies> bestRepliesList;
        int panelState;
        /**
         * Zeroed together and incremented together, so both always hold the same value.
         */
        int webOverriding;
        int firstLoadingWeb;

        /**
         * Private, so instances come only from this activity.
         */
        private Variables() {}
    }//endregion
}
