/*
 * Creates GetBoardHistoryUseCase objects for Dagger. The three providers are held from
 * construction. Every get() call asks each one for a value and passes the results into a new use
 * case, so the use case's request fields always start at their defaults. The static create method
 * returns a factory built from the same providers.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardHistoryUseCase_Factory implements Factory<GetBoardHistoryUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetBoardHistoryUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetBoardHistoryUseCase get() {
    // The repository is fetched first, then the subscribe and observe schedulers, matching the use
    // case constructor.
    return new GetBoardHistoryUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetBoardHistoryUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetBoardHistoryUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
