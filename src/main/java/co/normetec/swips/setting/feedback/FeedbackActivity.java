/*
 * Screen that collects free-text feedback and an email field, which may be left empty, then posts
 * both through the injected FeedbackPresenter. onCreate injects dependencies, binds views, styles
 * the texts, and reads the user agent, anonymous id and locale from shared preferences for the
 * later request. The send button works only while the feedback field is non-empty. A tap builds a
 * Feedback, attaches a result callback to the presenter and hands the returned handle to the base
 * activity's disposable manager. Success shows a small popup that closes itself after 1.5 seconds
 * and finishes the activity; an error finishes it at once.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.Feedback;
import co.normetec.domain.presenters.FeedbackPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class FeedbackActivity extends BaseActivity {

    @Inject
    FeedbackPresenter feedbackPresenter;
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;


    @BindView(R.id.wholeView)
    AppBarLayout wholeView;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.feedbackNotice)
    TextView feedbackNotice;
    @BindView(R.id.writeIcon)
    ImageView writeIcon;
    @BindView(R.id.dividingLineLeft)
    ImageView dividingLineLeft;
    @BindView(R.id.dividingLineRight)
    ImageView dividingLineRight;
    @BindView(R.id.feedbackText)
    EditText feedbackText;
    @BindView(R.id.leftText)
    TextView leftText;
    @BindView(R.id.feedbackEmailLayout)
    RelativeLayout feedbackEmailLayout;
    @BindView(R.id.typeEmailEditText)
    EditText typeEmailEditText;
    @BindView(R.id.typeB1Layout)
    LinearLayout typeB1Layout;
    @BindView(R.id.sendEmailButton)
    TextView sendEmailButton;
    @BindView(R.id.entireFeedbackLayout)
    LinearLayout entireFeedbackLayout;
    @BindView(R.id.feedbackLayout)
    RelativeLayout feedbackLayout;

    Unbinder unbinder;
    String userAgent;
    String id;
    String locale;
    int colorTheme;
    boolean sendingAtTheMoment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the typefaces, context and preferences used below are null
        // until this call sets them.
        getApplicationComponent().inject(this);
        sendingAtTheMoment = false;
        setContentView(R.layout.activity_feedback);

        // Binding has to follow setContentView, because the lookups search the content just
        // inflated; the Unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this);

        sendEmailButton.setTypeface(robotoBold);
        sendEmailButton.setText(context.getResources().getString(R.string.WO243));
        // The feedback field starts empty, so the button starts inert; the watcher below is what
        // makes it clickable.
        sendEmailButton.setClickable(false);


        name.setTypeface(regular);
        name.setText(context.getResources().getString(R.string.WO056));

        leftText.setTypeface(regular);
        leftText.setText(context.getResources().getString(R.string.WO169));

        feedbackNotice.setTypeface(regular);
        feedbackNotice.setText(context.getResources().getString(R.string.FS021));

        feedbackText.setTypeface(regular);
        typeEmailEditText.setTypeface(regular);


        // Send button is only usable while there is feedback text
        feedbackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {


            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Enabled and clickable are toggled together on every edit: typing "a" (length 1)
                // turns both on, deleting back to length 0 turns both off, so an empty text can
                // never be sent.
                if (sequence.length() == 0) {
                    sendEmailButton.setEnabled(false);
                    sendEmailButton.setClickable(false);
                } else {
                    sendEmailButton.setEnabled(true);
                    sendEmailButton.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Missing preference keys fall back to defaults, so an absent user agent is sent as an
        // empty string.
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and sent as text; with no stored key the id
        // becomes "0".
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        // Built as language, dash, country: stored "ko" and "KR" give "ko-KR", while nothing
        // stored gives "en-".
        locale = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
        // Reports the page visit under screen code SE01-5, passing the map UtilFuncs.adOnlyMap
        // builds from the launching intent.
        sendPageMoveEvent("SE01-5", UtilFuncs.adOnlyMap(getIntent()));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind throws IllegalStateException, and that is swallowed here.
        try {
            unbinder.unbind();
        } catch (Exception ex) {

        }
    }


    @OnClick(R.id.moveBack)
    public void moveBackToPreviousActivity(View view) {
        super.onBackPressed();
    }

    @OnClick(R.id.sendEmailButton)
    public void sendEmail(View view) {

        Feedback feedback = new Feedback();
        feedback.setEmail(typeEmailEditText.getText().toString());
        feedback.setFeedback(feedbackText.getText().toString());

        // Blocks a second tap while the post is pending; note the text watcher makes it clickable
        // again as soon as the feedback text changes.
        sendEmailButton.setClickable(false);


        feedbackText.getText().toString();


        // The callback must be attached before postFeedback subscribes, or the completion or error
        // would have no view to reach.
        feedbackPresenter.attachView(responseAfterPostingFeedback);
        getDisposableManager().add(feedbackPresenter.postFeedback(userAgent, id, locale, feedback));


        // Both fields may hold focus, so the keyboard is hidden against each window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedbackText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(typeEmailEditText.getWindowToken(), 0);

    }

    /**
     * The integer code passed in is ignored; only completion and error drive the screen. An error
     * finishes the activity without telling the user.
     */
    ShowInfoView<Integer> responseAfterPostingFeedback = new ShowInfoView<Integer>() {
        @Override
        public void onInfoReceived(Integer code) {

        }

        @Override
        public void onInfoReceptionComplete() {
            sendRegularEvent("FEE01", null);
            showFinishedView();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            finish();
        }
    };

    public void showFinishedView() {
        // feedbackLayout is nulled by unbind in onDestroy, so a completion that arrives after the
        // screen is destroyed shows nothing.
        if (feedbackLayout != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupLayout = inflater.inflate(R.layout.popup_activity_feedback, null, false);
            // 160 by 90 density-independent pixels converted to real pixels; at density 2.0 the
            // popup is 320 by 180 px.
            int width = (int) (160 * getResources().getDisplayMetrics().density);
            int height = (int) (90 * getResources().getDisplayMetrics().density);


            PopupWindow afterSendLayout = new PopupWindow(popupLayout, width, height, true);
            TextView message = (TextView) popupLayout.findViewById(R.id.sendFeedbackCheckText);
            message.setTypeface(regular);
            message.setText(context.getResources().getString(R.string.WO010));

            afterSendLayout.setOutsideTouchable(true);
            afterSendLayout.setBackgroundDrawable(null);
            afterSendLayout.showAtLocation(feedbackLayout, Gravity.CENTER, 0, 0);
            // Every dismissal, whether by the timer below or otherwise, runs this listener, so
            // closing the popup always closes the screen too.
            afterSendLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FeedbackActivity.this.finish();
                }
            });
            // Close the confirmation popup automatically after a short delay
            final Handler handler = new Handler();
            // Dismisses after 1500 ms; the try guards against the window already being gone, for
            // example when the activity has since been torn down.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (afterSendLayout != null) {
                            afterSendLayout.dismiss();
                        }
                    } catch (Exception e) {
                        Timber.e("AfterSendLayout is not there already");
                    }

                }
            }, 1500);
        }
    }

}
