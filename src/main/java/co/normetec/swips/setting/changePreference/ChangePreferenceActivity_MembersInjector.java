/*
 * Fills a ChangePreferenceActivity's injected fields from seven Dagger providers. injectMembers
 * first writes the fields owned by the base activity through BaseActivity_MembersInjector, then
 * writes the activity's own fields. It calls get() again for each field, and four of the providers
 * feed two fields each, so with an unscoped binding a pair of fields can hold different objects.
 * The static inject methods each set one field directly and bypass the providers.
 */
package co.normetec.swips.setting.changePreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ChangePreferenceActivity_MembersInjector
    implements MembersInjector<ChangePreferenceActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  /**
   * Feeds two fields: the base robotoRegular field and this activity's regular field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Feeds two fields: the base originalContext field and this activity's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  /**
   * Stores the providers as given. Nothing is fetched until injectMembers runs, and no argument is
   * checked for null here.
   */
  public ChangePreferenceActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Only forwards to the constructor, so it has the same rules: no null checks, and no fetching
   * until injection.
   */
  public static MembersInjector<ChangePreferenceActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new ChangePreferenceActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(ChangePreferenceActivity instance) {
    // Base-class fields are written first, so every inherited dependency is already present before
    // the activity's own fields are set.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    // This is a second get() on the provider already used for originalContext. The two fields
    // share one object only if the binding is scoped or returns a fixed instance.
    instance.context = contextAndOriginalContextProvider.get();
    instance.robotoBold = robotoBoldProvider.get();
    instance.regular = regularAndRobotoRegularProvider.get();
    // pref and robotoBold were also passed to the base injector above. Each write draws a fresh
    // get(), so these fields follow the same scoping rule as context.
    instance.pref = prefProvider.get();
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenterProvider.get();
  }

  /**
   * Sets the field without a null check, so any value, including null, overwrites what
   * injectMembers stored.
   */
  public static void injectContext(ChangePreferenceActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(ChangePreferenceActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRegular(ChangePreferenceActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPref(ChangePreferenceActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      ChangePreferenceActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
