/*
 * Helpers for localized names, comma- and semicolon-joined ID strings, and date conversion between
 * strings and Date. The date helpers build a new SimpleDateFormat for each call, either with
 * Locale.ENGLISH or with a locale derived from the app language, and then pass it to
 * getStringFromDate or one of the getDateFrom methods. Those methods set the time zone on the
 * formatter before use. Local means the JVM default time zone, and UTC strings use the yyyy-MM-dd
 * HH:mm:ss pattern. Several helpers turn the start of a local day into a UTC string by zeroing a
 * Calendar in the default zone and formatting it in UTC.
 */
package co.normetec.domain.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static co.normetec.domain.utils.DomainConstants.*;

/**
 * domain only utils.
 */

public class DomainUtils {

    /**
     * Returns the localized name only when appLang matches one of five codes and that name is
     * non-null and non-empty; otherwise it returns defaultName. For example, "th" with an empty
     * name_th gives defaultName. appLang must be non-null because equals is called on it.
     */
    public static String getName_local(String appLang,
                                       String defaultName,
                                       String name_id,
                                       String name_th,
                                       String name_vi,
                                       String name_pt,
                                       String name_ko){
        String result = defaultName;

        if(appLang.equals("id") && name_id != null && !name_id.equals("")){
            result = name_id;
        }else if(appLang.equals("th") && name_th != null && !name_th.equals("")){
            result = name_th;
        }else if(appLang.equals("vi") && name_vi != null && !name_vi.equals("")){
            result = name_vi;
        }else if(appLang.equals("pt") && name_pt != null && !name_pt.equals("")){
            result = name_pt;
        }else if(appLang.equals("ko") && name_ko != null && !name_ko.equals("")){
            result = name_ko;
        }

        return result;
    }

    public static String getShort_name_local(String appLang,
                                             String short_name_default,
                                             String default_name,
                                             String id_name,
                                             String th_name,
                                             String vi_name,
                                             String ptName,
                                             String ko_name){
        // default_name is the final fallback, used for "en", for unknown languages, and when the
        // matching localized name is empty.
        String result = default_name;

        // A non-empty short_name_default wins over every localized name, whatever appLang is.
        if(short_name_default != null && !short_name_default.equals("")){
            result = short_name_default;
        } else if(appLang.equals("id") && id_name != null && !id_name.equals("")){
            result = id_name;
        }else if(appLang.equals("th") && th_name != null && !th_name.equals("")){
            result = th_name;
        }else if(appLang.equals("vi") && vi_name != null && !vi_name.equals("")){
            result = vi_name;
        }else if(appLang.equals("pt") && ptName != null && !ptName.equals("")){
            result = ptName;
        }else if(appLang.equals("ko") && ko_name != null && !ko_name.equals("")){
            result = ko_name;
        }

        return result;
    }

    /**
     * Joins the values with commas and no spaces. A null or empty array gives "" when returnAnyway
     * is false and a single space when it is true.
     */
    public static String buildStringIds(int[] iArray, boolean returnAnyway){
        // Built string goes like: 4,12,23
        StringBuilder idString = new StringBuilder();
        if (iArray != null && iArray.length != 0) {
            for(int i = 0; i < iArray.length; i++){
                idString.append(iArray[i]);
                if(i < iArray.length - 1) idString.append(',');
            }
        } else if(returnAnyway) idString.append(" "); // Just append " "

        return idString.toString();
    }

    public static String buildStringIds(int[] iArray1, int[] iArray2, int[] iArray3, int[] iArray4) {
        // Joins the four arrays with ';'. Only the last segment uses returnAnyway, so if it is
        // empty the string ends in a space. For example, {1,2}, null, {5}, {} gives "1,2;;5; ".
        return buildStringIds(iArray1, false) + ";" + buildStringIds(iArray2, false) + ";" + buildStringIds(iArray3, false) + ";" + buildStringIds(iArray4, true);
    }

