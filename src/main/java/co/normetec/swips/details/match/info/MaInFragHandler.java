/*
 * Supplies match-info view data to a paged fragment. fetchData hands the download to the
 * DetailedActivity held in deAct. When server data arrives, fillExtraInfoFromDb copies its six
 * fields into a MaInViewData. The later pipeline steps do nothing: no extra fetch is requested,
 * lastProcess passes data through unchanged, and no special message is shown. appLang, userAgent,
 * userId and locale are stored but not read in this class.
 */
package co.normetec.swips.details.match.info;

import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.details.DetailedActivity;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

public class MaInFragHandler extends BasePgAdptFragHandler<MaInViewData, MatchInfoSpecificCallParams, MaInServerData> {
    DetailedActivity deAct;
    String appLang;
    String userAgent;
    String userId;
    String locale;

    public MaInFragHandler(BaseViewState<MaInViewData> viewStateConsumer, RealmConfiguration realmConfig, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(viewStateConsumer, realmConfig);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    /**
     * Replaces the activity that fetchData delegates to; setting null makes fetchData a no-op.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchInfoSpecificCallParams> pageAdapterCallParams) {
        // Reads the field once into a local, so the null check and the call use the same reference
        // even if setDeAct runs in between.
        DetailedActivity deAct = this.deAct;
        if (deAct != null)
            deAct.startDownloadingMatchInfoForMatchInfoFragment(pageAdapterCallParams);
    }

    @Override
    public MaInViewData fillExtraInfoFromDb(MaInServerData data, RealmConfiguration realmConfig) {
        // realmConfig is ignored; the result is built only from the server data.
        return updateInfo(data);
    }

    public MaInViewData updateInfo(MaInServerData data) {
        return new MaInViewData(
                data.getMatch(),
                data.getMatchInfo(),
                data.getHead_to_head(),
                data.getHome_recents(),
                data.getAway_recents(),
                data.getRef());
    }

    @Override
    public Observable<MaInViewData> fetchExtraData(MaInViewData possiblyIncompleteData, RealmConfiguration realmConfig) {
        // Returns no observable; needExtraDataFetch below reports false for every input.
        return null;
    }

    @Override
    public MaInViewData lastProcess(MaInViewData data) {
        return data;
    }

    @Override
    public boolean needExtraDataFetch(MaInViewData possiblyIncompleteData) {
        return false;
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaInServerData maInServerData) {
        return false;
    }

    @Override
    public String specialMsgPreProcessing(MaInServerData maInServerData) {
        return "";
    }
}
