/*
 * Lets Dagger create CheckIfEmailConfirmedUseCase through a Factory that keeps a Provider for the
 * repository and for each scheduler. create wraps the three providers in a new factory. get pulls
 * one value from each and passes them to the use case constructor in repository, subscribe,
 * observe order.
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
public final class CheckIfEmailConfirmedUseCase_Factory implements Factory<CheckIfEmailConfirmedUseCase> {

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public CheckIfEmailConfirmedUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                                Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public CheckIfEmailConfirmedUseCase get() {

        return new CheckIfEmailConfirmedUseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static CheckIfEmailConfirmedUseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new CheckIfEmailConfirmedUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
                observeOnProvider);
    }
}
