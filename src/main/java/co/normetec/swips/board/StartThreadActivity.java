/*
 * Lets a user write a board post of up to 400 bytes of text, optionally with one camera or gallery
 * photo, choose the team or topic it belongs to, and send or edit it. postWrittenComments sends
 * the text through the shared PostDelOrPutBoardEntryPresenter with uploadPostView attached. On
 * success, a new local image goes to S3, its size is sent through uploadImgDimensionOnlyView, and
 * finishActivityAfterSuccessfulPost returns a result bundle. A failed step opens a retry popup;
 * declining after an image step deletes the post, and ids whose deletion failed are kept in
 * preferences and retried on back press.
 */
package co.normetec.swips.board;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.search.SearchActivity2;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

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
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class StartThreadActivity extends BaseActivity {

    public static final String currentPath = "currentPath";
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult: 111
     * starts the camera capture path and 112 the gallery pick path.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 111;
    public static final int REQUEST_GALLERY_SEARCH = 112;
    /**
     * Permission request codes that onRequestPermissionsResult switches on: 11 and 14 lead to the
     * camera once granted, 12 to the gallery, and 13 to the camera only when both requested
     * permissions were granted.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY = 11;
    public static final int MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE = 12;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE = 13;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY = 14;
    /**
     * Identifies the upload step that failed, for promptPostAgainView and noRetryAfterFailedPopup:
     * 0 is the text post, 1 the image file transfer, 2 the final request carrying the image size.
     * A retry resumes at that step, and declining deletes the already created post only for 1 and
     * 2.
     */
    public static final int ERROR_TYPE_INITIAL_UPLOAD = 0;
    public static final int ERROR_TYPE_IMG_UPLOAD = 1;
    public static final int ERROR_TYPE_FINAL_IMG_DIM_UPLOAD = 2;
    /**
     * Origin of the attached image, stored in imageSource. sendPostLogs reports it, and
     * IMAGE_SRC_ONLINE_FOR_EDIT makes postWrittenComments resend the existing image metadata and
     * uploadImgAlsoOrFinishWithUploadingText skip the S3 transfer.
     */
    public static final int IMAGE_SRC_CAMERA = 0;
    public static final int IMAGE_SRC_FOLDER = 1;
    public static final int IMAGE_SRC_ONLINE_FOR_EDIT = 2;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.imgTaken)
    ImageView photoTaken;
    @BindView(R.id.takePhoto)
    ImageView takePhoto;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.searchGallery)
    ImageView searchGallery;
    @BindView(R.id.participantSearchMoreLayout)
    RelativeLayout searchMoreLayout;
    @BindView(R.id.searchMoreText)
    TextView searchMoreText;
    @BindView(R.id.postDivider)
    ImageView postDivider;
    @BindView(R.id.inputText)
    EditText inputText;
    @BindView(R.id.numBytes)
    TextView numBytes;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.participantArrow)
    ImageView participantArrow;
    @BindView(R.id.participantImage)
    ImageView participantImage;
    @BindView(R.id.participantText)
    TextView participantText;
    @BindView(R.id.write)
    FrameLayout write;
    @BindView(R.id.writeIcon)
    ImageView writeIcon;
    @BindView(R.id.participantTopLayout)
    RelativeLayout participantTopLayout;
    @BindView(R.id.participantsRecyclerView)
    RecyclerView participantsRecyclerView;
    @BindView(R.id.startThreadLayout)
    LinearLayout startThreadLayout;
    @BindView(R.id.inputLayout)
    RelativeLayout inputLayout;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;
    @BindView(R.id.boardEntryLayout)
    ScrollView boardEntryLayout;
    @BindView(R.id.uploadImgLayout)
    LinearLayout uploadImgLayout;
    @BindView(R.id.removeImg)
    ImageView removeImg;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    /**
     * Every injected field below is filled by getApplicationComponent().inject(this) in initVars,
     * so none of them may be read before that call.
     */
    @Inject
    SharedPreferences pref;
    @Inject
    Context context;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    /**
     * Returned by ButterKnife.bind in initViews and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Only tracked, never read to decide anything: set true when the input is touched or the
     * keyboard is shown in onResume, and false by both hideKeyboard methods.
     */
    boolean isKeyboardOpen;
    boolean keyboardListenersAttached;
    /**
     * mCurrentImagePath is the picked or captured source file, the mTemp pair points at the camera
     * temp file made by getPhotoTempStorage, and the mReduced pair at the resized copy named by
     * createImageFile. Each pair holds one file twice: with a "file:" prefix for Glide and
     * preferences, and as a plain path for File.
     */
    String mCurrentImagePath, mAbsolutePath, mTempPhotoPath, mTempPhotoAbsolutePath, mReducedImagePath, mReducedAbsoluteImagePath, mReducedGifPath, mReducedAbsoluteGifPath;
    /**
     * Holds whichever full-screen popup is showing, the retry prompt or the settings prompt; it is
     * set to null on dismiss, and the S3 listener reads the null to avoid opening a second prompt.
     */
    PopupWindow postFailedPopupWindow;
    LinearLayoutManager lm;
    /**
     * Whether the participant list is expanded; populateOrRemoveUserPreferenceTeamsView flips it
     * on every call, even when the view changes throw.
     */
    boolean isParticipantRecyclerViewOpen;
    float density;
    int displayWidth;
    StartThreadFollowingInfoAdapter startThreadFollowingInfoAdapter;
    /**
     * Choices shown in the participant list: the entry with id -100 at index 0, followed by the
     * user's followed teams from getUserSelectedTeams.
     */
    List<Info> userSelectedInfo;
    Bus bus;
    /**
     * Set once the activity has handed back its result or the user pressed back, so a repeated
     * success callback cannot finish it twice.
     */
    boolean finished;
    /**
     * infoType and infoId name the topic the post is written to; post_id and action come from the
     * intent for edits, with -1 when absent.
     */
    int infoType, post_id, action, colorTheme;
    int themeType;
    String language, country, appLang;
    /**
     * Ids of delete requests sent so far, each followed by a comma, e.g. "57,88,". delPostView
     * clears it on success or adds it to the stored failure list on error.
     */
    String infoId, delFailed;
    String previousString, postText, postedId, postExt, postOriginImgUrl;
    int previousCursorPosition, orientation, imgWidth, imgHeight;
    /**
     * isPut is true whenever the intent carried an action. isThereAnImage keeps the post button
     * enabled even when the text is blank.
     */
    boolean isPut, enteredFromFeed, isThisEditAction, isThereAnImage;
    String editTime;
    /**
     * Decoded copy of the reduced JPEG written by BitmapSimpleTarget; its width and height are
     * what gets sent and returned. It stays null for a GIF or an online image.
     */
    Bitmap currentBitmap;
    /**
     * Makes onResume focus the text box and open the keyboard; it is true at start and is set
     * again after each returned search or image result.
     */
    boolean showKeyboardOnResume;
    boolean needToShowImage;
    int imageSource;
    /**
     * Callback attached to the presenter only while a delete request is out. Success clears the
     * pending ids in memory and the whole stored list of failed ids.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> delPostView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceptionComplete() {
            try {
                delFailed = "";
                if (pref != null) {
                    // Clears the full stored list, not just this request's ids, because a later
                    // onBackPressed retries every id it still holds.
                    pref.edit().putString("postFailedIds", "").apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object failedRequestData) {
            try {
                if (pref != null) {
                    // Appends the pending ids to what is stored, e.g. stored "12," plus delFailed
                    // "57," becomes "12,57,", which onBackPressed later splits and deletes one by
                    // one.
                    pref.edit().putString("postFailedIds", pref.getString("postFailedIds", "") + delFailed).apply();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onInfoReceived(Object info, int boardPosition) {

        }
    };
    /**
     * The chosen topic, kept apart from infoType and infoId so it can be saved in
     * onSaveInstanceState and restored in onCreate; -1 means none.
     */
    private boolean topicSelected;
    private int topicInfoType;
    private int topicId;
    /**
     * Callback for the first request of a send, the one that creates or edits the text post.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> uploadPostView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {

        // Values of the created post, taken from the reply map and reused to build the S3 object
        // key and in any retry prompt.
        private String postedInfoType, postedInfoId;

        @SuppressWarnings("unchecked")
        @Override
        public void onInfoReceived(Object info, int boardPosition) {
            try {
                // The reply is expected to be a Map with "id", "type" and "participant" keys; any
                // other type leaves the previous values in place.
                if (info instanceof Map) {
                    postedId = ((Map<String, String>) info).get("id");
                    postedInfoType = ((Map<String, String>) info).get("type");
                    postedInfoId = ((Map<String, String>) info).get("participant");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            try {
                // Logs success code "200", then moves to the image step, which either uploads a
                // new local image or finishes right away.
                sendPostLogs("200");
                uploadImgAlsoOrFinishWithUploadingText(postedInfoType, postedInfoId, postedId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object failedRequestData) {
            try {
                // On the first send postedInfoType and postedId may still be null; for
                // ERROR_TYPE_INITIAL_UPLOAD the retry ignores them and calls postWrittenComments
                // again.
                promptPostAgainView(ERROR_TYPE_INITIAL_UPLOAD, postedInfoType, postedInfoId, postedId);
                sendPostLogs(Integer.toString(UtilFuncs.getErrorCodeToLog(e)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };
    /**
     * Callback for the last request of an image post, the one that sends the reduced image size
     * once the S3 transfer completed.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> uploadImgDimensionOnlyView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {

        private String postedInfoType, postedInfoId;

        @Override
        public void onInfoReceived(Object info, int boardPosition) {
            try {
                sendImageEventLogs("200", "200");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            try {
                // The image is stored, so the result bundle also gets the local reduced file,
                // letting the caller show it without downloading it.
                finishActivityAfterSuccessfulPost(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object failedRequestData) {
            try {
                sendImageEventLogs(Integer.toString(UtilFuncs.getErrorCodeToLog(e)), "200");
                // Offers retrying just the size request; declining deletes the post, since the
                // image step did not finish.
                promptPostAgainView(ERROR_TYPE_FINAL_IMG_DIM_UPLOAD, postedInfoType, postedInfoId, postedId);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };

    @OnClick(R.id.removeImg)
    public void doRemoveImg() {
        try {
            removeImg.setVisibility(View.GONE);
            photoTaken.setVisibility(View.GONE);
            // No bitmap is decoded for a GIF or an existing online image, so recycle() is skipped
            // then.
            if (currentBitmap != null) {
                currentBitmap.recycle();
            }
            currentBitmap = null;
            isThereAnImage = false;
            // After the image is removed, the post button stays enabled only when some non-blank
            // text is left.
            if (inputText == null || inputText.getText().toString().trim().length() == 0) {
                activateOrDeactivatePost(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.takePhoto)
    public void sendTakePhotoIntent() {

        try {
            int permissionCheckCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permissionCheckReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            // On Android N and later the camera writes into an app file passed through a
            // FileProvider URI, so only CAMERA is checked. Older versions read the result back
            // from MediaStore and so also need READ_EXTERNAL_STORAGE; both missing asks for both
            // under code 13.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY);
                } else {
                    dispatchTakePictureIntent();
                }
            } else if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED &&
                    permissionCheckReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE);
            } else if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY);
            } else if (permissionCheckReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY);
            } else {
                dispatchTakePictureIntent();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.searchGallery)
    public void sendSearchGalleryIntent() {


        try {
            // Opens the picker at once when storage reading is already allowed; otherwise
            // onRequestPermissionsResult opens it after the user grants access.
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE);
            } else {
                dispatchChooseFromGalleryIntent();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //move back and post buttons
    @OnClick(R.id.moveBack)
    public void moveBackPressed() {
        onBackPressed();
    }

    @OnClick(R.id.write)
    public void navigateBackToHomeActivity() {
        postWrittenComments();
    }

    @OnClick(R.id.post)
    public void post() {
        postWrittenComments();
    }

    /**
     * Builds and sends the text post for the current topic, and does nothing while infoType is -1
     * or infoId is null or empty. The reply goes to uploadPostView, which continues with the image
     * step.
     */
    public void postWrittenComments() {
        try {
            if (infoType != -1 && infoId != null && !infoId.isEmpty()) {
                if (isParticipantRecyclerViewOpen) {
                    // Collapses the participant list before sending so it is not left open behind
                    // the loading overlay.
                    populateOrRemoveUserPreferenceTeamsView();
                }
                try {
                    hideKeyboard();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The presenter is shared with the delete and size requests, so the right callback
                // is attached immediately before each request.
                postDelOrPutBoardEntryPresenter.attachView(uploadPostView);

                // The locale sent is the stored language and country joined by a dash, e.g. "en"
                // and "US" give "en-US"; with no stored language it starts with "en".
                String userAgent = pref.getString("userAgent", "");
                int key = pref.getInt("AnonymousKey", 0);
                String locale = pref.getString("Language", "en");
                String lang = locale.split(",")[0];
                String country = pref.getString("Country", "");
                locale = locale + "-" + country;

                Pair<String, String> userIds = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                BoardPostSent sent = new BoardPostSent();
                sent.setAuth_platform(userIds.first);
                sent.setUser_id(userIds.second);
                BoardPostSent.BoardPostElement boardPostElement = new BoardPostSent().new BoardPostElement();
                BoardPostSent.Img img = new BoardPostSent().new Img();

                // For an edit, action 100 is kept as the request code and the existing post_id is
                // sent as the post id; any other action sends request code 0 with post id "0".
                int requestCode = action;
                String postId = "0";
                if (action == 100) {
                    postId = Integer.toString(post_id);
                } else {
                    requestCode = 0;
                }
                String isImg = "0";
                // An edit that keeps its online image resends the width, height, orientation and
                // extension given in the intent and flags isImg "1". A new local image sends zeros
                // here, because its size only goes out after the file transfer.
                if (imageSource == IMAGE_SRC_ONLINE_FOR_EDIT) {
                    img.setWidth(imgWidth);
                    img.setHeight(imgHeight);
                    img.setOrientation(orientation);
                    img.setExt(postExt);
                    isImg = "1";
                } else {
                    img.setWidth(0);
                    img.setHeight(0);
                    img.setExt("");
                    img.setOrientation(0);
                }
                boardPostElement.setImg(img);
                boardPostElement.setText(Utils.removeUnnecessaryLineBreaks(inputText.getText().toString()));

                sent.setBoard(boardPostElement);

                // Remembers this topic as the default for the next post when it is followed or is
                // the -100 entry; initViews reads these keys.
                boolean followedExists = realmUserPreferenceSimplePresenter.isThisEntityFollowed(UtilFuncs.parseIntReturnNegative1IfFailed(infoId), infoType, realm);
                if (followedExists || infoId.equals("-100")) {
                    pref.edit().putInt("lastWrittenInfoId", UtilFuncs.parseIntReturnNegative1IfFailed(infoId)).apply();
                    pref.edit().putInt("lastWrittenInfoType", infoType).apply();
                }

                // The overlay consumes touches (see initListeners), so nothing can be changed or
                // sent twice while the request is out.
                showLoadingLayout();
                postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(requestCode, userAgent, key, locale, infoType, infoId, postId, isImg, sent, 0, 0);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends a delete for post id with request code 200 and delPostView attached, using the current
     * topic. The id is first added to delFailed so a failure can put it into the stored list.
     */
    public void delWrittenComments(String id) {
        try {
            String userAgent = pref.getString("userAgent", "");
            int key = pref.getInt("AnonymousKey", 0);
            String locale = pref.getString("Language", "en");
            String lang = locale.split(",")[0];
            String country = pref.getString("Country", "");
            locale = locale + "-" + country;
            // Each id ends with a comma, e.g. "57" turns an empty delFailed into "57,".
            delFailed += id + ",";

            Pair<String, String> userIds = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent sent = new BoardPostSent();
            sent.setAuth_platform(userIds.first);
            sent.setUser_id(userIds.second);
            postDelOrPutBoardEntryPresenter.attachView(delPostView);

            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(200, userAgent, key, locale, infoType, infoId, id, sent, 0, 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.participantTopLayout)
    public void openOrCloseParticipantRecyclerView() {
        populateOrRemoveUserPreferenceTeamsView();
    }

    @OnClick(R.id.participantSearchMoreLayout)
    public void openSearchMoreActivity() {
        // Opens the search screen for a topic outside the followed list; onActivityResult reads
        // the "infoType" and "infoId" it returns.
        Intent intent = new Intent(this, SearchActivity2.class);
        intent.putExtra("infoType", 21);
        intent.putExtra("ad", adParamsInString());
        startActivityForResult(intent, Constants.SEARCHACTIVITY_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved topic replaces the default choice made in initViews; a fresh
        // start has none, and -1 marks that.
        if (savedInstanceState != null) {
            topicSelected = savedInstanceState.getBoolean("topicSelected", false);
            topicId = savedInstanceState.getInt("topicId", -1);
            topicInfoType = savedInstanceState.getInt("topicInfoType", -1);
        } else {
            topicSelected = false;
            topicId = -1;
            topicInfoType = -1;
        }
        // Order matters: initVars injects the dependencies and reads the intent, initViews binds
        // and fills the views with those values, and initListeners needs the bound views.
        initVars();
        initViews();
        initListeners();
    }

    public void initVars() {
        // Reads the intent extras and preferences into fields and sets the starting state.
        // getExtras() is called without a null check, so the intent must carry extras.
        enteredFromFeed = getIntent().getBooleanExtra("enteredFromStartThreadActivity", false);
        // Injection runs first here because the lines after it read context and pref.
        getApplicationComponent().inject(this);
        bus = ((AndroidApplication) context).getBus();
        infoType = getIntent().getExtras().getInt("infoType");
        infoId = getIntent().getExtras().getString("infoId");
        post_id = getIntent().getExtras().getInt("post_id", -1);
        action = getIntent().getExtras().getInt("action", -1);
        postText = getIntent().getExtras().getString("postText");
        postExt = getIntent().getExtras().getString("postExt");
        // URL of the online image for an edit, built from the topic, post_id and extension;
        // initViews loads it when no local copy is stored for this post.
        postOriginImgUrl = UtilFuncs.createBoardImgUrl(context, Utils.getInfoTypeString(infoType), UtilFuncs.parseIntReturnNegative1IfFailed(infoId), post_id, 1, postExt);
        imgWidth = getIntent().getExtras().getInt("imgWidth", 0);
        imgHeight = getIntent().getExtras().getInt("imgHeight", 0);
        orientation = getIntent().getExtras().getInt("orientation", 0);
        editTime = getIntent().getExtras().getString("editTime", "0000-00-00 00:00:00");


        language = pref.getString("Language", "xx");
        country = pref.getString("Country", "XX");
        // The app language is the first comma-separated part of the stored language, e.g. "ko,en"
        // gives "ko".
        appLang = language.split(",")[0].trim();

        themeType = getThemeType();

        isParticipantRecyclerViewOpen = false;
        isKeyboardOpen = true;
        density = getResources().getDisplayMetrics().density;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        finished = false;
        previousString = "";
        previousCursorPosition = 0;
        isThisEditAction = getIntent().getExtras().getBoolean("isThisEditAction", false);
        isThereAnImage = false;
        // Any action extra other than the default -1 marks the screen as editing an existing
        // entry.
        isPut = action != -1;

        imageSource = IMAGE_SRC_CAMERA;
        delFailed = "";
        showKeyboardOnResume = true;
        keyboardListenersAttached = false;
        postedId = null;

    }

    /**
     * Inflates and binds the layout, chooses the starting topic, sets the hint and labels, and for
     * an edit loads the post's existing image.
     */
    public void initViews() {

        setContentView(R.layout.activity_startthread);
        unbinder = ButterKnife.bind(this);
        GUIUtilFuncs.updateFonts(wholeView, bold, regular);
        // The write button starts disabled; initListeners enables it once there is text or an
        // image.
        write.setClickable(false);
        // The topic picker exists only when the screen was opened with the flag set; otherwise the
        // topic is fixed by the intent extras.
        if (enteredFromFeed) {
            searchLayout.setVisibility(View.VISIBLE);
            userSelectedInfo = getUserSelectedTeams(realmUserPreferenceSimplePresenter.getUserPreferences(realm));
            startThreadFollowingInfoAdapter = new StartThreadFollowingInfoAdapter(context, this, appLang, regular,
                    userSelectedInfo, getWindowManager().getDefaultDisplay(), getThemeType(),
                    pref.getBoolean("ExcludeImage", false));
            participantsRecyclerView.setAdapter(startThreadFollowingInfoAdapter);
            lm = ((LinearLayoutManager) participantsRecyclerView.getLayoutManager());

            // Must run before the stored last topic is read below, so a topic the user stopped
            // following is not selected again.
            removeLastWrittenInfoIfNotFollowedButThereIsNoFollwedTeam();

            // Order of preference: the last topic written to, then the first followed team, then a
            // topic restored from saved state; with none of these the picker shows only a prompt.
            if (!topicSelected && pref.contains("lastWrittenInfoId")) {
                int id = pref.getInt("lastWrittenInfoId", 0);
                setInfoTypeAndInfoId(pref.getInt("lastWrittenInfoType", 0), id, true);
                updateHint();
            } else if (!topicSelected && !userSelectedInfo.isEmpty()) {
                try {
                    // Index 1 is the first followed team after the -100 entry. With no followed
                    // team, get(1) throws IndexOutOfBoundsException and the catch selects the -100
                    // entry at index 0.
                    if (userSelectedInfo.get(1) != null) {
                        int id = userSelectedInfo.get(1).getId();

                        setInfoTypeAndInfoId(userSelectedInfo.get(1).getInfoType(), id, true);
                        updateHint();
                    }
                } catch (Exception e) {
                    int id = userSelectedInfo.get(0).getId();
                    setInfoTypeAndInfoId(userSelectedInfo.get(0).getInfoType(), id, true);

                    updateHint();
                    Crashlytics.logException(e);
                }
            } else if (topicSelected) {
                setInfoTypeAndInfoId(topicInfoType, topicId, false);
                updateHint();
            } else {
                // With no topic the icon is hidden, so the label is anchored to the left edge
                // instead of next to the icon, with a margin of 1/24 of the screen width.
                participantImage.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.LEFT_OF, participantArrow.getId());
                lp.setMargins(displayWidth / 24, 0, 0, 0);
                participantText.setLayoutParams(lp);
                participantText.setText(getString(R.string.SS083));
            }
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        String infoName = "";
        // Only leagues (0), teams (1) and players (2) are looked up by name; an unknown name falls
        // back to a generic hint, and other types leave the hint untouched.
        if (infoType == 1 || infoType == 0 || infoType == 2) {

            if (infoType == 0) {
                League realmLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), realm);
                if (realmLeague != null) {
                    infoName = realmLeague.getNameLocal(appLang);
                }
            } else if (infoType == 1) {
                Team realmTeam = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                if (realmTeam != null) {
                    infoName = realmTeam.getNameLocal(appLang);
                }
            } else if (infoType == 2) {
                Player realmPlayer = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                if (realmPlayer != null) {
                    infoName = realmPlayer.getNameLocal(appLang);
                }
            }
            if (infoName.equals("")) {
                this.inputText.setHint(context.getString(R.string.FS065));
            } else {
                this.inputText.setHint(String.format(context.getResources().getString(R.string.FS054), infoName));
            }
        }
        searchMoreText.setTypeface(regular);
        searchMoreText.setText(context.getResources().getString(R.string.FS056));
        // The camera button is hidden on devices with no camera.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            takePhoto.setVisibility(View.VISIBLE);
        } else {
            takePhoto.setVisibility(View.GONE);
        }
        name.setTypeface(regular);
        name.setText(context.getResources().getString(R.string.SS076));
        post.setTypeface(bold);
        post.setText(context.getResources().getString(R.string.WO331));
        // Post starts disabled; activateOrDeactivatePost at the end of initListeners sets its real
        // state.
        post.setClickable(false);

        inputText.setTypeface(regular);
        // An existing image is shown only when the intent gave its size, topic, post id and
        // extension.
        if (imgWidth != 0 && imgHeight != 0 && infoId != null && !infoId.equals("-1") && post_id != -1 && postExt != null && !postExt.isEmpty()) {
            photoTaken.setVisibility(View.VISIBLE);
            String imgLoc = postOriginImgUrl;
            boolean fromSavedImageModel = false;
            // The Glide cache signature joins the edit time and the size, e.g. edit time "T",
            // width 640 and height 480 give "T640480", so the cached image is replaced after an
            // edit.
            String imgSig2 = editTime + Integer.toString(imgWidth) + (imgHeight);
            Timber.d("imgSig2" + imgSig2);
            if (pref != null) {
                // If this post is the one this device last uploaded with an image, the locally
                // saved reduced file is loaded instead of the URL, with disk and memory caches
                // skipped.
                if (post_id == pref.getInt("lastBoardIdUserUploadedWithImg", -1)) {
                    imgLoc = pref.getString("savedBoardImgLocation", "");
                    fromSavedImageModel = true;
                }
            }
            // GIFs and other images use different Glide options depending on whether the screen is
            // wider than the image; only some combinations set override, and the saved-file loads
            // skip caching.
            if (postExt.equalsIgnoreCase("gif")) {
                if (displayWidth > this.imgWidth) {
                    final CustomGlideDrawableImageViewTarget target = createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id);
                    if (fromSavedImageModel) {
                        Glide.with(context).load(imgLoc).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(this.imgWidth, this.imgHeight).into(target);
                    } else {
                        Glide.with(context).load(imgLoc).diskCacheStrategy(DiskCacheStrategy.RESOURCE).signature(new ObjectKey(imgSig2))
                                .into(target);
                    }
                } else {
                    final CustomGlideDrawableImageViewTarget target = createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id);
                    if (fromSavedImageModel) {
                        Glide.with(context).load(imgLoc).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(target);
                    } else {
                        Glide.with(context).load(imgLoc).signature(new ObjectKey(imgSig2)).override(this.imgWidth, this.imgHeight).into(target);
                    }
                }
            } else {
                if (displayWidth > this.imgWidth) {
                    final CustomGlideDrawableImageViewTarget target = createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id);
                    if (fromSavedImageModel) {
                        Glide.with(context).load(imgLoc).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(target);
                    } else {
                        Glide.with(context).load(imgLoc).signature(new ObjectKey(imgSig2)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(target);
                    }
                } else {
                    final CustomGlideDrawableImageViewTarget target = createCustomGlideDrawableImageViewTarget(photoTaken, pref, post_id);
                    if (fromSavedImageModel) {
                        Glide.with(context).load(imgLoc).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(this.imgWidth, this.imgHeight).into(target);
                    } else {
                        Glide.with(context).load(imgLoc).signature(new ObjectKey(imgSig2)).override(this.imgWidth, this.imgHeight).into(target);
                    }
                }
            }
            // Counts as an image so the post can be sent with blank text.
            isThereAnImage = true;
        }
        // An edit keeps its existing image: imageSource marks it online, and the camera and
        // gallery buttons are hidden so no new image can be added.
        if (isThisEditAction) {
            imageSource = IMAGE_SRC_ONLINE_FOR_EDIT;
            takePhoto.setVisibility(View.GONE);
            searchGallery.setVisibility(View.GONE);
        }
        numBytes.setTypeface(regular);
    }

    /**
     * Drops the stored last topic when it is no longer followed, unless it is the -100 entry. The
     * check uses the stored id and type, shadowing the fields.
     */
    public void removeLastWrittenInfoIfNotFollowedButThereIsNoFollwedTeam() {
        int id = pref.getInt("lastWrittenInfoId", -1);
        int infoType = pref.getInt("lastWrittenInfoType", -1);
        boolean followedExists = realmUserPreferenceSimplePresenter.isThisEntityFollowed(id, infoType, realm);
        if (!followedExists && !infoId.equals("") && id != -100) {
            pref.edit().remove("lastWrittenInfoId").apply();
            pref.edit().remove("lastWrittenInfoType").apply();
        }
    }

    public void initListeners() {

        // The touch listener returns false so the EditText still handles the touch itself.
        inputText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        if (!isKeyboardOpen) {
                            isKeyboardOpen = true;
                        }
                        break;
                    }
                }
                return false;
            }
        });

        // Returns false so the editor still runs its default Done handling after the keyboard is
        // hidden.
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
                return false;
            }
        });

        // Limits the text to 400 bytes in the platform default charset rather than to 400
        // characters, and keeps the counter and post button up to date.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the last text within the limit and its cursor so an over-limit change can
                // be undone.
                if (s.toString().getBytes().length <= 400) {
                    previousString = inputText.getText().toString();
                    previousCursorPosition = inputText.getSelectionEnd();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Undoes a change that went over the limit, e.g. 398 bytes plus a 3-byte character
                // is 401 bytes, so the saved text and cursor come back. setText runs this watcher
                // again on the restored text.
                if (inputText != null && s.toString().getBytes().length > 400) {
                    inputText.setText(previousString);
                    inputText.setSelection(previousCursorPosition);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // previousString is set in beforeTextChanged, so a real change makes it differ
                    // from the new text; after an undone change they match and only the else
                    // branches run.
                    if (!previousString.equals(s.toString())) {
                        if (s.toString().trim().length() > 0 || isThereAnImage) {
                            activateOrDeactivatePost(true);
                        } else {
                            activateOrDeactivatePost(false);
                        }

                        if (s.toString().getBytes().length > 130) {

                            // The counter is measured against the 400-byte cap and shows the new
                            // text.
                            numBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 400, themeType));
                        } else {
                            int byteLength = s.toString().getBytes().length;

                            numBytes.setText(UtilFuncs.createNumBytesString(context, byteLength, 400, themeType));
                        }
                    } else if (s.length() == 0 && !isThereAnImage) {
                        activateOrDeactivatePost(false);
                    } else if (previousString.length() > 0) {
                        activateOrDeactivatePost(true);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        this.inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Losing focus hides the keyboard through the view that lost it, since
                    // getCurrentFocus may already point elsewhere.
                    hideKeyboard(v);
                }
            }
        });

        boardEntryLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the scroll area hides the keyboard; returning false lets the ScrollView
                // still scroll.
                hideKeyboard();
                return false;
            }
        });

        // Shows the empty counter first; for an edit, setText on the next lines runs the watcher,
        // which replaces it and updates the button for the prefilled text.
        numBytes.setText(UtilFuncs.createNumBytesString(context, 0, 400, themeType));
        if (postText != null && !postText.isEmpty()) {
            previousString = postText;
            inputText.setText(postText);
        }

        preloadViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Sets the starting button state: enabled with non-blank text or an image, e.g. an edit
        // with text or a shown image.
        activateOrDeactivatePost(inputText != null && inputText.getText().toString().trim().length() > 0 || isThereAnImage);

    }

    @Subscribe
    public void startAnotherActivityEvent(StartAnotherActivityEvent startAnotherActivityEvent) {

        try {
            int requestCode = startAnotherActivityEvent.getRequestCode();
            if (requestCode == Constants.STARTTHREADACTIVITY_REQEUSTCODE) {
                if (startAnotherActivityEvent.getBundle() != null) {
                    Bundle bundle = startAnotherActivityEvent.getBundle();

                    // A missing key leaves -1, which setInfoTypeAndInfoId ignores except for
                    // clearing the label.
                    int id = -1;
                    if (bundle.containsKey("id")) {
                        id = bundle.getInt("id");
                    }
                    int idType = -1;
                    if (bundle.containsKey("infoType")) {
                        idType = bundle.getInt("infoType");
                    }

                    setInfoTypeAndInfoId(idType, id, false);
                    // The list is open when an item is tapped, so this toggle closes it.
                    populateOrRemoveUserPreferenceTeamsView();
                    updateHint();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The first resume, or the one after a search or image result, focuses the text box and opens
     * the keyboard; any other resume removes focus so no keyboard appears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showKeyboardOnResume) {
            wholeView.clearFocus();
            inputText.requestFocus();
            showKeyboardOnResume = false;
            isKeyboardOpen = true;
            needToShowImage = true;
            // The keyboard is requested 200 ms later so the request comes after the focus change
            // above has been applied.
            inputText.postDelayed(() -> {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputText, 0);
            }, 200);
        } else {
            inputText.clearFocus();
            wholeView.requestFocus();
        }

        // Registered here and unregistered in onPause, so topic events from the list only arrive
        // while the screen is in front.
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
        // Detaches listeners and unbinds the views; a failure here is ignored or only logged so
        // destruction always completes.
        super.onDestroy();
        try {
            preloadViewLayout.setOnTouchListener(null);
            inputText.setOnTouchListener(null);
        } catch (Exception e) {

        }
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates a uniquely named JPEG in the app's picture folder for the camera to write into and
     * records its path. Returns null if the folder cannot be made or the file cannot be created.
     */
    private File getPhotoTempStorage() {

        File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (path == null || !path.exists() && !path.mkdirs()) {
            return null;
        }
        try {
            // createTempFile inserts a random part between prefix and suffix, so each capture gets
            // a new file; dispatchTakePictureIntent deletes the previous one first.
            File tempPhoto = File.createTempFile("tempPhoto", ".jpg", path);
            mTempPhotoPath = tempPhoto.getAbsolutePath();
            mTempPhotoAbsolutePath = "file:" + mTempPhotoPath;
            return tempPhoto;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen returns the chosen topic; a missing type or id leaves the current
        // topic unchanged.
        if (requestCode == Constants.SEARCHACTIVITY_REQUESTCODE) {
            int infoType = data.getIntExtra("infoType", -1);
            int infoId = data.getIntExtra("infoId", -1);
            if (infoType == -1 || infoId == -1) {
                return;
            }
            setInfoTypeAndInfoId(infoType, infoId, false);
            populateOrRemoveUserPreferenceTeamsView();
            updateHint();
            // The keyboard reopens when the screen resumes after the search.
            showKeyboardOnResume = true;
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCurrentImagePath = mTempPhotoPath;

            reduceAndLoadReducedImage(IMAGE_SRC_CAMERA);
            showKeyboardOnResume = true;
        } else if (requestCode == REQUEST_GALLERY_SEARCH || requestCode == REQUEST_IMAGE_CAPTURE) {
            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor;
            File newFile = null;
            if (resultCode == RESULT_OK && data != null) {
                if (data.getData() != null) {
                    Uri selectedImage = data.getData();

                    cursor = getContentResolver().query(
                            selectedImage,
                            filePathColumn, null, null, null);
                    // An empty cursor, a missing column or a null path leaves newFile null, and
                    // nothing is shown.
                    if (cursor != null && cursor.getCount() >= 1) {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            String cursorString = cursor.getString(columnIndex);
                            if (cursorString != null) {
                                File file = new File(cursorString);
                                newFile = file;
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    // no uri returned: fall back to the most recently taken image
                    String[] mediaQueryFields;
                    mediaQueryFields = new String[]{
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.MIME_TYPE
                    };
                    cursor = null;
                    try {
                        cursor = context.getContentResolver()
                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        mediaQueryFields, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                        if (cursor.moveToFirst()) {
                            // Column 1 is DATA in the projection above; the newest image by date
                            // taken is used, and only if its file exists.
                            String cursorString = cursor.getString(1);
                            File file = new File(cursorString);
                            if (file.exists()) {
                                newFile = file;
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
            // mCurrentImagePath is what reduceAndLoadReducedImage decodes and scales.
            if (newFile != null) {
                mCurrentImagePath = newFile.getAbsolutePath();
                mAbsolutePath = newFile.getAbsolutePath();
                if (requestCode == REQUEST_GALLERY_SEARCH) {
                    reduceAndLoadReducedImage(IMAGE_SRC_FOLDER);
                } else {
                    reduceAndLoadReducedImage(IMAGE_SRC_CAMERA);
                }

                showKeyboardOnResume = true;
            }
        }
    }

    /**
     * Scales the image at mCurrentImagePath to fit the screen width and shows it. A GIF is loaded
     * straight into the preview; any other image is saved as a JPEG at the path from
     * createImageFile and decoded back into currentBitmap.
     */
    public void reduceAndLoadReducedImage(int imgSrc) {
        try {
            int newHeight, newWidth;
            // The loading overlay stays up until a Glide callback or an error hides it.
            changeVisibilityOfLoadingLayout(false);
            // The full image is decoded here only to read its size for the rotation and scaling
            // below.
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentImagePath);
            ExifInterface ei = new ExifInterface(mCurrentImagePath);
            // EXIF orientation codes are turned into degrees: rotate 90, 180 and 270 map to those
            // angles, and every other code, such as normal or flipped, counts as 0.
            String rotation = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
            int rotationAngle = 0;
            if (rotation != null && !rotation.isEmpty()) {
                rotationAngle = Integer.parseInt(rotation);

                switch (rotationAngle) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationAngle = 270;
                        break;
                    default:
                        rotationAngle = 0;
                        break;
                }
            }
            // A 90 or 270 degree rotation swaps width and height, e.g. a stored 4000 x 3000 image
            // with rotate 90 is treated as 3000 wide and 4000 high.
            if (rotationAngle == 0 || rotationAngle == 180) {
                newHeight = bitmap.getHeight();
            } else {
                newHeight = bitmap.getWidth();
            }

            if (rotationAngle == 0 || rotationAngle == 180) {
                newWidth = bitmap.getWidth();
            } else {
                newWidth = bitmap.getHeight();
            }

            int toHeight, toWidth;

            // Only images wider than the screen are scaled, keeping the aspect ratio, e.g. 3000 x
            // 4000 on a 1080 pixel screen gives 1080 x 1440. Narrower images keep their size.
            if (newWidth > displayWidth) {
                toWidth = displayWidth;
                toHeight = (int) ((float) newHeight / newWidth * displayWidth);
            } else {
                toHeight = newHeight;
                toWidth = newWidth;
            }

            try {
                String ext = "jpg";
                try {
                    // The extension is the text after the last dot of the source path; a path
                    // without a dot yields the whole path, which the check below turns into "jpg".
                    String[] dummyArray = mCurrentImagePath.split("\\.");
                    ext = dummyArray[dummyArray.length - 1].trim();
                } catch (Exception e) {
                }
                // Everything but a GIF is written as JPEG below, so its reduced file is named .jpg.
                if (!ext.equalsIgnoreCase("gif")) {
                    ext = "jpg";
                }
                try {
                    // Sets mReducedImagePath and mReducedAbsoluteImagePath to temp.jpg or temp.gif
                    // in the app's picture folder, so every reduction reuses the same file name.
                    createImageFile(ext);
                } catch (Exception e) {

                }
                File f;
                try {
                    // Deletes the copy from an earlier pick so the new file is written fresh.
                    f = new File(mReducedAbsoluteImagePath);
                    if (f.exists()) {
                        boolean res = f.delete();
                        Timber.d("result: %s", Boolean.toString(res));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // For a GIF the listener only toggles the preview, remove button and loading
                // overlay; the animation itself is loaded into photoTaken.
                if (ext.equalsIgnoreCase("gif")) {
                    try {

                        Glide.with(context).asGif().load(mCurrentImagePath).override(toWidth, toHeight).fitCenter().listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                changeVisibilityOfLoadingLayout(true);
                                photoTaken.setVisibility(View.GONE);
                                removeImg.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                try {
                                    changeVisibilityOfLoadingLayout(true);
                                    photoTaken.setVisibility(View.VISIBLE);
                                    removeImg.setVisibility(View.VISIBLE);
                                    return false;
                                } catch (Exception e) {
                                    changeVisibilityOfLoadingLayout(true);
                                    return true;
                                }
                            }
                        }).into(photoTaken);
                    } catch (Exception e) {
                        changeVisibilityOfLoadingLayout(true);
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                } else {
                    // BitmapSimpleTarget writes the scaled bitmap to the reduced path as a JPEG at
                    // quality 100 and shows it.
                    Glide.with(this).asBitmap().load(mCurrentImagePath).fitCenter().override(toWidth, toHeight).into(new BitmapSimpleTarget(mReducedAbsoluteImagePath, toWidth, toHeight));
                }
                // These run right after the load is started, before the image is ready, so the
                // post button is enabled even while the overlay is still up.
                imageSource = imgSrc;
                isThereAnImage = true;

                activateOrDeactivatePost(true);
            } catch (Exception e) {
                changeVisibilityOfLoadingLayout(true);
                Timber.e(e.toString());
            }
        } catch (Exception e) {
            changeVisibilityOfLoadingLayout(true);
            Timber.e(e.toString());
        }
    }

    /**
     * Returns the result bundle to the caller and marks the activity finished; later calls do
     * nothing. With isPicUploaded it also stores the post id and the local reduced file path,
     * which initViews uses for later edits of the same post.
     */
    public void finishActivityAfterSuccessfulPost(boolean isPicUploaded) {
        if (!finished) {
            try {
                Bundle result = new Bundle();
                result.putBoolean("needToUpdate", true);
                // A new post asks the caller to scroll to the top; an edit does not.
                result.putBoolean("needToScrollToTop", !isThisEditAction);
                result.putString("id", postedId);
                if (isPicUploaded) {
                    try {
                        // commit() returns false when the write failed, and then apply() tries
                        // again.
                        if (!pref.edit().putInt("lastBoardIdUserUploadedWithImg", UtilFuncs.parseIntReturnNegative1IfFailed(postedId)).commit()) {
                            pref.edit().putInt("lastBoardIdUserUploadedWithImg", UtilFuncs.parseIntReturnNegative1IfFailed(postedId)).apply();

                        }

                        if (!pref.edit().putString("savedBoardImgLocation", mReducedImagePath).commit()) {
                            pref.edit().putString("savedBoardImgLocation", mReducedImagePath).apply();
                        }
                    } catch (Exception e) {

                    }
                    // The caller receives the local reduced file, its decoded size and its
                    // extension, so it can show the new post without downloading the image.
                    result.putString("bitmap", mReducedImagePath);

                    try {
                        // Size and extension come from the reduced file; for a GIF currentBitmap
                        // is null, so this throws and the extension is set to "".
                        result.putInt("width", currentBitmap.getWidth());
                        result.putInt("height", currentBitmap.getHeight());
                        String[] dummyBuffer = mReducedImagePath.split("\\.");
                        String ext = dummyBuffer[dummyBuffer.length - 1].trim();
                        result.putString("ext", ext);
                    } catch (Exception e) {
                        result.putString("ext", "");
                    }
                }
                try {
                    result.putString("postText", Utils.removeUnnecessaryLineBreaks(this.inputText.getText().toString()));
                } catch (Exception e) {
                }
                result.putInt("infoType", infoType);
                result.putInt("infoId", UtilFuncs.parseIntReturnNegative1IfFailed(infoId));

                onBackPressedWithParameter(result);

                // Set after the result is handed back, so an exception before this point leaves
                // the guard open.
                finished = true;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Starts the camera with a new temp file as its target, if any app can take the picture. A
     * temp file or FileProvider URI that cannot be made stops the capture silently.
     */
    private void dispatchTakePictureIntent() {
        hideKeyboard();
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                // Removes the file from the previous capture so temp photos do not pile up.
                if (mTempPhotoAbsolutePath != null) {
                    File f;
                    try {
                        f = new File(mTempPhotoPath);
                        if (f.exists()) {
                            boolean res = f.delete();
                        }
                    } catch (Exception e) {
                    }
                }

                Uri photoUri;
                try {
                    // getPhotoTempStorage may return null, and then getUriForFile throws and the
                    // catch stops the capture.
                    photoUri = FileProvider.getUriForFile(this, "co.normetec.swipssports.provider", getPhotoTempStorage());
                    if (photoUri == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // EXTRA_OUTPUT is only set on N and later; older versions are handled in
                // onActivityResult by reading the result back from MediaStore.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the picker list: the entry with id -100 and type 1 at index 0, then the followed
     * teams loaded by id. Only team preferences produce entries, e.g. a followed team 5 and player
     * 9 give the -100 entry and team 5.
     */
    public List<Info> getUserSelectedTeams(List<UserPreference> userPreferenceList) {
        List<Integer> teamIdList = new ArrayList<>();
        List<Integer> leagueIdList = new ArrayList<>();
        List<Integer> playerIdList = new ArrayList<>();

        for (int i = 0; i < userPreferenceList.size(); i++) {
            if (userPreferenceList.get(i).getInfoType() == 1) {
                teamIdList.add(userPreferenceList.get(i).getInfoId());
            } else if (userPreferenceList.get(i).getInfoType() == 2) {
                playerIdList.add(userPreferenceList.get(i).getInfoId());
            } else if (userPreferenceList.get(i).getInfoType() == 0) {
                leagueIdList.add(userPreferenceList.get(i).getInfoId());
            }
        }

        ArrayList<Team> teams = new ArrayList<>();

        realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIdList, teams, true, realm, appLang);

        List<Info> infoList = new ArrayList<>();
        Info freetalk = new Info();
        freetalk.setInfoType(1);
        freetalk.setId(-100);
        freetalk.setDescription(context.getString(R.string.WO440));
        infoList.add(freetalk);
        infoList.addAll(teams);

        return infoList;
    }

    /**
     * Names the reduced image temp.<ex> in the app's picture folder and sets both reduced path
     * fields. The file itself is not created here; BitmapSimpleTarget writes it.
     */
    private File createImageFile(String ex) throws IOException {
        // Create an image file name
        String imageFileName = "temp." + ex;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, imageFileName);
        mReducedImagePath = "file:" + image.getAbsolutePath();
        mReducedAbsoluteImagePath = image.getAbsolutePath();
        return image;
    }

    private void dispatchChooseFromGalleryIntent() {
        hideKeyboard();
        // The picker is started only when some app can handle ACTION_PICK on the image collection;
        // otherwise the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Ensure that there's a gallery activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_GALLERY_SEARCH);
        }
    }

    /**
     * Acts on the user's answer to a permission request: starts the camera or gallery when
     * granted, or offers the app settings screen when denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_ONLY:
                case MY_PERMISSIONS_REQUEST_CAMERA_READ_EXTERNAL_STORAGE_ONLY: {
                    // Empty results mean the request was interrupted, so nothing happens.
                    if (grantResults.length <= 0 || permissions.length != 1) {

                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        createOpenSettingsMenuPopup();
                    }
                    return;
                }
                case MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE: {
                    if (grantResults.length <= 0) {

                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dispatchChooseFromGalleryIntent();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        createOpenSettingsMenuPopup();
                    }
                    return;
                }
                case MY_PERMISSIONS_REQUEST_CAMERA_CAMERA_AND_READ_EXTERNAL_STORAGE: {
                    // Both permissions must be granted to start the camera; a denial of either
                    // offers the settings screen.
                    if (grantResults.length <= 0 || permissions.length != 2) {

                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        createOpenSettingsMenuPopup();
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Requests one permission; the result arrives in onRequestPermissionsResult with the same
     * code.
     */
    private void requestPermission(String permission, int code) {
        requestPermission(new String[]{permission}, code);
    }

    private void requestPermission(String[] permissions, int code) {
        try {
            ActivityCompat.requestPermissions(this, permissions, code);
        } catch (Exception e) {
        }
    }

    /**
     * Makes the given topic current and updates the label and icon. Only type 1 is applied: ids of
     * -100 or below select the -100 entry, and other ids must be a known team. Any other type, or
     * an unknown team, leaves the fields unchanged and clears the label.
     */
    public void setInfoTypeAndInfoId(int infoType, int infoId, boolean fromInitViewsMethod) {
        try {
            String selectDescription = "";
            // A real change is logged unless it comes from initViews, so the default choice at
            // startup is not logged as a user change.
            if (!Integer.toString(infoId).equals(this.infoId) || this.infoType != infoType) {
                if (!fromInitViewsMethod) {
                    sendChangeTeamEventLogs(infoId, infoType);
                }
            }
            if (infoType == 1) {
                // Ids of -100 or below are treated as the -100 entry built in getUserSelectedTeams
                // and show its fixed icon.
                if (infoId <= -100) {
                    selectDescription = context.getString(R.string.WO440);
                    this.infoId = String.valueOf(infoId);
                    this.infoType = infoType;
                    topicSelected = true;
                    topicInfoType = infoType;
                    topicId = infoId;
                    if (participantImage != null) {
                        participantImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.fz_freetalk).into(participantImage);
                    }
                } else {
                    Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(infoId, true, realm, appLang);
                    if (team != null) {
                        selectDescription = team.getNameLocal(appLang);
                        String teamImgUrl = team.getMainImageUrl();
                        int imageCacheV = team.getImageCacheVersion();
                        this.infoId = String.valueOf(infoId);
                        this.infoType = infoType;
                        topicSelected = true;
                        topicInfoType = infoType;
                        topicId = infoId;
                        if (participantImage != null) {
                            participantImage.setVisibility(View.VISIBLE);
                            try {
                                UtilFuncs.loadTeamPlayerImage(StartThreadActivity.this, teamImgUrl, imageCacheV, 0,
                                        participantImage, pref.getBoolean("ExcludeImage", false), 0);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }

            // The label sits between the icon and the arrow, undoing the full-width layout that
            // initViews sets when no topic is chosen.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.RIGHT_OF, participantImage.getId());
            lp.addRule(RelativeLayout.LEFT_OF, participantArrow.getId());
            participantText.setLayoutParams(lp);
            if (participantText != null) {
                participantText.setText(selectDescription);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens or closes the participant list and the search-more row, swapping the box and arrow
     * drawables of the current theme.
     */
    public void populateOrRemoveUserPreferenceTeamsView() {
        try {
            if (isParticipantRecyclerViewOpen) {
                participantsRecyclerView.setVisibility(View.GONE);
                participantTopLayout.setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_writing_box_off));
                participantArrow.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_writing_arrow));
                searchMoreLayout.setVisibility(View.GONE);
            } else {
                participantsRecyclerView.setVisibility(View.VISIBLE);
                participantTopLayout.setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_writing_box_on));
                participantArrow.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_writing_arrow_top));
                searchMoreLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Flips outside the try, so the flag changes even if a view update failed.
        isParticipantRecyclerViewOpen = !isParticipantRecyclerViewOpen;
    }

    /**
     * Shows a full-screen prompt offering the app settings screen after a permission denial. Yes,
     * No or a tap on the background dismisses it; Yes also opens the settings.
     */
    public void createOpenSettingsMenuPopup() {
        try {
            View postFailedPopupView = createGoToSettingsPopupView(context);
            postFailedPopupWindow = new PopupWindow(postFailedPopupView);
            postFailedPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setOutsideTouchable(false);
            postFailedPopupWindow.setBackgroundDrawable(null);
            postFailedPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            TextView textView = (TextView) postFailedPopupView.findViewById(R.id.popup_text);
            textView.setText(context.getResources().getString(R.string.FS060));
            TextView textViewYes = (TextView) postFailedPopupView.findViewById(R.id.popup_text_yes);
            textViewYes.setOnClickListener(v -> {
                if (postFailedPopupWindow != null) {
                    postFailedPopupWindow.dismiss();
                }
                postFailedPopupWindow = null;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package URI opens the details screen of this app, where the user can
                    // grant the denied permission.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            TextView textViewNo = (TextView) postFailedPopupView.findViewById(R.id.popup_text_no);
            textViewNo.setOnClickListener(v -> {
                if (postFailedPopupWindow != null) {
                    postFailedPopupWindow.dismiss();
                }
                postFailedPopupWindow = null;
            });
            RelativeLayout relativeLayout = (RelativeLayout) postFailedPopupView.findViewById(R.id.postFailedLayout);
            relativeLayout.setOnClickListener(v -> {
                if (postFailedPopupWindow != null) {
                    postFailedPopupWindow.dismiss();
                }
                postFailedPopupWindow = null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates the popup layout for the settings prompt. The No label is set to an empty string,
     * so only the confirm text shows.
     */
    public View createGoToSettingsPopupView(Context context) {
        final View view = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        final TextView descriptionTextView = (TextView) view.findViewById(R.id.popup_text);
        final TextView cancelTextView = (TextView) view.findViewById(R.id.popup_text_no);
        final TextView confirmTextView = (TextView) view.findViewById(R.id.popup_text_yes);
        final RelativeLayout popupLayout = (RelativeLayout) view.findViewById(R.id.postFailedLayout);

        descriptionTextView.setTypeface(regular);
        cancelTextView.setTypeface(regular);
        confirmTextView.setTypeface(bold);
        descriptionTextView.setText(context.getResources().getString(R.string.FS060));
        cancelTextView.setText("");
        confirmTextView.setText(context.getResources().getString(R.string.SS075));
        return view;
    }


    /**
     * Inflates the same popup layout for a failed post, with the platform's yes and no labels.
     */
    public View createPostFailedPopupView(Context context) {
        final View view = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        final TextView descriptionTextView = (TextView) view.findViewById(R.id.popup_text);
        final TextView cancelTextView = (TextView) view.findViewById(R.id.popup_text_no);
        final TextView confirmTextView = (TextView) view.findViewById(R.id.popup_text_yes);
        final RelativeLayout popupLayout = (RelativeLayout) view.findViewById(R.id.postFailedLayout);

        descriptionTextView.setTypeface(regular);
        cancelTextView.setTypeface(regular);
        confirmTextView.setTypeface(bold);
        descriptionTextView.setText(context.getResources().getString(R.string.FS055));
        cancelTextView.setText(context.getResources().getString(android.R.string.no));
        confirmTextView.setText(context.getResources().getString(android.R.string.yes));
        return view;
    }

    /**
     * Hides the loading overlay and shows the retry popup for the failed step. Yes resumes at that
     * step; No or a background tap goes to noRetryAfterFailedPopup.
     */
    public void promptPostAgainView(int errorType, String postedInfoType, String postedInfoId, String postedId) {
        hideLoadingLayout();
        try {
            View postFailedPopupView = createPostFailedPopupView(context);
            postFailedPopupWindow = new PopupWindow(postFailedPopupView);
            postFailedPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            postFailedPopupWindow.setOutsideTouchable(false);
            postFailedPopupWindow.setBackgroundDrawable(null);
            postFailedPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            TextView textView = (TextView) postFailedPopupView.findViewById(R.id.popup_text);
            textView.setText(context.getResources().getString(R.string.FS055));
            TextView textViewYes = (TextView) postFailedPopupView.findViewById(R.id.popup_text_yes);
            textViewYes.setOnClickListener(v -> {
                if (postFailedPopupWindow != null) {
                    postFailedPopupWindow.dismiss();
                }
                postFailedPopupWindow = null;
                // Each retry repeats only the failed request: the whole post, the S3 transfer with
                // the same post id, or the size request.
                switch (errorType) {
                    case ERROR_TYPE_INITIAL_UPLOAD: {
                        try {
                            postWrittenComments();
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        break;
                    }

                    case ERROR_TYPE_IMG_UPLOAD: {
                        try {
                            uploadImgAlsoOrFinishWithUploadingText(postedInfoType, postedInfoId, postedId);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        break;
                    }
                    case ERROR_TYPE_FINAL_IMG_DIM_UPLOAD: {
                        try {
                            uploadImgDimensionOnly(postedId);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            });
            TextView textViewNo = (TextView) postFailedPopupView.findViewById(R.id.popup_text_no);
            textViewNo.setOnClickListener(v -> noRetryAfterFailedPopup(errorType, postedId));
            RelativeLayout relativeLayout = (RelativeLayout) postFailedPopupView.findViewById(R.id.postFailedLayout);
            relativeLayout.setOnClickListener(v -> noRetryAfterFailedPopup(errorType, postedId));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Closes the popup. If the text post already exists but its image step failed, the post is
     * deleted; a failed first send needs no cleanup.
     */
    public void noRetryAfterFailedPopup(int errorType, String postedId) {
        if (postFailedPopupWindow != null) {
            try {
                postFailedPopupWindow.dismiss();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        postFailedPopupWindow = null;
        switch (errorType) {
            case ERROR_TYPE_INITIAL_UPLOAD:
                break;
            case ERROR_TYPE_IMG_UPLOAD:
            case ERROR_TYPE_FINAL_IMG_DIM_UPLOAD: {

                try {
                    delWrittenComments(postedId);

                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e2) {

                    }
                }
                break;
            }
        }
    }

    /**
     * Hides the keyboard for the focused view, if any; isKeyboardOpen is cleared even when nothing
     * was focused or hiding failed.
     */
    public void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
        isKeyboardOpen = false;
    }

    public void hideKeyboard(View v) {
        try {
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        } catch (Exception e) {

        }
        isKeyboardOpen = false;
    }

    /**
     * Marks the activity finished so no late success callback hands back a result, then sends a
     * delete for every stored failed id before leaving.
     */
    @Override
    public void onBackPressed() {
        finished = true;
        // Each stored id ends with a comma, and every id is sent for deletion on its own.
        try {
            String failed = pref.getString("postFailedIds", "");
            if (!failed.isEmpty()) {

                for (String failedId : failed.split(",")) {
                    if (!failedId.isEmpty()) {
                        delWrittenComments(failedId);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onBackPressed();
    }

    /**
     * Enables or disables the post text and write icon, changing their color or drawable only when
     * the state really changes.
     */
    public void activateOrDeactivatePost(boolean active) {
        try {
            if (active) {
                // When opened with the picker flag, sending also requires a chosen topic, so text
                // alone does not enable the buttons.
                if (post != null && !post.isClickable() && (topicSelected || !enteredFromFeed)) {
                    post.setClickable(true);
                    post.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));
                }
                if (write != null && !write.isClickable() && (topicSelected || !enteredFromFeed)) {
                    write.setClickable(true);
                    if (writeIcon != null) {
                        writeIcon.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_post_on));
                    }
                }
            } else {
                // Disabling does not depend on the topic.
                if (post != null && post.isClickable()) {
                    post.setClickable(false);
                    post.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                }
                if (write != null && write.isClickable()) {
                    write.setClickable(false);
                    if (writeIcon != null) {
                        writeIcon.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_te09_post_off));
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads only the image bounds of mCurrentImagePath into img, since inJustDecodeBounds decodes
     * no pixels, and always sets orientation 1. A file that cannot be opened leaves width and
     * height unset.
     */
    public void getImgWidthHeightOrientation(BoardPostSent.Img img) {

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        try {
            try {
                BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(mCurrentImagePath)), null, bmOptions);
                img.setWidth(bmOptions.outWidth);
                img.setHeight(bmOptions.outHeight);
            } catch (FileNotFoundException e) {
                Timber.e(e.toString());
            }
            img.setOrientation(1);
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }

    /**
     * Sets the input hint from the current topic's local name, or a generic hint when no name is
     * found; types other than 0, 1 and 2 leave the hint as it is.
     */
    public void updateHint() {
        try {
            if (infoType == 1 || infoType == 0 || infoType == 2) {

                String name = "";
                if (infoType == 0) {
                    League realmLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), realm);
                    if (realmLeague != null) {
                        name = realmLeague.getNameLocal(appLang);
                    }
                } else if (infoType == 1) {
                    Team realmTeam = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                    if (realmTeam != null) {
                        name = realmTeam.getNameLocal(appLang);
                    }
                } else if (infoType == 2) {
                    Player realmPlayer = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(UtilFuncs.parseIntReturn0IfFailed(infoId), true, realm, appLang);
                    if (realmPlayer != null) {
                        name = realmPlayer.getNameLocal(appLang);
                    }
                }
                if (name.equals("")) {
                    this.inputText.setHint(context.getString(R.string.FS065));
                } else {
                    this.inputText.setHint(String.format(context.getResources().getString(R.string.FS054), name));
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Second step of a send. A new local image on a new post is uploaded to S3 and then its size
     * is sent; anything else finishes right away with no picture in the result.
     */
    public void uploadImgAlsoOrFinishWithUploadingText(String postedInfoType, String postedInfoId, String postedId) {
        try {
            // Edits never upload a file: their image is already online or none was added.
            if (imageSource != IMAGE_SRC_ONLINE_FOR_EDIT && isThereAnImage && !isThisEditAction) {
                // Credentials are created per upload from the identity pool id held in resources.
                CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                        getApplicationContext(),
                        context.getResources().getString(R.string.identityPoolId), // Identity Pool ID
                        Regions.AP_SOUTHEAST_1 // Region
                );
                // At most 5 connections, and a socket timeout of 60000 ms, i.e. 60 seconds.
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setMaxConnections(5);
                clientConfiguration.setSocketTimeout(60000);
                AmazonS3 s3 = new AmazonS3Client(credentialsProvider, clientConfiguration);
                s3.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
                File f = new File(mReducedAbsoluteImagePath);
                String ext = "";
                try {
                    String[] dummyBuffer = mReducedImagePath.split("\\.");
                    ext = dummyBuffer[dummyBuffer.length - 1].trim();
                } catch (Exception e) {

                }
                TransferUtility transferUtility = new TransferUtility(s3, context);
                // Object key is origin/bo/<type>_<participant>_<id>.<ext> from the first reply,
                // e.g. type "a", participant "5", id "120" and ext "jpg" give
                // origin/bo/a_5_120.jpg. The object is public-read.
                TransferObserver transferOb = transferUtility.upload(context.getResources().getString(R.string.bucket_name), "origin/bo/" + postedInfoType + "_" + postedInfoId + "_" + postedId + "." + ext, f, CannedAccessControlList.PublicRead);
                transferOb.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Only final states matter: completion moves on to the size request, while
                        // a cancel opens the retry prompt unless one is already showing.
                        if (state.equals(TransferState.COMPLETED) || state.equals(TransferState.CANCELED)
                                || state.equals(TransferState.FAILED)) {
                            if (state.equals(TransferState.COMPLETED)) {
                                uploadImgDimensionOnly(postedId);
                            } else {
                                // FAILED is skipped here; only a cancel opens the prompt in this
                                // callback.
                                if (postFailedPopupWindow == null && !state.equals(TransferState.FAILED)) {
                                    promptPostAgainView(ERROR_TYPE_IMG_UPLOAD, postedInfoType, postedInfoId, postedId);
                                    if (state.equals(TransferState.CANCELED)) {
                                        sendImageEventLogs("cancelled", "909");
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onProgressChanged(int id, long current, long total) {
                        try {
                            // Logs progress as a percentage, e.g. 512 of 2048 bytes gives 25; a
                            // total of 0 throws and is ignored.
                            Timber.d(("pPro") + Long.toString((current * 100) / total));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // Errors whose message contains "timeout" are logged with code 900 and all
                        // others with 909; every error then opens the retry prompt for the image
                        // step.
                        if (ex instanceof AmazonClientException) {
                            if (ex.getLocalizedMessage().contains("timeout")) {
                                sendImageEventLogs(ex.getMessage(), "900");
                            } else {
                                sendImageEventLogs(ex.getMessage(), "909");
                            }
                        } else {
                            sendImageEventLogs(ex.getMessage(), "909");
                        }

                        promptPostAgainView(ERROR_TYPE_IMG_UPLOAD, postedInfoType, postedInfoId, postedId);

                    }
                });

            } else {
                finishActivityAfterSuccessfulPost(false);
            }
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }

    /**
     * Last step of an image post: sends the reduced image's size and extension for postedId with
     * request code 100, so the post refers to the uploaded file. The reply goes to
     * uploadImgDimensionOnlyView.
     */
    public void uploadImgDimensionOnly(String postedId) {
        try {
            postDelOrPutBoardEntryPresenter.attachView(uploadImgDimensionOnlyView);
            String userAgent = pref.getString("userAgent", "");
            int key = pref.getInt("AnonymousKey", 0);
            // Built from the fields read in initVars, unlike postWrittenComments, which reads the
            // preferences again.
            String locale = language + "-" + country;

            Pair<String, String> userIds = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent sent = new BoardPostSent();
            sent.setAuth_platform(userIds.first);
            sent.setUser_id(userIds.second);
            BoardPostSent.BoardPostElement boardPostElement = new BoardPostSent().new BoardPostElement();
            BoardPostSent.Img img = new BoardPostSent().new Img();

            try {
                // With currentBitmap null, as after a GIF pick, this throws, and the catch sends
                // an empty extension with width and height unset.
                img.setWidth(currentBitmap.getWidth());
                img.setHeight(currentBitmap.getHeight());
                String[] dummyBuffer = mReducedImagePath.split("\\.");
                String ext = dummyBuffer[dummyBuffer.length - 1].trim();
                img.setExt(ext);
            } catch (Exception e) {
                img.setExt("");
            }
            img.setOrientation(1);
            boardPostElement.setImg(img);
            sent.setBoard(boardPostElement);

            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(100, userAgent, key, locale, infoType, infoId, postedId, "0", sent, 0, 0);
        } catch (Exception e) {

        }
    }

    public void hideLoadingLayout() {
        changeVisibilityOfLoadingLayout(true);
    }

    public void showLoadingLayout() {
        changeVisibilityOfLoadingLayout(false);
    }

    /**
     * true hides the loading overlay and false shows it; before the views are bound it does
     * nothing.
     */
    private void changeVisibilityOfLoadingLayout(boolean turnOff) {
        if (preloadViewLayout != null) {
            if (turnOff) {
                preloadViewLayout.setVisibility(View.GONE);
            } else {
                preloadViewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps targetView in a target that knows the preferences, the board post id and post type 0;
     * returns null when either argument is null.
     */
    public CustomGlideDrawableImageViewTarget createCustomGlideDrawableImageViewTarget(ImageView targetView, SharedPreferences pref, int boardPostId) {
        if (targetView != null && pref != null) {
            CustomGlideDrawableImageViewTarget target = new CustomGlideDrawableImageViewTarget(targetView);
            target.setPref(pref);
            target.setBoardPostId(boardPostId);
            target.setPostType(0);

            return target;
        }

        return null;
    }

    /**
     * Glide target that writes the scaled bitmap to a file, shows it in the preview and hides the
     * loading overlay.
     */
    private class BitmapSimpleTarget extends CustomTarget<Bitmap> {

        String fileName;
        Bitmap.CompressFormat format;
        int quality;

        public BitmapSimpleTarget(String fileName, int width, int height) {
            // Defaults to JPEG at quality 100, matching the .jpg name createImageFile gave the
            // file.
            this(fileName, width, height, Bitmap.CompressFormat.JPEG, 100);
        }

        public BitmapSimpleTarget(String fileName, int width, int height, Bitmap.CompressFormat format, int quality) {
            super(width, height);
            this.fileName = fileName;
            this.format = format;
            this.quality = quality;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            try {
                changeVisibilityOfLoadingLayout(true);
                photoTaken.setVisibility(View.VISIBLE);

                removeImg.setVisibility(View.VISIBLE);
                photoTaken.setImageBitmap(resource);
                // Writes over any existing file at this path.
                File f = new File(fileName);
                FileOutputStream fos = new FileOutputStream(f, false);
                resource.compress(format, quality, fos);
                fos.close();
                // Decoding the written file sets currentBitmap to exactly what will be uploaded,
                // so its width and height are the ones sent.
                currentBitmap = BitmapFactory.decodeFile(fileName);
            } catch (Exception e) {
                changeVisibilityOfLoadingLayout(true);
                Timber.e(e);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Hides the loading overlay when the load is cleared.
            changeVisibilityOfLoadingLayout(true);
        }
    }

    /**
     * Logs the page view with the current topic, the locale and the ad string from the intent.
     */
    public void sendPageMovementRelatedLogs() {
        Map<String, String> valueMap = new ArrayMap<>();
        valueMap.put("val_int", String.valueOf(infoId));
        valueMap.put("type", Utils.getInfoTypeString(infoType));
        valueMap.put("locale", language + "-" + country);
        valueMap.put("ad", UtilFuncs.adOnlyString(getIntent()));
        this.sendPageMoveEvent("MI03", valueMap);
    }

    /**
     * Logs a post attempt with the result code, the text length in bytes and the image source.
     */
    public void sendPostLogs(String code) {
        String imgCur = "0";
        Map<String, String> valueMap = new ArrayMap<>();
        valueMap.put("locale", language + "-" + country);
        valueMap.put("val_int", infoId);
        valueMap.put("type", Utils.getInfoTypeString(infoType));
        try {
            valueMap.put("val_cnt", Integer.toString(inputText.getText().toString().getBytes().length));
        } catch (Exception e) {
            valueMap.put("val_cnt", "0");
        }
        valueMap.put("val_str", code);
        // Image codes: 3 for an edit that keeps its online image, 2 for camera, 1 for gallery, 9
        // for an image of another source, and 0 for no image.
        if (imageSource == IMAGE_SRC_ONLINE_FOR_EDIT) {
            imgCur = "3";
        } else if (isThereAnImage && imageSource == IMAGE_SRC_CAMERA) {
            imgCur = "2";
        } else if (isThereAnImage && imageSource == IMAGE_SRC_FOLDER) {
            imgCur = "1";
        } else if (isThereAnImage) {
            imgCur = "9";
        }
        valueMap.put("val_bol", imgCur);

        this.sendRegularEvent("FAN04", valueMap);
    }

    /**
     * Logs a topic change made by the user; setInfoTypeAndInfoId skips it for the startup choice.
     */
    public void sendChangeTeamEventLogs(int selectedId, int selectedType) {
        Map<String, String> valueMap = new ArrayMap<>();
        valueMap.put("locale", language + "-" + country);
        valueMap.put("val_int", Integer.toString(selectedId));
        valueMap.put("type", Utils.getInfoTypeString(selectedType));
        this.sendRegularEvent("FAN08", valueMap);
    }

    /**
     * Logs an image step result: code holds the result or error message, trackedT the tracking
     * code, e.g. 900 for a timeout.
     */
    public void sendImageEventLogs(String code, String trackedT) {
        Map<String, String> valueMap = new ArrayMap<>();
        valueMap.put("locale", language + "-" + country);
        valueMap.put("val_int", infoId);
        valueMap.put("content_id", postedId);
        valueMap.put("type", Utils.getInfoTypeString(infoType));
        valueMap.put("val_str", code);
        valueMap.put("val_bol", trackedT);

        this.sendRegularEvent("FAN09", valueMap);
    }

    /**
     * Saves the chosen topic so onCreate can restore it and initViews can select it again after
     * the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("topicSelected", topicSelected);
        outState.putInt("topicId", topicId);
        outState.putInt("topicInfoType", topicInfoType);
    }
}
