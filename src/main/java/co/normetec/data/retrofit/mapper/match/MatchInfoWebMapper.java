/*
 * Converts a web match-info record into the domain MatchInfo, or returns null when the input or
 * its id is missing. Plain fields such as season, round, referee, the conf and div values and
 * standing availability are copied as they are, nulls included. League, teams, ranks, spectators
 * and the played, w, d and l counters are set only when present, so the domain defaults stay in
 * place for absent ones. The mapper holds no state.
 */
package co.normetec.data.retrofit.mapper.match;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.retrofit.model.match.MatchInfoWeb;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * MatchInfoWebMapper class transforms MatchInfoWeb to MatchInfo
 */
@Singleton
public class MatchInfoWebMapper {

    /**
     * Constructor.
     */
    @Inject
    MatchInfoWebMapper(){

    }

    /**
     * MatchInfoWeb to MatchInfo object transformer method.
     * @param matchInfoWeb is MatchInfoWeb.
     * @return MatchInfo.
     */
    public MatchInfo transform(MatchInfoWeb matchInfoWeb) {
        MatchInfo matchInfo;

        if (matchInfoWeb != null) {

            // Without an id no object is built, and the caller receives null just as for a null
            // input.
            if (matchInfoWeb.getId() != null) {
                matchInfo = new MatchInfo();

                matchInfo.setId(matchInfoWeb.getId());

                // These guarded setters leave the domain value untouched when the web value is
                // null, unlike the unguarded copies below, which pass nulls through.
                if(matchInfoWeb.getLeague() != null) matchInfo.setLeague(matchInfoWeb.getLeague());
                if(matchInfoWeb.getTeam1() != null) matchInfo.setTeam1(matchInfoWeb.getTeam1());
                if(matchInfoWeb.getTeam2() != null) matchInfo.setTeam2(matchInfoWeb.getTeam2());


                matchInfo.setSeason(matchInfoWeb.getSeason());
                matchInfo.setRound(matchInfoWeb.getRound());
                matchInfo.setInfo(matchInfoWeb.getInfo());
                matchInfo.setReferee(matchInfoWeb.getReferee());
                matchInfo.setBroadcast(matchInfoWeb.getBroadcast());
                matchInfo.setStartdate(matchInfoWeb.getStartdate());
                matchInfo.setStadium(matchInfoWeb.getStadium());
                matchInfo.setStadium(matchInfo.getStadium());

                // The spectator value is handed to
                // SessionDataRepository.parseIntReturnZeroIfFailed only when present; when it is
                // absent, the domain field keeps its default.
                if(matchInfoWeb.getSpectators() != null)
                matchInfo.setSpectators(SessionDataRepository.parseIntReturnZeroIfFailed(matchInfoWeb.getSpectators()));
                matchInfo.setConf1(matchInfoWeb.getConf1());
                matchInfo.setConf2(matchInfoWeb.getConf2());
                matchInfo.setDiv1(matchInfoWeb.getDiv1());
                matchInfo.setDiv2(matchInfoWeb.getDiv2());
                 matchInfo.setStanding_available(matchInfoWeb.getStanding_available());

                // Ranks are stored as the text returned by toString, so the domain side receives
                // strings whatever type the web model holds.
                if(matchInfoWeb.getRank1() != null) matchInfo.setRank1(matchInfoWeb.getRank1().toString());
                if(matchInfoWeb.getRank2() != null) matchInfo.setRank2(matchInfoWeb.getRank2().toString());
                if(matchInfoWeb.getPlayed1() != null) matchInfo.setPlayed1(matchInfoWeb.getPlayed1());
                if(matchInfoWeb.getPlayed2() != null) matchInfo.setPlayed2(matchInfoWeb.getPlayed2());
                if(matchInfoWeb.getW1() != null) matchInfo.setW1(matchInfoWeb.getW1());
                if(matchInfoWeb.getW2() != null) matchInfo.setW2(matchInfoWeb.getW2());
                if(matchInfoWeb.getD1() != null) matchInfo.setD1(matchInfoWeb.getD1());
                if(matchInfoWeb.getD2() != null) matchInfo.setD2(matchInfoWeb.getD2());
                if(matchInfoWeb.getL1() != null) matchInfo.setL1(matchInfoWeb.getL1());
                if(matchInfoWeb.getL2() != null) matchInfo.setL2(matchInfoWeb.getL2());



            } else {
                matchInfo = null;
            }

        } else {
            matchInfo = null;
        }

        return matchInfo;
    }



}
