/*
 * Fills the dependency fields of a SettingActivity from eight providers. The constructor or create
 * only stores the providers. injectMembers then sets the fields the base activity declares through
 * BaseActivity_MembersInjector, and after that sets the activity's own fields through the static
 * methods below. The preference, context, bold typeface and regular typeface providers are each
 * read twice: once for the base field and once for the activity's field. Each static method does
 * one plain assignment, so it can also be called alone to set a single field.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<Typeface> robotoMediumProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public SettingActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<Typeface> robotoMediumProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.robotoMediumProvider = robotoMediumProvider;
  }

  /**
   * The argument order must match the constructor exactly. Three arguments share the Typeface
   * type, so swapping two of them would still compile.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<Typeface> robotoMediumProvider) {
    return new SettingActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        realmUserPreferenceSimplePresenterProvider,
        robotoMediumProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each get() is called at injection time, once per field, so a new activity instance receives
    // whatever the providers return at that moment.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    injectRealmUserPreferenceSimplePresenter(
        instance, realmUserPreferenceSimplePresenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      SettingActivity instance, RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectPref(SettingActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectContext(SettingActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoMedium(SettingActivity instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectRobotoBold(SettingActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(SettingActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }
}
