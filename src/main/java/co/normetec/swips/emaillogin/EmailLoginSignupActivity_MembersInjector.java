/*
 * Dagger members injector that fills EmailLoginSignupActivity's injected fields from eleven
 * providers. The constructor, or create, only stores the providers. injectMembers then asks them
 * for values, first for the BaseActivity fields through BaseActivity_MembersInjector, then for
 * this activity's own fields through the static setters here. Some providers feed both a base
 * field and an activity field, so they are asked twice in one injection. Each static setter is a
 * plain field assignment and can also be called directly.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.EmailSignUpPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmailLoginSignupActivity_MembersInjector implements MembersInjector<EmailLoginSignupActivity> {
  /**
   * Provider fields are stored unchanged; no value is produced until injectMembers calls get().
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * robotoBold and robotoRegular share the Typeface type, so swapping them compiles and only shows
   * up as the wrong font.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider feeds two fields: BaseActivity's originalContext and this activity's context.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<EmailSignUpPresenter> emailSignUpPresenterProvider;

  private final Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider;

  private final Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider;

  /**
   * Only saves references; no provider is called here.
   */
  public EmailLoginSignupActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<EmailSignUpPresenter> emailSignUpPresenterProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.emailSignUpPresenterProvider = emailSignUpPresenterProvider;
    this.postLoginInfoPresenterProvider = postLoginInfoPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.syncAllUserFollowingPresenterProvider = syncAllUserFollowingPresenterProvider;
    this.requestConfirmationEmailPresenterProvider = requestConfirmationEmailPresenterProvider;
  }

  /**
   * Arguments must follow the constructor's order exactly; type checks cannot catch a swap between
   * the two Typeface providers.
   */
  public static MembersInjector<EmailLoginSignupActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<EmailSignUpPresenter> emailSignUpPresenterProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider) {
    return new EmailLoginSignupActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, emailSignUpPresenterProvider, postLoginInfoPresenterProvider, realmUserPreferenceSimplePresenterProvider, syncAllUserFollowingPresenterProvider, requestConfirmationEmailPresenterProvider);
  }

  @Override
  public void injectMembers(EmailLoginSignupActivity instance) {
    // Base-class fields are filled first, so the activity's own fields are set after
    // BaseActivity's.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectPref(instance, prefProvider.get());
    // The two Typeface providers are likewise called twice per injection, once for the base fields
    // and once here.
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    // Second get() on the context provider; the first went to injectOriginalContext.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // Each presenter has its own provider, called once per injection.
    injectEmailSignUpPresenter(instance, emailSignUpPresenterProvider.get());
    injectPostLoginInfoPresenter(instance, postLoginInfoPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectSyncAllUserFollowingPresenter(instance, syncAllUserFollowingPresenterProvider.get());
    injectRequestConfirmationEmailPresenter(instance, requestConfirmationEmailPresenterProvider.get());
  }

  /**
   * Direct assignment with no check, so a null from the provider is stored as is.
   */
  public static void injectPref(EmailLoginSignupActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailLoginSignupActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailLoginSignupActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailLoginSignupActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * The presenter setters follow the same direct-assignment pattern.
   */
  public static void injectEmailSignUpPresenter(EmailLoginSignupActivity instance,
      EmailSignUpPresenter emailSignUpPresenter) {
    instance.emailSignUpPresenter = emailSignUpPresenter;
  }

  public static void injectPostLoginInfoPresenter(EmailLoginSignupActivity instance,
      PostLoginInfoPresenter postLoginInfoPresenter) {
    instance.postLoginInfoPresenter = postLoginInfoPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(EmailLoginSignupActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectSyncAllUserFollowingPresenter(EmailLoginSignupActivity instance,
      SyncAllUserFollowingPresenter syncAllUserFollowingPresenter) {
    instance.syncAllUserFollowingPresenter = syncAllUserFollowingPresenter;
  }

  public static void injectRequestConfirmationEmailPresenter(EmailLoginSignupActivity instance,
      RequestConfirmationEmailPresenter requestConfirmationEmailPresenter) {
    instance.requestConfirmationEmailPresenter = requestConfirmationEmailPresenter;
  }
}
