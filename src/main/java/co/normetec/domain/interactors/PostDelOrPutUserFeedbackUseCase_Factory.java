/*
 * Builds PostDelOrPutUserFeedbackUseCase instances for Dagger by implementing its Factory
 * interface. The three providers are stored once, when the factory is created. Each get() call
 * asks all three for a value and constructs a new use case, so every caller receives its own
 * instance and its own request fields. create is a static shortcut with the same three providers
 * in the same order.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDelOrPutUserFeedbackUseCase_Factory implements Factory<PostDelOrPutUserFeedbackUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public PostDelOrPutUserFeedbackUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public PostDelOrPutUserFeedbackUseCase get() {
    // The arguments follow the use case constructor's order: repository, subscribe scheduler,
    // observe scheduler.
    return new PostDelOrPutUserFeedbackUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static PostDelOrPutUserFeedbackUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new PostDelOrPutUserFeedbackUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
