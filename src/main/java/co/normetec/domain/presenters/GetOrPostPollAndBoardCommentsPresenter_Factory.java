/*
 * Dagger factory that builds a GetOrPostPollAndBoardCommentsPresenter. On every get call it asks
 * the stored provider for a poll-and-comments use case and wraps it in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetOrPostPollsAndCommentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrPostPollAndBoardCommentsPresenter_Factory
    implements Factory<GetOrPostPollAndBoardCommentsPresenter> {
  /**
   * Provider of the use case injected into each presenter; it is read on every get, not once at
   * construction.
   */
  private final Provider<GetOrPostPollsAndCommentsUseCase> getRecentMatchesUseCaseProvider;

  public GetOrPostPollAndBoardCommentsPresenter_Factory(
      Provider<GetOrPostPollsAndCommentsUseCase> getRecentMatchesUseCaseProvider) {
    this.getRecentMatchesUseCaseProvider = getRecentMatchesUseCaseProvider;
  }

  @Override
  public GetOrPostPollAndBoardCommentsPresenter get() {
    return new GetOrPostPollAndBoardCommentsPresenter(getRecentMatchesUseCaseProvider.get());
  }

  /**
   * Static helper that does the same as the constructor; Dagger components use it to obtain the
   * factory.
   */
  public static GetOrPostPollAndBoardCommentsPresenter_Factory create(
      Provider<GetOrPostPollsAndCommentsUseCase> getRecentMatchesUseCaseProvider) {
    return new GetOrPostPollAndBoardCommentsPresenter_Factory(getRecentMatchesUseCaseProvider);
  }
}
