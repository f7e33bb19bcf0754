/*
 * Holds what the basketball match facts page shows: two team stat objects, six-slot score strings
 * per team, stat rows, an overtime flag, and the match, highlights flag and live videos passed in.
 * The getters return the live objects and arrays, so MaFaBkFragHandler fills them in place rather
 * than through setters.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaFaBkViewData implements BaseViewDataInterface {

    MatchStatBasketball team1Stat;
    MatchStatBasketball team2Stat;
    Match match;
    /**
     * Six slots start empty so periods with no data show blank; updateInfo fills slots 0-3 with
     * quarters, slot 4 with overtime or total, and slot 5 with the total when there is overtime.
     */
    String[] team1Scores = {"", "", "", "", "", ""};
    String[] team2Scores = {"", "", "", "", "", ""};
    /**
     * Stays empty until lastProcess appends the stat rows.
     */
    List<MatchRecord> matchRecordList;
    boolean overTime;
    boolean hasHighlights;
    List<Video> liveVideoList;


    public MaFaBkViewData(Match match, boolean hasHighlights, List<Video> liveVideoList) {
        team1Stat = new MatchStatBasketball();
        team2Stat = new MatchStatBasketball();
        matchRecordList = new ArrayList<>();
        this.match = match;
        this.hasHighlights = hasHighlights;
        this.liveVideoList = liveVideoList;
    }

    public MatchStatBasketball getTeam1Stat() {
        return team1Stat;
    }

    public MatchStatBasketball getTeam2Stat() {
        return team2Stat;
    }

    public String[] getTeam1Scores() {
        return team1Scores;
    }

    public String[] getTeam2Scores() {
        return team2Scores;
    }

    public List<MatchRecord> getMatchRecordList() {
        return matchRecordList;
    }

    public Match getMatch() {
        return match;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    public boolean isHasHighlights() {
        return hasHighlights;
    }

    public List<Video> getLiveVideoList() {
        return liveVideoList;
    }

    @Override
    public boolean isEmpty() {
        // Only the stat rows count here, so view data with filled scores but no rows is still
        // empty.
        return matchRecordList.isEmpty();
    }
}
