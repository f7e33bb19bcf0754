/*
 * Shows the reply thread for one news or video item and lets the user like the item, post replies,
 * and like or delete replies. onCreate injects dependencies first. initVars then reads the intent
 * extras and the "co.normetec.swipssports" preferences into a Variables holder, builds the
 * ReqGetReplies template and logs a page-move event. initViews and initListeners wire up the Views
 * holder, updateLogInStatus decides whether the comment box can be used, and getReplies loads the
 * first page. Replies are paged by creation time: lastItemTime is sent as the cursor, and
 * postProcessingGetReplies moves it forward and detaches the scroll listener once the loaded count
 * reaches the server's reply count. Like requests update the screen before the server answers, and
 * failures are kept in two semicolon-split arrays that are handed back to the base class on
 * refresh and in onPause.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.board.Replies;
import co.normetec.data.swips.model.board.Reply;
import co.normetec.data.swips.model.common.req.ReqBodyDelReply;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqBodyPostReply;
import co.normetec.data.swips.model.common.req.ReqDelReply;
import co.normetec.data.swips.model.common.req.ReqGetReplies;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostReply;
import co.normetec.data.swips.model.common.res.ResGetReplies;
import co.normetec.data.utils.Utils;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;
import co.normetec.swips.views.OnKeyPrimeEditText;
import co.normetec.swips.views.item_view.ItemViewDeletePopup;
import co.normetec.swips.views.item_view.ItemViewPopup;
import co.normetec.swips.views.item_view.ItemViewThreadPopup;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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
 * Implements OnKeyboardVisibilityListener so the global-layout listener added in
 * setKeyboardVisibilityListener can call back into onVisibilityChanged on this activity.
 */
public class ActivityNewsReply extends BaseActivity implements OnKeyboardVisibilityListener {

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;

