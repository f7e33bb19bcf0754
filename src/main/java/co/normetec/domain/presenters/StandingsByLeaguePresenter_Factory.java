/*
 * Builds StandingsByLeaguePresenter objects for Dagger. Each get call takes a
 * GetStandingsByLeagueUseCase from the stored provider and wraps it in a new presenter. create
 * returns a factory over the given provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetStandingsByLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsByLeaguePresenter_Factory implements Factory<StandingsByLeaguePresenter> {
  /**
   * The provider of GetStandingsByLeagueUseCase. It is read on every get call, so it decides
   * whether presenters share a use case.
   */
  private final Provider<GetStandingsByLeagueUseCase> getSimpleTeamsInfoUseCaseProvider;

  public StandingsByLeaguePresenter_Factory(
      Provider<GetStandingsByLeagueUseCase> getSimpleTeamsInfoUseCaseProvider) {
    this.getSimpleTeamsInfoUseCaseProvider = getSimpleTeamsInfoUseCaseProvider;
  }

  @Override
  public StandingsByLeaguePresenter get() {
    return new StandingsByLeaguePresenter(getSimpleTeamsInfoUseCaseProvider.get());
  }

  public static StandingsByLeaguePresenter_Factory create(
      Provider<GetStandingsByLeagueUseCase> getSimpleTeamsInfoUseCaseProvider) {
    return new StandingsByLeaguePresenter_Factory(getSimpleTeamsInfoUseCaseProvider);
  }
}
