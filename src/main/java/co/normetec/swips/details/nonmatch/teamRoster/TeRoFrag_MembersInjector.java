/*
 * Dagger MembersInjector that fills TeRoFrag's injected fields from three providers. injectMembers
 * first sets the base fragment's two typefaces through BaseFragment_MembersInjector. It then sets
 * the fragment's own prefs, robotoRegular and robotoBold. create is the static factory, and each
 * static inject method assigns one field and can be called on its own.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeRoFrag_MembersInjector implements MembersInjector<TeRoFrag> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public TeRoFrag_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TeRoFrag> create(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<SharedPreferences> prefsProvider) {
    return new TeRoFrag_MembersInjector(robotoBoldProvider, robotoRegularProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TeRoFrag instance) {
    // Each field asks its provider again with get(), so whether the base and subclass typeface
    // fields hold the same object depends on the provider's scope.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in TeRoFrag's
   * package.
   */
  public static void injectPrefs(TeRoFrag instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRobotoRegular(TeRoFrag instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(TeRoFrag instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }
}
