/*
 * Builds GetAllInfoByNameUseCase objects for Dagger's dependency graph. The three providers are
 * kept from construction. Each get() call asks every provider for a value at that moment and
 * passes the three into a new use case, so this factory caches no instance. The static create
 * method wraps the same providers and is equivalent to calling the constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllInfoByNameUseCase_Factory implements Factory<GetAllInfoByNameUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetAllInfoByNameUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetAllInfoByNameUseCase get() {
    // The providers are read in repository, subscribe, observe order, which is the parameter order
    // of the use case constructor.
    return new GetAllInfoByNameUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetAllInfoByNameUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetAllInfoByNameUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
