/*
 * Factory that builds PlayersNamesFromWebPresenter from a single use case provider. Each get call
 * pulls a use case from the provider and wraps it in a new presenter. The static create method is
 * a shortcut to the constructor.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayersNamesFromWebPresenter_Factory implements Factory<PlayersNamesFromWebPresenter> {
  private final Provider<GetPlayersNamesFromWebByIdsUseCase> playersNamesFromWebByIdsUseCaseProvider;

  public PlayersNamesFromWebPresenter_Factory(Provider<GetPlayersNamesFromWebByIdsUseCase> playersNamesFromWebByIdsUseCaseProvider) {
    this.playersNamesFromWebByIdsUseCaseProvider = playersNamesFromWebByIdsUseCaseProvider;
  }

  @Override
  public PlayersNamesFromWebPresenter get() {
    // Sharing a use case between presenters depends only on how this provider is scoped.
    return new PlayersNamesFromWebPresenter(playersNamesFromWebByIdsUseCaseProvider.get());
  }

  public static PlayersNamesFromWebPresenter_Factory create(Provider<GetPlayersNamesFromWebByIdsUseCase> playersNamesFromWebByIdsUseCaseProvider) {
    return new PlayersNamesFromWebPresenter_Factory(playersNamesFromWebByIdsUseCaseProvider);
  }
}
