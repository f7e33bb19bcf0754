/*
 * Holds the match and the raw football stat entries downloaded for it, as input to
 * MaStFoFragHandler. updateInfo reads the package-private fields directly. The list may be null,
 * which the pre-processing check treats like an empty list.
 */
package co.normetec.swips.details.match.stats.fo;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;

import java.util.List;

public class MaStFoServerData
{
    Match match;
    List<RawMatchStatFootball> rawMatchStatFootballList;

    public MaStFoServerData(Match match, List<RawMatchStatFootball> rawMatchStatFootballList)
    {
        this.match = match;
        this.rawMatchStatFootballList = rawMatchStatFootballList;
    }

    public Match getMatch()
    {
        return match;
    }

    public List<RawMatchStatFootball> getRawMatchStatFootballList()
    {
        return rawMatchStatFootballList;
    }
}
