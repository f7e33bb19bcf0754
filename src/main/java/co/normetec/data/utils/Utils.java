/*
 * Static helpers for a sports data layer. They measure and wrap text with Android `StaticLayout`
 * and `Paint`, tidy line breaks, and map info-type codes between ints and strings. They also check
 * league categories against `ConstantsData` arrays, choose localized names on Realm models, format
 * a running match clock from UTC timestamps, insert native-ad placeholders into a feed, and group
 * flat tournament standings into rounds and pairings. The class keeps no state of its own, but
 * several methods mutate the objects passed in. The tournament path starts in
 * `convertFromTournamentStandingsListToTournamnetRoundStandingsList`, calls the two
 * `inputCollected...` helpers each time a group closes, and finishes with
 * `fillUnfilledWinningTeamInfoInVsStandings`.
 */
package co.normetec.data.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentVsStandings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Holds only static methods. Every result depends only on the arguments, `ConstantsData` and, for
 * the match clock, the current time.
 */
public class Utils {


    /**
     * Estimates how many rendered lines `text` takes, capped so that any count above `maxLineNum`
     * comes back as `maxLineNum + 1`. Callers can therefore tell "fits" from "overflows" without
     * knowing the real count.
     */
    public static int getLineCount(String text, float screenDensity,
                                   int screenWidth, int fontSize,
                                   int marginsum, Typeface typeface,
                                   int maxLineNum) {
        // A fresh paint is built on every call so that size and typeface match the arguments. Font
        // size and width are given in density-independent units and scaled by `screenDensity` into
        // pixels.
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(screenDensity * fontSize);
        textPaint.setTypeface(typeface);
        // The wrap width is the density-scaled screen width minus the summed margins, truncated to
        // int. For example, density 2, width 360 and margins 32 give (360 - 32) * 2 = 656 pixels.
        Layout layout = new StaticLayout(text, textPaint, (int) (screenDensity * (screenWidth - marginsum)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // Turns the layout's pixel height back into a line count: divide by density, take three
        // quarters, divide by font size, add 0.3, then truncate. With density 2, font size 16 and
        // height 128 px this gives 64 * 0.75 / 16 = 3, plus 0.3 is 3.3, so 3 lines.
        int num = (int) ((layout.getHeight() / screenDensity * 3.0f / 4.0f / fontSize) + 0.3);


        // An estimate larger than the cap is reported as exactly one more than the cap.
        if (num > maxLineNum) {
            return maxLineNum + 1;
        } else {
            return num;
        }
    }

    /**
     * Builds the same layout as `getLineCount` and stores the start and end character offsets of
     * line `linenum` on a board comment. The layout must match the one used for counting, or the
     * offsets point into differently wrapped text.
     */
    public static void getBegEndOfLastLine(String text, float screenDensity,
                                           int screenWidth, int fontSize,
                                           int marginsum, Typeface typeface,
                                           int linenum, BoardCommentElementGet target) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(screenDensity * fontSize);
        textPaint.setTypeface(typeface);
        Layout layout = new StaticLayout(text, textPaint, (int) (screenDensity * (screenWidth - marginsum)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // `getLineEnd` and `getLineStart` take a zero-based line index, so callers pass the count
        // minus one to reach the last visible line.
        int end = layout.getLineEnd(linenum);
        int beg = layout.getLineStart(linenum);
        target.setBeg(beg);
        target.setEnd(end);
    }

    /**
     * Same computation as the overload above, but it writes the offsets onto a board post instead
     * of a comment element.
     */
    public static void getBegEndOfLastLine(String text, float screenDensity,
                                           int screenWidth, int fontSize,
                                           int marginsum, Typeface typeface,
                                           int linenum, BoardPostReceived target) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(screenDensity * fontSize);
        textPaint.setTypeface(typeface);
        Layout layout = new StaticLayout(text, textPaint, (int) (screenDensity * (screenWidth - marginsum)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int end = layout.getLineEnd(linenum);
        int beg = layout.getLineStart(linenum);
        target.setBeg(beg);
        target.setEnd(end);
    }

    /**
     * Drops blank and whitespace-only lines and trims each remaining line. The result joins the
     * lines with single newlines and has no trailing newline. For example, "  a \n\n  b\n" becomes
     * "a\nb". Null or empty input returns an empty string.
     */
    public static String removeUnnecessaryLineBreaks(String text) {
        String cleanText = "";

        //Remove unnecessary line breaks
        if (text != null && !text.isEmpty()) {
            // Splits on "\n" only. A trailing "\r" on a line is removed by `trim`, because `trim`
            // strips every character at or below space.
            String[] parts = text.split("\n");
            List<String> partsList = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                String trimmedPart = part.trim();
                if (!trimmedPart.isEmpty()) {
                    partsList.add(trimmedPart);
                }
            }
            // The separator goes between kept parts only, so the result never starts or ends with
            // a newline.
            int lastIndex = partsList.size() - 1;
            for (int i = 0; i < partsList.size(); i++) {
                String part = partsList.get(i);
                cleanText += part;

                if (i < lastIndex) {
                    cleanText += "\n";
                }
            }
        }

        return cleanText;
    }

    /**
     * Null or empty input returns an empty string instead of null.
     */
    public static String replaceLineBreaksToSpace(String text) {
        //Replace line breaks with spaces
        String cleanText = "";

        if (text != null && !text.isEmpty()) {
            // `replaceAll` takes a regex, but "\n" matches only the newline character, so "a\nb"
            // becomes "a b". Carriage returns are left in place.
            cleanText = text.replaceAll("\n", " ");
        }

        return cleanText;
    }

    /**
     * Splits the supplied text in to strings containing words that will fit
     * into a textView when rendered.
     *
     * @param text      The text that will be split into words.
     * @param maxWidth  The maximum width of the string.
     * @param textPaint The paint object used to render the text for width measurement.
     * @return A List of strings, each containing words that will fit in to the maxWidth.
     */
    private static List<String> splitWordsIntoStringsThatFit(String text, float maxWidth, Paint textPaint) {
        // `lines` collects finished lines. `currentLine` holds the words of the line being built
        // and is passed to `processFitChunk`, which moves them into `lines` when the next word
        // would overflow.
        ArrayList<String> lines = new ArrayList<>();
        ArrayList<String> currentLine = new ArrayList<>();

        // The split is on single whitespace characters. Two spaces in a row yield an empty token,
        // which is kept and so reappears as an extra space when the line is joined.
        for (String individualWord : text.split("\\s")) {
            if (textPaint.measureText(individualWord) < maxWidth) {
                // A word narrower than the line is added as is. A word at least as wide as the
                // line is first cut into character chunks, and each chunk goes through the same
                // fitting step as a word.
                processFitChunk(maxWidth, textPaint, lines, currentLine, individualWord);
            } else { //When one word is longer than a line
                for (String individualLongString : splitIntoStringsThatFit(individualWord, maxWidth, textPaint)) {
                    processFitChunk(maxWidth, textPaint, lines, currentLine, individualLongString);
                }
            }
        }

        // Add remaining words as lines.
        if (!currentLine.isEmpty()) {
            // Flushes the line still being built, since `processFitChunk` only emits a line when
            // it overflows.
            lines.add(TextUtils.join(" ", currentLine));
        }

        return lines;
    }

    /**
     * Splits the supplied string in to strings containing chunks that will
     * fit into a textView when rendered.
     *
     * @param text      The text that will be split into words.
     * @param maxWidth  The maximum width of the string.
     * @param textPaint The paint object used to render the text for width measurement.
     * @return A List of strings containing as many characters as will fit on a line in a textView.
     */
    private static List<String> splitIntoStringsThatFit(String text, float maxWidth, Paint textPaint) {
        // Empty text, or text that already fits, comes back as a one-element fixed-size list from
        // `Arrays.asList`. Callers here only iterate over it.
        if (TextUtils.isEmpty(text) || textPaint.measureText(text) <= maxWidth) {
            return Arrays.asList(text);
        }

        ArrayList<String> lines = new ArrayList<>();

        int lineStart = 0;
        // Grows a substring one character at a time from `lineStart`. When it reaches `maxWidth`,
        // everything but the newest character is emitted and the next chunk restarts at that
        // character. If each character were 10 wide and `maxWidth` 25, "abcdef" would give "ab",
        // "cd" and "ef".
        for (int i = 1; i <= text.length(); i++) {
            String currentString = text.substring(lineStart, i);
            if (textPaint.measureText(currentString) >= maxWidth) {
                lines.add(text.substring(lineStart, i - 1));
                lineStart = i - 1;
            }
            // The final chunk is added when the loop reaches the end of the text. Without this,
            // characters after the last overflow would be lost.
            if (i == text.length()) {
                lines.add(text.substring(lineStart, i));
            }
        }

        return lines;
    }

    /**
     * Tentatively appends the word, then measures the whole line joined with spaces. If that
     * reaches `maxWidth`, the word is taken back off, the remaining words are emitted as one line,
     * and a new line starts with the word.
     */
    private static void processFitChunk(float maxWidth, Paint textPaint, ArrayList<String> lines, ArrayList<String> currentLine, String individualWord) {

        currentLine.add(individualWord);

        // Measures the joined string rather than summing word widths, so the spaces between words
        // count toward the width.
        if (textPaint.measureText(TextUtils.join(" ", currentLine)) >= maxWidth) {
            currentLine.remove(currentLine.size() - 1);
            lines.add(TextUtils.join(" ", currentLine));
            currentLine.clear();
            currentLine.add(individualWord);
        }
    }

    /**
     * Maps the short info-type codes to `ConstantsData` ints. Any unrecognized code returns -100,
     * and a null argument throws `NullPointerException` from the first `equals`. The codes "ne",
     * "vo" and "tr" produced by `getInfoTypeString` are not mapped back here, so they also give
     * -100.
     */
    public static int getInfoTypeInt(String infoType) {
        int intInfoType = -100;

        if (infoType.equals("le")) {
            intInfoType = ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE;
        } else if (infoType.equals("te")) {
            intInfoType = ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM;
        } else if (infoType.equals("pl")) {
            intInfoType = ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER;
        } else if (infoType.equals("ma")) {
            intInfoType = ConstantsData.TIMEVARYING_INFOTYPE_MATCH;
        } else if (infoType.equals("sport")) {
            intInfoType = ConstantsData.INFOTYPE_SPORT;
        } else if (infoType.equals("top")) {
            intInfoType = ConstantsData.INFOTYPE_TOP;
        }

        return intInfoType;
    }

    /**
     * Splits `id` into a two-character type and the remaining code. For types "NE" and "VI", codes
     * "02", "03", "04" and "05" are replaced by fixed ids; for example "NE04" returns "23". Any
     * other id returns `entityId` unchanged.
     */
    public static String getRelatedEntityIdForLoggingBROEvents(String id, String entityId) {
        // A null `id`, or one shorter than two characters, throws inside the try, and the catch
        // returns `entityId`.
        try {
            String entityType = id.substring(0, 2);
            String entityCode = id.substring(2);
            String entityCodeLoggingId = entityId;
            if (entityType.equals("NE")
                    || entityType.equals("VI")) {
                if (entityCode.equals("03")) {
                    entityCodeLoggingId = String.valueOf(1);
                } else if (entityCode.equals("04")) {
                    entityCodeLoggingId = String.valueOf(23);
                } else if (entityCode.equals("05")) {
                    entityCodeLoggingId = String.valueOf(26);
                } else if (entityCode.equals("02")) {
                    entityCodeLoggingId = String.valueOf(0);
                }
            }
            return entityCodeLoggingId;
        } catch (Exception e) {
            return entityId;
        }
    }

    /**
     * Returns "sport" for "NE" or "VI" ids with codes "03", "04" or "05"; for example "VI05" gives
     * "sport". Code "02" is not in this set, so "NE02" falls through to `getInfoTypeString`. There
     * is no try block here, so an id shorter than two characters throws.
     */
    public static String getInfoTypeStringForLoggingBROEvents(String id, int infoType) {
        String entityType = id.substring(0, 2);
        String entityCode = id.substring(2);

        if ((entityType.equals("NE") || entityType.equals("VI"))
                && (entityCode.equals("03") || entityCode.equals("04") || entityCode.equals("05"))) {
            return "sport";
        } else {
            return getInfoTypeString(infoType);
        }
    }

    /**
     * Groups a flat standings list into rounds, and each round into pairings of the same two
     * teams. It expects the rows of one round to be adjacent, and the rows of one pairing to be
     * adjacent within that round. The input rows are mutated: round and conf values are normalized
     * and some teams are swapped. An empty or null list returns an empty list.
     */
    public static List<TournamentRoundStandings> convertFromTournamentStandingsListToTournamnetRoundStandingsList(List<TournamentStandings> tournamentStandingsList, int leagueCategory, int leagueId) {
        List<TournamentRoundStandings> tournamentRoundStandingsList = new ArrayList<>();
        if (tournamentStandingsList == null || tournamentStandingsList.size() <= 0) {
            return tournamentRoundStandingsList;
        }

        TournamentRoundStandings tournamentRoundStandings = null;
        TournamentVsStandings tournamentVsStandings = null;

        // `current_` values describe row i and `compare_` values describe row i - 1.
        // `compare_round` keeps its previous value whenever i is 0.
        int current_t1 = 0;
        int current_t2 = 0;
        int compare_t1 = 0;
        int compare_t2 = 0;

        String current_round = "";
        String compare_round = "";

        for (int i = 0; i < tournamentStandingsList.size(); i++) {
            TournamentStandings tournamentStandings = tournamentStandingsList.get(i);

            //For the World Cup league (except its main stage) the round is read from the info field
            if (leagueId == ConstantsData.CODE_FO_INT_WC && leagueCategory != ConstantsData.LEAGUE_CATEGORY_WC_MAIN_STAGE) {
                try {
                    tournamentStandings.setRound(tournamentStandings.getInfo().split(";")[2].trim().toLowerCase());
                } catch (Exception e) {
                    tournamentStandings.setRound("");
                }
            } else {
                try {
                    tournamentStandings.setRound(tournamentStandings.getRound().toLowerCase());
                } catch (Exception e) {
                    tournamentStandings.setRound("");
                }
            }


            // A null conf is turned into "" so conf-based grouping downstream never sees null.
            if (tournamentStandings.getConf() == null) {
                tournamentStandings.setConf("");
            }

            current_t1 = tournamentStandings.getTeam1();
            current_t2 = tournamentStandings.getTeam2();
            current_round = tournamentStandings.getRound();

            if (i == 0) {
                compare_t1 = 0;
                compare_t2 = 0;
            } else {
                // The previous row was normalized in the previous iteration, so the two rounds are
                // compared in the same lowercased form.
                TournamentStandings compareTournamentStanding = tournamentStandingsList.get(i - 1);
                compare_t1 = compareTournamentStanding.getTeam1();
                compare_t2 = compareTournamentStanding.getTeam2();
                compare_round = compareTournamentStanding.getRound();
            }

            // Row 0 and every round change open a new round. Each new round is seeded with an
            // empty pairing, which this row then joins.
            if (i == 0 || !current_round.equals(compare_round)) {
                tournamentRoundStandingsList.add(new TournamentRoundStandings());
                tournamentRoundStandings = tournamentRoundStandingsList.get(tournamentRoundStandingsList.size() - 1);
                tournamentRoundStandings.getTournamentVsStandingsList().add(new TournamentVsStandings(null));

            } else {
                tournamentRoundStandings = tournamentRoundStandingsList.get(tournamentRoundStandingsList.size() - 1);
                // The sum and the absolute difference of two team ids determine the unordered
                // pair. Teams 3 and 7 give sum 10 and difference 4 whichever is home, so return
                // legs stay in the same pairing. Any change opens a new pairing.
                if ((current_t1 + current_t2) != (compare_t1 + compare_t2)
                        || Math.abs(current_t1 - current_t2) != Math.abs(compare_t1 - compare_t2)) {
                    tournamentRoundStandings.getTournamentVsStandingsList().add(new TournamentVsStandings(null));
                }
            }

            // Always the newest pairing of the current round; the current row is added here.
            tournamentVsStandings = tournamentRoundStandings.getTournamentVsStandingsList().get(tournamentRoundStandings.getTournamentVsStandingsList().size() - 1);

            // On the final row every open group must be closed here, because nothing runs after
            // the loop except the winner fill.
            if (i == tournamentStandingsList.size() - 1) {
                // If the final row starts a new round, the previous round's last pairing and the
                // previous round itself are finalized first, using the previous round name.
                if (tournamentRoundStandingsList.size() > 1 && !compare_round.equals(tournamentStandings.getRound())) {
                    //Go to the second to last round standings
                    TournamentRoundStandings tournamentRoundStandings_compare = tournamentRoundStandingsList.get(tournamentRoundStandingsList.size() - 2);
                    TournamentVsStandings tournamentVsStandings_compare = tournamentRoundStandings_compare.getTournamentVsStandingsList().get(tournamentRoundStandings_compare.getTournamentVsStandingsList().size() - 1);

                    inputCollectedTournamentStandingsToTournamentVsStandings(leagueCategory, tournamentVsStandings_compare, leagueId);

                    inputCollectedTournamentVsStandingsToRoundStandings(tournamentRoundStandings_compare, compare_round);
                } else if (i != 0 && ((current_t1 + current_t2) != (compare_t1 + compare_t2)
                        || Math.abs(current_t1 - current_t2) != Math.abs(compare_t1 - compare_t2))) {
                    TournamentVsStandings tournamentVsStandings_compare = tournamentRoundStandings.getTournamentVsStandingsList().get(tournamentRoundStandings.getTournamentVsStandingsList().size() - 2);

                    inputCollectedTournamentStandingsToTournamentVsStandings(leagueCategory, tournamentVsStandings_compare, leagueId);
                }

                // A finished row marked "Rematch" replaces the last stored row of the pairing. The
                // pairing first fixes its team1, team2 and conf, then drops its last row. The
                // rematch row is swapped so that its team1 matches the pairing's team1 before it
                // is added.
                if (tournamentStandings.getBest_of_num().equals("Rematch") && tournamentStandings.getStatus_type().equals("finished")) {
                    tournamentVsStandings.setupTeam1AndTeam2AndConf();
                    tournamentVsStandings.removeLastTournamentStandings();

                    if (tournamentVsStandings.getTeam1() != tournamentStandings.getTeam1()) {
                        tournamentStandings.swapTeam1AndTeam2();
                    }
                }
                tournamentVsStandings.addTournamentStanding(tournamentStandings);

                inputCollectedTournamentStandingsToTournamentVsStandings(leagueCategory, tournamentVsStandings, leagueId);

                inputCollectedTournamentVsStandingsToRoundStandings(tournamentRoundStandings, tournamentStandings.getRound());
            } else if (i != 0 && !current_round.equals(compare_round)) {
                TournamentRoundStandings tournamentRoundStandings_compare = tournamentRoundStandingsList.get(tournamentRoundStandingsList.size() - 2);
                TournamentVsStandings tournamentVsStandings_compare = tournamentRoundStandings_compare.getTournamentVsStandingsList().get(tournamentRoundStandings_compare.getTournamentVsStandingsList().size() - 1);

                inputCollectedTournamentStandingsToTournamentVsStandings(leagueCategory, tournamentVsStandings_compare, leagueId);

                inputCollectedTournamentVsStandingsToRoundStandings(tournamentRoundStandings_compare, compare_round);

                tournamentVsStandings.addTournamentStanding(tournamentStandings);
            } else if (i == 0 || (current_t1 + current_t2) == (compare_t1 + compare_t2)
                    && Math.abs(current_t1 - current_t2) == Math.abs(compare_t1 - compare_t2)) {
                if (tournamentStandings.getBest_of_num().equals("Rematch") && tournamentStandings.getStatus_type().equals("finished")) {
                    tournamentVsStandings.setupTeam1AndTeam2AndConf();
                    tournamentVsStandings.removeLastTournamentStandings();

                    if (tournamentVsStandings.getTeam1() != tournamentStandings.getTeam1()) {
                        tournamentStandings.swapTeam1AndTeam2();
                    }
                }
                tournamentVsStandings.addTournamentStanding(tournamentStandings);
            } else {
                TournamentVsStandings tournamentVsStandings_compare = tournamentRoundStandings.getTournamentVsStandingsList().get(tournamentRoundStandings.getTournamentVsStandingsList().size() - 2);
                inputCollectedTournamentStandingsToTournamentVsStandings(leagueCategory, tournamentVsStandings_compare, leagueId);

                tournamentVsStandings.addTournamentStanding(tournamentStandings);
            }

        }

        // Runs only after all rounds are finalized, because it reads each round's team list.
        fillUnfilledWinningTeamInfoInVsStandings(tournamentRoundStandingsList);

        return tournamentRoundStandingsList;
    }

    /**
     * Returns the second ';'-separated field of the standings info. For example, "a;b;c" gives
     * "b". A null info or a missing field returns "".
     */
    public static String getConfInfoFromWCQStandingsInfo(Standings standings) {
        try {
            return standings.getInfo().split(";")[1];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds an image path on a static host from a per-type folder and the id. Players get ".jpg"
     * and every other type ".png". Info types without a case return "".
     */
    public static String getImageUrl(int image_id, int infoType) {
        String imageUrl = "";
        try {
            switch (infoType) {
                case ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE:
                    imageUrl = "http://static.scoreapp.example/res/le2/" + image_id + ".png";
                    break;
                case ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM:
                    imageUrl = "http://static.scoreapp.example/res/te2/" + image_id + ".png";
                    break;
                case ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER:
                    imageUrl = "http://static.scoreapp.example/res/pl2/" + image_id + ".jpg";
                    break;
                case ConstantsData.TIMEINVARIANT_INFOTYPE_NATIONAL_LEAGUE:
                    imageUrl = "http://static.scoreapp.example/res/nl/" + image_id + ".png";
                    break;
                case ConstantsData.TIMEINVARIANT_INFOTYPE_NATIONAL_TEAM:
                    imageUrl = "http://static.scoreapp.example/res/nt/" + image_id + ".png";
                    break;
                case ConstantsData.TIMEINVARIANT_INFOTYPE_COUNTRY:
                    imageUrl = "http://static.scoreapp.example/res/co/" + image_id + ".png";
                    break;
            }
        } catch (Exception e) {

        }

        return imageUrl;
    }

    /**
     * Categories below 50 use the football series processing, and all others use the baseball and
     * basketball processing with the league id. The chosen method is invoked once for each
     * standings row collected in the pairing.
     */
    public static void inputCollectedTournamentStandingsToTournamentVsStandings(int leagueCategory, TournamentVsStandings tournamentVsStandings, int leagueId) {
        if (leagueCategory < 50) {
            for (int i = 0; i < tournamentVsStandings.getVsTournamentStandingsList().size(); i++) {
                tournamentVsStandings.processSeriesResultsFootball();
            }
        } else {
            for (int i = 0; i < tournamentVsStandings.getVsTournamentStandingsList().size(); i++) {
                tournamentVsStandings.processSeriesResultsBaseballAndBasketball(leagueId);
            }
        }
    }

    /**
     * Finalizes a round. It refreshes the pairing count, records every team playing in the round,
     * names the round, and splits its pairings by conf. `fillUnfilledWinningTeamInfoInVsStandings`
     * later reads the team list stored here.
     */
    public static void inputCollectedTournamentVsStandingsToRoundStandings(TournamentRoundStandings tournamentRoundStandings, String tournamentStandings_round) {
        tournamentRoundStandings.updateTournamentVsStandingsListNum();
        tournamentRoundStandings.setAllTeamsInThisRound(tournamentRoundStandings.getListOfTeamsPlayingInThisRound(tournamentRoundStandings.getTournamentVsStandingsList()));
        tournamentRoundStandings.setRoundName(tournamentStandings_round);
        tournamentRoundStandings.divideListTournamentVsStandingsInRoundsByConf(tournamentRoundStandings.getTournamentVsStandingsList());
    }


    /**
     * With two or more rounds, each pairing in round i + 1 is given the team list of round i, so
     * that `setWinningTeam` can work out a winner from it. The first round gets no such list. With
     * one round or none, only the series-count rule below applies.
     */
    public static void fillUnfilledWinningTeamInfoInVsStandings(List<TournamentRoundStandings> tournamentRoundStandingsList) {
        if (tournamentRoundStandingsList != null && tournamentRoundStandingsList.size() > 1) {
            for (int i = 0; i < tournamentRoundStandingsList.size() - 1; i++) {
                TournamentRoundStandings tournamentRoundStandings_before = tournamentRoundStandingsList.get(i);
                TournamentRoundStandings tournamentRoundStandings_after = tournamentRoundStandingsList.get(i + 1);

                for (int j = 0; j < tournamentRoundStandings_after.getTournamentVsStandingsList().size(); j++) {
                    TournamentVsStandings tournamentVsStandings_after = tournamentRoundStandings_after.getTournamentVsStandingsList().get(j);
                    tournamentVsStandings_after.setWinningTeam(tournamentRoundStandings_before.getAllTeamsInThisRound());
                }
            }
        } else if (tournamentRoundStandingsList != null) {
            for (int i = 0; i < tournamentRoundStandingsList.size(); i++) {
                TournamentRoundStandings tournamentRoundStandings_unique = tournamentRoundStandingsList.get(i);

                for (int j = 0; j < tournamentRoundStandings_unique.getTournamentVsStandingsList().size(); j++) {
                    TournamentVsStandings tournamentVsStandings_unique = tournamentRoundStandings_unique.getTournamentVsStandingsList().get(j);
                    // Each pairing reached here holds at least the row that created it, so index 0
                    // exists. The league category is read from that row.
                    int leagueCategory = tournamentVsStandings_unique.getVsTournamentStandingsList().get(0).getLeagueCategory();

                    // Only pairings with no winner yet (0) in categories of 50 and above are
                    // looked at, and only category 62 has a rule.
                    if (tournamentVsStandings_unique.getWinningTeam() == 0 && leagueCategory >= 50) {
                        switch (leagueCategory) {
                            case 62:
                                String round = tournamentVsStandings_unique.getVsTournamentStandingsList().get(0).getRound();

                                if (round.equals("1/8")) {
                                    int bestOf = tournamentVsStandings_unique.getVsTournamentStandingsList().get(0).getBest_of();
                                    // The wins needed is a majority of `best_of`. For example,
                                    // best of 7 gives 7 / 2 + 1 = 4, and best of 5 gives 3. The
                                    // winner is set only when a team has exactly that many series
                                    // wins.
                                    int gamesNumToWin = bestOf / 2 + 1;
                                    if (tournamentVsStandings_unique.getTeam1SeriesResults() == gamesNumToWin) {
                                        tournamentVsStandings_unique.setWinningTeam(tournamentVsStandings_unique.getTeam1());
                                    } else if (tournamentVsStandings_unique.getTeam2SeriesResults() == gamesNumToWin) {
                                        tournamentVsStandings_unique.setWinningTeam(tournamentVsStandings_unique.getTeam2());
                                    }
                                }

                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shortcut for the country image path.
     */
    public static String countryImageUrl(int image_id) {
        return Utils.getImageUrl(image_id, ConstantsData.TIMEINVARIANT_INFOTYPE_COUNTRY);
    }

    public static String teamImageUrl(int image_id) {
        return Utils.getImageUrl(image_id, ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM);
    }

    public static String playerImageUrl(int image_id) {
        return Utils.getImageUrl(image_id, ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER);
    }

    /**
     * Returns the localized name for "id", "vi", "th", "ko" or "pt" when that field is non-empty,
     * and the default name otherwise. Any exception, such as a null language or model, returns "".
     */
    public static String getRealmCountrySimpleNameLocal(String language, RealmCountrySimple realmCountrySimple) {
        try {
            if (language.equals("id") && realmCountrySimple.getName_id() != null && !realmCountrySimple.getName_id().equals("")) {
                return realmCountrySimple.getName_id();
            } else if (language.equals("vi") && realmCountrySimple.getName_vi() != null && !realmCountrySimple.getName_vi().equals("")) {
                return realmCountrySimple.getName_vi();
            } else if (language.equals("th") && realmCountrySimple.getName_th() != null && !realmCountrySimple.getName_th().equals("")) {
                return realmCountrySimple.getName_th();
            } else if (language.equals("ko") && realmCountrySimple.getName_ko() != null && !realmCountrySimple.getName_ko().equals("")) {
                return realmCountrySimple.getName_ko();
            } else if (language.equals("pt") && realmCountrySimple.getName_pt() != null && !realmCountrySimple.getName_pt().equals("")) {
                return realmCountrySimple.getName_pt();
            } else {
                return realmCountrySimple.getName();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same language fallback as for countries, applied to league names. Any exception returns "".
     */
    public static String getRealmLeagueSimpleNameLocal(String language, RealmLeagueSimple realmLeagueSimple) {
        try {
            if (language.equals("id") && realmLeagueSimple.getName_id() != null && !realmLeagueSimple.getName_id().equals("")) {
                return realmLeagueSimple.getName_id();
            } else if (language.equals("vi") && realmLeagueSimple.getName_vi() != null && !realmLeagueSimple.getName_vi().equals("")) {
                return realmLeagueSimple.getName_vi();
            } else if (language.equals("th") && realmLeagueSimple.getName_th() != null && !realmLeagueSimple.getName_th().equals("")) {
                return realmLeagueSimple.getName_th();
            } else if (language.equals("ko") && realmLeagueSimple.getName_ko() != null && !realmLeagueSimple.getName_ko().equals("")) {
                return realmLeagueSimple.getName_ko();
            } else if (language.equals("pt") && realmLeagueSimple.getName_pt() != null && !realmLeagueSimple.getName_pt().equals("")) {
                return realmLeagueSimple.getName_pt();
            } else {
                return realmLeagueSimple.getName();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only "ko" and "th" have player name fields. There is no try block, so a null language or
     * model throws.
     */
    public static String getRealmPlayerSimpleNameLocal(String language, RealmPlayerSimple realmPlayerSimple) {
        if (language.equals("ko") && realmPlayerSimple.getName_ko() != null && !realmPlayerSimple.getName_ko().equals("")) {
            return realmPlayerSimple.getName_ko();
        } else if (language.equals("th") && realmPlayerSimple.getName_th() != null && !realmPlayerSimple.getName_th().equals("")) {
            return realmPlayerSimple.getName_th();
        } else {
            return realmPlayerSimple.getName();
        }
    }

    /**
     * Tries, in order: Korean mid name, then Korean full name, then Thai mid name, then Thai full
     * name. Otherwise it returns the default mid name if non-empty, else the default name. An
     * empty localized mid name therefore falls back to the full name in the same language before
     * the default.
     */
    public static String getRealmTeamSimpleMidNameLocal(String language, RealmTeamSimple realmTeamSimple) {
        if (language.equals("ko") && realmTeamSimple.getMid_name_ko() != null && !realmTeamSimple.getMid_name_ko().equals("")) {
            return realmTeamSimple.getMid_name_ko();
        } else if (language.equals("ko") && realmTeamSimple.getName_ko() != null && !realmTeamSimple.getName_ko().equals("")) {
            return realmTeamSimple.getName_ko();
        } else if (language.equals("th") && realmTeamSimple.getMid_name_th() != null && !realmTeamSimple.getMid_name_th().equals("")) {
            return realmTeamSimple.getMid_name_th();
        } else if (language.equals("th") && realmTeamSimple.getName_th() != null && !realmTeamSimple.getName_th().equals("")) {
            return realmTeamSimple.getName_th();
        } else {
            if (realmTeamSimple.getMid_name() != null && !realmTeamSimple.getMid_name().equals(""))
                return realmTeamSimple.getMid_name();
            else return realmTeamSimple.getName();
        }
    }

    /**
     * Korean or Thai full name when that field is non-empty, otherwise the default name.
     */
    public static String getRealmTeamSimpleNameLocal(String language, RealmTeamSimple realmTeamSimple) {
        if (language.equals("ko") && realmTeamSimple.getName_ko() != null && !realmTeamSimple.getName_ko().equals("")) {
            return realmTeamSimple.getName_ko();
        } else if (language.equals("th") && realmTeamSimple.getName_th() != null && !realmTeamSimple.getName_th().equals("")) {
            return realmTeamSimple.getName_th();
        } else {
            return realmTeamSimple.getName();
        }
    }

    /**
     * Short name if present and non-empty, otherwise the full name. Language is not considered.
     */
    public static String getRealmTeamSimpleShortNameLocal(RealmTeamSimple realmTeamSimple) {
        if (realmTeamSimple.getShort_name() != null && !realmTeamSimple.getShort_name().equals("")) {
            return realmTeamSimple.getShort_name();
        } else {
            return realmTeamSimple.getName();
        }
    }

    /**
     * Each `isOneOf...` helper below is a membership test of the category against one
     * `ConstantsData` array, through `isOneOfTheLeagueCategories`.
     */
    public static boolean isOneOfTheSearchableLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_SEARCHABLE);
    }

    /**
     * Dispatches on sport type. Any sport other than football, basketball or baseball is never
     * followable.
     */
    public static boolean isOneOfTheFollowableLeagueCategories(int leagueCategory, int sportsType) {
        if (sportsType == ConstantsData.FOOTBALL) {
            return isOneOfTheFollowableFootballLeagueCategories(leagueCategory);
        } else if (sportsType == ConstantsData.BASKETBALL) {
            return isOneOfTheFollowableBasketballLeagueCategories(leagueCategory);
        } else if (sportsType == ConstantsData.BASEBALL) {
            return isOneOfTheFollowableBaseballLeagueCategories(leagueCategory);
        } else {
            return false;
        }
    }

    public static boolean isOneOfTheFollowableFootballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FOOTBALL);
    }

    public static boolean isOneOfTheFollowableFullFootballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_FOOTBALL);
    }

    public static boolean isOneOfTheFollowableRegularFootballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_FOOTBALL);
    }

    public static boolean isOneOfTheNotFollowableRegularFootballLeagueCategoriesNotRemovedFromLeagueSelection(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_NOT_FOLLOWABLE_BUT_NOT_REMOVED_FROM_LEAGUESELECTION_FOOTBALL);
    }

    public static boolean isOneOfTheFollowableBasketballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_BASKETBALL);
    }

    public static boolean isOneOfTheFollowableFullBasketballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASKETBALL);
    }

    public static boolean isOneOfTheFollowableBaseballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_BASEBALL);
    }

    public static boolean isOneOfTheFollowableFullBaseballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASEBALL);
    }

