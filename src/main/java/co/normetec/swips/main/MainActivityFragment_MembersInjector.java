/*
 * Gives a MainActivityFragment its bold and regular typefaces once the fragment exists. create
 * wraps two Typeface providers, and injectMembers takes one value from each and passes it to
 * BaseFragment_MembersInjector, which sets the fragment's members.
 */
package co.normetec.swips.main;

import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityFragment_MembersInjector implements MembersInjector<MainActivityFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  public MainActivityFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
  }

  public static MembersInjector<MainActivityFragment> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider) {
    return new MainActivityFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider);
  }

  @Override
  public void injectMembers(MainActivityFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
  }
}
