/*
 * Holds fixed values for the rest of the app as public static final fields, with no methods and no
 * changing state except the elements of the int arrays. String fields hold key names and exact
 * text to match. Int fields hold request codes, type and tab selectors, view-type tags and log
 * codes. Long fields hold durations in milliseconds. Because the int and String fields are
 * compile-time constants, Java copies their values into every class that reads them, so a changed
 * value takes effect there only after that class is recompiled.
 */
package co.normetec.swips.utils;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries
 * nothing of its own, because every member is static.
 */
public class Constants {

    /***************************************************************** Feed Management *****************************************************************/
    public final static String allFeedsPref = "all_feeds";
    /**
     * Each feed key is paired with a default further down that shares its stem: allFeedsPref with
     * defaultAllFeedsPref, leagueFeedsPref with defaultLeagueFeedsPref, and so on. transferPref
     * pairs with defaultTransferPref.
     */
    public final static String leagueFeedsPref = "league_feeds";
    public final static String teamFeedsPref = "team_feeds";
    public final static String playerFeedsPref = "player_feeds";
    public final static String transferPref = "transferPref";
    /**
     * The defaults are digit strings of different lengths: six characters here, five for leagues,
     * six for teams and players, and four for transfers. Code that reads them must not assume one
     * fixed width. They are Strings, so leading characters are kept exactly as written.
     */
    public final static String defaultAllFeedsPref = "202001";
    public final static String defaultLeagueFeedsPref = "22020";
    public final static String defaultTeamFeedsPref = "220201";
    public final static String defaultPlayerFeedsPref = "222201";
    public final static String defaultTransferPref = "1111";
    public final static String haveChangedFeedOrder = "haveChangedFeedOrder";
    /**
     * There are four folded-league keys: one for the favorite list and one each for football,
     * basketball and baseball. A new sport needs its own key here so its folded state is not
     * stored with another list's.
     */
    public final static String FOLDED_LEAGUE_IDS_FAVORITE = "foldedLeagueIdsFavorite";
    public final static String FOLDED_LEAGUE_IDS_FOOTBALL = "foldedLeagueIdsFootball";
    public final static String FOLDED_LEAGUE_IDS_BASKETBALL = "foldedLeagueIdsBasketball";
    public final static String FOLDED_LEAGUE_IDS_BASEBALL = "foldedLeagueIdsBaseball";


    //Date and Version
    public final static String AND_DATE = "andDate";
    public final static String AND_VERSION = "andVersion";
    /**
     * The stored key text is only "version", which is shorter than the field name. Anything
     * searching stored data must look for "version", not "dbVersion".
     */
    public final static String PREF_DB_VERSION = "version";

    public static final String APP_LANGUAGE_CHANGED = "app_language_changed";
    public static final String NEWS_LANGUAGE_CHANGED = "news_language_changed";

    public static final int APP_SETTING_REQUESTCODE = 954;

    public static final int MARKETPLACE_LINEUPDATE_REQUESTCODE = 972;

    public static final int LIVE_VIDEO_REQUESTCODE = 971;

    //Sign in Requestcodes
    public static final int LOGINACTIVITY_REQUESTCODE = 994;
    public static final int LINELOGINACTIVITY_REQUESTCODE = 974;
    public static final int ADJPREFERENCEACTIVITY_REQUESTCODE = 998;
    public final static int GSIGNINACTIVITY_REQUESTCODE = 976;
    public final static int EMAILLOGINACTIVITY_REQUESTCODE = 975;

    //Ad sizes
    public static final int ADSIZE_NATIVE_S = 0;
    /**
     * Ad sizes run from 0 to 3, with BANNER at 2 between the two native sizes. The four adPref_*
     * keys further down give one key per size, in the same order: native S, native M, banner,
     * native board.
     */
    public static final int ADSIZE_NATIVE_M = 1;
    public static final int ADSIZE_BANNER = 2;
    public static final int ADSIZE_NATIVE_B = 3;

    /**
     * Ad networks use 0 to 3. ADTYPE_NONE is -1, outside that range, so a check for 0 to 3 rejects
     * it.
     */
    public static final int ADTYPE_ADMOB = 0;
    public static final int ADTYPE_MOBVISTA = 1;
    public static final int ADTYPE_NORMETEC = 2;
    public static final int ADTYPE_FB = 3;
    public static final int ADTYPE_NONE = -1;

    //AdMob log types
    public final static int ADMOB_NATIVE_S_LOG = -1;
    /**
     * Log codes are negative. AdMob takes -1 to -3 and MobVista -4 to -7 in an unbroken run, while
     * FB jumps to -21 to -24. ADMOB_NATIVE_S_LOG (-1) has the same value as ADTYPE_NONE and
     * SEARCH_NONE, so a bare -1 cannot be told apart without knowing which group it came from.
     */
    public final static int ADMOB_NATIVE_M_LOG = -2;
    public final static int ADMOB_BANNER_LOG = -3;

    //MobVista log types
    public final static int MOBVISTA_NATIVE_S_LOG = -4;
    public final static int MOBVISTA_NATIVE_M_LOG = -5;
    public final static int MOBVISTA_BANNER_LOG = -6;
    public final static int MOBVISTA_NATIVE_BOARD_LOG = -7;

    //FB log types
    public final static int FB_NATIVE_S_LOG = -21;
    public final static int FB_NATIVE_M_LOG = -22;
    public final static int FB_BANNER_LOG = -23;
    public final static int FB_NATIVE_BOARD_LOG = -24;

    //SEARCH TYPES
    public final static String SEARCH_TYPE = "searchType";
    /**
     * SEARCH_TYPE is the key name. The int values beside it are 3001 to 3003 for the three kinds
     * of search and -1 for none, so no search value collides with the ad type or ad size codes
     * above.
     */
    public final static int SEARCH_NONE = -1;
    public final static int SEARCH_REG = 3001;
    public final static int SEARCH_NEWS = 3002;
    public final static int SEARCH_VOD = 3003;

