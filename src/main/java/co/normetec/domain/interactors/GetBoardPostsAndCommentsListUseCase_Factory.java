/*
 * Supplies GetBoardPostsAndCommentsListUseCase instances to Dagger. It keeps a provider each for
 * the session repository and the two scheduler types. Each get() call pulls a value from all three
 * and constructs a new use case, so the thirteen request fields of one instance are never seen by
 * another. The static create method wraps the same providers and is equivalent to using the
 * constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardPostsAndCommentsListUseCase_Factory
    implements Factory<GetBoardPostsAndCommentsListUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetBoardPostsAndCommentsListUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetBoardPostsAndCommentsListUseCase get() {
    // The three providers are called again on every get(), in the constructor's parameter order.
    return new GetBoardPostsAndCommentsListUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static GetBoardPostsAndCommentsListUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetBoardPostsAndCommentsListUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
