/*
 * Sets BaseFragment's two injected typeface fields from a pair of providers. injectMembers reads
 * each provider once per call and assigns robotoBold, then robotoRegular, by direct field access,
 * which needs those fields to be visible within the package.
 */
package co.normetec.swips;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  public BaseFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider) {
    return new BaseFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get() is called afresh on every injection, so whether fragments share one Typeface depends
    // on how the providers are scoped.
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
  }

  public static void injectRobotoBold(BaseFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(BaseFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }
}
