/*
 * Creates TeamPresenter instances for Dagger. get builds a new presenter from the use case the
 * stored provider returns. create is a static way to build the factory from a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetTeamsByIdsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPresenter_Factory implements Factory<TeamPresenter> {
  private final Provider<GetTeamsByIdsUseCase> teamsByIdsUseCaseProvider;

  public TeamPresenter_Factory(Provider<GetTeamsByIdsUseCase> teamsByIdsUseCaseProvider) {
    this.teamsByIdsUseCaseProvider = teamsByIdsUseCaseProvider;
  }

  @Override
  public TeamPresenter get() {
    return new TeamPresenter(teamsByIdsUseCaseProvider.get());
  }

  public static TeamPresenter_Factory create(
      Provider<GetTeamsByIdsUseCase> teamsByIdsUseCaseProvider) {
    return new TeamPresenter_Factory(teamsByIdsUseCaseProvider);
  }
}
