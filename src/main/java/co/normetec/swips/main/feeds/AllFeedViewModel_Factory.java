/*
 * Creates AllFeedViewModel instances for Dagger: it keeps one Provider per constructor argument,
 * and on each get() it asks every provider for a value and passes them to the @Inject constructor
 * in the declared order (Realm configuration, preferences, then both presenters). The static
 * create method does the same as the constructor, so a caller can build the factory once and call
 * get() whenever it needs a new view model.
 */
package co.normetec.swips.main.feeds;

import android.content.SharedPreferences;

import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.FillTeamNamesInFeed2Presenter;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AllFeedViewModel_Factory implements Factory<AllFeedViewModel> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Feed2Presenter> feed2PresenterProvider;

  private final Provider<FillTeamNamesInFeed2Presenter> fillTeamNamesInFeed2PresenterProvider;

  public AllFeedViewModel_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Feed2Presenter> feed2PresenterProvider,
      Provider<FillTeamNamesInFeed2Presenter> fillTeamNamesInFeed2PresenterProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.prefProvider = prefProvider;
    this.feed2PresenterProvider = feed2PresenterProvider;
    this.fillTeamNamesInFeed2PresenterProvider = fillTeamNamesInFeed2PresenterProvider;
  }

  @Override
  public AllFeedViewModel get() {
    return new AllFeedViewModel(
        realmConfigurationProvider.get(),
        prefProvider.get(),
        feed2PresenterProvider.get(),
        fillTeamNamesInFeed2PresenterProvider.get());
  }

  public static AllFeedViewModel_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Feed2Presenter> feed2PresenterProvider,
      Provider<FillTeamNamesInFeed2Presenter> fillTeamNamesInFeed2PresenterProvider) {
    return new AllFeedViewModel_Factory(
        realmConfigurationProvider,
        prefProvider,
        feed2PresenterProvider,
        fillTeamNamesInFeed2PresenterProvider);
  }
}
