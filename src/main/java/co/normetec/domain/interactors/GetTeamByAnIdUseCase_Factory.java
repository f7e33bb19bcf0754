/*
 * Supplies GetTeamByAnIdUseCase instances for injection. It keeps providers for the session
 * repository, the subscribe scheduler and the observe scheduler, and resolves them each time get()
 * is called.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTeamByAnIdUseCase_Factory implements Factory<GetTeamByAnIdUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetTeamByAnIdUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetTeamByAnIdUseCase get() {
    // Every call returns a new use case, so an id stored through one caller's requestATeamByAnId
    // is not seen on another caller's instance.
    return new GetTeamByAnIdUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static alternative to the constructor that adds no logic of its own.
   */
  public static GetTeamByAnIdUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetTeamByAnIdUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
