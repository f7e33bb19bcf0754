/*
 * Builds GetRecentMatchesUseCase objects on demand. The constructor keeps three providers, and
 * get() asks each one for its value and passes them to the use case constructor in repository,
 * subscribe, observe order.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentMatchesUseCase_Factory implements Factory<GetRecentMatchesUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetRecentMatchesUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetRecentMatchesUseCase get() {
    // Each call constructs a separate use case. This matters because the use case keeps
    // per-request query fields in mutable state, and a shared instance would let one caller
    // overwrite another's query.
    return new GetRecentMatchesUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same providers.
   */
  public static GetRecentMatchesUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetRecentMatchesUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
