/*
 * Provides SyncAllUserFollowingPresenter instances to Dagger. Each get call asks the stored
 * provider for a SyncAllUserFollowingsUseCase and builds a new presenter around it, so two calls
 * give two separate presenters. The static create method wraps the given provider in a new
 * factory.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.SyncAllUserFollowingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllUserFollowingPresenter_Factory implements Factory<SyncAllUserFollowingPresenter> {
  /**
   * Read on every get call, not just once.
   */
  private final Provider<SyncAllUserFollowingsUseCase> syncAllUserFollowingsUseCaseProvider;

  public SyncAllUserFollowingPresenter_Factory(
      Provider<SyncAllUserFollowingsUseCase> syncAllUserFollowingsUseCaseProvider) {
    this.syncAllUserFollowingsUseCaseProvider = syncAllUserFollowingsUseCaseProvider;
  }

  @Override
  public SyncAllUserFollowingPresenter get() {
    return new SyncAllUserFollowingPresenter(syncAllUserFollowingsUseCaseProvider.get());
  }

  public static SyncAllUserFollowingPresenter_Factory create(
      Provider<SyncAllUserFollowingsUseCase> syncAllUserFollowingsUseCaseProvider) {
    return new SyncAllUserFollowingPresenter_Factory(syncAllUserFollowingsUseCaseProvider);
  }
}
