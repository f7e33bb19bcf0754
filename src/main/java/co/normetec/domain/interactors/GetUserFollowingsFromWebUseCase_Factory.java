/*
 * Builds GetUserFollowingsFromWebUseCase instances for dependency injection through Dagger's
 * Factory interface. The constructor keeps three providers, one for each dependency of the use
 * case. Each get() call asks every provider for a value and constructs a new use case from them,
 * so no instance is cached here. The static create method takes the same providers in the same
 * order and simply calls the constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFollowingsFromWebUseCase_Factory implements Factory<GetUserFollowingsFromWebUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetUserFollowingsFromWebUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetUserFollowingsFromWebUseCase get() {
    // The provider order must match the use case constructor: repository, then subscribe
    // scheduler, then observe scheduler. Swapping the two scheduler providers would still compile
    // only if their types matched, which they do not.
    return new GetUserFollowingsFromWebUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetUserFollowingsFromWebUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new GetUserFollowingsFromWebUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
