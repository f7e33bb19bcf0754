/*
 * Provides EmailSignUpUseCase to Dagger by keeping three providers and building a use case from
 * their current values each time get is called. The static create method builds the factory from
 * those providers.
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
public final class EmailSignUpUseCase_Factory implements Factory<EmailSignUpUseCase> {

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public EmailSignUpUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                      Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public EmailSignUpUseCase get() {

        // Calls every provider on each get, so a provider that returns new objects gives each use
        // case new dependencies. The use case itself is always new.
        return new EmailSignUpUseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static EmailSignUpUseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new EmailSignUpUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
    }
}
