/*
 * Dagger member injector that fills the activity's injected fields from providers, including the
 * fields it inherits from BaseActivity. The constructor and create only store the providers;
 * nothing is fetched until injectMembers. That method sets the base class fields first through
 * BaseActivity_MembersInjector, then the activity's own fields through the static inject methods
 * here. Several providers feed two fields each, e.g. one Typeface provider fills both the base
 * class's RobotoBold field and the activity's bold.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ViewAllLeaguesActivity_MembersInjector implements MembersInjector<ViewAllLeaguesActivity> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Shared by injectRobotoBold and injectBold, which is why the name joins both targets.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Serves both injectOriginalContext on the base class and injectContext on the activity.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Typeface> mediumProvider;

  private final Provider<LeaguePresenter> leaguePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider;

  public ViewAllLeaguesActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> mediumProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.mediumProvider = mediumProvider;
    this.leaguePresenterProvider = leaguePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.searchInfoByNamePresenterProvider = searchInfoByNamePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor with the same providers in the same
   * order.
   */
  public static MembersInjector<ViewAllLeaguesActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> mediumProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider) {
    return new ViewAllLeaguesActivity_MembersInjector(navigatorProvider, prefProvider,
        boldAndRobotoBoldProvider, regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider, realmConfigurationProvider, mediumProvider,
        leaguePresenterProvider, realmLeagueSimplePresenterProvider,
        searchInfoByNamePresenterProvider);
  }

  @Override
  public void injectMembers(ViewAllLeaguesActivity instance) {
    // Base class fields go first, so the activity's own fields are set afterwards.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    // get() is called again for the activity's bold field below; whether both calls return the
    // same object depends on the provider's scope.
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // bold, regular and medium come from the named Typeface providers the activity's @Named fields
    // ask for; medium has no base class counterpart here.
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    // pref is written on both the base class and the activity through separate calls to the same
    // provider.
    injectPref(instance, prefProvider.get());
    injectLeaguePresenter(instance, leaguePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectSearchInfoByNamePresenter(instance, searchInfoByNamePresenterProvider.get());
  }

  /**
   * Static setters let callers set single fields; each is a plain field write with no null check.
   */
  public static void injectBold(ViewAllLeaguesActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(ViewAllLeaguesActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectMedium(ViewAllLeaguesActivity instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectContext(ViewAllLeaguesActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(ViewAllLeaguesActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectLeaguePresenter(ViewAllLeaguesActivity instance,
      LeaguePresenter leaguePresenter) {
    instance.leaguePresenter = leaguePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(ViewAllLeaguesActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectSearchInfoByNamePresenter(ViewAllLeaguesActivity instance,
      SearchInfoByNamePresenter searchInfoByNamePresenter) {
    instance.searchInfoByNamePresenter = searchInfoByNamePresenter;
  }
}
