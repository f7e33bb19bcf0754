package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @BindView(R.id.cLChoices)
    public ConstraintLayout cLChoices;
    @BindView(R.id.inputEditText)
    public OnKeyPrimeEditText eTComment;
    @BindView(R.id.btnPost)
    public Button btnPost;
    @BindView(R.id.numBytes)
    public TextView tVNumBytes;
    @BindView(R.id.vAnonymousPost)
    public View vAnonymousPost;
    private String[] likeFailedString;
    private String[] dislikeFailedString;


    // Records a failed like or dislike for the given item and sends the failure event.
    public void saveLikeOrDislikeAndSendLog(String commentId, String change, int roundNum) {
        try {
            switch (roundNum) {
                case 0:
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[0], commentId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[0], commentId);
                    break;
                case 1:
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[0], commentId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[0], commentId);
                    break;
                case 2:
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[1], commentId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[1], commentId);
                    break;
                case 3:
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[1], commentId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[1], commentId);
                    break;
                case 6:
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[3], commentId);
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[3], commentId);
                    break;
                case 7:
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[3], commentId);
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[3], commentId);
                    break;
                case 8:
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[4], commentId);
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[4], commentId);
                    break;
                case 9:
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[4], commentId);
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[4], commentId);
                    break;
            }
        } catch (StringIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Timber.e(e);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        // This runs after both catch blocks, so the FAI01 event is sent even when updating the
        // failure strings throws.
        ArrayMap<String, String> authParam = new ArrayMap<>();
        authParam.put("val_int", change);
        sendRegularEvent("FAI01", authParam);
    }

    /**
     * Watches global layout changes and reports the keyboard as open when the visible window is
     * shorter than the root view by at least the threshold.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100dp, plus 48dp on API 21 and above. For example, at density
                // 2.0 that is 148dp, or 296px.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();
                private boolean alreadyOpen;

                @Override
                public void onGlobalLayout() {
                    int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP,
                            parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // This is the root view height minus the visible frame height. For example, a
                    // 1920px root with 1500px visible gives 420, which counts as open at a 296px
                    // threshold.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isOpen = heightDiff >= thresholdPx;
                    // The listener fires only when the state changes. alreadyOpen starts false, so
                    // an initial closed layout reports nothing.
                    if (isOpen == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isOpen;
                    onKeyboardVisibilityListener.onVisibilityChanged(isOpen);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        try {
            if (isOpen) {
                if (cLChoices != null) {
                    cLChoices.setVisibility(View.VISIBLE);
                }
                hideAdView();
            } else {
                if (cLChoices != null) {
                    cLChoices.setVisibility(View.GONE);
                }
                showAdView();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void hideKeyboard() {
        if (eTComment != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(eTComment.getWindowToken(), 0);
            }
        }
    }

    // Updates the layout for post according to log in state
    private void updateCommentLayout() {
        try {
            // A logInType of 0 means not logged in.
            int logInType = pref.getInt("logInType", 0);
            if (context != null && btnPost != null && eTComment != null && vAnonymousPost != null && tVNumBytes != null) {
                // If not logged in, permission to post depends on Anonymous setting
                // If logged in, permission to post depends on whether email is verified and Allow posting setting value
                int state;
                // The states are: 0 is logged out and anonymous posting is off; 1 is logged out
                // with it on, or logged in with an unconfirmed email and the setting equal to 1; 2
                // is logged in with an unconfirmed email and any other setting; 3 is every other
                // logged-in case.
                if (logInType == 0 && pref.getInt("anonymousPostAuthorization", 0) == 0)
                    state = 0;
                else if (logInType == 0 || (UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && pref.getInt("anonymousPostAuthorization", 0) == 1))
                    state = 1;
                else if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref))
                    state = 2;
                else state = 3;

                tVNumBytes.setTypeface(robotoRegular);
                btnPost.setVisibility(View.VISIBLE);
                // The post button always starts disabled here, whatever the state.
                btnPost.setEnabled(false);
                eTComment.setHint(getString(R.string.SS111));
                // Only states 1 and 3 allow typing. In those states the byte counter is shown and
                // the anonymous-post view is hidden; the other states show the reverse.
                eTComment.setEnabled(state == 1 || state == 3);
                eTComment.requestFocus();
                vAnonymousPost.setVisibility(state == 1 || state == 3 ? View.GONE : View.VISIBLE);
                tVNumBytes.setVisibility(state == 1 || state == 3 ? View.VISIBLE : View.GONE);
                // The counter starts at 0 out of a 130 limit.
                tVNumBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, getThemeType()));
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
    }

    // Compare two chars, where '0' stands for an unfilled item
    private String changeInEachItem(char a, char b) {
        // Equal chars, or two different filled chars, give "3". Filled to empty gives "2", and
        // empty to filled gives "4".
        if (a == b) {
            return "3";
        } else if (a == '0' && b != '0') {
            return "4";
        } else if (a != '0' && b == '0') {
            return "2";
        } else {
            return "3";
        }
    }

    private void updateUnfilledTeamNames() {

    }

    public boolean isLeagueWCQ(int league, int tab, int season) {
        // This is true only for tab 0 in season 77, and only when league is not 48.
        return league != 48 && tab == 0 && season == 77;
    }

    // Fetch corresponding paint page based on league/initial selection for respective tab page
    private int leagueOrPlayerPage(int tab) {
        return tab + 1;
    }

    private int leagueFootballFTPage(int tab) {
        // This has the same offset as leagueFootballFTNVPage, so both map tab 0 to page 2.
        return tab + 2;
    }

    private int leagueFootballFTNVPage(int tab) {
        return tab + 2;
    }


    /**
     * Tab 4 goes to page 8, and tabs 5 to 7 go to pages 5 to 7. Unknown tabs fall back to page 1.
     */
    private int leagueFootball8Page(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Tabs 3 and 4 skip page 4. Every other tab maps to tab + 1, including tabs outside the
     * expected range.
     */
    private int leagueFootballIFTNVPage(int tab) {
        switch (tab) {
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return tab + 1;
        }
    }

    /**
     * This has the same mapping as leagueFootballIFTNVPage.
     */
    private int leagueBaseballIFTNVPage(int tab) {
        switch (tab) {
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return tab + 1;
        }
    }


    // Fetch corresponding paint page based on Football(Regular) initial selection for respective tab page
    private int regFootballMatchPage(int tab) {
        // Match pages send tab 0 to page 10. Unknown tabs return page 1.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                return 8;
            case 6:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Page 4 is skipped: tabs 3 and 4 go to pages 5 and 6.
     */
    private int regFootballBaseballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * This is like regFootballMatchPage with page 3 added at tab 4, which shifts the later tabs by
     * one.
     */
    private int fullFootballMatchPage(int tab) {
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 5;
            case 6:
                return 8;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Tabs 2 and 3 go to pages 4 and 3 in swapped order, and tab 6 jumps to page 8.
     */
    private int fullFootballBasketballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 8;
            default:
                return 1;
        }
    }

    /**
     * Tabs 3 and 4 jump to pages 8 and 7.
     */
    private int regBaseballMatchPage(int tab) {
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 8;
            case 4:
                return 7;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on Baseball(Full) initial selection for respective tab page
    private int fullBaseballMatchPage(int tab) {
        // Tab 6 is the only tab that reaches page 9.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 8;
            case 5:
                return 7;
            case 6:
                return 9;
            default:
                return 1;
        }
    }

    /**
     * Tabs 2 and 3 go to pages 4 and 3 in swapped order; the rest follow in order.
     */
    private int fullBaseballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on Basketball(Full) initial selection for respective tab page
    private int fullBasketballMatchPage(int tab) {
        // Tabs without a case fall out of the switch and return page 1.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 8;
            case 5:
                return 7;
        }
        return 1;
    }

    // Fetch corresponding paint page based on Football(8Tab) initial selection for respective tab page
    private int fullFootball8TabTeamPage(int tab) {
        // Tab 4 goes to page 9, and page 7 is never returned.
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 9;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 8;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on national team initial selection for respective tab page
    private int nationalFootballTeamPage(int tab) {
        // Page 3 is skipped, and tab 5 jumps to page 8.
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 8;
            default:
                return 1;
        }
    }


}
