/*
 * Dagger factory that returns ApplicationModule.provideSharedPreferences on each get call. A null
 * result is turned into a NullPointerException carrying the given message. create binds a module,
 * and the static proxy makes the same checked call on a module passed in.
 */
package co.normetec.swips.appcomponent;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // No instance is kept here, so each get asks the module again.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
