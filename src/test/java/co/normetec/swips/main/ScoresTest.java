/*
 * Drives the scores section of MainActivity by date. openScores taps the fixtures tab, waits for
 * the pager's fragments and a filled list, and returns the chosen page's fragment; OngoingOnlyTest
 * uses it too. The tests work out days from the league cards the fragment holds (days, day, onTop)
 * and compare the date header over the list with them. They scroll to both ends, jump back to
 * today, pick a date on the calendar popup, fold a league card and check the intent a tapped match
 * starts.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.firstVisible;
import static co.normetec.swips.main.MainScreen.list;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.tap;
import static co.normetec.swips.main.MainScreen.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeSet;

import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.scores.ScoresFragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;

/** B2: scores and fixtures by date. Pages: 0 my scores, then football, basketball and baseball. */
public class ScoresTest extends AppTest {

    static ScoresFragment openScores(MainActivity main, int page) {
        main.findViewById(R.id.tabBarFixturesLayout).performClick();
        // scoresFragments is filled only once the section opens; waiting on element 0 keeps the
        // array lookup below from hitting null.
        idleUntil("the scores pages", () -> main.scoresFragments != null && main.scoresFragments[0] != null);
        main.mainActivityViewPager.setCurrentItem(page);
        ScoresFragment scores = main.scoresFragments[page];
        // More than one entry must be present before the fragment is handed back, so callers see
        // loaded scores.
        idleUntil("scores of page " + page, () -> count(scores) > 1);
        return scores;
    }

    /** The local days (yyyyMMdd) of the league cards the page holds. */
    private static TreeSet<String> days(ScoresFragment scores) {
        // The loop runs over a copy of getAllOriginal, a snapshot of the fragment's items at this
        // moment.
        TreeSet<String> days = new TreeSet<>();
        for (VaryingInfo item : new ArrayList<>(scores.getAllOriginal()))
            if (item instanceof LeagueMatch) days.add(((LeagueMatch) item).getLocalYYMMDD());
        return days;
    }

    /** The local day (yyyy-MM-dd, as the cards hold it) plusDays from today. */
    private static String day(int plusDays) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years, so day(1) on the last day of a month gives the
        // first of the next.
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        // Locale.US keeps ASCII digits, and zero-padded yyyy-MM-dd strings sort in the same order
        // as the dates, which the TreeSet comparisons here rely on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static Date parse(String day) {
        try {
            // The text is parsed at midnight in the default time zone; a malformed day fails the
            // test through AssertionError instead of a checked exception.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** The day as the header over the list shows it in English, e.g. "DECEMBER 5". */
    private static String onTop(String day) {
        // Locale.ENGLISH on both the formatting and the upper-casing keeps the text independent of
        // the device locale; the pattern d gives the day without a leading zero.
        return new SimpleDateFormat("MMMM d", Locale.ENGLISH).format(parse(day)).toUpperCase(Locale.ENGLISH);
    }

    @Test
    public void myScoresShowTheDaysAroundTodayAndScrollingMovesBetweenThem() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        ScoresFragment scores = openScores(main, 0);

        String shown = textsIn(scores.getView());
        // Both teams must be on screen, and a line with only a minute shows that at least one
        // match is running.
        assertTrue(shown, shown.contains("Kingsport City") && shown.contains("Northbridge United") && shown.matches("(?s).*\\n\\d+'\\n.*"));
        // Past and coming days are loaded; the list opens on today (or the next day with matches).
        TreeSet<String> days = days(scores);
        // There must be days strictly before and strictly after today, so a page holding only
        // today's matches fails.
        assertTrue(days.first().compareTo(day(0)) < 0 && days.last().compareTo(day(0)) > 0);
        TextView header = scores.getView().findViewById(R.id.date);
        // ceiling gives today if it has cards, else the next day that has them; the check above
        // guarantees a later day, so it is not null here.
        String landing = onTop(days.ceiling(day(0)));
        assertEquals(landing, header.getText().toString());

        RecyclerView list = list(scores);
        // Scrolling far past either end pins the list to its last, then its first card, so the
        // header must show the last, then the first day.
        list.scrollBy(0, 20000);
        settle();
        assertEquals(onTop(days.last()), header.getText().toString());
        list.scrollBy(0, -40000);
        settle();
        assertEquals(onTop(days.first()), header.getText().toString());

        // moveToToday must bring back the same landing day that opening the page showed.
        scores.getView().findViewById(R.id.moveToToday).performClick();
        settle();
        assertEquals(landing, header.getText().toString());
    }

