/*
 * Turns a match's raw commentary events into display lines. Each event gets a localized template
 * string chosen by its event type. Team and player names are resolved from Realm, player names
 * missing locally are downloaded, and each template is then formatted with those names. The steps
 * share one MaCoViewData built in updateInfo. Per commentary entry i it holds player slots 2*i and
 * 2*i+1 and team slot i, and fillCommentaryInfoAndUpdateView reads them back by those same
 * indices. The home and away names come from the activity's header views in lastProcess and are
 * used only for event type 1100.
 */
package co.normetec.swips.details.match.commentary;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MaCoFragHandler extends BasePgAdptFragHandler<MaCoViewData, MatchAllSpecificCallParams, MaCoServerData> {

    DetailedActivity deAct;

    String appLang;
    String userAgent;
    String userId;
    String locale;

    String homeTeamName;
    String awayTeamName;

    public MaCoFragHandler(BaseViewState<MaCoViewData> baseViewState, RealmConfiguration realmConfiguration, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(baseViewState, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        homeTeamName = "";
        awayTeamName = "";

    }

    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> initParams) {
        // The request is left to the activity; with no activity attached, nothing is fetched.
        if (deAct != null)
            deAct.startDownloadingMatchInfo(initParams);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaCoServerData serverData) {
        // Either condition swaps the list for a message: a match that has not started, or a
        // commentary list that is null or empty.
        return isMatchNotStarted(serverData.getMatch()) || isNotAvailable(serverData.getMatchCommentaryFootballList());
    }

    boolean isMatchNotStarted(Match match) {
        // A null match counts as started, so only an empty list can then trigger the message.
        return match != null && match.getStatus_type().equals("notstarted");
    }

    boolean isNotAvailable(List<MatchCommentaryFootball> matchCommentaryFootballList) {
        return matchCommentaryFootballList == null || matchCommentaryFootballList.isEmpty();
    }

    @Override
    public String specialMsgPreProcessing(MaCoServerData serverData) {
        // When both conditions hold, the not-started message wins.
        if (isMatchNotStarted(serverData.getMatch()))
            return deAct.getString(R.string.SS013);
        else
            return deAct.getString(R.string.WO274);
    }

    @Override
    public MaCoViewData fillExtraInfoFromDb(MaCoServerData serverData, RealmConfiguration realmConfiguration) {
        return updateInfo(serverData, realmConfiguration);

    }

    @Override
    public boolean needExtraDataFetch(MaCoViewData viewData) {
        return !DomainUtils.isNullOrEmptyList(viewData.missingIdsAndIndices);
    }

    @Override
    public Observable<MaCoViewData> fetchExtraData(MaCoViewData viewData, RealmConfiguration realmConfiguration) {
        // All missing player ids go into one string, so a single request covers every unresolved
        // slot.
        String missingIds = UtilFuncs.extractMissingIdsInString(viewData.getMissingIdsAndIndices());

        return deAct.getPlNamesObservable(new BaseCallParams<>(userAgent, userId, locale, false, missingIds))
                .flatMap(plNameServerDatas -> {
                    // This runs on a new thread (see subscribeOn), so it opens its own Realm from
                    // the configuration and closes it in finally. A failure while storing or
                    // filling is logged, and the view data is still emitted with those slots left
                    // unfilled.
                    Realm realm = Realm.getInstance(realmConfiguration);
                    try {
                        RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
                        realmPlayerSimplePresenter.putRealmPlayerSimple2(plNameServerDatas, realm);
                        // The downloaded names are stored first, then the slots listed in
                        // missingIdsAndIndices are filled from Realm.
                        realmPlayerSimplePresenter.fillUnfilledElements(viewData.missingIdsAndIndices, viewData.playersInvolved, realm);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        realm.close();
                    }
                    return Observable.just(viewData);
                })
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public MaCoViewData lastProcess(MaCoViewData viewData) {
        // The team names keep their previous values (empty at first) when there is no activity or
        // reading the views fails. Each name is copied only when the checked view is non-null.
        try {
            if (deAct != null) {
                if (deAct.rightTeamName != null)
                    homeTeamName = deAct.leftTeamName.getText().toString();
                if (deAct.rightTeamName != null)
                    awayTeamName = deAct.rightTeamName.getText().toString();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        // The templates are formatted in place, and the same object is returned.
        fillCommentaryInfoAndUpdateView(viewData);
        return viewData;
    }

    public MaCoViewData updateInfo(MaCoServerData serverData, RealmConfiguration realmConfiguration) {
        MaCoViewData viewData;
        List<MatchCommentaryFootball> matchCommentaryFootballList = serverData.matchCommentaryFootballList;
        viewData = new MaCoViewData(matchCommentaryFootballList);

        //SET tHE COMMENTARY PART
        for (int i = matchCommentaryFootballList.size() - 1; i >= 0; i--) {
            MatchCommentaryFootball matchCommentaryFootball = matchCommentaryFootballList.get(i);
            List<String> stringsContainingName = getAllStringResourcesContainingName(matchCommentaryFootball.getEitype());
            if (stringsContainingName.size() == 0)
                matchCommentaryFootballList.remove(i);
            else if (stringsContainingName.size() == 1)
                matchCommentaryFootball.setCommentaryString(stringsContainingName.get(0));
            else
                matchCommentaryFootball.setCommentaryString(stringsContainingName.get(matchCommentaryFootball.getId() % stringsContainingName.size()));
        }

        //Fill missingIdsAndIndices and elements with null's
        List<Integer> teamIds = new ArrayList<>();
        List<Integer> playerIds = new ArrayList<>();
        // Each remaining entry adds exactly two player ids and one team id, using null when one is
        // absent, which keeps the positions aligned with the entry index. The ids arrive as
        // strings and are parsed, so a non-numeric id throws here.
        for (int i = 0; i < matchCommentaryFootballList.size(); i++) {
            MatchCommentaryFootball matchCommentaryFootball = matchCommentaryFootballList.get(i);

            if (matchCommentaryFootball.getPlayer1() != null)
                playerIds.add(Integer.parseInt(matchCommentaryFootball.getPlayer1()));
            else
                playerIds.add(null);

            if (matchCommentaryFootball.getPlayer2() != null)
                playerIds.add(Integer.parseInt(matchCommentaryFootball.getPlayer2()));
            else
                playerIds.add(null);

            if (matchCommentaryFootball.getTeam() != null)
                teamIds.add(Integer.parseInt(matchCommentaryFootball.getTeam()));
            else
                teamIds.add(null);

        }

        // One Realm serves both lookups. The player lookup's result becomes missingIdsAndIndices,
        // which needExtraDataFetch checks next. On an error it is logged and the partly filled
        // view data is still returned.
        Realm realm = Realm.getInstance(realmConfiguration);
        try {

            RealmTeamSimplePresenter realmTeamSimplePresenter = new RealmTeamSimplePresenter();
            realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds, viewData.getTeamsInvolved(), false, realm, appLang);

            RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
            viewData.setMissingIdsAndIndices(realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(playerIds, viewData.getPlayersInvolved(), false, realm, appLang));
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            realm.close();
        }

        return viewData;
    }

    //gets all the string resources named TC + a digit + the four-digit eitype
    private List<String> getAllStringResourcesContainingName(int eitype) {
        List<String> list = new ArrayList<>();
        String packageName = deAct.getPackageName();
        String idNum;
        // Zero-pads the type to four digits, so 42 becomes "0042". Values of 10000 or more keep
        // all their digits.
        if (eitype < 10) {
            idNum = "000" + String.valueOf(eitype);
        } else if (eitype < 100) idNum = "00" + String.valueOf(eitype);
        else if (eitype < 1000) idNum = "0" + String.valueOf(eitype);
        else idNum = String.valueOf(eitype);

        // getIdentifier returns 0 when there is no such resource, so collection stops at the first
        // gap. Templates must therefore be numbered from 0 without holes. At most ten are
        // gathered, and a type with none yields an empty list.
        for (int i = 0; i < 10; i++) {
            int resourceId = deAct.getResources().getIdentifier("TC" + String.valueOf(i) + idNum, "string", packageName);
            if (resourceId == 0) return list;
            list.add(deAct.getString(resourceId));
        }
        return list;
    }

    public void fillCommentaryInfoAndUpdateView(MaCoViewData maCoViewData) {

        List<MatchCommentaryFootball> maCoFoList = maCoViewData.getMaCoFoList();
        List<Player> playersInvolved = maCoViewData.getPlayersInvolved();
        List<Team> teamsInvolved = maCoViewData.getTeamsInvolved();

        // Names are read by slot position. A null player or team becomes an empty string, so a
        // template still formats when a name is missing.
        for (int i = 0; i < maCoFoList.size(); i++) {
            MatchCommentaryFootball matchCommentaryFootball = maCoFoList.get(i);
            String commentryString = matchCommentaryFootball.getCommentaryString();
            String player1Name = (playersInvolved.get(2 * i) == null) ? "" : playersInvolved.get(2 * i).getNameLocal(appLang);
            String player2Name = (playersInvolved.get((2 * i) + 1) == null) ? "" : playersInvolved.get((2 * i) + 1).getNameLocal(appLang);
            String teamName = (teamsInvolved.get(i) == null) ? "" : teamsInvolved.get(i).getNameLocal(appLang);
            String comment = matchCommentaryFootball.getComment();

            String comment1 = comment;
            String comment2 = "";
            String secondTeamName = "";

            int eitype = matchCommentaryFootball.getEitype();
            // For these types the comment holds a number that is split into two shares: "58" gives
            // 58 and 42. Type 1100 also replaces the entry's team with the header team names.
            if (eitype == 352 || eitype == 1100) {
                comment1 = String.valueOf(Integer.parseInt(comment));
                comment2 = String.valueOf(100 - Integer.parseInt(comment));

                if(eitype == 1100) {
                    teamName = homeTeamName;
                    secondTeamName = awayTeamName;
                }
            }

            // The arguments are positional: player1, player2, team, comment1, comment2, second
            // team. A template that rejects them becomes an empty string instead of stopping the
            // loop.
            try {
                matchCommentaryFootball.setCommentaryString(String.format(commentryString, player1Name, player2Name, teamName, comment1, comment2, secondTeamName));
            } catch (Exception e) {
                matchCommentaryFootball.setCommentaryString("");
            }
        }
    }

}
