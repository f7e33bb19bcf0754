/*
 * Creates SyncAllUserFollowingsUseCase objects for Dagger. On every get, the factory pulls the
 * repository, SubscribeOn and ObserveOn values from three stored providers and calls the injected
 * constructor. No instance is cached, so each caller gets its own use case with its own stored
 * parameters and subscription handle.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllUserFollowingsUseCase_Factory implements Factory<SyncAllUserFollowingsUseCase> {

    /**
     * Providers rather than values, so the lookup is deferred to each get.
     */
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;

    public SyncAllUserFollowingsUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                                 Provider<SubscribeOn> subscribeOnProvider,
                                                 Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override public SyncAllUserFollowingsUseCase get() {
        return new SyncAllUserFollowingsUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(),
                observeOnProvider.get());
    }

    /**
     * Static entry that only forwards the providers to the constructor; no lookup happens until
     * get is called.
     */
    public static SyncAllUserFollowingsUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
                                                               Provider<SubscribeOn> subscribeOnProvider,
                                                               Provider<ObserveOn> observeOnProvider) {
        return new SyncAllUserFollowingsUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
                observeOnProvider);
    }
}
