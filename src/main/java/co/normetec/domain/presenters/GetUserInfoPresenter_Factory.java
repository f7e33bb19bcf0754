/*
 * Dagger factory that builds a GetUserInfoPresenter on each get call from a use case supplied by
 * its provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoPresenter_Factory implements Factory<GetUserInfoPresenter> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public GetUserInfoPresenter_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public GetUserInfoPresenter get() {
    return new GetUserInfoPresenter(getUserInfoUseCaseProvider.get());
  }

  /**
   * Static creator equal to the constructor.
   */
  public static GetUserInfoPresenter_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new GetUserInfoPresenter_Factory(getUserInfoUseCaseProvider);
  }
}
