/*
 * Creates LostPasswordUseCase objects for Dagger through its Factory interface. The factory holds
 * one provider each for the repository, the subscribe scheduler and the observe scheduler. Every
 * get() call reads all three providers and returns a newly constructed use case. The static create
 * method wraps the constructor with the same parameter list, so either way produces an equivalent
 * factory.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostPasswordUseCase_Factory implements Factory<LostPasswordUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public LostPasswordUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public LostPasswordUseCase get() {
    // A new use case is built on each call, so the request fields stored on it start empty every
    // time.
    return new LostPasswordUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static LostPasswordUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new LostPasswordUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
