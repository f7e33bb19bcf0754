/*
 * Builds EmailSignInUseCase objects for Dagger. create stores the repository and scheduler
 * providers in a new factory, and get reads each provider and hands the three values to the use
 * case constructor.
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
public final class EmailSignInUseCase_Factory implements Factory<EmailSignInUseCase> {

    // Read on each get call, not when the factory is built, so get uses whatever the provider
    // returns at that moment.
    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public EmailSignInUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                      Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public EmailSignInUseCase get() {

        // A new use case per call keeps each caller's sign-in credentials on their own instance.
        return new EmailSignInUseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static EmailSignInUseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new EmailSignInUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
                observeOnProvider);
    }
}
