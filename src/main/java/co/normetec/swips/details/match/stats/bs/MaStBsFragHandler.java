/*
 * Turns a match's raw per-player stat rows into the batting and pitching tables of a baseball box
 * score for the home and away teams. updateInfo parses each row with processPersonalStat and
 * inserts it into its team's lists in position order. It then joins home and away ids, looks the
 * players up in Realm and records which ones are missing. fetchExtraData downloads those missing
 * names through the activity and writes them back into the same player slots.
 * afterPlayerInfoFillRoutine splits each team into batters and pitchers and builds name rows and
 * stat rows, each framed by a header and a summed TOTAL row; it reads the lists that updateInfo
 * builds, so it must run after it. Special messages replace the tables when the stat list is empty
 * or when no outs were pitched.
 */
package co.normetec.swips.details.match.stats.bs;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaStBsFragHandler extends BasePgAdptFragHandler<MaStBsViewData, MatchAllSpecificCallParams, MaStBsServerData> {
    /**
     * specialMsgPreProcessing, fetchExtraData and afterPlayerInfoFillRoutine call this activity
     * without a null check, so it must be set before they run.
     */
    DetailedActivity deAct;
    int playerCounter;
    /**
     * Language key used for the Realm lookups and by getMidNameLocal to choose the displayed
     * player name.
     */
    String appLang;
    /**
     * userAgent, userId and locale go only into the BaseCallParams of the request for missing
     * player names.
     */
    String userAgent;
    String userId;
    String locale;

    public MaStBsFragHandler(BaseViewState<MaStBsViewData> vs, RealmConfiguration config, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(vs, config);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId=userId;
        this.locale=locale;
    }

    /**
     * Replaces the activity used for resources, strings and requests.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> params) {
        // With no activity attached nothing is downloaded; the activity itself makes the match
        // info request.
        if (deAct != null)
            deAct.startDownloadingMatchInfo(params);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaStBsServerData maStBsServerData) {
        // Only the raw stat list is checked: a null or empty list means a message is shown instead
        // of the box score.
        return isNotAvailable(maStBsServerData.getRawMatchStatBasketballList());
    }

    /**
     * Compares status_type with the exact literal "notstarted"; a null match counts as started.
     */
    boolean isMatchNotStarted(Match match) {
        return match != null && match.getStatus_type().equals("notstarted");
    }

    boolean isNotAvailable(List<RawMatchStatBasketball> stats) {
        return stats == null || stats.isEmpty();
    }

    @Override
    public String specialMsgPreProcessing(MaStBsServerData maStBsServerData) {
        // A match that has not started gets one message, and any other match without stats gets
        // the other.
        if (isMatchNotStarted(maStBsServerData.getMatch()))
            return deAct.getString(R.string.SS013);
        else
            return deAct.getString(R.string.WO274);
    }

    @Override
    public MaStBsViewData fillExtraInfoFromDb(MaStBsServerData maStBsServerData, RealmConfiguration config) {
        return updateInfo(maStBsServerData, config);
    }

    @Override
    public boolean needExtraDataFetch(MaStBsViewData viewData) {
        // An extra fetch is needed when updateInfo left at least one (index, id) pair whose player
        // was not in Realm.
        return !viewData.getMissingIndicesAndIds().isEmpty();
    }

    @Override
    public Observable<MaStBsViewData> fetchExtraData(MaStBsViewData viewData, RealmConfiguration config) {
        // The missing ids are joined into one string that becomes the request parameter for player
        // names.
        String missingPlayers = UtilFuncs.extractMissingIdsInString(viewData.getMissingIndicesAndIds());
        return deAct.getPlNamesObservable(new BaseCallParams<>(userAgent,userId,locale,false,missingPlayers))
        .flatMap(listRawRealmPlayerSimple -> {
            // Realm instances are bound to the thread that opens them, so this one is opened
            // inside the callback and closed in finally. A failure while storing or filling is
            // logged, and the view data is still emitted.
            Realm realm = Realm.getInstance(config);
            try {
                // UPDATE REALM
                RealmPlayerSimplePresenter presenter = new RealmPlayerSimplePresenter();
                // The downloaded players are stored first, so fillUnfilledElements can read them
                // back from the same Realm into the missing slots of getAllPlayers by index.
                presenter.putRealmPlayerSimple2(listRawRealmPlayerSimple, realm);
                presenter.fillUnfilledElements(viewData.getMissingIndicesAndIds(), viewData.getAllPlayers(), realm);
            } catch (Exception e) {
                Crashlytics.logException(e);
            } finally {
                realm.close();
            }
            return Observable.just(viewData);
        }).subscribeOn(Schedulers.newThread());
    }

    @Override
    public MaStBsViewData lastProcess(MaStBsViewData viewData) {
        // Refill player info and arrange appropriate stat entities for ListView
        afterPlayerInfoFillRoutine(viewData);
        return viewData;
    }

    @Override
    public boolean showSpecialMsgPostProcessing(MaStBsViewData viewData) {
        // Sums outs pitched over both teams' stat rows. A total of 0 or less shows the
        // post-processing message instead of the tables; this includes the case where the view
        // data or its player list is null. Example: pitchers with 5.0 and 4.0 outs give 9.0, so
        // the tables are shown.
        double outs = 0;

        if (viewData != null && viewData.getAllPlayers() != null) {
            for (MatchStatBaseball stat : viewData.getAwayPlayersStat()) {
                outs += stat.getOutsPitched();
            }
            for (MatchStatBaseball stat : viewData.getHomePlayersStat()) {
                outs += stat.getOutsPitched();
            }
        }
        return outs <= 0 ? true : false;
    }

    @Override
    public String specialMsgPostProcessing(MaStBsViewData maStBsViewData) {
        // Without an activity, an empty message is returned.
        if (deAct != null)
            return deAct.getString(R.string.SS086);
        else
            return "";
    }


    public MaStBsViewData updateInfo(MaStBsServerData serverData, RealmConfiguration config) {
        Match m = serverData.getMatch();
        List<RawMatchStatBasketball> stats = serverData.getRawMatchStatBasketballList();

        // The match and the stat list must not be null. Team names are upper-cased for display.
        String awayTeamName = null, homeTeamName = null;
        awayTeamName = m.getAway_team_mid_name().toUpperCase();
        homeTeamName = m.getHome_team_mid_name().toUpperCase();
        // team1 of the match decides which stat rows go to the home lists; see
        // addPlayersAccordingToBattingOrder.
        MaStBsViewData vd = new MaStBsViewData(homeTeamName, awayTeamName, serverData.getBatter(), serverData.getPitcher(), m.getTeam1());
        List<Integer> tempHomePlayers = vd.getHomePlayersId();
        List<Integer> awayPlayers = vd.getAwayPlayersId();


        // preparePersonalStat drops rows whose lineup type is neither 11 nor 12. The remaining
        // rows are inserted per team in position order, together with their player ids.
        for (int i = 0; i < stats.size(); ++i) {
            RawMatchStatBasketball stat = stats.get(i);
            MatchStatBaseball statB = preparePersonalStat(stat);
            if (statB != null)
                addPlayersAccordingToBattingOrder(vd, statB, stat.getPlayer());
        }
        playerCounter = 0;
        // Home ids come first, then away ids. An id's index here matches its index in
        // getAllPlayers, and afterPlayerInfoFillRoutine splits that list at the home count.
        tempHomePlayers.addAll(awayPlayers);
        vd.setAllPlayersId(tempHomePlayers);

        // Fill the player info
        List<Player> players = vd.getAllPlayers();
        RealmPlayerSimplePresenter presenter = new RealmPlayerSimplePresenter();
        Realm realm = Realm.getInstance(config);
        try {
            // The lookup is given the players list to fill and returns (index, id) pairs for the
            // ids it could not resolve. If it fails, the exception is logged, the missing pairs
            // are not set, and the Realm is still closed in finally.
            vd.setMissingIndicesAndIds(presenter.getRealmPlayerSimplesByIdsConverted(tempHomePlayers, players, true, realm, appLang));
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            realm.close();
        }

        // fill team info temporarily
        for (int i = 0; i < players.size(); ++i) {
            // Player index i lines up with the home stat rows while i < homeCount, and with the
            // away rows after that. Example: with 9 home rows, i = 11 reads away row 2. Null slots
            // are skipped here and replaced below.
            Player player = players.get(i);
            int homeCount = vd.getHomePlayersStat().size();
            if (player != null)
                player.setTeam(i < homeCount ? vd.getHomePlayersStat().get(i).getTeam() : vd.getAwayPlayersStat().get(i - homeCount).getTeam());
        }


        // fix null players which catches statistics of rosters
        List<Pair<Integer, Integer>> indicesAndIds = vd.getMissingIndicesAndIds();
        // Each missing slot gets a placeholder Player that holds only the team and id of the first
        // raw row with that id, so the later name code can read it. A missing id with no matching
        // raw row keeps its slot as it was.
        for (int i = 0; i < indicesAndIds.size(); ++i) {
            for (int j = 0; j < stats.size(); ++j) {
                if (indicesAndIds.get(i).second == stats.get(j).getPlayer()) {
                    Player p = new Player();
                    p.setTeam(stats.get(j).getTeam());
                    p.setId(stats.get(j).getPlayer());
                    players.set(indicesAndIds.get(i).first, p);
                    break;
                }
            }
        }

        return vd;
    }

    /**
     * Returns null for a null row or for a lineup type other than 11 or 12, so callers must skip
     * null results.
     */
    public static MatchStatBaseball preparePersonalStat(RawMatchStatBasketball raw) {
        MatchStatBaseball statBaseball = null;

        if (raw != null) {
            int playerType = raw.getLineup_type();
            if (playerType == 11 || playerType == 12)
                statBaseball = processPersonalStat(raw);
        }
        return statBaseball;
    }


    /**
     * data_type and value are parallel comma-separated lists: the i-th code says which field the
     * i-th value fills. Fields start from the zero defaults of initPersonalStat. Example:
     * data_type "190,221" with value "4,2" sets at-bats to 4 and hits to 2.
     */
    public static MatchStatBaseball processPersonalStat(RawMatchStatBasketball raw) {
        MatchStatBaseball p = new MatchStatBaseball();
        initPersonalStat(p, raw.getLineup_type());

        p.setTeam(raw.getTeam());

        // Lineup type 11 keeps its pos as the pitching order and gets position 100, which the pos
        // < 100 test in createPlayerList keeps out of the batters. Type 12 keeps pos as its
        // batting position. A later code 16 entry can still overwrite pos in either case.
        if (raw.getLineup_type() == 11) {
            p.setPitchingOrder(raw.getPos());
            p.setPos(100);
        } else
            p.setPos(raw.getPos());

        // Codes 218 (average), 215 (ERA) and 395 (two-letter position) are stored as raw text.
        // Outs pitched is parsed as a double, and every other value as an integer that becomes 0
        // when unparsable.
        String dataType = raw.getData_type();
        String[] dataTypeArr = null;
        String[] value = null;

        if (dataType != null) {
            dataTypeArr = dataType.split(",");
            // String.split drops trailing empty strings, so value can be shorter than dataTypeArr;
            // the i < value.length check then ignores the codes that have no value.
            value = raw.getValue().split(",");

            for (int i = 0; i < dataTypeArr.length; ++i) {
                if (!dataTypeArr[i].equals("") && i < value.length) {

                    // An unparsable code becomes 0, which matches none of the branches below, so
                    // its value is ignored.
                    int d_type = UtilFuncs.parseIntReturn0IfFailed(dataTypeArr[i]);

                    if (d_type == 190)
                        p.setAtBats(UtilFuncs.parseIntReturn0IfFailed(value[i]));
                    else if (d_type == 23)
                        p.setRuns(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 221)
                        p.setHits(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 194)
                        p.setRbis(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 195)
                        p.setBbs(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 196)
                        p.setBatterStrikeOuts(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 192)
                        p.setDoubles(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 193)
                        p.setTriples(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 191)
                        p.setHomeruns(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 197)
                        p.setBasesStolen(UtilFuncs.parseIntReturn0IfFailed(value[i]));


                    else if (d_type == 202)
                        p.setLeftOnBase(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 224)
                        p.setErrors(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 218)
                        p.setAvg(value[i]);


                    else if (d_type == 246)
                        p.setPitchesThrown(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 548) {
                        // Outs pitched is the only stat summed by showSpecialMsgPostProcessing to
                        // decide whether the tables are shown.
                        p.setOutsPitched(UtilFuncs.parseDoubleReturn0IfFailedOrNotIn0to10Range(value[i]));
                    } else if (d_type == 234) {
                        p.setHitsAllowed(UtilFuncs.parseIntReturn0IfFailed(value[i]));
                    } else if (d_type == 235)
                        p.setRunsAllowed(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 239) {
                        p.setHomeRunsAllowed(UtilFuncs.parseIntReturn0IfFailed(value[i]));
                    } else if (d_type == 238) {
                        p.setPitcherStrikeOuts(UtilFuncs.parseIntReturn0IfFailed(value[i]));
                    } else if (d_type == 237) {
                        p.setWalksAllowed(UtilFuncs.parseIntReturn0IfFailed(value[i]));
                    } else if (d_type == 236)
                        p.setEarnedRunsAllowed(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 215)
                        p.setEra(value[i]);

                    else if (d_type == 16)
                        p.setPos(UtilFuncs.parseIntReturn0IfFailed(value[i]));

                    else if (d_type == 395)
                        p.setTwoLetterPos(value[i]);
                }

            }
        }

        return p;
    }

    /**
     * Sets the lineup type, zeroes the batting and pitching counts, and sets "0.00" for average
     * and ERA. Pitches thrown, pos, pitching order and two-letter position are not set here.
     */
    public static void initPersonalStat(MatchStatBaseball stat, int playerType) {
        stat.setPlayerType(playerType);
        stat.setAtBats(0);
        stat.setRuns(0);
        stat.setHits(0);
        stat.setRbis(0);
        stat.setBbs(0);
        stat.setBatterStrikeOuts(0);
        stat.setDoubles(0);
        stat.setTriples(0);
        stat.setHomeruns(0);
        stat.setBasesStolen(0);
        stat.setLeftOnBase(0);
        stat.setErrors(0);
        stat.setAvg("0.00");

        stat.setOutsPitched(0);
        stat.setHitsAllowed(0);
        stat.setRunsAllowed(0);

        stat.setHomeRunsAllowed(0);
        stat.setPitcherStrikeOuts(0);
        stat.setWalksAllowed(0);

        stat.setEarnedRunsAllowed(0);
        stat.setEra("0.00");
    }

    /**
     * Builds the TOTAL row: a zeroed stat of the given lineup type with every row added in through
     * aggregate. Example: at-bats of 4 and 3 give a total of 7.
     */
    MatchStatBaseball aggregateStat(List<MatchStatBaseball> stats, int playerType) {
        MatchStatBaseball p = new MatchStatBaseball();
        initPersonalStat(p, playerType);

        for (int i = 0; i < stats.size(); ++i)
            aggregate(p, stats.get(i));
        return p;
    }

    /**
     * Adds the counts field by field. Average and ERA are not combined, so a TOTAL row keeps
     * "0.00" from initPersonalStat. Team, position and name are not copied.
     */
    public void aggregate(MatchStatBaseball aggregated, MatchStatBaseball specific) {
        aggregated.setAtBats(aggregated.getAtBats() + specific.getAtBats());
        aggregated.setRuns(aggregated.getRuns() + specific.getRuns());

        aggregated.setHits(aggregated.getHits() + specific.getHits());
        aggregated.setRbis(aggregated.getRbis() + specific.getRbis());

        aggregated.setBbs(aggregated.getBbs() + specific.getBbs());
        aggregated.setBatterStrikeOuts(aggregated.getBatterStrikeOuts() + specific.getBatterStrikeOuts());

        aggregated.setDoubles(aggregated.getDoubles() + specific.getDoubles());
        aggregated.setTriples(aggregated.getTriples() + specific.getTriples());
        aggregated.setHomeruns(aggregated.getHomeruns() + specific.getHomeruns());
        aggregated.setBasesStolen(aggregated.getBasesStolen() + specific.getBasesStolen());
        aggregated.setLeftOnBase(aggregated.getLeftOnBase() + specific.getLeftOnBase());
        aggregated.setErrors(aggregated.getErrors() + specific.getErrors());

        aggregated.setOutsPitched(aggregated.getOutsPitched() + specific.getOutsPitched());
        aggregated.setHitsAllowed(aggregated.getHitsAllowed() + specific.getHitsAllowed());
        aggregated.setRunsAllowed(aggregated.getRunsAllowed() + specific.getRunsAllowed());

        aggregated.setHomeRunsAllowed(aggregated.getHomeRunsAllowed() + specific.getHomeRunsAllowed());
        aggregated.setPitcherStrikeOuts(aggregated.getPitcherStrikeOuts() + specific.getPitcherStrikeOuts());
        aggregated.setWalksAllowed(aggregated.getWalksAllowed() + specific.getWalksAllowed());

        aggregated.setEarnedRunsAllowed(aggregated.getEarnedRunsAllowed() + specific.getEarnedRunsAllowed());
        aggregated.setPitchesThrown(aggregated.getPitchesThrown() + specific.getPitchesThrown());

    }


    public void addPlayersAccordingToBattingOrder(MaStBsViewData vd, MatchStatBaseball p, int player) {
        // Team team1 is home; any other team id goes to the away lists.
        if (p.getTeam() != vd.getTeam1Id())
            addPlayersToSpecificTeamBattingOrder(p, player, vd.getAwayPlayersId(), vd.getAwayPlayersStat());
        else
            addPlayersToSpecificTeamBattingOrder(p, player, vd.getHomePlayersId(), vd.getHomePlayersStat());
    }

    /**
     * Scans from the end for the last row whose pos is <= the new one and inserts right after it,
     * so equal positions keep their arrival order. An empty list, or one where all positions are
     * larger, gives index 0. Ids and stats are inserted at the same index so the two lists stay
     * parallel. Example: positions [1,2,2,5] and a new pos of 2 give index 3.
     */
    public void addPlayersToSpecificTeamBattingOrder(MatchStatBaseball p, int player, List<Integer> players, List<MatchStatBaseball> stats) {
        boolean locationFound = false;
        int playerLocation = stats.size();

        for (int i = stats.size() - 1; i >= 0; --i) {
            if (stats.get(i).getPos() <= p.getPos()) {
                locationFound = true;
                playerLocation = i + 1;
                break;
            }
        }
        if (locationFound == false)
            playerLocation = 0;

        stats.add(playerLocation, p);
        players.add(playerLocation, player);
    }

    /**
     * Returns the two-letter position prefixed by ", ", showing both "SP" and "RP" as "P". Null or
     * empty gives "". Example: "RP" becomes ", P".
     */
    public String checkTwoLetterPositionAndReturn(MatchStatBaseball stat) {
        String twoLetterPos = "";
        if (stat.getTwoLetterPos() != null && !stat.getTwoLetterPos().equals("")) {
            twoLetterPos = stat.getTwoLetterPos();
            twoLetterPos = ", " + (twoLetterPos.equals("SP") || twoLetterPos.equals("RP") ? "P" : twoLetterPos);
        }
        return twoLetterPos;
    }

    /**
     * Needs the output of updateInfo: ids and players ordered home then away, stat rows parallel
     * to them, and a non-null Player in every slot, because names are read from each one. Each
     * team goes through the same steps: split into batters and pitchers, frame the name rows, then
     * build the framed stat rows.
     */
    public void afterPlayerInfoFillRoutine(MaStBsViewData vd) {
        List<Integer> allPlayersId = vd.getAllPlayersId();
        List<Player> allPlayers = vd.getAllPlayers();
        List<Player> homeBatters= vd.getHomeBatters();
        List<Player> homePitchers= vd.getHomePitchers();
        List<Player> awayBatters= vd.getAwayBatters();
        List<Player> awayPitchers= vd.getAwayPitchers();
        List<MatchStatBaseball> homePlayersStat = vd.getHomePlayersStat();
        List<MatchStatBaseball> homeBattersStat = vd.getHomeBattersStat();
        List<MatchStatBaseball> homePitchersStat= vd.getHomePitchersStat();
        List<MatchStatBaseball> awayPlayersStat= vd.getAwayPlayersStat();
        List<MatchStatBaseball> awayBattersStat= vd.getAwayBattersStat();
        List<MatchStatBaseball> awayPitchersStat= vd.getAwayPitchersStat();

        ArrayList<MaStBsNameModel> homeBattersName = new ArrayList<>();
        ArrayList<MaStBsNameModel> homePitchersName= new ArrayList<>();
        ArrayList<MaStBsNameModel> awayBattersName = new ArrayList<>();
        ArrayList<MaStBsNameModel> awayPitchersName= new ArrayList<>();

        // Fill the player info
        int homeSize = allPlayersId.size() - vd.getAwayPlayersId().size();

        // homeSize is all ids minus the away ids. Example: 23 ids with 11 away gives 12 home
        // players at indices 0 to 11.
        createPlayerList(
                allPlayers.subList(0, homeSize),
                homeBatters,
                homePitchers,
                homePlayersStat,
                homeBattersStat,
                homePitchersStat, homeBattersName,
                homePitchersName);


        addHeaderAndTotalNamesModelIfStatNonEmpty(homeBattersName,homeBattersStat,vd.getBatter());
        addHeaderAndTotalNamesModelIfStatNonEmpty(homePitchersName,homePitchersStat,vd.getPitcher());

        // Name order per team is batter header, batters, batter TOTAL, then pitcher header,
        // pitchers, pitcher TOTAL. The stat lists below are built in the same order, so their rows
        // line up.
        vd.getHomePlayersName().addAll(homeBattersName);
        vd.getHomePlayersName().addAll(homePitchersName);

        createPlayerList(allPlayers.subList(homeSize, allPlayers.size()),
                awayBatters,
                awayPitchers,
                awayPlayersStat,
                awayBattersStat,
                awayPitchersStat, awayBattersName,
                awayPitchersName);


        addHeaderAndTotalNamesModelIfStatNonEmpty(awayBattersName,awayBattersStat,vd.getBatter());
        addHeaderAndTotalNamesModelIfStatNonEmpty(awayPitchersName,awayPitchersStat,vd.getPitcher());


        vd.getAwayPlayersName().addAll(awayBattersName);
        vd.getAwayPlayersName().addAll(awayPitchersName);

        ArrayList<MaStBsStatModel> homeBattersStats = new ArrayList<>();
        ArrayList<MaStBsStatModel> homePitchersStats = new ArrayList<>();
        ArrayList<MaStBsStatModel> awayBattersStats = new ArrayList<>();
        ArrayList<MaStBsStatModel> awayPitchersStats = new ArrayList<>();

        // Column labels for the pitcher and batter header rows come from array resources.
        String[] pLabels = deAct.getResources().getStringArray(R.array.detailedActivity_match_personalstats_bs_p_param);
        String[] bLabels = deAct.getResources().getStringArray(R.array.detailedActivity_match_personalstats_bs_b_param);

        // 12 selects the batter header, cell and total types, and 11 selects the pitcher ones.
        createStatsModelList(homeBattersStats, homeBattersStat, bLabels, 12);
        createStatsModelList(homePitchersStats, homePitchersStat, pLabels, 11);

        // Batter stat rows come first and pitcher rows second, matching the name lists above.
        vd.setHomeFinalPlayerStats(homeBattersStats);
        vd.getHomeFinalPlayerStats().addAll(homePitchersStats);

        createStatsModelList(awayBattersStats, awayBattersStat, bLabels, 12);
        createStatsModelList(awayPitchersStats, awayPitchersStat, pLabels, 11);

        vd.setAwayFinalPlayerStats(awayBattersStats);
        vd.getAwayFinalPlayerStats().addAll(awayPitchersStats);

    }


    /**
     * Only lineup type 11 counts as a pitcher. Such a row also appears among the batters if a code
     * 16 value set its pos below 100.
     */
    private boolean isPitcherStat(MatchStatBaseball p) {
        return p != null && p.getPlayerType() == 11;
    }



    /**
     * allPlayers and playersStat describe one team, and index i of each refers to the same player.
     * Each row gets a display name, the player id and the shirt number. It then joins the batter
     * lists if pos < 100 and the pitcher lists if its type is 11, so one row can land in both.
     */
    private void createPlayerList(List<Player> allPlayers, List<Player> players,
                                  List<Player> playPitchers,
                                  List<MatchStatBaseball> playersStat,
                                  List<MatchStatBaseball> playersStatB,
                                  List<MatchStatBaseball> playersStatP,
                                  List<MaStBsNameModel> playersName,
                                  List<MaStBsNameModel> pitchersName) {

        for (int i = 0; i < allPlayers.size(); ++i) {
            Player player = allPlayers.get(i);
            MatchStatBaseball tempStat = playersStat.get(i);
            // Pitcher name rows later take the text before the first comma of this stored name.
            tempStat.setPlayerName(player.getMidNameLocal(appLang) + ", " + checkTwoLetterPositionAndReturn(tempStat));

            tempStat.setPlayer(player.getId());

            // A null shirt number leaves playerNum as it was; an unparsable one becomes 0.
            if (player.getShirt_number() != null)
                tempStat.setPlayerNum(UtilFuncs.parseIntReturn0IfFailed(player.getShirt_number()));

            // Example: two batters at pos 3 give "3#" plus the name for the first and the bare
            // name for the second; updateInfo has already put the rows in pos order.
            if (tempStat.getPos() < 100) {
                // the batting order number is shown only for the first batter at each position
                if (playersStatB.size() != 0 && (playersStatB.size() > 0 && tempStat.getPos() == playersStatB.get(playersStatB.size() - 1).getPos()))
                    playersName.add(new MaStBsNameModel(player.getMidNameLocal(appLang) + checkTwoLetterPositionAndReturn(tempStat), player, 2));
                else
                    playersName.add(new MaStBsNameModel((String.valueOf(tempStat.getPos()) + "#" + player.getMidNameLocal(appLang) + checkTwoLetterPositionAndReturn(tempStat)), player, 2));

                playersStatB.add(tempStat);

                players.add(player);
            }

            if (isPitcherStat(tempStat)) {
                playersStatP.add(tempStat);
                pitchersName.add(new MaStBsNameModel(tempStat.getPlayerName().split(",")[0], player, 3));
                playPitchers.add(player);
            }

        }
        // Pitchers are first gathered in position order, then sorted by pitching order.
        Collections.sort(playersStatP, new MatchStatBaseball.sortByPitchingOrder());
        // Pitcher name rows and players follow the sorted pitcher stats.
        pitchersName.clear();
        playPitchers.clear();
        for (MatchStatBaseball s : playersStatP) {
            for (int j = 0; j < allPlayers.size(); ++j) {
                // Matching uses reference equality (==) to find the player at the same index as
                // each sorted row. This works because playersStatP holds the very objects taken
                // from playersStat.
                if (playersStat.get(j) == s) {
                    pitchersName.add(new MaStBsNameModel(s.getPlayerName().split(",")[0], allPlayers.get(j), 3));
                    playPitchers.add(allPlayers.get(j));
                    break;
                }
            }
        }

    }

    /**
     * A null or empty stat list adds nothing, so a team with no pitchers gets no pitcher header or
     * TOTAL row. Otherwise the header label goes first and TOTAL goes last.
     */
    private void addHeaderAndTotalNamesModelIfStatNonEmpty(List<MaStBsNameModel> namesModels,List<MatchStatBaseball> stats,String batterOrPitcher) {
        if(!DomainUtils.isNullOrEmptyList(stats)) {
            namesModels.add(0, new MaStBsNameModel(batterOrPitcher, null, MaStBsNameModel.HEADER));
            namesModels.add(new MaStBsNameModel("TOTAL", null, MaStBsNameModel.TOTAL));
        }
    }

    private void createStatsModelList(List<MaStBsStatModel> statsModelList, List<MatchStatBaseball> statList, String[] paramsResourceStringsArr, int pb12OrP11) {

        // Batters use row types 0, 1 and 2 for header, cell and total; pitchers use 3, 4 and 5.
        // pb12OrP11 also becomes the lineup type of the aggregated TOTAL stat.
        int header = pb12OrP11==12?0:3;
        int cell = pb12OrP11==12?1:4;
        int total = pb12OrP11==12?2:5;



        for (int i = 0; i < statList.size(); ++i)
            statsModelList.add(new MaStBsStatModel(statList.get(i), cell));
        // The header and total are added only when there is at least one cell, matching the name
        // lists framed by addHeaderAndTotalNamesModelIfStatNonEmpty.
        if (!statsModelList.isEmpty()) {
            statsModelList.add(0, new MaStBsStatModel(paramsResourceStringsArr, header));
            MatchStatBaseball aggregatedStat = aggregateStat(statList, pb12OrP11);
            statsModelList.add(new MaStBsStatModel(aggregatedStat, total));
        }
    }



}
