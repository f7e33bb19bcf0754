/*
 * Builds DetailedTeamPresenter instances for Dagger. get asks the held Provider for a
 * GetTeamByAnIdUseCase and passes it to a new presenter, and create wraps a provider in a new
 * factory.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetTeamByAnIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedTeamPresenter_Factory implements Factory<DetailedTeamPresenter> {
  private final Provider<GetTeamByAnIdUseCase> teamByAnIdUseCaseProvider;

  public DetailedTeamPresenter_Factory(Provider<GetTeamByAnIdUseCase> teamByAnIdUseCaseProvider) {
    this.teamByAnIdUseCaseProvider = teamByAnIdUseCaseProvider;
  }

  /**
   * Returns a new presenter on each call; whether presenters share a use case depends on the
   * provider.
   */
  @Override
  public DetailedTeamPresenter get() {
    return new DetailedTeamPresenter(teamByAnIdUseCaseProvider.get());
  }

  public static DetailedTeamPresenter_Factory create(
      Provider<GetTeamByAnIdUseCase> teamByAnIdUseCaseProvider) {
    return new DetailedTeamPresenter_Factory(teamByAnIdUseCaseProvider);
  }
}
