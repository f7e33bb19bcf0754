/*
 * Dagger factory for GetUserFollowingFromDBPresenter. Each get call returns a new presenter built
 * with a use case taken from the provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetUserFollowingFromDBUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFollowingFromDBPresenter_Factory
    implements Factory<GetUserFollowingFromDBPresenter> {
  private final Provider<GetUserFollowingFromDBUseCase> userFollowingFromDBUseCaseProvider;

  public GetUserFollowingFromDBPresenter_Factory(
      Provider<GetUserFollowingFromDBUseCase> userFollowingFromDBUseCaseProvider) {
    this.userFollowingFromDBUseCaseProvider = userFollowingFromDBUseCaseProvider;
  }

  @Override
  public GetUserFollowingFromDBPresenter get() {
    return new GetUserFollowingFromDBPresenter(userFollowingFromDBUseCaseProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static GetUserFollowingFromDBPresenter_Factory create(
      Provider<GetUserFollowingFromDBUseCase> userFollowingFromDBUseCaseProvider) {
    return new GetUserFollowingFromDBPresenter_Factory(userFollowingFromDBUseCaseProvider);
  }
}
