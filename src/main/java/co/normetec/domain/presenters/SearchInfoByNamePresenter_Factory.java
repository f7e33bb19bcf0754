/*
 * Lets Dagger create SearchInfoByNamePresenter objects. On each get call, the stored provider
 * yields a GetAllInfoByNameUseCase, which is passed into a new presenter. create builds a factory
 * from such a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetAllInfoByNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInfoByNamePresenter_Factory implements Factory<SearchInfoByNamePresenter> {
  /**
   * Supplies the GetAllInfoByNameUseCase for each new presenter. It is read on every get call.
   */
  private final Provider<GetAllInfoByNameUseCase> getAllLeaguesByNameUseCaseProvider;

  public SearchInfoByNamePresenter_Factory(
      Provider<GetAllInfoByNameUseCase> getAllLeaguesByNameUseCaseProvider) {
    this.getAllLeaguesByNameUseCaseProvider = getAllLeaguesByNameUseCaseProvider;
  }

  @Override
  public SearchInfoByNamePresenter get() {
    return new SearchInfoByNamePresenter(getAllLeaguesByNameUseCaseProvider.get());
  }

  public static SearchInfoByNamePresenter_Factory create(
      Provider<GetAllInfoByNameUseCase> getAllLeaguesByNameUseCaseProvider) {
    return new SearchInfoByNamePresenter_Factory(getAllLeaguesByNameUseCaseProvider);
  }
}
