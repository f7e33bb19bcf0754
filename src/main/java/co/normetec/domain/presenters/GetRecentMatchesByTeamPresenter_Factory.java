/*
 * Dagger factory for GetRecentMatchesByTeamPresenter. Each get call pulls a recent-matches use
 * case from the provider and returns a new presenter built around it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetRecentMatchesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentMatchesByTeamPresenter_Factory
    implements Factory<GetRecentMatchesByTeamPresenter> {
  private final Provider<GetRecentMatchesUseCase> getRecentMatchesUseCaseProvider;

  public GetRecentMatchesByTeamPresenter_Factory(
      Provider<GetRecentMatchesUseCase> getRecentMatchesUseCaseProvider) {
    this.getRecentMatchesUseCaseProvider = getRecentMatchesUseCaseProvider;
  }

  @Override
  public GetRecentMatchesByTeamPresenter get() {
    return new GetRecentMatchesByTeamPresenter(getRecentMatchesUseCaseProvider.get());
  }

  /**
   * Static creator that matches the constructor, for generated component code.
   */
  public static GetRecentMatchesByTeamPresenter_Factory create(
      Provider<GetRecentMatchesUseCase> getRecentMatchesUseCaseProvider) {
    return new GetRecentMatchesByTeamPresenter_Factory(getRecentMatchesUseCaseProvider);
  }
}
