/*
 * Fills the three injected fields of a SwipsWidgetViewFactory from Dagger providers. The
 * constructor or create only stores the providers. injectMembers then asks each provider for one
 * value and passes it to the matching static setter. Each setter writes the field directly, so
 * each field must be non-private and reachable from this package. The setters can also be called
 * on their own to set one field without touching the others.
 */
package co.normetec.swips.appwidget;

import co.normetec.domain.presenters.AppWidgetFavoriteFixturesPresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SwipsWidgetViewFactory_MembersInjector implements MembersInjector<SwipsWidgetViewFactory> {
  private final Provider<AppWidgetFavoriteFixturesPresenter> appWidgetFavoriteFixturesPresenterProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  public SwipsWidgetViewFactory_MembersInjector(
      Provider<AppWidgetFavoriteFixturesPresenter> appWidgetFavoriteFixturesPresenterProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.appWidgetFavoriteFixturesPresenterProvider = appWidgetFavoriteFixturesPresenterProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Builds exactly what the constructor builds but returns it typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<SwipsWidgetViewFactory> create(
      Provider<AppWidgetFavoriteFixturesPresenter> appWidgetFavoriteFixturesPresenterProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new SwipsWidgetViewFactory_MembersInjector(appWidgetFavoriteFixturesPresenterProvider, realmConfigurationProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(SwipsWidgetViewFactory instance) {
    // Calls get() on each provider once per injectMembers call. Whether the factory receives a new
    // presenter or a shared one depends on how that type is bound. No assignment reads another
    // field, so the order of these three lines does not matter.
    injectAppWidgetFavoriteFixturesPresenter(instance, appWidgetFavoriteFixturesPresenterProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  public static void injectAppWidgetFavoriteFixturesPresenter(SwipsWidgetViewFactory instance,
      AppWidgetFavoriteFixturesPresenter appWidgetFavoriteFixturesPresenter) {
    // The value is stored without a null check. Any null the provider returns ends up in the field
    // as it is.
    instance.appWidgetFavoriteFixturesPresenter = appWidgetFavoriteFixturesPresenter;
  }

  public static void injectRealmConfiguration(SwipsWidgetViewFactory instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectRealmUserPreferenceSimplePresenter(SwipsWidgetViewFactory instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
