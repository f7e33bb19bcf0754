/*
 * Produces GetBkLeadersByLeagueUseCase instances for Dagger's graph. The constructor keeps one
 * provider for each dependency of the use case. Each get() call draws the repository and both
 * schedulers from those providers and returns a new use case, so parameters set on one instance do
 * not reach another. The static create method wraps the same providers and is equivalent to the
 * constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBkLeadersByLeagueUseCase_Factory
    implements Factory<GetBkLeadersByLeagueUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetBkLeadersByLeagueUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetBkLeadersByLeagueUseCase get() {
    // All three providers are queried on every call, in repository, subscribe, observe order.
    return new GetBkLeadersByLeagueUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetBkLeadersByLeagueUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetBkLeadersByLeagueUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
