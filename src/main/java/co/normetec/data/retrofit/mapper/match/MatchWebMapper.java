/*
 * Converts web match records into domain Match objects, either one at a time or as a list. The
 * single transform maps each non-null input to a Match. It unboxes each numeric field with
 * intValue() only when that field is present, so absent numbers keep the domain default. Date,
 * broadcast, status type and round values are copied straight across. The list transform skips
 * null entries and reuses the single transform. No state is kept between calls.
 */
package co.normetec.data.retrofit.mapper.match;

import co.normetec.data.retrofit.model.match.MatchWeb;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * MatchWebMapper class transforms MatchWeb to Match.
 */
@Singleton
public class MatchWebMapper {

    /**
     * Constructor.
     */
    @Inject
    MatchWebMapper(){
    }

    /**
     * MatchWeb to Match object transformer method.
     * @param matchWeb is MatchWeb.
     * @return Match.
     */
    public Match transform(MatchWeb matchWeb) {
        Match match;

        // Unlike MatchInfoWebMapper, a missing id does not reject the record here; the Match is
        // still built and its id is left unset.
        if (matchWeb != null) {
            match = new Match();

            // Each intValue() call is guarded because unboxing a null reference would throw
            // NullPointerException.
            if (matchWeb.getId() != null) match.setId(matchWeb.getId().intValue());

            if (matchWeb.getLeague() != null) match.setLeague(matchWeb.getLeague().intValue());
            if (matchWeb.getTeam1() != null) match.setTeam1(matchWeb.getTeam1().intValue());
            if (matchWeb.getTeam2() != null) match.setTeam2(matchWeb.getTeam2().intValue());

            if (matchWeb.getTeam1Score() != null) match.setTeam1_score(matchWeb.getTeam1Score().intValue());
            if (matchWeb.getTeam2Score() != null) match.setTeam2_score(matchWeb.getTeam2Score().intValue());
            if (matchWeb.getTeam1ScoreSo() != null) match.setTeam1_score_so(matchWeb.getTeam1ScoreSo().intValue());
            if (matchWeb.getTeam2ScoreSo() != null) match.setTeam2_score_so(matchWeb.getTeam2ScoreSo().intValue());
            if (matchWeb.getTeam1ScoreExtra() != null)
                match.setTeam1_score_extra(matchWeb.getTeam1ScoreExtra().intValue());
            if (matchWeb.getTeam2ScoreExtra() != null)
                match.setTeam2_score_extra(matchWeb.getTeam2ScoreExtra().intValue());

            if (matchWeb.getElapsed() != null) match.setElapsed(matchWeb.getElapsed().intValue());
            if (matchWeb.getElapsedPlus() != null) match.setElapsed_plus(matchWeb.getElapsedPlus().intValue());
            if (matchWeb.getElapsedtime() != null) match.setElapsedtime(matchWeb.getElapsedtime().intValue());
            if (matchWeb.getPreview() != null) match.setPreview(matchWeb.getPreview().intValue());
            if (matchWeb.getReview() != null) match.setReview(matchWeb.getReview().intValue());

            if (matchWeb.getStatus() != null) match.setStatus(matchWeb.getStatus().intValue());
            if (matchWeb.getOut1() != null) match.setOut1(matchWeb.getOut1().intValue());
            if (matchWeb.getOut2() != null) match.setOut2(matchWeb.getOut2().intValue());

            // These values are copied without a null check, so nulls from the web model pass
            // straight into the Match.
            match.setStartdate(matchWeb.getStartdate());
            match.setGamestarted(matchWeb.getGamestarted());
            match.setFirsthalfended(matchWeb.getFirsthalfended());
            match.setSecondhalfstarted(matchWeb.getSecondhalfstarted());
            match.setSecondhalfended(matchWeb.getSecondhalfended());
            match.setExstarted(matchWeb.getExstarted());
            match.setEx2ended(matchWeb.getEx2ended());
            match.setGameended(matchWeb.getGameended());
            match.setBroadcast(matchWeb.getBroadcast());

            match.setStatus_type(matchWeb.getStatusType());
            match.setRound(matchWeb.getRound());

        } else {
            match = null;
        }

        return match;
    }


    /**
     * transforms List MatchWeb into List Match object.
     *
     * @param matchWebList list of MatchWeb
     * @return Match List
     */
    public List<Match> transformListMatchWeb(List<MatchWeb> matchWebList) {
        // The list is created before the null check, so a null input list returns an empty list
        // instead of null.
        List<Match> matchList = new ArrayList<>();

        if (matchWebList != null)
            for (int i = 0; i < matchWebList.size(); i++) {
                MatchWeb matchWeb = matchWebList.get(i);

                // Null entries are skipped before transform is called. For example, the input [a,
                // null, b] yields two matches.
                if (matchWeb != null) {
                    Match match = transform(matchWeb);
                    if (match != null)
                        matchList.add(match);
                }

            }

        return matchList;
    }
}
