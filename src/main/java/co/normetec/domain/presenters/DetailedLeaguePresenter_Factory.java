/*
 * Builds DetailedLeaguePresenter instances for Dagger. get makes a new presenter from whatever
 * GetLeagueByAnIdUseCase the provider returns, and create is the static way to wrap a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetLeagueByAnIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedLeaguePresenter_Factory implements Factory<DetailedLeaguePresenter> {
  private final Provider<GetLeagueByAnIdUseCase> leagueByAnIdUseCaseProvider;

  public DetailedLeaguePresenter_Factory(Provider<GetLeagueByAnIdUseCase> leagueByAnIdUseCaseProvider) {
    this.leagueByAnIdUseCaseProvider = leagueByAnIdUseCaseProvider;
  }

  /**
   * Nothing is cached, so every call returns a new presenter.
   */
  @Override
  public DetailedLeaguePresenter get() {
    return new DetailedLeaguePresenter(leagueByAnIdUseCaseProvider.get());
  }

  public static DetailedLeaguePresenter_Factory create(
      Provider<GetLeagueByAnIdUseCase> leagueByAnIdUseCaseProvider) {
    return new DetailedLeaguePresenter_Factory(leagueByAnIdUseCaseProvider);
  }
}
