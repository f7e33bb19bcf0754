/*
 * Holds one match-info server response: the match, its info, the head-to-head list, the recent
 * matches of each side and a ref string. The constructor sets every field, and there are no
 * setters. MaInFragHandler.updateInfo reads it through the getters.
 */
package co.normetec.swips.details.match.info;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;

import java.util.List;

public class MaInServerData {
    Match match;
    MatchInfo matchInfo;
    List<Match> head_to_head;
    List<Match> home_recents, away_recents;
    String ref;

    /**
     * Lists are kept by reference, not copied, so later changes made by the caller show through;
     * any argument may be null.
     */
    public MaInServerData(Match match, MatchInfo matchInfo, List<Match> head_to_head, List<Match> home_recents, List<Match> away_recents, String ref) {
        this.match = match;
        this.matchInfo = matchInfo;
        this.head_to_head = head_to_head;
        this.home_recents = home_recents;
        this.away_recents = away_recents;
        this.ref = ref;
    }

    public Match getMatch() {return match;}

    public MatchInfo getMatchInfo() {return matchInfo;}

    public List<Match> getHead_to_head() {return head_to_head;}

    public List<Match> getHome_recents() {return home_recents;}

    public List<Match> getAway_recents() {return away_recents;}

    public String getRef() {return ref;}
}
