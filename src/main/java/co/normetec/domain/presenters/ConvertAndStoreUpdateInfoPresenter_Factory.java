/*
 * Builds ConvertAndStoreUpdateInfoPresenter instances for Dagger. Each get call asks the held
 * Provider for a use case and passes it to a new presenter, so presenters share a use case only if
 * the provider returns the same one.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.infoUseCase.ConvertAndStoreLeagueTeamPlayerInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertAndStoreUpdateInfoPresenter_Factory
    implements Factory<ConvertAndStoreUpdateInfoPresenter> {
  /**
   * Kept for the factory's lifetime and queried again on every get.
   */
  private final Provider<ConvertAndStoreLeagueTeamPlayerInfoUseCase>
      convertAndStoreLeagueTeamPlayerInfoUseCaseProvider;

  public ConvertAndStoreUpdateInfoPresenter_Factory(
      Provider<ConvertAndStoreLeagueTeamPlayerInfoUseCase>
          convertAndStoreLeagueTeamPlayerInfoUseCaseProvider) {
    this.convertAndStoreLeagueTeamPlayerInfoUseCaseProvider =
        convertAndStoreLeagueTeamPlayerInfoUseCaseProvider;
  }

  @Override
  public ConvertAndStoreUpdateInfoPresenter get() {
    return new ConvertAndStoreUpdateInfoPresenter(
        convertAndStoreLeagueTeamPlayerInfoUseCaseProvider.get());
  }

  /**
   * Static way to wrap a provider in a new factory; nothing is built until get is called.
   */
  public static ConvertAndStoreUpdateInfoPresenter_Factory create(
      Provider<ConvertAndStoreLeagueTeamPlayerInfoUseCase>
          convertAndStoreLeagueTeamPlayerInfoUseCaseProvider) {
    return new ConvertAndStoreUpdateInfoPresenter_Factory(
        convertAndStoreLeagueTeamPlayerInfoUseCaseProvider);
  }
}