    //Keys
    public static final String RETRY_LINE_TOKEN_UPLOAD_LATER = "RetryLineTokenUploadLater";
    /**
     * There is one retry key per sign-in platform that uploads a token: LINE and Google. The two
     * key strings differ only in the platform word.
     */
    public static final String RETRY_GOOGLE_TOKEN_UPLOAD_LATER = "RetryGoogleTokenUploadLater";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * Notification levels are compared as exact lowercase text, with underscores in "hard_update",
     * "soft_update" and "server_down". A level that differs in case or spelling matches none of
     * the four.
     */
    public static final String NOTIFICATION_LEVEL_HARD_UPDATE = "hard_update";
    public static final String NOTIFICATION_LEVEL_SOFT_UPDATE = "soft_update";
    public static final String NOTIFICATION_LEVEL_MISC = "misc";
    public static final String NOTIFICATION_LEVEL_SERVER_DOWN_EXPECTED = "server_down";
    public static final int NUM_PAST_NOTIFICATIONS_LOOKED_UP = 10;
    /**
     * 1000 * 60 * 60 * 24 is computed in int arithmetic as 86,400,000, which is below
     * Integer.MAX_VALUE (2,147,483,647), and is only then widened to long. Adding a further factor
     * such as 30 inside this expression would give 2,592,000,000 and overflow int. Multiplying DAY
     * itself is done in long and does not overflow.
     */
    public static final long DAY = 1000 * 60 * 60 * 24;


    public static final String PUSH_REVISED_1_3_17 = "pushRevision_1_3_17";
    public static final String PREV_VERSION_CODE = "prevVersionCode";
    public static final String CURRENTLY_RETRIEVING_ANONYMOUS_KEY = "currentlyRetrievingAnonymousKey";
    public static final String PUSHKEY = "pushKey";
    public static final String PUSHKEY_RECEIVED = "pushKeyReceived";

    public static final String TEST_NUM_VER = "testNumVer";

    //How the user logged in
    public static final String LOGIN_TYPE = "logInType";

    /**
     * These three key texts differ from their field names: the first two start with a capital E,
     * and the third reads "exitedFromMainUsingHomeButton" rather than following the field's word
     * order. Stored data holds the key text, not the field name.
     */
    public static final String enteredFromWidgetButNotReachedMainPref = "EnteredFromWidgetButNotReachedMainPref";
    public static final String enteredFromPushButNotReachedMainPref = "EnteredFromPushButNotReachedMainPref";
    public static final String exitedUsingHomeButtonFromMain = "exitedFromMainUsingHomeButton";

    //For Settings Activity and Settings Fragment shared pref
    public static final String countryPref = "Country";
    /**
     * The settings keys are capitalised words such as "Country" and "Language", while
     * tempLangPref, notifyPref and others are camel case. Lookups must use the exact key text,
     * because a key that differs only in case is a different key.
     */
    public static final String langPref = "Language";
    public static final String tempLangPref = "tempLangPref";
    public static final String colorThemePref = "ColorThemePref";
    public static final String accountTypePref = "AccountTypePref";
    public static final String accountIdPref = "AccountIdPref";
    public static final String soundPref = "Sound";
    public static final String vibrationPref = "Vibration";
    public static final String excludeImagePref = "ExcludeImage";
    public static final String notifyPref = "notifyPref";
    public static final String adParamPref = "AdParamPref";

    /**
     * There is one ad preference key per size constant above: NATIVE_S, NATIVE_M, BANNER and
     * NATIVE_B. The last key's text ends in "NativeBoard" rather than "NativeB".
     */
    public static final String adPref_native_s = "adPrefNativeS";
    public static final String adPref_native_m = "adPrefNativeM";
    public static final String adPref_banner = "adPrefBanner";
    public static final String adPref_native_b = "adPrefNativeBoard";

    public static final String IMG_LOCATION_OF_LAST_USER_UPLOADED_IMG = "savedBoardImgLocation";
    public static final String IMG_LOCATION_OF_LAST_USER_UPLOADED_FEEDBACK_IMG = "savedFeedImgLocation";
    public static final String LAST_WRITTEN_INFO_TYPE = "lastWrittenInfoType";
    public static final String LAST_WRITTEN_INFO_ID = "lastWrittenInfoId";
    /**
     * Each tutorial stage from 02 to 06 has its own "reached" key. TU06 also has an A/B test key.
     * Adding a stage means adding a key with a distinct text.
     */
    public static final String TU02_REACHED_VAL_BOL = "tu02Reached";
    public static final String TU03_REACHED_VAL_BOL = "tu03Reached";
    public static final String TU04_REACHED_VAL_BOL = "tu04Reached";
    public static final String TU05_REACHED_VAL_BOL = "tu05Reached";

    public static final String TU06_REACHED_VAL_BOL = "tu06Reached";
    public static final String TU06_ABTEST_VAL_BOL = "tu06ABTestValBol";
    public static final String LAST_BOARD_ID_USER_UPLOADED_WITH_IMG = "lastBoardIdUserUploadedWithImg";
    public static final String LAST_FEEDBACK_ID_USER_UPLOADED_WITH_IMG = "lastFeedbackIdUserUploadedWithImg";
    public static final String LOG_END01_LATER = "logEND01Later";
    public static final String URL_FIELD_FOR_NATIVEBROWSER_INTENT = "newsUrl";
    public static final int GOOGLE = 2;
    public static final int VIDEO_EXIT_CODE = 1;
    /***************************************************************** Tutorial Tracking *****************************************************************/
    public static final String TUTORIALS = "tutorials";
    //For sharedpreference tracking
    public static final int TOD01_LOG_TODAY = 1;
    /**
     * The TOD01 log values start at 1, not 0 (today 1, top 2, refresh 3). A zero read from an
     * unset int therefore matches none of them.
     */
    public static final int TOD01_LOG_TOP = 2;
    public static final int TOD01_LOG_REFRESH = 3;
    public static final String FE01_FIRST_TIME = "fe01FirstTime";
    public final static String TRIED_ADDING_MI_PREF = "triedAddingMiPref";
    public final static String FIRST_USER_CONTENT_WRITE = "firstUserContentWrite";

    public static final String HAS_WRITTEN_IN_TEAM_BOARD_BEFORE = "hasWrittenInTeamBoardBefore";

