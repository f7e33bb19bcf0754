/*
 * Sets AndroidApplication's pref field to a SharedPreferences taken from the provider each time
 * injectMembers runs.
 */
package co.normetec.swips;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  private final Provider<SharedPreferences> prefProvider;

  public AndroidApplication_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AndroidApplication> create(
      Provider<SharedPreferences> prefProvider) {
    return new AndroidApplication_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(AndroidApplication instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static, so one field can be set without a provider. It writes whatever it is given, null
   * included.
   */
  public static void injectPref(AndroidApplication instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
