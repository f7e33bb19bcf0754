/*
 * Holds a player query on top of SessionUseCaseList<Player>, whose observable type is
 * Observable<List<Player>>. The query is a column name, a value and a forceUpdate flag, and
 * requestPlayersByTeam sets all three.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPlayersByConditionsUseCase extends SessionUseCaseList<Player> {
    private String columnName;
    /**
     * Declared as Object, so any reference or boxed value can be stored.
     */
    private Object value;
    private boolean forceUpdate;

    @Inject
    public GetPlayersByConditionsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores the three values, and each call replaces the previous set.
     */
    public void requestPlayersByTeam(String columnName, Object value, boolean forceUpdate) {
        this.columnName = columnName;
        this.value = value;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected Observable<List<Player>> buildUseCaseObservable() {
        return null;
    }
}