    /***************************************************************** Facebook, Google, Back Press *****************************************************************/
    //Facebook Related Items
    public static final String FB_ACCESS_TOKEN = "FBAccessToken";
    public static final String FB_USER_NAME = "FBUserName";
    public static final String TIPCARD_SCORE_LIST = "tipcardScoreList";
    public static final String ALREADY_SENT_BEG_EVENT = "alreadySentBegEvent";
    public final static String HOTEVENT_PRESSED = "hotEventPressed";
    public final static String INAPPBROWSER_PANEL_STATE = "inAppBrowserPanelState";
    /**
     * The six last-failed keys together hold one failed sign-in or sign-out attempt: token, user
     * id, name, profile image URL, email and platform. LAST_POST_LOGINOROUT_RESULT holds its
     * outcome as one of the three codes that follow.
     */
    public final static String LAST_FAILED_POST_LOGINOROUT_ACCESSTOKEN = "lastFailedPostLogInOrOutAccessToken";
    public final static String LAST_FAILED_POST_LOGINOROUT_USER_ID = "lastFailedPostLogInOrOutUserId";
    public final static String LAST_FAILED_POST_LOGINOROUT_USER_NAME = "lastFailedPostLogInOrOutUserName";
    public final static String LAST_FAILED_POST_LOGINOROUT_USER_PROFILEIMAGE_URL = "lastFailedPostLogInOrOutUserProfileImageUrl";
    public final static String LAST_FAILED_POST_LOGINOROUT_USER_EMAIL = "lastFailedPostLogInOrOutUserEmail";
    public final static String LAST_FAILED_POST_LOGINOROUT_AUTH_PLATFORM = "lastFailedPostLogInOrOutAuthPlatform";
    public final static String LAST_POST_LOGINOROUT_RESULT = "lastPostLogInOrOutResult";
    /**
     * Here success is 0 and the two failure kinds are 1 and 2, so any nonzero value means a
     * failure.
     */
    public final static int LAST_POST_LOGINOROUT_SUCCESS = 0;
    public final static int LAST_POST_LOGINOROUT_FAILED_LOGIN = 1;
    public final static int LAST_POST_LOGINOROUT_FAILED_LOGOUT = 2;
    public final static String LAST_GET_FOLLOWINGS_RESULT = "lastGetFollowingsResult";
    /**
     * Unlike the sign-in result codes just above, here success is 1 and failure is 0. Reading one
     * result with the other group's constants inverts the meaning.
     */
    public final static int LAST_GET_FOLLOWINGS_SUCCEEDED = 1;
    public final static int LAST_GET_FOLLOWINGS_FAILED = 0;
    public static final int FACEBOOK = 1;
    public static final String FBAT_STR = "fbat";
    public static final String LINE_USER_NAME = "LineUserName";
    public static final String LINE_ID = "LineId";
    public static final int LINE_LOGIN_RESULT_USERID = 0;
    public static final int LINE_LOGIN_RESULT_DISPLAYNAME = 1;
    public static final int LINE_LOGIN_RESULT_PICTUREURL = 2;
    /**
     * This is exact lowercase text, including the space, for comparison with a message string. Any
     * difference in case or spacing makes the comparison fail.
     */
    public static final String LINE_INVALID_REFRESH_TOKEN_MESSAGE = "invalid refreshToken";
    //Google FB, LINE Related Items
    public static final int ANONYMOUS = 0;
    public static final int LINE = 3;
    public static final String ENTERED_STARTTHREADACTIVITY_FROM_FEED = "enteredFromStartThreadActivity";
    public static final String HOTEVENT_STR = "hot_events";
    public static final String COUNTRY_UPDATE_CORRECTLY = "countryUpdateCorrectly";
    public static final String UPDATED_LEAGUE_CATEGORY_21_TO_BE_FOLLOWABLE = "updatedLeagueCategory21ToBeFollowable";

    public static final String VIDEO_ID = "videoId";
    public static final String ANONYMOUSKEY = "AnonymousKey";
    public static final String FB_ID = "fbId";

    public static final String VIDEO_EXIT_PREF_NAME = "videoExit";

    public static final String GOOGLE_USER_PROFILE_IMAGE_URL = "GoogleUserProfileImageUrl";
    public static final String GOOGLE_USER_EMAIL = "GoogleUserEmail";
    //SignInGoogle DB shared pref key
    public static final String GOOGLE_ID = "GoogleId";
    public static final String GOOGLE_USER_NAME = "GoogleUserName";
    public static final String GOOGLE_ACCESS_TOKEN = "GoogleAccessToken";
    /**
     * 967 sits among the other request-style codes between 948 and 999 in this class. A new code
     * must avoid every value already taken there, including 987, which appears twice.
     */
    public static final int DIRECT_AD_CLICKED = 967;
    public static final int GO_TO_INTERNET_BROWSER = 950;
    //backpressed for exit, will click back button again
    public final static String LOG_BACKPRESSED_FOR_EXIT = "backButtonPressedForExit";
    /**
     * The stored text of these two keys is the same as the field name, in capitals. That differs
     * from most keys here, which use camel-case text.
     */
    public final static String IMAGE_USAGE_LEVEL_CHANGED = "IMAGE_USAGE_LEVEL_CHANGED";
    public final static String FOLLOWINGS_CHANGED = "FOLLOWINGS_CHANGED";
    public final static String USER_AGENT = "userAgent";
    /**
     * 10001 lies outside the 948 to 999 band used by the other codes named as request codes in
     * this class, so it cannot clash with them.
     */
    public final static int REQUEST_CODE_ACTIVITY_BOARD_PHOTO = 10001; //request code for board photo

    public final static String LAST_GET_FOLLOWINGS_ID = "lastGetFollowingsId";
    public final static String LAST_GET_FOLLOWINGS_PLATFORM = "lastGetFollowingsPlatform";
    public final static String ANONYMOUS_POST_AUTHORIZATION = "anonymousPostAuthorization";
    public final static String POST_DEL_FAILED_IDS = "postFailedIds";
    /**
     * Account types are lowercase text: "user" or "admin". They are stored under accountTypePref
     * as strings, not as int codes.
     */
    public final static String ACCOUNT_TYPE_USER = "user";
    public final static String ACCOUNT_TYPE_ADMIN = "admin";
    public final static String EMAIL_ID = "EmailId";
    public final static String EMAIL_USER_NAME = "EmailUserName";
    public final static String EMAIL_PICTURE_URL = "EmailPictureUrl";
    public final static String EMAIL_LOGIN_CONFIRMED = "emailLoginConfirmed";
    //Request codes
    public final static int DETAILEDACTIVITY_RELAUNCH = 968;
    /**
     * Each of these request codes is distinct from the others in this block. 987 is used both by
     * DETAILEDACTIVITY_REQUESTCODE and by DAILYMOTIONSTANDALONE_REQUESTCODE further down.
     */
    public final static int SETTINGACTIVITY_REQUESTCODE = 999;
    public final static int TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE = 996;
    public final static int LEAGUESELECTIONACTIVITY_REQUESTCODE = 995;
    public final static int YOUTUBESTANDALONE_REQUESTCODE = 993;
    public final static int INAPPBROWSER_REQUESTCODE = 992;
    public final static int SEARCHACTIVITY_REQUESTCODE = 991;
    public final static int VIEWALLLEAGUEACTIVITY_REQUESTCODE = 990;
    public final static int FEEDBACKACTIVITY_REQUESTCODE = 988;
    public final static int NATIVEBROWSER_REQUESTCODE = 989;
    public final static int MYCOMMENTSACTIVITY_REQUESTCODE = 969;
    public final static int TRANSFERACTIVITY_REQUESTCODE = 970;

