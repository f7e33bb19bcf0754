/*
 * Fills the injectable fields of EmailResetPasswordActivity2 from seven providers. The constructor
 * and create only store the providers. injectMembers first sets BaseActivity's fields through
 * BaseActivity_MembersInjector, then the activity's own fields through the static inject methods,
 * calling get() separately for each assignment.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.LostPasswordPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmailResetPasswordActivity2_MembersInjector implements MembersInjector<EmailResetPasswordActivity2> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One Context provider serves both BaseActivity's original context and the activity's own
   * context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<LostPasswordPresenter> lostPasswordPresenterProvider;

  public EmailResetPasswordActivity2_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LostPasswordPresenter> lostPasswordPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.lostPasswordPresenterProvider = lostPasswordPresenterProvider;
  }

  public static MembersInjector<EmailResetPasswordActivity2> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LostPasswordPresenter> lostPasswordPresenterProvider) {
    return new EmailResetPasswordActivity2_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        lostPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(EmailResetPasswordActivity2 instance) {
    // Base-class fields are set before the subclass's fields, in this fixed order.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // The activity declares its own pref, robotoBold and robotoRegular fields, which hide the base
    // class's fields of the same names, so each is set twice. Whether the two get() calls return
    // the same object depends on how the provider is scoped.
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectLostPasswordPresenter(instance, lostPasswordPresenterProvider.get());
  }

  /**
   * These static setters assign package-private fields directly, so the matching activity fields
   * cannot be made private.
   */
  public static void injectPref(EmailResetPasswordActivity2 instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailResetPasswordActivity2 instance,
      Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailResetPasswordActivity2 instance,
      Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailResetPasswordActivity2 instance,
      Context context) {
    instance.context = context;
  }

  public static void injectLostPasswordPresenter(EmailResetPasswordActivity2 instance,
      LostPasswordPresenter lostPasswordPresenter) {
    instance.lostPasswordPresenter = lostPasswordPresenter;
  }
}
