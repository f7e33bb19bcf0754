/*
 * Supplies FillTeamNamesInFeedNewUseCase to Dagger. The factory keeps one Provider each for the
 * session repository, SubscribeOn and ObserveOn, and get combines their current values into a new
 * use case. The static create method wraps the same three providers.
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
public final class FillTeamNamesInFeedNewUseCase_Factory implements Factory<FillTeamNamesInFeedNewUseCase> {

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public FillTeamNamesInFeedNewUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
                                                 Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public FillTeamNamesInFeedNewUseCase get() {

        return new FillTeamNamesInFeedNewUseCase(sessionRepositoryProvider.get(),
                subscribeOnProvider.get(), observeOnProvider.get());
    }

    // Argument order matches the constructor: repository provider first, then the subscribe and
    // observe providers.
    public static FillTeamNamesInFeedNewUseCase_Factory create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new FillTeamNamesInFeedNewUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
    }
}
