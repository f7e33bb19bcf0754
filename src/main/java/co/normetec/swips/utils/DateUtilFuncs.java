/*
 * Computes and formats dates for display: offsets from now returned as UTC strings, UTC strings
 * shown in local time with language-dependent patterns, elapsed-time labels, remaining-time
 * countdowns and today/tomorrow/yesterday tags. Most public formatters pick a pattern from the
 * lang code and pass through getLocalTimeStringFromUTCDateString and getLocalTimeStringFromDate.
 * These parse with DomainUtils and render in DomainUtils' local time zone using an English-locale
 * formatter. The offset helpers use Calendar in the device's default zone. Each call builds its
 * own SimpleDateFormat or Calendar, so no state is shared and no call order is required.
 */
package co.normetec.swips.utils;

import android.content.Context;

import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtilFuncs {
    private static final int DAY = 86400;

    //    Date
    private static Date addHours(Date date, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to Calendar.HOUR moves the instant by elapsed hours, so -6 means exactly six
        // hours earlier even across a daylight-saving change.
        cal.add(Calendar.HOUR, hours);
        return cal.getTime();
    }

    private static Date addMonths(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // When the target month is shorter, Calendar clamps the day of month, so the 31st plus one
        // month lands on the last day of a 30-day month.
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    private static Date addDays(Date date, int days) {
        // Days are counted as 24-hour blocks, so -14 days becomes -336 hours, and across a
        // daylight-saving shift the wall-clock time can end up an hour off a calendar-day move.
        return addHours(date, days * 24);
    }

    public static Date getNow() {
        return new Date();
    }

    //yyyy-MM-dd
    public static String getToday() {
        Date d = getNow();
        // Formats in the device's default time zone and locale, unlike the UTC-returning helpers
        // below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    public static String oneMonthLaterFromNowInString() { // 한 달 후의 UTC 시간
        // The offset is applied through Calendar in the default zone, and DomainUtils then renders
        // the shifted instant as a UTC string.
        return DomainUtils.getUTCTimeStringFromDate(addMonths(getNow(), 1));
    }

    public static String twoWeeksPriorToCurrentTimeInString() { // 2주 전 UTC 시간
        return DomainUtils.getUTCTimeStringFromDate(addDays(getNow(), -14));
    }

    public static String sixHoursPriorToCurrentTimeInString() { // 6시간 전 UTC 시간
        return DomainUtils.getUTCTimeStringFromDate(addHours(getNow(), -6));
    }

    public static String getStartAndEndDate(String startDate, String endDate, String lang) {
        Date sDate = getNow();
        Date eDate = getNow();
        try {
            // With exactly two y letters, SimpleDateFormat reads a two-digit year relative to the
            // current century window and takes a longer year literally, so both short and
            // four-digit years parse.
            SimpleDateFormat sdfSource = new SimpleDateFormat("yy-MM-dd");
            sDate = sdfSource.parse(startDate);
            eDate = sdfSource.parse(endDate);

        } catch (Exception e) {
            // A failure on either string resets both ends to now, so a valid start date is also
            // discarded when only the end date is bad.
            sDate = getNow();
            eDate = getNow();
        } finally {
            // Returning from finally swallows any parse exception and builds the range from
            // whichever dates remain, for example "MM/dd ~ MM/dd" for ko. lang must not be null.
            return getLocal_mmdd_TimeStringFromDate(sDate, lang) + " ~ " + getLocal_mmdd_TimeStringFromDate(eDate, lang);
        }
    }

    public static String getSeasonFromStartAndEndDate(String startDate, String endDate) {
        try {
            String sDate;
            String eDate;
            // Only the text before the first hyphen is kept. Prefixes "16" and "17" give "16/17",
            // and equal prefixes give a single value.
            sDate = startDate.split("-")[0].trim();
            eDate = endDate.split("-")[0].trim();
            if (sDate.equals(eDate)) {
                return sDate;
            } else {
                return sDate + "/" + eDate;
            }
        } catch (Exception e) {
            // A null argument ends up here and yields an empty string.
            return "";
        }
    }


    public static String getTimeZone() {
        String originalFormat; // ex:+0530
        String reqFormat = "";
        Date currentDate = new Date();
        // Pattern ZZZZZ with Locale.US gives a numeric offset that may or may not contain a colon
        // depending on the platform's formatter, so both shapes are handled below.
        SimpleDateFormat simpleDate = new SimpleDateFormat("ZZZZZ", Locale.US);
        originalFormat = simpleDate.format(currentDate);
        if (originalFormat.contains(":")) { // Device에서 Formatting하는 TimeZone에 이미 ":"가 들어가있는 경우
            reqFormat = originalFormat; // ex:+05:30
        } else { // +0530 형태인 경우 마지막 두 자리 앞에 ":"를 넣어 +05:30 형태로 만든다.
            // Inserts a colon before the last two digits, so "+0900" becomes "+09:00". This needs
            // the offset to be at least two characters long.
            reqFormat = originalFormat.substring(0, originalFormat.length() - 2) + ":" + originalFormat.substring(originalFormat.length() - 2);
        }
        return reqFormat;
    }


    public static String extractYearsForPlayerCareer(String str) { // "2016-05-01" 와 같은 string 형태가 들어옴
        // Takes the first four characters, and a shorter string throws
        // StringIndexOutOfBoundsException.
        return str.substring(0, 4);
    }


    //    String
    public static String convertTimeZoneFromUTCToLocalOriginalFormat(String utcTime) {
        return DomainUtils.getLocalTimeStringFromUTCTimeString(utcTime);
    }

    public static String getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(String UTCDateString, String lang) {
        // 언어별 날짜 형식 + HH:mm:ss 형태로 반환함.

        String dateFormat;
        // equals is called on lang, so it must not be null, and any code other than ko or en falls
        // back to day-first order. For example, en yields the pattern "MM-dd-yy HH:mm:ss".
        if (lang.equals("ko")) {
            dateFormat = "yy/MM/dd";
        } else if (lang.equals("en")) {
            dateFormat = "MM-dd-yy";
        } else {
            dateFormat = "dd/MM/yy";
        }

        String localDateFormat = createSimpleDateFormatStringForLocal(dateFormat, "HH:mm:ss");
        return getLocalTimeStringFromUTCDateString(UTCDateString, localDateFormat);
    }

    public static String getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(String UTCDateString, String lang) {
        // 언어별 날짜 형식 + HH:mm 형태로 반환함.


        String dateFormat;

        if (lang.equals("ko")) {
            dateFormat = "yy/MM/dd";
        } else if (lang.equals("en")) {
            dateFormat = "MM-dd-yy";
        } else {
            dateFormat = "dd/MM/yy";
        }
        String localDateFormat = createSimpleDateFormatStringForLocal(dateFormat, "HH:mm");
        return getLocalTimeStringFromUTCDateString(UTCDateString, localDateFormat);
    }


    public static String getLocal_mmdd_hhmm_TimeStringFromUTCDateString(String UTCDateString, String lang) {
        // 언어별 월/일 형식 + HH:mm 형태로 반환함.

        String dateFormat;

        if (lang.equals("ko")) {
            dateFormat = "MM/dd";
        } else if (lang.equals("en")) {
            dateFormat = "MM-dd";
        } else {
            dateFormat = "dd/MM";
        }

        String localDateFormat = createSimpleDateFormatStringForLocal(dateFormat, "HH:mm");
        return getLocalTimeStringFromUTCDateString(UTCDateString, localDateFormat);
    }


    public static String getLocal_mmdd_TimeStringFromDate(Date date, String lang) {

        String dateFormat;

        // Formats a Date directly instead of parsing a UTC string first, using the same month/day
        // choice as the UTC-string variants.
        if (lang.equals("ko")) {
            dateFormat = "MM/dd";
        } else if (lang.equals("en")) {
            dateFormat = "MM-dd";
        } else {
            dateFormat = "dd/MM";
        }

        return getLocalTimeStringFromDate(date, dateFormat);
    }


    public static String getLocal_mmdd_TimeStringFromUTCDateString(String UTCDateString, String lang) {

        String dateFormat;

        if (lang.equals("ko")) {
            dateFormat = "MM/dd";
        } else if (lang.equals("en")) {
            dateFormat = "MM-dd";
        } else {
            dateFormat = "dd/MM";
        }

        return getLocalTimeStringFromUTCDateString(UTCDateString, dateFormat);
    }


    public static String getLocal_yyyyMM_TimeStringFromUTCDateString(String UTCDateString, String lang) {
        String dateFormat;
        // ko puts the year first, while en and all other codes put the month first and differ only
        // in the separator.
        if (lang.equals("ko")) {
            dateFormat = "yyyy/MM";
        } else if (lang.equals("en")) {
            dateFormat = "MM-yyyy";
        } else {
            dateFormat = "MM/yyyy";
        }
        return getLocalTimeStringFromUTCDateString(UTCDateString, dateFormat);
    }


    private static String getLocalTimeStringFromUTCDateString(String UTCDateString, String dateFormat) {
        // Parses the UTC string into an absolute instant, which the shared formatter below then
        // shows in local time.
        Date utcDate = DomainUtils.getDateFromUTCTimeString(UTCDateString);
        return getLocalTimeStringFromDate(utcDate, dateFormat);
    }

    private static String getLocalTimeStringFromDate(Date UTCDate, String dateFormatString) {
        TimeZone localTimeZone = DomainUtils.getLocalTimeZone();
        // Locale.ENGLISH fixes month names and digits regardless of the device language, while the
        // zone passed to DomainUtils decides which wall-clock time is shown.
        SimpleDateFormat defaultUTCFormat = new SimpleDateFormat(dateFormatString, Locale.ENGLISH);
        return DomainUtils.getStringFromDate(UTCDate, defaultUTCFormat, localTimeZone);
    }


    private static String createSimpleDateFormatStringForLocal(String dateFormat, String timeFormat) {
        // Joins date and time patterns with one space, so yy/MM/dd and HH:mm become "yy/MM/dd
        // HH:mm".
        return dateFormat + " " + timeFormat;
    }


    public static String timeDifferenceForPreviewFromUTCToLocal(String UTCStringDate) {
        // Preview에서 remaining time을 출력하는 형식. UTC string을 local string으로 바꾸고 현재 시간과의 차이를 파악한다.
        try {
            Date eventDate = DomainUtils.getDateFromUTCTimeString(UTCStringDate);
            Date now = new Date();
            long duration = eventDate.getTime() - now.getTime();
            // The remainder by one day drops whole days, so an event 26 h 5 min ahead shows as
            // 02:05. Java's % keeps the sign of the dividend, so a past event stays negative and
            // takes the "0" branch.
            duration = duration % (24 * 60 * 60 * 1000);

            if (duration < 0) {
                return "0";
            } else {
                int hours = (int) (duration / (60 * 60 * 1000));
                // Minutes come from what is left after whole hours. For example, 7,500,000 ms
                // gives 2 hours and 5 minutes.
                int minutes = (int) (duration % (60 * 60 * 1000) / (60 * 1000));
                return String.format(Locale.US, "%02d:%02d", hours, minutes);
            }
        } catch (Exception e) {
            // Any exception from parsing or from the arithmetic also yields "0".
            return "0";
        }
    }

    public static String getDateToPrintInFeeds(String utcTime, Context viewContext, String lang) {
        Date date = DomainUtils.getDateFromUTCTimeString(utcTime);
        // Passes false, so feed labels never use the just-now text and always show at least one
        // minute.
        return getDateToPrintInCommentsOrFeeds(date, viewContext, lang, false);
    }

    public static String getDateToPrintInCommentsOrFeeds(Date date_, Context viewContext, String lang, boolean includeJustNow) {
        long diff = new Date().getTime() - date_.getTime();
        List<TimeUnit> units = new ArrayList<>(EnumSet.allOf(TimeUnit.class));
        Collections.reverse(units);

        // TimeUnit.convert truncates, so 23 h 59 min gives 0 days and 23 hours. Each finer unit is
        // checked only when the coarser one is below 1.
        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        if (days >= 1) { // POST 시간이 하루 이상인 경우
            // Anything a day or more old shows its local month and day instead of a relative
            // count.
            return DateUtilFuncs.getLocal_mmdd_TimeStringFromDate(date_, lang);
        } else {
            long hours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
            if (hours >= 1) { // POST 시간이 한시간 이상(24시간 아래)인 경우
                // The resource string is a format that takes the hour count as its argument, so a
                // 90-minute difference passes "1".
                return String.format(viewContext.getResources().getString(R.string.WO239), String.valueOf(hours));
            } else {
                long mins = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
                if (mins == 0 && includeJustNow) { // 1분 미만
                    return viewContext.getString(R.string.WO332);
                } else {
                    // Under a minute old without the just-now option, the count is raised to 1 so
                    // the label never shows zero minutes.
                    mins = mins == 0 ? 1 : mins;
                    return String.format(viewContext.getResources().getString(R.string.WO238), String.valueOf(mins));
                }
            }
        }
    }


    public static Date convertTwDate(String twDateString) {
        // English locale is needed because the pattern reads weekday and month names, and the Z
        // field supplies the zone, so no local zone is assumed.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        return DomainUtils.getDateFromStringThatIncludesTimezoneInfo(twDateString, sdf);
    }

    public static Date convertFbDate(String fbDateString) {
        // Expects a T-separated timestamp whose numeric offset follows the seconds without a
        // colon, as the Z field requires.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        return DomainUtils.getDateFromStringThatIncludesTimezoneInfo(fbDateString, sdf);
    }

    public static String extractDayMonthOnlyForLeagueRowViewHolder(Date gameTime, String lang) {
        SimpleDateFormat daySDF;
        if (lang.equals("ko")) {
            daySDF = new SimpleDateFormat("MMM d'일', EEE", Locale.KOREAN); // 한국은 7월 30일, 목 의 포맷
        } else if (lang.equals("en")) {
            daySDF = new SimpleDateFormat("MMMM d, EEE", Locale.US); // 영어는 July 30, Thu 의 포맷
        } else if (lang.equals("vi")) {
            daySDF = new SimpleDateFormat("d/M, EEEE", new Locale("vi", "VN"));
        } else if (lang.equals("th")) {
            daySDF = new SimpleDateFormat("d MMM, EEE", new Locale("th", "TH"));
        } else if (lang.equals("id")) {
            daySDF = new SimpleDateFormat("d MMM, EEE", new Locale("id", "ID"));
        } else if (lang.equals("pt")) {
            daySDF = new SimpleDateFormat("d MMM, EEE", new Locale("pt", "BR"));
        } else {
            // Other codes use the device's default locale for month and weekday names.
            daySDF = new SimpleDateFormat("d MMM, EEE");
        }
        return daySDF.format(gameTime);
    }


    public static String convertSecondsToMinSecondsInBasketball(int seconds) {
        // Splits the value into whole minutes and leftover seconds and pads the seconds to two
        // digits, so 125 gives 2' 05".
        int minute = seconds / 60;
        int minutesSecond = seconds % 60;

        String secondsStr;
        if (minutesSecond < 10) {
            secondsStr = "0" + String.valueOf(minutesSecond);
        } else {
            secondsStr = String.valueOf(minutesSecond);
        }

        return String.valueOf(minute) + "\' " + secondsStr + "\"";
    }

    public static String todayTomorrowYesterdayStringIfApplicable(Context context, Date gameTime) {
        String yesterdayTomorrow = "";

        // All four boundaries come from Calendar in the default zone, so the tags follow the
        // device's local day.
        Date startOfToday = getStartOfDay(0);
        Date endOfToday = getEndOfDay(0);
        Date startOfYesterday = getStartOfDay(-1);
        Date endOfTomorrow = getEndOfDay(1);


        if (startOfToday.getTime() - 999 <= gameTime.getTime() && gameTime.getTime() <= endOfToday.getTime()) {
//                      Calendar.set은 밀리초를 지우지 않으므로 시작 시각에 999ms 여유를 둔다.
            yesterdayTomorrow += (" / " + context.getString(R.string.WO049).toUpperCase());
        } else if (endOfToday.getTime() < gameTime.getTime() && gameTime.getTime() <= endOfTomorrow.getTime()) {
            // The tomorrow window starts right after today's end, so this lower bound needs no
            // slack.
            yesterdayTomorrow += (" / " + context.getString(R.string.WO050).toUpperCase());
        } else if (startOfYesterday.getTime() - 999 <= gameTime.getTime() && gameTime.getTime() < startOfToday.getTime() - 999) {
//                      Calendar.set은 밀리초를 지우지 않으므로 시작 시각에 999ms 여유를 둔다.
            yesterdayTomorrow += (" / " + context.getString(R.string.WO048).toUpperCase());
        }
        // Anything outside yesterday through tomorrow gets an empty string. Today is tested first,
        // so a time that fits two windows counts as today.
        return yesterdayTomorrow;
    }

    private static Date getStartOfDay(int tomorrow_today_yesterday) {
        // yesterday : -1
        // today : 0
        // tomorrow : +1
        Calendar startOfToday = Calendar.getInstance();
        // Moving the date before setting the fields lets Calendar roll over months and years, so
        // the last day of a month plus one becomes the first of the next.
        startOfToday.add(Calendar.DATE, tomorrow_today_yesterday);
        // set with hour, minute and second leaves MILLISECOND as getInstance captured it, so the
        // result can be up to 999 ms after midnight.
        startOfToday.set(startOfToday.get(Calendar.YEAR), startOfToday.get(Calendar.MONTH),
                startOfToday.get(Calendar.DATE), 0, 0, 0);

        return startOfToday.getTime();
    }

    private static Date getEndOfDay(int tomorrow_today_yesterday) {
        // yesterday : -1
        // today : 0
        // tomorrow : +1
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.add(Calendar.DATE, tomorrow_today_yesterday);
        // 23:59:59 likewise keeps the current milliseconds, so the end of day varies between
        // 23:59:59.000 and 23:59:59.999.
        endOfToday.set(endOfToday.get(Calendar.YEAR), endOfToday.get(Calendar.MONTH),
                endOfToday.get(Calendar.DATE), 23, 59, 59);

        return endOfToday.getTime();
    }


    public static String getYYYYMMStringForCalendar(String language, Date date) {
        String format = "MMM yyyy";
        // The locale is resolved before the null check and is used even when language is null or
        // unmatched, in which case the pattern stays MMM yyyy.
        Locale locale = DomainUtils.getLocaleByAppLangAndPredefinedCountryCode(language);
        if (language != null) {
            switch (language) {
                case "ko":
                    format = "yyyy'년' M'월'";
                    break;
                case "en":
                case "pt":
                case "id":
                    format = "MMM yyyy";
                    break;
                case "vi":
                    format = "MMMM/yyyy";
                    break;
                case "th":
                    format = "MMMM yyyy";
                    break;
            }
        }
        SimpleDateFormat simpleDateFormat = DomainUtils.getSimpleDateFormatFromStringAndLocale(format, locale);
        // Upper-casing only changes letters, so an en month abbreviation becomes all capitals and
        // digits are left as they are.
        return simpleDateFormat.format(date).toUpperCase();
    }

    public static String getTodayddHHmmss() {
        Date d = getNow();
        // This method and the next format the current time with the same pattern, in the default
        // zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    public static String getTodayYYYYMMddHHmmss() {
        Date d = getNow();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    public static String getTodayYYYYMMddHHmmssSSS() {
        Date d = getNow();
        // Adds a dot and a three-digit millisecond field after the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(d);
    }

    public static String getDayOfTheWeekForCalendarInVietnamese(int calendarDayOfWeek) {
        String day_ = "";
        // Keys follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Any other value
        // returns an empty string.
        switch (calendarDayOfWeek) {
            case 1:
                day_ = "CN";
                break;
            case 2:
                day_ = "T2";
                break;
            case 3:
                day_ = "T3";
                break;
            case 4:
                day_ = "T4";
                break;
            case 5:
                day_ = "T5";
                break;
            case 6:
                day_ = "T6";
                break;
            case 7:
                day_ = "T7";
                break;
        }
        return day_;
    }
}
