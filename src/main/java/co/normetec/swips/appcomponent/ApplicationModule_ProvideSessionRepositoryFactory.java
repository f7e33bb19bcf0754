/*
 * Dagger factory for SessionRepository. Each get asks the held Provider for a
 * SessionDataRepository, passes it to provideSessionRepository on the module, and throws
 * NullPointerException with the given message on a null result.
 */
package co.normetec.swips.appcomponent;

import co.normetec.data.SessionDataRepository;
import co.normetec.domain.repositories.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionRepositoryFactory
    implements Factory<SessionRepository> {
  private final ApplicationModule module;

  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public ApplicationModule_ProvideSessionRepositoryFactory(
      ApplicationModule module,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    this.module = module;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // The provider is queried on every call, and the module returns that same object, typed as
    // SessionRepository.
    return Preconditions.checkNotNull(
        module.provideSessionRepository(sessionDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSessionRepositoryFactory create(
      ApplicationModule module,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new ApplicationModule_ProvideSessionRepositoryFactory(
        module, sessionDataRepositoryProvider);
  }

  /**
   * Calls the module method directly with an already obtained SessionDataRepository, applying the
   * same null check.
   */
  public static SessionRepository proxyProvideSessionRepository(
      ApplicationModule instance, SessionDataRepository sessionDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideSessionRepository(sessionDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
