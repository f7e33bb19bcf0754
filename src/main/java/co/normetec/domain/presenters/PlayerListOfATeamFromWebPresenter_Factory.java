/*
 * Dagger factory that builds PlayerListOfATeamFromWebPresenter from a Provider of its use case.
 * Each get() asks the provider again and wraps the result in a new presenter. Whether two
 * presenters share one use case therefore depends on how that provider is scoped.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetPlayerListByTeamIdFromWebUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerListOfATeamFromWebPresenter_Factory implements Factory<PlayerListOfATeamFromWebPresenter> {
  private final Provider<GetPlayerListByTeamIdFromWebUseCase>
      playersListByTeamIdFromWebUseCaseProvider;

  public PlayerListOfATeamFromWebPresenter_Factory(
      Provider<GetPlayerListByTeamIdFromWebUseCase> playersListByTeamIdFromWebUseCaseProvider) {
    this.playersListByTeamIdFromWebUseCaseProvider = playersListByTeamIdFromWebUseCaseProvider;
  }

  @Override
  public PlayerListOfATeamFromWebPresenter get() {
    return new PlayerListOfATeamFromWebPresenter(
        playersListByTeamIdFromWebUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; it keeps the provider and does not call
   * it yet.
   */
  public static PlayerListOfATeamFromWebPresenter_Factory create(
      Provider<GetPlayerListByTeamIdFromWebUseCase> playersListByTeamIdFromWebUseCaseProvider) {
    return new PlayerListOfATeamFromWebPresenter_Factory(
        playersListByTeamIdFromWebUseCaseProvider);
  }
}
