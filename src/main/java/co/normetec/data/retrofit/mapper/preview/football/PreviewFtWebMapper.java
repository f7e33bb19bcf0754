/*
 * Assembles a football preview domain object from its web counterpart by delegating each section
 * to a dedicated injected mapper: fixture, team stats, key players and top players. Along the way
 * it records per-team and overall counts for injuries, transfers in and transfers out. It also
 * parses comma-separated recent rank and result strings into five-element int arrays. Display
 * counts such as the number of average, key-player and top-player stats are filled in last. The
 * key-player count depends on the fixture's pType, so the fixture must be mapped before that step.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import androidx.core.util.Pair;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtWeb;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.domain.entities.preview.PreviewFtTeamStat;
import co.normetec.domain.entities.preview.PreviewFtTopPl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreviewFtWebMapper {
    /**
     * Injected section mappers; each one is called exactly once per transform call.
     */
    PreviewFtFixtureWebMapper mPreviewFtFixtureWebMapper;
    PreviewFtTeamStatWebMapper mPreviewFtTeamStatWebMapper;
    PreviewFtKeyPlWebMapper mPreviewFtKeyPlWebMapper;
    PreviewFtTopPlWebMapper mPreviewFtTopPlWebMapper;
    PlayerWebMapper mPlayerWebMapper;

    @Inject
    PreviewFtWebMapper(PlayerWebMapper mPlayerWebMapper, PreviewFtFixtureWebMapper mPreviewFtFixtureWebMapper, PreviewFtTeamStatWebMapper mPreviewFtTeamStatWebMapper, PreviewFtKeyPlWebMapper mPreviewFtKeyPlWebMapper, PreviewFtTopPlWebMapper mPreviewFtTopPlWebMapper) {
        this.mPlayerWebMapper = mPlayerWebMapper;
        this.mPreviewFtFixtureWebMapper = mPreviewFtFixtureWebMapper;
        this.mPreviewFtTeamStatWebMapper = mPreviewFtTeamStatWebMapper;
        this.mPreviewFtKeyPlWebMapper = mPreviewFtKeyPlWebMapper;
        this.mPreviewFtTopPlWebMapper = mPreviewFtTopPlWebMapper;
    }

    /**
     * Returns null for null input. Otherwise the sections are mapped independently, and a missing
     * section leaves only its own fields unset or null.
     */
    public PreviewFt transform(PreviewFtWeb previewFtWeb) {
        PreviewFt previewFt = null;

        if (previewFtWeb != null) {
            previewFt = new PreviewFt();
            previewFt.setPreviewFtFixture(mPreviewFtFixtureWebMapper.transform(previewFtWeb.getPreviewFtFixtureWeb()));

            // Counts start at 0, so every Num field is set even when the matching list is absent
            // and its list setter is never called.
            int p1count = 0, p2count = 0;

            /* Injuries */
            if (previewFtWeb.getTe1Injuries() != null) {
                previewFt.setTe1Injuries(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe1Injuries()));
                p1count = previewFtWeb.getTe1Injuries().size();
            }

            previewFt.setNumTeam1Injuries(p1count);

            if (previewFtWeb.getTe2Injuries() != null) {
                previewFt.setTe2Injuries(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe2Injuries()));
                p2count = previewFtWeb.getTe2Injuries().size();
            }

            // Example: 3 injuries for team 1 and 1 for team 2 give counts of 3 and 1, and an
            // overall count of 3.
            previewFt.setNumTeam2Injuries(p2count);

            previewFt.setNumInjuries(Math.max(p1count, p2count)); // the larger of the two teams' counts

            /* Transfers in */
            p1count = 0;
            // p1count is reset just above so that a missing team-1 list gives 0 rather than the
            // injury count left over from the previous section.
            if (previewFtWeb.getTe1TransferIn() != null) {
                previewFt.setTe1TransfersIn(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe1TransferIn()));
                p1count = previewFtWeb.getTe1TransferIn().size();
            }

            previewFt.setNumTeam1TransfersIn(p1count);

            p2count = 0;
            if (previewFtWeb.getTe2TransferIn() != null) {
                previewFt.setTe2TransfersIn(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe2TransferIn()));
                p2count = previewFtWeb.getTe2TransferIn().size();
            }

            previewFt.setNumTeam2TransfersIn(p2count);

            previewFt.setNumTransfersIn(Math.max(p1count, p2count)); // the larger of the two teams' counts

            /* Transfers out */
            p1count = 0;
            if (previewFtWeb.getTe1TransferOut() != null) {
                previewFt.setTe1TransfersOut(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe1TransferOut()));
                p1count = previewFtWeb.getTe1TransferOut().size();
            }

            previewFt.setNumTeam1TransfersOut(p1count);

            p2count = 0;
            if (previewFtWeb.getTe2TransferOut() != null) {
                previewFt.setTe2TransfersOut(mPlayerWebMapper.transformPreviewPlayerWebList(previewFtWeb.getTe2TransferOut()));
                p2count = previewFtWeb.getTe2TransferOut().size();
            }

            previewFt.setNumTeam2TransfersOut(p2count);

            previewFt.setNumTransfersOut(Math.max(p1count, p2count)); // the larger of the two teams' counts

            /* Team Stats */
            Pair<PreviewFtTeamStat, PreviewFtTeamStat> previewFtTeamStats = mPreviewFtTeamStatWebMapper.transform(previewFtWeb.getPreviewFtTeamStatWeb());
            // The team stat mapper returns team 1 in first and team 2 in second; both are read
            // again below when the rank and result strings are parsed.
            PreviewFtTeamStat previewFtTeamStat1 = previewFtTeamStats.first;
            previewFt.setTeam1PreviewFtTeamStat(previewFtTeamStat1);
            PreviewFtTeamStat previewFtTeamStat2 = previewFtTeamStats.second;
            previewFt.setTeam2PreviewFtTeamStat(previewFtTeamStat2);

            /* Recent ranks and results */
            int[] team1RecentRank, team1RecentResult, team2RecentRank, team2RecentResult;
            team2RecentResult = null;
            // All four strings are parsed inside one try block. If either team stat is null, the
            // dereference throws, and the catch clears all four arrays.
            try {
                team1RecentRank = getProcessedRanksOrResultsFromCommaSeparatedString(previewFtTeamStat1.getPrevRank(), true);
                team2RecentRank = getProcessedRanksOrResultsFromCommaSeparatedString(previewFtTeamStat2.getPrevRank(), true);
                team1RecentResult = getProcessedRanksOrResultsFromCommaSeparatedString(previewFtTeamStat1.getPrevResult(), false);
                team2RecentResult = getProcessedRanksOrResultsFromCommaSeparatedString(previewFtTeamStat2.getPrevResult(), false);

            }
            catch (Exception e) {
                // set everything to null
                team1RecentRank = team1RecentResult = team2RecentRank = team2RecentResult = null;
            }
            // All-or-nothing: if any one of the four strings fails to parse, all four arrays are
            // cleared and NumRecentResults is 0. Only when all four are valid is it set to 1.
            if (team1RecentResult == null || team2RecentResult == null || team1RecentRank == null || team2RecentRank == null) {
                previewFt.setTeam1RecentRanks(null);
                previewFt.setTeam2RecentRanks(null);
                previewFt.setTeam1RecentResults(null);
                previewFt.setTeam2RecentResults(null);
                previewFt.setNumRecentResults(0);
            } else {//Ranks and Results are valid atm
                previewFt.setTeam1RecentRanks(team1RecentRank);
                previewFt.setTeam2RecentRanks(team2RecentRank);
                previewFt.setTeam1RecentResults(team1RecentResult);
                previewFt.setTeam2RecentResults(team2RecentResult);
                previewFt.setNumRecentResults(1);
            }

            /* Key players and their stats */
            Pair<PreviewFtKeyPl, PreviewFtKeyPl> previewFtKeyPls = mPreviewFtKeyPlWebMapper.transform(previewFtWeb.getPreviewFtKeyPlWeb());
            // Key players follow the same first = team 1, second = team 2 convention as the team
            // stats.
            previewFt.setPreviewFtTeam1KeyPl(previewFtKeyPls.first);
            previewFt.setPreviewFtTeam2KeyPl(previewFtKeyPls.second);

            /* Top player stats */
            Pair<PreviewFtTopPl[], PreviewFtTopPl[]> previewFtTopPls = mPreviewFtTopPlWebMapper.transform(previewFtWeb.getPreviewFtTopPlWeb());
            // Each array has five slots indexed by the decoded N; empty slots are null.
            previewFt.setPreviewFtTeam1TopPl(previewFtTopPls.first);
            previewFt.setPreviewFtTeam2TopPl(previewFtTopPls.second);

            // Fixed count, independent of the input data.
            previewFt.setNumAvgStats(3);

            // number of key player stats depends on the fixture's pType
            if (previewFt.getPreviewFtFixture() != null && previewFt.getPreviewFtFixture().getpType() != null) {
                // A pType of 0 gives 2 key-player stats, 1 gives 3, and any other value gives 4.
                // When the fixture or its pType is null, NumKeyPlayerStats is not set here at all.
                int k = previewFt.getPreviewFtFixture().getpType();
                if (k==0) {
                    previewFt.setNumKeyPlayerStats(2);
                }
                else if (k==1) {
                    previewFt.setNumKeyPlayerStats(3);
                }
                else {
                    previewFt.setNumKeyPlayerStats(4);
                }
            }

            // Matches the fixed five slots per team produced by the top-player mapper.
            previewFt.setNumTopPlayerStats(5);

        }

        return previewFt;
    }

    /**
     * Returns exactly five ints, or null. isRank selects which range check applies. Example: "
     * 3,1,2,4,5 " is trimmed as a whole and yields {3,1,2,4,5}. "1,2,3" has three parts and yields
     * null. "1,0,2,3,4" checked as ranks yields null because 0 is rejected.
     */
    private int[] getProcessedRanksOrResultsFromCommaSeparatedString(String rankOrResult, boolean isRank) {
        try {
            String[] splitString = rankOrResult.trim().split(",");
            // Exactly five parts are required; with any other count the loop never runs.
            if (splitString.length != 5) return null;
            int[] processeRanksOrResults = new int[5];
            for (int i = 0 ; i < splitString.length ; i++) {
                // The individual pieces are not trimmed, so "1, 2,3,4,5" throws on " 2" and the
                // catch below returns null.
                int each = Integer.parseInt(splitString[i]);
                if (isRank) {
                    if (isValidRank(each)) {
                        processeRanksOrResults[i] = each;
                    }
                    else {
                        // invalid ranks/results
                        processeRanksOrResults = null;
                        // Stops at the first out-of-range value; the whole array is discarded
                        // rather than partly filled.
                        break;
                    }
                }
                else {
                    if (isValidRecentResult(each)) {
                        processeRanksOrResults[i] = each;
                    }
                    else {
                        // invalid ranks/results
                        processeRanksOrResults = null;
                        break;
                    }
                }
            }
            return processeRanksOrResults;
        }
        catch (Exception e) {
            // Also covers a null input string, since trim() throws before any parsing starts.
            return null;
        }
    }

    /**
     * Any positive rank is accepted; there is no upper bound.
     */
    private static boolean isValidRank(int rank) {
        return rank > 0;
    }

    /**
     * Accepts only the values 1 through 6 inclusive.
     */
    private static boolean isValidRecentResult(int recentResult) {
        return (recentResult>0 && recentResult<7);
    }
}
