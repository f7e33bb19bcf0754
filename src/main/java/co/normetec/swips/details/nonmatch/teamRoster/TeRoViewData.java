/*
 * Output of TeRoFragHandler that TeRoFrag passes to the adapter: the sport type, the national-team
 * and text-only flags, and the flat list of header strings and players.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseViewDataInterface;

import java.util.List;

public class TeRoViewData implements BaseViewDataInterface
{
    int sportType;
    boolean isNationalTeam;
    boolean showTextOnly;

    /**
     * Stays null for sports other than football, basketball and baseball, because
     * createStringObjectList sets it only for those three.
     */
    List<Object> playersAndTitles;

    public TeRoViewData(int sportType, boolean isNationalTeam, boolean showTextOnly)
    {
        this.sportType = sportType;
        this.isNationalTeam = isNationalTeam;
        this.showTextOnly = showTextOnly;
    }

    public int getSportType()
    {
        return sportType;
    }

    public boolean isNationalTeam()
    {
        return isNationalTeam;
    }

    public boolean isShowTextOnly() {
        return showTextOnly;
    }

    public List<Object> getPlayersAndTitles()
    {
        return playersAndTitles;
    }

    public void setPlayersAndTitles(List<Object> playersAndTitles)
    {
        this.playersAndTitles = playersAndTitles;
    }

    /**
     * For the three supported sports the list always contains at least the headers, so it is not
     * empty even when no player matched a position.
     */
    @Override
    public boolean isEmpty() {
        return DomainUtils.isNullOrEmptyList(playersAndTitles);
    }
}
