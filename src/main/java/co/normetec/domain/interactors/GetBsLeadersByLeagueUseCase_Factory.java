/*
 * Builds GetBsLeadersByLeagueUseCase objects for Dagger's graph. The constructor saves the
 * repository and scheduler providers. Every get() call asks each provider for a value and wraps
 * the results in a new use case, so league parameters are never shared between the objects
 * returned. The static create method yields a factory equivalent to one made with the constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBsLeadersByLeagueUseCase_Factory
    implements Factory<GetBsLeadersByLeagueUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetBsLeadersByLeagueUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetBsLeadersByLeagueUseCase get() {
    // The values are drawn in repository, subscribe, observe order, as the use case constructor
    // takes them.
    return new GetBsLeadersByLeagueUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetBsLeadersByLeagueUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetBsLeadersByLeagueUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
