/*
 * Dagger factory for InjuriesByTeamPresenter. Each get call takes an injuries use case from the
 * provider and returns a new presenter wrapping it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetInjuriesListByTeamUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjuriesByTeamPresenter_Factory implements Factory<InjuriesByTeamPresenter> {
  private final Provider<GetInjuriesListByTeamUseCase> getInjuriesListByTeamUseCaseProvider;

  public InjuriesByTeamPresenter_Factory(
      Provider<GetInjuriesListByTeamUseCase> getInjuriesListByTeamUseCaseProvider) {
    this.getInjuriesListByTeamUseCaseProvider = getInjuriesListByTeamUseCaseProvider;
  }

  @Override
  public InjuriesByTeamPresenter get() {
    return new InjuriesByTeamPresenter(getInjuriesListByTeamUseCaseProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static InjuriesByTeamPresenter_Factory create(
      Provider<GetInjuriesListByTeamUseCase> getInjuriesListByTeamUseCaseProvider) {
    return new InjuriesByTeamPresenter_Factory(getInjuriesListByTeamUseCaseProvider);
  }
}
