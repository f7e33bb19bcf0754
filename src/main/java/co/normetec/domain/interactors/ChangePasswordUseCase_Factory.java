/*
 * Supplies ChangePasswordUseCase instances to the Dagger graph through its Factory interface,
 * holding one Provider per constructor dependency. The static create method builds the factory
 * from the three providers. get then asks each provider for a value and calls the use case
 * constructor.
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
public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public ChangePasswordUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                         Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public ChangePasswordUseCase get() {

        return new ChangePasswordUseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static ChangePasswordUseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new ChangePasswordUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
                observeOnProvider);
    }
}
