/*
 * Supplies GetUserInfoUseCase instances to the injection graph through Dagger's Factory interface.
 * It keeps one provider for each constructor dependency. get() pulls a value from each provider
 * and builds a new use case on every call. create is a static alternative to the constructor and
 * takes the same three providers in the same order.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetUserInfoUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Each call returns a distinct object, so request fields set on one use case are never seen by
    // another one obtained here.
    return new GetUserInfoUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new GetUserInfoUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
