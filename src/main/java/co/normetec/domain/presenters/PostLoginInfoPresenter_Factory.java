/*
 * Dagger factory for PostLoginInfoPresenter. Each get() asks the stored provider for a
 * GetUserFollowingsFromWebUseCase and wraps it in a new presenter, so how the use case is shared
 * depends on that provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetUserFollowingsFromWebUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLoginInfoPresenter_Factory implements Factory<PostLoginInfoPresenter> {
  private final Provider<GetUserFollowingsFromWebUseCase> getUserFollowingsFromWebUseCaseProvider;

  public PostLoginInfoPresenter_Factory(
      Provider<GetUserFollowingsFromWebUseCase> getUserFollowingsFromWebUseCaseProvider) {
    this.getUserFollowingsFromWebUseCaseProvider = getUserFollowingsFromWebUseCaseProvider;
  }

  @Override
  public PostLoginInfoPresenter get() {
    return new PostLoginInfoPresenter(
        getUserFollowingsFromWebUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; it only stores the provider.
   */
  public static PostLoginInfoPresenter_Factory create(
      Provider<GetUserFollowingsFromWebUseCase> getUserFollowingsFromWebUseCaseProvider) {
    return new PostLoginInfoPresenter_Factory(
        getUserFollowingsFromWebUseCaseProvider);
  }
}
