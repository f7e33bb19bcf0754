/*
 * Shows either a login or a logout screen in the loginFrameLayout container and handles where the
 * user goes next. onCreate picks the fragment from the stored "logInType" preference, where 0
 * means the login screen, unless the fragment manager has already restored one. It also builds a
 * Google Sign-In client, which the hosted fragments can reach through getmGoogleApiClient. The
 * "activityThatCalledLoginOut" extra on the starting intent names the caller, and it decides how
 * the email screens are launched and where the back button returns. Results that come back for one
 * of those caller codes are passed straight on, and this screen closes.
 */
package co.normetec.swips.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.emaillogin.EmailConfirmationActivity;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.login.fragment.LogOutFragment;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class LogInOrOutActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    int colorTheme;
    /**
     * Fragment now shown in the container. onActivityResult and changeFragment both test its type,
     * so it has to be reassigned every time the shown fragment changes.
     */
    Fragment myFragment;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    /**
     * Main-looper handler returned by getMainThread. It stays null until the end of onCreate.
     */
    Handler mainThread;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;

    /**
     * Auto-managed by this activity through enableAutoManage, so Play services connect and
     * disconnect it with the activity lifecycle and report failures to onConnectionFailed.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before pref, context and regular are read below.
        getApplicationComponent().inject(this);

        setContentView(R.layout.activity_login_or_out);


        // Binding has to follow setContentView, or the required views would not be found.
        ButterKnife.bind(this);



        // After recreation the fragment manager re-adds the previous fragment by itself. Reusing
        // it keeps a second fragment from being stacked in the same container.
        Fragment restored = savedInstanceState != null
                ? getSupportFragmentManager().findFragmentById(R.id.loginFrameLayout) : null;
        if (restored != null) {
            // recreated: keep the fragment the manager restored
            myFragment = restored;
        } else if (pref.getInt("logInType", 0) == 0) {
            // not logged in: show the login options
            myFragment = new LogInFragment();

        } else {
            // logged in: show the logout screen
            myFragment = new LogOutFragment();

        }
        // The add is committed only for a fresh start, for the reason given above.
        if (restored == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.loginFrameLayout, myFragment);
            ft.commit();
        }

        name.setText(context.getString(R.string.WO055));
        name.setTypeface(regular);

        //GOOGLE
        // Configure sign-in to request the user's ID token and email address.

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Reports the screen with the key "SE02" and a map that UtilFuncs.adOnlyMap builds from
        // the starting intent.
        sendPageMoveEvent("SE02", UtilFuncs.adOnlyMap(getIntent()));


        // Created last, so any use of getMainThread during onCreate would get null.
        mainThread = new Handler(Looper.getMainLooper());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a LogInFragment receives the result, so a LogOutFragment in the container never
            // sees it.
            if (myFragment instanceof LogInFragment) {
                myFragment.onActivityResult(requestCode, resultCode, data);
            }
            // These are the same six codes that moveToEmailLoginActivity uses as request codes. A
            // finished email login therefore hands its data back to this activity's caller with
            // RESULT_OK, whatever resultCode was, and this screen closes. Any other request code
            // leaves the screen open.
            if (requestCode == Constants.DETAILEDACTIVITY_REQUESTCODE
                    || requestCode == Constants.TRANSFERACTIVITY_REQUESTCODE
                    || requestCode == Constants.BOARDACTIVITY_REQUESTCODE
                    || requestCode == Constants.VIEWTHREADACTIVITY_REQUESTCODE
                    || requestCode == Constants.INAPPBROWSER_REQUESTCODE
                    || requestCode == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
                setResult(RESULT_OK, data);
                finish();
            }
        } catch (Exception e) {
            // Failures are only logged, so the activity stays where it was.
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        moveBackToMainActivityOrDetailedActivity();
    }

    public Handler getMainThread() {
        return mainThread;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    /**
     * Swaps login for logout or the reverse, based on the type of myFragment.
     * commitAllowingStateLoss lets this run after state has been saved without throwing, although
     * the swap can then be lost when the activity is recreated.
     */
    public void changeFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        BaseFragment newFragment;

        if (myFragment instanceof LogInFragment) {
            newFragment = new LogOutFragment();
        } else {
            newFragment = new LogInFragment();
        }

        ft.replace(R.id.loginFrameLayout, newFragment);
        ft.commitAllowingStateLoss();
        // Reassigned so the next toggle and the result forwarding see the new fragment.
        myFragment = newFragment;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // Connection failures are only logged. Nothing retries and nothing is shown to the user.
        Timber.d("ConFailedonConnectionFailed:" + connectionResult);

    }

    /**
     * Copies the return state for the caller into the intent. The detail caller uses its own
     * helper, and the other five codes share the transfer-comments helper. A missing extra reads
     * as 0 and adds nothing. Because this uses startActivity, the confirmation screen's result
     * never reaches onActivityResult.
     */
    public void moveToSendConfirmationEmailActivity(){
        Intent i = new Intent(LogInOrOutActivity.this, EmailConfirmationActivity.class);


        if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.DETAILEDACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(i, getIntent()); //creates bundle and adds stuff to return to the same activity
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.BOARDACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.INAPPBROWSER_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        }

        startActivity(i);
    }

    /**
     * Starts email login with the caller's own code as the request code, so onActivityResult
     * recognises the reply and closes this screen. With no matching caller it uses startActivity
     * instead, and no result comes back.
     */
    public void moveToEmailLoginActivity() {
        try {
            Intent i = new Intent(this, EmailLoginActivity.class);

            if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.DETAILEDACTIVITY_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(i, getIntent()); //creates bundle and adds stuff to return to the same activity
                startActivityForResult(i, Constants.DETAILEDACTIVITY_REQUESTCODE);

            } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
                startActivityForResult(i, Constants.TRANSFERACTIVITY_REQUESTCODE);

            } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.BOARDACTIVITY_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
                startActivityForResult(i, Constants.BOARDACTIVITY_REQUESTCODE);

            } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
                startActivityForResult(i, Constants.VIEWTHREADACTIVITY_REQUESTCODE);

            } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.INAPPBROWSER_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
                startActivityForResult(i, Constants.INAPPBROWSER_REQUESTCODE);

            } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
                startActivityForResult(i, Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE);

            } else {
                startActivity(i);
            }

        } catch (Exception e){
            // A failure while building or starting the intent is logged and nothing is launched.
            Crashlytics.logException(e);
        }

    }

    public void sendChangePasswordIntent() {
        Intent i = new Intent(this, EmailLoginChangePasswordActivity.class);
        startActivity(i);
    }

    /**
     * Builds an intent for the calling screen, carrying its return state, with MainActivity as the
     * default. The intent is never started here. It only becomes the result data that the caller
     * receives after finish.
     */
    public void moveBackToMainActivityOrDetailedActivity() {
        Intent i;
        if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.DETAILEDACTIVITY_REQUESTCODE) {
            i = new Intent(this, DetailedActivity.class);
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(i, getIntent()); //creates bundle and adds stuff to return to the same activity
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE) {
            i = new Intent(this, TransferCommentsActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.BOARDACTIVITY_REQUESTCODE) {
            i = new Intent(this, BoardActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) {
            i = new Intent(this, ViewThreadActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.INAPPBROWSER_REQUESTCODE) {
            i = new Intent(this, InAppBrowserActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
            i = new Intent(this, ActivityNewsReply.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(i, getIntent());
        }else {
            i = new Intent(this, MainActivity.class);
        }

        // This flag matters only if the receiver later starts this intent, because setResult does
        // not launch it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, i);

        finish();
    }

    public void showProgressLayout(){
        // The view is null after the view binding's unbind has run, so this check keeps late calls
        // from crashing.
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void removeProgressLayout(){
        // Same null guard as in showProgressLayout.
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

}
