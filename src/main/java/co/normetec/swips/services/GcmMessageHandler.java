/*
 * Receives Firebase push messages, turns each into a system notification whose tap opens an
 * activity chosen by the payload's "page" code, and sends refreshed push tokens to the server.
 * onMessageReceived injects dependencies, then builds a notification at once or queues the payload
 * if one is already being built; createNotification's finally block drains that queue, so payloads
 * are handled one after another under the shared isCreatingMessageAtTheMoment flag. The page code
 * picks one of the createIntentFor... helpers, which also append tracking values to shared
 * preferences. On Nougat and up, match pushes also get a group summary whose id is kept in Realm,
 * and image pushes are posted later from downloadImg's background task.
 */
package co.normetec.swips.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import co.normetec.data.storage.model.simple.RealmNotiGroup;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.welcome.WelcomeActivity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The injected fields below are filled from the application component in onMessageReceived and
 * sendRegistrationToServer, so they stay null until one of those has run on this instance.
 */
public class GcmMessageHandler extends FirebaseMessagingService {

    /**
     * Used by welcomeView for analytics. createNotification declares a local context that hides
     * this field.
     */
    @Inject
    Context context;

    @Inject
    WelcomePresenter welcomePresenter;
    @Inject
    PutPushKeyPresenter putPushKeyPresenter;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmConfiguration realmConfiguration;

    /**
     * createNotification sets one of these from the page code, and it decides which parent stack
     * the PendingIntent gets. 0 is the starting value, and any value not matched below falls back
     * to WelcomeActivity.
     */
    public static final int LANDING_PAGE_TYPE_FEEDALL = 0;
    public static final int LANDING_PAGE_TYPE_DETAILACTIVITY = 1;
    public static final int LANDING_PAGE_TYPE_TRANSFERCOMMENTACTIVITY = 2;
    public static final int LANDING_PAGE_TYPE_MATCHREVIEWACTIVITY = 3;
    public static final int LANDING_PAGE_TYPE_VIEWTHREADACTIVITY = 4;
    public static final int LANDING_PAGE_TYPE_MATCHPREVIEWACTIVITY = 5;
    public static final int LANDING_PAGE_TYPE_USERFEEDBACKACTIVITY = 6;
    public static final int LANDING_PAGE_TYPE_SURVEYACTIVITY = 7;

    public static final int MESSAGE_NOTIFICATION_ID = 435345;
    /**
     * Group summary ids cycle through this inclusive range of 5000 values, 100000000 to 100004999,
     * and wrap back to MESSAGE_MIN_ID after the maximum.
     */
    static private final int MESSAGE_MAX_ID = 100004999;
    static private final int MESSAGE_MIN_ID = 100000000;

    /**
     * True while createNotification is running. onMessageReceived queues new payloads while it is
     * set, and createNotification's finally clears it once the queue is empty.
     */
    boolean isCreatingMessageAtTheMoment = false;
    /**
     * Holds at most 10 waiting payloads. add throws IllegalStateException when the queue is full,
     * and onMessageReceived handles that by dropping everything queued.
     */
    Queue<Map<String, String>> pushReceived = new ArrayBlockingQueue<>(10);


    /**
     * Called when the push token is refreshed.
     */
    @Override
    public void onNewToken(String token) {

        // The token is logged, then stored and sent by sendRegistrationToServer, which injects
        // dependencies itself because this callback can arrive before any message.
        Timber.d("Refreshed token: %s", token);

        // sending token to your app server.
        sendRegistrationToServer(token);

    }

