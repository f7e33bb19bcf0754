/*
 * Supplies GetUserFeedbackListReceivedUseCase objects. It keeps providers for the session
 * repository and both schedulers, and on each get() call it resolves them in order and passes the
 * values to the use case constructor.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFeedbackListReceivedUseCase_Factory implements Factory<GetUserFeedbackListReceivedUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetUserFeedbackListReceivedUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetUserFeedbackListReceivedUseCase get() {
    // A fresh use case is returned on every call. The stored login info and request strings
    // therefore belong to a single instance and are not shared between callers.
    return new GetUserFeedbackListReceivedUseCase(
        sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static alternative to the constructor that performs no extra work.
   */
  public static GetUserFeedbackListReceivedUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new GetUserFeedbackListReceivedUseCase_Factory(
        sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
