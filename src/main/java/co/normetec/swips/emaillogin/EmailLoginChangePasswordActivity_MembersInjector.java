/*
 * Fills the injected fields of EmailLoginChangePasswordActivity from seven providers.
 * injectMembers first sets the inherited BaseActivity fields (navigator, prefs, fonts, original
 * context, Realm configuration) through BaseActivity's injector, then the activity's own fields
 * through the static helpers below. The prefs, font and context providers are each read twice,
 * once per level, so whether both levels get the same object depends on how those providers are
 * scoped.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.ChangePasswordPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmailLoginChangePasswordActivity_MembersInjector implements MembersInjector<EmailLoginChangePasswordActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * A single provider serves both the base class's original context and the activity's own context
   * field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  public EmailLoginChangePasswordActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<EmailLoginChangePasswordActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    return new EmailLoginChangePasswordActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, changePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(EmailLoginChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Each get() call here is separate from the one used for the base field above.
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
  }

  /**
   * Sets a single field directly; injectMembers uses these helpers, and other callers can use them
   * to set one dependency alone.
   */
  public static void injectPref(EmailLoginChangePasswordActivity instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailLoginChangePasswordActivity instance,
      Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailLoginChangePasswordActivity instance,
      Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailLoginChangePasswordActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectChangePasswordPresenter(EmailLoginChangePasswordActivity instance,
      ChangePasswordPresenter changePasswordPresenter) {
    instance.changePasswordPresenter = changePasswordPresenter;
  }
}
