/*
 * Produces GetLeagueByAnIdUseCase objects by implementing Dagger's Factory. The constructor keeps
 * three Providers. Each get() pulls the repository and the two scheduler wrappers from them and
 * builds a use case.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeagueByAnIdUseCase_Factory implements Factory<GetLeagueByAnIdUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetLeagueByAnIdUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * Makes a separate use case per call, so request values stored on one instance never reach
   * another.
   */
  @Override
  public GetLeagueByAnIdUseCase get() {
    return new GetLeagueByAnIdUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static GetLeagueByAnIdUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetLeagueByAnIdUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
