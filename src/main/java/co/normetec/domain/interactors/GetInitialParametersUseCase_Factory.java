/*
 * Builds GetInitialParametersUseCase objects for dependency injection by implementing Dagger's
 * Factory over three javax.inject Providers. The constructor stores the providers. Each get() call
 * then takes a session repository and the subscribe and observe scheduler wrappers from them, in
 * constructor parameter order, and makes a new use case.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitialParametersUseCase_Factory implements Factory<GetInitialParametersUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetInitialParametersUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * Each call makes a new use case instance. Whether the three dependencies are shared between
   * those instances depends only on what the providers return.
   */
  @Override
  public GetInitialParametersUseCase get() {
    return new GetInitialParametersUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Does the same as the public constructor. It gives callers a static entry point with the same
   * three providers in the same order.
   */
  public static GetInitialParametersUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetInitialParametersUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