    public static boolean isOneOfTheFollowableRegBaseballLeagueCategories(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_BASEBALL);
    }

    public static boolean isAFullFootballMatch(int leagueCategory) {
        return isOneOfTheFullFootballLeagueCategoriesWithDetailedPage(leagueCategory);
    }

    public static boolean isAFullBaseballMatch(int leagueCategory) {
        return isOneOfTheFullBaseballLeagueCategoriesWithDetailedPage(leagueCategory);
    }

    public static boolean isAFullBasketballMatch(int leagueCategory) {
        return isOneOfTheFullBasketballLeagueCategoriesWithDetailedPage(leagueCategory);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithPlayersPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUES_CATEGORY_WITH_PLAYERS_PAGE_FOOTBALL);
    }

    /**
     * Same sport dispatch as the followable check, but against the detailed-page arrays. An
     * unknown sport returns false.
     */
    public static boolean isOneOfTheLeagueCategoriesWithDetailedPage(int leagueCategory, int sportsType) {
        if (sportsType == ConstantsData.FOOTBALL) {
            return isOneOfTheFootballLeagueCategoriesWithDetailedPage(leagueCategory);
        } else if (sportsType == ConstantsData.BASKETBALL) {
            return isOneOfTheBasketballLeagueCategoriesWithDetailedPage(leagueCategory);
        } else if (sportsType == ConstantsData.BASEBALL) {
            return isOneOfTheBaseballLeagueCategoriesWithDetailedPage(leagueCategory);
        } else {
            return false;
        }
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFullFootballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_FOOTBALL);
    }

    public static boolean isOneOfTheRegFootballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWith8TabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_8TAB_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWith7TabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_IFTNV_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_FTNV_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheBasketballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_BASKETBALL);
    }

    public static boolean isOneOfTheFullBasketballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_BASKETBALL);
    }

    public static boolean isOneOfTheRegBasketballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_BASKETBALL);
    }

    public static boolean isOneOfTheBasketballLeagueCategoriesWith8TabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_8TAB_DETAILED_PAGE_BASKETBALL);
    }

    public static boolean isOneOfTheBasketballLeagueCategoriesWithFTTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_BASKETBALL);
    }

    public static boolean isOneOfTheBaseballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_BASEBALL);
    }

    public static boolean isOneOfTheFullBaseballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_FULL_BASEBALL);
    }

    public static boolean isOneOfTheRegBaseballLeagueCategoriesWithDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_DETAILED_PAGE_REG_BASEBALL);
    }

    public static boolean isOneOfTheBaseballLeagueCategoriesWith7TabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_DETAILED_PAGE_BASEBALL);
    }

    public static boolean isOneOfTheBaseballLeagueCategoriesWithIFTNVTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_IFTNV_DETAILED_PAGE_BASEBALL);
    }

    public static boolean isOneOfTheBaseballLeagueCategoriesWithFTTabDetailedPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_FT_DETAILED_PAGE_BASEBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_8TAB_TEAM_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWith7TabTeamPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_IFTNV_TEAM_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWith8MatchPages(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_8TAB_MATCH_PAGE_FOOTBALL);
    }

    public static boolean isOneOfTheFootballLeagueCategoriesWithBILFTTVMatchPages(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_BILFTV_MATCH_PAGE_FOOTBALL);
    }

    public static boolean isOneOftheBasketballLeagueCategoriesWith6MatchPages(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_6TAB_MATCH_PAGE_BASKETBALL);
    }

    public static boolean isOneOftheBaseballLeagueCategoriesWith7MatchPages(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_MATCH_PAGE_BASEBALL);
    }

    public static boolean isOneOftheBaseballLeagueCategoriesWith5MatchPages(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_5TAB_MATCH_PAGE_BASEBALL);
    }

    /**
     * A team counts as full when its category has an 8-tab or 7-tab team page for football or
     * basketball, or a 7-tab team page for baseball. An unknown sport returns false.
     */
    public static boolean isAFullTeam(int leagueCategory, int sportsType) {
        if (sportsType == ConstantsData.FOOTBALL) {
            return isAFollowableFullFootballTeam(leagueCategory);
        } else if (sportsType == ConstantsData.BASKETBALL) {
            return isAFollowableFullBasketballTeam(leagueCategory);
        } else if (sportsType == ConstantsData.BASEBALL) {
            return isAFollowableFullBaseballTeam(leagueCategory);
        } else {
            return false;
        }
    }

    public static boolean isAFollowableFullFootballTeam(int leagueCategory) {
        return isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(leagueCategory) || isOneOfTheFootballLeagueCategoriesWith7TabTeamPage(leagueCategory);
    }

    public static boolean isAFollowableFullBasketballTeam(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_8TAB_TEAM_PAGE_BASKETBALL)
                || isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_BASKETBALL);
    }

    public static boolean isAFollowableFullBaseballTeam(int leagueCategory) {
        return isOneOfTheLeagueCategories(leagueCategory, ConstantsData.LEAGUE_CATEGORY_WITH_7TAB_TEAM_PAGE_BASEBALL);
    }

    public static boolean isAFollowableRegFootballTeam(int leagueCategory) {
        return isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory);
    }

    /**
     * Uses the regular-baseball detailed-page array rather than a team-page array.
     */
    public static boolean isAFollowableRegBaseballTeam(int leagueCategory) {
        return isOneOfTheRegBaseballLeagueCategoriesWithDetailedPage(leagueCategory);
    }

    /**
     * True if the category qualifies as a full team in any of the three sports. The sport itself
     * is not checked.
     */
    public static boolean isPlayerFollowable(int leagueCategory) {
        return isAFollowableFullFootballTeam(leagueCategory) || isAFollowableFullBasketballTeam(leagueCategory) || isAFollowableFullBaseballTeam(leagueCategory);
    }

    /**
     * Linear search over the array. A null array returns false instead of throwing.
     */
    private static boolean isOneOfTheLeagueCategories(int leagueCategory, int[] leagueCategoryArray) {
        if (leagueCategoryArray == null) {
            return false;
        }

        for (int i = 0; i < leagueCategoryArray.length; i++) {
            if (leagueCategory == leagueCategoryArray[i]) {
                return true;
            }
        }

        return false;
    }

    /**
     * Pulls the four phase timestamps from a player stat and delegates to the string overload.
     */
    public static String getMatchTimeFromPartiallyCoveredLeagues(PlayerStat match, boolean shortText) {
        String gamestarted = match.getGamestarted(), secondhalfstarted = match.getSecondhalfstarted(), secondhalfended = match.getSecondhalfended(), exstarted = match.getExstarted();

        return getMatchTimeFromPartiallyCoveredLeagues(gamestarted, secondhalfstarted, secondhalfended, exstarted, shortText);
    }

    /**
     * Same extraction from a match.
     */
    public static String getMatchTimeFromPartiallyCoveredLeagues(Match match, boolean shortText) {
        String gamestarted = match.getGamestarted(), secondhalfstarted = match.getSecondhalfstarted(), secondhalfended = match.getSecondhalfended(), exstarted = match.getExstarted();

        return getMatchTimeFromPartiallyCoveredLeagues(gamestarted, secondhalfstarted, secondhalfended, exstarted, shortText);
    }

    /**
     * Picks a phase from the timestamps present: second half ended, else second half started, else
     * first half. It then counts whole minutes since that phase began, measured against the
     * current time, and formats a clock string with a stoppage-time cap. `shortText` swaps exact
     * stoppage minutes for a "+" suffix. Every branch assigns the result, so the initial value is
     * never returned.
     */
    public static String getMatchTimeFromPartiallyCoveredLeagues(String gamestarted, String secondhalfstarted, String secondhalfended, String exstarted, boolean shortText) {
        Date nowUTCDate = new Date();
        String formattedScoreTime = "90'+";

        //End of Match
        if (secondhalfended != null && !secondhalfended.equals("")) {
            //Get match elapsed time and format.
            if (exstarted != null && !exstarted.isEmpty()) {
                Calendar exstartedTimeCal = Utils.convertUTCStringToCalendar(exstarted);
                long timeElapsedFromSecondHalfEnded = 90 + calculateTimeDifference(exstartedTimeCal.getTime(), nowUTCDate);

                if (timeElapsedFromSecondHalfEnded <= 120) {
                    formattedScoreTime = String.valueOf(timeElapsedFromSecondHalfEnded) + "'";
                } else if (shortText) {
                    formattedScoreTime = "120'+";
                } else {
                    formattedScoreTime = "120'";
                }
            } else {
                Calendar secondhalfendedTimeCal = Utils.convertUTCStringToCalendar(secondhalfended);
                long timeElapsedFromSecondHalfEnded = 90 + calculateTimeDifference(secondhalfendedTimeCal.getTime(), nowUTCDate);

                if (timeElapsedFromSecondHalfEnded <= 120) {
                    formattedScoreTime = String.valueOf(timeElapsedFromSecondHalfEnded) + "'";
                } else if (shortText) {
                    formattedScoreTime = "120'+";
                } else {
                    formattedScoreTime = "120'";
                }
            }
        }
        //second Half started
        else if (secondhalfstarted != null && !secondhalfstarted.equals("")) {
            //Get match elapsed time and format.
            Calendar secondhalfstartedTimeCal = Utils.convertUTCStringToCalendar(secondhalfstarted);
            // The second half counts from 45. Fifty minutes in gives 95, shown as "90+5'" in long
            // form or "90'+" in short form. Anything past 95 stays at "90+5'" in long form.
            long timeElapsedFromSecondHalfStarted = 45 + calculateTimeDifference(secondhalfstartedTimeCal.getTime(), nowUTCDate);
            if (timeElapsedFromSecondHalfStarted > 90) {
                if (timeElapsedFromSecondHalfStarted > 95) {
                    if (shortText) {
                        formattedScoreTime = "90'+";
                    } else {
                        formattedScoreTime = "90+5'";
                    }
                } else {
                    if (shortText) {
                        formattedScoreTime = "90'+";
                    } else {
                        formattedScoreTime = "90+" + String.valueOf(timeElapsedFromSecondHalfStarted - 90) + "'";
                    }
                }
            } else {
                formattedScoreTime = String.valueOf(timeElapsedFromSecondHalfStarted) + "'";
            }
        }
        //First Half started
        else {
            //Get match elapsed time and format.
            Calendar gamestartedTimeCal = Utils.convertUTCStringToCalendar(gamestarted);
            // The first half counts from 0. For example, 30 minutes gives "30'" and 48 gives
            // "45+3'". Past 50 minutes it returns "45+5'" or "45'+" at once.
            long timeElapsedFromFirstHalfStarted = calculateTimeDifference(gamestartedTimeCal.getTime(), nowUTCDate);
            if (timeElapsedFromFirstHalfStarted > 45) {
                if (timeElapsedFromFirstHalfStarted > 50) {
                    if (shortText) {
                        return "45'+";
                    } else {
                        return "45+5'";
                    }
                } else {
                    if (shortText) {
                        formattedScoreTime = "45'+";
                    } else {
                        formattedScoreTime = "45+" + String.valueOf(timeElapsedFromFirstHalfStarted - 45) + "'";
                    }
                }
            } else {
                formattedScoreTime = String.valueOf(timeElapsedFromFirstHalfStarted) + "'";
            }
        }

        return formattedScoreTime;
    }

    /**
     * convert UTC string dateTimeString to local calendar form.
     *
     * @param dateTimeString // UTC dateTimeString string from server.
     * @return Calendar // dateTimeString is converted to local calendar.
     */
    public static Calendar convertUTCStringToCalendar(String dateTimeString) {
        // Starts as the current time in the default zone. If parsing fails, that value is
        // returned, so elapsed-time callers see about 0 minutes.
        Calendar returnCalendar = Calendar.getInstance();

        try {
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The server string carries no zone, so it must be read as UTC. Otherwise it would be
            // taken as device-local time and the elapsed minutes would be off by the zone offset.
            dateformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = dateformat.parse(dateTimeString);

            returnCalendar.setTime(dateTime);
        } catch (ParseException e1) {
            Timber.d("convertTimeZoneError" + e1.toString());
        } catch (Exception e2) {

        }

        return returnCalendar;
    }

    /**
     * Minutes from the first argument to the second, using integer division that truncates toward
     * zero. For example, 150000 ms gives 2 and -90000 ms gives -1.
     */
    static long calculateTimeDifference(Date checkingTime, Date startTime) {
        long diff = startTime.getTime() - checkingTime.getTime();
        long minutes = diff / (60 * 1000);

        return minutes;
    }

    /**
     * Each `is...Empty` check treats null, or an id of -1, as an empty model.
     */
    public static boolean isRealmTeamSimpleEmpty(RealmTeamSimple realmTeamSimple) {
        return realmTeamSimple == null || realmTeamSimple.getId() == -1;
    }

    public static boolean isRealmTeamSimple2Empty(RealmTeamSimple2 realmTeamSimple2) {
        return realmTeamSimple2 == null || realmTeamSimple2.getId() == -1;
    }

    public static boolean isRealmLeagueSimpleEmpty(RealmLeagueSimple realmLeagueSimple) {
        return realmLeagueSimple == null || realmLeagueSimple.getId() == -1;
    }

    public static boolean isRealmPlayerSimpleEmpty(RealmPlayerSimple realmPlayerSimple) {
        return realmPlayerSimple == null || realmPlayerSimple.getId() == -1;
    }

    public static boolean isRealmPlayerSimple2Empty(RealmPlayerSimple2 realmPlayerSimple2) {
        return realmPlayerSimple2 == null || realmPlayerSimple2.getId() == -1;
    }

    /**
     * Weights a feed item for ad spacing. Null counts 0 and any non-league item counts 1. A league
     * block counts 0 with no matches, 1 with one match, 2 with two to four, and 3 with five or
     * more.
     */
    public static int numCountsToConsiderAds(VaryingInfo varyingInfo) {
        if (varyingInfo == null) {
            return 0;
        }

        if (varyingInfo instanceof LeagueMatch) {
            List<Match> matches = ((LeagueMatch) varyingInfo).getMatches();
            if (matches == null || matches.isEmpty()) {
                return 0;
            } else if (matches.size() == 1) {
                return 1;
            } else if (matches.size() < 5) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 1;
        }
    }

    /**
     * Adds each league block to the list, appending it or, for history loads, prepending it. It
     * keeps a weighted counter and inserts a native-ad placeholder when the counter crosses a
     * multiple of 6. `adFrequencyInt` carries the counter in from the previous batch. Returns how
     * many ads were inserted.
     */
    public static int insertAdsInBetweenVaryingInfo(List<VaryingInfo> varyingInfoList, List<LeagueMatch> leagueMatchList, boolean isTakenFromHistory, int adFrequencyInt) {
        int previousAdFrequencyInt = adFrequencyInt;
        int numAdsDone = 0;
        boolean considerAd = true;

        for (int i = 0; i < leagueMatchList.size(); i++) {
            LeagueMatch leagueMatch = leagueMatchList.get(i);

            if (isTakenFromHistory) {
                varyingInfoList.add(0, leagueMatch);
            } else {
                varyingInfoList.add(leagueMatch);
            }

            // While an ad is pending but blocked, the counter stops growing.
            if (considerAd) {
                adFrequencyInt += numCountsToConsiderAds(leagueMatch);
            }

            // In history mode the list is built backwards, so the day boundary is tested with the
            // first-entry flag instead of the last-team-match flag.
            boolean lastTeamForTheDayCheck = isTakenFromHistory ? leagueMatch.isThisTheFirstEntryOfTheDay() : leagueMatch.isThisTheLastTeamMatchOfTheDay();

            // An ad is due once the counter wraps around a multiple of 6
            if (previousAdFrequencyInt % 6 > (adFrequencyInt + 1) % 6) {
                // An ad is placed only after a foldable block or at a day boundary. Otherwise
                // `considerAd` is cleared and `previousAdFrequencyInt` is left unchanged, so the
                // same test holds again on the next block and the ad is retried there.
                if (!leagueMatch.isFoldable() && !lastTeamForTheDayCheck) {
                    considerAd = false;
                } else {
                    NativeAdPlaceHolder nativeAdPlaceholder = new NativeAdPlaceHolder();

                    if (isTakenFromHistory) {
                        if (!leagueMatch.isThisTheFirstEntryOfTheDay()) {

                        } else {
                            // In history mode, a first-of-day block moves the day-end marker onto
                            // the ad, except at i = 0. The marker is cleared on the next input
                            // block, if there is one.
                            if (i > 0) {
                                if (i < leagueMatchList.size() - 1) {
                                    leagueMatchList.get(i + 1).setThisTheLastEntryOfTheDay(false);
                                }
                                nativeAdPlaceholder.setShowsLastLeagueMatchIndicator(true);
                            }
                        }
                    } else {
                        if (!leagueMatch.isThisTheLastEntryOfTheDay()) {

                        } else {
                            // In forward mode, the day-end marker moves from the block to the ad
                            // placed after it, so only one of them shows it.
                            leagueMatch.setThisTheLastEntryOfTheDay(false);
                            nativeAdPlaceholder.setShowsLastLeagueMatchIndicator(true);
                        }
                    }

                    // The ad is added on the same side as the block it follows, which keeps it
                    // next to that block in both directions.
                    if (isTakenFromHistory) {
                        varyingInfoList.add(0, nativeAdPlaceholder);
                    } else {
                        varyingInfoList.add(nativeAdPlaceholder);
                    }
                    numAdsDone++;
                    considerAd = true;
                    // Both counters reset after each placed ad, so spacing restarts from the ad's
                    // position.
                    adFrequencyInt = 0;
                    previousAdFrequencyInt = 0;
                }
            } else {
                previousAdFrequencyInt = adFrequencyInt;
            }
        }

        return numAdsDone;
    }

    /**
     * Looks up a position by exact, case-sensitive match against the sport's long names and
     * returns the matching abbreviation. For example, basketball "point guard" gives "PG" and
     * "guard" gives "G". Unknown positions, unknown sports or a null position return "".
     */
    public static String twoLetterPosition(int sportsType, String position) {

        // A sport type of 0 is treated as sport type 1 before the lookup.
        if (sportsType == 0) {
            sportsType = 1;
        }

        String[] long_form = null;
        String[] short_form = null;
        if (sportsType == ConstantsData.BASEBALL) {
            long_form = new String[]{"starter", "reliever", "pitcher", "first base", "second base", "third base", "shortstop", "designated hitter", "infield", "right outfield", "left outfield", "center outfield", "outfield", "catcher"};
            short_form = new String[]{"SP", "RP", "P", "1B", "2B", "3B", "SS", "DH", "IF", "RF", "LF", "CF", "OF", "C"};
        } else if (sportsType == ConstantsData.BASKETBALL) {
            long_form = new String[]{"point guard", "shooting guard", "guard", "small forward", "power forward", "forward", "center"};
            short_form = new String[]{"PG", "SG", "G", "SF", "PF", "F", "C"};
        } else if (sportsType == ConstantsData.FOOTBALL) {
            long_form = new String[]{"forward", "midfielder", "defender", "keeper"};
            short_form = new String[]{"FW", "MF", "DF", "GK"};

            if (position == null) {
                return "";
            }

            // Football positions may list several roles. Only the text before the first comma is
            // used, so "midfielder,defender" gives "MF".
            position = position.split(",")[0];
        } else {
            return "";
        }

        for (int i = 0; i < long_form.length; i++) {
            if (long_form[i].equals(position)) {
                return short_form[i];
            }
        }

        return "";
    }

    /**
     * Turns `ConstantsData` info types into the short codes. Unknown values return "". The codes
     * overlap with the ones `getInfoTypeInt` reads, but that method does not accept "ne", "vo" or
     * "tr".
     */
    public static String getInfoTypeString(int infoType) {
        if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE) {
            return "le";
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM) {
            return "te";
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER) {
            return "pl";
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_MATCH) {
            return "ma";
        } else if (infoType == ConstantsData.INFOTYPE_SPORT) {
            return "sport";
        } else if (infoType == ConstantsData.INFOTYPE_TOP) {
            return "top";
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_NEWS) {
            return "ne";
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_VIDEOS) {
            return "vo";
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_TRANSFER) {
            return "tr";
        } else {
            return "";
        }
    }

    /**
     * Encodes sync settings as one number.
     * Image usage level 0, 1, 2 adds 30, 20, 10.
     * Push level 0, 1, 2 adds 3, 2, 1.
     * Theme type 1 adds 100.
     *
     * @param imageUsageLevel
     * @param pushLevel
     * @param themeType
     */
    public static int makeSettingsForSync(int imageUsageLevel, int pushLevel, int themeType) {
        // Each part occupies its own decimal place: hundreds for theme, tens for image usage, ones
        // for push. For example, image usage 1, push 2 and theme 1 give 20 + 1 + 100 = 121.
        // Out-of-range inputs add nothing, leaving a 0 in that place.
        int returnValue = 0;

        switch (imageUsageLevel) {
            case 0:
                returnValue += 30;
                break;
            case 1:
                returnValue += 20;
                break;
            case 2:
                returnValue += 10;
                break;
        }

        switch (pushLevel) {
            case 0:
                returnValue += 3;
                break;
            case 1:
                returnValue += 2;
                break;
            case 2:
                returnValue += 1;
                break;
        }

        switch (themeType) {
            case 1:
                returnValue += 100;
                break;
        }

        return returnValue;
    }
}
