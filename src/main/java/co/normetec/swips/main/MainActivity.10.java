package co.normetec.swips.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.material.navigation.NavigationView;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Main screen with five sections (feeds, fixtures, news, videos, team board) in a view pager, plus
 * a left navigation header that shows the signed-in user for whichever of the four login types is
 * stored.
 */
public class MainActivity extends BaseActivity
    implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener,
    ReadyToWriteInterface, ClearPopupViewInterface {

    /**
     * Last pager position remembered for each of the five sections, filled by
     * setLastFragmentBeforeMoving.
     */
    int lastScoresIndex;
    int lastFeedIndex;
    int lastNewsIndex;
    int lastVodsIndex;
    int lastTeamBoardIndex;

    /**
     * Set to true once a section has been reached directly through the spinner.
     */
    boolean movedDirectlyToFeedBefore=false;
    boolean movedDirectlyToScoresBefore=false;
    boolean movedDirectlyToNewsBefore=false;
    boolean movedDirectlyToVideosBefore =false;
    boolean movedDirectlyToTeamBoardBefore =false;

    int colorMain;
    int colorInactiveTabBarText;
    int themeType;
    int imageUsageLevel;

    /**
     * Read by refreshTeamBoardFragmentsUserId; a null array or an unready entry is skipped.
     */
    TeamBoardFragment[] teamBoardFragments;

    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.userName)
    AppCompatTextView userNameLeftNav;
    @BindView(R.id.myCommentsLayout)
    RelativeLayout myCommentsLayout;
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;

    /**
     * Client used for Google silent sign-in (login type 2).
     */
    private GoogleApiClient mGoogleApiClient;

    private void fillLoggedInUserInfo() {
        int spVal;
        float scale = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        // The 38 dp avatar is converted to pixels; for example, density 2.0 gives 76 x 76 px.
        int height = spVal = (int) (38* scale);
        int width = spVal;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        profileImage.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams userNameParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        // END_OF and setMarginStart exist only from API 17. Older devices fall back to RIGHT_OF
        // and a left margin of 10 dp.
        if (android.os.Build.VERSION.SDK_INT <= 16) {
            userNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.profileImage);
            userNameParams.setMargins((int) (10 * scale), 0, 0, 0);
        } else {
            userNameParams.addRule(RelativeLayout.END_OF, R.id.profileImage);
            userNameParams.setMarginStart((int) (10 * scale));
        }

        userNameLeftNav.setLayoutParams(userNameParams);
    }

    private void fillLoggedOutUserInfo() {
        myCommentsLayout.setVisibility(View.GONE);
        float scale = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());
        // The logged-out icon is smaller at 18 dp; density 3.0 gives 54 px.
        int spVal = (int) (18 * scale);
        int height = spVal;
        int width = spVal;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);

        profileImage.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams userNameParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 7 dp on the left and 10 dp elsewhere; density 2.0 gives 14 px and 20 px.
        int lm = (int) (10 * scale);
        int dim = (int) (scale * 7);
        userNameParams.setMargins(dim, lm, lm, lm);
        userNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (android.os.Build.VERSION.SDK_INT <= 16) {
            userNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.profileImage);
        } else {
            userNameParams.addRule(RelativeLayout.END_OF, R.id.profileImage);
        }

        // The login-or-sign-up icon is picked from the current theme (normal or "wh" variant).
        Glide.with(MainActivity.this).load(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
            new int[]{R.drawable.fe05_loginorsignup, R.drawable.wh_fe05_loginorsignup}))
            .into(profileImage);

        userNameLeftNav.setLayoutParams(userNameParams);
        userNameLeftNav.setText(getString(R.string.WO057));
        // Team board fragments are refreshed so they drop the previous account.
        refreshTeamBoardFragmentsUserId();
    }

    /**
     * Reads the stored login type and fills the navigation header. The Facebook, Google and LINE
     * lookups finish asynchronously, so the header can change after this returns. Exceptions are
     * logged or swallowed, never rethrown.
     */
    public void checkUserSigninStatusAndPopulateRelatedViews() {
        try {
            // The stored login type picks the branch: 1 Facebook, 2 Google, 3 LINE, 4 e-mail. Any
            // other value, including the default 0, is shown as logged out.
            int logInType = pref.getInt("logInType", 0);
            // Runs before any provider branch, so it applies to every login type, including logged
            // out.
            setupUserNameLeftNav();

            if (logInType == 1) { // Facebook
                try {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // A null token counts as logged out only once the SDK is initialized. If the
                    // SDK is not initialized and the token is null, neither branch runs and the
                    // header is left as it was.
                    if (FacebookSdk.isInitialized() && accessToken == null) {
                        // commit() returns false when the write fails, so apply() retries it
                        // asynchronously. Resetting to 0 makes the next check take the logged-out
                        // branch.
                        boolean result = pref.edit().putInt("logInType", 0).commit();
                        if (!result) {
                            pref.edit().putInt("logInType", 0).apply();
                        }
                        fillLoggedOutUserInfo();
                        LoginManager.getInstance().logOut();
                    } else if (accessToken != null) {

                        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(final JSONObject object,  GraphResponse response) {
                                    try {
                                        if (response.getError() == null) {
                                            // A successful response without a usable "name" is
                                            // handled like an invalid session and logs the user
                                            // out.
                                            if(object!=null && object.has("name")
                                                && object.getString("name")!=null) {
                                                // The name is cached under "FBUserName" with the
                                                // same commit-then-apply fallback.
                                                boolean result = pref.edit().putString("FBUserName", object.getString("name")).commit();
                                                if (!result) {
                                                    pref.edit().putString("FBUserName", object.getString("name")).apply();
                                                }
                                                userNameLeftNav.setText(UtilFuncs.returnEmptyStringIfNull(object.getString("name")));
                                                myCommentsLayout.setVisibility(View.VISIBLE);
                                                String profileImageUrlStr = UtilFuncs.getFbProfileUrlStr(object);
                                                loadProfileImage(profileImageUrlStr);

                                                // Resizes the avatar and name after they are filled
                                                // in. This method changes layout only, not content.
                                                fillLoggedInUserInfo();
                                                refreshTeamBoardFragmentsUserId();
                                            }
                                            else{
                                                boolean result = pref.edit().putInt("logInType", 0).commit();
                                                if (!result) {
                                                    pref.edit().putInt("logInType", 0).apply();
                                                }

                                                fillLoggedOutUserInfo();
                                                LoginManager.getInstance().logOut();
                                            }
                                        }
                                        // transient errors keep the current login state
                                        else if (response.getError().getCategory() != FacebookRequestError.Category.TRANSIENT) {
                                            // Any non-transient error ends the Facebook session
                                            // and clears the stored login type.
                                            boolean result = pref.edit().putInt("logInType", 0).commit();
                                            if (!result) {
                                                pref.edit().putInt("logInType", 0).apply();
                                            }

                                            fillLoggedOutUserInfo();
                                            LoginManager.getInstance().logOut();
                                        }
                                    } catch (Exception e) {
                                        Timber.d("checkUserSigninStatusAndPopulateRelatedViews: %s", e.toString());
                                    }
                                }
                            });

                        Bundle parameters = new Bundle();
                        // Only these profile fields are requested; the callback reads "name" and
                        // passes the whole object to getFbProfileUrlStr.
                        parameters.putString("fields", "name,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                } catch (Exception e) {
                    Timber.d("Something happened");
                }
            } else if (logInType == 2) {
                // Google Sign In
                try {
                    // Silent sign-in either finishes at once or delivers later through the
                    // callback. Both paths end in handleGoogleSignInResult.
                    OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
                    if (opr.isDone()) {
                        // The result is available instantly.
                        GoogleSignInResult result = opr.get();
                        handleGoogleSignInResult(result);
                    } else {
                        // Otherwise wait for the silent sign-in to finish.
                        opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                            @Override
                            public void onResult(GoogleSignInResult googleSignInResult) {
                                handleGoogleSignInResult(googleSignInResult);
                            }
                        });

                    }
                }
                catch (Exception e) {

                }
            } else if (logInType == 3){ // LINE
                LineApiClient lineApiClient =
                    new LineApiClientBuilder(context, context.getString(R.string.line_channel_id)).build();

                // The comments entry is shown before the profile arrives. Only the 401 result
                // hides it again (through fillLoggedOutUserInfo); other failures leave it visible.
                myCommentsLayout.setVisibility(View.VISIBLE);
                // The LINE profile call runs off the main thread. The result has one of three
                // shapes, told apart by length in onPostExecute: {userId, displayName, pictureUrl}
                // on success, {"401"} when the login is rejected, or null for every other failure.
                new AsyncTask<Integer, Void, String[]>() {
                    @Override
                    protected String[] doInBackground(Integer... voids) {
                        try {
                            LineApiResponse<LineProfile> response = lineApiClient.getProfile();
                            String[] result = null;
                            LineProfile lineProfile = null;
                            switch (response.getResponseCode()) {
                                case SUCCESS:
                                    if (response.getResponseData() instanceof LineProfile) {
                                        lineProfile = response.getResponseData();
                                        // A missing picture URL becomes "", so result[2] is never
                                        // null.
                                        result = new String[]{lineProfile.getUserId(), lineProfile.getDisplayName(),
                                            "" + (lineProfile.getPictureUrl() == null || lineProfile.getPictureUrl().toString() == null ?
                                                "" : lineProfile.getPictureUrl().toString())};
                                    }else{
                                        result = null;
                                    }
                                    break;
                                case SERVER_ERROR:
                                    // 401 means the LINE login is no longer valid
                                    if (response.getErrorData().getHttpResponseCode() == 401) {
                                        result = new String[]{"401"};
                                    } else {
                                        result = null;
                                    }
                                    break;
                                default:
                                    result = null;
                            }
                            return result;
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(String[] result) {
                        try {
                            if (result != null && result.length == 3) {
                                // Auto-size the name between 9 and 13 in steps of 1, using unit 1
                                // (dp).
                                userNameLeftNav.setAutoSizeTextTypeUniformWithConfiguration(9, 13, 1, 1);
                                userNameLeftNav.setText(result[1]);
                                loadProfileImage(result[2]);
                                fillLoggedInUserInfo();

                                // Here the name is written with commit() only, with no apply()
                                // fallback.
                                pref.edit().putString("LineUserName", result[1]).commit();
                                refreshTeamBoardFragmentsUserId();
                            } else if (result != null && result.length == 1) {
                                // A rejected LINE login clears the stored login type. The
                                // 3-element case is checked first, so only the {"401"} result gets
                                // here.
                                pref.edit().putInt("logInType", 0).commit();
                                fillLoggedOutUserInfo();
                            }
                        } catch (Exception e) {
                        }
                    }
                }.execute(1);
            }
            else if (logInType == 4) { // e-mail account

                // E-mail accounts are shown from stored preferences without any network call. The
                // confirmation check runs only while the account is not yet confirmed.
                userNameLeftNav.setText(pref.getString("EmailUserName", ""));
                myCommentsLayout.setVisibility(View.VISIBLE);
                loadProfileImage(pref.getString("EmailPictureUrl", ""));
                fillLoggedInUserInfo();

                boolean emailLoginConfirmed = pref.getBoolean("emailLoginConfirmed", false);
                if(!emailLoginConfirmed){
                    checkIfEmailConfirmed();
                }
            } else {
                fillLoggedOutUserInfo();
            }
        } catch (Exception e) {
            Timber.d("Something Happened");
        }
    }

    /**
     * Pushes the current account id, login type, e-mail confirmation flag and admin flag to each
     * team board fragment. Fragments that are not ready are skipped and get no update from this
     * call.
     */
    private void refreshTeamBoardFragmentsUserId() {
        if(teamBoardFragments!=null) {
            for (int i = 0; i < teamBoardFragments.length; i++) {
                if(checkIfTeamBoardFragmentReady(i) && pref!=null) {
                    teamBoardFragments[i].setUserAccountId(UtilFuncs.getAccountId(pref),
                        pref.getInt("logInType", 0), pref.getBoolean("emailLoginConfirmed", false),
                        UtilFuncs.isAdmin(pref));
                }
            }
        }
    }

    /**
     * A failed result, or a success without an account, leaves the header and the stored login
     * type unchanged. Unlike the other providers, this path never logs out.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                // Signed in successfully, show authenticated UI.
                if(result.getSignInAccount() != null) {
                    String userName = UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getDisplayName());
                    userNameLeftNav.setText(userName);

                    fillLoggedInUserInfo();

                    boolean outcome = pref.edit().putString("GoogleUserName", userName).commit();
                    if (!outcome) {
                        pref.edit().putString("GoogleUserName", userName).apply();
                    }
                    myCommentsLayout.setVisibility(View.VISIBLE);
                    if (result.getSignInAccount().getPhotoUrl() != null) {
                        // The photo URL is used only when present; otherwise an empty string goes
                        // to the loader.
                        String googleProfileImageUrl = UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getPhotoUrl().toString());
                        loadProfileImage(googleProfileImageUrl);
                    } else {
                        loadProfileImage("");
                    }
                    refreshTeamBoardFragmentsUserId();
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Does nothing until the avatar view exists. The fallback drawable follows the current theme.
     */
    public void loadProfileImage(String input) {
        if (profileImage != null) {
            UtilFuncs.loadTeamPlayerImage(context, input, 0,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                    new int[]{R.drawable.fe05_user_image, R.drawable.wh_fe05_user_image}),
                profileImage, false, imageUsageLevel);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("ConFailedonConnectionFailed:" + connectionResult);
    }

    /**
     * Stores the pager position under the section being left, so the section can resume there. An
     * index outside 0..4 is ignored, and if the pager cannot be read, 0 is stored.
     */
    private void setLastFragmentBeforeMoving(int currentMainFragmentIndex) {
        int currentPosition = 0;
        try {
            currentPosition = mainActivityViewPager.getCurrentItem();
        } catch (Exception e) {
        }

        switch (currentMainFragmentIndex) {
        case 0: // feeds
            lastFeedIndex = currentPosition;
            break;
        case 1: // fixtures
            lastScoresIndex = currentPosition;
            break;
        case 2: // news
            lastNewsIndex = currentPosition;
            break;
        case 3: // videos
            lastVodsIndex = currentPosition;
            break;
        case 4: // team board
            lastTeamBoardIndex = currentPosition;
            break;
        }
    }

    public void routineBeforeSwitchingToAnotherSpinnerSpecificFragment(int leftNavSelectionIndex){
        closeCurrentSpinnerItem();
    }

    /**
     * Exactly one bottom tab ends up highlighted. An index outside 0..4 leaves all tabs as they
     * were.
     */
    private void activateCurrentBottomTabBar(int currentMainFragmentIndex) {
        switch (currentMainFragmentIndex) {
            case 0: // feeds
                colorFeedTabBarIcons(true);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 1: // fixtures
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(true);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 2: // news
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(true);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 3: // videos
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(true);
                colorTeamBoardTabBarIcons(false);
                break;
            case 4: // team board
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(true);
                break;
        }
    }

    Drawable drawableTabbarFanzoneOn;
    Drawable drawableTabbarFanzoneOff;
    Drawable drawableTabbarMyFeedOn;
    Drawable drawableTabbarMyFeedOff;
    Drawable drawableTabbarNewsOn;
    Drawable drawableTabbarNewsOff;
    Drawable drawableTabbarScoreOn;
    Drawable drawableTabbarScoreOff;
    Drawable drawableTabbarVideoOn;
    Drawable drawableTabbarVideoOff;

    @BindView(R.id.tabBarFeedsIcon)
    ImageView tabBarFeedsIcon;
    @BindView(R.id.tabBarFeedsText)
    TextView tabBarFeedsText;
    /**
     * Unbound views are skipped, so this is safe before binding. Active tabs use colorMain,
     * inactive tabs use colorInactiveTabBarText.
     */
    private void colorFeedTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarFeedsIcon != null) {
                tabBarFeedsIcon.setImageDrawable(drawableTabbarMyFeedOn);
            }
            if (tabBarFeedsText != null) {
                tabBarFeedsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarFeedsIcon != null) {
                tabBarFeedsIcon.setImageDrawable(drawableTabbarMyFeedOff);
            }
            if (tabBarFeedsText != null) {
                tabBarFeedsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarFixturesIcon)
    ImageView tabBarFixturesIcon;
    @BindView(R.id.tabBarFixturesText)
    TextView tabBarFixturesText;
    private void colorFixturesTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarFixturesIcon != null) {
                tabBarFixturesIcon.setImageDrawable(drawableTabbarScoreOn);
            }
            if (tabBarFixturesIcon != null) {
                tabBarFixturesText.setTextColor(colorMain);
            }
        } else {
            if (tabBarFixturesIcon != null) {
                tabBarFixturesIcon.setImageDrawable(drawableTabbarScoreOff);
            }
            if (tabBarFixturesIcon != null) {
                tabBarFixturesText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarNewsIcon)
    ImageView tabBarNewsIcon;
    @BindView(R.id.tabBarNewsText)
    TextView tabBarNewsText;
    private void colorNewsTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarNewsIcon != null) {
                tabBarNewsIcon.setImageDrawable(drawableTabbarNewsOn);
            }
            if (tabBarNewsText != null) {
                tabBarNewsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarNewsIcon != null) {
                tabBarNewsIcon.setImageDrawable(drawableTabbarNewsOff);
            }
            if (tabBarNewsText != null) {
                tabBarNewsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarVodsIcon)
    ImageView tabBarVodsIcon;
    @BindView(R.id.tabBarVodsText)
    TextView tabBarVodsText;

    private void colorVideosTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarVodsIcon != null) {
                tabBarVodsIcon.setImageDrawable(drawableTabbarVideoOn);
            }
            if (tabBarVodsText != null) {
                tabBarVodsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarVodsIcon != null) {
                tabBarVodsIcon.setImageDrawable(drawableTabbarVideoOff);
            }
            if (tabBarVodsText != null) {
                tabBarVodsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarBoardIcon)
    ImageView tabBarBoardIcon;
    @BindView(R.id.tabBarBoardText)
    TextView tabBarBoardText;

    private void colorTeamBoardTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarBoardIcon != null) {
                tabBarBoardIcon.setImageDrawable(drawableTabbarFanzoneOn);
            }
            if (tabBarBoardText != null) {
                tabBarBoardText.setTextColor(colorMain);
            }
        } else {
            if (tabBarBoardIcon != null) {
                tabBarBoardIcon.setImageDrawable(drawableTabbarFanzoneOff);
            }
            if (tabBarBoardText != null) {
                tabBarBoardText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    /**
     * The spinner index is updated before the section is marked visited and before the equivalent
     * selection runs. The visited flags are only ever set here, never cleared.
     */
    public void routineAfterSwitchingToAnotherSpinnerSpecificFragment(int newSpinner){
        updateSpinnerIndex(newSpinner);

        switch (newSpinner){
            case 0:
                movedDirectlyToFeedBefore =true;break;
            case 1:
                movedDirectlyToScoresBefore =true;break;
            case 2:
                movedDirectlyToNewsBefore =true;break;
            case 3:
                movedDirectlyToVideosBefore =true;break;
            case 4:
                movedDirectlyToTeamBoardBefore =true;break;
        }
        spinnerSelectionEquivalentFunc(newSpinner);
    }
}
