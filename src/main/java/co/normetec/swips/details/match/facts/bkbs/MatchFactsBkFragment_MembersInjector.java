/*
 * Fills a MatchFactsBkFragment's injected fields from five providers, one for each dependency.
 * injectMembers first sets the two fonts that the base fragment holds, through
 * BaseFragment_MembersInjector, and then the fragment's own context, fonts and preferences. It
 * calls get on each provider at the moment it assigns that field. The static inject methods write
 * the fragment's package-visible fields directly, so this class has to stay in the fragment's
 * package.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchFactsBkFragment_MembersInjector
    implements MembersInjector<MatchFactsBkFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MatchFactsBkFragment_MembersInjector(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory that takes the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<MatchFactsBkFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new MatchFactsBkFragment_MembersInjector(
        robotoBoldProvider,
        robotoRegularProvider,
        contextProvider,
        robotoMediumProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(MatchFactsBkFragment instance) {
    // Base-class fields are set first, then the fragment's own; the bold and regular providers are
    // read again for the fragment's copies.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each setter below assigns one field and can be called without a provider, for example with a
   * fixed value.
   */
  public static void injectContext(MatchFactsBkFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(MatchFactsBkFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(MatchFactsBkFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoMedium(MatchFactsBkFragment instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectPrefs(MatchFactsBkFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
