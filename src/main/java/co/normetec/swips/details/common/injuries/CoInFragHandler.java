/*
 * Turns injury data received for a detail screen into view data, and starts loading that data
 * through the hosting activity. fetchData asks the DetailedActivity to load either match or team
 * injuries, depending on the info type in the call parameters. The loaded CoInServerData comes
 * back through fillExtraInfoFromDb, which hands it to updateInfo. updateInfo wraps the server
 * lists in a CoInViewData, then rewrites each injury's status to its abbreviated form and drops
 * entries that have no abbreviation. The view data holds the same list objects, so those in-place
 * edits show up in what is returned.
 */
package co.normetec.swips.details.common.injuries;

import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

import java.util.List;

public class CoInFragHandler extends BasePgAdptFragHandler<CoInViewData, InjuriesSpecificCallParams, CoInServerData> {
    /**
     * Fetch requests are forwarded to this activity; while it is null, fetchData does nothing, and
     * setDeAct can replace it later.
     */
    DetailedActivity deAct;
    String appLang;
    String userAgent;
    String userId;
    String locale;

    public CoInFragHandler(BaseViewState<CoInViewData> viewState, RealmConfiguration realmConfig, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(viewState, realmConfig);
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
    public void fetchData(BaseCallParams<InjuriesSpecificCallParams> fetchParams) {
        if (deAct != null) {
            // info type 5 is a match injury request
            if (fetchParams.getExtraData().getInfoType() == 5) {
                deAct.startRetrievingMatchInjuriesInfo();
            } else {
                deAct.startRetrievingTeamInjuriesInfo();
            }
        }
    }

    @Override
    public CoInViewData fillExtraInfoFromDb(CoInServerData serverData, RealmConfiguration realmConfig) {
        return updateInfo(serverData);
    }

    @Override
    public Observable<CoInViewData> fetchExtraData(CoInViewData viewData, RealmConfiguration realmConfig) {
        return null;
    }

    @Override
    public CoInViewData lastProcess(CoInViewData viewData) {
        return viewData;
    }

    @Override
    public boolean needExtraDataFetch(CoInViewData viewData) {
        return false;
    }

    @Override
    public boolean showSpecialMsgPreProcessing(CoInServerData serverData) {
        return false;
    }

    @Override
    public String specialMsgPreProcessing(CoInServerData serverData) {
        return "";
    }

    /**
     * For a team injury only the first list is processed, because the single-list CoInServerData
     * constructor leaves the second list unset.
     */
    public CoInViewData updateInfo(CoInServerData serverData) {
        List<Injury> team1Inj = serverData.getTeam1InjuryList();
        List<Injury> team2Inj = serverData.getTeam2InjuryList();

        CoInViewData viewData = new CoInViewData(
                team1Inj,
                team2Inj,
                serverData.getTeam1Name(),
                serverData.getTeam2Name(),
                serverData.isTeamInjury()
        );

        if (serverData.isTeamInjury()) {
            // injury of specific team
            if (team1Inj != null) {
                abbreviateInjuryStatus(team1Inj);
            }
        } else {
            // match injury
            if (team1Inj != null) {
                abbreviateInjuryStatus(team1Inj);
            }
            if (team2Inj != null) {
                abbreviateInjuryStatus(team2Inj);
            }
        }
        return viewData;
    }

    /**
     * Walks backwards so that removing index i does not shift entries still to be visited; with
     * [a, b, c] where b has an empty abbreviation, c is handled first, then b is removed, and a at
     * index 0 is unaffected.
     */
    public void abbreviateInjuryStatus(List<Injury> injList) {
        for (int i = injList.size() - 1; i >= 0; i--) {
            String abbvInjStatus = UtilFuncs.abbreviatedInjuryFragmentStatus(injList.get(i).getInjury());
            // An empty abbreviation drops the entry from the list itself, which also shrinks what
            // the screen shows.
            if (abbvInjStatus.equals("")) {
                injList.remove(i);
            } else {
                injList.get(i).setInjury(abbvInjStatus);
            }
        }
    }
}
