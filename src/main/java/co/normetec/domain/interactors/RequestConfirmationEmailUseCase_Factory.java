/*
 * Supplies RequestConfirmationEmailUseCase instances for Dagger injection. The factory keeps
 * providers for the repository and the two scheduler holders, and every get call asks each
 * provider for a value and passes the values to a new use case. Because get always constructs a
 * fresh object, parameters stored on one instance never reach another.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestConfirmationEmailUseCase_Factory implements Factory<RequestConfirmationEmailUseCase> {

    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;

    public RequestConfirmationEmailUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                                 Provider<SubscribeOn> subscribeOnProvider,
                                                 Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    /**
     * Providers are read at call time, not in the constructor, so each use case receives whatever
     * the bindings yield at that moment.
     */
    @Override public RequestConfirmationEmailUseCase get() {
        return new RequestConfirmationEmailUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(),
                observeOnProvider.get());
    }

    public static RequestConfirmationEmailUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
                                                               Provider<SubscribeOn> subscribeOnProvider,
                                                               Provider<ObserveOn> observeOnProvider) {
        return new RequestConfirmationEmailUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
                observeOnProvider);
    }
}
