/*
 * Creates GetFoLeadersByLeagueUseCase instances for Dagger. One provider is kept for each
 * dependency of the use case. Each get() call fetches the repository and both schedulers from
 * those providers and returns a new use case, so every caller gets its own set of parameter
 * fields. The static create method wraps the same three providers and is equivalent to the
 * constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFoLeadersByLeagueUseCase_Factory
    implements Factory<GetFoLeadersByLeagueUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetFoLeadersByLeagueUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetFoLeadersByLeagueUseCase get() {
    // All three providers are invoked on each get(), in the order the use case constructor
    // declares.
    return new GetFoLeadersByLeagueUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetFoLeadersByLeagueUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetFoLeadersByLeagueUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
