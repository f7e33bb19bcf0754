/*
 * Gives Dagger a Factory for FillTeamNamesInFeed2UseCase that holds providers for the session
 * repository and the two schedulers. get resolves all three and constructs a new use case. create
 * is a static method that builds the factory itself.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FillTeamNamesInFeed2UseCase_Factory implements Factory<FillTeamNamesInFeed2UseCase> {

    // Kept as a Provider rather than a resolved repository, so resolution waits until get runs.
    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public FillTeamNamesInFeed2UseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                               Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public FillTeamNamesInFeed2UseCase get() {

        // Each get returns its own instance, so a Feed2 set through requestFillInfo on one
        // instance is not seen by another.
        return new FillTeamNamesInFeed2UseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static FillTeamNamesInFeed2UseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new FillTeamNamesInFeed2UseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
    }
}
