/*
 * Supplies GetNewsVodSearchUseCase objects to Dagger. It stores providers for the session
 * repository, the subscribe scheduler and the observe scheduler. get() pulls one value from each,
 * in that order, and passes them to the use case constructor. create() is a static wrapper around
 * the constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsVodSearchUseCase_Factory implements Factory<GetNewsVodSearchUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetNewsVodSearchUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * A new use case comes out of each call. Request fields set on one instance therefore never
   * appear in another.
   */
  @Override
  public GetNewsVodSearchUseCase get() {
    return new GetNewsVodSearchUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(),
        observeOnProvider.get());
  }

  public static GetNewsVodSearchUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new GetNewsVodSearchUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider,
        observeOnProvider);
  }
}
