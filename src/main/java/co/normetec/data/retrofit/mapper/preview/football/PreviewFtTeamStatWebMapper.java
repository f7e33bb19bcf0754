/*
 * Converts football preview team statistics into domain entities and pairs the two sides by their
 * N marker. Goal totals and averages, ratings, ranks, games and previous result are copied
 * unchanged, and the team reference goes through the injected TeamWebMapper. The win, draw, defeat
 * and points counts pass through MapperHelper.return0IfNull. The list overload applies the
 * single-item overload only to the entries it selects for a side.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import androidx.core.util.Pair;

import co.normetec.data.retrofit.mapper.MapperHelper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtTeamStatWeb;
import co.normetec.domain.entities.preview.PreviewFtTeamStat;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreviewFtTeamStatWebMapper {

    TeamWebMapper mTeamWebMapper;

    @Inject
    public PreviewFtTeamStatWebMapper(TeamWebMapper teamWebMapper) {
        mTeamWebMapper = teamWebMapper;
    }

    /**
     * Null input gives null. Otherwise a new entity is filled field by field from the web model.
     */
    public PreviewFtTeamStat transform(PreviewFtTeamStatWeb previewFtTeamStatWeb){
        PreviewFtTeamStat previewFtTeamStat = null;
        if(previewFtTeamStatWeb != null){
            previewFtTeamStat = new PreviewFtTeamStat();
            previewFtTeamStat.setTotalGoalsAllowed(previewFtTeamStatWeb.getTotalGoalsAllowed());
            previewFtTeamStat.setRecentAvgGoalsAllowed(previewFtTeamStatWeb.getRecentAvgGoalsAllowed());
            previewFtTeamStat.setTotalGoalsScored(previewFtTeamStatWeb.getTotalGoalsScored());
            previewFtTeamStat.setRecentAvgGoalsScored(previewFtTeamStatWeb.getRecentAvgGoalsScored());
            previewFtTeamStat.setTotalAvgRatings(previewFtTeamStatWeb.getTotalAvgRatings());
            previewFtTeamStat.setRecentAvgRatings(previewFtTeamStatWeb.getRecentAvgRatings());

            // These four counts go through return0IfNull, while the fields above and below carry a
            // null straight through. The defeat figure is read from getDefeit.
            previewFtTeamStat.setWin(MapperHelper.return0IfNull(previewFtTeamStatWeb.getWin()));
            previewFtTeamStat.setDraw(MapperHelper.return0IfNull(previewFtTeamStatWeb.getDraw()));
            previewFtTeamStat.setDefeat(MapperHelper.return0IfNull(previewFtTeamStatWeb.getDefeit()));
            previewFtTeamStat.setPts(MapperHelper.return0IfNull(previewFtTeamStatWeb.getPts()));

            previewFtTeamStat.setPrevRank(previewFtTeamStatWeb.getPrevRank());
            previewFtTeamStat.setRank(previewFtTeamStatWeb.getRank());
            previewFtTeamStat.setGames(previewFtTeamStatWeb.getGames());
            previewFtTeamStat.setPrevResult(previewFtTeamStatWeb.getPrevResult());

            previewFtTeamStat.setN(previewFtTeamStatWeb.getN());
            previewFtTeamStat.setTeam(mTeamWebMapper.transform(previewFtTeamStatWeb.getTeam()));
        }
        return previewFtTeamStat;
    }

    /**
     * N 1 fills home and N 2 fills away. Null entries and other values are skipped, and the last
     * matching entry wins, so for N values 2, 1, 2 the third entry becomes away. A side with no
     * entry stays null, and the list must be non-null because it is iterated directly.
     */
    public Pair<PreviewFtTeamStat, PreviewFtTeamStat> transform(List<PreviewFtTeamStatWeb> previewFtTeamStatWebList){

        PreviewFtTeamStat home = null;
        PreviewFtTeamStat away = null;

        for(PreviewFtTeamStatWeb teamStatWeb : previewFtTeamStatWebList){
            if (teamStatWeb != null && teamStatWeb.getN() != null) {
                Integer n = teamStatWeb.getN();
                if (n != null) {
                    if (n == 1) home = transform(teamStatWeb);
                    else if (n == 2) away = transform(teamStatWeb);
                }
            }
        }

        return new Pair<>(home, away);
    }


}
