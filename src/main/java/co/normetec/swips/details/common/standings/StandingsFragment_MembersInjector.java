/*
 * Fills the injectable fields of a StandingsFragment from six providers. injectMembers first sets
 * the base fragment's bold and regular typefaces through BaseFragment_MembersInjector. It then
 * sets the fragment's own context, three typefaces, presenter and preferences. Each static inject
 * method writes one field directly and can be used alone.
 */
package co.normetec.swips.details.common.standings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsFragment_MembersInjector implements MembersInjector<StandingsFragment> {
  /**
   * Used twice per injection: once for the base fragment's typeface and once for the fragment's
   * own robotoBold field. The regular provider is used the same way.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<TeamPresenter> teamPresenterProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public StandingsFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> robotoMediumProvider, Provider<TeamPresenter> teamPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.teamPresenterProvider = teamPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<StandingsFragment> create(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> robotoMediumProvider, Provider<TeamPresenter> teamPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new StandingsFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider, robotoMediumProvider, teamPresenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(StandingsFragment instance) {
    // Base fields come first. Each get() below is its own call, so the base and subclass fields
    // hold the same Typeface only if the provider returns one shared instance.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectTeamPresenter(instance, teamPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * A plain field write with no checks: a null from a provider is stored as is, and calling it
   * again overwrites the earlier value.
   */
  public static void injectContext(StandingsFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoRegular(StandingsFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(StandingsFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoMedium(StandingsFragment instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectTeamPresenter(StandingsFragment instance, TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }

  public static void injectPrefs(StandingsFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
