/*
 * Builds DetailedPersonalStatsPresenter instances for Dagger. Each get call asks the held Provider
 * for a GetPersonalStatsUseCase and passes it to a new presenter, and create wraps a provider in a
 * new factory.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetPersonalStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedPersonalStatsPresenter_Factory
    implements Factory<DetailedPersonalStatsPresenter> {
  /**
   * Supplies the GetPersonalStatsUseCase handed to each new presenter and is queried on every get.
   */
  private final Provider<GetPersonalStatsUseCase> getInjuriesListByTeamUseCaseProvider;

  public DetailedPersonalStatsPresenter_Factory(
      Provider<GetPersonalStatsUseCase> getInjuriesListByTeamUseCaseProvider) {
    this.getInjuriesListByTeamUseCaseProvider = getInjuriesListByTeamUseCaseProvider;
  }

  @Override
  public DetailedPersonalStatsPresenter get() {
    return new DetailedPersonalStatsPresenter(getInjuriesListByTeamUseCaseProvider.get());
  }

  public static DetailedPersonalStatsPresenter_Factory create(
      Provider<GetPersonalStatsUseCase> getInjuriesListByTeamUseCaseProvider) {
    return new DetailedPersonalStatsPresenter_Factory(getInjuriesListByTeamUseCaseProvider);
  }
}
