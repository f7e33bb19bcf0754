/*
 * Carries the processed football stats to the screen: the match, the ordered stat records, and the
 * validity value set by updateInfo.
 */
package co.normetec.swips.details.match.stats.fo;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.BaseViewDataInterface;

import java.util.List;

public class MaStFoViewData implements BaseViewDataInterface
{
    Match match;
    List<MatchRecord> matchRecordList;
    /**
     * Stays 0 until setValiditiyCheck is called; a value of 0 or less makes the handler show its
     * no-data message.
     */
    int validitiyCheck;

    public MaStFoViewData(Match match, List<MatchRecord> matchRecordList)
    {
        this.match = match;
        this.matchRecordList = matchRecordList;
    }

    public Match getMatch()
    {
        return match;
    }

    public List<MatchRecord> getMatchRecordList()
    {
        return matchRecordList;
    }

    public int getValiditiyCheck()
    {
        return validitiyCheck;
    }

    public void setValiditiyCheck(int validitiyCheck)
    {
        this.validitiyCheck = validitiyCheck;
    }

    @Override
    public boolean isEmpty()
    {
        // The data counts as empty when the match or its status is missing, or when there are no
        // records.
        return match == null || match.getStatus_type() == null || matchRecordList == null || matchRecordList.isEmpty();
    }
}
