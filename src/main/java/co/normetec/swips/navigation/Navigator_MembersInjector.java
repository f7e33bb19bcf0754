/*
 * Members injector for Navigator: injectMembers delegates to injectNavigator, which calls the
 * instance's @Inject-marked Navigator method, and create returns a new injector on every call.
 */
package co.normetec.swips.navigation;

import dagger.MembersInjector;

public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  public static MembersInjector<Navigator> create() {
    return new Navigator_MembersInjector();
  }

  @Override
  public void injectMembers(Navigator instance) {
    injectNavigator(instance);
  }

  public static void injectNavigator(Navigator instance) {
    instance.Navigator();
  }
}
