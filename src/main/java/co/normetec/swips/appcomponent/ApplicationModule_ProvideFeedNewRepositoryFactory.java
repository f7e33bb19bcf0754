/*
 * Dagger factory for FeedNewRepository. Each get first asks the held Provider for a
 * FeedNewDataRepository, passes it to provideFeedNewRepository on the module, and rejects a null
 * result with a NullPointerException carrying the given message.
 */
package co.normetec.swips.appcomponent;

import co.normetec.data.FeedNewDataRepository;
import co.normetec.domain.repositories.FeedNewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFeedNewRepositoryFactory
    implements Factory<FeedNewRepository> {
  private final ApplicationModule module;

  private final Provider<FeedNewDataRepository> feedNewDataRepositoryProvider;

  public ApplicationModule_ProvideFeedNewRepositoryFactory(
      ApplicationModule module, Provider<FeedNewDataRepository> feedNewDataRepositoryProvider) {
    this.module = module;
    this.feedNewDataRepositoryProvider = feedNewDataRepositoryProvider;
  }

  @Override
  public FeedNewRepository get() {
    // The dependency provider is queried on every call, so what is returned depends on how
    // FeedNewDataRepository itself is provided.
    return Preconditions.checkNotNull(
        module.provideFeedNewRepository(feedNewDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideFeedNewRepositoryFactory create(
      ApplicationModule module, Provider<FeedNewDataRepository> feedNewDataRepositoryProvider) {
    return new ApplicationModule_ProvideFeedNewRepositoryFactory(
        module, feedNewDataRepositoryProvider);
  }

  /**
   * Calls the module method directly with an already obtained repository, applying the same null
   * check.
   */
  public static FeedNewRepository proxyProvideFeedNewRepository(
      ApplicationModule instance, FeedNewDataRepository feedNewDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideFeedNewRepository(feedNewDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
