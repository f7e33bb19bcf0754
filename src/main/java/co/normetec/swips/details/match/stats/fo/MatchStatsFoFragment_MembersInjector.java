/*
 * Sets the two typeface fields of MatchStatsFoFragment from Dagger providers. create is the
 * factory for the injector, and injectMembers writes the fields that the base fragment declares as
 * well as the ones on this subclass.
 */
package co.normetec.swips.details.match.stats.fo;

import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchStatsFoFragment_MembersInjector implements MembersInjector<MatchStatsFoFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  public MatchStatsFoFragment_MembersInjector(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
  }

  public static MembersInjector<MatchStatsFoFragment> create(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider) {
    return new MatchStatsFoFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider);
  }

  @Override
  public void injectMembers(MatchStatsFoFragment instance) {
    // Each injection calls its provider's get() again, so the base fields and the subclass fields
    // are filled by separate calls.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly and are used by injectMembers.
   */
  public static void injectRobotoBold(MatchStatsFoFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(MatchStatsFoFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }
}
