/*
 * Produces PostLogOutInfoUseCase instances for Dagger via the Factory interface. It keeps one
 * provider for each constructor parameter of the use case. Each get() call draws a value from
 * every provider and constructs a new object, so repeated calls never return the same instance.
 * create builds the factory through a static method instead of calling the constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLogOutInfoUseCase_Factory implements Factory<PostLogOutInfoUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public PostLogOutInfoUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public PostLogOutInfoUseCase get() {
    // The provider values go into the use case constructor in its declared order: repository, then
    // subscribe scheduler, then observe scheduler.
    return new PostLogOutInfoUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static PostLogOutInfoUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new PostLogOutInfoUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
