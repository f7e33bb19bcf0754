/*
 * Lets a user write a feedback post, optionally with one photo taken with the camera or picked
 * from the gallery, or edit an existing post whose image is shown again. Posting runs in up to
 * three steps: the text is sent first, then the reduced image file is uploaded to S3 under the
 * returned id, then its width, height and extension are sent, and only then does the activity
 * finish with a result bundle. One presenter serves every request, and each step attaches its own
 * ShowInfoView just before calling it, so the steps must run one after another. A failure at any
 * step opens a retry popup. Declining after the text step deletes the created post, and ids whose
 * delete failed are kept in preferences and retried on leaving.
 */
package co.normetec.swips.setting.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.entities.UserGeneratedImgInfo;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.PostDelOrPutUserFeedbackPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.board.CustomGlideDrawableImageViewTarget;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Implements ActivateOrDeactivatePost so that it can be handed to the text watcher in
 * initListeners as the callback that turns the post controls on and off.
 */
public class WriteFeedbackActivity extends BaseActivity implements ActivateOrDeactivatePostButton{

    /**
     * Values of imageSource. IMAGE_SRC_ONLINE_FOR_EDIT marks the image already stored with an
     * edited post, which uploadImgAlsoOrFinishWithUploadingText does not upload again.
     * sendPostLogs reports camera as 2, folder as 1 and this value as 9.
     */
    public final static int IMAGE_SRC_CAMERA = 0;
    public final static int IMAGE_SRC_FOLDER = 1;
    public final static int IMAGE_SRC_ONLINE_FOR_EDIT = 2;
    /**
     * Request codes for startActivityForResult. onActivityResult uses them to tell a camera result
     * from a gallery result.
     */
    public final static int REQUEST_IMAGE_CAPTURE = 111;
    public final static int REQUEST_GALLERY_SEARCH = 112;

    /**
     * Request codes for requestPermissions. Once the permission is granted,
     * onRequestPermissionsResult starts the camera for the three camera codes and the gallery for
     * the gallery code. A denial opens the settings popup.
     */
    public final static int MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY = 11;
    public final static int MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE = 12;
    public final static int MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE = 13;
    public final static int MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY = 14;

