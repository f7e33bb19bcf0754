/*
 * Fills the fields of a MatchInfoFragment from four providers: bold and regular typefaces, shared
 * preferences and a context. injectMembers first sets the fields through
 * BaseFragment_MembersInjector, then the fragment's own fields. Each field gets its own get()
 * call, so whether paired fields share an instance depends on the provider's scope. The static
 * inject methods write the fields directly, so those fields must be reachable from this package.
 */
package co.normetec.swips.details.match.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchInfoFragment_MembersInjector implements MembersInjector<MatchInfoFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<SharedPreferences> prefAndPrefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MatchInfoFragment_MembersInjector(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<SharedPreferences> prefAndPrefsProvider,
      Provider<Context> contextProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.prefAndPrefsProvider = prefAndPrefsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<MatchInfoFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<SharedPreferences> prefAndPrefsProvider,
      Provider<Context> contextProvider) {
    return new MatchInfoFragment_MembersInjector(
        robotoBoldProvider, robotoRegularProvider, prefAndPrefsProvider, contextProvider);
  }

  @Override
  public void injectMembers(MatchInfoFragment instance) {
    // The base fragment's fields are filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    // The preferences provider feeds both prefs here and pref below, through two separate get()
    // calls.
    injectPrefs(instance, prefAndPrefsProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefAndPrefsProvider.get());
  }

  public static void injectPrefs(MatchInfoFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRobotoRegular(MatchInfoFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(MatchInfoFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectContext(MatchInfoFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(MatchInfoFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
