/*
 * Fills the injected fields of a SearchActivity2 with values taken from eleven Dagger providers.
 * The constructor, or the static create factory, stores the providers. injectMembers then calls
 * get on each one and writes the result: first into the fields that BaseActivity_MembersInjector
 * sets, then into the fields set by the static setters in this class. Four providers are read
 * twice: preferences, the bold and regular typefaces, and the context. Each of those two writes
 * gets its own get call, so whether both fields hold the same object depends on how the provider
 * is bound.
 */
package co.normetec.swips.setting.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SearchActivity2_MembersInjector implements MembersInjector<SearchActivity2> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider feeds two fields: BaseActivity_MembersInjector's originalContext and this class's
   * context, through two separate get calls.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  /**
   * The only typeface that is not also handed to BaseActivity_MembersInjector; it reaches the
   * activity once, through injectRobotoMedium.
   */
  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<GetRecentMatchesByTeamPresenter>
      getRecentMatchesByTeamPresenterProvider;

  /**
   * The argument order must match the field each provider is stored in. Three of the providers are
   * Provider<Typeface>, so swapping robotoBold, robotoRegular or robotoMedium still compiles but
   * puts the wrong font in each field.
   */
  public SearchActivity2_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<GetRecentMatchesByTeamPresenter> getRecentMatchesByTeamPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.searchInfoByNamePresenterProvider = searchInfoByNamePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.getRecentMatchesByTeamPresenterProvider = getRecentMatchesByTeamPresenterProvider;
  }

  /**
   * A static factory that forwards its arguments unchanged to the constructor, in the same order;
   * the same Typeface caution applies here.
   */
  public static MembersInjector<SearchActivity2> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<GetRecentMatchesByTeamPresenter> getRecentMatchesByTeamPresenterProvider) {
    return new SearchActivity2_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, searchInfoByNamePresenterProvider, realmPlayerSimplePresenterProvider, realmTeamSimplePresenterProvider, robotoMediumProvider, getRecentMatchesByTeamPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity2 instance) {
    // The base-class fields are written first. The lines below then write pref, robotoRegular and
    // robotoBold again through this class's own setters, each with a fresh get call.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Takes a second value from the provider already used for originalContext two lines above.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectSearchInfoByNamePresenter(instance, searchInfoByNamePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    // Not every provider is read twice: the presenters and robotoMedium are each fetched exactly
    // once per injection.
    injectGetRecentMatchesByTeamPresenter(instance, getRecentMatchesByTeamPresenterProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no null check, so a provider that returns null
   * leaves the field null. The setters can also be called on their own to set a single field, for
   * example in tests.
   */
  public static void injectContext(SearchActivity2 instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(SearchActivity2 instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectSearchInfoByNamePresenter(SearchActivity2 instance,
      SearchInfoByNamePresenter searchInfoByNamePresenter) {
    instance.searchInfoByNamePresenter = searchInfoByNamePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(SearchActivity2 instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(SearchActivity2 instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRobotoRegular(SearchActivity2 instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoMedium(SearchActivity2 instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectRobotoBold(SearchActivity2 instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectGetRecentMatchesByTeamPresenter(SearchActivity2 instance,
      GetRecentMatchesByTeamPresenter getRecentMatchesByTeamPresenter) {
    instance.getRecentMatchesByTeamPresenter = getRecentMatchesByTeamPresenter;
  }
}
