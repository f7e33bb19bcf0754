/*
 * Builds the football preview fixture entity. League and both teams are converted by the injected
 * LeagueWebMapper and TeamWebMapper, and managers, colours, match id, round, tournament, pType and
 * start date are copied straight from the web model. The two helper mappers are supplied once
 * through the constructor and reused on every call.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.LeagueWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtFixtureWeb;
import co.normetec.domain.entities.preview.PreviewFtFixture;

import javax.inject.Inject;

public class PreviewFtFixtureWebMapper {

    LeagueWebMapper mLeagueWebMapper;
    TeamWebMapper mTeamWebMapper;

    @Inject
    public PreviewFtFixtureWebMapper(LeagueWebMapper leagueWebMapper, TeamWebMapper teamWebMapper) {
        mLeagueWebMapper = leagueWebMapper;
        mTeamWebMapper = teamWebMapper;
    }

    /**
     * Null input gives null. Otherwise an entity is always created and every field is set even
     * when its web value is null, so null league or team objects are passed on for the helper
     * mappers to deal with.
     */
    public PreviewFtFixture transform(PreviewFtFixtureWeb previewFtFixtureWeb){
        PreviewFtFixture previewFtFixture = null;
        if(previewFtFixtureWeb != null){
            previewFtFixture = new PreviewFtFixture();
            previewFtFixture.setLeague(mLeagueWebMapper.transform(previewFtFixtureWeb.getLeague()));
            previewFtFixture.setTeam1(mTeamWebMapper.transform(previewFtFixtureWeb.getTeam1()));
            previewFtFixture.setTeam2(mTeamWebMapper.transform(previewFtFixtureWeb.getTeam2()));

            previewFtFixture.setTe1Manager(previewFtFixtureWeb.getTe1Manager());
            previewFtFixture.setTe2Manager(previewFtFixtureWeb.getTe2Manager());

            previewFtFixture.setTe1Color(previewFtFixtureWeb.getTe1Color());
            previewFtFixture.setTe2Color(previewFtFixtureWeb.getTe2Color());

            previewFtFixture.setMatchId(previewFtFixtureWeb.getMatchId());
            previewFtFixture.setRound(previewFtFixtureWeb.getRound());
            previewFtFixture.setTournament(previewFtFixtureWeb.getTournament());
            previewFtFixture.setpType(previewFtFixtureWeb.getPType());
            previewFtFixture.setStartdate(previewFtFixtureWeb.getStartdate());
        }
        return previewFtFixture;
    }


}