    /**
     * Both holders stay null until initVars creates them, so every other method relies on onCreate
     * having run initVars first.
     */
    Views views;
    Variables variables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_reply);
        // Injection must come before initVars, because the adapter built there takes the regular
        // and robotoBold typefaces, and updateLogInStatus later uses pref and the presenter.
        getApplicationComponent().inject(this);
        // The order matters: initVars creates the Views holder and the adapter, initListeners
        // creates endableListener, which refresh paths re-attach, and updateLogInStatus reads
        // views and variables filled by the calls before it.
        initVars();
        initViews();
        initListeners();
        updateLogInStatus();
        // The first load runs with lastItemTime set to the current UTC time by initReplyData.
        getReplies();
    }

    private void initVars() {

        variables = new Variables();

        // The field initializers of Views call findViewById while it is being constructed, so this
        // line only works after setContentView has already run in onCreate.
        views = new Views();

        // Mode 0 is MODE_PRIVATE. Settings are read from this named file here, while later code
        // such as updateLogInStatus and onActivityResult reads from the injected pref.
        SharedPreferences mainActivitySetting = this.getSharedPreferences("co.normetec.swipssports", 0);

        // When the intent has no extras bundle, the else branch runs and each getter returns its
        // default. type and typeId become null, postId, isLiked and the counts become 0, infoType
        // becomes 3 and entryType -1, and fromMyPost keeps its field default of false.
        if (getIntent().getExtras() != null) {

            variables.type = getIntent().getExtras().getString("type", "");

            variables.typeId = getIntent().getExtras().getString("typeId", "");

            variables.postId = getIntent().getExtras().getInt("postId", 0);

            variables.isLiked = getIntent().getExtras().getInt("is_Liked", 0);

            variables.likeCount = getIntent().getExtras().getInt("likeCount", 0);

            variables.replyCount = getIntent().getExtras().getInt("replyCount", 0);

            variables.isNewsShow = getIntent().getExtras().getInt("isNewsShow", 0);

            variables.index = getIntent().getExtras().getInt("index", 0);

            // The default infoType of 3 is the same value this screen later passes to the in-app
            // browser.
            variables.infoType = getIntent().getExtras().getInt("infoType", 3);

            variables.entryType = getIntent().getExtras().getInt("entryType", -1);

            variables.fromMyPost = getIntent().getExtras().getBoolean("fromMyPost", false);

        } else {
            variables.type = getIntent().getStringExtra("type");

            variables.typeId = getIntent().getStringExtra("typeId");

            variables.postId = getIntent().getIntExtra("postId", 0);

            variables.isLiked = getIntent().getIntExtra("is_Liked", 0);

            variables.likeCount = getIntent().getIntExtra("likeCount", 0);

            variables.replyCount = getIntent().getIntExtra("replyCount", 0);

            variables.isNewsShow = getIntent().getIntExtra("isNewsShow", 0);

            variables.infoType = getIntent().getIntExtra("infoType", 3);

            variables.entryType = getIntent().getIntExtra("entryType", -1);

            variables.index = getIntent().getIntExtra("index", 0);
        }

        // userId is the stored "AnonymousKey" integer and is also the basis of the authorization
        // header built below.
        variables.userAgent = mainActivitySetting.getString("userAgent", "");
        variables.userId = mainActivitySetting.getInt("AnonymousKey", 0);
        variables.language = mainActivitySetting.getString("Language", "en");
        variables.country = mainActivitySetting.getString("Country", "");
        variables.logInStatus = mainActivitySetting.getInt("logInType", 0);
        variables.anonymousPostAuthorization = mainActivitySetting.getInt("anonymousPostAuthorization", 0);

        variables.accountId = UtilFuncs.getAccountId(mainActivitySetting);

        // The default " ; ; ; ; " splits into five single-space entries at indexes 0 to 4, and
        // saveLikeOrDislikeAndSendLog writes to indexes 1 and 3. String.split drops trailing empty
        // strings, so a stored value such as "a;b;;;" yields only two entries, and the write to
        // index 3 then throws inside that method's catch-all.
        variables.likeFailedString = mainActivitySetting.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        variables.dislikeFailedString = mainActivitySetting.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");

        Pair<String, String> authPlatformAndPlatformId = UtilFuncs.getAuthPlatformNameAndUserId(mainActivitySetting);

        // The authorization is derived from the anonymous key, not from the logged-in account id
        // read above.
        variables.authorization = SwipsApi.createAuthorization(String.valueOf(variables.userId));

        // appLang keeps only the first comma-separated part of the language, so "en,ko" gives
        // "en". It is used only by the delete-reply request.
        variables.appLang = variables.language.split(",")[0];

        variables.auth_platform = authPlatformAndPlatformId.first;
        variables.platformUserId = authPlatformAndPlatformId.second;

        // With an empty country the locale ends in a bare dash, for example "en-".
        variables.locale = variables.language + "-" + variables.country;

        variables.adapterNewsReply = new AdapterNewsReply(this, regular, robotoBold);

        // The density is a pixel-per-dp scale such as 2.625, used for image sizes, popup sizes and
        // offsets.
        variables.density = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        // The RecyclerView must already carry a LinearLayoutManager here, or the cast fails.
        // createDeleteReplyPopup uses lm to turn adapter positions into on-screen child views.
        variables.lm = (LinearLayoutManager) views.rVReply.getLayoutManager();

        // This must run before the template below, because setTime reads the lastItemTime that
        // initReplyData has just set.
        initReplyData();

        // variables was created a few lines above, so this builds the template once per creation.
        // Later loads only change its time field.
        if (variables.reqGetReplies == null) {
            variables.reqGetReplies = new ReqGetReplies();
            // typeId and post_id are both filled from postId, not from the "typeId" extra.
            variables.reqGetReplies.setType(Utils.getInfoTypeString(variables.infoType));
            variables.reqGetReplies.setTypeId(String.valueOf(variables.postId));
            variables.reqGetReplies.setPost_id(String.valueOf(variables.postId));
            variables.reqGetReplies.setUserAgent(variables.userAgent);
            variables.reqGetReplies.setAuthorization(variables.authorization);
            variables.reqGetReplies.setLanguage(variables.language);
            variables.reqGetReplies.setAuth_platform(variables.auth_platform);
            variables.reqGetReplies.setAuth_platform_id(variables.platformUserId);
            variables.reqGetReplies.setTime(variables.lastItemTime);
            // Both flags are sent as the string "0", not as booleans.
            variables.reqGetReplies.setIsAscending("0");
            variables.reqGetReplies.setIsBestReply("0");
        }

        // The preview fields are always read with getStringExtra, whichever branch filled the
        // other values, and only when isNewsShow is 1.
        if (variables.isNewsShow == 1) {
            variables.newsTitle = getIntent().getStringExtra("title");
            variables.newsImageUrl = getIntent().getStringExtra("imageUrl");
            variables.newsSource = getIntent().getStringExtra("source");
            variables.newsUrl = getIntent().getStringExtra("newsUrl");
        }

        Map<String, String> attributes = new ArrayMap<>();
        attributes.put("val_int", String.valueOf(variables.postId));
        attributes.put("type", "ne");
        attributes.put("locale", variables.language + "-" + variables.country);
        // With an extras bundle the "ad" value defaults to "[]". Without one it comes from
        // UtilFuncs.adOnlyString on the intent.
        attributes.put("ad",
                getIntent().getExtras() != null ?
                        getIntent().getExtras().getString("ad", "[]")
                        :
                        UtilFuncs.adOnlyString(getIntent()));
        attributes.put("prev",
                mainActivitySetting.getString("prev", ""));
        // The base class sends the MI06 page-move event with the post id, the fixed type "ne", the
        // locale, the ad data and the stored "prev" value.
        sendPageMoveEvent("MI06", attributes);
    }


    private void initViews() {

        // The bottom sheet layout is inflated with no parent. Its three buttons are looked up on
        // this view because they are not part of the activity layout.
        views.vBottomSheetDialog = getLayoutInflater().inflate(R.layout.dialog_anonymous_post, null);
        views.btnLoginOrSignUp = views.vBottomSheetDialog.findViewById(R.id.btnLoginOrSignup);
        views.btnAnonymous = views.vBottomSheetDialog.findViewById(R.id.btnAnonymous);
        views.btnCancel = views.vBottomSheetDialog.findViewById(R.id.btnCancel);

        views.eTComment.setCursorVisible(true);

        views.tVLikeCount.setTypeface(regular);
        views.tVReplyCount.setTypeface(regular);
        views.btnLoginOrSignUp.setTypeface(regular);
        views.btnAnonymous.setTypeface(regular);
        views.btnCancel.setTypeface(regular);
        views.tVWriteSomethingText.setTypeface(regular);

        views.btnLogin.setTypeface(robotoBold);
        views.btnConfirm.setTypeface(robotoBold);
        views.btnPost.setTypeface(robotoBold);

        views.tVWriteSomethingText.setTypeface(regular);
        views.tVNumBytes.setTypeface(regular);
        views.tVViewMore.setTypeface(regular);
        views.tVNewsAndVideoTitle.setTypeface(regular);

        views.eTComment.setTypeface(regular);

        // These intent-supplied counts show until postProcessingGetReplies replaces them with the
        // server's counts on a first page.
        views.tVLikeCount.setText(String.valueOf(variables.likeCount));
        views.tVReplyCount.setText(String.valueOf(variables.replyCount));
        views.cBLike.setChecked(variables.isLiked == 1);

        // The text watcher enables the button only once the comment has non-blank text.
        views.btnPost.setEnabled(false);

        views.eTComment.setHint(getString(R.string.SS111));

        views.btnPost.setVisibility(View.VISIBLE);

        if (variables.isNewsShow == 1) {
            views.gRNewsPreview.setVisibility(View.VISIBLE);

            views.tVNewsAndVideoTitle.setText(variables.newsTitle);

            // The int cast binds to density before the multiplication, so a density of 2.625 gives
            // 2 * 50 = 100 by 2 * 30 = 60 pixels. This differs from the popup sizing in
            // createDeleteReplyPopup.
            Glide.with(this)
                    .load(variables.newsImageUrl)
                    .placeholder(R.drawable.an_img)
                    .error(R.drawable.an_img)
                    .centerCrop()
                    .override((int) variables.density * 50, (int) variables.density * 30)
                    .into(views.iVNewsImage);
        } else {
            views.gRNewsPreview.setVisibility(View.GONE);
        }

        // The dialog is created once and reused. It is shown by tapping vAnonymousPost and
        // dismissed by its own buttons or after a login result.
        views.dLLoginSelect = new BottomSheetDialog(this, R.style.SheetDialog);
        views.dLLoginSelect.setContentView(views.vBottomSheetDialog);

        // The swipe-refresh layout is handed to the base class's not-connected handling.
        createNotConnectedHandler(views.sRLRefresh);

        views.rVReply.setAdapter(variables.adapterNewsReply);
    }

    private void initListeners() {

        // The checkbox has already toggled its own checked state when this runs. The handler flips
        // isLiked and the count to match, then sends the request in the background.
        views.cBLike.setOnClickListener(v -> {
            ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();

            ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();

            reqBodyPostBoardLike.setAuth_platform(variables.auth_platform);
            reqBodyPostBoardLike.setUser_id(variables.platformUserId);
            reqPostBoardLike.setBody(reqBodyPostBoardLike);

            reqPostBoardLike.setLanguage(variables.language);

            reqPostBoardLike.setUserAgent(variables.userAgent);

            reqPostBoardLike.setAuthorization(SwipsApi.createAuthorization(String.valueOf(variables.userId)));


            // Any type other than "ne" or "vo" leaves postIds unset and sends no FAN02 event, but
            // the request below is still made.
            if (variables.type.equals("ne")) {
                // The post id is placed in a five-field semicolon list: field 3 for news
                // (";;;12;") and field 4 for video (";;;;12"). Reply likes put theirs in field 1.
                reqPostBoardLike.setPostIds(";;;" + variables.postId + ";");
                // The action code is 2 when the item was already liked (an unlike) and 1
                // otherwise. It is read before isLiked flips below, so it describes the action
                // being taken.
                sendFAN02RegularEvent(variables.locale, String.valueOf(variables.postId), variables.isLiked == 1 ? 2 : 1, "ne");
            } else if (variables.type.equals("vo")) {
                reqPostBoardLike.setPostIds(";;;;" + variables.postId);
                sendFAN02RegularEvent(variables.locale, String.valueOf(variables.postId), variables.isLiked == 1 ? 2 : 1, "vo");
            }


            // The screen is updated before the server answers and is not rolled back on failure.
            // Instead the failure is stored for a resend.
            if (variables.isLiked == 1) {
                // the user has already liked, delete like

                if (variables.likeCount <= 0) {
                    views.tVLikeCount.setText("0");
                    variables.likeCount = 0;
                } else {
                    views.tVLikeCount.setText(String.valueOf(variables.likeCount - 1));
                    variables.likeCount = variables.likeCount - 1;
                }
                variables.isLiked = 0;

                SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody()).enqueue(new Callback<Response<Void>>() {
                    @Override
                    public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                        // Only codes that isThisNetworkError accepts are recorded, under request
                        // kind 7 (news or video unlike).
                        if (isThisNetworkError(response.code())) {
                            saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), String.valueOf(response.code()), 7);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<Void>> call, Throwable t) {
                        // A transport failure has no HTTP code, so the code string "800" is
                        // recorded.
                        saveLikeOrDislikeAndSendLog(String.valueOf(variables.postId), "800", 7);
                    }
                });

            } else {
                // the user has not yet liked
                views.tVLikeCount.setText(String.valueOf(variables.likeCount + 1));
                variables.likeCount = variables.likeCount + 1;
                variables.isLiked = 1;

                SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(reqPostBoardLike.getUserAgent(), reqPostBoardLike.getAuthorization(), reqPostBoardLike.getLanguage(), reqPostBoardLike.getPostIds(), reqPostBoardLike.getBody()).enqueue(new Callback<Response<Void>>() {
                    @Override
                    public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                        // Failed likes are recorded under request kind 6, which
                        // saveLikeOrDislikeAndSendLog files in slot 3.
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
        });

        // performClick toggles the checkbox and runs its listener, so the larger frame acts
        // exactly like a tap on the checkbox.
        views.fLLikeCheckBox.setOnClickListener(v -> {
            views.cBLike.performClick();
        });

        views.eTComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 130 bytes in the platform's default encoding, not 130 characters.
                // In UTF-8, 130 ASCII letters fit, but a 3-byte character added after 128 bytes
                // gives 131 and is rejected.
                if (views.eTComment != null && s.toString().getBytes().length > 130) {
                    // Restoring the last accepted text fires this watcher again with text under
                    // the limit. That nested call stores it as previousString before the cursor is
                    // moved to the end.
                    views.eTComment.setText(variables.previousString);
                    views.eTComment.setSelection(views.eTComment.getText().length());
                    views.tVNumBytes.setText(UtilFuncs.createNumBytesString(context, variables.previousString.getBytes().length, 130, getThemeType()));
                } else {
                    variables.previousString = s.toString();
                    views.tVNumBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 130, getThemeType()));
                }

                // This runs on both paths, so the Post button follows whatever text remains after
                // a rejected edit.
                views.btnPost.setEnabled(s.toString().trim().length() != 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // The back arrow goes through onBackPressed so the caller still gets the updated counts in
        // the result bundle.
        views.fLMoveBack.setOnClickListener(v -> onBackPressed());

        // A refresh resets the cursor and lists, retries stored like failures, and re-attaches the
        // scroll listener, which postProcessingGetReplies removes once every reply is loaded. It
        // then loads the first page again.
        views.sRLRefresh.setOnRefreshListener(() -> {
            initReplyData();

            resendFailedLikeOrDislike();

            views.rVReply.addOnScrollListener(variables.endableListener);

            getReplies();
        });

        views.btnPost.setOnClickListener(v -> {
            postCommentsAndGetReplies();
            hideKeyboard();
        });


        views.btnConfirm.setOnClickListener(v -> {
            goToLoginActivity();
        });
        views.btnLogin.setOnClickListener(v -> {
            goToLoginActivity();
        });

        // vAnonymousPost covers the input while the user is not allowed to post, so any tap on the
        // input area opens the login-or-anonymous sheet.
        views.vAnonymousPost.setOnClickListener(v -> {
            // show dialog box of LoginOrSignUp
            views.dLLoginSelect.show();
        });


        views.btnCancel.setOnClickListener(v -> {

            views.dLLoginSelect.dismiss();
        });


        views.btnAnonymous.setOnClickListener(v -> {

            // updateLogInStatus compares this tag with "switchOn" before opening the keyboard.
            views.btnAnonymous.setTag("switchOn");

            // commit writes synchronously and returns false on failure, in which case the same
            // value is queued again with apply.
            if (!(pref.edit().putInt("anonymousPostAuthorization", 1).commit()))
                pref.edit().putInt("anonymousPostAuthorization", 1).apply();

            // The in-memory flag is set too, because updateLogInStatus reads variables, not the
            // preference.
            variables.anonymousPostAuthorization = 1;

            views.dLLoginSelect.dismiss();

            updateLogInStatus();
        });


        views.btnLoginOrSignUp.setOnClickListener(v -> {
            goToLoginActivity();
        });


        // Taps do nothing unless the news preview is shown. The current counts are passed so the
        // browser screen can show them and send back changes.
        views.iVNewsDetailContainer.setOnClickListener(v -> {
            if (variables.isNewsShow == 1) {
                Intent intent = new Intent(this, InAppBrowserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", variables.newsTitle);
                bundle.putString("source", variables.newsSource);
                bundle.putString("newsUrl", variables.newsUrl);
                bundle.putInt("infoType", 3);
                bundle.putString("typeId", variables.typeId);
                bundle.putInt("postId", variables.postId);
                bundle.putInt("is_Liked", variables.isLiked);
                bundle.putInt("likeCount", variables.likeCount);
                bundle.putInt("replyCount", variables.replyCount);
                intent.putExtras(bundle);

                ArrayMap<String, String> attributes = new ArrayMap<>();
                attributes.put("locale", variables.locale);
                attributes.put("type", Utils.getInfoTypeString(variables.infoType));
                attributes.put("content_id", String.valueOf(variables.postId));
                sendRegularEvent("FAN11", attributes);

                // With fromMyPost set, the browser is started without a request code, so
                // onActivityResult gets no counts back when it returns. The bundle is passed as
                // the second argument of startActivity.
                if (variables.fromMyPost) {
                    startActivity(intent, bundle);
                } else {
                    startActivityForResult(intent, Constants.INAPPBROWSER_REQUESTCODE);
                }
            }
        });

        // onLoadMore removes any refresh footer, moves the request cursor to lastItemTime and
        // fetches the next page. postProcessingGetReplies calls loadingDone after each page that
        // has a replies list.
        variables.endableListener = new EndableRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int current_page) {
                variables.adapterNewsReply.removeRefreshButton();
                variables.reqGetReplies.setTime(variables.lastItemTime);
                getReplies();
            }
        };
        // The listener is configured before it is first attached.
        variables.endableListener.setFetchUpDone(true);
        variables.endableListener.loadingDone();
        variables.endableListener.setVisibleThresholdTop(0);
        views.rVReply.addOnScrollListener(variables.endableListener);

        // Registered last, after all views exist, because onVisibilityChanged touches gRSocialBar.
        setKeyboardVisibilityListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stored like failures are retried whenever the screen goes to the background. Any
        // exception is only logged so onPause always completes.
        try {
            resendFailedLikeOrDislike();
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // The bundle carries the possibly changed counts, plus the index and entryType received at
        // launch, back to the calling screen through the base class.
        Bundle bundle = new Bundle();
        bundle.putInt("postId", variables.postId);
        bundle.putInt("likeCount", variables.likeCount);
        bundle.putInt("replyCount", variables.replyCount);
        bundle.putInt("is_Liked", variables.isLiked);
        bundle.putInt("index", variables.index);
        bundle.putInt("entryType", variables.entryType);

        super.onBackPressedWithParameter(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A null data intent throws inside this try and is only logged, so neither branch
            // runs.
            if (data.getExtras() != null) {
                if (requestCode == Constants.LOGINACTIVITY_REQUESTCODE) {
                    // The login status is read again from pref, since the login screen may have
                    // changed it.
                    variables.logInStatus = pref.getInt("logInType", 0);
                    boolean emailLoginConfirmed = pref.getBoolean("emailLoginConfirmed", false);
                    // The input state is recomputed unless the stored status is 0 while the email
                    // is marked confirmed.
                    if (variables.logInStatus != 0 || !emailLoginConfirmed)
                        updateLogInStatus();

                    if (views.dLLoginSelect.isShowing())
                        views.dLLoginSelect.dismiss();
                } else if (requestCode == Constants.INAPPBROWSER_REQUESTCODE) {

                    // The browser screen may have liked or replied, so its returned values replace
                    // the local counts, with 0 when a key is missing.
                    variables.likeCount = data.getExtras().getInt("likeCount", 0);
                    variables.replyCount = data.getExtras().getInt("replyCount", 0);
                    variables.isLiked = data.getExtras().getInt("is_Liked", 0);

                    views.tVLikeCount.setText(String.valueOf(variables.likeCount));
                    views.cBLike.setChecked(variables.isLiked == 1);
                    views.tVReplyCount.setText(String.valueOf(variables.replyCount));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }


    /**
     * Receives the result of the email-confirmation check started in updateLogInStatus when status
     * is 2.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String response) {

            try {
                // On success the confirmation is stored and the status recomputed, and
                // updateLogInStatus reads it through UtilFuncs.isEmailLoggedInButNotConfirmed.
                pref.edit().putBoolean("emailLoginConfirmed", true).apply();

                updateLogInStatus();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

        }

        @Override
        public void onError(String tag, Throwable e) {
            // Errors leave the input state unchanged. Only exceptions raised while inspecting the
            // error are reported.
            try {
                if (e instanceof RetrofitException) {
                    if (((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) {
                        ((RetrofitException) e).getResponse().code();
                    }
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    };

    private void updateLogInStatus() {

        // Tracing the branches: logInStatus 0 with anonymous flag 0 gives 0. logInStatus 0 with
        // flag 1 gives 1. A nonzero status with a confirmed email gives 3 for either flag. A
        // nonzero status with an unconfirmed email gives 2 with flag 0 and 1 with flag 1.
        int status;
        // status 0 -> not logged in
        // status 1 -> anonymous post
        // status 2 -> if Email is not confirmed
        // status 3 -> logged in

        if (variables.logInStatus == 0 && variables.anonymousPostAuthorization == 0)
            status = 0;
        else if ((variables.logInStatus != 0 && !(UtilFuncs.isEmailLoggedInButNotConfirmed(pref))) || variables.anonymousPostAuthorization != 1) {
            if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && variables.anonymousPostAuthorization == 0) {
                status = 2;

                // The check runs asynchronously: its disposable goes to the base class's manager
                // and its result comes back to checkIfEmailConfirmedView.
                checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);

                getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(variables.userAgent,
                        String.valueOf(variables.userId),
                        variables.locale,
                        pref.getString("EmailId", "")));

            } else {
                // A login may have happened since initVars, so the account and platform ids are
                // re-read from pref for later requests.
                variables.accountId = UtilFuncs.getAccountId(pref);

                Pair<String, String> authPlatformAndPlatformId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                variables.auth_platform = authPlatformAndPlatformId.first;
                variables.platformUserId = authPlatformAndPlatformId.second;

                status = 3;
            }
        } else
            status = 1;

        // Only statuses 1 and 3 may type. For 0 and 2 the overlay is shown and brought to the
        // front so it takes the taps.
        views.eTComment.setEnabled(status == 1 || status == 3);
        views.eTComment.requestFocus();

        views.vAnonymousPost.setVisibility(status == 1 || status == 3 ? View.GONE : View.VISIBLE);

        views.tVNumBytes.setVisibility(status == 1 || status == 3 ? View.VISIBLE : View.GONE);

        if (views.vAnonymousPost.getVisibility() == View.VISIBLE)
            views.vAnonymousPost.bringToFront();

        // The byte counter resets to 0 of 130 on every status change, whatever text is in the box.
        views.tVNumBytes.setText(UtilFuncs.createNumBytesString(this.context, 0, 130, getThemeType()));

        // The keyboard is opened 200 ms later, and only when the input has focus and the anonymous
        // button carries the "switchOn" tag.
        if (views.eTComment.isFocused() && views.btnAnonymous.getTag().equals("switchOn"))
            views.eTComment.postDelayed(this::showKeyboard, 200);

    }

    /**
     * Resets paging so the next response counts as a first page. A null resGetReplies selects the
     * full-screen error path in getReplies, and a null repliesList selects the first-page branch
     * of postProcessingGetReplies. The adapter's lists are cleared in place.
     */
    final void initReplyData() {
        // The cursor starts at the current UTC time, so the first request asks for replies up to
        // now.
        variables.lastItemTime = DomainUtils.getUTCTimeStringFromDate(new Date());
        variables.adapterNewsReply.mRepliesIds.clear();
        variables.adapterNewsReply.mReplies.clear();
        variables.resGetReplies = null;
        variables.repliesList = null;
    }

    public void getReplies() {

        showProgressLayout();

        // The cursor is copied into the shared request template on every call, so each load uses
        // the lastItemTime current at that moment.
        variables.reqGetReplies.setTime(variables.lastItemTime);
        // Any footer refresh row from an earlier failed page load is removed before a new load
        // starts.
        variables.adapterNewsReply.removeRefreshButton();

        SwipsApiCaller.getRepliesOnANewsOrVideos().getRepliesOnANewsOrVideos(
                variables.reqGetReplies.getType(),
                variables.reqGetReplies.getTypeId(),
                variables.reqGetReplies.getPost_id(),
                variables.reqGetReplies.getUserAgent(),
                variables.reqGetReplies.getAuthorization(),
                variables.reqGetReplies.getLanguage(),
                variables.reqGetReplies.getAuth_platform(),
                variables.reqGetReplies.getAuth_platform_id(),
                variables.reqGetReplies.getIsBestReply(),
                variables.reqGetReplies.getIsAscending(),
                variables.reqGetReplies.getTime()
        ).enqueue(new Callback<ResGetReplies>() {
            @Override
            public void onResponse(Call<ResGetReplies> call, Response<ResGetReplies> response) {

                removeAllLoadingScreens();
                views.sRLRefresh.setRefreshing(false);

                try {
                    // A null resGetReplies means no page has been shown yet. A failure then hides
                    // the list, the prompt and the preview and shows the error message. Once a
                    // page is shown, a failure only adds a refresh row at the end, so loaded
                    // replies stay visible.
                    if (variables.resGetReplies == null) {

                        if (isThisNetworkError(response.code()) || response.body() == null) {
                            views.rVReply.setVisibility(View.GONE);
                            if (views.cLLeaveAComment.getVisibility() == View.VISIBLE) {
                                views.cLLeaveAComment.setVisibility(View.GONE);
                            }

                            if (views.gRNewsPreview.getVisibility() == View.VISIBLE)
                                views.gRNewsPreview.setVisibility(View.GONE);

                            showNotConnectedMessageOrOtherErrorMessage();
                        } else {
                            if (response.body() != null) {
                                hideNotConnectedMessage();

                                if (views.rVReply.getVisibility() == View.GONE)
                                    views.rVReply.setVisibility(View.VISIBLE);

                                if (views.gRNewsPreview.getVisibility() == View.GONE && variables.isNewsShow == 1)
                                    views.gRNewsPreview.setVisibility(View.VISIBLE);

                                // postProcessingGetReplies reads resGetReplies on the next line.
                                // runOnUiThread runs the action at once when called on the UI
                                // thread, and this order depends on that.
                                runOnUiThread(() -> variables.resGetReplies = response.body());

                                postProcessingGetReplies();
                            }
                        }
                    } else {
                        if (isThisNetworkError(response.code()) || response.body() == null) {
                            // A Replies item with view type 1 is the refresh footer row. The next
                            // getReplies or onLoadMore removes it before loading again.
                            Replies replies = new Replies();
                            replies.setViewType(1);
                            variables.adapterNewsReply.addRefreshButton(replies);
                        } else {
                            runOnUiThread(() -> variables.resGetReplies = response.body());
                            postProcessingGetReplies();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }

            }

            @Override
            public void onFailure(Call<ResGetReplies> call, Throwable t) {
                removeAllLoadingScreens();
                views.sRLRefresh.setRefreshing(false);

                // Transport failures take the same first-page versus later-page split as error
                // responses above.
                if (variables.resGetReplies == null) {
                    views.rVReply.setVisibility(View.GONE);
                    if (views.cLLeaveAComment.getVisibility() == View.VISIBLE) {
                        views.cLLeaveAComment.setVisibility(View.GONE);
                    }

                    if (views.gRNewsPreview.getVisibility() == View.VISIBLE)
                        views.gRNewsPreview.setVisibility(View.GONE);

                    showNotConnectedMessageOrOtherErrorMessage();
                } else {
                    Replies replies = new Replies();
                    replies.setViewType(1);
                    variables.adapterNewsReply.addRefreshButton(replies);
                }
            }
        });
    }

    private void postCommentsAndGetReplies() {

        showProgressLayout();

        // Line breaks in the comment become spaces before sending, and the byte length later
        // logged with FAN05 is measured on this converted text.
        variables.comments = Utils.replaceLineBreaksToSpace(views.eTComment.getText().toString());

        ReqPostReply reqPostReply = new ReqPostReply();

        ReqBodyPostReply reqBodyPostReply = new ReqBodyPostReply();

        Reply reply = new Reply();
        reply.setText(variables.comments);

        reqPostReply.setAuthorization(variables.authorization);
        reqPostReply.setLanguage(variables.language);
        reqPostReply.setUserAgent(variables.userAgent);
        reqPostReply.setType(Utils.getInfoTypeString(variables.infoType));
        reqPostReply.setTypeId(String.valueOf(variables.postId));
        // typeId and postIds both carry postId, matching the fields used when loading replies.
        reqPostReply.setPostIds(String.valueOf(variables.postId));
        reqPostReply.setIsAscending("0");

        reqBodyPostReply.setAuth_platform(variables.auth_platform);
        reqBodyPostReply.setUser_id(variables.platformUserId);
        reqBodyPostReply.setReply(reply);

        reqPostReply.setReqBodyPostReply(reqBodyPostReply);

        SwipsApiCaller.postReply().postAReplyOnANewsOrVideos(
                reqPostReply.getUserAgent(),
                reqPostReply.getAuthorization(),
                reqPostReply.getLanguage(),
                reqPostReply.getAuth_platform(),
                reqPostReply.getAuth_platform_id(),
                reqPostReply.getHasBestReply(),
                reqPostReply.getIsAscending(),
                reqPostReply.getType(),
                reqPostReply.getTypeId(),
                reqPostReply.getPostIds(),
                reqPostReply.getReqBodyPostReply()).

                enqueue(new Callback<ResGetReplies>() {
                    @Override
                    public void onResponse(Call<ResGetReplies> call, Response<ResGetReplies> response) {

                        removeAllLoadingScreens();

                        if (isThisNetworkError(response.code()) || response.body() == null) {
                            // FAN05 logs the comment's byte length with the HTTP code, or with
                            // "909" when the body is null.
                            sendFAN05RegularEvent(variables.locale, "0", variables.infoType, variables.comments.getBytes().length, variables.postId, response.body() == null ? "909" : String.valueOf(response.code()));
                            // The text stays in the box on failure, so a retry from the popup
                            // sends it again.
                            promptPostAgainView();
                        } else {
                            sendFAN05RegularEvent(variables.locale, "0", variables.infoType, variables.comments.getBytes().length, variables.postId, String.valueOf(response.code()));

                            if (views.rVReply.getVisibility() == View.GONE)
                                views.rVReply.setVisibility(View.VISIBLE);
                            hideNotConnectedMessage();

                            // initReplyData must run before postProcessingGetReplies so
                            // repliesList is null and the new reply is inserted at the top of a
                            // fresh first page. The scroll listener is re-attached because an
                            // earlier full load may have removed it.
                            runOnUiThread(() -> {

                                initReplyData();

                                views.rVReply.addOnScrollListener(variables.endableListener);

                                variables.resGetReplies = response.body();
                            });

                            // The posted reply is built locally and inserted at the top. Its id
                            // comes from the response, and its author is shown as the platform
                            // name when logged in, or as "user" plus userId otherwise, for example
                            // "user4821".
                            variables.replies = new Replies();
                            variables.replies.setId(variables.resGetReplies.getId());
                            variables.replies.setText(variables.comments);
                            variables.replies.setUser_name(variables.logInStatus != 0 ? UtilFuncs.getUserPlatformName(pref) : "user" + String.valueOf(variables.userId));
                            variables.replies.setAccount_type(variables.logInStatus != 0 ? "user" : "anom");
                            // A logged-in account id is parsed from its stored string into an int.
                            // Anonymous replies use the anonymous key.
                            variables.replies.setAccount_id(variables.logInStatus != 0 ? Integer.parseInt(UtilFuncs.getAccountId(pref)) : variables.userId);
                            variables.replies.setCreate_time(DomainUtils.getUTCTimeStringFromDate(new Date()));
                            variables.replies.setIs_liked(0);

                            postProcessingGetReplies();
                            // The box is cleared only after success. This fires the text watcher,
                            // which resets the byte counter and disables Post.
                            views.eTComment.setText("");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResGetReplies> call, Throwable t) {
                        removeAllLoadingScreens();
                        promptPostAgainView();
                    }
                });
    }

    private void postProcessingGetReplies() {

        // A null list means the response had no replies field, and only the leave-a-comment prompt
        // is shown.
        List<Replies> replies = variables.resGetReplies.getReplies();

        if (replies != null) {

            // Marks the page load finished so the scroll listener can request another page.
            variables.endableListener.loadingDone();

            if (variables.repliesList == null) {
                variables.repliesList = variables.resGetReplies.getReplies();

                // A reply posted from this screen is put in front once and then cleared, so later
                // pages don't repeat it.
                if (variables.replies != null) {
                    variables.repliesList.add(0, variables.replies);
                    variables.replies = null;
                }

                // setReplies returns a size that is compared with replyCount below to decide when
                // paging stops.
                variables.repliesSize = variables.adapterNewsReply.setReplies(variables.repliesList);

                // Only a first page replaces the like and reply counts and the liked state with
                // the server's values.
                if (variables.resGetReplies.getCount() != null) {
                    views.tVLikeCount.setText(String.valueOf(variables.resGetReplies.getCount().getLike()));
                    views.tVReplyCount.setText(String.valueOf(variables.resGetReplies.getCount().getReply()));
                    views.cBLike.setChecked(variables.resGetReplies.getCount().getIs_liked() == 1);
                    variables.isLiked = variables.resGetReplies.getCount().getIs_liked();
                    variables.likeCount = variables.resGetReplies.getCount().getLike();
                    variables.replyCount = variables.resGetReplies.getCount().getReply();
                }
            } else {
                variables.repliesList = variables.resGetReplies.getReplies();
                variables.repliesSize = variables.adapterNewsReply.setReplies(variables.repliesList);
            }

            if (!variables.resGetReplies.getReplies().isEmpty()) {
                // The cursor moves to the creation time of the last reply in this page, so the
                // next request continues from there. An empty page leaves the cursor unchanged.
                variables.lastItemTime = variables.repliesList.get(variables.repliesList.size() - 1).getCreate_time();
            }


            // Paging stops once the adapter holds at least replyCount items: with a reply count of
            // 25 and 25 loaded, the listener is removed. With a count of 0, the first page always
            // removes it. Refresh, posting and deleting add it back.
            if (variables.repliesSize >= variables.replyCount) {
                views.rVReply.removeOnScrollListener(variables.endableListener);
            }

            // The prompt follows the size of the latest page only.
            views.cLLeaveAComment.setVisibility(variables.resGetReplies.getReplies().size() > 0 ? View.GONE : View.VISIBLE);
        } else
            views.cLLeaveAComment.setVisibility(View.VISIBLE);
    }

    private void goToLoginActivity() {
        Bundle args = new Bundle();
        // The login screen is told which screen called it. Its answer comes back through
        // onActivityResult under LOGINACTIVITY_REQUESTCODE.
        args.putInt("activityThatCalledLoginOut", Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE);

        Intent intent = new Intent(this, LogInOrOutActivity.class);

        // Data from this activity's intent is copied into the login intent by UtilFuncs.
        UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());

        intent.putExtras(args);

        startActivityForResult(intent, Constants.LOGINACTIVITY_REQUESTCODE);
    }

    /**
     * Likes or unlikes a single reply using the same endpoints as item likes. It changes no views
     * itself. Failures are recorded as kind 2 (like) or kind 3 (unlike), which
     * saveLikeOrDislikeAndSendLog files in slot 1.
     */
    protected void postOrDeleteReplyLike(final int replyIdInRequest, boolean isLike) {
        ReqPostBoardLike reqPostBoardLike = new ReqPostBoardLike();

        ReqBodyPostBoardLike reqBodyPostBoardLike = new ReqBodyPostBoardLike();

        reqBodyPostBoardLike.setAuth_platform(variables.auth_platform);
        reqBodyPostBoardLike.setUser_id(variables.platformUserId);

        reqPostBoardLike.setAuthorization(variables.authorization);
        reqPostBoardLike.setLanguage(variables.language);
        // The reply id goes in field 1 of the five-field list, so reply 57 is sent as ";57;;;".
        reqPostBoardLike.setPostIds(";" + replyIdInRequest + ";;;");
        reqPostBoardLike.setUserAgent(variables.userAgent);

        reqPostBoardLike.setBody(reqBodyPostBoardLike);

        if (isLike) {
            Call<Response<Void>> call = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(
                    reqPostBoardLike.getUserAgent(),
                    reqPostBoardLike.getAuthorization(),
                    reqPostBoardLike.getLanguage(),
                    reqPostBoardLike.getPostIds(),
                    reqPostBoardLike.getBody());

            // The FAN02 event, action 1 for a like and 2 for an unlike with type "nr", is sent
            // before the request, whatever its outcome.
            sendFAN02RegularEvent(variables.locale, String.valueOf(replyIdInRequest), 1, "nr");

            call.enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    if (isThisNetworkError(response.code()))
                        saveLikeOrDislikeAndSendLog(String.valueOf(replyIdInRequest), String.valueOf(response.code()), 2);
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(replyIdInRequest), "800", 2);
                }
            });
        } else {
            Call<Response<Void>> call = SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(
                    reqPostBoardLike.getUserAgent(),
                    reqPostBoardLike.getAuthorization(),
                    reqPostBoardLike.getLanguage(),
                    reqPostBoardLike.getPostIds(),
                    reqPostBoardLike.getBody());

            sendFAN02RegularEvent(variables.locale, String.valueOf(replyIdInRequest), 2, "nr");

            call.enqueue(new Callback<Response<Void>>() {
                @Override
                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                    if (isThisNetworkError(response.code()))
                        saveLikeOrDislikeAndSendLog(String.valueOf(replyIdInRequest), String.valueOf(response.code()), 3);
                }

                @Override
                public void onFailure(Call<Response<Void>> call, Throwable t) {
                    saveLikeOrDislikeAndSendLog(String.valueOf(replyIdInRequest), "800", 3);
                }
            });

        }

    }

    public void goToAppBrowser(String url) {

        try {

            if (!url.contains("https://") && !url.contains("http://")) {
                Intent intent = new Intent(context, InAppBrowserActivity.class);
                intent.putExtra("newsUrl", "http://" + url);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, InAppBrowserActivity.class);
                intent.putExtra("newsUrl", url);
                startActivity(intent);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void createDeleteReplyPopup(int replyId, int listItemPositionClicked) {

        // Nothing opens for a position past the end of the adapter.
        if (variables.adapterNewsReply != null && variables.adapterNewsReply.getItemCount() > listItemPositionClicked) {

            // A 2 dp corner radius is applied to all four corners of the delete label's overlay
            // background.
            float radius = variables.density * 2;
            View popupView = this.getLayoutInflater().
                    inflate(R.layout.fix_my_writings_del_only, null, false);
            ItemViewDeletePopup popup = new ItemViewDeletePopup(popupView);
            popup.tVDelete.setText(getString(R.string.WO379));
            popup.tVDelete.setTypeface(regular);
            popup.tVDelete.setBackground(GUIUtilFuncs.getOverlay(context, getThemeType(), R.attr.color_overlay_10, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));

            // The cast applies after multiplying. A density of 2.625 gives 2.625 * 135 = 354 px.
            views.deleteReplyPopup = new PopupWindow(popup.getView(), (int) (variables.density * 135), (int) (variables.density * 50), true);
            views.deleteReplyPopup.setOutsideTouchable(true);
            views.deleteReplyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The child index is the adapter position minus the first visible position: position 7
            // with item 5 first on screen gives child 2.
            View anchorView = variables.lm.getChildAt(listItemPositionClicked - variables.lm.findFirstVisibleItemPosition());

            // showAsDropDown measures from the anchor's bottom, so a y offset of minus its height
            // plus 20 dp puts the popup 20 dp below the row's top. The x offset right-aligns it
            // with a 10 dp margin: density 2, a 1080 px row and a 270 px popup give 1080 - 270 -
            // 20 = 790.
            views.deleteReplyPopup.showAsDropDown(anchorView, anchorView.getWidth() - views.deleteReplyPopup.getWidth() - (int) (variables.density * 10.0F), - anchorView.getHeight() + (int) (variables.density * 20.0F));
            popup.tVDelete.setOnClickListener(v -> {
                if (views.deleteReplyPopup != null) {
                    views.deleteReplyPopup.dismiss();
                }

                // The small popup closes first, then the full-screen confirmation opens for the
                // same reply id.
                createDeleteConfirmReplyPopup(replyId);
            });
        }
    }

    public void createDeleteConfirmReplyPopup(int replyId) {
        try {
            View popupView = this.getLayoutInflater().
                    inflate(R.layout.popup_activity_startthread_postfailed, null, false);
            ItemViewPopup popup = new ItemViewPopup(context, popupView, regular, robotoBold);
            // The post-failed popup layout is reused, with its text replaced by the delete
            // question.
            popup.tVPostFailedPopupText.setText(context.getString(R.string.SS077));
            views.deleteReplyConfirmPopup = new PopupWindow(popup.getView());
            views.deleteReplyConfirmPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            views.deleteReplyConfirmPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            views.deleteReplyConfirmPopup.setOutsideTouchable(false);
            views.deleteReplyConfirmPopup.setBackgroundDrawable(null);
            // The confirmation fills the screen and is centered on the root layout. Outside
            // touches are not passed through.
            views.deleteReplyConfirmPopup.showAtLocation(views.cLWholeView, Gravity.CENTER, 0, 0);
            popup.tVPopupTextYes.setOnClickListener(v -> {

                if (views.deleteReplyConfirmPopup != null) {
                    views.deleteReplyConfirmPopup.dismiss();
                }

                views.deleteReplyConfirmPopup = null;

                ReqDelReply reqDelReply = new ReqDelReply();
                ReqBodyDelReply reqBodyDelReply = new ReqBodyDelReply();

                reqDelReply.setUserAgent(variables.userAgent);
                reqDelReply.setAuthorization(variables.authorization);
                // Deleting sends appLang, the first part of the language setting, while other
                // requests send the full language string.
                reqDelReply.setLanguage(variables.appLang);
                reqDelReply.setType(Utils.getInfoTypeString(variables.infoType));
                reqDelReply.setTypeId(String.valueOf(variables.postId));
                reqDelReply.setPost_id(String.valueOf(variables.postId));
                reqDelReply.setReply_id(String.valueOf(replyId));
                reqBodyDelReply.setAuth_platform(variables.auth_platform);
                reqBodyDelReply.setUser_id(String.valueOf(variables.platformUserId));
                reqDelReply.setBody(reqBodyDelReply);
                SwipsApiCaller.delReply().delAReplyOnANewsOrVideos(
                        reqDelReply.getUserAgent(),
                        reqDelReply.getAuthorization(),
                        reqDelReply.getLanguage(),
                        reqDelReply.getType(),
                        reqDelReply.getTypeId(),
                        reqDelReply.getPost_id(),
                        reqDelReply.getReply_id(),
                        reqDelReply.getBody()).
                        enqueue(new Callback<Response<Void>>() {
                            @Override
                            public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {

                                // FAN07 is logged with the HTTP code whether or not the code
                                // counts as an error. A transport failure logs nothing and changes
                                // nothing on screen.
                                if (isThisNetworkError(response.code())) {
                                    sendFAN07RegularEvent(variables.locale, "0", variables.infoType, variables.postId, String.valueOf(response.code()));
                                } else {
                                    // The list is reset before the reload, so the response counts
                                    // as a first page and the deleted reply disappears. The scroll
                                    // listener is re-attached in case full loading had removed it.
                                    initReplyData();

                                    getReplies();

                                    views.rVReply.addOnScrollListener(variables.endableListener);

                                    sendFAN07RegularEvent(variables.locale, "0", variables.infoType, variables.postId, String.valueOf(response.code()));
                                }
                            }

                            @Override
                            public void onFailure(Call<Response<Void>> call, Throwable t) {

                            }
                        });
            });
            popup.tVPopupTextNo.setOnClickListener(v -> {
                if (views.deleteReplyConfirmPopup != null) {
                    views.deleteReplyConfirmPopup.dismiss();
                }
            });

            // A tap on the popup's backdrop layout dismisses it like the No button.
            popup.postFailedLayout.setOnClickListener(v -> {
                if (views.deleteReplyConfirmPopup != null) {
                    views.deleteReplyConfirmPopup.dismiss();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    /**
     * Shown after a failed post. Yes closes the popup and sends the text still in the box again,
     * while No or a backdrop tap only closes it. Every choice re-enables Post.
     */
    public void promptPostAgainView() {

        // The progress bar is hidden first, so it does not stay visible behind the popup.
        removeAllLoadingScreens();

        try {
            View popupView = this.getLayoutInflater().
                    inflate(R.layout.popup_activity_startthread_postfailed, null, false);
            ItemViewThreadPopup popup = new ItemViewThreadPopup(context, popupView, regular, robotoBold);

            views.postReplyFailedPopupWindow = new PopupWindow(popup.getView());
            views.postReplyFailedPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            views.postReplyFailedPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            views.postReplyFailedPopupWindow.setOutsideTouchable(false);
            views.postReplyFailedPopupWindow.setBackgroundDrawable(null);
            views.postReplyFailedPopupWindow.showAtLocation(views.cLWholeView, Gravity.CENTER, 0, 0);

            popup.tVPopupTextYes.setOnClickListener(v -> {
                if (views.postReplyFailedPopupWindow != null) {
                    views.postReplyFailedPopupWindow.dismiss();
                }

                // Only the Yes path clears the field. The No and backdrop handlers dismiss the
                // window but keep the reference.
                views.postReplyFailedPopupWindow = null;

                try {
                    hideKeyboard();
                    postCommentsAndGetReplies();
                    if (views.btnPost != null)
                        views.btnPost.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            popup.tVPopupTextNo.setOnClickListener(v -> {
                views.postReplyFailedPopupWindow.dismiss();
                if (views.btnPost != null)
                    views.btnPost.setEnabled(true);
            });

            popup.postFailedLayout.setOnClickListener(v -> {
                views.postReplyFailedPopupWindow.dismiss();
                if (views.btnPost != null)
                    views.btnPost.setEnabled(true);
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Records a failed like or unlike in the in-memory failure arrays by request kind. Kinds 2 and
     * 3 use slot 1, and kinds 6 and 7 use slot 3. A like kind calls addOrRemoveFailedLike with
     * true and addOrRemoveFailedDislike with false, and an unlike kind swaps the flags.
     */
    final void saveLikeOrDislikeAndSendLog(String id, String network_error, int which_request_failed) {
        try {
            // 2 / 3: reply like / unlike, 6 / 7: news or video like / unlike
            switch (which_request_failed) {
                case 2:
                    variables.likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, variables.likeFailedString[1], id);
                    variables.dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, variables.dislikeFailedString[1], id);
                    break;

                case 3:
                    variables.likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, variables.likeFailedString[1], id);
                    variables.dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, variables.dislikeFailedString[1], id);
                    break;

                case 6:
                    variables.likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, variables.likeFailedString[3], id);
                    variables.dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, variables.dislikeFailedString[3], id);
                    break;

                case 7:
                    variables.likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, variables.likeFailedString[3], id);
                    variables.dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, variables.dislikeFailedString[3], id);
                    break;

                // Any other kind changes no slot but is still logged below.
                default:
                    break;
            }
        } catch (StringIndexOutOfBoundsException outOfBoundException) {
            Crashlytics.logException(outOfBoundException);
            Timber.e(outOfBoundException);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        // FAI01 is sent with the error code even when updating the arrays threw, because it comes
        // after the try block.
        ArrayMap<String, String> attributes = new ArrayMap<>();
        attributes.put("val_int", network_error);
        sendRegularEvent("FAI01", attributes);
    }

    private void resendFailedLikeOrDislike() {
        // The base class gets the current identity and language values together with both failure
        // arrays. Later edits to those arrays therefore happen between refreshes and onPause.
        Bundle args = new Bundle();
        args.putString("auth_platform", variables.auth_platform);
        args.putString("platformUserId", variables.platformUserId);
        args.putString("language", variables.language);
        args.putString("userAgent", variables.userAgent);
        args.putString("userId", String.valueOf(variables.userId));
        resendFailedLike(variables.likeFailedString, variables.dislikeFailedString, args);
    }


    /**
     * Loads from the current cursor without resetting. If no page was ever shown, resGetReplies is
     * still null and the response is treated as a first page.
     */
    @Override
    public void refresh() {
        getReplies();
    }

    private void showKeyboard() {

        if (views.eTComment != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The service is null-checked before use. The soft input is requested for the comment
            // box only.
            if (imm != null)
                imm.showSoftInput(views.eTComment, 0);
        }
    }

    public void hideKeyboard() {

        if (views.eTComment != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(views.eTComment.getWindowToken(), 0);
        }
    }


    /**
     * Both progress helpers tolerate a layout without the preload bar.
     */
    public void showProgressLayout() {
        if (views.pBPreloadView != null)
            views.pBPreloadView.setVisibility(View.VISIBLE);
    }

    public void removeAllLoadingScreens() {
        if (views.pBPreloadView != null)
            views.pBPreloadView.setVisibility(View.GONE);
    }

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        // The first child of the content frame is measured, since its visible frame shrinks when
        // the soft keyboard covers part of the window.
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int defaultKeyboardHeightDP = 100;
            // The threshold is 100 dp, plus 48 dp from Lollipop on, so 148 dp at density 2.625 is
            // 388 px.
            private int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
            private final Rect rect = new Rect();

            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {

                try {

                    int estimatedKeyboardHeight = (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // A 2200 px root with a 1300 px visible frame gives a difference of 900 px.
                    // That is at least 388, so the keyboard counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // Only changes are reported. alreadyOpen starts false, so a first layout with
                    // the keyboard hidden sends nothing.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Both branches swap VISIBLE and GONE. A bar that is visible when the keyboard opens
            // is hidden until it closes, and an INVISIBLE bar becomes VISIBLE on opening.
            views.gRSocialBar.setVisibility(views.gRSocialBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            views.gRSocialBar.setVisibility(views.gRSocialBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Screen state shared by the listeners and network callbacks. Every access happens on whatever
     * thread those callbacks run on, with no locking.
     */
    class Variables {
        String language;
        String country;
        String locale;
        int userId;
        int logInStatus;
        String userAgent;
        int anonymousPostAuthorization;
        String comments;
        /**
         * previousString is the last comment text within the 130-byte limit, restored when an edit
         * goes over it.
         */
        String previousString;
        /**
         * Each failure array holds five semicolon-split slots. Slot 1 holds reply ids and slot 3
         * holds news or video ids.
         */
        String[] likeFailedString;
        String[] dislikeFailedString;
        int postId;
        int likeCount;
        int replyCount;
        /**
         * isNewsShow and isLiked are 0/1 ints, and only the value 1 is tested for.
         */
        int isNewsShow;
        int infoType;
        int repliesSize;
        int index;
        int entryType;
        /**
         * type is compared with "ne" and "vo" by the like handler and is null when the intent had
         * no extras bundle.
         */
        String type;
        String typeId;
        String newsTitle;
        String newsImageUrl;
        String newsSource;
        String newsUrl;
        LinearLayoutManager lm;
        /**
         * replies is a locally built copy of a just-posted reply that waits until the next first
         * page puts it at the top.
         */
        Replies replies;
        int isLiked;
        String authorization;
        String accountId;
        String auth_platform;
        String platformUserId;
        String appLang;
        boolean fromMyPost;

        List<Replies> repliesList;
        ReqGetReplies reqGetReplies;
        /**
         * lastItemTime is a UTC time string: the reset time after initReplyData, then the creation
         * time of the last loaded reply.
         */
        String lastItemTime;
        /**
         * resGetReplies is the latest response, and null means no page has been shown since the
         * last reset.
         */
        ResGetReplies resGetReplies;
        EndableRecyclerOnScrollListener endableListener;
        AdapterNewsReply adapterNewsReply;

        float density;
    }

    /**
     * Each findViewById initializer runs when the holder is constructed, against the layout set at
     * that moment. The bottom-sheet buttons, the dialog and the popups stay null until initViews
     * or the popup methods assign them.
     */
    class Views {
        View vBottomSheetDialog;

        ConstraintLayout cLWholeView = findViewById(R.id.cLWhoeView);
        FrameLayout fLMoveBack = findViewById(R.id.fLMoveBack);
        SwipeRefreshLayout sRLRefresh = findViewById(R.id.sRLRefresh);
        RecyclerView rVReply = findViewById(R.id.rVReply);
        ProgressBar pBPreloadView = findViewById(R.id.pBPreloadView);
        LinearLayout lLNotConnectedRefreshLayout = findViewById(R.id.notConnectedRefreshLayout);

        FrameLayout fLLikeCheckBox = findViewById(R.id.fLLikeCheckBox);
        AppCompatCheckBox cBLike = findViewById(R.id.cBLike);
        AppCompatTextView tVLikeCount = findViewById(R.id.tVLikeCount);
        AppCompatImageView iVReply = findViewById(R.id.iVReply);
        AppCompatTextView tVReplyCount = findViewById(R.id.tVReplyCount);

        OnKeyPrimeEditText eTComment = findViewById(R.id.inputEditText);
        TextView tVNumBytes = findViewById(R.id.numBytes);
        Button btnPost = findViewById(R.id.btnPost);
        Button btnLogin = findViewById(R.id.btnLogin);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        ConstraintLayout cLLeaveAComment = findViewById(R.id.cLLeaveAComment);

        Group gRNewsPreview = findViewById(R.id.gRNewsPreview);
        AppCompatImageView iVNewsImage = findViewById(R.id.iVNewsImage);
        AppCompatTextView tVViewMore = findViewById(R.id.tVViewMore);
        AppCompatTextView tVNewsAndVideoTitle = findViewById(R.id.tVNewsAndVideoTitle);
        AppCompatImageView iVNewsDetailContainer = findViewById(R.id.iVNewsDetailContainer);

        View vAnonymousPost = findViewById(R.id.vAnonymousPost);
        BottomSheetDialog dLLoginSelect;
        Button btnLoginOrSignUp;
        Button btnAnonymous;
        Button btnCancel;

        Group gRSocialBar = findViewById(R.id.gRSocialBar);

        /**
         * Each popup is created anew each time it is shown, and these fields hold the latest
         * instance for dismissal.
         */
        PopupWindow postReplyFailedPopupWindow;
        PopupWindow deleteReplyPopup;
        PopupWindow deleteReplyConfirmPopup;

        TextView tVWriteSomethingText = findViewById(R.id.tVWriteSomethingText);
    }
}