    public static final String MAY_SYNC_USER_FOLLOWINGS = "maySyncUserFollowings";
    public static final String MAIN_LANG_UPDATED = "mainLangUpdated";
    /**
     * The timers are in milliseconds: 30 * 60 * 1000 = 1,800,000, 60 * 1000 = 60,000 and 15 * 1000
     * = 15,000. All are computed in int and fit well within its range before being stored as long.
     */
    public final static long FULL_REFRESH_TIMER = 30 * 60 * 1000; //Refresh Timer for every 30 minutes
    public final static long PARTIAL_UPDATE_TIMER = 60 * 1000; //Partial Update Timer, every minute
    public final static long TEST_REFRESH_TIMER = 15 * 1000; //15 seconds


    /*********************************** MainActivity ******************************************/
    public final static int MAIN_ACTIVITY_MYFEED = 0;
    /**
     * Tab positions run from 0 (my feed) to 4 (team boards), and each tab with sub-pages has its
     * own count: 4 for scores, news and videos, and 1 for team boards. The MAINACTIVITY_SPINNER_*
     * values further down use the same numbers 0 to 4 for the same five sections.
     */
    public final static int MAIN_ACTIVITY_SCORES = 1;
    public final static int MAIN_ACTIVITY_NEWS = 2;
    public final static int MAIN_ACTIVITY_NEWS_NUMFRAGMENTS = 4;
    public final static int MAIN_ACTIVITY_VIDEOS = 3;
    public final static int MAIN_ACTIVITY_VIDEOS_NUMFRAGMENTS = 4;
    public final static int MAIN_ACTIVITY_SCORES_NUMFRAGMENTS = 4;
    public final static int MAIN_ACTIVITY_TEAMBOARDS = 4;
    public final static int MAIN_ACTIVITY_TEAMBOARDS_NUMFRAGMENTS = 1;

    /*********************************** Likes **********************************/
    public final static String LIKE_FAILED_IDS = "likeFailedPostIds";
    /**
     * The failed like and dislike keys are kept apart, so an id pending a like retry and one
     * pending a dislike retry are stored under different texts.
     */
    public final static String DISLIKE_FAILED_IDS = "dislikeFailedPostIds";
    /**
     * Each content kind takes an even code for a like and the next odd code for a dislike: board
     * 0/1, reply 2/3, reply-to-reply 4/5, news 6/7, video 8/9. So value / 2 gives the kind and
     * value % 2 gives like (0) or dislike (1). For example, DISLIKE_TYPE_NEWS 7 gives 7 / 2 = 3
     * and 7 % 2 = 1.
     */
    public final static int LIKE_TYPE_BOARD = 0;
    public final static int DISLIKE_TYPE_BOARD = 1;
    public final static int LIKE_TYPE_REPLY = 2;
    public final static int DISLIKE_TYPE_REPLY = 3;
    public final static int LIKE_TYPE_REPLY_REPLY = 4;
    public final static int DISLIKE_TYPE_REPLY_REPLY = 5;
    public final static int LIKE_TYPE_NEWS = 6;
    public final static int DISLIKE_TYPE_NEWS = 7;
    public final static int LIKE_TYPE_VOD = 8;
    public final static int DISLIKE_TYPE_VOD = 9;


    /******************************************************************************************************************* Code Related Constants *******************************************************************************************************************/
    public static final int COMMENT_BYTE_LIMIT = 130;
    /**
     * These are upper bounds named in bytes: 130 for a comment and 400 for a post. With a
     * multi-byte text encoding, the limit in characters is lower than these numbers.
     */
    public static final int POST_BYTE_LIMIT = 400;
    public final static int CLOSE_KEYBOARD_REQUESTCODE = 958;
    public final static int CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE = 959;
    /**
     * Adapter list kinds and image types each use 0 for the default or thumbnail case and 1 for
     * the text-only or original case. The two groups share values, so a value alone does not show
     * its group.
     */
    public final static int ADAPTER_ARRAYLIST_DEFAULT = 0;
    public final static int ADAPTER_ARRAYLIST_TEXT_ONLY = 1;
    public final static int IMG_TYPE_THUMBNAIL = 0;
    public final static int IMG_TYPE_ORIGIN = 1;
    /******************************************************************************************************************* Full & Regular Leagues *******************************************************************************************************************/

    //Tutorial league orders, per country
    public final static int[] tutRegLeagueFootballIdsCommon = {57, 53, 61, 71, 63, 40, 268, 130, 525, 223, 9080, 8983, 8984, 9088, 9265};
    /**
     * All six tutorial arrays hold the same fifteen IDs, each in a different order that puts some
     * IDs first for one country. Final fixes only the array reference: elements can still be
     * written, and any write is seen by every reader of the array.
     */
    public final static int[] tutRegLeagueFootballIdsKor = {525, 9080, 57, 53, 61, 71, 63, 40, 130, 223, 8983, 8984, 9088, 268, 9265};
    public final static int[] tutRegLeagueFootballIdsInd = {9265, 8983, 525, 57, 53, 61, 71, 63, 40, 130, 223, 9080, 8984, 9088, 268};
    public final static int[] tutRegLeagueFootballIdsTha = {9265, 8984, 525, 57, 53, 61, 71, 63, 40, 130, 223, 9080, 8983, 9088, 268};
    public final static int[] tutRegLeagueFootballIdsBrz = {268, 57, 53, 61, 71, 63, 40, 130, 223, 525, 9080, 8984, 8983, 9088, 9265};
    public final static int[] tutRegLeagueFootballIdsVit = {9265, 9088, 525, 57, 53, 61, 71, 63, 40, 130, 223, 9080, 8983, 8984, 268};

