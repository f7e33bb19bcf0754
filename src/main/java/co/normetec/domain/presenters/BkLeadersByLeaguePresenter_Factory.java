/*
 * Builds BkLeadersByLeaguePresenter instances through the dagger Factory interface. Each get call
 * draws a use case from the one stored provider and passes it to a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetBkLeadersByLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkLeadersByLeaguePresenter_Factory implements Factory<BkLeadersByLeaguePresenter> {
  private final Provider<GetBkLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider;

  public BkLeadersByLeaguePresenter_Factory(
      Provider<GetBkLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {  
    this.getLeadersByLeagueUseCaseProvider = getLeadersByLeagueUseCaseProvider;
  }

  @Override
  public BkLeadersByLeaguePresenter get() {    
    // Returns a new presenter on every call.
    return new BkLeadersByLeaguePresenter(getLeadersByLeagueUseCaseProvider.get());
  }

  public static BkLeadersByLeaguePresenter_Factory create(
      Provider<GetBkLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {  
    // Does the same as the constructor.
    return new BkLeadersByLeaguePresenter_Factory(getLeadersByLeagueUseCaseProvider);
  }
}
