/*
 * Dagger factory for PostDelOrPutUserFeedbackPresenter. Each get() pulls a
 * PostDelOrPutUserFeedbackUseCase from the stored provider and wraps it in a new presenter.
 * Whether presenters share a use case depends on how that provider is scoped.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PostDelOrPutUserFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDelOrPutUserFeedbackPresenter_Factory
    implements Factory<PostDelOrPutUserFeedbackPresenter> {
  private final Provider<PostDelOrPutUserFeedbackUseCase> postDelOrPutUserFeedbackUseCaseProvider;

  public PostDelOrPutUserFeedbackPresenter_Factory(
      Provider<PostDelOrPutUserFeedbackUseCase> postDelOrPutUserFeedbackUseCaseProvider) {
    this.postDelOrPutUserFeedbackUseCaseProvider = postDelOrPutUserFeedbackUseCaseProvider;
  }

  @Override
  public PostDelOrPutUserFeedbackPresenter get() {
    return new PostDelOrPutUserFeedbackPresenter(
        postDelOrPutUserFeedbackUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; it keeps the provider without calling
   * it.
   */
  public static PostDelOrPutUserFeedbackPresenter_Factory create(
      Provider<PostDelOrPutUserFeedbackUseCase> postDelOrPutUserFeedbackUseCaseProvider) {
    return new PostDelOrPutUserFeedbackPresenter_Factory(
        postDelOrPutUserFeedbackUseCaseProvider);
  }
}
