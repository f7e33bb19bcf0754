/*
 * Dagger factory for RealmRepository: get calls provideRealmRepository on the held module and
 * rejects a null result with a NullPointerException carrying the given message.
 */
package co.normetec.swips.appcomponent;

import co.normetec.swips.realmDirectAccess.RealmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRealmRepositoryFactory
    implements Factory<RealmRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RealmRepository get() {
    // The module method has no scope and builds a new RealmRepositoryImpl, so each call here
    // yields a fresh repository.
    return Preconditions.checkNotNull(
        module.provideRealmRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRealmRepositoryFactory(module);
  }

  /**
   * Calls the module method directly on a given instance, with the same null check.
   */
  public static RealmRepository proxyProvideRealmRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealmRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
