/*
 * Turns raw football match statistics into labelled rows for the match stats screen. The overrides
 * are hooks for BasePgAdptFragHandler. fetchData asks the DetailedActivity to download the match
 * info, and fillExtraInfoFromDb converts the server data through updateInfo. The two
 * special-message pairs decide when a text message replaces the stats. lastProcess and the
 * extra-fetch hooks add nothing. updateInfo folds the raw entries into home and away totals by
 * team id, then builds eight records in a fixed order with possession first. Every use of deAct
 * checks it for null: without it no fetch starts, the messages are empty and no records are built.
 */
package co.normetec.swips.details.match.stats.fo;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchStatFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MaStFoFragHandler extends BasePgAdptFragHandler<MaStFoViewData, MatchAllSpecificCallParams, MaStFoServerData>
{

    /**
     * It can be swapped through setDeAct, and every use checks it for null first.
     */
    DetailedActivity deAct;
    String appLang, userAgent, userId, locale;

    public MaStFoFragHandler(BaseViewState<MaStFoViewData> viewState, RealmConfiguration realmConfiguration, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale)
    {
        super(viewState, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void setDeAct(DetailedActivity deAct)
    {
        this.deAct = deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> callParams)
    {
        // With no activity attached, the fetch is skipped without any error.
        if (deAct != null)
            deAct.startDownloadingMatchInfo(callParams);
    }

    @Override
    public MaStFoViewData fillExtraInfoFromDb(MaStFoServerData serverData, RealmConfiguration realmConfiguration)
    {
        return updateInfo(serverData);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaStFoServerData serverData)
    {
        // A message is shown instead of stats when the match status is "notstarted" or when the
        // raw stat list is null or empty.
        return (isMatchNotStarted(serverData.getMatch()) || isNotAvailable(serverData.getRawMatchStatFootballList()));
    }

    boolean isMatchNotStarted(Match match)
    {
        // A null match counts as started, so the stat list alone then decides.
        return match != null && match.getStatus_type().equals("notstarted");
    }

    boolean isNotAvailable(List<RawMatchStatFootball> rawMatchStatFootballList)
    {
        return rawMatchStatFootballList == null || rawMatchStatFootballList.isEmpty();
    }

    @Override
    public String specialMsgPreProcessing(MaStFoServerData serverData)
    {
        // "Not started" takes precedence over "no data" when both apply. Returns an empty message
        // when no activity is attached.
        if (deAct == null)
            return "";
        if (isMatchNotStarted(serverData.getMatch()))
            return deAct.getString(R.string.SS013);
        return deAct.getString(R.string.WO274);
    }

    @Override
    public boolean showSpecialMsgPostProcessing(MaStFoViewData viewData)
    {
        // validitiyCheck is the sum of both possessions and both total shot counts from
        // updateInfo. A value of 0, for example possession 0/0 and shots 0/0, means there are no
        // usable numbers, so the no-data message is shown. The value also stays 0 when no activity
        // was attached.
        return viewData.getValiditiyCheck() <= 0;
    }

    @Override
    public String specialMsgPostProcessing(MaStFoViewData viewData)
    {
        if (deAct == null)
            return "";
        return deAct.getString(R.string.WO274);
    }

    @Override
    public MaStFoViewData lastProcess(MaStFoViewData viewData)
    {
        return viewData;
    }

    @Override
    public boolean needExtraDataFetch(MaStFoViewData viewData)
    {
        // Football stats never ask for a second fetch.
        return false;
    }

    @Override
    public Observable<MaStFoViewData> fetchExtraData(MaStFoViewData viewData, RealmConfiguration realmConfiguration)
    {
        return null;
    }

    /**
     * Builds the view data from the server data. The records go straight into the list owned by
     * the new MaStFoViewData, so that list fills as they are added.
     */
    public MaStFoViewData updateInfo(final MaStFoServerData maStFoServerData)
    {
        List<RawMatchStatFootball> rawMatchStatFootballList = maStFoServerData.rawMatchStatFootballList;
        Match match = maStFoServerData.match;

        MatchStatFootball homeTeamStat = null;
        MatchStatFootball awayTeamStat = null;

        MaStFoViewData maStFoViewData = new MaStFoViewData(match, new ArrayList<>());

        List<MatchRecord> matchRecordList = maStFoViewData.getMatchRecordList();

        int validityCheck = 0;

        // For a non-empty list, each team gets a fresh stats object, and every raw entry is folded
        // into one of them.
        if (rawMatchStatFootballList.size() != 0)
        {
            homeTeamStat = new MatchStatFootball();
            awayTeamStat = new MatchStatFootball();
            for (RawMatchStatFootball rawStat : rawMatchStatFootballList)
            {
                // An entry whose team equals the match's team1 goes to the home totals. Every
                // other entry goes to the away totals, and so does every entry when match is null.
                if (match != null && rawStat.getTeam() == match.getTeam1())
                    processFootballMatchStats(rawStat, homeTeamStat);
                else
                    processFootballMatchStats(rawStat, awayTeamStat);
            }
        }

        int team1IntegerStat, team2IntegerStat;
        // The labels come from string resources, so records are built only while an activity is
        // attached; otherwise the list stays empty and the validity value stays 0.
        if (deAct != null)
        {
            String[] recordNames = new String[8];
            recordNames[0] = deAct.getString(R.string.WO074);
            recordNames[1] = deAct.getString(R.string.WO072);
            recordNames[2] = deAct.getString(R.string.WO073);
            recordNames[3] = deAct.getString(R.string.WO075);
            recordNames[4] = deAct.getString(R.string.WO076);
            recordNames[5] = deAct.getString(R.string.WO077);
            recordNames[6] = deAct.getString(R.string.WO174);
            recordNames[7] = deAct.getString(R.string.WO175);

            // The switch fixes the row order. Row 0, possession, is the row the adapter draws as a
            // ring.
            for (int i = 0; i < recordNames.length; i++)
            {
                switch (i)
                {
                    case 0:
                        // Possession becomes text with "%" appended; for example 55 and 45 give
                        // "55%" and "45%". MaStFoPosViewHolder drops that last character before
                        // parsing.
                        matchRecordList.add(new MatchRecord(recordNames[i], String.valueOf(homeTeamStat.getPosession()) + "%", String.valueOf(awayTeamStat.getPosession()) + "%", "", ""));
                        team1IntegerStat = homeTeamStat.getPosession();
                        team2IntegerStat = awayTeamStat.getPosession();
                        // Possession and total shots are the only stats counted toward the
                        // validity value.
                        validityCheck += team1IntegerStat + team2IntegerStat;
                        break;
                    case 1:
                        // Total shots are on target plus off target plus blocked; for example 5 +
                        // 4 + 2 gives 11.
                        team1IntegerStat = homeTeamStat.getShoton() + homeTeamStat.getShotoff() + homeTeamStat.getShotblocked();
                        team2IntegerStat = awayTeamStat.getShoton() + awayTeamStat.getShotoff() + awayTeamStat.getShotblocked();
                        matchRecordList.add(new MatchRecord(recordNames[i], team1IntegerStat, team2IntegerStat));
                        validityCheck += team1IntegerStat + team2IntegerStat;
                        break;
                    case 2:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getShoton(), awayTeamStat.getShoton()));
                        break;
                    case 3:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getCorner(), awayTeamStat.getCorner()));
                        break;
                    case 4:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getFouls(), awayTeamStat.getFouls()));
                        break;
                    case 5:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getOff_side(), awayTeamStat.getOff_side()));
                        break;
                    case 6:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getYellow_cards(), awayTeamStat.getYellow_cards()));
                        break;
                    case 7:
                        matchRecordList.add(new MatchRecord(recordNames[i], homeTeamStat.getRed_cards(), awayTeamStat.getRed_cards()));
                        break;
                    default:
                        break;
                }
            }
            maStFoViewData.setValiditiyCheck(validityCheck);
        }
        return maStFoViewData;
    }


    /**
     * Maps one raw entry onto a single field by its code. A later entry with the same code
     * overwrites the earlier value, and null entries and unknown codes change nothing.
     */
    public void processFootballMatchStats(RawMatchStatFootball rawmatchstats, MatchStatFootball matchStatFootball)
    {

        if (rawmatchstats != null)
        {
            switch (rawmatchstats.getCode())
            {

                case "offside":
                    matchStatFootball.setOff_side(rawmatchstats.getValue());
                    break;

                case "possession":
                    matchStatFootball.setPosession(rawmatchstats.getValue());
                    break;

                case "shoton":
                    matchStatFootball.setShoton(rawmatchstats.getValue());
                    break;

                case "shotoff":
                    matchStatFootball.setShotoff(rawmatchstats.getValue());
                    break;

                case "blocked_shots":
                    matchStatFootball.setShotblocked(rawmatchstats.getValue());
                    break;

                case "yellow_cards":
                    matchStatFootball.setYellow_cards(rawmatchstats.getValue());
                    break;

                case "red_cards":
                    matchStatFootball.setRed_cards(rawmatchstats.getValue());
                    break;

                case "corner":
                    matchStatFootball.setCorner(rawmatchstats.getValue());
                    break;

                case "goal":
                    matchStatFootball.setGoal(rawmatchstats.getValue());
                    break;

                case "foulcommit":
                    matchStatFootball.setFouls(rawmatchstats.getValue());
                    break;
                default:
                    break;
            }
        }
    }
}
