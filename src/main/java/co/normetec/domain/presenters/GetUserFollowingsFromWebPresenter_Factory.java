/*
 * Dagger factory for GetUserFollowingsFromWebPresenter. Each get call pulls a use case from the
 * provider and builds a new presenter with it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetUserFollowingFromWebUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFollowingsFromWebPresenter_Factory
    implements Factory<GetUserFollowingsFromWebPresenter> {
  private final Provider<GetUserFollowingFromWebUseCase> getUserFollowingFromWebUseCaseProvider;

  public GetUserFollowingsFromWebPresenter_Factory(
      Provider<GetUserFollowingFromWebUseCase> getUserFollowingFromWebUseCaseProvider) {
    this.getUserFollowingFromWebUseCaseProvider = getUserFollowingFromWebUseCaseProvider;
  }

  @Override
  public GetUserFollowingsFromWebPresenter get() {
    return new GetUserFollowingsFromWebPresenter(getUserFollowingFromWebUseCaseProvider.get());
  }

  /**
   * Static creator matching the constructor, used by generated component code.
   */
  public static GetUserFollowingsFromWebPresenter_Factory create(
      Provider<GetUserFollowingFromWebUseCase> getUserFollowingFromWebUseCaseProvider) {
    return new GetUserFollowingsFromWebPresenter_Factory(getUserFollowingFromWebUseCaseProvider);
  }
}
