/*
 * Dagger factory for PlayerPresenter. Each get() calls the stored Provider of
 * GetPlayersByIdsUseCase and returns a new presenter wrapped around whatever that provider
 * supplies.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetPlayersByIdsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final Provider<GetPlayersByIdsUseCase> playersByIdsUseCaseProvider;

  public PlayerPresenter_Factory(
      Provider<GetPlayersByIdsUseCase> playersByIdsUseCaseProvider) {
    this.playersByIdsUseCaseProvider = playersByIdsUseCaseProvider;
  }

  @Override
  public PlayerPresenter get() {
    return new PlayerPresenter(
        playersByIdsUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; the provider is only kept here, not
   * called.
   */
  public static PlayerPresenter_Factory create(
      Provider<GetPlayersByIdsUseCase> playersByIdsUseCaseProvider) {
    return new PlayerPresenter_Factory(
        playersByIdsUseCaseProvider);
  }
}
