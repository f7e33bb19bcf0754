/*
 * Dagger members injector that fills the injectable fields of MatchFactsBsFragment from four
 * providers. injectMembers first lets BaseFragment_MembersInjector set the base-class typefaces.
 * It then sets this class's context, bold typeface, regular typeface and preferences through the
 * static inject methods, which other injectors can also call directly.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchFactsBsFragment_MembersInjector
    implements MembersInjector<MatchFactsBsFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  /**
   * Feeds both the base robotoRegular field and this class's regular field. get() is called once
   * for each, so whether they share an instance depends on the provider's scope.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MatchFactsBsFragment_MembersInjector(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<MatchFactsBsFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new MatchFactsBsFragment_MembersInjector(
        robotoBoldProvider, regularAndRobotoRegularProvider, contextProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MatchFactsBsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    // robotoBoldProvider is read a second time here for the subclass field, after the base-class
    // call above.
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields in MatchFactsBsFragment cannot
   * be private.
   */
  public static void injectContext(MatchFactsBsFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(MatchFactsBsFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRegular(MatchFactsBsFragment instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPrefs(MatchFactsBsFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
