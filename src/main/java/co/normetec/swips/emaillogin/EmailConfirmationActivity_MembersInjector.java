/*
 * Dagger members injector that fills EmailConfirmationActivity's @Inject fields from nine
 * providers. injectMembers first sets the fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own fields through the static setters below,
 * which can also be called on their own. The pref, typeface and context providers are each queried
 * twice, once for each class, so whether both classes see the same object depends on how those
 * bindings are scoped.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmailConfirmationActivity_MembersInjector implements MembersInjector<EmailConfirmationActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One Context provider feeds both the base class's originalContext and the activity's own
   * context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> 
      realmUserPreferenceSimplePresenterProvider;

  /**
   * The constructor only stores the providers; no get() runs here, so nothing is resolved until
   * injectMembers.
   */
  public EmailConfirmationActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.requestConfirmationEmailPresenterProvider = requestConfirmationEmailPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * The factory forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<EmailConfirmationActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new EmailConfirmationActivity_MembersInjector(
        navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextProvider, realmConfigurationProvider, checkIfEmailConfirmedPresenterProvider, requestConfirmationEmailPresenterProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(EmailConfirmationActivity instance) {
    // Base-class fields are filled first, using the six providers that BaseActivity needs.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // The activity declares its own pref, robotoBold, robotoRegular and context fields beside
    // BaseActivity's, so both sets are filled and code in each class reads its own copy.
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectRequestConfirmationEmailPresenter(instance, requestConfirmationEmailPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * Each setter assigns a package-private field directly, so it must live in the activity's
   * package.
   */
  public static void injectPref(EmailConfirmationActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailConfirmationActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailConfirmationActivity instance,
      Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailConfirmationActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectCheckIfEmailConfirmedPresenter(EmailConfirmationActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectRequestConfirmationEmailPresenter(EmailConfirmationActivity instance,
      RequestConfirmationEmailPresenter requestConfirmationEmailPresenter) {
    instance.requestConfirmationEmailPresenter = requestConfirmationEmailPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      EmailConfirmationActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