    /**
     * This array has eight entries. 53 also appears in the tutorial arrays and 77 in the regular
     * lists below, so one ID can belong to both a full and a regular list.
     */
    public final static int[] fullLeagueFootballIds = {47, 87, 42, 73, 55, 54, 53, 77};
    /**
     * Each regLeFoIds array has 44 entries and starts with 77 then 114. regLeFoIdsBr lists exactly
     * the same values in the same order as this default. The two ten-digit entries, 2000000001 and
     * 2000000002, stay below Integer.MAX_VALUE, so they are valid int literals.
     */
    public final static int[] regLeFoIdsDefault =
            {
                    77, 114, 57, 61, 132, 133, 138, 141, 209, 150, 134, 525, 9469, 48,
                    140, 86, 146, 110, 9806, 9807, 9808, 9809, 50, 130, 268, 8984, 223, 9080, 8983, 9088, 8985, 120, 63, 9478,
                    71, 40, 196, 2000000002, 2000000001, 9265, 9690, 9571, 9833, 290
            };
    /**
     * This array has the same length as the default, but entries such as 9080 and 525 are moved
     * forward right after 77 and 114. The other country arrays below differ from the default in
     * the same way, each putting its own choice of IDs first.
     */
    public final static int[] regLeFoIdsKr =
            {
                    77, 114, 9080, 525, 9469, 9571, 9833, 290, 57, 61, 132, 133, 138, 141,
                    209, 150, 134, 48, 140, 86, 146, 110, 9806, 9807, 9808, 9809, 50, 8984, 223, 9088, 130, 120, 63, 268, 9478,
                    71, 40, 8983, 8985, 196, 2000000002, 2000000001, 9265, 9690
            };
    public final static int[] regLeFoIdsId =
            {
                    77, 114, 8983, 2000000002, 2000000001, 9265, 9690, 525, 9469, 9571, 9833,
                    290, 57, 61, 132, 133, 138, 141, 209, 150, 134, 48, 140, 86, 146, 110, 9806, 9807, 9808, 9809, 50, 223, 130,
                    71, 268, 8985, 63, 40, 8984, 120, 196, 9080, 9478, 9088
            };
    public final static int[] regLeFoIdsTh =
            {
                    77, 114, 8984, 525, 9469, 9265, 9690, 9571, 9833, 290, 57, 61, 132, 133,
                    138, 141, 209, 150, 134, 48, 140, 86, 146, 110, 9806, 9807, 9808, 9809, 50, 223, 40, 63, 71, 268, 130, 120,
                    9478, 9088, 9080, 196, 8985, 8983, 2000000002, 2000000001
            };
    public final static int[] regLeFoIdsBr =
            {
                    77, 114, 57, 61, 132, 133, 138, 141, 209, 150, 134, 525, 9469, 48, 140,
                    86, 146, 110, 9806, 9807, 9808, 9809, 50, 130, 268, 8984, 223, 9080, 8983, 9088, 8985, 120, 63, 9478, 71,
                    40, 196, 2000000002, 2000000001, 9265, 9690, 9571, 9833, 290
            };
    public final static int[] regLeFoIdsVn =
            {
                    77, 114, 9088, 9265, 525, 9469, 9690, 9571, 9833, 290, 57, 61, 132, 133,
                    138, 141, 209, 150, 134, 48, 140, 86, 146, 110, 9806, 9807, 9808, 9809, 50, 8984, 9080, 130, 223, 63, 268,
                    120, 71, 9478, 40, 196, 8985, 8983, 2000000002, 2000000001
            };
    /**
     * Basketball and baseball each have one full league. regLeaguesBasketballIds is empty, with
     * length zero, so any loop over it runs no iterations.
     */
    public final static int[] fullLeaguesBasketballIds = {390};
    public final static int[] regLeaguesBasketballIds = {};
    public final static int[] fullLeaguesBaseballIds = {426};
    public final static int[] regLeaguesBaseballIds = {9442};
    //Leagues left out of the "view all leagues" list
    public final static int[] fullLeaguesFootballIdsToSkipInViewAllLeagues = {};
    /**
     * 77 and 114 are the two IDs that open every regLeFoIds array. The five other skip arrays are
     * empty, so for them nothing is left out.
     */
    public final static int[] regLeaguesFootballIdsToSkipInViewAllLeagues = {77, 114};
    public final static int[] fullLeaguesBasketballIdsToSkipInViewAllLeagues = {};
    public final static int[] regLeaguesBasketballIdsToSkipInViewAllLeagues = {};
    public final static int[] fullLeaguesBaseballIdsToSkipInViewAllLeagues = {};
    public final static int[] regLeaguesBaseballIdsToSkipInViewAllLeagues = {};
    /******************************************************************************************************************* Feed Constants *******************************************************************************************************************/
    public final static int TEAMBOARD_FRAG_ENTRYTYPE_POST = 2000;
    /**
     * Team board entry types run from 2000 to 2004, and news and video entries use 2011 and 2012.
     * These ranges stay apart from the request codes in the 900s and from ACTIVITY_MATCH_PREVIEW
     * at 1000.
     */
    public final static int TEAMBOARD_FRAG_ENTRYTYPE_COMMENT = 2001;
    public final static int TEAMBOARD_FRAG_ENTRYTYPE_NEWS = 2002;
    public final static int TEAMBOARD_FRAG_ENTRYTYPE_MATCH = 2003;
    public final static int TEAMBOARD_FRAG_ENTRYTYPE_TRANSFER = 2004;
    public final static int NV_FRAG_ENTRYTYPE_NEWS = 2011;
    public final static int NV_FRAG_ENTRYTYPE_VIDEO = 2012;
    /**
     * These five keys pass one photo's size, thumbnail URL, full URL and signature together. The
     * key texts use snake case, unlike most keys here.
     */
    public final static String INTENT_PHOTOVIEW_HEIGHT = "photo_view_height";
    public final static String INTENT_PHOTOVIEW_WIDTH = "photo_view_width";
    public final static String INTENT_PHOTOVIEW_THUMB_URL = "photo_view_thumb_url";
    public final static String INTENT_PHOTOVIEW_URL = "photo_view_url";
    public final static String INTENT_PHOTOVIEW_SIGNATURE = "photo_view_signature";
    public final static int ONGOINGSONLYACTIVITY_REQUESTCODE = 956;
    public final static int MATCH_PREVIEW_REQUESTCODE = 955;
    public final static int BOARD_GO_TO_TEAM_BOARD = 951;
    public final static int BOARD_PHOTO_VIEW = 952;
    public final static int BOARD_COMMENT_CLICK_LIKE = 953;
    /**
     * The FAC02 result codes are 0 for cancel, 1 for success and 9 for failure. Values 2 to 8 are
     * unused, so a range check between 0 and 1 misses the failure code.
     */
    public final static int FAC02_CODE_CANCEL = 0;
    public final static int FAC02_CODE_SUCCESS = 1;
    public final static int FAC02_CODE_FAIL = 9;
    /**
     * Match preview and review are 1000 and 1001, outside the 948 to 999 band, while their request
     * codes MATCH_PREVIEW_REQUESTCODE (955) and MATCH_REVIEW_REQUESTCODE (965) are separate
     * values.
     */
    public final static int ACTIVITY_MATCH_PREVIEW = 1000;
    public final static int ACTIVITY_MATCH_REVIEW = 1001;
    public final static int GO_TO_REPLY_ACTIVITY = 948;
    public final static int NEWS_REPLY_ACTIVITY_REQUESTCODE = 949;
    public final static int STARTTHREADACTIVITY_REQEUSTCODE = 963;
    public final static int MATCH_REVIEW_REQUESTCODE = 965;
    public final static int MATCH_REVIEW_LINEUP_REQUESTCODE = 966;
    public final static int BOARDACTIVITY_REQUESTCODE = 964;
    public final static int VIEWTHREADACTIVITY_REQUESTCODE = 962;
    public final static int POST_LIKE_REQUESTCODE = 961;
    public final static int FIX_MY_WRITINGS_REQUESTCODE = 960;
    public final static int IMG_CACHE_REQUESTCODE = 957;

