/*
 * Fills six BaseActivity fields from providers: the navigator, shared preferences, two typefaces,
 * a context and a Realm configuration. The constructor and create only keep the providers, and
 * nothing is fetched until injectMembers runs. injectMembers calls get once on each provider and
 * hands each value to the matching static inject method. Each static setter can also be called on
 * its own to set one field.
 */
package co.normetec.swips;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Both typefaces use the Provider<Typeface> type, so the bold and regular parameters are told
   * apart only by position. Swapping them at a call site would still compile and put the wrong
   * font in each field.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> originalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public BaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.originalContextProvider = originalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new BaseActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        originalContextProvider,
        realmConfigurationProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in this order; if a provider throws, the later fields stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectOriginalContext(instance, originalContextProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPref(BaseActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(BaseActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(BaseActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectOriginalContext(BaseActivity instance, Context originalContext) {
    instance.originalContext = originalContext;
  }

  /**
   * Stores the configuration only; no Realm instance is opened here.
   */
  public static void injectRealmConfiguration(BaseActivity instance, RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }
}
