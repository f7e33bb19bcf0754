/*
 * Fills the four @Inject fields of MatchStatsBsFragment from Dagger providers. injectMembers first
 * lets the base fragment's injector set its bold and regular typefaces, then sets this class's
 * fields. It calls get() once for each assignment, so the bold and regular providers are each
 * asked twice. Whether both calls return the same object depends on how those providers are
 * scoped. create is only a static factory around the constructor.
 */
package co.normetec.swips.details.match.stats.bs;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchStatsBsFragment_MembersInjector implements MembersInjector<MatchStatsBsFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MatchStatsBsFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Typeface> robotoMediumProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MatchStatsBsFragment> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Typeface> robotoMediumProvider, Provider<SharedPreferences> prefsProvider) {
    return new MatchStatsBsFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, robotoMediumProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MatchStatsBsFragment instance) {
    // The base fragment's typeface fields are filled by its own injector before this class's
    // fields.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The static setters assign the fields directly, so those fields must not become private in the
   * fragment.
   */
  public static void injectRobotoBold(MatchStatsBsFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(MatchStatsBsFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoMedium(MatchStatsBsFragment instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectPrefs(MatchStatsBsFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
