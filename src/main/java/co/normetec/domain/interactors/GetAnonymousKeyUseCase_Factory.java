/*
 * Creates GetAnonymousKeyUseCase instances for Dagger. The repository, subscribe and observe
 * providers are stored once. Every get() call pulls a value from each provider and constructs a
 * new use case, so two calls give two separate objects whose parameter fields do not affect each
 * other. The static create method returns a factory that is equivalent to one built with the
 * constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnonymousKeyUseCase_Factory implements Factory<GetAnonymousKeyUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetAnonymousKeyUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetAnonymousKeyUseCase get() {
    // Each get() runs all three providers again, in the order the use case constructor expects
    // them.
    return new GetAnonymousKeyUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetAnonymousKeyUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetAnonymousKeyUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
