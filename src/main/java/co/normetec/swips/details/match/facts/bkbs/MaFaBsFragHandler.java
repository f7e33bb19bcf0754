/*
 * Turns one downloaded baseball match payload into the view data for a match facts page.
 * updateInfo converts the player stat rows, fills the line score through processMatchDetails, and,
 * for league category 61, reads the live count with the current pitcher and batter or, once
 * finished, the rows of data types 184, 182 and 230, recording which player ids still need
 * fetching. needExtraDataFetch and fetchExtraData then load those players through the
 * DetailedActivity and attach them, and lastProcess builds the pitcher labels from the attached
 * end rows. The order of missingPlayerIds is shared state: it decides who becomes curPitcher.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.BaseballStat;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchCurrentStatusBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.details.match.stats.bs.MaStBsFragHandler;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MaFaBsFragHandler extends BasePgAdptFragHandler<MaFaBsViewData,MatchAllSpecificCallParams, MaFaBsServerData> {
    /**
     * Used to start downloads, read string resources and fetch players; fetchData does nothing
     * while it is null, and setDeAct replaces it.
     */
    DetailedActivity deAct;
    /**
     * Language handed to getNameLocal when naming fetched players in fetchExtraData.
     */
    String appLang;
    /**
     * userAgent, userId and locale are only forwarded into the BaseCallParams of the player
     * request in fetchExtraData.
     */
    String userAgent;
    String userId;
    String locale;

    public MaFaBsFragHandler(BaseViewState<MaFaBsViewData> initialViewState, RealmConfiguration initialDbConf, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(initialViewState, initialDbConf);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> allSpecificCallParams) {
        if(deAct!=null)
        deAct.startDownloadingMatchInfo(allSpecificCallParams);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaFaBsServerData matchAllServerDataResult) {
        // True when the match has not started or there are no detail rows, a null list included.
        return isMatchNotStarted(matchAllServerDataResult.getMatch()) ||
                isNotAvailable(matchAllServerDataResult.getDetails());
    }

    /**
     * A null match counts as started; otherwise status code 45 or the status type "notstarted"
     * each mark it as not started.
     */
    boolean isMatchNotStarted(Match currentMatch) {
        return currentMatch != null && (
                currentMatch.getStatus() == 45 ||
                        currentMatch.getStatus_type().equals("notstarted")
        );
    }

    boolean isNotAvailable(List<RawMatchDetailsBaseball> currentDetails) {
        return currentDetails == null || currentDetails.isEmpty();
    }

    @Override
    public String specialMsgPreProcessing(MaFaBsServerData matchAllServerDataResult) {
        // The not-started text wins over the no-data text when both conditions hold, because it is
        // checked first.
        if (isMatchNotStarted(matchAllServerDataResult.getMatch()))
            return deAct.getString(R.string.SS013);
        return deAct.getString(R.string.WO274);
    }

    @Override
    public MaFaBsViewData fillExtraInfoFromDb(MaFaBsServerData maFaBsServerDataResult, RealmConfiguration dbConfiguration) {
        return updateInfo(maFaBsServerDataResult,dbConfiguration);
    }

    @Override
    public boolean needExtraDataFetch(MaFaBsViewData maFaBsViewData) {
        // True exactly when updateInfo recorded ids, which happens for league category 61 in
        // progress (always at least the pitcher id) or finished with matching end rows.
        return !DomainUtils.isNullOrEmptyList(maFaBsViewData.getMissingPlayerIds());
    }

    @Override
    public Observable<MaFaBsViewData> fetchExtraData(MaFaBsViewData dataToFillExtra, RealmConfiguration dbConf) {

        // Passes all missing ids in one BaseCallParams; for each fetched player the same view data
        // object is changed and emitted again, so subscribers receive it once per player.
        // subscribeOn makes the subscription happen on a new thread.
        return  deAct.getPlayersObservable(new BaseCallParams<>(this.userAgent, this.userId, this.locale, false, dataToFillExtra.getMissingPlayerIds()))
                .flatMap(fetchedPlayer -> {
                    // A non-empty end list comes only from the finished branch of updateInfo; the
                    // player's name and data go onto every end row with the same player id.
                    if (dataToFillExtra.getGameEndStatus()!=null && !dataToFillExtra.getGameEndStatus().isEmpty()) {
                        for (MatchCurrentStatusBaseball stat : dataToFillExtra.getGameEndStatus()) {
                            if (stat.getPlayer() == fetchedPlayer.getId()) {
                                stat.setPlayerName(fetchedPlayer.getNameLocal(appLang));
                                stat.setPlayerData(fetchedPlayer);
                            }
                        }
                    }else{
                        // In the in-progress case updateInfo put the pitcher id first, so the
                        // player matching element 0 becomes curPitcher and any other fetched
                        // player becomes curBatter.
                        if (fetchedPlayer.getId()==dataToFillExtra.getMissingPlayerIds().get(0).intValue()){
                            dataToFillExtra.setCurPitcher(fetchedPlayer);
                        }
                        else
                            dataToFillExtra.setCurBatter(fetchedPlayer);
                    }
                    return Observable.just(dataToFillExtra);
                }).subscribeOn(Schedulers.newThread());
    }

    @Override
    public MaFaBsViewData lastProcess(MaFaBsViewData maAllViewData) {
        // Reads only rows stored by the finished branch of updateInfo; their player data and names
        // are filled in by fetchExtraData.
        List<MatchCurrentStatusBaseball> playerStatus = maAllViewData.getGameEndStatus();
        Match match = maAllViewData.getMatch();

        if (playerStatus!=null && !playerStatus.isEmpty()) {
            for (MatchCurrentStatusBaseball stat : playerStatus) {
                // Each data type feeds its own pair of fields, and a later row of the same type
                // overwrites an earlier one. Type 184 uses W and L counted as not winner, 182 the
                // same counts as winner, 230 the SV and SVB counts joined by a slash.
                if (stat.getData_type() == 184) {
                    maAllViewData.setlPitcher(stat.getPlayerData());
                    maAllViewData.setlPitcherStr(findCorrespondingPitcherName(match, stat.getW(), stat.getL(), false, "-", stat));
                } else if (stat.getData_type() == 182) {
                    maAllViewData.setwPitcher(stat.getPlayerData());
                    maAllViewData.setwPitcherStr(findCorrespondingPitcherName(match, stat.getW(), stat.getL(), true, "-", stat));
                } else if (stat.getData_type() == 230) {
                    maAllViewData.setSvPitcher(stat.getPlayerData());
                    maAllViewData.setSvPitcherStr(findCorrespondingPitcherName(match, stat.getSV(), stat.getSVB(), true, "/", stat));
                }
            }
        }
        return maAllViewData;
    }

    private boolean isRegularSeasonGame(Match currentMatch) {
        return currentMatch != null && currentMatch.getRound() != null && currentMatch.getRound().equals("1"); //round 1 is regular season
    }

    /**
     * Outside round "1" only the player name is returned. In round "1" both counts are shown in
     * brackets, and the count for the given side goes up by one when gamestarted compares greater
     * than the row's ut, or when that count is zero; the counts are local copies, so the row is
     * not changed.
     */
    private String findCorrespondingPitcherName(Match currentMatch, int firstCount, int secondCount, boolean winner, String division, MatchCurrentStatusBaseball stat) {
        if (isRegularSeasonGame(currentMatch)) {
            // Example: winner with W 5, L 3 and ut before gamestarted gives "Name ( 6-3 )"; not
            // winner with W 5, L 0 gives "Name ( 5-1 )" through the zero rule alone.
            if ( (stat.getUt() != null && currentMatch.getGamestarted().compareTo(stat.getUt())>0) ||
                    (winner && firstCount == 0) || !winner && secondCount == 0) {
                if (winner)
                    firstCount += 1;
                else
                    secondCount += 1;
            }
            return stat.getPlayerName() + " ( " + String.valueOf(firstCount) + division + String.valueOf(secondCount) + " )";
        } else
            return stat.getPlayerName();
    }



    /**
     * Builds the view data in a fixed order: personal stats, then the line score, then the live or
     * end branch that sets missingPlayerIds for needExtraDataFetch. The match, its status type and
     * the stat row list must be non-null.
     */
    public MaFaBsViewData   updateInfo(MaFaBsServerData matchAllServerDataResult, RealmConfiguration dbConfiguration) {

        List<MatchCurrentStatusBaseball> currentInnings = matchAllServerDataResult.getCurrent();
        List<MatchStatBaseball> currentMatchStatList = new ArrayList<>();

        int i=0;
        // The counter advances for every row, not only lineup type 11, so for rows typed 11, 12,
        // 11 the two type 11 rows get positions 0 and 2; each row is converted after its position
        // is set.
        for (int j = 0; j< matchAllServerDataResult.getRawMatchStatBaseball().size(); j++) {
            RawMatchStatBasketball ms = matchAllServerDataResult.getRawMatchStatBaseball().get(j);
            if (ms.getLineup_type()==11)
                ms.setPos(i);

            currentMatchStatList.add(MaStBsFragHandler.processPersonalStat( ms));

            i++;
        }

        MaFaBsViewData maFaBsViewData = new MaFaBsViewData(matchAllServerDataResult.getMatch(), matchAllServerDataResult.isHasHighLights(), matchAllServerDataResult.getLiveVideosList());

        maFaBsViewData.setCurrentBaseballStat(currentMatchStatList);
        Match currentMatch = matchAllServerDataResult.getMatch();
        processMatchDetails(maFaBsViewData, matchAllServerDataResult.getDetails(), currentMatch);

        // Both views start hidden and are only switched on by the category 61 branches below.
        maFaBsViewData.setShowInProgressView(false);
        maFaBsViewData.setShowEndView(false);

        if (currentMatch.getStatus_type().equals("inprogress")) {


            maFaBsViewData.setShowCheerLayout(true);
            // Only league category 61 gets the live pitcher and batter panel; other in-progress
            // matches show just the cheer layout.
            if (currentMatch.getLeagueCategory()==61)  {
                maFaBsViewData.setShowInProgressView(true);
                MatchStatBaseball pStat = new MatchStatBaseball();
                MatchStatBaseball bStat = new MatchStatBaseball();

                List<Integer> oyuncuIdleri = new ArrayList<>();

                String[] tNames = new String[]{"","","","","",""};
                BaseballStat curStat = new BaseballStat();

                // Only the first current row is read. A null or empty list or a null runner string
                // throws, and the catch then resets the whole count to zeros and empty bases,
                // discarding values already set. A runner flag is true for any value other than
                // "no".
                try {
                    curStat.setBallCount(currentInnings.get(0).getBall_count());
                    curStat.setStrikeCount(currentInnings.get(0).getStrike_count());
                    curStat.setCurrentBatter(currentInnings.get(0).getCurrent_batter());
                    curStat.setCurrentPitcher(currentInnings.get(0).getCurrent_pitcher());
                    curStat.setOuts(currentInnings.get(0).getOuts());
                    curStat.setRunnerOnFirst(!currentInnings.get(0).getRunner_on_first().equals("no"));
                    curStat.setRunnerOnSecond(!currentInnings.get(0).getRunner_on_second().equals("no"));
                    curStat.setRunnerOnThird(!currentInnings.get(0).getRunner_on_third().equals("no"));
                } catch (Exception e) {
                    curStat.setBallCount(0);
                    curStat.setStrikeCount(0);
                    curStat.setCurrentBatter(0);
                    curStat.setCurrentPitcher(0);
                    curStat.setOuts(0);
                    curStat.setRunnerOnFirst(false);
                    curStat.setRunnerOnSecond(false);
                    curStat.setRunnerOnThird(false);
                }

                // Scans every converted stat; the pitcher and batter checks are separate, so a row
                // matching both ids fills both panels.
                if (currentInnings!=null && !currentInnings.isEmpty()) {
                    for (int j = 0; j < currentMatchStatList.size(); j++) {

                        pStat = currentMatchStatList.get(j);
                        if (pStat.getPlayer() == currentInnings.get(0).getCurrent_pitcher()) {
                            // Pitching figures are stored as strings; with 7 outs pitched the
                            // innings value below becomes "2.1".
                            maFaBsViewData.setH(String.valueOf(pStat.getHitsAllowed()));
                            // innings pitched: full innings, then the outs of the unfinished one
                            maFaBsViewData.setIp(String.valueOf(pStat.getOutsPitched() / 3 + "." + pStat.getOutsPitched() % 3));
                            maFaBsViewData.setEr(String.valueOf(pStat.getEarnedRunsAllowed()));
                            maFaBsViewData.setSo(String.valueOf(pStat.getPitcherStrikeOuts()));
                            maFaBsViewData.setNp(String.valueOf(pStat.getPitchesThrown()));
                            // team1 maps to the home mid name and team2 to the away one; a team
                            // matching neither leaves pTeam unchanged, while bTeam below falls
                            // back to the away name.
                            if (pStat.getTeam() == currentMatch.getTeam1())
                                maFaBsViewData.setpTeam(currentMatch.getHome_team_mid_name().toUpperCase());

                            else if (pStat.getTeam() == currentMatch.getTeam2())
                                maFaBsViewData.setpTeam(currentMatch.getAway_team_mid_name().toUpperCase());

                        }
                        if (pStat.getPlayer() == currentInnings.get(0).getCurrent_batter()) {
                            maFaBsViewData.setAb(String.valueOf(pStat.getAtBats()));
                            maFaBsViewData.setRbi(String.valueOf(pStat.getRbis()));
                            maFaBsViewData.setHr(String.valueOf(pStat.getHomeruns()));
                            maFaBsViewData.setBatterH(String.valueOf(pStat.getHits()));
                            maFaBsViewData.setBb(String.valueOf(pStat.getBbs()));

                            if (pStat.getTeam() == currentMatch.getTeam1())
                                maFaBsViewData.setbTeam(currentMatch.getHome_team_mid_name().toUpperCase());
                            else
                                maFaBsViewData.setbTeam(currentMatch.getAway_team_mid_name().toUpperCase());

                        }
                    }
                }

                // The pitcher id is always added first, even when it is 0 after the catch, and the
                // batter only when non-zero; fetchExtraData depends on this order to tell them
                // apart.
                List<Integer> missingPlayerIds = new ArrayList<>();

                missingPlayerIds.add(curStat.getCurrentPitcher());
                if (curStat.getCurrentBatter() != 0) {
                    missingPlayerIds.add(curStat.getCurrentBatter());
                }

                maFaBsViewData.setCurStat(curStat);
                maFaBsViewData.setMissingPlayerIds(missingPlayerIds);
            }
        } else {

            // cheer view gone olacak
            maFaBsViewData.setShowCheerLayout(false);

            // Only finished category 61 matches get the end view; the current list is then read as
            // end-of-game rows and must be non-null.
            if (currentMatch.getStatus_type().equals("finished") && currentMatch.getLeagueCategory()==61) {
                maFaBsViewData.setShowEndView(true);

                List<Integer> missingIds = new ArrayList<>();
                // Ids of rows typed 184, 182 and 230 are collected in list order with duplicates
                // kept; a 230 row also turns on the save layout, which is never switched off here.
                for (int j = 0; j < currentInnings.size(); j++) {
                    if (currentInnings.get(j).getData_type() == 184)
                        missingIds.add(currentInnings.get(j).getPlayer());
                    else if (currentInnings.get(j).getData_type() == 182) {
                        missingIds.add(currentInnings.get(j).getPlayer());
                    } else if (currentInnings.get(j).getData_type() == 230) {
                        missingIds.add(currentInnings.get(j).getPlayer());
                        maFaBsViewData.setShowSaveLayout(true);
                    }
                }
                maFaBsViewData.setMissingPlayerIds(missingIds);
                // The whole current list, rows of other types included, is kept for fetchExtraData
                // and lastProcess.
                maFaBsViewData.setGameEndStatus(currentInnings);
            }
        }

        return maFaBsViewData;
    }

    /**
     * Rows whose team equals team1 go to the home side and every other team to the away side.
     * Types 301 to 310 fill cell dataType minus 301 and add to the run total; 311, 312 and 195 set
     * hits, errors and bats, so a repeated row replaces rather than adds. Cells without a row stay
     * "".
     */
    public void processMatchDetails(MaFaBsViewData maFaBsViewData, List<RawMatchDetailsBaseball> detailsItem, Match currentMatch) {

        int ginning = currentMatch.getInning();
        boolean thisTop = currentMatch.isThisTop();
        int h1Runs = 0;
        int a1Runs = 0;
        int h1Bats = 0;
        int h1Hits = 0;
        int h1Errors = 0;
        int a1Bats = 0;
        int a1Hits = 0;
        int a1Errors = 0;
        // Ten cells per side: index 0 holds type 301 and index 9 holds type 310.
        String[] tT1RunsArray = new String[]{"", "", "", "", "", "", "", "", "", ""};
        String[] tT2RunsArray = new String[]{"", "", "", "", "", "", "", "", "", ""};


        // Cleared as soon as either side has a type 310 row, whether or not that cell is written.
        boolean eraseExtraInning = true;

        for (int j = 0; j < detailsItem.size(); j++) {
            RawMatchDetailsBaseball innerItem = detailsItem.get(j);
            int dataType = innerItem.getData_type();
            int dataVal = innerItem.getValue();

            if (innerItem.getTeam() == currentMatch.getTeam1()){
                if (dataType >= 301 && dataType <= 310) {
                    // The total counts the row even when its cell stays blank, and type 310 is
                    // never held back. Example: thisTop with ginning 4 and a home 304 row of 2
                    // adds 2 to the total while cell index 3 stays "".
                    h1Runs = h1Runs + dataVal;
                    // the home cell of the inning in progress stays blank during its top half
                    if (!thisTop || ginning != dataType - 300 || dataType >= 310) {
                        if (dataType == 301) {
                            tT1RunsArray[0] = String.valueOf(dataVal);
                        } else if (dataType == 302) {
                            tT1RunsArray[1] = String.valueOf(dataVal);
                        } else if (dataType == 303) {
                            tT1RunsArray[2] = String.valueOf(dataVal);
                        } else if (dataType == 304) {
                            tT1RunsArray[3] = String.valueOf(dataVal);
                        } else if (dataType == 305) {
                            tT1RunsArray[4] = String.valueOf(dataVal);
                        } else if (dataType == 306) {
                            tT1RunsArray[5] = String.valueOf(dataVal);
                        } else if (dataType == 307) {
                            tT1RunsArray[6] = String.valueOf(dataVal);
                        } else if (dataType == 308) {
                            tT1RunsArray[7] = String.valueOf(dataVal);
                        } else if (dataType == 309) {
                            tT1RunsArray[8] = String.valueOf(dataVal);
                        } else if (dataType == 310) {
                            tT1RunsArray[9] = String.valueOf(dataVal);
                            eraseExtraInning = false;
                        }
                    }

                }
                else if (dataType == 312) {
                    h1Errors = dataVal;
                }
                else if (dataType == 311) {
                    h1Hits = dataVal;
                }
                else if (dataType == 195) {
                    h1Bats = dataVal;
                }


            } else {
                if (dataType >= 301 && dataType <= 310) {
                    a1Runs = a1Runs + dataVal;
                    if (dataType == 301) {
                        tT2RunsArray[0] = String.valueOf(dataVal);
                    } else if (dataType == 302) {
                        tT2RunsArray[1] = String.valueOf(dataVal);
                    } else if (dataType == 303) {
                        tT2RunsArray[2] = String.valueOf(dataVal);
                    } else if (dataType == 304) {
                        tT2RunsArray[3] = String.valueOf(dataVal);
                    } else if (dataType == 305) {
                        tT2RunsArray[4] = String.valueOf(dataVal);
                    } else if (dataType == 306) {
                        tT2RunsArray[5] = String.valueOf(dataVal);
                    } else if (dataType == 307) {
                        tT2RunsArray[6] = String.valueOf(dataVal);
                    } else if (dataType == 308) {
                        tT2RunsArray[7] = String.valueOf(dataVal);
                    } else if (dataType == 309) {
                        tT2RunsArray[8] = String.valueOf(dataVal);
                    } else if (dataType == 310) {
                        tT2RunsArray[9] = String.valueOf(dataVal);
                        eraseExtraInning = false;
                    }
                }
                else if (dataType == 312) {
                    a1Errors = dataVal;
                }
                else if (dataType == 311) {
                    a1Hits = dataVal;
                }
                else if (dataType == 195) {
                    a1Bats = dataVal;
                }

            }
        }

        // A finished match with team1 ahead, no extra scores on either side and a home cell at
        // index 8 (type 309) of "0" shows "X" there instead; it has to run after the loop because
        // it reads the filled cell.
        if (tT1RunsArray[8].equals("0") && currentMatch.getStatus_type().equals("finished") && currentMatch.getTeam1_score() > currentMatch.getTeam2_score()){
            if (currentMatch.getTeam1_score_extra()==0 && currentMatch.getTeam2_score_extra()==0){
                tT1RunsArray[8] = "X";
            }
        }

        // Totals become strings only after the loop; bats are the last 195 value seen for each
        // side.
        String rT1 = String.valueOf(h1Runs);
        String rT2 = String.valueOf(a1Runs);
        String bT1 = String.valueOf(h1Bats);
        String bT2 = String.valueOf(a1Bats);


        maFaBsViewData.setHomeScores(tT1RunsArray);
        maFaBsViewData.setHomeRuns(rT1);
        maFaBsViewData.setHomeBats(bT1);
        maFaBsViewData.setHomeHits(String.valueOf(h1Hits));
        maFaBsViewData.setHomeErrors(String.valueOf(h1Errors));

        maFaBsViewData.setAwayScores(tT2RunsArray);
        maFaBsViewData.setAwayRuns(rT2);
        maFaBsViewData.setAwayBats(bT2);
        maFaBsViewData.setAwayHits(String.valueOf(a1Hits));
        maFaBsViewData.setAwayErrors(String.valueOf(a1Errors));

        maFaBsViewData.setEraseExtraInning(eraseExtraInning);
    }
}
