/*
 * Builds BsLeadersByLeaguePresenter instances through the dagger Factory interface. Each get call
 * takes one use case from the stored provider and wraps it in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetBsLeadersByLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BsLeadersByLeaguePresenter_Factory implements Factory<BsLeadersByLeaguePresenter> {
  private final Provider<GetBsLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider;

  public BsLeadersByLeaguePresenter_Factory(
      Provider<GetBsLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {  
    this.getLeadersByLeagueUseCaseProvider = getLeadersByLeagueUseCaseProvider;
  }

  @Override
  public BsLeadersByLeaguePresenter get() {    
    // Returns a new presenter per call.
    return new BsLeadersByLeaguePresenter(getLeadersByLeagueUseCaseProvider.get());
  }

  public static BsLeadersByLeaguePresenter_Factory create(
      Provider<GetBsLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {  
    // Does the same as the constructor, wrapping the given provider.
    return new BsLeadersByLeaguePresenter_Factory(getLeadersByLeagueUseCaseProvider);
  }
}
