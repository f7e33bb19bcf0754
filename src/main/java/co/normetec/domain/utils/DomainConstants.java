/*
 * Holds shared constants: the UTC zone ID, SimpleDateFormat pattern strings grouped by where a
 * date is shown and how its fields are separated, and integer codes that pair an operation with a
 * kind of item. Nothing here has behavior. DomainUtils imports it statically and picks patterns
 * from it by app language.
 */
package co.normetec.domain.utils;

public class DomainConstants {

    /**
     * Zone ID handed to TimeZone.getTimeZone by DomainUtils.getUTCTimeZone.
     */
    public static final String TIMEZONE_UTC = "UTC";

    public static final String DATE_FORMAT_HHmm = "HH:mm";
    public static final String DATE_FORMAT_HHmmss = "HH:mm:ss";

    /**
     * Full date-time patterns. Text in single quotes, such as 'T', is copied literally, and Z
     * prints a numeric offset such as +0900.
     */
    public static final String DATE_FORMAT_yyyyMMdd = "yyyy-MM-dd";
    public static final String DATE_FORMAT_yyyyMMdd_HHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_yyyyMMdd_HHmmss_sss = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DATE_FORMAT_TW = "EEE MMM dd HH:mm:ss Z yyyy";
    public static final String DATE_FORMAT_FB = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Pattern with no separators, so a date prints as eight digits, year first. DomainUtils parses
     * it in the default time zone.
     */
    public static final String DATE_FORMAT_yyyyMMdd_andDate = "yyyyMMdd";

    public static final String DATE_FORMAT_yyyyMM_slashSeparated = "yyyy/MM";
    public static final String DATE_FORMAT_MMdd_slashSeparated = "MM/dd";
    public static final String DATE_FORMAT_ddMM_slashSeparated = "dd/MM";
    public static final String DATE_FORMAT_MMyyyy_slashSeparated = "MM/yyyy";
    public static final String DATE_FORMAT_yyMMdd_slashSeparated = "yy/MM/dd";

    public static final String DATE_FORMAT_MMdd_dashSeparated = "MM-dd";
    public static final String DATE_FORMAT_MMyyyy_dashSeparated = "MM-yyyy";
    public static final String DATE_FORMAT_yyMMdd_dashSeparated = "yy-MM-dd";

    /**
     * Patterns picked by app language for dates shown in a list. The Korean ones put a quoted
     * literal character after each field, and this MMMM d, yyyy pattern is identical to
     * DATE_FORMAT_MMMM_d_yyyy below.
     */
    public static final String DATE_FORMAT_IN_LIST_MMMM_d_yyyy = "MMMM d, yyyy";
    public static final String DATE_FORMAT_IN_LIST_d_MMMM_yyyy = "d MMMM yyyy";
    public static final String DATE_FORMAT_IN_LIST_dd_MM_yyyy = "dd/MM/yyyy";
    public static final String DATE_FORMAT_IN_LIST_yyyyMd_KO = "yyyy'년' M'월' d'일'";

    public static final String DATE_FORMAT_TOP_LIST_MMMM_d = "MMMM d";
    public static final String DATE_FORMAT_TOP_LIST_d_MMMM = "d MMMM";
    public static final String DATE_FORMAT_TOP_LIST_Md_KO = "M'월' d'일'";

    public static final String DATE_FORMAT_MMddyy = "MM-dd-yy";
    public static final String DATE_FORMAT_ddMMyy = "dd/MM/yy";
    public static final String DATE_FORMAT_MMMM_d_yyyy = "MMMM d, yyyy";
    public static final String DATE_FORMAT_MMMM_d_yyyy_KOREAN = "MMMM d'일', yyyy";
    public static final String DATE_FORMAT_d_MMMM_yyyy = "d MMMM, yyyy";

    public static final String DATE_FORMAT_CALENDAR_MMMM_yyyy = "MMMM yyyy";
    public static final String DATE_FORMAT_CALENDAR_yyyy_M_KO = "yyyy'년' M'월'";
    public static final String DATE_FORMAT_CALENDAR_MMM_yyyy = "MMM yyyy";
    public static final String DATE_FORMAT_CALENDAR_MMMM_yyyy_SLASH_SEPARATED = "MMMM/yyyy";

    /**
     * Feedback operation codes: post is 0, put is 1 and delete is 2.
     */
    public static final int DELFEEDBACK = 2;
    public static final int PUTFEEDBACK = 1;
    public static final int POSTFEEDBACK = 0;

    /**
     * Selectors whose names distinguish a board list alone, a board with its first 20 comments,
     * and a comment list alone.
     */
    public static final int POSTBOARDANDCOMMENTLIST_TYPE_BOARDLIST = 0;
    public static final int POSTBOARDANDCOMMENTLIST_TYPE_BOARDANDFIRST20COMMENTS = 1;
    public static final int POSTBOARDANDCOMMENTLIST_TYPE_COMMENTLISTONLY = 2;

    /**
     * Board codes share one scheme. The hundreds digit marks the operation (0 post, 1 put, 2
     * delete) and the last digit marks the item (0 board, 1 reply, 2 like), so 201 is
     * delete-reply.
     */
    public static final int POSTBOARD_TYPE_BOARD = 0;
    public static final int POSTBOARD_TYPE_REPLY = 1;
    public static final int POSTBOARD_TYPE_LIKE = 2;

    public static final int PUTBOARD_TYPE_BOARD = 100;
    public static final int PUTBOARD_TYPE_REPLY = 101;
    public static final int PUTBOARD_TYPE_LIKE = 102;

    public static final int DELBOARD_TYPE_BOARD = 200;
    public static final int DELBOARD_TYPE_REPLY = 201;
    public static final int DELBOARD_TYPE_LIKE = 202;
    /**
     * Further delete variants keep the same last digit but set the tens digit to 1 or 2. The 22x
     * group has no like code.
     */
    public static final int DELBOARD_TYPE_BOARD_2 = 210;
    public static final int DELBOARD_TYPE_REPLY_2 = 211;
    public static final int DELBOARD_TYPE_LIKE_2 = 212;
    public static final int DELBOARD_TYPE_BOARD_3 = 220;
    public static final int DELBOARD_TYPE_REPLY_3 = 221;


}