    @Test
    public void aDayPickedOnTheCalendarComesToTheTop() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        ScoresFragment scores = openScores(main, 0);
        // higher gives the first day strictly after today; if there were none it would be null,
        // and parse would fail.
        String later = days(scores).higher(day(0));

        scores.getView().findViewById(R.id.calendar).performClick();
        // The calendar button opens a popup held by MainActivity, not by the fragment.
        assertTrue(main.calendarPopupWindow.isShowing());
        MaterialCalendarView calendar = main.calendarPopupWindow.getContentView().findViewById(R.id.calendarView);
        // pick goes through the calendar's own click handling, so the app's listener reacts as it
        // would to a tap.
        pick(calendar, CalendarDay.from(parse(later)));

        // The popup closes on a pick, but the header may change later, hence idleUntil below
        // instead of a direct check.
        assertFalse(main.calendarPopupWindow.isShowing());
        TextView header = scores.getView().findViewById(R.id.date);
        idleUntil("the picked day on top", () -> onTop(later).equals(header.getText().toString()));
    }

    @Test
    public void aSportsPageListsItsLeaguesAndALeaguesCardFolds() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        ScoresFragment basketball = openScores(main, 2);

        // Every league card on page 2, the basketball page, must carry sport code 23.
        for (VaryingInfo item : new ArrayList<>(basketball.getAllOriginal()))
            if (item instanceof LeagueMatch) assertEquals(23, ((LeagueMatch) item).getSport());

        View fold = firstVisible(list(basketball), R.id.leCaHeaderFold_iv);
        // Walks up from the fold icon until an ancestor contains the card's match list, so the
        // check does not depend on how deeply the icon is nested.
        View card = (View) fold.getParent();
        while (card.findViewById(R.id.leCaMatches_rv) == null) card = (View) card.getParent();
        View matches = card.findViewById(R.id.leCaMatches_rv);
        assertEquals(View.VISIBLE, matches.getVisibility());
        fold.performClick();
        settle();
        // folded reads the data model rather than the view: some LeagueMatch must now report
        // isFolded.
        assertTrue(folded(basketball));
    }

    @Test
    public void tappingAMatchOpensItsMatchCentre() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        ScoresFragment scores = openScores(main, 0);

        tap(scores.getView(), "Kingsport City");
        Intent match = nextStarted();
        assertEquals(DetailedActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(5, match.getIntExtra("infoType", 0));
        // The tapped team may be on either side of the match, so either name extra may hold it.
        assertTrue("Kingsport City".equals(match.getStringExtra("team1Name")) || "Kingsport City".equals(match.getStringExtra("team2Name")));
        assertTrue(match.getIntExtra("infoId", 0) > 0);
    }

    /**
     * True if any league card is folded, not necessarily the one tapped.
     */
    private static boolean folded(ScoresFragment scores) {
        for (VaryingInfo item : new ArrayList<>(scores.getAllOriginal()))
            if (item instanceof LeagueMatch && ((LeagueMatch) item).isFolded()) return true;
        return false;
    }

    /** A tap on a day of the calendar: the calendar selects it and tells its listener. */
    private static void pick(MaterialCalendarView calendar, CalendarDay day) {
        try {
            // onDateClicked is private in MaterialCalendarView, so it is looked up and made
            // accessible through reflection, then called with the day and true.
            java.lang.reflect.Method clicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
            clicked.setAccessible(true);
            clicked.invoke(calendar, day, true);
        } catch (ReflectiveOperationException e) {
            // If the library's method is missing or renamed, the test fails with AssertionError.
            throw new AssertionError(e);
        }
    }
}
