/*
 * Holds the data layer's shared constants as public static finals: integer codes for info types,
 * sports, regions, league categories, match and game states; string keys, column names and status
 * words; base URLs; and int arrays that list league categories and default followings per sport
 * and tier. Nothing here runs logic; other classes read these values and compare them with ids and
 * strings they get elsewhere. Every int and String here is a compile-time constant, so Java copies
 * its value into each class that reads it, and those classes must be recompiled after a change.
 * The arrays are single shared instances, not copies.
 */
package co.normetec.data.utils;

/**
 * Data Layer constants
 *
 */
public class ConstantsData {

    /************ For logging ************/
    public final static String FLAGRESOURCEPATH = "R.drawable.ic_tutorial_flag_";

    /**
     * Ends in a space so that text appended to it stays apart from the marker.
     */
    public final static String DEBUGGING_CHECK_FOR_CLICKEVENT = "CLICK EVENT!! ";

    /**
     * The LOG_ codes use their own numbers, not the app values further down: LOG_THEME_LIGHT is
     * 100 while THEME_LIGHT is 1, so a stored setting and its logged code can't be swapped for one
     * another.
     */
    public final static int LOG_THEME_DARK = 0;
    public final static int LOG_THEME_LIGHT = 100;

    /**
     * Runs 1 to 3 from zero to pro, the reverse of PUSH_PRO 0 to PUSH_ZERO 2 further down; basic,
     * for example, is 2 here but 1 there.
     */
    public final static int LOG_PUSH_ZERO = 1;
    public final static int LOG_PUSH_BASIC = 2;
    public final static int LOG_PUSH_PRO = 3;

    /**
     * Ascends 10, 20, 30 from text-only to basic, while IMAGE_USAGE_* further down runs 0, 1, 2
     * from basic to text-only, so text-only is 10 here and 2 there.
     */
    public final static int LOG_IMAGE_USAGE_TEXT_ONLY = 10;
    public final static int LOG_IMAGE_USAGE_MINIMUM = 20;
    public final static int LOG_IMAGE_USAGE_BASIC = 30;

    /**
     * The four URLs below are this base plus a path, joined at compile time; the preview one, for
     * example, resolves to the base followed by preview/.
     */
    public static final String BASE_SWIPS_URL = "https://sportsfeed.example/";
    public static final String PREVIEW_SERVER_URL = BASE_SWIPS_URL + "preview/";
    /**
     * Resolves to the base followed by the three letters and, with no trailing slash, unlike the
     * paths around it.
     */
    public static final String REVIEW_SERVER_URL = BASE_SWIPS_URL + "and";
    public static final String SWIPS_USER_PRIVACY_URL = BASE_SWIPS_URL + "pages/privacy/";
    public static final String SWIPS_TERMS_OF_USE_URL = BASE_SWIPS_URL + "pages/terms/";
    public static final String THEME = "theme";

    public static final String CURRENT_VERSION = "0.0.1";
    // Match type
    public static final int MATCH_CONTENT_FOOTBALL_SUB = 0;
    /**
     * The football match content kinds run 0 to 6 with no gaps, substitution first; a value
     * outside that range matches none of them.
     */
    public static final int MATCH_CONTENT_FOOTBALL_YELLOWCARD = 1;
    public static final int MATCH_CONTENT_FOOTBALL_REDCARD = 2;
    public static final int MATCH_CONTENT_FOOTBALL_GOAL = 3;
    public static final int MATCH_CONTENT_FOOTBALL_DOUBLEYELLOWCARDS = 4;
    public static final int MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_GOAL = 5;
    public static final int MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS = 6;
    public static final int SOCIALTYPE_OTHERS = 0;
    public static final int SOCIALTYPE_FACEBOOK = 1;
    public static final int SOCIALTYPE_TWITTER = 2;
    public static final String AUTH_PLATFORM_EMAIL = "email";
    public static final String AUTH_PLATFORM_FACEBOOK = "facebook";
    public static final String AUTH_PLATFORM_LINE = "line";
    public static final String AUTH_PLATFORM_GOOGLE = "google";
    /**
     * Holds the same text as AUTH_PLATFORM_FACEBOOK, so the two compare equal at runtime.
     */
    public static final String FB_KEY = "facebook";
    public static final String ANONY_KEY = "anonymous";

