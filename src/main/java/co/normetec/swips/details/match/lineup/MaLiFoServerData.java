/*
 * Carries one server response for the lineup screen: the match, its detailed and C lineup lists,
 * match incidents, a confirmed status and a lineup class. MaLiFoFragHandler reads these both
 * through the getters and through the package-visible fields.
 */
package co.normetec.swips.details.match.lineup;

import co.normetec.domain.entities.timeVariant.matchCommon.CMatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;

import java.util.List;

public class MaLiFoServerData{
    Match match;
    /**
     * Either list may be null. showSpecialMsgPreProcessing treats null like empty, and updateInfo
     * uses the C list only when it is non-empty.
     */
    List<MatchLineups> matchLineupsList;
    List<CMatchLineups> cMatchLineupsList;
    /**
     * Copied into the view data, where it is replaced by 1 whenever the C lineup is used.
     */
    int confirmedStatus;
    /**
     * Incidents from which updatePlayerStatus derives cards, goals and substitutions.
     */
    List<MatchDetails> matchDetailsList;
    int lineupClass;

    public MaLiFoServerData(Match match, List<MatchLineups> matchLineupsList, List<CMatchLineups> cMatchLineupsList, int confirmedStatus, List<MatchDetails> matchDetailsList, int lineupClass){
        this.match = match;
        this.matchLineupsList = matchLineupsList;
        this.cMatchLineupsList = cMatchLineupsList;
        this.confirmedStatus = confirmedStatus;
        this.matchDetailsList = matchDetailsList;
        this.lineupClass = lineupClass;
    }

    public Match getMatch(){
        return match;
    }

    public List<MatchLineups> getMatchLineupsList(){
        return matchLineupsList;
    }

    public List<CMatchLineups> getcMatchLineupsList(){
        return cMatchLineupsList;
    }

    public int getConfirmedStatus(){
        return confirmedStatus;
    }

    public List<MatchDetails> getMatchDetailsList(){
        return matchDetailsList;
    }

    public int getLineupClass(){
        return lineupClass;
    }
}
