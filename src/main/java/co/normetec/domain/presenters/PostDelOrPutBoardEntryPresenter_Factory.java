package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PostDelOrPutBoardEntryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out a new PostDelOrPutBoardEntryPresenter on each get(), resolving the use case through
 * the provider at that call. Sharing depends on that provider's scope.
 */
public final class PostDelOrPutBoardEntryPresenter_Factory
    implements Factory<PostDelOrPutBoardEntryPresenter> {
  private final Provider<PostDelOrPutBoardEntryUseCase>
      getBoardPostsAndCommentsListUseCaseProvider;

  public PostDelOrPutBoardEntryPresenter_Factory(
      Provider<PostDelOrPutBoardEntryUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
    this.getBoardPostsAndCommentsListUseCaseProvider =
        getBoardPostsAndCommentsListUseCaseProvider;
  }

  @Override
  public PostDelOrPutBoardEntryPresenter get() {
    return new PostDelOrPutBoardEntryPresenter(
        getBoardPostsAndCommentsListUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static PostDelOrPutBoardEntryPresenter_Factory create(
      Provider<PostDelOrPutBoardEntryUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
    return new PostDelOrPutBoardEntryPresenter_Factory(
        getBoardPostsAndCommentsListUseCaseProvider);
  }
}