    /**
     * Called when message is received.
     *
     * @param message The received push message.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Injection needs AndroidApplication's component, so any other application context stops
        // here before any injected field is used.
        if (getApplicationContext() == null || !(getApplicationContext() instanceof AndroidApplication)) return; //It doesn't make sense to even proceed.
        ((AndroidApplication) getApplicationContext()).getOrCreateApplicationComponent().inject(this);

        // Only the data map is read. Every field that follows (title, body, page, category and so
        // on) comes from its keys.
        Map<String, String> data = message.getData();

        // If nothing is being built, this call builds directly, and its finally block will then
        // take any payloads queued meanwhile.
        if (!isCreatingMessageAtTheMoment)
            processPushMessageToCreateNotification(data);
        else {
            try {
                // Example: with 10 payloads already waiting, the 11th makes add throw; the queue
                // is cleared, the flag reset and the 11th shown at once, so only the newest
                // survives.
                pushReceived.add(data);
            } catch (IllegalStateException e) {
                pushReceived.clear(); //ignore previous ones and process most recent ones. Previous ones are probably useless now.
                isCreatingMessageAtTheMoment = false;
                processPushMessageToCreateNotification(data);
            } catch (Exception e) {
                pushReceived.clear(); //ignore previous ones and process most recent ones. Previous ones are probably useless now.
                isCreatingMessageAtTheMoment = false;
                processPushMessageToCreateNotification(data);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    /**
     * Reads the known keys and derives the notification id from "swips-push-id" through an MD5
     * hash. The same push id therefore always maps to the same id, and with it the same
     * PendingIntent request code; without a push id the id is 0.
     */
    public void processPushMessageToCreateNotification(Map<String, String> data) {
        try {
            String title = data.get("title");
            String message = data.get("body");
            String page = data.get("page");
            String info = data.get("info");
            String content = data.get("content");
            String match = data.get("match");
            String pushId = data.get("swips-push-id");

            int notiId = 0;
            if (pushId != null)
                notiId = createMD5ToInt(pushId);

            // Skipped only when both title and body are present and empty. A null title or body
            // still goes on to build a notification.
            if (title != null && message != null && title.equals("") && message.equals(""))
                return; //empty push. Do nothing.
            createNotification(title, message, page, info, content, match, data, notiId, pushId);
        } catch (Exception e) {
            // If reading the map throws, a blank notification is still tried with id 0 and an
            // empty page, which leads to the WelcomeActivity fallback.
            createNotification("", "", "", "", "", "", data, 0, "");
        }
    }