    //Tip cards
    public final static int TIPCARD_UPDATE = 0;
    /**
     * Tip card kinds start at 0, but tip card actions start at 1 (populate 1, click 2, remove 3).
     * A 0 action matches none of them.
     */
    public final static int TIPCARD_FILTER = 1;
    public final static int TIPCARD_PL_FOLLOW = 2;
    public final static int TIPCARD_FANZONE = 3;
    public final static int TIPCARD_ACTION_POPULATE = 1;
    public final static int TIPCARD_ACTION_CLICK = 2;
    public final static int TIPCARD_ACTION_REMOVE = 3;


    /******************************************************************************************************************* Dropdown Spinner Constants *******************************************************************************************************************/
    public final static int MAINACTIVITY_SPINNER_MYFEED = 0;
    public final static int MAINACTIVITY_SPINNER_SCORES = 1;
    public final static int MAINACTIVITY_SPINNER_NEWS = 2;
    public final static int MAINACTIVITY_SPINNER_VIDEO = 3;
    public final static int MAINACTIVITY_SPINNER_TEAMBOARD = 4;
    public final static int DISCUSSIONBOARD_REQUESTCODE = 973;
    /**
     * Fixtures is -1, below every page index, while polls and comments is 4. The detailed spinner
     * values therefore do not form a run that starts at 0.
     */
    public final static int DETAILEDACTIVITY_SPINNER_FIXTURES = -1;
    public final static int DETAILEDACTIVITY_SPINNER_POLLSANDCOMMENTS = 4;
    public final static int DETAILEDACTIVITY_REQUESTCODE = 987;
    /**
     * A football match has seven pages, the same count as DETAILED_ACTIVITY_LEAGUE_NUMFRAGMENTS.
     */
    public final static int DETAILED_ACTIVITY_MATCH_FOOTBALL_NUMFRAGMENTS = 7;
    public final static int DETAILED_ACTIVITY_LEAGUE_INFOFRAGMENT_INDEX = 0;
    /**
     * League page positions run from 0 (info) to 6 (social), and the count of 7 is the last
     * position plus one. Adding a page means adding an index and raising the count together.
     */
    public final static int DETAILED_ACTIVITY_LEAGUE_SCHEDULEFRAGMENT_INDEX = 1;
    public final static int DETAILED_ACTIVITY_LEAGUE_STANDINGSFRAGMENT_INDEX = 2;
    public final static int DETAILED_ACTIVITY_LEAGUE_LEADERSFRAGMENT_INDEX = 3;
    public final static int DETAILED_ACTIVITY_LEAGUE_NEWSFRAGMENT_INDEX = 4;
    public final static int DETAILED_ACTIVITY_LEAGUE_VIDEOFRAGMENT_INDEX = 5;
    public final static int DETAILED_ACTIVITY_LEAGUE_SOCIALFRAGMENT_INDEX = 6;
    public final static int DETAILED_ACTIVITY_LEAGUE_NUMFRAGMENTS = 7;
    public final static int NUM_FOOTBALL_PLAYERS = 11;

