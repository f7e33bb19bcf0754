/*
 * Dagger members injector that fills a ViewAllFollowingsActivity's injected fields from eleven
 * providers. The constructor, or create, stores the providers, and injectMembers then asks each
 * one for a value and writes it through a static inject method. Fields of the base class are set
 * first through BaseActivity_MembersInjector, then the activity's own fields. Four providers each
 * serve two fields: bold, regular and context feed both a base field and an activity field, and
 * prefProvider feeds both injectPref methods.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ViewAllFollowingsActivity_MembersInjector implements MembersInjector<ViewAllFollowingsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Shared by the base robotoBold field and this activity's bold field. get is called once per
   * field, so whether both fields receive the same Typeface depends on how the provider is scoped.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Feeds both the base originalContext field and this activity's context field, with a separate
   * get call for each.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Typeface> mediumProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  private final Provider<TeamPresenter> teamPresenterProvider;

  private final Provider<LeaguePresenter> leaguePresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  /**
   * Providers are stored, not resolved, so no dependency is built until injectMembers runs, and
   * one injector can fill several activities.
   */
  public ViewAllFollowingsActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> mediumProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.mediumProvider = mediumProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.teamPresenterProvider = teamPresenterProvider;
    this.leaguePresenterProvider = leaguePresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. The three Typeface providers share
   * one type, so passing them in the wrong order would still compile but would mix up the fonts.
   */
  public static MembersInjector<ViewAllFollowingsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> mediumProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new ViewAllFollowingsActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, mediumProvider, playerPresenterProvider, teamPresenterProvider, leaguePresenterProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(ViewAllFollowingsActivity instance) {
    // Base-class fields are written before the activity's own, so every field on both levels is
    // set when injectMembers returns.
    co.normetec.swips.BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    co.normetec.swips.BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    co.normetec.swips.BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    co.normetec.swips.BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    co.normetec.swips.BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    co.normetec.swips.BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Each get here is a new call on the provider, even where the same provider was already used
    // above for a base field.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    // prefProvider is read a second time, here for this class's own pref field.
    // BaseActivity_MembersInjector.injectPref above handles the base one.
    injectPref(instance, prefProvider.get());
    injectPlayerPresenter(instance, playerPresenterProvider.get());
    injectTeamPresenter(instance, teamPresenterProvider.get());
    injectLeaguePresenter(instance, leaguePresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * These static setters let a caller set one field without running the whole injection. Each
   * writes the field directly, so the field must be visible within this package.
   */
  public static void injectContext(ViewAllFollowingsActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectMedium(ViewAllFollowingsActivity instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectBold(ViewAllFollowingsActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(ViewAllFollowingsActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPref(ViewAllFollowingsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPlayerPresenter(ViewAllFollowingsActivity instance,
      PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }

  public static void injectTeamPresenter(ViewAllFollowingsActivity instance,
      TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }

  public static void injectLeaguePresenter(ViewAllFollowingsActivity instance,
      LeaguePresenter leaguePresenter) {
    instance.leaguePresenter = leaguePresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      ViewAllFollowingsActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
