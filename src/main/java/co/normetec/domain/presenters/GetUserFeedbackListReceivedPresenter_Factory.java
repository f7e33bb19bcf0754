/*
 * Dagger factory for GetUserFeedbackListReceivedPresenter. It keeps one provider, and on every get
 * call it takes a use case from it and builds a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetUserFeedbackListReceivedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFeedbackListReceivedPresenter_Factory
    implements Factory<GetUserFeedbackListReceivedPresenter> {
  /**
   * Supplies the feedback-list use case for each presenter, whatever the field name suggests.
   */
  private final Provider<GetUserFeedbackListReceivedUseCase>
      getBoardPostsAndCommentsListUseCaseProvider;

  public GetUserFeedbackListReceivedPresenter_Factory(
      Provider<GetUserFeedbackListReceivedUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
    this.getBoardPostsAndCommentsListUseCaseProvider = getBoardPostsAndCommentsListUseCaseProvider;
  }

  @Override
  public GetUserFeedbackListReceivedPresenter get() {
    return new GetUserFeedbackListReceivedPresenter(
        getBoardPostsAndCommentsListUseCaseProvider.get());
  }

  /**
   * Static creator equal to calling the constructor; generated components use it to get the
   * factory instance.
   */
  public static GetUserFeedbackListReceivedPresenter_Factory create(
      Provider<GetUserFeedbackListReceivedUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
    return new GetUserFeedbackListReceivedPresenter_Factory(
        getBoardPostsAndCommentsListUseCaseProvider);
  }
}
