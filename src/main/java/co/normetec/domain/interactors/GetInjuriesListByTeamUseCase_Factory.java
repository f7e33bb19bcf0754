/*
 * Supplies GetInjuriesListByTeamUseCase instances through Dagger's Factory interface. It holds
 * three Providers, one for the session repository and one for each scheduler wrapper. On every
 * get() it asks each Provider for a value and hands the three values to the use case constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInjuriesListByTeamUseCase_Factory implements Factory<GetInjuriesListByTeamUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetInjuriesListByTeamUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * Returns a new use case on each call. Its query fields start unset, so the caller still has to
   * call setParameters on it.
   */
  @Override
  public GetInjuriesListByTeamUseCase get() {
    return new GetInjuriesListByTeamUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static shortcut for the constructor. The argument order matches the constructor's parameters.
   */
  public static GetInjuriesListByTeamUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetInjuriesListByTeamUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
