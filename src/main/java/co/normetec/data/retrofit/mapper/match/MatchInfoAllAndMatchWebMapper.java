/*
 * Builds a combined match view from the web model by handing each part to an injected mapper. The
 * main match and the recentvs, team1 and team2 lists go through MatchWebMapper, and the info block
 * goes through MatchInfoWebMapper. Each part is mapped only when present, and the domain field
 * stays unset otherwise. Both mappers must be supplied through the constructor before transform is
 * called.
 */
package co.normetec.data.retrofit.mapper.match;

import co.normetec.data.retrofit.model.match.MatchInfoAllAndMatchWeb;
import co.normetec.domain.entities.MatchInfoAllAndMatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * MatchInfoAllAndMatchWebMapper class transforms MatchInfoAllAndMatchWeb to MatchInfoAllAndMatch.
 */
@Singleton
public class MatchInfoAllAndMatchWebMapper {
    MatchWebMapper mMatchWebMapper;
    MatchInfoWebMapper mMatchInfoWebMapper;

    @Inject
    MatchInfoAllAndMatchWebMapper(MatchWebMapper matchWebMapper, MatchInfoWebMapper matchInfoWebMapper){
        mMatchWebMapper = matchWebMapper;
        mMatchInfoWebMapper = matchInfoWebMapper;
    }

    /**
     * MatchInfoAllAndMatchWeb to MatchInfoAllAndMatch object transformer method.
     * @param matchInfoAllAndMatchWeb is MatchInfoAllAndMatchWeb
     * @return MatchInfoAllAndMatch object
     */
    public MatchInfoAllAndMatch transform(MatchInfoAllAndMatchWeb matchInfoAllAndMatchWeb) {
        MatchInfoAllAndMatch matchInfoAllAndMatch;

        // A null input yields null, while any non-null input yields an object, even when every
        // part is absent.
        if (matchInfoAllAndMatchWeb != null) {
            matchInfoAllAndMatch = new MatchInfoAllAndMatch();
            if (matchInfoAllAndMatchWeb.getMatch() != null) {
                matchInfoAllAndMatch.setMatch(mMatchWebMapper.transform(matchInfoAllAndMatchWeb.getMatch()));
            }
            if (matchInfoAllAndMatchWeb.getInfo() != null) {
                matchInfoAllAndMatch.setInfo(mMatchInfoWebMapper.transform(matchInfoAllAndMatchWeb.getInfo()));
            }
            // These lists go through transformListMatchWeb, which drops null entries, so each
            // output list can be shorter than its source.
            if (matchInfoAllAndMatchWeb.getRecentvs() != null){
                matchInfoAllAndMatch.setRecentvs(mMatchWebMapper.transformListMatchWeb(matchInfoAllAndMatchWeb.getRecentvs()));
            }
            if (matchInfoAllAndMatchWeb.getTeam1() != null){
                matchInfoAllAndMatch.setTeam1(mMatchWebMapper.transformListMatchWeb(matchInfoAllAndMatchWeb.getTeam1()));
            }
            if (matchInfoAllAndMatchWeb.getTeam2() != null){
                matchInfoAllAndMatch.setTeam2(mMatchWebMapper.transformListMatchWeb(matchInfoAllAndMatchWeb.getTeam2()));
            }
        } else {
            matchInfoAllAndMatch = null;
        }

        return matchInfoAllAndMatch;
    }

}