    /**
     * League log indices are the page position plus one: info 0 gives 1, schedule 1 gives 2,
     * through news 4 gives 5. No log index is 0.
     */
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_INFOFRAGMENT_INDEX = 1;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_SCHEDULEFRAGMENT_INDEX = 2;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_STANDINGSFRAGMENT_INDEX = 3;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_LEADERSFRAGMENT_INDEX = 4;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_NEWSFRAGMENT_INDEX = 5;
    /******************************************************************************************************************* Constants for Viewpager indexes *******************************************************************************************************************/
    public final static int VIEWPAGER_INFO = 100;
    /**
     * View pager tags are the eleven consecutive values 100 to 110, so none collides with the
     * 0-based page positions or the 1-based log indices.
     */
    public final static int VIEWPAGER_LINEUP = 101;
    public final static int VIEWPAGER_DETAIL = 102;
    public final static int VIEWPAGER_STAT = 103;
    public final static int VIEWPAGER_NEWS = 104;
    public final static int VIEWPAGER_VOD = 105;
    public final static int VIEWPAGER_FIXTURE = 106;
    public final static int VIEWPAGER_INJURY = 107;
    public final static int VIEWPAGER_FORUM = 108;
    public final static int VIEWPAGER_STANDINGS = 109;
    public final static int VIEWPAGER_TRANSFER = 110;
    /**
     * Video 5 logs as 6 and social 6 as 7, which keeps the plus-one rule. Transfer logs as 8 but
     * has no league page position, since DETAILED_ACTIVITY_LEAGUE_NUMFRAGMENTS is 7.
     */
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_VIDEOFRAGMENT_INDEX = 6;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_SOCIALFRAGMENT_INDEX = 7;
    public final static int LOG_DETAILED_ACTIVITY_LEAGUE_TRANSFERFRAGMENT_INDEX = 8;
    /**
     * Match log indices run 1 to 5 and then 7 to 10; 6 is not used by any match log constant shown
     * here.
     */
    public final static int LOG_DETAILED_ACTIVITY_MATCH_INFOFRAGMENT = 1;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_SUMMARYFRAGMENT_INDEX = 2;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_LIVECOMMENTARY_INDEX = 3;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_LINEUPFRAGMENT_INDEX = 4;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_RECORDFRAGMENT_INDEX = 5;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_VIDEOFRAGMENT_INDEX = 7;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_STANDINGSFRAGMENT_INDEX = 8;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_INJURYFRAGMENT_INDEX = 9;
    public final static int LOG_DETAILED_ACTIVITY_MATCH_DISCUSSIONFORUMFRAGMENT_INDEX = 10;
    /**
     * Team page positions run from 0 to 7, with roster at 2 and standings at 3, and the count of 8
     * is the last position plus one.
     */
    public final static int DETAILED_ACTIVITY_TEAM_INFOFRAGMENT_INDEX = 0;
    public final static int DETAILED_ACTIVITY_TEAM_SCHEDULEFRAGMENT_INDEX = 1;
    public final static int DETAILED_ACTIVITY_TEAM_ROSTERFRAGMENT_INDEX = 2;
    public final static int DETAILED_ACTIVITY_TEAM_STANDINGSFRAGMENT_INDEX = 3;
    public final static int DETAILED_ACTIVITY_TEAM_NEWSFRAGMENT_INDEX = 4;
    public final static int DETAILED_ACTIVITY_TEAM_VIDEOFRAGMENT_INDEX = 5;
    public final static int DETAILED_ACTIVITY_TEAM_INJURIESFRAGMENT_INDEX = 6;
    public final static int DETAILED_ACTIVITY_TEAM_SOCIALFRAGMENT_INDEX = 7;
    public final static int DETAILED_ACTIVITY_TEAM_NUMFRAGMENTS = 8;
    /**
     * Team log indices do not follow page position plus one. Roster at position 2 logs as 4, and
     * standings at position 3 logs as 3, because the log order puts standings before roster. Info,
     * schedule, news, video, injuries and social do follow the plus-one rule (for example, news 4
     * gives 5). Transfer logs as 9 with no team page position.
     */
    public final static int LOG_DETAILED_ACTIVITY_TEAM_INFOFRAGMENT_INDEX = 1;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_SCHEDULEFRAGMENT_INDEX = 2;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_STANDINGSFRAGMENT_INDEX = 3;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_ROSTERFRAGMENT_INDEX = 4;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_NEWSFRAGMENT_INDEX = 5;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_VIDEOFRAGMENT_INDEX = 6;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_INJURIESFRAGMENT_INDEX = 7;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_SOCIALFRAGMENT_INDEX = 8;
    public final static int LOG_DETAILED_ACTIVITY_TEAM_TRANSFERFRAGMENT_INDEX = 9;


    /**
     * Player page positions run from 0 to 5, and the count of 6 is the last position plus one. The
     * player pages have no matching LOG_ constants in this class.
     */
    public final static int DETAILED_ACTIVITY_PLAYER_INFOFRAGMENT_INDEX = 0;
    public final static int DETAILED_ACTIVITY_PLAYER_SCHEDULEFRAGMENT_INDEX = 1;
    public final static int DETAILED_ACTIVITY_PLAYER_PERSONALSTATFRAGMENT_INDEX = 2;
    public final static int DETAILED_ACTIVITY_PLAYER_NEWSFRAGMENT_INDEX = 3;
    public final static int DETAILED_ACTIVITY_PLAYER_VIDEOFRAGMENT_INDEX = 4;
    public final static int DETAILED_ACTIVITY_PLAYER_SOCIALFRAGMENT_INDEX = 5;
    public final static int DETAILED_ACTIVITY_PLAYER_NUMFRAGMENTS = 6;
    public final static int REGULARSHARE_REQUESTCODE = 986;
    /**
     * In each share pair the regular code is one more than the FB code: 986/985, 980/979, 982/981,
     * 984/983.
     */
    public final static int FBSHARE_REQUESTCODE = 985;
    public final static int REGULARSHARE_REQUESTCODE_FO_MATCH_LINEUP = 980;
    public final static int FBSHARE_REQUESTCODE_FO_MATCH_LINEUP = 979;
    public final static int REGULARSHARE_REQUESTCODE_PLAYER_SEASON_STAT = 982;
    public final static int FBSHARE_REQUESTCODE_PLAYER_SEASON_STAT = 981;
    public final static int REGULARSHARE_REQUESTCODE_PLAYER_RECENT_STAT = 984;
    public final static int FBSHARE_REQUESTCODE_PLAYER_RECENT_STAT = 983;
    public final static int REGULAR_SHARE_TO_ANOTHER_APP = 978;
    public final static int EDITFEEDACTIVITY_REQEUSTCODE = 977;
    public final static int DAILYMOTIONSTANDALONE_REQUESTCODE = 987;
    public final static int VIEWTYPE_PLAIN_TEXT = 0;
    /**
     * Standings view types use a one-digit sport base with two-digit subtypes under it: football 1
     * with 11 to 14, baseball 2 with 21 to 23, basketball 3 with 31 to 33, KBO 4 with 41 and 42.
     * For example, 32 is basketball's division name. Tournament (101) and view all (201) lie
     * outside that scheme.
     */
    public final static int VIEWTYPE_STANDINGS_MATCH_FOOTBALL = 1;
    public final static int VIEWTYPE_STANDINGS_MATCH_FOOTBALL_HEADER = 11;
    public final static int VIEWTYPE_STANDINGS_MATCH_FOOTBALL_GROUP_NAME = 12;
    public final static int VIEWTYPE_STANDINGS_MATCH_FOOTBALL_DESCRIPTION = 13;
    public final static int VIEWTYPE_STANDINGS_MATCH_FOOTBALL_GROUP_SUB_NAME = 14;
    public final static int VIEWTYPE_STANDINGS_TOURNAMENT = 101;
    public final static int VIEWTYPE_STANDINGS_VIEWALLSTANDINGS = 201;

