/*
 * Fills the dependency fields of an EmailLoginActivity from eleven providers. The constructor or
 * the static create factory stores the providers, and injectMembers then pulls values from them
 * and writes them into the activity. It first writes the fields the base activity owns, through
 * BaseActivity_MembersInjector, and then the activity's own fields, through the static inject
 * methods below. The preference, typeface and context providers feed both groups, so each of them
 * is queried twice per injection.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.EmailSignInPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmailLoginActivity_MembersInjector implements MembersInjector<EmailLoginActivity> {
  /**
   * Supplies the Navigator, which only the base activity receives; this class has no navigator
   * setter for the activity itself.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The two Typeface providers share a type, so only argument position tells bold from regular;
   * swapping them in a call to the constructor or create still compiles but hands the activity the
   * wrong fonts.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One Context provider feeds two targets: the base activity's original context and the
   * activity's own context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Read only for the base activity's Realm configuration; the activity itself gets no separate
   * copy here.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider;

  private final Provider<GetUserFollowingsFromWebPresenter>
      getUserFollowingsFromWebPresenterProvider;

  private final Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<EmailSignInPresenter> emailSignInPresenterProvider;

  /**
   * Keeps the providers without calling them, so nothing is fetched until injectMembers runs; no
   * argument is checked for null, so a null provider only shows up then, as a NullPointerException
   * on get().
   */
  public EmailLoginActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<EmailSignInPresenter> emailSignInPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.postLoginInfoPresenterProvider = postLoginInfoPresenterProvider;
    this.getUserFollowingsFromWebPresenterProvider = getUserFollowingsFromWebPresenterProvider;
    this.syncAllUserFollowingPresenterProvider = syncAllUserFollowingPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.emailSignInPresenterProvider = emailSignInPresenterProvider;
  }

  /**
   * Static factory that forwards its eleven arguments, in the same order, to the constructor and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<EmailLoginActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<EmailSignInPresenter> emailSignInPresenterProvider) {
    return new EmailLoginActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        postLoginInfoPresenterProvider,
        getUserFollowingsFromWebPresenterProvider,
        syncAllUserFollowingPresenterProvider,
        realmUserPreferenceSimplePresenterProvider,
        emailSignInPresenterProvider);
  }

  /**
   * Base-class fields are written before the activity's own, so by the time the presenters are
   * set, the navigator, preferences, fonts, original context and Realm configuration are already
   * in place on the instance.
   */
  @Override
  public void injectMembers(EmailLoginActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    // Each get() here is a separate call from the one made for the base field above, so the base
    // and subclass fields hold the same object only if the provider returns a shared instance, as
    // a scoped binding would.
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    // Second read of the shared Context provider; the first went to the base activity's original
    // context.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // The five presenters are fetched once each and reach only this activity, not the base class.
    injectPostLoginInfoPresenter(instance, postLoginInfoPresenterProvider.get());
    injectGetUserFollowingsFromWebPresenter(
        instance, getUserFollowingsFromWebPresenterProvider.get());
    injectSyncAllUserFollowingPresenter(instance, syncAllUserFollowingPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(
        instance, realmUserPreferenceSimplePresenterProvider.get());
    injectEmailSignInPresenter(instance, emailSignInPresenterProvider.get());
  }

  /**
   * Each static setter is a bare field assignment with no null check and can be called alone to
   * set one field; the target field must be visible from this package, so making it private breaks
   * compilation here.
   */
  public static void injectPref(EmailLoginActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(EmailLoginActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(EmailLoginActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectContext(EmailLoginActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPostLoginInfoPresenter(
      EmailLoginActivity instance, PostLoginInfoPresenter postLoginInfoPresenter) {
    instance.postLoginInfoPresenter = postLoginInfoPresenter;
  }

  public static void injectGetUserFollowingsFromWebPresenter(
      EmailLoginActivity instance,
      GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter) {
    instance.getUserFollowingsFromWebPresenter = getUserFollowingsFromWebPresenter;
  }

  public static void injectSyncAllUserFollowingPresenter(
      EmailLoginActivity instance, SyncAllUserFollowingPresenter syncAllUserFollowingPresenter) {
    instance.syncAllUserFollowingPresenter = syncAllUserFollowingPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      EmailLoginActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectEmailSignInPresenter(
      EmailLoginActivity instance, EmailSignInPresenter emailSignInPresenter) {
    instance.emailSignInPresenter = emailSignInPresenter;
  }
}
