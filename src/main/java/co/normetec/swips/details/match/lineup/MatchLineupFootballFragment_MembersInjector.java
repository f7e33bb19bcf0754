/*
 * Fills MatchLineupFootballFragment's injected fields from six providers. create simply builds an
 * instance. injectMembers first hands the bold and regular fonts to BaseFragment_MembersInjector,
 * then sets the fragment's own fields one by one through the static inject methods. Those methods
 * assign the package-visible fields directly, so they must stay in the fragment's package.
 * Provider.get() is only called during injectMembers, not when the injector is built.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchLineupFootballFragment_MembersInjector implements MembersInjector<MatchLineupFootballFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * Only stores the providers. No value is fetched until injectMembers runs.
   */
  public MatchLineupFootballFragment_MembersInjector(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<Context> contextProvider, Provider<Typeface> robotoMediumProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.contextProvider = contextProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MatchLineupFootballFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new MatchLineupFootballFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, realmLeagueSimplePresenterProvider, contextProvider, robotoMediumProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MatchLineupFootballFragment instance) {
    // The bold and regular providers are each asked twice: once for the fields set by the base
    // injector and again for the fragment's own same-named fields below. So both copies come from
    // separate get() calls.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    // prefs is set here during injection, and the fragment's onCreate reads it right after calling
    // inject.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectRealmLeagueSimplePresenter(MatchLineupFootballFragment instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectContext(MatchLineupFootballFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(MatchLineupFootballFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(MatchLineupFootballFragment instance,
      Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoMedium(MatchLineupFootballFragment instance,
      Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectPrefs(MatchLineupFootballFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
