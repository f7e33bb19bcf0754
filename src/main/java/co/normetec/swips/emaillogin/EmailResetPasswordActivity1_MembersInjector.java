/*
 * Fills the injected fields of EmailResetPasswordActivity1 from seven Dagger providers.
 * injectMembers first sets BaseActivity's members through BaseActivity_MembersInjector, then this
 * class's own fields. pref, both typefaces and the context are each fetched twice from the same
 * provider: once for the base class and once for the subclass field of the same name.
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

public final class EmailResetPasswordActivity1_MembersInjector implements MembersInjector<EmailResetPasswordActivity1> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider serves both the base class's original context and the subclass's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<LostPasswordPresenter> lostPasswordPresenterProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers, so each injection gets
   * values as they are at that moment.
   */
  public EmailResetPasswordActivity1_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider,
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

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EmailResetPasswordActivity1> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LostPasswordPresenter> lostPasswordPresenterProvider) {
    return new EmailResetPasswordActivity1_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, lostPasswordPresenterProvider);
  }

  /**
   * Base class members go first and subclass members second, so after this call both levels are
   * filled.
   */
  @Override
  public void injectMembers(EmailResetPasswordActivity1 instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // The subclass fields hide the base fields with the same names, so both levels need their own
    // assignment, each from a separate get() call.
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectLostPasswordPresenter(instance, lostPasswordPresenterProvider.get());
  }

  /**
   * These static setters write package-private fields directly, which only works because this
   * class is in the activity's package.
   */
  public static void injectPref(EmailResetPasswordActivity1 instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailResetPasswordActivity1 instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailResetPasswordActivity1 instance,
      Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailResetPasswordActivity1 instance, Context context) {
    instance.context = context;
  }

  public static void injectLostPasswordPresenter(EmailResetPasswordActivity1 instance,
      LostPasswordPresenter lostPasswordPresenter) {
    instance.lostPasswordPresenter = lostPasswordPresenter;
  }
}
