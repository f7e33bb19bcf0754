/*
 * Implements Dagger's Factory for GetLeaguesByIdsUseCase. It stores providers for the session
 * repository and both scheduler wrappers. On each get() it takes one value from each provider to
 * construct the use case.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeaguesByIdsUseCase_Factory implements Factory<GetLeaguesByIdsUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetLeaguesByIdsUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * Each call yields a fresh object with ids unset and combineInfo false until a request method is
   * called on it.
   */
  @Override
  public GetLeaguesByIdsUseCase get() {
    return new GetLeaguesByIdsUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static helper that forwards its three providers to the constructor unchanged.
   */
  public static GetLeaguesByIdsUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetLeaguesByIdsUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
