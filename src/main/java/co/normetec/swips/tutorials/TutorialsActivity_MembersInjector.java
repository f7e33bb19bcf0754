/*
 * Injects dependencies into a TutorialsActivity. It keeps one Provider per dependency, and
 * injectMembers asks each one for a value and assigns it. The fields inherited from the base
 * activity are set first through BaseActivity_MembersInjector, then the activity's own fields
 * through the static inject methods below. The SharedPreferences and Context providers are each
 * asked twice, once for the base field and once for the subclass field.
 */
package co.normetec.swips.tutorials;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class TutorialsActivity_MembersInjector implements MembersInjector<TutorialsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider feeds two fields: the base activity's original context and this activity's own
   * context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs, so every
   * injection calls get() again.
   */
  public TutorialsActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, so callers can obtain the injector
   * typed as MembersInjector.
   */
  public static MembersInjector<TutorialsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    return new TutorialsActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        realmUserPreferenceSimplePresenterProvider,
        welcomePresenterProvider);
  }

  @Override
  public void injectMembers(TutorialsActivity instance) {
    // Base-activity fields are assigned before the subclass fields, so by the time the activity's
    // own fields are set, everything its superclass expects is already in place.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    // prefProvider.get() is called a second time here; unless the provider returns a shared
    // instance, this field and the base field may hold different SharedPreferences objects.
    injectPref(instance, prefProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectRealmUserPreferenceSimplePresenter(
        instance, realmUserPreferenceSimplePresenterProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
  }

  /**
   * Each static setter writes the field directly with no checks, so a null argument is stored as
   * null; they can be called alone to set one field.
   */
  public static void injectPref(TutorialsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectContext(TutorialsActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      TutorialsActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectWelcomePresenter(
      TutorialsActivity instance, WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }
}
