/*
 * Dagger factory for RealmSessionRepository. Each get asks the held Provider for a
 * SessionDataRepository, passes it to provideRealmSessionRepository on the module, and throws
 * NullPointerException with the given message if the result is null.
 */
package co.normetec.swips.appcomponent;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.SessionDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRealmSessionRepositoryFactory
    implements Factory<RealmSessionRepository> {
  private final ApplicationModule module;

  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public ApplicationModule_ProvideRealmSessionRepositoryFactory(
      ApplicationModule module,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    this.module = module;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public RealmSessionRepository get() {
    // The provider is queried on every call, and the module returns that same object, typed as
    // RealmSessionRepository.
    return Preconditions.checkNotNull(
        module.provideRealmSessionRepository(sessionDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmSessionRepositoryFactory create(
      ApplicationModule module,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new ApplicationModule_ProvideRealmSessionRepositoryFactory(
        module, sessionDataRepositoryProvider);
  }

  /**
   * Calls the module method directly with an already obtained SessionDataRepository, applying the
   * same null check.
   */
  public static RealmSessionRepository proxyProvideRealmSessionRepository(
      ApplicationModule instance, SessionDataRepository sessionDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideRealmSessionRepository(sessionDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
