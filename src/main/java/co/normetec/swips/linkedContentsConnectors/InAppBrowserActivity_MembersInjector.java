/*
 * Dagger injector that fills InAppBrowserActivity's injected fields from seven providers.
 * injectMembers first sets the fields declared by the base activity through
 * BaseActivity_MembersInjector, then the activity's own fields through the static methods here.
 * The providers for preferences, context and both typefaces are each read twice, once per field,
 * so whether those fields share one instance depends on the provider's scope. The static inject
 * methods can also set a single field directly.
 */
package co.normetec.swips.linkedContentsConnectors;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  /**
   * One provider backs both the activity's regular field and the base class's robotoRegular field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * One provider backs both the activity's context field and the base class's originalContext
   * field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  public InAppBrowserActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
  }

  /**
   * Factory that builds the injector from the seven providers passed in.
   */
  public static MembersInjector<InAppBrowserActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider) {
    return new InAppBrowserActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, checkIfEmailConfirmedPresenterProvider);
  }

  @Override
  public void injectMembers(InAppBrowserActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // A second get() from the provider already read for robotoRegular above. It returns the same
    // object only if the binding is scoped.
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectPref(instance, prefProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
  }

  /**
   * The static setters assign the fields directly, so these fields cannot be private.
   */
  public static void injectRegular(InAppBrowserActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectRobotoBold(InAppBrowserActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectPref(InAppBrowserActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectContext(InAppBrowserActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectCheckIfEmailConfirmedPresenter(InAppBrowserActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }
}
