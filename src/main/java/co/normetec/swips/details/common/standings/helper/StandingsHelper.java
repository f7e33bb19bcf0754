/*
 * Holds one standings group: a conference name, a division name, the matching English names, and
 * the list of team standings that belong to it. Teams are appended one at a time, and the live
 * list is handed out for reading and changing. compareTo gives an order by conference and then
 * division.
 */
package co.normetec.swips.details.common.standings.helper;

import co.normetec.domain.entities.timeVariant.matchCommon.Standings;

import java.util.ArrayList;
import java.util.List;

public class StandingsHelper implements Comparable<StandingsHelper> {
    boolean isThisWildcard;
    String conferenceName;
    String divisionName;
    String divisionNameEnglish;
    String conferenceNameEnglish;
    /**
     * Teams stay in the order addTeamStandings was called, because nothing here sorts them. The
     * getter returns this same list, so edits made through it change this group.
     */
    List<Standings> standingsList;
    int firstTeamRankInTotal;

    public StandingsHelper() {
        this.standingsList = new ArrayList<Standings>();
    }

    public boolean isThisWildcard() {
        return isThisWildcard;
    }

    public void setThisWildcard(boolean thisWildcard) {
        isThisWildcard = thisWildcard;
    }

    public String getConferenceNameEnglish() {
        return conferenceNameEnglish;
    }

    public void setConferenceNameEnglish(String conferenceNameEnglish) {
        this.conferenceNameEnglish = conferenceNameEnglish;
    }

    public String getDivisionNameEnglish() {
        return divisionNameEnglish;
    }

    public void setDivisionNameEnglish(String divisionNameEnglish) {
        this.divisionNameEnglish = divisionNameEnglish;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public List<Standings> getStandingsList() {
        return standingsList;
    }

    public void addTeamStandings(Standings teamStandings) {
        this.standingsList.add(teamStandings);
    }

    public int getFirstTeamRankInTotal() {
        return firstTeamRankInTotal;
    }

    public void setFirstTeamRankInTotal(int firstTeamRankInTotal) {
        this.firstTeamRankInTotal = firstTeamRankInTotal;
    }

    @Override
    public int compareTo(StandingsHelper s2) {
        // Uses the display-name fields, not the English ones. For example, ("East", "North") comes
        // before ("West", "Atlantic") because the conferences differ, while two "East" groups are
        // ordered by division.
        if (this.conferenceName.equals(s2.getConferenceName()))
            return this.divisionName.compareTo(s2.getDivisionName());
        else
            return this.conferenceName.compareTo(s2.getConferenceName());
    }
}
