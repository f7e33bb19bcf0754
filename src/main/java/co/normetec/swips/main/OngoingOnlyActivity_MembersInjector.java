/*
 * Injects dependencies into an OngoingOnlyActivity for Dagger. The constructor stores one Provider
 * per dependency, and injectMembers pulls a value from each provider and writes it into the
 * activity's fields. Fields inherited from the base activity are filled first through
 * BaseActivity_MembersInjector, then the activity's own presenters, preference store and typeface.
 * The public static inject methods each do a single field write, so a caller that already holds a
 * value can set one field without a provider. They assign fields directly from this package, so
 * those fields in OngoingOnlyActivity cannot be private.
 */
package co.normetec.swips.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Holds no state beyond the ten providers, so one injector can inject any number of activities,
 * and each call asks every provider again.
 */
public final class OngoingOnlyActivity_MembersInjector implements MembersInjector<OngoingOnlyActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  /**
   * One provider backs two fields: the base class's robotoRegular typeface and the activity's own
   * regular typeface, both written in injectMembers.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> originalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<MatchesByIdPresenter> matchesByIdPresenterProvider;

  private final Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until injectMembers
   * runs.
   */
  public OngoingOnlyActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.originalContextProvider = originalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.matchesByIdPresenterProvider = matchesByIdPresenterProvider;
    this.fillTeamNamesInFeedNewPresenterProvider = fillTeamNamesInFeedNewPresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<OngoingOnlyActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new OngoingOnlyActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, regularAndRobotoRegularProvider, originalContextProvider, realmConfigurationProvider, matchesByIdPresenterProvider, fillTeamNamesInFeedNewPresenterProvider, realmTeamSimplePresenterProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(OngoingOnlyActivity instance) {
    // Inherited fields are written first through the base activity's static helpers, with one
    // provider call per field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, originalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectMatchesByIdPresenter(instance, matchesByIdPresenterProvider.get());
    injectFillTeamNamesInFeedNewPresenter(instance, fillTeamNamesInFeedNewPresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    // prefProvider and regularAndRobotoRegularProvider are asked a second time here, for the
    // activity's pref and regular fields; whether these match the values set above for the base
    // class depends on how those providers are scoped.
    injectPref(instance, prefProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectMatchesByIdPresenter(OngoingOnlyActivity instance,
      MatchesByIdPresenter matchesByIdPresenter) {
    instance.matchesByIdPresenter = matchesByIdPresenter;
  }

  public static void injectFillTeamNamesInFeedNewPresenter(OngoingOnlyActivity instance,
      FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter) {
    instance.fillTeamNamesInFeedNewPresenter = fillTeamNamesInFeedNewPresenter;
  }

  public static void injectRealmTeamSimplePresenter(OngoingOnlyActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(OngoingOnlyActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  /**
   * Writes the pref field as seen from OngoingOnlyActivity; injectMembers calls it after the
   * base-class write of the same name.
   */
  public static void injectPref(OngoingOnlyActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * injectMembers feeds this from the same provider that supplies the base class's robotoRegular
   * field.
   */
  public static void injectRegular(OngoingOnlyActivity instance, Typeface regular) {
    instance.regular = regular;
  }
}
