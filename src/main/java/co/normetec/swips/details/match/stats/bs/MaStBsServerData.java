/*
 * Carries what the server returns for one match's stats screen: the Match, its list of raw
 * per-player stat rows, and two strings for batter and pitcher. All values are set once in the
 * constructor and read back through getters, with no copying or checks.
 */
package co.normetec.swips.details.match.stats.bs;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.util.List;

public class MaStBsServerData {

    Match match;

    List<RawMatchStatBasketball> rawMatchStatBasketballList;

    String batter;
    String pitcher;

    public MaStBsServerData(Match match, List<RawMatchStatBasketball> rawMatchStatBasketballList, String batter, String pitcher) {
        this.match = match;
        this.rawMatchStatBasketballList = rawMatchStatBasketballList;
        this.batter = batter;
        this.pitcher = pitcher;
    }


    public Match getMatch() {
        return match;
    }

    public List<RawMatchStatBasketball> getRawMatchStatBasketballList() {
        return rawMatchStatBasketballList;
    }

    public String getBatter() {
        return batter;
    }

    public String getPitcher() {
        return pitcher;
    }
}