    /**
     * Builds the tap intent from the page code, wraps it in a back-stack PendingIntent, adds
     * optional group summary and image handling, and posts. It always ends by draining the queue
     * in its finally block.
     */
    private void createNotification(String title, String message, String page, String info, String content, String match, Map<String, String> data, int notiId, String pushId) {
        try {
            //Board pushes ("61") for leagues and players are not shown.
            if (page != null && page.length() >= 4) {
                // Example: page "LE61..." gives type "le" and code "61", so the method returns
                // here. This happens before the busy flag is set and before the try block whose
                // finally drains the queue.
                String pageType = page.substring(0, 2).toLowerCase(Locale.US);
                String hasReservedSwipsCode = page.substring(2, 4);

                if (hasReservedSwipsCode.equals("61") && (pageType.equals("le") || pageType.equals("pl")))
                    return; //do nothing
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Set before any intent work. It is cleared by the finally at the end, or by the survey
        // early return below.
        isCreatingMessageAtTheMoment = true;

        // Local application context; it hides the injected field of the same name for the rest of
        // this method.
        Context context = getApplicationContext();

        int landingPage = 0;
        Intent intent = null;
        String pageType = null;
        String pageNum = null;
        try {
            if (page != null && page.length() >= 4) {
                // Only the exact page "bro06" (any case) is split after three characters, giving
                // "bro" and "06". Every other page splits after two: "ma52" gives "ma" and "52",
                // and "se01-5" gives "se" and "01-5".
                if (page.toLowerCase(Locale.US).equals("bro06")) {
                    pageType = page.substring(0, 3).toLowerCase(Locale.US);
                    pageNum = page.substring(3).trim();
                } else {
                    pageType = page.substring(0, 2).toLowerCase(Locale.US);
                    pageNum = page.substring(2).trim();
                }

                if (pageType.equals("bro") && pageNum.equals("06")) {
                    // "firstTime" defaults to true in the app's named preference file. Once it is
                    // false, the survey push is dropped without a notification, and the flag is
                    // reset because this return skips the finally block.
                    if (!context.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getBoolean("firstTime", true)) {
                        isCreatingMessageAtTheMoment = false;
                        return; //user is already a Normetec user. Do not do anything for the survey events.
                    }
                    // The payload's content value is passed as the survey id argument.
                    intent = createIntentForSurveyPushMessage(content, page, pushId);
                    if (intent != null) {
                        intent.putExtra("page", page);
                        landingPage = LANDING_PAGE_TYPE_SURVEYACTIVITY;
                    }
                } else if (pageType.equals("le") && pageNum.equals("08") || pageType.equals("te") && pageNum.equals("09")) {
                    intent = createIntentForTransferPushMessage(content, page, pushId);
                    if (intent != null) {
                        intent.putExtra("page", page);
                        landingPage = LANDING_PAGE_TYPE_TRANSFERCOMMENTACTIVITY;
                    }
                } else if (pageNum.equals("61") && pageType.equals("te")) {
                    intent = createIntentForBoardPushMessage(pageType, info, content, page, pushId);
                    if (intent != null) {
                        intent.putExtra("page", page);
                        landingPage = LANDING_PAGE_TYPE_VIEWTHREADACTIVITY;
                    }
                } else if (pageType.equals("se") && pageNum.equals("01-5")) {
                    intent = createIntentForFeedbackMessage();
                    if (intent != null) {
                        landingPage = LANDING_PAGE_TYPE_USERFEEDBACKACTIVITY;
                    }
                } else if (pageType.equals("ma") && pageNum.equals("52")) {
                    // If the Realm lookup fails, params is null.
                    // createIntentFromStartDetailedActivityEvent then catches the resulting
                    // exception and returns null, so landingPage stays 0 and the tap opens
                    // WelcomeActivity.
                    GcmMessageIntentParametersForDetailedActivity params = createIntentForPushMessage(page, info, content, match, pageType, pageNum, pushId);
                    intent = createIntentFromStartDetailedActivityEvent(params, new Intent(getApplicationContext(), MatchReviewActivity.class));
                    if (intent != null) {
                        landingPage = LANDING_PAGE_TYPE_MATCHREVIEWACTIVITY;
                    }
                } else if (pageType.equals("ma") && pageNum.equals("51")) {
                    GcmMessageIntentParametersForDetailedActivity params = createIntentForPushMessage(page, info, content, match, pageType, pageNum, pushId);
                    intent = createIntentFromStartDetailedActivityEvent(params, new Intent(getApplicationContext(), MatchPreviewActivity.class));
                    if (intent != null) {
                        landingPage = LANDING_PAGE_TYPE_MATCHPREVIEWACTIVITY;
                    }
                } else if (pageType.equals("se") && pageNum.equals("01-5")) {
                    GcmMessageIntentParametersForDetailedActivity params = createIntentForPushMessage(page, info, content, match, pageType, pageNum, pushId);
                    intent = createIntentFromStartDetailedActivityEvent(params, new Intent(getApplicationContext(), ViewFeedbackListActivity.class));
                    if (intent != null) {
                        landingPage = LANDING_PAGE_TYPE_MATCHPREVIEWACTIVITY;
                    }
                } else {
                    // Any other page code goes to DetailedActivity with parameters resolved from
                    // Realm.
                    GcmMessageIntentParametersForDetailedActivity params = createIntentForPushMessage(page, info, content, match, pageType, pageNum, pushId);
                    intent = createIntentFromStartDetailedActivityEvent(params, new Intent(getApplicationContext(), DetailedActivity.class));
                    if (intent != null) {
                        landingPage = LANDING_PAGE_TYPE_DETAILACTIVITY;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Each branch builds a back stack with TaskStackBuilder from the target activity's
        // declared parents. notiId is the request code, so pushes with different ids get separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the code repeats, and
        // FLAG_ONE_SHOT lets the intent fire only once.
        PendingIntent pendingIntent;
        // A nonzero landingPage is only ever assigned inside an intent != null check, so intent is
        // non-null in each of these branches.
        if (landingPage == LANDING_PAGE_TYPE_USERFEEDBACKACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", notiId);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(ViewFeedbackListActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else if (landingPage == LANDING_PAGE_TYPE_DETAILACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", notiId);
            intent.putExtra("page", page);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(DetailedActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else if (landingPage == LANDING_PAGE_TYPE_TRANSFERCOMMENTACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", notiId);
            intent.putExtra("page", page);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(TransferCommentsActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else if (landingPage == LANDING_PAGE_TYPE_MATCHREVIEWACTIVITY || landingPage == LANDING_PAGE_TYPE_MATCHPREVIEWACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", notiId);
            intent.putExtra("page", page);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            if (landingPage == LANDING_PAGE_TYPE_MATCHREVIEWACTIVITY)
                stackBuilder.addParentStack(MatchReviewActivity.class);
            else
                stackBuilder.addParentStack(MatchPreviewActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else if (landingPage == LANDING_PAGE_TYPE_VIEWTHREADACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", notiId);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(ViewThreadActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else if (landingPage == LANDING_PAGE_TYPE_SURVEYACTIVITY) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("page", page);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(WelcomeActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        } else {
            Intent welcomeNotificationIntent = new Intent(context, WelcomeActivity.class);
            welcomeNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            welcomeNotificationIntent.putExtra("index", notiId);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntent(welcomeNotificationIntent);
            pendingIntent = stackBuilder.getPendingIntent(notiId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        }
        NotificationCompat.Builder notiBuilder = createNotiBuilder(context, title, message, pendingIntent);

        // Both preferences default to true. They are applied only below Oreo, because from Oreo on
        // the notification channel controls sound and vibration.
        final boolean sound = getApplicationContext().getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getBoolean("Sound", true);
        final boolean vibration = getApplicationContext().getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getBoolean("Vibration", true);
        if (sound && !UtilFuncs.isOreoOrUp()) {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notiBuilder.setSound(notificationSound);
        }
        if (vibration && !UtilFuncs.isOreoOrUp()) {
            // Pattern: wait 500 ms, then vibrate 500 ms.
            long[] vib = {500, 500};
            notiBuilder.setVibrate(vib);
        }

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // When "notifyPref" is false, the builders are still prepared but notify is never
            // called. The queue in the finally is still drained.
            boolean isNotificationOn = getApplicationContext().getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getBoolean("notifyPref", true);

            NotificationCompat.Builder groupNotiBuilder = null;
            int groupNotiId = -1;

            // We can have notification grouping only if it is Android Nougat or above, and if they are in the same match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pageType != null && pageType.equals("ma") && UtilFuncs.parseIntReturn0IfFailed(match) != 0) {

                String groupName = pageType + match;

                Realm realm = null;
                try {
                    realm = Realm.getInstance(realmConfiguration);
                    // A group name already stored in Realm reuses its summary id, so later pushes
                    // for the same match update one summary instead of adding another.
                    RealmNotiGroup realmNotiGroup = realm.where(RealmNotiGroup.class).equalTo("groupName", groupName).findFirst();
                    if (realmNotiGroup != null)
                        groupNotiId = realmNotiGroup.getGroupNotiId();
                    else {
                        // new groups take the next id, starting over after MESSAGE_MAX_ID
                        boolean hasMaxId = sharedPreferences.contains("maxGroupNotiId");
                        // Example: with no stored key the id is 100000000; a stored 100000007
                        // gives 100000008; a stored 100004999 wraps to 100000000. The new maximum
                        // is saved before the Realm write.
                        int maxId = sharedPreferences.getInt("maxGroupNotiId", MESSAGE_MIN_ID);
                        if (!hasMaxId || maxId == MESSAGE_MAX_ID)
                            groupNotiId = MESSAGE_MIN_ID;
                        else
                            groupNotiId = maxId + 1;
                        sharedPreferences.edit().putInt("maxGroupNotiId", groupNotiId).apply();

                        realmNotiGroup = new RealmNotiGroup();
                        realmNotiGroup.setGroupName(groupName);
                        realmNotiGroup.setGroupNotiId(groupNotiId);

                        // Persists the name-to-id mapping inside a transaction;
                        // copyToRealmOrUpdate overwrites any row that has the same primary key.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(realmNotiGroup);
                        realm.commitTransaction();
                    }

                    // The summary uses the same title, text and PendingIntent as the message, and
                    // both builders share groupName so the system bundles them.
                    groupNotiBuilder = createNotiBuilder(context, title, message, pendingIntent);
                    groupNotiBuilder.setGroupSummary(true).setGroup(groupName).setTicker(title);

                    notiBuilder.setGroupSummary(false).setGroup(groupName);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    try {
                        if (realm != null && !realm.isClosed())
                            realm.close();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            boolean hasRichiOptions = false;
            String category = null;

            // Only the categories "big-image" and "small-image" (any case) take the image path.
            // Anything else, or no category, posts text only.
            if (data.containsKey("category")) {
                category = data.get("category");
                if (category != null && (category.equalsIgnoreCase("big-image") || category.equalsIgnoreCase("small-image")))
                    hasRichiOptions = true;
            }

            // Text path: the group summary, if one was set up, is posted before the message
            // itself, and both use BigTextStyle so long bodies expand.
            if (!hasRichiOptions) {
                if (groupNotiBuilder != null && groupNotiId != -1) {
                    groupNotiBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                    if (notificationManager != null && isNotificationOn)
                        notificationManager.notify(groupNotiId, groupNotiBuilder.build());
                }
                notiBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                if (notificationManager != null && isNotificationOn)
                    notificationManager.notify(notiId, notiBuilder.build());
            } else {
                String imageUrl = null;
                // Small images are not sent as URLs. The URL is built from an entity type code in
                // "image-info-type" and an id in "image-info".
                if (category.equalsIgnoreCase("small-image")) {
                    String imageType = "";
                    if (data.containsKey("image-info-type"))
                        imageType = data.get("image-info-type");
                    if (imageType == null)
                        imageType = "";

                    int typeValue = -1;
                    int infoValue = 0;
                    if (data.containsKey("image-info"))
                        infoValue = UtilFuncs.parseIntReturn0IfFailed(data.get("image-info"));


                    // image types: league 0, team 1, player 2
                    switch (imageType) {
                        case "le":
                            typeValue = 0;
                            break;
                        case "pl":
                            typeValue = 2;
                            break;
                        case "te":
                            typeValue = 1;
                            break;
                    }

                    // Example: type "te" with info "42" calls getImageUrl(42, 1). An unknown type
                    // or an info that parses to 0 leaves imageUrl null, and downloadImg then posts
                    // without an icon.
                    if (typeValue != -1 && infoValue != 0)
                        imageUrl = Utils.getImageUrl(infoValue, typeValue);
                } else {
                    // For big-image the URL is used exactly as sent.
                    if (data.containsKey("image-url"))
                        imageUrl = data.get("image-url");
                }
                // Posting now happens in the task's onPostExecute. This method's finally still
                // runs right away, so the next queued payload does not wait for the download.
                downloadImg(getApplicationContext(), data.get("category"), message, notiBuilder, notiId, groupNotiBuilder, groupNotiId, imageUrl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.d("error: %s", e.toString());
        } finally {
            // Each queued payload is processed by a nested call while the flag stays true; only
            // when the queue is empty is the flag cleared. If the drain throws, the flag is reset
            // so later messages are not stuck in the queue.
            try {
                if (pushReceived.isEmpty())
                    isCreatingMessageAtTheMoment = false;
                else
                    processPushMessageToCreateNotification(pushReceived.remove());
            } catch (Exception e) {
                isCreatingMessageAtTheMoment = false;
            }
        }
    }

    /**
     * Shared by the message and its group summary so that both carry the same look and tap action.
     */
    public NotificationCompat.Builder createNotiBuilder(Context context, String title, String message, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder;
        // Below Oreo there are no channels, so priority sets how prominent the notification is.
        // From Oreo on, the "co_normetec_swips" channel decides this and the priority is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            builder = new NotificationCompat.Builder(context).setPriority(NotificationCompat.PRIORITY_HIGH);
        else
            builder = new NotificationCompat.Builder(context, "co_normetec_swips");

        // setAutoCancel removes the notification when it is tapped; the colour comes from the
        // main_000 resource.
        builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(resIdForNotificationSmallIcon())
                .setColor(UtilFuncs.getColorFromContext(context, R.color.main_000))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(title);

        return builder;
    }

    /**
     * Downloads the image on a background thread and posts the notification, plus any group
     * summary, from onPostExecute. resId is the notification id, and groupId is -1 when there is
     * no summary.
     */
    private static void downloadImg(Context context, final String category, final String message, NotificationCompat.Builder notificationBuilder, final int resId, final NotificationCompat.Builder groupNotificationBuilder, final int groupId, final String imgUrl) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    // A missing URL returns a null bitmap, and onPostExecute still posts the
                    // notification, just without a large icon.
                    if (imgUrl == null || imgUrl.isEmpty())
                        return null;
                    // params[0] is the same value as imgUrl, because execute is called with
                    // imgUrl.
                    connection = (HttpURLConnection) new URL(params[0]).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    is = connection.getInputStream();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass: decode only the image dimensions into options, without
                    // allocating pixels.
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeStream(is, null, options);
                    // The target is 50 dp high by 30 dp wide in pixels; at density 3.0 that is 150
                    // by 90.
                    int reqHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
                    int reqWidth = (int) (30 * context.getResources().getDisplayMetrics().density);

                    // The sample size is derived from the measured bounds and the target; note
                    // that height is passed before width.
                    options.inSampleSize = GUIUtilFuncs.calculateInSampleSize(options, reqHeight, reqWidth);

                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false;

                    // The bounds pass consumed the stream, so the connection is closed and the
                    // image is fetched a second time for the real decode.
                    is.close();
                    connection.disconnect();

                    connection = (HttpURLConnection) new URL(params[0]).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    is = connection.getInputStream();

                    // RGB_565 uses 2 bytes per pixel and has no alpha, which halves memory
                    // compared with ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    return BitmapFactory.decodeStream(is, null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError oom) {
                } finally {
                    // Closes the second connection and stream, or the first pair if a failure
                    // happened before the re-download. Close errors are logged and do not affect
                    // the result.
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                try {
                    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    final boolean isNotificationOn = context.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE).getBoolean("notifyPref", true);

                    // Only reached for the two image categories, so category is non-null here. The
                    // lowercase comparison matches the case-insensitive check in
                    // createNotification.
                    switch (category.toLowerCase(Locale.US)) {
                        case "big-image":
                        case "small-image":
                            if (groupNotificationBuilder != null && groupId != -1) {
                                groupNotificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                                if (notificationManager != null && isNotificationOn)
                                    notificationManager.notify(groupId, groupNotificationBuilder.build());
                            }

                            // A decoded bitmap becomes the large icon; either way the body uses
                            // BigTextStyle.
                            if (bitmap != null)
                                notificationBuilder
                                        .setLargeIcon(bitmap)
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                            else
                                notificationBuilder
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

                            if (notificationManager != null && isNotificationOn)
                                notificationManager.notify(resId, notificationBuilder.build());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.execute(imgUrl);
    }

    /**
     * Picks the large mipmap on Lollipop and up and the small one below, then resolves the
     * resource id by its entry name in the hard-coded package. getIdentifier returns 0 if no such
     * resource is found.
     */
    public int resIdForNotificationSmallIcon() {
        Resources resources = getResources();
        String resName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resName = resources.getResourceEntryName(R.mipmap.ic_notification_large);
        } else {
            resName = resources.getResourceEntryName(R.mipmap.ic_notification_small);
        }
        return resources.getIdentifier(resName, "mipmap", "co.normetec.swipssports");
    }

    /**
     * The payload content arrives here as info. An id of -1 returns null before anything is saved;
     * otherwise tracking data is appended and a WelcomeActivity intent is built carrying the id.
     */
    public Intent createIntentForSurveyPushMessage(String info, String page, String pushId) {
        try {
            int id = UtilFuncs.parseIntReturnNegative1IfFailed(info);

            if (id == -1)
                return null;

            savePUS01DataInSharedPref("0", info, "0", page, pushId);

            Context context = getApplicationContext();
            Intent intent = new Intent(context, WelcomeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("enteredFromPush", true);

            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An id of 0 returns null; otherwise tracking data is saved and a TransferCommentsActivity
     * intent carries the parsed id.
     */
    public Intent createIntentForTransferPushMessage(String info, String page, String pushId) {
        try {
            int id = UtilFuncs.parseIntReturn0IfFailed(info);

            if (id == 0)
                return null;

            savePUS01DataInSharedPref("0", info, "0", page, pushId);

            Context context = getApplicationContext();
            Intent intent = new Intent(context, TransferCommentsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("enteredFromPush", true);

            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both the post id (from content) and the info id must not be -1. infoId is passed on as the
     * original string, while post_id is passed as the parsed int.
     */
    public Intent createIntentForBoardPushMessage(String infoTypeString, String infoId, String postId, String page, String pushId) {
        try {
            int post = UtilFuncs.parseIntReturnNegative1IfFailed(postId);
            int info = UtilFuncs.parseIntReturnNegative1IfFailed(infoId);

            if (post != -1 && info != -1) {
                savePUS01DataInSharedPref(infoId, postId, "0", page, pushId);

                Context context = getApplicationContext();
                Intent intent = new Intent(context, ViewThreadActivity.class);
                intent.putExtra("infoId", infoId);
                intent.putExtra("infoTypeString", infoTypeString);
                intent.putExtra("post_id", post);
                intent.putExtra("enteredFromPush", true);

                return intent;
            }
        } catch (Exception e) {
        }

        // Reached on invalid ids or any exception, which leaves landingPage at 0 in
        // createNotification.
        return null;
    }

    /**
     * Carries no ids; the feedback list only gets the from-push marker.
     */
    public Intent createIntentForFeedbackMessage() {
        try {
            Context context = getApplicationContext();
            Intent intent = new Intent(context, ViewFeedbackListActivity.class);
            intent.putExtra("enteredFromPush", true);

            return intent;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps the page type and number to a main category and an infoType, saves tracking data, loads
     * the entity named by "info" from Realm and packs the results. Any failure, including an empty
     * lookup result where get(0) throws, is logged and returns null.
     */
    public GcmMessageIntentParametersForDetailedActivity createIntentForPushMessage(String page, String info, String content, String match, String pageType, String pageNum, String pushId) {
        int infoType = 105;
        int sportType;
        int infoId;
        int leagueId;
        int leagueCategory;
        String sportTypeString;

        Realm realm = null;

        try {
            // "Language" may hold a comma-separated list, and only the first entry is used:
            // "ko,en" gives "ko".
            String deviceLocale = sharedPreferences.getString("Language", "en");
            deviceLocale = deviceLocale.split(",")[0];

            int sourceId = UtilFuncs.parseIntReturn0IfFailed(info);
            int category_cd = UtilFuncs.parseIntReturn0IfFailed(content);
            int matchId = UtilFuncs.parseIntReturn0IfFailed(match);

            // 0: league, 1: team, 2: player, 5: match
            int mainCategory = 2;

            switch (pageType) {
                case "ma":
                    mainCategory = 5;
                    switch (pageNum) {
                        case "01":
                            infoType = 100;
                            break;
                        case "04":
                            infoType = 101;
                            break;
                        case "02":
                            infoType = 102;
                            break;
                        case "05":
                            infoType = 103;
                            break;
                        case "00":
                        case "10":
                            infoType = 108;
                            break;
                        case "52":
                            infoType = 1001;
                            break;
                        case "51":
                            infoType = 1000;
                            break;
                        default:
                            infoType = -1;
                            break;
                    }
                    break;
                case "le":
                    mainCategory = 0;
                    switch (pageNum) {
                        case "05":
                            infoType = 104;
                            break;
                        case "06":
                            infoType = 105;
                            break;
                        case "02":
                            infoType = 106;
                            break;
                        default:
                            infoType = -1;
                            break;
                    }
                    break;
                case "te":
                    mainCategory = 1;
                    switch (pageNum) {
                        case "05":
                            infoType = 104;
                            break;
                        case "07":
                            infoType = 107;
                            break;
                        case "06":
                            infoType = 105;
                            break;
                        default:
                            infoType = -1;
                            break;
                    }
                    break;
                case "pl":
                    switch (pageNum) {
                        case "04":
                            infoType = 104;
                            break;
                        case "05":
                            infoType = 105;
                            break;
                        default:
                            infoType = -1;
                            break;
                    }
                    break;
                default:
                    // unknown types are handled as players
                    infoType = -1;
                    break;
            }

            List<Integer> sourceList = new ArrayList<>();
            sourceList.add(sourceId);


            // Opened here and closed in the finally block, even on early failure.
            realm = Realm.getInstance(realmConfiguration);

            // Saved before the entity lookup, so tracking data is recorded even when the lookup
            // later fails.
            savePUS01DataInSharedPref(info, content, match, page, pushId);

            switch (mainCategory) {
                case 0:
                case 5:
                    // For match pages "info" holds a league id, and the match id becomes infoId.
                    // Example: "ma04" in a baseball or basketball league turns infoType 101 into
                    // 103.
                    List<League> leagues = realmLeagueSimplePresenter.getLeaguesByIdsConverted(sourceList, realm);

                    League league = leagues.get(0);
                    sportType = league.getSport();
                    sportTypeString = "";
                    leagueId = league.getId();
                    leagueCategory = league.getCategory();
                    if (mainCategory == 5) {
                        if (infoType == 101 && (sportType == ConstantsData.BASEBALL || sportType == ConstantsData.BASKETBALL))
                            infoType = 103;
                        infoId = matchId;
                    } else {
                        infoId = league.getId();
                    }
                    break;
                case 1:
                    // Teams are filled through the list argument rather than returned.
                    List<Team> teams = new ArrayList<>();
                    realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(sourceList, teams, true, realm, deviceLocale);

                    Team team = teams.get(0);
                    infoId = team.getId();
                    sportType = team.getSport();
                    sportTypeString = "";
                    leagueId = team.getLeague();
                    leagueCategory = team.getLeagueCategory();
                    break;
                default:
                    List<Player> players = new ArrayList<>();
                    realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(sourceList, players, true, realm, deviceLocale);

                    Player player = players.get(0);
                    sportType = player.getSport();
                    // A player's sport string is the sport number, with a position suffix added
                    // for baseball players.
                    sportTypeString = String.valueOf(player.getSport());
                    if (sportType == ConstantsData.BASEBALL) {
                        sportTypeString += Player.suffixForBaseballPlayerPosition(player.getPosition());
                    }

                    infoId = player.getId();
                    leagueId = player.getLeague_id();
                    leagueCategory = player.getLeagueCategory();
                    break;
            }

            return new GcmMessageIntentParametersForDetailedActivity(infoId, mainCategory, sportType, sportTypeString, leagueId, leagueCategory, infoType, category_cd, pushId);

        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return null;
    }

    /**
     * Writes the parameters as extras onto the given intent object itself and returns it. Null
     * params throw here, are logged, and give null.
     */
    public Intent createIntentFromStartDetailedActivityEvent(GcmMessageIntentParametersForDetailedActivity params, Intent datIntent) {

        try {
            Intent intent = datIntent;
            intent.putExtra("infoType", params.getInfoType());
            intent.putExtra("sportType", params.getSportType());
            intent.putExtra("infoId", params.getInfoId());
            intent.putExtra("category_cd", params.getCategory_cd());
            intent.putExtra("leagueId", params.getLeagueId());
            intent.putExtra("leagueCategory", params.getLeagueCategory());
            intent.putExtra("pageNum", params.getPageNum());
            intent.putExtra("content", params.getContent());
            intent.putExtra("pushId", params.getPushId());
            intent.putExtra("enteredFromPush", true);


            return intent;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Appends each value plus a comma to six preference keys, so every push adds one entry to each
     * list at the same position. Example: info "12" and match null append "12," and "0,". The
     * "pus01_locale" key receives the push id.
     */
    public void savePUS01DataInSharedPref(String info, String content, String match, String page, String pushId) {
        appendPUS01ParamsToPrevValue("pus01_ts", DomainUtils.getUTCTimeStringFromDate(new Date()) + ",");
        appendPUS01ParamsToPrevValue("pus01_val_cnt", UtilFuncs.parseIntReturn0IfFailed(info) + ",");
        appendPUS01ParamsToPrevValue("pus01_val_int", UtilFuncs.parseIntReturn0IfFailed(match) + ",");
        appendPUS01ParamsToPrevValue("pus01_val_str", page + ",");
        appendPUS01ParamsToPrevValue("pus01_content_id", UtilFuncs.parseIntReturn0IfFailed(content) + ",");
        appendPUS01ParamsToPrevValue("pus01_locale", pushId + ",");
    }

    /**
     * Tries a synchronous commit first; if commit reports failure, the same append is queued with
     * apply. Both recompute the value from the current stored string.
     */
    private void appendPUS01ParamsToPrevValue(String param, String value) {
        if (!sharedPreferences.edit().putString(param, sharedPreferences.getString(param, "") + value).commit()) {
            sharedPreferences.edit().putString(param, sharedPreferences.getString(param, "") + value).apply();
        }
    }

    /**
     * Hex-encodes the 16-byte MD5 digest and keeps the low 32 bits via BigInteger.intValue, that
     * is, the last 8 hex digits, which can give a negative id.
     */
    private int createMD5ToInt(String stringToRehash) {
        String returnVal = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(stringToRehash.getBytes());

            byte[] byteData = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte byteDatum : byteData) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two; byte
                // 0x0a gives "10a", which becomes "0a".
                sb.append(Integer.toString((byteDatum & 0xff) + 0x100, 16).substring(1));
            }

            returnVal = sb.toString();

        } catch (NoSuchAlgorithmException ignored) {
        }

        return new BigInteger(returnVal, 16).intValue();
    }

    /**
     * Stores the token and marks it unsent before any network call, so the flag only turns true
     * after a server callback succeeds.
     */
    private void sendRegistrationToServer(String token) {
        ((AndroidApplication) getApplicationContext()).getOrCreateApplicationComponent().inject(this);

        sharedPreferences.edit().putString("pushKey", token).apply();
        sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();


        String userAgent = UtilFuncs.createUserAgent();


        // With an id already received, the key is sent with a locale such as "en-US" built from
        // the stored language and country. Otherwise an anonymous key is requested with the token,
        // and the retrieving flag and status 0 are set first.
        if (UtilFuncs.isIdReceived(sharedPreferences)) {
            StringBuilder deviceLocaleStringBuilder = new StringBuilder();
            deviceLocaleStringBuilder.append(sharedPreferences.getString("Language", "en")).append("-")
                    .append(sharedPreferences.getString("Country", ""));
            String userLocale = deviceLocaleStringBuilder.toString();
            // AnonymousKey defaults to 0 when it has never been stored.
            String aId = Integer.toString(sharedPreferences.getInt("AnonymousKey", 0));
            String pushKey = token;


            putPushKeyPresenter.attachView(putPushKeyShowInfoView);
            putPushKeyPresenter.pushKey(userAgent, aId, userLocale, pushKey);

        } else {
            if (!sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", true).commit())
                sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", true).apply();

            welcomePresenter.attachView(welcomeView);
            ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(0);
            welcomePresenter.getAnonymousKey(userAgent, token);
        }

    }

    /**
     * On success this clears the retrieving flag, marks the token sent, stores the new anonymous
     * key, sets it as the analytics user id, sets status 2 and releases the presenter.
     */
    WelcomeView<Integer> welcomeView = new WelcomeView<Integer>() {
        @Override
        public void onSuccess(Integer data) {

            if (!sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", false).commit())
                sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();

            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();

            if (!sharedPreferences.edit().putInt("AnonymousKey", data).commit())
                sharedPreferences.edit().putInt("AnonymousKey", data).apply();

            FirebaseAnalytics analRef = FirebaseAnalytics.getInstance(context);
            analRef.setUserId(String.valueOf(data));

            ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(2);
            welcomePresenter.destroy();
        }

        // On failure it sets status 1 and clears the retrieving flag; sentTokenToServer stays
        // false.
        @Override
        public void onError(Integer integer, Throwable e) {
            try {
                ((AndroidApplication) getApplication()).getAppModule().setIdRetrievalStatus(1);
                if (!sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", false).commit())
                    sharedPreferences.edit().putBoolean("currentlyRetrievingAnonymousKey", false).apply();
                welcomePresenter.destroy();
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    };

    /**
     * Only completion marks the token as sent. Errors are logged, and received values are ignored.
     */
    ShowInfoView<Integer> putPushKeyShowInfoView = new ShowInfoView<Integer>() {
        @Override
        public void onInfoReceived(Integer info) {
        }

        @Override
        public void onInfoReceptionComplete() {

            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
        }
    };
}
