/*
 * Dagger factory for RealmConfiguration: get calls provideRealmConfiguration on the held module
 * and rejects null through checkNotNull, which throws NullPointerException.
 */
package co.normetec.swips.appcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class ApplicationModule_ProvideRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmConfigurationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    // The module returns its own field, so every call yields the same default1 configuration.
    return Preconditions.checkNotNull(
        module.provideRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmConfigurationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideRealmConfigurationFactory(module);
  }

  /**
   * Calls the module method directly on a given instance, with the same null check.
   */
  public static RealmConfiguration proxyProvideRealmConfiguration(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