    Unbinder unbinder;
    Bus bus;
    @Inject
    Context context;
    @Inject
    @Named("RobotoBold") Typeface bold;
    @Inject
    @Named("RobotoRegular") Typeface regular;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.write)
    FrameLayout write;
    @BindView(R.id.writeIcon)
    ImageView writeIcon;
    @BindView(R.id.post)
    TextView post;

    @BindView(R.id.inputText)
    OnKeyPrimeEditText inputText;
    @BindView(R.id.numBytes)
    TextView numBytes;
    @BindView(R.id.postDivider)
    ImageView postDivider;

    @BindView(R.id.uploadImgLayout)
    LinearLayout uploadImgLayout;
    @BindView(R.id.takePhoto)
    ImageView takePhoto;
    @BindView(R.id.searchGallery)
    ImageView searchGallery;
    @BindView(R.id.imgTaken)
    ImageView photoTaken;
    @BindView(R.id.removeImg)
    ImageView removeImg;

    @BindView(R.id.startThreadLayout)
    LinearLayout startThreadLayout;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.boardEntryLayout)
    ScrollView boardEntryLayout;
    @BindView(R.id.inputLayout)
    RelativeLayout inputLayout;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @Inject
    SharedPreferences pref;

    @Inject
    PostDelOrPutUserFeedbackPresenter postDelOrPutUserFeedbackPresenter;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Id of the post being edited, taken from the intent, or -1 for a new post. It gates reloading
     * the existing image in initViews, and when action is 1 it is sent as the thread id.
     */
    int post_id;

    int action;
    String postOriginImgUrl;
    String postExt;
    /**
     * initVars sets this to an empty string so that the first append in delWrittenComments does
     * not start with "null".
     */
    String delFailed;
    /**
     * Set once the result bundle has been sent or back has been pressed. While it is true,
     * finishActivityAfterSuccessfulPost does nothing, so a late callback cannot send a second
     * result.
     */
    boolean finished;
    PopupWindow postFailedPopupWindow;


    float density;
    int displayWidth;
    /**
     * True while an image is attached, whether it was reloaded from an edited post or newly
     * reduced. It keeps the post controls enabled when the text is empty and decides whether the
     * S3 upload runs.
     */
    boolean isThereAnImage;
    int imgWidth;
    int imgHeight;

    int colorTheme;
    boolean isThisEditAction;
    String previousString;
    String language;
    String country;
    String appLang;
    int themeType;
    boolean isKeyboardOpen;
    List<Info> userSelectedInfo;
    int orientation;

    String editTime;

    /**
     * mCurrentImagePath is the source file of the attached image. The reduced paths point at the
     * fixed tempFeed file written from it: the plain form is used for file access, and the form
     * with a "file:" prefix goes to preferences and the result bundle.
     */
    String mCurrentImagePath;
    String mReducedImagePath;
    String mReducedGifPath;
    String mTempPhotoPath;
    String mReducedAbsoluteImagePath;
    String mReducedAbsoluteGifPath;
    String mTempPhotoAbsolutePath;
    String mAbsolutePath;

    String postText;
    /**
     * Decoded from the reduced file after it is written. Its width and height are what
     * uploadImgDimensionOnly and the result bundle report.
     */
    Bitmap currentBitmap;
    int imageSource;

    public final static String currentPath = "currentPath";
    /**
     * Which posting step failed. promptPostAgainView uses it to pick the retry: resend the text,
     * upload the image again, or resend only the dimensions.
     */
    public final static int ERROR_TYPE_INITIAL_UPLOAD = 0, ERROR_TYPE_IMG_UPLOAD = 1, ERROR_TYPE_FINAL_IMG_DIM_UPLOAD = 2;
    /**
     * Id the server returned for the new post, set in uploadPostView.onInfoReceived. It is used as
     * the S3 key, the target of the dimension request and the id in the result bundle.
     */
    String postedId;
    boolean isPut;

    /**
     * True at start and again after an image is chosen, so that the next onResume focuses the
     * input and opens the keyboard. Otherwise onResume moves focus to the whole view.
     */
    boolean showKeyboardOnResume;
    boolean keyboardListenersAttached;
    boolean enteredFromFeed;
    boolean needToShowImage;

    /**
     * Detaches the image: hides the preview and the remove button, recycles the bitmap and clears
     * isThereAnImage. The post controls are turned off only when the text is also empty, because
     * text alone still allows posting.
     */
    @OnClick(R.id.removeImg) public void doRemoveImg(){
        try {
            removeImg.setVisibility(View.GONE);
            photoTaken.setVisibility(View.GONE);

            // currentBitmap is a separate decode of the reduced file, not the bitmap or drawable
            // shown in photoTaken, so recycling it does not touch the bitmap or drawable in the
            // hidden view.
            if (currentBitmap != null)
                currentBitmap.recycle();
            currentBitmap = null;

            isThereAnImage = false;
            if(inputText==null || inputText.getText().length() == 0){
                activateOrDeactivatePost(false);
            }
        }catch (Exception e){

        }
    }

    /**
     * On API 24 and later only CAMERA is checked. This matches how the result is read: the photo
     * is written through a FileProvider uri into the app's own pictures folder. Below 24 the photo
     * is found through the media store, so READ_EXTERNAL_STORAGE is checked too. When both are
     * missing they are requested together; when only one is missing it is requested under its own
     * code.
     */
    @OnClick(R.id.takePhoto) public void sendTakePhotoIntent(){
        try {
            int camperm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int readpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (Build.VERSION.SDK_INT >= 24) {
                if (camperm != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY);
                } else
                    dispatchTakePictureIntent();
            } else {
                if (camperm != PackageManager.PERMISSION_GRANTED && readpermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE);
                } else if (camperm != PackageManager.PERMISSION_GRANTED)
                    requestPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY);
                else if (readpermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY);
                } else
                    dispatchTakePictureIntent();
            }
        }
        catch (Exception e){

        }

    }



    /**
     * Opens the gallery picker when storage read permission is held, and otherwise requests it.
     * After a grant, the flow continues in onRequestPermissionsResult.
     */
    @OnClick(R.id.searchGallery) public void sendSearchGalleryIntent(){

        try {
            int readpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readpermission != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE);
            } else {
                dispatchChooseFromGalleryIntent();
            }
        }catch (Exception e){

        }
    }

    @OnClick(R.id.moveBack)
    public void moveBackPressed(){onBackPressed();}

    /**
     * The write icon also posts. It is clickable only while activateOrDeactivatePost has enabled
     * it.
     */
    @OnClick(R.id.write)
    public void navigateBackToHomeActivity(){

        postWrittenComments();

        return;
    }

    @OnClick(R.id.post) public void post(){
        postWrittenComments();
    }

    /**
     * Sends the text as the first posting step. The keyboard is hidden inside its own try, so a
     * failure there still lets the post go out. uploadPostView is attached before the request
     * because the presenter reports to whichever view was attached last.
     */
    public void postWrittenComments() {
        try{
            hideKeyboard();
        }catch(Exception e){
            try {
                Crashlytics.logException(e);
            } catch (Exception exView) {

            }
        }

        try {
            postDelOrPutUserFeedbackPresenter.attachView(uploadPostView);

            String userAgent = pref.getString("userAgent", "");

            int anonymousKey = pref.getInt("AnonymousKey", 0);

            // The locale joins the whole stored language value with the country, so "en,ko" and
            // "KR" give "en,ko-KR". The defaults here ("en" and an empty country) differ from the
            // "xx" and "XX" used in initVars.
            String language = pref.getString("Language", "en");
            String appLang = language.split(",")[0];

            String country = pref.getString("Country", "");
            String locale = language + "-" + country;

            Pair<String, String> authPlatAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            UserFeedbackToSend userFeedbackToSend = new UserFeedbackToSend();

            userFeedbackToSend.setAuth_platform(authPlatAndUserId.first);
            userFeedbackToSend.setUser_id(authPlatAndUserId.second);

            // Only action 1 sends post_id as the thread id. Any other action sends "0".
            int action = this.action;
            String threadId = "0";
            if(this.action==1)
                threadId = Integer.toString(post_id);

            // The same trimming call builds postText in the result bundle, so the bundle matches
            // what was sent.
            userFeedbackToSend.setFeedback(Utils.removeUnnecessaryLineBreaks(inputText.getText().toString()));

            // The loading layout swallows touches until promptPostAgainView hides it or the
            // activity finishes.
            showLoadingLayout();

            // The trailing 0 asks for a new post. The reply is handled by uploadPostView, which
            // carries the flow on to the image step.
            postDelOrPutUserFeedbackPresenter.postDelOrPutUserFeedback(userAgent, anonymousKey, locale, threadId, userFeedbackToSend, 0);

        }catch(Exception e){
        }
    }
    
    /**
     * Deletes a post through delPostView. When called from onBackPressed, postId is a
     * comma-separated list of stored ids. The body carries only the user's auth platform and user
     * id.
     */
    public void delWrittenComments(String postId){
        try {
            String userAgent = pref.getString("userAgent", "");
            int anonymousKey = pref.getInt("AnonymousKey", 0);
            String language = pref.getString("Language", "en");
            String appLang = language.split(",")[0];
            String country = pref.getString("Country", "");
            String locale = language + "-" + country;

            // The id is kept, comma-ended, so that a failed delete can be recorded. The error
            // callback appends delFailed to "postFailedIds", and the success callback clears both.
            delFailed += postId + ",";

            Pair<String, String> authPlatAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            UserFeedbackToSend userFeedbackToSend = new UserFeedbackToSend();
            userFeedbackToSend.setAuth_platform(authPlatAndUserId.first);
            userFeedbackToSend.setUser_id(authPlatAndUserId.second);

            postDelOrPutUserFeedbackPresenter.attachView(delPostView);

            // 2 is the delete request (0 posts, any other value puts).
            postDelOrPutUserFeedbackPresenter.postDelOrPutUserFeedback(userAgent, anonymousKey, locale, postId, userFeedbackToSend, 2);

        }catch (Exception e){

        }
    }

    /**
     * Receives delete results. A success clears the whole stored "postFailedIds" list, including
     * ids from earlier requests.
     */
    ShowInfoView<Object> delPostView = new ShowInfoView<Object>() {
        @Override
        public void onInfoReceptionComplete() {
            try {
                delFailed = "";
                if (pref != null)
                    pref.edit().putString("postFailedIds", "").apply();
            }catch (Exception e){}
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

            // Example: with "12," already stored and a failed delete of "15", the stored value
            // becomes "12,15,".
            try{
                if(pref!=null)
                    pref.edit().putString("postFailedIds",
                            pref.getString("postFailedIds", "") + delFailed)
                            .apply();
            }catch (Exception ex){

            }

        }

        @Override
        public void onInfoReceived(Object feedInfo) {

        }
    };

    /**
     * Receives the text step. onInfoReceived copies the id, type and participant from a Map reply
     * into postedId and the two fields here, and onInfoReceptionComplete passes them on to the
     * image step. A reply that is not a Map leaves them as they were.
     */
    ShowInfoView<Object> uploadPostView = new ShowInfoView<Object>() {
        String postedInfoType;
        String postedInfoId;
        @Override
        public void onInfoReceptionComplete() {
            try {

                // The "200" status is logged before the flow moves on, so the log reports the text
                // step even if the image step fails later.
                sendPostLogs("200");

                uploadImgAlsoOrFinishWithUploadingText(postedInfoType, postedInfoId, postedId);
            }catch (Exception e){

            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                // The popup is shown before the log, so a failure while logging cannot stop the
                // retry prompt.
                promptPostAgainView(ERROR_TYPE_INITIAL_UPLOAD, postedInfoType, postedInfoId, postedId);
                sendPostLogs(Integer.toString(UtilFuncs.getErrorCodeToLog(e)));

            }catch (Exception ex){

            }
        }

        @Override
        public void onInfoReceived(Object feedInfo) {
            try {
                if (feedInfo instanceof Map) {
                    postedId = ((Map<String, String>) feedInfo).get("id");
                    postedInfoType = ((Map<String, String>) feedInfo).get("type");
                    postedInfoId = ((Map<String, String>) feedInfo).get("participant");
                }

            }catch (Exception e){

            }
        }
    };

    /**
     * Receives the dimension step, which is the last one. Its own postedId field shadows the
     * activity's field, which is why the error handler names WriteFeedbackActivity.this.postedId.
     * Completion finishes with isImage true, so the result bundle carries the image.
     */
    ShowInfoView<Object> uploadImgDimensionOnlyView = new ShowInfoView<Object>() {
        String postedInfoType;
        String postedInfoId;
        String postedId;
        @Override
        public void onInfoReceptionComplete() {
            try {
                finishActivityAfterSuccessfulPost(true);
            }catch (Exception e){

            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

            try {
                sendImageEventLogs(Integer.toString(UtilFuncs.getErrorCodeToLog(e)), "200");
                // Only the post id matters for this error type, because the retry calls
                // uploadImgDimensionOnly with it.
                promptPostAgainView(ERROR_TYPE_FINAL_IMG_DIM_UPLOAD, postedInfoType, postedInfoId, WriteFeedbackActivity.this.postedId);
            }catch (Exception ex){

            }
        }

        @Override
        public void onInfoReceived(Object feedInfo) {
            try {
                sendImageEventLogs("200", "200");
            }catch (Exception e){

            }
        }
    };

    /**
     * initVars must run first: it injects pref and context and reads the intent fields that
     * initViews and initListeners use. initListeners comes after initViews because it uses the
     * views that ButterKnife binds there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVars();

        initViews();

        initListeners();

    }

    public void initVars() {

        enteredFromFeed = getIntent().getBooleanExtra("enteredFromStartThreadActivity", false);

        // Injection fills context, pref, the typefaces and the presenters. The bus is looked up
        // from the injected context, so it must come after injection.
        getApplicationComponent().inject(this);
        bus = ((AndroidApplication) context).getBus();

        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // post_id of -1, or an imgWidth or imgHeight of 0, means there is no existing image to
        // show.
        post_id = getIntent().getExtras().getInt("post_id", -1);
        action = getIntent().getExtras().getInt("action", 0);
        postText = getIntent().getExtras().getString("postText");
        postExt = getIntent().getExtras().getString("postExt");
        imgWidth = getIntent().getExtras().getInt("imgWidth", 0);
        imgHeight = getIntent().getExtras().getInt("imgHeight", 0);
        orientation = getIntent().getExtras().getInt("orientation", 0);

        editTime = getIntent().getExtras().getString("editTime", "0000-00-00 00:00:00");

        language = pref.getString("Language", "xx");
        country = pref.getString("Country", "XX");
        // appLang keeps only the first comma-separated language, trimmed: "ko, en" gives "ko".
        appLang = language.split(",")[0].trim();
        themeType = getThemeType();
        isKeyboardOpen = true;
        density = getResources().getDisplayMetrics().density;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        finished = false;
        previousString = "";
        isThisEditAction = getIntent().getExtras().getBoolean("isThisEditAction", false);
        isThereAnImage = false;
        isPut = action != -1;
        imageSource = IMAGE_SRC_CAMERA;
        delFailed = "";
        showKeyboardOnResume = true;
        keyboardListenersAttached = false;
        postedId = null;
    }

    public void initViews() {

        setContentView(R.layout.activity_writefeedback);

        unbinder = ButterKnife.bind(this);

        // Both post controls start disabled. activateOrDeactivatePost changes a control only when
        // its clickable state differs, so this starting state is what its checks compare against.
        write.setClickable(false);

        PackageManager packageManager = this.getPackageManager();

        // The camera button is shown only on devices that report camera hardware.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            takePhoto.setVisibility(View.VISIBLE);
        } else {
            takePhoto.setVisibility(View.GONE);
        }


        name.setTypeface(regular);
        name.setText(context.getResources().getString(R.string.WO056));

        post.setTypeface(bold);
        post.setText(context.getResources().getString(R.string.WO331));
        post.setClickable(false);

        inputText.setTypeface(regular);
        inputText.setHint(context.getResources().getString(R.string.FS021));

        // An existing image is shown only when the intent gave non-zero dimensions, a real post id
        // and an extension. isThereAnImage is then set, so posting stays enabled.
        if(imgWidth != 0 && imgHeight != 0 && post_id != -1 && postExt != null && !postExt.isEmpty()) {

            photoTaken.setVisibility(View.VISIBLE);

            boolean savedImageExists = false;

            String postOriginImgUrl = this.postOriginImgUrl;
            Timber.d("imgSig2"+editTime + imgWidth + imgHeight);
            // imgSig2 joins width and height as digits: 640 and 480 give "640480". Together with
            // editTime it forms the Glide cache signature, so a post edited at another time or
            // with other dimensions does not reuse the old cached image.
            String imgSig2 = Integer.toString(imgWidth) + Integer.toString(imgHeight);

            // the image this user uploaded last is loaded from the locally saved copy
            if (pref != null && post_id == pref.getInt("lastFeedbackIdUserUploadedWithImg", -1)) {
                // This is the path with the "file:" prefix that finishActivityAfterSuccessfulPost
                // stored for the post last uploaded with an image.
                postOriginImgUrl = pref.getString("savedFeedImgLocation", "");
                savedImageExists = true;
            }

            // Saved local copies are loaded with disk and memory caching off, because the reduced
            // file keeps a fixed tempFeed name and is overwritten for each new image. Remote
            // copies use the signature instead. Whether override(imgWidth, imgHeight) applies
            // depends on the GIF check and on whether the screen is wider than the image.
            if (postExt.equalsIgnoreCase("gif")) {
                if (displayWidth > imgWidth) {
                    if (savedImageExists) {
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(imgWidth, imgHeight)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                    } else
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .signature(new ObjectKey(this.editTime + imgSig2))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(
                                    createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                }
                else{
                    if(savedImageExists)
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                    else
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .signature(new ObjectKey(this.editTime + imgSig2))
                                .override(imgWidth, imgHeight)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));

                }
            }
            else{
                if (displayWidth > imgWidth) {
                    if(savedImageExists)
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                    else
                        Glide.with(context)
                            .load(postOriginImgUrl)
                            .signature(new ObjectKey(this.editTime + imgSig2))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(
                                    createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                }
                else{

                    if(savedImageExists)
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(imgWidth, imgHeight)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));
                    else
                        Glide.with(context)
                                .load(postOriginImgUrl)
                                .signature(new ObjectKey(this.editTime + imgSig2))
                                .override(imgWidth, imgHeight)
                                .into(
                                createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id));

                }
            }

            isThereAnImage = true;
        }

        // Editing keeps the existing image. Camera and gallery are hidden, and
        // IMAGE_SRC_ONLINE_FOR_EDIT makes the posting flow skip the S3 upload and finish after the
        // text step.
        if (isThisEditAction) {

            imageSource = IMAGE_SRC_ONLINE_FOR_EDIT;

            takePhoto.setVisibility(View.GONE);
            searchGallery.setVisibility(View.GONE);
        }

        numBytes.setTypeface(regular);

    }

    public void initListeners() {
        // The counter starts at 0, with 400 passed as the limit. numBytes is also handed to the
        // text watcher below.
        numBytes.setText(UtilFuncs.createNumBytesString(context, 0, 400, themeType));

        // Prefilled text is set before the watcher is added, so the watcher does not see this
        // initial change. It receives the text as previousString instead.
        if (postText != null && !postText.isEmpty()) {

            previousString = postText;

            inputText.setText(previousString);
        }
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on the input marks the keyboard as open. Returning false lets the
                // EditText still handle the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!isKeyboardOpen) {
                        isKeyboardOpen = true;
                    }
                }
                return false;
            }
        });

        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done hides the keyboard. Returning false leaves the default editor-action
                // handling in place.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    hideKeyboard();
                }
                return false;
            }
        });

        inputText.addTextChangedListener(new UserGeneratedContentEditTextTextWatcher(this, themeType, previousString, inputText, numBytes, this));

        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                    hideKeyboard(view);
            }
        });
        // A touch on the scrolling layout hides the keyboard. Returning false keeps the scroll
        // view's own touch handling.
        boardEntryLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });

        // swallows touches while the loading layout is shown
        preloadViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Sets the starting state from the prefilled text. When an existing image is shown,
        // activateOrDeactivatePost enables posting even if the text is empty.
        activateOrDeactivatePost(inputText != null && inputText.getText().length() > 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(showKeyboardOnResume){
            wholeView.clearFocus();
            inputText.requestFocus();
            showKeyboardOnResume=false;
            isKeyboardOpen = true;
            needToShowImage=true;

            // showSoftInput runs 200 ms later, after the focus request above.
            inputText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager keyboard = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputText,0);
                }
            },200);
        }
        else{
            inputText.clearFocus();
            wholeView.requestFocus();
        }

        // The bus is registered here and unregistered in onPause, so it delivers events to the
        // activity only between onResume and onPause.
        bus.register(this);

        sendPageMovementRelatedLogs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The anonymous touch listeners hold a reference to the activity. They are cleared before
        // the views are unbound.
        try {
            preloadViewLayout.setOnTouchListener(null);
            inputText.setOnTouchListener(null);
        }catch(Exception e){
        }

        try {
            unbinder.unbind();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates a uniquely named tempPhoto*.jpg in the app's external pictures folder, making the
     * folder if it is missing, and records its path both plain and with a "file:" prefix. It
     * returns null if the folder is unavailable or the file cannot be made. The caller's
     * FileProvider call then fails and the camera is not started.
     */
    private File getPhotoTempStorage() {
        File retVal = null;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        boolean isPresent = true;
        if (storageDir != null) {
            if (!storageDir.exists()) {
                isPresent = storageDir.mkdirs();
            }
        }
        // Create an image file name
        File image;
        try {
            if (isPresent && storageDir != null) {
                image = File.createTempFile("tempPhoto", ".jpg", storageDir);
                retVal = image;
                mTempPhotoPath = image.getAbsolutePath();

                mTempPhotoAbsolutePath = "file:" + mTempPhotoPath;
            }
        } catch (Exception ignored) {

        }
        return retVal;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 991 returns an info filter. Both extras must differ from -1 before anything is
        // applied.
        if (requestCode == 991) {
            int filterType = data.getIntExtra("infoType", -1);
            int filterId = data.getIntExtra("infoId", -1);
            if (filterType != -1 && filterId != -1) {
                setInfoTypeAndInfoId(filterType, filterId, false);
                populateOrRemoveUserPreferenceTeamsView();

                updateHint();
            }
        }
        else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && Build.VERSION.SDK_INT >= 24) {

            // From API 24 the camera writes straight to the temp file passed as EXTRA_OUTPUT, so
            // that file becomes the source. A cancelled capture fails the RESULT_OK check and
            // falls to the next branch, where the non-OK result leaves photo null and nothing
            // changes.
            mCurrentImagePath = mTempPhotoPath;
            reduceAndLoadReducedImage(IMAGE_SRC_CAMERA);
            showKeyboardOnResume = true;

        } else if (requestCode == REQUEST_GALLERY_SEARCH || requestCode == REQUEST_IMAGE_CAPTURE) {

            // Gallery picks, and camera results below API 24, are resolved to a file path through
            // the media store.
            File photo = null;
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {


                        Uri selectedImage = data.getData();

                        // The DATA column holds the picked image's file path. An empty cursor or a
                        // missing column leaves photo null.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);


                        if (cursor != null && cursor.getCount() >= 1) {

                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                            if (columnIndex >= 0) {
                                photo = new File(cursor.getString(columnIndex));
                                cursor.close();
                            }
                        }

                    } else {
                        // no uri returned: fall back to the most recently taken image
                        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                        Cursor cursor = null;
                        try {
                            // Sorting by DATE_TAKEN descending puts the newest image first. Column
                            // 1 of the projection is DATA. A path that no longer exists is
                            // dropped.
                            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                                    null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                            if (cursor.moveToFirst()) {
                                String imageLocation = cursor.getString(1);
                                photo = new File(imageLocation);
                                if (!photo.exists()) {
                                    photo = null;
                                }
                            }
                            cursor.close();

                        } catch (Exception e) {

                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }

                        }
                    }
                }
            }

            // Only a resolved file goes on. Its path becomes the source, and the request code
            // picks the source type recorded for logging.
            if (photo != null) {


                mCurrentImagePath = photo.getAbsolutePath();
                mAbsolutePath = photo.getAbsolutePath();

                if (requestCode == REQUEST_GALLERY_SEARCH) {
                    reduceAndLoadReducedImage(IMAGE_SRC_FOLDER);
                }
                else
                    reduceAndLoadReducedImage(IMAGE_SRC_CAMERA);

                showKeyboardOnResume = true;
            }
        }
    }

    /**
     * This reads the EXIF rotation and bitmap size, caps the target at displayWidth, then loads a
     * scaled copy into photoTaken. Non-GIF images are also written to mReducedAbsoluteImagePath,
     * and a GIF is copied there unchanged.
     */
    public void reduceAndLoadReducedImage(int type) {
        try {
            int rotate = 0;
            int currentWidth = 0;
            int currentHeight = 0;
            try {
                // The full bitmap is decoded only to read its size. If the file cannot be decoded,
                // getWidth throws; the catch below logs it and returns before any state is
                // changed.
                Bitmap bitmap = BitmapFactory.decodeFile(mCurrentImagePath);
                ExifInterface exifImg = new ExifInterface(mCurrentImagePath);
                String exifOrientation = exifImg.getAttribute(ExifInterface.TAG_ORIENTATION);
                // Only the 90, 180 and 270 orientation tags set rotate. Any other value, such as a
                // mirrored one, leaves it at 0.
                if(exifOrientation != null && !exifOrientation.isEmpty()) {
                    int orientation = Integer.parseInt(exifOrientation);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                    }
                }

                int originalWidth = 0;
                int originalHeight = 0;
                if(rotate != 0 && rotate != 180) {
                    originalWidth = bitmap.getWidth();
                    originalHeight = bitmap.getHeight();
                }
                else{
                    originalHeight = bitmap.getWidth();
                    originalWidth = bitmap.getHeight();
                }

                currentWidth = originalWidth;
                currentHeight = originalHeight;

                // currentHeight is capped at displayWidth with the ratio kept. Example: a 4000 by
                // 3000 bitmap with no rotation gives currentHeight 4000 and currentWidth 3000.
                // With displayWidth 1080, currentHeight becomes 1080 and currentWidth becomes 3000
                // / 4000 * 1080 = 810.
                if(currentHeight>displayWidth){

                    int oriHeight = currentHeight;
                    int oriWidth = currentWidth;

                    currentHeight = displayWidth;
                    currentWidth = (int) ((float) oriWidth / (float) oriHeight * currentHeight);
                }

            } catch (Exception e) {
                Timber.e(e.toString());
                return;
            }
            String ext = "jpg";

            try {
                // The extension is the text after the last dot in the source path, so "IMG_1.PNG"
                // gives "PNG". The "jpg" default stays only if this throws.
                String [] temp = mCurrentImagePath.split("\\.");
                ext = temp[temp.length - 1].trim();
            }
            catch(Exception e){}

            try{
                // Sets both reduced paths to tempFeed.<ext>. If this throws, the paths from an
                // earlier image stay in place.
                createImageFile(ext);
            }
            catch (Exception ignored){}

            try {
                File file = new File(mReducedAbsoluteImagePath);
                if (file.exists()) {
                    boolean result = file.delete();
                    Timber.d("result: %s", Boolean.toString(result));
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            // The GIF branch displays the image and copies the file unchanged to the reduced path;
            // the copy is decoded again for currentBitmap, as for other images.
            if(ext.equalsIgnoreCase("gif")){
                try {
                    Glide.with(context)
                            .asGif()
                            .load(mCurrentImagePath)
                            .override(currentHeight, currentWidth)
                            .fitCenter()
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    photoTaken.setVisibility(View.GONE);
                                    removeImg.setVisibility(View.GONE);
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                                    try {
                                        photoTaken.setVisibility(View.VISIBLE);
                                        removeImg.setVisibility(View.VISIBLE);
                                    }catch (Exception e){ }

                                    return true;
                                }
                            })
                            .into(photoTaken);
                    FileInputStream gifIn = new FileInputStream(mCurrentImagePath);
                    FileOutputStream gifOut = new FileOutputStream(mReducedAbsoluteImagePath, false);
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1 at the end of the file.
                    for (int read; (read = gifIn.read(buffer)) > 0; ) gifOut.write(buffer, 0, read);
                    gifIn.close();
                    gifOut.close();
                    currentBitmap = BitmapFactory.decodeFile(mReducedAbsoluteImagePath);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else {
                // Non-GIF images go through BitmapSimpleTarget, which shows the scaled bitmap,
                // writes it to the reduced path and decodes it back into currentBitmap. Glide
                // loads asynchronously, so currentBitmap may still be null or hold the previous
                // image when the lines below run.
                Glide.with(this)
                        .asBitmap()
                        .load(mCurrentImagePath)
                        .fitCenter()
                        .override(currentHeight, currentWidth).into(new WriteFeedbackActivity.BitmapSimpleTarget(mReducedAbsoluteImagePath, currentHeight, currentWidth));
            }

            // The source type and the image flag are set without waiting for the load, so the post
            // controls are enabled at once.
            imageSource = type;
            isThereAnImage = true;
            activateOrDeactivatePost(true);

        }
        catch (Exception e){
            Timber.e(e.toString());
        }
    }

    /**
     * Sends the result bundle once through onBackPressedWithParameter. needToUpdate is always
     * true, needToScrollToTop is true only for a new post, id is the server id and postText is the
     * trimmed text. With an image, the bundle also carries bitmap, width, height and ext.
     */
    public void finishActivityAfterSuccessfulPost(boolean isImage){
        try {
            if (!finished) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("needToUpdate", true);
                bundle.putBoolean("needToScrollToTop", !isThisEditAction);
                bundle.putString("id", postedId);
                if (isImage) {

                    try {

                        // commit writes synchronously and reports whether it succeeded. If it
                        // returns false, the same value is queued again with apply. These two keys
                        // let initViews load this image from the local file when the same post is
                        // edited later.
                        if (!pref.edit().putInt("lastFeedbackIdUserUploadedWithImg", UtilFuncs.parseIntReturnNegative1IfFailed(postedId)).commit())
                            pref.edit().putInt("lastFeedbackIdUserUploadedWithImg", UtilFuncs.parseIntReturnNegative1IfFailed(postedId)).apply();
                        if (!pref.edit().putString("savedFeedImgLocation", mReducedImagePath).commit())
                            pref.edit().putString("savedFeedImgLocation", mReducedImagePath).apply();
                    } catch (Exception ignored) {}

                    // The reduced path with the "file:" prefix is passed, the same value saved as
                    // savedFeedImgLocation.
                    bundle.putString("bitmap", mReducedImagePath);

                    try {
                        // If currentBitmap is null (for example, for a removed image),
                        // width and height are left out and "ext" is set to "".
                        bundle.putInt("width", currentBitmap.getWidth());
                        bundle.putInt("height", currentBitmap.getHeight());


                        String[] temp = mCurrentImagePath.split("\\.");
                        String ext = temp[temp.length - 1].trim();
                        bundle.putString("ext", ext);
                    }
                    catch (Exception e){
                        bundle.putString("ext", "");
                    }


                }

                try{

                    bundle.putString("postText", Utils.removeUnnecessaryLineBreaks(inputText.getText().toString()));

                }catch(Exception e){

                }

                onBackPressedWithParameter(bundle);

                finished = true;
            }
        }catch(Exception e){

        }
    }

    /**
     * Starts the camera only if some app can handle the capture intent. Each attempt gets a fresh
     * temp file. Its content uri is sent as EXTRA_OUTPUT only on API 24 and later; on older
     * versions onActivityResult finds the photo through the media store.
     */
    private void dispatchTakePictureIntent() {
        hideKeyboard();

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                if(mTempPhotoAbsolutePath!=null){
                    File f = new File(mTempPhotoAbsolutePath);
                    if (f.exists()) {
                        boolean d = f.delete();
                    }
                }

                Uri photoURI;

                try {
                    File photoFile = getPhotoTempStorage();
                    // getUriForFile throws unless this authority matches a FileProvider declared
                    // for the app. The catch then returns without starting the camera.
                    photoURI = FileProvider.getUriForFile(this, "co.normetec.swipssports.provider",
                            photoFile);
                    if(photoURI==null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if (Build.VERSION.SDK_INT >= 24) {

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                }

                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

            }
        }
        catch(Exception e){

        }
    }

    /**
     * The name is fixed to tempFeed.<ext>, so each new image replaces the previous reduced file.
     * Example: ext "png" gives mReducedAbsoluteImagePath ending in tempFeed.png, and
     * mReducedImagePath is "file:" followed by that path. The returned File is ignored by the
     * caller here, which uses only the two fields.
     */
    private File createImageFile(String ext) throws IOException {
        File storageDir = null;
        // Create an image file name
        String imageFileName = "tempFeed." + ext;
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, imageFileName);

        mReducedImagePath = "file:" + image.getAbsolutePath();

        mReducedAbsoluteImagePath = image.getAbsolutePath();

        return image;
    }

    private void dispatchChooseFromGalleryIntent() {
        hideKeyboard();

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // If no app can handle the pick intent, nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_GALLERY_SEARCH);
        }
    }

    /**
     * Results arrive with the request code that was passed to requestPermission. An empty result
     * array, as for a cancelled request, does nothing. A denial opens the settings popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                try {
                    boolean denied = false;
                    if (grantResults.length > 0
                            && permissions.length == 2) {
                        // The camera starts only if both permissions were granted. A single denial
                        // is enough to show the settings popup.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            dispatchTakePictureIntent();
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            denied = true;
                        }
                    }
                    if (denied) {
                        this.createOpenSettingsMenuPopup();
                    }
                } catch (Exception ex) {

                }
            }
            break;
            case MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY: {
                try {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && permissions.length == 1) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            dispatchTakePictureIntent();
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            this.createOpenSettingsMenuPopup();

                        }
                    }
                } catch (Exception ex) {

                }
            }
            break;
            case MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY:
                try {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && permissions.length == 1) {
                        // Storage was the only missing permission for the camera below API 24, so
                        // a grant goes straight to the camera.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            dispatchTakePictureIntent();
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            this.createOpenSettingsMenuPopup();
                        }
                    }

                } catch (Exception ex) {

                }
                break;
            case MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE: {
                try {
                    // One permission was requested, so only the first result is checked.
                    if (grantResults.length > 0) {

                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            dispatchChooseFromGalleryIntent();
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            this.createOpenSettingsMenuPopup();
                        }
                    }
                } catch (Exception ex) {

                }

                // This case returns instead of breaking. Nothing follows the switch, so the effect
                // is the same.
                return;
            }
        }
    }

    /**
     * Wraps a single permission in an array. The result arrives in onRequestPermissionsResult.
     */
    private void requestPermission(final String permission, final int requestCode){
        requestPermission(new String[]{permission}, requestCode);
    }

    private void requestPermission(final String[] permissions, final int requestCode){
        try{
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }catch(Exception e){

        }
    }

    /**
     * Shows a full-screen popup over wholeView. The popup_text_yes view dismisses it and opens
     * this app's system settings page, addressed by package name. The popup_text_no view, whose
     * text is empty, and the outer layout only dismiss it.
     */
    public void createOpenSettingsMenuPopup (){
        try {
            View popupview = createGoToSettingsPopupView(context);
            postFailedPopupWindow = new PopupWindow(popupview);
            postFailedPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setOutsideTouchable(false);
            postFailedPopupWindow.setBackgroundDrawable(null);
            postFailedPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            ((TextView) popupview.findViewById(R.id.popup_text)).setText(context.getResources().getString(R.string.FS060));

            TextView noText = ((TextView) popupview.findViewById(R.id.popup_text_yes));

            noText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (postFailedPopupWindow != null)
                        postFailedPopupWindow.dismiss();
                    postFailedPopupWindow = null;


                    try {
                        // FLAG_ACTIVITY_NEW_TASK opens the settings page in its own task.
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            TextView yesText = ((TextView) popupview.findViewById(R.id.popup_text_no));
            yesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (postFailedPopupWindow != null)
                        postFailedPopupWindow.dismiss();
                    postFailedPopupWindow = null;

                }
            });

            RelativeLayout startThreadLayout = ((RelativeLayout) popupview.findViewById(R.id.postFailedLayout));
            startThreadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (postFailedPopupWindow != null)
                        postFailedPopupWindow.dismiss();
                    postFailedPopupWindow = null;

                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates the shared failure layout with regular type for the message and the no view and
     * bold type for the yes view. The no text is blank, leaving one labelled action.
     */
    public View createGoToSettingsPopupView(Context context){

        View rl = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed,null,false);

        TextView popupText = (TextView) rl.findViewById(R.id.popup_text);
        TextView popupTextNo = (TextView) rl.findViewById(R.id.popup_text_no);
        TextView popupTextYes = (TextView) rl.findViewById(R.id.popup_text_yes);
        RelativeLayout startThreadLayout = (RelativeLayout) rl.findViewById(R.id.postFailedLayout);


        popupText.setTypeface(regular);
        popupTextNo.setTypeface(regular);
        popupTextYes.setTypeface(bold);

        popupText.setText(context.getResources().getString(R.string.FS060));
        popupTextNo.setText("");
        popupTextYes.setText(context.getResources().getString(R.string.SS075));

        return rl;
    }

    /**
     * Uses the same layout as the settings popup, but with the failure message and the platform's
     * yes and no strings.
     */
    public View createPostFailedPopupView(Context context){

        View rl = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed,null,false);

        TextView popupText = (TextView) rl.findViewById(R.id.popup_text);
        TextView popupTextNo = (TextView) rl.findViewById(R.id.popup_text_no);
        TextView popupTextYes = (TextView) rl.findViewById(R.id.popup_text_yes);
        RelativeLayout startThreadLayout = (RelativeLayout) rl.findViewById(R.id.postFailedLayout);


        popupText.setTypeface(regular);
        popupTextNo.setTypeface(regular);
        popupTextYes.setTypeface(bold);

        popupText.setText(context.getResources().getString(R.string.FS055));
        popupTextNo.setText(context.getResources().getString(android.R.string.no));
        popupTextYes.setText(context.getResources().getString(android.R.string.yes));

        return rl;
    }

    /**
     * Hides the loading layout first, because it swallows touches and would block the popup. The
     * popup_text_yes view retries the failed step. The popup_text_no view, or a touch on the
     * background, calls noRetryAfterFailedPopup.
     */
    public void promptPostAgainView(final int errorPointFromImageUpload, final String postInfoType, final String postInfoId, final String postId) {

        hideLoadingLayout();

        try {
            View popupview = createPostFailedPopupView(context);
            postFailedPopupWindow = new PopupWindow(popupview);
            postFailedPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setOutsideTouchable(false);
            postFailedPopupWindow.setBackgroundDrawable(null);
            postFailedPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            ((TextView) popupview.findViewById(R.id.popup_text)).setText(context.getResources().getString(R.string.FS055));

            TextView noText = ((TextView) popupview.findViewById(R.id.popup_text_yes));

            noText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View popupView) {

                    if (postFailedPopupWindow != null)
                        postFailedPopupWindow.dismiss();
                    postFailedPopupWindow = null;
                    try {
                        // A dimension failure resends only the dimensions. An image failure
                        // restarts the S3 upload under the same id. An initial failure resends the
                        // whole text post, which shows the loading layout again.
                        switch (errorPointFromImageUpload) {
                            case ERROR_TYPE_FINAL_IMG_DIM_UPLOAD:
                                try {
                                    uploadImgDimensionOnly(postId);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                break;
                            case ERROR_TYPE_IMG_UPLOAD:
                                try {
                                    uploadImgAlsoOrFinishWithUploadingText(postInfoType, postInfoId, postId);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                break;

                            case ERROR_TYPE_INITIAL_UPLOAD:
                                try {
                                    postWrittenComments();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                break;
                        }
                    }catch (Exception e){

                    }

                }
            });

            TextView yesText = ((TextView) popupview.findViewById(R.id.popup_text_no));

            yesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View popupView) {

                    noRetryAfterFailedPopup(errorPointFromImageUpload, postId);
                    
                }
            });

            RelativeLayout startThreadLayout = ((RelativeLayout) popupview.findViewById(R.id.postFailedLayout));
            startThreadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View popupView) {

                    noRetryAfterFailedPopup(errorPointFromImageUpload, postId);

                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    
    /**
     * Dismisses the popup. After an image-step failure it deletes the post that the text step
     * already created. After an initial failure no post was created, so nothing is deleted.
     */
    public void noRetryAfterFailedPopup(final int errorPointFromImageUpload, String postId){
        if (postFailedPopupWindow != null){
            try{
                postFailedPopupWindow.dismiss();
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }

        postFailedPopupWindow = null;

        switch (errorPointFromImageUpload) {
            case ERROR_TYPE_FINAL_IMG_DIM_UPLOAD:
            case ERROR_TYPE_IMG_UPLOAD:
                try {
                    delWrittenComments(postId);
                } catch (Exception ex) {
                    try {
                        Crashlytics.logException(ex);
                    } catch (Exception exView) {

                    }
                }
                break;
        }
    }

    /**
     * Hides the keyboard from whichever view has focus. With no focused view nothing is hidden,
     * but isKeyboardOpen is still cleared.
     */
    public void hideKeyboard(){
        // Check if no view has focus:
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception ignored){}

        isKeyboardOpen = false;
    }

    /**
     * Uses the given view's window token. The focus listener uses this form for the view that is
     * losing focus.
     */
    public void hideKeyboard(View view){
        if (view != null) {
            try {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }catch (Exception ignored){}
        }

        isKeyboardOpen = false;
    }

    /**
     * Marks the activity finished first, so a posting callback that arrives later cannot send a
     * result bundle.
     */
    @Override
    public void onBackPressed() {
        finished = true;

        try {
            // Stored ids from earlier failed deletes are retried here before leaving. The trailing
            // comma is dropped before the request.
            String postFailedIds = pref.getString("postFailedIds", "");
            if (!postFailedIds.isEmpty()) {
                // Example: "12,15," becomes "12,15", which is sent as the target id.
                // delWrittenComments then appends "12,15," to delFailed, ready to be stored again
                // if this delete also fails.
                postFailedIds = postFailedIds.substring(0, postFailedIds.length() - 1);
                delWrittenComments(postFailedIds);
            }
        }catch (Exception e){

        }

        super.onBackPressed();
    }

    /**
     * The controls stay enabled while an image is attached, even when asked to deactivate. Each
     * control changes only when its clickable state differs, so repeated calls do not set the
     * colour or drawable again.
     */
    @Override
    public void activateOrDeactivatePost(boolean activate){
        try {
            if (!activate && !isThereAnImage) {
                if (post != null && post.isClickable()) {
                    post.setClickable(false);
                    post.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                }
                if (write != null && write.isClickable()) {
                    write.setClickable(false);
                    if (writeIcon != null)
                        writeIcon.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_post_off));
                }
            } else {
                if (post != null && !post.isClickable()) {
                    post.setClickable(true);
                    post.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));
                }
                if (write != null && !write.isClickable()) {
                    write.setClickable(true);
                    if (writeIcon != null)
                        writeIcon.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_post_on));
                }
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Glide target, sized to the given width and height, that shows the loaded bitmap in
     * photoTaken and saves it to fileName in the given format and quality.
     */
    private class BitmapSimpleTarget extends CustomTarget<Bitmap> {

        String fileName;
        Bitmap.CompressFormat format;
        int quality;

        /**
         * The short constructor saves as JPEG at quality 100.
         */
        public BitmapSimpleTarget(String fileName, int width, int height) {
            this(fileName, width, height, Bitmap.CompressFormat.JPEG, 100);
        }

        public BitmapSimpleTarget(String fileName, int width, int height, Bitmap.CompressFormat format, int quality) {
            super(width, height);
            this.fileName = fileName;
            this.format = format;
            this.quality = quality;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            try {
                photoTaken.setVisibility(View.VISIBLE);
                photoTaken.setImageBitmap(bitmap);

                File outputFile = new File(fileName);
                bitmap.compress(format, quality, new FileOutputStream(outputFile, false));

                // The saved file is decoded back into currentBitmap, so the dimensions sent later
                // are those of the written copy.
                currentBitmap = BitmapFactory.decodeFile(fileName);


                removeImg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * No cleanup is done when Glide clears the load.
         */
        @Override public void onLoadCleared(@Nullable Drawable placeholder) { }
    }

    /**
     * Reads only the image bounds, because inJustDecodeBounds skips allocating pixels, from
     * mCurrentImagePath parsed as a uri, and copies them into img. A missing file leaves width and
     * height unset, and orientation is still set to 1.
     */
    public void getImgWidthHeightOrientation(BoardPostSent.Img img){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            try {
                BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(mCurrentImagePath)), null, options);
                img.setWidth(options.outWidth);
                img.setHeight(options.outHeight);
            } catch (FileNotFoundException e) {
                Timber.e(e.toString());
            }
            img.setOrientation(1);
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }
    
    /**
     * Has no effect. onActivityResult calls it for request 991, so any body added here would run
     * there.
     */
    public void setInfoTypeAndInfoId(int infoType, int infoId, boolean removeExisting){
        // does nothing
        return;
    }
    
    /**
     * Resets the hint to the same string that initViews sets.
     */
    public void updateHint() {
        inputText.setHint(context.getResources().getString(R.string.FS021));
    }
    
    public void populateOrRemoveUserPreferenceTeamsView(){
        // does nothing
    }

    /**
     * With a newly taken or picked image, this uploads the reduced file to S3 and then sends its
     * dimensions. Without one, or with the existing image of an edited post, it finishes
     * immediately.
     */
    public void uploadImgAlsoOrFinishWithUploadingText(final String postedInfoType, final String postedInfoId, final String postedId) {

        try {

            if (isThereAnImage && imageSource != IMAGE_SRC_ONLINE_FOR_EDIT) {

                // Credentials come from a Cognito identity pool in AP_SOUTHEAST_1, the same region
                // set on the S3 client below. The pool id and the bucket name are read from
                // resources.
                CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                        getApplicationContext(),
                        context.getResources().getString(R.string.identityPoolId),
                        Regions.AP_SOUTHEAST_1
                );

                ClientConfiguration clientConfig = new ClientConfiguration();
                // At most 5 connections, and a socket timeout of 60 * 1000 ms, which is 60
                // seconds.
                clientConfig.setMaxConnections(5);
                clientConfig.setSocketTimeout(60 * 1000);

                AmazonS3 s3Client = new AmazonS3Client(credentialsProvider, clientConfig);
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));

                File contactImg = new File(mReducedAbsoluteImagePath);

                String ext = "";

                try {
                    String[] temp = mReducedImagePath.split("\\.");
                    // Example: postedId "57" and a path ending in tempFeed.png give the key
                    // "origin/feedback/57.png". If splitting throws, ext stays empty and the key
                    // ends in a bare dot.
                    ext = temp[temp.length - 1].trim();
                } catch (Exception ingored) {
                }

                final TransferObserver observer;
                TransferUtility transferUtility = new TransferUtility(s3Client, context);

                observer = transferUtility.upload(
                        /* The S3 bucket to upload to */
                        context.getResources().getString(R.string.bucket_name),
                        /* The key for the uploaded object */
                        "origin/feedback/" + postedId + "." + ext,
                        /* The file where the data to upload exists */
                        contactImg,
                        CannedAccessControlList.PublicRead
                );

                observer.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {

                        // Only final states are handled. COMPLETED moves on to the dimension step.
                        // CANCELED prompts a retry and logs "cancelled" with "909" unless a popup
                        // is already open. FAILED shows nothing here, because onError below
                        // prompts.
                        if(state.equals(TransferState.COMPLETED) || state.equals(TransferState.CANCELED) || state.equals(TransferState.FAILED)) {
                            if (state.equals(TransferState.COMPLETED)) {
                                uploadImgDimensionOnly(postedId);
                            }
                            else if(!(postFailedPopupWindow!=null || state.equals(TransferState.FAILED))){
                                promptPostAgainView(ERROR_TYPE_IMG_UPLOAD, postedInfoType, postedInfoId, postedId);
                                if(state.equals(TransferState.CANCELED))
                                    sendImageEventLogs("cancelled", "909");
                            }
                        }

                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        try {
                            // The percentage uses integer division: 512000 of 2048000 bytes gives
                            // 25. A total of zero throws, and the catch ignores it.
                            String percentDonestr = Long.toString(bytesCurrent * 100 / bytesTotal);
                            Timber.d("pPro" + percentDonestr);
                        }
                        catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {

                        // A client exception whose message contains "timeout" is logged as 900;
                        // any other error is logged as 909. Both then prompt an image retry.
                        if (ex instanceof AmazonClientException && ex.getLocalizedMessage().contains("timeout")) {
                            sendImageEventLogs(ex.getMessage(), "900");
                        } else {
                            sendImageEventLogs(ex.getMessage(), "909");
                        }
                        promptPostAgainView(ERROR_TYPE_IMG_UPLOAD, postedInfoType, postedInfoId, postedId);


                    }

                });
            }

            else {
                // Without a new image, the post is complete after the text step, and the bundle
                // carries no image fields.
                finishActivityAfterSuccessfulPost(false);
            }

            return;
        }
        catch(Exception e) {
            Timber.e(e.toString());
            return;
        }
    }

    /**
     * Last step: sends the saved image's width, height and extension for the new post through
     * uploadImgDimensionOnlyView. The locale uses the language and country fields read in
     * initVars.
     */
    public void uploadImgDimensionOnly(String postedId){
        try {
            postDelOrPutUserFeedbackPresenter.attachView(uploadImgDimensionOnlyView);

            String userAgent = pref.getString("userAgent", "");
            int anonymousKey = pref.getInt("AnonymousKey", 0);
            String locale = language + "-" + country;

            Pair<String, String> authPlatAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            UserFeedbackToSend userFeedbackToSend = new UserFeedbackToSend();
            userFeedbackToSend.setAuth_platform(authPlatAndUserId.first);
            userFeedbackToSend.setUser_id(authPlatAndUserId.second);

            UserGeneratedImgInfo img = new UserGeneratedImgInfo();
            // If currentBitmap is null, width and height are left unset and the extension is sent
            // as an empty string.
            try {
                img.setWidth(currentBitmap.getWidth());
                img.setHeight(currentBitmap.getHeight());


                // The extension comes from the source path, which createImageFile also used to
                // name the reduced file, so it matches the S3 key.
                String[] temp = mCurrentImagePath.split("\\.");
                String ext = temp[temp.length - 1].trim();
                img.setExt(ext);
            }
            catch (Exception e){
                img.setExt("");
            }
            img.setOrientation(1);

            userFeedbackToSend.setImg(img);

            postDelOrPutUserFeedbackPresenter.postDelOrPutUserFeedback(userAgent, anonymousKey, locale, postedId, userFeedbackToSend, 1);

        }catch (Exception e){
        }
    }

    public void hideLoadingLayout(){ changeVisibilityOfLoadingLayout(true);}

    public void showLoadingLayout(){
        changeVisibilityOfLoadingLayout(false);
    }

    // changes the visibility of loading layout. Takes in a boolean input. If true, hides the layout; otherwise shows it.
    private void changeVisibilityOfLoadingLayout(boolean isGone){
        if(preloadViewLayout!=null){
            if(isGone)
                preloadViewLayout.setVisibility(View.GONE);
            else
                preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when the view or the preferences are missing. Otherwise it returns a target
     * that also holds pref and the post id; initViews passes such a target to every load of the
     * existing image.
     */
    public CustomGlideDrawableImageViewTarget createCustomGlideDrawableImageViewTarget(ImageView image, SharedPreferences pref, int boardPostId){
        if(image == null || pref == null) return null;
        CustomGlideDrawableImageViewTarget customGlideDrawableImageViewTarget = new CustomGlideDrawableImageViewTarget(image);
        customGlideDrawableImageViewTarget.setPref(pref);
        customGlideDrawableImageViewTarget.setBoardPostId(boardPostId);

        return customGlideDrawableImageViewTarget;
    }

    /**
     * Logs the page view with the locale built from the initVars fields and the ad value taken
     * from the launching intent.
     */
    public void sendPageMovementRelatedLogs(){
        Map map = new ArrayMap();

        String locale = language + "-" + country;

        map.put("locale", locale);
        map.put("ad", UtilFuncs.adOnlyString(getIntent()));

        sendPageMoveEvent("MI11", map);
    }

    /**
     * Logs the result of the text step. val_int is the account id, or "0" when there is none, and
     * val_str is the status code.
     */
    public void sendPostLogs(String errorCode){
        Map map = new ArrayMap();

        String locale = language + "-" + country;

        map.put("locale", locale);

        String userId = UtilFuncs.getAccountId(pref);

        if(userId==null){
            userId = "0";
        }

        map.put("val_int", userId);

        map.put("val_str", errorCode);

        // val_bol records the image source: 2 for camera, 1 for gallery, 9 for an edited post's
        // existing image, and 0 when no image is attached.
        String gotImage = "0";
        if(isThereAnImage && imageSource == IMAGE_SRC_CAMERA)
            gotImage = "2";
        else if(isThereAnImage && imageSource == IMAGE_SRC_FOLDER)
            gotImage = "1";
        else if(isThereAnImage)
            gotImage = "9";

        map.put("val_bol", gotImage);

        sendRegularEvent("FEE03", map);
    }

    /**
     * Logs a result of the image steps against postedId, with statusCode in val_str and errorCode
     * in val_bol. Callers pass "200" for both on success, and an upload error code of "900" or
     * "909" with the error message.
     */
    public void sendImageEventLogs(String statusCode, String errorCode){
        Map map = new ArrayMap();

        String locale = language + "-" + country;

        map.put("locale", locale);

        map.put("content_id", postedId);

        map.put("val_str", statusCode);

        map.put("val_bol", errorCode);

        sendRegularEvent("FEE04", map);
    }
}
