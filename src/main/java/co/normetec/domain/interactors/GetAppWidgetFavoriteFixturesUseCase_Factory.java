/*
 * Supplies GetAppWidgetFavoriteFixturesUseCase objects to Dagger. It holds providers for the feed
 * repository and the two scheduler types. Each get() call asks every provider for a value and
 * constructs a new use case from them, so request fields are never shared between instances that
 * get() returns. The static create method builds a factory in the same way the constructor does.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppWidgetFavoriteFixturesUseCase_Factory
    implements Factory<GetAppWidgetFavoriteFixturesUseCase> {
  private final Provider<FeedNewRepository> feedNewRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetAppWidgetFavoriteFixturesUseCase_Factory(
      Provider<FeedNewRepository> feedNewRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.feedNewRepositoryProvider = feedNewRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetAppWidgetFavoriteFixturesUseCase get() {
    // The feed repository goes first, then the subscribe and observe schedulers, matching the use
    // case constructor's parameter order.
    return new GetAppWidgetFavoriteFixturesUseCase(
        feedNewRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetAppWidgetFavoriteFixturesUseCase_Factory create(
      Provider<FeedNewRepository> feedNewRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetAppWidgetFavoriteFixturesUseCase_Factory(
        feedNewRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
