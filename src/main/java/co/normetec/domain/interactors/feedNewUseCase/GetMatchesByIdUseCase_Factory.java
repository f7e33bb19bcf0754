/*
 * Supplies a new GetMatchesByIdUseCase on each get() call from three injected Providers for the
 * repository and the subscribe and observe schedulers.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMatchesByIdUseCase_Factory implements Factory<GetMatchesByIdUseCase> {
    private final Provider<FeedNewRepository> feedNewRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public GetMatchesByIdUseCase_Factory(Provider<FeedNewRepository> feedNewRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.feedNewRepositoryProvider = feedNewRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public GetMatchesByIdUseCase get() {
        return new GetMatchesByIdUseCase(feedNewRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    }

    /**
     * Static shorthand for the constructor with the same three providers.
     */
    public static GetMatchesByIdUseCase_Factory create(Provider<FeedNewRepository> feedNewRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new GetMatchesByIdUseCase_Factory(feedNewRepositoryProvider, subscribeOnProvider, observeOnProvider);
    }
}