    public static final String LAST_INDEX_FIELD_NAME = "lastIndex";
    //Tutorial
    public final static int POPUPVIEW_TYPE_FIRSTWRITE = 1;
    /**
     * The pop-up types start at 1. VIDEOWARNINGS (2) has the same value as
     * VIEWTYPE_STANDINGS_MATCH_BASEBALL on the next line, but the two belong to different groups.
     */
    public final static int POPUPVIEW_TYPE_VIDEOWARNINGS = 2;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL = 2;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL_HEADER = 21;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL_DIVISION_NAME = 22;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL_CONFERENCE_NAME = 23;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASKETBALL = 3;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASKETBALL_HEADER = 31;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASKETBALL_DIVISION_NAME = 32;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASKETBALL_CONFERENCE_NAME = 33;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL_KBO = 4;
    public static final int VIEWTYPE_STANDINGS_MATCH_BASEBALL_KBO_HEADER = 41;
    /**
     * Each MLB league has a one-letter form ("N", "A") and a two-letter form ("NL", "AL"). Text
     * matching one form does not match the other.
     */
    public final static String MLB_NATIONAL_ABBREVIATION = "N";
    public final static String MLB_AMERICAN_ABBREVIATION = "A";
    public final static String MLB_NATIONAL_2LETTER_ABBREVIATION = "NL";
    public static final String MLB_AMERICAN_2LETTER_ABBREVIATION = "AL";
    public final static String REMATCH = "rematch";
    /**
     * The status codes are single lowercase letters. "p" differs only in case from
     * NPB_PACIFIC_ABBREVIATION "P", so a case-insensitive comparison would confuse them.
     */
    public final static String FO_STATUS_WON_BY_MORE_AWAY_GOALS = "a";
    public final static String FO_STATUS_WON_BY_SHOOTOUT = "p";
    /**
     * The preliminary rounds are text "1" to "4", not ints. "1" is also the first character of
     * ROUND64 and the other fraction strings below, so matching needs equals rather than a prefix
     * test.
     */
    public static final String PRELIMROUND1 = "1";
    public static final String PRELIMROUND2 = "2";
    public static final String PRELIMROUND3 = "3";
    public static final String PRELIMROUND4 = "4";
    /**
     * Each round's fraction has a denominator equal to half the number of teams left. ROUND64
     * gives 64 / 2 = 32, so "1/32", and QUARTERFINAL, with 8 teams, gives "1/4".
     */
    public final static String ROUND64 = "1/32";
    public final static String ROUND32 = "1/16";
    public final static String ROUND16 = "1/8";
    public final static String QUARTERFINAL = "1/4";
    public static final String SEMIFINAL = "1/2";
    /**
     * The third-place match and the final are lowercase words, not fractions, so they do not
     * follow the round pattern above.
     */
    public static final String THIRD_PLACE_MATCH = "bronze";
    public static final String FINAL = "final";
    public final static String NBA_EAST_ABBREVIATION = "E";
    public final static String NBA_WEST_ABBREVIATION = "W";
    /**
     * These are exact text matches, with capitals and spaces as written: "League Championship
     * Series", "Division Series", "Wild Card", "World Series".
     */
    public final static String SEMI_BS_LE_US = "League Championship Series";
    public final static String QUARTER_BS_LE_US = "Division Series";
    public final static String WILDCARD_BS_LE_US = "Wild Card";
    public final static String FINAL_BS_LE_US = "World Series";

    /**
     * NPB uses "C"/"CL" and "P"/"PL", a single letter and a two-letter form per league, like the
     * MLB pair above.
     */
    public static final String NPB_CENTRAL_ABBREVIATION = "C";
    public static final String NPB_CENTRAL_2LETTER_ABBREVIATION = "CL";
    public static final String NPB_PACIFIC_ABBREVIATION = "P";
    public static final String NPB_PACIFIC_2LETTER_ABBREVIATION = "PL";
    /******************************************************************************************************************* Board Fragment Constants *******************************************************************************************************************/
    public final static String SCROLL_TO_FIRST_COMMENT_VIEWTHREADACTIVITY = "rollToFirstComment";
    /**
     * These are extra keys, each naming one flag: update or scroll, for the board fragment or for
     * the main screen's board after leaving the board screen. The key texts are short camel-case
     * words, not the field names.
     */
    public final static String UPDATE_BOARD_FRAGMENT_ON_RETURN = "needToUpdate";
    public final static String UPDATE_MAINACTIVITY_BOARD_AFTER_EXITING_BOARD_ACTIVITY = "updateBoardAfterExitingBoardActivity";
    public final static String SCROLL_TO_TOP_BOARD_FRAGMENT = "needToScrollToTop";
    public final static String SCROLL_TO_TOP_MAINACTIVITY_BOARD_AFTER_EXITING_BOARD_ACTIVITY = "scrollBoardAfterExitingBoardActivity";
    public static final int EMAIL = 4;
    public static final String THEME_CHANGED = "THEME_CHANGED";
    public static final String infoType = "infoType";


    /**************************************************************** Fragment Constants *****************************************************************/
    public final static String DETAILEDFRAGMENT_ISHOMEAWAYFOOTBALL = "isHomeAwayFootball";
    /**
     * The three detailed-fragment keys are camel-case texts that drop the DETAILEDFRAGMENT prefix;
     * they name the home/away flag, the game status and the game summary.
     */
    public final static String DETAILEDFRAGMENT_GAMESTATUS = "gameStatus";
    public final static String DETAILEDFRAGMENT_GAMESUMMARY = "gameSummary";


    /**************************************************************** Ad Call Constants *****************************************************************/
    public static final long DETAILED_PAGE_NATIVE_AD_RELOAD_TIMER = 30000; //30 seconds
    /**
     * The stored text "activityThatCalledLoginOut" is shorter than the field name, so lookups must
     * use this exact text.
     */
    public static final String ACTIVITY_THAT_CALLED_LOGINOROUTACTIVITY = "activityThatCalledLoginOut";
}