    public static String buildStringIds(int[] iArray1, int[] iArray2, int[] iArray3) {
        // Same as the four-array form with three segments. For example, {1}, {}, {} gives "1;; ".
        return buildStringIds(iArray1, false) + ";" + buildStringIds(iArray2, false) + ";" + buildStringIds(iArray3, true);
    }

    /**
     * Picks yy/MM/dd for "ko", MM-dd-yy for "en" and dd/MM/yy for any other language, then formats
     * in the default zone with English symbols.
     */
    public static String getLocal_yyMMdd_DateStringFromDate(Date date, String appLang){
        SimpleDateFormat simpleDateFormat;
        if(appLang.equals("ko")){
            simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_yyMMdd_slashSeparated);
        }else if(appLang.equals("en")){
            simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_MMddyy);
        }else {
            simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_ddMMyy);
        }

        return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
    }

    public static String getLocal_yyMMdd_DateStringToPrintInList(Date date, String appLang){
        SimpleDateFormat simpleDateFormat;
        // Month names come from the locale that getLocaleByAppLangAndPredefinedCountryCode
        // returns, so "th" prints the month in Thai while the pattern puts the day first.
        Locale locale = getLocaleByAppLangAndPredefinedCountryCode(appLang);
        if(appLang.equals("id") || appLang.equals("th")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_IN_LIST_d_MMMM_yyyy, locale);
        } else if(appLang.equals("vi") || appLang.equals("pt")){
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_IN_LIST_dd_MM_yyyy, locale);
        } else if (appLang.equals("ko")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_IN_LIST_yyyyMd_KO, locale);
        } else {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_IN_LIST_MMMM_d_yyyy, locale);
        }

        return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
    }

    /**
     * Shorter list form without the year. It uses the same language grouping as
     * getLocal_yyMMdd_DateStringToPrintInList, but vi and pt get a numeric dd/MM.
     */
    public static String getLocal_MMdd_DateStringToPrintInList(Date date, String appLang){
        SimpleDateFormat simpleDateFormat;
        Locale locale = getLocaleByAppLangAndPredefinedCountryCode(appLang);
        if(appLang.equals("id") || appLang.equals("th")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_d_MMMM, locale);
        } else if(appLang.equals("vi") || appLang.equals("pt")){
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_ddMM_slashSeparated, locale);
        } else if (appLang.equals("ko")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_Md_KO, locale);
        } else {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_MMMM_d, locale);
        }

        return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
    }

    /**
     * "ko" and "en" get month-first day patterns, and every other language gets day first with a
     * full month name.
     */
    public static String getLocal_yyMMdd_DateStringToPrintOnTop(Date date, String appLang){
        SimpleDateFormat simpleDateFormat;
        Locale locale = getLocaleByAppLangAndPredefinedCountryCode(appLang);
        if (appLang.equals("ko")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_Md_KO, locale);
        } else if(appLang.equals("en")) {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_MMMM_d, locale);
        } else {
            simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_TOP_LIST_d_MMMM, locale);
        }

        return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
    }

    /**
     * ko and vi get the full weekday name (EEEE) and the rest get the short form. The locale is
     * built from the language alone, without a country. A null appLang returns "" instead of
     * throwing.
     */
    public static String getLocalDayOfTheWeekFromDate(Date date, String appLang){
        if(appLang != null) {
            SimpleDateFormat simpleDateFormat;
            if(appLang.equals("ko") || appLang.equals("vi")) {
                simpleDateFormat = getSimpleDateFormatFromStringAndLocale("EEEE", new Locale(appLang));
            } else {
                // EEE for Monday -> Mon, Tuesday -> Tue, etc.
                simpleDateFormat = getSimpleDateFormatFromStringAndLocale("EEE", new Locale(appLang));
            }
            return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
        }
        return "";
    }

    /**
     * Chooses among three long-date patterns. The Korean one adds a literal character after the
     * day, and languages other than ko and en put the day first. A null appLang returns "".
     */
    public static String getLocal_MMMMdd_comma_yyyy_DateStringFromDate(Date date, String appLang){
        if(appLang != null) {
            SimpleDateFormat simpleDateFormat;
            if(appLang.equals("ko")) {
                simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_MMMM_d_yyyy_KOREAN, new Locale(appLang));
            } else if(appLang.equals("en")) {
                simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_MMMM_d_yyyy, new Locale(appLang));
            } else {
                simpleDateFormat = getSimpleDateFormatFromStringAndLocale(DATE_FORMAT_d_MMMM_yyyy, new Locale(appLang));
            }
            return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
        }
        return "";
    }

    /**
     * Maps each of five supported language codes to a fixed country. Null and any other code,
     * including "en", fall back to Locale.US.
     */
    public static Locale getLocaleByAppLangAndPredefinedCountryCode(String appLang) {
        if (appLang == null) {
            return Locale.US;
        }
        switch(appLang) {
            case "ko":
                return new Locale("ko", "KR");
            case "id":
                return new Locale("id", "ID");
            case "th":
                return new Locale("th", "TH");
            case "vi":
                return new Locale("vi", "VN");
            case "pt":
                return new Locale("pt", "BR");
            default:
                return Locale.US;
        }
    }

    // Provide UserTime in LocalTime
    public static String getLocal_MMdd_StringFromDate(Date date, String appLang){
        SimpleDateFormat simpleDateFormat;
        // A switch on a String throws NullPointerException for null, so appLang must be non-null.
        switch(appLang){
            case "ko":
                simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_MMdd_slashSeparated);
                break;
            case "en":
                simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_MMdd_dashSeparated);
                break;
            default:
                simpleDateFormat = getSimpleDateFormatFromString(DATE_FORMAT_ddMM_slashSeparated);
                break;
        }

        return getStringFromDate(date, simpleDateFormat, getLocalTimeZone());
    }

    public static String getLocal_HHmm_StringFromDate(Date date){
        return getStringFromDate(date, getSimpleDateFormatFromString(DATE_FORMAT_HHmm), getLocalTimeZone());
    }

    // Provide UserTime in Local Time
    public static String getLocal_yyyyMMdd_StringFromDate(Date date){
        return getStringFromDate(date, getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd), getLocalTimeZone());
    }

    /**
     * Parses an eight-digit yyyyMMdd string at local midnight. If parsing fails, getDateFromString
     * returns the current time.
     */
    public static Date getDateFrom_andDateString(String andDateString){
        return getDateFromString(andDateString, getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd_andDate), getLocalTimeZone());
    }

    /**
     * Input must match yyyy-MM-dd HH:mm:ss and is read as UTC. Bad input yields the current time,
     * not null.
     */
    public static Date getDateFromUTCTimeString(String UTCTimeString) {
        return getDateFromString(UTCTimeString, getSimpleDateFormat_yyyyMMdd_HHmmss(), getUTCTimeZone());
    }

    /**
     * Unlike the getDateFrom variants above, a parse failure here returns null, so callers must
     * check for it.
     */
    public static Date getDateFromLocalDateStringWithNullWhenFailed(String date){
        return getDateFromStringWithNullWhenFailed(date, getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd), getLocalTimeZone());
    }

    public static Date getDateFromUTCDateStringWithNullWhenFailed(String date){
        return getDateFromStringWithNullWhenFailed(date, getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd_HHmmss), getUTCTimeZone());
    }

    public static Date getDateFromLocalTimeString(String DateString) {
        return getDateFromString(DateString, getSimpleDateFormat_yyyyMMdd_HHmmss(), getLocalTimeZone());
    }

    public static Date getDateFromLocalYYMMDDString(String YYMMDDString) {
        return getDateFromString(YYMMDDString, getSimpleDateFormat_yyyyMMdd(), getLocalTimeZone());
    }

    /**
     * Formats in the default zone because no time zone is set on this formatter, so the result is
     * the local calendar date.
     */
    public static String convertDateToString(Date date) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(DATE_FORMAT_yyyyMMdd, Locale.ENGLISH);
        return dateFormat.format(date);
    }

    /*
        Below functions make use of String CurrentLocalTimeYearMonthDay, which is easy to create from Date object.
        It will provide UTC Time corresponding with the beginning of a local day.
     */
    // return string array with two index.
    // 0 is one minute before the local day begins
    // 1 is the beginning of the local day
    public static String[] getStartAndEndLocalTimeInUTC2(){
        // Uses today's local date as the yyyy-MM-dd input.
        return getStartAndEndLocalTimeInUTC2(convertDateToString(new Date()));
    }

    /**
     * Input must be yyyy-MM-dd, or split or parseInt throws. The month is reduced by 1 because
     * Calendar months are zero-based. Under a UTC+9 default zone, local midnight formats as
     * 15:00:00 of the previous UTC day, and one minute earlier as 14:59:00. Index 0 is the earlier
     * time.
     */
    public static String[] getStartAndEndLocalTimeInUTC2(String currentLocalTimeYearMonthDay){
        Calendar currentLocalTime = Calendar.getInstance();
        String[] year_month_day = currentLocalTimeYearMonthDay.split("-");
        currentLocalTime.set(Integer.parseInt(year_month_day[0]), Integer.parseInt(year_month_day[1]) - 1, Integer.parseInt(year_month_day[2]), 0, 0, 0);
        // Calendar.set leaves the millisecond field unchanged, but the output pattern stops at
        // seconds, so it never appears.
        String dayBegins = getUTCTimeStringFromDate(currentLocalTime.getTime()); // In UTC Time

        currentLocalTime.add(Calendar.MINUTE, -1);
        String previousDayIsOver = getUTCTimeStringFromDate(currentLocalTime.getTime()); // In UTC Time

        return new String[]{previousDayIsOver, dayBegins};
    }

    public static String getBeginningOfCertainDayInLocalTimeInUTC(Date date){
        return getBeginningOfCertainDayWithOffsetInLocalTimeInUTC(date, 0);
    }

    public static String getBeginningOfCertainDaysNextDayInLocalTimeInUTC(Date date){
        return getBeginningOfCertainDayWithOffsetInLocalTimeInUTC(date, 1);
    }

    public static String getBeginningOfCertainDaysPreviousDayInLocalTimeInUTC(Date date){
        return getBeginningOfCertainDayWithOffsetInLocalTimeInUTC(date, -1);
    }

    private static String getBeginningOfCertainDayWithOffsetInLocalTimeInUTC(Date date, int offset) {
        Calendar currentLocalTime = Calendar.getInstance();
        currentLocalTime.setTime(date);

        // The day offset is added before the time fields are zeroed, so Calendar handles month and
        // year rollover. For example, offset 1 on the last day of a month gives the first day of
        // the next month.
        currentLocalTime.add(Calendar.DATE, offset);

        currentLocalTime.set(currentLocalTime.get(Calendar.YEAR), currentLocalTime.get(Calendar.MONTH), currentLocalTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return getUTCTimeStringFromDate(currentLocalTime.getTime());
    }

    public static String getBeginningOfYesterdayLocaltimeInUTC(){
        String currentLocalTimeYearMonthDay = convertDateToString(new Date());

        Calendar currentLocalTime = Calendar.getInstance();
        String[] year_month_day = currentLocalTimeYearMonthDay.split("-");
        // Subtracting 1 from the day-of-month can give day 0. The lenient default Calendar treats
        // that as the last day of the previous month.
        currentLocalTime.set(Integer.parseInt(year_month_day[0]), Integer.parseInt(year_month_day[1]) - 1, Integer.parseInt(year_month_day[2]) - 1, 0, 0, 0);
        return getUTCTimeStringFromDate(currentLocalTime.getTime());
    }


    /**
     * Returns true when the parsed UTC time is earlier than the current time plus millis. An
     * unparseable string parses as the current time, so with a positive millis the result is true.
     */
    public static boolean isOlderThan(String date, long millis) {
        Date dateFromDateString = getDateFromUTCTimeString(date);
        return dateFromDateString.getTime() < System.currentTimeMillis() + millis;
    }

    public static String getUTCTimeStringFromDate(Date UTCTime){
        return getStringFromDate(UTCTime, getSimpleDateFormat_yyyyMMdd_HHmmss(), getUTCTimeZone());
    }

    /**
     * Parses as UTC and reformats in the default zone. Under UTC+7, 00:00:00 becomes 07:00:00 on
     * the same day.
     */
    public static String getLocalTimeStringFromUTCTimeString(String UTCTimeString){
        Date dateFromUTCTimeString = getDateFromUTCTimeString(UTCTimeString);
        return getStringFromDate(dateFromUTCTimeString, getSimpleDateFormat_yyyyMMdd_HHmmss(), TimeZone.getDefault());
    }

    // Extract app lang like ko, en only from ko_KR, en or ko. Always assumes input is like ko_KR or en
    public static String extractAppLangFromLocaleOrLanguages(String appLangCountryCodeOrJustAppLang){
        // Null or one-character input yields "en" before substring can fail.
        if(appLangCountryCodeOrJustAppLang == null || appLangCountryCodeOrJustAppLang.length() < 2) return "en";

        // Only the first two characters are kept, so "ko_KR" and "ko" both give "ko". Codes
        // outside the five supported ones map to "en", for example "fr_FR".
        String appLang = appLangCountryCodeOrJustAppLang.substring(0, 2);

        switch(appLang){
            case "ko":
            case "id":
            case "th":
            case "vi":
            case "pt":
                break;
            default:
                appLang = "en";
                break;
        }

        return appLang;
    }

    public static SimpleDateFormat getSimpleDateFormat_yyyyMMdd_HHmmss(){
        return getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd_HHmmss);
    }

    public static SimpleDateFormat getSimpleDateFormat_yyyyMMdd(){
        return getSimpleDateFormatFromString(DATE_FORMAT_yyyyMMdd);
    }

    public static SimpleDateFormat getSimpleDateFormatFromString(String dateFormat){
        // Locale.ENGLISH keeps month and weekday text in English whatever the device locale is.
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH);
    }

    public static SimpleDateFormat getSimpleDateFormatFromStringAndLocale(String dateFormat, Locale locale){
        return new SimpleDateFormat(dateFormat, locale);
    }

    public static TimeZone getLocalTimeZone(){
        return TimeZone.getDefault();
    }

    public static TimeZone getUTCTimeZone(){
        return getTimeZone(TIMEZONE_UTC);
    }

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognize rather than throwing.
     */
    public static TimeZone getTimeZone(String utcTimezone) {
        return TimeZone.getTimeZone(utcTimezone);
    }

    /**
     * Any failure, including a null string, returns the current time instead of throwing. The
     * given formatter's zone is changed as a side effect.
     */
    public static Date getDateFromString(String dateString, SimpleDateFormat simpleDateFormat, TimeZone timeZone) {
        Date date;
        try {
            simpleDateFormat.setTimeZone(timeZone);
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    /**
     * No zone is set here, so the offset comes from the string when the pattern parses one (for
     * example Z) and otherwise from the formatter's current zone.
     */
    public static Date getDateFromStringThatIncludesTimezoneInfo(String dateString, SimpleDateFormat simpleDateFormat){
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    /**
     * Same as getDateFromString except that failure returns null instead of the current time.
     */
    public static Date getDateFromStringWithNullWhenFailed(String dateString, SimpleDateFormat simpleDateFormat, TimeZone timeZone){
        Date date;
        try {
            simpleDateFormat.setTimeZone(timeZone);
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    /**
     * Mutates the passed formatter's time zone before formatting, so a shared formatter keeps the
     * last zone given.
     */
    public static String getStringFromDate(Date date, SimpleDateFormat simpleDateFormat, TimeZone timezone){
        simpleDateFormat.setTimeZone(timezone);
        return simpleDateFormat.format(date);
    }

    public static boolean isNullOrEmptyList(List<?> aList) {
        return aList == null || aList.isEmpty();
    }

    public static boolean isStrNullOrEmpty(String str) {
        // null check
        return str == null || str.isEmpty();
    }

}
