/*
 * Fills an ActivityNewsReply's dependencies from seven providers. The constructor and create only
 * store the providers, and injectMembers pulls values from them on each call. Fields declared on
 * the base activity are set through BaseActivity_MembersInjector's static setters, then this
 * activity's own fields are set through the static inject methods below. Those methods write
 * straight to the activity's fields, so each can also be called on its own.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ActivityNewsReply_MembersInjector implements MembersInjector<ActivityNewsReply> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  /**
   * One provider serves two fields: the base activity's robotoRegular and this activity's regular.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * One provider serves two fields: the base activity's originalContext and this activity's
   * context.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  public ActivityNewsReply_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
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
   * Builds an injector holding the same seven providers as the constructor, returned under the
   * MembersInjector interface.
   */
  public static MembersInjector<ActivityNewsReply> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider) {
    return new ActivityNewsReply_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        checkIfEmailConfirmedPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityNewsReply instance) {
    // All base-activity fields are written first, then the fields declared on ActivityNewsReply.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Each field gets its own get() call, so regular and the base robotoRegular hold the same
    // object only if the provider returns one shared instance. The same holds for robotoBold,
    // context and pref, which are also written twice.
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    // The email-confirmation presenter goes only to this activity; the base injector sets nothing
    // for it.
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
  }

  /**
   * The static setters assign directly, so the activity fields must be reachable from this
   * package.
   */
  public static void injectRegular(ActivityNewsReply instance,
      Typeface regular) {
    instance.regular = regular;
  }

  public static void injectRobotoBold(ActivityNewsReply instance,
      Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectContext(ActivityNewsReply instance,
      Context context) {
    instance.context = context;
  }

  public static void injectPref(ActivityNewsReply instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectCheckIfEmailConfirmedPresenter(ActivityNewsReply instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }
}
