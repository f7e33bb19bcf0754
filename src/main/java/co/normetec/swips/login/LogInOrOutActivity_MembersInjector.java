/*
 * Fills a LogInOrOutActivity's injected fields from six providers. The BaseActivity fields are set
 * first, and then this class's own pref, regular and context fields. Two providers each back both
 * a base field and a subclass field: regularAndRobotoRegular and contextAndOriginalContext. The
 * pref provider is read for both as well. Each field triggers its own get() call, so whether the
 * base field and the subclass field end up holding the same object depends on the provider's
 * scoping.
 */
package co.normetec.swips.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LogInOrOutActivity_MembersInjector implements MembersInjector<LogInOrOutActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public LogInOrOutActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the same argument order.
   */
  public static MembersInjector<LogInOrOutActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new LogInOrOutActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider);
  }

  @Override
  public void injectMembers(LogInOrOutActivity instance) {
    // Base-class fields are injected before the subclass's own fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    // A second get() on the same provider gives the subclass field its own lookup, separate from
    // the base-class pref.
    injectPref(instance, prefProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
  }

  /**
   * The target fields are package-private, so these setters have to stay in co.normetec.swips.login.
   */
  public static void injectPref(LogInOrOutActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Receives the same provider as the base class's RobotoRegular field.
   */
  public static void injectRegular(LogInOrOutActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * Receives the same provider as the base class's originalContext field.
   */
  public static void injectContext(LogInOrOutActivity instance, Context context) {
    instance.context = context;
  }
}
