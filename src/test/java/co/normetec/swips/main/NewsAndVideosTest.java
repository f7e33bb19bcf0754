/*
 * Tests the news and videos tabs: each test clicks a tab in the tab bar and polls until the first
 * NvFrag in the activity's array lists items. It then reads rows on screen and the fragment's
 * original item list. A like is checked twice: on the row's counter right after the tap, and in
 * the data reloaded after a pull. The last test makes a like while StandIn is down, then follows
 * it through later refreshes.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.pull;
import static co.normetec.swips.main.MainScreen.rowNotYetLiked;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.main.newsandvideos.NvFrag;

import org.junit.Test;

/** B4 the news list with likes, B5 the video list with titles from the YouTube look-up. */
public class NewsAndVideosTest extends AppTest {

    private static News news(NvFrag page, String title) {
        // The loop runs over a copy, so a change to the fragment's list during iteration cannot
        // throw ConcurrentModificationException. The first news with an equal title is returned.
        for (VaryingInfo item : new ArrayList<>(page.getAllOriginal()))
            if (item instanceof News && title.equals(((News) item).getTitle())) return (News) item;
        throw new AssertionError("no news " + title);
    }

    /** Whether the list shows the news liked by this user, with the count the server gives. */
    private static boolean liked(NvFrag page, String title, int likes) {
        for (VaryingInfo item : new ArrayList<>(page.getAllOriginal()))
            if (item instanceof News && title.equals(((News) item).getTitle()))
                return ((News) item).getLike() == likes && ((News) item).getIs_liked() == 1;
        // False rather than an exception, so idleUntil keeps polling until the reload arrives.
        return false;
    }

    @Test
    public void myNewsListsTheFollowsNewsAndALikeIsKeptByTheServer() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        main.findViewById(R.id.tabBarNewsLayout).performClick();
        idleUntil("the news", () -> main.newsFragments != null && count(main.newsFragments[0]) > 0);
        NvFrag news = main.newsFragments[0];
        String shown = textsIn(news.getView());
        assertTrue(shown, shown.contains("Northbridge United wins late thriller"));

        // An unliked row is needed so the tap adds a like instead of removing one.
        View row = rowNotYetLiked(MainScreen.list(news));
        String title = ((TextView) row.findViewById(R.id.tVNewsAndVideoTitle)).getText().toString();
        TextView likes = row.findViewById(R.id.tVNumLikes);
        // The counter must show digits only, or parseInt throws.
        int before = Integer.parseInt(likes.getText().toString());
        row.findViewById(R.id.cBLikeCheckBox).performClick();
        settle();
        // The row's counter goes up by one at once, without a reload.
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // The list read again from the server carries the like.
        settle();
        pull(news.getView().findViewById(R.id.refreshNews));
        idleUntil("the like from the server", () -> liked(news, title, before + 1));
    }

    @Test
    public void myVideosShowTitlesFromTheYoutubeLookUp() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        main.findViewById(R.id.tabBarVodsLayout).performClick();
        idleUntil("the videos", () -> main.videosFragments != null && count(main.videosFragments[0]) > 0);
        NvFrag videos = main.videosFragments[0];
        assertTrue(textsIn(videos.getView()).contains("Premier Division: Press conference"));
        // The backend gives the last video no title; YouTube's look-up does.
        RecyclerView list = MainScreen.list(videos);
        idleUntil("the looked-up title", () -> {
            // Off-screen rows have no views for textsIn to read, so each poll scrolls the last row
            // into view.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return textsIn(videos.getView()).contains("Highlights: Riverside Athletic vs Eastvale Rovers");
        });
    }

    @Test
    public void aLikeTheServerDidNotGetIsSentAgainWithTheNextRefresh() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        main.findViewById(R.id.tabBarNewsLayout).performClick();
        idleUntil("the news", () -> main.newsFragments != null && count(main.newsFragments[0]) > 0);
        NvFrag news = main.newsFragments[0];
        View row = rowNotYetLiked(MainScreen.list(news));
        String title = ((TextView) row.findViewById(R.id.tVNewsAndVideoTitle)).getText().toString();

        StandIn.down();
        try {
            row.findViewById(R.id.cBLikeCheckBox).performClick();
            // Polls until the news id appears in the activity's failed-like string at index 3.
            idleUntil("the like kept to resend", () -> main.likeFailedString[3].contains(String.valueOf(news(news, title).getId())));
        } finally {
            StandIn.up();
        }
        pull(news.getView().findViewById(R.id.refreshNews));
        settle();
        // The second pull reads the list again after the first pull's work has settled. The poll
        // below can therefore see the count held after the resend.
        pull(news.getView().findViewById(R.id.refreshNews));
        // The server back up is a fresh one: the resent like is the only one it has.
        idleUntil("the like from the server", () -> liked(news, title, 1));
    }
}