    /**
     * THEME_DARK shares 0 with LOG_THEME_DARK, but THEME_LIGHT is 1 where the log code is 100.
     */
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    public final static int PREVIEW_FT_NUM_AVG_DATA = 3;
    public final static int PREVIEW_FT_NUM_KP_DATA = 4;
    public final static int PREVIEW_FT_NUM_TP_DATA = 5;

    /**
     * Each row is an int array of one or more ids, and rows can differ in length: the first holds
     * two values, the others one. The outer array and its rows are shared by every reader, so
     * writing to an element changes what all of them see.
     */
    public final static int[][] DEFAULT_LEAGUE_FOLLOWINGS = {
            {1, 11},
            {2},
            {21},
    };

    /**
     * The info type codes here and below, from -10 to 1001, are all distinct, so one int tells
     * them apart; the REALMINFO_ codes further down reuse 0, 1, 2 and 5.
     */
    public final static int TIMEINVARIANT_INFOTYPE_LEAGUE = 0;
    public final static int TIMEINVARIANT_INFOTYPE_TEAM = 1;
    public final static int TIMEINVARIANT_INFOTYPE_PLAYER = 2;

    /**
     * -1 is also the value of ALLSPORTS and EMPTY_ID, so a bare -1 only says which of the three it
     * means through the field it came from.
     */
    public static final int TIMEINVARIANT_INFOTYPE_CATEGORY = -1;

    public static final int TIMEINVARIANT_INFOTYPE_COUNTRY = 1000;
    public static final int TIMEINVARIANT_INFOTYPE_NATIONAL_LEAGUE = 100;
    public static final int TIMEINVARIANT_INFOTYPE_NATIONAL_TEAM = 101;
    public final static int TIMEVARYING_INFOTYPE_NEWS = 3;
    public final static int TIMEVARYING_INFOTYPE_VIDEOS = 4;
    public static final int INFOTYPE_TOP = 11;
    public static final int INFOTYPE_SPORT = 12;
    public static final int INFOTYPE_UPCOMING = 53;
    public static final int INFOTYPE_MY_POSTS = 21;
    public final static int INFOTYPE_FAVORITE = -3;

    public final static int TIMEVARYING_INFOTYPE_MATCH = 5;
    public final static int TIMEVARYING_INFOTYPE_SOCIAL = 6;
    public final static int TIMEVARYING_INFOTYPE_PREVIEW = 7;
    public final static int TIMEVARYING_INFOTYPE_TRANSFER = 8;

    public final static int TIMEVARYING_INFOTYPE_MYCOMMENTS = 9;
    public final static int INFOTYPE_ALL = -2;
    public final static int INFOTYPE_NA = -10;   // has nothing to do with the above
    public final static int INFOTYPE_SURVEY = 1001;


    /**
     * Holds the same rows as DEFAULT_LEAGUE_FOLLOWINGS but is a separate array, so a change to one
     * leaves the other as it was.
     */
    public static final int[][] DEFAULT_RLEAGUE_FOLLOWINGS = {
            {1, 11},
            {2},
            {21},
    };

    /**
     * These equal the TIMEINVARIANT league, team and player codes 0, 1 and 2 and
     * TIMEVARYING_INFOTYPE_MATCH 5, so either naming yields the same int.
     */
    public final static int REALMINFO_INFOTYPE_LEAGUE = 0;
    public final static int REALMINFO_INFOTYPE_TEAM = 1;
    public final static int REALMINFO_INFOTYPE_PLAYER = 2;

