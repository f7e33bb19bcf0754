/*
 * Builds SearchViewModel instances for Dagger, with one Provider per constructor argument. get
 * asks every provider at call time, so each call builds a new view model. Whether the dependencies
 * are shared depends on how the providers are bound. create is a static way to call the
 * constructor with the same five providers.
 */
package co.normetec.swips.setting.search;

import android.content.SharedPreferences;

import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter;
import co.normetec.domain.presenters.NewsVodSearchPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<NewsVodSearchPresenter> newsVodSearchPresenterProvider;

  private final Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider;

  private final Provider<GetRecentMatchesByTeamPresenter> getRecentMatchesByTeamPresenterProvider;

  public SearchViewModel_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<NewsVodSearchPresenter> newsVodSearchPresenterProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider,
      Provider<GetRecentMatchesByTeamPresenter> getRecentMatchesByTeamPresenterProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.prefProvider = prefProvider;
    this.newsVodSearchPresenterProvider = newsVodSearchPresenterProvider;
    this.searchInfoByNamePresenterProvider = searchInfoByNamePresenterProvider;
    this.getRecentMatchesByTeamPresenterProvider = getRecentMatchesByTeamPresenterProvider;
  }

  /**
   * The provider order must match the SearchViewModel constructor: realm configuration,
   * preferences, then the news and video, name search and recent-match presenters.
   */
  @Override
  public SearchViewModel get() {
    return new SearchViewModel(
        realmConfigurationProvider.get(),
        prefProvider.get(),
        newsVodSearchPresenterProvider.get(),
        searchInfoByNamePresenterProvider.get(),
        getRecentMatchesByTeamPresenterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SearchViewModel_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<NewsVodSearchPresenter> newsVodSearchPresenterProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider,
      Provider<GetRecentMatchesByTeamPresenter> getRecentMatchesByTeamPresenterProvider) {
    return new SearchViewModel_Factory(
        realmConfigurationProvider,
        prefProvider,
        newsVodSearchPresenterProvider,
        searchInfoByNamePresenterProvider,
        getRecentMatchesByTeamPresenterProvider);
  }
}
