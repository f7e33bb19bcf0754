/*
 * Wraps a repository download that emits strings and takes a version and a user agent.
 * setLeagueTeamPlayerInfoToDownload must store both before buildUseCaseObservable reads them. Any
 * field left unset reaches the repository as null.
 */
package co.normetec.domain.interactors.infoUseCase;

import co.normetec.domain.interactors.SessionUseCase;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DownloadInfoUpdateOnlyUseCase extends SessionUseCase<String> {

    String userAgent, version;

    @Inject
    public DownloadInfoUpdateOnlyUseCase(SessionRepository repository,
                                         SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(repository, subscribeOn, observeOn);
    }

    /**
     * Takes version first and userAgent second, and downloadInfoUpdateOnly receives them in that
     * same order, even though the field declaration lists userAgent first.
     */
    public void setLeagueTeamPlayerInfoToDownload(String version, String userAgent) {
        this.userAgent = userAgent;
        this.version = version;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return sessionRepository.downloadInfoUpdateOnly(version, userAgent);
    }
}
