/*
 * Supplies a new GetFeed2ElementsListUseCase on each get() call, built from the repository and the
 * two scheduler objects that three injected Providers hand out.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeed2ElementsListUseCase_Factory implements Factory<GetFeed2ElementsListUseCase> {
    private final Provider<FeedNewRepository> feedNewRepositoryProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public GetFeed2ElementsListUseCase_Factory(Provider<FeedNewRepository> feedNewRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        this.feedNewRepositoryProvider = feedNewRepositoryProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public GetFeed2ElementsListUseCase get() {
        return new GetFeed2ElementsListUseCase(feedNewRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same three providers.
     */
    public static GetFeed2ElementsListUseCase_Factory create(Provider<FeedNewRepository> feedNewRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
        return new GetFeed2ElementsListUseCase_Factory(feedNewRepositoryProvider, subscribeOnProvider, observeOnProvider);
    }
}
