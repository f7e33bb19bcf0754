package co.normetec.swips.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.PopupWindow;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;

import butterknife.BindView;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    /**
     * *********** INJECTION SECTION **********
     */
    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    /**
     * *********** BINDING SECTION **********
     */
    @BindView(R.id.drawer_layout) MyNavigationDrawer drawer;

    /**
     * *********** VARIABLES SECTION **********
     */
    String[] likeFailedString, dislikeFailedString;
    boolean enteredFromWidget;
    String language;
    String userAgent;
    String userId;


    /**
     * *********** COMPONENT PART SECTION **********
     */
    PopupWindow firstWritePopupWindow;
    PopupWindow needToLogInToWritePopupWindow;
    PopupWindow videoWarningPopupWindow;
    PopupWindow feedFiltercheckBoxes;
    public PopupWindow upcomingPopupWindow;
    PopupWindow calendarPopupWindow;

    int fromWidgetSpinnerIndex;

    /**
     * Reads the widget flag from the launch intent and, for widget launches only, resets the
     * drawer and popups and picks the spinner tab to open. Any exception is logged and swallowed,
     * so a malformed intent never stops the activity.
     */
    private void enteredFromWidgetCheckInMainActivity(Intent getIntent) {
        try {
            enteredFromWidget = getIntent.getBooleanExtra("enteredFromWidget", false);
            // Both drawers are closed, but at most one popup is dismissed per call: the first one
            // found showing, checked in the order below.
            if(enteredFromWidget) {
                /** close drawers **/
                if (drawer.isDrawerOpen(GravityCompat.START)
                        || drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers();
                }

                /** close popupWindows **/
                if (feedFiltercheckBoxes != null && feedFiltercheckBoxes.isShowing()) {
                    feedFiltercheckBoxes.dismiss();
                } else if (upcomingPopupWindow != null && upcomingPopupWindow.isShowing()) {
                    upcomingPopupWindow.dismiss();
                } else if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
                    // The calendar popup goes through its own helper, which also makes the
                    // calendar view clickable again after dismissing.
                    dismissCalendarViewAndMakeCalendarViewClickable();
                } else if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
                    videoWarningPopupWindow.dismiss();
                } else if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
                    firstWritePopupWindow.dismiss();
                } else if (needToLogInToWritePopupWindow != null && needToLogInToWritePopupWindow.isShowing()) {
                    needToLogInToWritePopupWindow.dismiss();
                }

                enterWidgetRelatedLogs(getIntent);

                // Reset before reading the intent so an index from an earlier widget launch does
                // not carry over; -1 means no tab was requested.
                fromWidgetSpinnerIndex = -1;

                // A switch on a null String throws NullPointerException, so a missing "mainType"
                // is checked first and leaves the index at -1.
                if (getIntent.getStringExtra("mainType")!=null) {

                    switch (getIntent.getStringExtra("mainType")) {
                        // Maps feed to 0, score to 1 and news to 2; any other value gives -1.
                        case "score":
                            fromWidgetSpinnerIndex = 1;
                            break;
                        case "news":
                            fromWidgetSpinnerIndex = 2;
                            break;
                        case "feed":
                            fromWidgetSpinnerIndex = 0;
                            break;
                        default:
                            fromWidgetSpinnerIndex = -1;
                            break;
                    }

                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Retries the stored failed likes and dislikes with the current auth platform and user
     * details. language, userAgent and userId are passed as they are, even if still null.
     */
    public void resendFailedLikeOrDislike(){

        Pair<String, String> pairStringString = UtilFuncs.getAuthPlatformNameAndUserId(pref);

        String platformUserId = pairStringString.second;
        String auth_platform = pairStringString.first;

        Bundle bundle = new Bundle();
        bundle.putString("auth_platform", auth_platform);
        bundle.putString("platformUserId", platformUserId);
        bundle.putString("language", language);
        bundle.putString("userAgent", userAgent);
        bundle.putString("userId", userId);

        resendFailedLike(likeFailedString, dislikeFailedString, bundle);
    }

    /**
     * Records a like or dislike in the failed lists and, when likeDislike is non-null, sends event
     * "FAI01" whether or not the lists were updated.
     */
    public void saveLikeOrDislikeAndSendLog(String likeDislikeId, String likeDislike, int mainCat){
        try {
            // Even mainCat adds a like and removes the opposing dislike; odd mainCat does the
            // reverse, so an id is never left in both lists of one slot. Slots are 0 and 1 to
            // index 0, 2 and 3 to index 1, 6 and 7 to index 3, 8 and 9 to index 4. Any other
            // mainCat changes nothing.
            switch (mainCat) {
                case 0:
                    /** ADD LIKE ***/
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[0], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[0], likeDislikeId);
                    break;
                case 1:
                    /** REMOVE LIKE ***/
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[0], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[0], likeDislikeId);
                    break;
                case 2:
                    /** ADD LIKE ***/
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[1], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[1], likeDislikeId);
                    break;
                case 3:
                    /** REMOVE LIKE ***/
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[1], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[1], likeDislikeId);
                    break;
                case 6:
                    /** ADD LIKE ***/
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[3], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[3], likeDislikeId);
                    break;
                case 7:
                    /** REMOVE LIKE ***/
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[3], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[3], likeDislikeId);
                    break;
                case 8:
                    /** ADD LIKE ***/
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[4], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[4], likeDislikeId);
                    break;
                case 9:
                    /** REMOVE LIKE ***/
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[4], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[4], likeDislikeId);
                    break;
                default:
                    break;
            }
        } catch (StringIndexOutOfBoundsException e) {
            // Errors from the list helpers are logged only, so the event below is still sent.
            Crashlytics.logException(e);
            Timber.e(e);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        if (likeDislike != null) {
            ArrayMap<String, String> values = new ArrayMap<>();
            values.put("val_int", likeDislike);
            sendRegularEvent("FAI01", values);
        }
    }

    /**
     * Shows device and stored locale values. All three buttons only close the dialog. A missing
     * stored value is shown as an empty string.
     */
    public void testDialog(){
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 2. Chain together various setter methods to set the dialog characteristics
        String message = "Device Location Information: " + LocaleUtils.getDeviceLocaleCountryCode(context)
                + "\n" + "Device Language Information: "+LocaleUtils.getDeviceLocaleLangCode(context)
        + "\n" + "Stored Location Information: "+ pref.getString("Country", "") + "\n"
        + "Stored Language Information: "+pref.getString("Language", "");
        builder.setTitle("It's Simple Test")
                .setMessage(message)
                .setPositiveButton("YES", (dialogInterface, i) -> {

                })
                .setNegativeButton("NO", (dialogInterface, i) -> {

                })
                .setNeutralButton("CANCEL", (dialogInterface, i) -> {

                });

// 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        // 4. Show it
        dialog.show();
    }

    /**
     * Compares two flag characters. Equal gives "3", '0' to non-'0' gives "4", non-'0' to '0'
     * gives "2", and two different non-'0' characters also give "3".
     */
    private String changeInEachItem(char c1, char c2) {
        String result = "";
        if(c1==c2){
            result = "3";
        } else if (c1=='0'&& c2!='0'){
            result = "4";
        } else if (c1!='0'&&c2=='0'){
            result = "2";
        } else {
            result = "3";
        }

        return result;
    }

    /**
     * Tab index to event id in steps of 100, for example 0 gives 100 and 2 gives 300.
     */
    private int createEventIdForBottomTabBarClickEvents(int i) {
        return 100+i*100;
    }
}