    public final static int REALMINFO_INFOTYPE_MATCH = 5;
    /**
     * In each following-default series below, every BASIC table keeps a subset of the rows of its
     * FULL or PRO counterpart, and every PRO table a subset of its FULL one, in the same order;
     * the football BASIC team table, for example, is this one without {41}, {46}, {47} and {49}.
     */
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_PRO = {
            {41},
            {42},
            {43},
            {44},
            {45},
            {46},
            {47},
            {48},
            {49},
            {50},
            {1, 11, 12, 13},
            {2},
            {61}
    };
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_BASIC = {
            {42},
            {43},
            {44},
            {45},
            {48},
            {50},
            {1, 11, 12, 13},
            {2},
            {61}
    };
    /**
     * Covers the ids of the football PRO table above except 12 and 13, but groups 43 with 44 and
     * 46 through 49 into shared rows, giving 9 rows instead of 13.
     */
    public static final int[][] DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_FULL = {
            {41},
            {42},
            {43, 44},
            {45},
            {46, 47, 48, 49},
            {50},
            {1, 11},
            {2},
            {61}
    };
    /**
     * Keeps {42}, {43, 44}, {45}, {50}, {1, 11}, {2} and {61} from the FULL table, dropping {41}
     * and the grouped {46, 47, 48, 49}.
     */
    public static final int[][] DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_BASIC = {
            {42},
            {43, 44},
            {45},
            {50},
            {1, 11},
            {2},
            {61}
    };
    /**
     * Unlike the football team tables, the basketball ones have no {61} row and end with {2}.
     */
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL = {
            {41},
            {42},
            {44},
            {54},
            {46},
            {50},
            {1, 11},
            {2},
    };
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_BASIC = {
            {42},
            {44},
            {50},
            {1, 11},
            {2},
    };
    /**
     * The baseball team tables step down from 10 rows here to 8 in PRO and 6 in BASIC.
     */
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_FULL = {
            {41},
            {42},
            {43},
            {44},
            {51},
            {52},
            {53},
            {50},
            {1, 11},
            {2},
    };
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_PRO = {
            {41},
            {42},
            {43},
            {44},
            {52},
            {50},
            {1, 11},
            {2},
    };
    public static final int[][] DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_BASIC = {
            {42},
            {43},
            {44},
            {50},
            {1, 11},
            {2},
    };
    /**
     * The R baseball tables are the F ones without {43}, {51} and {53}: this FULL table equals the
     * F PRO table less {43}, and the R BASIC table equals the F BASIC one less {43}.
     */
    public static final int[][] DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL = {
            {41},
            {42},
            {44},
            {52},
            {50},
            {1, 11},
            {2},
    };
    public static final int[][] DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_BASIC = {
            {42},
            {44},
            {50},
            {1, 11},
            {2},
    };
    /**
     * Every player table ends with {1} and {2} as single-value rows, whereas every team table
     * pairs 1 with 11 in one row.
     */
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL = {
            {71},
            {44},
            {49},
            {45},
            {72},
            {47},
            {48},
            {50},
            {73},
            {1},
            {2},
    };
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL_BASIC = {
            {71},
            {49},
            {45},
            {72},
            {48},
            {73},
            {1},
            {2},
    };
    /**
     * 90 and 95 share a row here and in the BASIC form, the only multi-value rows among the player
     * tables.
     */
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL = {
            {44},
            {90, 95},
            {50},
            {81},
            {1},
            {2},
    };
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL_BASIC = {
            {90, 95},
            {81},
            {1},
            {2},
    };
    /**
     * The baseball player tables come in _P and _B forms; both keep {71}, {44}, {50}, {81}, {1}
     * and {2} and differ in the middle rows, 53, 85 and 88 against 77, 78 and 80.
     */
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P = {
            {71},
            {44},
            {53},
            {85},
            {88},
            {50},
            {81},
            {1},
            {2},
    };
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P_BASIC = {
            {71},
            {53},
            {88},
            {81},
            {1},
            {2},
    };
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B = {
            {71},
            {44},
            {77},
            {78},
            {80},
            {50},
            {81},
            {1},
            {2},
    };
    public static final int[][] DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B_BASIC = {
            {71},
            {77},
            {78},
            {80},
            {81},
            {1},
            {2},
    };
    /**
     * Each match table lines up with a team table minus its row led by 1 and any {61} row: this
     * one is the football PRO team table less {1, 11, 12, 13} and {61}. The baseball BASIC match
     * table is the one case that also drops a row, the {43} its team table keeps.
     */
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_FULL = {
            {41},
            {42},
            {43},
            {44},
            {45},
            {46},
            {47},
            {48},
            {49},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_BASIC = {
            {42},
            {43},
            {44},
            {45},
            {48},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL = {
            {41},
            {42},
            {44},
            {54},
            {46},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_BASIC = {
            {42},
            {44},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_FULL = {
            {41},
            {42},
            {43},
            {44},
            {51},
            {52},
            {53},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_PRO = {
            {41},
            {42},
            {43},
            {44},
            {52},
            {50},
            {2},
    };
    /**
     * Has no {43} row, unlike the baseball BASIC team table, so it holds four rows rather than
     * five once {1, 11} is left out.
     */
    public static final int[][] DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_BASIC = {
            {42},
            {44},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_FULL = {
            {41},
            {42},
            {43, 44},
            {45},
            {46, 47, 48, 49},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_BASIC = {
            {42},
            {43, 44},
            {45},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_FULL = {
            {41},
            {42},
            {44},
            {52},
            {50},
            {2},
    };
    public static final int[][] DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_BASIC = {
            {42},
            {44},
            {50},
            {2},
    };
    /**
     * A single row holding one id.
     */
    public static final int[][] DEFAULT_MYPOST_FOLLOWINGS = {
            {31},
    };
    /**
     * COLUMN_NAME and COLUMN_REALMINFO_NAME are both name, and COLUMN_ID with the two
     * *_COLUMN_INFOID constants are all id, so the names within each group are interchangeable at
     * runtime.
     */
    public static final String COLUMN_NAME = "name";
    // REALMINFO
    public static final String COLUMN_REALMINFO_INFOTYPE = "infoType";
    public static final String COLUMN_REALMINFO_SPORTTYPE = "sportType";
    public static final String COLUMN_REALMINFO_NAME = "name";
    public static final String COLUMN_REALMINFO_NAME_LOCALE = "nameInLanguage1";
    public static final String COLUMN_REALMINFO_NUMFOLLOWERS = "numFollowers";
    public static final String COLUMN_REALMUSERPREFERENCE_INFOID = "infoId";
    public static final String COLUMN_REALMPLAYERSIMPLE_TEAMID = "team_id";
    public static final String COLUMN_ID = "id";
    public static final String REALMTEAMSIMPLE_COLUMN_INFOID = "id";
    public static final String REALMPLAYERSIMPLE_COLUMN_INFOID = "id";

    // For App
    public static final String IMAGE_USAGE_LEVEL = "dataLevel";
    public static final int IMAGE_USAGE_BASIC = 0;
    public static final int IMAGE_USAGE_MINIMUM = 1;
    public static final int IMAGE_USAGE_TEXT_ONLY = 2;
    public static final String PUSH_LEVEL = "notificationLevel";
    public static final int PUSH_PRO = 0;
    public static final int PUSH_BASIC = 1;
    public static final int PUSH_ZERO = 2;
    /**
     * These are capitalised forms, with E-mail hyphenated and LINE in upper case, so none equals
     * the lower-case AUTH_PLATFORM_* word for the same platform under String.equals, which is case
     * sensitive.
     */
    public static final String LOGINTYPE_NAME_NOTLOGGEDIN = "None";
    public static final String LOGINTYPE_NAME_GOOGLE = "Google";
    public static final String LOGINTYPE_NAME_FACEBOOK = "Facebook";
    public static final String LOGINTYPE_NAME_EMAIL = "E-mail";
    public static final String LOGINTYPE_NAME_LINE = "LINE";
    /**
     * Not built from BASE_SWIPS_URL, so changing that base leaves this value as it is.
     */
    public static final String IMAGE_URL_BASE = "http://static.sportsfeed.example/res";
    // Start-up static info
    public final static int CODE_FO_TO_EU_1 = 42;
    public final static int CODE_FO_TO_EU_2 = 73;
    public final static int CODE_FO_TO_NA_INT_2 = 43;
    public final static int CODE_FO_TO_INT_1 = 9408;
    public final static int CODE_FO_TO_NA_SEA_1 = 9265;
    public final static int CODE_FO_TO_NA_SEA_2 = 9690;
    public final static int CODE_FO_TO_AS_1 = 525;
    public final static int CODE_FO_TO_AS_2 = 9469;
    public final static int CODE_FO_TO_AS_3 = 9571;
    public final static int CODE_FO_INT_WC = 77;
    public final static int CODE_FO_INT_FRIENDLY = 114;
    public final static int CODE_FO_LE_EU_3 = 50;
    public final static int CODE_FO_LE_EN = 47;
    public final static int CODE_FO_LE_EN_2 = 48;
    public final static int CODE_FO_LE_DE = 54;
    public final static int CODE_FO_LE_DE_2 = 146;
    public final static int CODE_FO_LE_FR = 53;
    public final static int CODE_FO_LE_FR_2 = 110;
    public final static int CODE_FO_LE_PT = 61;
    public final static int CODE_FO_LE_ES = 87;
    public final static int CODE_FO_LE_ES_2 = 140;
    public final static int CODE_FO_LE_IT = 55;
    public final static int CODE_FO_LE_IT_2 = 86;
    public final static int CODE_FO_LE_TU = 71;
    public final static int CODE_FO_LE_NA_EU_A = 9806;
    public final static int CODE_FO_LE_NA_EU_B = 9807;
    public final static int CODE_FO_LE_NA_EU_C = 9808;
    public final static int CODE_FO_LE_NA_EU_D = 9809;
    public final static int CODE_FO_LE_BR = 268;
    public final static int CODE_FO_LE_BE = 40;
    public final static int CODE_FO_LE_RU = 63;
    public final static int CODE_FO_LE_CN = 120;
    public final static int CODE_FO_LE_NL = 57;
    public final static int CODE_FO_CO_EN_1 = 132;
    public final static int CODE_FO_CO_EN_2 = 133;
    public final static int CODE_FO_CO_FR_1 = 150;
    public final static int CODE_FO_CO_ES_1 = 138;
    public final static int CODE_FO_CO_IT_1 = 141;
    public final static int CODE_FO_CO_FR_2 = 134;
    public final static int CODE_FO_CO_DE_1 = 209;
    public final static int CODE_FO_LE_US = 130;
    public final static int CODE_FO_LE_NA_AS_1 = 290;
    public final static int CODE_FO_LE_NA_AS_2 = 9833;
    public final static int CODE_FO_LE_MY = 8985;
    public final static int CODE_FO_LE_ID = 8983;
    public final static int CODE_FO_LE_TH = 8984;
    public final static int CODE_FO_LE_KR = 9080;
    public final static int CODE_FO_LE_JP = 223;
    public final static int CODE_FO_LE_VN = 9088;
    public final static int CODE_FO_LE_IN = 9478;
    /**
     * The suffixes don't follow value order here: _1 is 2000000002 and _2 is 2000000001; both fit
     * within int, whose maximum is 2147483647.
     */
    public final static int CODE_FO_LE_IN_1 = 2000000002;
    public final static int CODE_FO_LE_IN_2 = 2000000001;
    public final static int CODE_FO_LE_PO = 196;
    public final static int CODE_BS_LE_US = 426; // MLB
    public final static int CODE_BS_LE_KR = 9442; // KBO
    public final static int CODE_BS_LE_JP = 9449; // NPB
    public final static int CODE_BK_LE_US = 390; // NBA
    public final static int CODE_BK_LE_PH = 9606; // PBA
    // FO sport content type

    public final static String CATEGORY_FOOTBALL = "fo";
    public final static String CATEGORY_BASKETBALL = "bk";
    public final static String CATEGORY_BASEBALL = "bs";
    /**
     * Two confederations have both a short and a _FULL spelling, which are different strings, so a
     * value in one spelling doesn't equal the other.
     */
    public final static String CONF_FO_OC = "OFC";
    public final static String CONF_FO_EU = "UEFA";
    public final static String CONF_FO_NCA = "CNCC";
    public final static String CONF_FO_NCA_FULL = "CONCACAF";
    public final static String CONF_FO_SA = "CMB";
    public final static String CONF_FO_SA_FULL = "CONMEBOL";
    public final static String CONF_FO_AF = "CAF";
    public final static String CONF_FO_AS = "AFC";
    public final static int LEAGUE_CATEGORY_WC_MAIN_STAGE = 48;
    /**
     * FOLLOWABLE_BASEBALL is exactly FULL {61, 68} plus REG {62, 69} with no overlap; the
     * basketball lists below split the same way, 51 and 58 against 52 and 59.
     */
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_BASEBALL = {61, 62, 68, 69};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASEBALL = {61, 68};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_REG_BASEBALL = {62, 69};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_BASKETBALL = {51, 52, 58, 59};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASKETBALL = {51, 58};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_REG_BASKETBALL = {52, 59};
    // FO
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_FOOTBALL = {11, 12, 31, 32, 43, 44, 48, 21, 18, 28, 38, 19,
            29, 39, 49};
    /**
     * The 15 followable football categories split into these 8 and the 7 of the FULL list with no
     * id in both, so each lies in exactly one of the two.
     */
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_REG_FOOTBALL = {12, 32, 44, 21, 19, 29, 39, 49};
    public final static int[] LEAGUE_CATEGORY_FOLLOWABLE_FULL_FOOTBALL = {11, 31, 48, 43, 18, 28, 38};
    /**
     * Neither 41 nor 42 is in LEAGUE_CATEGORY_FOLLOWABLE_FOOTBALL.
     */
    public final static int[] LEAGUE_CATEGORY_NOT_FOLLOWABLE_BUT_NOT_REMOVED_FROM_LEAGUESELECTION_FOOTBALL = {41, 42};
    public final static int[] LEAGUE_CATEGORY_SEARCHABLE = {11, 12, 21, 23, 31, 32, 33, 41, 51, 61, 62,
            43, 44, 16, 17, 18, 19, 26, 27, 28, 29, 36, 37, 38, 39, 46, 47, 48, 49, 56, 57, 58, 59, 66, 67, 68, 69};
    // LEAGUE
    public final static int[] LEAGUES_CATEGORY_WITH_PLAYERS_PAGE_FOOTBALL = {11, 31};
    /**
     * These 26 categories split into the 11 of the FULL list and the 15 of the REG list, and also
     * into the five layout lists that follow (8TAB 1, 7TAB 6, IFTNV 7, FTNV 1, FT 11 ids), with
     * each id in exactly one list of each split.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FOOTBALL = {11, 31, 48, 43, 12, 32, 44, 21, 23, 33, 41,
            18, 28, 38, 19, 29, 39, 49, 16, 26, 36, 46, 17, 27, 37, 47};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_FOOTBALL = {11, 31, 48, 43, 18, 28, 38, 16, 26, 36, 46};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_FOOTBALL = {12, 32, 44, 21, 23, 33, 41, 19, 29, 39, 49, 17, 27, 37, 47};
    public final static int[] LEAGUE_CATEGORY_WITH_8TAB_DETAILED_PAGE_FOOTBALL = {11};
    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_DETAILED_PAGE_FOOTBALL = {31, 48, 43, 18, 28, 38};
    public final static int[] LEAGUE_CATEGORY_WITH_IFTNV_DETAILED_PAGE_FOOTBALL = {12, 32, 44, 19, 29, 39, 49};
    public final static int[] LEAGUE_CATEGORY_WITH_FTNV_DETAILED_PAGE_FOOTBALL = {21};
    public final static int[] LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_FOOTBALL = {23, 33, 41, 17, 27, 37, 47, 16, 26, 36, 46};

    /**
     * FULL {51, 58, 56} and REG {52, 59, 57} split these six; the 8TAB and FT layout lists
     * together cover only the FULL three.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_BASKETBALL = {51, 52, 58, 59, 56, 57};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_BASKETBALL = {51, 58, 56};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_BASKETBALL = {52, 59, 57};
    public final static int[] LEAGUE_CATEGORY_WITH_8TAB_DETAILED_PAGE_BASKETBALL = {51, 58};
    public final static int[] LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_BASKETBALL = {56};

    /**
     * FULL and REG split these six, and so do the three layout lists: 7TAB {61, 68}, IFTNV {62,
     * 69} and FT {66, 67}.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_BASEBALL = {61, 62, 68, 69, 66, 67};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_BASEBALL = {61, 68, 66};
    public final static int[] LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_BASEBALL = {62, 69, 67};

    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_DETAILED_PAGE_BASEBALL = {61, 68};
    public final static int[] LEAGUE_CATEGORY_WITH_IFTNV_DETAILED_PAGE_BASEBALL = {62, 69};
    public final static int[] LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_BASEBALL = {66, 67};
    // TEAM
    public final static int[] LEAGUE_CATEGORY_WITH_8TAB_TEAM_PAGE_FOOTBALL = {11};
    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_FOOTBALL = {18};
    public final static int[] LEAGUE_CATEGORY_WITH_IFTNV_TEAM_PAGE_FOOTBALL = {12, 19};

    public final static int[] LEAGUE_CATEGORY_WITH_8TAB_TEAM_PAGE_BASKETBALL = {51};
    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_BASKETBALL = {58};


    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_BASEBALL = {61, 68};
    public final static int[] LEAGUE_CATEGORY_WITH_5TAB_TEAM_PAGE_BASEBALL = {62, 69};
    // MATCH
    public final static int[] LEAGUE_CATEGORY_WITH_8TAB_MATCH_PAGE_FOOTBALL =
            {11, 31, 43, 18, 28, 38, 48, 16, 26, 36, 46};
    /**
     * Shares no id with the 8TAB match list above, whose 11 ids are the same set as the FULL
     * football detailed-page list; this one holds all 15 REG ids plus 42, 22, 15, 25, 35 and 45.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_BILFTV_MATCH_PAGE_FOOTBALL = {41, 12, 32, 44, 21, 23, 42, 33, 22,
            19, 29, 39, 49,
            17, 27, 37, 47,
            15, 25, 35, 45};
    /**
     * Same three ids as the FULL basketball detailed-page list.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_6TAB_MATCH_PAGE_BASKETBALL = {51, 58, 56};
    public final static int[] LEAGUE_CATEGORY_WITH_7TAB_MATCH_PAGE_BASEBALL = {61, 68, 66};
    /**
     * The REG baseball detailed-page ids 62, 69 and 67 plus 65, while the 7TAB list above equals
     * the FULL list {61, 68, 66}.
     */
    public final static int[] LEAGUE_CATEGORY_WITH_5TAB_MATCH_PAGE_BASEBALL = {62, 69, 67, 65};
    // REFRESH
    public final static int REFRESH_TYPE_30_MINUTES_CONTENTS = 102;
    public final static int REFRESH_TYPE_1_MINUTE_AD = 103;
    public final static int REFRESH_TYPE_1_MINUTE_CONTENTS = 101;

    // MATCH STATUS
    public static final String MATCH_STATUS_NOTSTARTED = "notstarted";
    /**
     * MATCH_STATUS_NOTSTARTED and GAME_STATUS_NOTSTARTED hold the same text, but in-progress is
     * inprogress here and a capitalised Ongoing in GAME_STATUS_ONGOING, which String.equals treats
     * as different.
     */
    public static final String MATCH_STATUS_INPROGRESS = "inprogress";
    public static final String MATCH_STATUS_FINISHED = "finished";
    public static final String GAME_STATUS_ONGOING = "Ongoing";
    public static final String GAME_STATUS_NOTSTARTED = "notstarted";

    /**
     * Int codes 0 to 4 with no gaps, kept apart from the status strings above.
     */
    public static final int GAMESTATUS_WILLPLAY = 0;
    public static final int GAMESTATUS_PLAYING = 1;
    public static final int GAMESTATUS_PLAYED = 2;
    public static final int GAMESTATUS_CANCELLED = 3;
    public static final int GAMESTATUS_POSTPONED = 4;
    //WILL PLAY(future), PLAYING(ongoing), played(ft), cancelled, postponed
    public static final String STAGE_PRELIM = "-1";
    public static final String STAGE_GROUPSTAGE = "0";
    public static final String STAGE_LEAGUE = "1";
    public static final String STAGE_ROUND64 = "1/32";
    public static final String STAGE_ROUND32 = "1/16";
    public static final String STAGE_ROUND16 = "1/8";
    public static final String STAGE_ROUND8 = "1/4";
    public static final String STAGE_SEMIFINAL = "1/2";
    public static final String STAGE_FINAL = "final";

    public static final int LEAGUETYPE_LEAGUE_ONLY = 1;
    public static final int LEAGUETYPE_TOURNAMENT_ONLY = 2;
    /**
     * Numerically 3 equals 1 | 2, the bitwise OR of the two single types.
     */
    public static final int LEAGUETYPE_LEAGUE_AND_TOURNAMENT = 3;

    /**
     * All region ids are distinct but not sorted: Japan is 25 and Russia 22, declared in that
     * order.
     */
    public static final int REGION_ENGLAND = 2;
    public static final int REGION_GERMANY = 3;
    public static final int REGION_ITALY = 4;
    public static final int REGION_FRANCE = 5;
    public static final int REGION_SPAIN = 8;
    public static final int REGION_NETHERLANDS = 9;
    public static final int REGION_PORTUGAL = 12;
    public static final int REGION_TURKEY = 13;
    public static final int REGION_BELGIUM = 14;
    public static final int REGION_USA = 16;
    public static final int REGION_JAPAN = 25;
    public static final int REGION_RUSSIA = 22;
    public static final int REGION_SKOREA = 88;
    public static final int REGION_BRAZIL = 51;
    public static final int REGION_ASIA = 227;
    public static final int REGION_CHINA = 125;
    public static final int REGION_INDIA = 133;
    public static final int REGION_INTERNATIONAL = 11;
    public static final int REGION_EUROPE = 225;
    public static final int REGION_THAILAND = 50;
    public static final int REGION_INDONESIA = 141;
    public static final int REGION_PHILIPPINES = 172;
    public static final int REGION_MALAYSIA = 89;
    public static final int REGION_VIETNAM = 155;

    /**
     * Sport ids are 1, 23 and 26, not a 0-based run, so they can't index an array of three sports
     * directly; ALLSPORTS at -1 lies outside all three.
     */
    public static final int FOOTBALL = 1;
    public static final int BASKETBALL = 23;
    public static final int BASEBALL = 26;

    public static final int ALLSPORTS = -1;

    public final static int EMPTY_ID = -1;

    /**
     * Zero is the undefined case, so an int field left at Java's default of 0 reads as
     * TODAY_RANGE_UNDEFINED; 1 to 3 run before, in and after.
     */
    public final static int TODAY_RANGE_UNDEFINED = 0;
    public final static int TODAY_BEFORE_RANGE = 1;
    public final static int TODAY_IN_RANGE = 2;
    public final static int TODAY_AFTER_RANGE = 3;

    /**
     * VIDEOTYPE_OTHERS is 0, as is SOCIALTYPE_OTHERS, so an int field left at its default of 0
     * falls under others in either scheme.
     */
    public static final int VIDEOTYPE_OTHERS = 0;
    public static final int VIDEOTYPE_YOUTUBE = 1;
    public static final int VIDEOTYPE_DAILYMOTION = 2;

    public static final String COLUMN_PLAYERID = "playerId";
    public static final String COLUMN_PLAYERNAME = "playerName";
    public static final String COLUMN_TEAMID = "teamId";
    public static final String COLUMN_TEAMNAME = "teamName";
    /**
     * COLUMN_SPORTTYPE and COLUMN_INFOTYPE hold the same strings as COLUMN_REALMINFO_SPORTTYPE and
     * COLUMN_REALMINFO_INFOTYPE.
     */
    public static final String COLUMN_SPORTTYPE = "sportType";
    public static final String COLUMN_LEAGUENAME = "leagueName";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_INFOTYPE = "infoType";
    public static final int BOARD_COMMENTS_MAX_LINES = 5;
}
