/*
 * Dagger factory for the module's CustomMigration. get calls provideCustomMigration on the held
 * module, and Preconditions.checkNotNull throws NullPointerException with the given message if the
 * result is null.
 */
package co.normetec.swips.appcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCustomMigrationFactory
    implements Factory<ApplicationModule.CustomMigration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomMigrationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationModule.CustomMigration get() {
    return Preconditions.checkNotNull(
        module.provideCustomMigration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that wraps the module in a new factory, which caches nothing itself.
   */
  public static ApplicationModule_ProvideCustomMigrationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomMigrationFactory(module);
  }

  /**
   * Calls the provider on a given module directly, with the same null check, without needing a
   * factory instance.
   */
  public static ApplicationModule.CustomMigration proxyProvideCustomMigration(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomMigration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
