/*
 * Builds Team domain objects from a bare id, a DetailedTeam or a full TeamWeb, returning null
 * whenever the source or its id is missing. The DetailedTeam path only unwraps its team and hands
 * it to another overload, so all field copying happens in transform(TeamWeb). Several counts and
 * rankings that arrive as integers are stored on Team as strings.
 */
package co.normetec.data.retrofit.mapper;

import co.normetec.data.retrofit.model.TeamWeb;
import co.normetec.data.storage.model.detailed.DetailedTeam;
import co.normetec.domain.entities.timeInvariant.Team;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TeamWebMapper {

    LeagueWebMapper mLeagueWebMapper;

    @Inject
    TeamWebMapper(LeagueWebMapper leagueWebMapper) {
        this.mLeagueWebMapper = leagueWebMapper;
    }

//    Preview Team Mapper
/////////////////////////////////////////////////////////////////////////////////////////////////////

//    research_team_id to Team
    public Team transform(Integer research_team_id) {
        Team team;

        // A null id gives null; otherwise the Team holds only the id, so 12 yields a Team with id
        // 12 and nothing else set.
        if (research_team_id != null) {
            team = new Team();
            team.setId(research_team_id);
        } else {
            team = null;
        }
        return team;
    }

    public Team transform(DetailedTeam tdt) {
        Team t;

        if(tdt != null){
            // Delegates to the overload matching tdt.getTeam(), whose null checks decide whether a
            // Team comes back.
            t = this.transform(tdt.getTeam());
        }else{
            t = null;
        }
        return t;
    }

//    Common Mapper
/////////////////////////////////////////////////////////////////////////////////////////////////////

//    TeamWeb => Team
    public Team transform(TeamWeb teamsWeb) {
        Team team;

        // Without an id the whole TeamWeb maps to null, whatever other fields it carries.
        if (teamsWeb != null && teamsWeb.getId() != null) {
            team = new Team();
            team.setId(teamsWeb.getId());
            // League, country and capacity are set only when non-null, so Team's own values
            // survive; the other fields are copied unconditionally.
            if (teamsWeb.getLeague() != null) team.setLeague(teamsWeb.getLeague());
            if (teamsWeb.getCountry() != null) team.setCountry(teamsWeb.getCountry());
            team.setName(teamsWeb.getName());
            team.setName_ko(teamsWeb.getNameKo());
            team.setName_th(teamsWeb.getNameTh());
            team.setMid_name(teamsWeb.getMidName());
            team.setMid_name_ko(teamsWeb.getMidNameKo());
            team.setMid_name_th(teamsWeb.getMidNameTh());
            team.setShort_name(teamsWeb.getShortName());
            team.setManager(teamsWeb.getManager());
            team.setColor(teamsWeb.getColor());
            if (teamsWeb.getFounded() != null)
                team.setFounded(Integer.toString(teamsWeb.getFounded()));
            team.setCity(teamsWeb.getCity());
            if (teamsWeb.getCapacity() != null) team.setCapacity(teamsWeb.getCapacity());
            // A value of -1 marks an absent count: both -1 and null leave the field unset, and any
            // other number becomes its decimal string, so 3 gives "3". The comparison with -1
            // unboxes the Integer, making it a numeric test. The same rule applies below to
            // competition champions, appearance and FIFA ranking.
            if (teamsWeb.getNoChampions() != null && teamsWeb.getNoChampions() != -1)
                team.setNo_champions(Integer.toString(teamsWeb.getNoChampions()));
            if (teamsWeb.getNoCompChampions() != null && teamsWeb.getNoCompChampions() != -1)
                team.setNoCompChampions(Integer.toString(teamsWeb.getNoCompChampions()));
            team.setNoCompChampionsDesc(teamsWeb.getNoCompChampionsDesc());
            team.setStadium(teamsWeb.getStadium());
            team.setSocial(teamsWeb.getSocial());
            team.setLast_rank(teamsWeb.getLastRank());
            team.setCompetitionId(teamsWeb.getCompetitionId());
            team.setCompetitionName(teamsWeb.getCompetitionName());
            team.setCompetitionStartDate(teamsWeb.getCompetitionStartdate());
            team.setCompetitionEndDate(teamsWeb.getCompetitionEnddate());
            if (teamsWeb.getAppearance() != null && teamsWeb.getAppearance() != -1)
                team.setAppearance(Integer.toString(teamsWeb.getAppearance()));
            team.setAppearanceDesc(teamsWeb.getAppearanceDesc());
            team.setBestResult(teamsWeb.getBestResult());
            team.setBestResultDesc(teamsWeb.getBestResultDesc());
            team.setLastResult(teamsWeb.getLastResult());
            team.setLastResultDesc(teamsWeb.getLastResultDesc());
            if (teamsWeb.getFifaRanking() != null && teamsWeb.getFifaRanking() != -1)
                team.setFifaRanking(Integer.toString(teamsWeb.getFifaRanking()));
        } else {
            team = null;
        }

        return team;
    }
}
