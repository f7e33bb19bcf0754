/*
 * Dagger factory that builds a new LeaguePresenter on each get call, using a use case taken from
 * the provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetLeaguesByIdsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaguePresenter_Factory implements Factory<LeaguePresenter> {
  private final Provider<GetLeaguesByIdsUseCase> leaguesByIdsUseCaseProvider;

  public LeaguePresenter_Factory(
      Provider<GetLeaguesByIdsUseCase> leaguesByIdsUseCaseProvider) {
    this.leaguesByIdsUseCaseProvider = leaguesByIdsUseCaseProvider;
  }

  @Override
  public LeaguePresenter get() {
    return new LeaguePresenter(leaguesByIdsUseCaseProvider.get());
  }

  /**
   * Static creator matching the constructor.
   */
  public static LeaguePresenter_Factory create(
      Provider<GetLeaguesByIdsUseCase> leaguesByIdsUseCaseProvider) {
    return new LeaguePresenter_Factory(leaguesByIdsUseCaseProvider);
  }
}
