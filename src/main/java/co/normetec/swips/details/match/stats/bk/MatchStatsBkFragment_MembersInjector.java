/*
 * Fills the injected fields of MatchStatsBkFragment from three providers: the bold and regular
 * typefaces and the SharedPreferences. injectMembers sets the typefaces on the base fragment's
 * fields and on this class's own fields, and it sets prefs. MatchStatsBkFragment.onCreate reads
 * prefs just after requesting injection, so prefs must be set by then. The static create method
 * builds an injector from the providers.
 */
package co.normetec.swips.details.match.stats.bk;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchStatsBkFragment_MembersInjector implements MembersInjector<MatchStatsBkFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MatchStatsBkFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MatchStatsBkFragment> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new MatchStatsBkFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MatchStatsBkFragment instance) {
    // The typefaces go first through the base fragment's injector, then prefs, then this class's
    // own typeface fields. Each get() asks its provider again, so whether both fields hold one
    // instance depends on the provider.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
  }

  /**
   * Static setters write one field each, so they can also be called on their own.
   */
  public static void injectPrefs(MatchStatsBkFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRobotoRegular(MatchStatsBkFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(MatchStatsBkFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }
}
